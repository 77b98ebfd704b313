/*
 * Exercises the 我的 tab and its 我的信息 page through ContactsSteps and AppDriver. It covers the
 * profile card and contact dialog; editing name, email and sex; changing the phone number in two
 * SMS-checked steps; real-name verification; and leaving companies. Each change is checked both on
 * screen and in the backend tables profiles, contacts and users. myInformation opens the page and
 * keeps the main screen in home for the return trip. It waits for the birthday row to show its
 * value, which marks the profile as loaded.
 */
package com.dradenor.hyj;

import static com.dradenor.hyj.ContactsSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.UnLoginActivity;
import com.dradenor.stub.Account;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    private AppDriver app;
    /** The main screen on 我的, below 我的信息. */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** The value shown in a row of 我的信息 (child index as the page reads it). */
    private static String row(Activity info, int id, int child) {
        // Each row is a ViewGroup; its value sits in child 1 for name and email and in child 2 for
        // the other rows read here.
        return String.valueOf(((TextView) ((ViewGroup) info.findViewById(id)).getChildAt(child)).getText());
    }

    private Activity myInformation() {
        // Index 4 selects the fifth bottom tab, 我的.
        Activity a = main(app, 4);
        home = a;
        Activity info = open(app, a, R.id.cv_my_information);
        // A filled birthday row means the profile reply has been drawn; 1990-05-17 is the value
        // the backend starts with.
        AppDriver.waitFor(() -> row(info, R.id.rl_birthday, 2).equals("1990-05-17"), 5000);
        return info;
    }

    private static JSONObject profile(AppDriver app) throws Exception {
        // The logged-in user's profile is the first row of the profiles table.
        return app.backend.table("profiles").getJSONObject(0);
    }

    @Test
    public void profileCardAndContactUs() {
        Activity a = main(app, 4);
        View my = a.findViewById(R.id.cv_my_information);
        AppDriver.waitFor(() -> text(my, R.id.tv_name).equals("王明"), 5000);
        assertEquals("星河贸易有限公司", text(my, R.id.tv_company_name));
        assertEquals("王明", text(my, R.id.tv_avatar));
        // The balance is shown with one decimal and its unit, e.g. 120.0蜂豆.
        assertEquals("120.0蜂豆", text(a.getWindow().getDecorView(), R.id.tv_feng_dou_content));
        tap(a, R.id.tv_contact);
        // 联系我们 opens an alert showing the number; pressing 呼叫 then starts a dial intent with the
        // dashes removed.
        assertEquals("400-000-0000", AppDriver.alertMessage());
        AppDriver.press("呼叫");
        assertEquals("android.intent.action.DIAL tel:4000000000", started(a));
    }

    @Test
    public void nameAndEmailAreSavedAndABadEmailIsRefused() throws Exception {
        Activity info = myInformation();
        // Six rows are joined into one string, so a mismatch shows every value at once.
        assertEquals("王明|13800000001|男|浙江省 杭州市 西湖区|wangming@example.com|未实名", row(info, R.id.rl_name, 1) + "|" + row(info, R.id.rl_phone, 2) + "|"
                + row(info, R.id.rl_sex, 2) + "|" + row(info, R.id.rl_region, 2) + "|" + row(info, R.id.rl_email, 1) + "|" + row(info, R.id.rl_real_name_auth, 2));

        Activity edit = open(app, info, R.id.rl_email);
        ((EditText) edit.findViewById(R.id.et_content)).setText("wangming.example.com");
        tap(edit, R.id.btn_right_txt);
        assertEquals("邮箱格式不正确", toast());
        ((EditText) edit.findViewById(R.id.et_content)).setText("wm@xinghe.cn");
        tap(edit, R.id.btn_right_txt);
        // A valid address saves and closes the edit page; resume then redraws the info page.
        assertTrue(edit.isFinishing());
        resume(info);
        assertEquals("wm@xinghe.cn", row(info, R.id.rl_email, 1));
        // The backend stores the address under mailAcct.
        assertEquals("wm@xinghe.cn", profile(app).getString("mailAcct"));

        edit = open(app, info, R.id.rl_name);
        assertEquals("王明", text(edit.getWindow().getDecorView(), R.id.et_content));
        ((EditText) edit.findViewById(R.id.et_content)).setText("王小明");
        tap(edit, R.id.btn_right_txt);
        resume(info);
        assertEquals("王小明", row(info, R.id.rl_name, 1));
        // The new name is written to the contacts table as well.
        assertEquals("王小明", app.backend.table("contacts").getJSONObject(0).getString("name"));

        // the sex picked stays after visiting another page (the page redraws from its cache)
        tap(info, R.id.rl_sex);
        java.util.List<android.widget.NumberPicker> w = wheels(info.getWindow().getDecorView());
        // Turns the first wheel one step, from 男 to 女.
        turn(w.get(0), 1);
        tap(button(info.getWindow().getDecorView(), "确定"));
        assertEquals("女", row(info, R.id.rl_sex, 2));
        resume(info);
        assertEquals("女", row(info, R.id.rl_sex, 2));
        // The backend stores the sex as a code, "2" for 女.
        assertEquals("2", profile(app).getString("sex"));

        // back on 我的, the card shows the new name
        app.current = info;
        info.onBackPressed();
        app.back(home);
        assertEquals("王小明", text(home.findViewById(R.id.cv_my_information), R.id.tv_name));
    }

    @Test
    public void phoneNumberChangesInTwoStepsWithSmsCodes() throws Exception {
        Activity info = myInformation();
        Activity step1 = open(app, info, R.id.rl_phone);
        assertEquals("13800000001", text(step1.getWindow().getDecorView(), R.id.et_mobile_phone_content));
        tap(step1, R.id.tv_send_sms_code);
        AppDriver.waitFor(() -> Account.lastSms("13800000001") != null, 5000);
        ((EditText) step1.findViewById(R.id.et_verification_code)).setText("000000".equals(Account.lastSms("13800000001")) ? "111111" : "000000");
        tap(step1, R.id.tv_action);
        assertEquals("验证码错误", toast());
        String oldCode = Account.lastSms("13800000001");
        ((EditText) step1.findViewById(R.id.et_verification_code)).setText(oldCode);
        // With the right code, tv_action opens the second step as a new activity.
        Activity step2 = open(app, step1, R.id.tv_action);
        assertTrue(step2 != step1);
        // the new number must not be registered already
        ((EditText) step2.findViewById(R.id.et_mobile_phone_content)).setText("13800000002");
        tap(step2, R.id.tv_send_sms_code);
        assertEquals("该手机号已注册", toast());
        ((EditText) step2.findViewById(R.id.et_mobile_phone_content)).setText("13900000009");
        tap(step2, R.id.tv_send_sms_code);
        AppDriver.waitFor(() -> Account.lastSms("13900000009") != null, 5000);
        ((EditText) step2.findViewById(R.id.et_verification_code)).setText(Account.lastSms("13900000009"));
        tap(step2, R.id.tv_action);
        // Gives the reply, the toast and the redirect to the logged-out screen time to happen.
        AppDriver.settle(1000);
        assertEquals("更换成功，请重新登录", toast());
        assertTrue(app.follow() instanceof UnLoginActivity);
        // Both the login account and the contact's phone change to the new number.
        assertEquals("13900000009", app.backend.table("users").getJSONObject(0).getString("account"));
        assertEquals("13900000009", app.backend.table("contacts").getJSONObject(0).getString("phone"));
    }

    @Test
    public void realNameVerificationThenLeavingACompanyAsItsAdmin() throws Exception {
        Activity info = myInformation();
        Activity auth = open(app, info, R.id.rl_real_name_auth);
        View v = auth.getWindow().getDecorView();
        ((EditText) auth.findViewById(R.id.et_username)).setText("王明");
        ((EditText) auth.findViewById(R.id.et_id_number)).setText("33010619900517");
        tap(auth, R.id.tv_action);
        // Fourteen digits are refused for their format.
        assertEquals("身份证号格式不正确", toast());
        ((EditText) auth.findViewById(R.id.et_id_number)).setText("330106199005171234");
        tap(auth, R.id.tv_action);
        AppDriver.waitFor(() -> text(v, R.id.tv_personal_information).startsWith("王明"), 5000);
        // The result masks the number, keeping the first 5 and last 2 digits and replacing the 11
        // between with asterisks.
        assertEquals("王明\n\n身份证号：33010***********34", text(v, R.id.tv_personal_information));
        assertTrue(text(v, R.id.tv_result).startsWith("实名认证成功"));
        // The full number is stored in cardNo.
        assertEquals("330106199005171234", profile(app).getString("cardNo"));
        resume(info);
        assertEquals("已实名", row(info, R.id.rl_real_name_auth, 2));

        // the second company: 王明 is its administrator, so leaving asks twice
        assertEquals(2, rows(info, R.id.rv_company).size());
        Activity company = open(app, rows(info, R.id.rv_company).get(1));
        View c = company.getWindow().getDecorView();
        AppDriver.waitFor(() -> text(c, R.id.tv_username_content).equals("王明"), 5000);
        assertEquals("远山咨询有限公司|未认证企业", text(c, R.id.tv_company_name_content) + "|" + text(c, R.id.tv_company_auth_content));
        tap(company, R.id.tv_quit_company);
        // The first confirm leads to a second alert, which warns that the user is an
        // administrator.
        AppDriver.press("确定");
        AppDriver.settle(500);
        assertEquals("该用户是慧营家管理员，是否确定退出？", AppDriver.alertMessage());
        AppDriver.press("确定");
        AppDriver.settle(500);
        assertTrue(company.isFinishing());
        // Only C1001 remains among the user's companies.
        assertEquals("[\"C1001\"]", app.backend.table("users").getJSONObject(0).getJSONArray("companies").toString());
        resume(info);
        assertEquals(1, rows(info, R.id.rv_company).size());

        // the current company, where he is no administrator: one confirm, and he is logged out
        Activity current = open(app, rows(info, R.id.rv_company).get(0));
        AppDriver.waitFor(() -> text(current.getWindow().getDecorView(), R.id.tv_company_name_content).equals("星河贸易有限公司"), 5000);
        tap(current, R.id.tv_quit_company);
        // A single confirm is enough here, and leaving the current company logs the user out.
        assertTrue(AppDriver.press("确定"));
        assertTrue(AppDriver.waitFor(() -> app.follow() instanceof UnLoginActivity, 8000));
        // The user now belongs to no company.
        assertEquals("[]", app.backend.table("users").getJSONObject(0).getJSONArray("companies").toString());
    }
}
