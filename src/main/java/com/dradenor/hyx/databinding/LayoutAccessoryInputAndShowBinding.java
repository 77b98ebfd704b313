/*
 * Binds the accessory list and its label from layout_accessory_input_and_show after their views
 * are inflated straight into a caller's container. inflate adds those views to the parent and
 * hands the parent to bind, so the parent becomes the root. bind then finds each child by id and
 * throws on the first one absent.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class LayoutAccessoryInputAndShowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvAccessory;

  @NonNull
  public final TextView tvAccessory;

  private LayoutAccessoryInputAndShowBinding(@NonNull View rootView,
      @NonNull RecyclerView rvAccessory, @NonNull TextView tvAccessory) {
    this.rootView = rootView;
    this.rvAccessory = rvAccessory;
    this.tvAccessory = tvAccessory;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccessoryInputAndShowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The new views are attached to parent at once, so bind searches all of parent's children. A
    // view that was already in parent with the same id may be found instead.
    inflater.inflate(R.layout.layout_accessory_input_and_show, parent);
    return LayoutAccessoryInputAndShowBinding.bind(parent);
  }

  @NonNull
  public static LayoutAccessoryInputAndShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // rv_accessory is checked first, so when both children are missing the exception names
    // rv_accessory.
    missingId: {
      id = R.id.rv_accessory;
      RecyclerView rvAccessory = ViewBindings.findChildViewById(rootView, id);
      if (rvAccessory == null) {
        break missingId;
      }

      id = R.id.tv_accessory;
      TextView tvAccessory = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessory == null) {
        break missingId;
      }

      return new LayoutAccessoryInputAndShowBinding(rootView, rvAccessory, tvAccessory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
