/*
 * Inflates the dialog_reason layout, or wraps an existing view of it, and keeps typed references
 * to its ConstraintLayout root, a divider View, the EditText and a TextView. The inflate overloads
 * delegate to bind, which resolves all three children by ID before the private constructor runs,
 * so every instance holds non-null references.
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

public final class DialogReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView tvKey;

  private DialogReasonBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerTop,
      @NonNull EditText etReason, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.etReason = etReason;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params; attachment, if
    // wanted, is done manually next.
    View root = inflater.inflate(R.layout.dialog_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReasonBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here.
      return new DialogReasonBinding((ConstraintLayout) rootView, dividerTop, etReason, tvKey);
    }
    // The break leaves id at the lookup that failed. With divider_top and et_reason present but
    // tv_key absent, id is R.id.tv_key, and getResourceName returns a name of the form
    // package:id/tv_key for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
