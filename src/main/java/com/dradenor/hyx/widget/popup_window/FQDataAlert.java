/*
 * Shows a popup for choosing a date range, either by day with preset buttons and custom start and
 * end pickers or by month with pickers only, and reports the chosen range to the owning view when
 * it is a JData or JDataTd. After construction initview must run: it finds the row and buttons
 * that make_ll_time and the shared click listener write to, and sets the starting range.
 * dateStartStr and dateEndStr hold the range that the confirm button sends; presets overwrite them
 * directly, while picker choices go through the diy_ fields, which also bound later pickers. isDay
 * travels with the range to the owner.
 */
package com.dradenor.hyx.widget.popup_window;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.feature.workbench.hyj_app.JData;
import com.dradenor.hyx.feature.workbench.hyj_app.JDataTd;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.util.FQUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FQDataAlert extends PopupWindow {
    Context context;
    private LinearLayout ll_time;
    private LinearLayout list_sel=null;
    private TextView btn_res=null;
    private String id_2 ="";
    /**
     * Mode string: "data_date" gives day ranges with presets, "data_date_month" month ranges; any
     * other value matches neither branch in initview or the selection handler.
     */
    private String type ="";
    private BaseView baseView=null;

    private TextView btn_time_start;
    private TextView btn_time_end;
    /**
     * Range sent on confirm, as yyyy-MM-dd in day mode or yyyy-MM in month mode; empty until
     * something sets it.
     */
    private String dateStartStr="";
    private String dateEndStr="";
    /**
     * Last custom picks; presets do not clear them, so an earlier custom pick keeps bounding later
     * pickers.
     */
    private String diy_dateStartStr="";
    private String diy_dateEndStr="";
    /**
     * Preset labels; the index of each is the tag used for highlighting, and the click handler
     * matches on this exact text, so labels and handler must change together.
     */
    private String[] dayarr = new String[]{"今日", "昨日", "近一周", "近一个月"};
    /**
     * True for the starting today range and the two single-day presets, false after the multi-day
     * presets and whenever a picker opens.
     */
    private boolean isDay=true;
    public FQDataAlert(final BaseView baseView, int resource, String type, String id_2) {
        // The popup is as wide as the owning view and fills the height; the content view is
        // inflated without a parent.
        super(LayoutInflater.from(baseView.context).inflate(resource, null), baseView.view.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT, false);
        this.baseView=baseView;
        this.context=baseView.context;
        this.id_2= id_2;
        this.type=type;
        // Focusable so the popup receives key events; outside touching lets it get touches beyond
        // its window.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }

    public void clean(){

    }


    public void initview(){
        ll_time = (LinearLayout) getContentView().findViewById(R.id.ll_time);
        // Day mode starts with preset 0 highlighted and both ends set to today, matching that
        // preset; month mode hides the presets and leaves the range empty until the pickers fill
        // it.
        if (type.equals("data_date")) {
            make_ll_time(0);
            dateStartStr=TimeUtils.getDateFormat(new Date(),"yyyy-MM-dd");
            dateEndStr=TimeUtils.getDateFormat(new Date(),"yyyy-MM-dd");
        }else if (type.equals("data_date_month")) {
            ll_time.setVisibility(View.GONE);
            LinearLayout ll_line=(LinearLayout)getContentView().findViewById(R.id.ll_line);
            ll_line.setVisibility(View.GONE);
            TextView tv_date_type=(TextView)getContentView().findViewById(R.id.tv_date_type);
            tv_date_type.setText("请选择月份");
        }
        // btn_1 only dismisses, btn_2 reports and dismisses, and both time buttons open the picker
        // through the same listener.
        TextView btn_1 = (TextView) getContentView().findViewById(R.id.btn_1);
        TextView btn_2 = (TextView) getContentView().findViewById(R.id.btn_2);
        btn_1.setOnClickListener(onClickListener);
        btn_2.setOnClickListener(onClickListener);
        btn_time_start = (TextView) getContentView().findViewById(R.id.btn_time_start);
        btn_time_end = (TextView) getContentView().findViewById(R.id.btn_time_end);
        btn_time_start.setOnClickListener(onClickListener);
        btn_time_end.setOnClickListener(onClickListener);
    }

    //自定义时间布局
    private void make_ll_time(int s_index){
        // The row is rebuilt on every call; s_index marks the highlighted button, and -1
        // highlights none.
        ll_time.removeAllViews();
        // One params object is shared by all four buttons: weight 1 gives equal widths, 40dp
        // height and a 10dp gap on the right.
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Utils.dp2px(context,40), 1);
        lp.setMargins(0, 0,Utils.dp2px(context,10),0);
        for(int i=0;i<dayarr.length;i++){
            final TextView a=FQUtils.make_txt(context,dayarr[i],13,0xFF333333,lp);
            a.setGravity(Gravity.CENTER);
            if(s_index==i){
                a.setTextColor(0xFFFFFFFF);
            }else{
                a.setTextColor(0xFF333333);
            }

            a.setBackgroundColor(s_index==i?0xFF6865EC:0xFFF0F0F0);
            a.setTag(i);
            ll_time.addView(a);
            a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ranges differ by owner: for JData the week is today-7 to today-1 and the
                    // month today-30 to today-1, both ending yesterday; otherwise today-6 to today
                    // and today-29 to today. Either way a week covers 7 days and a month 30.
                    TextView txt=((TextView)v);
                    if(txt.getText().equals("今日")){
                        isDay=true;
                        dateStartStr=TimeUtils.getDateFormat(new Date(),"yyyy-MM-dd");
                        dateEndStr=TimeUtils.getDateFormat(new Date(),"yyyy-MM-dd");
                    }else if(txt.getText().equals("昨日")){
                        isDay=true;
                        dateStartStr=TimeUtils.getSpecifiedDayTime(-1,"yyyy-MM-dd");
                        dateEndStr=TimeUtils.getSpecifiedDayTime(-1,"yyyy-MM-dd");
                    }else if(txt.getText().equals("近一周")){
                        isDay=false;
                        if (baseView instanceof JData) {
                            dateStartStr = TimeUtils.getSpecifiedDayTime(-7, "yyyy-MM-dd");
                            dateEndStr = TimeUtils.getSpecifiedDayTime(-1, "yyyy-MM-dd");
                        }else{
                            dateStartStr = TimeUtils.getSpecifiedDayTime(-6, "yyyy-MM-dd");
                            dateEndStr = TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd");
                        }
                    }else if(txt.getText().equals("近一个月")){
                        isDay=false;
                        if (baseView instanceof JData) {
                            dateStartStr = TimeUtils.getSpecifiedDayTime(-30, "yyyy-MM-dd");
                            dateEndStr = TimeUtils.getSpecifiedDayTime(-1, "yyyy-MM-dd");
                        }else{
                            dateStartStr = TimeUtils.getSpecifiedDayTime(-29, "yyyy-MM-dd");
                            dateEndStr = TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd");
                        }
                    }
                    // Custom labels go back to their placeholders, and the row is redrawn with the
                    // tapped index highlighted.
                    btn_time_start.setText("开始时间");
                    btn_time_end.setText("结束时间");
                    make_ll_time((Integer) v.getTag());
                }
            });
        }
    }

    private View.OnClickListener onClickListener=new View.OnClickListener(){
        public void onClick(final View v) {
            // Cancel dismisses without reporting the range.
            if(v.getId() == R.id.btn_1||v.getId() == R.id.tv_cancel){
                dismiss();
            }else if (v.getId() == R.id.btn_2) {
                // The range reaches the owner only when it is a JData or JDataTd; any other owner
                // just sees the popup close.
                if (baseView instanceof JData) {
                    ((JData) baseView).handler_date(dateStartStr, dateEndStr,isDay);
                } else if (baseView instanceof JDataTd) {
                    ((JDataTd) baseView).handler_date(dateStartStr, dateEndStr,isDay);
                }
                dismiss();
            }else if (v.getId() == R.id.btn_time_start || v.getId() == R.id.btn_time_end) {
                String DATE_FORMAT="yyyy-MM-dd";
                // Today is read once when the picker opens and is used for the JData checks on the
                // start and end dates.
                final String todayStr = Utils.getCurrentTime(DATE_FORMAT);
                TimePickerBuilder pickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        // Day-mode picks are stored as yyyy-MM-dd; for JData a pick that would
                        // make both start and end today shows a toast and returns, keeping the
                        // previous value.
                        if (type.equals("data_date")) {
                            if (v.getId() == R.id.btn_time_start) {
                                String pickedStart = new SimpleDateFormat("yyyy-MM-dd").format(date);
                                if (baseView instanceof JData && pickedStart.equals(todayStr) && diy_dateEndStr.equals(todayStr)) {
                                    Utils_alert.showToast(context, "自定义时间不包含今日");
                                    return;
                                }
                                diy_dateStartStr = pickedStart;
                                dateStartStr = diy_dateStartStr;
                                btn_time_start.setText(diy_dateStartStr);
                            } else if (v.getId() == R.id.btn_time_end) {
                                // diy_dateEndStr is written before the check, so a rejected end
                                // still replaces it while dateEndStr keeps its old value.
                                diy_dateEndStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                                if (baseView instanceof JData) {
                                    if (diy_dateEndStr.equals(todayStr) && diy_dateStartStr.equals(todayStr)) {
                                        Utils_alert.showToast(context, "自定义时间不包含今日");
                                        return;
                                    }
                                }
                                dateEndStr = diy_dateEndStr;
                                // yyyy-MM-dd is zero-padded, so string order matches date order; a
                                // start later than the new end is set equal to it, giving a
                                // one-day range, and only the end label is refreshed here.
                                if (dateStartStr.compareTo(dateEndStr) > 0) {
                                    dateStartStr = dateEndStr;
                                }
                                btn_time_end.setText(dateEndStr);
                            }
                        } else if (type.equals("data_date_month")) {
                            // Month picks are stored as yyyy-MM without an ordering check; the
                            // picker bounds set below keep a start from passing an already picked
                            // end and an end from preceding a picked start.
                            if (v.getId() == R.id.btn_time_start) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                diy_dateStartStr = new SimpleDateFormat("yyyy-MM").format(date);
                                dateStartStr = diy_dateStartStr;
                                btn_time_start.setText(dateStartStr);
                            } else if (v.getId() == R.id.btn_time_end) {
                                diy_dateEndStr = new SimpleDateFormat("yyyy-MM").format(date);
                                dateEndStr = diy_dateEndStr;
                                btn_time_end.setText(dateEndStr);
                            }
                        }
                    }
                });

                // Day mode shows year, month and day columns; month mode drops the day column.
                boolean isSelectYMD[] = {true, true, true, false, false, false};
                pickerBuilder.setLabel("年", "月", "日", "", "", "");
                if (type.equals("data_date_month")) {
                    isSelectYMD = new boolean[]{true, true, false, false, false, false};
                    pickerBuilder.setLabel("年", "月", "", "", "", "");
                }
                pickerBuilder.setType(isSelectYMD);
                pickerBuilder.setCancelColor(context.getResources().getColor(R.color.gray));
                pickerBuilder.setSubmitColor(context.getResources().getColor(R.color.blue));
                pickerBuilder.isDialog(true);
                // The picker opens on the current date; lastCal is yesterday and nowCal now, both
                // used as upper bounds.
                Calendar selectedDate = Calendar.getInstance();
                pickerBuilder.setDate(selectedDate);

                Calendar lastCal = Calendar.getInstance();
                lastCal.add(Calendar.DATE, -1);
                Calendar nowCal = Calendar.getInstance();

                if (v.getId() == R.id.btn_time_start) {
                    // With an end already picked, the start is limited to the 30 days, or by month
                    // the year, up to that end; here startCal holds the end pick and endCal the
                    // lower bound. Without one there is no lower bound, and the upper bound is
                    // yesterday for JData in day mode and today otherwise.
                    if (!TextUtils.isEmpty(diy_dateEndStr)) {
                        Calendar startCal = Calendar.getInstance();


                        Date d1 = new Date(Utils.getStringToDate(diy_dateEndStr, type.equals("data_date_month") ? "yyyy-MM" : DATE_FORMAT));
                        startCal.setTime(d1);
                        Calendar endCal;
                        if (type.equals("data_date_month")) {
                            endCal = Calendar.getInstance();
                            endCal.setTime(startCal.getTime());
                            endCal.add(Calendar.YEAR, -1);
                        } else {
                            endCal = Calendar.getInstance();
                            endCal.setTime(startCal.getTime());
                            endCal.add(Calendar.DATE, -30);
                        }
                        pickerBuilder.setRangDate(endCal, startCal);
                    } else {
                        pickerBuilder.setRangDate(null, type.equals("data_date_month") ? nowCal : (baseView instanceof JData ? lastCal : nowCal));
                    }
                } else if (v.getId() == R.id.btn_time_end) {
                    // With a start picked, the end runs from that start to the earlier of start
                    // plus 30 days (or one year) and now: a start 40 days back allows ends up to
                    // 10 days back, one 10 days back allows ends up to today.
                    if (!TextUtils.isEmpty(diy_dateStartStr)) {
                        Calendar startCal = Calendar.getInstance();

                        Date d1 = new Date(Utils.getStringToDate(diy_dateStartStr, type.equals("data_date_month") ? "yyyy-MM" : DATE_FORMAT));
                        startCal.setTime(d1);
                        Calendar maxCal;
                        if (type.equals("data_date_month")) {
                            Calendar endCal = Calendar.getInstance();
                            endCal.setTime(startCal.getTime());
                            endCal.add(Calendar.YEAR, 1);

                            if (endCal.getTime().getTime() <= nowCal.getTime().getTime())
                                nowCal = endCal;
                        } else {
                            maxCal = Calendar.getInstance();
                            maxCal.setTime(startCal.getTime());
                            maxCal.add(Calendar.DATE, 30);

                            if (maxCal.getTime().getTime() <= nowCal.getTime().getTime())
                                nowCal = maxCal;

                        }
                        // This upper bound can include today even for JData; the today checks in
                        // the selection handler then catch a range that runs from today to today.
                        pickerBuilder.setRangDate(startCal, nowCal);
                    } else {
                        pickerBuilder.setRangDate(null, type.equals("data_date_month") ? nowCal : (baseView instanceof JData ? lastCal : nowCal));
                    }
                }
                TimePickerView pv = pickerBuilder.build();
                pv.show();
                Dialog mDialog = pv.getDialog();

                // After show, the picker's content is resized to the owning view's width and
                // pinned to the bottom right, while its window spans the screen width.
                ViewGroup mFrameLayout = (ViewGroup) mDialog.findViewById(com.bigkoo.pickerview.R.id.content_container);
                FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(baseView.view.getWidth(),
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
                mFrameLayout.setLayoutParams(mLayoutParams);

                Window window = mDialog.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = Utils.getScreenWidth(context);
                mDialog.getWindow().setAttributes(layoutParams);
                mDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                mDialog.getWindow().setWindowAnimations(com.raltenex.library.R.style.mystyle);

                // Opening a picker, even one that is then cancelled, clears the preset highlight
                // and isDay; the range keeps its current values until a date is picked.
                isDay=false;
                make_ll_time(-1);
            }
        }
    };
}
