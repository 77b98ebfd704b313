/*
 * Drives the work log feature end to end through AppDriver and OfficeSteps against the driver's
 * backend. The feature covers writing day, week and month logs; reading, liking, sharing and
 * commenting on them; filtering the list by period; and creating, checking, editing and deleting a
 * statistics rule. The first test is one long journey in which each step depends on the screens
 * and backend rows that earlier steps left behind. The home activity is reused across its read and
 * statistics tabs. A late commit is made by writing a row straight into the logs table instead of
 * going through the form.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.workbench.log_app.AddLogRuleView;
import com.dradenor.hyx.feature.workbench.log_app.LogDetailsView;
import com.dradenor.hyx.feature.workbench.log_app.LogRuleCommitDetailsView;
import com.dradenor.hyx.feature.workbench.log_app.WriteLogView;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so each test starts with the fresh driver made in setUp.
        app.close();
    }

    @Test
    public void dayLogIsWrittenReadCommentedAndCountedByARule() throws Exception {
        // Logs in as 13800000001 and opens the workbench; the tile found by a320 leads to the log
        // home used for the rest of the test.
        Activity main = OfficeSteps.workbench(app, "13800000001");
        Activity home = OfficeSteps.tap(app, main.getWindow().getDecorView(), "a320");
        home.findViewById(R.id.cv_day_log).performClick();
        // open follows to the activity the click started; the form is identified by the view class
        // it hosts and by its title.
        Activity write = OfficeSteps.open(app);
        assertTrue(OfficeSteps.view(write) instanceof WriteLogView);
        assertEquals("日报", OfficeSteps.text(write, R.id.tv_title));
        OfficeSteps.click(write, R.id.tv_commit);
        // With every field empty, the first commit is refused for content before the receiver is
        // looked at.
        assertEquals("请填写日志内容", OfficeSteps.toast());
        ((EditText) write.findViewById(R.id.et_today_summary)).setText("拜访西湖茶行");
        ((EditText) write.findViewById(R.id.et_tomorrow_plan)).setText("整理新茶报价");
        OfficeSteps.click(write, R.id.tv_commit);
        // Once content is filled in, the next refusal is the missing receiver, whose text comes
        // from a string resource.
        assertEquals(write.getString(R.string.please_select_the_receiver_first), OfficeSteps.toast());
        OfficeSteps.click(write, R.id.tv_receiver);
        OfficeSteps.pick(app, "李芳");
        OfficeSteps.click(write, R.id.tv_commit);
        // A successful commit finishes the form; waiting on isFinishing avoids a fixed delay.
        AppDriver.waitFor(write::isFinishing, 5000);
        OfficeSteps.back(app);

        // read: the log is listed; its details take a comment
        OfficeSteps.click(home, R.id.tv_read_log);
        // The read tab reuses the same home activity, whose rv now lists logs.
        RecyclerView rv = home.findViewById(R.id.rv);
        // The newest log is row 0; the wait polls until the list has loaded from the backend.
        AppDriver.waitFor(() -> OfficeSteps.rows(rv).get(0).contains("拜访西湖茶行"), 5000);
        assertTrue(OfficeSteps.rows(rv).get(0), OfficeSteps.rows(rv).get(0).contains("整理新茶报价"));
        // liked from its row, and shared from its row with the people picked
        OfficeSteps.tapRow(rv, 0, R.id.ll_praise);
        // Row text joins its fields with |; after one like, the praise part reads 赞 1.
        assertTrue(OfficeSteps.rows(rv).get(0), OfficeSteps.rows(rv).get(0).contains("赞 1|"));
        // (the closed form is gone, with the receivers it picked)
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(write);
        OfficeSteps.tapRow(rv, 0, R.id.ll_share);
        OfficeSteps.pick(app, "李芳");
        AppDriver.waitFor(() -> "分享成功".equals(OfficeSteps.toast()), 5000);
        assertEquals("分享成功", OfficeSteps.toast());
        // The backend row keeps the ids of the people the log was shared with (U2002 is the one
        // picked) and the users who liked it.
        JSONObject saved = app.backend.table("logs").getJSONObject(0);
        // Both values are checked in one string, so a failure shows both: one share id and one
        // like.
        assertEquals("[\"U2002\"] 1", saved.getJSONArray("shareUsers") + " " + saved.getJSONArray("favourUserList").length());
        OfficeSteps.tapRow(rv, 0);
        Activity details = OfficeSteps.open(app);
        assertTrue(OfficeSteps.view(details) instanceof LogDetailsView);
        AppDriver.waitFor(() -> "拜访西湖茶行".equals(OfficeSteps.text(details, R.id.tv_summary_value)), 5000);
        // The details repeat the like count shown in the list.
        assertEquals("王明的日报|赞 1", OfficeSteps.text(details, R.id.tv_title) + "|" + OfficeSteps.text(details, R.id.tv_praise));
        // The user has already liked the log, so pressing 赞 again takes the like back and leaves
        // the bare label.
        OfficeSteps.click(details, R.id.tv_praise);
        AppDriver.waitFor(() -> "赞".equals(OfficeSteps.text(details, R.id.tv_praise)), 5000);
        assertEquals("赞", OfficeSteps.text(details, R.id.tv_praise));
        OfficeSteps.click(details, R.id.tv_comment);
        // The comment is typed into the dialog's et_input and sent with tv_send.
        OfficeSteps.inDialog(R.id.et_input, "报价周五前给我", R.id.tv_send);
        // The comment tab shows the count, so 评论 1 confirms the one just sent.
        AppDriver.waitFor(() -> "评论 1".equals(OfficeSteps.text(details, R.id.tv_comment_tab)), 5000);
        assertTrue(OfficeSteps.rows(details.findViewById(R.id.rv)).get(0).contains("报价周五前给我"));
        OfficeSteps.back(app);

        // statistics: a daily rule for 王明 and 李芳, every day
        OfficeSteps.click(home, R.id.tv_statistic_log);
        // On the statistics tab, tv_function opens the rule form.
        OfficeSteps.click(home, R.id.tv_function);
        Activity rule = OfficeSteps.open(app);
        assertTrue(OfficeSteps.view(rule) instanceof AddLogRuleView);
        ((EditText) rule.findViewById(R.id.et_name)).setText("销售一部日报");
        OfficeSteps.click(rule, R.id.tv_right);
        // Saving with only a name is refused because no submitters have been picked.
        assertEquals("请选择需提交人", OfficeSteps.toast());
        OfficeSteps.click(rule, R.id.tv_commit_people);
        // Both people picked here are the submitters counted on the statistics page below.
        OfficeSteps.pick(app, "王明", "李芳");
        OfficeSteps.click(rule, R.id.rl_commit_date);
        Activity days = OfficeSteps.open(app);
        RecyclerView dayList = days.findViewById(R.id.rv);
        // Taps each of the seven day rows, Monday to Sunday, so that every day is selected.
        for (int i = 0; i < 7; i++) OfficeSteps.tapRow(dayList, i);
        // tv_right confirms the days, and back returns to the rule form.
        OfficeSteps.click(days, R.id.tv_right);
        OfficeSteps.back(app);
        // The commit-date row's texts are joined with |; the second is the chosen days joined by
        // 、.
        assertEquals("周一、周二、周三、周四、周五、周六、周日", OfficeSteps.texts(rule.findViewById(R.id.rl_commit_date)).split("\\|")[1]);
        OfficeSteps.click(rule, R.id.tv_right);
        AppDriver.waitFor(rule::isFinishing, 5000);
        OfficeSteps.back(app);
        RecyclerView rules = home.findViewById(R.id.rv);
        // Exactly one rule is listed once saving has finished; the same rv now shows rules.
        AppDriver.waitFor(() -> OfficeSteps.rows(rules).size() == 1, 5000);
        assertTrue(OfficeSteps.rows(rules).get(0), OfficeSteps.rows(rules).get(0).contains("销售一部日报"));

        // the rule's commits today: 王明 on time, 李芳 not yet; remind her
        OfficeSteps.tapRow(rules, 0);
        Activity stat = OfficeSteps.open(app);
        assertTrue(OfficeSteps.view(stat) instanceof LogRuleCommitDetailsView);
        // Today, the log written above counts as on time, so 按时提交(1), and the other submitter has
        // none, so 未提交(1).
        AppDriver.waitFor(() -> OfficeSteps.text(stat, R.id.tv_filter_on_time).equals("按时提交(1)"), 5000);
        assertEquals("未提交(1)", OfficeSteps.text(stat, R.id.tv_filter_not_submit));
        RecyclerView users = stat.findViewById(R.id.rv);
        assertTrue(OfficeSteps.rows(users).get(0).contains("王明"));
        // The not-submitted filter swaps the list to the other submitter.
        OfficeSteps.click(stat, R.id.tv_filter_not_submit);
        assertTrue(OfficeSteps.rows(users).get(0).contains("李芳"));
        OfficeSteps.tapRow(users, 0, R.id.iv_remind);
        // Sends the reminder dialog as it opens, with no text typed.
        OfficeSteps.inDialog(0, null, R.id.tv_send);
        AppDriver.waitFor(() -> "发送成功".equals(OfficeSteps.toast()), 5000);
        assertEquals("发送成功", OfficeSteps.toast());
        // three days ago: 王明 sent no log that day
        Calendar y = Calendar.getInstance();
        // The day checked is three days back, so today's log does not count for it.
        y.add(Calendar.DATE, -3);
        // 李芳 sent that day's log at 23:00 the day after, late
        Calendar late = (Calendar) y.clone();
        // The late row's commitTime is the following day at 23:00, which the statistics page must
        // count as late for that day.
        late.add(Calendar.DATE, 1);
        app.backend.table("logs").put(new JSONObject().put("id", "L-late").put("userId", "U2002").put("type", 0)
                .put("commitTime", new java.text.SimpleDateFormat("yyyy-MM-dd 23:00:00").format(late.getTime())));
        OfficeSteps.click(stat, R.id.tv_date);
        // Calendar months are zero-based, so adding 1 gives the month as the picker shows it.
        OfficeSteps.pickTime(stat, y.get(Calendar.YEAR), y.get(Calendar.MONTH) + 1, y.get(Calendar.DAY_OF_MONTH));
        AppDriver.waitFor(() -> OfficeSteps.text(stat, R.id.tv_filter_on_time).equals("按时提交(0)"), 5000);
        // The date label shows the picked day; 王明 has no log for it (未提交(1)), and the injected row
        // gives 迟交(1).
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(y.getTime()) + "|迟交(1)|未提交(1)", OfficeSteps.text(stat, R.id.tv_date)
                + "|" + OfficeSteps.text(stat, R.id.tv_filter_on_late) + "|" + OfficeSteps.text(stat, R.id.tv_filter_not_submit));
        OfficeSteps.click(stat, R.id.tv_filter_on_late);
        assertEquals(1, OfficeSteps.rows(users).size());
        assertTrue(OfficeSteps.rows(users).get(0), OfficeSteps.rows(users).get(0).contains("李芳"));

        // 编辑规则: the rule opens with its values; the new name comes back in the list
        OfficeSteps.click(stat, R.id.iv_right_1);
        assertTrue(AppDriver.clickText(HyxTaskTest.popup().getContentView(), "编辑规则"));
        Activity edit = OfficeSteps.open(app);
        // The edit form loads the saved rule; waiting for its name shows that the saved values
        // have arrived.
        AppDriver.waitFor(() -> "销售一部日报".equals(OfficeSteps.text(edit, R.id.et_name)), 5000);
        ((EditText) edit.findViewById(R.id.et_name)).setText("销售一部工作日报");
        OfficeSteps.click(edit, R.id.tv_right);
        AppDriver.waitFor(edit::isFinishing, 5000);
        // Two backs, one after the editor finishes and one from the statistics page, return to
        // home and its rule list.
        OfficeSteps.back(app);
        OfficeSteps.back(app);
        AppDriver.waitFor(() -> OfficeSteps.rows(rules).get(0).contains("销售一部工作日报"), 5000);
        assertTrue(OfficeSteps.rows(rules).get(0), OfficeSteps.rows(rules).get(0).contains("销售一部工作日报"));

        // 删除规则: asked first, then gone from the list
        OfficeSteps.tapRow(rules, 0);
        Activity stat2 = OfficeSteps.open(app);
        OfficeSteps.click(stat2, R.id.iv_right_1);
        assertTrue(AppDriver.clickText(HyxTaskTest.popup().getContentView(), "删除规则"));
        // Deleting asks first; the alert's text is checked before it is confirmed.
        assertEquals("删除后无法统计日志提交情况，确定要删除？", AppDriver.alertMessage());
        AppDriver.press("确定");
        AppDriver.waitFor(stat2::isFinishing, 5000);
        assertEquals("删除成功", OfficeSteps.toast());
        OfficeSteps.back(app);
        // The rule list empties once it has reloaded after the deletion.
        AppDriver.waitFor(() -> OfficeSteps.rows(rules).isEmpty(), 5000);

        // 李芳 signs in on this handset: the reminder waits in her 工作通知 with its words
        RecyclerView notes = Journeys.liFangsNotices(app, main).findViewById(R.id.rv);
        // The reminder reaches the other user's work notices only after she signs in, hence the
        // longer wait.
        AppDriver.waitFor(() -> ImSteps.texts(notes).contains("王明提醒您：请及时填写日报"), 8000);
        assertTrue(ImSteps.texts(notes), ImSteps.texts(notes).contains("王明提醒您：请及时填写日报"));
    }

    /** The logs a list shows (its footer aside). */
    private static long logs(RecyclerView rv) {
        // Only log rows carry the author's name, so filtering on it drops the footer row.
        return OfficeSteps.rows(rv).stream().filter(r -> r.contains("王明")).count();
    }

    @Test
    public void weekAndMonthLogsCarryTheirFieldsAndMedia() throws Throwable {
        Activity main = OfficeSteps.workbench(app, "13800000001");
        Activity home = OfficeSteps.tap(app, main.getWindow().getDecorView(), "a320");
        home.findViewById(R.id.cv_week_log).performClick();
        Activity week = OfficeSteps.open(app);
        assertEquals("周报", OfficeSteps.text(week, R.id.tv_title));
        ((EditText) week.findViewById(R.id.et_week_summary)).setText("本周签下两家茶行");
        ((EditText) week.findViewById(R.id.et_week_help)).setText("需要市场部的样品");
        // Adds one photo; the details check below expects exactly one image.
        OfficeSteps.photo(week);
        // Returns the recording's length in seconds, compared later with the voice label.
        int seconds = OfficeSteps.record(app, week);
        OfficeSteps.click(week, R.id.tv_receiver);
        OfficeSteps.pick(app, "李芳");
        OfficeSteps.click(week, R.id.tv_commit);
        AppDriver.waitFor(week::isFinishing, 8000);
        OfficeSteps.back(app);
        home.findViewById(R.id.cv_month_log).performClick();
        Activity month = OfficeSteps.open(app);
        assertEquals("月报", OfficeSteps.text(month, R.id.tv_title));
        ((EditText) month.findViewById(R.id.et_next_month_plan)).setText("下月开拓城北片区");
        OfficeSteps.click(month, R.id.tv_receiver);
        OfficeSteps.pick(app, "李芳");
        OfficeSteps.click(month, R.id.tv_commit);
        AppDriver.waitFor(month::isFinishing, 8000);
        OfficeSteps.back(app);

        // both are listed, newest first; the week log's details show its help field, photo and recording
        OfficeSteps.click(home, R.id.tv_read_log);
        RecyclerView rv = home.findViewById(R.id.rv);
        // Two rows, week and month; the month log, written last, is row 0.
        AppDriver.waitFor(() -> OfficeSteps.rows(rv).size() == 2, 5000);
        assertTrue(OfficeSteps.rows(rv).get(0), OfficeSteps.rows(rv).get(0).contains("下月开拓城北片区"));
        // the list's date filter: last month holds neither, this month both (the closed forms are gone, with the receivers they picked)
        for (Activity form : new Activity[]{week, month}) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(form);
        for (String period : new String[]{"上月", "本月"}) {
            OfficeSteps.click(home, R.id.iv_filter);
            GridView times = home.findViewById(R.id.gv_filter_time);
            // Builds each period cell through the adapter and clicks the tv_name of the cell whose
            // item equals the period label.
            for (int i = 0; i < times.getAdapter().getCount(); i++) if (period.equals(times.getAdapter().getItem(i))) times.getAdapter().getView(i, null, times).findViewById(R.id.tv_name).performClick();
            OfficeSteps.click(home, R.id.tv_filter_confirm);
            // Both logs were written today, so this month shows 2 and last month 0.
            AppDriver.waitFor(() -> logs(rv) == (period.equals("本月") ? 2 : 0), 5000);
            assertEquals(period.equals("本月") ? 2 : 0, logs(rv));
        }
        // After the 本月 filter the order is unchanged, so row 1 is the week log.
        OfficeSteps.tapRow(rv, 1);
        Activity details = OfficeSteps.open(app);
        AppDriver.waitFor(() -> "本周签下两家茶行".equals(OfficeSteps.text(details, R.id.tv_summary_value)), 5000);
        assertEquals("王明的周报", OfficeSteps.text(details, R.id.tv_title));
        assertEquals("需要市场部的样品", OfficeSteps.text(details, R.id.tv_help_value));
        // The single photo taken above gives one image in the grid.
        assertEquals(1, ((GridView) details.findViewById(R.id.gv_image)).getAdapter().getCount());
        // The voice row's second child shows the seconds followed by two apostrophes, e.g. 5''.
        assertEquals(seconds + "''", ((android.widget.TextView) ((android.view.ViewGroup) details.findViewById(R.id.ll_voice)).getChildAt(1)).getText().toString());
    }
}
