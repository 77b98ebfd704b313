/*
 * Binds the reset-password layout, which has a ConstraintLayout root, and exposes ten of its
 * descendants as typed final fields. The two inflate overloads create the view tree and pass it to
 * bind. bind checks that each of the ten views is present before calling the private constructor,
 * so a built instance never has a null view field. If any view is missing, no instance is made,
 * and the first missing view is named in a NullPointerException.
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
import com.dradenor.hyx.dradenor_library.view.CustomEditText;

public final class ModuleResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText etConfirmPassword;

  @NonNull
  public final CustomEditText etMobilePhoneNumber;

  @NonNull
  public final CustomEditText etNewPassword;

  @NonNull
  public final CustomEditText etSmsCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * This field is typed as plain View, so callers get only View methods. The lookup accepts any
   * view type for this ID.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSendSmsCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is reachable only from bind. Arguments follow field order, and several share the
   * CustomEditText and TextView types, so reordering them would bind the wrong views without any
   * compile error.
   */
  private ModuleResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText etConfirmPassword, @NonNull CustomEditText etMobilePhoneNumber,
      @NonNull CustomEditText etNewPassword, @NonNull CustomEditText etSmsCode,
      @NonNull ImageView ivBack, @NonNull LinearLayout linearLayout4, @NonNull View topDivider,
      @NonNull TextView tvConfirm, @NonNull TextView tvSendSmsCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etMobilePhoneNumber = etMobilePhoneNumber;
    this.etNewPassword = etNewPassword;
    this.etSmsCode = etSmsCode;
    this.ivBack = ivBack;
    this.linearLayout4 = linearLayout4;
    this.topDivider = topDivider;
    this.tvConfirm = tvConfirm;
    this.tvSendSmsCode = tvSendSmsCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and no attachment. The root's layout params are then left for
   * whatever container the caller adds getRoot() to.
   */
  @NonNull
  public static ModuleResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when
    // parent is given. Attaching is then done by addView, so bind always receives the
    // ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.module_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true and bind then fails, the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ModuleResetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // The block runs the ten lookups in field order. The first null breaks out with id set to the
    // ID that failed. Only when all ten succeed does control reach the return inside the block.
    // Since id is overwritten before each lookup, the error code always reports the lookup that
    // actually failed, not an earlier one.
    missingId: {
      id = R.id.et_confirm_password;
      CustomEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      // et_mobile_phone_number, iv_back and other IDs here are shared R.id constants also used by
      // other bindings. The lookup only searches under this rootView, so a view with the same ID
      // in another tree is never found.
      id = R.id.et_mobile_phone_number;
      CustomEditText etMobilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      CustomEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      CustomEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_code;
      TextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException even
      // though every child was found.
      return new ModuleResetPasswordBinding((ConstraintLayout) rootView, etConfirmPassword,
          etMobilePhoneNumber, etNewPassword, etSmsCode, ivBack, linearLayout4, topDivider,
          tvConfirm, tvSendSmsCode, tvTitle);
    }
    // The ID is turned into its resource name, for example one ending in id/et_sms_code, so the
    // message names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
