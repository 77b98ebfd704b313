/*
 * Binds the company details layout, rooted in a LinearLayout, to one typed field per required
 * child: four RelativeLayout rows and ten TextViews. Each inflate overload inflates the layout and
 * delegates to bind, which looks up every child below the root in a fixed order. bind either
 * returns a complete binding or throws, naming the first id it could not find. All fields are
 * final and set once, so a binding never changes which views it points to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ModuleCompanyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCompanyAuth;

  @NonNull
  public final RelativeLayout rlCompanyName;

  @NonNull
  public final RelativeLayout rlDepartment;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final TextView tvCompanyAuth;

  @NonNull
  public final TextView tvCompanyAuthContent;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNameContent;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDepartmentContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvQuitCompany;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameContent;

  /**
   * Plain assignment with no checks; bind calls it only once every lookup has succeeded, so no
   * field can be null.
   */
  private ModuleCompanyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCompanyAuth, @NonNull RelativeLayout rlCompanyName,
      @NonNull RelativeLayout rlDepartment, @NonNull RelativeLayout rlUsername,
      @NonNull TextView tvCompanyAuth, @NonNull TextView tvCompanyAuthContent,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyNameContent,
      @NonNull TextView tvDepartment, @NonNull TextView tvDepartmentContent,
      @NonNull TextView tvHint, @NonNull TextView tvQuitCompany, @NonNull TextView tvUsername,
      @NonNull TextView tvUsernameContent) {
    this.rootView = rootView;
    this.rlCompanyAuth = rlCompanyAuth;
    this.rlCompanyName = rlCompanyName;
    this.rlDepartment = rlDepartment;
    this.rlUsername = rlUsername;
    this.tvCompanyAuth = tvCompanyAuth;
    this.tvCompanyAuthContent = tvCompanyAuthContent;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNameContent = tvCompanyNameContent;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentContent = tvDepartmentContent;
    this.tvHint = tvHint;
    this.tvQuitCompany = tvQuitCompany;
    this.tvUsername = tvUsername;
    this.tvUsernameContent = tvUsernameContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attach stays false so the
    // returned view is the layout root that bind expects, and the root is added to the parent on
    // the next line when requested.
    View root = inflater.inflate(R.layout.module_company_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCompanyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id, so the four rl_ rows come before the tv_ texts. id
    // is updated before each search, so a break leaves it holding the first absent child. For
    // example, with tv_hint and rl_username both missing, rl_username is reported.
    missingId: {
      id = R.id.rl_company_auth;
      // The result is cast to the declared type, so a view with this id that is not a
      // RelativeLayout throws ClassCastException here instead of taking the break.
      RelativeLayout rlCompanyAuth = ViewBindings.findChildViewById(rootView, id);
      if (rlCompanyAuth == null) {
        break missingId;
      }

      id = R.id.rl_company_name;
      RelativeLayout rlCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (rlCompanyName == null) {
        break missingId;
      }

      id = R.id.rl_department;
      RelativeLayout rlDepartment = ViewBindings.findChildViewById(rootView, id);
      if (rlDepartment == null) {
        break missingId;
      }

      id = R.id.rl_username;
      RelativeLayout rlUsername = ViewBindings.findChildViewById(rootView, id);
      if (rlUsername == null) {
        break missingId;
      }

      id = R.id.tv_company_auth;
      TextView tvCompanyAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAuth == null) {
        break missingId;
      }

      id = R.id.tv_company_auth_content;
      TextView tvCompanyAuthContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAuthContent == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_name_content;
      TextView tvCompanyNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameContent == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_department_content;
      TextView tvDepartmentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_quit_company;
      TextView tvQuitCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitCompany == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_content;
      TextView tvUsernameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameContent == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen children are found. A root that is not a
      // LinearLayout therefore still goes through the full search before failing with
      // ClassCastException.
      return new ModuleCompanyDetailsBinding((LinearLayout) rootView, rlCompanyAuth, rlCompanyName,
          rlDepartment, rlUsername, tvCompanyAuth, tvCompanyAuthContent, tvCompanyName,
          tvCompanyNameContent, tvDepartment, tvDepartmentContent, tvHint, tvQuitCompany,
          tvUsername, tvUsernameContent);
    }
    // Reached only by a break. getResourceName gives a readable name, such as one ending in
    // id/tv_hint, which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
