/*
 * Builds, loads and submits an edit form for one customer qualification record whose kind is one
 * of the titles in title_zz. init picks a save action name and a JSON field schema for that kind
 * and parses the schema into EditItemSecondV items held in list. With no qualification id it
 * renders the form at once. With an id it first requests the stored record, and HandlerNet copies
 * that reply into list and then renders. HandlerClick validates and converts list before saving,
 * onActivityResult writes picker results into the currently selected item, and the save reply
 * closes the page after a notice.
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
import com.dradenor.hyx.PadFullActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQEditField;
import com.dradenor.hyx.util.FQUtils_PadView;

import java.util.Arrays;
import java.util.List;

/**
 * customerId, customerName, mEditType, accessoryList, context and sSelectedEditItem are not
 * declared here, so they come from BaseView; this class reads and sets them.
 */
public class JEditZZ extends BaseView {
    /**
     * Must equal one of the title_zz entries for init to build a schema; any other value yields an
     * empty form and leaves action_net empty.
     */
    private String kind = "";//资质类型名称，见 title_zz

    /**
     * Empty means a new record. A non-empty value switches init to edit mode and triggers the load
     * request before rendering.
     */
    private String zzId="";//编辑时附加参数
    /**
     * Set per kind in init, used as the save endpoint, and matched in HandlerNet to recognise the
     * save reply.
     */
    private String action_net="";//保存接口名
    private LinearLayout ll_pt;
    private TextView btn_1;
    /**
     * indexOf(kind) on this array is the number sent when loading a record, so reordering it
     * changes the request, for example 按揭车 gives 3; a kind not listed gives -1.
     */
    private String[] title_zz = {"全款房", "按揭房", "全款车", "按揭车", "社保", "公积金", "薪资", "保单"};

    /**
     * Stays null until init parses a schema. The same item instances are rendered, filled from the
     * load reply, validated, converted and sent.
     */
    private List<EditItemSecondV> list = null;

    @Override
    public void init(Context context, View view, Obj_page_view obj) {
        // The base init runs before the checks, so it runs even when this method returns early.
        super.init(context, view, obj);
        // Each early return leaves list null and renders nothing.
        if (context == null || obj == null) {
            Utils_alert.showToast(context,"数据异常");
            return;
        }
        // Expected args order: kind, customer id, customer name, then an optional qualification
        // id.
        if (obj.getArgs().length < 2) {
            Utils_alert.showToast(context,"数据异常 args=0");
            return;
        }
        // String.valueOf turns a non-string arg into text and a null arg into "null".
        kind =  String.valueOf(obj.getArgs()[0]);//资质类型
        customerId =  String.valueOf(obj.getArgs()[1]);//id
        customerName =  (String)obj.getArgs()[2];//customerName
        if (obj.getArgs().length > 3) {
            // Only a fourth arg sets zzId; without it the form is in new mode.
            zzId = (String)obj.getArgs()[3];//qualifyId
        }
        ll_pt = view.findViewById(R.id.ll_parent);
        // Clears rows from any earlier render so a repeated init does not stack duplicate fields.
        ll_pt.removeAllViews();

        String json = "";

        // btn_1 acts as the cancel button; its click is confirmed through a dialog in
        // HandlerClick.
        btn_1 = view.findViewById(R.id.btn_1);
        btn_1.setText("取消");
        btn_1.setVisibility(View.VISIBLE);

        // Every branch sets action_net and a schema whose first two items are qualifyOwner, filled
        // with customerName and marked isRead 1, and qualifyOwnerId, filled with customerId. Both
        // values are concatenated straight into the JSON text.
        if (kind.equals("全款房") ) {//全款房
            action_net="updateFullPayHouse";
            json = "[" +
                    "{\"fieldCode\":\"qualifyOwner\",\"fieldValue\":\""+customerName+"\",\"fieldName\":\"产权人\",\"isRead\":1, \"dataType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"qualifyOwnerId\",\"fieldName\":\"产权人id\",\"fieldValue\":\""+customerId+"\", \"dataType\":0,\"isRequired\":1}," +
                    "{\"fieldCode\":\"comAreaIds\",\"fieldName\":\"房产区域\",\"dataType\":9,\"isRequired\":1}," +
                    "{\"fieldCode\":\"propertyArea\",\"fieldName\":\"产权面积\",\"dataType\":3,\"isRequired\":1,\"unit\":\"平方\"}," +
                    "{\"fieldCode\":\"propertyName\",\"fieldName\":\"楼盘名称\",\"dataType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"builtYear\",\"fieldName\":\"建成年代\",\"dataType\":6, \"dateType\":3,\"isRequired\":1}," +
                    "{\"fieldCode\":\"propertyType\",\"fieldName\":\"房产类型\", \"dataType\":4,\"isRequired\":1," +
                    "\"options\":[{\"optionName\":\"70年住宅\",\"optionValue\":0},{\"optionName\":\"70年公寓\",\"optionValue\":1},{\"optionName\":\"40年公寓\",\"optionValue\":2},{\"optionName\":商铺,\"optionValue\":3},{\"optionName\":\"别墅\",\"optionValue\":4},{\"optionName\":\"其他\",\"optionValue\":5}]}," +
                    "{\"fieldCode\":\"landNature\",\"fieldName\":\"国土性质\", \"fieldValue\":1,\"dataType\":4,\"isRequired\":1,\"isRadioGroup\":1," +
                    "\"options\":[{\"optionName\":\"出让\",\"optionValue\":0},{\"optionName\":\"划拨\",\"optionValue\":1}]}," +
                    "{\"fieldCode\":\"propertyValuation\",\"fieldName\":\"房产估值\",\"dataType\":3,\"isRequired\":1,\"unit\":\"万元\"}," +
                    "{\"fieldCode\":\"titleCertificate\",\"fieldName\":\"有无产权证\", \"fieldValue\":1,\"dataType\":4,\"isRequired\":1,\"isRadioGroup\":1," +
                    "\"options\":[{\"optionName\":\"有\",\"optionValue\":1},{\"optionName\":\"无\",\"optionValue\":0}]}," +
                    "{\"fieldCode\":\"certificateDate\",\"fieldName\":\"持证时间\",\"dataType\":6, \"isRequired\":0}," +
                    "{\"fieldCode\":\"purchaseDate\",\"fieldName\":\"买房时间\",\"dataType\":6, \"isRequired\":0}," +
                    "{\"fieldCode\":\"certificateNumber\",\"fieldName\":\"不动产证号\n（监证号）\",\"dataType\":1, \"isRequired\":0}," +

                    "{\"fieldCode\":\"serviceNumber\",\"fieldName\":\"业务号\n（权证号）\",\"dataType\":1, \"isRequired\":0}," +
                    "{\"fieldCode\":\"fullAddress\",\"fieldName\":\"房屋详细地址\",\"dataType\":1, \"isRequired\":0}" +
                    "]";

        } else if (kind.equals("按揭房") ) {
            // Same fields as the full-payment house, plus propertyRightAttribute, which defaults
            // to 0, and optional mortgage date and loan fields.
            action_net="updateMortgageHouse";
            json = "[" +
                    "{\"fieldCode\":\"qualifyOwner\",\"fieldValue\":\""+customerName+"\",\"fieldName\":\"产权人\",\"isRead\":1,\"dataType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"qualifyOwnerId\",\"fieldName\":\"产权人id\",\"fieldValue\":\""+customerId+"\", \"dataType\":0,\"isRequired\":1}," +
                    "{\"fieldCode\":\"comAreaIds\",\"fieldName\":\"房产区域\",\"dataType\":9,\"isRequired\":1}," +
                    "{\"fieldCode\":\"propertyArea\",\"fieldName\":\"产权面积\",\"dataType\":3,\"isRequired\":1,\"unit\":\"平方\"}," +
                    "{\"fieldCode\":\"propertyName\",\"fieldName\":\"楼盘名称\",\"dataType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"builtYear\",\"fieldName\":\"建成年代\",\"dataType\":6, \"dateType\":3,\"isRequired\":1}," +
                    "{\"fieldCode\":\"propertyType\",\"fieldName\":\"房产类型\", \"dataType\":4,\"isRequired\":1," +
                    "\"options\":[{\"optionName\":\"70年住宅\",\"optionValue\":0},{\"optionName\":\"70年公寓\",\"optionValue\":1},{\"optionName\":\"40年公寓\",\"optionValue\":2},{\"optionName\":商铺,\"optionValue\":3},{\"optionName\":\"别墅\",\"optionValue\":4},{\"optionName\":\"其他\",\"optionValue\":5}]}," +
                    "{\"fieldCode\":\"landNature\",\"fieldName\":\"国土性质\", \"fieldValue\":1,\"dataType\":4,\"isRequired\":1,\"isRadioGroup\":1," +
                    "\"options\":[{\"optionName\":\"出让\",\"optionValue\":0},{\"optionName\":\"划拨\",\"optionValue\":1}]}," +
                    "{\"fieldCode\":\"propertyValuation\",\"fieldName\":\"房产估值\",\"dataType\":3,\"isRequired\":1,\"unit\":\"万元\"}," +
                    "{\"fieldCode\":\"titleCertificate\",\"fieldName\":\"有无产权证\", \"fieldValue\":1,\"dataType\":4,\"isRequired\":1,\"isRadioGroup\":1," +
                    "\"options\":[{\"optionName\":\"有\",\"optionValue\":1},{\"optionName\":\"无\",\"optionValue\":0}]}," +
                    "{\"fieldCode\":\"certificateDate\",\"fieldName\":\"持证时间\",\"dataType\":6, \"isRequired\":0}," +
                    "{\"fieldCode\":\"purchaseDate\",\"fieldName\":\"买房时间\",\"dataType\":6, \"isRequired\":0}," +
                    "{\"fieldCode\":\"propertyRightAttribute\",\"fieldName\":\"产权属性\",\"dataType\":4,\"isRequired\":0,\"isRadioGroup\":1,\"fieldValue\":0," +
                    "\"options\":[{\"optionName\":\"按揭\",\"optionValue\":0},{\"optionName\":\"抵押\",\"optionValue\":1}]}," +
                    "{\"fieldCode\":\"mortgageDate\",\"fieldName\":\"按揭抵押时间\",\"dataType\":6, \"isRequired\":0}," +
                    "{\"fieldCode\":\"loanAmount\",\"fieldName\":\"贷款总金额\",\"dataType\":3, \"isRequired\":0,\"unit\":\"万元\"}," +
                    "{\"fieldCode\":\"loanBalance\",\"fieldName\":\"贷款余额\",\"dataType\":3, \"isRequired\":0,\"unit\":\"万元\"}," +
                    "{\"fieldCode\":\"monthlyRepaymentAmount\",\"fieldName\":\"每月还款金额\",\"dataType\":3, \"isRequired\":0,\"unit\":\"元\"}," +
                    "{\"fieldCode\":\"loanTerm\",\"fieldName\":\"贷款期限\",\"dataType\":3,\"numType\":1, \"isRequired\":0,\"unit\":\"月\"}," +
                    "{\"fieldCode\":\"certificateNumber\",\"fieldName\":\"不动产证号\n（监证号）\",\"dataType\":1, \"isRequired\":0}," +

                    "{\"fieldCode\":\"serviceNumber\",\"fieldName\":\"业务号\n（权证号）\",\"dataType\":1, \"isRequired\":0}," +
                    "{\"fieldCode\":\"fullAddress\",\"fieldName\":\"房屋详细地址\",\"dataType\":1, \"isRequired\":0}" +
                    "]";
        } else if (kind.equals("全款车") ) {
            // loanTerm in the loan kinds and paymentPeriods use numType 1, while the other number
            // fields here leave it out.
            action_net="updateFullPayCar";
            json = "[" +
                    "{\"fieldCode\":\"qualifyOwner\",\"fieldValue\":\"" + customerName + "\",\"fieldName\":\"产权人\",\"isRead\":1,\"dataType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"qualifyOwnerId\",\"fieldName\":\"产权人id\",\"fieldValue\":\"" + customerId + "\", \"dataType\":0,\"isRequired\":1}," +
                    "{\"fieldCode\":\"vehicleBrand\",\"fieldName\":\"车辆品牌\",\"dataType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"vehicleType\",\"fieldName\":\"车辆型号\",\"dataType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"licensePlateNumber\",\"fieldName\":\"车牌号\",\"dataType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"nakedCarPrice\",\"fieldName\":\"裸车价\",\"dataType\":3,\"isRequired\":1}," +
                        "{\"fieldCode\":\"deliveryDate\",\"fieldName\":\"出厂年月\", \"dataType\":6, \"dateType\":2, \"isRequired\":1}," +
                    "{\"fieldCode\":\"vehicleNature\",\"fieldName\":\"车辆性质\", \"fieldValue\":0,\"dataType\":4,\"isRequired\":1,\"isRadioGroup\":1," +
                    "\"options\":[{\"optionName\":\"非运营\",\"optionValue\":0},{\"optionName\":\"运营\",\"optionValue\":1}]}," +
                    "{\"fieldCode\":\"mileage\",\"fieldName\":\"行驶里程\",\"dataType\":3,\"isRequired\":0,\"unit\":\"公里\"}," +
                    "{\"fieldCode\":\"vehicleValuation\",\"fieldName\":\"评估金额\",\"dataType\":3,\"isRequired\":1,\"unit\":\"万元\"}" +
                    "]";

        } else if (kind.equals("按揭车") ) {
            // Extends the full-payment car fields with loan fields, of which only loanAmount is
            // required.
            action_net="updateMortgageCar";
            json = "[" +
                    "{\"fieldCode\":\"qualifyOwner\",\"fieldValue\":\""+customerName+"\",\"fieldName\":\"产权人\",\"isRead\":1,\"dataType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"qualifyOwnerId\",\"fieldName\":\"产权人id\",\"fieldValue\":\""+customerId+"\", \"dataType\":0,\"isRequired\":1}," +
                    "{\"fieldCode\":\"vehicleBrand\",\"fieldName\":\"车辆品牌\",\"dataType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"vehicleType\",\"fieldName\":\"车辆型号\",\"dataType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"licensePlateNumber\",\"fieldName\":\"车牌号\",\"dataType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"nakedCarPrice\",\"fieldName\":\"裸车价\",\"dataType\":3,\"isRequired\":1}," +
                            "{\"fieldCode\":\"deliveryDate\",\"fieldName\":\"出厂年月\", \"dataType\":6, \"dateType\":2, \"isRequired\":1}," +
                    "{\"fieldCode\":\"vehicleNature\",\"fieldName\":\"车辆性质\", \"fieldValue\":0,\"dataType\":4,\"isRequired\":1,\"isRadioGroup\":1," +
                    "\"options\":[{\"optionName\":\"非运营\",\"optionValue\":0},{\"optionName\":\"运营\",\"optionValue\":1}]}," +
                    "{\"fieldCode\":\"mileage\",\"fieldName\":\"行驶里程\",\"dataType\":3,\"isRequired\":0,\"unit\":\"公里\"}," +
                    "{\"fieldCode\":\"vehicleValuation\",\"fieldName\":\"评估金额\",\"dataType\":3,\"isRequired\":1,\"unit\":\"万元\"}," +
                    "{\"fieldCode\":\"loanAmount\",\"fieldName\":\"贷款总金额\",\"dataType\":3, \"isRequired\":1,\"unit\":\"万元\"}," +
                    "{\"fieldCode\":\"loanBalance\",\"fieldName\":\"贷款余额\",\"dataType\":3, \"isRequired\":0,\"unit\":\"万元\"}," +
                    "{\"fieldCode\":\"monthlyRepaymentAmount\",\"fieldName\":\"每月还款金额\",\"dataType\":3, \"isRequired\":0,\"unit\":\"元\"}," +
                    "{\"fieldCode\":\"loanTerm\",\"fieldName\":\"贷款期限\",\"dataType\":3,\"numType\":1, \"isRequired\":0,\"unit\":\"月\"}]";
        } else if (kind.equals("社保") ) {
            // The social security and provident fund schemas are identical apart from the action
            // name.
            action_net="updateSocialSecurity";
            json = "[{\"fieldCode\":\"qualifyOwner\",\"fieldValue\":\""+customerName+"\",\"fieldName\":\"归属人\",\"isRead\":1,\"dataType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"qualifyOwnerId\",\"fieldName\":\"归属人id\",\"fieldValue\":\""+customerId+"\", \"dataType\":0,\"isRequired\":1}," +
                    "{\"fieldCode\":\"paymentAmount\",\"fieldName\":\"每期缴费金额\",\"dataType\":3,\"isRequired\":1,\"unit\":\"元\"}," +
                    "{\"fieldCode\":\"paymentPeriods\",\"fieldName\":\"连续缴费期数\",\"dataType\":3,\"numType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"paymentByOrg\",\"fieldName\":\"是否单位缴纳\", \"fieldValue\":1,\"dataType\":4,\"isRequired\":1,\"isRadioGroup\":1," +
                    "\"options\":[{\"optionName\":\"是\",\"optionValue\":1},{\"optionName\":\"否\",\"optionValue\":0}]}" +
                    "]";
        } else if (kind.equals("公积金") ) {
            action_net="updateProvidentFund";
            json = "[{\"fieldCode\":\"qualifyOwner\",\"fieldValue\":\""+customerName+"\",\"fieldName\":\"归属人\",\"isRead\":1,\"dataType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"qualifyOwnerId\",\"fieldName\":\"归属人id\",\"fieldValue\":\""+customerId+"\", \"dataType\":0,\"isRequired\":1}," +
                    "{\"fieldCode\":\"paymentAmount\",\"fieldName\":\"每期缴费金额\",\"dataType\":3,\"isRequired\":1,\"unit\":\"元\"}," +
                    "{\"fieldCode\":\"paymentPeriods\",\"fieldName\":\"连续缴费期数\",\"dataType\":3,\"numType\":1,\"isRequired\":1}," +

                    "{\"fieldCode\":\"paymentByOrg\",\"fieldName\":\"是否单位缴纳\", \"fieldValue\":1,\"dataType\":4,\"isRequired\":1,\"isRadioGroup\":1," +
                    "\"options\":[{\"optionName\":\"是\",\"optionValue\":1},{\"optionName\":\"否\",\"optionValue\":0}]}" +
                    "]";
        } else if (kind.equals("薪资") ) {
            // With this kind the form has four items, and the save goes to updateSalary.
            action_net="updateSalary";
            json = "[{\"fieldCode\":\"qualifyOwner\",\"fieldValue\":\""+customerName+"\",\"fieldName\":\"归属人\",\"isRead\":1,\"dataType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"qualifyOwnerId\",\"fieldName\":\"归属人id\",\"fieldValue\":\""+customerId+"\", \"dataType\":0,\"isRequired\":1}," +
                    "{\"fieldCode\":\"paymentAmount\",\"fieldName\":\"每月薪资\",\"dataType\":3,\"isRequired\":1,\"unit\":\"元\"}," +
                    "{\"fieldCode\":\"paymentPeriods\",\"fieldName\":\"连续发放期数\",\"dataType\":3,\"numType\":1,\"isRequired\":1}" +
                    "]";
        } else if (kind.equals("保单") ) {
            // Insurance company and policy number are optional; the amount and the paid periods
            // are required.
            action_net="updatePolicy";
            json = "[{\"fieldCode\":\"qualifyOwner\",\"fieldValue\":\""+customerName+"\",\"fieldName\":\"归属人\",\"isRead\":1,\"dataType\":1,\"isRequired\":1}," +
                    "{\"fieldCode\":\"qualifyOwnerId\",\"fieldName\":\"归属人id\",\"fieldValue\":\""+customerId+"\", \"dataType\":0,\"isRequired\":1}," +
                    "{\"fieldCode\":\"insuranceCompany\",\"fieldName\":\"保险公司\",\"dataType\":1,\"isRequired\":0}," +
                    "{\"fieldCode\":\"policyNumber\",\"fieldName\":\"保险单号\",\"dataType\":1,\"isRequired\":0}," +
                    "{\"fieldCode\":\"paymentAmount\",\"fieldName\":\"每期缴费金额\",\"dataType\":3,\"isRequired\":1,\"unit\":\"元\"}," +
                    "{\"fieldCode\":\"paymentPeriods\",\"fieldName\":\"已缴费期数\",\"dataType\":3,\"numType\":1,\"isRequired\":1}" +
                    "]";

        } else {
            // Any unlisted kind parses to an empty list, so nothing is rendered and action_net
            // stays empty.
            json = "[]";
        }

        // Parsing creates the EditItemSecondV objects that carry each field's schema and, later,
        // its value and its bound view.
        list = FQJsonToObj.JsonToObj(new JSONArray(json), EditItemSecondV.class);
        if (zzId.isEmpty()) {
            // mEditType follows zzId: an empty zzId gives "new", any other value gives "edit".
            mEditType = "new";
        } else {
            mEditType = "edit";
        }

        if (!zzId.isEmpty()) {
            // Rendering is deferred to HandlerNet's findCustQualifyByQualifyId branch, so the
            // fields first appear with the stored values already set.
            HandlerNet_hyj.findCustQualifyByQualifyId(context,customerId,zzId,Arrays.asList(title_zz).indexOf(kind));
        } else {
            // In new mode the form renders at once with only the schema defaults, such as
            // landNature 1 or vehicleNature 0.
            FQEditField.init(this, list, context, ll_pt, "cust_zz");
        }
    }


    @Override
    public void HandlerClick(int id) {
        // The base handler runs first for every id, and this class then handles btn_2 and btn_1.
        super.HandlerClick(id);
        if (id == R.id.btn_2) {
            // Saving goes ahead only when checkout over list and accessoryList passes.
            if (FQEditField.checkout(context, list,accessoryList)) {
                // Converts values in place before the request. If the save later fails, the items
                // keep the converted form, and a second press is handled by the String[] check in
                // handler_putdata.
                handler_putdata(list);
                // Sends action_net, zzId and customerId with list. A new record sends an empty
                // zzId.
                HandlerNet_hyj.save_cust_zz(context, action_net, zzId, customerId,list);
            }
        } else  if (id == R.id.btn_1) {
            // The listener fires for both buttons, so str is compared with the label of the
            // confirm button.
            Utils_alert.shownoticeview(context, "", "确定要取消当前操作？", false, "取消", "确定", false, new OnAlertClickListener() {
                @Override
                public void OnClick(String str) {
                    // The alert is hidden first on every path, including the cancel button.
                    Utils_alert.hidealert();
                    if (str.equals("确定")) {

                        // On PadFullActivity an open pad view is closed through FQUtils_PadView;
                        // only when none is current is the activity finished.
                        if (context instanceof PadFullActivity) {
                            if(FQUtils_PadView.currentview != null){
                                FQUtils_PadView.handler_close();//pad关闭流程
                            } else {
                                ActivityManager.finishCurrentActivity();//关闭当前activity
                            }
                        } else {
                            ActivityManager.finishCurrentActivity();//关闭当前activity
                        }
                    }
                }
            });
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are applied only on RESULT_OK and only while an edit item is selected; any other
        // result leaves every field unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && sSelectedEditItem != null) {
            // These three request codes share one result format. The field value stores itemId,
            // while the row shows itemName in gray.
            if (requestCode == 40474 || requestCode == 40472 || requestCode == 40460) {
                //选择列表结果
                String itemName = data.getStringExtra("itemName");
                String itemId = data.getStringExtra("itemId");
                sSelectedEditItem.setFieldValue(itemId);
                if (sSelectedEditItem.getTv_val() != null) {
                    sSelectedEditItem.getTv_val().setText(itemName);
                    sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));

                }
            } else if (requestCode == 59) {
                //地图结果
                double lng = data.getDoubleExtra("lng", 0.0d);
                double lat = data.getDoubleExtra("lat", 0.0d);
                String address = data.getStringExtra("address");
                sSelectedEditItem.setFieldValue(address);
                if (sSelectedEditItem.getTv_val() != null) {
                    sSelectedEditItem.getTv_val().setText(address);
                    sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                }
            }
        }
    }

    @Override
    public void HandlerNet(String action, JSONObject jsonObject) {
        // data is read before the action is checked, so both branches below use the same object.
        super.HandlerNet(action, jsonObject);
        JSONObject data = jsonObject.getJSONObject("data");
        // Only a reply whose action equals action_net counts as the save reply; with an empty
        // action_net only an empty action would match.
        if (action.equals(action_net)) {
            String msg = "保存成功";
            Utils_alert.shownoticeview(context,"", msg, "确定", "", new OnAlertClickListener() {
                @Override
                public void OnClick(String str) {
                    // Tapping the notice button sets static refresh flags on four other views and
                    // then finishes the current activity.
                    JTOrderInfo_pad.isReflush = true;
                    JTOrderInfo.isReflush = true;
                    JCustInfo.Refresh = true;
                    JInComeInfo.Refresh = true;
                    ActivityManager.finishCurrentActivity();
                }
            });

        } else if (action.equals("findCustQualifyByQualifyId")) {

            //处理赋值
            for (EditItemSecondV item:list) {
                // Only fields whose fieldCode is a key in data are touched; the others keep their
                // schema defaults.
                boolean has = data.containsKey(item.getFieldCode());
                if (has) {
                    Object obj = data.get(item.getFieldCode());
                    // The raw value is stored as is, and showName changes only when its text is
                    // non-empty.
                    item.setFieldValue(obj);
                    if (obj != null && !TextUtils.isEmpty(String.valueOf(obj))) {
                        item.setShowName(String.valueOf(obj));
                    }

                    // For a field with options, the shown text becomes the option whose value
                    // matches as text. For example, landNature value 1 gives "1", which equals
                    // option value 1, so 划拨 is shown.
                    if (item.getDataType() == 4 && item.getOptions() != null && item.getOptions().size() > 0) {
                        for (EditItemSecondV.Option op:item.getOptions()) {
                            if (obj != null && op.getOptionValue() != null && String.valueOf(obj).equals(String.valueOf(op.getOptionValue()))) {
                                item.setShowName(String.valueOf(op.getOptionName()));
                                break;
                            }
                        }
                    } else if (item.getDataType() == 9 && obj != null && item.getFieldCode().equals("comAreaIds") ) {
                        item.setShowName(data.getString("comArea"));
                    }

                    // Before the first render tv_val may be null, so this step can do nothing; the
                    // render below then uses the updated showName.
                    if (item.getTv_val() != null) {
                        item.getTv_val().setText(item.getShowName());
                        item.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                    }
                }
            }
            // Rendering happens only after every item is filled, so the form appears with the
            // stored values.
            FQEditField.init(this, list, context, ll_pt, "cust_zz");
        }
    }

    @Override
    public boolean HandlerNetErr(String action, JSONObject jsonObject, int status) {

        // Any error reply that carries data is handled here and returns true without calling the
        // base handler. Only replies without data fall through to it.
        if (jsonObject != null && jsonObject.has("data")) {
            JSONObject data = jsonObject.getJSONObject("data");
            // If data's fieldCode matches an item, the message names that field. For example,
            // licensePlateNumber with jsonStr "X" gives "车牌号已存在 X". Otherwise the default message
            // is shown.
            boolean bl = data.has("fieldCode");
            String msg = "未知字段重复";
            if (bl && list != null) {
                for (EditItemSecondV item:list) {
                    if (item.getFieldCode().equals(data.getString("fieldCode"))) {
                        msg = data.has("jsonStr") ? data.getString("jsonStr"): "";
                        msg = item.getFieldName() + "已存在 " + msg;
                        break;
                    }
                }
            }

            Utils_alert.showToast(context,msg);
            return true;
        } else {
            return super.HandlerNetErr(action, jsonObject, status);
        }
    }

    /**
     * Prepares list for sending, and is called only after checkout has passed. A dataType 5 value
     * stored as comma-joined text becomes an array, so "a,b" is sent as ["a","b"].
     */
    private void handler_putdata(List<EditItemSecondV> list) {
        // A null or empty list is a no-op.
        if (list == null || list.size() == 0) {
            return;
        }
        for (EditItemSecondV item:list) {
            // Skipping values that are already String[] keeps a second save from turning an array
            // into its String.valueOf text and splitting that.
            if (item.getFieldValue() != null && !(item.getFieldValue() instanceof String[]) && item.getDataType() == 5) {
                item.setFieldValue(String.valueOf(item.getFieldValue()).split(","));
            }
        }
    }

}
