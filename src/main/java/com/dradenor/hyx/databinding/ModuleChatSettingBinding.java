/*
 * Binds the chat settings layout, rooted in a ConstraintLayout, to one final typed field per
 * required child view, so callers reach views without doing their own lookups. Both inflate
 * overloads end in bind, which resolves every child below the root and stops at the first one
 * absent. Otherwise it hands them all to the private constructor. Nothing is looked up lazily:
 * after bind returns, each field holds a view from that single hierarchy and none can be null.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ModuleChatSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroupMembers;

  @NonNull
  public final ConstraintLayout clGroupNotification;

  /**
   * A GridView is an AdapterView, so its cells come from an adapter that the caller sets, not from
   * the lookups made here.
   */
  @NonNull
  public final GridView gvGroupMembers;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlFriendInfo;

  @NonNull
  public final RelativeLayout rlGroupName;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvClearMessageHistory;

  @NonNull
  public final TextView tvCreateGroup;

  @NonNull
  public final TextView tvDeleteGroup;

  @NonNull
  public final TextView tvFriendInfo;

  @NonNull
  public final TextView tvGroupManager;

  @NonNull
  public final TextView tvGroupMembers;

  @NonNull
  public final TextView tvGroupMembersNumber;

  @NonNull
  public final TextView tvGroupNameKey;

  @NonNull
  public final TextView tvGroupNotificationContent;

  @NonNull
  public final TextView tvGroupNotificationKey;

  @NonNull
  public final TextView tvGroupNotificationTitle;

  @NonNull
  public final TextView tvMessageMute;

  @NonNull
  public final TextView tvMessageTop;

  @NonNull
  public final TextView tvQuitGroup;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewMessageHistory;

  @NonNull
  public final View viewSpace;

  /**
   * Only assigns and runs no checks, because bind calls it only after every lookup has returned a
   * non-null view. Being private, it cannot be reached by any other path.
   */
  private ModuleChatSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupMembers, @NonNull ConstraintLayout clGroupNotification,
      @NonNull GridView gvGroupMembers, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlFriendInfo, @NonNull RelativeLayout rlGroupName,
      @NonNull TextView tvAvatar, @NonNull TextView tvBlacklist,
      @NonNull TextView tvClearMessageHistory, @NonNull TextView tvCreateGroup,
      @NonNull TextView tvDeleteGroup, @NonNull TextView tvFriendInfo,
      @NonNull TextView tvGroupManager, @NonNull TextView tvGroupMembers,
      @NonNull TextView tvGroupMembersNumber, @NonNull TextView tvGroupNameKey,
      @NonNull TextView tvGroupNotificationContent, @NonNull TextView tvGroupNotificationKey,
      @NonNull TextView tvGroupNotificationTitle, @NonNull TextView tvMessageMute,
      @NonNull TextView tvMessageTop, @NonNull TextView tvQuitGroup, @NonNull TextView tvTitle,
      @NonNull TextView tvViewMessageHistory, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.clGroupMembers = clGroupMembers;
    this.clGroupNotification = clGroupNotification;
    this.gvGroupMembers = gvGroupMembers;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.rlFriendInfo = rlFriendInfo;
    this.rlGroupName = rlGroupName;
    this.tvAvatar = tvAvatar;
    this.tvBlacklist = tvBlacklist;
    this.tvClearMessageHistory = tvClearMessageHistory;
    this.tvCreateGroup = tvCreateGroup;
    this.tvDeleteGroup = tvDeleteGroup;
    this.tvFriendInfo = tvFriendInfo;
    this.tvGroupManager = tvGroupManager;
    this.tvGroupMembers = tvGroupMembers;
    this.tvGroupMembersNumber = tvGroupMembersNumber;
    this.tvGroupNameKey = tvGroupNameKey;
    this.tvGroupNotificationContent = tvGroupNotificationContent;
    this.tvGroupNotificationKey = tvGroupNotificationKey;
    this.tvGroupNotificationTitle = tvGroupNotificationTitle;
    this.tvMessageMute = tvMessageMute;
    this.tvMessageTop = tvMessageTop;
    this.tvQuitGroup = tvQuitGroup;
    this.tvTitle = tvTitle;
    this.tvViewMessageHistory = tvViewMessageHistory;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container: the root gets no parent layout params and is not
    // attached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater compute layout params from the
    // container while still returning the layout root, which bind must cast to ConstraintLayout.
    // Attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.module_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleChatSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each search so that, when a
    // break leaves the block, it names exactly the child that was missing.
    int id;
    missingId: {
      // Children are checked in alphabetical order of their ids, from cl_group_members to
      // view_space, and the first absent one ends the search. With both tv_title and iv_back
      // missing, iv_back is reported because it comes earlier.
      id = R.id.cl_group_members;
      // The view type is taken from the assignment target. A view that exists with this id but is
      // not a ConstraintLayout therefore fails here with ClassCastException and never reaches the
      // missing-id message.
      ConstraintLayout clGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (clGroupMembers == null) {
        break missingId;
      }

      id = R.id.cl_group_notification;
      ConstraintLayout clGroupNotification = ViewBindings.findChildViewById(rootView, id);
      if (clGroupNotification == null) {
        break missingId;
      }

      id = R.id.gv_group_members;
      GridView gvGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (gvGroupMembers == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_friend_info;
      RelativeLayout rlFriendInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendInfo == null) {
        break missingId;
      }

      id = R.id.rl_group_name;
      RelativeLayout rlGroupName = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupName == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_blacklist;
      TextView tvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_clear_message_history;
      TextView tvClearMessageHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearMessageHistory == null) {
        break missingId;
      }

      id = R.id.tv_create_group;
      TextView tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      id = R.id.tv_delete_group;
      TextView tvDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteGroup == null) {
        break missingId;
      }

      id = R.id.tv_friend_info;
      TextView tvFriendInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendInfo == null) {
        break missingId;
      }

      id = R.id.tv_group_manager;
      TextView tvGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupManager == null) {
        break missingId;
      }

      id = R.id.tv_group_members;
      TextView tvGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMembers == null) {
        break missingId;
      }

      // This id is distinct from tv_group_members, checked just before it; both must be present.
      id = R.id.tv_group_members_number;
      TextView tvGroupMembersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMembersNumber == null) {
        break missingId;
      }

      id = R.id.tv_group_name_key;
      TextView tvGroupNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNameKey == null) {
        break missingId;
      }

      id = R.id.tv_group_notification_content;
      TextView tvGroupNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNotificationContent == null) {
        break missingId;
      }

      id = R.id.tv_group_notification_key;
      TextView tvGroupNotificationKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNotificationKey == null) {
        break missingId;
      }

      id = R.id.tv_group_notification_title;
      TextView tvGroupNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNotificationTitle == null) {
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

      id = R.id.tv_quit_group;
      TextView tvQuitGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_message_history;
      TextView tvViewMessageHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMessageHistory == null) {
        break missingId;
      }

      id = R.id.view_space;
      // Typed as plain View, so any kind of view carrying view_space passes; only its presence is
      // required.
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root cast comes last, after all 26 children are found. A root of the wrong type with
      // every child present therefore throws ClassCastException here rather than a missing-id
      // error.
      return new ModuleChatSettingBinding((ConstraintLayout) rootView, clGroupMembers,
          clGroupNotification, gvGroupMembers, ivArrow, ivBack, rlFriendInfo, rlGroupName, tvAvatar,
          tvBlacklist, tvClearMessageHistory, tvCreateGroup, tvDeleteGroup, tvFriendInfo,
          tvGroupManager, tvGroupMembers, tvGroupMembersNumber, tvGroupNameKey,
          tvGroupNotificationContent, tvGroupNotificationKey, tvGroupNotificationTitle,
          tvMessageMute, tvMessageTop, tvQuitGroup, tvTitle, tvViewMessageHistory, viewSpace);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable
    // package:id/entry name, so a missing view_space yields a message ending in id/view_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
