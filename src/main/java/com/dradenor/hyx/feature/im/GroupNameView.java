/*
 * Shows a group's current name and, for the group owner only, lets it be edited and saved to the
 * server. On a successful reply, the new name is written into the cached group list and a
 * conversation-list refresh flag is set. The name is then returned as groupName to the requesting
 * view or the activity result, and the page closes. Args hold the group id and an owner flag; the
 * id falls back to the page title when args[0] is not a String.
 */
package com.dradenor.hyx.feature.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.App;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.GroupBeanResponse;
import com.dradenor.hyx.network.HandlerNet_imOwn;
import com.dradenor.hyx.util.FQUtils;

/**
 * 群名称：群主可修改，成功后带 groupName 返回。
 * args：群id、是否群主；群id也可能作为标题传入
 */
public class GroupNameView extends BaseView {

    private String peer;
    private EditText et;

    @Override
    public void init(Context context, View parent, Obj_page_view pageView) {
        super.init(context, parent, pageView);
        // 群id在 args[0] 时其后为参数；否则群id在标题中，隐藏标题栏
        Object[] args = pageView.getArgs();
        // offset points at the owner flag: 1 when args[0] is the group id, 0 otherwise. E.g.
        // {"g1", true} gives peer g1 and reads args[1], while {true} takes peer from the title and
        // reads args[0].
        int offset = 0;
        if (args.length > 0 && args[0] instanceof String) {
            peer = (String) args[0];
            offset = 1;
        } else {
            peer = pageView.getTitle();
            if (context instanceof PublicActivity) {
                ((PublicActivity) context).head_view.setVisibility(View.GONE);
            }
        }
        // A missing flag means not owner, so the field is read-only and the save button is hidden.
        boolean isGroupOwner = args.length > offset && (boolean) args[offset];

        et = parent.findViewById(R.id.et);
        // Prefills from the cached groups of the selected company; if no group id matches, the
        // field stays empty.
        for (GroupBeanResponse groupBeanResponse : FQUtils.selectedCompanyBeanResponse.getAllGroupList()) {
            if (peer.equals(groupBeanResponse.getId())) {
                et.setText(groupBeanResponse.getName());
                // Puts the cursor at the end of the prefilled name.
                et.setSelection(et.length());
                break;
            }
        }
        // 只有群主可以修改
        et.setEnabled(isGroupOwner);
        parent.findViewById(R.id.tv_save).setVisibility(isGroupOwner ? View.VISIBLE : View.GONE);
    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        if (viewId == R.id.tv_save) {
            // Trimmed before checking, so a name made only of spaces is rejected like an empty
            // one.
            String name = et.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Utils_alert.showToast(context, "请输入群名称");
                return;
            }
            // The page stays open until HandlerNet sees a successful modifyGroupName reply.
            HandlerNet_imOwn.modifyGroupName(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), peer, name);
        }
    }

    @Override
    public void HandlerNet(String action, JSONObject jsonObject) {
        super.HandlerNet(action, jsonObject);
        if (jsonObject.getBooleanValue("returnStatus") && action.equals("modifyGroupName")) {
            Utils_alert.showToast(context, "修改成功");
            //会话列表里的群名随之更新
            App.sRefreshConversationList = true;
            //缓存的群组里的群名也更新，群设置页重读群信息时用
            for (GroupBeanResponse groupBeanResponse : FQUtils.selectedCompanyBeanResponse.getAllGroupList()) {
                // The cached group is matched by id the same way as in init.
                if (peer.equals(groupBeanResponse.getId())) {
                    groupBeanResponse.setName(et.getText().toString().trim());
                    break;
                }
            }
            Intent intent = new Intent();
            intent.putExtra("groupName", et.getText().toString().trim());
            // Routing matches the other group pages: the result goes directly to a requesting
            // view, otherwise it becomes the activity result.
            if (obj_page_view.getRequestView() != null) {
                obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, intent);
            } else {
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
            }
            ActivityManager.finishCurrentActivity();
        }
    }
}
