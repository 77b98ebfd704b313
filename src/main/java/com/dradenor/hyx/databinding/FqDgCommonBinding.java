/*
 * Wraps the fq_dg_common layout. inflate builds the tree, and bind looks up the two required
 * children, ivBtnClose and llBody, under a ConstraintLayout root and returns them in a new
 * binding, throwing if either is absent.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class FqDgCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final LinearLayout llBody;

  /**
   * Only bind calls this private constructor, so both fields always hold non-null views from the
   * same tree as rootView.
   */
  private FqDgCommonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtnClose,
      @NonNull LinearLayout llBody) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.llBody = llBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqDgCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqDgCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under this method's control; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fq_dg_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqDgCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      // Reached only when both lookups found views; the cast needs the inflated root to be a
      // ConstraintLayout.
      return new FqDgCommonBinding((ConstraintLayout) rootView, ivBtnClose, llBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
