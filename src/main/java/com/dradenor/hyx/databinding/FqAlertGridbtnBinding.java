/*
 * Wraps the fq_alert_gridbtn layout: inflate builds the view tree from that layout and passes its
 * root to bind. bind looks up the close image, the name text and the GridView_noscroll child by
 * ID, then either returns a binding holding all three or throws, naming the first one absent.
 * Instances keep only final references and share no state, so callers reach the views through the
 * fields and place getRoot() wherever the layout belongs.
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

import com.raltenex.sdk.module.GridView_noscroll;
import com.dradenor.hyx.R;

public final class FqAlertGridbtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final GridView_noscroll viewMark;

  /**
   * Private, so bind is the only way to build an instance, and every field has been found before
   * the object exists.
   */
  private FqAlertGridbtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBtnClose, @NonNull TextView tvName,
      @NonNull GridView_noscroll viewMark) {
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
  public static FqAlertGridbtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqAlertGridbtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the parent only supplies layout parameters;
    // attaching happens on the next line, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fq_alert_gridbtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqAlertGridbtnBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the view that was
    // not found and the message below names it; with two views missing, the first in this order is
    // reported.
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
      GridView_noscroll viewMark = ViewBindings.findChildViewById(rootView, id);
      if (viewMark == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FqAlertGridbtnBinding((ConstraintLayout) rootView, ivBtnClose, tvName, viewMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
