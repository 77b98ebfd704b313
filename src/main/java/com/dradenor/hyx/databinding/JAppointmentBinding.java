/*
 * Binds the j_appointment layout: three EditText fields and five TextViews under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks all eight ids in a fixed
 * order. It calls the private constructor only when every one is present, so each public field is
 * non-null in any binding a caller gets. A missing view ends binding with a NullPointerException
 * naming its resource.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class JAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three input fields are typed EditText, so callers can read and edit their content
   * directly; the remaining five children are plain TextViews.
   */
  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final EditText editTextTextPersonName2;

  @NonNull
  public final EditText editTextTextPersonName3;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView52;

  /**
   * Private and called only from bind after all eight lookups succeed; it only stores the
   * references.
   */
  private JAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextTextPersonName, @NonNull EditText editTextTextPersonName2,
      @NonNull EditText editTextTextPersonName3, @NonNull TextView textView43,
      @NonNull TextView textView45, @NonNull TextView textView46, @NonNull TextView textView49,
      @NonNull TextView textView52) {
    this.rootView = rootView;
    this.editTextTextPersonName = editTextTextPersonName;
    this.editTextTextPersonName2 = editTextTextPersonName2;
    this.editTextTextPersonName3 = editTextTextPersonName3;
    this.textView43 = textView43;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView49 = textView49;
    this.textView52 = textView52;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here for layout params only. Attaching happens below so the root is added
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.j_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If the first two EditTexts are found but
    // editTextTextPersonName3 is not, the block is left at its check with id still naming that
    // resource. The five TextView lookups after it are never made.
    missingId: {
      id = R.id.editTextTextPersonName;
      EditText editTextTextPersonName = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextPersonName == null) {
        break missingId;
      }

      id = R.id.editTextTextPersonName2;
      EditText editTextTextPersonName2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextPersonName2 == null) {
        break missingId;
      }

      id = R.id.editTextTextPersonName3;
      EditText editTextTextPersonName3 = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextPersonName3 == null) {
        break missingId;
      }

      id = R.id.textView43;
      // A view under this id that is not a TextView fails here with ClassCastException from the
      // generic lookup, not with the missing-view message.
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root cast throws ClassCastException if the bound view is
      // not a ConstraintLayout.
      return new JAppointmentBinding((ConstraintLayout) rootView, editTextTextPersonName,
          editTextTextPersonName2, editTextTextPersonName3, textView43, textView45, textView46,
          textView49, textView52);
    }
    // Only the first missing id is reported; fixing it may reveal another one on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
