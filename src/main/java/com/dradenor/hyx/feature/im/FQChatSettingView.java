/*
 * Drives the settings screen for one conversation: a one-to-one chat or a group chat, chosen by
 * the first page argument. init reads the arguments, hides the rows that don't fit the mode, and
 * sets the pin and mute switches from the shared current conversation. It then starts loading:
 * paged member and notice requests to the company IM backend for a group, or the IM SDK blacklist
 * for a single chat. Clicks start dialogs, SDK calls, backend requests or child pages, whose
 * answers return through HandlerNet and onActivityResult. Both of those update the local member
 * list and publish it with updateGroupGridList. Much state is shared through FQUtils static
 * fields, and clean resets it when the screen goes away.
 */
package com.dradenor.hyx.feature.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.App;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.GroupMemberAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.bean.GroupBeanResponse;
import com.dradenor.hyx.bean.GroupMemberBeanResponse;
import com.dradenor.hyx.bean.GroupNoticeBeanResponse;
import com.dradenor.hyx.feature.address_book.ContactsInformationView;
import com.dradenor.hyx.feature.calendar.SelectParticipantHomeView;
import com.dradenor.hyx.feature.my.MyPresenter;
import com.dradenor.hyx.network.HandlerNet_imOwn;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides BaseView's init, click, network-result, network-error, activity-result and clean
 * hooks. Each calls the base version first, except HandlerNetErr, which calls it last and returns
 * its value.
 */
public class FQChatSettingView extends BaseView {

    private ImageView iv_back;
    private TextView tv_title;
    private RelativeLayout rl_friend_info;
    private TextView tv_avatar;
    private TextView tv_friend_info;
    private ConstraintLayout cl_group_members;
    /**
     * Shows the member count followed by 人; only updateGroupGridList writes it.
     */
    public TextView tv_group_members_number;
    public GridView gv_group_member;
    private TextView tv_create_group;
    public RelativeLayout rl_group_name;
    public ConstraintLayout cl_group_notification;
    private TextView tv_group_manager;
    public TextView tv_message_top;
    public TextView tv_message_mute;
    /**
     * The tag holds the blacklist state. 0 means unknown, before the SDK query answers. 1 means
     * the peer is not blacklisted and 2 means it is. Clicks act only on 1 or 2.
     */
    public TextView tv_blacklist;
    private TextView tv_view_message_history;
    private TextView tv_clear_message_history;
    private TextView tv_quit_group;
    private TextView tv_delete_group;
    /**
     * Set from argument 0. Only "singlechat" and "groupchat" select a mode; any other value skips
     * both mode branches and both kinds of network load.
     */
    private String type;
    /**
     * Set from argument 1. In a single chat it is compared with contacts' IM accounts; in a group
     * chat it is compared with group ids and passed to every group request.
     */
    private String peer;
    /**
     * Set from argument 2 and compared with contacts' userId when the friend info row is tapped.
     */
    private String userId;
    public GroupMemberAdapter groupMemberAdapter;
    /**
     * Local member list, created only in group mode. It is filled page by page, appended after a
     * successful add and trimmed after a delete, and it is the source that updateGroupGridList
     * copies into FQUtils.groupMemberList.
     */
    public List<GroupMemberBeanResponse> groupMemberBeanResponseList;
    /**
     * Account named in the most recent delete request. The deleteGroupMember reply compares it
     * with the user's own IM account to tell leaving the group apart from removing someone else.
     */
    public String deletedMemberAccount;
    /**
     * Owner's IM account copied from the cached group bean by groupPermissionControl;
     * updateGroupGridList uses it to put the owner first.
     */
    public String groupOwnerAccount;
    /**
     * One-based page index for searchGroupMember. HandlerNet raises it each time a full page of
     * 100 comes back.
     */
    public int groupMemberPage = 1;
    /**
     * Set by groupPermissionControl and passed to the group name and group notification pages.
     */
    public boolean isGroupOwner;
    /**
     * Names the switch request in flight, "top" or "mute"; empty means none. While it is set, taps
     * on either switch are ignored. Both the reply and the error hook clear it for
     * save_session_config.
     */
    private String action_child="";

    @Override
    public void init(Context context, View rootView, Obj_page_view obj_page_view) {
        super.init(context, rootView, obj_page_view);

        // Arguments are read by position and each one is optional; a missing one leaves its field
        // null. For example, arguments {"groupchat", groupId} leave userId null.
        if (obj_page_view.getArgs().length > 0) {
            type = (String) obj_page_view.getArgs()[0];
        }
        if (obj_page_view.getArgs().length > 1) {
            peer = (String) obj_page_view.getArgs()[1];
        }
        if (obj_page_view.getArgs().length > 2) {
            userId = (String) obj_page_view.getArgs()[2];
        }

        iv_back = rootView.findViewById(R.id.iv_back);
        tv_title = rootView.findViewById(R.id.tv_title);
        rl_friend_info = rootView.findViewById(R.id.rl_friend_info);
        tv_avatar = rootView.findViewById(R.id.tv_avatar);
        tv_friend_info = rootView.findViewById(R.id.tv_friend_info);

        cl_group_members = rootView.findViewById(R.id.cl_group_members);
        tv_group_members_number = rootView.findViewById(R.id.tv_group_members_number);
        gv_group_member = rootView.findViewById(R.id.gv_group_members);
        tv_create_group = rootView.findViewById(R.id.tv_create_group);
        rl_group_name = rootView.findViewById(R.id.rl_group_name);
        cl_group_notification = rootView.findViewById(R.id.cl_group_notification);
        tv_group_manager = rootView.findViewById(R.id.tv_group_manager);

        tv_message_top = rootView.findViewById(R.id.tv_message_top);
        tv_message_mute = rootView.findViewById(R.id.tv_message_mute);
        tv_blacklist = rootView.findViewById(R.id.tv_blacklist);
        // Starting at 0 keeps the blacklist switch inert until the SDK query at the end of init
        // answers.
        tv_blacklist.setTag(0);

        tv_view_message_history = rootView.findViewById(R.id.tv_view_message_history);
        tv_clear_message_history = rootView.findViewById(R.id.tv_clear_message_history);
        tv_quit_group = rootView.findViewById(R.id.tv_quit_group);
        tv_delete_group = rootView.findViewById(R.id.tv_delete_group);

        // Single chat mode: the first contact whose IM account equals peer supplies the name and
        // the avatar text from UiUtils.getIconName2. With no match, both texts stay as the layout
        // set them. All group-only rows are then hidden.
        if (type.equals("singlechat")) {
            tv_title.setText(context.getString(R.string.c_to_c_setting));
            for (int i = 0; i < FQUtils.selectedCompanyBeanResponse.getAllContactsList().size(); i++) {
                if (peer.equals(((ContactsBeanResponse) FQUtils.selectedCompanyBeanResponse.getAllContactsList().get(i)).getImAccount())) {
                    tv_avatar.setText(UiUtils.getIconName2(((ContactsBeanResponse) FQUtils.selectedCompanyBeanResponse.getAllContactsList().get(i)).getName()));
                    tv_friend_info.setText(((ContactsBeanResponse) FQUtils.selectedCompanyBeanResponse.getAllContactsList().get(i)).getName());
                    break;
                }
            }
            cl_group_members.setVisibility(View.GONE);
            rl_group_name.setVisibility(View.GONE);
            cl_group_notification.setVisibility(View.GONE);
            tv_group_manager.setVisibility(View.GONE);
            tv_quit_group.setVisibility(View.GONE);
            tv_delete_group.setVisibility(View.GONE);
        } else if (type.equals("groupchat")) {
            tv_title.setText(context.getString(R.string.group_setting));
            rl_friend_info.setVisibility(View.GONE);
            tv_create_group.setVisibility(View.GONE);
            tv_blacklist.setVisibility(View.GONE);

            // The adapter is built with this same list object, and later code changes that object
            // in place before calling notifyDataSetChanged.
            groupMemberBeanResponseList = new ArrayList<>();
            groupMemberAdapter = new GroupMemberAdapter(context, groupMemberBeanResponseList);
            groupMemberAdapter.setCallback(new GroupMemberAdapter.Callback() {
                @Override
                public void jumpToContactsInformation(int position) {
                    // position is used as an index into the local member list. The member is
                    // matched to a contact by its sys account against the contact's userId, not by
                    // IM account. If no contact matches, nothing opens.
                    GroupMemberBeanResponse groupMemberBeanResponse = groupMemberBeanResponseList.get(position);
                    for (int i = 0; i < FQUtils.selectedCompanyBeanResponse.getAllContactsList().size(); i++) {
                        if (groupMemberBeanResponse.getMemberSysAccount().equals(((ContactsBeanResponse) FQUtils.selectedCompanyBeanResponse.getAllContactsList().get(i)).getUserId())) {
                            ContactsBeanResponse contactsBeanResponse = (ContactsBeanResponse) FQUtils.selectedCompanyBeanResponse.getAllContactsList().get(i);
                            ((BaseActivity)context).launchActivity(PublicActivity.class, new Obj_page_view(new ContactsInformationView(), R.layout.module_contacts_information,
                                    true, contactsBeanResponse.getUserId(), contactsBeanResponse.getImAccount(), contactsBeanResponse.getName(),
                                    contactsBeanResponse.getHeadImg(), contactsBeanResponse.getCompanyName(), contactsBeanResponse.getDepartmentName(),
                                    contactsBeanResponse.getPositionName(), contactsBeanResponse.getPhone()));
                            break;
                        }
                    }
                }

                @Override
                public void addGroupMember() {
                    //已在群中的联系人置为不可选
                    if (groupMemberBeanResponseList != null) {
                        // Every contact is first reset to selectable, so flags from an earlier
                        // call don't linger. Then any contact whose userId matches a member's sys
                        // account is greyed out. The picker's result returns as request 68.
                        for (int i = 0; i < FQUtils.selectedCompanyBeanResponse.getAllContactsList().size(); i++) {
                            ContactsBeanResponse contactsBeanResponse = (ContactsBeanResponse) FQUtils.selectedCompanyBeanResponse.getAllContactsList().get(i);
                            contactsBeanResponse.setDisEnabled(false);//可选
                            for (int j = 0; j < groupMemberBeanResponseList.size(); j++) {
                                if (groupMemberBeanResponseList.get(j).getMemberSysAccount().equals(contactsBeanResponse.getUserId())) {
                                    contactsBeanResponse.setDisEnabled(true);//置灰，不可选
                                    break;
                                }
                            }
                        }
                    }
                    ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 68,
                            new Obj_page_view(new SelectParticipantHomeView(), R.layout.module_select_participant_home));
                }

                @Override
                public void deleteGroupMember() {
                    // The delete page opens only when the shared member list is non-empty, which
                    // happens after updateGroupGridList has run. The chosen account returns as
                    // request 75.
                    if (FQUtils.groupMemberList != null && FQUtils.groupMemberList.size() != 0) {
                        ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 75,
                                new Obj_page_view(new DeleteGroupMemberView(), R.layout.module_delete_group_member));
                    }
                }
            });
            gv_group_member.setAdapter(groupMemberAdapter);
            // Passing null keeps the cached owner and only applies the group name, owner flag and
            // button visibility from the cached group list.
            groupPermissionControl(null);
        }

        // Both switch icons mirror the current conversation's top and no-disturbing flags. Without
        // a current conversation, they keep the layout defaults.
        if (FQUtils.currentConversation != null) {
            if (FQUtils.currentConversation.isTop()) {
                tv_message_top.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_on, 0);
            } else {
                tv_message_top.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_off, 0);
            }
            if (FQUtils.currentConversation.isNoDisturbing()) {
                tv_message_mute.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_on, 0);
            } else {
                tv_message_mute.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_off, 0);
            }
        }
        //开始网络请求
        if ("groupchat".equals(type)) {//向公司IM后端请求群数据
            // Asks for page 1 with 100 members per page. HandlerNet chains the later pages, and
            // the notice request runs alongside.
            HandlerNet_imOwn.searchGroupMember(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), getPeer(), groupMemberPage, 100);
            HandlerNet_imOwn.searchGroupNotice(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), getPeer());

        } else if ("singlechat".equals(type)) {//向腾讯IM服务器请求黑名单数据
            // The blacklist is fetched from the IM SDK rather than the company backend. A failure
            // only logs, so the tag stays 0 and the switch does nothing.
            TIMFriendshipManager.getInstance().getBlackList(new TIMValueCallBack<List<TIMFriend>>() {
                @Override
                public void onError(int i, String s) {
                    Utils.println("获取黑名单列表失败，失败原因为：" + s);
                }

                @Override
                public void onSuccess(List<TIMFriend> timFriends) {
                    Utils.println("获取黑名单列表成功");
                    // An empty peer leaves tag 0. Otherwise the tag becomes 1 (off), and becomes 2
                    // (on) only if peer equals one of the returned identifiers.
                    if (!TextUtils.isEmpty(peer) && tv_blacklist != null) {
                        tv_blacklist.setTag(1);
                        tv_blacklist.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_off, 0);
                        if (timFriends != null) {
                            for (int i = 0; i < timFriends.size(); i++) {
                                if (peer.equals(timFriends.get(i).getIdentifier())) {
                                    tv_blacklist.setTag(2);
                                    tv_blacklist.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_on, 0);
                                    break;
                                }
                            }
                        }
                    }
                }
            });
        }

    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        // Back closes the current activity through ActivityManager.
        if (viewId == R.id.iv_back) {
            ActivityManager.finishCurrentActivity();
        } else if (viewId == R.id.tv_create_group) {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new CreateGroupView(), R.layout.module_create_group, 1, peer));
        } else if (viewId == R.id.rl_friend_info) {
            // Finds the contact whose userId equals argument 2 and opens its info page. The page
            // gets peer as the IM account instead of the contact's own. The first match wins.
            for (int j = 0; j < FQUtils.selectedCompanyBeanResponse.getAllContactsList().size(); j++) {
                if (userId.equals(((ContactsBeanResponse) FQUtils.selectedCompanyBeanResponse.getAllContactsList().get(j)).getUserId())) {
                    ContactsBeanResponse contactsBeanResponse = (ContactsBeanResponse) FQUtils.selectedCompanyBeanResponse.getAllContactsList().get(j);
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new ContactsInformationView(), R.layout.module_contacts_information,
                            true, contactsBeanResponse.getUserId(), peer, contactsBeanResponse.getName(), contactsBeanResponse.getHeadImg(),
                            contactsBeanResponse.getCompanyName(), contactsBeanResponse.getDepartmentName(), contactsBeanResponse.getPositionName(),
                            contactsBeanResponse.getPhone()));
                    break;
                }
            }
        } else if (viewId == R.id.tv_message_top) {//App消息置顶
            // Sends the inverted top flag to the backend. The local flag and icon change only when
            // HandlerNet sees a successful save_session_config, so a failed save leaves the switch
            // as it was.
            if (FQUtils.currentConversation != null) {
                // Any pending switch request, top or mute, blocks this tap.
                if (!action_child.isEmpty()) return;
                action_child="top";
                HandlerNet_imOwn.save_session_config(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(),
                        FQUtils.currentConversation.getId(), FQUtils.myselfInformation.getImAccount(), "top", !FQUtils.currentConversation.isTop());
            } else {
                // With no current conversation there is no id to save against, so only a toast is
                // shown.
                Utils_alert.showToast(context, "暂无法设置，请稍后到最近消息列表入口设置");
            }
        } else if (viewId == R.id.tv_message_mute) {//APP消息免打扰
            // Same flow as the top switch, but it sends the "nodisturbing" key with the inverted
            // no-disturbing flag and marks "mute" as pending.
            if (FQUtils.currentConversation != null) {
                if (!action_child.isEmpty()) return;
                action_child="mute";
                HandlerNet_imOwn.save_session_config(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(),
                        FQUtils.currentConversation.getId(), FQUtils.myselfInformation.getImAccount(), "nodisturbing", !FQUtils.currentConversation.isNoDisturbing());
            } else {
                Utils_alert.showToast(context, "暂无法设置，请稍后到最近消息列表入口设置");
            }
        } else if (viewId == R.id.tv_blacklist) {//私聊设置 IM黑名单，群聊设置 此条不显示出来
            // Tag 1 asks for confirmation and then adds the peer to the blacklist. Tag 2 removes
            // it without asking. Tag 0 does nothing.
            if ((int) tv_blacklist.getTag() == 1) {
                Utils_alert.shownoticeview(context, "", "加入黑名单后，将接收不到该用户的任何消息，确定执行该操作吗？", "取消", "确定", new OnAlertClickListener() {
                    @Override
                    public void OnClick(String voiceText) {
                        // OnClick receives the label of the pressed button; only the last button's
                        // label, passed as the confirm text, proceeds.
                        if (voiceText.equals("确定")) {
                            List<String> friendId = new ArrayList<>();
                            friendId.add(peer);
                            TIMFriendshipManager.getInstance().addBlackList(friendId, new TIMValueCallBack<List<TIMFriendResult>>() {
                                @Override
                                public void onError(int i, String s) {
                                    Utils.println("添加进黑名单失败，失败原因为：" + s);
                                }

                                @Override
                                public void onSuccess(List<TIMFriendResult> timFriendResults) {
                                    Utils.println("添加进黑名单成功");
                                    // Success flips the tag to 2 so the next tap takes the removal
                                    // branch; a failure only logs and keeps tag 1.
                                    if (tv_blacklist != null) {
                                        tv_blacklist.setTag(2);
                                        tv_blacklist.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_on, 0);
                                    }
                                }
                            });
                        }
                    }
                });
            } else if ((int) tv_blacklist.getTag() == 2) {
                // Removal sends a one-element list holding peer. On success the tag goes back to 1
                // and the icon to off.
                List<String> friendId = new ArrayList<>();
                friendId.add(peer);
                TIMFriendshipManager.getInstance().deleteBlackList(friendId, new TIMValueCallBack<List<TIMFriendResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        Utils.println("把用户从黑名单中删除失败，失败原因为：" + s);
                    }

                    @Override
                    public void onSuccess(List<TIMFriendResult> timFriendResults) {
                        Utils.println("把用户从黑名单中删除成功");
                        if (tv_blacklist != null) {
                            tv_blacklist.setTag(1);
                            tv_blacklist.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_off, 0);
                        }
                    }
                });
            }
        } else if (viewId == R.id.tv_view_message_history) {
            // History needs a current conversation. For a group it also needs a non-empty shared
            // member list, and until then the tap does nothing.
            if (FQUtils.currentConversation != null) {
                if (getType().equals("groupchat")) {
                    if (FQUtils.groupMemberList != null && FQUtils.groupMemberList.size() != 0) {
                        ((BaseActivity) context).launchActivity(PublicActivity.class,
                                new Obj_page_view(new ChatHistoryView(), R.layout.module_chat_history, new Object[]{getType(), getPeer()}));
                    }
                } else {
                    ((BaseActivity) context).launchActivity(PublicActivity.class,
                            new Obj_page_view(new ChatHistoryView(), R.layout.module_chat_history, new Object[]{getType(), getPeer()}));
                }
            } else {
                Utils_alert.showToast(context, "暂无法查看，请稍后从最近消息列表入口进入");
            }
        } else if (viewId == R.id.tv_clear_message_history) {
            // After confirmation, the IM SDK conversation is looked up as C2C or Group from type.
            // Other types get no conversation, and nothing is deleted.
            Utils_alert.shownoticeview(context, "", "确定清空消息记录？", "取消", "确定", new OnAlertClickListener() {
                @Override
                public void OnClick(String voiceText) {
                    if (voiceText.equals("确定")) {
                        TIMConversation conversation = null;
                        if (type.equals("singlechat")) {
                            conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
                        } else if (type.equals("groupchat")) {
                            conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, peer);
                        }
                        if (conversation != null) {
                            // Only locally stored messages are deleted. The toast shows only on
                            // success; a failure just logs its code and text.
                            conversation.deleteLocalMessage(new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {
                                    Utils.println("删除消息记录失败, 错误码：" + i + "，错误描述：" + s);
                                }

                                @Override
                                public void onSuccess() {
                                    Utils.println("删除消息记录成功");
                                    Utils_alert.showToast(context, "清空成功");
                                }
                            });
                        }
                    }
                }
            });
        } else if (viewId == R.id.rl_group_name) {
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 72,
                    new Obj_page_view(new GroupNameView(), R.layout.module_group_name, peer, isGroupOwner));
        } else if (viewId == R.id.cl_group_notification) {
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 71,
                    new Obj_page_view(new GroupNotificationView(), R.layout.module_group_notification, peer, isGroupOwner,
                            ((TextView) cl_group_notification.getChildAt(2)).getText().toString()));
        } else if (viewId == R.id.tv_group_manager) {
            // The manager page opens only once the members are loaded. It returns request 73 with
            // newOwnerAccount after an ownership transfer.
            if (FQUtils.groupMemberList != null && FQUtils.groupMemberList.size() != 0) {
                ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 73,
                        new Obj_page_view(new GroupManagerView(), R.layout.module_group_manager, peer));
            }
        } else if (viewId == R.id.tv_quit_group) {
            // Leaving is sent as a delete of the user's own account, which makes the
            // deleteGroupMember reply close the screens instead of editing the list.
            Utils_alert.shownoticeview(context, "", "退出后仅通知群主，且不会再接收此群聊消息", "取消", "确定", new OnAlertClickListener() {
                @Override
                public void OnClick(String voiceText) {
                    if (voiceText.equals("确定")) {//要踢出群自己
                        deletedMemberAccount = FQUtils.myselfInformation.getImAccount();
                        HandlerNet_imOwn.deleteGroupMember(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), peer, deletedMemberAccount);
                    }
                }
            });
        } else if (viewId == R.id.tv_delete_group) {
            // After confirmation, asks the backend to destroy the group. The success path in
            // HandlerNet closes every activity except the main one.
            Utils_alert.shownoticeview(context, "", "确定解散该群？解散后该群的聊天图片、文件也将被删除", "取消", "确定", new OnAlertClickListener() {
                @Override
                public void OnClick(String voiceText) {
                    if (voiceText.equals("确定")) {
                        HandlerNet_imOwn.destroy_group(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), peer);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked here. The contacts in FQUtils.selContactsList go to
        // MyPresenter.addNormalGroupMember, and the addNormalGroupMember reply appends them
        // locally.
        if (requestCode == 68 || requestCode == 69) {//群聊添加群成员
            MyPresenter.addNormalGroupMember(context, getPeer(), FQUtils.selContactsList);
        } else if (requestCode == 71) {
            if (resultCode == Activity.RESULT_OK) {
                // A saved notice is reloaded from the backend rather than taken from the result
                // intent.
                HandlerNet_imOwn.searchGroupNotice(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), getPeer());
            }
        } else if (requestCode == 72) {
            if (resultCode == Activity.RESULT_OK) {
                ((TextView) rl_group_name.getChildAt(1)).setText(data.getStringExtra("groupName"));
            }
        } else if (requestCode == 73) {
            if (resultCode == Activity.RESULT_OK) {
                // After an ownership transfer, the new owner is written into the cached group bean
                // and the buttons are re-evaluated. The grid is then rebuilt so the new owner
                // moves first.
                groupPermissionControl(data.getStringExtra("newOwnerAccount"));//群主转让后更新群权限界面
                updateGroupGridList();
            }
        } else if (requestCode == 75) {
            if (resultCode == Activity.RESULT_OK) {
                // The account chosen on the delete page is kept so the deleteGroupMember reply can
                // remove that member from the local list.
                deletedMemberAccount = data.getStringExtra("memberAccount");
                HandlerNet_imOwn.deleteGroupMember(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), getPeer(), deletedMemberAccount);
            }
        }
    }

    public String getPeer() {
        return peer;
    }

    public String getType() {
        return type;
    }

    /**
     * 群成员列表变化需要刷新，将群主添加到第一个
     */
    public void updateGroupGridList() {
        // Rebuilds the shared list from the local list with the owner moved to the front.
        // groupOwnerAccount holds the owner's IM account from the cached group bean. If no member
        // matches it, the order stays as loaded.
        FQUtils.groupMemberList.clear();
        // Example: a local order of [A, B, O, C] with owner O gives the shared list [O, A, B, C].
        // The local list itself keeps its order.
        GroupMemberBeanResponse groupMemberBeanResponse = null;
        for (int i = 0; i < groupMemberBeanResponseList.size(); i++) {
            if (groupMemberBeanResponseList.get(i).getMemberAccount().equals(groupOwnerAccount)) {
                groupMemberBeanResponse = groupMemberBeanResponseList.get(i);
            } else {
                FQUtils.groupMemberList.add(groupMemberBeanResponseList.get(i));
            }
        }
        if (groupMemberBeanResponse != null) {
            FQUtils.groupMemberList.add(0, groupMemberBeanResponse);
        }

        // The count uses the local list, so 12 loaded members shows 12人.
        tv_group_members_number.setText(groupMemberBeanResponseList.size() + "人");
        groupMemberAdapter.notifyDataSetChanged();
        UiUtils.setGridViewHeight(gv_group_member, 6,0);
    }

    /**
     * The group is found by comparing peer with each cached group's id. Without a match, nothing
     * changes: not the name, the owner field, the flag nor the buttons.
     */
    public void groupPermissionControl(String newOwnerAccount) {
        for (int i = 0; i < FQUtils.selectedCompanyBeanResponse.getAllGroupList().size(); i++) {
            if (peer.equals(((GroupBeanResponse) FQUtils.selectedCompanyBeanResponse.getAllGroupList().get(i)).getId())) {
                GroupBeanResponse groupBeanResponse = (GroupBeanResponse) FQUtils.selectedCompanyBeanResponse.getAllGroupList().get(i);
                ((TextView) rl_group_name.getChildAt(1)).setText(groupBeanResponse.getName());
                // A non-empty new owner overwrites the cached bean. Later calls with null
                // therefore keep the transferred owner.
                if (!TextUtils.isEmpty(newOwnerAccount)) {//群主转让后更新群主
                    groupBeanResponse.setOwnerAccount(newOwnerAccount);
                }
                groupOwnerAccount = groupBeanResponse.getOwnerAccount();
                if (groupBeanResponse.getOwnerAccount().equals(FQUtils.myselfInformation.getImAccount())) {//群主权限
                    isGroupOwner = true;
                    tv_group_manager.setVisibility(View.VISIBLE);
                } else {//群成员权限
                    isGroupOwner = false;
                    tv_group_manager.setVisibility(View.GONE);
                }
                // Both buttons are hidden first and then re-shown by group type. Type 3 shows quit
                // to everyone, plus delete and adapter operate type 2 for the owner, and operate
                // type 1 for others. Type 2 shows only delete, and only to the owner. Any other
                // type shows neither.
                tv_quit_group.setVisibility(View.GONE);
                tv_delete_group.setVisibility(View.GONE);
                if (groupBeanResponse.getQfyGroupType() == 3) {
                    tv_quit_group.setVisibility(View.VISIBLE);
                    if (groupBeanResponse.getOwnerAccount().equals(FQUtils.myselfInformation.getImAccount())) {//群主
                        tv_delete_group.setVisibility(View.VISIBLE);
                        groupMemberAdapter.setOperateType(2);
                    } else {//群成员
                        groupMemberAdapter.setOperateType(1);
                    }
                    groupMemberAdapter.notifyDataSetChanged();
                } else if (groupBeanResponse.getQfyGroupType() == 2) {
                    if (groupBeanResponse.getOwnerAccount().equals(FQUtils.myselfInformation.getImAccount())) {
                        tv_delete_group.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void HandlerNet(String operationType, JSONObject returnObject) {
        super.HandlerNet(operationType, returnObject);
        //处理操作请求返回数据
        if (operationType.equals("searchGroupMember")) {
            if (returnObject.getBooleanValue("returnStatus")) {
                JSONObject jsonObject = JSONObject.parseObject(new String(Base64.decode(returnObject.getString("data"))));
                Utils.println("公司IM后端返回的群成员数据：" + "\n" + jsonObject.toJSONString());

                List<GroupMemberBeanResponse> temGroupMemberBeanResponseList = jsonObject.getJSONArray("members").toJavaList(GroupMemberBeanResponse.class);
                groupMemberBeanResponseList.addAll(temGroupMemberBeanResponseList);
                // A page of exactly 100 may mean more follow. For 230 members, pages of 100, 100
                // and 30 arrive, and the third updates the grid. For exactly 200, a third request
                // returns 0 and then updates.
                if (temGroupMemberBeanResponseList.size() == 100) {
                    groupMemberPage++;
                    HandlerNet_imOwn.searchGroupMember(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), getPeer(), groupMemberPage, 100);
                } else {
                    updateGroupGridList();
                }
            } else {
                // A false returnStatus shows returnDesc and stops paging, so the grid is not
                // rebuilt for this load.
                Utils_alert.showToast(context, returnObject.getString("returnDesc"));
            }
        } else if (operationType.equals("addNormalGroupMember")) {
            // This reply reports success through code "00000" rather than returnStatus. Each
            // selected contact becomes a member holding its name, IM account and userId.
            if ("00000".equals(returnObject.getString("code"))) {
                Utils_alert.showToast(context, "添加成员成功");
                for (int i = 0; i < FQUtils.selContactsList.size(); i++) {
                    GroupMemberBeanResponse _groupMemberBeanResponse = new GroupMemberBeanResponse();
                    _groupMemberBeanResponse.setName(FQUtils.selContactsList.get(i).getName());
                    _groupMemberBeanResponse.setMemberAccount(FQUtils.selContactsList.get(i).getImAccount());
                    _groupMemberBeanResponse.setMemberSysAccount(FQUtils.selContactsList.get(i).getUserId());
                    groupMemberBeanResponseList.add(_groupMemberBeanResponse);
                }
                ((BaseActivity) context).resetSelectedContacts();
                // The selection is cleared only after the members are appended, because the loop
                // above reads it.
                FQUtils.selContactsList.clear();
                updateGroupGridList();
            } else {
                Utils_alert.showToast(context, returnObject.getString("desc"));
            }
        } else if (returnObject.getBooleanValue("returnStatus")) {//下面是被包在returnStatus里的数据
            if (operationType.equals("save_session_config")) {//置顶与消息免打扰
                // The request sent the inverse of the current flag, so flipping the local flag on
                // success makes it match what was saved. The pending action decides which switch
                // flips.
                if (action_child.equals("top")){
                    FQUtils.currentConversation.setTop(!FQUtils.currentConversation.isTop());
                    if (FQUtils.currentConversation.isTop()) {
                        tv_message_top.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_on, 0);
                    } else {
                        tv_message_top.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_off, 0);
                    }
                }else if (action_child.equals("mute")){
                    FQUtils.currentConversation.setNoDisturbing(!FQUtils.currentConversation.isNoDisturbing());
                    if (FQUtils.currentConversation.isNoDisturbing()) {
                        tv_message_mute.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_on, 0);
                    } else {
                        tv_message_mute.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_off, 0);
                    }
                }

            } else if (operationType.equals("searchGroupNotice")) {
                JSONObject jsonObject = JSONObject.parseObject(new String(Base64.decode(returnObject.getString("data"))));
                Utils.println("公司IM后端返回的群公告数据：" + "\n" + jsonObject.toJSONString());

                // The decoded JSON maps to the notice bean. Child views 1 and 2 of the
                // notification row are addressed by position.
                GroupNoticeBeanResponse groupNoticeBeanResponse = JSONObject.parseObject(jsonObject, GroupNoticeBeanResponse.class);
                // Any non-empty notice is shown in child 2 and clears the "not set" of child 1. An
                // empty one writes "not set" into child 1 and leaves child 2 as it was.
                if (!TextUtils.isEmpty(groupNoticeBeanResponse.getNoticeContent())) {
                    ((TextView) cl_group_notification.getChildAt(1)).setText("");
                    ((TextView) cl_group_notification.getChildAt(2)).setText(groupNoticeBeanResponse.getNoticeContent());
                    cl_group_notification.getChildAt(2).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) cl_group_notification.getChildAt(1)).setText(context.getString(R.string.not_set));
                }
            } else if (operationType.equals("destroy_group")) {
                Utils_alert.showToast(context, "解散成功");
                App.sRefreshConversationList = true;
                ActivityManager.finishAllActivityExcludeMainActivity();
            } else if (operationType.equals("deleteGroupMember")) {
                // Deleting the user's own account means they left the group. The conversation list
                // is flagged for refresh and every activity except the main one is closed.
                // Otherwise the first member with that IM account is removed and the grid is
                // rebuilt.
                if (deletedMemberAccount.equals(FQUtils.myselfInformation.getImAccount())) {
                    Utils_alert.showToast(context, "退出成功");
                    App.sRefreshConversationList = true;
                    ActivityManager.finishAllActivityExcludeMainActivity();
                } else {
                    for (int i = 0; i < groupMemberBeanResponseList.size(); i++) {
                        if (groupMemberBeanResponseList.get(i).getMemberAccount().equals(deletedMemberAccount)) {
                            groupMemberBeanResponseList.remove(i);
                            break;
                        }
                    }
                    updateGroupGridList();
                }
            }
        }
        // Any save_session_config reply clears the pending action, whether it succeeded or not,
        // which re-enables both switches.
        if (operationType.equals("save_session_config")) {
            action_child = "";
        }

    }

    @Override
    public boolean HandlerNetErr(String operationType, JSONObject returnObject, int err) {
        // A failed save_session_config clears the pending action too, before the base error
        // handling runs.
        if ("save_session_config".equals(operationType)) {
            action_child = "";
        }
        return super.HandlerNetErr(operationType, returnObject, err);
    }

    @Override
    public void clean() {
        super.clean();
        // Empties the shared member list and makes every contact selectable again, so the
        // greyed-out flags set by addGroupMember don't carry over to later pickers.
        FQUtils.groupMemberList.clear();
        for (int i = 0; i < FQUtils.selectedCompanyBeanResponse.getAllContactsList().size(); i++) {
            ((ContactsBeanResponse) FQUtils.selectedCompanyBeanResponse.getAllContactsList().get(i)).setDisEnabled(false);
        }
    }
}
