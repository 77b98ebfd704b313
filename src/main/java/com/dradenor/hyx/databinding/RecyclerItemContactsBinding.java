/*
 * Binds R.layout.recycler_item_contacts, seven child views under a ConstraintLayout root. Both
 * inflate overloads inflate the layout and pass its root to bind. bind searches for each id in
 * field order, stops at the first absent one and throws a NullPointerException naming it, and
 * otherwise builds the binding through the private constructor. Every public field is therefore
 * non-null on any returned instance.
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
import com.dradenor.hyx.custom_view.CircleImageView;

public final class RecyclerItemContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only bind calls this. Four TextView parameters sit in a row, so the argument order in bind
   * must follow this list, because a swap there would still compile.
   */
  private RecyclerItemContactsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCheck, @NonNull TextView tvAvatar,
      @NonNull TextView tvDepartment, @NonNull TextView tvSort, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.tvAvatar = tvAvatar;
    this.tvDepartment = tvDepartment;
    this.tvSort = tvSort;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's root; a non-null parent
    // supplies layout parameters, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_item_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemContactsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // For example, if iv_check is absent, divider and iv_avatar are found, the third lookup breaks
    // naming iv_check, and the remaining four are skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new RecyclerItemContactsBinding((ConstraintLayout) rootView, divider, ivAvatar,
          ivCheck, tvAvatar, tvDepartment, tvSort, tvUsername);
    }
    // Converts the failing numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
