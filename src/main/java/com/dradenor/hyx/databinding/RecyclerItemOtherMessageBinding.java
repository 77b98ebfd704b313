/*
 * Binds the recycler_item_other_message layout to typed fields for its ConstraintLayout root and
 * eight named child views. Callers either inflate through one of the two overloads or pass an
 * existing view to bind, and both paths end in bind. bind looks up iv_avatar, iv_banner, ll_info,
 * tv_first_line, tv_time, tv_title, tv_view_details and view_divider in that order. It throws on
 * the first absent one, so a returned binding holds all eight views non-null.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class RecyclerItemOtherMessageBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so the view under iv_avatar must be an ImageView or a subclass; otherwise
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvFirstLine;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * Plain View, so any view class placed under view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private: instances come only from bind, after every argument has been checked against null.
   */
  private RecyclerItemOtherMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBanner, @NonNull LinearLayout llInfo,
      @NonNull TextView tvFirstLine, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvViewDetails, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBanner = ivBanner;
    this.llInfo = llInfo;
    this.tvFirstLine = tvFirstLine;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewDetails = tvViewDetails;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemOtherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemOtherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and the root is attached by addView below instead. That path
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_other_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemOtherMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id, and a null result breaks out of the block. For
    // example, if tv_time is missing, the first four lookups have succeeded, id is R.id.tv_time,
    // and tv_title, tv_view_details and view_divider are never searched.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_first_line;
      TextView tvFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_details;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RecyclerItemOtherMessageBinding((ConstraintLayout) rootView, ivAvatar, ivBanner,
          llInfo, tvFirstLine, tvTime, tvTitle, tvViewDetails, viewDivider);
    }
    // The failure is reported as a NullPointerException whose message carries the resource name of
    // the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
