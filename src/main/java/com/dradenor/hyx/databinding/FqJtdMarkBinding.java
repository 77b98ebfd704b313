/*
 * Gives typed access to the children of layout fq_jtd_mark: an ImageView, a ScrollView and two
 * TextViews under a ConstraintLayout root. Both inflate overloads end in bind, which looks up each
 * child by id and calls the private constructor only once all four are found. Every instance
 * therefore holds four non-null views, and a missing child stops binding with a
 * NullPointerException that names its resource id.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class FqJtdMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ScrollView slInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private FqJtdMarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtnClose,
      @NonNull ScrollView slInfo, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.slInfo = slInfo;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, matching the cast in bind, so callers get
    // the root without casting it themselves.
    return rootView;
  }

  @NonNull
  public static FqJtdMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqJtdMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and the
    // call returns the layout's own root rather than the parent, which bind needs; attaching is
    // done by hand afterwards. A true attachToParent requires a non-null parent, or addView fails
    // on null.
    View root = inflater.inflate(R.layout.fq_jtd_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqJtdMarkBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing child can be named in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first missing id ends the block, so if both
      // iv_btn_close and sl_info are absent only iv_btn_close is reported.
      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.sl_info;
      ScrollView slInfo = ViewBindings.findChildViewById(rootView, id);
      if (slInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when every child
      // was found.
      return new FqJtdMarkBinding((ConstraintLayout) rootView, ivBtnClose, slInfo, tvInfo, tvName);
    }
    // Reached only through a break, so id holds the child that was not found; its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
