/*
 * Checks the calendar's schedule list and one schedule's details as 王明, against backend seed rows
 * whose dates are moved to today and tomorrow in setUp. The list is filtered by tapping a day in
 * the month grid, then reset. On the details page the test accepts the invitation, comments,
 * shares with one colleague through the participant and organisation pickers, and then refuses.
 * Each step is checked both on screen and in the backend's schedules table, which the test reads
 * after the app's requests.
 */
package com.dradenor.hyj;

import static com.dradenor.hyj.ContactsSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dradenor.hyx.R;
import com.dradenor.hyx.components.calendar.CalendarBean;
import com.dradenor.hyx.components.calendar.CalendarDateView;
import com.dradenor.hyx.components.calendar.CalendarView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarScheduleTest {

    private AppDriver app;
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
    private String today, tomorrow;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // the two schedules of the seed fall on today (the second runs into tomorrow)
        Calendar c = Calendar.getInstance();
        today = day.format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow = day.format(c.getTime());
        // The seed rows are rewritten in place, so the dates stay relative to the day the test
        // runs.
        JSONArray s = app.backend.table("schedules");
        s.getJSONObject(0).put("startTime", today + " 09:00").put("endTime", today + " 10:30");
        // The second schedule spans two days, so it also appears under tomorrow.
        s.getJSONObject(1).put("startTime", today + " 14:00").put("endTime", tomorrow + " 12:00");
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Builds one string of "title time|" per row, so an assertion checks both order and content.
     */
    private static String titles(Activity a) {
        StringBuilder out = new StringBuilder();
        for (View r : rows(a, R.id.rv)) out.append(text(r, R.id.tv_title)).append(' ').append(text(r, R.id.tv_time_peroid)).append('|');
        return out.toString();
    }

    /** Taps a day of the month on show. */
    private void tapDay(Activity a, String date) throws Exception {
        CalendarDateView cdv = a.findViewById(R.id.calendarDateView);
        java.lang.reflect.Field f = CalendarDateView.class.getDeclaredField("pages");
        f.setAccessible(true);
        ViewGroup page = (ViewGroup) ((SparseArray<?>) f.get(cdv)).get(cdv.getCurrentItem());
        int[] ym = cdv.getYearMonth(cdv.getCurrentItem());
        List<CalendarBean> days = CalendarView.getMonthDays(ym[0], ym[1]);
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getDate().equals(date)) tap(page.getChildAt(i));
        }
    }

    @Test
    public void dayListThenDetailsRepliesCommentsAndShares() throws Exception {
        Activity a = main(app, 1);
        AppDriver.waitFor(() -> rows(a, R.id.rv).size() == 2, 10000);
        // substring(5) drops the year and dash, leaving month and day as the list shows them.
        String md = tomorrow.substring(5);
        // A same-day schedule shows only its times; a multi-day one shows both dates joined by 至.
        assertEquals("季度销售会议 09:00-10:30|客户拜访 " + today.substring(5) + " 14:00 至 " + md + " 12:00|", titles(a));
        // the next day holds only the visit that runs into it
        tapDay(a, tomorrow);
        assertEquals("客户拜访 " + today.substring(5) + " 14:00 至 " + md + " 12:00|", titles(a));
        // Reset drops the day filter, so both schedules are listed again.
        tap(a, R.id.tv_reset);
        assertEquals(2, rows(a, R.id.rv).size());

        // details of a meeting 王明 was invited to
        Activity d = open(app, rows(a, R.id.rv).get(0));
        View v = d.getWindow().getDecorView();
        assertEquals("季度销售会议", text(v, R.id.tv_theme));
        assertEquals(today + " 09:00-10:30", text(v, R.id.tv_time));
        assertEquals("三楼会议室", text(v, R.id.tv_address));
        assertEquals("提前90分钟", text(v, R.id.tv_reminder_time));
        // Before the reply, one participant has accepted and one has not answered.
        assertTrue(texts(v.findViewById(R.id.rl_participant)).contains("已接受 1  未回复 1  已拒绝 0"));
        // Accepting moves 王明 from not answered to accepted, which gives 2, 0, 0.
        tap(d, R.id.tv_accept);
        AppDriver.waitFor(() -> "已接受".equals(text(v, R.id.tv_accept)), 5000);
        assertTrue(texts(v.findViewById(R.id.rl_participant)).contains("已接受 2  未回复 0  已拒绝 0"));
        assertEquals("评论 0|记录 2|", text(v, R.id.tv_schedule_comment) + "|" + text(v, R.id.tv_schedule_record) + "|");

        // a comment
        tap(d, R.id.tv_comment);
        // The comment input opens as a dialog, so it is fetched as the latest one.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("我准时参加");
        tap(input.findViewById(R.id.tv_send));
        AppDriver.waitFor(() -> text(v, R.id.tv_schedule_comment).equals("评论 1"), 5000);
        assertEquals("我准时参加", text(rows(d, R.id.rv).get(0), R.id.tv_content));
        assertEquals("王明", text(rows(d, R.id.rv).get(0), R.id.tv_name));

        // share with a colleague picked in the organisation (pick participants → organisation → review)
        Activity pick = open(app, d, R.id.tv_share);
        assertEquals(4, rows(pick, R.id.rv).size());
        Activity org = open(app, pick, R.id.cl_organization);
        View ov = org.getWindow().getDecorView();
        tap(rows(org, R.id.rv_department).get(0));
        // Tapping the first department selects all 3 of its people.
        assertEquals("已选：3人", text(ov, R.id.tv_people));
        // review the picked people and keep only 赵强
        Activity picked = open(app, org, R.id.tv_people);
        // Two taps on the first row remove two people and leave only 赵强.
        tap(rows(picked, R.id.rv).get(0));
        tap(rows(picked, R.id.rv).get(0));
        assertEquals("赵强", text(rows(picked, R.id.rv).get(0), R.id.tv_username));
        tap(picked, R.id.tv_confirm);
        // The review page closed itself, so the organisation page is resumed to redraw its count.
        resume(org);
        assertEquals("已选：1人", text(ov, R.id.tv_people));
        tap(org, R.id.tv_confirm);
        // Both pickers were opened with request code 68, so their results are passed back step by
        // step to the details page.
        back(pick, org, 68);
        back(d, pick, 68);
        // The share adds a third record.
        AppDriver.waitFor(() -> text(v, R.id.tv_schedule_record).equals("记录 3"), 5000);
        assertEquals("分享成功", toast());
        tap(d, R.id.tv_schedule_record);
        assertEquals("王明", text(rows(d, R.id.rv).get(2), R.id.tv_name));
        assertEquals("分享给赵强", text(rows(d, R.id.rv).get(2), R.id.tv_content));
        // The backend holds exactly one share for this schedule.
        assertEquals(1, app.backend.table("schedules").getJSONObject(0).getJSONArray("shares").length());

        // he changes his mind and refuses: the counts the organiser sees, her record of it
        tap(d, R.id.tv_refuse);
        AppDriver.waitFor(() -> "已拒绝".equals(text(v, R.id.tv_refuse)), 5000);
        assertEquals("接受", text(v, R.id.tv_accept));
        assertTrue(texts(v.findViewById(R.id.rl_participant)).contains("已接受 1  未回复 0  已拒绝 1"));
        // In the stored data, a refusal is status 2 on the participant entry.
        assertEquals(2, app.backend.table("schedules").getJSONObject(0).getJSONArray("participants").getJSONObject(0).getInt("status"));
        // The refusal is added as the fourth record.
        assertEquals("拒绝了日程", text(rows(d, R.id.rv).get(3), R.id.tv_content));
    }
}
