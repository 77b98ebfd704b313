/*
 * Gives typed, non-null access to the root and thirteen child views of the
 * module_modify_mobile_number_phone layout: three plain Views, two EditTexts, an ImageView and
 * seven TextViews. The inflate methods create the tree and pass it to bind. bind resolves all
 * thirteen ids before it calls the private constructor, so a half-built holder is never produced.
 * No field changes after construction.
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

/**
 * Callers reading the public fields need no null checks, because bind refuses to build an instance
 * when any view is missing.
 */
public final class ModuleModifyMobileNumberPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerMobilePhone;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerVerificationCode;

  @NonNull
  public final EditText etMobilePhoneContent;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendSmsCode;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvVerificationCode;

  /**
   * Private, so instances come only from bind. The argument order matches the field order, and
   * swapping two arguments of the same type would still compile.
   */
  private ModuleModifyMobileNumberPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerMobilePhone, @NonNull View dividerTop,
      @NonNull View dividerVerificationCode, @NonNull EditText etMobilePhoneContent,
      @NonNull EditText etVerificationCode, @NonNull ImageView ivBack, @NonNull TextView tvAction,
      @NonNull TextView tvHint, @NonNull TextView tvPhone, @NonNull TextView tvSendSmsCode,
      @NonNull TextView tvText, @NonNull TextView tvText2, @NonNull TextView tvVerificationCode) {
    this.rootView = rootView;
    this.dividerMobilePhone = dividerMobilePhone;
    this.dividerTop = dividerTop;
    this.dividerVerificationCode = dividerVerificationCode;
    this.etMobilePhoneContent = etMobilePhoneContent;
    this.etVerificationCode = etVerificationCode;
    this.ivBack = ivBack;
    this.tvAction = tvAction;
    this.tvHint = tvHint;
    this.tvPhone = tvPhone;
    this.tvSendSmsCode = tvSendSmsCode;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.tvVerificationCode = tvVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleModifyMobileNumberPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false; the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleModifyMobileNumberPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, which
    // bind requires. A non-null parent still lets the inflater create matching layout params for
    // the root.
    View root = inflater.inflate(R.layout.module_modify_mobile_number_phone, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleModifyMobileNumberPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups follow this fixed order and stop at the first null. If both tv_hint and tv_phone
      // are absent, the message names only tv_hint, because it is checked earlier.
      id = R.id.divider_mobile_phone;
      View dividerMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerMobilePhone == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_verification_code;
      View dividerVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (dividerVerificationCode == null) {
        break missingId;
      }

      id = R.id.et_mobile_phone_content;
      EditText etMobilePhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePhoneContent == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_code;
      TextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ModuleModifyMobileNumberPhoneBinding((ConstraintLayout) rootView,
          dividerMobilePhone, dividerTop, dividerVerificationCode, etMobilePhoneContent,
          etVerificationCode, ivBack, tvAction, tvHint, tvPhone, tvSendSmsCode, tvText, tvText2,
          tvVerificationCode);
    }
    // id holds the value assigned just before the failing lookup, and getResourceName converts it
    // to the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
