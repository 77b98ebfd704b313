/*
 * Binds fq_alert_view, which uses the same three IDs as fq_alert_gridbtn but holds a WrapView
 * rather than a GridView_noscroll under view_mark. inflate produces the view tree, and bind
 * resolves the close image, the name text and the WrapView by ID. It returns a binding only when
 * all three exist, and otherwise throws a NullPointerException naming the missing ID.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltenex.sdk.module.WrapView;
import com.dradenor.hyx.R;

public final class FqAlertViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as WrapView, so if a different view class carries view_mark in the layout, the
   * assignment in bind fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final WrapView viewMark;

  private FqAlertViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtnClose,
      @NonNull TextView tvName, @NonNull WrapView viewMark) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.tvName = tvName;
    this.viewMark = viewMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is consulted only for layout parameters during inflation; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fq_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqAlertViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is close image, name, view_mark, and the first null stops the search with
    // id still set to that view's ID.
    missingId: {
      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_mark;
      WrapView viewMark = ViewBindings.findChildViewById(rootView, id);
      if (viewMark == null) {
        break missingId;
      }

      // Needs a ConstraintLayout as the root, otherwise the cast throws ClassCastException.
      return new FqAlertViewBinding((ConstraintLayout) rootView, ivBtnClose, tvName, viewMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
