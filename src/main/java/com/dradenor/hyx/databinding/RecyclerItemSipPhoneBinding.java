/*
 * Binds the recycler_item_sip_phone layout to its ConstraintLayout root and two TextViews,
 * tv_phone and tv_switch. Both inflate overloads end in bind, which looks up the two IDs in that
 * order. It returns a binding only when both exist; otherwise it throws and names the missing ID.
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

public final class RecyclerItemSipPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSwitch;

  private RecyclerItemSipPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPhone,
      @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.tvPhone = tvPhone;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSipPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSipPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.recycler_item_sip_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSipPhoneBinding bind(@NonNull View rootView) {
    int id;
    // If tv_phone is missing, id stays R.id.tv_phone and tv_switch is never searched.
    missingId: {
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RecyclerItemSipPhoneBinding((ConstraintLayout) rootView, tvPhone, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
