/*
 * Binds the recycler_item_shaft layout to its ConstraintLayout root, four TextViews (tv_action,
 * tv_description, tv_name, tv_time) and three plain views (view_circle, view_vertical_line_1,
 * view_vertical_line_2). Callers inflate through either overload or pass an existing view straight
 * to bind. bind searches the seven IDs in that order and constructs the binding only if every one
 * is present. getRoot returns the same root that bind received.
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

public final class RecyclerItemShaftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four TextView fields require TextView instances under their IDs; any other class makes the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * The three View fields accept any view class under their IDs.
   */
  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewVerticalLine1;

  @NonNull
  public final View viewVerticalLine2;

  /**
   * Private: bind is the only caller, and it passes views already checked against null.
   */
  private RecyclerItemShaftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull View viewCircle, @NonNull View viewVerticalLine1, @NonNull View viewVerticalLine2) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewCircle = viewCircle;
    this.viewVerticalLine1 = viewVerticalLine1;
    this.viewVerticalLine2 = viewVerticalLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemShaftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemShaftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and attaching is done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_shaft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemShaftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out of this labeled block. Worked case:
    // if view_circle is missing, the four TextView lookups have succeeded, id is R.id.view_circle,
    // and both vertical line lookups are skipped.
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_circle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      id = R.id.view_vertical_line_1;
      View viewVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine1 == null) {
        break missingId;
      }

      id = R.id.view_vertical_line_2;
      View viewVerticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RecyclerItemShaftBinding((ConstraintLayout) rootView, tvAction, tvDescription,
          tvName, tvTime, viewCircle, viewVerticalLine1, viewVerticalLine2);
    }
    // Reports only the first missing ID, by its full resource name, as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
