/*
 * Binds layout fq_list, a LinearLayout root holding a TextView, a LinearLayout and a
 * PullToRefreshListView, to typed fields. Callers either inflate through this class or pass an
 * already inflated root to bind. bind finds each of the three children by id in turn and builds an
 * instance only when none is missing; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltenex.library.loading.PullToRefreshListView;
import com.dradenor.hyx.R;

public final class FqListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final LinearLayout defaultImg;

  @NonNull
  public final PullToRefreshListView listview;

  private FqListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull LinearLayout defaultImg, @NonNull PullToRefreshListView listview) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.defaultImg = defaultImg;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added to parent afterwards, so bind always receives the
    // layout's root instead of the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing child can be named in the exception.
    int id;
    missingId: {
      // Children are checked in the order btn_sure, default_img, listview; the first null one
      // decides the id reported.
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.default_img;
      LinearLayout defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FqListBinding((LinearLayout) rootView, btnSure, defaultImg, listview);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
