/*
 * Binds the schedule-participant layout, a ConstraintLayout root with a GridView, a nested
 * ConstraintLayout, an ImageView and four TextViews, and exposes them as typed fields. Callers
 * inflate it through either inflate overload or call bind on an existing tree. bind checks all
 * seven views in order before the private constructor runs. If one is absent, a
 * NullPointerException names the first missing ID.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ModuleScheduleParticipantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This ConstraintLayout is a descendant of the root and a separate view from it.
   */
  @NonNull
  public final ConstraintLayout clTab;

  /**
   * A GridView shows items only once an adapter is set, and this class sets none.
   */
  @NonNull
  public final GridView gv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAccepted;

  @NonNull
  public final TextView tvNotResponding;

  @NonNull
  public final TextView tvRefused;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is called only by bind. The four TextView arguments are positional, so their order must
   * match the fields or the views get mixed up without any compile error.
   */
  private ModuleScheduleParticipantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTab, @NonNull GridView gv, @NonNull ImageView ivBack,
      @NonNull TextView tvAccepted, @NonNull TextView tvNotResponding, @NonNull TextView tvRefused,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.gv = gv;
    this.ivBack = ivBack;
    this.tvAccepted = tvAccepted;
    this.tvNotResponding = tvNotResponding;
    this.tvRefused = tvRefused;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleScheduleParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleScheduleParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout root. parent, if given, only
    // supplies layout params, and the addView below attaches the view.
    View root = inflater.inflate(R.layout.module_schedule_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleScheduleParticipantBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // The seven lookups run in field order, and the first null breaks out with id holding that ID.
    // If cl_tab is missing, the message names it and no later lookup runs. Reaching the return
    // inside the block means every view was found.
    missingId: {
      id = R.id.cl_tab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.gv;
      GridView gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_accepted;
      TextView tvAccepted = ViewBindings.findChildViewById(rootView, id);
      if (tvAccepted == null) {
        break missingId;
      }

      id = R.id.tv_not_responding;
      TextView tvNotResponding = ViewBindings.findChildViewById(rootView, id);
      if (tvNotResponding == null) {
        break missingId;
      }

      id = R.id.tv_refused;
      TextView tvRefused = ViewBindings.findChildViewById(rootView, id);
      if (tvRefused == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Any other type throws ClassCastException here.
      return new ModuleScheduleParticipantBinding((ConstraintLayout) rootView, clTab, gv, ivBack,
          tvAccepted, tvNotResponding, tvRefused, tvTitle);
    }
    // The numeric ID becomes its resource name, for example one ending in id/gv, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
