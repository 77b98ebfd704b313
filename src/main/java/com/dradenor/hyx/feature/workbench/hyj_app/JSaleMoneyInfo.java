/*
 * Shows the detail screen for one payment record, identified by salemoneyid: every resume requests
 * the record, and HandlerNet rebuilds the header, info rows, attachments, approval steps and
 * action buttons from the "getSaleMoneyInfo" response. The labels that rendering puts on btn_1 and
 * btn_2 later act as commands in HandlerClick, which sets dataType before sending an update or
 * delete request. The "updateSaleMoney"/"delSaleMoney" branch reads dataType and btn_1's label
 * back to choose its message and whether to close the screen. When opened from the to-do entry,
 * approve and reject open a text dialog, post through saveAuthCenterInfo, and the screen closes
 * once that succeeds.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.AccessoryFile;
import com.dradenor.hyx.feature.common.AccessoryDetailsView;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_authStep;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_fj;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.network.HandlerNet_hyx;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

//回款详情
public class JSaleMoneyInfo extends BaseView {
    /**
     * Indexed directly by the server's status code, so status 2 shows "已回款"; it runs parallel to
     * saleStatusColor, so both arrays must keep the same length and order.
     */
    public static String[] saleStatus = {"未上报","审核中","已回款","已驳回","已作废"};
    /**
     * ARGB colours matched to saleStatus by index; for status 2, tv_star gets a rounded background
     * of 0xfffe9243.
     */
    public static int[] saleStatusColor = {0xffBBBBBB,0xff14DA8D,0xfffe9243,0xff888888,0xfff9561f};
    private TitleBar titleBar;
    /**
     * Record id taken from the first page argument and sent with every fetch, update, delete and
     * audit request on this screen.
     */
    public String salemoneyid;

    // 0:我的回款  1:待办
    private int from = 0;
    /**
     * Set just before an update or delete request and read again when its response arrives: 1
     * after reporting, 4 after voiding, 0 after withdrawing or deleting, so those last two are
     * told apart by btn_1's label instead.
     */
    private int dataType = 0;
    private LinearLayout ll_body,ll_head;
    private ImageView iv_edit;
    private JSONObject dataJsonObject = null;
    private TextView tv_customer_name,tv_ordercode;
    /**
     * Points at the EditText of the most recently inflated audit dialog; the dialog's confirm
     * listener reads it.
     */
    private EditText txt_info = null;
    private TextView tv_star,btn_1,btn_2,tv_agree,tv_bh;
    /**
     * Status from the latest fetch; it decides whether the approval steps section is drawn.
     */
    private int status = 0;
    /**
     * Refilled from each fetched record; custCode stays null until the first response arrives.
     */
    private String custCode,custId = "",custName = "";

    /**
     * All views are looked up in parent, so the layout must contain each of these ids; a missing
     * second argument leaves from at 0, the "my payments" mode.
     */
    public void init(Context context, View parent, Obj_page_view obj_page_view ){
        super.init(context, parent, obj_page_view);
        if (obj_page_view != null) {
            // The cast throws if the first argument is not a String.
            salemoneyid = (String) obj_page_view.getArgs()[0];
            if (obj_page_view.getArgs().length > 1) {
                from = (int) obj_page_view.getArgs()[1];
            }
        }
        // titlebar
        titleBar = parent.findViewById(R.id.titleBar);
        titleBar.setBackgroundNull()
                .setTitleTvText("回款详情")
                .setViewVisible(true, false, false, false, false)
                .setTitleTvColor(context.getResources().getColor(R.color.white))
                .setLeftImage(R.drawable.back_2);

        ll_head = parent.findViewById(R.id.ll_head);
        ll_body = parent.findViewById(R.id.ll_body);
        iv_edit = parent.findViewById(R.id.iv_edit);
        tv_customer_name = parent.findViewById(R.id.tv_customer_name);
        tv_ordercode = parent.findViewById(R.id.tv_ordercode);
        tv_star = parent.findViewById(R.id.tv_star);
        btn_1 = parent.findViewById(R.id.btn_1);
        btn_2 = parent.findViewById(R.id.btn_2);
        tv_agree = parent.findViewById(R.id.tv_agree);
        tv_bh = parent.findViewById(R.id.tv_bh);
    }

    /**
     * Fetching on every resume reloads the record after returning from the edit screen; the result
     * comes back to HandlerNet under "getSaleMoneyInfo", and the action branches also call this
     * method directly to refresh.
     */
    public void OnResume(){
        super.OnResume();
        HandlerNet_hyj.getSaleMoneyInfo(context, salemoneyid);
    }

    public void HandlerClick(int res_id){
        super.HandlerClick(res_id);
        if (res_id == R.id.iv_edit){
            // 编辑回款
            ((BaseActivity)context).launchActivity(PublicActivity.class,new Obj_page_view(new JEditSaleMoney(), R.layout.fq_edit_common,"编辑回款",new Object[]{salemoneyid}));
        } else if (res_id == R.id.btn_1){
            // The prompt is built from btn_1's current label, which HandlerNet chose from the
            // showVoid, showDel and showUn flags, so that label is also the command to run.
            Utils_alert.shownoticeview(context, "", "是否"+btn_1.getText()+"该回款？", "取消", "确定", new OnAlertClickListener() {
                @Override
                public void OnClick(String str) {
                    // Only the "确定" button sends a request; any other choice just lets the alert
                    // close.
                    if (str.equals("确定")){
                        if (btn_1.getText().equals("删除")){
                            // 删除
                            dataType = 0;
                            HandlerNet_hyj.delSaleMoney(context, salemoneyid);
                        } else {
                            // "撤回" sends dataType 0 and "作废" sends 4; for example, confirming "作废"
                            // calls updateSaleMoney with 4.
                            if (btn_1.getText().equals("撤回")) {
                                dataType = 0;
                            } else if (btn_1.getText().equals("作废")) {
                                dataType = 4;
                            }
                            HandlerNet_hyj.updateSaleMoney(context, salemoneyid, dataType);
                        }
                    }
                }
            });
        } else if (res_id == R.id.btn_2){
            // btn_2 carries "上报" only when HandlerNet showed it for status 0 or 3 with
            // orderSignResultType 0; dataType 1 tells the response branch to report success using
            // btn_2's label.
            if (btn_2.getText().equals("上报")){
                dataType = 1;
                HandlerNet_hyj.updateSaleMoney(context, salemoneyid, dataType);
            }
        } else if (res_id == R.id.tv_agree){
            // 2 marks approval; handler_diag uses it both for the dialog wording and as the result
            // code it sends.
            handler_diag(2);
        } else if (res_id == R.id.tv_bh){
            // 3 marks rejection and follows the same path as approval with the other wording.
            handler_diag(3);
        }
    }

    // 驳回或者同意
    private void handler_diag(int res){
        // A new dialog view is inflated on each call, so txt_info always refers to the field now
        // on screen.
        ConstraintLayout layout_diag_edittext =(ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.j_diag_edittext, null);
        txt_info = layout_diag_edittext.findViewById(R.id.et_info);
        ImageView btn_close = layout_diag_edittext.findViewById(R.id.btn_close);
        TextView tv_title = layout_diag_edittext.findViewById(R.id.tv_title);
        TextView tv_reason = layout_diag_edittext.findViewById(R.id.tv_reason);

        // res 2 gets approval wording; any other value gets rejection wording.
        tv_title.setText(res == 2?"通过确认":"驳回确认");
        tv_reason.setText(res == 2?"通过原因:":"驳回原因:");

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils_alert.hidealert();
            }
        });
        // On confirm the dialog hides only after a valid submit, so text that is too long keeps it
        // open for editing.
        Utils_alert.shownoticeview(context, layout_diag_edittext, "取消", "确定", false, new OnAlertClickListener() {
            @Override
            public void OnClick(String str) {
                if (str.equals("确定")) {
                    String info = txt_info.getText().toString();
                    // The limit is 30 characters: 31 characters shows a toast and returns before
                    // hidealert; empty text passes and is sent as is.
                    if (info.length() > 30) {
                        Utils_alert.showToast(context, "不能超过30个字符");
                        return;
                    }
                    // Sends the record id, the constant 2, the result code res (2 or 3) and the
                    // typed reason; the reply arrives in HandlerNet as "saveAuthCenterInfo".
                    HandlerNet_hyx.saveAuthCenterInfo(context, salemoneyid, 2,res,info);
                    Utils_alert.hidealert();
                } else {
                    Utils_alert.hidealert();
                }
            }
        });
    }

    /**
     * Dispatches on the name of the finished request; the base class handles the response first.
     */
    public void HandlerNet (String action, JSONObject obj){
        super.HandlerNet(action, obj);
        // 回款详情
        if (action.equals("getSaleMoneyInfo")){
            // With no data object, a toast appears and the views from the previous fetch stay as
            // they were.
            JSONObject data = obj.getJSONObject("data");
            if (data == null) {
                Utils_alert.showToast(context, "空数据");
                return;
            }
            // The fields keep the raw values; the displayed customer line is built separately
            // below.
            custId = data.getString("custId");
            custName = data.getString("custName");
            custCode = data.getString("custCode");
            tv_ordercode.setText("回款编号：" + data.getString("code"));
            // Without a status key the badge is cleared, but the status field keeps its value from
            // the previous fetch.
            if (data.containsKey("status")) {
                status = data.getInt("status");
                tv_star.setText(saleStatus[status]);
                GradientDrawable shape = new GradientDrawable();
                // 10dp corner radius converted to pixels, so the badge looks the same across
                // screen densities.
                shape.setCornerRadius(Utils.dp2px(context, 10));
                shape.setColor(saleStatusColor[status]);
                tv_star.setBackground(shape);
            } else {
                tv_star.setText("");
                tv_star.setBackground(null);
            }

            String phone = data.getString("phone");
            // This local custName hides the field, so appending the phone changes only the
            // displayed text, not the field.
            String custName = data.getString("custName");
            if (custName == null) {
                custName = "";
            }
            if (phone == null) {
                phone = "";
            }
            // The phone is masked only when the common setting getPhoneHide is on.
            if (!TextUtils.isEmpty(phone)
                    && FQUtils.commonSet.getPhoneHide()) {
                phone = UiUtils.desensitizeString(phone);
            }
            if (!TextUtils.isEmpty(phone)) {
                // Example: name "Acme" and phone "5550100" display as "Acme|5550100"; an empty
                // name displays just "5550100".
                custName = custName + (TextUtils.isEmpty(custName) ? phone : "|" + phone);
            }
            tv_customer_name.setText(custName);

            // Clearing both containers first stops repeated fetches, which happen on every resume,
            // from stacking duplicate rows.
            ll_head.removeAllViews();
            ll_body.removeAllViews();

            // Each make_two call adds one row with two label/value cells; the amount is formatted
            // by make_double_str with the "元" suffix and drawn in 0xfff9561f.
            ll_head.addView(FQUtils.make_two(context,
                    new Object[][]{
                            {"回款金额 ", FQUtils.make_double_str(data.getString("money"),"元"), 0xfff9561f, 1},
                            {"回款类型 ", data.getString("saleTypeShow"), 0, 1}
                    }, new LinearLayout.LayoutParams(-1, -2)));

            ll_head.addView(FQUtils.make_two(context,
                    new Object[][]{
                            {"回款日期 ", data.getString("saleDate"), 0, 1},
                            {"回款期数 ", data.getString("saleNumber"), 0, 1}
                    }, new LinearLayout.LayoutParams(-1, -2)));

            // Container for the basic info rows and attachments, with 15dp side padding.
            LinearLayout ll_item = new LinearLayout(context);
            ll_item.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
            ll_item.setOrientation(LinearLayout.VERTICAL);
            ll_item.setPadding(Utils.dp2px(context,15),0,Utils.dp2px(context,15),0);
            ll_body.addView(ll_item);

            ll_item.addView(FQUtils.handler_title(context,"回款基本信息"));
            // Each call adds one labelled row read from the given key of data, with the same
            // trailing arguments everywhere.
            FQUtils.handler_json_show(context,ll_item,data,"客户编码：","custCode",false,"");
            FQUtils.handler_json_show(context,ll_item,data,"签单编号：","orderSignCode",false,"");
            FQUtils.handler_json_show(context,ll_item,data,"回款方式：","saleMethodShow",false,"");
            FQUtils.handler_json_show(context,ll_item,data,"销售人员：","orderSignOwnerAcc",false,"");
            FQUtils.handler_json_show(context,ll_item,data,"企业名称：","company",false,"");
            FQUtils.handler_json_show(context,ll_item,data,"创建人：","inputAcc",false,"");
            FQUtils.handler_json_show(context,ll_item,data,"创建时间：","inputTime",false,"");
            FQUtils.handler_json_show(context,ll_item,data,"最近修改人：","updateAcc",false,"");
            FQUtils.handler_json_show(context,ll_item,data,"最近修改时间：","updateDate",false,"");

            // 附件显示
            if (data.containsKey("files")) {
                // The converted list only decides whether the section is built; the rows below
                // read the raw jsonArray by index.
                JSONArray jsonArray = data.getJSONArray("files");
                List<Bean_fj.Bean_fj_sign> accList = FQJsonToObj.JsonToObj(jsonArray,
                        Bean_fj.Bean_fj_sign.class);
                if (accList != null && accList.size() > 0) {
                    LinearLayout ll_acc = new LinearLayout(context);
                    ll_acc.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    ll_acc.setOrientation(LinearLayout.HORIZONTAL);
                    ll_acc.setPadding(Utils.dp2px(context, 10), 0,
                            Utils.dp2px(context, 10), 0);
                    ll_item.addView(ll_acc);

                    TextView txt_00 = FQUtils.make_txt(context, "附件：", 12,
                            Color.GRAY,
                            new LinearLayout.LayoutParams(-2, -2));
                    ll_acc.addView(txt_00);

                    LinearLayout ll_acc0 = new LinearLayout(context);
                    ll_acc0.setOrientation(LinearLayout.VERTICAL);
                    ll_acc.addView(ll_acc0);

                    // One row per array entry, showing an icon chosen from fileType and the file
                    // name ellipsized in the middle.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        LinearLayout ll_acc1 = new LinearLayout(context);
                        ll_acc1.setOrientation(LinearLayout.HORIZONTAL);
                        // This padding is in raw pixels, while the rest of the screen converts dp
                        // values with dp2px.
                        ll_acc1.setPadding(0, 10, 10, 10);
                        ll_acc0.addView(ll_acc1);
                        String type = jsonObject.getString("fileType");

                        ImageView iv_acc = new ImageView(context);
                        iv_acc.setImageResource(FQUtils.getAccessoryTypeIconResId(type,false));
                        ll_acc1.addView(iv_acc);

                        TextView tag = FQUtils.make_txt(context, "  "+jsonObject.getString("fileName"), 13,
                                0xff333333,
                                new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 30), 1));
                        tag.setGravity(Gravity.CENTER_VERTICAL);
                        tag.setSingleLine(true);
                        tag.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                        ll_acc1.addView(tag);

                        // The listener captures this iteration's jsonObject, so each row opens its
                        // own file in AccessoryDetailsView.
                        ll_acc1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AccessoryFile file = new AccessoryFile();
                                file.setId(jsonObject.getString("id"));
                                file.setType(jsonObject.getString("fileType"));
                                file.setName(jsonObject.getString("fileName"));
                                // fileSize is read with the library's getlong into the file's
                                // size.
                                file.setSize(jsonObject.getlong("fileSize"));
                                file.setUrl(jsonObject.getString("fileUrl"));
                                ((BaseActivity) context).launchActivity(PublicActivity.class,
                                        new Obj_page_view(new AccessoryDetailsView(), R.layout.module_accessory_details,  new Object[]{file}));
                            }
                        });
                    }
                }
            }

            // 审核信息 未上报、已作废没有审核信息
            if (status != 0 && status != 4){
                // Reached for every status other than 0 and 4; the section is added only if
                // authList converts to a non-empty list.
                List<Bean_authStep> list = FQJsonToObj.JsonToObj(data.getJSONArray("authList"),Bean_authStep.class);
                if (list != null && list.size() > 0){
                    LinearLayout ll_spit = new LinearLayout(context);
                    ll_spit.setLayoutParams(new LinearLayout.LayoutParams(-1,Utils.dp2px(context,10)));
                    ll_spit.setBackgroundColor(0xfff1f2f6);
                    ll_body.addView(ll_spit);

                    LinearLayout ll_auth = new LinearLayout(context);
                    ll_auth.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
                    ll_auth.setOrientation(LinearLayout.VERTICAL);
                    ll_auth.setPadding(Utils.dp2px(context,15),0,Utils.dp2px(context,15),0);
                    ll_body.addView(ll_auth);

                    // Builds a leading step from the record's inputTime and its creator's name.
                    // Inserting it at index 0 puts it before the server's steps.
                    Bean_authStep step1 = new Bean_authStep();
                    step1.setAuthDate(data.getString("inputTime"));
                    // A freshly created step may have no list, so one is created before the
                    // creator's name is added.
                    if (step1.getAccList() == null){
                        step1.setAccList(new ArrayList<>());
                    }
                    step1.getAccList().add(data.getString("inputAcc"));
                    list.add(0,step1);// 第0位添加
                    // Draws the server's steps after the inserted creation step, all in ll_auth.
                    FQUtils.handler_authStep(context,ll_auth,list);
                }
            }

            // Every action control is hidden first, so after a refetch only the ones the new data
            // qualifies for reappear.
            tv_bh.setVisibility(View.GONE);
            tv_agree.setVisibility(View.GONE);
            btn_1.setVisibility(View.GONE);
            btn_2.setVisibility(View.GONE);
            iv_edit.setVisibility(View.GONE);
            // 0:我的回款  1:待办
            if (from == 1){
                // getInteger can return null for a missing key, so it is checked before the
                // comparison unboxes it.
                if (data.getInteger("isAuth") != null && data.getInteger("isAuth") == 1){
                    // 审核按钮
                    tv_bh.setVisibility(View.VISIBLE);
                    tv_agree.setVisibility(View.VISIBLE);
                }
            } else {
                btn_1.setVisibility(View.VISIBLE);
                // Only one label fits btn_1, and the order sets the priority: void before delete
                // before withdraw; with showVoid and showDel both 1, it shows "作废".
                if (data.getInteger("showVoid") != null && data.getInteger("showVoid") == 1){
                    btn_1.setText("作废");
                } else if (data.getInteger("showDel") != null && data.getInteger("showDel") == 1){
                    btn_1.setText("删除");
                } else if (data.getInteger("showUn") != null && data.getInteger("showUn") == 1){
                    btn_1.setText("撤回");
                } else {
                    btn_1.setVisibility(View.GONE);
                }
                if (data.getInteger("showEdit") != null && data.getInteger("showEdit") == 1){
                    iv_edit.setVisibility(View.VISIBLE);
                } else {
                    iv_edit.setVisibility(View.GONE);
                }

                // This local status hides the field and is read again from data for the report
                // check.
                int status = data.getInt("status");// 0待上报 1审核  2已回款(已收款)  3驳回（待上报） 4作废
                int orderSignResultType = data.getInt("orderSignResultType");
                // Example: orderSignResultType 0 with status 3 shows "上报"; status 1, or any
                // non-zero orderSignResultType, hides btn_2.
                if (orderSignResultType == 0 && (status == 0 || status == 3)){
                    btn_2.setVisibility(View.VISIBLE);
                    btn_2.setText("上报");
                } else {
                    btn_2.setVisibility(View.GONE);
                }
            }

            // 按钮样式
            if (btn_1.getVisibility() == View.GONE && btn_2.getVisibility() == View.VISIBLE){
                // When btn_2 is the only visible one, it gets the filled style.
                btn_2.setBackgroundResource(R.drawable.j_cmbtn_bg);
                btn_2.setTextColor(Color.WHITE);
            } else if (btn_1.getVisibility() == View.VISIBLE && btn_2.getVisibility() == View.GONE){
                btn_1.setBackgroundResource(R.drawable.j_cmbtn_bg);
                btn_1.setTextColor(Color.WHITE);
            } else {
                // With both buttons visible, btn_1 is outlined in blue and btn_2 filled; this
                // branch also runs when neither is visible.
                btn_1.setBackgroundResource(R.drawable.shape_blue_stroke_normal);
                btn_1.setTextColor(0xff3e7bf8);
                btn_2.setBackgroundResource(R.drawable.shape_blue_bg_3);
                btn_2.setTextColor(Color.WHITE);
            }

            // 没有按钮就隐藏
            if (tv_bh.getVisibility() == View.GONE
                    && tv_agree.getVisibility() == View.GONE
                    && btn_1.getVisibility() == View.GONE
                    && btn_2.getVisibility() == View.GONE) {
                ((View) btn_1.getParent()).setVisibility(View.GONE);
            } else {
                ((View) btn_1.getParent()).setVisibility(View.VISIBLE);
            }
        } else if (action.equals("updateSaleMoney") || action.equals("delSaleMoney")){
            // dataType 1 上报
            JSaleMoney.Refresh = true;
            // dataType 1 comes only from the btn_2 report action, so the toast uses btn_2's label
            // and the record is fetched again.
            if (dataType == 1){
                JSaleMoney.Refresh = true;
                Utils_alert.showToast(context,btn_2.getText()+"成功");
                OnResume();
            } else {
                // No fetch has run since the confirm, so btn_1 still holds the label the user
                // confirmed.
                if (btn_1.getText().equals("删除")){
                    // 删除成功
                    Utils_alert.shownoticeview(context, "", "删除成功", "确定", "", new OnAlertClickListener() {
                        @Override
                        public void OnClick(String str) {
                            // The deleted record can no longer be shown, so the screen closes once
                            // the alert is dismissed.
                            ActivityManager.finishCurrentActivity();
                        }
                    });
                } else {
                    // After a withdraw or void, fetching again redraws the status badge and the
                    // buttons.
                    Utils_alert.showToast(context, btn_1.getText() + "成功");
                    OnResume();
                }
            }
        } else if (action.equals("saveAuthCenterInfo")) {
            // After an audit the list refresh flags are set and the screen closes without fetching
            // again.
            JAuthCenter.Refresh = true;
            JWaitHome.Refresh = true;
            Utils_alert.showToast(context, "成功");
            ActivityManager.finishCurrentActivity();
        } else if (action.equals("saveSaleMoney")){
            // Handled like a report: the list flag is set, a toast uses btn_2's label, and the
            // record is fetched again.
            JSaleMoney.Refresh = true;
            Utils_alert.showToast(context, btn_2.getText() + "成功");
            OnResume();
        }
    }
}
