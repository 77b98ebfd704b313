/*
 * Keeps direct references to the views of the module_bill_details layout, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind, which finds each required child by id and hands them all to the private
 * constructor. bind can also be called alone on a tree inflated elsewhere. If any required child
 * is missing, binding stops with a NullPointerException that names that id, so a returned instance
 * has every field set.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

/**
 * Every view reference is final and set only by the constructor, which only bind calls, so an
 * instance never changes after it is built.
 */
public final class ModuleBillDetailsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that type. It is exposed through
   * getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBillIcon;

  /**
   * The rl fields hold the RelativeLayout containers found under the matching rl_ ids, and the tv
   * fields hold the TextView children found under the tv_ ids. Each is the same object that sits
   * in the bound tree, so a change made through it shows in that tree.
   */
  @NonNull
  public final RelativeLayout rlArriveTime;

  @NonNull
  public final RelativeLayout rlBillId;

  @NonNull
  public final RelativeLayout rlBillStatus;

  @NonNull
  public final RelativeLayout rlFinalMoney;

  @NonNull
  public final RelativeLayout rlHandlingFee;

  @NonNull
  public final RelativeLayout rlIncomeOrExpenditure;

  @NonNull
  public final RelativeLayout rlRemarks;

  @NonNull
  public final RelativeLayout rlSerialNumber;

  @NonNull
  public final RelativeLayout rlTransactionChannel;

  @NonNull
  public final RelativeLayout rlTransactionTime;

  @NonNull
  public final RelativeLayout rlWithdrawAccount;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvBillId;

  @NonNull
  public final TextView tvBillTitle;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCurrentStatus;

  @NonNull
  public final TextView tvFinalMoney;

  @NonNull
  public final TextView tvHandlingFee;

  @NonNull
  public final TextView tvIncomeOrExpenditure;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvTransactionChannel;

  @NonNull
  public final TextView tvWithdrawAccount;

  /**
   * Many parameters share a type, so a swapped argument at the call in bind would still compile
   * and silently bind the wrong view. The parameter order here and the argument order there must
   * be kept in step.
   */
  private ModuleBillDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBillIcon,
      @NonNull RelativeLayout rlArriveTime, @NonNull RelativeLayout rlBillId,
      @NonNull RelativeLayout rlBillStatus, @NonNull RelativeLayout rlFinalMoney,
      @NonNull RelativeLayout rlHandlingFee, @NonNull RelativeLayout rlIncomeOrExpenditure,
      @NonNull RelativeLayout rlRemarks, @NonNull RelativeLayout rlSerialNumber,
      @NonNull RelativeLayout rlTransactionChannel, @NonNull RelativeLayout rlTransactionTime,
      @NonNull RelativeLayout rlWithdrawAccount, @NonNull TextView tvArriveTime,
      @NonNull TextView tvBillId, @NonNull TextView tvBillTitle, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCurrentStatus, @NonNull TextView tvFinalMoney,
      @NonNull TextView tvHandlingFee, @NonNull TextView tvIncomeOrExpenditure,
      @NonNull TextView tvMoney, @NonNull TextView tvRemarks, @NonNull TextView tvSerialNumber,
      @NonNull TextView tvTransactionChannel, @NonNull TextView tvWithdrawAccount) {
    // Plain stores with no checks, because bind has already broken out on any null view before it
    // gets here.
    this.rootView = rootView;
    this.ivBillIcon = ivBillIcon;
    this.rlArriveTime = rlArriveTime;
    this.rlBillId = rlBillId;
    this.rlBillStatus = rlBillStatus;
    this.rlFinalMoney = rlFinalMoney;
    this.rlHandlingFee = rlHandlingFee;
    this.rlIncomeOrExpenditure = rlIncomeOrExpenditure;
    this.rlRemarks = rlRemarks;
    this.rlSerialNumber = rlSerialNumber;
    this.rlTransactionChannel = rlTransactionChannel;
    this.rlTransactionTime = rlTransactionTime;
    this.rlWithdrawAccount = rlWithdrawAccount;
    this.tvArriveTime = tvArriveTime;
    this.tvBillId = tvBillId;
    this.tvBillTitle = tvBillTitle;
    this.tvCreateTime = tvCreateTime;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvFinalMoney = tvFinalMoney;
    this.tvHandlingFee = tvHandlingFee;
    this.tvIncomeOrExpenditure = tvIncomeOrExpenditure;
    this.tvMoney = tvMoney;
    this.tvRemarks = tvRemarks;
    this.tvSerialNumber = tvSerialNumber;
    this.tvTransactionChannel = tvTransactionChannel;
    this.tvWithdrawAccount = tvWithdrawAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the view to attach to a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static ModuleBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout parameters until the root is later added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become layout parameters suited to it.
    // Attaching is always false, so inflate returns the layout's own root rather than parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.module_bill_details, parent, false);
    // Attaching is done by hand after inflating. When attachToParent is true, parent must be
    // non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBillDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id and then breaks out of this block if the view is
    // missing. After the block, id therefore names the first view not found, and the code below
    // reports it. Views are checked in the listed order, so when several are missing only the
    // first is named.
    missingId: {
      id = R.id.iv_bill_icon;
      // The lookup result is cast to the declared type by assignment. If a view with this id
      // exists but is of another class, a ClassCastException is thrown here instead of breaking
      // out.
      ImageView ivBillIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBillIcon == null) {
        break missingId;
      }

      id = R.id.rl_arrive_time;
      // Example: iv_bill_icon is found but rl_arrive_time is not. id still holds
      // R.id.rl_arrive_time at the break, every lookup after it is skipped, and the exception
      // names rl_arrive_time.
      RelativeLayout rlArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (rlArriveTime == null) {
        break missingId;
      }

      id = R.id.rl_bill_id;
      RelativeLayout rlBillId = ViewBindings.findChildViewById(rootView, id);
      if (rlBillId == null) {
        break missingId;
      }

      id = R.id.rl_bill_status;
      RelativeLayout rlBillStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlBillStatus == null) {
        break missingId;
      }

      id = R.id.rl_final_money;
      RelativeLayout rlFinalMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlFinalMoney == null) {
        break missingId;
      }

      id = R.id.rl_handling_fee;
      RelativeLayout rlHandlingFee = ViewBindings.findChildViewById(rootView, id);
      if (rlHandlingFee == null) {
        break missingId;
      }

      id = R.id.rl_income_or_expenditure;
      RelativeLayout rlIncomeOrExpenditure = ViewBindings.findChildViewById(rootView, id);
      if (rlIncomeOrExpenditure == null) {
        break missingId;
      }

      id = R.id.rl_remarks;
      RelativeLayout rlRemarks = ViewBindings.findChildViewById(rootView, id);
      if (rlRemarks == null) {
        break missingId;
      }

      id = R.id.rl_serial_number;
      RelativeLayout rlSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlSerialNumber == null) {
        break missingId;
      }

      id = R.id.rl_transaction_channel;
      RelativeLayout rlTransactionChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlTransactionChannel == null) {
        break missingId;
      }

      id = R.id.rl_transaction_time;
      RelativeLayout rlTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTransactionTime == null) {
        break missingId;
      }

      id = R.id.rl_withdraw_account;
      RelativeLayout rlWithdrawAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlWithdrawAccount == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_bill_id;
      TextView tvBillId = ViewBindings.findChildViewById(rootView, id);
      if (tvBillId == null) {
        break missingId;
      }

      id = R.id.tv_bill_title;
      TextView tvBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_current_status;
      TextView tvCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tv_final_money;
      TextView tvFinalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalMoney == null) {
        break missingId;
      }

      id = R.id.tv_handling_fee;
      TextView tvHandlingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlingFee == null) {
        break missingId;
      }

      id = R.id.tv_income_or_expenditure;
      TextView tvIncomeOrExpenditure = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeOrExpenditure == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_transaction_channel;
      TextView tvTransactionChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionChannel == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_account;
      TextView tvWithdrawAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAccount == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The cast assumes the given root is a
      // LinearLayout, and any other root class throws ClassCastException here.
      return new ModuleBillDetailsBinding((LinearLayout) rootView, ivBillIcon, rlArriveTime,
          rlBillId, rlBillStatus, rlFinalMoney, rlHandlingFee, rlIncomeOrExpenditure, rlRemarks,
          rlSerialNumber, rlTransactionChannel, rlTransactionTime, rlWithdrawAccount, tvArriveTime,
          tvBillId, tvBillTitle, tvCreateTime, tvCurrentStatus, tvFinalMoney, tvHandlingFee,
          tvIncomeOrExpenditure, tvMoney, tvRemarks, tvSerialNumber, tvTransactionChannel,
          tvWithdrawAccount);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // ending for example in id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either a full instance or this
    // unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
