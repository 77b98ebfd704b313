/*
 * Binds the fq_yy_cg layout, whose root is a LinearLayout rather than a ConstraintLayout, to six
 * typed child fields. inflate and bind share one path: bind checks each id in turn and constructs
 * the object only when none is missing.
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

import com.dradenor.hyx.R;

public final class FqYyCgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btnRes;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView tvTitle;

  private FqYyCgBinding(@NonNull LinearLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull TextView btnRes, @NonNull LinearLayout llBottomTab,
      @NonNull TextView textView53, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnRes = btnRes;
    this.llBottomTab = llBottomTab;
    this.textView53 = textView53;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, so callers can use LinearLayout methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static FqYyCgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqYyCgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the return value is this layout's root; the parent, if given, only
    // contributes layout params until the addView below.
    View root = inflater.inflate(R.layout.fq_yy_cg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqYyCgBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here with id set to that view's id, leaving the
    // constructor call unreached.
    missingId: {
      id = R.id.btn_1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_res;
      TextView btnRes = ViewBindings.findChildViewById(rootView, id);
      if (btnRes == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tab;
      LinearLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast matches the LinearLayout root; passing any other view class here throws
      // ClassCastException.
      return new FqYyCgBinding((LinearLayout) rootView, btn1, btn2, btnRes, llBottomTab,
          textView53, tvTitle);
    }
    // For example, a missing textView53 makes this name end in id/textView53, which then becomes
    // part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
