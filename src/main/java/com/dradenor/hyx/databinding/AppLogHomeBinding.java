/*
 * Inflates or wraps the app_log_home layout, exposing ten looked-up child views plus two
 * references to the root. bind casts the given view to ConstraintLayout before any lookup. It then
 * fetches the children in a fixed order and throws on the first one that is missing. The private
 * constructor receives the root twice, once as rootView for getRoot and once as the public
 * bodyRoot field.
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

public final class AppLogHomeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind passes the same object here and to bodyRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, not a child. Code can change the root's layout through either
   * reference, and both see the same view.
   */
  @NonNull
  public final ConstraintLayout bodyRoot;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvReadLog;

  @NonNull
  public final TextView tvStatisticLog;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWriteLog;

  /**
   * Only bind calls this, after every lookup has succeeded. rootView and bodyRoot arrive as two
   * arguments that refer to the same view.
   */
  private AppLogHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bodyRoot,
      @NonNull ConstraintLayout clContent, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull TextView tvFunction,
      @NonNull TextView tvReadLog, @NonNull TextView tvStatisticLog, @NonNull TextView tvTitle,
      @NonNull TextView tvWriteLog) {
    this.rootView = rootView;
    this.bodyRoot = bodyRoot;
    this.clContent = clContent;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.tvFunction = tvFunction;
    this.tvReadLog = tvReadLog;
    this.tvStatisticLog = tvStatisticLog;
    this.tvTitle = tvTitle;
    this.tvWriteLog = tvWriteLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root is built without a container's layout
   * params.
   */
  @NonNull
  public static AppLogHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static AppLogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, comes back and can be
    // bound; attaching is done separately below.
    View root = inflater.inflate(R.layout.app_log_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root holding all ten ids. A root of another type fails with
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static AppLogHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs first and is not guarded by a null check, because this view is the root
      // itself rather than a lookup result.
      ConstraintLayout bodyRoot = (ConstraintLayout) rootView;

      // Lookups proceed in order, and id is overwritten each time. If cl_content is present but
      // divider_bottom is missing, the break leaves id equal to R.id.divider_bottom.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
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

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_read_log;
      TextView tvReadLog = ViewBindings.findChildViewById(rootView, id);
      if (tvReadLog == null) {
        break missingId;
      }

      id = R.id.tv_statistic_log;
      TextView tvStatisticLog = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticLog == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_write_log;
      TextView tvWriteLog = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteLog == null) {
        break missingId;
      }

      return new AppLogHomeBinding((ConstraintLayout) rootView, bodyRoot, clContent, dividerBottom,
          dividerTop, ivBack, ivFilter, tvFunction, tvReadLog, tvStatisticLog, tvTitle,
          tvWriteLog);
    }
    // Only the first missing id is reported. getResourceName gives its package:id/entry name, so
    // the message identifies the view, for example one ending in id/iv_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
