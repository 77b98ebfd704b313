/*
 * Shows a month grid and, below it, the schedules of the selected day. Each time the month changes
 * or the page resumes, the code requests every schedule in the grid's date range, keeps the reply
 * in monthScheduleList, and marks each day a schedule spans in scheduleDays, which the grid
 * adapter reads to draw dots. The day list is then filtered from monthScheduleList by selectedDate
 * and sorted by start time, so a new selection needs no request. Dates travel as yyyy-MM-dd
 * strings and are compared as text, which works because the fields have fixed width and are
 * zero-padded.
 */
package com.dradenor.hyx.feature.calendar;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.components.calendar.CalendarBean;
import com.dradenor.hyx.components.calendar.CalendarDateView;
import com.dradenor.hyx.components.calendar.CalendarView;
import com.dradenor.hyx.databinding.ItemCalendarBinding;
import com.dradenor.hyx.databinding.RecyclerItemScheduleBinding;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.util.ConfigInformationUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 日程首页：月历（有日程的日期带标记）和选中日期的日程列表
 */
public class CalendarHomeView extends BaseView {
    private CalendarDateView calendarDateView;
    private TextView tv_time;
    private ProgressBar pb;
    private ImageView iv_default;
    private RecyclerView rv;
    private ScheduleAdapter scheduleAdapter;

    /**
     * The grid's display state: showMonth counts from 1, unlike Calendar.MONTH, which is why 1 is
     * added when it is first set.
     */
    private int showYear;       // 当前显示的年
    private int showMonth;      // 当前显示的月 1-12
    /**
     * Both are yyyy-MM-dd strings compared by equals against CalendarBean.getDate() in the grid
     * adapter.
     */
    private String today;
    private String selectedDate;    // 选中的日期 yyyy-MM-dd
    /**
     * Each request stores its start date here; a reply whose captured start date no longer matches
     * belongs to an earlier month and is discarded.
     */
    private String loadingStartDate = "";  // 最近一次请求的开始日期，用来丢弃翻月前的返回

    /* *
     * 当前月历范围内的日程，每项：id, title, content, startTime, endTime("yyyy-MM-dd HH:mm"), creatorName, status
     * */
    private final List<JSONObject> monthScheduleList = new ArrayList<>();
    /**
     * Filtered and sorted subset of monthScheduleList for selectedDate; ScheduleAdapter reads it
     * directly.
     */
    private final List<JSONObject> dayScheduleList = new ArrayList<>();
    /**
     * Every yyyy-MM-dd day covered by at least one schedule in the current range; it drives the
     * dot under each grid cell.
     */
    private final Set<String> scheduleDays = new HashSet<>();

    public CalendarHomeView() {
    }

    /**
     * Sets the view up directly from a context and root view, without an Obj_page_view.
     */
    public CalendarHomeView(Context context, View view) {
        super();
        handlerinit(context, view);
    }

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        handlerinit(context, view);
    }

    /**
     * Both entry points end here; it binds the views, fills the weekday header starting from
     * Sunday, sets today as the selection and installs the grid adapter and listeners. It sends no
     * request; OnResume or a month change does that.
     */
    private void handlerinit(Context context, View view) {
        this.context = context;
        tv_time = view.findViewById(R.id.tv_time);
        pb = view.findViewById(R.id.pb);
        pb.setVisibility(View.GONE);
        iv_default = view.findViewById(R.id.iv_default);
        iv_default.setImageResource(R.drawable.hyj_null);
        rv = view.findViewById(R.id.rv);
        calendarDateView = view.findViewById(R.id.calendarDateView);
        // 新建日程的页面不在应用内
        view.findViewById(R.id.fab_create).setVisibility(View.GONE);

        String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};
        int[] weekIds = {R.id.tv_sunday, R.id.tv_monday, R.id.tv_tuesday, R.id.tv_wednesday, R.id.tv_thursday, R.id.tv_friday, R.id.tv_saturday};
        // The weekday labels and ids are parallel arrays, so both must keep the same Sunday-first
        // order.
        for (int i = 0; i < weekIds.length; i++) {
            ((TextView) view.findViewById(weekIds[i])).setText(weeks[i]);
        }

        TextView tv_reset = view.findViewById(R.id.tv_reset);
        tv_reset.setText("今天");
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // today is read when the user taps, so setting it a few lines below still happens
                // before any tap.
                selectDate(today);
            }
        });

        // Formatted with the same pattern CalendarBean dates use, so the equals checks in the
        // adapter and selectDate match.
        today = TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd");
        selectedDate = today;
        Calendar calendar = Calendar.getInstance();
        showYear = calendar.get(Calendar.YEAR);
        showMonth = calendar.get(Calendar.MONTH) + 1;
        updateTitle();

        scheduleAdapter = new ScheduleAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(scheduleAdapter);

        calendarDateView.setAdapter(new CalendarDateView.Adapter() {
            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {
                // Recycled cells keep their binding in the view tag, so the dot size and shape are
                // set only when a cell is first inflated.
                ItemCalendarBinding binding;
                if (convertView == null) {
                    binding = ItemCalendarBinding.inflate(LayoutInflater.from(context), parentView, false);
                    int size = (int) UiUtils.dpToPx(context, 5);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    binding.scheduleTag.setLayoutParams(lp);
                    binding.scheduleTag.setBackgroundResource(R.drawable.circle_blue);
                    binding.text.setGravity(Gravity.CENTER);
                    convertView = binding.getRoot();
                    convertView.setTag(binding);
                } else {
                    binding = (ItemCalendarBinding) convertView.getTag();
                }
                // Colour order: selected wins over today, today over days from a neighbouring
                // month (non-zero month flag), and the rest are light black.
                binding.text.setText(String.valueOf(bean.getDay()));
                // 选中：蓝底白字；今天：蓝字；非本月：浅灰
                if (bean.getDate().equals(selectedDate)) {
                    binding.text.setBackgroundResource(R.drawable.shape_blue_bg);
                    binding.text.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    binding.text.setBackgroundResource(0);
                    if (bean.getDate().equals(today)) {
                        binding.text.setTextColor(context.getResources().getColor(R.color.blue));
                    } else if (bean.getMonthFlag() != 0) {
                        binding.text.setTextColor(context.getResources().getColor(R.color.light_gray_7));
                    } else {
                        binding.text.setTextColor(context.getResources().getColor(R.color.light_black));
                    }
                }
                // INVISIBLE rather than GONE keeps the dot's space, so day numbers stay aligned
                // whether or not a day has schedules.
                binding.scheduleTag.setVisibility(scheduleDays.contains(bean.getDate()) ? View.VISIBLE : View.INVISIBLE);
                return convertView;
            }
        });
        calendarDateView.setOnItemClickListener(new CalendarDateView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CalendarBean bean) {
                selectDate(bean.getDate());
            }
        });
        calendarDateView.setOnMonthChangeListener(new CalendarDateView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // The new year and month are stored before handler_net runs, because it builds its
                // date range from them.
                showYear = year;
                showMonth = month;
                updateTitle();
                handler_net();
            }
        });
    }

    @Override
    public void OnResume() {
        // Re-requesting here refreshes the list and dots after a reply was changed on the details
        // page.
        super.OnResume();
        // 从详情返回时接受/拒绝状态可能已变
        handler_net();
    }

    /**
     * 选中某天；不在当前显示的月份时翻过去（翻页后再请求那个月）
     */
    private void selectDate(String date) {
        // Expects yyyy-MM-dd, so "2024-03-05" gives year 2024 and month 3, the same 1-based month
        // as showMonth.
        selectedDate = date;
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7));
        if (year != showYear || month != showMonth) {
            calendarDateView.showMonth(year, month);
        }
        // Redraws the selection highlight now; the day list is filtered from the data already
        // held, which may be replaced once the new month's reply arrives.
        calendarDateView.refresh();
        updateDayList();
    }

    private void updateTitle() {
        // Two-digit month, for example "2024年03月".
        tv_time.setText(String.format(Locale.CHINA, "%d年%02d月", showYear, showMonth));
    }

    /**
     * 请求当前月历 42 格范围内的日程
     */
    private void handler_net() {
        // The range runs from the first to the last cell of the grid, so leading and trailing days
        // from neighbouring months get dots too.
        List<CalendarBean> days = CalendarView.getMonthDays(showYear, showMonth);
        final String startDate = days.get(0).getDate();
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("startDate", startDate);
        bodyJson.put("endDate", days.get(days.size() - 1).getDate());
        // Set before the request starts, so a later call overwrites it and the earlier reply fails
        // the check in complete.
        loadingStartDate = startDate;
        pb.setVisibility(View.VISIBLE);
        new AsyncTaskLibrary(context, 2, new ICallBack() {
            @Override
            public void complete(Map<String, Object> result) {
                if (!startDate.equals(loadingStartDate)) {
                    return;
                }
                pb.setVisibility(View.GONE);
                // A successful reply carries the code "00000"; any other code leaves the previous
                // lists and dots in place and shows desc.
                JSONObject jsonObject = JSONObject.parseObject((String) result.get("responseBody"));
                if ("00000".equals(jsonObject.getString("code"))) {
                    // Both collections are cleared only on success, so a failed or stale reply
                    // never empties the grid.
                    monthScheduleList.clear();
                    scheduleDays.clear();
                    JSONArray data = jsonObject.getJSONArray("data");
                    for (int i = 0; data != null && i < data.size(); i++) {
                        JSONObject schedule = data.getJSONObject(i);
                        monthScheduleList.add(schedule);
                        // 跨天的日程在经过的每一天都标记
                        Calendar day = TimeUtils.getCalendarFromTimeString(schedule.getString("startTime").substring(0, 10), "yyyy-MM-dd");
                        // The loop walks one day at a time from the start date up to and including
                        // the end date, compared as yyyy-MM-dd text; for example 2024-03-05 to
                        // 2024-03-07 marks the 5th, 6th and 7th. An end date before the start
                        // marks nothing.
                        String end = schedule.getString("endTime").substring(0, 10);
                        String date = TimeUtils.getDateFormat(day.getTime(), "yyyy-MM-dd");
                        while (date.compareTo(end) <= 0) {
                            scheduleDays.add(date);
                            day.add(Calendar.DAY_OF_MONTH, 1);
                            date = TimeUtils.getDateFormat(day.getTime(), "yyyy-MM-dd");
                        }
                    }
                    // The grid redraws its dots and the day list is rebuilt from the new data for
                    // the current selection.
                    calendarDateView.refresh();
                    updateDayList();
                } else {
                    Utils_alert.showToast(context, jsonObject.containsKey("desc") ? jsonObject.getString("desc") : "scheduleList:未知错误");
                }
            }

            @Override
            public void error() {
                // Only hides the spinner and shows a toast; the data shown before stays.
                pb.setVisibility(View.GONE);
                Utils_alert.showToast(context, "scheduleList:请求数据错误");
            }
        }, false).execute(ConfigInformationUtils.BOSS_BUSINESS_URL + "/schedule/list", "scheduleList", bodyJson.toString());
    }

    /**
     * 选中日期的日程：开始日期 <= 选中日期 <= 结束日期，按开始时间排序
     */
    private void updateDayList() {
        // A schedule belongs to the selected day when its start date is not after that day and its
        // end date is not before it; both are compared as text on the first ten characters.
        dayScheduleList.clear();
        for (JSONObject schedule : monthScheduleList) {
            if (schedule.getString("startTime").substring(0, 10).compareTo(selectedDate) <= 0
                    && schedule.getString("endTime").substring(0, 10).compareTo(selectedDate) >= 0) {
                dayScheduleList.add(schedule);
            }
        }
        // The full "yyyy-MM-dd HH:mm" strings sort in time order because every field has a fixed
        // width.
        Collections.sort(dayScheduleList, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject o1, JSONObject o2) {
                return o1.getString("startTime").compareTo(o2.getString("startTime"));
            }
        });
        scheduleAdapter.notifyDataSetChanged();
        // The placeholder image shows only when the selected day has no schedules.
        iv_default.setVisibility(dayScheduleList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 时间段：同一天为 "09:00-10:30"，跨天为 "03-05 09:00 至 03-07 18:00"
     */
    private String getTimePeriod(JSONObject schedule) {
        // Index 11 skips "yyyy-MM-dd " to leave HH:mm, and index 5 drops "yyyy-", so "2024-03-05
        // 09:00" becomes "03-05 09:00".
        String start = schedule.getString("startTime");
        String end = schedule.getString("endTime");
        if (start.substring(0, 10).equals(end.substring(0, 10))) {
            return start.substring(11) + "-" + end.substring(11);
        }
        return start.substring(5) + " 至 " + end.substring(5);
    }

    private class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(RecyclerItemScheduleBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Rows read dayScheduleList, so any change to that list must be followed by
            // notifyDataSetChanged, as updateDayList does.
            final JSONObject schedule = dayScheduleList.get(position);
            holder.binding.tvTitle.setText(schedule.getString("title"));
            holder.binding.tvContent.setText(schedule.getString("content"));
            holder.binding.tvTimePeroid.setText(getTimePeriod(schedule));
            holder.binding.tvAuthor.setText("创建人：" + schedule.getString("creatorName"));
            // 0 未回复 1 已接受 2 已拒绝
            int status = schedule.getIntValue("status");
            // Status 1 is blue, 2 is red, and anything else, including 0, is grey.
            holder.binding.viewStatus.setBackgroundResource(status == 1 ? R.color.blue : status == 2 ? R.color.red : R.color.gray);
            // The details page gets the schedule id and the selected date, so a schedule spanning
            // days opens for the day the user is viewing. The same listener is put on the row and
            // its title so taps on either open it.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new ScheduleDetailsView(), R.layout.module_schedule_details, new Object[]{schedule.getString("id"), selectedDate}));
                }
            };
            holder.itemView.setOnClickListener(onClickListener);
            holder.binding.tvTitle.setOnClickListener(onClickListener);
        }

        @Override
        public int getItemCount() {
            return dayScheduleList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RecyclerItemScheduleBinding binding;

            ViewHolder(RecyclerItemScheduleBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
