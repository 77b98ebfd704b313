/*
 * Wraps the one-key login layout, whose root is a FrameLayout, and exposes seven child views as
 * final fields: a logo, a container, four text views and a divider. Both inflate overloads end in
 * bind. bind resolves the children in a fixed order and constructs the object only after every
 * lookup succeeds. The first id that cannot be found aborts the bind with a NullPointerException
 * that carries its resource name.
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

public final class ModuleOneKeyLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvMobileOperator;

  @NonNull
  public final TextView tvMobilePhoneNum;

  @NonNull
  public final TextView tvOneKeyLogin;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final View viewDivider;

  private ModuleOneKeyLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llLogin, @NonNull TextView tvMobileOperator,
      @NonNull TextView tvMobilePhoneNum, @NonNull TextView tvOneKeyLogin,
      @NonNull TextView tvSwitch, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llLogin = llLogin;
    this.tvMobileOperator = tvMobileOperator;
    this.tvMobilePhoneNum = tvMobilePhoneNum;
    this.tvOneKeyLogin = tvOneKeyLogin;
    this.tvSwitch = tvSwitch;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout params are derived for the root, and the view is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The root is inflated detached and added with
    // addView only when requested, which keeps exactly one attach path.
    View root = inflater.inflate(R.layout.module_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOneKeyLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    // Lookups run from iv_logo to viewDivider. For example, if tv_switch is absent, the five
    // earlier lookups succeed, id is left as R.id.tv_switch, and the break reports that name.
    missingId: {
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

      id = R.id.tv_mobile_operator;
      TextView tvMobileOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileOperator == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone_num;
      TextView tvMobilePhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_one_key_login;
      TextView tvOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The divider is bound as a plain View, so any widget type carrying this id satisfies the
      // lookup.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // All seven children are non-null here. The cast still requires the bound root itself to be
      // a FrameLayout, or a ClassCastException is thrown.
      return new ModuleOneKeyLoginBinding((FrameLayout) rootView, ivLogo, llLogin, tvMobileOperator,
          tvMobilePhoneNum, tvOneKeyLogin, tvSwitch, viewDivider);
    }
    // The resource name, not the int id, goes into the message so a failed bind identifies the
    // layout entry directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
