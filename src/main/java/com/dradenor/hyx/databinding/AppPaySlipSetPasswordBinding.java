/*
 * Holds typed references to the views of the app_pay_slip_set_password layout so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up all sixteen child ids in a fixed order and calls the private
 * constructor only when every one was found. Otherwise it throws, naming the first id it could not
 * find. An instance keeps nothing but these final references, set once and never reassigned.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.CustomEditText;

/**
 * Final and built only through bind, so every instance has all sixteen view references non-null.
 */
public final class AppPaySlipSetPasswordBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same View that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final View dividerPasswordAgain;

  @NonNull
  public final View dividerVerificationCode;

  /**
   * The three CustomEditText fields are typed to that library class. The views under et_password,
   * et_password_again and et_verification_code must be that class or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CustomEditText etPassword;

  @NonNull
  public final CustomEditText etPasswordAgain;

  @NonNull
  public final CustomEditText etVerificationCode;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMobilePhone;

  @NonNull
  public final TextView tvMobilePhoneContent;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordAgain;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final TextView tvSendVerificationCode;

  @NonNull
  public final TextView tvVerificationCode;

  /**
   * Private so that only bind creates instances, after it has checked each reference for null; it
   * only stores the arguments.
   */
  private AppPaySlipSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerPassword, @NonNull View dividerPasswordAgain,
      @NonNull View dividerVerificationCode, @NonNull CustomEditText etPassword,
      @NonNull CustomEditText etPasswordAgain, @NonNull CustomEditText etVerificationCode,
      @NonNull View topDivider, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvMobilePhone, @NonNull TextView tvMobilePhoneContent,
      @NonNull TextView tvPassword, @NonNull TextView tvPasswordAgain,
      @NonNull TextView tvPasswordHint, @NonNull TextView tvSendVerificationCode,
      @NonNull TextView tvVerificationCode) {
    this.rootView = rootView;
    this.dividerPassword = dividerPassword;
    this.dividerPasswordAgain = dividerPasswordAgain;
    this.dividerVerificationCode = dividerVerificationCode;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etVerificationCode = etVerificationCode;
    this.topDivider = topDivider;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMobilePhone = tvMobilePhone;
    this.tvMobilePhoneContent = tvMobilePhoneContent;
    this.tvPassword = tvPassword;
    this.tvPasswordAgain = tvPasswordAgain;
    this.tvPasswordHint = tvPasswordHint;
    this.tvSendVerificationCode = tvSendVerificationCode;
    this.tvVerificationCode = tvVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes. The caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AppPaySlipSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPaySlipSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is always done separately in the next step, hence the false.
    View root = inflater.inflate(R.layout.app_pay_slip_set_password, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView, so that
    // combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing id therefore throws while the root may already sit
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated root, including one inflated elsewhere. rootView must be a
   * ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static AppPaySlipSetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves the block with id still set to the lookup that failed, which the code
    // after the block uses to report it; reaching the return means no lookup failed. Example: if
    // et_password and tv_cancel are both absent, the fourth lookup breaks first and the message
    // names et_password only.
    missingId: {
      id = R.id.divider_password;
      View dividerPassword = ViewBindings.findChildViewById(rootView, id);
      if (dividerPassword == null) {
        break missingId;
      }

      id = R.id.divider_password_again;
      View dividerPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (dividerPasswordAgain == null) {
        break missingId;
      }

      id = R.id.divider_verification_code;
      View dividerVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (dividerVerificationCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      CustomEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      CustomEditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      CustomEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone;
      TextView tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone_content;
      TextView tvMobilePhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhoneContent == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_again;
      TextView tvPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordAgain == null) {
        break missingId;
      }

      id = R.id.tv_password_hint;
      TextView tvPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordHint == null) {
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

      return new AppPaySlipSetPasswordBinding((ConstraintLayout) rootView, dividerPassword,
          dividerPasswordAgain, dividerVerificationCode, etPassword, etPasswordAgain,
          etVerificationCode, topDivider, tvCancel, tvConfirm, tvMobilePhone, tvMobilePhoneContent,
          tvPassword, tvPasswordAgain, tvPasswordHint, tvSendVerificationCode, tvVerificationCode);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never built in this case; the caller gets a NullPointerException whose
    // message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
