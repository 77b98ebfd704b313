/*
 * Binds the check-in details layout to nineteen public final fields: a map view, an image grid, a
 * circular avatar, a voice container and many key/value text views. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind resolves each child by ID, in the
 * order the fields are declared, and constructs the binding only when none is missing. A failed
 * lookup ends the search at once and throws with that ID's resource name, so later IDs are never
 * checked.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps2d.MapView;
import com.dradenor.hyx.R;
import com.dradenor.hyx.custom_view.CircleImageView;

public final class AppCheckInDetailsBinding implements ViewBinding {
  /**
   * Held apart from the nineteen child fields; getRoot returns it as the view a caller places on
   * screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final GridView gvImage;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivHyxCustomerTag;

  @NonNull
  public final LinearLayout llVoice;

  /**
   * MapView comes from the AMap 2D maps library; this binding only holds the reference, and
   * nothing in it forwards lifecycle calls to the map.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAddressKey;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvContactKey;

  @NonNull
  public final TextView tvContactValue;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVisitObjectKey;

  @NonNull
  public final TextView tvVisitObjectValue;

  /**
   * Parameters map one-to-one onto fields in the same order, and bind passes them positionally.
   * Reordering one list without the other would silently swap views that share a type, such as the
   * many TextViews.
   */
  private AppCheckInDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull GridView gvImage, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull TextView ivHyxCustomerTag, @NonNull LinearLayout llVoice, @NonNull MapView mapView,
      @NonNull TextView tvAddressKey, @NonNull TextView tvAddressValue, @NonNull TextView tvAvatar,
      @NonNull TextView tvContactKey, @NonNull TextView tvContactValue, @NonNull TextView tvContent,
      @NonNull TextView tvDevice, @NonNull TextView tvName, @NonNull TextView tvShare,
      @NonNull TextView tvTime, @NonNull TextView tvVisitObjectKey,
      @NonNull TextView tvVisitObjectValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.gvImage = gvImage;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivHyxCustomerTag = ivHyxCustomerTag;
    this.llVoice = llVoice;
    this.mapView = mapView;
    this.tvAddressKey = tvAddressKey;
    this.tvAddressValue = tvAddressValue;
    this.tvAvatar = tvAvatar;
    this.tvContactKey = tvContactKey;
    this.tvContactValue = tvContactValue;
    this.tvContent = tvContent;
    this.tvDevice = tvDevice;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvVisitObjectKey = tvVisitObjectKey;
    this.tvVisitObjectValue = tvVisitObjectValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCheckInDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCheckInDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build matching layout params while
    // still returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.app_check_in_details, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a real parent here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCheckInDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names exactly the view that
    // was missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gv_image;
      GridView gvImage = ViewBindings.findChildViewById(rootView, id);
      if (gvImage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findChildViewById is generic, so the cast to CircleImageView happens at this assignment; a
      // view of another class under iv_avatar would throw ClassCastException here instead of
      // reaching the missing-view path.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hyx_customer_tag;
      // This field is typed TextView, so the layout must declare iv_hyx_customer_tag as a TextView
      // or subclass.
      TextView ivHyxCustomerTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHyxCustomerTag == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_address_key;
      TextView tvAddressKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressKey == null) {
        break missingId;
      }

      id = R.id.tv_address_value;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_contact_key;
      TextView tvContactKey = ViewBindings.findChildViewById(rootView, id);
      if (tvContactKey == null) {
        break missingId;
      }

      id = R.id.tv_contact_value;
      TextView tvContactValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContactValue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_visit_object_key;
      TextView tvVisitObjectKey = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitObjectKey == null) {
        break missingId;
      }

      id = R.id.tv_visit_object_value;
      TextView tvVisitObjectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitObjectValue == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root cast is the last check,
      // so a root that is not a ConstraintLayout fails here with ClassCastException.
      return new AppCheckInDetailsBinding((ConstraintLayout) rootView, divider, gvImage, ivAvatar,
          ivBack, ivHyxCustomerTag, llVoice, mapView, tvAddressKey, tvAddressValue, tvAvatar,
          tvContactKey, tvContactValue, tvContent, tvDevice, tvName, tvShare, tvTime,
          tvVisitObjectKey, tvVisitObjectValue);
    }
    // Example: if tv_share is absent and every earlier ID is present, id still holds
    // R.id.tv_share, and the message ends with the entry name tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
