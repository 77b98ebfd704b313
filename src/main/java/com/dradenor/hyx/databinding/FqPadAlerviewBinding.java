/*
 * Binds layout fq_pad_alerview, a ConstraintLayout root with an ImageView, a LinearLayout and a
 * TextView, to typed fields. The inflate overloads inflate the layout detached, add it to a parent
 * on request, and pass the root to bind. bind checks the three ids in order and builds an instance
 * only when all are present, otherwise throwing a NullPointerException naming the first missing
 * id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class FqPadAlerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final TextView tvTitle;

  private FqPadAlerviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtnClose,
      @NonNull LinearLayout llBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.llBody = llBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqPadAlerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqPadAlerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root for bind; attachToParent true
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fq_pad_alerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqPadAlerviewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing child can be named in the exception.
    int id;
    missingId: {
      // iv_btn_close is the same id constant FqJtdMarkBinding uses; the lookup is confined to this
      // root, so both layouts can carry it.
      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      // If iv_btn_close was found but ll_body is missing, id now holds ll_body and that is the
      // name in the exception.
      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes the cast; any other root type throws
      // ClassCastException.
      return new FqPadAlerviewBinding((ConstraintLayout) rootView, ivBtnClose, llBody, tvTitle);
    }
    // Reached only via a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
