/*
 * Binds the check-in home layout, with back and filter image views, two dividers and four text
 * views, to public final fields. The root ConstraintLayout is also exposed as bodyRoot, so callers
 * reach the same view through getRoot and through that field. inflate builds the tree and calls
 * bind, which checks each required child by ID and throws naming the first absent one.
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

public final class AppCheckInHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns both from the one root, so changes made
   * through either affect the same view.
   */
  @NonNull
  public final ConstraintLayout bodyRoot;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrack;

  private AppCheckInHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyRoot, @NonNull View bottomDivider, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull View topDivider, @NonNull TextView tvCheckIn,
      @NonNull TextView tvRecord, @NonNull TextView tvTitle, @NonNull TextView tvTrack) {
    this.rootView = rootView;
    this.bodyRoot = bodyRoot;
    this.bottomDivider = bottomDivider;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.topDivider = topDivider;
    this.tvCheckIn = tvCheckIn;
    this.tvRecord = tvRecord;
    this.tvTitle = tvTitle;
    this.tvTrack = tvTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCheckInHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCheckInHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, so the method returns the inflated view
    // itself and attaches it explicitly only when asked.
    View root = inflater.inflate(R.layout.app_check_in_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCheckInHomeBinding bind(@NonNull View rootView) {
    // The root view itself is the body layout
    ConstraintLayout bodyRoot = (ConstraintLayout) rootView;
    // The bodyRoot cast above runs before any lookup, so a root that is not a ConstraintLayout
    // fails with ClassCastException before a missing child could be reported.
    int id;
    // Eight child lookups follow; bodyRoot is not among them because it is the root, not a
    // descendant.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      // The cast for rootView already succeeded once for bodyRoot, so it cannot fail here.
      return new AppCheckInHomeBinding((ConstraintLayout) rootView, bodyRoot, bottomDivider, ivBack,
          ivFilter, topDivider, tvCheckIn, tvRecord, tvTitle, tvTrack);
    }
    // If iv_filter is missing while bottom_divider and iv_back are present, id still holds
    // R.id.iv_filter, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
