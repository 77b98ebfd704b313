/*
 * Shows the details of one customer's deadline-extension request and lets a reviewer approve or
 * reject it. `init` reads the request id and an optional mode flag from the page arguments, then
 * binds the views. `OnResume` asks for the request details. `HandlerNet` handles the
 * `getCustFollowInfo` reply by rebuilding the header, the body and the approval steps, and shows
 * the approve and reject actions only when `from` is 1 and the reply sets `isAuth`. Either action
 * opens a dialog that takes a reason of at most 30 characters and sends `saveAuthCenterInfo`. That
 * reply raises refresh flags on two other pages and closes the current activity.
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

/**
 * 客户延期审核
 */
@SuppressWarnings("all")
public class JdelayInfo extends BaseView {
    private TitleBar titleBar;
    private TextView tv_customer_name,tv_ordercode,btn_1,btn_2,tv_agree,tv_bh,tv_star;
    private ImageView iv_edit;
    private LinearLayout ll_head, ll_body;
    /**
     * Taken from the first page argument and sent with both the detail request and the review
     * submission.
     */
    public String delayId;//延期Id

    /**
     * Indexed by status minus one, so status 1, 2 and 3 map to the three labels in order;
     * `dlstatusColor` is a parallel array giving each label's badge colour.
     */
    public static String[] dlstatusArr=new String[]{"审核中","已驳回","已通过"};
    public static int[] dlstatusColor=new int[]{-15410547,-7829368,-93629};
    private int from=0;//只有from==1 时可以审核

    @Override
    public void init(Context act, View view, Obj_page_view page_view) {
        super.init(act, view, page_view);
        if(page_view!=null){
            // The first argument must be a String and the optional second an Integer, otherwise
            // the casts throw `ClassCastException`; with only one argument `from` stays 0 and
            // review is disabled.
            delayId=(String) page_view.getArgs()[0];
            if (page_view.getArgs().length>1)from=(int)page_view.getArgs()[1];
        }
        titleBar = view.findViewById(R.id.titleBar);
        titleBar.setBackgroundNull().setTitleTvText("客户延期审核").setViewVisible(true, false, false, false, false)
                .setTitleTvColor(context.getResources().getColor(R.color.white))
                .setLeftImage(R.drawable.back_2);
        ll_head = view.findViewById(R.id.ll_head);
        ll_body = view.findViewById(R.id.ll_body);
        iv_edit = view.findViewById(R.id.iv_edit);
        tv_customer_name= view.findViewById(R.id.tv_customer_name);
        tv_ordercode = view.findViewById(R.id.tv_ordercode);
        tv_star = view.findViewById(R.id.tv_star);
        btn_1 = view.findViewById(R.id.btn_1);
        btn_2 = view.findViewById(R.id.btn_2);
        // Hidden from the start; `HandlerNet` hides them again on every load, so these buttons are
        // never shown on this page.
        btn_1.setVisibility(View.GONE);
        btn_2.setVisibility(View.GONE);
        tv_agree = view.findViewById(R.id.tv_agree);
        tv_bh = view.findViewById(R.id.tv_bh);
    }


    @Override
    public void OnResume() {
        super.OnResume();
        // Reloads on every resume; `HandlerNet` clears `ll_head` and `ll_body` before rebuilding,
        // so repeated loads do not stack duplicate rows.
        HandlerNet_hyj.getCustFollowInfo(context,delayId);
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        // Status 2 means approve and 3 means reject; the same value picks the dialog wording and
        // is sent as the review result.
        if(id==R.id.tv_agree){
            handler_diag(2);
        }else if (id==R.id.tv_bh){//驳回
            handler_diag(3);
        }
    }

    /**
     * Filled from each detail reply; only `custCode` is displayed, in the header.
     */
    private String custId="",custName="",custCode="";
    private void handler_diag(int status)
    {
        // A new dialog view is inflated on each open, and `txt_info` is reassigned so the confirm
        // listener reads the reason field of the dialog currently shown.
        ConstraintLayout diagView = (ConstraintLayout) (LayoutInflater.from(context).inflate(R.layout.j_diag_edittext, null));
        txt_info=diagView.findViewById(R.id.et_info);
        ImageView img_close = diagView.findViewById(R.id.btn_close);
        TextView tv_title=diagView.findViewById(R.id.tv_title);
        TextView tv_reason=diagView.findViewById(R.id.tv_reason);
        tv_title.setText(status==2?"通过确认":"驳回确认");
        tv_reason.setText(status==2?"通过原因:":"驳回原因:");

        // The close icon dismisses the dialog without submitting anything.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils_alert.hidealert();
            }
        });

        // The listener tells the buttons apart by their label text, so the "确定" passed here must
        // match the string compared below.
        Utils_alert.shownoticeview(context, diagView, "取消", "确定", false, new OnAlertClickListener() {
           @Override
           public void OnClick(String btnstr) {
                    if (btnstr.equals("确定")) {
                        String v=txt_info.getText().toString();
                        // Counts UTF-16 characters: 31 characters shows a toast and returns with
                        // the dialog still open for editing, while an empty reason (length 0)
                        // passes.
                        if(v.length()>30){
                            Utils_alert.showToast(context,"不能超过30个字符");
                            return;
                        }
                        // Sends the request id, the fixed argument 3, the chosen status (2 or 3)
                        // and the reason; the page closes only when the `saveAuthCenterInfo` reply
                        // arrives.
                        HandlerNet_hyx.saveAuthCenterInfo(context,delayId,3,status,v);

                        Utils_alert.hidealert();
                    } else {
                        Utils_alert.hidealert();
                    }
                }
        });
    }

    EditText txt_info=null;
    @Override
    public void HandlerNet(String function_name, JSONObject data) {
        super.HandlerNet(function_name, data);
        if(function_name.equals("getCustFollowInfo")){
            // With no `data` object the method stops after the toast, leaving the previous content
            // and button visibility unchanged.
            JSONObject jsSon=data.getJSONObject("data");
            if(jsSon==null){
                Utils_alert.showToast(context,"空数据");
                return;
            }
            custId=jsSon.getString("custId");
            custName=jsSon.getString("custName");
            custCode=jsSon.getString("custCode");

            if(jsSon.containsKey("status")) {
                int statusValue = jsSon.getInt("status");
                // Accepts 1 to 3. For example, status 2 gives index 1, which shows the second
                // label on the second colour; 0 or 4 clears the badge text and background.
                if (statusValue > 0 && statusValue < dlstatusArr.length + 1) {
                    tv_star.setText(dlstatusArr[statusValue - 1]);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(Utils.dp2px(context, 4));
                    drawable.setColor(dlstatusColor[statusValue - 1]);
                    tv_star.setBackground(drawable);
                } else {
                    tv_star.setText("");
                    tv_star.setBackground(null);
                }
            }else{
                tv_star.setText("");
                tv_star.setBackground(null);
            }
            // Null phone or name becomes an empty string so the `TextUtils` checks and the
            // concatenation below never see null.
            String tel=jsSon.getString("linkPhone");
            tel=tel==null?"":tel;
            String linkMan=jsSon.getString("custName");
            linkMan=linkMan==null?"":linkMan;

            // The number is masked only when one exists and the phone-hide setting is on.
            if(!TextUtils.isEmpty(tel)&& FQUtils.commonSet.getPhoneHide())
                tel=UiUtils.desensitizeString(tel);
            // Builds the header text. Both present gives "name|phone", for example "X" and "555"
            // give "X|555"; an empty phone gives just the name, and an empty name gives just the
            // phone.
            tel=TextUtils.isEmpty(tel)?linkMan:(linkMan+(TextUtils.isEmpty(linkMan)?tel:("|"+tel)));
            tv_customer_name.setText(tel);

            ll_head.removeAllViews();
            ll_body.removeAllViews();
            // The days row appends 天 to `delayDateNum`, so 7 shows as "7天".
            ll_head.addView(FQUtils.make_two(context,new Object[][]{
                    {"客户编码 ", custCode,0},
                    {"延后天数 ", jsSon.getInt("delayDateNum")+ "天",0,1},
            },new LinearLayout.LayoutParams(-1, -2)));

            LinearLayout item = new LinearLayout(context);
            item.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            item.setOrientation(LinearLayout.VERTICAL);
            item.setPadding(Utils.dp2px(context, 15), 0, Utils.dp2px(context, 15), 0);
            ll_body.addView(item);
            item.addView(FQUtils.handler_title(context,"客户基本信息"));

            item.addView(FQUtils.make_two(context, "申请人：",jsSon.getString("inputAcc")));
            item.addView(FQUtils.make_two(context, "申请时间：",jsSon.getString("inputDate")));
            item.addView(FQUtils.make_two(context, "延后原因：",jsSon.getString("delayReason")));

            // A null or empty `authList` skips the separator and the whole approval-step section,
            // including the applicant step added below.
            List<Bean_authStep> splist= FQJsonToObj.JsonToObj(jsSon.getJSONArray("authList"), Bean_authStep.class);
            if(splist!=null && splist.size()>0) {
                LinearLayout h_line = new LinearLayout(context);
                h_line.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 10)));
                h_line.setBackgroundColor(-920842);
                ll_body.addView(h_line);

                LinearLayout item2 = new LinearLayout(context);
                item2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                item2.setOrientation(LinearLayout.VERTICAL);
                item2.setPadding(Utils.dp2px(context, 15), 0, Utils.dp2px(context, 15), 0);
                ll_body.addView(item2);

                // A synthetic first step is prepended, holding inputTime and the applicant's name
                // from inputAcc.
                Bean_authStep h=new Bean_authStep();
                h.setAuthDate(jsSon.getString("inputTime"));
                if(h.getAccList()==null)h.setAccList(new ArrayList<>());
                h.getAccList().add(jsSon.getString("inputAcc"));
                splist.add(0,h);

                FQUtils.handler_authStep(context,item2, splist);
            }


            // All actions are reset on every load so visibility left from an earlier reply does
            // not persist.
            tv_bh.setVisibility(View.GONE);
            tv_agree.setVisibility(View.GONE);
            btn_1.setVisibility(View.GONE);
            btn_2.setVisibility(View.GONE);
            iv_edit.setVisibility(View.GONE);
            // The reject and approve actions appear only when the page was opened with `from`
            // equal to 1 and the reply's `isAuth` is true.
            if(from==1) {
                if (jsSon.getBoolean("isAuth")) {
                    tv_bh.setVisibility(View.VISIBLE);
                    tv_agree.setVisibility(View.VISIBLE);
                }
            }
            ((View)btn_1.getParent()).setVisibility(View.VISIBLE);
        }else if(function_name.equals("saveAuthCenterInfo")){
            // The static `Refresh` flags are raised before the activity is closed.
            JAuthCenter.Refresh=true;
            JWaitHome.Refresh=true;
            Utils_alert.showToast(context,"成功");
            ActivityManager.finishCurrentActivity();
        }
    }

}
