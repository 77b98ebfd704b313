/*
 * End-to-end tests of the appointment screens (hyx19) and the talk-order screens (hyx18), run
 * through AppDriver against a stub backend. Each test logs in as the same user, taps through the
 * screens, and then reads the stub tables with Business.findBy to check what the app sent. setUp
 * gives every test its own driver and tearDown closes it. The first test's steps change the shared
 * Y1 record in order: its code, room, time, talker and arrival build on one another.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dradenor.hyx.R;
import com.dradenor.stub.Business;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 预约到店 (hyx19): today's appointments, the detail's actions, the meeting-room picker and the arrival. */
@RunWith(RobolectricTestRunner.class)
public class HyjAppointmentTest {

    /**
     * Driver for one test. Its backend holds the stub server's tables (hyjArrives here), which the
     * test seeds and inspects.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Shows the screen again after the one above it closed (Android resumes it). */
    static Activity resume(Activity a) {
        // Calls onResume directly through the instrumentation. The 300 ms settle then runs
        // whatever work that posts before the caller reads the screen.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        AppDriver.settle(300);
        return a;
    }

    /**
     * Flattens every text in the bottom action bar into one string, so a test can see which
     * actions are offered.
     */
    static String bottom(Activity a) {
        StringBuilder out = new StringBuilder();
        AppDriver.dump(a.findViewById(R.id.ll_bottom_tab), "", out);
        return out.toString();
    }

    @Test
    public void appointmentKeptAfterACancelledDeleteThenGetsCodeRoomAndArrival() throws Exception {
        // 赵敏's appointment is record Y1. Before any talker is assigned, its bar offers 确认到店 and
        // 分配谈单人 but not 变更谈单人.
        Journeys.login(app, "13800000001", "abc12345");
        Activity list = Journeys.openTile(app, "hyx19");
        assertTrue(HyjSignTest.waitText(list, "赵敏"));
        Activity info = HyjSignTest.row(app, list, HyjTodoTest.rowOf(list, "赵敏"));
        assertTrue(HyjSignTest.waitText(info, "带房产证来"));
        assertEquals("赵敏|13600001003", HyjSignTest.text(info, R.id.tv_ordercode));
        assertTrue(bottom(info), bottom(info).contains("确认到店") && bottom(info).contains("分配谈单人") && !bottom(info).contains("变更谈单人"));

        // 删除预约 cancelled: the code sent next is not taken for a delete
        AppDriver.clickText(info.findViewById(R.id.ll_bottom_tab), "更多");
        assertTrue(HyjSignTest.dump(info), AppDriver.clickText(info.getWindow().getDecorView(), "删除预约"));
        assertEquals("是否确定删除预约？", AppDriver.alertMessage());
        // The delete is cancelled here. The next action must then behave as itself: a toast rather
        // than an alert, the screen stays open, and Y1 gains an applyCode.
        assertTrue(AppDriver.press("取消"));

        assertTrue(AppDriver.clickText(info.findViewById(R.id.ll_bottom_tab), "发送预约码"));
        // The wait also ends on any alert, so a wrong alert fails on the next assertion instead of
        // timing out.
        AppDriver.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) || AppDriver.alertMessage() != null, 5000);
        assertEquals(null, AppDriver.alertMessage());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        assertFalse(Business.findBy(app.backend, "hyjArrives", "id", "Y1").optString("applyCode").isEmpty());

        // the room picker: a stopped room is refused, a free one is taken
        assertTrue(AppDriver.clickText(info.findViewById(R.id.ll_bottom_tab), "安排洽谈室"));
        // In the room picker, the stopped room 三号洽谈室 is refused with a toast. 二号洽谈室 is chosen and
        // confirmed with btn_sure, and Y1's roomId becomes M2.
        Activity rooms = app.follow();
        assertTrue(HyjSignTest.waitText(rooms, "三号洽谈室"));
        HyjSignTest.row(app, rooms, HyjTodoTest.rowOf(rooms, "三号洽谈室"));
        assertEquals("当前洽谈室已停止使用", ShadowToast.getTextOfLatestToast());
        HyjSignTest.row(app, rooms, HyjTodoTest.rowOf(rooms, "二号洽谈室"));
        AppDriver.tap(rooms, R.id.btn_sure);
        app.back(info);
        // Back on the detail, the test waits until the chosen room's name appears.
        AppDriver.waitFor(() -> HyjSignTest.dump(info).contains("二号洽谈室"), 5000);
        assertEquals("M2", Business.findBy(app.backend, "hyjArrives", "id", "Y1").getString("roomId"));

        // 变更预约: a time is required; a year ahead is kept and shown
        assertTrue(AppDriver.clickText(info.findViewById(R.id.ll_bottom_tab), "变更预约"));
        View cg = HyjTodoTest.latest().getContentView();
        // Pressing btn_2 before a time is picked is refused with a toast. btn_res opens the date
        // picker dialog, whose first wheel (the year) is turned one step forward.
        cg.findViewById(R.id.btn_2).performClick();
        assertEquals("请先选择变更时间", ShadowToast.getTextOfLatestToast());
        cg.findViewById(R.id.btn_res).performClick();
        AppDriver.settle(300);
        View pd = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.NumberPicker y = ContactsSteps.wheels(pd).get(0);
        ContactsSteps.turn(y, y.getValue() + 1);
        ContactsSteps.button(pd, "确定").performClick();
        // The expected year is the current one plus one. It must appear on the detail as "year-",
        // and Y1's applyTime must start with it.
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1);
        cg.findViewById(R.id.btn_2).performClick();
        assertTrue(HyjSignTest.dump(info), HyjSignTest.waitText(info, year + "-"));
        assertTrue(Business.findBy(app.backend, "hyjArrives", "id", "Y1").getString("applyTime").startsWith(year));

        // 分配谈单人, then 变更谈单人 to another colleague
        assertTrue(AppDriver.clickText(info.findViewById(R.id.ll_bottom_tab), "分配谈单人"));
        // Picking 李芳 stores U2002 as orderAcc, and the bar switches to 变更谈单人. Changing to 王明 then
        // stores U2001 and removes 李芳 from the detail.
        OfficeSteps.pick(app, "李芳");
        AppDriver.waitFor(() -> bottom(info).contains("变更谈单人"), 5000);
        assertEquals("U2002", Business.findBy(app.backend, "hyjArrives", "id", "Y1").getString("orderAcc"));
        assertTrue(HyjSignTest.dump(info).contains("李芳"));
        assertTrue(AppDriver.clickText(info.findViewById(R.id.ll_bottom_tab), "变更谈单人"));
        OfficeSteps.pick(app, "王明");
        AppDriver.waitFor(() -> !HyjSignTest.dump(info).contains("李芳"), 5000);
        assertEquals("U2001", Business.findBy(app.backend, "hyjArrives", "id", "Y1").getString("orderAcc"));

        // 确认到店: the form comes filled with now; the appointment turns into a talk order
        assertTrue(AppDriver.clickText(info.findViewById(R.id.ll_bottom_tab), "确认到店"));
        // The arrival form gets 800 ms to fill itself before btn_2 submits it. Success is reported
        // in an alert, not a toast.
        Activity arrive = app.follow();
        AppDriver.settle(800);
        assertTrue(HyjSignTest.dump(arrive), HyjSignTest.dump(arrive).contains("到店时间"));
        AppDriver.tap(arrive, R.id.btn_2);
        AppDriver.waitFor(() -> "确认到店成功".equals(AppDriver.alertMessage()), 5000);
        AppDriver.press("确定");
        // Back on the detail, resuming it lets the status show 已到店, and 确认到店 leaves the bar.
        resume(app.back(info));
        AppDriver.waitFor(() -> "已到店".equals(HyjSignTest.text(info, R.id.tv_dd_status)), 5000);
        assertFalse(bottom(info).contains("确认到店"));
        // Y1's arriveType must be 1, and the first 10 characters of arriveTime (yyyy-MM-dd) must
        // be today's date.
        JSONObject y1 = Business.findBy(app.backend, "hyjArrives", "id", "Y1");
        assertEquals(1, y1.getInt("arriveType"));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), y1.getString("arriveTime").substring(0, 10));
    }

    @Test
    public void talkOrderShowsItsArrivalAndKeepsTheRemark() throws Exception {
        // the talk already has its result (未签单): a remark can be kept
        Business.findBy(app.backend, "hyjArrives", "id", "Y2").put("orderType", 0);
        // The hyx18 list shows 陈静's talk order (Y2) but not 赵敏, whose Y1 has not arrived. The
        // detail shows Y2's room, talker and customer code.
        Journeys.login(app, "13800000001", "abc12345");
        Activity list = Journeys.openTile(app, "hyx18");
        assertTrue(HyjSignTest.waitText(list, "陈静"));
        assertFalse(HyjSignTest.dump(list).contains("赵敏"));
        Activity info = HyjSignTest.row(app, list, HyjTodoTest.rowOf(list, "陈静"));
        assertTrue(HyjSignTest.waitText(info, "1条录音"));
        String head = HyjSignTest.dump(info);
        assertTrue(head, head.contains("一号洽谈室") && head.contains("王明") && head.contains("客户编码：KH1001"));

        AppDriver.clickText(info.findViewById(R.id.ll_bottom_tab), "更多");
        assertTrue(HyjSignTest.dump(info), AppDriver.clickText(info.getWindow().getDecorView(), "谈单备注"));
        // In the remark dialog, the field tagged 1001 is first left empty, which is refused with a
        // toast. The text then entered is stored in Y2's orderRemark and shown in tv_mark_info.
        View box = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.EditText) box.findViewWithTag(1001)).setText("");
        assertTrue(AppDriver.clickText(box, "确定"));
        assertEquals("谈单备注不能为空", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) box.findViewWithTag(1001)).setText("客户需要先还清信用卡");
        AppDriver.clickText(box, "确定");
        AppDriver.waitFor(() -> "客户需要先还清信用卡".equals(HyjSignTest.text(info, R.id.tv_mark_info)), 5000);
        assertEquals("客户需要先还清信用卡", Business.findBy(app.backend, "hyjArrives", "id", "Y2").getString("orderRemark"));
    }

    @Test
    public void newAppointmentPicksACustomerAndSendsItsCodeThenOthersAreClosedAndDeleted() throws Exception {
        // Y3 for 陈晨 is put straight into the stub table with arriveType 0 and orderType -1. It
        // then appears on the hyx19 list for the delete at the end of the test.
        app.backend.table("hyjArrives").put(new JSONObject().put("id", "Y3").put("custId", "K3003").put("custName", "陈晨").put("custCode", "KH3003").put("telphone", "13900000003")
                .put("applyTime", "@d0 16:30").put("arriveType", 0).put("orderType", -1).put("ownerAcc", "U2001").put("orderAcc", "").put("remark", "").put("inputTime", "@d-1 09:00:00"));
        Journeys.login(app, "13800000001", "abc12345");
        Activity list = Journeys.openTile(app, "hyx19");
        assertTrue(HyjSignTest.waitText(list, "赵敏"));
        // The icon at the top right opens the new-appointment form.
        AppDriver.tap(list, R.id.iv_right_1);
        Activity form = app.follow();
        AppDriver.waitFor(() -> HyjCustomerTest.screen(form).contains("客户姓名"), 5000);

        // the customer picker: a search needs text, then finds the user's customers by name
        HyjCustomerTest.row(form.getWindow().getDecorView(), "客户姓名").findViewById(R.id.tv_value).performClick();
        // In the customer picker, a search with no text is refused. "张" finds 张伟. btn_next with no
        // customer chosen is refused, so row 0 is clicked first.
        Activity pick = app.follow();
        AppDriver.tap(pick, R.id.tv_search);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) pick.findViewById(R.id.et)).setText("张");
        AppDriver.tap(pick, R.id.tv_search);
        AppDriver.waitFor(() -> HyjCustomerTest.screen(pick).contains("张伟"), 5000);
        AppDriver.tap(pick, R.id.btn_next);
        assertEquals("请先选择客户", ShadowToast.getTextOfLatestToast());
        ((com.raltenex.library.loading.PullToRefreshListView) pick.findViewById(R.id.rv)).getRefreshableView().performItemClick(null, 0, 0);
        AppDriver.tap(pick, R.id.btn_next);
        app.back(form);
        // The form now shows the picked customer's name and number.
        assertTrue(HyjCustomerTest.screen(form), HyjCustomerTest.screen(form).contains("张伟") && HyjCustomerTest.screen(form).contains("13900000001"));

        // tomorrow, then 确定: the saved page sends the appointment code
        HyjCustomerTest.row(form.getWindow().getDecorView(), "预约时间").findViewById(R.id.tv_value).performClick();
        AppDriver.settle(300);
        // The time picker may come up as a dialog or inside the form, so the wheels are searched
        // in the latest showing dialog if there is one. The third wheel steps back one instead of
        // forward when it is already at its maximum, so its value always changes.
        android.view.View root = form.getWindow().getDecorView();
        android.app.Dialog pd = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (pd != null && pd.isShowing()) root = pd.getWindow().getDecorView();
        java.util.List<android.widget.NumberPicker> w = ContactsSteps.wheels(root);
        ContactsSteps.turn(w.get(2), w.get(2).getValue() == w.get(2).getMaxValue() ? w.get(2).getValue() - 1 : w.get(2).getValue() + 1);
        ContactsSteps.button(root, "确定").performClick();
        // Saving is reported in an alert. The record is found by custId K3001 with 张伟's name.
        AppDriver.tap(form, R.id.btn_2);
        AppDriver.waitFor(() -> "预约成功".equals(AppDriver.alertMessage()), 5000);
        AppDriver.press("确定");
        Activity done = app.follow();
        JSONObject saved = Business.findBy(app.backend, "hyjArrives", "custId", "K3001");
        assertEquals("张伟", saved.getString("custName"));
        // Sending the code from the saved page is also reported in an alert. It fills applyCode,
        // and pressing 确定 closes that page.
        AppDriver.tap(done, R.id.btn_send_code);
        AppDriver.waitFor(() -> "预约码发送成功".equals(AppDriver.alertMessage()), 5000);
        assertFalse(saved.optString("applyCode").isEmpty());
        AppDriver.press("确定");
        assertTrue(done.isFinishing());
        app.back(list);
        // The list is resumed by hand before its rows are used again.
        resume(list);

        // 关闭预约 needs the arrival answer; the closed one offers no actions
        Activity info = HyjSignTest.row(app, list, HyjTodoTest.rowOf(list, "赵敏"));
        assertTrue(HyjSignTest.waitText(info, "带房产证来"));
        AppDriver.clickText(info.findViewById(R.id.ll_bottom_tab), "更多");
        assertTrue(HyjSignTest.dump(info), AppDriver.clickText(info.getWindow().getDecorView(), "关闭预约"));
        android.view.View box = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Closing without answering whether the customer arrived is refused. The test answers with
        // sel_unqy, adds a remark, and the close stores arriveType 2 and closeRemark on Y1.
        box.findViewById(R.id.btn_2).performClick();
        assertEquals("请选择是否到店", ShadowToast.getTextOfLatestToast());
        box.findViewById(R.id.btn_res).performClick();
        box.findViewById(R.id.sel_unqy).performClick();
        ((android.widget.EditText) box.findViewById(R.id.et_info)).setText("客户改期到下周");
        box.findViewById(R.id.btn_2).performClick();
        AppDriver.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        JSONObject y1 = Business.findBy(app.backend, "hyjArrives", "id", "Y1");
        assertEquals(2, y1.getInt("arriveType"));
        assertEquals("客户改期到下周", y1.getString("closeRemark"));
        // Once closed, the detail no longer offers 关闭预约. It is then finished by hand so the driver
        // returns to the list.
        AppDriver.waitFor(() -> !bottom(info).contains("关闭预约"), 5000);
        info.finish();
        app.back(list);

        // 删除预约
        Activity y3 = HyjSignTest.row(app, list, HyjTodoTest.rowOf(list, "陈晨"));
        // Depending on room in the bar, 删除预约 appears directly or behind 更多, so the wait accepts
        // either.
        AppDriver.waitFor(() -> bottom(y3).contains("更多") || bottom(y3).contains("删除预约"), 5000);
        AppDriver.clickText(y3.findViewById(R.id.ll_bottom_tab), "更多");
        assertTrue(AppDriver.clickText(y3.getWindow().getDecorView(), "删除预约"));
        assertEquals("是否确定删除预约？", AppDriver.alertMessage());
        AppDriver.press("确定");
        AppDriver.waitFor(() -> "删除成功".equals(AppDriver.alertMessage()), 5000);
        AppDriver.press("确定");
        assertTrue(y3.isFinishing());
        // After the confirmed delete and its alert, the detail finishes and Business.findBy finds
        // no Y3.
        assertEquals(null, Business.findBy(app.backend, "hyjArrives", "id", "Y3"));
    }
}
