/*
 * Binds the schedule-details layout, whose root is a ConstraintLayout, and exposes twenty-six
 * descendant views as typed final fields. These are two RecyclerViews, a NestedScrollView, a
 * ProgressBar, several layouts and dividers, and many TextViews. inflate creates the tree and
 * hands it to bind. bind resolves the twenty-six IDs one by one and stops at the first that is
 * absent, reporting it by resource name. An instance exists only after every lookup has succeeded,
 * so no field ever needs a null check.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ModuleScheduleDetailsBinding implements ViewBinding {
  /**
   * This is private and exposed through getRoot. It is a different view from clBlank, which is a
   * ConstraintLayout found under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and topDivider, viewTag and viewTemp are typed as plain View, so only View methods
   * are open to callers without a cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout clBlank;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFun;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlParticipant;

  /**
   * rv and rvAccessory are two separate RecyclerView instances. Code that fills them must set up
   * each one's adapter and layout manager on its own, and this class sets neither.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvAccessory;

  /**
   * The scroll container is exposed as NestedScrollView, so its scroll methods can be called
   * directly.
   */
  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvReminderTime;

  @NonNull
  public final TextView tvRepetitiveMode;

  @NonNull
  public final TextView tvScheduleComment;

  @NonNull
  public final TextView tvScheduleRecord;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTag;

  @NonNull
  public final View viewTemp;

  /**
   * The private constructor takes twenty-seven positional arguments in field order. Many of them
   * are TextViews, so a swapped pair such as tvAccept and tvRefuse would compile and bind the
   * wrong views. bind is its only caller.
   */
  private ModuleScheduleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout clBlank, @NonNull ImageView ivBack,
      @NonNull ImageView ivFun, @NonNull LinearLayout llBottomTab, @NonNull ProgressBar pb,
      @NonNull RelativeLayout rlParticipant, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvAccessory, @NonNull NestedScrollView sv, @NonNull View topDivider,
      @NonNull TextView tvAccept, @NonNull TextView tvAddress, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvRefuse, @NonNull TextView tvReminderTime,
      @NonNull TextView tvRepetitiveMode, @NonNull TextView tvScheduleComment,
      @NonNull TextView tvScheduleRecord, @NonNull TextView tvShare, @NonNull TextView tvTheme,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewTag,
      @NonNull View viewTemp) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.clBlank = clBlank;
    this.ivBack = ivBack;
    this.ivFun = ivFun;
    this.llBottomTab = llBottomTab;
    this.pb = pb;
    this.rlParticipant = rlParticipant;
    this.rv = rv;
    this.rvAccessory = rvAccessory;
    this.sv = sv;
    this.topDivider = topDivider;
    this.tvAccept = tvAccept;
    this.tvAddress = tvAddress;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvRefuse = tvRefuse;
    this.tvReminderTime = tvReminderTime;
    this.tvRepetitiveMode = tvRepetitiveMode;
    this.tvScheduleComment = tvScheduleComment;
    this.tvScheduleRecord = tvScheduleRecord;
    this.tvShare = tvShare;
    this.tvTheme = tvTheme;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewTag = viewTag;
    this.viewTemp = viewTemp;
  }

  /**
   * Returns the root typed as ConstraintLayout, not as plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so its layout attributes are not turned into params
   * until a caller places getRoot() in a container.
   */
  @NonNull
  public static ModuleScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. With true, the inflater
    // would return parent instead, and bind would then search and cast the wrong view. Attaching,
    // when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.module_schedule_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached just above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ModuleScheduleDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // There are twenty-six lookups in field order, and each null breaks out with id naming the
    // failure. So if both tv_share and view_temp were absent, only tv_share would be reported,
    // because it is checked first. The return inside the block is the only way out that skips the
    // error code.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cl_blank;
      ConstraintLayout clBlank = ViewBindings.findChildViewById(rootView, id);
      if (clBlank == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fun;
      ImageView ivFun = ViewBindings.findChildViewById(rootView, id);
      if (ivFun == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tab;
      LinearLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab == null) {
        break missingId;
      }

      // Short IDs such as pb, rv and sv are plain R.id constants. The lookup for each goes by ID
      // alone.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rl_participant;
      RelativeLayout rlParticipant = ViewBindings.findChildViewById(rootView, id);
      if (rlParticipant == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_accessory;
      RecyclerView rvAccessory = ViewBindings.findChildViewById(rootView, id);
      if (rvAccessory == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      // top_divider, iv_back and tv_title are also used by other bindings. Each lookup is confined
      // to this rootView, so only views in this tree can match.
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_reminder_time;
      TextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTime == null) {
        break missingId;
      }

      id = R.id.tv_repetitive_mode;
      TextView tvRepetitiveMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRepetitiveMode == null) {
        break missingId;
      }

      id = R.id.tv_schedule_comment;
      TextView tvScheduleComment = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleComment == null) {
        break missingId;
      }

      id = R.id.tv_schedule_record;
      TextView tvScheduleRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleRecord == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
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

      id = R.id.view_tag;
      View viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Any other root type throws ClassCastException
      // here, even after all twenty-six children were found.
      return new ModuleScheduleDetailsBinding((ConstraintLayout) rootView, bottomDivider, clBlank,
          ivBack, ivFun, llBottomTab, pb, rlParticipant, rv, rvAccessory, sv, topDivider, tvAccept,
          tvAddress, tvComment, tvContent, tvRefuse, tvReminderTime, tvRepetitiveMode,
          tvScheduleComment, tvScheduleRecord, tvShare, tvTheme, tvTime, tvTitle, viewTag,
          viewTemp);
    }
    // The failing ID is converted to its package:type/entry name, for example one ending in
    // id/view_tag, and added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
