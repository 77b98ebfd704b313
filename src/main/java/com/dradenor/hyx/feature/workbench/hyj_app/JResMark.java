/*
 * Lets the user add a remark to a customer, with an optional next-contact time. init takes the
 * customer id from the page's first argument and binds the remark field and the time label. A
 * click on the time row opens a date-time picker that stores the chosen time and shows it. The
 * submit button checks the remark and time, then calls addResRemark. When the "addResRemark" reply
 * arrives, the screen raises refresh flags on JWaitHome and JCustInfo, closes itself and shows the
 * returned message.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.HandlerNet_hyj;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JResMark extends BaseView {

    private EditText txt_mark;
    private String custId="";
    private TextView time_next_contact;
    /**
     * Stays null until a time is picked, and is then passed to addResRemark as is.
     */
    private Date selDate =null;
    @Override
    public void init(final Context context, View view, Obj_page_view page) {
        super.init(context, view, page);
        if (context!=null&&page!=null){
            // Only the first page argument is used; String.valueOf turns a null argument into the
            // text "null".
            custId =String.valueOf(page.getArgs()[0]);
            time_next_contact =view.findViewById(R.id.tv_time_val);
            txt_mark =view.findViewById(R.id.txt_resource_mark);
        }else {
            // The view fields stay unbound on this path, so later clicks have no views to read.
            Utils_alert.showToast(context,"数据异常");
        }
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id==R.id.time_next_contact){
            TimePickerBuilder timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    selDate = date;
                        time_next_contact.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(selDate));
                }
            });
            // Shows year, month, day, hour and minute wheels and hides seconds.
            timePicker.setType(new boolean[]{true, true, true, true, true, false});
            timePicker.setCancelColor(context.getResources().getColor(R.color.gray));
            timePicker.setSubmitColor(context.getResources().getColor(R.color.blue));
            timePicker.setLabel("", "", "", "", "", "");
            // Opens the picker at the current time.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            timePicker.setDate(calendar);
            timePicker.build().show();
        }else if (id ==R.id.btn_assign){
            String mark =txt_mark.getText().toString();
            if (mark.isEmpty()){
                Utils_alert.showToast(context,"备注不能为空");
                return;
            }
            else if (mark.length()>100){
                Utils_alert.showToast(context,"备注不能多余100字");
                return;
            }
            if (selDate !=null){
                // Compared at submit time, not pick time: a time of 10:05 picked at 10:00 is
                // rejected if submitted at 10:06.
                if (selDate.getTime()<new Date().getTime()){
                    Utils_alert.showToast(context,"下次联系时间要晚于当前时间");
                    return;
                }
            }
            HandlerNet_hyj.addResRemark(context,custId,mark,selDate);
        }
    }

    @Override
    public void HandlerNet(String netFlag, JSONObject json) {
        super.HandlerNet(netFlag, json);
        if (netFlag.equals("addResRemark")){
            String msg ="备注成功";
            // The server's "data" text replaces the default success message.
            if (json.has("data")){
                msg =json.getString("data");
            }
            // Both static flags are set before this activity closes, so the other screens see them
            // when they resume.
            JWaitHome.Refresh =true;
            JCustInfo.isHandlerNext =true;
            ActivityManager.finishCurrentActivity();
            Utils_alert.showToast(context,msg);
        }
    }
}
