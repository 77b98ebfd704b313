/*
 * Shows one qualification record of a customer and lets the user edit or delete it. init reads the
 * record id, a kind index and customer data from the page arguments, binds the views and labels
 * the kind. Each OnResume sends a fetch request, and HandlerNet takes the reply by task code and
 * rebuilds the header and body rows, choosing the fields by kind index. The edit icon opens a
 * JEditZZ page with the same ids. The delete button asks for confirmation before sending a delete
 * request; its reply sets static flags on other screens and closes the current activity.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.util.FQUtils;

public class JZZInfo extends BaseView {
    /**
     * Kind index, 0 to 7. It selects an entry of title_zz and icon_zz and the field set in
     * HandlerNet, so a value outside that range makes the label lookup in init throw.
     */
    private int type=0;
    private   TitleBar titleBar;
    public String  zzId;
    private String customerId="";
    private String customerName="";
    /**
     * When false, the edit icon and delete button are hidden. It stays true when no fifth argument
     * is given.
     */
    private boolean isEdit=true;
    private ImageView iv_edit;
    private TextView tv_type;
    private LinearLayout ll_body;
    private LinearLayout ll_head;
    /**
     * Labels for the eight kinds, in the same order as icon_zz. The edit page also gets the label
     * as its title and first argument.
     */
    private String[] title_zz=new String[]{"全款房","按揭房","全款车","按揭车","社保","公积金","薪资","保单"};
    /**
     * Indexes 0 and 1 share one icon, as do 2 and 3, matching the two-kind branches in HandlerNet.
     */
    private int[] icon_zz=new int[]{R.drawable.j_zz_house,R.drawable.j_zz_house,R.drawable.j_zz_car,R.drawable.j_zz_car,
            R.drawable.j_zz_sb,R.drawable.j_zz_gjj,R.drawable.j_zz_xz,R.drawable.j_zz_bd};
    private TextView tv_del;
    /**
     * Arguments come in the order zzId, type, customerId, customerName, isEdit. Each is read only
     * when the array is long enough, so missing trailing values keep the field defaults.
     */
    @Override
    public void init(Context context, View mInflateView, Obj_page_view obj_data) {
        super.init(context, mInflateView, obj_data);
        // args: zzId, type, customerId, customerName, isEdit
        if(obj_data!=null){
            if(obj_data.getArgs().length>0)
                this.zzId =(String) obj_data.getArgs()[0];
            if(obj_data.getArgs().length>1)
                this.type=(int)obj_data.getArgs()[1];
            // customerId and customerName are read as a pair, only when at least four arguments
            // are given. With exactly three, both stay empty strings.
            if(obj_data.getArgs().length>3){
                customerId=(String)obj_data.getArgs()[2];
                customerName=(String)obj_data.getArgs()[3];
            }
            if(obj_data.getArgs().length>4){
                isEdit=(boolean)obj_data.getArgs()[4];
            }
        }
        titleBar=(TitleBar) mInflateView.findViewById(R.id.titleBar);
        titleBar.setBackgroundNull().setTitleTvText("资质详情").setViewVisible(true,false,false,false,false).setTitleTvColor(context.getResources().getColor(R.color.white)).setLeftImage(R.drawable.back_2);
        tv_type=(TextView) mInflateView.findViewById(R.id.tv_type);
        ll_body=(LinearLayout) mInflateView.findViewById(R.id.ll_body);
        ll_head=(LinearLayout) mInflateView.findViewById(R.id.ll_head);
        iv_edit=(ImageView) mInflateView.findViewById(R.id.iv_edit);
        tv_del=(TextView)mInflateView.findViewById(R.id.btn_del);
        if(!isEdit){
            iv_edit.setVisibility(View.GONE);
            tv_del.setVisibility(View.GONE);
        }
        // Runs after the views are bound. For type 2, the label comes from title_zz[2] and the
        // icon from icon_zz[2].
        tv_type.setText(title_zz[type]);
        tv_type.setCompoundDrawablesRelativeWithIntrinsicBounds(icon_zz[type],0,0,0);
        tv_type.setCompoundDrawablePadding(20);
    }
    @Override
    public void OnResume() {
        super.OnResume();
        // Fetching here rather than in init reloads the record each time the page comes back to
        // the front, for example after the edit page closes.
        HandlerNet_hyj.findCustQualifyByQualifyId(context,customerId,zzId,type);
    }
    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if(id==R.id.iv_edit){
            ((BaseActivity)context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditZZ(),
                    R.layout.fq_edit_common, title_zz[type],new Object[]{title_zz[type],customerId,customerName,zzId}));
        }else if(id==R.id.btn_del){
            // The listener receives the text of the pressed button, so the check below must match
            // the confirm label passed here exactly.
            Utils_alert.shownoticeview(context, "", "确认要删除当前信息吗？", "取消", "确认", new OnAlertClickListener() {
                @Override
                public void OnClick(String btn_text) {
                    if(btn_text.equals("确认")){
                        HandlerNet_hyj.deleteCustQualifyByQualifyId(context,customerId,zzId,type);
                    }
                }
            });
        }
    }
    @Override
    public void HandlerNet(String taskCode, JSONObject jsonObject) {
        super.HandlerNet(taskCode, jsonObject);
        // Replies to both requests arrive here, told apart by task code. The codes are the same
        // strings as the names of the request methods called above.
        if(taskCode.equals("findCustQualifyByQualifyId")){
            JSONObject jb=jsonObject.getJSONObject("data");
            // A reply with no data object leaves the rows already shown in place and only shows a
            // toast.
            if(jb==null){
                Utils_alert.showToast(context,"空数据");
                return;
            }
            // Both containers are cleared first, so each resume replaces the rows instead of
            // adding duplicates.
            ll_head.removeAllViews();
            ll_body.removeAllViews();
            // Kinds 0 and 1 use the property layout: a two-column header with owner and valuation,
            // then property rows. Money and area values go through make_double_str with their unit
            // text.
            if(this.type<2){
                ll_head.addView(FQUtils.make_two(context,new Object[][]{{"产权人：",jb.getString("qualifyOwner"),0,1},{"总价值：",FQUtils.make_double_str(jb.getString("propertyValuation"),"万元"),0,1}},new LinearLayout.LayoutParams(-1,-2)));
                ll_body.addView(FQUtils.make_two(context,"房产区域：",jb.getString("comArea"),0));
                ll_body.addView(FQUtils.make_two(context,"产权面积：",FQUtils.make_double_str(jb.getString("propertyArea"),"平方"),0));
                ll_body.addView(FQUtils.make_two(context,"楼盘名称：",jb.getString("propertyName"),0));
                ll_body.addView(FQUtils.make_two(context,"建成年代：",jb.getString("builtYear"),0));
                ll_body.addView(FQUtils.make_two(context,"房产类型：",jb.getString("propertyTypeName"),0));
                ll_body.addView(FQUtils.make_two(context,"国土性质：",jb.getString("landNatureName"),0));
                ll_body.addView(FQUtils.make_two(context,"有无产权证：",jb.getString("titleCertificateName"),0));
                // Only kind 0 shows the certificate date. Kind 1 gets the mortgage and loan rows
                // further down instead.
                if(this.type==0)
                    ll_body.addView(FQUtils.make_two(context,"持证时间：",jb.getString("certificateDate"),0));
                ll_body.addView(FQUtils.make_two(context,"买房时间：",jb.getString("purchaseDate"),0));
                if(this.type==1){
                    ll_body.addView(FQUtils.make_two(context,"产权属性：",jb.getString("propertyRightAttributeName"),0));
                    ll_body.addView(FQUtils.make_two(context,"按揭抵押时间：",jb.getString("mortgageDate"),0));
                    ll_body.addView(FQUtils.make_two(context,"贷款总金额：",FQUtils.make_double_str(jb.getString("loanAmount"),"万元"),0));
                    ll_body.addView(FQUtils.make_two(context,"贷款余额：",FQUtils.make_double_str(jb.getString("loanBalance"),"万元"),0));
                    ll_body.addView(FQUtils.make_two(context,"每月还款金额：",FQUtils.make_double_str(jb.getString("monthlyRepaymentAmount"),"元"),0));
                }
                ll_body.addView(FQUtils.make_two(context,"不动产证号（监证号）：",jb.getString("certificateNumber"),0));
                ll_body.addView(FQUtils.make_two(context,"业务号（权证号）：",jb.getString("serviceNumber"),0));
                ll_body.addView(FQUtils.make_two(context,"房屋详细地址：",jb.getString("fullAddress"),0));
            }else if(this.type<4){
                // Kinds 2 and 3 use the vehicle layout, with the vehicle valuation in the header.
                // Only kind 3 adds the four loan rows, with the loan term passed through
                // make_int_str.
                ll_head.addView(FQUtils.make_two(context,new Object[][]{{"产权人：",jb.getString("qualifyOwner"),0,1},{"评估金额：",FQUtils.make_double_str(jb.getString("vehicleValuation"),"万元"),0,1}},new LinearLayout.LayoutParams(-1,-2)));
                ll_body.addView(FQUtils.make_two(context,"车辆品牌：",jb.getString("vehicleBrand"),0));
                ll_body.addView(FQUtils.make_two(context,"车辆型号：",jb.getString("vehicleType"),0));
                ll_body.addView(FQUtils.make_two(context,"车牌号：",jb.getString("licensePlateNumber"),0));
                ll_body.addView(FQUtils.make_two(context,"裸车价：",FQUtils.make_double_str(jb.getString("nakedCarPrice"),"万元"),0));
                ll_body.addView(FQUtils.make_two(context,"出厂年月：",jb.getString("deliveryDate"),0));
                ll_body.addView(FQUtils.make_two(context,"车辆性质：",jb.getString("vehicleNatureName"),0));
                ll_body.addView(FQUtils.make_two(context,"行驶里程：",FQUtils.make_double_str(jb.getString("mileage"),"公里"),0));
                if(this.type==3){
                    ll_body.addView(FQUtils.make_two(context,"贷款总金额：",FQUtils.make_double_str(jb.getString("loanAmount"),"万元"),0));
                    ll_body.addView(FQUtils.make_two(context,"贷款余额：",FQUtils.make_double_str(jb.getString("loanBalance"),"万元"),0));
                    ll_body.addView(FQUtils.make_two(context,"每月还款金额：",FQUtils.make_double_str(jb.getString("monthlyRepaymentAmount"),"元"),0));
                    ll_body.addView(FQUtils.make_two(context,"贷款期数：",FQUtils.make_int_str(jb.getString("loanTerm"),"月"),0));
                }
            }else if(this.type==4){
                // Kinds 4 to 7 add no header row, so ll_head stays empty after the clear above.
                ll_body.addView(FQUtils.make_two(context,"归属人：",jb.getString("qualifyOwner"),0));
                ll_body.addView(FQUtils.make_two(context,"是否单位缴纳：",jb.getString("paymentByOrgName"),0));
                ll_body.addView(FQUtils.make_two(context,"每期缴费金额：",FQUtils.make_double_str(jb.getString("paymentAmount"),"元"),0));
                ll_body.addView(FQUtils.make_two(context,"连续缴费期数：",FQUtils.make_int_str(jb.getString("paymentPeriods"),"月"),0));
            }else if(this.type==5){
                // Same four fields as kind 4, with amount and payer rows in swapped order.
                ll_body.addView(FQUtils.make_two(context,"归属人：",jb.getString("qualifyOwner"),0));
                ll_body.addView(FQUtils.make_two(context,"每期缴费金额：",FQUtils.make_double_str(jb.getString("paymentAmount"),"元"),0));
                ll_body.addView(FQUtils.make_two(context,"是否单位缴纳：",jb.getString("paymentByOrgName"),0));
                ll_body.addView(FQUtils.make_two(context,"连续缴费期数：",FQUtils.make_int_str(jb.getString("paymentPeriods"),"月"),0));
            }else if(this.type==6){
                ll_body.addView(FQUtils.make_two(context,"归属人：",jb.getString("qualifyOwner"),0));
                ll_body.addView(FQUtils.make_two(context,"连续发放期数：",FQUtils.make_int_str(jb.getString("paymentPeriods"),"月"),0));
                ll_body.addView(FQUtils.make_two(context,"每月薪资：",FQUtils.make_double_str(jb.getString("paymentAmount"),"元"),0));
            }else if(this.type==7){
                // Kind 7 is the only one that reads policyNumber and insuranceCompany. A kind
                // above 7 would match no branch and leave both containers empty.
                ll_body.addView(FQUtils.make_two(context,"保单号：",jb.getString("policyNumber"),0));
                ll_body.addView(FQUtils.make_two(context,"归属人：",jb.getString("qualifyOwner"),0));
                ll_body.addView(FQUtils.make_two(context,"每期缴费金额：",FQUtils.make_double_str(jb.getString("paymentAmount"),"元"),0));
                ll_body.addView(FQUtils.make_two(context,"保险公司：",jb.getString("insuranceCompany"),0));
                ll_body.addView(FQUtils.make_two(context,"已缴费期数：",FQUtils.make_int_str(jb.getString("paymentPeriods"),"月"),0));
            }
        }else if(taskCode.equals("deleteCustQualifyByQualifyId")){
            // Sets static flags on JTOrderInfo_pad, JTOrderInfo and JCustInfo before closing this
            // page. The record is gone, so the page is not reloaded.
            Utils_alert.showToast(context,"删除成功");
            JTOrderInfo_pad.isReflush=true;
            JTOrderInfo.isReflush=true;
            JCustInfo.Refresh=true;
            ActivityManager.finishCurrentActivity();
        }
    }
}
