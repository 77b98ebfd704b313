/*
 * Wraps the register layout's view tree and gives typed, non-null access to its FrameLayout root
 * and eleven child views. Both inflate methods build the tree and end in bind, and callers who
 * already hold an inflated tree can call bind directly. bind looks up the children in a fixed
 * order and either builds the instance or throws. Because the constructor is private and only bind
 * calls it, every instance holds all eleven references, and each is set once and never changed.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.CustomEditText;

public final class ModuleRegisterBinding implements ViewBinding {
  /**
   * The root is kept private and is reached only through getRoot, which returns it as a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditText etCompany;

  @NonNull
  public final CustomEditText etMobilePhoneNumber;

  @NonNull
  public final CustomEditText etName;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llSuccessResult;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvJumpToLogin;

  @NonNull
  public final TextView tvLoginName;

  @NonNull
  public final TextView tvName;

  /**
   * bind calls this only after each argument is known to be non-null. The arguments are
   * positional, so two swapped TextView arguments would still compile but bind the wrong views.
   */
  private ModuleRegisterBinding(@NonNull FrameLayout rootView, @NonNull CustomEditText etCompany,
      @NonNull CustomEditText etMobilePhoneNumber, @NonNull CustomEditText etName,
      @NonNull LinearLayout llForm, @NonNull LinearLayout llSuccessResult,
      @NonNull TextView tvCommit, @NonNull TextView tvCompany, @NonNull TextView tvFinish,
      @NonNull TextView tvJumpToLogin, @NonNull TextView tvLoginName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etCompany = etCompany;
    this.etMobilePhoneNumber = etMobilePhoneNumber;
    this.etName = etName;
    this.llForm = llForm;
    this.llSuccessResult = llSuccessResult;
    this.tvCommit = tvCommit;
    this.tvCompany = tvCompany;
    this.tvFinish = tvFinish;
    this.tvJumpToLogin = tvJumpToLogin;
    this.tvLoginName = tvLoginName;
    this.tvName = tvName;
  }

  /**
   * Returns the root as the narrower FrameLayout type, so callers can use FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root element's layout attributes into layout
   * params. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ModuleRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When parent is given, it is used only to build matching
    // layout params, and the addView below does the attaching. This also means inflate returns the
    // layout root rather than the parent, which is the view that bind's cast and lookups expect.
    View root = inflater.inflate(R.layout.module_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was just added to parent stays in it.
    return bind(root);
  }

  @NonNull
  public static ModuleRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below, and id still
    // holds the resource ID that failed. A full run returns from inside the block and never
    // reaches that code. The lookups run in field order, so if et_name and tv_name were both
    // absent, the message would name et_name.
    missingId: {
      id = R.id.et_company;
      CustomEditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_mobile_phone_number;
      CustomEditText etMobilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_name;
      CustomEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_form;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.ll_success_result;
      LinearLayout llSuccessResult = ViewBindings.findChildViewById(rootView, id);
      if (llSuccessResult == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_jump_to_login;
      TextView tvJumpToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpToLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_name;
      TextView tvLoginName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here, and only after all eleven lookups have passed.
      return new ModuleRegisterBinding((FrameLayout) rootView, etCompany, etMobilePhoneNumber,
          etName, llForm, llSuccessResult, tvCommit, tvCompany, tvFinish, tvJumpToLogin,
          tvLoginName, tvName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form, for example a
    // name ending in id/et_company when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
