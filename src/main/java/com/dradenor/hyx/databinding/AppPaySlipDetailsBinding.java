/*
 * Binds the app_pay_slip_details layout, whose root is a ConstraintLayout, to typed fields for its
 * seven named child views. The layout can be inflated with or without a parent and attached on
 * request. bind then looks the views up beneath the root in a fixed order. A missing view stops
 * the lookup and raises a NullPointerException naming its resource id.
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

public final class AppPaySlipDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDefined;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalMoney;

  private AppPaySlipDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTotal, @NonNull View divider2, @NonNull ImageView ivBack,
      @NonNull LinearLayout llDefined, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.clTotal = clTotal;
    this.divider2 = divider2;
    this.ivBack = ivBack;
    this.llDefined = llDefined;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no parent layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  public static AppPaySlipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPaySlipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. Attaching,
    // when asked for, is done by the explicit addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_pay_slip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so the search stays inside this layout's own
    // views.
    return bind(root);
  }

  @NonNull
  public static AppPaySlipDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block is left early at the first null lookup, keeping id at that view. For
    // example, if divider_2 is missing after cl_total was found, the error names divider_2 and
    // iv_back onward are never looked up.
    missingId: {
      id = R.id.cl_total;
      ConstraintLayout clTotal = ViewBindings.findChildViewById(rootView, id);
      if (clTotal == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_defined;
      LinearLayout llDefined = ViewBindings.findChildViewById(rootView, id);
      if (llDefined == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, as the layout's root is when
      // inflated here. Binding some other view type fails with a ClassCastException.
      return new AppPaySlipDetailsBinding((ConstraintLayout) rootView, clTotal, divider2, ivBack,
          llDefined, tvConfirm, tvTitle, tvTotalMoney);
    }
    // The resource name, of the form package:id/entry, makes the failure message name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
