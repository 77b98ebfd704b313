/*
 * Binds the header layout: five child views found by id, plus the LinearLayout root itself. Both
 * inflate overloads finish in bind, which builds the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class HeadMediaBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public root field set in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnRight1;

  @NonNull
  public final ImageView btnRight2;

  @NonNull
  public final TextView btnRightTxt;

  @NonNull
  public final TextView headTitle;

  /**
   * Not found by id but cast from the bound view, so this lookup cannot fail. getRoot and this
   * field always refer to one object.
   */
  @NonNull
  public final LinearLayout root;

  private HeadMediaBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnRight1, @NonNull ImageView btnRight2, @NonNull TextView btnRightTxt,
      @NonNull TextView headTitle, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRight1 = btnRight1;
    this.btnRight2 = btnRight2;
    this.btnRightTxt = btnRightTxt;
    this.headTitle = headTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies the parent's layout params without adding the view.
    // The manual addView below then attaches it only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.head_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadMediaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. Because id still holds that resource, the message after the
    // block reports it; later views are not checked.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_right_1;
      ImageView btnRight1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRight1 == null) {
        break missingId;
      }

      id = R.id.btn_right_2;
      ImageView btnRight2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRight2 == null) {
        break missingId;
      }

      id = R.id.btn_right_txt;
      TextView btnRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnRightTxt == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout. This happens after all
      // child lookups, so a wrong root type is reported only when the children are present.
      LinearLayout root = (LinearLayout) rootView;

      return new HeadMediaBinding((LinearLayout) rootView, btnBack, btnRight1, btnRight2,
          btnRightTxt, headTitle, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
