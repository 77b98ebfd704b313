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
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        AppDriver.settle(300);
        return a;
    }

    static String bottom(Activity a) {
        StringBuilder out = new StringBuilder();
        AppDriver.dump(a.findViewById(R.id.ll_bottom_tab), "", out);
        return out.toString();
    }

    @Test
    public void appointmentGetsCodeRoomAndArrival() throws Exception {
        Journeys.login(app, "13800000001", "abc12345");
        Activity list = Journeys.openTile(app, "hyx19");
        assertTrue(HyjSignTest.waitText(list, "赵敏"));
        Activity info = HyjSignTest.row(app, list, HyjTodoTest.rowOf(list, "赵敏"));
        assertTrue(HyjSignTest.waitText(info, "带房产证来"));
        assertEquals("赵敏|13600001003", HyjSignTest.text(info, R.id.tv_ordercode));
        assertTrue(bottom(info), bottom(info).contains("确认到店") && bottom(info).contains("分配谈单人") && !bottom(info).contains("变更谈单人"));

        assertTrue(AppDriver.clickText(info.findViewById(R.id.ll_bottom_tab), "发送预约码"));
        AppDriver.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(Business.findBy(app.backend, "hyjArrives", "id", "Y1").optString("applyCode").isEmpty());

        // the room picker: a stopped room is refused, a free one is taken
        assertTrue(AppDriver.clickText(info.findViewById(R.id.ll_bottom_tab), "安排洽谈室"));
        Activity rooms = app.follow();
        assertTrue(HyjSignTest.waitText(rooms, "三号洽谈室"));
        HyjSignTest.row(app, rooms, HyjTodoTest.rowOf(rooms, "三号洽谈室"));
        assertEquals("当前洽谈室已停止使用", ShadowToast.getTextOfLatestToast());
        HyjSignTest.row(app, rooms, HyjTodoTest.rowOf(rooms, "二号洽谈室"));
        AppDriver.tap(rooms, R.id.btn_sure);
        app.back(info);
        AppDriver.waitFor(() -> HyjSignTest.dump(info).contains("二号洽谈室"), 5000);
        assertEquals("M2", Business.findBy(app.backend, "hyjArrives", "id", "Y1").getString("roomId"));

        // 确认到店: the form comes filled with now; the appointment turns into a talk order
        assertTrue(AppDriver.clickText(info.findViewById(R.id.ll_bottom_tab), "确认到店"));
        Activity arrive = app.follow();
        AppDriver.settle(800);
        assertTrue(HyjSignTest.dump(arrive), HyjSignTest.dump(arrive).contains("到店时间"));
        AppDriver.tap(arrive, R.id.btn_2);
        AppDriver.waitFor(() -> "确认到店成功".equals(AppDriver.alertMessage()), 5000);
        AppDriver.press("确定");
        resume(app.back(info));
        AppDriver.waitFor(() -> "已到店".equals(HyjSignTest.text(info, R.id.tv_dd_status)), 5000);
        assertFalse(bottom(info).contains("确认到店"));
        JSONObject y1 = Business.findBy(app.backend, "hyjArrives", "id", "Y1");
        assertEquals(1, y1.getInt("arriveType"));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), y1.getString("arriveTime").substring(0, 10));
    }

    @Test
    public void talkOrderShowsItsArrivalAndKeepsTheRemark() throws Exception {
        // the talk already has its result (未签单): a remark can be kept
        Business.findBy(app.backend, "hyjArrives", "id", "Y2").put("orderType", 0);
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
        View box = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.EditText) box.findViewWithTag(1001)).setText("");
        assertTrue(AppDriver.clickText(box, "确定"));
        assertEquals("谈单备注不能为空", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) box.findViewWithTag(1001)).setText("客户需要先还清信用卡");
        AppDriver.clickText(box, "确定");
        AppDriver.waitFor(() -> "客户需要先还清信用卡".equals(HyjSignTest.text(info, R.id.tv_mark_info)), 5000);
        assertEquals("客户需要先还清信用卡", Business.findBy(app.backend, "hyjArrives", "id", "Y2").getString("orderRemark"));
    }
}
