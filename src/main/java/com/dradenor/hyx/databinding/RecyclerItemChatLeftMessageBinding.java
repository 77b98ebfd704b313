/*
 * Binds the recycler_item_chat_left_message layout, a ConstraintLayout root holding nested
 * layouts, image views and text views. inflate builds the tree and passes its root to bind, which
 * looks up nineteen required child views by id in the order the fields are declared and returns
 * them wrapped, or throws naming the first id it could not find. All nineteen must exist in the
 * layout, so removing any one of them from it makes every bind fail.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.custom_view.CircleImageView;

/**
 * Implements ViewBinding, so code written against that interface can reach the layout root through
 * getRoot without knowing this class.
 */
public final class RecyclerItemChatLeftMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clFile and clGroupNotice are nested ConstraintLayouts found by id under the root; they are
   * distinct from rootView, which only getRoot exposes.
   */
  @NonNull
  public final ConstraintLayout clFile;

  @NonNull
  public final ConstraintLayout clGroupNotice;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * Typed as CircleImageView, so the view with id iv_avatar must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException. The same holds for ivImage and
   * ivVideoFirstFrame.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivGroupNotice;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final CircleImageView ivVideoFirstFrame;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSoundDuration;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null views it
   * has found.
   */
  private RecyclerItemChatLeftMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFile, @NonNull ConstraintLayout clGroupNotice,
      @NonNull FrameLayout flVideo, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivFileIcon, @NonNull ImageView ivGroupNotice,
      @NonNull CircleImageView ivImage, @NonNull ImageView ivSound,
      @NonNull CircleImageView ivVideoFirstFrame, @NonNull LinearLayout llSound,
      @NonNull TextView tvAvatar, @NonNull TextView tvDuration, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvName, @NonNull TextView tvOther,
      @NonNull TextView tvSoundDuration, @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clFile = clFile;
    this.clGroupNotice = clGroupNotice;
    this.flVideo = flVideo;
    this.ivAvatar = ivAvatar;
    this.ivFileIcon = ivFileIcon;
    this.ivGroupNotice = ivGroupNotice;
    this.ivImage = ivImage;
    this.ivSound = ivSound;
    this.ivVideoFirstFrame = ivVideoFirstFrame;
    this.llSound = llSound;
    this.tvAvatar = tvAvatar;
    this.tvDuration = tvDuration;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvName = tvName;
    this.tvOther = tvOther;
    this.tvSoundDuration = tvSoundDuration;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower ConstraintLayout return type, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemChatLeftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemChatLeftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; the root joins it below, once,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_chat_left_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemChatLeftMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nineteen lookups stores its id before searching, so a break leaves id naming the
    // failed view; with iv_sound and tv_time both missing, the message names iv_sound because it
    // comes first.
    missingId: {
      id = R.id.cl_file;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view has the id.
      ConstraintLayout clFile = ViewBindings.findChildViewById(rootView, id);
      if (clFile == null) {
        break missingId;
      }

      id = R.id.cl_group_notice;
      ConstraintLayout clGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (clGroupNotice == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_group_notice;
      ImageView ivGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupNotice == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.iv_video_first_frame;
      CircleImageView ivVideoFirstFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFirstFrame == null) {
        break missingId;
      }

      id = R.id.ll_sound;
      LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_sound_duration;
      TextView tvSoundDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundDuration == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order; since
      // several are TextViews, swapping two of them would still compile but bind the wrong views.
      return new RecyclerItemChatLeftMessageBinding((ConstraintLayout) rootView, clFile,
          clGroupNotice, flVideo, ivAvatar, ivFileIcon, ivGroupNotice, ivImage, ivSound,
          ivVideoFirstFrame, llSound, tvAvatar, tvDuration, tvFileName, tvFileSize, tvName, tvOther,
          tvSoundDuration, tvText, tvTime);
    }
    // getResourceName maps the numeric id back to its entry name, so a missing tv_file_size gives
    // a message ending in "id/tv_file_size", thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
