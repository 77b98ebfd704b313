/*
 * Inflates or wraps the app_log_add_rule layout and keeps direct references to its
 * ConstraintLayout root and sixteen required child views. Both inflate overloads end in bind. bind
 * looks up each id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Only when all sixteen are found does it call the private
 * constructor, so a caller gets either a binding whose every field is set or an exception, never a
 * partly filled object.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.TitleBar;

public final class AppLogAddRuleBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached only through getRoot; bind casts the view it is
   * given to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields are public and final so callers read them directly; each is assigned once in
   * the constructor from a lookup bind has already checked for null.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final GridView gvCommitPeople;

  @NonNull
  public final RelativeLayout rlBeginCommitTime;

  @NonNull
  public final RelativeLayout rlCommitDate;

  @NonNull
  public final RelativeLayout rlCommitType;

  @NonNull
  public final RelativeLayout rlEndCommitTime;

  @NonNull
  public final RelativeLayout rlReminderTime;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBeginCommitTimeTag;

  @NonNull
  public final TextView tvCommitDateTag;

  @NonNull
  public final TextView tvCommitPeople;

  @NonNull
  public final TextView tvCommitRemind;

  @NonNull
  public final TextView tvCommitTypeTag;

  @NonNull
  public final TextView tvEndCommitTimeTag;

  @NonNull
  public final TextView tvReminderTimeTag;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so bind is the only way to build an instance; it runs only after every lookup has
   * succeeded and just stores the arguments.
   */
  private AppLogAddRuleBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull GridView gvCommitPeople, @NonNull RelativeLayout rlBeginCommitTime,
      @NonNull RelativeLayout rlCommitDate, @NonNull RelativeLayout rlCommitType,
      @NonNull RelativeLayout rlEndCommitTime, @NonNull RelativeLayout rlReminderTime,
      @NonNull TitleBar titleBar, @NonNull TextView tvBeginCommitTimeTag,
      @NonNull TextView tvCommitDateTag, @NonNull TextView tvCommitPeople,
      @NonNull TextView tvCommitRemind, @NonNull TextView tvCommitTypeTag,
      @NonNull TextView tvEndCommitTimeTag, @NonNull TextView tvReminderTimeTag,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.etName = etName;
    this.gvCommitPeople = gvCommitPeople;
    this.rlBeginCommitTime = rlBeginCommitTime;
    this.rlCommitDate = rlCommitDate;
    this.rlCommitType = rlCommitType;
    this.rlEndCommitTime = rlEndCommitTime;
    this.rlReminderTime = rlReminderTime;
    this.titleBar = titleBar;
    this.tvBeginCommitTimeTag = tvBeginCommitTimeTag;
    this.tvCommitDateTag = tvCommitDateTag;
    this.tvCommitPeople = tvCommitPeople;
    this.tvCommitRemind = tvCommitRemind;
    this.tvCommitTypeTag = tvCommitTypeTag;
    this.tvEndCommitTimeTag = tvEndCommitTimeTag;
    this.tvReminderTimeTag = tvReminderTimeTag;
    this.tvSkip = tvSkip;
  }

  /**
   * Returns the same root object on every call; this is the view a caller attaches or passes to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching, so the root is
   * built without layout params from any container.
   */
  @NonNull
  public static AppLogAddRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null whenever attachToParent is true, because it is then used for
   * addView; with a null parent and false, the root is inflated stand-alone.
   */
  @NonNull
  public static AppLogAddRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater returns the parent instead of the
    // new view when attaching, and bind needs the layout's own root. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.app_log_add_rule, parent, false);
    // The view is added only after inflating, so the returned root is the layout itself, whether
    // or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, for example a view an Activity already holds.
   * That view must be a ConstraintLayout, or the final cast throws ClassCastException, and it must
   * contain all sixteen ids.
   */
  @NonNull
  public static AppLogAddRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom, and id is overwritten before each one. If et_name is found but
      // gv_commit_people is not, the block exits with id holding R.id.gv_commit_people, and the
      // remaining fourteen lookups never run.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.gv_commit_people;
      GridView gvCommitPeople = ViewBindings.findChildViewById(rootView, id);
      if (gvCommitPeople == null) {
        break missingId;
      }

      id = R.id.rl_begin_commit_time;
      RelativeLayout rlBeginCommitTime = ViewBindings.findChildViewById(rootView, id);
      if (rlBeginCommitTime == null) {
        break missingId;
      }

      id = R.id.rl_commit_date;
      RelativeLayout rlCommitDate = ViewBindings.findChildViewById(rootView, id);
      if (rlCommitDate == null) {
        break missingId;
      }

      id = R.id.rl_commit_type;
      RelativeLayout rlCommitType = ViewBindings.findChildViewById(rootView, id);
      if (rlCommitType == null) {
        break missingId;
      }

      id = R.id.rl_end_commit_time;
      RelativeLayout rlEndCommitTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndCommitTime == null) {
        break missingId;
      }

      id = R.id.rl_reminder_time;
      RelativeLayout rlReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (rlReminderTime == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_begin_commit_time_tag;
      TextView tvBeginCommitTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginCommitTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_commit_date_tag;
      TextView tvCommitDateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitDateTag == null) {
        break missingId;
      }

      id = R.id.tv_commit_people;
      TextView tvCommitPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitPeople == null) {
        break missingId;
      }

      id = R.id.tv_commit_remind;
      TextView tvCommitRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitRemind == null) {
        break missingId;
      }

      id = R.id.tv_commit_type_tag;
      TextView tvCommitTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_end_commit_time_tag;
      TextView tvEndCommitTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCommitTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_reminder_time_tag;
      TextView tvReminderTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast happens only after every child has been found, so a layout missing an id reports
      // that id before any type mismatch on the root shows up.
      return new AppLogAddRuleBinding((ConstraintLayout) rootView, etName, gvCommitPeople,
          rlBeginCommitTime, rlCommitDate, rlCommitType, rlEndCommitTime, rlReminderTime, titleBar,
          tvBeginCommitTimeTag, tvCommitDateTag, tvCommitPeople, tvCommitRemind, tvCommitTypeTag,
          tvEndCommitTimeTag, tvReminderTimeTag, tvSkip);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in id/tv_skip. The message therefore names the view rather than a bare integer, and
    // the NullPointerException reports only the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
