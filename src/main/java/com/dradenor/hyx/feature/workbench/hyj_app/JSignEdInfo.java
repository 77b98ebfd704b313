/*
 * Shows the detail of one signed order and lets the user report, withdraw, void, delete, approve
 * or reject it. init reads the order id and an entry mode from the page arguments and binds the
 * views. Each OnResume requests the order, and the reply arrives in HandlerNet as
 * findOrderSignInfo, which rebuilds the header, field list, attachments and audit steps and
 * decides which buttons show. Button taps send further requests whose replies also come back
 * through HandlerNet by method name, where they either reload by calling OnResume again or close
 * the screen. The last loaded order object is kept in dataJsonObject and is what a report sends
 * back.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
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

public class JSignEdInfo extends BaseView {

    public String signid;// 签单id
    /**
     * Status labels and badge colors are parallel arrays indexed by the server's signType, 0 to 4;
     * HandlerNet uses them only when resultType is 0.
     */
    public static String[] signType = {"未上报", "审核中", "已通过", "已驳回", "已作废"};
    public static int[] signTypeColor = {0xffbbbbbb, 0xff14da8d, 0xfffe9243, 0xff888888, 0xfff9561f};
    /**
     * Completion-audit labels and colors, indexed by resultType minus one, so resultType 1 to 3
     * maps to entries 0 to 2.
     */
    public static String[] signType_1 = {"完结审核中", "完结已通过", "完结已驳回"};
    public static int[] signTypeColor_1 = {0xff14da8d, 0xfffe9243, 0xff888888};

    private TitleBar titleBar;
    private LinearLayout ll_head, ll_body;
    private TextView btn_1, btn_2, tv_agree, tv_bh;
    private TextView tv_customer_name, tv_ordercode, tv_star;
    private ImageView iv_edit;
    /**
     * Entry mode from the second page argument; it picks the title, the request mode sent in
     * OnResume, and whether approve/reject or the owner buttons are offered.
     */
    private int from = 0;
    // 0正常进入，1从待我审核进入
    private EditText txt_info = null;
    /**
     * Refilled from each findOrderSignInfo reply.
     */
    private String custId = "", custName = "", custCode;

    @Override
    public void init(Context context, View v, Obj_page_view obj) {
        super.init(context, v, obj);

        // Page arguments: index 0 is the order id as a String, optional index 1 is the entry mode
        // as an Integer; with a null obj both keep their defaults.
        if (obj != null) {
            signid = (String) (obj.getArgs()[0]);
            if (obj.getArgs().length > 1) {
                from = (Integer) (obj.getArgs()[1]);
            }
        }

        titleBar = (TitleBar) v.findViewById(R.id.titleBar);
        titleBar.setBackgroundNull().setTitleTvText(from == 1 ? "签单完结审核" : "签单完结详情").setViewVisible(true, false, false, false, false).setTitleTvColor(context.getResources().getColor(R.color.white)).setLeftImage(R.drawable.back_2);

        ll_head = (LinearLayout) v.findViewById(R.id.ll_head);
        ll_body = (LinearLayout) v.findViewById(R.id.ll_body);
        iv_edit = (ImageView) v.findViewById(R.id.iv_edit);
        tv_customer_name = (TextView) v.findViewById(R.id.tv_customer_name);
        tv_ordercode = (TextView) v.findViewById(R.id.tv_ordercode);
        tv_star = (TextView) v.findViewById(R.id.tv_star);
        btn_1 = (TextView) v.findViewById(R.id.btn_1);
        btn_2 = (TextView) v.findViewById(R.id.btn_2);
        tv_agree = (TextView) v.findViewById(R.id.tv_agree);
        tv_bh = (TextView) v.findViewById(R.id.tv_bh);
    }

    @Override
    public void OnResume() {
        super.OnResume();

        // Also called from HandlerNet after actions, so each call refetches and fully redraws the
        // order; mode 1 sends 2 as the third argument and every other mode sends 0.
        HandlerNet_hyj.findOrderSignInfo(context, signid, from == 1 ? 2 : 0);
    }

    /**
     * Dispatches taps by view id; actions that reach the server only send the request here and
     * react to the reply in HandlerNet.
     */
    @Override
    public void HandlerClick(int what) {
        super.HandlerClick(what);

        // Opens a JEditSign page built for the current order id.
        if (what == R.id.iv_edit) {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditSign(), R.layout.fq_edit_common, "编辑签单", new Object[]{signid}));
        } else if (what == R.id.btn_1) {
            // btn_1 carries whichever label HandlerNet last assigned, so both the confirmation
            // question and the operation code come from its current text.
            Utils_alert.shownoticeview(context, "", "是否" + btn_1.getText() + "该签单？", "取消", "确定", new OnAlertClickListener() {
                @Override
                public void OnClick(String str) {
                    if (str.equals("确定")) {
                        // Maps the label to an operation code: withdraw (撤回) 1, void (作废) 2,
                        // delete (删除) 3; any other text leaves 0.
                        int opetype = 0;
                        if (btn_1.getText().equals("撤回")) {
                            opetype = 1;
                        } else if (btn_1.getText().equals("作废")) {
                            opetype = 2;
                        } else if (btn_1.getText().equals("删除")) {
                            opetype = 3;
                        }
                        HandlerNet_hyj.updateOrderSign(context, signid, opetype, 0);
                    }
                }
            });
        } else if (what == R.id.btn_2) {
            // Report sends back the whole last loaded order with signType set to 1, so it depends
            // on dataJsonObject having been filled by an earlier findOrderSignInfo reply.
            if (btn_2.getText().equals("上报")) {
                dataJsonObject.put("signType", 1);
                HandlerNet_hyj.saveOrderSign(context, dataJsonObject);
            } else if (btn_2.getText().equals("签单完结")) {
            }
        } else if (what == R.id.tv_agree) {
            // Approve and reject share one dialog; authtype 2 means approve and 3 means reject,
            // and the same value is passed on to saveAuthCenterInfo.
            handler_diag(2);
        } else if (what == R.id.tv_bh) {
            handler_diag(3);
        }
    }

    /**
     * Builds a reason dialog from j_diag_edittext and shows it through Utils_alert; the close icon
     * and Cancel both just hide it, and only the title and reason label differ between approve and
     * reject.
     */
    private void handler_diag(int authtype) {
        ConstraintLayout v = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.j_diag_edittext, null);
        txt_info = (EditText) v.findViewById(R.id.et_info);
        ImageView btn_close = v.findViewById(R.id.btn_close);
        TextView tv_title = v.findViewById(R.id.tv_title);
        TextView tv_reason = v.findViewById(R.id.tv_reason);
        tv_title.setText(authtype == 2 ? "通过确认" : "驳回确认");
        tv_reason.setText(authtype == 2 ? "通过原因:" : "驳回原因:");

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils_alert.hidealert();
            }
        });
        Utils_alert.shownoticeview(context, v, "取消", "确定", false, new OnAlertClickListener() {
            @Override
            public void OnClick(String str) {
                if (str.equals("确定")) {
                    String reason = txt_info.getText().toString();
                    // An over-long reason shows a toast and returns before hidealert, so the
                    // dialog stays open for correction; 31 characters is refused, 30 is sent, and
                    // an empty reason is sent too.
                    if (reason.length() > 30) {
                        Utils_alert.showToast(context, "不能超过30个字符");
                        return;
                    }
                    // The second argument is fixed at 0 here; the reply is handled in HandlerNet
                    // under saveAuthCenterInfo.
                    HandlerNet_hyx.saveAuthCenterInfo(context, signid, 0, authtype, reason);
                    Utils_alert.hidealert();
                } else {
                    Utils_alert.hidealert();
                }
            }
        });
    }

    /**
     * Last findOrderSignInfo payload, reused by the report action; null until the first reply
     * arrives and after a reply without data.
     */
    private JSONObject dataJsonObject = null;

    /**
     * Handles server replies by method name; only the four names below are acted on.
     */
    @Override
    public void HandlerNet(String method, JSONObject data) {
        super.HandlerNet(method, data);

        if (method.equals("findOrderSignInfo")) {
            JSONObject d = data.getJSONObject("data");
            // Stored before the null check, so a reply without data also clears the kept payload
            // while the previous screen contents stay drawn.
            dataJsonObject = d;
            if (d == null) {
                Utils_alert.showToast(context, "空数据");
                return;
            }

            custId = d.getString("custId");
            custName = d.getString("custName");
            custCode = d.getString("custCode");
            tv_ordercode.setText("签单编号：" + d.getString("signCode"));
            // Stays -1 when the reply has no signType; the badge is then cleared, the audit-step
            // check below still passes, and the report button is never offered.
            int signType_0 = -1;
            if (d.containsKey("signType")) {
                signType_0 = d.getInt("signType");
                int resultType = d.getInt("resultType");
                int color;
                String str;
                // resultType 0 means no completion audit, so the badge shows the sign status;
                // otherwise the completion status wins. Example: signType 2 with resultType 2
                // shows 完结已通过 in 0xfffe9243 rather than 已通过.
                if (resultType == 0) {
                    str = signType[signType_0];
                    color = signTypeColor[signType_0];
                } else {
                    str = signType_1[resultType - 1];
                    color = signTypeColor_1[resultType - 1];
                }
                tv_star.setText(str);
                // The badge background is a rounded rectangle with a 10 dp radius filled with the
                // chosen color, rebuilt on each load.
                GradientDrawable g = new GradientDrawable();
                g.setCornerRadius(Utils.dp2px(context, 10));
                g.setColor(color);
                tv_star.setBackground(g);
            } else {
                tv_star.setText("");
                tv_star.setBackground(null);
            }

            String telphone = d.getString("telphone");
            String custName = d.getString("custName");
            custName = custName == null ? "" : custName;
            telphone = telphone == null ? "" : telphone;
            // The phone is masked only when the common setting asks for hiding and there is a
            // number to mask.
            if (!TextUtils.isEmpty(telphone) && FQUtils.commonSet.getPhoneHide()) {
                telphone = UiUtils.desensitizeString(telphone);
            }
            // Joins name and phone: both present gives name|phone, only one present gives that one
            // alone, neither gives an empty string.
            String txt_name = TextUtils.isEmpty(telphone) ? custName : custName + (TextUtils.isEmpty(custName) ? telphone : "|" + telphone);
            tv_customer_name.setText(txt_name);
            // Both containers are cleared first because each reload rebuilds every row; without
            // this a refresh would append duplicates.
            ll_head.removeAllViews();
            ll_body.removeAllViews();

            // Two header rows of two label/value pairs each: loan amount with product name, then
            // order handler with sign time.
            ll_head.addView(FQUtils.make_two(context, new Object[][]{{"贷款金额 ", FQUtils.make_double_str(d.getString("loanMoneyStr"), "万元"), 0xfff9561f, 1}, {"产品名称 ", d.getString("productName"), 0x0, 1}}, new LinearLayout.LayoutParams(-1, -2)));
            ll_head.addView(FQUtils.make_two(context, new Object[][]{{"做单人 ", d.getString("doOrderName"), 0x0, 1}, {"签单时间 ", d.getString("signTimeStr"), 0x0, 1}}, new LinearLayout.LayoutParams(-1, -2)));

            LinearLayout ll_content = new LinearLayout(context);
            ll_content.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            ll_content.setOrientation(LinearLayout.VERTICAL);
            ll_content.setPadding(Utils.dp2px(context, 15), 0, Utils.dp2px(context, 15), 0);
            ll_body.addView(ll_content);
            // Body fields are added in this order under one section title; handler_json_show gets
            // the label, the JSON key, a flag that is true only for the two money fields, and a
            // unit suffix.
            ll_content.addView(FQUtils.handler_title(context, "签单基本信息"));
            FQUtils.handler_json_show(context, ll_content, d, "客户编码：", "custCode", false, "");
            FQUtils.handler_json_show(context, ll_content, d, "身份证号：", "cardNo1", false, "");
            FQUtils.handler_json_show(context, ll_content, d, "联系地址：", "address", false, "");
            // contributorType indexes the five labels bank, small loan, consumer finance,
            // institution and other; for example 2 shows 消金.
            if (d.containsKey("contributorType")) { // 资方类型
                int contributorType = d.getInt("contributorType");
                String[] contributorTypes = new String[]{"银行", "小贷", "消金", "机构", "其他"};
                ll_content.addView(FQUtils.make_two(context, "资方类型：", contributorTypes[contributorType], 0x0));
            }
            FQUtils.handler_json_show(context, ll_content, d, "资方名称：", "contributorName", false, "");
            FQUtils.handler_json_show(context, ll_content, d, "进件类型：", "entryName", false, "");
            FQUtils.handler_json_show(context, ll_content, d, "进件笔数：", "entryNum", false, "");
            FQUtils.handler_json_show(context, ll_content, d, "已收定金：", "receivedMoney", true, "元");
            FQUtils.handler_json_show(context, ll_content, d, "谈单人：", "orderName", false, "");
            FQUtils.handler_json_show(context, ll_content, d, "销售人员：", "ownerName", false, "");
            FQUtils.handler_json_show(context, ll_content, d, "应收费用：", "shouldMoney", true, "元");
            FQUtils.handler_json_show(context, ll_content, d, "收费说明：", "chargeRemark", false, "");
            FQUtils.handler_json_show(context, ll_content, d, "做单须知：", "doOrderRemark", false, "");

            FQUtils.handler_json_show(context, ll_content, d, "创建人：", "inputAcc", false, "");
            FQUtils.handler_json_show(context, ll_content, d, "创建时间：", "inputTime", false, "");
            FQUtils.handler_json_show(context, ll_content, d, "最近修改人：", "updateAcc", false, "");
            FQUtils.handler_json_show(context, ll_content, d, "最近修改时间：", "updateTime", false, "");

            // The bean list is used only to check that at least one attachment parsed; the rows
            // themselves are built from the raw JSON array.
            if (d.containsKey("files")) {// 附件
                JSONArray fes = d.getJSONArray("files");
                List<Bean_fj.Bean_fj_sign> fjll = FQJsonToObj.JsonToObj(fes, Bean_fj.Bean_fj_sign.class);
                if (fjll != null && fjll.size() > 0) {
                    LinearLayout item = new LinearLayout(context);
                    item.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    item.setOrientation(LinearLayout.HORIZONTAL);
                    item.setPadding(Utils.dp2px(context, 10), 0, Utils.dp2px(context, 10), 0);
                    ll_content.addView(item);

                    item.addView(FQUtils.make_txt(context, "附件：", 12, 0xff888888, new LinearLayout.LayoutParams(-2, -2)));

                    LinearLayout ll = new LinearLayout(context);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    item.addView(ll);

                    // One row per file: a type icon and the file name on a single line, shortened
                    // in the middle when it is too long.
                    for (int i = 0; i < fes.length(); i++) {
                        JSONObject json = fes.getJSONObject(i);
                        LinearLayout accessory = new LinearLayout(context);
                        accessory.setOrientation(LinearLayout.HORIZONTAL);
                        accessory.setPadding(0, 10, 10, 10);
                        ll.addView(accessory);

                        String fileType = json.getString("fileType");
                        ImageView iv = new ImageView(context);
                        iv.setImageResource(FQUtils.getAccessoryTypeIconResId(fileType, false));
                        accessory.addView(iv);
                        TextView tv = FQUtils.make_txt(context, "  " + json.getString("fileName"), 13, 0xff333333,
                                new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 30), 1));
                        tv.setGravity(Gravity.CENTER_VERTICAL);
                        tv.setSingleLine(true);
                        tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                        accessory.addView(tv);
                        // Each listener captures its own json element, so a tap opens the detail
                        // page for that file with id, type, name, size and URL copied into an
                        // AccessoryFile.
                        accessory.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AccessoryFile accessoryFile = new AccessoryFile();
                                accessoryFile.setId(json.getString("id"));
                                accessoryFile.setType(json.getString("fileType"));
                                accessoryFile.setName(json.getString("fileName"));
                                accessoryFile.setSize(json.getlong("fileSize"));
                                accessoryFile.setUrl(json.getString("fileUrl"));
                                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new AccessoryDetailsView(), R.layout.module_accessory_details, new Object[]{accessoryFile}));
                            }
                        });
                    }
                }
            }

            // Example: signType 1, 2 or 3 shows the step lists, 0 or 4 shows none, and a missing
            // signType (-1) also shows them.
            if (signType_0 != 0 && signType_0 != 4) {// 未上报 和 已作废 不显示审核步骤
                // Submission audit steps; a grey 10 dp spacer and a new padded column are added
                // only when at least one step parsed.
                JSONArray authDtos = d.getJSONArray("authDtos");
                List<Bean_authStep> steps = FQJsonToObj.JsonToObj(authDtos, Bean_authStep.class);

                if (steps != null && steps.size() > 0) {
                    LinearLayout lltt = new LinearLayout(context);
                    lltt.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 10)));
                    lltt.setBackgroundColor(0xfff1f2f6);
                    ll_body.addView(lltt);

                    ll_content = new LinearLayout(context);
                    ll_content.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    ll_content.setOrientation(LinearLayout.VERTICAL);
                    ll_content.setPadding(Utils.dp2px(context, 15), 0, Utils.dp2px(context, 15), 0);
                    ll_body.addView(ll_content);
                    // Synthetic first step for creation, using inputTime and the creator's
                    // name. steps must be a mutable list for add(0, ...).
                    Bean_authStep step = new Bean_authStep();
                    step.setAuthDate(d.getString("inputTime"));
                    if (step.getAccList() == null) {
                        step.setAccList(new ArrayList<>());
                    }
                    step.getAccList().add(d.getString("inputAcc"));
                    steps.add(0, step);
                    FQUtils.handler_authStep(context, ll_content, steps);

                }

                // Completion audit steps follow the same pattern, led by a step built from
                // resultAuthTime and resultAuthAcc; ll_content is reassigned so these rows go into
                // their own column.
                steps = FQJsonToObj.JsonToObj(d.getJSONArray("resultAuthDtos"), Bean_authStep.class);

                if (steps != null && steps.size() > 0) {
                    LinearLayout lltt = new LinearLayout(context);
                    lltt.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 10)));
                    lltt.setBackgroundColor(0xfff1f2f6);
                    ll_body.addView(lltt);

                    ll_content = new LinearLayout(context);
                    ll_content.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    ll_content.setOrientation(LinearLayout.VERTICAL);
                    ll_content.setPadding(Utils.dp2px(context, 15), 0, Utils.dp2px(context, 15), 0);
                    ll_body.addView(ll_content);
                    Bean_authStep step = new Bean_authStep();
                    step.setAuthDate(d.getString("resultAuthTime"));
                    if (step.getAccList() == null) {
                        step.setAccList(new ArrayList<>());
                    }
                    step.getAccList().add(d.getString("resultAuthAcc"));
                    steps.add(0, step);
                    FQUtils.handler_authStep(context, ll_content, steps);
                }
            }

            // Every action view starts hidden and is re-shown from the reply flags, so a reload
            // never leaves stale buttons visible.
            tv_bh.setVisibility(View.GONE);
            tv_agree.setVisibility(View.GONE);
            btn_1.setVisibility(View.GONE);
            btn_2.setVisibility(View.GONE);
            iv_edit.setVisibility(View.GONE);
            // Entered from the pending-audit list, only approve and reject are offered, and only
            // when isAuth is true; the owner buttons stay hidden in that mode.
            if (from == 1) {
                // 0正常进入，1从待我审核进入
                if (d.getBoolean("isAuth")) {
                    tv_bh.setVisibility(View.VISIBLE);
                    tv_agree.setVisibility(View.VISIBLE);
                }
            } else {
                btn_1.setVisibility(View.VISIBLE);
                // btn_1 gets one label by priority, void over delete over withdraw, and stays
                // hidden with none of the flags; its text later drives the operation code and the
                // success message.
                if (d.getBoolean("cancelButton")) {
                    btn_1.setText("作废");
                } else if (d.getBoolean("deleteButton")) {
                    btn_1.setText("删除");
                } else if (d.getBoolean("backButton")) {
                    btn_1.setText("撤回");
                } else {
                    btn_1.setVisibility(View.GONE);
                }

                if (d.getBoolean("editButton")) {
                    iv_edit.setVisibility(View.VISIBLE);
                } else {
                    iv_edit.setVisibility(View.GONE);
                }

                // Completion takes btn_2 when allowed; otherwise btn_2 shows report only for
                // unreported orders (signType 0).
                if (d.getBoolean("resultButton")) {
                    btn_2.setVisibility(View.VISIBLE);
                    btn_2.setText("签单完结");
                } else {
                    if (signType_0 == 0) {
                        btn_2.setVisibility(View.VISIBLE);
                        btn_2.setText("上报");
                    }
                }
            }

            // A single visible action gets the filled style; when both show, btn_1 is outlined and
            // btn_2 filled. The last branch also runs when neither shows, which only restyles
            // hidden views.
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

            // The shared parent bar of btn_1 is hidden when all four action views are gone, so no
            // empty bar remains.
            if (tv_bh.getVisibility() == View.GONE && tv_agree.getVisibility() == View.GONE && btn_1.getVisibility() == View.GONE && btn_2.getVisibility() == View.GONE) {
                ((View) btn_1.getParent()).setVisibility(View.GONE);
            } else {
                ((View) btn_1.getParent()).setVisibility(View.VISIBLE);
            }
        } else if (method.equals("updateOrderSign")) {
            // Raises JSign.Refresh before reacting to the result.
            JSign.Refresh = true;
            // After a delete the screen closes once the user confirms the dialog; the other
            // operations toast using the label and reload through OnResume.
            if (btn_1.getText().equals("删除")) {
                Utils_alert.shownoticeview(context, "", "删除成功", "确定", "", new OnAlertClickListener() {
                    @Override
                    public void OnClick(String str) {
                        ActivityManager.finishCurrentActivity();
                    }
                });
            } else {
                Utils_alert.showToast(context, btn_1.getText() + "成功");
                OnResume();
            }
        } else if (method.equals("saveOrderSign")) {
            JSign.Refresh = true;
            // A successful report shows a dialog and reloads when it is dismissed; other cases
            // toast and reload straight away.
            if (btn_2.getText().equals("上报")) {
                Utils_alert.shownoticeview(context, "", "上报成功", "确定", "", new OnAlertClickListener() {
                    @Override
                    public void OnClick(String str) {
                        OnResume();
                    }
                });
            } else {
                Utils_alert.showToast(context, btn_1.getText() + "成功");
                OnResume();
            }
        } else if (method.equals("saveAuthCenterInfo")) {
            // 保存审核结果
            JAuthCenter.Refresh = true;
            // Raises the refresh flags of both audit lists, then closes this screen.
            JWaitHome.Refresh = true;
            Utils_alert.showToast(context, "成功");
            ActivityManager.finishCurrentActivity();
        }
    }
}
