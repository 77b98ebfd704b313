/*
 * Shows one appointment's details and the actions the server allows on it, and sends each action
 * back as an update request. init reads the appointment id from the page arguments, and OnResume
 * asks HandlerNet_hyj for the details. The reply arrives in HandlerNet, which fills the header
 * rows and builds list_tab from the server's button flags; showBottomBtn then turns list_tab into
 * tappable buttons. Each button starts an update call directly, or opens a picker or dialog that
 * ends in onActivityResult or onClickListener. Every update reply sets JYYue.Refresh and either
 * reloads the details or closes the page after a delete.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.feature.calendar.SelectParticipantHomeView;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.popup_window.FQTDAlert;

import java.util.ArrayList;
import java.util.List;

//预约详情

public class JYYueInfo extends BaseView {

    //控件
    private TitleBar titleBar;
    private LinearLayout ll_head,ll_bottom_tab,ll_time;
    private TextView tv_customer_name, tv_ordercode,tv_star,tv_dd_status;
    private ImageView iv_icon_qd;

    //全局变量
    public String yyueId = "";
    private Boolean showphone_thump = false;
    /**
     * Star labels, indexed by star count minus one, so a custStarId of "3" shows the third entry.
     */
    private String[] stararr = {"一星", "二星", "三星", "四星", "五星"};

    /**
     * list_sel, btn_res and input_txt are set each time the close dialog is inflated, and the
     * shared onClickListener reads them, so they only hold views after that dialog has been
     * opened.
     */
    private LinearLayout list_sel = null;
    private TextView btn_res = null;
    private EditText input_txt = null;
    /**
     * Each entry is {label, drawable resource id}. The label is also the key the button click
     * handler switches on.
     */
    private List<Object[]> list_tab = new ArrayList<>();
    /**
     * -1 means no choice has been made yet. Submitting the close dialog is refused while it is -1,
     * and it is reset to -1 each time the dialog opens.
     */
    private int arriveType = -1;//是否到店 0未到店 1已到店

    /**
     * Clears the shared contact selection first, so onActivityResult never acts on a contact
     * picked on an earlier page. If there are no page arguments, yyueId stays empty.
     */
    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);

        //接收对象消息
        FQUtils.selContactsList.clear();
        if (obj_page_view!=null){
            if (obj_page_view.getArgs().length>0){
                yyueId = (String) obj_page_view.getArgs()[0];
            }
        }

        //查找view
        titleBar =  view.findViewById(R.id.titleBar);
        titleBar.setBackgroundNull().setTitleTvText("预约详情")
                .setViewVisible(true, false, false, false, false)
                .setTitleTvColor(context.getResources().getColor(R.color.white))
                .setLeftImage(R.drawable.back_2);

        ll_head = view.findViewById(R.id.ll_head);
        ll_bottom_tab = view.findViewById(R.id.ll_bottom_tab);
        tv_customer_name = view.findViewById(R.id.tv_customer_name);
        tv_ordercode = view.findViewById(R.id.tv_ordercode);
        tv_star = view.findViewById(R.id.tv_star);
        tv_dd_status = view.findViewById(R.id.tv_dd_status);
        iv_icon_qd = view.findViewById(R.id.iv_icon_qd);


    }

    @Override
    public void OnResume() {
        super.OnResume();
        // Clears the marker left by the previous action before reloading, so the "del" branch in
        // HandlerNet only runs for a delete started after this point.
        action_click = "";

        HandlerNet_hyj.findOrderArriveApplyInfo(context, yyueId, 0);
    }
    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.iv_edit) {

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 40473 is the request code used by both participant-picker buttons. Only the first
            // selected contact is sent as orderAcc. action_click picks the status code: 3 after
            // "tder_dis" (assign), otherwise 4 (change).
            if (requestCode == 40473) {//选择谈单人
                if (FQUtils.selContactsList.size() > 0) {
                    ContactsBeanResponse selContact = FQUtils.selContactsList.get(0);

                    HandlerNet_hyj.updateOrderArriveApply(context, yyueId, action_click.equals("tder_dis")?3:4, new Object[][]{
                            new Object[]{"orderAcc", selContact.getUserId()}
                    });
                }
            } else {
                if (data != null) {
                    String itemname = data.getStringExtra("itemName");
                    String itemid = data.getStringExtra("itemId");

                    // 64 is the request code of the meeting-room picker. The chosen itemId is sent
                    // as roomId with status code 5.
                    if (requestCode == 64) {
                        HandlerNet_hyj.updateOrderArriveApply(context, yyueId, 5, new Object[][]{
                                new Object[]{"roomId", itemid}
                        });
                    }

                }
            }
        }
    }

    //底部按钮展示
    private void showBottomBtn(){
        // The caller empties ll_bottom_tab before this runs, so buttons never pile up across
        // reloads. Each TextView has width 0 and weight 1, so with four entries each button takes
        // a quarter of the row.
        ll_bottom_tab.setVisibility(View.VISIBLE);

        //循环展示
        for (Object[] item:list_tab){

            TextView tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            tv.setTextColor(context.getResources().getColor(R.color.light_gray_6));
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setCompoundDrawablePadding((int) UiUtils.dpToPx(context, 5));
            tv.setPadding(0,(int) UiUtils.dpToPx(context, 5),0,
                    (int) UiUtils.dpToPx(context, 5));
            tv.setBackgroundResource(R.drawable.touch_ripple);


            ll_bottom_tab.addView(tv);

            tv.setText(String.valueOf(item[0]));

            // item[1] is the drawable resource id, drawn above the label.
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, (Integer) item[1], 0, 0);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatches on the visible label. The strings added to list_tab in HandlerNet
                    // must match these cases exactly, or a tap does nothing.
                    String txt = ((TextView)v).getText().toString();

                    switch (txt){
                        case "变更预约":
                            // The alert gets this view and the appointment id, and is anchored to
                            // the page's root view.
                            FQTDAlert alert=new FQTDAlert(JYYueInfo.this, R.layout.fq_yy_cg,"yy_cg",yyueId);
                            alert.initview();
                            alert.showAsDropDown(view, Gravity.RIGHT | Gravity.BOTTOM,0,0);

                            break;
                        case "发送预约码":
                            // Status code 1 with no extra parameters.
                            HandlerNet_hyj.updateOrderArriveApply(context, yyueId, 1, new Object[][]{
                            });

                            break;
                        // Passes orderAcc and orderName as cached from the last detail reply. Both
                        // are empty strings until that reply has been handled.
                        case "确认到店":
                            //JYYRD

                            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JYYRD(), R.layout.fq_edit_common, "确认到店", new Object[]{
                                    yyueId,orderAcc,orderName
                            }));
                            break;
                        case "分配谈单人":

                            // Read in onActivityResult to choose status code 3.
                            action_click = "tder_dis";

                            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40473, new Obj_page_view(
                                    new SelectParticipantHomeView(), R.layout.module_select_participant_home, new Object[]{"getAllGroupUserJson", 1, false, 1}));


                            break;
                        case "变更谈单人":
                            // Read in onActivityResult to choose status code 4.
                            action_click = "tder_cg";

                            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40473, new Obj_page_view(
                                    new SelectParticipantHomeView(), R.layout.module_select_participant_home, new Object[]{"getAllGroupUserJson", 1, false, 1}));


                            break;
                        // Request code 64 is matched in onActivityResult, which sends the chosen
                        // room.
                        case "安排洽谈室":
                            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 64, new Obj_page_view(
                                    new JSel_Meet(), R.layout.fq_list, "选择洽谈室"));

                            break;
                        case "删除预约":

                            // Only the "确定" reply sends status code 7. action_click is set to
                            // "del" just before the request, so the reply handler shows the delete
                            // notice and closes the page instead of reloading.
                            Utils_alert.shownoticeview(context, "", "是否确定删除预约？", "确定", "取消", new OnAlertClickListener() {
                                @Override
                                public void OnClick(String txt) {
                                    if (txt.equals("确定")){
                                        action_click = "del";
                                        HandlerNet_hyj.updateOrderArriveApply(context, yyueId, 7, new Object[][]{});
                                    }
                                }
                            });

                            break;
                        case "关闭预约":
                            // Resetting arriveType makes a choice from an earlier close dialog not
                            // carry over into this one.
                            action_click = "close";
                            arriveType  = -1;

                            // The dialog is inflated fresh on each tap. Its views are stored in
                            // fields because the shared onClickListener reaches them there.
                            ConstraintLayout alert_view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.fq_td_res,null);
                            TextView title_txt = alert_view.findViewById(R.id.tv_title);
                            TextView label1 = alert_view.findViewById(R.id.tv_lb);
                            btn_res = alert_view.findViewById(R.id.btn_res);
                            input_txt = alert_view.findViewById(R.id.et_info);
                            TextView btn1 = alert_view.findViewById(R.id.btn_1);
                            TextView btn2 = alert_view.findViewById(R.id.btn_2);
                            btn_res.setOnClickListener(onClickListener);
                            btn1.setOnClickListener(onClickListener);
                            btn2.setOnClickListener(onClickListener);
                            list_sel = alert_view.findViewById(R.id.list_sel);
                            TextView sel_qy = alert_view.findViewById(R.id.sel_qy);
                            TextView sel_unqy = alert_view.findViewById(R.id.sel_unqy);

                            title_txt.setText("关闭预约");
                            label1.setText("是否到店：");
                            label1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.required,0,0,0);
                            label1.setCompoundDrawablePadding(5);
                            sel_qy.setText("已到店");
                            sel_unqy.setText("未到店");

                            input_txt.setHint("请输入原因，最多300字");
                            input_txt.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }
                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Input longer than 300 characters is handled by FQUtils with
                                    // the given message.
                                    FQUtils.handler_limit_word(context, input_txt, s, 300, start, count, "不能超过300字");
                                }
                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                            sel_qy.setOnClickListener(onClickListener);
                            sel_unqy.setOnClickListener(onClickListener);

                            Utils_alert.shownoticeview(context, alert_view);

                            break;
                    }
                }
            });
        }

    }
    /**
     * One listener serves all five controls of the close dialog and branches on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_res) {
                // Shows the arrived / not-arrived choices. Picking either one hides them again.
                list_sel.setVisibility(View.VISIBLE);
            } else if (view.getId() == R.id.btn_1) {
                Utils_alert.hidealert();
            } else if (view.getId() == R.id.btn_2) {
                // Blocks submission until one of the two choices has set arriveType to 0 or 1.
                if (arriveType==-1){
                    Utils_alert.showToast(context,"请选择是否到店");
                    return;
                }

                // Status code 6 carries the arrival choice and the typed reason, which may be
                // empty.
                HandlerNet_hyj.updateOrderArriveApply(context, yyueId, 6, new Object[][]{
                        new Object[]{"arriveType", arriveType},
                        new Object[]{"closeRemark", input_txt.getText().toString()}
                });

                Utils_alert.hidealert();
            } else if (view.getId() == R.id.sel_qy) {

                btn_res.setText("已到店");

                // 1 = arrived, matching the field's own comment. The button text shows the choice.
                arriveType = 1;
                list_sel.setVisibility(View.GONE);
            } else if (view.getId() == R.id.sel_unqy) {

                btn_res.setText("未到店");
                arriveType = 0;
                list_sel.setVisibility(View.GONE);

            }
        }
    };
    /**
     * Cached from the detail reply and passed on by the confirm-arrival button.
     */
    private String orderAcc = "",orderName="";
    /**
     * Holds "", "tder_dis", "tder_cg", "del" or "close". HandlerNet only checks for "del".
     */
    private String action_click = "";
    @Override
    public void HandlerNet(String action, JSONObject jResult) {
        super.HandlerNet(action, jResult);

        // The data object is taken before the action check, so it is read for every reply,
        // including update replies.
        JSONObject jData = jResult.getJSONObject("data");
        if (action.equals("findOrderArriveApplyInfo")) {

            orderAcc = jData.getString("orderAcc");
            orderName = jData.getString("orderName");
            tv_customer_name.setText("客户编码：" + jData.getString("custCode"));

            //设置星级
            String str_star = jData.getString("custStarId");
            // An empty id becomes -1 and falls into the else branch below, which clears the star
            // badge. Only values 1 to 5 get a label and the orange badge.
            int star_count = TextUtils.isEmpty(str_star) ? -1 : Integer.parseInt(str_star);
            if (star_count > 0 && star_count <= stararr.length) {
                tv_star.setText(stararr[star_count - 1]);
                GradientDrawable gradientDrawable1 = new GradientDrawable();
                gradientDrawable1.setCornerRadius(Utils.dp2px(context, 4));
                gradientDrawable1.setColor(0xFFFE9243);
                tv_star.setBackground(gradientDrawable1);
            } else {
                tv_star.setText("");
                tv_star.setBackground(null);
            }
            //设置电话
            String str_phone = jData.getString("telphone");
            String  str_custname  = jData.getString("custName");
            // Nulls become empty strings so the joining below never prints "null".
            if (str_custname == null) str_custname = "";
            if (str_phone == null) str_phone = "";

            // The phone is masked only when the common setting asks for it.
            if (!TextUtils.isEmpty(str_phone) && FQUtils.commonSet.getPhoneHide()) {
                str_phone = UiUtils.desensitizeString(str_phone);
            }
            if (!TextUtils.isEmpty(str_phone)) {
                // Name "A" with phone "P" gives "A|P". An empty name gives "P" alone, and an empty
                // phone leaves the name unchanged.
                str_custname += TextUtils.isEmpty(str_custname) ? str_phone : "|" + str_phone;
            }
            tv_ordercode.setText(str_custname);

            String arriveTypeStr = jData.getString("arriveTypeStr");
            // The badge is cleared first, so a status that became empty loses the old background.
            // A null status keeps the previous text, while an empty one sets empty text.
            tv_dd_status.setBackground(null);
            if (arriveTypeStr!=null){
                tv_dd_status.setText(arriveTypeStr);
            }
            if (!TextUtils.isEmpty(arriveTypeStr)){
                GradientDrawable gradientDrawable1 = new GradientDrawable();
                gradientDrawable1.setColor(0xFFFE9243);
                gradientDrawable1.setCornerRadius(Utils.dp2px(context, 12));
                tv_dd_status.setBackground(gradientDrawable1);
            }
            String orderTypeStr = jData.getString("orderTypeStr");
            // Only the exact values "签单" and "未签单" show an icon; anything else hides it.
            if (orderTypeStr != null && orderTypeStr.equals("签单")){
                iv_icon_qd.setVisibility(View.VISIBLE);
                iv_icon_qd.setBackgroundResource(R.drawable.j_yy_icon_qd);
            }else if (orderTypeStr != null && orderTypeStr.equals("未签单")){
                iv_icon_qd.setVisibility(View.VISIBLE);
                iv_icon_qd.setBackgroundResource(R.drawable.j_yy_icon_unqd);
            }else {
                iv_icon_qd.setVisibility(View.GONE);
            }

            // Rows are rebuilt from scratch on every reload, so repeated refreshes do not
            // duplicate them.
            ll_head.removeAllViews();
            ll_head.addView(FQUtils.make_two(context,new Object[][]{
                    new Object[]{"预约时间 ",jData.getString("applyTime"),0,3},
                    new Object[]{"创建人 ",jData.getString("ownerName"),0,6}
            }));
            ll_head.addView(FQUtils.make_two(context,new Object[][]{
                    new Object[]{"所有者 ",jData.getString("ownerName"),0,3},
                    new Object[]{"谈单人 ",jData.getString("orderName"),0,6},
            }));
            // A count of 0 is shown as a blank field, not "0".
            int arriveCount = jData.getInt("arriveCount");
            ll_head.addView(FQUtils.make_two(context,new Object[][]{
                    new Object[]{"到店时间 ",jData.getString("arriveTime"),0,3},
                    new Object[]{"到店人数 ",arriveCount==0?"":arriveCount+"",0,6},
            }));
            int arriveNum = jData.getInt("arriveNum");
            ll_head.addView(FQUtils.make_two(context,new Object[][]{
                    new Object[]{"洽谈室 ",jData.getString("roomName"),0,3},
            }));
            String closeRemark = jData.getString("closeRemark");
            if (!TextUtils.isEmpty(closeRemark)){
                // The close-reason row appears only when a reason exists. The remark row below is
                // always added.
                ll_head.addView(FQUtils.make_two(context,"关闭原因 ",closeRemark));
            }
            ll_head.addView(FQUtils.make_two(context,"备注 ",jData.getString("remark")));


            // Both the entry list and the old buttons are cleared before the flags are read again,
            // so buttons the server no longer allows disappear.
            list_tab.clear();

            ll_bottom_tab.removeAllViews();

            // The order of these checks sets the left-to-right order of the buttons. Each flag
            // adds at most one entry.
            if (jData.getboolean("editButton")) {
                list_tab.add(new Object[]{"变更预约", R.drawable.j_yy_cgyy});
            }
            if (jData.getboolean("applyCodeButton")) {
                list_tab.add(new Object[]{"发送预约码", R.drawable.j_yy_sendcode});
            }
            if (jData.getboolean("confirmButton")) {
                list_tab.add(new Object[]{"确认到店", R.drawable.j_yy_dd});
            }
            if (jData.getboolean("disAccButton")) {
                list_tab.add(new Object[]{"分配谈单人", R.drawable.j_yy_cger});
            }
            if (jData.getboolean("updateAccButton")) {
                list_tab.add(new Object[]{"变更谈单人", R.drawable.j_yy_cger});
            }
            if (jData.getboolean("roomButton")) {
                list_tab.add(new Object[]{"安排洽谈室", R.drawable.j_yy_meet});
            }
            if (jData.getboolean("closeButton")) {
                list_tab.add(new Object[]{"关闭预约", R.drawable.j_yy_close});
            }
            if (jData.getboolean("deleteButton")) {
                list_tab.add(new Object[]{"删除预约", R.drawable.j_yy_del});
            }

            showBottomBtn();
        } else if (action.equals("updateOrderArriveApply")) {
            //刷新详情
            if (action_click.equals("del")){//删除后，上页刷新处理

                // After a delete the page cannot reload its own record. Once the notice is
                // confirmed, the list page is flagged for refresh and this page is closed.
                Utils_alert.shownoticeview(context, "", "删除成功", "确定", "", new OnAlertClickListener() {
                    @Override
                    public void OnClick(String txt) {

                        JYYue.Refresh = true;
                        ActivityManager.finishCurrentActivity();

                    }
                });
            }else {
                // Every other update flags the list page for refresh and reloads the details
                // through OnResume, which also clears action_click.
                JYYue.Refresh = true;
                Utils_alert.showToast(context,"操作成功");

                OnResume();
            }
        }else if (action.equals("saveOrderArriveApply")){

            // A save reply is handled the same way as a non-delete update: toast, flag the list
            // page, reload the details.
            Utils_alert.showToast(context,"操作成功");
            JYYue.Refresh = true;

            OnResume();

        }
    }
}
