/*
 * Wraps one inflated chat-message row in an object whose public final fields point straight at its
 * child views, so callers reach each view without repeating id lookups. A caller gets an instance
 * in one of two ways: from either inflate overload, which inflates
 * R.layout.recycler_item_chat_right_message and hands the root to bind, or by calling bind
 * directly on a view already inflated from that layout. bind resolves all 23 child ids in a fixed
 * order, stops and throws at the first one it cannot find, and otherwise passes every resolved
 * view to the private constructor. The object holds nothing but these view references, and getRoot
 * returns the layout's top view.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.custom_view.CircleImageView;

public final class RecyclerItemChatRightMessageBinding implements ViewBinding {
  /**
   * The top view of the inflated row, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null on any instance, because bind constructs one only after
   * each lookup has found its view, so code reading them needs no null check.
   */
  @NonNull
  public final ConstraintLayout clFile;

  @NonNull
  public final ConstraintLayout clGroupNotice;

  @NonNull
  public final ConstraintLayout clImageOrVideo;

  @NonNull
  public final ConstraintLayout clTextOrVoice;

  @NonNull
  public final FrameLayout flVideo;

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

  /**
   * The three progress bars are separate views with ids progressBar1, progressBar2 and
   * progressBar3, and bind checks them in that numeric order.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSoundDuration;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so that instances come only from bind, which has already checked every argument. The
   * parameter order must match the argument order in bind's return statement. Many neighbouring
   * parameters share a type, so a swapped pair would still compile and would silently bind the
   * wrong views.
   */
  private RecyclerItemChatRightMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFile, @NonNull ConstraintLayout clGroupNotice,
      @NonNull ConstraintLayout clImageOrVideo, @NonNull ConstraintLayout clTextOrVoice,
      @NonNull FrameLayout flVideo, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivFileIcon, @NonNull ImageView ivGroupNotice,
      @NonNull CircleImageView ivImage, @NonNull ImageView ivSound,
      @NonNull CircleImageView ivVideoFirstFrame, @NonNull LinearLayout llSound,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull TextView tvAvatar, @NonNull TextView tvDuration,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvOther,
      @NonNull TextView tvSoundDuration, @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clFile = clFile;
    this.clGroupNotice = clGroupNotice;
    this.clImageOrVideo = clImageOrVideo;
    this.clTextOrVoice = clTextOrVoice;
    this.flVideo = flVideo;
    this.ivAvatar = ivAvatar;
    this.ivFileIcon = ivFileIcon;
    this.ivGroupNotice = ivGroupNotice;
    this.ivImage = ivImage;
    this.ivSound = ivSound;
    this.ivVideoFirstFrame = ivVideoFirstFrame;
    this.llSound = llSound;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.tvAvatar = tvAvatar;
    this.tvDuration = tvDuration;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvOther = tvOther;
    this.tvSoundDuration = tvSoundDuration;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same view that was passed to bind, cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches to nothing, so the root gets no layout parameters from a
   * parent and the caller decides where to add it.
   */
  @NonNull
  public static RecyclerItemChatRightMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false so that the inflater returns the layout's own root rather than
   * the parent. A non-null parent still supplies layout parameters during inflation. When
   * attachment is requested it is done afterwards with addView, so passing true with a null parent
   * fails at that call.
   */
  @NonNull
  public static RecyclerItemChatRightMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_chat_right_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so getRoot on the result is that root even
    // when it was attached.
    return bind(root);
  }

  /**
   * Builds a binding from a view already inflated from this layout. The cast of rootView to
   * ConstraintLayout happens only after every lookup succeeds, so a root of another type that
   * contains all ids fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static RecyclerItemChatRightMessageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found
    // and skips every later lookup. For example, if iv_sound is absent, the first nine lookups
    // succeed, the tenth breaks out, and the message names iv_sound.
    missingId: {
      id = R.id.cl_file;
      // findChildViewById returns null when no view with this id lies under rootView. Its result
      // is assigned to the declared local type, so a view of another class under this id fails
      // with ClassCastException instead of breaking.
      ConstraintLayout clFile = ViewBindings.findChildViewById(rootView, id);
      if (clFile == null) {
        break missingId;
      }

      id = R.id.cl_group_notice;
      ConstraintLayout clGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (clGroupNotice == null) {
        break missingId;
      }

      id = R.id.cl_image_or_video;
      ConstraintLayout clImageOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (clImageOrVideo == null) {
        break missingId;
      }

      id = R.id.cl_text_or_voice;
      ConstraintLayout clTextOrVoice = ViewBindings.findChildViewById(rootView, id);
      if (clTextOrVoice == null) {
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

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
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

      // Reached only when all 23 lookups returned non-null views.
      return new RecyclerItemChatRightMessageBinding((ConstraintLayout) rootView, clFile,
          clGroupNotice, clImageOrVideo, clTextOrVoice, flVideo, ivAvatar, ivFileIcon, ivGroupNotice,
          ivImage, ivSound, ivVideoFirstFrame, llSound, progressBar1, progressBar2, progressBar3,
          tvAvatar, tvDuration, tvFileName, tvFileSize, tvOther, tvSoundDuration, tvText, tvTime);
    }
    // Reached only through a break, after which id holds the failing lookup. getResourceName turns
    // that numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so callers of bind or inflate get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
