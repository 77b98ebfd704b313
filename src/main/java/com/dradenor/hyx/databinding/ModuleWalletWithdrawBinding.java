/*
 * Gives typed access to the module_wallet_withdraw layout: a LinearLayout root with three EditText
 * and nine TextView children. inflate builds the view tree and always hands its root to bind,
 * while bind also accepts a root inflated elsewhere. All twelve children are required, and bind
 * finds every one before constructing the object. A layout that matches only partly therefore
 * never produces a binding, and the public fields are never null.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ModuleWalletWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etAlipayAccount, etVerificationCode and etWithdrawMoney are the only children bound as
   * EditText. Code that reads typed input from this layout has these three fields to work with.
   */
  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final EditText etWithdrawMoney;

  @NonNull
  public final TextView tvAlipayAccount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMobilePhoneNum;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSendVerificationCode;

  @NonNull
  public final TextView tvVerificationCode;

  @NonNull
  public final TextView tvWalletOverage;

  @NonNull
  public final TextView tvWalletOverageContent;

  @NonNull
  public final TextView tvWithdrawMoney;

  /**
   * Private, so an instance exists only through bind, after each argument has been found.
   */
  private ModuleWalletWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAlipayAccount, @NonNull EditText etVerificationCode,
      @NonNull EditText etWithdrawMoney, @NonNull TextView tvAlipayAccount,
      @NonNull TextView tvConfirm, @NonNull TextView tvMobilePhoneNum, @NonNull TextView tvResult,
      @NonNull TextView tvSendVerificationCode, @NonNull TextView tvVerificationCode,
      @NonNull TextView tvWalletOverage, @NonNull TextView tvWalletOverageContent,
      @NonNull TextView tvWithdrawMoney) {
    this.rootView = rootView;
    this.etAlipayAccount = etAlipayAccount;
    this.etVerificationCode = etVerificationCode;
    this.etWithdrawMoney = etWithdrawMoney;
    this.tvAlipayAccount = tvAlipayAccount;
    this.tvConfirm = tvConfirm;
    this.tvMobilePhoneNum = tvMobilePhoneNum;
    this.tvResult = tvResult;
    this.tvSendVerificationCode = tvSendVerificationCode;
    this.tvVerificationCode = tvVerificationCode;
    this.tvWalletOverage = tvWalletOverage;
    this.tvWalletOverageContent = tvWalletOverageContent;
    this.tvWithdrawMoney = tvWithdrawMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is detached and has no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here. The separate addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_wallet_withdraw, parent, false);
    if (attachToParent) {
      // The root is appended as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleWalletWithdrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order the fields are declared, so when several ids are missing only the
    // first in that order is reported. Correcting the layout may then expose the next one. id
    // keeps the value of the failed lookup when the block is left.
    missingId: {
      id = R.id.et_alipay_account;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. The
      // result is cast to the variable's type, so an element of another class under this id throws
      // ClassCastException.
      EditText etAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAlipayAccount == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.et_withdraw_money;
      EditText etWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.tv_alipay_account;
      TextView tvAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayAccount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone_num;
      TextView tvMobilePhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_send_verification_code;
      TextView tvSendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_wallet_overage;
      TextView tvWalletOverage = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletOverage == null) {
        break missingId;
      }

      id = R.id.tv_wallet_overage_content;
      TextView tvWalletOverageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletOverageContent == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_money;
      TextView tvWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawMoney == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new ModuleWalletWithdrawBinding((LinearLayout) rootView, etAlipayAccount,
          etVerificationCode, etWithdrawMoney, tvAlipayAccount, tvConfirm, tvMobilePhoneNum,
          tvResult, tvSendVerificationCode, tvVerificationCode, tvWalletOverage,
          tvWalletOverageContent, tvWithdrawMoney);
    }
    // Turns the int id into a readable package:id/entry name. A missing tv_result, for example,
    // gives a message ending in id/tv_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
