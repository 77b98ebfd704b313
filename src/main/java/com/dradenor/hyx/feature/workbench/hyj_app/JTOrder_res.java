/*
 * Records the outcome of an order talk. init reads positional page arguments and asks the server
 * for the customer's outflow flag. The form JSON is only assembled, parsed into fieldList and
 * rendered into ll_pt when that answer reaches HandlerNet. Confirming validates fieldList and
 * submits it. On the submit response three list screens are flagged for refresh and this screen
 * closes; if the chosen orderType is 1, a new signing form opens with the customer and order-owner
 * values kept from init.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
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
import com.dradenor.hyx.util.FQEditField;

public class JTOrder_res extends BaseView {
    private TextView btn_1, btn_2;
    private String tdId = "";
    private String custId="",remark="";
    private String custName="",custCode="",cardNo="";
    private String orderAcc="",orderName="";


    private LinearLayout ll_pt;

    public void init(Context c, View v, Obj_page_view opv) {
        super.init(c, v, opv);
        // Arguments by position are 0 id, 1 to 3 customer id, name and code, 4 card number, 5
        // remark, and 6 and 7 order owner account and name. Each group is read only when the array
        // is long enough, so with six arguments remark is set while orderAcc and orderName stay
        // empty.
        tdId = (String) opv.getArgs()[0];
        if(opv.getArgs().length>3){
            custId=String.valueOf(opv.getArgs()[1]);
            custName=(String) opv.getArgs()[2];
            custCode=(String) opv.getArgs()[3];
        }
        if(opv.getArgs().length>4){
            cardNo=(String) opv.getArgs()[4];
        }
        if(opv.getArgs().length>5){
            remark=(String) opv.getArgs()[5];
        }

        if(opv.getArgs().length>7){
            orderAcc=(String) opv.getArgs()[6];
            orderName=(String) opv.getArgs()[7];
        }

        btn_1 = (TextView) v.findViewById(R.id.btn_1);
        btn_2 = (TextView) v.findViewById(R.id.btn_2);

        ll_pt = v.findViewById(R.id.ll_parent);

        // Cleared here because the form is added later, when the getOutflowFlag response arrives.
        ll_pt.removeAllViews();
        btn_1.setVisibility(View.VISIBLE);
        btn_2.setVisibility(View.VISIBLE);
        btn_1.setText("取消");
        btn_2.setText("确定");
        // The form is built from this response, so nothing is shown in ll_pt until it returns.
        HandlerNet_hyj.getOutflowFlag( context,custId);

    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);

        if (viewId == R.id.btn_1) {
            ActivityManager.finishCurrentActivity();
        } else if (viewId == R.id.btn_2) {
            // Stops before submitting when the form check fails; no accessory list is passed to
            // the check.
            boolean canEnter = FQEditField.checkout(context, fieldList, null);
            if (!canEnter) {
                return;
            }
            HandlerNet_hyj.updateOrderArriveApply(context, fieldList);

            Utils_alert.hidealert();
        }
    }


    public void HandlerNet(String method, JSONObject res) {
        super.HandlerNet(method, res);
        if (method.equals("updateOrderArriveApply")) {
            Utils_alert.showToast(context, "操作成功");
            JTOrder.isReflush = true;
            JTOrderInfo.isReflush = true;
            JTOrderInfo_pad.isReflush = true;
            ActivityManager.finishCurrentActivity();
            // orderType is read back from the submitted fieldList after the screen is finished. It
            // stays empty when no field has that code, so only an explicit value of 1 opens the
            // signing form.
            String orderType = "";
            for (EditItemSecondV item : fieldList) {
                if (item.getFieldCode().equals("orderType")) {
                    orderType = String.valueOf(item.getFieldValue());
                    break;
                }
            }

            if (orderType.equals("1")) {
                BaseActivity item = (BaseActivity) context;
                item.launchActivity(PublicActivity.class,
                        new Obj_page_view(new JEditSign(), R.layout.fq_edit_common, "新增签单",new Object[]{"",custId,custName,custCode,cardNo,orderAcc,orderName}));
            }

        } else if (method.equals("getOutflowFlag")) {
            String aa="";
            // A flag of 1 gives a read-only outflowFlag field preset to 1; any other value gives a
            // required field left unset for the user to choose. aa starts with a comma so it can
            // be spliced straight after the orderType entry.
            int outflowFlag=res.getInt("data");
            if(outflowFlag==1){
                //是否出额=1，只读
                aa=",{\"fieldCode\":\"outflowFlag\",\"fieldName\":\"是否出额\",\"dataType\":4,\"isRequired\":1,\"fieldValue\":1,\"isRead\":1,\"options\":[{\"optionName\":\"是\",\"optionValue\":1},{\"optionName\":\"否\",\"optionValue\":0}]}";
            }else{
                //是否出额=占位空
                aa=",{\"fieldCode\":\"outflowFlag\",\"fieldName\":\"是否出额\",\"dataType\":4,\"isRequired\":1,\"options\":[{\"optionName\":\"是\",\"optionValue\":1},{\"optionName\":\"否\",\"optionValue\":0}]}";
            }

            // An empty remark is replaced by the ten-line numbered template, which the remark
            // field also uses as its hint.
            if(TextUtils.isEmpty(remark)){
                remark="1.基础信息：\n" +
                        "2.户籍：\n" +
                        "3.公积金：\n" +
                        "4.征信：\n" +
                        "5.资产：\n" +
                        "6.负债：\n" +
                        "7.网贷及查询：\n" +
                        "8.方案匹配：\n" +
                        "9.建议权证：\n" +
                        "10.特殊情况备注：";

            }
            // Backslashes are escaped before quotes so the backslashes added for quotes are not
            // doubled; a remark a"b becomes a\"b inside the JSON. UIBg carries the drawable
            // resource id as a number. The id and dataType entries carry tdId and the fixed value
            // 8, both with dataType 0.
            String temp = "[{\"fieldCode\":\"id\",\"fieldName\":\"\",\"fieldValue\":\"" + this.tdId + "\",\"dataType\":0,\"isRequired\":1}," +
                    "{\"fieldCode\":\"dataType\",\"fieldName\":\"\",\"fieldValue\":8,\"dataType\":0,\"isRequired\":1}," +
                    "{\"fieldCode\":\"orderType\",\"fieldName\":\"谈单结果\",\"dataType\":4,\"isRequired\":1,\"options\":[{\"optionName\":\"已签单\",\"optionValue\":1},{\"optionName\":\"未签单\",\"optionValue\":0}]}"+aa+","+
                    "{\"fieldCode\":\"orderRemark\",\"fieldName\":\"\",\"fieldValue\":\"" + remark.replace("\\", "\\\\").replace("\"", "\\\"") + "\",\"dataType\":17,\"isRequired\":0,\"numWord\":500,\"UIHeight\":300,\"UIBg\":" + R.drawable.cr_line_bk + ",\"hintTtxt\":true,\"hint\":\"1.基础信息：\n" +
                    "2.户籍：\n" +
                    "3.公积金：\n" +
                    "4.征信：\n" +
                    "5.资产：\n" +
                    "6.负债：\n" +
                    "7.网贷及查询：\n" +
                    "8.方案匹配：\n" +
                    "9.建议权证：\n" +
                    "10.特殊情况备注：\"}]";

            // fieldList is replaced on each getOutflowFlag response, and FQEditField renders it
            // into ll_pt under the td_res tag.
            JSONArray arr = new JSONArray(temp);
            fieldList = FQJsonToObj.JsonToObj(arr, EditItemSecondV.class);

            FQEditField.init(JTOrder_res.this, fieldList, context, ll_pt, "td_res");

        }
    }
}
