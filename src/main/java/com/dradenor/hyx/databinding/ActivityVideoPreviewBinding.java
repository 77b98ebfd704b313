/*
 * Holds typed references to the required child views of the video preview layout, whose root must
 * be a FrameLayout. Both inflate overloads end in bind. bind looks up each child in a fixed order
 * and either passes all of them to the private constructor or throws a NullPointerException naming
 * the first view it could not find, so no instance ever has a null field.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPlayLarge;

  @NonNull
  public final ImageView ivPlaySmall;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlController;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only bind calls this constructor, and only after every view argument has passed its null
   * check.
   */
  private ActivityVideoPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownload, @NonNull ImageView ivPlayLarge,
      @NonNull ImageView ivPlaySmall, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlController, @NonNull SeekBar seekBar,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivPlayLarge = ivPlayLarge;
    this.ivPlaySmall = ivPlaySmall;
    this.progressBar = progressBar;
    this.rlController = rlController;
    this.seekBar = seekBar;
    this.surfaceView = surfaceView;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed from View to FrameLayout, so callers can use FrameLayout methods
    // on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup to build layout parameters from, so the
    // root's own layout_ attributes are dropped and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater build layout parameters
    // that suit parent, and leaves attaching to the step below. parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Checks run in field
    // order, so only the first absent view is reported: if iv_download and seekBar were both
    // missing, the message would name iv_download.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when rootView is not a ViewGroup, which sends control to the throw on this first
      // lookup.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_play_large;
      ImageView ivPlayLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayLarge == null) {
        break missingId;
      }

      id = R.id.iv_play_small;
      ImageView ivPlaySmall = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySmall == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_controller;
      RelativeLayout rlController = ViewBindings.findChildViewById(rootView, id);
      if (rlController == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // This cast sits outside the null checks, so a root that is not a FrameLayout fails with a
      // ClassCastException instead of the missing-view message.
      return new ActivityVideoPreviewBinding((FrameLayout) rootView, ivBack, ivDownload,
          ivPlayLarge, ivPlaySmall, progressBar, rlController, seekBar, surfaceView, tvCurrentTime,
          tvTotalTime);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message reads
    // like one ending in id/iv_back rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
