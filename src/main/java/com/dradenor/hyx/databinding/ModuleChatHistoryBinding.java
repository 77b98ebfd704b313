/*
 * Binds the chat history layout, whose root is a DrawerLayout, to one final typed field per
 * required child view. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child below the root in a fixed order and stops at the first missing one with an
 * exception that names it; otherwise it builds the binding through the private constructor.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.CustomEditText;

public final class ModuleChatHistoryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout clDataEmpty;

  @NonNull
  public final ViewStub defaultImg;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CustomEditText et;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDataEmpty;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvDataEmpty;

  private ModuleChatHistoryBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout clDataEmpty, @NonNull ViewStub defaultImg,
      @NonNull DrawerLayout drawerLayout, @NonNull CustomEditText et, @NonNull ImageView ivBack,
      @NonNull ImageView ivDataEmpty, @NonNull ImageView ivFilter, @NonNull RecyclerView rv,
      @NonNull View topDivider, @NonNull TextView tvDataEmpty) {
    this.rootView = rootView;
    this.clDataEmpty = clDataEmpty;
    this.defaultImg = defaultImg;
    this.drawerLayout = drawerLayout;
    this.et = et;
    this.ivBack = ivBack;
    this.ivDataEmpty = ivDataEmpty;
    this.ivFilter = ivFilter;
    this.rv = rv;
    this.topDivider = topDivider;
    this.tvDataEmpty = tvDataEmpty;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, which bind casts to
    // DrawerLayout; the parent only supplies layout params until the root is added below.
    View root = inflater.inflate(R.layout.module_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleChatHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing child. Lookups run in
    // alphabetical order of id, so with both et and rv absent the message names et.
    missingId: {
      id = R.id.cl_data_empty;
      ConstraintLayout clDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clDataEmpty == null) {
        break missingId;
      }

      id = R.id.default_img;
      ViewStub defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      // Not a lookup: the root itself is the drawer, and this cast throws ClassCastException if
      // the root is some other view type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et;
      CustomEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_data_empty;
      ImageView ivDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivDataEmpty == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      TextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      return new ModuleChatHistoryBinding((DrawerLayout) rootView, clDataEmpty, defaultImg,
          drawerLayout, et, ivBack, ivDataEmpty, ivFilter, rv, topDivider, tvDataEmpty);
    }
    // getResourceName turns the numeric id into a readable name for the message, for example one
    // ending in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
