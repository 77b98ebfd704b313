package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dradenor.hyx.R;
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
    /** The line's own limits refuse a call before any server is asked; a warned line, and an account without telephony, dial nothing. */
    @Test
    public void lineLimitsAndWarningsRefuseCalls() throws Exception {
        SipStandIn.ring_ms = 200;
        SipStandIn.talk_ms = 300;
        // two calls in 3 minutes on the line, one call a number in 5 minutes
        app.backend.table("sipInfos").getJSONObject(0).put("callLimit", "3;2").put("callCountLimit", "0;0;0;0;5");
        TelSteps.login(app);
        Activity home = TelSteps.smartPhone(app);
        TelSteps.pick(TelSteps.settings(app), "平台通信", "057188880001");
        TelSteps.back(app, home);
        sipCall(home, "13900000001");
        TelSteps.dial(home, "13900000001");
        assertEquals("该号码5分钟内只能拨打一次", TelSteps.toast());
        sipCall(home, "13900000002");
        TelSteps.dial(home, "13900000003");
        assertEquals("该号码在3分钟内只允许拨打2次", TelSteps.toast());
        assertTrue(app.follow() == home);

        // the platform puts a warning on the line: the settings page reloads it, and the call shows the warning
        app.backend.table("sipInfos").getJSONObject(0).put("warnMsg", "固话已欠费停机").remove("callLimit");
        Activity set = TelSteps.settings(app);
        assertTrue(AppDriver.waitFor(() -> TelSteps.page(set).contains("号码：057188880001|固话已欠费停机"), 8000));
        TelSteps.back(app, home);
        TelSteps.dial(home, "13900000004");
        assertEquals("固话已欠费停机", TelSteps.toast());
        // the account loses its telephony
        app.backend.table("telAccounts").getJSONObject(0).put("noTx", true);
        TelSteps.settings(app);
        assertTrue(AppDriver.waitFor(() -> "当前帐号没有通信功能".equals(TelSteps.toast()), 8000));
        TelSteps.back(app, home);
        TelSteps.dial(home, "13900000004");
        assertEquals("当前帐号没有通信功能！", AppDriver.alertMessage());
    }

    /** A SIP call from 智能电话 that rings, is answered and ends. */
    private void sipCall(Activity home, String number) {
        TelSteps.dial(home, number);
        assertTrue(AppDriver.waitFor(() -> app.follow() != home, 8000));
        Activity screen = app.current;
        // the line rings and the far end hangs up (the stand-in's times run on the main looper's clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppDriver.waitFor(screen::isFinishing, 8000));
        TelSteps.back(app, home);
    }
    /** Over 20 records waiting: a local call asks for the upload first, 立即上传 sends them; 设置 sends again the ones that failed. */
    @Test
    public void pendingRecordsAreUploadedBeforeTheNextCallAndAgainFromSettings() throws Exception {
        app.backend.table("companies").getJSONObject(0).put("upLocalList", true);
        TelSteps.simCard("13812345678");
        Activity main = TelSteps.login(app);
        Activity home = TelSteps.smartPhone(app);
        AppDriver.clickText(TelSteps.settings(app).getWindow().getDecorView(), "本机号码");
        TelSteps.back(app, home);
        TelSteps.dial(home, "13900000001");
        AppDriver.waitFor(() -> "13900000001".equals(TelSteps.dialled()), 5000);
        // 20 more calls of a quarter of an hour ago that never got through to the servers
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(home.getDatabasePath("qfy.db").getPath(), null, 0);
        String t = com.raltenex.library_tel.common.Handler_sql.table_record;
        android.database.Cursor c = db.rawQuery("select * from " + t, null);
        c.moveToFirst();
        android.content.ContentValues row = new android.content.ContentValues();
        android.database.DatabaseUtils.cursorRowToContentValues(c, row);
        c.close();
        row.remove("id");
        for (int i = 10; i < 30; i++) {
            row.put("callid", "old-" + i);
            row.put("ch_num", "139000000" + i);
            row.put("ch_time", System.currentTimeMillis() - 900000);
            db.insert(t, null, row);
        }
        TelSteps.dial(home, "13900000002");
        assertEquals("您有超过20条通话记录未上传，请先上传", AppDriver.alertMessage());
        assertNull(TelSteps.dialled());
        AppDriver.press("立即上传");
        assertTrue(AppDriver.waitFor(() -> TelSteps.table(app, "callRecords").length() == 20, 15000));
        TelSteps.dial(home, "13900000002");
        assertTrue(AppDriver.waitFor(() -> "13900000002".equals(TelSteps.dialled()), 5000));

        // the first call failed five times: 设置 → 重新上传 sends it again
        db.execSQL("update " + t + " set uptimes=5, ch_time=ch_time-900000 where ch_num=?", new Object[]{"13900000001"});
        db.close();
        TelSteps.back(app, main);
        ((android.view.ViewGroup) main.findViewById(R.id.mainbuttom)).getChildAt(4).performClick();
        Activity set = ContactsSteps.open(app, main, R.id.tv_setting);
        AppDriver.tap(set, R.id.tv_calllog_reupload);
        assertEquals("开始重新上传1条通话记录", TelSteps.toast());
        assertTrue(AppDriver.waitFor(() -> TelSteps.has(app, "callRecords", "calledNum", "13900000001"), 8000));
        AppDriver.tap(set, R.id.tv_calllog_reupload);
        assertEquals("没有上传失败的通话记录", TelSteps.toast());
        // repairing the records is for fixed lines only
        AppDriver.tap(set, R.id.tv_calllog_repair);
        assertEquals("修复失败，请选择固话", TelSteps.toast());
        // 悬浮窗: the system's overlay setting, allowed there and later taken back
        for (boolean allowed : new boolean[]{true, false}) {
            AppDriver.tap(set, R.id.rl_over_btn);
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(set).getNextStartedActivityForResult();
            assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, r.intent.getAction());
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(allowed);
            shadowOf(set).receiveResult(r.intent, Activity.RESULT_OK, null);
            assertEquals(allowed ? "悬浮框已开启" : "悬浮框已关闭", TelSteps.toast());
        }
    }
}
