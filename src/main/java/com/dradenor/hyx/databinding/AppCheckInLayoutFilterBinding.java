/*
 * Binds the check-in filter panel layout, whose children are a top divider and fifteen TextViews.
 * inflate builds the tree and hands its root to bind; bind finds those sixteen children by
 * resource id in a fixed order and passes them, with the root, to the private constructor. Any
 * absent child stops bind at that point with a NullPointerException naming its id, so a binding is
 * either complete or never created.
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

public final class AppCheckInLayoutFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvCheckInCommitTime;

  @NonNull
  public final TextView tvCheckInPerson;

  @NonNull
  public final TextView tvChooseCheckInPerson;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCustomBeginTime;

  @NonNull
  public final TextView tvCustomCommitTime;

  @NonNull
  public final TextView tvCustomEndTime;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvLastWeek;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYesterday;

  /**
   * Eighteen arguments matched by position; fifteen are TextViews, so a swap in bind compiles
   * silently and leaves fields pointing at the wrong text views.
   */
  private AppCheckInLayoutFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull View topDivider,
      @NonNull TextView tvCheckInCommitTime, @NonNull TextView tvCheckInPerson,
      @NonNull TextView tvChooseCheckInPerson, @NonNull TextView tvConfirm,
      @NonNull TextView tvCustomBeginTime, @NonNull TextView tvCustomCommitTime,
      @NonNull TextView tvCustomEndTime, @NonNull TextView tvLastMonth,
      @NonNull TextView tvLastWeek, @NonNull TextView tvMonth, @NonNull TextView tvReset,
      @NonNull TextView tvTitle, @NonNull TextView tvToday, @NonNull TextView tvWeek,
      @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.topDivider = topDivider;
    this.tvCheckInCommitTime = tvCheckInCommitTime;
    this.tvCheckInPerson = tvCheckInPerson;
    this.tvChooseCheckInPerson = tvChooseCheckInPerson;
    this.tvConfirm = tvConfirm;
    this.tvCustomBeginTime = tvCustomBeginTime;
    this.tvCustomCommitTime = tvCustomCommitTime;
    this.tvCustomEndTime = tvCustomEndTime;
    this.tvLastMonth = tvLastMonth;
    this.tvLastWeek = tvLastWeek;
    this.tvMonth = tvMonth;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCheckInLayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCheckInLayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the call returns the layout root for bind; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.app_check_in_layout_filter, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCheckInLayoutFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      ConstraintLayout clFilter = (ConstraintLayout) rootView;

      // Each step sets id before the lookup so that, on a break, id names exactly the view that
      // was absent.
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_check_in_commit_time;
      TextView tvCheckInCommitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInCommitTime == null) {
        break missingId;
      }

      id = R.id.tv_check_in_person;
      TextView tvCheckInPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInPerson == null) {
        break missingId;
      }

      id = R.id.tv_choose_check_in_person;
      TextView tvChooseCheckInPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCheckInPerson == null) {
        break missingId;
      }

      // A later lookup runs only after every earlier one succeeded; e.g. a missing tv_confirm
      // means tv_custom_begin_time onward is never checked.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_custom_begin_time;
      TextView tvCustomBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_custom_commit_time;
      TextView tvCustomCommitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomCommitTime == null) {
        break missingId;
      }

      id = R.id.tv_custom_end_time;
      TextView tvCustomEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomEndTime == null) {
        break missingId;
      }

      id = R.id.tv_last_month;
      TextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonth == null) {
        break missingId;
      }

      id = R.id.tv_last_week;
      TextView tvLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeek == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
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

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      // All sixteen lookups succeeded here; rootView is cast again because the constructor's first
      // parameter is a ConstraintLayout.
      return new AppCheckInLayoutFilterBinding((ConstraintLayout) rootView, clFilter, topDivider,
          tvCheckInCommitTime, tvCheckInPerson, tvChooseCheckInPerson, tvConfirm, tvCustomBeginTime,
          tvCustomCommitTime, tvCustomEndTime, tvLastMonth, tvLastWeek, tvMonth, tvReset, tvTitle,
          tvToday, tvWeek, tvYesterday);
    }
    // Reached only by a break; e.g. with tv_reset absent, the message ends with its full resource
    // name in package:id/tv_reset form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
