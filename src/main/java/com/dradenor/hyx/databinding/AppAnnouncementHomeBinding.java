/*
 * Binds the announcement home layout and exposes its ConstraintLayout root twice: once through
 * getRoot and once as the public bodyRoot field. inflate delegates to bind. bind casts the root,
 * then looks up each required child in field order and throws a NullPointerException naming the
 * first one it cannot find. A fully built instance therefore holds a non-null reference for every
 * field.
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

/**
 * 公告首页
 */
public final class AppAnnouncementHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, as set up in bind.
   */
  @NonNull
  public final ConstraintLayout bodyRoot;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvHistoryAnnouncement;

  @NonNull
  public final TextView tvPublishAnnouncement;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once every child lookup has returned a view.
   */
  private AppAnnouncementHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyRoot, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull TextView tvCommit,
      @NonNull TextView tvHistoryAnnouncement, @NonNull TextView tvPublishAnnouncement,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bodyRoot = bodyRoot;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.tvCommit = tvCommit;
    this.tvHistoryAnnouncement = tvHistoryAnnouncement;
    this.tvPublishAnnouncement = tvPublishAnnouncement;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bodyRoot refers to.
    return rootView;
  }

  @NonNull
  public static AppAnnouncementHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAnnouncementHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout parameters; attaching is done below, and parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_announcement_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failure here leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static AppAnnouncementHomeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      // bodyRoot is the root itself, cast rather than looked up, because findChildViewById only
      // searches descendants and would never match an id on the root. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any id check.
      ConstraintLayout bodyRoot = (ConstraintLayout) rootView;

      id = R.id.divider_bottom;
      // This is the first lookup that can break out; if dividerBottom is null, id still names
      // divider_bottom for the message.
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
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

      id = R.id.tv_commit;
      // tv_commit is looked up as a TextView; a view of another class under that id fails with a
      // ClassCastException at this assignment instead of returning null.
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_history_announcement;
      TextView tvHistoryAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_publish_announcement;
      TextView tvPublishAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and bodyRoot are passed as the same object, so the root and bodyRoot fields end
      // up equal.
      return new AppAnnouncementHomeBinding((ConstraintLayout) rootView, bodyRoot, dividerBottom,
          dividerTop, ivBack, ivFilter, tvCommit, tvHistoryAnnouncement, tvPublishAnnouncement,
          tvTitle);
    }
    // Only reached by a break, so id is always the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
