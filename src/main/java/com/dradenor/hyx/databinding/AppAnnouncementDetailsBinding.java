/*
 * Gives the announcement detail layout typed handles on its required children under a
 * ConstraintLayout root. These include a WebView, a GridView, a RecyclerView and two divider views
 * held only as View. inflate always finishes in bind. bind finds each child in a fixed order and
 * either builds the instance with all of them or throws a NullPointerException naming the first
 * one absent.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

/**
 * 详情页面
 */
public final class AppAnnouncementDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final GridView gvImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAccessory;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wv;

  /**
   * Private, so every instance comes from bind with all nine children already checked against
   * null.
   */
  private AppAnnouncementDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider2, @NonNull View dividerTop, @NonNull GridView gvImage,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvAccessory, @NonNull TextView tvInfo,
      @NonNull TextView tvRead, @NonNull TextView tvTitle, @NonNull WebView wv) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.dividerTop = dividerTop;
    this.gvImage = gvImage;
    this.ivBack = ivBack;
    this.rvAccessory = rvAccessory;
    this.tvInfo = tvInfo;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
    this.wv = wv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrowed to ConstraintLayout so callers can apply constraint changes to the root without
    // casting.
    return rootView;
  }

  @NonNull
  public static AppAnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root loses its layout_ attributes and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled manually below instead of by the inflater; a true value with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.app_announcement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a layout missing a child is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static AppAnnouncementDetailsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // id is set before each lookup, so a break leaves it naming exactly the view that came back
    // null.
    missingId: {
      id = R.id.divider_2;
      // The dividers are typed as plain View, so any view class with this id satisfies the lookup.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.gv_image;
      // findChildViewById is generic and the cast happens at this assignment: a view with id
      // gv_image that is not a GridView throws ClassCastException here, not the missing-view
      // message.
      GridView gvImage = ViewBindings.findChildViewById(rootView, id);
      if (gvImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_accessory;
      RecyclerView rvAccessory = ViewBindings.findChildViewById(rootView, id);
      if (rvAccessory == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all lookups succeed, so a wrong root type is
      // reported after the children are found.
      return new AppAnnouncementDetailsBinding((ConstraintLayout) rootView, divider2, dividerTop,
          gvImage, ivBack, rvAccessory, tvInfo, tvRead, tvTitle, wv);
    }
    // The message carries the resource name of the first failed lookup, resolved through the
    // root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
