/*
 * Shows one historical loan's details, with edit and delete actions. init takes the loan id from
 * the first argument, binds the views, and makes the edit icon and the delete button visible.
 * OnResume asks for the loan details each time the page resumes. HandlerNet fills the header and
 * rebuilds the body from the response, and may hide either action. The response also supplies
 * custId, which the edit click then passes on. A delete goes through a confirmation dialog first.
 * Its success response sets the JAllListView and JCustInfo refresh flags, then closes the activity
 * once the user acknowledges.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

public class JLoanInfo extends BaseView {
    private TitleBar titleBar;
    private ImageView iv_edit;
    public String loanId;
    private LinearLayout ll_head,ll_body;
    private TextView tv_customer_name,tv_ordercode,tv_star,btn_2;
    private int dataType=0;
    /**
     * custId stays "" until the first detail response arrives, so an edit click before then passes
     * an empty customer id.
     */
    private String custId="";
    /**
     * A star level n from 1 to 5 maps to index n-1.
     */
    private String[] stararr=new String[]{"一星","二星","三星","四星","五星"};
    @Override
    public void init(Context paramContext, View view, Obj_page_view item) {
        super.init(paramContext, view, item);
        if(item!=null) {
            // The first argument is expected to be the loan id.
            this.loanId = (String) item.getArgs()[0];
        }
        this.titleBar = (TitleBar) view.findViewById(R.id.titleBar);
        this.titleBar.setBackgroundNull()
                .setTitleTvText("历史贷款详情")
                .setViewVisible(true,false,false,false,false)
                .setTitleTvColor(paramContext.getResources().getColor(R.color.white))
                .setLeftImage(R.drawable.back_2);
        ll_head=view.findViewById(R.id.ll_head);
        ll_body=view.findViewById(R.id.ll_body);
        iv_edit=view.findViewById(R.id.iv_edit);
        // Both actions start visible, and the detail response can only hide them.
        iv_edit.setVisibility(View.VISIBLE);
        tv_customer_name=view.findViewById(R.id.tv_customer_name);
        tv_ordercode=view.findViewById(R.id.tv_ordercode);
        tv_star=view.findViewById(R.id.tv_star);
        btn_2=view.findViewById(R.id.btn_2);
        btn_2.setText("删除");
        btn_2.setVisibility(View.VISIBLE);
    }
    @Override
    public void OnResume(){
        super.OnResume();
        /*
        历史贷款详情
         */
        HandlerNet_hyj.getLoanHistoryInfo(context,loanId);
    }
    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if(id==R.id.iv_edit){//编辑
            ((BaseActivity)context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditOldLoan(), R.layout.fq_edit_common, "编辑历史贷款",custId,loanId));
        }else if(id==R.id.btn_2){//删除
            Utils_alert.shownoticeview(context,"","是否删除该历史贷款？","取消","确定", new OnAlertClickListener(){

                @Override
                public void OnClick(String name) {
                    // Only the 确定 label sends the delete request, and 取消 just closes the dialog.
                    if(name.equals("确定")){
                        HandlerNet_hyj.deleteLoanHistory(context,loanId);
                    }
                }
            });
        }
    }

    @Override
    public void HandlerNet(String key, JSONObject j) {
        super.HandlerNet(key, j);
        if(key.equals("getLoanHistoryInfo")){
            JSONObject data=j.getJSONObject("data");
            // With no data, the page shows a toast and keeps whatever content it had before.
            if(data==null){
                Utils_alert.showToast(context,"空数据");
                return;
            }
            String star = "";

            if(data.containsKey("custStarId")){
                // The -1 default means an empty custStarId gives no star. The range check allows
                // levels 1 to 5: for example, "3" gives index 2, which is 三星, while "0" or "6"
                // gives no star.
                int custStarId=-1;
                if(TextUtils.isEmpty(data.getString("custStarId"))){
                    //客户可能没星级
                }else {
                    custStarId=Integer.parseInt(data.getString("custStarId"));
                }
                if(custStarId>0&&custStarId<=stararr.length){
                    star=stararr[custStarId-1];
                }
            }
            // This stores the customer id so a later edit click can pass it.
            custId=data.getString("custId");
            if(!TextUtils.isEmpty(star)){
                tv_star.setText(star);
                GradientDrawable gd=new GradientDrawable();
                gd.setCornerRadius(Utils.dp2px(context,4));
                gd.setColor(0xFFFE9243);
                tv_star.setBackground(gd);
            }else {
                tv_star.setText("");
                // Removing the background stops an earlier response's star badge from staying
                // visible.
                tv_star.setBackground(null);
            }
            tv_customer_name.setText("客户编码："+data.getString("custCode"));
            String phone=data.getString("telPhone");
            String name=data.getString("custName");
            if(name==null){
                name="";
            }
            if(phone==null){
                phone="";
            }
            // The phone number is masked only when the shared common settings ask for hidden
            // phones.
            if(!TextUtils.isEmpty(phone)&&FQUtils.commonSet.getPhoneHide()){
                phone= UiUtils.desensitizeString(phone);
            }
            // With both name and phone, the text is "name|phone". With only a phone, it is the
            // phone alone. With no phone, it is the name, which may be "".
            if(!TextUtils.isEmpty(phone)){
                if(TextUtils.isEmpty(name)){
                    //只有手机号
                }else {
                    phone=name+"|"+phone;
                }
            }else {
                phone=name;
            }
            tv_ordercode.setText(phone);

            // Clearing ll_body and rebuilding it means repeated responses replace the rows instead
            // of stacking them.
            ll_head.setVisibility(View.GONE);
            ll_body.removeAllViews();
            // A vertical container with 15dp horizontal padding holds every detail row.
            LinearLayout l=new LinearLayout(context);
            l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            l.setOrientation(LinearLayout.VERTICAL);
            l.setPadding(Utils.dp2px(context,15),0,Utils.dp2px(context,15),0);
            ll_body.addView(l);
            //成交单位(数字格式，0本公司成交，其他为其他公司成交)
            l.addView(FQUtils.make_two(context,"成交单位：",data.getInt("signCompany")==0?"本公司成交":"其他公司成交",0));

            // Each call reads one key from data. The two money rows pass true with a unit, 万元 for
            // the loan amount and 元 for the first payment, while the others pass false and no
            // unit.
            FQUtils.handler_json_show1(context,l,data,"放款日期：","disbursementDate",false,"");
            FQUtils.handler_json_show1(context,l,data,"到期时间：","expiryTime",false,"");

            FQUtils.handler_json_show1(context,l,data,"贷款金额：","loanMoney",true,"万元");
            FQUtils.handler_json_show1(context,l,data,"贷款银行：","loanBank",false,"");

            FQUtils.handler_json_show1(context,l,data,"首月月供：","firstPayment",true,"元");
            FQUtils.handler_json_show1(context,l,data,"还款期数：","repaymentTermStr",false,"");

            FQUtils.handler_json_show1(context,l,data,"还款日：","repaymentDateStr",false,"");
            FQUtils.handler_json_show1(context,l,data,"贷款利率：","loanInterestRateStr",false,"");

            FQUtils.handler_json_show1(context,l,data,"还款方式：","repaymentMethodStr",false,"");
            FQUtils.handler_json_show1(context,l,data,"剩余期数：","residueTermStr",false,"");

            FQUtils.handler_json_show1(context,l,data,"备注：","remark",false,"");


            // A button is hidden only when its key is present and false, so a missing key leaves
            // it visible. The page has no path that shows a hidden button again.
            if(data.containsKey("editHistoryButton")&& !data.getBoolean("editHistoryButton")){//编辑按钮显示隐藏
                iv_edit.setVisibility(View.GONE);
            }
            if(data.containsKey("deleteHistoryButton")&& !data.getBoolean("deleteHistoryButton")){//删除按钮显示隐藏
                btn_2.setVisibility(View.GONE);
            }
        }else if(key.equals("deleteLoanHistory")){
            // Both refresh flags are set before the dialog opens, so they hold even if the dialog
            // is not confirmed.
            JAllListView.Refresh=true;
            JCustInfo.Refresh=true;
            Utils_alert.shownoticeview(context,"","删除成功","确定","",
                    new OnAlertClickListener() {
                        @Override
                        public void OnClick(String name) {
                            // The page closes whatever label is passed, since name is not checked.
                            ActivityManager.finishCurrentActivity();
                        }
                    });
        }
    }


}
