package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.raltenex.library_tel.sip.SipStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Calls from 智能电话 over the handset's SIM and over a SIP fixed line, with the checks the app and the servers make. */
@RunWith(RobolectricTestRunner.class)
public class TelCallTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void localLineDialsOnlyNumbersTheServersAllow() {
        TelSteps.login(app);
        Activity home = TelSteps.smartPhone(app);
        // no line chosen yet: the page asks for one
        assertTrue(TelSteps.page(home), TelSteps.page(home).contains("请先完成优先呼出号码设置"));
        Activity set = TelSteps.settings(app);
        AppDriver.clickText(set.getWindow().getDecorView(), "本机号码");
        TelSteps.back(app, home);

        TelSteps.dial(home, "12");
        assertEquals("手机号码不存在或者非法", TelSteps.toast());
        TelSteps.dial(home, "13700000009");
        AppDriver.waitFor(() -> "该号码已列入防骚扰名单，禁止呼出".equals(TelSteps.toast()), 5000);
        assertEquals("该号码已列入防骚扰名单，禁止呼出", TelSteps.toast());
        // this account's local calls also pass the harassment check
        TelSteps.dial(home, "13700000008");
        AppDriver.waitFor(() -> "该号码多次投诉，禁止本机外呼".equals(TelSteps.toast()), 5000);
        assertEquals("该号码多次投诉，禁止本机外呼", TelSteps.toast());
        assertNull(TelSteps.dialled());

        TelSteps.dial(home, "13900000003");
        AppDriver.waitFor(() -> "拨号成功".equals(TelSteps.toast()), 5000);
        assertEquals("13900000003", TelSteps.dialled());
    }

    /** A SIM call is uploaded with its length from the handset's call log; one that never reaches the log goes up unconnected after ten minutes. */
    @Test
    public void simCallIsUploadedWithItsLengthFromTheCallLog() throws Exception {
        // the company keeps the lists of its staff's own-phone calls
        app.backend.table("companies").getJSONObject(0).put("upLocalList", true);
        TelSteps.simCard("13812345678");
        TelSteps.login(app);
        Activity home = TelSteps.smartPhone(app);
        Activity set = TelSteps.settings(app);
        AppDriver.clickText(set.getWindow().getDecorView(), "本机号码");
        assertTrue(TelSteps.page(set), TelSteps.page(set).contains("13812345678"));
        TelSteps.back(app, home);

        long t0 = System.currentTimeMillis();
        TelSteps.dial(home, "13900000001");
        AppDriver.waitFor(() -> "拨号成功".equals(TelSteps.toast()), 5000);
        assertEquals("13900000001", TelSteps.dialled());
        // the call took 47 s: the dialer writes it into the call log
        TelSteps.CallLogProvider.rows.add(new Object[]{"+86 139 0000 0001", t0 + 2000, 47, android.provider.CallLog.Calls.OUTGOING_TYPE});
        // the next call is still going on: not in the log yet
        TelSteps.dial(home, "13900000002");
        AppDriver.waitFor(() -> "13900000002".equals(TelSteps.dialled()), 5000);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(AppDriver.waitFor(() -> TelSteps.has(app, "callRecords", "calledNum", "13900000001"), 8000));
        JSONObject rec = app.backend.table("callRecords").getJSONObject(0);
        assertEquals("13812345678 13900000001 张伟 47 3", rec.getString("callerNum") + " " + rec.getString("calledNum") + " "
                + rec.getString("custName") + " " + rec.getInt("duration") + " " + rec.getInt("type"));
        // the round is over, the next call still waits for the log
        assertTrue(AppDriver.waitFor(() -> !com.raltenex.library_tel.service.Handler_upload_timer.getHandler_upload_timer().iswork, 5000));
        assertEquals(1, app.backend.table("callRecords").length());
        // it never reaches the log: ten minutes on (the app reads the handset's real clock, so the call is dated back) it goes up as not connected
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(home.getDatabasePath("qfy.db").getPath(), null, 0);
        db.execSQL("update " + com.raltenex.library_tel.common.Handler_sql.table_record + " set ch_time=ch_time-600000 where ch_num=?", new Object[]{"13900000002"});
        db.close();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(AppDriver.waitFor(() -> TelSteps.has(app, "callRecords", "calledNum", "13900000002", "duration", "0", "type", "4"), 8000));

        // back from the dialer, 智能电话 lists both
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        AppDriver.waitFor(() -> TelSteps.page(home).contains("刘洋"), 5000);
        assertTrue(TelSteps.page(home), TelSteps.page(home).contains("张伟|13900000001|") && TelSteps.page(home).contains("00:00:47"));
    }

    @Test
    public void sipCallIsUploadedWithItsRecordingAndUsesThePackage() throws Exception {
        SipStandIn.ring_ms = 300;
        SipStandIn.talk_ms = 3000;
        // the line's package has one call left
        JSONObject line = app.backend.table("sipInfos").getJSONObject(0).put("calls", 1);
        TelSteps.login(app);
        Activity home = TelSteps.smartPhone(app);
        Activity set = TelSteps.settings(app);
        TelSteps.pick(set, "平台通信", "057188880001");
        assertTrue(TelSteps.page(set), TelSteps.page(set).contains("号码：057188880001|时长：剩余100分钟"));
        TelSteps.back(app, home);

        TelSteps.dial(home, "13900000001");
        AppDriver.settle(1500);
        Activity screen = app.follow();
        assertEquals("13900000001|呼出线路：057188880001|正在呼叫...|挂断|", TelSteps.page(screen));
        AppDriver.waitFor(screen::isFinishing, 8000);
        // the upload timer's next round: the call record, the recording to the OSS bucket, then its record
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        AppDriver.waitFor(() -> TelSteps.table(app, "callRecords").length() > 0
                && TelSteps.table(app, "callRecords").optJSONObject(0).has("allRecordUrl"), 10000);
        JSONObject rec = app.backend.table("callRecords").getJSONObject(0);
        assertEquals("057188880001 13900000001 张伟 3", rec.getString("callerNum") + " " + rec.getString("calledNum") + " "
                + rec.getString("custName") + " " + rec.getInt("duration"));
        assertTrue(rec.getString("allRecordUrl"), rec.getString("allRecordUrl").endsWith("/" + rec.getString("id") + ".wav"));

        TelSteps.back(app, home);
        AppDriver.waitFor(() -> TelSteps.page(home).contains("张伟"), 5000);
        assertTrue(TelSteps.page(home), TelSteps.page(home).contains("张伟|13900000001|") && TelSteps.page(home).contains("00:00:03"));
        // the package is used up: the server refuses the next call
        TelSteps.dial(home, "13900000002");
        AppDriver.waitFor(() -> "通话次数已用完，请联系管理员充值".equals(TelSteps.toast()), 5000);
        assertEquals("通话次数已用完，请联系管理员充值", TelSteps.toast());
        Activity set2 = TelSteps.settings(app);
        AppDriver.waitFor(() -> TelSteps.page(set2).contains("时长：剩余99分钟"), 5000);
        assertTrue(TelSteps.page(set2), TelSteps.page(set2).contains("号码：057188880001|时长：剩余99分钟"));
        assertEquals(1, line.getInt("calls"));
    }
}
