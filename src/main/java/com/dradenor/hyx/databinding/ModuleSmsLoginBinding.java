/*
 * Binds the module_sms_login layout, whose root is a FrameLayout, to eight required descendants,
 * including two CustomEditText fields. inflate builds the view tree from that resource, optionally
 * adds it to a parent, and passes the root to bind. bind finds each descendant by id and checks
 * each for null in turn. It either constructs the binding with all eight views or throws with the
 * name of the first id it could not find.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.CustomEditText;

public final class ModuleSmsLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * CustomEditText comes from the dradenor_library view package, and bind assigns the view with id
   * et_mobile_phone_number to this type, so that view must be a CustomEditText or a subclass.
   */
  @NonNull
  public final CustomEditText etMobilePhoneNumber;

  @NonNull
  public final CustomEditText etSmsCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout relativeSmsCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSendSmsCode;

  @NonNull
  public final TextView tvSwitch;

  private ModuleSmsLoginBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditText etMobilePhoneNumber, @NonNull CustomEditText etSmsCode,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout relativeSmsCode, @NonNull TextView tvLogin,
      @NonNull TextView tvSendSmsCode, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.etMobilePhoneNumber = etMobilePhoneNumber;
    this.etSmsCode = etSmsCode;
    this.ivLogo = ivLogo;
    this.llLogin = llLogin;
    this.relativeSmsCode = relativeSmsCode;
    this.tvLogin = tvLogin;
    this.tvSendSmsCode = tvSendSmsCode;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means parent supplies only layout parameters; addView below attaches
    // the root, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSmsLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The eight lookups run in declaration order and the first null ends the search. For example,
    // if et_sms_code is absent, id stays R.id.et_sms_code, and iv_logo through tv_switch are not
    // checked.
    missingId: {
      id = R.id.et_mobile_phone_number;
      CustomEditText etMobilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      CustomEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.relative_sms_code;
      LinearLayout relativeSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (relativeSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_code;
      TextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // This line is reached only after all eight views are found; the cast throws
      // ClassCastException if the inflated root is not a FrameLayout.
      return new ModuleSmsLoginBinding((FrameLayout) rootView, etMobilePhoneNumber, etSmsCode,
          ivLogo, llLogin, relativeSmsCode, tvLogin, tvSendSmsCode, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
