/*
 * Keeps direct references to the views of the module_chat layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree from that layout and pass its root to
 * bind. bind finds each required child by id, in a fixed order, and passes them to the private
 * constructor. If any of the thirty-two lookups finds nothing, bind throws a NullPointerException
 * that names the first missing id, so a returned instance has every field set.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

/**
 * All view fields are final and assigned once in the constructor, which is reachable only through
 * bind.
 */
public final class ModuleChatBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that class. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clGroupNotice;

  @NonNull
  public final ConstraintLayout clGroupNoticeBg;

  /**
   * The three divider fields are typed as plain View, so any view class under these ids passes the
   * lookup, and only a missing id fails it.
   */
  @NonNull
  public final View dividerInput;

  @NonNull
  public final View dividerMore;

  @NonNull
  public final View dividerTop;

  /**
   * Declared as EditText, so a view under id et of an unrelated class fails in bind with a
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final EditText et;

  @NonNull
  public final GridView gvEmoji;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteGroupNotice;

  @NonNull
  public final ImageView ivEmojiOrText;

  @NonNull
  public final ImageView ivGroupNotice;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivVoiceOrText;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llShoot;

  /**
   * A ViewStub is removed from its parent when it is inflated. After that, this field still points
   * to the detached stub, not to the view that replaced it.
   */
  @NonNull
  public final ViewStub recordHintView;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlInputRight;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvGroupNoticeAvatar;

  @NonNull
  public final TextView tvGroupNoticeContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceAction;

  /**
   * Thirty-two views, many of the same type, are passed by position. The argument list at the call
   * in bind must follow this parameter order exactly, because a swap between two same-typed views
   * compiles and binds them to the wrong fields.
   */
  private ModuleChatBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clGroupNotice, @NonNull ConstraintLayout clGroupNoticeBg,
      @NonNull View dividerInput, @NonNull View dividerMore, @NonNull View dividerTop,
      @NonNull EditText et, @NonNull GridView gvEmoji, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivDeleteGroupNotice,
      @NonNull ImageView ivEmojiOrText, @NonNull ImageView ivGroupNotice,
      @NonNull ImageView ivMore, @NonNull ImageView ivPhone, @NonNull ImageView ivVoiceOrText,
      @NonNull LinearLayout llAlbum, @NonNull LinearLayout llFile, @NonNull LinearLayout llShoot,
      @NonNull ViewStub recordHintView, @NonNull RelativeLayout rlCenter,
      @NonNull RelativeLayout rlInput, @NonNull RelativeLayout rlInputRight,
      @NonNull RelativeLayout rlMore, @NonNull RecyclerView rvMessage,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvGroupNoticeAvatar,
      @NonNull TextView tvGroupNoticeContent, @NonNull TextView tvNumber, @NonNull TextView tvSend,
      @NonNull TextView tvTitle, @NonNull TextView tvVoiceAction) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clGroupNotice = clGroupNotice;
    this.clGroupNoticeBg = clGroupNoticeBg;
    this.dividerInput = dividerInput;
    this.dividerMore = dividerMore;
    this.dividerTop = dividerTop;
    this.et = et;
    this.gvEmoji = gvEmoji;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivDeleteGroupNotice = ivDeleteGroupNotice;
    this.ivEmojiOrText = ivEmojiOrText;
    this.ivGroupNotice = ivGroupNotice;
    this.ivMore = ivMore;
    this.ivPhone = ivPhone;
    this.ivVoiceOrText = ivVoiceOrText;
    this.llAlbum = llAlbum;
    this.llFile = llFile;
    this.llShoot = llShoot;
    this.recordHintView = recordHintView;
    this.rlCenter = rlCenter;
    this.rlInput = rlInput;
    this.rlInputRight = rlInputRight;
    this.rlMore = rlMore;
    this.rvMessage = rvMessage;
    this.srl = srl;
    this.tvGroupNoticeAvatar = tvGroupNoticeAvatar;
    this.tvGroupNoticeContent = tvGroupNoticeContent;
    this.tvNumber = tvNumber;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvVoiceAction = tvVoiceAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the view to place on screen.
    return rootView;
  }

  @NonNull
  public static ModuleChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the layout's root element are not turned into
    // layout parameters until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters suited to that parent. Attaching stays
    // false, so the call returns the layout's own root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.module_chat, parent, false);
    // Attaching is done by hand here. attachToParent true with a null parent ends in addView being
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to that view's id, and a missing view breaks out of this
    // block. After the block, id holds the first id that was not found. Later lookups are never
    // tried, so with several views missing only the earliest in this order is reported.
    missingId: {
      id = R.id.cl_bottom;
      // The lookup's generic result is cast by the assignment. A view that exists under this id
      // but is not a ConstraintLayout throws ClassCastException instead of reaching the break.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_group_notice;
      // Example: cl_bottom is found and cl_group_notice is not. id equals R.id.cl_group_notice at
      // the break, the remaining thirty lookups are skipped, and the exception names
      // cl_group_notice.
      ConstraintLayout clGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (clGroupNotice == null) {
        break missingId;
      }

      id = R.id.cl_group_notice_bg;
      ConstraintLayout clGroupNoticeBg = ViewBindings.findChildViewById(rootView, id);
      if (clGroupNoticeBg == null) {
        break missingId;
      }

      id = R.id.divider_input;
      View dividerInput = ViewBindings.findChildViewById(rootView, id);
      if (dividerInput == null) {
        break missingId;
      }

      id = R.id.divider_more;
      View dividerMore = ViewBindings.findChildViewById(rootView, id);
      if (dividerMore == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.gv_emoji;
      GridView gvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (gvEmoji == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete_group_notice;
      ImageView ivDeleteGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteGroupNotice == null) {
        break missingId;
      }

      id = R.id.iv_emoji_or_text;
      ImageView ivEmojiOrText = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiOrText == null) {
        break missingId;
      }

      id = R.id.iv_group_notice;
      ImageView ivGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupNotice == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_voice_or_text;
      ImageView ivVoiceOrText = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceOrText == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.ll_shoot;
      LinearLayout llShoot = ViewBindings.findChildViewById(rootView, id);
      if (llShoot == null) {
        break missingId;
      }

      id = R.id.recordHintView;
      // The stub is found only while it is still in the tree. Binding a tree in which it has
      // already been inflated breaks out here, unless some other view now carries this id.
      ViewStub recordHintView = ViewBindings.findChildViewById(rootView, id);
      if (recordHintView == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rl_input_right;
      RelativeLayout rlInputRight = ViewBindings.findChildViewById(rootView, id);
      if (rlInputRight == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_group_notice_avatar;
      TextView tvGroupNoticeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNoticeAvatar == null) {
        break missingId;
      }

      id = R.id.tv_group_notice_content;
      TextView tvGroupNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_action;
      TextView tvVoiceAction = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceAction == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the given root to be a
      // ConstraintLayout, and any other class throws ClassCastException here.
      return new ModuleChatBinding((ConstraintLayout) rootView, clBottom, clGroupNotice,
          clGroupNoticeBg, dividerInput, dividerMore, dividerTop, et, gvEmoji, ivAdd, ivBack,
          ivDeleteGroupNotice, ivEmojiOrText, ivGroupNotice, ivMore, ivPhone, ivVoiceOrText,
          llAlbum, llFile, llShoot, recordHintView, rlCenter, rlInput, rlInputRight, rlMore,
          rvMessage, srl, tvGroupNoticeAvatar, tvGroupNoticeContent, tvNumber, tvSend, tvTitle,
          tvVoiceAction);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // for example one ending in id/tv_send, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a fully bound instance or this unchecked exception, never a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
