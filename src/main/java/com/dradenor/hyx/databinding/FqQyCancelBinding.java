/*
 * Binds layout fq_qy_cancel, a ConstraintLayout root with one ImageView and three TextViews, to
 * final fields. Both inflate overloads end in bind after inflating the layout detached and
 * optionally adding it to a parent. bind checks the four ids in order and builds an instance only
 * when every one resolves, so no field is ever null. A missing child ends binding with a
 * NullPointerException naming its resource id.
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

import com.dradenor.hyx.R;

public final class FqQyCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView lbCustLink;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  private FqQyCancelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView6,
      @NonNull TextView lbCustLink, @NonNull TextView textView13, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.lbCustLink = lbCustLink;
    this.textView13 = textView13;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqQyCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the root unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqQyCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, which bind requires;
    // attaching then happens only when asked, and needs a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fq_qy_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqQyCancelBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing child can be named in the exception.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a null result breaks out with id naming that
      // child; if imageView6 and textView15 are both missing, only imageView6 is reported.
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.lb_cust_link;
      TextView lbCustLink = ViewBindings.findChildViewById(rootView, id);
      if (lbCustLink == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FqQyCancelBinding((ConstraintLayout) rootView, imageView6, lbCustLink, textView13,
          textView15);
    }
    // Turns the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
