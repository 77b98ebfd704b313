/*
 * Transfers a task to another user. init builds and renders a three-field form at once: a hidden
 * id, a receiver chosen from options fetched via getAllGroupUserJson, and an optional remark
 * capped at 100 characters. Confirming validates the fields together with the accessory list and
 * sends them. On success a notice is shown; dismissing it flags JWaitHome for refresh and closes
 * two activities.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQEditField;

public class JTaskZJ extends BaseView {
    private String Id = ""; //id
    private String taskId = ""; //taskId

    private TextView btn_1, btn_2;

    private LinearLayout ll_pt;

    public void init(Context c, View v, Obj_page_view opv) {
        super.init(c, v, opv);
        // Arguments are optional, and missing ones leave Id and taskId empty; only Id goes into
        // the form.
        if(opv!=null){
            if(opv.getArgs().length>0){
                Id=(String) opv.getArgs()[0];
            }
            if(opv.getArgs().length>1){
                taskId=(String) opv.getArgs()[1];
            }
        }

        ll_pt = v.findViewById(R.id.ll_parent);
        ll_pt.removeAllViews();

        // receiveAcc has no preset value or inline options, so its choices come from the fetchUrl
        // and the required check blocks submission until one is picked.
        String temp = "[{\"fieldCode\":\"id\",\"fieldName\":\"\",\"fieldValue\":\"" + Id + "\",\"dataType\":0,\"isRequired\":1},"+
                "{\"fieldCode\":\"receiveAcc\",\"fieldName\":\"接收人\",\"dataType\":4,\"isRequired\":1,\"isRead\":0,\"fetchUrl\":\"getAllGroupUserJson\"}," +
                "{\"fieldCode\":\"remark\",\"fieldName\":\"备注\",\"fieldValue\":\"\",\"dataType\":2,\"isRequired\":0,\"numWord\":100,\"UIHeight\":300,\"hint\":\"最多输入100字\"}]";
        JSONArray arr = new JSONArray(temp);
        fieldList = FQJsonToObj.JsonToObj(arr, EditItemSecondV.class);
        FQEditField.init(JTaskZJ.this, fieldList, c, ll_pt, "task_zj");

    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);

        if (viewId == R.id.btn_2) {
            boolean canEnter = FQEditField.checkout(context, fieldList, accessoryList);
            if (!canEnter) {
                return;
            }
            // Sent only after checkout passes; the reply comes back to HandlerNet under the same
            // method name.
            HandlerNet_hyj.transferSelfTaskJson(context,fieldList);
        }
    }

    public void HandlerNet(String method, JSONObject res) {
        super.HandlerNet(method, res);
        JSONObject data = res.getJSONObject("data");
        if (method.equals("transferSelfTaskJson")) {
            Utils_alert.shownoticeview(context, "", "任务转交成功", "确定", "", new OnAlertClickListener() {
                @Override
                public void OnClick(String btn) {
                    // The refresh flag is set only when the user dismisses the notice, not when
                    // the response arrives.
                    JWaitHome.Refresh = true;
                    ActivityManager.finishTwoActivity();
                }
            });

        }
    }


}
