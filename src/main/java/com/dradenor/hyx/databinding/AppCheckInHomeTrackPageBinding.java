/*
 * Binds the check-in track page layout, whose children include a MapView, a CircleImageView and
 * several TextViews. inflate builds the tree and hands its root to bind; bind resolves each child
 * by resource id in a fixed order and either builds the binding from all of them or throws on the
 * first one absent.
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

import com.amap.api.maps2d.MapView;
import com.dradenor.hyx.R;
import com.dradenor.hyx.custom_view.CircleImageView;

public final class AppCheckInHomeTrackPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTrack;

  @NonNull
  public final ConstraintLayout clTrackItemContent;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final MapView mapView2;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoDataHint;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments are matched by position; five TextViews share a type, so their order here and in
   * bind must stay aligned.
   */
  private AppCheckInHomeTrackPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTrack, @NonNull ConstraintLayout clTrackItemContent,
      @NonNull CircleImageView ivAvatar, @NonNull MapView mapView2, @NonNull TextView tvAvatar,
      @NonNull TextView tvDevice, @NonNull TextView tvName, @NonNull TextView tvNoDataHint,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clTrack = clTrack;
    this.clTrackItemContent = clTrackItemContent;
    this.ivAvatar = ivAvatar;
    this.mapView2 = mapView2;
    this.tvAvatar = tvAvatar;
    this.tvDevice = tvDevice;
    this.tvName = tvName;
    this.tvNoDataHint = tvNoDataHint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCheckInHomeTrackPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCheckInHomeTrackPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is returned for bind; a
    // parent still lends its layout params.
    View root = inflater.inflate(R.layout.app_check_in_home_track_page, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCheckInHomeTrackPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      ConstraintLayout clTrack = (ConstraintLayout) rootView;

      // Order matters for error reporting: the first missing id in this sequence is the one named.
      id = R.id.cl_track_item_content;
      ConstraintLayout clTrackItemContent = ViewBindings.findChildViewById(rootView, id);
      if (clTrackItemContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.mapView2;
      MapView mapView2 = ViewBindings.findChildViewById(rootView, id);
      if (mapView2 == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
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

      id = R.id.tv_no_data_hint;
      TextView tvNoDataHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new AppCheckInHomeTrackPageBinding((ConstraintLayout) rootView, clTrack,
          clTrackItemContent, ivAvatar, mapView2, tvAvatar, tvDevice, tvName, tvNoDataHint, tvTime);
    }
    // e.g. if iv_avatar is absent, the lookups stop there and the exception names iv_avatar, even
    // if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
