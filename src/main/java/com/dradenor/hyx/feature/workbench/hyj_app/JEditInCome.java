/*
 * Builds the create/edit form for an income record: an empty first argument starts a new record,
 * otherwise the argument is the record id to load. The field list is a JSON array of
 * EditItemSecondV items, and FQEditField.init renders it into ll_pt. Network replies arrive in
 * HandlerNet and chain further requests: for a new record the code reply triggers the type-list
 * request, and for an edit the detail reply triggers the stage-list request. onActivityResult
 * writes picker choices back into the same list, and saving validates the list and posts it, so
 * fieldList holds the state shared by every step.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQEditField;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

public class JEditInCome extends BaseView {

    /**
     * btn_1 is hidden in init, so only btn_2, relabelled as the save button, reaches HandlerClick
     * with any effect.
     */
    private TextView btn_1, btn_2;

    /**
     * Record id taken from the page arguments; it stays empty for a new record, and that emptiness
     * picks the new-or-edit branch in init and the success message after saving.
     */
    private String id_2 = "";

    /**
     * Container the form rows are rendered into; it is cleared in init so rows are only added by
     * FQEditField.init.
     */
    private LinearLayout ll_pt;
    /**
     * Detail payload from the custIncomeDetail reply, used to fill the edit-mode field values.
     */
    private JSONObject jsonInfo = null;

    /**
     * Field configuration and current values shared by rendering, picker results, validation and
     * saving; it is replaced as a whole in init (new) and on the detail reply (edit), so any view
     * references held in items belong to the latest list.
     */
    private List<EditItemSecondV> fieldList = new ArrayList<>();

    @Override
    public void init(Context context, View rootView, Obj_page_view page_info) {
        super.init(context, rootView, page_info);
        // Without a context or page info nothing is set up and only a toast is shown.
        if (context != null && page_info != null) {

            // Guard keeps a page opened without arguments in new mode rather than failing on index
            // 0.
            if (page_info.getArgs().length > 0) {
                id_2 = (String) page_info.getArgs()[0];
            }
            btn_1 = rootView.findViewById(R.id.btn_1);
            btn_2 = rootView.findViewById(R.id.btn_2);

            ll_pt = rootView.findViewById(R.id.ll_parent);
            // Removing old rows first means a repeated init does not stack a second copy of the
            // form.
            ll_pt.removeAllViews();

            btn_1.setVisibility(View.GONE);
            btn_2.setVisibility(View.VISIBLE);
            btn_2.setText("保存");

            // New mode uses a fixed configuration with no values; incomeCode and custCode are
            // read-only here and get their values from the code reply and the customer picker.
            if (TextUtils.isEmpty(id_2)) {
                //新增进件的字段配置
                fieldList = FQJsonToObj.JsonToObj(new JSONArray("[" +
                                "{\"fieldCode\":\"incomeCode\",\"fieldName\":\"进件编号\",\"dataType\":1,\"isRequired\":1,\"numWord\":50,\"isRead\":1}," +
                                "{\"fieldCode\":\"custId\",\"fieldName\":\"客户姓名\",\"dataType\":12,\"isRequired\":1}," +
                                "{\"fieldCode\":\"custName\",\"fieldName\":\"客户姓名\",\"dataType\":0,\"isRequired\":0}," +
                                "{\"fieldCode\":\"custCode\",\"fieldName\":\"客户编码\",\"dataType\":1,\"isRequired\":1,\"isRead\":1}," +
                                "{\"fieldCode\":\"signOrderId\",\"fieldName\":\"签单编号\",\"dataType\":4,\"isRequired\":1,\"numWord\":50}," +
                                "{\"fieldCode\":\"loanAmount\",\"fieldName\":\"贷款金额\",\"dataType\":3,\"isRequired\":1,\"unit\":\"万元\",\"limit_max\":99999999.99}," +
                                "{\"fieldCode\":\"incomeType\",\"fieldName\":\"进件类型\",\"dataType\":4,\"isRequired\":1}," +
                                "{\"fieldCode\":\"incomeStage\",\"fieldName\":\"进件流程\",\"dataType\":4,\"isRequired\":1}," +
                                "{\"fieldCode\":\"productId\",\"fieldName\":\"产品名称\",\"dataType\":4,\"isRequired\":1}," +
                                "{\"fieldCode\":\"makeOrderAcc\",\"fieldName\":\"做单人\",\"dataType\":4,\"isRequired\":1,\"fetchUrl\":\"getAllGroupUserJson\"}," +
                                "{\"fieldCode\":\"beginTime\",\"fieldName\":\"进件开始时间\",\"dataType\":6,\"dateType\":1,\"isRequired\":1,\"disabledDate\":2}," +
                                "{\"fieldCode\":\"makeOrderDesc\",\"fieldName\":\"做单须知\",\"dataType\":2,\"isRequired\":0,\"numWord\":500,\"UIHeight\":300,\"hintTtxt\":true,\"hint\":\"1、户口：\n2、单位情况：\n3、婚姻情况：\n4、家人是否能知晓：\n5、是否有座机：\n6、是否有法执：\n7、征信特殊情况未知自查：\n8、配偶职业未知自查：\n9、资产信息未知自查：\n10、其他备注：\"}]")
                        , EditItemSecondV.class);
            }
            // No form is drawn yet in either branch: rendering waits for the network reply that
            // this request starts.
            if (TextUtils.isEmpty(id_2)) {
                mEditType = "new";

                // The reply is handled under incomeGetCode in HandlerNet, which then requests the
                // type list.
                HandlerNet_hyj.incomeGetCode(context);
            } else {
                mEditType = "edit";

                // The reply is handled under custIncomeDetail, which rebuilds fieldList from the
                // loaded values.
                HandlerNet_hyj.custIncomeDetail(context, id_2, 1);
            }
        } else {
            Utils_alert.showToast(context, "数据异常");
        }
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        // The cancel branch does nothing, matching btn_1 being hidden.
        if (id == R.id.btn_1) {
            //取消

        } else if (id == R.id.btn_2) {
            //确定
            ((BaseActivity) context).hideSoftInputWindow();

            // Validation runs over fieldList before any request is sent; a false result stops the
            // save so incomeSave is never called with a failing form.
            if (!FQEditField.checkout(context, fieldList, null)) return;

            HandlerNet_hyj.incomeSave(context, fieldList);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored, so fields keep their previous values.
        if (resultCode == Activity.RESULT_OK) {
            if (sSelectedEditItem != null) {
                // Only results from these four picker request codes are applied, and each branch
                // below is chosen by the field code of the item whose picker returned.
                if (requestCode == 40474 || requestCode == 40472 || requestCode == 40460 || requestCode == 65) {//选择


                    String itemName = data.getStringExtra("itemName");
                    String itemId = data.getStringExtra("itemId");

                    if (sSelectedEditItem.getFieldCode().equals("custId")) {
                        // Customer pick: the id is stored in customerId and copied into custId,
                        // the returned code fills and locks custCode, and the name fills the
                        // hidden custName field.
                        customerId = itemId;
                        String custCode = data.getStringExtra("custCode");
                        for (EditItemSecondV info : fieldList
                        ) {
                            if (info.getFieldCode().equals("custId")) {
                                info.setFieldValue(itemId);
                            } else if (info.getFieldCode().equals("custCode")) {
                                // An empty custCode leaves the code row as it was instead of
                                // blanking it.
                                if (!TextUtils.isEmpty(custCode)) {
                                    info.setFieldValue(custCode);
                                    info.setIsRead(1);
                                    if (info.getTv_val() != null) {
                                        info.getTv_val().setText(custCode);
                                        info.getTv_val().setEnabled(false);
                                        info.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                                    }
                                }
                            } else if (info.getFieldCode().equals("custName")) {
                                info.setFieldValue(itemName);
                            }
                        }
                        if (sSelectedEditItem.getTv_val() != null) {
                            // A customer without a name is shown with a placeholder, while custId
                            // still holds the real id.
                            sSelectedEditItem.getTv_val().setText(TextUtils.isEmpty(itemName) ? "姓名未维护" : itemName);
                            sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                        }

                    } else if (sSelectedEditItem.getFieldCode().equals("incomeType")) {

                        // A new type makes the stage options out of date, so the stage list is
                        // requested for the chosen type id and the reply refreshes incomeStage.
                        HandlerNet_hyj.getIncomeStageList(context, itemId);

                    } else if (sSelectedEditItem.getFieldCode().equals("productId")) {
                        String str = "";

                        // The product value is taken as the part after the first comma when there
                        // is one; for example "a,b" gives "b" and "a" gives "a", while "a," splits
                        // to a single element and is kept whole as "a,".
                        if (itemId.contains(",") && itemId.split(",").length > 1) {
                            str = itemId.split(",")[1];
                        } else {
                            str = itemId;
                        }

                        sSelectedEditItem.setFieldValue(str);

                    } else if (sSelectedEditItem.getFieldCode().equals("signOrderId")) {

                        // Sign-order pick: besides storing the order id and name, every other
                        // field whose code appears as an extra in the result is filled from it,
                        // and loanAmount is read from the loanMoney extra.
                        for (EditItemSecondV info : fieldList
                        ) {
                            if (info.getFieldCode().equals("signOrderId")) {
                                info.setFieldValue(itemId);
                                info.setShowName(itemName);
                            } else if (data.hasExtra(info.getFieldCode()) || info.getFieldCode().equals("loanAmount")) {
                                String value = data.getStringExtra(info.getFieldCode());

                                if (info.getFieldCode().equals("loanAmount"))
                                    value = data.getStringExtra("loanMoney");

                                // A non-empty value is stored and locked with its formatted text
                                // shown; an empty one clears the value and text and re-enables the
                                // row for manual entry.
                                if (!TextUtils.isEmpty(value)) {
                                    String showStr = FQUtils.make_double_str(value, "");

                                    info.setFieldValue(value);
                                    info.setIsRead(1);

                                    if (info.getTv_val() != null) {

                                        // The raw value is still stored when formatting yields an
                                        // empty string; only the displayed text is skipped.
                                        if (!TextUtils.isEmpty(showStr))
                                            info.getTv_val().setText(showStr);

                                        info.getTv_val().setEnabled(false);
                                        info.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                                    }
                                } else {
                                    info.setFieldValue(null);
                                    if (info.getTv_val() != null) {
                                        info.getTv_val().setText("");
                                        info.getTv_val().setEnabled(true);
                                    }
                                }
                            }
                        }

                        if (sSelectedEditItem.getTv_val() != null) {
                            // A sign order without a name is shown with a placeholder while the
                            // stored value is the id.
                            sSelectedEditItem.getTv_val().setText(TextUtils.isEmpty(itemName) ? "未维护" : itemName);
                            sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void HandlerNet(String flag, JSONObject backJson) {
        super.HandlerNet(flag, backJson);
        // Edit mode: a null data object leaves the form empty and sends no further requests.
        if (flag.equals("custIncomeDetail")) {
            //进件信息
            jsonInfo = backJson.getJSONObject("data");
            if (jsonInfo != null) {
                //进件信息
                customerId = jsonInfo.getString("custId");

                // The customer name, like makeOrderDesc below, goes through JEditSaleMoney.jsonEsc
                // before being placed inside the JSON text; the other detail values are inserted
                // as returned.
                String custName = JEditSaleMoney.jsonEsc(jsonInfo.getString("custName"));
                enableCustomer = false;

                //编辑时按详情数据生成字段配置
                String inputNew = "[" +
                        "{\"fieldCode\":\"id\",\"fieldName\":\"\",\"fieldValue\":\"" + id_2 + "\",\"dataType\":0,\"isRequired\":1}," +
                        "{\"fieldCode\":\"incomeCode\",\"fieldName\":\"进件编号\",\"fieldValue\":\"" + jsonInfo.getString("incomeCode") + "\",\"dataType\":1,\"isRequired\":1,\"numWord\":50,\"isRead\":1}," +
                        "{\"fieldCode\":\"custId\",\"fieldName\":\"客户姓名\",\"fieldValue\":\"" + jsonInfo.getString("custId") + "\",\"showName\":\"" + (TextUtils.isEmpty(custName) ? "姓名未填写" : custName) + "\",\"dataType\":12,\"isRequired\":1,\"isRead\":1}," +
                        "{\"fieldCode\":\"custName\",\"fieldName\":\"客户姓名\",\"fieldValue\":\"" + custName + "\",\"showName\":\"" + custName + "\",\"dataType\":0,\"isRequired\":0,\"isRead\":1}," +
                        "{\"fieldCode\":\"custCode\",\"fieldName\":\"客户编码\",\"fieldValue\":\"" + jsonInfo.getString("custCode") + "\",\"dataType\":1,\"isRequired\":1,\"isRead\":1}," +
                        "{\"fieldCode\":\"signOrderId\",\"fieldName\":\"签单编号\",\"fieldValue\":\"" + jsonInfo.getString("signOrderId") + "\",\"showName\":\"" + jsonInfo.getString("signCode") + "\",\"dataType\":4,\"isRequired\":1,\"isRead\":1}," +
                        "{\"fieldCode\":\"loanAmount\",\"fieldName\":\"贷款金额\",\"fieldValue\":\"" + jsonInfo.getString("loanAmount") + "\",\"dataType\":1,\"isRequired\":1,\"unit\":\"万元\",\"limit_max\":99999999.99,\"isRead\":1}," +
                        "{\"fieldCode\":\"incomeType\",\"fieldName\":\"进件类型\",\"fieldValue\":\"" + jsonInfo.getString("incomeType") + "\",\"showName\":\"" + jsonInfo.getString("incomeTypeDesc") + "\",\"dataType\":4,\"isRequired\":1,\"isRead\":1}," +
                        "{\"fieldCode\":\"incomeStage\",\"fieldName\":\"进件流程\",\"fieldValue\":\"" + jsonInfo.getString("incomeStage") + "\",\"showName\":\"" + jsonInfo.getString("incomeStage") + "\",\"dataType\":4,\"isRequired\":1}," +
                        "{\"fieldCode\":\"productId\",\"fieldName\":\"产品名称\",\"fieldValue\":\"" + jsonInfo.getString("productId") + "\",\"showName\":\"" + jsonInfo.getString("productName") + "\",\"dataType\":4,\"isRequired\":1}," +
                        "{\"fieldCode\":\"makeOrderAcc\",\"fieldName\":\"做单人\",\"fieldValue\":\"" + jsonInfo.getString("makeOrderAcc") + "\",showName:\"" + jsonInfo.getString("makeOrderName") + "\",\"dataType\":4,\"isRequired\":1,\"fetchUrl\":\"getAllGroupUserJson\"}," +
                        "{\"fieldCode\":\"beginTime\",\"fieldName\":\"进件开始时间\",\"fieldValue\":\"" + jsonInfo.getString("beginTime") + "\",\"dataType\":6,\"dateType\":1,\"isRequired\":1,\"disabledDate\":2}," +
                        "{\"fieldCode\":\"makeOrderDesc\",\"fieldName\":\"做单须知\",\"fieldValue\":\"" + JEditSaleMoney.jsonEsc(jsonInfo.getString("makeOrderDesc")) + "\",\"dataType\":2,\"isRequired\":0,\"numWord\":500,\"UIHeight\":300,\"hintTtxt\":true,\"hint\":\"1、户口：\n2、单位情况：\n3、婚姻情况：\n4、家人是否能知晓：\n5、是否有座机：\n6、是否有法执：\n7、征信特殊情况未知自查：\n8、配偶职业未知自查：\n9、资产信息未知自查：\n10、其他备注：\"}]";

                // Rendering happens here, before the stage reply, so that reply only needs to
                // update the existing stage row's text.
                fieldList = FQJsonToObj.JsonToObj(new JSONArray(inputNew), EditItemSecondV.class);
                //字段界面配置
                FQEditField.init(this, fieldList, context, ll_pt, "jincome");

                // Loads stage options for the stored type so the stage row can show a name instead
                // of the raw stage value.
                HandlerNet_hyj.getIncomeStageList(context, jsonInfo.getString("incomeType"));
            }

        } else if (flag.equals("getIncomeTypeList")) {
            //进件类型
            JSONArray dataList = backJson.getJSONArray("data");
            // The form is rendered after this block even when the type list is missing; in new
            // mode this is the first point where the form is drawn.
            if (dataList != null) {
                for (EditItemSecondV info : fieldList) {
                    if (info.getFieldCode().equals("incomeType")) {
                        info.setOptions(FQJsonToObj.JsonToObj(dataList, EditItemSecondV.Option.class));
                    }
                }
            }
            //字段界面配置
            FQEditField.init(this, fieldList, context, ll_pt, "jincome");
        } else if (flag.equals("getIncomeStageList")) {
            //进件阶段
            JSONArray dataList = backJson.getJSONArray("data");
            if (dataList != null) {
                for (EditItemSecondV info : fieldList) {
                    if (info.getFieldCode().equals("incomeStage")) {
                        info.setOptions(FQJsonToObj.JsonToObj(dataList, EditItemSecondV.Option.class));
                        // Any option whose value equals the current stage value supplies the
                        // display name; in new mode the stage has no value yet, so nothing matches
                        // until one is picked.
                        if (!info.getOptions().isEmpty()) {
                            for (EditItemSecondV.Option option : info.getOptions()
                            ) {
                                if (option.getOptionValue().equals(info.getFieldValue())) {
                                    info.setShowName(option.getOptionName());

                                    if (info.getTv_val() != null) {
                                        info.getTv_val().setText(info.getShowName());
                                    }
                                }

                            }
                        }
                    }
                }
            }

        } else if (flag.equals("incomeGetCode")) {
            //进件编码
            String getCode = backJson.getString("data");
            // An empty code leaves incomeCode unset, but the type-list request below is still sent
            // so the form gets rendered.
            if (!TextUtils.isEmpty(getCode)) {
                for (EditItemSecondV info : fieldList) {
                    if (info.getFieldCode().equals("incomeCode")) {
                        info.setFieldValue(getCode);
                    }
                }
            }

            HandlerNet_hyj.getIncomeTypeList(context);


        } else if (flag.equals("incomeSave")) {
            //保存成功刷新列表

            Utils_alert.shownoticeview(context, "", TextUtils.isEmpty(id_2) ? "新增进件成功" : "编辑进件成功"
                    , "确定", "", new OnAlertClickListener() {
                @Override
                public void OnClick(String index) {
                    // Refresh flags are set before the screen closes so the list and info pages
                    // reload; oldIndex is reset to -1 as well.
                    JIncome.Refresh = true;
                    JInComeInfo.Refresh = true;
                    JInComeInfo.oldIndex = -1;
                    ActivityManager.finishCurrentActivity();
                }
            });

        }
    }

    @Override
    public boolean HandlerNetErr(String flag, JSONObject backJson, int error) {
        // Errors get only the base view's default handling; no field or form state is changed
        // here.
        return super.HandlerNetErr(flag, backJson, error);
    }

}
