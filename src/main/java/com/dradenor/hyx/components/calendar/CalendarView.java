/*
 * Lays out one month as a fixed 42-cell grid. getMonthDays computes the dates once at
 * construction. bind asks the owning CalendarDateView's cell Adapter for a view per date and
 * reuses whatever view it returns. onMeasure and onLayout then size and place every cell equally,
 * using an even column width and the tallest cell content.
 */
package com.dradenor.hyx.components.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 一个月的日历：6 行 7 列，周日在前，格子由 CalendarDateView 的 Adapter 生成
 */
@SuppressLint("ViewConstructor")
public class CalendarView extends ViewGroup {
    private static final int ROW = 6;
    private static final int COLUMN = 7;

    private final CalendarDateView dateView;
    private final List<CalendarBean> data;

    public CalendarView(Context context, CalendarDateView dateView, int year, int month) {
        super(context);
        this.dateView = dateView;
        // data is fixed for this page's lifetime; bind only rebuilds views from it.
        this.data = getMonthDays(year, month);
        bind();
    }

    /**
     * 从本月 1 日所在周的周日起取 42 天。例：2024 年 3 月 1 日是周五，首格为 2 月 25 日
     */
    public static List<CalendarBean> getMonthDays(int year, int month) {
        List<CalendarBean> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day and the other fields, so set(...) yields exactly
        // midnight on the 1st.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // SUNDAY is 1, so this subtracts the weekday offset; when the 1st is itself a Sunday the
        // offset is 0 and the grid starts on the 1st.
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < ROW * COLUMN; i++) {
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH) + 1;
            // Comparing year*12+month handles year ends: a 2023-12 cell in the January 2024 grid
            // gives 24288 vs 24289, so the flag is -1.
            int flag = Integer.compare(y * 12 + m, year * 12 + month);
            list.add(new CalendarBean(y, m, calendar.get(Calendar.DAY_OF_MONTH), flag));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 重新生成每一格（选中日期、日程标记变化后调用）；Adapter 返回原来的格子时只更新内容
     */
    public void bind() {
        // Leaves the page empty if no cell Adapter has been set.
        if (dateView.adapter == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View child = dateView.adapter.getView(old, this, data.get(i));
            // The click listener is attached only when a new view is inserted; a reused view keeps
            // the listener set earlier for the same index.
            if (child != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(child, i);
                final int position = i;
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dateView.onItemClickListener != null) {
                            dateView.onItemClickListener.onItemClick(v, position, data.get(position));
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: a width of 1080 gives 154-pixel cells and leaves 2 pixels unused at
        // the right.
        int cellWidth = width / COLUMN;
        // 行高取格子内容的最大高度，至少 40dp
        int cellHeight = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            cellHeight = Math.max(cellHeight, child.getMeasuredHeight());
        }
        // The second pass forces every cell to the shared size, which onLayout relies on.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, cellHeight * ROW);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Cell i goes to column i % 7 and row i / 7; for example, cell 9 lands in row 1,
            // column 2.
            int left = (i % COLUMN) * child.getMeasuredWidth();
            int top = (i / COLUMN) * child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
