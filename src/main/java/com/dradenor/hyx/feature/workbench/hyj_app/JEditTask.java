/*
 * Builds a form for creating a task for one customer, named in the page arguments, from a fixed
 * JSON description of its fields, and renders it into ll_pt through FQEditField. init must run
 * first, because it fills the inherited fieldList that onActivityResult and HandlerClick read and
 * change. Option picks for the reminder fields come back through onActivityResult, which turns a
 * picked position into the value and unit pairs held in remind1Arr and remind2Arr. Tapping btn_2
 * validates the list and posts it with addSelfTaskJson, and HandlerNet confirms the reply and
 * closes the page.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class JEditTask extends BaseView {
    /**
     * Container that FQEditField fills with the form rows; init empties it first so a second init
     * does not stack a second form.
     */
    private LinearLayout ll_pt;

    private String custId = "";
    private String custName= "";

    /**
     * Rows line up with the remindNum options by position, so a picked position n gives remindNum
     * = [n][0] and remindType = [n][1]; for example position 2, 提前1小时, gives {1,1}.
     */
    private Object[][] remind1Arr = {{10,2},{30,2},{1,1},{2,1},{4,1},{1,0},{2,0}}; // 消息提醒各选项对应的 {数值, 单位}
    /**
     * There is no row for remindRepeat option 0, so a picked position n reads row n - 1; position
     * 3, 每隔1小时提醒一次, reads row 2 and gives rate 1, unit 1.
     */
    private Object[][] remind2Arr = {{10,2},{30,2},{1,1},{2,1},{1,0}}; // 提醒频次各选项对应的 {数值, 单位}


    private TextView btn_1;
    private TextView btn_2;

    @Override
    public void init(Context context, View view, Obj_page_view mObj_page_view) {
        super.init(context, view, mObj_page_view);
        if (context == null || mObj_page_view == null) {
            Utils_alert.showToast(context, "数据异常");
            return;
        }

        // Argument 0 is the customer id and argument 1 its name; a missing argument leaves the
        // empty default, and String.valueOf turns a null argument into the text "null".
        if (mObj_page_view.getArgs().length > 0)
            custId = escapeJson(String.valueOf(mObj_page_view.getArgs()[0]));

        if (mObj_page_view.getArgs().length > 1)
            custName = escapeJson(String.valueOf(mObj_page_view.getArgs()[1]));

        ll_pt = view.findViewById(R.id.ll_parent);
        ll_pt.removeAllViews();;

        // custId and custName have their double quotes and backslashes escaped before they are
        // concatenated into the JSON text. remindRate and remindRepeatType start empty and are
        // filled only when a repeating reminder is picked.
        String data = "[{\"fieldCode\":\"custId\",\"fieldName\":\"\",\"fieldValue\":\""+custId+"\",\"dataType\":0,\"isRequired\":1},{\"fieldCode\":\"custName\",\"fieldName\":\"\",\"fieldValue\":\""+ custName+"\",\"dataType\":0,\"isRequired\":1},{\"fieldCode\":\"name\",\"fieldName\":\"任务名称\",\"dataType\":1,\"isRequired\":1,\"numWord\":10,\"hint\":\"请输入不超过10个字\"},{\"fieldCode\":\"model\",\"fieldName\":\"任务方式\",\"dataType\":4,\"isRequired\":1,\"options\":[{\"optionName\":\"微信\",\"optionValue\":0},{\"optionName\":\"电话\",\"optionValue\":1},{\"optionName\":\"短信\",\"optionValue\":2},{\"optionName\":\"上门\",\"optionValue\":3},{\"optionName\":\"其它\",\"optionValue\":4}]},{\"fieldCode\":\"content\",\"fieldName\":\"任务内容\",\"dataType\":2,\"isRequired\":1,\"numWord\":1000,\"UIHeight\":150,\"hint\":\"最多可输入1000字\"},{\"fieldCode\":\"executorAcc\",\"fieldName\":\"执行人\",\"dataType\":4,\"isRequired\":1,\"fetchUrl\":\"getAllGroupUserJson\"},{\"fieldCode\":\"copyAcc\",\"fieldName\":\"抄送人\",\"dataType\":5,\"isRequired\":0,\"fetchUrl\":\"getAllGroupUserJson\"},{\"fieldCode\":\"endTime\",\"fieldName\":\"截止时间\",\"dataType\":6,\"dateType\":4,\"isRequired\":1,\"disabledDate\":1},{\"fieldCode\":\"remindNum\",\"fieldName\":\"消息提醒\",\"fieldValue\":5,\"dataType\":4,\"isRequired\":1,\"options\":[{\"optionName\":\"提前10分钟\",\"optionValue\":0},{\"optionName\":\"提前30分钟\",\"optionValue\":1},{\"optionName\":\"提前1小时\",\"optionValue\":2},{\"optionName\":提前2小时,\"optionValue\":3},{\"optionName\":\"提前4小时\",\"optionValue\":4},{\"optionName\":\"提前1天\",\"optionValue\":5},{\"optionName\":\"提前2天\",\"optionValue\":6}]},{\"fieldCode\":\"remindType\",\"fieldName\":\"单位\",\"fieldValue\":\"0\",\"dataType\":0,\"isRequired\":1},{\"fieldCode\":\"remindRepeat\",\"fieldName\":\"提醒频次\",\"fieldValue\":0,\"dataType\":4,\"isRequired\":1,\"options\":[{\"optionName\":\"仅提醒1次\",\"optionValue\":0},{\"optionName\":\"每隔10分钟提醒一次\",\"optionValue\":1},{\"optionName\":\"每隔30分钟提醒一次\",\"optionValue\":2},{\"optionName\":每隔1小时提醒一次,\"optionValue\":3},{\"optionName\":\"每隔2小时提醒一次\",\"optionValue\":4},{\"optionName\":\"每天提醒一次\",\"optionValue\":5}]},{\"fieldCode\":\"remindRate\",\"fieldName\":\"值\",\"fieldValue\":\"\",\"dataType\":0,\"isRequired\":0},{\"fieldCode\":\"remindRepeatType\",\"fieldName\":\"单位\",\"fieldValue\":\"\",\"dataType\":0,\"isRequired\":0}]";
        // Parsing replaces fieldList with items built from the JSON entries; this list is what the
        // form edits and what is later posted.
        fieldList = FQJsonToObj.JsonToObj(new JSONArray(data), EditItemSecondV.class);
        FQEditField.init(this, fieldList, context, ll_pt, "jeditTask");
        // The default 提前1天 is option 5; the server takes its value and unit, as a picked option gives them
        for (EditItemSecondV item : fieldList) {
            // The JSON holds 5, the option position; it is replaced with remind1Arr[5][0] = 1,
            // while remindType keeps "0", which matches remind1Arr[5][1].
            if (item.getFieldCode().equals("remindNum")) item.setFieldValue(remind1Arr[5][0]);
        }
    }

    /**
     * Backslashes are doubled before quotes are escaped; in the other order the backslash added
     * before each quote would itself be doubled, so a"b would become a\\"b instead of a\"b and end
     * the JSON string early.
     */
    private static String escapeJson(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK){   // 处理自定义选择
            // Without a selected field the result cannot be tied to any field, so it is dropped.
            if(sSelectedEditItem==null) return;
            if(requestCode==40474){ // 选项选择结果
                String itemName = data.getStringExtra("itemName");
                String itemId = data.getStringExtra("itemId");
                // itemId carries the picked option position as decimal text; Integer.parseInt
                // throws NumberFormatException if it is absent or not a number.
                int aCurLoc = Integer.parseInt(itemId);
                if(sSelectedEditItem.getFieldCode().equals("remindNum")){ // 消息提醒
                    // remindNum and remindType are set from the same row, so value and unit stay
                    // in step; position 3, 提前2小时, gives remindNum 2 and remindType 1.
                    for (EditItemSecondV editItemSecondV:fieldList){
                        if(editItemSecondV.getFieldCode().equals("remindNum")){
                            editItemSecondV.setFieldValue(remind1Arr[aCurLoc][0]);
                        }
                        if(editItemSecondV.getFieldCode().equals("remindType")){
                            editItemSecondV.setFieldValue(remind1Arr[aCurLoc][1]);
                        }
                    }
                }else if(sSelectedEditItem.getFieldCode().equals("remindRepeat")  ){ // 提醒频次
                    // Position 0 (remind once) resets all repeat fields to their start values. Any other
                    // position turns remindRepeat into the flag 1 rather than the chosen position.
                    if(aCurLoc>0) {
                        for (EditItemSecondV editItemSecondV : fieldList) {
                            if (editItemSecondV.getFieldCode().equals("remindRepeat")) {
                                editItemSecondV.setFieldValue(1);
                            }
                            if (editItemSecondV.getFieldCode().equals("remindRate")) {
                                // Position 5, 每天提醒一次, reads row 4 and gives remindRate 1 and
                                // remindRepeatType 0.
                                editItemSecondV.setFieldValue(remind2Arr[aCurLoc - 1][0]);
                            }
                            if (editItemSecondV.getFieldCode().equals("remindRepeatType")) {
                                editItemSecondV.setFieldValue(remind2Arr[aCurLoc - 1][1]);
                            }
                        }
                    } else {
                        for (EditItemSecondV editItemSecondV : fieldList) {
                            if (editItemSecondV.getFieldCode().equals("remindRepeat")) {
                                editItemSecondV.setFieldValue(0);
                            }
                            if (editItemSecondV.getFieldCode().equals("remindRate")
                                    || editItemSecondV.getFieldCode().equals("remindRepeatType")) {
                                // Empty strings restore the start values from the JSON, so a
                                // single reminder carries an empty rate and unit.
                                editItemSecondV.setFieldValue("");
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        // Only btn_2 submits; checkout decides whether the form may be sent, and when it fails
        // nothing is posted.
        if(id==R.id.btn_2){
            boolean isCheck = FQEditField.checkout(context, fieldList, accessoryList);
            if(isCheck){
                // The reply is handled in HandlerNet under the method name addSelfTaskJson.
                HandlerNet_hyj.addSelfTaskJson(context,fieldList); //新增自己任务
            }
        }
    }

    @Override
    public void HandlerNet(String methodName, JSONObject response_obj) {
        super.HandlerNet(methodName, response_obj);
        // Replies to any other method are left to the base class.
        if (methodName.equals("addSelfTaskJson")) {
            Utils_alert.shownoticeview(context, "", "新增任务成功", "确定", "", new OnAlertClickListener() {
                @Override
                public void OnClick(String arg) {
                    // The page closes only after the user confirms the success notice, not when
                    // the reply arrives.
                    ActivityManager.finishCurrentActivity();
                }
            });
        }
    }
}
