/*
 * Gives typed access to the five child views of the grid item layout and to its ConstraintLayout
 * root. Both inflate overloads end in bind, which looks up every child in a fixed order and calls
 * the private constructor only when all are found, so no binding exists with a missing view.
 * Callers either inflate a new item or bind an already inflated view, then use the public fields
 * instead of repeated findViewById calls.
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

public final class GridItemWorkbenchAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  private GridItemWorkbenchAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAction, @NonNull ImageView ivIcon, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvNum2) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemWorkbenchAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemWorkbenchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that its layout params are applied to the root;
    // attaching is done separately below. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.grid_item_workbench_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemWorkbenchAppBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up. When a lookup returns null and the block is left, the
    // code after it names exactly that view: if iv_action is found but iv_icon is not, the message
    // ends in com.dradenor.hyx:id/iv_icon.
    missingId: {
      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new GridItemWorkbenchAppBinding((ConstraintLayout) rootView, ivAction, ivIcon, tvName,
          tvNum, tvNum2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
