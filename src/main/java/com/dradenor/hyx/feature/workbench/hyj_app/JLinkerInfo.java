/*
 * Shows one contact's details and lets the user edit or delete that contact. init reads the page
 * arguments into fields and binds the views. OnResume asks for the contact's details each time the
 * page resumes. HandlerNet then rebuilds the personal rows in ll_body and the work rows in ll_work
 * from the response. contactsId and customerId are set once in init and reused by the detail
 * request and by the edit and delete actions. A "deleteContact" response shows a toast, sets the
 * JCustInfo refresh flag and closes the current activity.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.util.FQUtils;

import java.text.DecimalFormat;

public class JLinkerInfo extends BaseView {
    private TitleBar titleBar;
    private TextView tv_name,tv_rlt;
    private LinearLayout ll_body,ll_work;
    public String contactsId;
    /**
     * These are boxed Boolean fields because they are assigned straight from casts of the Object
     * arguments.
     */
    private Boolean hideMobile=false,showphone_thump=false;
    private boolean canCall=true;
    private String customerId="";
    private String customerName="";
    /**
     * Each array is looked up by an integer code from the response, and the position is the code.
     * For example, custRelation 1 gives 配偶 and companySize 0 gives the first size band.
     */
    private String[] custRelation_arr = new String[]{"本人","配偶","父亲","母亲","子女","其他"},
            companyNature=new String[]{"国有企业","国有控股企业","外资企业","合资企业","私营企业","事业单位","国家行政机关"},
            companySize=new String[]{"微型（0~20人）","小型（21~50人）","中型（51~300人）","大型（301~1000人）","超大型（1001人以上）"};
    @Override
    public void init(Context paramContext, View view, Obj_page_view item) {
        super.init(paramContext, view, item);
        if(item!=null){
            // The arguments are positional: 0 is the contact id, 1 and 2 are the customer id and
            // name, 3 is showphone_thump, 4 is hideMobile and 5 is canCall. Each one is read only
            // when the array is long enough.
            if(item.getArgs().length>0){//联系人id
                this.contactsId = (String) item.getArgs()[0];
            }
            // The customer id and name are read together, so they need at least three arguments.
            // An item with two arguments leaves customerId as "".
            if(item.getArgs().length>2){
                this.customerId = (String) item.getArgs()[1];
                this.customerName = (String) item.getArgs()[2];
            }
            if(item.getArgs().length>3){
                this.showphone_thump=(Boolean)item.getArgs()[3];
            }
            if(item.getArgs().length>4){
                //是否隐藏手机号
                this.hideMobile = (Boolean) item.getArgs()[4];
            }
            if(item.getArgs().length>5){//是否可拨打电话
                this.canCall = (Boolean) item.getArgs()[5];
            }
        }
        this.titleBar = (TitleBar) view.findViewById(R.id.titleBar);
        this.titleBar.setBackgroundNull()
                .setTitleTvText("联系人详情")
                .setViewVisible(true,false,false,false,false)
                .setTitleTvColor(paramContext.getResources().getColor(R.color.white))
                .setLeftImage(R.drawable.back_2);
        // Title bar clicks go to the hosting activity, so the context must be a BaseActivity.
        this.titleBar.setClickListener((BaseActivity)paramContext);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_rlt = (TextView) view.findViewById(R.id.tv_rlt);
        // The first two children of ll_body and ll_work are kept across refreshes. Rows from each
        // response are added after them.
        ll_body = view.findViewById(R.id.ll_body);
        ll_work = view.findViewById(R.id.ll_work);

    }
    @Override
    public void OnResume(){
        super.OnResume();
        /*
        获取联系人详情
         */
        HandlerNet_hyj.getContactInfo(context,customerId,contactsId,!showphone_thump?1:0);
    }
    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        // The edit page receives contactsId and then customerId as its arguments.
        if(id==R.id.iv_edit){//编辑
            ((BaseActivity)context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditLinker(), R.layout.fq_edit_common,"编辑联系人",contactsId,customerId));
        }else if(id==R.id.btn_del){//删除联系人
            Utils_alert.shownoticeview(context,"","是否确认删除","取消", "删除", new OnAlertClickListener(){

                @Override
                public void OnClick(String name) {
                    // The listener gets the label of the pressed button. Only the label that
                    // exactly matches the delete button's text sends the request, so pressing
                    // cancel does nothing.
                    if(name.equals("删除")){
                        //删除联系人
                        HandlerNet_hyj.deleteContact(context,contactsId);
                    }
                }
            });
        }
    }

    @Override
    public void HandlerNet(String key, JSONObject j) {
        super.HandlerNet(key, j);
        if(key.equals("getContactInfo")){
            JSONObject data=j.getJSONObject("data");
            // Removing from index 2 on clears the rows added by an earlier response. Without this,
            // each resume would append a second copy of every row.
            while (ll_work.getChildCount()>2){
                ll_work.removeViewAt(2);
            }
            while (ll_body.getChildCount()>2){
                ll_body.removeViewAt(2);
            }
            tv_name.setText(data.getString("nameShow"));
            if(data.containsKey("custRelation")&&data.get("custRelation")!=null){
                // The code is used directly as an index into custRelation_arr. For example, 0
                // shows 本人 and 5 shows 其他.
                int custRelation=data.getInt("custRelation");
                tv_rlt.setText(custRelation_arr[custRelation]);
                GradientDrawable gd=new GradientDrawable();
                // 0xCCFFFFFF is larger than Integer.MAX_VALUE, so it is parsed as a long. The cast
                // to int keeps the low 32 bits, which is the ARGB color that setColor expects.
                int c= (int) Long.parseLong("CCFFFFFF",16);
                gd.setColor(c);
                gd.setCornerRadius(Utils.dp2px(context,12));
                tv_rlt.setBackground(gd);
            }else {
                // The TextView outlives each response, so a missing relation must clear any
                // earlier text.
                tv_rlt.setText("");
            }
            if(data.containsKey("mobilephone")&&!TextUtils.isEmpty(data.getString("mobilephone"))){
                // The number shown may be masked when hideMobile is set, but the call button
                // always gets the raw number.
                LinearLayout l=FQUtils.make_two(context,"常用手机号：",hideMobile?UiUtils.desensitizeString(data.getString("mobilephone")):data.getString("mobilephone"),0);
                if(canCall){
                    FQUtils.make_tel_btn(context,l,data.getString("mobilephone"),customerId,contactsId);
                }
                ll_body.addView(l);
            }
            if(data.containsKey("telphone")&&!TextUtils.isEmpty(data.getString("telphone"))){
                LinearLayout l=FQUtils.make_two(context,"备用手机号：",hideMobile?UiUtils.desensitizeString(data.getString("telphone")):data.getString("telphone"),0);
                if(canCall){
                    FQUtils.make_tel_btn(context,l,data.getString("telphone"),customerId,contactsId);
                }
                ll_body.addView(l);
            }
            // Each row is added only when its value is non-empty, and rows appear in the order the
            // code adds them.
            if(!TextUtils.isEmpty(data.getString("idCardShow"))){
                ll_body.addView(FQUtils.make_two(context,"身份证号：",data.getString("idCardShow"),0));
            }
            String sex="";
            // A sex of 0 shows 男, and any other non-null value shows 女. When the value is absent,
            // no row is added.
            if(data.get("sex")!=null){
                //0男1女
                if(data.getInt("sex")==0){
                    sex="男";
                }else {
                    sex="女";
                }
            }
            if(!TextUtils.isEmpty(sex)){
                ll_body.addView(FQUtils.make_two(context,"性别：",sex,0));
            }
            if(!TextUtils.isEmpty(data.getString("birthday")))  {
                ll_body.addView(FQUtils.make_two(context,"出生日期：",data.getString("birthday"),0));
            }

            if(!TextUtils.isEmpty(data.getString("loanIntentionId"))){
                ll_body.addView(FQUtils.make_two(context,"贷款用途：",data.getString("loanIntentionId"),0));
            }
            if(!TextUtils.isEmpty(data.getString("commonLoanAmountShow")))  {
                // The joint loan amount gets the 万元 suffix (ten thousand yuan), while the income
                // and expense rows below get 元.
                ll_body.addView(FQUtils.make_two(context,"共同借款金额：",(data.getString("commonLoanAmountShow")+"万元"),0));
            }
            DecimalFormat df = new DecimalFormat("0.00");
            if(!TextUtils.isEmpty(data.getString("familyMonthlyIncomeShow"))){
                ll_body.addView(FQUtils.make_two(context,"家庭月收入：",(data.getString("familyMonthlyIncomeShow")+"元"),0));
            }
            if(!TextUtils.isEmpty(data.getString("familyMonthlyExpensesShow")))  {
                ll_body.addView(FQUtils.make_two(context,"家庭月支出：",(data.getString("familyMonthlyExpensesShow")+"元"),0));
            }
            if(!TextUtils.isEmpty(data.getString("dependentsNumberShow")))  {
                ll_body.addView(FQUtils.make_two(context,"主要供养人数：",data.getString("dependentsNumberShow"),0));
            }
            if(!TextUtils.isEmpty(data.getString("addressShow"))){
                ll_body.addView(FQUtils.make_two(context,"居住地址：",data.getString("addressShow"),0));
            }

            // From here on, rows go into the work section ll_work instead of ll_body.
            if(!TextUtils.isEmpty(data.getString("companyShow")))  {
                ll_work.addView(FQUtils.make_two(context,"单位全称：",data.getString("companyShow"),0));
            }
            String companyNature_str="";
            if(data.get("companyNature")!=null) {
                // The code indexes the seven companyNature entries, from 0 for the first to 6 for
                // the last.
                companyNature_str=companyNature[data.getInt("companyNature")];
            }
            if(!TextUtils.isEmpty(companyNature_str))  {
                ll_work.addView(FQUtils.make_two(context,"单位性质：",companyNature_str,0));
            }
            if(!TextUtils.isEmpty(data.getString("companyIndustry")))  {
                ll_work.addView(FQUtils.make_two(context,"行业：",data.getString("companyIndustry"),0));
            }
            String companySizeStr="";
            if(data.get("companySize")!=null) {
                // The code indexes the five companySize bands, from 0 for the smallest to 4 for
                // the largest.
                companySizeStr=companySize[data.getInt("companySize")];
            }
            if(!TextUtils.isEmpty(companySizeStr)){
                ll_work.addView(FQUtils.make_two(context,"公司规模：",companySizeStr,0));
            }
            if(!TextUtils.isEmpty(data.getString("companyPostShow")))  {
                ll_work.addView(FQUtils.make_two(context,"职务：",data.getString("companyPostShow"),0));
            }
            if(!TextUtils.isEmpty(data.getString("companyAddressShow")))  {
                ll_work.addView(FQUtils.make_two(context,"单位地址：",data.getString("companyAddressShow"),0));
            }

        }else if(key.equals("deleteContact")){
            Utils_alert.showToast(context,"删除成功");
            // The flag is set before the activity finishes, so it is already true when the earlier
            // screen shows again.
            JCustInfo.Refresh=true;
            ActivityManager.finishCurrentActivity();
        }

    }


}
