/*
 * Wraps the password login layout, whose root is a FrameLayout, and exposes ten child views as
 * final fields. These are two CustomEditText inputs, two images, three LinearLayouts and three
 * text views. Both inflate overloads end in bind. bind searches for each id in a fixed order, and
 * the object is constructed only after all ten lookups succeed. The first failed lookup throws a
 * NullPointerException that reports the missing id by resource name.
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

public final class ModulePasswordLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditText etAccount;

  @NonNull
  public final CustomEditText etPassword;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPasswordTextSwitch;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout relativePassword;

  @NonNull
  public final LinearLayout rlDebug;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSwitch;

  private ModulePasswordLoginBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditText etAccount, @NonNull CustomEditText etPassword,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPasswordTextSwitch,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout relativePassword,
      @NonNull LinearLayout rlDebug, @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin,
      @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivLogo = ivLogo;
    this.ivPasswordTextSwitch = ivPasswordTextSwitch;
    this.llLogin = llLogin;
    this.relativePassword = relativePassword;
    this.rlDebug = rlDebug;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build the root's layout params. The
    // actual attach is the explicit addView, done only when attachToParent is true.
    View root = inflater.inflate(R.layout.module_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePasswordLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    // Ten lookups run in order, from et_account to tv_switch. For example, if rl_debug is absent,
    // the six earlier views are found, id stays R.id.rl_debug, and the break reports rl_debug even
    // if later views are also missing.
    missingId: {
      id = R.id.et_account;
      // The result's type comes from the assignment. A view found under et_account that is not a
      // CustomEditText throws ClassCastException rather than reaching the missing-view message.
      CustomEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      CustomEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_password_text_switch;
      ImageView ivPasswordTextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordTextSwitch == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.relative_password;
      // A LinearLayout is required here. The lookup checks only the id, so any other widget type
      // under relative_password fails at this assignment.
      LinearLayout relativePassword = ViewBindings.findChildViewById(rootView, id);
      if (relativePassword == null) {
        break missingId;
      }

      id = R.id.rl_debug;
      LinearLayout rlDebug = ViewBindings.findChildViewById(rootView, id);
      if (rlDebug == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // All ten children are non-null at this point. The cast requires the bound view to be a
      // FrameLayout.
      return new ModulePasswordLoginBinding((FrameLayout) rootView, etAccount, etPassword, ivLogo,
          ivPasswordTextSwitch, llLogin, relativePassword, rlDebug, tvForgetPassword, tvLogin,
          tvSwitch);
    }
    // getResourceName converts the failing int id into its package:id/name form for a readable
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
