/*
 * Binds the announcement publish page, whose root is a NestedScrollView. That root is exposed both
 * through getRoot and as the svPublish field. inflate always hands its result to bind. bind looks
 * up the text fields, the receiver grid and the receiver label in a fixed order and throws a
 * NullPointerException naming the first one missing, so built instances have no null fields.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

/**
 * 公告首页发布页面
 */
public final class AppAnnouncementHomePublishPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etAnnouncementContent;

  @NonNull
  public final EditText etAnnouncementTitle;

  @NonNull
  public final EditText etAuthor;

  @NonNull
  public final GridView gvReceiver;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final NestedScrollView svPublish;

  @NonNull
  public final TextView tvReceiver;

  /**
   * Called only from bind, after each child lookup has succeeded.
   */
  private AppAnnouncementHomePublishPageBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etAnnouncementContent, @NonNull EditText etAnnouncementTitle,
      @NonNull EditText etAuthor, @NonNull GridView gvReceiver,
      @NonNull NestedScrollView svPublish, @NonNull TextView tvReceiver) {
    this.rootView = rootView;
    this.etAnnouncementContent = etAnnouncementContent;
    this.etAnnouncementTitle = etAnnouncementTitle;
    this.etAuthor = etAuthor;
    this.gvReceiver = gvReceiver;
    this.svPublish = svPublish;
    this.tvReceiver = tvReceiver;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAnnouncementHomePublishPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no layout_ attributes and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAnnouncementHomePublishPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout parameters;
    // parent must then be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.app_announcement_home_publish_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened, so a missing child throws with the root still inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static AppAnnouncementHomePublishPageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.et_announcement_content;
      // findChildViewById looks only below rootView, so none of these ids can match the root
      // itself.
      EditText etAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
      if (etAnnouncementContent == null) {
        break missingId;
      }

      id = R.id.et_announcement_title;
      EditText etAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (etAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.et_author;
      EditText etAuthor = ViewBindings.findChildViewById(rootView, id);
      if (etAuthor == null) {
        break missingId;
      }

      id = R.id.gv_receiver;
      GridView gvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (gvReceiver == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because a lookup cannot match the root. The cast
      // sits between lookups, so a wrong root type surfaces as ClassCastException only after the
      // first four views are found.
      NestedScrollView svPublish = (NestedScrollView) rootView;

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      // svPublish and the root argument are the same NestedScrollView.
      return new AppAnnouncementHomePublishPageBinding((NestedScrollView) rootView,
          etAnnouncementContent, etAnnouncementTitle, etAuthor, gvReceiver, svPublish, tvReceiver);
    }
    // id holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
