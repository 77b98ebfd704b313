/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): the library is not served by the registries
 * reached here. Wheels are NumberPickers, shown in a Dialog or over the decor view.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    // 当前选中的时间；不显示的列沿用 setDate 的值
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        start = Calendar.getInstance();
        start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        end = Calendar.getInstance();
        end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        if (options.startDate != null) {
            start.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            end.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        clamp();
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                final int index = i;
                wheels[i] = addWheel(options.labels[i]);
                if (i > 0) {
                    wheels[i].setFormatter(v -> String.format(Locale.getDefault(), "%02d", v));
                }
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    set(index, newVal);
                    refresh();
                });
            }
        }
        refresh();
    }

    private void set(int index, int value) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        if (index == 1) {
            current.set(Calendar.MONTH, value - 1);
        } else if (index == 2) {
            day = value;
        } else {
            current.set(FIELDS[index], value);
        }
        // 换月时日期不超过该月天数，如 3 月 31 日换到 2 月为 2 月 28/29 日
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp();
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    // 每列的可选范围：上级各列都等于起点（终点）时从起点（到终点）开始（截止）
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int offset = i == 1 ? 1 : 0;
            int lo = atStart ? start.get(FIELDS[i]) + offset : (i == 1 || i == 2 ? 1 : 0);
            int hi = atEnd ? end.get(FIELDS[i]) + offset : i == 1 ? 12 : i == 2 ? current.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
            int value = current.get(FIELDS[i]) + offset;
            if (wheels[i] != null) {
                wheels[i].setMinValue(lo);
                wheels[i].setMaxValue(hi);
                wheels[i].setValue(value);
            }
            atStart &= current.get(FIELDS[i]) == start.get(FIELDS[i]);
            atEnd &= current.get(FIELDS[i]) == end.get(FIELDS[i]);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }
}
