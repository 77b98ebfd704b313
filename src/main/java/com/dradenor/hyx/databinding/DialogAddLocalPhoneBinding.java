/*
 * Binds the dialog_add_local_phone layout, a ConstraintLayout root holding a CustomEditText and a
 * TitleBar from the library. inflate builds the tree, and bind finds et_mobile_phone and then
 * titleBar. It builds the instance only when both exist; otherwise it throws, naming the first
 * missing id.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.CustomEditText;
import com.dradenor.hyx.dradenor_library.view.TitleBar;

public final class DialogAddLocalPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed to CustomEditText, so the view under et_mobile_phone must be that class or a subclass,
   * or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomEditText etMobilePhone;

  @NonNull
  public final TitleBar titleBar;

  private DialogAddLocalPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText etMobilePhone, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.etMobilePhone = etMobilePhone;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddLocalPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddLocalPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. A true attachToParent with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_local_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddLocalPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // et_mobile_phone is checked first, so when both views are missing the message names it.
    missingId: {
      id = R.id.et_mobile_phone;
      CustomEditText etMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePhone == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new DialogAddLocalPhoneBinding((ConstraintLayout) rootView, etMobilePhone, titleBar);
    }
    // Converts the failed id to its full resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
