/*
 * Binds the dialog_accept layout, a ConstraintLayout root holding a divider View and two
 * TextViews. inflate builds the tree, and bind looks up divider_top, tv_key and tv_unlink in that
 * order. It returns a binding only when all three exist.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class DialogAcceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under divider_top is accepted.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvUnlink;

  private DialogAcceptBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerTop,
      @NonNull TextView tvKey, @NonNull TextView tvUnlink) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.tvKey = tvKey;
    this.tvUnlink = tvUnlink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcceptBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break carries the failed id out of the block. If tv_key and tv_unlink are both missing,
    // the message names tv_key, since it is checked first.
    missingId: {
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_unlink;
      TextView tvUnlink = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlink == null) {
        break missingId;
      }

      // All three views were found. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogAcceptBinding((ConstraintLayout) rootView, dividerTop, tvKey, tvUnlink);
    }
    // The numeric id becomes its full resource name for the message of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
