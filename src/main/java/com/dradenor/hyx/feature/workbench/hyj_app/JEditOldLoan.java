/*
 * Drives a form screen for adding or editing one historical loan of a customer. init builds a
 * fixed list of field descriptors from an inline JSON array and requests option lists; the form is
 * only rendered once that reply reaches HandlerNet, either right away for a new loan or after the
 * saved loan has been fetched and copied into the fields. When a picker result changes the term,
 * the repayment day or the disbursement date, handlerMath derives the expiry date and the elapsed
 * and remaining periods. The save button validates and submits the same list, and on success the
 * customer info screen is flagged for refresh and the activity closes.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQEditField;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 编辑历史贷款
 */

public class JEditOldLoan extends BaseView{
    /**
     * Customer id taken from the first page argument and spliced into the JSON as the custId field
     * value.
     */
    private String custId=null;
    /**
     * Empty means a new loan; a non-empty id makes HandlerNet fetch the saved loan before
     * rendering, and it is also spliced in as the id field value.
     */
    private String LoanId="";
    private LinearLayout ll_parent;
    /**
     * Shared by every method here: built in init, given options and loaded values in HandlerNet,
     * rendered and validated through FQEditField, and read and written by handlerMath.
     */
    private List<EditItemSecondV> fieldList=new ArrayList<>();///字段数据

    @Override
    public void init(Context _context, View root, Obj_page_view obj_view) {
        super.init(_context, root, obj_view);
        // Without a context or page view object the screen only shows a toast; no fields are built
        // and no request is sent.
        if (_context==null || obj_view==null){
            Utils_alert.showToast(_context,"数据异常");
            return;
        }
        // The second argument goes through String.valueOf, so a numeric id also works; when it is
        // absent, LoanId stays empty and the screen adds a new loan.
        custId = (String) obj_view.getArgs()[0];
        if (obj_view.getArgs().length>1){
            LoanId = String.valueOf(obj_view.getArgs()[1]);
        }
        ll_parent = root.findViewById(R.id.ll_parent);
        ///根据json设置字段集合
        String jsonField ="[{\"fieldCode\":\"custId\",\"fieldName\":\"客户id\",\"fieldValue\":\"" + custId + "\",\"dataType\":0,\"isRequired\":1},{\"fieldCode\":\"id\",\"fieldName\":\"历史贷款id（编辑必填）\",\"fieldValue\":\"" + LoanId + "\",\"dataType\":0,\"isRequired\":0},{\"fieldCode\":\"signCompany\",\"fieldName\":\"成交单位\",\"dataType\":4,\"isRequired\":1,\"options\":[{\"optionName\":\"本公司成交\",\"optionValue\":0},{\"optionName\":\"其他公司成交\",\"optionValue\":1}]},{\"fieldCode\":\"loanMoney\",\"fieldName\":\"贷款金额\",\"dataType\":3,\"isRequired\":1,\"unit\":\"万元\",\"limit_min\":0.01,\"limit_max\":9999.99},{\"fieldCode\":\"loanBank\",\"fieldName\":\"贷款银行\",\"dataType\":1,\"isRequired\":0},{\"fieldCode\":\"disbursementDate\",\"fieldName\":\"放款日期\",\"dataType\":6,\"dateType\":0,\"isRequired\":1,\"disabledDate\":2},{\"fieldCode\":\"firstPayment\",\"fieldName\":\"首月月供\",\"dataType\":3,\"isRequired\":0,\"limit_min\":0.01,\"limit_max\":99999999.99},{\"fieldCode\":\"repaymentTerm\",\"fieldName\":\"还款期数\",\"dataType\":4,\"isRequired\":1},{\"fieldCode\":\"repaymentDate\",\"fieldName\":\"还款日\",\"dataType\":4,\"isRequired\":1},{\"fieldCode\":\"loanInterestRateType\",\"fieldName\":\"贷款利率\",\"dataType\":20,\"isRequired\":0,\"fieldValue\":\"0\",\"options\":[{\"optionName\":\"年利率\",\"optionValue\":0,\"child\":{\"fieldCode\":\"loanInterestRate\",\"fieldName\":\"\",\"dataType\":3,\"isRequired\":1,\"unit\":\"%\",\"limit_min\":0.01,\"limit_max\":99.99}},{\"optionName\":\"月利率\",\"optionValue\":1,\"child\":{\"fieldCode\":\"loanInterestRate\",\"fieldName\":\"\",\"dataType\":3,\"isRequired\":1,\"unit\":\"%\",\"limit_min\":0.01,\"limit_max\":99.99}}]},{\"fieldCode\":\"repaymentMethod\",\"fieldName\":\"还款方式\",\"dataType\":4,\"isRequired\":0,\"options\":[{\"optionName\":\"先息后本\",\"optionValue\":0},{\"optionName\":\"等额本息\",\"optionValue\":1},{\"optionName\":\"等额本金\",\"optionValue\":2},{\"optionName\":\"等额平息\",\"optionValue\":3}]},{\"fieldCode\":\"expiryTime\",\"fieldName\":\"到期时间\",\"dataType\":1,\"dateType\":1,\"isRequired\":0,\"isRead\":1,\"disabledDate\":2},{\"fieldCode\":\"residueTerm\",\"fieldName\":\"剩余期数\",\"dataType\":1,\"isRequired\":0,\"isRead\":1},{\"fieldCode\":\"remark\",\"fieldName\":\"备注\",\"dataType\":2,\"isRequired\":0,\"numWord\":300,\"UIHeight\":300},{\"fieldCode\":\"moduleType\",\"fieldName\":\"模块类型 0--淘客户 1--我的客户\",\"fieldValue\":1,\"dataType\":0,\"isRequired\":1}]";
        // custId and LoanId are inserted into the JSON text as they are, and moduleType is fixed
        // at 1. loanInterestRateType keeps its numeric input as a child field named
        // loanInterestRate on each of its two options.
        fieldList = FQJsonToObj.JsonToObj(new JSONArray(jsonField), EditItemSecondV.class);
        // Nothing is drawn yet: the form is rendered only in the findOptionList branch of
        // HandlerNet, after the term and repayment day options have arrived.
        HandlerNet_hyj.findOptionList(_context,503);
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id==R.id.btn_2){
            // The list is submitted only if validation passes; the reply comes back to HandlerNet
            // as saveLoanHistory.
            if (FQEditField.checkout(context,fieldList,null)){
                HandlerNet_hyj.saveLoanHistory(context,fieldList);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==Activity.RESULT_OK){
            // Recalculation needs RESULT_OK, one of these two request codes, and a selected item
            // that is one of the three inputs handlerMath reads; other fields never trigger it.
            if (requestCode==40477 || requestCode==40474){
                if (sSelectedEditItem!=null){
                    if (sSelectedEditItem.getFieldCode().equals("repaymentTerm") || sSelectedEditItem.getFieldCode().equals("repaymentDate") || sSelectedEditItem.getFieldCode().equals("disbursementDate")){
                        handlerMath();
                    }
                }
            }
        }
    }

    /**
     * 处理数学计算
     */
    private void handlerMath(){
        String disbursementDate ="";///放款日期
        int repaymentTerm=0;///还款总期数
        int repaymentDate=0;///还款日
        // The first pass collects the three inputs from their string forms; items with a null or
        // empty value are skipped, so the term and day stay 0 and the date stays empty.
        for (EditItemSecondV item :fieldList){
            if (item.getFieldValue()==null || TextUtils.isEmpty(String.valueOf(item.getFieldValue())))continue;
            if (item.getFieldCode().equals("repaymentTerm")){
                repaymentTerm = Integer.parseInt(String.valueOf(item.getFieldValue()));
            }else if (item.getFieldCode().equals("repaymentDate")){
                repaymentDate = Integer.parseInt(String.valueOf(item.getFieldValue()));
            }else if (item.getFieldCode().equals("disbursementDate")){
                disbursementDate = String.valueOf(item.getFieldValue());
            }
        }
        // Nothing is derived until a disbursement date is set; each derived field also needs its
        // own inputs to be above zero.
        if (!TextUtils.isEmpty(disbursementDate)){
            for (EditItemSecondV item :fieldList){
                if (item.getFieldCode().equals("expiryTime")){///到期时间
                    if (repaymentTerm>0) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date   curDate = new Date();
                        try {
                            Date disDate = sdf.parse(disbursementDate);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(disDate);
                            // The expiry date is the disbursement date plus the term in months;
                            // for example, the 15th of a month plus 12 periods gives the 15th of
                            // the same month a year later. Calendar clamps to the month's end, so
                            // the 31st plus one month lands on the last day of the next month.
                            calendar.add(Calendar.MONTH,repaymentTerm);
                            String finalDate = sdf.format(calendar.getTime());
                            item.setFieldValue(finalDate);
                            item.setShowName(finalDate);
                            if (item.getTv_val()!=null){
                                item.getTv_val().setText(finalDate);
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }else if (item.getFieldCode().equals("residueTerm")){///剩余期数=还款期数-已过期数
                    // Counts the repayment days already passed since disbursement; the
                    // disbursement month's own repayment day is never counted.
                    if (repaymentTerm>0 && repaymentDate>0) {
                        String[] dateArr = disbursementDate.split("-");
                        if (dateArr.length==3){
                            int yearDis = Integer.parseInt(dateArr[0]);///放款年
                            int monthDis = Integer.parseInt(dateArr[1]);///放款月
                            Calendar calendar = Calendar.getInstance();//日历对象
                            int yearCur =  calendar.get(Calendar.YEAR);//当前年份
                            int monthCur = calendar.get(Calendar.MONTH) + 1;//获取当前月份
                            int dayCur =  calendar.get(Calendar.DAY_OF_MONTH);//当前日期
                            int residueDays=0;
                            // Across years, the months from disbursement up to last December are
                            // counted, then this year's months. For example: disbursed in month 10
                            // of last year, today is day 20 of month 3, and the repayment day is
                            // 15. That gives 12-10 = 2, plus 3 = 5 (Nov, Dec, Jan, Feb, Mar).
                            if (yearCur>yearDis){
                                residueDays+=(yearCur-yearDis)*12-monthDis;
                                if (dayCur>repaymentDate){///当月还款日已过
                                    residueDays+=monthCur;
                                }else{
                                    residueDays+=(monthCur-1);
                                }
                            }else{
                                // Within a year the gap between the months is counted. For
                                // example: disbursed in month 2, today is day 10 of month 5, and
                                // the repayment day is 15. That gives 5-2-1 = 2, because this
                                // month's day 15 has not come yet.
                                if (monthCur==monthDis){///在放款本月
                                    residueDays=0;
                                }else{
                                    if (dayCur>repaymentDate){///当月还款日已过
                                        residueDays+=(monthCur-monthDis);
                                    }else{
                                        residueDays+=(monthCur-monthDis-1);
                                    }
                                }
                            }
                            // Caps the elapsed count at the term, so the remaining periods shown
                            // never drop below zero.
                            if (residueDays>repaymentTerm){
                                residueDays=repaymentTerm;
                            }
                            // The stored value is the elapsed count, while the text shows the
                            // remaining periods; for example, a term of 24 with 5 elapsed stores 5
                            // and shows "19期".
                            item.setFieldValue(residueDays);
                            item.setShowName((repaymentTerm-residueDays)+"期");
                            if (item.getTv_val()!=null){
                                item.getTv_val().setText((repaymentTerm-residueDays)+"期");
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void HandlerNet(String methodName, JSONObject j_result) {
        super.HandlerNet(methodName, j_result);
        // Replies are told apart by method name, one branch for each of the three requests this
        // screen sends.
        if (methodName.equals("findOptionList")){
            JSONObject jdata = j_result.getJSONObject("data");
            // A missing array leaves that field's options as they were; the term and repayment day
            // are matched by fieldCode.
            JSONArray j_repaymentDate = jdata.getJSONArray("repaymentDateOption");
            JSONArray j_repaymentTerm = jdata.getJSONArray("repaymentTermOption");
            for (EditItemSecondV item :fieldList){
                if (item.getFieldCode().equals("repaymentTerm") && j_repaymentTerm!=null){///还款期数
                    List<EditItemSecondV.Option> options = FQJsonToObj.JsonToObj(j_repaymentTerm,EditItemSecondV.Option.class);
                    item.setOptions(options);
                }else if (item.getFieldCode().equals("repaymentDate") && j_repaymentDate!=null){///还款日
                    List<EditItemSecondV.Option> options = FQJsonToObj.JsonToObj(j_repaymentDate,EditItemSecondV.Option.class);
                    item.setOptions(options);
                }
            }
            // Options are attached before rendering in both paths, so the pickers have their lists
            // when FQEditField.init draws them.
            if (TextUtils.isEmpty(LoanId)){///新增
                //初始化相应的字段
                FQEditField.init(this, fieldList, context, ll_parent,"editOldLoan");
            }else{///编辑
                HandlerNet_hyj.getLoanHistoryInfo(context,LoanId);
            }
        }else if (methodName.equals("getLoanHistoryInfo")){
            JSONObject jdata = j_result.getJSONObject("data");
            // With no saved data the form is still rendered, using the defaults from the JSON.
            if (jdata==null){
                Utils_alert.showToast(context,"空数据");
                FQEditField.init(this, fieldList, context, ll_parent,"editOldLoan");
            }else {
                for (EditItemSecondV item : fieldList) {
                    // Fields with dataType 0 (custId, id, moduleType) keep the values set in init,
                    // so server data never overwrites them.
                    if (item.getDataType()==0)continue;
                    if (item.getFieldCode().equals("loanInterestRateType") && jdata.get("loanInterestRateType")!=null && jdata.get("loanInterestRate")!=null){///特殊处理贷款利率的显示
                        int rateType = jdata.getInt("loanInterestRateType");
                        double loanRate = jdata.getDouble("loanInterestRate");
                        if (item.getOptions()!=null){
                            for ( EditItemSecondV.Option option :item.getOptions()){
                                if ((int)option.getOptionValue() ==rateType){
                                    if (option.getChild()!=null){
                                        option.getChild().setFieldValue(loanRate);
                                    }
                                }
                            }
                        }
                    }
                    // Only keys present in the reply are copied; other fields keep their JSON
                    // defaults, for example loanInterestRateType keeps "0".
                    if (jdata.containsKey(item.getFieldCode())) {
                        item.setFieldValue(jdata.get(item.getFieldCode()));
                    }
                }
                //初始化相应的字段
                FQEditField.init(this, fieldList, context, ll_parent,"editOldLoan");
                // Runs after rendering, so the expiry and elapsed periods of a loaded loan are
                // derived at once and shown on any item that has a text view.
                handlerMath();
            }
        }else if (methodName.equals("saveLoanHistory")){
            // Once the user confirms the success dialog, the static JCustInfo.Refresh flag is set
            // and the current activity is closed.
            Utils_alert.shownoticeview(context,"","保存成功","确定","", new OnAlertClickListener() {
                @Override
                public void OnClick(String type) {
                    JCustInfo.Refresh = true;
                    ActivityManager.finishCurrentActivity();
                }
            });
        }
    }
}
