/*
 * Builds and submits an editable contact form in two collapsible sections, basic details and
 * occupation details, whose fields are defined by inline JSON arrays. init reads a contact id and
 * a customer id from the page args and either renders an empty form right away or asks the server
 * for the contact's data. When that data arrives, HandlerNet fills the values into the field list
 * and only then renders the same two sections. Saving validates both sections, turns comma-joined
 * multi-select values into arrays and posts both lists. Picker and location results write back
 * into the item held in sSelectedEditItem, and a duplicate-field error from the server is turned
 * into a toast naming that field.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Base64;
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
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQEditField;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

public class JEditLinker extends BaseView {

    /**
     * Empty means a new contact. init replaces it with the first page argument, and it is passed
     * unchanged to saveContact.
     */
    private String contactsId = "";
    private TextView btn_next;
    private LinearLayout ll_pt;

    /**
     * Both sections merged into one list. It is built either in init for a new form or in
     * HandlerNet after loading, and HandlerNetErr uses it to find a field by code.
     */
    private List<EditItemSecondV> all_list;

    /**
     * Needs at least two page args, in the order contact id then customer id. Either guard failing
     * leaves the page with only a toast and no fields.
     */
    @Override
    public void init(Context context, View rootView, Obj_page_view obj_page_view) {
        super.init(context, rootView, obj_page_view);
        // The toast is shown before returning, so later steps never use a null page object or
        // context.
        if (context == null || obj_page_view == null){
            Utils_alert.showToast(context,"数据异常");
            return;
        }

        if(obj_page_view.getArgs().length<2){
            Utils_alert.showToast(context,"数据异常 args=0");
            return;
        }

        // String.valueOf turns a null arg into the text "null", not an empty string, so only a
        // real empty string counts as new in the checks below.
        contactsId =  String.valueOf(obj_page_view.getArgs()[0]);
        customerId = String.valueOf(obj_page_view.getArgs()[1]);

        btn_next = rootView.findViewById(R.id.btn_2);
        ll_pt = rootView.findViewById(R.id.ll_parent);
        // Cleared so that the section views added by make_view are the only children.
        ll_pt.removeAllViews();
        btn_next.setText("保存");
        // Two alternatives joined by "|": a 15-digit form (1+5+2+2+2+3 digits) and an 18-character
        // form whose last character may be a digit, X or x.
        String str_reg_idcard = "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)|(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)";  //身份证号
        // Regexes are put into the field JSON in Base64-encoded form, the same form as the phone
        // regex literals below, so FQEditField gets one format.
        String encodedIdCardRegex = Base64.encode(str_reg_idcard.getBytes());

        // The encoded phone regex is sent only when the matching setting equals 1. Otherwise the
        // regex is an empty string, and the next line does the same for the backup phone.
        String str_reg_tel = FQUtils.commonSet.getVerifyFrequentPhone()==1?"XihcZHsxMSwxMn18XGR7Nyw4fXxcZHszLDR9LVxkezcsOH18XGR7Myw0fS1cZHs3LDh9LVxkezEsNH18XGR7Nyw4fS1cZHsxLDR9fFxkezExLDEyfS1cZHsxLDR9fFxkezMsNH0tXGR7Myw0fS1cZHszLDR9fDQwMFxkezYsOH0pJA==":"";  //手机号
        String str_reg_tel2 = FQUtils.commonSet.getVerifyStandbyPhone()==1?"XihcZHsxMSwxMn18XGR7Nyw4fXxcZHszLDR9LVxkezcsOH18XGR7Myw0fS1cZHs3LDh9LVxkezEsNH18XGR7Nyw4fS1cZHsxLDR9fFxkezExLDEyfS1cZHsxLDR9fFxkezMsNH0tXGR7Myw0fS1cZHszLDR9fDQwMFxkezYsOH0pJA==":"";  //手机号
        // Field definitions for the basic section. dataType 4 entries carry an options list of
        // display name and stored value, isRequired 1 marks the two required fields, and unit
        // gives the suffix shown for amounts.
        String json_str = "[\n" +
                "    {\n" +
                "        \"fieldCode\": \"name\",\n" +
                "        \"fieldName\": \"联系人姓名\",\n" +
                "        \"dataType\": 1,\n" +
                "        \"isRequired\": 1\n" +
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"mobilephone\",\n" +
                "        \"fieldName\": \"常用电话\",\n" +
                "        \"dataType\": 3,\n" +
                "        \"isRequired\": 1,\n" +
                "        \"regex\": \""+str_reg_tel+"\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"telphone\",\n" +
                "        \"fieldName\": \"备用电话\",\n" +
                "        \"dataType\": 3,\n" +
                "        \"isRequired\": 0,\n" +
                "        \"regex\": \""+str_reg_tel2+"\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"age\",\n" +
                "        \"fieldName\": \"年龄\",\n" +
                "        \"dataType\": 3,\n" +
                "        \"isRequired\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"birthday\",\n" +
                "        \"fieldName\": \"出生日期\",\n" +
                "        \"dataType\": 6,\n" +
                "        \"isRequired\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"sex\",\n" +
                "        \"fieldName\": \"性别\",\n" +
                "        \"dataType\": 4,\n" +
                "        \"isRequired\": 0,\n" +
                "        \"options\": [\n" +
                "            {\n" +
                "                \"optionName\": \"男\",\n" +
                "                \"optionValue\": \"0\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"optionName\": \"女\",\n" +
                "                \"optionValue\": \"1\"\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"custRelation\",\n" +
                "        \"fieldName\": \"与客户关系\",\n" +
                "        \"dataType\": 4,\n" +
                "        \"isRequired\": 0,\n" +
                "        \"options\":["+
                "{\"optionName\":\"本人\",\"optionValue\":\"0\"},"+
                "{\"optionName\":\"配偶\",\"optionValue\":\"1\"},"+
                "{\"optionName\":\"父亲\",\"optionValue\":\"2\"},"+
                "{\"optionName\":\"母亲\",\"optionValue\":\"3\"},"+
                "{\"optionName\":\"子女\",\"optionValue\":\"4\"},"+
                "{\"optionName\":\"其他\",\"optionValue\":\"5\"}"+
                "]\n"+
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"idCard\",\n" +
                "        \"fieldName\": \"身份证号\",\n" +
                "        \"dataType\": 1,\n" +
                "        \"isRequired\": 0,\n" +
                "        \"regex\": \""+(FQUtils.commonSet.getVerifyIdNumber()==1 ? encodedIdCardRegex:"")+"\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"commonLoanAmount\",\n" +
                "        \"fieldName\": \"共同借款金额\",\n" +
                "        \"dataType\": 3,\n" +
                "        \"isRequired\": 0,\n" +
                "    \"unit\":\"万元\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"familyMonthlyIncome\",\n" +
                "        \"fieldName\": \"家庭月收入\",\n" +
                "        \"dataType\": 3,\n" +
                "        \"isRequired\": 0,\n" +
                "    \"unit\":\"元\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"familyMonthlyExpenses\",\n" +
                "        \"fieldName\": \"家庭月支出\",\n" +
                "        \"dataType\": 3,\n" +
                "        \"isRequired\": 0,\n" +
                "    \"unit\":\"元\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"dependentsNumber\",\n" +
                "        \"fieldName\": \"主要供养人数\",\n" +
                "        \"dataType\": 3,\n" +
                "        \"isRequired\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"address\",\n" +
                "        \"fieldName\": \"居住地址\",\n" +
                "        \"dataType\": 1,\n" +
                "        \"isRequired\": 0\n" +
                "    }" +
                "]";
        // Parsed before json_str is reused for the second section, so the variable can be
        // overwritten safely.
        JSONArray jsonArray1 = new JSONArray(json_str);
        json_str = "[\n" +
                "    {\n" +
                "        \"fieldCode\": \"company\",\n" +
                "        \"fieldName\": \"单位全称\",\n" +
                "        \"dataType\": 1,\n" +
                "        \"isRequired\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"companyNature\",\n" +
                "        \"fieldName\": \"单位性质\",\n" +
                "        \"dataType\": 4,\n" +
                "        \"isRequired\": 0,\n" +
                "        \"options\": [\n" +
                "            {\n" +
                "                \"optionName\": \"国有企业\",\n" +
                "                \"optionValue\": \"0\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"optionName\": \"国有控股企业\",\n" +
                "                \"optionValue\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"optionName\": \"外资企业\",\n" +
                "                \"optionValue\": \"2\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"optionName\": \"合资企业\",\n" +
                "                \"optionValue\": \"3\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"optionName\": \"私营企业\",\n" +
                "                \"optionValue\": \"4\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"optionName\": \"事业单位\",\n" +
                "                \"optionValue\": \"5\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"optionName\": \"国家行政机关\",\n" +
                "                \"optionValue\": \"6\"\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"companySize\",\n" +
                "        \"fieldName\": \"公司规模\",\n" +
                "        \"dataType\": 4,\n" +
                "        \"isRequired\": 0,\n" +
                "        \"options\": [\n" +
                "            {\n" +
                "                \"optionName\": \"微型（0~20人）\",\n" +
                "                \"optionValue\": \"0\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"optionName\": \"小型（21~50人）\",\n" +
                "                \"optionValue\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"optionName\": \"中型（51~300人）\",\n" +
                "                \"optionValue\": \"2\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"optionName\": \"大型（301~1000人）\",\n" +
                "                \"optionValue\": \"3\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"optionName\": \"超大型（1001人以上）\",\n" +
                "                \"optionValue\": \"4\"\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"companyIndustry\",\n" +
                "        \"fieldName\": \"行业\",\n" +
                "        \"dataType\": 1,\n" +
                "        \"isRequired\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"companyPost\",\n" +
                "        \"fieldName\": \"职务\",\n" +
                "        \"dataType\": 1,\n" +
                "        \"isRequired\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"fieldCode\": \"companyAddress\",\n" +
                "        \"fieldName\": \"单位地址\",\n" +
                "        \"dataType\": 1,\n" +
                "        \"isRequired\": 0\n" +
                "    }" +
                "]";
        JSONArray jsonArray2 = new JSONArray(json_str);
        // Each JSON entry becomes one EditItemSecondV. These two lists are the objects that the
        // form, the loader and the save call all share.
        body_List = FQJsonToObj.JsonToObj(jsonArray1, EditItemSecondV.class);
        work_List = FQJsonToObj.JsonToObj(jsonArray2, EditItemSecondV.class);

        // Only the contact id decides the edit type. A missing customer id does not turn an edit
        // into new.
        if(contactsId.isEmpty()){
            mEditType = "new";
        }else{
            mEditType = "edit";
        }
        // Example: args ("", "88") or ("5", "") both build the empty form at once. Only when both
        // ids are present does the form wait for getContactInfo and get built in HandlerNet.
        if (contactsId.isEmpty()||customerId.isEmpty()) {  //新建
            all_list = new ArrayList<>();
            all_list.addAll(body_List);
            all_list.addAll(work_List);
            FQEditField.init(this, body_List,context, make_view("基本信息"),"contacts");
            FQEditField.init(this, work_List,context, make_view("职业信息"),"contacts");
        } else {//编辑
            HandlerNet_hyj.getContactInfo(context,customerId, contactsId,0);
        }
    }

    /**
     * Set in init and then reused by save, load and fill-in. They stay null if init returned
     * early.
     */
    private List<EditItemSecondV> body_List = null;
    private List<EditItemSecondV> work_List = null;

    /**
     * Appends a clickable title row and an empty vertical container to ll_pt, then returns the
     * container for FQEditField to fill. Each call adds one more section at the bottom.
     */
    private LinearLayout make_view(String t) {
        //标题
        TextView title = new TextView(context);
        // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values, so the title is full
        // width and 50dp high.
        title.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 50)));
        title.setPadding(Utils.dp2px(context, 10), 0, Utils.dp2px(context, 10), 0);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setText(t);
        // Left drawable is a marker and the right one an arrow. The down arrow matches the
        // starting expanded state.
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.line_shu_blue,0, R.drawable.sel_jt_down,0);
        title.setCompoundDrawablePadding(10);
        ll_pt.addView(title);
        //项布局
        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ll.setOrientation(LinearLayout.VERTICAL);
        ll_pt.addView(ll);
        //点击展开/收起
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between GONE and VISIBLE. The arrow on the next line is chosen from the
                // new state: right when collapsed, down when shown.
                ll.setVisibility(ll.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.line_shu_blue,0,ll.getVisibility() == View.GONE ? R.drawable.sel_jt_right : R.drawable.sel_jt_down,0);
            }
        });
        return ll;
    }

    /**
     * Only the save button is handled here. Any other id is left to the base class.
     */
    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if(id == R.id.btn_2){//保存
    // The && short-circuits, so if the basic section fails its check, the occupation section is
    // not checked for that click.
    if (FQEditField.checkout(context, body_List,accessoryList)&&
         FQEditField.checkout(context, work_List,accessoryList)){

        //遍历 转化数据
        handler_putdata(body_List);
        handler_putdata(work_List);
        HandlerNet_hyj.saveContact(context, contactsId, customerId, body_List, work_List);
    }
}
    }



    /**
     * Writes a picked value back into the item that started the request. Nothing happens unless
     * the result is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK){
            // With no remembered item there is nothing to write back into, so the result is
            // dropped.
            if(sSelectedEditItem==null) return;
            // These three request codes share one path: the id is stored as the field value and
            // the name is shown gray in the item's value view.
            if(requestCode == 40474||requestCode == 40472||requestCode == 40460){
                String itemName = data.getStringExtra("itemName");
                String itemId = data.getStringExtra("itemId");
                sSelectedEditItem.setFieldValue(itemId);

                if(sSelectedEditItem.getTv_val()!=null) {
                    sSelectedEditItem.getTv_val().setText(itemName);
                    sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                }
            }else if(requestCode == 59){
                // Only the address text is kept below; it is used both as the stored field value
                // and as the display text.
                double longitude = data.getDoubleExtra("lng",0);
                double latitude = data.getDoubleExtra("lat",0);
                String localName = data.getStringExtra("address");

                sSelectedEditItem.setFieldValue(localName);
                if(sSelectedEditItem.getTv_val()!=null) {
                    sSelectedEditItem.getTv_val().setText(localName);
                    sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
                }
            }
        }
    }

    /**
     * 遍历 转化数据
     */
    private void handler_putdata(List<EditItemSecondV> groupList){
        // Leaves null or empty lists alone. Only items with dataType 5 are changed.
        if(groupList==null||groupList.size()==0) return;
        for(EditItemSecondV tmp:groupList){
            // Example: "a,b" becomes ["a", "b"]. The instanceof check means a second save does not
            // try to split a value that is already an array.
            if(tmp.getFieldValue()!=null&&!(tmp.getFieldValue() instanceof String[])&&tmp.getDataType()==5){//多选
                tmp.setFieldValue(String.valueOf(tmp.getFieldValue()).split(","));
            }
        }
    }

    /**
     * data is read from jResult for every action before the action name is compared.
     */
    @Override
    public void HandlerNet(String action,JSONObject jResult) {
        super.HandlerNet(action,jResult);
        JSONObject data = jResult.getJSONObject("data");
        if(action.equals("saveContact")){//保存
            // Marks the two list screens for reload, then closes this page.
            JCustInfo.Refresh = true;
            JAllListView.Refresh = true;
            ActivityManager.finishCurrentActivity();
        }else if(action.equals("getContactInfo")){//详情
            // Both sections are merged into all_list for the value fill-in here and for the
            // duplicate lookup in HandlerNetErr. For a new contact it is built in init.
            all_list = new ArrayList<>();
            all_list.addAll(body_List);
            all_list.addAll(work_List);
            // Each field is looked up in the response by its fieldCode and by fieldCode plus
            // "Show".
            for(EditItemSecondV tmp:all_list){
                if(data.containsKey(tmp.getFieldCode()+"Show")){// 传展示名字， showKey需要赋值给这个实体类的showName
                    Object value = data.get(tmp.getFieldCode()+"Show");
                    if(value!=null) tmp.setShowName(String.valueOf(value));
                }

                // When a "<fieldCode>Show" key is present, its display text is only the showName
                // and fieldValue takes the raw key. Otherwise the raw key is also mapped for display.
                if(data.containsKey(tmp.getFieldCode()+"Show")){// 展示
                    if(data.containsKey(tmp.getFieldCode())) tmp.setFieldValue(data.get(tmp.getFieldCode()));
                }else if(data.containsKey(tmp.getFieldCode())){// 传真实值， key需要赋值给这个实体类的fieldValue
                    Object value = data.get(tmp.getFieldCode());
                    tmp.setFieldValue(value);
                    // For option fields, value changes from the raw key to the matching option's
                    // name. Example: sex with raw value 1 becomes "女", and the loop stops at that
                    // first match.
                    if(tmp.getDataType()==4 && tmp.getOptions()!=null&& tmp.getOptions().size()>0){
                        for (EditItemSecondV.Option option:tmp.getOptions()){
                            // This branch is taken only when the stored value is null. A default
                            // option then supplies the name, and the loop keeps going.
                            if (tmp.getFieldValue()==null && option.getIsDefault()==1){
                                value = option.getOptionName();
                            }else {
                                if (option.getOptionValue().equals(String.valueOf(value))) {
                                    value = option.getOptionName();
                                    break;
                                }
                            }
                        }
                    }

                    //电话脱敏
                    if(value!=null&&!TextUtils.isEmpty(String.valueOf(value))){
                        // Masks only the two phone fields, and only when the setting is on. The
                        // masked text goes to showName while fieldValue keeps the full number.
                        if(FQUtils.commonSet.getPhoneHide()&&(tmp.getFieldCode().equals("mobilephone")||tmp.getFieldCode().equals("telphone"))){
                            tmp.setShowName(String.valueOf(UiUtils.desensitizeString(String.valueOf(value))));
                        }
                    }
                }
            }
            // Built after the fill-in so that FQEditField renders the loaded values. Each load
            // appends two new sections to ll_pt.
            FQEditField.init(this, body_List,context, make_view("基本信息"),"contacts");
            FQEditField.init(this, work_List,context, make_view("职业信息"),"contacts");
        }
    }

    /**
     * Returning true means the error was handled here. Responses without a data object are passed
     * to the base class.
     */
    @Override
    public boolean HandlerNetErr(String action, JSONObject jResult, int mRet) {
        // Any error response that has data produces a toast: the field-specific one if a code
        // matches, otherwise the generic duplicate message.
        if(jResult != null && jResult.has("data")){
            JSONObject data = jResult.getJSONObject("data");
            // fieldCode names the field the server reports as already existing. It is matched
            // against all_list; if no field matches, this falls through to the generic message.
            if(data.has("fieldCode") && all_list != null){
                for(EditItemSecondV tmp:all_list){
                    if(tmp.getFieldCode().equals(data.getString("fieldCode"))){
                        // Example: fieldCode "mobilephone" with jsonStr "X" shows "常用电话已存在 X".
                        // Without jsonStr, only the name and the suffix are shown.
                        Utils_alert.showToast(context, tmp.getFieldName() + "已存在 " + (data.has("jsonStr") ? data.getString("jsonStr"):""));
                        return true;
                    }
                }
            }
            Utils_alert.showToast(context, "未知字段重复");
            return true;
        }
        return super.HandlerNetErr(action, jResult, mRet);
    }
}
