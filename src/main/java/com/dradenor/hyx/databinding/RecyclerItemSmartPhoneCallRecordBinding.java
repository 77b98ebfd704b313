/*
 * Binds the recycler_item_smart_phone_call_record layout, whose root is a ConstraintLayout, to
 * five TextView fields. inflate builds the view tree and delegates to bind. bind finds each child
 * by ID, stops at the first one that is absent, and calls the private constructor only when all
 * are found. Because of that order, an instance never exists with a null field, and getRoot
 * returns the same root view that bind received.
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

public final class RecyclerItemSmartPhoneCallRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvContactsTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPhone;

  private RecyclerItemSmartPhoneCallRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAvatar, @NonNull TextView tvContactsTime,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDuration, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvAvatar = tvAvatar;
    this.tvContactsTime = tvContactsTime;
    this.tvCustomerName = tvCustomerName;
    this.tvDuration = tvDuration;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSmartPhoneCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflation call passes false for attach, so the view is added to parent only through the
   * explicit addView. attachToParent true with a null parent ends in a NullPointerException there.
   */
  @NonNull
  public static RecyclerItemSmartPhoneCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_smart_phone_call_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSmartPhoneCallRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the ID that was being searched.
    missingId: {
      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_contacts_time;
      TextView tvContactsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsTime == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Succeeds only when rootView is a ConstraintLayout; otherwise the cast throws.
      return new RecyclerItemSmartPhoneCallRecordBinding((ConstraintLayout) rootView, tvAvatar,
          tvContactsTime, tvCustomerName, tvDuration, tvPhone);
    }
    // Example: if tv_duration is absent, id equals R.id.tv_duration here. The message then ends
    // with its full resource name, with package, type and entry included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
