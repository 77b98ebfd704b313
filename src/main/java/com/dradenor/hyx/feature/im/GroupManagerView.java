/*
 * Lets a member hand group ownership to someone else. A tap on the transfer row opens a
 * single-choose member page, and its result is confirmed in a dialog. The chosen account is then
 * sent to the server, and a successful reply closes this page with that account as the result. The
 * group id comes from args[0], or from the page title when no args are passed, in which case the
 * shared header is hidden.
 */
package com.dradenor.hyx.feature.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.HandlerNet_imOwn;
import com.dradenor.hyx.util.FQUtils;

/**
 * 群管理：转让群主。选好新群主并确认后提交，成功后带 newOwnerAccount 返回。
 * 群id在 args[0]，也可能作为标题传入
 */
public class GroupManagerView extends BaseView {

    /**
     * Group id sent with the transfer request.
     */
    private String peer;
    /**
     * Set only after the user confirms in the dialog, so the success reply hands back the account
     * that was actually submitted.
     */
    private String newOwnerAccount;

    @Override
    public void init(Context context, View parent, Obj_page_view pageView) {
        super.init(context, parent, pageView);
        if (pageView.getArgs().length > 0) {
            peer = (String) pageView.getArgs()[0];
        } else {
            peer = pageView.getTitle();
            if (context instanceof PublicActivity) {
                ((PublicActivity) context).head_view.setVisibility(View.GONE);
            }
        }
        // The hosting activity is registered as the row's click listener.
        parent.findViewById(R.id.tv_transfer_group_owner).setOnClickListener((BaseActivity) context);
    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        if (viewId == R.id.tv_transfer_group_owner) {
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, PublicActivity.REQUEST_TO_GROUP_MEMBER_SINGLE_CHOOSE,
                    new Obj_page_view(new GroupMemberSingleChooseView(), R.layout.module_group_member_single_choose, new Object[]{"选择新群主"}));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick from the member page is handled; a cancelled pick shows no dialog
        // and sends nothing.
        if (requestCode == PublicActivity.REQUEST_TO_GROUP_MEMBER_SINGLE_CHOOSE && resultCode == Activity.RESULT_OK) {
            final String imAccount = data.getStringExtra("imAccount");
            Utils_alert.shownoticeview(context, "", "确定选择“" + data.getStringExtra("name") + "”为新群主，你将自动放弃群主身份", "取消", "确定", new OnAlertClickListener() {
                @Override
                public void OnClick(String text) {
                    // The listener receives the tapped button's label, so confirmation is detected
                    // by comparing it with the confirm text passed to shownoticeview.
                    if ("确定".equals(text)) {
                        newOwnerAccount = imAccount;
                        HandlerNet_imOwn.changeGroupOwner(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), peer, newOwnerAccount);
                    }
                }
            });
        }
    }

    @Override
    public void HandlerNet(String action, JSONObject jsonObject) {
        super.HandlerNet(action, jsonObject);
        // Any other action or a false returnStatus is ignored here and leaves the page open.
        if (jsonObject.getBooleanValue("returnStatus") && action.equals("changeGroupOwner")) {
            Utils_alert.showToast(context, "转让成功");
            Intent intent = new Intent();
            intent.putExtra("newOwnerAccount", newOwnerAccount);
            // When another view opened this page, the result goes straight to it with its request
            // code; otherwise it becomes the activity result.
            if (obj_page_view.getRequestView() != null) {
                obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, intent);
            } else {
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
            }
            // Closed only after the result is set, so the caller sees it on return.
            ActivityManager.finishCurrentActivity();
        }
    }
}
