/*
 * Binds the dialog_add_mobile_phone layout to typed view references. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up the seven required children by id and
 * then does one of two things: it wraps them with the root in one holder whose public final fields
 * expose the phone and code inputs, the relative_sms_code row, the title bar, the tv_get_sms_code
 * text and two dividers, or it throws naming the first id that is absent.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.CustomEditText;
import com.dradenor.hyx.dradenor_library.view.TitleBar;

public final class DialogAddMobilePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText etMobilePhone;

  @NonNull
  public final CustomEditText etSmsCode;

  @NonNull
  public final RelativeLayout relativeSmsCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGetSmsCode;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so no
   * field of a returned instance is null.
   */
  private DialogAddMobilePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText etMobilePhone, @NonNull CustomEditText etSmsCode,
      @NonNull RelativeLayout relativeSmsCode, @NonNull TitleBar titleBar,
      @NonNull TextView tvGetSmsCode, @NonNull View viewDivider, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.etMobilePhone = etMobilePhone;
    this.etSmsCode = etSmsCode;
    this.relativeSmsCode = relativeSmsCode;
    this.titleBar = titleBar;
    this.tvGetSmsCode = tvGetSmsCode;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMobilePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMobilePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // held back here and done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_mobile_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMobilePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor, so control falls
    // to the throw with id still set to the id that was not found. Lookups run in field order: if
    // et_mobile_phone is found but et_sms_code is not, the message names et_sms_code.
    missingId: {
      id = R.id.et_mobile_phone;
      CustomEditText etMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePhone == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      CustomEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.relative_sms_code;
      RelativeLayout relativeSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (relativeSmsCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      TextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when every child was found.
      return new DialogAddMobilePhoneBinding((ConstraintLayout) rootView, etMobilePhone, etSmsCode,
          relativeSmsCode, titleBar, tvGetSmsCode, viewDivider, viewDivider2);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
