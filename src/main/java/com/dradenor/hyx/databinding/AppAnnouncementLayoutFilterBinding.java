/*
 * Binds the announcement filter layout and exposes its ConstraintLayout root twice: once through
 * getRoot and once as the public clFilter field. Both inflate paths end in bind. bind casts the
 * root, then looks up the divider and the text views in a fixed order and throws a
 * NullPointerException naming the first one missing. Every field of a returned instance is
 * therefore non-null.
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

/**
 * 筛选布局
 */
public final class AppAnnouncementLayoutFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind takes both from the one root.
   */
  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCustomBeginTime;

  @NonNull
  public final TextView tvCustomEndTime;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private AppAnnouncementLayoutFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull View topDivider, @NonNull TextView tvConfirm,
      @NonNull TextView tvCustomBeginTime, @NonNull TextView tvCustomEndTime,
      @NonNull TextView tvPublishTime, @NonNull TextView tvReset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.topDivider = topDivider;
    this.tvConfirm = tvConfirm;
    this.tvCustomBeginTime = tvCustomBeginTime;
    this.tvCustomEndTime = tvCustomEndTime;
    this.tvPublishTime = tvPublishTime;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout as clFilter.
    return rootView;
  }

  @NonNull
  public static AppAnnouncementLayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAnnouncementLayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_announcement_layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child throws even after the root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static AppAnnouncementLayoutFilterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      // The root is cast instead of looked up, since findChildViewById never matches the root
      // itself. A root of another type fails here with ClassCastException before any id is
      // checked.
      ConstraintLayout clFilter = (ConstraintLayout) rootView;

      id = R.id.top_divider;
      // As the first lookup, this also returns null when rootView has no children, so an empty
      // root is reported as a missing top_divider.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_custom_begin_time;
      // Begin and end time are separate lookups; if both are missing, only tv_custom_begin_time is
      // named, since it is checked first.
      TextView tvCustomBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_custom_end_time;
      TextView tvCustomEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomEndTime == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and clFilter are passed as the same object.
      return new AppAnnouncementLayoutFilterBinding((ConstraintLayout) rootView, clFilter,
          topDivider, tvConfirm, tvCustomBeginTime, tvCustomEndTime, tvPublishTime, tvReset,
          tvTitle);
    }
    // id holds the value set just before the lookup that came back null, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
