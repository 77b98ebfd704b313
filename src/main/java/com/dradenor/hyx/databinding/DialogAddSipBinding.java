/*
 * Binds the dialog_add_sip layout, a LinearLayout root holding five EditText inputs and a
 * TitleBar, to a holder with one public final field per child. Both inflate overloads build the
 * tree and delegate to bind. bind resolves each child by id in turn and throws on the first one
 * missing, so a returned instance always has all six views.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.TitleBar;

public final class DialogAddSipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddsipAccount;

  @NonNull
  public final EditText etAddsipIp;

  @NonNull
  public final EditText etAddsipPass;

  @NonNull
  public final EditText etAddsipPhone;

  @NonNull
  public final EditText etAddsipPort;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all six
   * lookups succeed.
   */
  private DialogAddSipBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddsipAccount,
      @NonNull EditText etAddsipIp, @NonNull EditText etAddsipPass, @NonNull EditText etAddsipPhone,
      @NonNull EditText etAddsipPort, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.etAddsipAccount = etAddsipAccount;
    this.etAddsipIp = etAddsipIp;
    this.etAddsipPass = etAddsipPass;
    this.etAddsipPhone = etAddsipPhone;
    this.etAddsipPort = etAddsipPort;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView has the same effect as letting
    // the inflater attach. Doing it this way keeps the layout's own root in hand for bind. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_add_sip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Example: if every id up to et_addsip_port resolves but titleBar does not, id holds
    // R.id.titleBar when the break fires, and the exception names that entry.
    missingId: {
      id = R.id.et_addsip_account;
      EditText etAddsipAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAddsipAccount == null) {
        break missingId;
      }

      id = R.id.et_addsip_ip;
      EditText etAddsipIp = ViewBindings.findChildViewById(rootView, id);
      if (etAddsipIp == null) {
        break missingId;
      }

      id = R.id.et_addsip_pass;
      EditText etAddsipPass = ViewBindings.findChildViewById(rootView, id);
      if (etAddsipPass == null) {
        break missingId;
      }

      id = R.id.et_addsip_phone;
      EditText etAddsipPhone = ViewBindings.findChildViewById(rootView, id);
      if (etAddsipPhone == null) {
        break missingId;
      }

      id = R.id.et_addsip_port;
      EditText etAddsipPort = ViewBindings.findChildViewById(rootView, id);
      if (etAddsipPort == null) {
        break missingId;
      }

      // Lookups search only below rootView, so the same titleBar id used in another layout's tree
      // does not affect this binding.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogAddSipBinding((LinearLayout) rootView, etAddsipAccount, etAddsipIp,
          etAddsipPass, etAddsipPhone, etAddsipPort, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
