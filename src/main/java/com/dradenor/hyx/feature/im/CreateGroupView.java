/*
 * Builds the page for creating a group chat: type 2 (department group) only takes a name, while
 * any other type also picks members. The chosen members live in the shared
 * FQUtils.selContactsList. init resets that selection, may preselect the single-chat peer, and
 * mirrors the list into the grid through updateMembers. The participant picker and the grid's
 * tap-to-remove both change the shared list, and each is followed by updateMembers. Create sends
 * the name, plus the shared list for a normal group, through MyPresenter. The reply in HandlerNet
 * records the new group and opens its chat.
 */
package com.dradenor.hyx.feature.im;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.App;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.SelectedContactsAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.bean.GroupBeanResponse;
import com.dradenor.hyx.custom_view.ActionButton;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.feature.calendar.SelectParticipantHomeView;
import com.dradenor.hyx.feature.my.MyPresenter;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建群：args[0] 为 1 普通群（选成员）、2 部门群（只填群名）；从单聊进入时 args[1] 为对方IM账号，预先选上。
 * 成员放在 FQUtils.selContactsList，退出时清空
 */
public class CreateGroupView extends BaseView {

    /**
     * Read from args[0]; 2 means department group, and every other value takes the normal-group
     * path in HandlerClick.
     */
    private int groupType;
    private EditText et_group_name;
    private TextView tv_group_members_number;
    private GridView gv_group_members;
    /**
     * Same-order copy of FQUtils.selContactsList shown by the grid, so a grid position is also an
     * index into the shared list.
     */
    private List<ContactsBeanResponse> contactsList;
    private SelectedContactsAdapter selectedContactsAdapter;

    @Override
    public void init(Context context, View parent, Obj_page_view pageView) {
        super.init(context, parent, pageView);
        // Casting Object to int needs args[0] to be a boxed Integer, or a ClassCastException is
        // thrown here.
        groupType = (int) pageView.getArgs()[0];

        et_group_name = parent.findViewById(R.id.et_group_name);
        tv_group_members_number = parent.findViewById(R.id.tv_group_members_number);
        gv_group_members = parent.findViewById(R.id.gv_group_members);
        ActionButton actionButton = parent.findViewById(R.id.actionButton);
        actionButton.setText("创建");
        actionButton.setOnClickListener((BaseActivity) context);

        ((BaseActivity) context).resetSelectedContacts();
        // The selection reset above runs before this return, so it applies to both types. For type
        // 2 the members row gets no click listener, and contactsList and the adapter stay null. No
        // path that reaches updateMembers is open to a department group.
        if (groupType == 2) {
            parent.findViewById(R.id.cl_group_members).setVisibility(View.GONE);
            return;
        }
        // 从单聊发起：先选上对方
        if (pageView.getArgs().length > 1) {
            // Matches the peer by IM account in the company's full contact list and adds only the
            // first match. If nothing matches, the group starts with no members. The selected flag
            // and the list entry are set together, and the grid tap below clears them together.
            for (ContactsBeanResponse contactsBeanResponse : FQUtils.selectedCompanyBeanResponse.getAllContactsList()) {
                if (pageView.getArgs()[1].equals(contactsBeanResponse.getImAccount())) {
                    contactsBeanResponse.setSelected(true);
                    FQUtils.selContactsList.add(contactsBeanResponse);
                    break;
                }
            }
        }
        // Only normal groups get this; the tap is handled in HandlerClick, which opens the
        // participant picker.
        parent.findViewById(R.id.cl_group_members).setOnClickListener((BaseActivity) context);

        contactsList = new ArrayList<>();
        selectedContactsAdapter = new SelectedContactsAdapter(context, contactsList);
        gv_group_members.setAdapter(selectedContactsAdapter);
        // 点成员移出
        gv_group_members.setOnItemClickListener((adapterView, view, position, id) -> {
            // The position from the grid indexes the shared list directly, which holds because
            // contactsList is rebuilt in the same order after every change. The flag is cleared on
            // the contact object before it leaves the list.
            FQUtils.selContactsList.get(position).setSelected(false);
            FQUtils.selContactsList.remove(position);
            updateMembers();
        });
        // First fill shows any preselected peer and the count, for example "1人" when started from
        // a single chat.
        updateMembers();
    }

    /**
     * Copies the shared list into the adapter's list instead of handing the adapter the shared
     * list itself. So it must run after every change to FQUtils.selContactsList, or the grid goes
     * stale.
     */
    private void updateMembers() {
        contactsList.clear();
        contactsList.addAll(FQUtils.selContactsList);
        selectedContactsAdapter.notifyDataSetChanged();
        // Count label from the copy's size: three selected members give "3人".
        tv_group_members_number.setText(contactsList.size() + "人");
        // Resizes the grid after its contents change; the 6 and the 20dp value converted to pixels
        // go to UiUtils.setGridViewHeight as given.
        UiUtils.setGridViewHeight(gv_group_members, 6, (int) UiUtils.dpToPx(context, 20.0F));
    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        // Cancel resets the shared selection before closing, so the next create page does not
        // inherit these members.
        if (viewId == R.id.tv_cancel) {
            ((BaseActivity) context).resetSelectedContacts();
            ActivityManager.finishCurrentActivity();
        } else if (viewId == R.id.cl_group_members) {
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, PublicActivity.REQUEST_TO_SELECT_PARTICIPANT,
                    new Obj_page_view(new SelectParticipantHomeView(), R.layout.module_select_participant_home));
        } else if (viewId == R.id.actionButton) {
            // Trimmed group name. For a normal group, the shared selection list itself is passed,
            // not the grid copy.
            String name = et_group_name.getText().toString().trim();
            if (groupType == 2) {
                MyPresenter.createDeptGroup(context, name);
            } else {
                MyPresenter.createNormalGroup(context, name, FQUtils.selContactsList);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes from the shared list whatever the resultCode, so a cancelled pick still shows
        // what the list now holds.
        if (requestCode == PublicActivity.REQUEST_TO_SELECT_PARTICIPANT) {
            updateMembers();
        }
    }

    /**
     * 建群成功：data 为新群（id、name、ownerAccount、qfyGroupType），加入群列表后打开群聊，返回时回到消息首页
     */
    @Override
    public void HandlerNet(String action, JSONObject jsonObject) {
        super.HandlerNet(action, jsonObject);
        // Both create actions share one handler; any other action is left to the base class.
        if (action.equals("createNormalGroup") || action.equals("createDeptGroup")) {
            Utils_alert.showToast(context, "创建成功");
            ((BaseActivity) context).resetSelectedContacts();
            // Raises the static flag that makes the message home reload its conversation list.
            App.sRefreshConversationList = true;
            GroupBeanResponse groupBeanResponse = JSONObject.parseObject(jsonObject.getJSONObject("data"), GroupBeanResponse.class);
            // Adding the group to the company list lets FQChatView.isGroupOwner find it by id
            // without a reload.
            FQUtils.selectedCompanyBeanResponse.getAllGroupList().add(groupBeanResponse);
            // The args follow the order FQChatView reads: type, peer id, title, a flag, and an
            // empty string. With only five entries, the chat's userId stays null.
            FQChatView fqChatView = new FQChatView();
            fqChatView.directBackMessageHome = true;
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(fqChatView, R.layout.module_chat,
                    new Object[]{"groupchat", groupBeanResponse.getId(), groupBeanResponse.getName(), false, ""}));
        }
    }
}
