/*
 * Pages through months with a ViewPager whose page index maps linearly to a month count anchored
 * at the month of construction. The caller's cell Adapter is stored and wrapped in an internal
 * PagerAdapter that builds one CalendarView per page. Each CalendarView reads the cell Adapter and
 * click listener from this view through package-private fields. Live pages are tracked so refresh
 * can rebind them.
 */
package com.dradenor.hyx.components.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;

/**
 * 可左右翻月的日历。中间一页为创建时的当月，前后各 100 年；点击某一天回调 OnItemClickListener
 */
public class CalendarDateView extends ViewPager {
    /**
     * 200 years of months; page 1200 is the anchor month, leaving 1200 pages on each side.
     */
    private static final int MONTH_COUNT = 2400;

    /**
     * Calendar.MONTH is 0-based, so March 2024 is stored as 2024*12+2 = 24290.
     */
    private final int baseMonth;// 中间一页的年*12+月-1
    Adapter adapter;
    OnItemClickListener onItemClickListener;
    private OnMonthChangeListener onMonthChangeListener;
    /**
     * Holds only the pages the ViewPager keeps alive; entries are added in instantiateItem and
     * removed in destroyItem.
     */
    private final SparseArray<CalendarView> pages = new SparseArray<>();

    public interface Adapter {
        View getView(View convertView, ViewGroup parentView, CalendarBean bean);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CalendarBean bean);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar calendar = Calendar.getInstance();
        baseMonth = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onMonthChangeListener != null) {
                    int[] yearMonth = getYearMonth(position);
                    onMonthChangeListener.onMonthChange(yearMonth[0], yearMonth[1]);
                }
            }
        });
    }

    /**
     * Overloads ViewPager.setAdapter. The cell adapter is stored before the pager adapter is
     * installed because every page built afterwards calls CalendarView.bind, which reads it.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return MONTH_COUNT;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                int[] yearMonth = getYearMonth(position);
                CalendarView calendarView = new CalendarView(getContext(), CalendarDateView.this, yearMonth[0], yearMonth[1]);
                container.addView(calendarView);
                pages.put(position, calendarView);
                return calendarView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                pages.remove(position);
            }
        });
        // Jumps without animation to the anchor page, so the view opens on the month of
        // construction.
        setCurrentItem(MONTH_COUNT / 2, false);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener onMonthChangeListener) {
        this.onMonthChangeListener = onMonthChangeListener;
    }

    /**
     * 页码对应的 {年, 月(1-12)}
     */
    public int[] getYearMonth(int position) {
        // Offset from the anchor page in months; with baseMonth 24290, position 1201 gives 24291,
        // which is {2024, 4}.
        int month = baseMonth + position - MONTH_COUNT / 2;
        return new int[]{month / 12, month % 12 + 1};
    }

    /**
     * 翻到 year 年 month 月，翻页后回调 OnMonthChangeListener
     */
    public void showMonth(int year, int month) {
        // Inverse of getYearMonth: with baseMonth 24290, showMonth(2024, 5) targets 1200 + 24292 -
        // 24290 = 1202.
        setCurrentItem(MONTH_COUNT / 2 + year * 12 + month - 1 - baseMonth, true);
    }

    /**
     * 重新生成已创建各页的格子
     */
    public void refresh() {
        // Pages that are not alive have no entry; they are built fresh from current data when
        // scrolled to.
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).bind();
        }
    }

    /**
     * ViewPager 本身不按内容定高：先让它生成各页，再取各页的最大高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Measures each page with unspecified height so its natural six-row height can be
            // read; with no pages the height stays 0.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The second pass fixes the pager to the tallest page, so every month shows at the same
        // height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
