/*
 * Gives typed, non-null access to the root and seven child views of the module_message_setting
 * layout: three plain Views, an ImageView and three TextViews. Callers get an instance only from
 * inflate or bind. bind checks all seven ids in a fixed order and returns only when each one
 * resolves; the first missing id ends the search with an exception.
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

public final class ModuleMessageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerTop2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvMessageMute;

  @NonNull
  public final TextView tvMessageTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSpace;

  private ModuleMessageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTop, @NonNull View dividerTop2, @NonNull ImageView ivBack,
      @NonNull TextView tvMessageMute, @NonNull TextView tvMessageTop,
      @NonNull TextView tvTitle, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.dividerTop2 = dividerTop2;
    this.ivBack = ivBack;
    this.tvMessageMute = tvMessageMute;
    this.tvMessageTop = tvMessageTop;
    this.tvTitle = tvTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs;
    // passing true would return the parent instead. A non-null parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.module_message_setting, parent, false);
    if (attachToParent) {
      // Attaching is optional but needs a parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so a break leaves id naming the failed view. With
      // divider_top present but divider_top_2 absent, the message names divider_top_2.
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_top_2;
      View dividerTop2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_message_mute;
      TextView tvMessageMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageMute == null) {
        break missingId;
      }

      id = R.id.tv_message_top;
      TextView tvMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires a ConstraintLayout.
      return new ModuleMessageSettingBinding((ConstraintLayout) rootView, dividerTop, dividerTop2,
          ivBack, tvMessageMute, tvMessageTop, tvTitle, viewSpace);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
