/*
 * Shows the detail of a returned application and lets an approver pass or reject it. init reads
 * the record id and an optional origin flag from the page arguments and binds the views. Each
 * OnResume requests authCenterBackDetail, and HandlerNet rebuilds the header, the info block, the
 * approval steps and the button bar from that response, then asks for the follow list. Pass and
 * reject open an input dialog through handler_diag, which sends saveAuthCenterInfo; that response
 * flags the list screens for refresh and closes the page. HandlerNet sets btn_1's text, and later
 * action responses read that text to pick their success message.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_authStep;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.network.HandlerNet_hyx;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

// 退件详情页
public class JBackInfo extends BaseView {
    /**
     * Indexed by the server's backStatus value, so valid statuses run from 0 to 4.
     */
    public static String[] backStatus = {"未上报", "审核中", "已通过", "已驳回", "已作废"};
    /**
     * Runs in step with backStatus: the same index gives the badge colour for that label.
     */
    public static int[] backStatusColor = {0xffbbbbbb, 0xff14da8d, 0xfffe9243, 0xff888888, 0xfff9561f};
    /**
     * Taken from the first page argument and sent with both the detail request and
     * saveAuthCenterInfo.
     */
    public String backid;

    private LinearLayout ll_head, ll_body;
    private TextView tv_customer_name, tv_ordercode, tv_star, btn_1, btn_2, tv_agree, tv_bh;
    private ImageView iv_edit;
    private int status = 0;// 对应 backStatus 下标
    /**
     * Set from the optional second page argument. Any value other than 1 shows the owner buttons
     * instead.
     */
    private int from = 0;// 1 时显示审核按钮
    /**
     * Filled from each detail response.
     */
    private String custId = "", custName = "", custCode = "";
    private TitleBar titleBar;

    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        if (obj_page_view != null) {
            // The first argument must be a String, or this cast throws.
            backid = (String) obj_page_view.getArgs()[0];
            // The second argument is optional but must be an Integer when present; without it,
            // from stays 0.
            if (obj_page_view.getArgs().length > 1)
                from = (Integer) obj_page_view.getArgs()[1];
        }
        titleBar = view.findViewById(R.id.titleBar);
        titleBar.setBackgroundNull().setTitleTvText("退件审核").setViewVisible(true, false, false, false, false).setTitleTvColor(context.getResources().getColor(R.color.white)).setLeftImage(R.drawable.back_2);
        ll_head = view.findViewById(R.id.ll_head);
        ll_body = view.findViewById(R.id.ll_body);
        iv_edit = view.findViewById(R.id.iv_edit);
        tv_customer_name = view.findViewById(R.id.tv_customer_name);
        tv_ordercode = view.findViewById(R.id.tv_ordercode);
        tv_star = view.findViewById(R.id.tv_star);
        btn_1 = view.findViewById(R.id.btn_1);
        btn_2 = view.findViewById(R.id.btn_2);
        // Kept hidden until the detail response decides which actions apply.
        btn_1.setVisibility(View.GONE);
        btn_2.setVisibility(View.GONE);
        tv_agree = view.findViewById(R.id.tv_agree);
        tv_bh = view.findViewById(R.id.tv_bh);
    }

    public void OnResume() {
        super.OnResume();
        HandlerNet_hyj.authCenterBackDetail(context, backid);
    }

    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.btn_2) {
            btn_2.getText().equals("上报");
        } else if (id == R.id.tv_agree) {
            handler_diag(2);
        } else if (id == R.id.tv_bh) {
            handler_diag(3);
        }
    }

    /**
     * Kept in a field so the dialog listener reads the input of the latest dialog; each
     * handler_diag call replaces it.
     */
    private EditText txt_info = null;

    /**
     * mark is 2 for pass and 3 for reject, as HandlerClick calls it. It is also sent unchanged as
     * the decision value.
     */
    private void handler_diag(int mark) {
        ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.j_diag_edittext, null);
        txt_info = constraintLayout.findViewById(R.id.et_info);
        ImageView btn_close = (ImageView) constraintLayout.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Utils_alert.hidealert();
            }
        });
        TextView tv_title = (TextView) constraintLayout.findViewById(R.id.tv_title);
        TextView tv_reason = (TextView) constraintLayout.findViewById(R.id.tv_reason);
        // Any mark other than 2 gets the reject wording.
        String title = mark == 2 ? "通过确认" : "驳回确认", reason = mark == 2 ? "通过原因:" : "驳回原因:";
        tv_title.setText(title);
        tv_reason.setText(reason);
        // The listener gets the label of the pressed button, and only "确定" submits.
        Utils_alert.shownoticeview(context, constraintLayout, "取消", "确定", false, new OnAlertClickListener() {
            public void OnClick(String code) {
                if (code.equals("确定")) {
                    String result = txt_info.getText().toString();
                    // Input over 30 characters shows a toast and returns with the dialog still
                    // open: 31 characters are refused, while 30 or an empty reason are sent.
                    if (result.length() > 30) {
                        Utils_alert.showToast(context, "不能超过30个字符");
                        return;
                    }
                    // The dialog closes as soon as the request is sent, without waiting for its
                    // response.
                    HandlerNet_hyx.saveAuthCenterInfo(context, backid, 1, mark, result);
                    Utils_alert.hidealert();
                } else
                    Utils_alert.hidealert();
            }
        });
    }

    public void HandlerNet(String api, JSONObject result) {
        super.HandlerNet(api, result);
        if (api.equals("authCenterBackDetail")) {
            JSONObject jb = result.getJSONObject("data");
            // With no data object, the page shows a toast and keeps whatever was drawn before.
            if (jb == null) {
                Utils_alert.showToast(context, "空数据");
                return;
            }
            custId = jb.getString("custId");
            custName = jb.getString("custName");
            custCode = jb.getString("custCode");
            tv_ordercode.setText("进件编号：" + jb.getString("incomeCode"));
            // If backStatus is missing, the badge is cleared but status keeps its earlier value.
            if (jb.containsKey("backStatus")) {
                status = jb.getInt("backStatus");
                // For example, status 3 shows "已驳回" on a 0xff888888 pill.
                tv_star.setText(backStatus[status]);
                GradientDrawable gd = new GradientDrawable();
                // Builds a rounded pill background with a 10dp corner radius.
                gd.setCornerRadius(Utils.dp2px(context, 10));
                gd.setColor(backStatusColor[status]);
                tv_star.setBackground(gd);
            } else {
                tv_star.setText("");
                tv_star.setBackground(null);
            }

            // Builds the header as name and phone: "张三" with a phone gives "张三|phone", phone alone
            // gives just the phone, and name alone gives just the name.
            String phone = jb.getString("phone");
            String name = jb.getString("custName");
            if (name == null) name = "";
            if (phone == null) phone = "";
            // The phone is masked only when the global hide-phone setting is on.
            if (!TextUtils.isEmpty(phone) && FQUtils.commonSet.getPhoneHide())
                phone = UiUtils.desensitizeString(phone);
            if (!TextUtils.isEmpty(phone)) {
                phone = name + (TextUtils.isEmpty(name) ? "" : "|") + phone;
            } else {
                phone = name;
            }
            tv_customer_name.setText(phone);
            // Cleared first because this response arrives on every resume; without it, the
            // sections would pile up.
            ll_head.removeAllViews();
            ll_body.removeAllViews();
            // Each inner array is one label/value entry. The loan amount is formatted with the
            // "万元" unit.
            ll_head.addView(FQUtils.make_two(context, new Object[][]{
                    {"客户编码 ", jb.getString("custCode")},
                    {"贷款金额 ", FQUtils.make_double_str(jb.getString("loanAmount"), "万元"), 0xfff9561f, 1},
            }, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)));
            ll_head.addView(FQUtils.make_two(context, new Object[][]{
                    {"申请时间 ", jb.getString("backTime"), 0, 1}
            }, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)));

            LinearLayout ll = new LinearLayout(context);//退件信息
            ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setPadding(Utils.dp2px(context, 15), 0, Utils.dp2px(context, 15), 0);
            ll_body.addView(ll);
            ll.addView(FQUtils.handler_title(context, "退件基本信息"));
            // Each call adds one labelled row read from the named key of jb.
            FQUtils.handler_json_show(context, ll, jb, "签单编号：", "signCode", false, "");
            FQUtils.handler_json_show(context, ll, jb, "销售人员：", "saleName", false, "");
            FQUtils.handler_json_show(context, ll, jb, "申请人：", "backName", false, "");
            FQUtils.handler_json_show(context, ll, jb, "签单时间：", "signTime", false, "");
            FQUtils.handler_json_show(context, ll, jb, "退件原因：", "backReason", false, "");

            // Approval steps appear only for statuses 1 to 3 (审核中, 已通过, 已驳回), not for unreported
            // or voided records.
            if (status != 0 && status != 4) {
                List<Bean_authStep> list = FQJsonToObj.JsonToObj(jb.getJSONArray("authList"), Bean_authStep.class);
                if (list != null && list.size() > 0) {
                    LinearLayout ll_gap = new LinearLayout(context);//分割
                    ll_gap.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 10)));
                    ll_gap.setBackgroundColor(0xfff1f2f6);
                    ll_body.addView(ll_gap);

                    LinearLayout ll_step = new LinearLayout(context);
                    ll_step.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    ll_step.setOrientation(LinearLayout.VERTICAL);
                    ll_step.setPadding(Utils.dp2px(context, 15), 0, Utils.dp2px(context, 15), 0);
                    ll_body.addView(ll_step);
                    // Adds a step in front of the server's list: inputTime as its date and the
                    // current user's name as its only account. Inserting it at index 0 makes it
                    // render first.
                    Bean_authStep rt = new Bean_authStep();
                    rt.setAuthDate(jb.getString("inputTime"));
                    // Creates the account list if the new bean has none yet, so the add below has
                    // a list to append to.
                    if (rt.getAccList() == null)
                        rt.setAccList(new ArrayList<String>());
                    rt.getAccList().add(FQUtils.myselfInformation.getUsername());//当前用户作为首个步骤
                    list.add(0, rt);
                    FQUtils.handler_authStep(context, ll_step, list);
                }
            }

            // Resets every action view on each response, so no visibility from an earlier load
            // lingers.
            tv_bh.setVisibility(View.GONE);
            tv_agree.setVisibility(View.GONE);
            btn_1.setVisibility(View.GONE);
            btn_2.setVisibility(View.GONE);
            iv_edit.setVisibility(View.GONE);
            // Approver mode shows only reject and pass, and only when isAuth is true.
            if (from == 1) {
                boolean isAuth = jb.getBoolean("isAuth");
                if (isAuth) {
                    tv_bh.setVisibility(View.VISIBLE);
                    tv_agree.setVisibility(View.VISIBLE);
                }
            } else {
                // btn_1 takes the first true flag in the order cancel, delete, back. If cancel and
                // delete are both true, it shows "作废"; if none is true, it is hidden.
                btn_1.setVisibility(View.VISIBLE);
                boolean cancelButton = jb.getBoolean("cancelButton");
                boolean deleteButton = jb.getBoolean("deleteButton");
                boolean backButton = jb.getBoolean("backButton");
                if (cancelButton)
                    btn_1.setText("作废");
                else if (deleteButton)
                    btn_1.setText("删除");
                else if (backButton) {
                    btn_1.setText("撤回");
                } else {
                    btn_1.setVisibility(View.GONE);
                }
                boolean editButton = jb.getBoolean("editButton");
                if (editButton) {
                    iv_edit.setVisibility(View.VISIBLE);
                } else {
                    iv_edit.setVisibility(View.GONE);
                }
                // "上报" appears only when signType is 0.
                if (jb.getInt("signType") == 0) {
                    btn_2.setVisibility(View.VISIBLE);
                    btn_2.setText("上报");
                } else {
                    btn_2.setVisibility(View.GONE);
                }
            }
            // A lone visible button gets the filled style. Both shown (or both hidden) gives btn_1
            // an outline and btn_2 a blue fill.
            if (btn_1.getVisibility() == View.GONE && btn_2.getVisibility() == View.VISIBLE) {
                btn_2.setBackgroundResource(R.drawable.j_cmbtn_bg);
                btn_2.setTextColor(0xffffffff);
            } else if (btn_1.getVisibility() == View.VISIBLE && btn_2.getVisibility() == View.GONE) {
                btn_1.setBackgroundResource(R.drawable.j_cmbtn_bg);
                btn_1.setTextColor(0xffffffff);
            } else {
                btn_1.setBackgroundResource(R.drawable.shape_blue_stroke_normal);
                btn_1.setTextColor(0xff3e7bf8);
                btn_2.setBackgroundResource(R.drawable.shape_blue_bg_3);
                btn_2.setTextColor(0xffffffff);
            }
            // Hides btn_1's parent container when none of the four actions is visible, so no empty
            // bar remains.
            if (tv_bh.getVisibility() == View.GONE && tv_agree.getVisibility() == View.GONE && btn_1.getVisibility() == View.GONE && btn_2.getVisibility() == View.GONE)
                ((View) btn_1.getParent()).setVisibility(View.GONE);
            else ((View) btn_1.getParent()).setVisibility(View.VISIBLE);
            HandlerNet_hyj.custIncomeFollowList(context, backid);
        } else if (api.equals("delSaleMoney") || api.equals("updateSaleMoney")) {
            // The outcome depends on btn_1's text from the last detail response. "删除" flags JSign
            // for refresh and closes the page; other actions toast, for example "作废成功", and reload
            // through OnResume.
            if (btn_1.getText().equals("删除")) {
                Utils_alert.shownoticeview(context, "", "删除成功", "确定", "", new OnAlertClickListener() {
                    public void OnClick(String code) {
                        JSign.Refresh = true;
                        ActivityManager.finishCurrentActivity();
                    }
                });
            } else {
                Utils_alert.showToast(context, btn_1.getText() + "成功");
                OnResume();
            }
        } else if (api.equals("saveAuthCenterInfo")) {
            // Marks the audit and to-do lists for reload before closing this page.
            JAuthCenter.Refresh = true;
            JWaitHome.Refresh = true;
            Utils_alert.showToast(context, "成功");
            ActivityManager.finishCurrentActivity();
        }
    }
}
