package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Calls over the platform's mobile lines: the two-way callback (with the middle number's state) and the privacy number. */
@RunWith(RobolectricTestRunner.class)
public class TelAxbTest {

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
    public void callbackCallFromTheCustomerCardMarksItContacted() {
        TelSteps.login(app);
        TelSteps.useLine(app, "平台通信", "15800000001");
        Activity card = TelSteps.customerCard(app, "张伟");
        AppDriver.clickText(card.getWindow().getDecorView(), "电话");
        AppDriver.waitFor(() -> "【AXB双呼-呼叫】调用成功".equals(TelSteps.toast()), 8000);
        assertEquals("【AXB双呼-呼叫】调用成功", TelSteps.toast());
        // the platform's call carries the customer the number belongs to, and the customer is marked contacted
        JSONObject rec = TelSteps.table(app, "callRecords").optJSONObject(0);
        assertEquals("15800000001 13900000001 K3001 张伟", rec.optString("callerNum") + " " + rec.optString("calledNum") + " "
                + rec.optString("custId") + " " + rec.optString("custName"));
        assertTrue(AppDriver.waitFor(() -> TelSteps.has(app, "custLogs", "custId", "K3001", "userName", "王明", "resOperateName", "电话联系"), 5000));
    }

    @Test
    public void middleNumberStateLeadsToTheDirectNumber() throws Exception {
        // the carrier has restricted the line's middle number
        app.backend.table("mobileInfos").getJSONObject(0).put("lastStatusCode", 480)
                .put("midWarnDesc", "中间号通话受限，").put("directPhone", "057188889999");
        TelSteps.login(app);
        Activity home = TelSteps.smartPhone(app);
        TelSteps.pick(TelSteps.settings(app), "平台通信", "15800000001");
        TelSteps.back(app, home);
        // five minutes after the last state check, a call on a line whose last call got 480 checks the state first
        // (the app keeps the time of that check in its preferences; the clock of this test does not run that long)
        com.dradenor.hyx.App.appInfoSPEditor.putLong("time_480", System.currentTimeMillis() - 6 * 60 * 1000).commit();
        TelSteps.dial(home, "13900000003");
        AppDriver.waitFor(() -> AppDriver.alertMessage() != null, 5000);
        assertEquals("中间号通话受限，", AppDriver.alertMessage());
        AppDriver.press("确定");
        // the call itself: the platform answers with the direct number, which the handset dials
        TelSteps.dial(home, "13900000003");
        AppDriver.waitFor(() -> AppDriver.alertMessage() != null, 5000);
        assertEquals("中间号通话受限，复机号码：057188889999", AppDriver.alertMessage());
        AppDriver.press("复机");
        AppDriver.settle(500);
        assertEquals("057188889999", TelSteps.dialled());
        // lifted: the callback call goes through
        app.backend.table("mobileInfos").getJSONObject(0).put("directPhone", "");
        TelSteps.dial(home, "13900000003");
        AppDriver.waitFor(() -> "【AXB双呼-呼叫】调用成功".equals(TelSteps.toast()), 8000);
        assertEquals("【AXB双呼-呼叫】调用成功", TelSteps.toast());
    }

    @Test
    public void privacyNumberCallsDialTheMiddleNumberOfEachPair() {
        TelSteps.login(app);
        Activity home = TelSteps.smartPhone(app);
        TelSteps.pick(TelSteps.settings(app), "平台通信", "15800000002");
        TelSteps.back(app, home);
        TelSteps.dial(home, "13900000001");
        AppDriver.waitFor(() -> "【AXB-呼叫】调用成功".equals(TelSteps.toast()), 8000);
        assertEquals("17200000001", TelSteps.dialled());
        // another customer gets the pool's other number; calling the first again reuses its pair's number
        TelSteps.dial(home, "13900000002");
        assertEquals("17200000002", waitDialled());
        TelSteps.dial(home, "13900000001");
        assertEquals("17200000001", waitDialled());
    }

    @Test
    public void lineAndNumberLimitsCountThePlatformsCalls() throws Exception {
        // the callback line allows one call in 30 minutes; the privacy line one call to a number in 10 minutes
        app.backend.table("mobileInfos").getJSONObject(0).put("callLimit", "30;1");
        app.backend.table("mobileInfos").getJSONObject(1).put("callCountLimit", "0;0;0;0;10");
        TelSteps.login(app);
        Activity home = TelSteps.smartPhone(app);
        TelSteps.pick(TelSteps.settings(app), "平台通信", "15800000001");
        TelSteps.back(app, home);
        TelSteps.dial(home, "13900000001");
        AppDriver.waitFor(() -> "【AXB双呼-呼叫】调用成功".equals(TelSteps.toast()), 8000);
        TelSteps.dial(home, "13900000002");
        assertEquals("该号码在30分钟内只允许拨打1次", TelSteps.toast());
        TelSteps.pick(TelSteps.settings(app), "平台通信", "15800000002");
        TelSteps.back(app, home);
        TelSteps.dial(home, "13900000003");
        assertEquals("17200000001", waitDialled());
        TelSteps.dial(home, "13900000003");
        assertEquals("该号码10分钟内只能拨打一次", TelSteps.toast());
        // the platform has the two calls that went out
        assertEquals(2, TelSteps.table(app, "callRecords").length());
    }

    private static String waitDialled() {
        String[] n = new String[1];
        AppDriver.waitFor(() -> (n[0] = TelSteps.dialled()) != null, 8000);
        return n[0];
    }
}
