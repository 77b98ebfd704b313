/*
 * Bottom sheet dialog for choosing a date range with a single DatePicker shared by two rows: a tap
 * on the begin or end row makes that row active, and picker changes are written to whichever row
 * is active. init parses the starting dates with the chosen pattern and selects the begin row;
 * confirm rejects a range whose begin is after its end and otherwise dismisses the dialog and
 * returns both dates formatted with the same pattern. The beginDate and endDate fields are shared
 * by the row texts, the picker listener and the confirm check.
 */
package com.dradenor.hyx.dradenor_library.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.dradenor.hyx.R;
import com.dradenor.hyx.databinding.DialogDatePeriodSelectBinding;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间段选择弹窗：点击开始/结束行后用 DatePicker 修改对应日期，确定时返回两个日期（开始不晚于结束）
 */
public class DatePeriodSelectDialog extends Dialog {
    private DialogDatePeriodSelectBinding binding;
    private Callback callback;
    private TextView tv_begin_time;
    /**
     * Used both to parse the incoming strings and to format the displayed and returned ones; init
     * replaces it.
     */
    private String pattern = "yyyy-MM-dd";
    /**
     * Both are null until init runs, so init must be called before the confirm button or the row
     * taps are used.
     */
    private Date beginDate, endDate;
    /**
     * Read by the picker listener at change time, not when the listener is created, so switching
     * rows redirects later changes.
     */
    private boolean editBegin = true; // 当前编辑的是开始时间

    public DatePeriodSelectDialog(Context context, int themeResId, Callback callback) {
        super(context, themeResId);
        this.callback = callback;
        binding = DialogDatePeriodSelectBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // The white background covers the window behind the layout, since the dialog fills the
        // screen width.
        binding.getRoot().setBackgroundResource(R.color.white);
        // 开始行的日期文字没有 id，为行内第二个子控件（第一个为标签）
        tv_begin_time = (TextView) binding.llBeginTime.getChildAt(1);

        // Bottom gravity plus MATCH_PARENT width and WRAP_CONTENT height make the dialog a
        // full-width panel at the screen bottom.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        binding.llBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(true);
            }
        });
        binding.llEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(false);
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dates are set to midnight, so the same day on both rows is equal and
                // passes; only a strictly later begin is refused, with the dialog left open.
                if (beginDate.after(endDate)) {
                    Utils_alert.showToast(getContext(), "开始时间不能晚于结束时间");
                    return;
                }
                // The dialog is dismissed before the callback runs, so the callback can open other
                // UI without this dialog on top.
                dismiss();
                callback.confirm(TimeUtils.getDateFormat(beginDate, pattern), TimeUtils.getDateFormat(endDate, pattern));
            }
        });
    }

    /**
     * @param begin   初始开始时间
     * @param end     初始结束时间
     * @param pattern 日期格式，解析失败时用今天
     */
    public void init(String begin, String end, String pattern) {
        // Stored first because parse reads the pattern field.
        this.pattern = pattern;
        beginDate = parse(begin);
        endDate = parse(end);
        tv_begin_time.setText(TimeUtils.getDateFormat(beginDate, pattern));
        binding.tvEndTime.setText(TimeUtils.getDateFormat(endDate, pattern));
        // Opens on the begin row, with the picker set to the begin date.
        select(true);
    }

    /**
     * Falls back to midnight today when the text does not match the pattern or is null, for
     * example init(null, null, "yyyy-MM-dd") shows today on both rows.
     */
    private Date parse(String time) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            Calendar today = Calendar.getInstance();
            today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            today.set(Calendar.MILLISECOND, 0);
            return today.getTime();
        }
    }

    // 切换编辑的行：选中行文字变蓝，DatePicker 显示该行日期，改动写回该行
    private void select(boolean begin) {
        editBegin = begin;
        // The active row is blue and the other is light black; the colours swap on every call.
        int blue = getContext().getResources().getColor(R.color.blue);
        int gray = getContext().getResources().getColor(R.color.light_black);
        tv_begin_time.setTextColor(begin ? blue : gray);
        binding.tvEndTime.setTextColor(begin ? gray : blue);
        Calendar c = Calendar.getInstance();
        c.setTime(begin ? beginDate : endDate);
        // Calendar and DatePicker both count months from 0, so the month goes through unchanged;
        // init also replaces the previous change listener.
        binding.datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                Calendar picked = Calendar.getInstance();
                // Setting the time to midnight keeps the stored dates comparable by day alone, the
                // same as dates from parse.
                picked.set(year, month, day, 0, 0, 0);
                picked.set(Calendar.MILLISECOND, 0);
                if (editBegin) {
                    beginDate = picked.getTime();
                    tv_begin_time.setText(TimeUtils.getDateFormat(beginDate, pattern));
                } else {
                    endDate = picked.getTime();
                    binding.tvEndTime.setText(TimeUtils.getDateFormat(endDate, pattern));
                }
            }
        });
    }

    /**
     * Receives both dates formatted with the pattern given to init; it is called only after the
     * begin-not-after-end check passes.
     */
    public interface Callback {
        void confirm(String startTime, String endTime);
    }
}
