/*
 * Tests the call-out settings page, reached through TelSteps after login: binding a callback
 * number and a privacy number with SMS codes, adding, editing and deleting an own SIP line, and
 * taking local numbers from the SIM or typing them in. Every form is an AddPhoneDialog driven by
 * the helpers: add opens a header menu entry, dialog waits for the form, type fills fields,
 * confirm taps its right button, hold long-presses a number's row and waitToast polls for a toast.
 * Edits to app.backend tables between steps change what the server sends next.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dradenor.hyx.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager;

/** 呼叫优先设置: binding callback numbers by SMS, own SIP lines, and the handset's own numbers. */
@RunWith(RobolectricTestRunner.class)
public class TelSettingsTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Waits up to 3 s for a showing AddPhoneDialog but returns the latest dialog either way, so on
     * a timeout the caller gets whatever dialog is newest, possibly null, and fails at its first
     * field lookup.
     */
    private static Dialog dialog() {
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.dradenor.hyx.widget.dialog.AddPhoneDialog
                && ShadowDialog.getLatestDialog().isShowing(), 3000);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the text directly, without key events; an empty string clears the field, which the last
     * test uses to remove a number.
     */
    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    private static void confirm(Dialog d) {
        // after the app's 500 ms guard against double taps
        AppDriver.settle(550);
        d.findViewById(R.id.tv_right).performClick();
        // Gives the click's posted work 100 ms on the looper before the caller asserts on toasts
        // or the page.
        AppDriver.settle(100);
    }

    /** The header's + button, then an entry of its menu. */
    private static void add(Activity set, String entry) {
        AppDriver.settle(600);
        set.findViewById(R.id.btn_right_1).performClick();
        // Uses the page text as the failure message, so a missing menu entry shows what the screen
        // listed.
        assertTrue(TelSteps.page(set), AppDriver.clickText(set.findViewById(R.id.add_sel_menu), entry));
    }

    /** Long-presses the row of this number. */
    private static void hold(Activity set, String number) {
        ((View) TelSteps.find(set.getWindow().getDecorView(), "号码：" + number).getParent().getParent()).performLongClick();
        // The long press on the row two levels above the number's label opens a delete alert for
        // callback numbers and a popup menu for own lines.
        AppDriver.settle(100);
    }

    /**
     * Polls for up to 8 s and returns false on timeout instead of throwing, so callers wrap it in
     * assertTrue.
     */
    private static boolean waitToast(String text) {
        return AppDriver.waitFor(() -> text.equals(TelSteps.toast()), 8000);
    }

    @Test
    public void callbackNumberIsBoundWithItsSmsCodeAndUnbound() throws Exception {
        TelSteps.login(app);
        Activity home = TelSteps.smartPhone(app);
        Activity set = TelSteps.settings(app);
        AppDriver.clickText(set.getWindow().getDecorView(), "平台通信");
        add(set, "绑定回拨号码");
        Dialog d = dialog();
        type(d, R.id.et_mobile_phone, "15900000009");
        d.findViewById(R.id.tv_get_sms_code).performClick();
        AppDriver.waitFor(() -> com.dradenor.stub.Account.lastSms("15900000009") != null, 8000);
        // Types a code that surely differs from the one sent, 111111 if the SMS carried 000000 and
        // 000000 otherwise, so the wrong-code path is taken whatever code was drawn.
        type(d, R.id.et_sms_code, "000000".equals(com.dradenor.stub.Account.lastSms("15900000009")) ? "111111" : "000000");
        confirm(d);
        assertTrue(waitToast("验证码错误"));

        // Opens a new form for the second try; dialog() returns the newest dialog, not the one
        // that failed.
        add(set, "绑定回拨号码");
        Dialog d2 = dialog();
        type(d2, R.id.et_mobile_phone, "15900000009");
        d2.findViewById(R.id.tv_get_sms_code).performClick();
        AppDriver.waitFor(() -> com.dradenor.stub.Account.lastSms("15900000009") != null, 8000);
        type(d2, R.id.et_sms_code, com.dradenor.stub.Account.lastSms("15900000009"));
        confirm(d2);
        assertTrue(waitToast("绑定成功"));
        AppDriver.waitFor(() -> TelSteps.page(set).contains("号码：15900000009|时长：剩余60分钟"), 8000);
        // Checks the order as well: the number already on the account is listed before the one
        // just bound, each with 60 minutes left.
        assertTrue(TelSteps.page(set), TelSteps.page(set).contains("回拨号码|号码：15800000001|时长：剩余60分钟|号码：15900000009|时长：剩余60分钟|"));

        hold(set, "15900000009");
        assertEquals("要删除该号码吗?", AppDriver.alertMessage());
        AppDriver.press("删除");
        assertTrue(waitToast("删除成功"));
        AppDriver.waitFor(() -> !TelSteps.page(set).contains("15900000009"), 8000);
        assertFalse(TelSteps.page(set).contains("15900000009"));

        // the account's package is now privacy numbers: 绑定隐私小号 binds one, and a call on it dials its middle number
        TelSteps.table(app, "telAccounts").optJSONObject(0).put("axbType", "2");
        add(set, "绑定隐私小号");
        Dialog d3 = dialog();
        type(d3, R.id.et_mobile_phone, "15900000008");
        d3.findViewById(R.id.tv_get_sms_code).performClick();
        AppDriver.waitFor(() -> com.dradenor.stub.Account.lastSms("15900000008") != null, 8000);
        type(d3, R.id.et_sms_code, com.dradenor.stub.Account.lastSms("15900000008"));
        confirm(d3);
        assertTrue(waitToast("绑定成功"));
        String bound = "隐私小号|号码：15800000002|时长：剩余60分钟|号码：15900000008|时长：剩余60分钟|";
        AppDriver.waitFor(() -> TelSteps.page(set).contains(bound), 8000);
        assertTrue(TelSteps.page(set), TelSteps.page(set).contains(bound));
        ((android.view.ViewGroup) TelSteps.find(set.getWindow().getDecorView(), "号码：15900000008").getParent().getParent()).getChildAt(1).performClick();
        TelSteps.back(app, home);
        TelSteps.dial(home, "13900000001");
        // The handset dials the middle number paired with the bound privacy number, not the
        // customer's number.
        assertTrue(AppDriver.waitFor(() -> "17100000008".equals(TelSteps.dialled()), 8000));
    }

    @Test
    public void ownSipLineIsAddedEditedAndDeleted() {
        TelSteps.login(app);
        TelSteps.smartPhone(app);
        Activity set = TelSteps.settings(app);
        add(set, "绑定自有通信");
        Dialog d = dialog();
        type(d, R.id.et_addsip_ip, "127.0.0.1");
        // 70000 lies above 65535, the highest port number, and the save later rejects it.
        type(d, R.id.et_addsip_port, "70000");
        type(d, R.id.et_addsip_phone, "057166660001");
        type(d, R.id.et_addsip_account, "66660001");
        confirm(d);
        // The password is still empty, so this refusal comes before the bad port is reported.
        assertEquals("请输入固话密码", TelSteps.toast());
        type(d, R.id.et_addsip_pass, "own-pass");
        confirm(d);
        assertTrue(waitToast("服务器端口错误"));

        add(set, "绑定自有通信");
        Dialog d2 = dialog();
        type(d2, R.id.et_addsip_ip, "127.0.0.1");
        type(d2, R.id.et_addsip_port, "5080");
        type(d2, R.id.et_addsip_phone, "057166660001");
        type(d2, R.id.et_addsip_account, "66660001");
        type(d2, R.id.et_addsip_pass, "own-pass");
        confirm(d2);
        assertTrue(waitToast("保存成功"));
        AppDriver.waitFor(() -> TelSteps.find(set.getWindow().getDecorView(), "自有通信") != null, 8000);
        AppDriver.clickText(set.getWindow().getDecorView(), "自有通信");
        AppDriver.waitFor(() -> TelSteps.page(set).contains("自有号码|号码：057166660001"), 8000);
        assertTrue(TelSteps.page(set), TelSteps.page(set).contains("自有号码|号码：057166660001"));

        // edit: the form comes back filled in with what was saved
        hold(set, "057166660001");
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.clickText(menu.getContentView(), "修改");
        Dialog d3 = dialog();
        // Only the phone is retyped; the other fields keep the saved values the form was filled
        // with, so the save goes out with the same port and account.
        assertEquals("5080", ((EditText) d3.findViewById(R.id.et_addsip_port)).getText().toString());
        type(d3, R.id.et_addsip_phone, "057166660002");
        confirm(d3);
        AppDriver.waitFor(() -> TelSteps.page(set).contains("号码：057166660002"), 8000);
        // The edit replaces the line: the old number must be gone, not listed beside the new one.
        assertTrue(TelSteps.page(set), TelSteps.page(set).contains("自有号码|号码：057166660002") && !TelSteps.page(set).contains("057166660001"));

        hold(set, "057166660002");
        AppDriver.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除");
        // 删除 is tapped twice, once in the popup menu and once on the confirming alert that
        // follows.
        AppDriver.press("删除");
        assertTrue(waitToast("删除成功"));
        AppDriver.waitFor(() -> !TelSteps.page(set).contains("057166660002"), 8000);
        // With its only line deleted, the own-number section is gone from the page.
        assertFalse(TelSteps.page(set).contains("自有号码"));
    }

    @Test
    public void localNumbersComeFromTheSimOrAreTypedIn() throws Exception {
        // the company uploads local calls; the handset's SIM in slot 1 knows its number
        app.backend.table("companies").getJSONObject(0).put("upLocalList", true);
        SubscriptionManager sm = RuntimeEnvironment.getApplication().getSystemService(SubscriptionManager.class);
        shadowOf(sm).setActiveSubscriptionInfos(ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                .setId(1).setSimSlotIndex(0).setNumber("+86 138 0000 0001").buildSubscriptionInfo());
        TelSteps.login(app);
        Activity home = TelSteps.smartPhone(app);
        Activity set = TelSteps.settings(app);
        AppDriver.clickText(set.getWindow().getDecorView(), "本机号码");
        assertTrue(TelSteps.page(set), TelSteps.page(set).contains("手机号1： |13800000001  |"));

        set.findViewById(R.id.local_phone_st_add).performClick();
        Dialog d = dialog();
        type(d, R.id.et_mobile_phone, "1380000");
        confirm(d);
        // 1380000 has only seven digits and is refused.
        assertEquals("请输入合法手机号码", TelSteps.toast());
        type(d, R.id.et_mobile_phone, "13800000005");
        confirm(d);
        assertTrue(TelSteps.page(set), TelSteps.page(set).contains("手机号2： |13800000005  |"));
        // the typed number is the one to call out with, until it is cleared again
        android.view.ViewGroup row = (android.view.ViewGroup) TelSteps.find(set.getWindow().getDecorView(), "13800000005  ").getParent();
        // Child 4 of the number's row makes it the call-out number, which the app keeps under
        // local_phone in its preferences.
        row.getChildAt(4).performClick();
        assertEquals("13800000005", com.dradenor.hyx.App.appInfoSP.getString("local_phone", ""));
        row = (android.view.ViewGroup) TelSteps.find(set.getWindow().getDecorView(), "13800000005  ").getParent();
        // Child 2 of the row, looked up again, opens the edit form filled with the stored number.
        row.getChildAt(2).performClick();
        Dialog e = dialog();
        assertEquals("13800000005", ((EditText) e.findViewById(R.id.et_mobile_phone)).getText().toString());
        type(e, R.id.et_mobile_phone, "");
        confirm(e);
        assertFalse(TelSteps.page(set), TelSteps.page(set).contains("13800000005"));
        // Clearing the number and confirming deletes it; the list then ends with the SIM number
        // followed by the add entry.
        assertTrue(TelSteps.page(set), TelSteps.page(set).contains("手机号1： |13800000001  |添加本机号码|"));
    }
}
