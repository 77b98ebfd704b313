/*
 * Confirms a customer's arrival for an appointment. init validates the arguments and asks whether
 * the order owner may be edited. The getEditOrderAcc response builds a four-field form into
 * work_List and renders it: arrival time preset to now, head count, order owner preset from the
 * arguments, and meeting room. Confirming validates, splits multi-value fields, strips options,
 * then submits the four values by position with mode 2. Server errors carrying a fieldCode become
 * toasts naming the field, and success flags JYYue for refresh before closing.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Utils;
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

import java.util.List;

public class JYYRD extends BaseView {
    private TextView btn_cancel, btn_next;
    /**
     * Stays null until the getEditOrderAcc response arrives; HandlerNetErr checks for that before
     * scanning it.
     */
    private List<EditItemSecondV> work_List = null;
    private String yyId = "";
    private List<EditItemSecondV> all_list;
    private String orderAcc="",orderName="";


    private LinearLayout ll_pt;

    public void init(Context c, View v, Obj_page_view opv) {
        super.init(c, v, opv);
        if (c != null && opv != null) {


            // With no arguments the screen stops here with a toast, leaving the buttons and ll_pt
            // unset and sending no request.
            if (opv.getArgs().length < 1) {
                Utils_alert.showToast(c, "数据异常 args=0");
                return;
            }

            yyId=String.valueOf(opv.getArgs()[0]);
            // orderAcc and orderName are read only with at least three arguments; otherwise the
            // owner field starts empty.
            if(opv.getArgs().length>2){
                orderAcc= String.valueOf(opv.getArgs()[1]);
                orderName= String.valueOf(opv.getArgs()[2]);
            }
            btn_cancel = (TextView) v.findViewById(R.id.btn_1);
            btn_next = (TextView) v.findViewById(R.id.btn_2);

            ll_pt = v.findViewById(R.id.ll_parent);
            ll_pt.removeAllViews();

            btn_cancel.setVisibility(View.VISIBLE);
            btn_cancel.setText("取消");
            btn_next.setText("确定");

            HandlerNet_hyj.getEditOrderAcc(c);

        } else {
            Utils_alert.showToast(c, "数据异常");
        }


    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        if (viewId == R.id.btn_2) {
            boolean canEnter = FQEditField.checkout(context, work_List, accessoryList);
            if (!canEnter) {
                return;
            }
            handler_putdata(work_List);
            // The four pairs are taken by index 0 to 3. This relies on work_List holding the
            // arrival time, count, owner and room entries in the order written in the
            // getEditOrderAcc JSON, so reordering or removing a field there changes what is sent.
            HandlerNet_hyj.updateOrderArriveApply(context,yyId,2, new Object[][]{{work_List.get(0).getFieldCode(), work_List.get(0).getFieldValue()}, {work_List.get(1).getFieldCode(), work_List.get(1).getFieldValue()}, {work_List.get(2).getFieldCode(), work_List.get(2).getFieldValue()},{work_List.get(3).getFieldCode(), work_List.get(3).getFieldValue()}});
        } else if (viewId == R.id.btn_1) {
            ActivityManager.finishCurrentActivity();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Prepares fields for submission in place. Each dataType 5 field with a value has its
     * comma-separated string turned into an array, so "a,b" becomes {"a","b"}, and every field's
     * options are cleared so they are not sent back. Null or empty lists are left alone.
     */
    private void handler_putdata(List<EditItemSecondV> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (EditItemSecondV item : list) {
            if (item.getFieldValue() != null && item.getDataType() == 5) {
                String str = String.valueOf(item.getFieldValue());
                item.setFieldValue(str.split(","));
            }
            item.setOptions(null);
        }


    }


    @Override
    public void HandlerNet(String method, JSONObject res) {
        super.HandlerNet(method, res);
        JSONObject data = res.getJSONObject("data");
        if (method.equals("updateOrderArriveApply")) {
            Utils_alert.shownoticeview(context, "", "确认到店成功", "确定", "", new OnAlertClickListener() {
                @Override
                public void OnClick(String btn) {
                    JYYue.Refresh = true;
                    ActivityManager.finishCurrentActivity();
                }
            });
        }else if(method.equals("getEditOrderAcc")){
           boolean isTrue = res.getBoolean("data");
           // A true answer makes the owner field editable (isRead 0); false makes it read-only
           // (isRead 1) while keeping the preset owner.
           int isRead = isTrue?0:1;
            // arriveTime is preset to the current time in yyyy-MM-dd HH:mm:ss. orderAcc and
            // orderName from the arguments become the owner field's value and display name.
            String str = "[{\"fieldCode\":\"arriveTime\",\"fieldName\":\"到店时间\",\"fieldValue\":\"" + Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "\",\"dataType\":6,\"dateType\":1,\"isRequired\":1,\"disabledDate\":2}," +
                    "{\"fieldCode\":\"arriveCount\",\"fieldName\":\"到店人数\",\"dataType\":3,\"numType\":1,\"isRequired\":0}," +
                    "{\"fieldName\":\"谈单人\",\"fieldCode\":\"orderAcc\",\"dataType\":4,\"fieldValue\":\"" +orderAcc + "\",\"showName\":\"" +orderName + "\",\"fetchUrl\":\"getAllGroupUserJson\",\"isRead\":" + isRead + ",\"options\":null}," +
                    "{\"fieldCode\":\"roomId\",\"fieldName\":\"洽谈室\",\"dataType\":14,\"isRequired\":0}]";

            JSONArray arr = new JSONArray(str);
            work_List = FQJsonToObj.JsonToObj(arr, EditItemSecondV.class);

            FQEditField.init(JYYRD.this, work_List, context, ll_pt, "yydd");
        }
    }

    @Override
    public boolean HandlerNetErr(String method, JSONObject res,int tag) {
        // Any error carrying data is handled here and returns true. A fieldCode that matches a
        // form field yields a toast with that field's name, plus jsonStr when present; any other
        // case yields a generic toast. Errors without data go to the base handler.
        if (res != null && res.has("data")) {
            JSONObject data = res.getJSONObject("data");
            if (data.has("fieldCode")) {
                if (work_List != null) {
                    for (EditItemSecondV item : work_List) {
                        if (item.getFieldCode().equals(data.getString("fieldCode"))) {
                            Utils_alert.showToast(context, item.getFieldName() + "已存在 " + (data.has("jsonStr") ? data.getString("jsonStr") : ""));
                            return true;
                        }
                    }

                }
            }
            Utils_alert.showToast(context, "未知字段重复");
            return true;
        }
        return super.HandlerNetErr(method, res, tag);
    }
}
