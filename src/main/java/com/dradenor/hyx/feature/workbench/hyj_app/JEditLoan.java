/*
 * Builds and runs an Android form for adding or editing one loan disbursement, driven by a list of
 * field descriptors held in fieldList. init creates the descriptors from a JSON template and then
 * starts a chain of network calls whose replies arrive in HandlerNet. In edit mode the saved
 * record is fetched first and the list is rebuilt with its values. Both modes then load option
 * lists and rate defaults, and the add mode also fetches a new loan code before FQEditField.init
 * draws the form into ll_parent. Picker results in onActivityResult recompute the default rate,
 * expiry date and term counts, and btn_2 validates and saves.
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
import com.raltenex.sdk.common.Utils;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 编辑
 */
public class JEditLoan extends BaseView {
    /**
     * An empty value marks add mode. init, the findOptionList reply and the findOptionList branch
     * all test it to choose between the add path and the edit path.
     */
    private String LoanId = "";//放款id
    /**
     * Held as Object because the edit path replaces it with the raw value of
     * data.get("interestRateMethod"). The default of 1 makes the floating-point row visible in add
     * mode.
     */
    private Object interestRateMethod = 1;
    private String custId = "";
    private String custCode = "";
    private String custName = "";
    private String incomeId = "";//进件id
    /**
     * Stays null until the findOptionList reply arrives. handlerMath_rate_def reads its keys, so
     * rate defaults can only be applied after that reply.
     */
    private JSONObject loanInterestRateConfig = null;
    /**
     * Container that FQEditField.init fills with the rendered field rows once the data chain has
     * finished.
     */
    private LinearLayout ll_parent;



    /**
     * Reads five positional arguments from the page object, builds the initial descriptor list and
     * starts the first network request for the current mode.
     */
    @Override
    public void init(Context context, View mView, Obj_page_view obj_page_view) {
        super.init(context, mView, obj_page_view);

        // super.init has already run, so the guard only stops the argument parsing and network
        // calls; the method returns after a toast.
        if (context == null || obj_page_view == null) {
            Utils_alert.showToast(context, "数据异常");
            return;
        }

        // The arguments come in a fixed order: loan id, customer id, customer code, customer name,
        // intake id. Only the loan id is converted with String.valueOf; the other four are cast
        // and must already be Strings.
        LoanId = String.valueOf(obj_page_view.getArgs()[0]);
        custId = (String) obj_page_view.getArgs()[1];
        custCode = (String) obj_page_view.getArgs()[2];
        custName = (String) obj_page_view.getArgs()[3];
        incomeId = (String) obj_page_view.getArgs()[4];

        ll_parent = (LinearLayout) mView.findViewById(R.id.ll_parent);

        // Template of every form field in display order, with values filled in for the identity
        // fields only. custName goes through jsonText because free text may hold quotes or
        // backslashes, while the ids and code are inserted as they are. The two dataType 20
        // entries carry options whose child field holds the actual number, so the type and the
        // value are stored on different descriptors.
        String json = "[{\"fieldCode\":\"custId\",\"fieldName\":\"客户id\",\"fieldValue\":\"" + custId + "\",\"dataType\":0,\"isRequired\":1}," +
                "{\"fieldCode\":\"custCode\",\"fieldName\":\"客户编码\",\"fieldValue\":\"" + custCode + "\",\"dataType\":0,\"isRequired\":0}," +
                "{\"fieldCode\":\"applicationId\",\"fieldName\":\"进件id\",\"fieldValue\":\"" + incomeId + "\",\"dataType\":0,\"isRequired\":0}," +
                "{\"fieldCode\":\"custName\",\"fieldName\":\"客户名称\",\"fieldValue\":\"" + jsonText(custName) + "\",\"dataType\":0,\"isRequired\":0}," +
                "{\"fieldCode\":\"id\",\"fieldName\":\"放款id（编辑必填）\",\"fieldValue\":\"" + LoanId + "\",\"dataType\":0,\"isRequired\":0}," +
                "{\"fieldCode\":\"code\",\"fieldName\":\"放款编号\",\"fieldValue\":\"\",\"dataType\":1,\"isRequired\":1,\"isRead\":1}," +
                "{\"fieldCode\":\"disbursementAmount\",\"fieldName\":\"放款金额\",\"dataType\":3,\"isRequired\":1,\"unit\":\"万元\",\"limit_min\":0.01,\"limit_max\":9999.99}," +
                "{\"fieldCode\":\"disbursementDate\",\"fieldName\":\"放款日期\",\"dataType\":6,\"dateType\":0,\"isRequired\":1,\"disabledDate\":2}," +
                "{\"fieldCode\":\"expiryTime\",\"fieldName\":\"到期日期\",\"dataType\":1,\"dateType\":0,\"isRequired\":1,\"isRead\":1,\"disabledDate\":2}," +
                "{\"fieldCode\":\"repaymentTerm\",\"fieldName\":\"还款期数\",\"dataType\":4,\"isRequired\":1}," +
                "{\"fieldCode\":\"repaymentDate\",\"fieldName\":\"还款日\",\"dataType\":4,\"isRequired\":0}," +
                "{\"fieldCode\":\"repaymentMethod\",\"fieldName\":\"还款方式\",\"dataType\":4,\"isRequired\":0,\"options\":[" +
                "{\"optionName\":\"先息后本\",\"optionValue\":0},{\"optionName\":\"等额本息\",\"optionValue\":1},{\"optionName\":\"等额本金\",\"optionValue\":2},{\"optionName\":\"等额平息\",\"optionValue\":3}]}," +
                "{\"fieldCode\":\"firstPayment\",\"fieldName\":\"首月月供\",\"dataType\":3,\"isRequired\":0,\"limit_min\":0.01,\"limit_max\":99999999.99,\"unit\":\"元\"}," +
                "{\"fieldCode\":\"interestRateMethod\",\"fieldName\":\"利率方式\",\"dataType\":4,\"isRequired\":1,\"fieldValue\":" + interestRateMethod + ",\"options\":[" +
                "{\"optionName\":\"固定利率\",\"optionValue\":0},{\"optionName\":\"浮动利率\",\"optionValue\":1}]}," +
                "{\"fieldCode\":\"floatingPointType\",\"fieldName\":\"浮动点数\",\"dataType\":20,\"isRequired\":1,\"fieldValue\":0,\"options\":[" +
                "{\"optionName\":\"上浮\",\"optionValue\":0,\"child\":{\"fieldCode\":\"floatingPointNumber\",\"fieldName\":\"浮动点数\",\"dataType\":3,\"isRequired\":1,\"unit\":\"%\",\"limit_min\":0.01,\"limit_max\":99.99}}," +
                "{\"optionName\":\"下浮\",\"optionValue\":1,\"child\":{\"fieldCode\":\"floatingPointNumber\",\"fieldName\":\"浮动点数\",\"dataType\":3,\"isRequired\":1,\"unit\":\"%\",\"limit_min\":0.01,\"limit_max\":99.99}}]}," +
                "{\"fieldCode\":\"loanInterestRateType\",\"fieldName\":\"贷款利率\",\"dataType\":20,\"isRequired\":1,\"fieldValue\":0,\"options\":[" +
                "{\"optionName\":\"年利率\",\"optionValue\":0,\"child\":{\"fieldCode\":\"loanInterestRate\",\"fieldName\":\"\",\"dataType\":3,\"isRequired\":1,\"unit\":\"%\",\"limit_min\":0.01,\"limit_max\":99.99}}," +
                "{\"optionName\":\"月利率\",\"optionValue\":1,\"child\":{\"fieldCode\":\"loanInterestRate\",\"fieldName\":\"\",\"dataType\":3,\"isRequired\":1,\"unit\":\"%\",\"limit_min\":0.01,\"limit_max\":99.99}}]}," +
                "{\"fieldCode\":\"collectionOpeningBank\",\"fieldName\":\"收款开户行\",\"dataType\":1,\"isRequired\":0}," +
                "{\"fieldCode\":\"collectionCardNo\",\"fieldName\":\"收款卡号\",\"dataType\":1,\"isRequired\":0}," +
                "{\"fieldCode\":\"collectionAccountName\",\"fieldName\":\"收款账户名\",\"dataType\":1,\"isRequired\":0}," +
                "{\"fieldCode\":\"disbursementRemark\",\"fieldName\":\"放款备注\",\"dataType\":2,\"isRequired\":0,\"numWord\":300,\"UIHeight\":300,\"hint\":\"请输入字数不超过300字\"}]";

        // Parses the template into descriptor objects and replaces fieldList. Every later step
        // reads and writes these same objects, so the values shown on screen and the values sent
        // on save are one state.
        List<EditItemSecondV> fieldList1 = FQJsonToObj.JsonToObj(new JSONArray(json), EditItemSecondV.class);
        fieldList = fieldList1;

        //查询放款详情
        if (!TextUtils.isEmpty(LoanId)) {
            // Edit mode requests the saved disbursement, passing incomeId rather than LoanId. Its
            // reply rebuilds the list and then calls findOptionList, so both modes end up in the
            // same option-loading step.
            HandlerNet_hyj.getOrderLoanDisbursement(context, incomeId);
        }
        //其他信息
        else {
            // Add mode goes straight to loading the repayment options and the rate configuration.
            HandlerNet_hyj.findOptionList(context, 503);
        }
    }

    /**
     * Only btn_2 is handled here; any other id is left to the base class.
     */
    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);

        if (id == R.id.btn_2) {
            // The save request is sent only when FQEditField.checkout accepts the whole list, so
            // required fields and limits are checked before anything leaves the device.
            if (FQEditField.checkout(context, fieldList, null)) {
                HandlerNet_hyj.orderLoanDisbursementSave(context, fieldList);
            }
        }
    }


    /**
     * Runs after a picker returns. It refreshes the selected item and then recalculates the values
     * that depend on the field that changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes, and only a RESULT_OK result, lead to recalculation; a
        // cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK && (requestCode == 40477 || requestCode == 40474)) {

            if (sSelectedEditItem != null) {
                // For the dataType 20 items the chosen option decides which child input is shown,
                // so the row is redrawn through funForSel_1 before any value that depends on it is
                // read.
                if (sSelectedEditItem.getDataType() == 20) {
                    FQEditField.funForSel_1(context, sSelectedEditItem.getLl_val(), sSelectedEditItem);
                }

                // A new term or a switch between annual and monthly rate both change which
                // configured rate applies, so the default rate is chosen again.
                if (sSelectedEditItem.getFieldCode().equals("repaymentTerm")
                        || sSelectedEditItem.getFieldCode().equals("loanInterestRateType")) {
                    handlerMath_rate_def();
                }

                //根据还款期数、还款日、放款日期 计算到期日和剩余期数
                if (sSelectedEditItem.getFieldCode().equals("repaymentTerm") ||
                        sSelectedEditItem.getFieldCode().equals("repaymentDate") ||
                        sSelectedEditItem.getFieldCode().equals("disbursementDate")) {
                    // The expiry date and term counts depend on the disbursement date, term and
                    // repayment day, so a change to any of the three recomputes them.
                    handlerMath();
                }
                //固定利率，浮动利率
                else if (sSelectedEditItem.getFieldCode().equals("interestRateMethod")) {
                    if (sSelectedEditItem.getFieldValue() != null) {
                        for (EditItemSecondV rateType : fieldList) {
                            if (rateType.getFieldCode().equals("floatingPointType")) {
                                ((View) rateType.getTv_val().getParent()).setVisibility((sSelectedEditItem.getFieldValue().equals(0)) ? View.GONE : View.VISIBLE);
                                rateType.setVisibility((sSelectedEditItem.getFieldValue().equals(0)) ? View.GONE : View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    //设置默认的贷款年利率或月利率
    private void handlerMath_rate_def() {
        // The two -1 starting values mean "not found or empty"; the branches below run only when
        // both values were read from the form.
        int loanInterestRateType = -1;//年月利率类型，0=年利率，1=月利率
        EditItemSecondV loanInterestRateItem = null;//利率的itemView
        int repaymentTerm = -1;//还款期数

        // One pass collects the rate type and the term. The rate item is kept together with its
        // type, so whenever the type is 0 or 1, loanInterestRateItem is not null.
        for (EditItemSecondV itemView : fieldList) {
            if (itemView.getFieldValue() != null && !TextUtils.isEmpty(String.valueOf(itemView.getFieldValue()))) {
                if (itemView.getFieldCode().equals("loanInterestRateType")) {
                    loanInterestRateType = Integer.parseInt(String.valueOf(itemView.getFieldValue()));
                    loanInterestRateItem = itemView;
                } else if (itemView.getFieldCode().equals("repaymentTerm")) {
                    repaymentTerm = Integer.parseInt(String.valueOf(itemView.getFieldValue()));
                }
            }
        }

        Utils.println("---loanInterestRateType=" + loanInterestRateType + "     repaymentTerm=" + repaymentTerm);
        // The term in months picks the configuration key. For example, type 0 with a term of 24
        // fails the 12 test and passes the 60 test, so option 0's child receives yearInterestMin5.
        // A term of 61 or more uses yearInterestMore5.
        if (loanInterestRateType == 0 && repaymentTerm > 0) {
            //年利率
            if (repaymentTerm <= 12) {
                //一年以内
                loanInterestRateItem.getOptions().get(0).getChild().setFieldValue(loanInterestRateConfig.get("yearInterestMin1"));
            } else if (repaymentTerm <= 60) {
                //5年以内
                loanInterestRateItem.getOptions().get(0).getChild().setFieldValue(loanInterestRateConfig.get("yearInterestMin5"));
            } else {
                //5年以上
                loanInterestRateItem.getOptions().get(0).getChild().setFieldValue(loanInterestRateConfig.get("yearInterestMore5"));
            }

            // The child view may not be built yet; in that case only the stored value changes and
            // the form shows it when it is drawn.
            if (loanInterestRateItem.getOptions().get(0).getChild().getTv_val() != null) {
                loanInterestRateItem.getOptions().get(0).getChild().getTv_val().setText(String.valueOf(loanInterestRateItem.getOptions().get(0).getChild().getFieldValue()));
            }
        } else if (loanInterestRateType == 1 && repaymentTerm > 0) {
            //月利率
            if (repaymentTerm <= 12) {
                //一年以内
                loanInterestRateItem.getOptions().get(1).getChild().setFieldValue(loanInterestRateConfig.get("monthInterestMin1"));
            } else if (repaymentTerm <= 60) {
                //5年以内
                loanInterestRateItem.getOptions().get(1).getChild().setFieldValue(loanInterestRateConfig.get("monthInterestMin5"));
            } else {
                //5年以上
                loanInterestRateItem.getOptions().get(1).getChild().setFieldValue(loanInterestRateConfig.get("monthInterestMore5"));
            }

            if (loanInterestRateItem.getOptions().get(1).getChild().getTv_val() != null) {
                loanInterestRateItem.getOptions().get(1).getChild().getTv_val().setText(String.valueOf(loanInterestRateItem.getOptions().get(1).getChild().getFieldValue()));
            }
        }
    }

    /**
     * Derives the expiry date, and the paid and remaining term counts, from the disbursement date,
     * term and repayment day found in fieldList. Values left empty keep their defaults of "" and
     * 0, which skip the calculations below.
     */
    private void handlerMath() {
        String disbursementDate = "";//放款时间
        int repaymentTerm = 0;//还款期数
        int repaymentDate = 0;//还款日

        for (EditItemSecondV itemView : fieldList) {
            if (itemView.getFieldValue() != null && !TextUtils.isEmpty(String.valueOf(itemView.getFieldValue()))) {
                if (itemView.getFieldCode().equals("repaymentTerm")) {
                    repaymentTerm = Integer.parseInt(String.valueOf(itemView.getFieldValue()));
                } else if (itemView.getFieldCode().equals("repaymentDate")) {
                    repaymentDate = Integer.parseInt(String.valueOf(itemView.getFieldValue()));
                } else if (itemView.getFieldCode().equals("disbursementDate")) {
                    disbursementDate = String.valueOf(itemView.getFieldValue());
                }
            }
        }

        //根据还款期数，放款时间 计算到期日
        if (!TextUtils.isEmpty(disbursementDate)) {
            for (EditItemSecondV itemView : fieldList) {
                if (itemView.getFieldCode().equals("expiryTime")) {
                    if (repaymentTerm > 0) {
                        // The date is parsed and written back in the same yyyy-MM-dd pattern. A
                        // parse failure is caught and printed, and leaves the expiry field
                        // unchanged.
                        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = new Date();
                        try {
                            date = sdr.parse(disbursementDate);//放款时间

                            Calendar rightNow = Calendar.getInstance();
                            rightNow.setTime(date);
                            // Calendar adds whole months and clamps to the month's last day, so a
                            // disbursement on the 31st with a one-month term expires on the last
                            // day of the following month.
                            rightNow.add(Calendar.MONTH, repaymentTerm);//到期时间
                            String znsjt2 = sdr.format(rightNow.getTime());
                            // The new date is written to the value, the shown name and the visible
                            // text, so that save, redraw and the current screen all agree.
                            itemView.setFieldValue(znsjt2);
                            itemView.setShowName(znsjt2);
                            if (itemView.getTv_val() != null) {
                                itemView.getTv_val().setText(znsjt2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                //剩余期数
                else if (itemView.getFieldCode().equals("residueTerm")) {
                    // Both the term and the repayment day must be known; the count only uses the
                    // year and month parts of the disbursement date.
                    if (repaymentTerm > 0 && repaymentDate > 0) {
                        String dates[] = disbursementDate.split("-");
                        if (dates.length == 3) {
                            int startYear = Integer.parseInt(dates[0]);
                            int startMonth = Integer.parseInt(dates[1]);

                            int residueTerm = 0;//剩余期数
                            int present_repayment_times = 0;//已还期数
                            Calendar now = Calendar.getInstance();
                            int nowYear = now.get(Calendar.YEAR);
                            int nowMonth = now.get(Calendar.MONTH) + 1;
                            int nowDay = now.get(Calendar.DAY_OF_MONTH);
                            // The paid count compares today with the repayment day: if that day
                            // has not passed this month, one fewer period counts as paid. For
                            // example, in the same year with a start in month 3, today in month 7
                            // on day 10 and a repayment day of 15, the count is 7 - 3 - 1 = 3.
                            if (nowYear > startYear) {
                                // After the start year, each elapsed year adds twelve, plus the
                                // current month less one if this month's repayment day has not
                                // passed yet.
                                present_repayment_times = (nowYear - startYear) * 12 + (nowMonth - ((nowDay > repaymentDate) ? 0 : 1));
                            } else {
                                // A disbursement in the current month has no periods paid yet.
                                if (nowMonth == startMonth) {
                                    present_repayment_times = 0;
                                } else {
                                    present_repayment_times = nowMonth - startMonth - ((nowDay > repaymentDate) ? 0 : 1);
                                }
                            }

                            // The stored value is the paid count, while the text shown is the
                            // remaining count. With a term of 12 and 3 paid, the user sees "9期".
                            itemView.setFieldValue(present_repayment_times);

                            residueTerm = repaymentTerm - present_repayment_times;

                            itemView.setShowName(residueTerm + "期");
                            if (itemView.getTv_val() != null) {
                                itemView.getTv_val().setText(residueTerm + "期");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes a value safe to place inside a quoted JSON string in the templates; null becomes
     * empty. Backslashes are doubled before quotes are escaped, so the backslash added for a quote
     * is not doubled again: a"b becomes a\"b.
     */
    private static String jsonText(Object value) {
        return value == null ? "" : String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Receives every network reply by method name and moves the load chain forward: details, then
     * options, then a sign code or rendering, and finally the save confirmation.
     */
    @Override
    public void HandlerNet(String method, JSONObject responseJson) {
        super.HandlerNet(method, responseJson);
        //　查询其他信息
        if (method.equals("findOptionList")) {
            JSONObject data = responseJson.getJSONObject("data");

            JSONArray repaymentDateOption = data.getJSONArray("repaymentDateOption");
            JSONArray repaymentTermOption = data.getJSONArray("repaymentTermOption");
            // The rate configuration is kept in a field because handlerMath_rate_def reads it
            // later on picker results.
            loanInterestRateConfig = data.getJSONObject("loanInterestRateConfig");

            // Options are replaced only when the reply carries them. Otherwise the term and
            // repayment-day pickers keep what the template or the edit rebuild gave them.
            for (EditItemSecondV itemView : fieldList) {
                if (itemView.getFieldCode().equals("repaymentTerm")) {
                    if (repaymentTermOption != null) {
                        itemView.setOptions(FQJsonToObj.JsonToObj(repaymentTermOption, EditItemSecondV.Option.class));
                    }
                } else if (itemView.getFieldCode().equals("repaymentDate")) {
                    if (repaymentDateOption != null) {
                        itemView.setOptions(FQJsonToObj.JsonToObj(repaymentDateOption, EditItemSecondV.Option.class));
                    }
                } else if (itemView.getFieldCode().equals("floatingPointType")) {
                    // Uses the current interestRateMethod, which is the default 1 in add mode or
                    // the saved value in edit mode. A saved 0 hides the floating-point row before
                    // it is first drawn.
                    if (interestRateMethod != null && ((int) interestRateMethod) == 0) {
                        itemView.setVisibility(View.GONE);
                    } else {
                        itemView.setVisibility(View.VISIBLE);
                    }
                }
                //默认值处理
                else if (itemView.getFieldCode().equals("loanInterestRateType")) {//贷款利率
                    // The configured default rate type is applied only when adding, so an edited
                    // loan keeps its saved type.
                    if (TextUtils.isEmpty(LoanId)) {
                        itemView.setFieldValue(loanInterestRateConfig.get("interestType"));
                    }
                }
            }
            //添加放款
            if (TextUtils.isEmpty(LoanId)) {
                // A new loan still needs its code; the form is drawn only after the getSignCode
                // reply.
                HandlerNet_hyj.getSignCode(context, 503);
            }
            //编辑放款
            else {
                // In edit mode the code comes from the saved record, so the form can be drawn at
                // once.
                FQEditField.init(JEditLoan.this, fieldList, context, ll_parent, "editLoan");
            }
        }
        //查询放款详情
        else if (method.equals("getOrderLoanDisbursement")) {
            JSONObject data = responseJson.getJSONObject("data");


            // Missing values become empty strings so the JSON literal below still parses.
            String floatingPointNumber = data.getString("floatingPointNumber");
            if (TextUtils.isEmpty(floatingPointNumber)) {
                floatingPointNumber = "";
            }
            // Both floating-point options get the same child holding the saved number, so the
            // stored value shows whichever direction is selected.
            String ret_floatingPointNumber = "{\"fieldCode\":\"floatingPointNumber\",\"fieldName\":\"浮动点数\",fieldValue:\"" + floatingPointNumber + "\",\"dataType\":3,\"isRequired\":1,\"unit\":\"%\",\"limit_min\":0.01,\"limit_max\":99.99}";
            String ret_floatingPointNumber_1 = "{\"fieldCode\":\"floatingPointNumber\",\"fieldName\":\"浮动点数\",fieldValue:\"" + floatingPointNumber + "\",\"dataType\":3,\"isRequired\":1,\"unit\":\"%\",\"limit_min\":0.01,\"limit_max\":99.99}";

            String toYearInterest_1 = data.getString("loanInterestRate");
            if (TextUtils.isEmpty(toYearInterest_1)) {
                toYearInterest_1 = "";
            }
            // As with the floating point, the annual and monthly children share the saved rate,
            // and the chosen type decides which one is shown.
            String loanInterestRate_up = "{\"fieldCode\":\"loanInterestRate\",\"fieldName\":\"\",fieldValue:\"" + toYearInterest_1 + "\",\"dataType\":3,\"isRequired\":1,\"unit\":\"%\",\"limit_min\":0.01,\"limit_max\":99.99}";
            String loanInterestRate_down = "{\"fieldCode\":\"loanInterestRate\",\"fieldName\":\"\",fieldValue:\"" + toYearInterest_1 + "\",\"dataType\":3,\"isRequired\":1,\"unit\":\"%\",\"limit_min\":0.01,\"limit_max\":99.99}";


            //利率方式：0=固定利率，1=浮动利率；浮动类型：0=上浮，1=下浮
            interestRateMethod = data.get("interestRateMethod");

            // Same field order and settings as the init template, but every field is filled from
            // the saved record. The floatingPointType visibility is 0 (View.VISIBLE) only when the
            // saved method is 1, and 8 (View.GONE) otherwise.
            String ret = "[{\"fieldCode\":\"custId\",\"fieldName\":\"客户id\",\"fieldValue\":\"" + custId + "\",\"dataType\":0,\"isRequired\":1}," +
                    "{\"fieldCode\":\"custCode\",\"fieldName\":\"客户编码\",\"fieldValue\":\"" + custCode + "\",\"dataType\":0,\"isRequired\":0}," +
                    "{\"fieldCode\":\"applicationId\",\"fieldName\":\"进件id\",\"fieldValue\":\"" + incomeId + "\",\"dataType\":0,\"isRequired\":0}," +
                    "{\"fieldCode\":\"custName\",\"fieldName\":\"客户名称\",\"fieldValue\":\"" + jsonText(custName) + "\",\"dataType\":0,\"isRequired\":0}," +
                    "{\"fieldCode\":\"id\",\"fieldName\":\"放款id（编辑必填）\",\"fieldValue\":\"" + LoanId + "\",\"dataType\":0,\"isRequired\":0}," +
                    "{\"fieldCode\":\"code\",\"fieldName\":\"放款编号\",\"fieldValue\":\"" + data.getString("code") + "\",\"dataType\":1,\"isRequired\":1,\"isRead\":1}," +
                    "{\"fieldCode\":\"disbursementAmount\",\"fieldName\":\"放款金额\",fieldValue:\"" + data.getString("disbursementAmount") + "\",\"dataType\":3,\"isRequired\":1,\"unit\":\"万元\",\"limit_min\":0.01,\"limit_max\":9999.99}," +
                    "{\"fieldCode\":\"disbursementDate\",\"fieldName\":\"放款日期\",fieldValue:\"" + data.getString("disbursementDate") + "\",\"dataType\":6,\"dateType\":0,\"isRequired\":1,\"disabledDate\":2}," +
                    "{\"fieldCode\":\"expiryTime\",\"fieldName\":\"到期日期\",fieldValue:\"" + data.getString("expiryTime") + "\",\"dataType\":1,\"dateType\":0,\"isRequired\":1,\"isRead\":1,\"disabledDate\":2}," +
                    "{\"fieldCode\":\"repaymentTerm\",\"fieldName\":\"还款期数\",fieldValue:\"" + jsonText(data.get("repaymentTerm")) + "\",\"dataType\":4,\"isRequired\":1}," +
                    "{\"fieldCode\":\"repaymentDate\",\"fieldName\":\"还款日\",fieldValue:\"" + jsonText(data.get("repaymentDate")) + "\",\"dataType\":4,\"isRequired\":0}," +
                    "{\"fieldCode\":\"repaymentMethod\",\"fieldName\":\"还款方式\",fieldValue:" + data.get("repaymentMethod") + ",\"dataType\":4,\"isRequired\":0,\"options\":[" +
                    "{\"optionName\":\"先息后本\",\"optionValue\":0},{\"optionName\":\"等额本息\",\"optionValue\":1},{\"optionName\":\"等额本金\",\"optionValue\":2},{\"optionName\":\"等额平息\",\"optionValue\":3}]}," +
                    "{\"fieldCode\":\"firstPayment\",\"fieldName\":\"首月月供\",fieldValue:\"" + jsonText(data.getString("firstPayment")) + "\",\"dataType\":3,\"isRequired\":0,\"limit_min\":0.01,\"limit_max\":99999999.99,\"unit\":\"元\"}," +
                    "{\"fieldCode\":\"interestRateMethod\",\"fieldName\":\"利率方式\",fieldValue:" + interestRateMethod + ",\"dataType\":4,\"isRequired\":1,\"options\":[" +
                    "{\"optionName\":\"固定利率\",\"optionValue\":0},{\"optionName\":\"浮动利率\",\"optionValue\":1}]}," +
                    "{\"fieldCode\":\"floatingPointType\",\"fieldName\":\"浮动点数\",\"visibility\":" + ((interestRateMethod != null && (int) interestRateMethod == 1) ? (0) : (8)) + ",fieldValue:" + data.getInt("floatingPointType")
                    + ",\"dataType\":20,\"isRequired\":1,\"options\":[" +
                    "{\"optionName\":\"上浮\",\"optionValue\":0,\"child\":" + ret_floatingPointNumber + "}," +
                    "{\"optionName\":\"下浮\",\"optionValue\":1,\"child\":" + ret_floatingPointNumber_1 + "}]}," +
                    "{\"fieldCode\":\"loanInterestRateType\",\"fieldName\":\"贷款利率\",fieldValue:\"" + data.get("loanInterestRateType") + "\",\"dataType\":20,\"isRequired\":1,\"options\":[" +
                    "{\"optionName\":\"年利率\",\"optionValue\":0,\"child\":" + loanInterestRate_up + "}," +
                    "{\"optionName\":\"月利率\",\"optionValue\":1,\"child\":" + loanInterestRate_down + "}]}," +
                    "{\"fieldCode\":\"collectionOpeningBank\",\"fieldName\":\"收款开户行\",fieldValue:\"" + jsonText(data.getString("collectionOpeningBank")) + "\",\"dataType\":1,\"isRequired\":0}," +
                    "{\"fieldCode\":\"collectionCardNo\",\"fieldName\":\"收款卡号\",fieldValue:\"" + jsonText(data.getString("collectionCardNo")) + "\",\"dataType\":1,\"isRequired\":0}," +
                    "{\"fieldCode\":\"collectionAccountName\",\"fieldName\":\"收款账户名\",fieldValue:\"" + jsonText(data.getString("collectionAccountName")) + "\",\"dataType\":1,\"isRequired\":0}," +
                    "{\"fieldCode\":\"disbursementRemark\",\"fieldName\":\"放款备注\",fieldValue:\"" + jsonText(data.getString("disbursementRemark")) + "\",\"dataType\":2,\"isRequired\":0,\"numWord\":300,\"UIHeight\":300,\"hint\":\"请输入字数不超过300字\"}]";

            // Replaces the template list from init, so any descriptor built before this reply is
            // discarded.
            List<EditItemSecondV> fieldList1 = FQJsonToObj.JsonToObj(new JSONArray(ret), EditItemSecondV.class);
            fieldList = fieldList1;
            //查询其他信息
            HandlerNet_hyj.findOptionList(context, 503);
        } else if (method.equals("getSignCode")) {
            // The reply's data is the new loan code. An empty code leaves the read-only code field
            // blank, but the form is still drawn.
            String signCode = responseJson.getString("data");
            //放款编号
            if (!TextUtils.isEmpty(signCode)) {
                for (EditItemSecondV itemView : fieldList) {
                    if (itemView.getFieldCode().equals("code")) {
                        itemView.setFieldValue(signCode);
                    }
                }
            }
            // This is the point where add mode renders, after options, rate defaults and the code
            // have all been applied to fieldList.
            FQEditField.init(JEditLoan.this, fieldList, context, ll_parent, "editLoan");
        } else if (method.equals("orderLoanDisbursementSave")) {
            // The page closes only when the user confirms the success notice.
            Utils_alert.shownoticeview(context, "", "保存成功", "确定", "", new OnAlertClickListener() {

                @Override
                public void OnClick(String str_value_in) {

                    // Sets the refresh flags on JInComeInfo and JIncome and resets
                    // JInComeInfo.oldIndex to -1 before the current activity is finished.
                    JInComeInfo.Refresh = true;
                    JInComeInfo.oldIndex = -1;
                    JIncome.Refresh = true;
                    ActivityManager.finishCurrentActivity();
                }
            });
        }
    }
}
