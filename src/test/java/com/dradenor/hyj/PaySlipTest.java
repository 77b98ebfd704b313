/*
 * Robolectric test of the pay-slip app, opened from its workbench tile "a327" after logging in. It
 * first sets a pay-slip password with an SMS code, trying a wrong code before the right one. It
 * then unlocks with a wrong password and then the right one, picks November 2025, checks the two
 * slips and their total, masks the amount and confirms one slip. Each step waits on a toast or a
 * view, because the screen changes after server replies. A fresh AppDriver is made before the test
 * and closed after it.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.stub.Account;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaySlipTest {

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
    public void passwordIsSetThenSlipsOfAMonthAreShownAndConfirmed() throws Exception {
        Activity main = OfficeSteps.workbench(app, "13800000001");
        // OfficeSteps.tap looks for the tile in each workbench grid in turn and follows to the
        // screen it opens.
        Activity a = OfficeSteps.tap(app, main.getWindow().getDecorView(), "a327");
        // no password yet: set one with an SMS code
        AppDriver.waitFor(() -> a.findViewById(R.id.tv_send_verification_code) != null, 5000);
        a.findViewById(R.id.tv_send_verification_code).performClick();
        AppDriver.waitFor(() -> Account.lastSms("13800000001") != null, 5000);
        ((EditText) a.findViewById(R.id.et_verification_code)).setText("000000".equals(Account.lastSms("13800000001")) ? "111111" : "000000");
        ((EditText) a.findViewById(R.id.et_password)).setText("246810");
        ((EditText) a.findViewById(R.id.et_password_again)).setText("246810");
        a.findViewById(R.id.tv_confirm).performClick();
        AppDriver.waitFor(() -> "验证码错误".equals(OfficeSteps.toast()), 5000);
        assertEquals("验证码错误", OfficeSteps.toast());
        ((EditText) a.findViewById(R.id.et_verification_code)).setText(Account.lastSms("13800000001"));
        a.findViewById(R.id.tv_confirm).performClick();
        AppDriver.waitFor(() -> "设置成功".equals(OfficeSteps.toast()), 5000);

        // unlock: a wrong password is refused
        a.findViewById(R.id.iv_lock).performClick();
        // Tapping the lock opens an alert with a field. inDialogAlert types into it and presses
        // 确定. A wrong password only shows a toast.
        OfficeSteps.inDialogAlert("123456");
        AppDriver.waitFor(() -> "密码错误".equals(OfficeSteps.toast()), 5000);
        assertEquals("密码错误", OfficeSteps.toast());
        a.findViewById(R.id.iv_lock).performClick();
        OfficeSteps.inDialogAlert("246810");
        // The date row exists only after the unlock succeeds.
        AppDriver.waitFor(() -> a.findViewById(R.id.tv_date) != null, 5000);

        // November 2025: two slips, their total, then one is confirmed
        a.findViewById(R.id.tv_date).performClick();
        // Sets the year and month wheels of the time picker and confirms.
        OfficeSteps.pickTime(a, 2025, 11);
        RecyclerView rv = a.findViewById(R.id.rv);
        AppDriver.waitFor(() -> OfficeSteps.rows(rv).size() == 2, 5000);
        // This is the total of the month's two slips. The first row holds 8500.00.
        assertEquals("8820.50", OfficeSteps.text(a, R.id.tv_total_money));
        assertTrue(OfficeSteps.rows(rv).get(0), OfficeSteps.rows(rv).get(0).contains("8500.00"));
        // The eye toggle masks the total as ****.
        a.findViewById(R.id.iv_eye).performClick();
        assertEquals("****", OfficeSteps.text(a, R.id.tv_total_money));
        // Clicks the confirm view inside a freshly bound holder for row 0. After the success
        // toast, the list reloads with the same two rows and the first one marked confirmed.
        OfficeSteps.tapRow(rv, 0, R.id.tv_confirm);
        AppDriver.waitFor(() -> "确认成功".equals(OfficeSteps.toast()), 5000);
        AppDriver.waitFor(() -> OfficeSteps.rows(rv).size() == 2 && OfficeSteps.rows(rv).get(0).contains("已确认"), 5000);
        assertTrue(OfficeSteps.rows(rv).get(0), OfficeSteps.rows(rv).get(0).contains("已确认"));
    }
}
