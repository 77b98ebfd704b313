/*
 * Binds the app_smart_phone_home layout. Its ConstraintLayout root holds a ViewStub, an ImageView,
 * a LinearLayout, a PullToRefreshListView and a TextView. inflate creates the tree, and bind finds
 * the five views in order. It builds the binding only when every one is present; otherwise it
 * throws, naming the first missing id.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltenex.library.loading.PullToRefreshListView;
import com.dradenor.hyx.R;

public final class AppSmartPhoneHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewStub itself, not the view it inflates. Under standard ViewStub behavior,
   * inflating it removes the stub from the hierarchy, so the inflated view is reached through the
   * return of ViewStub.inflate() rather than through this field.
   */
  @NonNull
  public final ViewStub defaultImg;

  @NonNull
  public final ImageView ivDialPad;

  @NonNull
  public final LinearLayout llPrioritySet;

  /**
   * Typed to the library's PullToRefreshListView, so the view under id rv must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView rv;

  @NonNull
  public final TextView tvSet;

  private AppSmartPhoneHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub defaultImg, @NonNull ImageView ivDialPad,
      @NonNull LinearLayout llPrioritySet, @NonNull PullToRefreshListView rv,
      @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.defaultImg = defaultImg;
    this.ivDialPad = ivDialPad;
    this.llPrioritySet = llPrioritySet;
    this.rv = rv;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSmartPhoneHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSmartPhoneHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_smart_phone_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSmartPhoneHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If several views are missing, only the first in the order default_img, iv_dial_pad,
    // ll_priority_set, rv, tv_set is named in the exception.
    missingId: {
      id = R.id.default_img;
      ViewStub defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.iv_dial_pad;
      ImageView ivDialPad = ViewBindings.findChildViewById(rootView, id);
      if (ivDialPad == null) {
        break missingId;
      }

      id = R.id.ll_priority_set;
      LinearLayout llPrioritySet = ViewBindings.findChildViewById(rootView, id);
      if (llPrioritySet == null) {
        break missingId;
      }

      id = R.id.rv;
      PullToRefreshListView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      return new AppSmartPhoneHomeBinding((ConstraintLayout) rootView, defaultImg, ivDialPad,
          llPrioritySet, rv, tvSet);
    }
    // The failed id is turned into its full resource name before the NullPointerException is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
