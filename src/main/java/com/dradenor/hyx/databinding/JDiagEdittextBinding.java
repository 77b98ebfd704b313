/*
 * Binds the six child views of the j_diag_edittext layout to typed final fields. Both inflate
 * overloads end in bind, and bind can also take a view inflated elsewhere. bind returns a binding
 * only if every id is found; otherwise it throws, naming the first id that is missing.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class JDiagEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText etInfo;

  /**
   * Bound as a TextView despite the et prefix, unlike etInfo, which is an EditText, so it offers
   * only TextView methods.
   */
  @NonNull
  public final TextView etInfoNum;

  @NonNull
  public final ImageView iconStar;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle;

  private JDiagEdittextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull EditText etInfo, @NonNull TextView etInfoNum, @NonNull ImageView iconStar,
      @NonNull TextView tvReason, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etInfo = etInfo;
    this.etInfoNum = etInfoNum;
    this.iconStar = iconStar;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JDiagEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JDiagEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root itself is kept even when attaching, because attachToRoot is false; parent
    // only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.j_diag_edittext, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JDiagEdittextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null lookup jumps to the throw below with id still set to that view's id, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.et_info_num;
      TextView etInfoNum = ViewBindings.findChildViewById(rootView, id);
      if (etInfoNum == null) {
        break missingId;
      }

      id = R.id.icon_star;
      ImageView iconStar = ViewBindings.findChildViewById(rootView, id);
      if (iconStar == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException.
      return new JDiagEdittextBinding((ConstraintLayout) rootView, btnClose, etInfo, etInfoNum,
          iconStar, tvReason, tvTitle);
    }
    // Example: if btn_close is found but et_info is not, the message ends with et_info's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
