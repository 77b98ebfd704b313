/*
 * Binds the recycler_item_pay_slip layout to its ConstraintLayout root and nineteen child views:
 * the cv CardView, two divider views and the ll_defined LinearLayout. The rest are four
 * RelativeLayout rows and eleven TextViews, eight of them in pairs whose IDs end in _key and
 * _value. Both inflate overloads end in bind, which resolves all nineteen IDs in a fixed order. It
 * constructs the binding only when every view is found; otherwise it throws and names the first
 * missing ID. getRoot returns the root that bind received.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class RecyclerItemPaySlipBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CardView, so the view under ID cv must be a CardView or a subclass; otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView cv;

  /**
   * divider1 and divider2 are plain View fields, so any view class under divider_1 and divider_2
   * is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout llDefined;

  /**
   * The four RelativeLayout fields require RelativeLayout instances under their IDs, for the same
   * cast reason as cv.
   */
  @NonNull
  public final RelativeLayout rlAddRemarks;

  @NonNull
  public final RelativeLayout rlFinalPayAmount;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPhoneNum;

  @NonNull
  public final TextView tvAddRemarksKey;

  @NonNull
  public final TextView tvAddRemarksValue;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExpansion;

  @NonNull
  public final TextView tvFinalPayAmountKey;

  @NonNull
  public final TextView tvFinalPayAmountValue;

  @NonNull
  public final TextView tvNameKey;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvPhoneNumKey;

  @NonNull
  public final TextView tvPhoneNumValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller and passes each view already checked against null, in the
   * order of this parameter list.
   */
  private RecyclerItemPaySlipBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
      @NonNull View divider1, @NonNull View divider2, @NonNull LinearLayout llDefined,
      @NonNull RelativeLayout rlAddRemarks, @NonNull RelativeLayout rlFinalPayAmount,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlPhoneNum,
      @NonNull TextView tvAddRemarksKey, @NonNull TextView tvAddRemarksValue,
      @NonNull TextView tvConfirm, @NonNull TextView tvExpansion,
      @NonNull TextView tvFinalPayAmountKey, @NonNull TextView tvFinalPayAmountValue,
      @NonNull TextView tvNameKey, @NonNull TextView tvNameValue, @NonNull TextView tvPhoneNumKey,
      @NonNull TextView tvPhoneNumValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cv = cv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.llDefined = llDefined;
    this.rlAddRemarks = rlAddRemarks;
    this.rlFinalPayAmount = rlFinalPayAmount;
    this.rlName = rlName;
    this.rlPhoneNum = rlPhoneNum;
    this.tvAddRemarksKey = tvAddRemarksKey;
    this.tvAddRemarksValue = tvAddRemarksValue;
    this.tvConfirm = tvConfirm;
    this.tvExpansion = tvExpansion;
    this.tvFinalPayAmountKey = tvFinalPayAmountKey;
    this.tvFinalPayAmountValue = tvFinalPayAmountValue;
    this.tvNameKey = tvNameKey;
    this.tvNameValue = tvNameValue;
    this.tvPhoneNumKey = tvPhoneNumKey;
    this.tvPhoneNumValue = tvPhoneNumValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPaySlipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to a container and supply layout
    // params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPaySlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens through addView below, which requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_pay_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPaySlipBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, and breaking on the first null leaves id naming
    // the view that was not found, for use after the block.
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ll_defined;
      LinearLayout llDefined = ViewBindings.findChildViewById(rootView, id);
      if (llDefined == null) {
        break missingId;
      }

      id = R.id.rl_add_remarks;
      RelativeLayout rlAddRemarks = ViewBindings.findChildViewById(rootView, id);
      if (rlAddRemarks == null) {
        break missingId;
      }

      id = R.id.rl_final_pay_amount;
      RelativeLayout rlFinalPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlFinalPayAmount == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_phone_num;
      RelativeLayout rlPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneNum == null) {
        break missingId;
      }

      // The TextView IDs are searched in alphabetical order, like the IDs before them, not row by
      // row in key/value pairs, so the reported ID depends only on this order.
      id = R.id.tv_add_remarks_key;
      TextView tvAddRemarksKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemarksKey == null) {
        break missingId;
      }

      id = R.id.tv_add_remarks_value;
      TextView tvAddRemarksValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemarksValue == null) {
        break missingId;
      }

      // Worked case: if tv_confirm is absent, the ten lookups before it have succeeded and id is
      // R.id.tv_confirm. The eight lookups after it are skipped, so further missing views go
      // unreported.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_expansion;
      TextView tvExpansion = ViewBindings.findChildViewById(rootView, id);
      if (tvExpansion == null) {
        break missingId;
      }

      id = R.id.tv_final_pay_amount_key;
      TextView tvFinalPayAmountKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPayAmountKey == null) {
        break missingId;
      }

      id = R.id.tv_final_pay_amount_value;
      TextView tvFinalPayAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPayAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_name_key;
      TextView tvNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNameKey == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_phone_num_key;
      TextView tvPhoneNumKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumKey == null) {
        break missingId;
      }

      id = R.id.tv_phone_num_value;
      TextView tvPhoneNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new RecyclerItemPaySlipBinding((ConstraintLayout) rootView, cv, divider1, divider2,
          llDefined, rlAddRemarks, rlFinalPayAmount, rlName, rlPhoneNum, tvAddRemarksKey,
          tvAddRemarksValue, tvConfirm, tvExpansion, tvFinalPayAmountKey, tvFinalPayAmountValue,
          tvNameKey, tvNameValue, tvPhoneNumKey, tvPhoneNumValue, tvTitle);
    }
    // getResourceName maps the numeric ID to its package:type/entry name so the exception message
    // shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
