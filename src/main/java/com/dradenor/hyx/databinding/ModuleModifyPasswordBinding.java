/*
 * Gives typed, non-null access to the root LinearLayout and eight child views of the
 * module_modify_password layout: three CustomEditText inputs, an ImageView and four TextViews.
 * Callers obtain an instance from inflate or bind. bind finds every child by id in a fixed order
 * and builds the holder only when none is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.CustomEditText;

public final class ModuleModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three fields are CustomEditText rather than plain EditText, so the view found under each
   * id must be that type. A plain EditText there fails with ClassCastException at the assignment
   * in bind.
   */
  @NonNull
  public final CustomEditText etConfirmPassword;

  @NonNull
  public final CustomEditText etNewPassword;

  @NonNull
  public final CustomEditText etOldPassword;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvOldPassword;

  private ModuleModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText etConfirmPassword, @NonNull CustomEditText etNewPassword,
      @NonNull CustomEditText etOldPassword, @NonNull ImageView ivLock,
      @NonNull TextView tvConfirm, @NonNull TextView tvConfirmPassword,
      @NonNull TextView tvNewPassword, @NonNull TextView tvOldPassword) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivLock = ivLock;
    this.tvConfirm = tvConfirm;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvNewPassword = tvNewPassword;
    this.tvOldPassword = tvOldPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. With true it would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.module_modify_password, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleModifyPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. With et_confirm_password and
      // et_old_password both absent, only et_confirm_password appears in the message.
      id = R.id.et_confirm_password;
      CustomEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      CustomEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      CustomEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_password;
      TextView tvConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password;
      TextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_old_password;
      TextView tvOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPassword == null) {
        break missingId;
      }

      // Runs only once all eight views have been found; the root must be a LinearLayout.
      return new ModuleModifyPasswordBinding((LinearLayout) rootView, etConfirmPassword,
          etNewPassword, etOldPassword, ivLock, tvConfirm, tvConfirmPassword, tvNewPassword,
          tvOldPassword);
    }
    // The last value written to id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
