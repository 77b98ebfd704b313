/*
 * Shows the cached group members, minus the current user, as a single-choice list and returns the
 * picked member's name and imAccount to whoever opened the page. showMembers fills memberList and
 * hands that same list to the adapter, so the adapter's selected position indexes memberList
 * directly when save is tapped. The result goes to the requesting view when one is set, otherwise
 * into the activity result, and the page then closes.
 */
package com.dradenor.hyx.feature.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenex.library.common.Utils_alert;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.GroupMemberBeanResponse;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 从 FQUtils.groupMemberList（不含自己）单选一名群成员，带 name、imAccount 返回（请求码74）。
 * args[0] 为页面标题
 */
public class GroupMemberSingleChooseView extends BaseView {

    /**
     * Filtered list shared with the adapter; its order defines the positions the adapter reports.
     */
    private List<GroupMemberBeanResponse> memberList;
    private GroupMemberChooseAdapter adapter;

    @Override
    public void init(Context context, View parent, Obj_page_view pageView) {
        super.init(context, parent, pageView);
        // Without args, the layout's own title text stays.
        if (pageView.getArgs().length > 0) {
            ((TextView) parent.findViewById(R.id.tv_title)).setText((String) pageView.getArgs()[0]);
        }
        memberList = new ArrayList<>();
        adapter = showMembers(context, parent, memberList);
    }

    /**
     * 除自己以外的群成员加入 memberList，单选列表显示在 rv（移除群成员页同用）
     */
    static GroupMemberChooseAdapter showMembers(Context context, View parent, List<GroupMemberBeanResponse> memberList) {
        // Appends rather than replaces, so the list passed in should be empty.
        for (GroupMemberBeanResponse groupMemberBeanResponse : FQUtils.groupMemberList) {
            // Skips the entry whose account matches the logged-in user's IM account; e.g. a cached
            // group of 4 that includes the user yields 3 rows.
            if (!groupMemberBeanResponse.getMemberAccount().equals(FQUtils.myselfInformation.getImAccount())) {
                memberList.add(groupMemberBeanResponse);
            }
        }
        RecyclerView rv = parent.findViewById(R.id.rv);
        GroupMemberChooseAdapter adapter = new GroupMemberChooseAdapter(context, memberList);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        return adapter;
    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        // Cancel closes the page without setting any result.
        if (viewId == R.id.tv_cancel) {
            ActivityManager.finishCurrentActivity();
        } else if (viewId == R.id.tv_save) {
            // -1 means no row has been tapped yet, so saving only shows a prompt.
            if (adapter.getSelectedPosition() < 0) {
                Utils_alert.showToast(context, "请选择群成员");
                return;
            }
            // This is the same list the adapter was built with, so the position maps to the tapped
            // member.
            GroupMemberBeanResponse groupMemberBeanResponse = memberList.get(adapter.getSelectedPosition());
            Intent intent = new Intent();
            intent.putExtra("name", groupMemberBeanResponse.getName());
            intent.putExtra("imAccount", groupMemberBeanResponse.getMemberAccount());
            // A requesting view gets the result directly with its own request code; callers such
            // as GroupManagerView read the name and imAccount extras.
            if (obj_page_view.getRequestView() != null) {
                obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, intent);
            } else {
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
            }
            ActivityManager.finishCurrentActivity();
        }
    }
}
