/*
 * Shows group members as a single-choice list and returns the chosen member's account to whoever
 * opened the page. memberList goes to GroupMemberSingleChooseView.showMembers, which returns the
 * adapter whose selected position is later used to index that list. Confirm either calls the
 * requesting view's onActivityResult directly or sets the activity result, then closes the page.
 */
package com.dradenor.hyx.feature.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;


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
 * 移除群成员：从 FQUtils.groupMemberList（不含自己）选一人，带 memberAccount 返回，由群设置页提交
 */
public class DeleteGroupMemberView extends BaseView {

    private List<GroupMemberBeanResponse> memberList;
    private GroupMemberChooseAdapter adapter;

    @Override
    public void init(Context context, View parent, Obj_page_view pageView) {
        super.init(context, parent, pageView);
        memberList = new ArrayList<>();
        // The list is handed over empty; reading it at the selected position on confirm depends on
        // showMembers filling this same list object.
        adapter = GroupMemberSingleChooseView.showMembers(context, parent, memberList);
    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        if (viewId == R.id.tv_confirm) {
            // A negative position means nothing has been chosen; the page stays open after the
            // toast.
            if (adapter.getSelectedPosition() < 0) {
                Utils_alert.showToast(context, "请选择要移除的成员");
                return;
            }
            Intent intent = new Intent();
            // The result carries only the member's account under the key memberAccount.
            intent.putExtra("memberAccount", memberList.get(adapter.getSelectedPosition()).getMemberAccount());
            // With a requesting view, the result goes straight to it with its own request code and
            // RESULT_OK. Otherwise it becomes the activity result the caller receives after
            // finish.
            if (obj_page_view.getRequestView() != null) {
                obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, intent);
            } else {
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
            }
            // The page closes after the result has been delivered, in either branch.
            ActivityManager.finishCurrentActivity();
        }
    }
}
