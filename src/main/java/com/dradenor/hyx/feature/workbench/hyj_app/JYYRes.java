/*
 * Sends an appointment code. init keeps the appointment id from the first argument, and the send
 * button calls updateOrderArriveApply with mode 1 and no field pairs. When the success notice is
 * dismissed it flags JYYue for refresh and closes the screen.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.view.View;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.HandlerNet_hyj;

public class JYYRes extends BaseView {
    private String yyId="";

    public void init(Context c, View v, Obj_page_view opv) {
        super.init(c, v, opv);

        if (opv!= null) {
            if (opv.getArgs().length > 0) {
                yyId = (String) opv.getArgs()[0];
            }
        }
    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        if (viewId== R.id.btn_send_code) {
            // Mode 1 with an empty pair array, unlike the arrival confirmation in JYYRD, which
            // sends mode 2 with four fields.
            HandlerNet_hyj.updateOrderArriveApply(context,yyId,1,new Object[][]{});
        }
    }

    @Override
    public void HandlerNet(String method, JSONObject res) {
        super.HandlerNet(method, res);
        JSONObject data = res.getJSONObject("data");

        if (method.equals("updateOrderArriveApply")) {
            Utils_alert.shownoticeview(context, "", "预约码发送成功", "确定", "", new OnAlertClickListener() {
                @Override
                public void OnClick(String btn) {
                    JYYue.Refresh=true;
                    ActivityManager.finishCurrentActivity();
                }
            });
        }

    }


}
