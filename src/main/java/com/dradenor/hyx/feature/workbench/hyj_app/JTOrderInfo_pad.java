package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_fj;
import com.dradenor.hyx.feature.workbench.hyj_app.view.ViewFJ;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.dialog.FQUpLoadFile;
import com.dradenor.hyx.widget.popup_window.FQTDAlert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 谈单详情（PAD），与 JTOrderInfo 相同的请求与操作；操作按钮全部显示在 ll_btn，
 * 客户附件页为每类附件显示上传位，按 ViewFJ 记下的 actionType 上传。
 * 这里只有与 JTOrderInfo 不同的部分（PAD 布局、头部、按钮栏、附件上传位）。
 */
public class JTOrderInfo_pad extends JTOrderInfo {

    private LinearLayout ll_head_info;
    private LinearLayout ll_btn;
    private LinearLayout ll_star;

    private TextView tv_qd;
    /**
     * 附件上传位的类型编码（ViewFJ.actionArr），由 ViewFJ 在选择文件前写入
     */
    public String actionType = "";

    // JTOrderInfo.init reads the phone layout's title bar and bottom menu, which the PAD layout
    // does not have, so this one does BaseView.init's part itself.
    @Override
    public void init(Context context, View view, Obj_page_view page_view) {
        this.context = context;
        this.view = view;
        this.obj_page_view = page_view;
        // Set to true so the first OnResume after init loads the page.
        isReflush = true;
        // The shared selection list is cleared so an earlier selection is not read as the result
        // of request 40473.
        FQUtils.selContactsList.clear();
        if (context == null || page_view == null) {
            Utils_alert.showToast(context, "数据异常");
            return;
        }
        // Fewer than two arguments stops here, before any view is looked up.
        if (page_view.getArgs().length < 2) {
            Utils_alert.showToast(context, "数据异常 args");
            return;
        }
        id_2 = (String) page_view.getArgs()[0];
        type = (int) page_view.getArgs()[1];

        ll_head_info = view.findViewById(R.id.ll_head_info);
        ll_body = view.findViewById(R.id.ll_body);

        tab_view = view.findViewById(R.id.tab_view);
        ll_btn = view.findViewById(R.id.ll_btn);
        ll_star = view.findViewById(R.id.ll_star);

        tv_customer_name = view.findViewById(R.id.tv_customer_name);
        tv_qd = view.findViewById(R.id.tv_qd);
        tv_mark_info = view.findViewById(R.id.tv_mark_info);
        tv_showall = view.findViewById(R.id.tv_showall);

        // JTOrderInfo's header goes to the PAD views: the rows to ll_head_info, "name|phone" to
        // tv_customer_name; the star badge is moved into ll_star after each load. The signed icon
        // and the edit button have no place on the PAD and stay unattached.
        ll_head = ll_head_info;
        tv_ordercode = tv_customer_name;
        ll_bottom_tab = ll_btn;
        tv_star = new TextView(context);
        tv_star.setPadding(Utils.dp2px(context, 5), 0, Utils.dp2px(context, 5), 0);
        tv_star.setTextColor(0xFFFFFFFF);
        iv_icon_qd = new ImageView(context);
        iv_edit = new ImageView(context);
    }

    @Override
    public void handlerphoto(int REQUEST_CODE) {
        super.handlerphoto(REQUEST_CODE);
        // 66 为相册选择，76 为拍照（PadFullActivity 已加入 selpicarr）；66 且弹窗打开时 JTOrderInfo 已上传
        if ((REQUEST_CODE == 66 && fqUpLoadFile == null) || REQUEST_CODE == 76) {
            if (selpicarr.size() != 0) {
                upLoadFile().handler_upfile(selpicarr, true);
            }
        }
    }

    /**
     * 上传附件弹窗打开时上传到弹窗的分类；否则是附件页的上传位，按 actionType 的分类上传，不显示弹窗
     */
    private FQUpLoadFile upLoadFile() {
        if (fqUpLoadFile != null) {
            return fqUpLoadFile;
        }
        FQUpLoadFile upLoadFile = new FQUpLoadFile(this, R.style.FirstDialogAnimationStyle);
        upLoadFile.list_fj = list_fj;
        upLoadFile.init(ViewFJ.typeArr[Arrays.asList(ViewFJ.actionArr).indexOf(actionType)], custId);
        return upLoadFile;
    }

    // 有上传权限时，客户附件页也显示没有文件的分类（上传位）；其余同 JTOrderInfo
    @Override
    protected void update_listview(String title, List<Object> list, String add_text, String show_all) {
        if (!title.equals("客户附件") || !client_card_upload_attach) {
            super.update_listview(title, list, add_text, show_all);
            return;
        }
        // A 1px divider is added only when a section already exists above.
        if (ll_body.getChildCount() > 0) {//有两个以上的模块，添加线
            ll_body.addView(Utils.make_item_ptb5(context, "{space:true,bgcor:0xfff1f2f6,height:1,width:-1}"));
        }
        LinearLayout ll_title = new LinearLayout(context);
        ll_title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 50)));
        ll_title.setOrientation(LinearLayout.HORIZONTAL);
        ll_title.setGravity(Gravity.CENTER_VERTICAL);
        ll_title.setPadding(0, 0, Utils.dp2px(context, 10), 0);
        ll_body.addView(ll_title);

        ll_title.addView(Utils.make_item(context, "{str:\"" + title + "\",height:" + Utils.dp50 + ",width:-1,weight:1,gravity:16,iconl:" + R.drawable.line_shu_blue + ",iconp:10}"));

        // getData sets ll_fj to null, so after a tab switch a new container is added at the
        // end of the body.
        if (ll_fj != null) ll_fj.removeAllViews();
        else {
            ll_fj = new LinearLayout(context);
            ll_fj.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll_fj.setOrientation(LinearLayout.VERTICAL);
            ll_body.addView(ll_fj);
        }

        for (Bean_fj bean_fj : (List<Bean_fj>) (List) list) {
            LinearLayout ll_i = new LinearLayout(context);
            ll_i.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll_i.setOrientation(LinearLayout.HORIZONTAL);
            ll_i.setPadding(Utils.dp10, Utils.dp15, Utils.dp10, Utils.dp15);
            TextView textView = new TextView(context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 80), LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setText(bean_fj.getName() + ":\n" + "(" + (bean_fj.getAttachmentList() == null ? 0 : bean_fj.getAttachmentList().size()) + "/" + 10 + ")");
            textView.setTextColor(0xFF888888);
            ll_i.addView(textView);

            ViewFJ viewFJ = new ViewFJ();
            ll_i.addView(viewFJ.init(this,
                    bean_fj.getAttachmentList() == null ? new ArrayList<Bean_fj.Bean_file>() : bean_fj.getAttachmentList(),
                    custCard_batch_download,
                    client_card_del_attach,
                    client_card_upload_attach,
                    bean_fj.getName(), null, null
            ));
            ll_fj.addView(ll_i);
        }
    }

    // 洽谈录音用 PAD 的录音弹窗；上传附件弹窗关闭后放开 fqUpLoadFile，附件页的上传位按 actionType 上传；
    // 其余操作同 JTOrderInfo
    private TextView.OnClickListener padClickListener = new TextView.OnClickListener() {

        @Override
        public void onClick(View view) {
            String str = ((TextView) view).getText().toString();
            if (str.equals("洽谈录音")) {
                td_record = new FQTDAlert(
                        JTOrderInfo_pad.this,
                        R.layout.fq_td_record_pad,
                        "td_record",
                        id_2);
                td_record.showAsDropDown(JTOrderInfo_pad.this.view, Gravity.RIGHT | Gravity.BOTTOM, 0, 0);
                // On dismiss the popup is cleaned and released, so each tap creates a new one.
                td_record.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        td_record.clean();
                        td_record = null;
                    }
                });
                td_record.initview();
            } else if (str.equals("上传附件")) {
                String[] fj_arr = new String[]{"身份证", "户口本", "结婚证", "房产证", "个人流水", "征信报告", "营业执照", "纳税资料", "合同信息", "其他资料"};
                FQUtils.show_gridbtn(context, "新增客户附件", fj_arr, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Utils.println(fj_arr[position]);
                        Utils_alert.hidealert();
                        // The flag stays false while the upload dialog is open, so returning
                        // from the photo picker does not wipe the page.
                        isReflush = false;
                        fqUpLoadFile = new FQUpLoadFile(
                                JTOrderInfo_pad.this,
                                R.style.FirstDialogAnimationStyle);
                        fqUpLoadFile.list_fj = list_fj;
                        fqUpLoadFile.custCard_batch_download = custCard_batch_download;
                        fqUpLoadFile.client_card_del_attach = client_card_del_attach;
                        fqUpLoadFile.show();
                        fqUpLoadFile.init(fj_arr[position], custId);
                        fqUpLoadFile.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // 关闭后附件页的上传位按 actionType 上传
                                isReflush = true;
                                fqUpLoadFile = null;
                            }
                        });
                    }
                });
            } else txtClickListener.onClick(view);
        }
    };

    // 操作按钮全部显示
    @Override
    protected void showBottomBtn() {
        // JTOrderInfo folds more than four actions behind "更多"; the PAD has room for all
        list_tab.removeIf(tab -> tab[0].equals("更多"));
        ll_btn.removeAllViews();
        TextView tab_btn;
        for (Object[] objects : list_tab) {
            tab_btn = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = Utils.dp2px(context, 15);
            tab_btn.setLayoutParams(params);
            tab_btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tab_btn.setTextColor(context.getResources().getColor(R.color.light_gray_6));
            tab_btn.setGravity(Gravity.CENTER_HORIZONTAL);
            tab_btn.setCompoundDrawablePadding((int) UiUtils.dpToPx(context, 5));
            tab_btn.setBackgroundResource(R.drawable.touch_ripple);
            tab_btn.setText(String.valueOf(objects[0]));
            tab_btn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, (int) objects[1], 0, 0);
            tab_btn.setOnClickListener(padClickListener);
            ll_btn.addView(tab_btn);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With the upload dialog open JTOrderInfo has handed the result on already.
        if (requestCode == 66 && resultCode == Activity.RESULT_OK && fqUpLoadFile == null) {
            upLoadFile().onActivityResult(requestCode, resultCode, data);
        }
    }

    // The PAD header, body sections and upload-slot replies; every other reply as in JTOrderInfo.
    @Override
    public void HandlerNet(String reqUrl, JSONObject jsonObject) {
        if (reqUrl.equals("findOrderArriveApplyInfo")) {//查询详情
            super.HandlerNet(reqUrl, jsonObject);
            // JTOrderInfo drew the header into the PAD views set in init; the PAD adds the customer
            // code as the first row, the star badge into ll_star and the signed state as text.
            ll_head_info.addView(FQUtils.make_two(context, new Object[][]{{"客户编码 ", custCode}}), 0);
            ll_star.removeAllViews();
            if (tv_star.getBackground() != null) ll_star.addView(tv_star);
            // 签单、未签单
            String orderTypeStr = jsonObject.getJSONObject("data").getString("orderTypeStr");
            if (orderTypeStr != null && (orderTypeStr.equals("签单") || orderTypeStr.equals("未签单"))) {
                tv_qd.setVisibility(View.VISIBLE);
                tv_qd.setText(orderTypeStr.equals("签单") ? "签" : "未签");
            } else tv_qd.setVisibility(View.GONE);
        } else if (reqUrl.equals("simplifyCustInfoBase")) {//客户资质
            JSONObject data = jsonObject.getJSONObject("data");
            ll_body.removeAllViews();
            if (data.containsKey("custMap")) {
                List<EditItemSecondV> list_i = FQJsonToObj.JsonToObj(data.getJSONArray("custMap"), EditItemSecondV.class);
                if (list_i != null && list_i.size() > 0)
                    FQUtils.show_bodyview_pad(context, ll_body, "基本信息", list_i, custId, FQUtils.commonSet.getPhoneHide());
            }
            if (data.containsKey("qualifyMap")) {
                List<EditItemSecondV> list_i = FQJsonToObj.JsonToObj(data.getJSONArray("qualifyMap"), EditItemSecondV.class);
                if (list_i != null && list_i.size() > 0)
                    FQUtils.show_bodyview_pad(context, ll_body, "资质概要", list_i, custId, FQUtils.commonSet.getPhoneHide());
            }

            // The label row is always added, even with no labels, so the "编辑标签" button stays
            // reachable.
            JSONArray jsonArray = data.getJSONArray("portraitNames");
            if (jsonArray != null && jsonArray.length() > 0) {
                List<String> list_mark_json = FQJsonToObj.JsonToObj(jsonArray, String.class);
                String marks = String.join(",", list_mark_json);
                ll_body.addView(getMarkView(marks));
            } else {
                ll_body.addView(getMarkView(""));
            }
            // 10dp spacer below the label row.
            ll_body.addView(new LinearLayout(context), new LinearLayout.LayoutParams(1, Utils.dp2px(context, 10)));

            // The qualification list is requested only after the basic sections are drawn, so it
            // is appended below them.
            HandlerNet_hyj.findCustQualifyByCustId(context, custId);//资质查询
        } else if ((reqUrl.equals("custAttachmentSave") || reqUrl.equals("custAttachmentBatchSave")) && fqUpLoadFile == null) {
            // 附件页的上传位（没有弹窗）：同样清空所选图片并提示
            selpicarr.clear();
            if (FQUtils.netType == 0) {
                Utils_alert.showToast(context, "附件上传成功");
            } else if (FQUtils.netType == 1) {//说明是修改
                Utils_alert.showToast(context, "附件修改成功");
            }
            HandlerNet_hyj.custAttachmentTree(context, custId);
        } else {
            // The PAD list screen's flag is set as well, so it reloads when the user goes back.
            if (reqUrl.equals("updateOrderArriveApply")) JTOrder_pad.isReflush = true;
            super.HandlerNet(reqUrl, jsonObject);
        }
    }
}
