/*
 * Binds layout_dynamic_add_accessory: a RelativeLayout root, an accessory list and a key label.
 * inflate builds the tree and passes its root to bind. bind reuses the root as rl, then finds
 * rv_accessory and tv_key in that order, throwing on the first one absent.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class LayoutDynamicAddAccessoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, so rl and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvAccessory;

  @NonNull
  public final TextView tvKey;

  private LayoutDynamicAddAccessoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rl, @NonNull RecyclerView rvAccessory, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.rl = rl;
    this.rvAccessory = rvAccessory;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicAddAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicAddAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dynamic_add_accessory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicAddAccessoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast here before any lookup, so a root of the wrong type throws
      // ClassCastException rather than the missing-view exception.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rv_accessory;
      RecyclerView rvAccessory = ViewBindings.findChildViewById(rootView, id);
      if (rvAccessory == null) {
        break missingId;
      }

      // tv_key is checked after rv_accessory. When both are missing, id still holds rv_accessory
      // and the message names that one.
      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      return new LayoutDynamicAddAccessoryBinding((RelativeLayout) rootView, rl, rvAccessory, tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
