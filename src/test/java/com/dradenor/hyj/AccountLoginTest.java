package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradenor.hyx.App;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.UnLoginActivity;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.db.DbManager;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.stub.Account;
import com.raltenex.library_tel.Config;
import com.raltenex.library_tel.obj.Obj_sip;
import com.raltenex.sdk.json.JSONObject;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** Logins (password, SMS, auto), password reset, the main screen, logout, switching company, session ends. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    private static final String PHONE = "13800000001";
    private AppDriver app;
    private long lastTap;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        TelSteps.sipService();
        // a fresh install: no account has logged in on this handset (the app's database outlives a test)
        DbManager.execDataSql(DbManager.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase(), "delete from history_account");
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Taps as a user would (the app drops taps closer than 0.5 s). */
    private void tap(View v) {
        long wait = 600 - (System.currentTimeMillis() - lastTap);
        if (wait > 0) AppDriver.settle(wait);
        v.performClick();
        lastTap = System.currentTimeMillis();
        AppDriver.settle(300);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private boolean onMainScreen() {
        return app.follow() instanceof PublicActivity && app.current.findViewById(R.id.mainbuttom) != null;
    }

    /** Waits until the app shows the main screen (or the password login page). */
    private Activity await(boolean main) {
        assertTrue(AppDriver.waitFor(() -> main ? onMainScreen() : app.follow() instanceof UnLoginActivity && app.current.findViewById(R.id.et_account) != null, 20000));
        AppDriver.settle(300);
        return app.current;
    }

    /** On the password login page: enters the password and taps 登录 (IME 完成 after a refused try). */
    private void passwordLogin(Activity login, String password, boolean retry) {
        type(login, R.id.et_password, password);
        if (retry) ((EditText) login.findViewById(R.id.et_password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        else tap(login.findViewById(R.id.tv_login));
    }

    /** On the main screen: opens 我的 and taps one of its rows, following to the page it opens. */
    private Activity mine(int row) {
        Activity main = app.current;
        ((ViewGroup) main.findViewById(R.id.mainbuttom)).getChildAt(4).performClick();
        AppDriver.settle(300);
        tap(main.findViewById(row));
        AppDriver.waitFor(() -> app.follow() != main, 5000);
        return app.current;
    }

    /** 我的 → 设置 → 退出登录 → 确定. */
    private Activity logout() {
        tap(mine(R.id.tv_setting).findViewById(R.id.tv_logout));
        assertEquals("确定退出登录?", AppDriver.alertMessage());
        assertTrue(AppDriver.press("确定"));
        return await(false);
    }

    @Test
    public void newDeviceSmsLoginOpensMainScreenSignedInWithLinesAndContacts() throws Exception {
        Activity guide = Journeys.firstStart(app);
        tap(guide.findViewById(R.id.tv_try_it_now));
        Activity login = app.follow();
        type(login, R.id.et_account, PHONE);
        // switch to the SMS login (the phone goes along) and back
        tap(login.findViewById(R.id.tv_switch));
        Activity other = app.follow();
        assertEquals(PHONE, ((EditText) other.findViewById(R.id.et_mobile_phone_number)).getText().toString());
        tap(other.findViewById(R.id.tv_switch));
        assertTrue(other.isFinishing());
        app.back(login);

        passwordLogin(login, "abc12345", false);
        assertEquals("这是一台新设备，请通过短信登录验证身份", AppDriver.alertMessage());
        assertTrue(AppDriver.press("短信登录"));
        Activity sms = app.follow();
        assertEquals(PHONE, ((EditText) sms.findViewById(R.id.et_mobile_phone_number)).getText().toString());

        TextView send = sms.findViewById(R.id.tv_send_sms_code);
        tap(send);
        assertTrue(AppDriver.waitFor(() -> "验证码已发送".equals(toast()), 5000));
        assertFalse("countdown", send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒后重发"));
        type(sms, R.id.et_sms_code, "12345");
        tap(sms.findViewById(R.id.tv_login));
        assertTrue(AppDriver.waitFor(() -> "验证码错误".equals(toast()), 10000));
        type(sms, R.id.et_sms_code, Account.lastSms(PHONE));
        ((EditText) sms.findViewById(R.id.et_sms_code)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        Activity main = await(true);

        // five tabs, opening on 工作
        StringBuilder tabs = new StringBuilder();
        collect(main.findViewById(R.id.mainbuttom), tabs);
        for (String t : new String[]{"消息", "日程", "工作", "通讯录", "我的"}) assertTrue(tabs + " has " + t, tabs.indexOf(t) >= 0);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_scrollview)).getCurrentItem());
        assertEquals("C1001", FQUtils.selectedCompanyBeanResponse.getCompanyId());
        // the IM user is signed in
        assertTrue(AppDriver.waitFor(() -> "im_U2001".equals(TIMManager.getInstance().getLoginUser()), 10000));
        assertEquals("im_U2001", FQUtils.myselfInformation.getImAccount());
        // the address book is loaded and names the user
        assertTrue(AppDriver.waitFor(() -> "王明".equals(FQUtils.myselfInformation.getUsername()), 10000));
        assertEquals("销售一部", FQUtils.myselfInformation.getHyxGroupName());
        assertEquals(4, FQUtils.selectedCompanyBeanResponse.getAllContactsList().size());
        // the lines: the handset's own, the SIP line and the two mobile lines of this user
        List<String> lines = new ArrayList<>();
        for (Obj_sip s : FQTel.sipInfoList) lines.add(s.getPhoneType() + ":" + s.getSipAccount());
        assertEquals(lines.toString(), 4, lines.size());
        assertTrue(lines.toString(), lines.contains("local:") && lines.contains("sip:88880001"));

        // the system restarts the launcher while the login is held: logged out to the login page
        app.start();
        Activity again = await(false);
        assertNull(Config.obj_login);
        assertNull(FQUtils.loginResponse);
        assertEquals(PHONE, ((EditText) again.findViewById(R.id.et_account)).getText().toString());
    }

    @Test
    public void passwordLoginAfterResetAutoLoginAndSwitchCompany() {
        Journeys.login(app, PHONE, "abc12345");
        Activity login = logout();
        assertFalse(App.appInfoSP.getBoolean("autoLogin", true));
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.et_account)).getText().toString());

        // show / hide the password
        EditText pwd = login.findViewById(R.id.et_password);
        type(login, R.id.et_password, "wrong-pass1");
        tap(login.findViewById(R.id.iv_password_text_switch));
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login.findViewById(R.id.iv_password_text_switch));
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // a wrong password: the server's message
        passwordLogin(login, "wrong-pass1", false);
        assertTrue(AppDriver.waitFor(() -> "账号或密码错误".equals(toast()), 10000));

        // forgot the password: reset it by SMS
        tap(login.findViewById(R.id.tv_forget_password));
        Activity reset = app.follow();
        type(reset, R.id.et_mobile_phone_number, PHONE);
        tap(reset.findViewById(R.id.tv_send_sms_code));
        assertTrue(AppDriver.waitFor(() -> Account.lastSms(PHONE) != null, 5000));
        type(reset, R.id.et_sms_code, Account.lastSms(PHONE));
        String[][] refused = {{"abcdefg", "abcdefg", "密码格式不符合要求"}, {"new-pass2", "new-pass3", "确认密码与新密码不一致"}};
        for (String[] r : refused) {
            type(reset, R.id.et_new_password, r[0]);
            type(reset, R.id.et_confirm_password, r[1]);
            tap(reset.findViewById(R.id.tv_confirm));
            assertEquals(r[2], toast());
        }
        type(reset, R.id.et_confirm_password, "new-pass2");
        tap(reset.findViewById(R.id.tv_confirm));
        assertTrue(AppDriver.waitFor(() -> "密码修改成功".equals(toast()), 10000));
        assertTrue(reset.isFinishing());
        assertTrue("back to the same login page", app.follow() == reset);
        app.back(login);

        passwordLogin(login, "new-pass2", true);
        await(true);
        assertEquals("new-pass2", App.appInfoSP.getString("password", ""));

        // the next start logs in by itself
        app.close();
        app.start();
        await(true);
        assertEquals("C1001", FQUtils.selectedCompanyBeanResponse.getCompanyId());

        // switch to the other company: the app logs in again into it
        Activity main = switchCompany(1);
        assertEquals("C1002", FQUtils.selectedCompanyBeanResponse.getCompanyId());
        assertEquals("C1002", App.appInfoSP.getString("companyId", ""));
        ((ViewGroup) main.findViewById(R.id.mainbuttom)).getChildAt(4).performClick();
        AppDriver.settle(300);
        TextView company = main.findViewById(R.id.tv_company_name);
        assertTrue(AppDriver.waitFor(() -> "远山咨询有限公司".equals(company.getText().toString()), 5000));
        // its address book lists 远山咨询's people, not 星河贸易's
        assertTrue(AppDriver.waitFor(() -> !FQUtils.selectedCompanyBeanResponse.getDepartmentList().isEmpty(), 10000));
        ((ViewGroup) main.findViewById(R.id.mainbuttom)).getChildAt(3).performClick();
        AppDriver.settle(300);
        StringBuilder people = new StringBuilder();
        for (View row : ContactsSteps.rows((RecyclerView) main.findViewById(R.id.srl).findViewById(R.id.rv))) people.append(ContactsSteps.text(row, R.id.tv_username)).append(',');
        assertEquals("孙浩,王明,周琳,", people.toString());
        // its HYJ work: 客户 lists its customer, whose transfer offers 远山咨询's colleagues
        String offered = transferOffers(main, "马超");
        assertTrue(offered, offered.contains("孙浩") && !offered.contains("李芳") && !offered.contains("王明"));

        // and back to 星河贸易: the same works there
        main = switchCompany(0);
        assertEquals("C1001", FQUtils.selectedCompanyBeanResponse.getCompanyId());
        offered = transferOffers(main, "张伟");
        assertTrue(offered, offered.contains("李芳") && !offered.contains("孙浩") && !offered.contains("王明"));
    }

    /** 我的 → 切换企业 → the company of this row (of the user's two); the main screen it logs in to. */
    private Activity switchCompany(int row) {
        RecyclerView rv = mine(R.id.tv_switch_company).findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        assertEquals(2, rv.getChildCount());
        rv.getChildAt(row).performClick();
        return await(true);
    }

    /** 工作 → 客户 → the first card of the list (which holds this customer) → 更多 → 客户转交: the colleagues offered. */
    private String transferOffers(Activity main, String customer) {
        ((ViewGroup) main.findViewById(R.id.mainbuttom)).getChildAt(2).performClick();
        AppDriver.settle(300);
        app.current = main;
        Activity l = Journeys.openTile(app, "hyx01");
        AppDriver.waitFor(() -> HyjCustomerTest.names(l).contains(customer), 8000);
        Activity card = HyjCustomerTest.open(app, l, 0);
        HyjCustomerTest.tapText(card.getWindow().getDecorView(), "更多");
        assertTrue(HyjCustomerTest.tapText(card.getWindow().getDecorView(), "客户转交"));
        Activity pick = app.follow();
        RecyclerView workers = pick.findViewById(R.id.rv);
        AppDriver.waitFor(() -> !OfficeSteps.rows(workers).isEmpty(), 5000);
        String offered = OfficeSteps.rows(workers).toString();
        pick.finish();
        card.finish();
        l.finish();
        app.back(main);
        return offered;
    }

    @Test
    public void repliesEnvelopesExpiryAndCompanyInfoFailureEndTheSession() throws Exception {
        BaseActivity main = (BaseActivity) Journeys.login(app, PHONE, "abc12345");
        // the three reply envelopes reach the page, its error handler, or a message
        List<String> got = new ArrayList<>();
        main.currentview = new BaseView() {
            @Override
            public void HandlerNet(String action, JSONObject json) {
                got.add(action);
            }

            @Override
            public boolean HandlerNetErr(String action, JSONObject json, int code) {
                got.add(action + ":" + code);
                return false;
            }
        };
        String[][] replies = {
                {"a", "{\"code\":\"00000\",\"data\":[]}", "a", null},
                {"b", "{\"code\":\"E01\",\"desc\":\"参数错误\"}", null, "参数错误"},
                {"c", "{\"code\":500,\"message\":\"服务器忙\"}", "c:500", "服务器忙"},
                {"d", "{\"result\":1,\"data\":{}}", "d", null},
                {"e", "{\"result\":0,\"msg\":\"未知接口\"}", "e:0", "未知接口"},
                {"f", "{\"returnStatus\":true,\"data\":\"\"}", "f", null},
                {"g", "{\"returnStatus\":false,\"returnDesc\":\"IM账号或密码错误\"}", "g:-1", "IM账号或密码错误"}};
        for (String[] r : replies) {
            got.clear();
            ShadowToast.reset();
            main.HandlerNetRes(reply(r[0], r[1]));
            assertEquals(r[0], r[2] == null ? List.of() : List.of(r[2]), got);
            assertEquals(r[0], r[3], toast());
        }
        // 403: the login is no longer valid
        main.HandlerNetRes(reply("h", "{\"result\":403}"));
        assertEquals("登录信息失效，请重新登录", toast());
        Activity login = await(false);

        // company info refused: its message, then logged out
        app.backend.table("companies").getJSONObject(0).put("disabled", true);
        passwordLogin(login, "abc12345", false);
        assertTrue(AppDriver.waitFor(() -> "该企业已停用，请联系管理员".equals(AppDriver.alertMessage()), 10000));
        assertTrue(AppDriver.press("确定"));
        login = await(false);
        assertNull(FQUtils.selectedCompanyBeanResponse);
        app.backend.table("companies").getJSONObject(0).remove("disabled");

        // a handset in another time zone: the server answers TIMESTAMP_EXP with its time, the app signs again with it
        TimeZone home = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone(home.getRawOffset() == 8 * 3600000 ? "UTC" : "Asia/Shanghai"));
            passwordLogin(login, "abc12345", true);
            await(true);
        } finally {
            TimeZone.setDefault(home);
        }

        // more than 24 hours after the login, the next page sends the user back to the login
        App.loginTimestamp = System.currentTimeMillis() - 25 * 3600 * 1000L;
        ((ViewGroup) app.current.findViewById(R.id.mainbuttom)).getChildAt(4).performClick();
        AppDriver.settle(300);
        tap(app.current.findViewById(R.id.tv_setting));
        app.follow();
        assertEquals("超过24小时请重新登录", toast());
        await(false);
        assertNull(FQUtils.loginResponse);
    }

    private static Map<String, Object> reply(String action, String body) {
        Map<String, Object> m = new HashMap<>();
        m.put("action", action);
        m.put("responseBody", body);
        return m;
    }

    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
