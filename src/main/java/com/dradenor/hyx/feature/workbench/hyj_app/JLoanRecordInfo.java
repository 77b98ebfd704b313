/*
 * Shows the detail page of one loan disbursement record. init takes the record id and application
 * id from the page arguments and binds the views, and each OnResume requests the record through
 * HandlerNet_hyj. The reply comes back to HandlerNet as "getLoanDisbursementInfo" and rebuilds the
 * header and the field list from its data object. The customer id, code and name kept from that
 * reply are what the edit button later passes to JEditLoan. Replies to "updateSaleMoney" or
 * "delSaleMoney" either close the page after a notice or reload the record.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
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

public class JLoanRecordInfo extends BaseView {
    private TitleBar titleBar;
    /**
     * Loan record id from page argument 0; it is sent with every detail request and forwarded to
     * the edit page.
     */
    public String lrid;
    public String applicationId;

    private LinearLayout ll_head;
    private LinearLayout ll_body;
    private ImageView iv_edit;        //编辑按钮
    private TextView tv_customer_name;//客户名
    private TextView tv_ordercode;    //放款编号
    private TextView tv_star;
    private TextView btn_1;
    private TextView btn_2;
    private String[] signType={"未审核","审核中","通过","不通过"}; //审核结果类型
    private int[] signTypeColor={0xFF3596FD,0xFFFE9243,0xFF14DA8D,0xFFFC5656};  //审核结果颜色
    private String custCode;
    public JLoanRecordInfo() {
    }
    /**
     * custId and custName, together with custCode above, are overwritten by each detail reply.
     * Until the first reply they hold empty strings, or null for custCode.
     */
    private String custId="";
    private String custName="";

    @Override
    public void init(Context c, View view, Obj_page_view obj_page_view) {
        super.init(c, view, obj_page_view);
        if (obj_page_view != null) {
            // Both arguments are cast straight to String, so the caller must pass two strings in
            // this order. A null page object leaves both ids null.
            lrid =(String) obj_page_view.getArgs()[0];
            applicationId =(String) obj_page_view.getArgs()[1];
        }
        titleBar= (TitleBar) view.findViewById(R.id.titleBar);
        titleBar.setBackgroundNull().setTitleTvText("放款详情").setViewVisible(true,false,false,false,false)
                .setTitleTvColor(c.getResources().getColor(R.color.white)).setLeftImage(R.drawable.back_2);

        ll_head= (LinearLayout) view.findViewById(R.id.ll_head);
        ll_body= (LinearLayout) view.findViewById(R.id.ll_body);
        iv_edit= (ImageView) view.findViewById(R.id.iv_edit);
        tv_customer_name= (TextView) view.findViewById(R.id.tv_customer_name);
        tv_ordercode= (TextView) view.findViewById(R.id.tv_ordercode);
        tv_star= (TextView) view.findViewById(R.id.tv_star);
        btn_1= (TextView) view.findViewById(R.id.btn_1);
        btn_2= (TextView) view.findViewById(R.id.btn_2);
        // 隐藏按钮
        btn_1.setVisibility(View.GONE);
        btn_2.setVisibility(View.GONE);
    }

    @Override
    public void OnResume() {
        super.OnResume();
        // Runs on every resume, not only the first, so coming back from the edit page reloads the
        // record. The reply handler clears and rebuilds the layouts to match.
        HandlerNet_hyj.getLoanDisbursementInfo(context, lrid, applicationId);
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        // The edit page gets its arguments in the order lrid, custId, custCode, custName,
        // applicationId, all taken from the last loaded reply.
        if(id==R.id.iv_edit){
            ((BaseActivity)context).launchActivity(PublicActivity.class,new Obj_page_view(new JEditLoan(), R.layout.fq_edit_common,"放款结算",lrid,custId,custCode,custName,applicationId));
        }else if(id==R.id.btn_1){
        }
    }
    @Override
    public void HandlerNet(String msg, JSONObject obj) {
        super.HandlerNet(msg, obj);
        if (msg.equals("getLoanDisbursementInfo")){
            JSONObject data = obj.getJSONObject("data");
            // A missing data object stops here with a toast and leaves whatever content was
            // already on screen.
            if (data == null) {
                Utils_alert.showToast(context, "空数据");
                return;
            }

            custId = data.getString("custId");
            custName = data.getString("custName");
            custCode = data.getString("custCode");
            tv_ordercode.setText("放款编号："+data.getString("code"));
            tv_star.setVisibility(View.GONE);
            String phone = data.getString("phone");
            String customerName = data.getString("custName");
            if (customerName == null) {
                customerName = "";
            }
            if (phone == null) {
                phone = "";
            }
            // Masking applies only when a phone exists and the shared phone-hide setting is on.
            if (!TextUtils.isEmpty(phone) && FQUtils.commonSet.getPhoneHide()) {
                phone = UiUtils.desensitizeString(phone);
            }
            String customerNameText = customerName;
            // Name and phone are joined with '|' only when both are present. Name "Li" with phone
            // P gives "Li|P", an empty name gives just P, and an empty phone gives just the name.
            if (!TextUtils.isEmpty(phone)) {
                customerNameText += (TextUtils.isEmpty(customerName)?"":"|") + phone;
            }

            tv_customer_name.setText(customerNameText);


            // Both containers are cleared first because this handler runs again on every resume
            // and after each update. Without clearing, the rows would pile up.
            ll_head.removeAllViews();
            ll_body.removeAllViews();

            // Each row is passed as {label, value, color, int}. The amount goes through
            // make_double_str with the 万元 unit and gets its own color, while the other cells pass
            // 0.
            ll_head.addView(FQUtils.make_two(context, new Object[][]{
                    {"放款金额 ", FQUtils.make_double_str(data.getString("disbursementAmount"), "万元"), 0xFFF9561F, 1,},
                    {"贷款产品 ", data.getString("productId"), 0, 1},
            },new LinearLayout.LayoutParams(-1,-2)));

            ll_head.addView(FQUtils.make_two(context, new Object[][]{
                    {"放款日期 ", data.getString("disbursementDate"), 0, 1},
            },new LinearLayout.LayoutParams(-1,-2)));

            // Detail rows go into a vertical container padded 15dp on both sides, headed by a
            // section title. Each handler_json_show call reads one key from data and appends a
            // labelled row for it.
            LinearLayout ll_city=new LinearLayout(context);
            ll_city.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
            ll_city.setOrientation(LinearLayout.VERTICAL);
            ll_city.setPadding(Utils.dp2px(context,15),0,Utils.dp2px(context,15),0);
            ll_body.addView(ll_city);
            ll_city.addView(FQUtils.handler_title(context,"放款基本信息"));
            //贷款金额
            FQUtils.handler_json_show(context,ll_city,data,"贷款金额：","loanAmount",true,"万元");
            //资方名称
            FQUtils.handler_json_show(context,ll_city,data,"资方名称：","contributorId",false,"");
            // 还款方式
            FQUtils.handler_json_show(context,ll_city,data,"还款方式：","repaymentMethodShow",false,"");
            // 做单人
            FQUtils.handler_json_show(context,ll_city,data,"做单人：","orderSignDoAcc",false,"");
            // 到期时间
            FQUtils.handler_json_show(context,ll_city,data,"到期时间：","expiryTime",false,"");
            // 还款期数
            FQUtils.handler_json_show(context,ll_city,data,"还款期数：","repaymentTermShow",false,"");
            // 还款日
            FQUtils.handler_json_show(context,ll_city,data,"还款日：","repaymentDateShow",false,"");
            //贷款利率
            Double loanInterestRate = data.getDouble("loanInterestRate");
            // The rate is read as a nullable Double. When it is absent no row is added; otherwise
            // it is shown with a percent sign, so 4.35 becomes "4.35%".
            if (loanInterestRate != null) {
                ll_city.addView(FQUtils.make_two(context,"贷款利率：",loanInterestRate + "%",0));
            }
            //利率方式
            FQUtils.handler_json_show(context,ll_city,data,"利率方式：","interestRateMethodShow",false,"");
            // 利率类型
            FQUtils.handler_json_show(context,ll_city,data,"利率类型：","loanInterestRateTypeShow",false,"");
            //结算状态
            FQUtils.handler_json_show(context,ll_city,data,"结算状态：","orderSignResultTypeShow",false,"");
            // 销售人员
            FQUtils.handler_json_show(context,ll_city,data,"销售人员：","orderSignOwnerAcc",false,"");
            // 进件编号
            FQUtils.handler_json_show(context,ll_city,data,"进件编号：","applicationCode",false,"");
            // 签单编号
            FQUtils.handler_json_show(context,ll_city,data,"签单编号：","orderSignCode",false,"");
            // 企业名称
            FQUtils.handler_json_show(context,ll_city,data,"企业名称：","company",false,"");
            // 创建人
            FQUtils.handler_json_show(context,ll_city,data,"创建人：","inputAcc",false,"");
            // 创建时间
            FQUtils.handler_json_show(context,ll_city,data,"创建时间：","inputTime",false,"");
            // 最近修改人
            FQUtils.handler_json_show(context,ll_city,data,"最近修改人：","updateAcc",false,"");
            // 最近修改时间
            FQUtils.handler_json_show(context,ll_city,data,"最近修改时间：","updateDate",false,"");


            data.getJSONArray("authList");

            // The edit button is made visible only after a record has loaded, so its launch
            // carries that record's customer fields.
            iv_edit.setVisibility(View.VISIBLE);

        }
        else if (msg.equals("updateSaleMoney")||msg.equals("delSaleMoney")){
            // The outcome depends on btn_1's current label. 删除 is treated as a deletion: the
            // notice's callback sets JSign.Refresh and closes the page. Any other label is toasted
            // as "<label>成功" and the record is reloaded through OnResume.
            if(btn_1.getText().equals("删除")){
                Utils_alert.shownoticeview(context, "", "删除成功", "确定", "", new OnAlertClickListener() {
                    @Override
                    public void OnClick(String data) {
                        JSign.Refresh=true;
                        ActivityManager.finishCurrentActivity();
                    }
                });
            }else{
                Utils_alert.showToast(context, btn_1.getText()+"成功");
                OnResume();
            }
        }
    }
}
