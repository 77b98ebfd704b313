/*
 * Exercises a to-do task from waiting to done: a task row is seeded into the stub backend, the
 * user signs in, switches the to-do screen to waiting tasks and opens the task. The test then
 * fills a quick note and a tag, saves, and reads everything back from the completed tab. Both
 * tests call openWaitingTasks and then openTask in that order, and openTask moves the driver's
 * current screen forward by following the activity that was started. The helpers text, popup and
 * list read a view's dumped text, the latest PopupWindow and the inner list of the pull-to-refresh
 * view.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradenor.hyx.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 我的待办 → 待完成任务: handling a task (WaitTask) with a quick note (FQRecordAlert, RecordList) and tags (FQMark), then its result (WaitTaskResult). */
@RunWith(RobolectricTestRunner.class)
public class HyxTaskTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        TelSteps.sipService();
    }

    @After
    public void tearDown() {
        app.close();
    }

    static String text(View v) {
        // Flattens the whole view tree into one string, so assertions can search any nested text.
        StringBuilder out = new StringBuilder();
        AppDriver.dump(v, "", out);
        return out.toString();
    }

    static PopupWindow popup() {
        // Waiting 200 ms first lets a popup opened by the last tap be recorded; the result is the
        // most recent popup seen, which can be an older one or null if none has been shown.
        AppDriver.settle(200);
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static ListView list(Activity a) {
        // The pull-to-refresh wrapper holds the real ListView, reached through getRefreshableView.
        return ((com.raltenex.library.loading.PullToRefreshListView) a.findViewById(R.id.listview)).getRefreshableView();
    }

    /** Task K701 (周婷) with this content waits for 王明, who signs in and picks 待完成任务 in 我的待办. */
    static Activity openWaitingTasks(AppDriver app, String content) throws Exception {
        // Seeds one waiting task, K701, assigned to account U2001 with status 1 and an empty
        // handLabel array; the caller supplies its content so that each test can vary it.
        app.backend.table("hyjTasks").put(new JSONObject().put("id", "W701").put("taskId", "K701").put("taskType", 0).put("taskName", "回访周婷").put("custName", "周婷")
                .put("custCode", "KH0501").put("phone", "13900001111").put("taskStatusName", "进行中").put("taskStatus", 1).put("custStarId", "★★★")
                .put("taskContent", content).put("executorAcc", "U2001").put("executeName", "王明").put("startTime", "2026-01-05 09:00")
                .put("endTime", "2099-01-08 18:00").put("taskMode", 1).put("copyName", "李芳").put("title_info", "待完成任务").put("handLabel", new JSONArray()));
        Journeys.login(app, "13800000001", "abc12345");
        Activity home = Journeys.openTile(app, "hyx16");
        AppDriver.tap(home, R.id.tv_title);
        AppDriver.waitFor(() -> popup() != null && popup().isShowing(), 5000);
        ((ListView) ((android.view.ViewGroup) popup().getContentView()).getChildAt(0)).performItemClick(null, 2, 2);
        return home;
    }

    /** Taps the row of task K701 in the to-do list. */
    static void openTask(AppDriver app, Activity home) {
        // The list fills asynchronously, so at least one row is awaited before the scan.
        AppDriver.waitFor(() -> list(home).getAdapter().getCount() > 0, 5000);
        ListView l = list(home);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // Rows are matched by the adapter item's task id, not by position.
            if ("K701".equals(((com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_wait.Bean_task) l.getAdapter().getItem(i)).getTaskId())) {
                l.performItemClick(null, i, i);
                AppDriver.waitFor(() -> app.follow() != home, 5000);
                return;
            }
        }
        // Reaching the end of the list without K701 fails the test rather than clicking a wrong
        // row.
        throw new AssertionError("no task K701");
    }

    @Test
    public void taskIsHandledWithANoteAndTagsAndItsResultShowsThem() throws Exception {
        Activity home = openWaitingTasks(app, "电话回访确认贷款额度");
        openTask(app, home);
        Activity task = app.current;
        AppDriver.waitFor(() -> text(task.findViewById(R.id.body_info)).contains("周婷(KH0501)"), 5000);
        assertTrue(text(task.findViewById(R.id.body_info)).contains("电话回访确认贷款额度"));

        // an empty summary is refused before anything is sent
        AppDriver.tap(task, R.id.btn_assign);
        // The save button refuses an empty summary with a toast.
        assertEquals("任务小结不能为空", ShadowToast.getTextOfLatestToast());

        // quick notes: the saved ones are offered; 设置 opens the list, where a new one is added
        AppDriver.tap(task, R.id.btn_xj);
        // The quick-note popup lists saved notes, and the wait confirms the seeded note is offered
        // before settings is opened.
        AppDriver.waitFor(() -> text(popup().getContentView()).contains("客户暂无需求，下月再联系"), 5000);
        assertTrue(AppDriver.clickText(popup().getContentView(), "设置"));
        app.follow();
        Activity notes = app.current;
        AppDriver.waitFor(() -> list(notes).getAdapter().getCount() > 0, 5000);
        AppDriver.tap(notes, R.id.btn_right_1);
        View add = popup().getContentView();
        add.findViewById(R.id.btn_assign).performClick();
        // The add popup refuses empty content with a toast before it saves anything.
        assertEquals("小记内容必填", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_content)).setText("已加微信，明天发资料");
        add.findViewById(R.id.btn_assign).performClick();
        AppDriver.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        AppDriver.waitFor(() -> text(notes.findViewById(R.id.listview)).contains("已加微信，明天发资料"), 5000);
        // two reloads on their way at once (the popup closes as the screen resumes) list each note once
        int rows = list(notes).getAdapter().getCount();
        AppDriver.tap(notes, R.id.btn_right_1);
        popup().dismiss();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(notes);
        AppDriver.settle(1500);
        assertEquals(rows, list(notes).getAdapter().getCount());
        AppDriver.tap(notes, R.id.btn_back);
        // The back button must finish the notes screen, after which app.back points the driver at
        // the task again.
        assertTrue(notes.isFinishing());
        app.back(task);
        AppDriver.tap(task, R.id.btn_xj);
        AppDriver.waitFor(() -> text(popup().getContentView()).contains("已加微信，明天发资料"), 5000);
        ListView picks = popup().getContentView().findViewById(R.id.rv);
        // Position 1 is picked, and its text must land in the task's content field.
        picks.performItemClick(null, 1, 1);
        assertEquals("已加微信，明天发资料", ((EditText) task.findViewById(R.id.et_content)).getText().toString());

        // tags
        AppDriver.tap(task, R.id.ll_task_tag);
        app.follow();
        Activity mark = app.current;
        AppDriver.waitFor(() -> text(mark.findViewById(R.id.ll_parent)).contains("高意向"), 5000);
        assertTrue(AppDriver.clickText(mark.findViewById(R.id.ll_parent), "高意向"));
        AppDriver.tap(mark, R.id.btn_sure);
        app.back(task);
        // After the tag screen is confirmed and left, the chosen tag shows in the task's mark
        // view.
        assertTrue(text(task.findViewById(R.id.view_mark)).contains("高意向"));

        AppDriver.tap(task, R.id.btn_assign);
        // With both summary and tag filled in, saving raises a success alert, and confirming it
        // finishes the task screen.
        AppDriver.waitFor(() -> "任务保存成功".equals(AppDriver.alertMessage()), 5000);
        AppDriver.press("确定");
        assertTrue(task.isFinishing());

        // the result: 已完成 now lists the task, and it opens on what was entered
        app.current = home;
        // The driver is pointed back at the to-do home, and clickText is retried for up to 2000 ms
        // until the completed tab, whose label carries a zero count, can be clicked.
        AppDriver.waitFor(() -> AppDriver.clickText(home.findViewById(R.id.tab_view), "已完成(0)"), 2000);
        openTask(app, home);
        Activity result = app.current;
        // The result fields fill in after loading, so non-empty content is awaited before it is
        // compared.
        AppDriver.waitFor(() -> ((TextView) result.findViewById(R.id.cl_content)).getText().length() > 0, 5000);
        assertEquals("已加微信，明天发资料", ((TextView) result.findViewById(R.id.cl_content)).getText().toString());
        assertTrue(text(result.findViewById(R.id.view_mark)).contains("高意向"));
        // The handler line must name the signed-in user.
        assertTrue(((TextView) result.findViewById(R.id.rl_dotime)).getText().toString().contains("处理人：王明"));
    }

    @Test
    public void aTaskWhoseContentHasAQuoteOpensFromTheToDoListWithTheQuoteShown() throws Exception {
        Activity home = openWaitingTasks(app, "客户说\"好\"，下周签约");
        // Content with embedded double quotes must pass unchanged through both the list row and
        // the detail screen.
        assertTrue(AppDriver.waitFor(() -> text(home.findViewById(R.id.listview)).contains("客户说\"好\"，下周签约"), 5000));
        openTask(app, home);
        Activity task = app.current;
        AppDriver.waitFor(() -> text(task.findViewById(R.id.body_info)).contains("周婷(KH0501)"), 5000);
        assertTrue(text(task.findViewById(R.id.body_info)).contains("客户说\"好\"，下周签约"));
    }
}
