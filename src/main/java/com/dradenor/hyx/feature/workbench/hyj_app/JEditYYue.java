/*
 * Builds and submits a form that books a customer's visit to the store, and its field layout
 * depends on a server reply. init only clears ll_pt and requests getEditOrderAcc; HandlerNet then
 * builds fieldList from one of two JSON layouts, prefilled with the customer in
 * FQUtils.currentJCustInfo when one is set, and renders it. Customer and address picks come back
 * through onActivityResult, which writes them into fieldList items and their value views. Tapping
 * btn_2 validates the list and posts it with saveOrderArriveApply; a success reply opens a result
 * page, and HandlerNetErr shows an error reply that names a field as a duplicate-value message.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQEditField;
import com.dradenor.hyx.util.FQUtils;

public class JEditYYue extends BaseView {
    private LinearLayout ll_pt;

    private String yyId = "";

    @Override
    public void init(Context context, View view, Obj_page_view mObj_page_view) {
        super.init(context, view, mObj_page_view);
        if (context == null || mObj_page_view == null) {
            Utils_alert.showToast(context, "数据异常");
            return;
        }

        ll_pt = view.findViewById(R.id.ll_parent);
        // Emptied here because rows are only added later, when HandlerNet builds the form.
        ll_pt.removeAllViews();;

        // No fields are built until this request's reply reaches HandlerNet, so fieldList stays as
        // the base class left it until then.
        HandlerNet_hyj.getEditOrderAcc(context);
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        // Submitting validates the current fieldList with checkout and posts it only when that
        // passes.
        if (id== R.id.btn_2){
            boolean isCheck = FQEditField.checkout(context, fieldList, accessoryList);
            if(isCheck){
                HandlerNet_hyj.saveOrderArriveApply(context, "", fieldList);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK){   // 处理自定义选择
            // Both a missing selected field and a null result Intent end here, since each branch
            // below reads the Intent or writes to the selected field.
            if(sSelectedEditItem == null  || data == null) return;
            // The four request codes share one handling: the chooser returns itemName and itemId,
            // plus telphone and remark when it supplies them.
            if(requestCode==40474||requestCode==40472
                    ||requestCode==40460||requestCode==64){ // 选择结果
                String itemName = data.getStringExtra("itemName");
                String itemId = data.getStringExtra("itemId");
                String telphone = data.getStringExtra("telphone");
                String companyName = data.getStringExtra("remark");
                // A customer pick fills three fields at once: custId takes itemId, custName takes
                // itemName, and telphone takes the returned phone in both value and view, or is
                // cleared in both when none came back, so the previous customer's number does not
                // stay behind.
                if(sSelectedEditItem.getFieldCode().equals("custName")){
                    for (EditItemSecondV editItemSecondV:fieldList){
                        if(editItemSecondV.getFieldCode().equals("custId")){
                            editItemSecondV.setFieldValue(itemId);
                        }else if(editItemSecondV.getFieldCode().equals("custName")){
                            editItemSecondV.setFieldValue(itemName);
                        }else if(editItemSecondV.getFieldCode().equals("telphone")){
                            if (!TextUtils.isEmpty(telphone)) {
                                editItemSecondV.setFieldValue(telphone);
                                if (editItemSecondV.getTv_val() != null) {
                                    editItemSecondV.getTv_val().setText(telphone);
                                }
                            } else {
                                editItemSecondV.setFieldValue("");
                                if (editItemSecondV.getTv_val() != null) {
                                    editItemSecondV.getTv_val().setText("");
                                }
                            }
                        }
                    }
                }

                // Whatever field was picked, its own view shows itemName in gray, with 姓名未维护 when
                // the name is empty; for a custName pick the loop above sets only its value, so
                // this is where its text changes.
                if (sSelectedEditItem.getTv_val() != null) {
                    if (TextUtils.isEmpty(itemName)) {
                        itemName = "姓名未维护";
                    }
                    sSelectedEditItem.getTv_val().setText(itemName);
                    sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                }
            } else if(requestCode==59){ // 地址选择结果
                double aLng = data.getDoubleExtra("lng", 0);
                double aLat = data.getDoubleExtra("lat", 0);
                String custAddress = data.getStringExtra("address");
                // The returned address text becomes the selected field's value and, when it has a
                // view, its shown text.
                sSelectedEditItem.setFieldValue(custAddress);
                if (sSelectedEditItem.getTv_val() != null) {
                    sSelectedEditItem.getTv_val().setText(custAddress);
                    sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                }
            }
        }
    }

    @Override
    public void HandlerNet(String methodName, JSONObject response_obj) {
        super.HandlerNet(methodName, response_obj);
        if(methodName.equals("saveOrderArriveApply")){//新增预约到店
            // The reply's data string is handed to the result page through its Obj_page_view
            // arguments.
            final String data = response_obj.getString("data");
            Utils_alert.shownoticeview(context, "", "预约成功", "确定", "", new OnAlertClickListener() {
                @Override
                public void OnClick(String arg) {
                    // The form page is finished first, then the static Refresh flags on JYYue and
                    // JCustInfo are set before JYYRes is launched with the j_yy_success layout.
                    ActivityManager.finishCurrentActivity();
                    JYYue.Refresh = true;
                    JCustInfo.Refresh = true;
                    ((BaseActivity)context).launchActivity(PublicActivity.class,
                            new Obj_page_view(new JYYRes(), R.layout.j_yy_success,"新增预约到店",data));
                }
            });

        }else if(methodName.equals("getEditOrderAcc")){
            // The flag is flipped with yesOrNo^1 for the orderAcc isRead attribute: a true reply
            // gives yesOrNo 1 and isRead 0, and a false reply gives isRead 1.
            boolean   custNameValue = response_obj.getBoolean("data");
            int yesOrNo = custNameValue ? 1 : 0;

            // The blank layout leaves custName selectable (isRead 0) and the phone empty, and
            // fills ownerAcc with the signed-in user's id and name from FQUtils as read only; the
            // remark field uses the same ten-line outline as both its value and its hint.
            String data = "[{\"fieldCode\":\"custId\",\"fieldName\":\"客户ID\",\"fieldValue\":\"\",\"dataType\":0,\"isRequired\":1},{\"fieldCode\":\"custName\",\"fieldName\":\"客户姓名\",\"fieldValue\":\"\",\"dataType\":12,\"isRequired\":1,\"isRead\":0},{\"fieldCode\":\"telphone\",\"fieldName\":\"联系电话\",\"fieldValue\":\"\",\"showName\":\"\",\"dataType\":3,\"isRequired\":1,\"regex\":\"XihcZHsxMSwxMn18XGR7Nyw4fXxcZHszLDR9LVxkezcsOH18XGR7Myw0fS1cZHs3LDh9LVxkezEsNH18XGR7Nyw4fS1cZHsxLDR9fFxkezExLDEyfS1cZHsxLDR9fFxkezMsNH0tXGR7Myw0fS1cZHszLDR9fDQwMFxkezYsOH0pJA==\"},{\"fieldName\":\"预约时间\",\"fieldCode\":\"applyTime\",\"dataType\":6,\"dateType\":1,\"isRequired\":1,\"disabledDate\":1},{\"fieldCode\":\"orderAcc\",\"fieldName\":\"谈单人\",\"dataType\":4,\"isRequired\":0,\"isRead\":"+(yesOrNo^1)+",\"fetchUrl\":\"getAllGroupUserJson\"},{\"fieldCode\":\"ownerAcc\",\"fieldName\":\"创建人\",\"fieldValue\":\""+FQUtils.userId+"\",\"showName\":\""+FQUtils.myselfInformation.getUsername()+"\",\"dataType\":10,\"isRequired\":0,\"fetchUrl\":\"getGroupUserJson\",\"isRead\":1},{\"fieldCode\":\"remark\",\"fieldName\":\"备注\",\"fieldValue\":\"1.基础信息：\n" +
                    "2.户籍：\n" +
                    "3.公积金：\n" +
                    "4.征信：\n" +
                    "5.资产：\n" +
                    "6.负债：\n" +
                    "7.网贷及查询：\n" +
                    "8.方案匹配：\n" +
                    "9.建议权证：\n" +
                    "10.特殊情况备注：\",\"dataType\":2,\"isRequired\":0,\"numWord\":500,\"UIHeight\":300,\"hintTtxt\":true,\"hint\":\"1.基础信息：\n" +
                    "2.户籍：\n" +
                    "3.公积金：\n" +
                    "4.征信：\n" +
                    "5.资产：\n" +
                    "6.负债：\n" +
                    "7.网贷及查询：\n" +
                    "8.方案匹配：\n" +
                    "9.建议权证：\n" +
                    "10.特殊情况备注：\"}]";
            // Starts as the blank layout and is swapped below when a current customer is known.
            String orderJson = data;

            // With a current customer, custId and custName are filled and custName becomes read
            // only (isRead 1); telphone keeps the full number as fieldValue and only showName goes
            // through UiUtils.desensitizeString when getPhoneHide() is true, so only the displayed
            // text is masked.
            if (FQUtils.currentJCustInfo != null) {
                // 带入当前客户，电话按设置脱敏显示
                orderJson = "[{\"fieldCode\":\"custId\",\"fieldName\":\"客户ID\",\"fieldValue\":\"" + FQUtils.currentJCustInfo.getCustId() + "\",\"dataType\":0,\"isRequired\":1},{\"fieldCode\":\"custName\",\"fieldName\":\"客户姓名\",\"fieldValue\":\"" + FQUtils.currentJCustInfo.getName() + "\",\"showName\":\"" + FQUtils.currentJCustInfo.getName() + "\",\"dataType\":12,\"isRequired\":1,\"isRead\":1},{\"fieldCode\":\"telphone\",\"fieldName\":\"常用电话\",\"fieldValue\":\"" + FQUtils.currentJCustInfo.getMobilephone() + "\",\"showName\":\"" + (FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(FQUtils.currentJCustInfo.getMobilephone()) : FQUtils.currentJCustInfo.getMobilephone()) + "\",\"dataType\":3,\"isRequired\":1,\"regex\":\"XihcZHsxMSwxMn18XGR7Nyw4fXxcZHszLDR9LVxkezcsOH18XGR7Myw0fS1cZHs3LDh9LVxkezEsNH18XGR7Nyw4fS1cZHsxLDR9fFxkezExLDEyfS1cZHsxLDR9fFxkezMsNH0tXGR7Myw0fS1cZHszLDR9fDQwMFxkezYsOH0pJA==\"},{\"fieldName\":\"预约时间\",\"fieldCode\":\"applyTime\",\"dataType\":6,\"dateType\":1,\"isRequired\":1,\"disabledDate\":1},{\"fieldCode\":\"orderAcc\",\"fieldName\":\"谈单人\",\"dataType\":4,\"isRequired\":0,\"isRead\":"+(yesOrNo^1)+",\"fetchUrl\":\"getAllGroupUserJson\"},{\"fieldCode\":\"ownerAcc\",\"fieldName\":\"创建人\",\"fieldValue\":\""+FQUtils.userId+"\",\"showName\":\""+FQUtils.myselfInformation.getUsername()+"\",\"dataType\":10,\"isRequired\":0,\"fetchUrl\":\"getGroupUserJson\",\"isRead\":1},{\"fieldCode\":\"remark\",\"fieldName\":\"备注\",\"fieldValue\":\"1.基础信息：\n" +
                        "2.户籍：\n" +
                        "3.公积金：\n" +
                        "4.征信：\n" +
                        "5.资产：\n" +
                        "6.负债：\n" +
                        "7.网贷及查询：\n" +
                        "8.方案匹配：\n" +
                        "9.建议权证：\n" +
                        "10.特殊情况备注：\",\"dataType\":2,\"isRequired\":0,\"numWord\":500,\"UIHeight\":300,\"hintTtxt\":true,\"hint\":\"1.基础信息：\n" +
                        "2.户籍：\n" +
                        "3.公积金：\n" +
                        "4.征信：\n" +
                        "5.资产：\n" +
                        "6.负债：\n" +
                        "7.网贷及查询：\n" +
                        "8.方案匹配：\n" +
                        "9.建议权证：\n" +
                        "10.特殊情况备注：\"}]";
            }

            // Each getEditOrderAcc reply replaces fieldList with a fresh list from the JSON before
            // it is rendered.
            fieldList = FQJsonToObj.JsonToObj(new JSONArray(orderJson), EditItemSecondV.class);
            FQEditField.init(this, fieldList, context, ll_pt, "yydd");
        }
    }

    /**
     * An error reply carrying data is read as a duplicate field value and answered with a toast
     * and true; replies without data go to the base class. For example data
     * {"fieldCode":"telphone","jsonStr":"x"} shows 联系电话已存在 x in the blank layout.
     */
    @Override
    public boolean HandlerNetErr(String methodName, JSONObject response_obj, int flag) {

        // 字段值重复
        JSONObject data = null;
        if (response_obj != null && response_obj.has("data")) {
            data = response_obj.getJSONObject("data");
            // Without a fieldCode, or before fieldList is built, no field can be named, so the
            // generic 未知字段重复 toast below is shown.
            if (data.has("fieldCode") && fieldList != null) {
                for (EditItemSecondV editItemSecondV : fieldList) {
                    if (editItemSecondV.getFieldCode().equals(data.getString("fieldCode"))) {
                        // jsonStr is optional and falls back to an empty suffix.
                        String jsonStr = data.has("jsonStr") ? data.getString("jsonStr") : "";
                        Utils_alert.showToast(context, editItemSecondV.getFieldName() + "已存在 " + jsonStr);
                        return true;
                    }
                }
            }
            Utils_alert.showToast(context, "未知字段重复");
            return true;
        }
        return super.HandlerNetErr(methodName, response_obj, flag);
    }
}
