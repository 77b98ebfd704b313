/*
 * Holds typed references to three views of the R.layout.j_yy_success tree, built by bind either
 * directly or through inflate. Every view must be found under the root, or bind throws naming the
 * first missing ID.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

/**
 * A view binding class for the layout file 'j_yy_success.xml'. For each of the
 * views with identifiers in that layout file, an instance field was generated
 * here.
 */
public final class JYySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView textView54;

  /**
   * Private, so instances come only from a successful bind.
   */
  private JYySuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSendCode,
      @NonNull ImageView imageView11, @NonNull TextView textView54) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.imageView11 = imageView11;
    this.textView54 = textView54;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JYySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JYySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the next step, and the parent only lends layout parameters.
    // attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.j_yy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JYySuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the throw below can name whichever ID was missing. For
      // example, it names imageView11 if btn_send_code was found but imageView11 was not.
      id = R.id.btn_send_code;
      TextView btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a wrong root type throws ClassCastException
      // rather than the missing-ID message.
      return new JYySuccessBinding((ConstraintLayout) rootView, btnSendCode, imageView11,
          textView54);
    }
    // getResourceName maps the stored int back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
