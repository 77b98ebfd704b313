/*
 * Wraps the real-name authentication layout, whose root is a LinearLayout. It exposes ten views as
 * final fields, including two EditText inputs, their RelativeLayout rows, a result image and
 * several text views. Both inflate overloads end in bind. bind resolves nine children by id in a
 * fixed order, while clParent is the root itself. The object is built only when every lookup
 * succeeds. The first missing id ends the bind with a NullPointerException that names it.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ModuleRealNameAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final LinearLayout clParent;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final RelativeLayout rlIdNumber;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvPersonalInformation;

  @NonNull
  public final TextView tvResult;

  private ModuleRealNameAuthBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMiddle, @NonNull LinearLayout clParent,
      @NonNull EditText etIdNumber, @NonNull EditText etUsername, @NonNull ImageView ivResult,
      @NonNull RelativeLayout rlIdNumber, @NonNull RelativeLayout rlUsername,
      @NonNull TextView tvAction, @NonNull TextView tvPersonalInformation,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.clMiddle = clMiddle;
    this.clParent = clParent;
    this.etIdNumber = etIdNumber;
    this.etUsername = etUsername;
    this.ivResult = ivResult;
    this.rlIdNumber = rlIdNumber;
    this.rlUsername = rlUsername;
    this.tvAction = tvAction;
    this.tvPersonalInformation = tvPersonalInformation;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attach, so the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params while inflating. Attaching is done once,
    // by the explicit addView.
    View root = inflater.inflate(R.layout.module_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRealNameAuthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    // Lookups go from cl_middle through tv_result. A failure at any step leaves id naming the view
    // searched for, which the error path below reports.
    missingId: {
      id = R.id.cl_middle;
      ConstraintLayout clMiddle = ViewBindings.findChildViewById(rootView, id);
      if (clMiddle == null) {
        break missingId;
      }

      // clParent is the bound root itself, cast to LinearLayout, so it needs no lookup and cannot
      // trigger the missing-view error. If the root is not a LinearLayout, this cast throws
      // ClassCastException before any later lookup runs.
      LinearLayout clParent = (LinearLayout) rootView;

      id = R.id.et_id_number;
      // The assignment fixes the expected type. A view under et_id_number that is not an EditText
      // throws ClassCastException rather than the missing-view message.
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.rl_id_number;
      RelativeLayout rlIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlIdNumber == null) {
        break missingId;
      }

      id = R.id.rl_username;
      RelativeLayout rlUsername = ViewBindings.findChildViewById(rootView, id);
      if (rlUsername == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_personal_information;
      TextView tvPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInformation == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clParent, so getRoot and clParent
      // return the same LinearLayout.
      return new ModuleRealNameAuthBinding((LinearLayout) rootView, clMiddle, clParent, etIdNumber,
          etUsername, ivResult, rlIdNumber, rlUsername, tvAction, tvPersonalInformation, tvResult);
    }
    // The integer id is turned into its resource name so the exception text identifies which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
