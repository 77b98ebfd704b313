/*
 * Edits a customer record. init reads the customer id and add flag, builds a basic-info section
 * (six fields always shown, the rest collapsible) and a qualification section, then requests the
 * field definitions. HandlerNet turns the "getCustEditInfo" reply into item lists, adjusts fields
 * by code, and renders them with FQEditField. Picker results return through onActivityResult into
 * the inherited sSelectedEditItem. The save button validates both lists, converts multi-value
 * fields to arrays, and sends "saveCustInfo". Success flags other pages to refresh and closes the
 * activity; a duplicate-field error is shown by HandlerNetErr.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.common.Address;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQEditField;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

public class JEditCust extends BaseView {

    //data
    private String custId = "";
    /**
     * Read from args[1] with an int cast, so that argument must be an Integer; it is passed
     * unchanged to saveCustInfo.
     */
    private int isAddCust = -1;
    /**
     * These lists stay null until the "getCustEditInfo" reply is handled.
     */
    private List<EditItemSecondV> qualifys_List = null;
    private List<EditItemSecondV> field_List = null;
    private List<EditItemSecondV> field_List_1 = null;
    private List<EditItemSecondV> field_List_2 = null;
    /**
     * Set only by the address picker (request code 59); otherwise it is still null when saved.
     */
    private Address address;
    //ui
    private LinearLayout ll_pt, ll_bodyinfo_1, ll_bodyinfo_2, ll_zc;
    private TextView btn_next;

    @Override
    public void init(Context context, View rootView, Obj_page_view intent_In) {
        super.init(context, rootView, intent_In);
        // Without a context or page data, setup stops before any view is built or request is sent.
        if (context == null || intent_In == null) {
            Utils_alert.showToast(context, "数据异常");
            return;
        }
        // Both the customer id and the add flag are required.
        if (intent_In.getArgs().length < 2) {
            Utils_alert.showToast(context, "数据异常 args=0");
            return;
        }
        // args[0] is turned into text with String.valueOf, so a null id becomes "null", not "".
        custId = String.valueOf(intent_In.getArgs()[0]);
        customerId = custId;
        isAddCust = (int) intent_In.getArgs()[1];

        btn_next = rootView.findViewById(R.id.btn_2);
        ll_pt = rootView.findViewById(R.id.ll_parent);
        // The layout's own children are cleared so this page's sections replace them.
        ll_pt.removeAllViews();
        btn_next.setText("保存");
        TextView lb_bodyinfo = new TextView(context);
        lb_bodyinfo.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 50)));
        lb_bodyinfo.setPadding(Utils.dp2px(context, 10), 0, Utils.dp2px(context, 10), 0);
        lb_bodyinfo.setGravity(Gravity.CENTER_VERTICAL);
        lb_bodyinfo.setText("基本信息");
        lb_bodyinfo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.line_shu_blue, 0, R.drawable.j_editcust_down, 0);
        lb_bodyinfo.setCompoundDrawablePadding(10);
        ll_pt.addView(lb_bodyinfo);

        ll_bodyinfo_1 = new LinearLayout(context);
        ll_bodyinfo_1.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ll_bodyinfo_1.setOrientation(LinearLayout.VERTICAL);
        ll_pt.addView(ll_bodyinfo_1);

        ll_bodyinfo_2 = new LinearLayout(context);
        ll_bodyinfo_2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ll_bodyinfo_2.setOrientation(LinearLayout.VERTICAL);
        ll_pt.addView(ll_bodyinfo_2);
        ll_bodyinfo_2.setVisibility(View.GONE);

        // Tapping the header shows or hides the extra basic fields and swaps the end arrow to
        // match: down when hidden, up when shown.
        lb_bodyinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_bodyinfo_2.setVisibility(ll_bodyinfo_2.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                // 调用设置图标的方法
                lb_bodyinfo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.line_shu_blue, 0, ll_bodyinfo_2.getVisibility() == View.GONE ?
                        R.drawable.j_editcust_down : R.drawable.j_editcust_up, 0);
            }
        });
        TextView lb_zz = new TextView(context);
        lb_zz.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 50)));
        lb_zz.setPadding(Utils.dp2px(context, 10), 0, Utils.dp2px(context, 10), 0);
        lb_zz.setGravity(Gravity.CENTER_VERTICAL);
        lb_zz.setText("资质概要");
        lb_zz.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.line_shu_blue, 0, 0, 0);
        lb_zz.setCompoundDrawablePadding(10);
        ll_pt.addView(lb_zz);

        ll_zc = new LinearLayout(context);
        ll_zc.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ll_zc.setOrientation(LinearLayout.VERTICAL);
        ll_pt.addView(ll_zc);
        HandlerNet_hyj.getCustEditInfo(context, custId);
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        // The qualification list is only checked after the basic fields pass, so the first failing
        // section stops the save.
        if (id == R.id.btn_2) {
            if (FQEditField.checkout(context, field_List, accessoryList)) {
                if (FQEditField.checkout(context, qualifys_List, accessoryList)) {
                    // Type-5 values must become String arrays before they are sent.
                    handler_putdata(field_List);
                    handler_putdata(qualifys_List);
                    HandlerNet_hyj.saveCustInfo(context, custId, qualifys_List, field_List, address, isAddCust);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results with no field waiting for a value are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (sSelectedEditItem == null) {
            return;
        }

        // 40474 and 40472 are item pickers that return a display name ("itemName") and an id
        // ("itemId").
        if (requestCode == 40474 ||
                requestCode == 40472 //选品项
        ) {

            String itemName = data.getStringExtra("itemName");
            String item = data.getStringExtra("itemId");
            // For contractCode only the part before the first "_" is stored; "C12_x" stores "C12".
            // The display text still shows itemName.
            if (sSelectedEditItem.getFieldCode().equals("contractCode")) {
                String[] items = item.split("_");
                sSelectedEditItem.setFieldValue(items[0]);

            } else {
                sSelectedEditItem.setFieldValue(item);
            }
            if (sSelectedEditItem.getTv_val() != null) {
                sSelectedEditItem.getTv_val().setText(itemName);
                // Grey text marks the field as filled in.
                sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
            }
        } else if (requestCode == 40460) {
            // 选项问题
            String itemName = data.getStringExtra("itemName");
            String itemId = data.getStringExtra("itemId");
            data.getStringExtra("fieldCode");

            // The id is stored as the value and the name is shown.
            sSelectedEditItem.setFieldValue(itemId);
            if (sSelectedEditItem.getTv_val() != null) {
                sSelectedEditItem.getTv_val().setText(itemName);
                sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
            }
        } else if (requestCode == 59) {
            //选地址
            double lon = data.getDoubleExtra("lng", 0);
            double lat = data.getDoubleExtra("lat", 0);
            String regionDetail = data.getStringExtra("address");
            address = new Address();
            address.setName(regionDetail);
            address.setLng(lon);
            address.setLat(lat);
            sSelectedEditItem.setFieldValue(regionDetail);
            if (sSelectedEditItem.getTv_val() != null) {
                sSelectedEditItem.getTv_val().setText(regionDetail);
                sSelectedEditItem.getTv_val().setTextColor(context.getResources().getColor(R.color.gray));
            }
        }
    }

    /**
     * For dataType 5 fields, a comma-separated value becomes a String[]; "a,b" becomes ["a","b"].
     * Null values and values that are already arrays are skipped, so a second call changes
     * nothing.
     */
    private void handler_putdata(List<EditItemSecondV> list) {
        if (list == null || list.size() == 0) return;
        for (EditItemSecondV v : list) {
            if (v.getFieldValue() != null && !(v.getFieldValue() instanceof String[]) && v.getDataType() == 5) {
                String t_val = String.valueOf(v.getFieldValue());
                v.setFieldValue(t_val.split(","));//String[]
            }
        }

    }

    @Override
    public void HandlerNet(String cmd, JSONObject data_In) {
        super.HandlerNet(cmd, data_In);
        // "data" is read for every command before the command name is checked.
        JSONObject data = data_In.getJSONObject("data");
        if (cmd.equals("getCustEditInfo")) {
            JSONArray fieldArr = data.getJSONArray("fields");
            JSONArray qualify_arr = data.getJSONArray("qualifys");

            qualifys_List = FQJsonToObj.JsonToObj(qualify_arr, EditItemSecondV.class);

            //业务部分
            field_List = FQJsonToObj.JsonToObj(fieldArr, EditItemSecondV.class);
            // Field codes adjust presentation: loanAmount gets a unit, phone/id/name/company
            // fields are marked for verification, remark gets a numWord of 300, and ownerAcc is
            // switched to dataType 4.
            for (EditItemSecondV v : field_List) {
                if (v.getFieldCode().equals("loanAmount")) {
                    v.setUnit("万元");
                } else if (v.getFieldCode().equals("mobilephone") ||
                        v.getFieldCode().equals("telphone") ||
                        v.getFieldCode().equals("defined10phone") ||
                        v.getFieldCode().equals("defined11phone")) {
                    if (v.getFieldValue() != null) {
                        String num = v.getFieldValue().toString();
                        // Only the shown name is masked when phone hiding is on; the field value
                        // keeps the full number.
                        v.setShowName(FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(num) : num);
                    }
                    v.setVerify(true);
                } else if (v.getFieldCode().equals("idNumber") ||
                        v.getFieldCode().equals("name") ||
                        v.getFieldCode().equals("company")) {
                    v.setVerify(true);
                } else if (v.getFieldCode().equals("remark")) {
                    v.setNumWord(300);
                } else if (v.getFieldCode().equals("ownerAcc")) {
                    v.setDataType(4);
                    if (v.getFieldValue() != null) {
                        // showId copies the raw value so the type-4 field starts with the current
                        // owner.
                        v.setShowId(String.valueOf(v.getFieldValue()));

                    }
                }


            }
            // "new" only when custId is an empty string.
            if (custId.isEmpty()) {//新增
                mEditType = "new";
            } else {//修改
                mEditType = "edit";
            }
            //控件字段
            field_List_1 = new ArrayList<>();
            field_List_2 = new ArrayList<>();
            // Indices 0–5 go to the always-visible section and the rest to the collapsible one; 10
            // fields split 6 and 4. Both halves hold the same item objects as field_List, which is
            // the list that is validated and saved.
            for (int i = 0; i < field_List.size(); i++) {
                if (i < 6) {
                    field_List_1.add(field_List.get(i));
                } else {
                    field_List_2.add(field_List.get(i));
                }
            }
            FQEditField.init(this, field_List_1, context, ll_bodyinfo_1, "editcust");
            FQEditField.init(this, field_List_2, context, ll_bodyinfo_2, "editcust");
            FQEditField.init(this, qualifys_List, context, ll_zc, "editcust");
        } else if (cmd.equals("saveCustInfo")) {
            // Raises static refresh flags so customer and order pages reload their data, then
            // closes this screen.
            JCust.Refresh = true;
            JTOrderInfo_pad.isReflush = true;
            JTOrderInfo.isReflush = true;
            JCustInfo.Refresh = true;
            JInComeInfo.Refresh_cust = true;
            ActivityManager.finishCurrentActivity();
        }
    }
    @Override
    public boolean HandlerNetErr(String cmd, JSONObject obj, int err_code) {
        if (obj != null && obj.has("data")) {
            JSONObject data = obj.getJSONObject("data");
            if (data.has("fieldCode")) {
                if (field_List!=null) {
                    for (EditItemSecondV v : field_List) {
                        if (v.getFieldCode().equals(data.getString("fieldCode"))) {
                            Utils_alert.showToast(context,
                                    v.getFieldName() + "已存在 " + (data.has("jsonStr") ? data.getString("jsonStr") : ""));

                            return true;
                        }
                    }
                }
            }
            Utils_alert.showToast(context, "未知字段重复");

            return true;
        }
        return super.HandlerNetErr(cmd, obj, err_code);
    }
}
