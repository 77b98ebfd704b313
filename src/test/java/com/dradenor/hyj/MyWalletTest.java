/*
 * Robolectric tests of the wallet reached from main(app, 4), checked against the stub backend and
 * the stub SMS account. One test picks a month on the bills screen, checks its income and
 * expenditure totals, and opens a bill's details. The other tries a withdrawal that is too large
 * and then one with a wrong code, before the right code lowers the balance, which the wallet and
 * this month's bills then show. Both tests first wait for the balance of 350.5 to load, and each
 * test gets a fresh AppDriver.
 */
package com.dradenor.hyj;

import static com.dradenor.hyj.ContactsSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dradenor.hyx.R;
import com.dradenor.stub.Account;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {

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
     * A detail row is a ViewGroup whose child at index 1 is the TextView holding the value. For
     * example, the remarks row yields the remark text.
     */
    private static String value(View details, int rowId) {
        return String.valueOf(((TextView) ((ViewGroup) details.findViewById(rowId)).getChildAt(1)).getText());
    }

    @Test
    public void billsOfAChosenMonthAndABillsDetails() {
        Activity wallet = open(app, main(app, 4), R.id.tv_my_wallet);
        // Waits for the balance to arrive from the backend. startsWith accepts any trailing format
        // after 350.5.
        AppDriver.waitFor(() -> text(wallet.getWindow().getDecorView(), R.id.tv_wallet).startsWith("350.5"), 5000);
        Activity bills = open(app, wallet, R.id.tv_bill);
        View v = bills.getWindow().getDecorView();
        // The month shown by default has no bills.
        assertEquals(0, rows(bills, R.id.rv).size());
        // March 2024 on the month picker
        tap(bills, R.id.tv_date);
        // The first wheel is the year and the second is the month. Turning them to 2024 and 3 and
        // confirming selects 2024-03.
        List<NumberPicker> w = wheels(v);
        turn(w.get(0), 2024);
        turn(w.get(1), 3);
        tap(button(v, "确定"));
        AppDriver.waitFor(() -> rows(bills, R.id.rv).size() == 2, 5000);
        assertEquals("2024-03", text(v, R.id.tv_date));
        // The month's two bills are both income, so income is 350.5 and expenditure is 0.0.
        assertEquals("收入：￥350.5|支出：￥0.0", text(v, R.id.tv_income) + "|" + text(v, R.id.tv_expenditure));
        // newest first: the transfer, then the reward
        Activity d = open(app, rows(bills, R.id.rv).get(1));
        View dv = d.getWindow().getDecorView();
        // Accepts the amount either with or without a trailing .0.
        AppDriver.waitFor(() -> text(dv, R.id.tv_money).equals("￥200.0") || text(dv, R.id.tv_money).equals("￥200"), 5000);
        assertEquals("奖励|季度销售奖励|收入|L0001|O0001", text(dv, R.id.tv_bill_title) + "|" + value(dv, R.id.rl_remarks) + "|"
                + value(dv, R.id.rl_income_or_expenditure) + "|" + value(dv, R.id.rl_serial_number) + "|" + value(dv, R.id.rl_bill_id));
    }

    @Test
    public void withdrawChecksTheAmountAndTheCodeThenLowersTheBalance() throws Exception {
        Activity wallet = open(app, main(app, 4), R.id.tv_my_wallet);
        AppDriver.waitFor(() -> text(wallet.getWindow().getDecorView(), R.id.tv_wallet).startsWith("350.5"), 5000);
        Activity w = open(app, wallet, R.id.tv_cash_in);
        View v = w.getWindow().getDecorView();
        assertEquals("350.5", text(v, R.id.tv_wallet_overage_content));
        ((EditText) w.findViewById(R.id.et_alipay_account)).setText("wm@alipay.cn");
        ((EditText) w.findViewById(R.id.et_withdraw_money)).setText("400");
        ((EditText) w.findViewById(R.id.et_verification_code)).setText("123456");
        // 400 is more than the balance of 350.5, so it is refused with the balance toast before
        // any code is checked.
        tap(w, R.id.tv_confirm);
        assertEquals("提现金额不能大于钱包余额", toast());
        ((EditText) w.findViewById(R.id.et_withdraw_money)).setText("50.5");
        tap(w, R.id.tv_send_verification_code);
        // The stub account records the last SMS sent to the number, which here holds the code.
        AppDriver.waitFor(() -> Account.lastSms("13800000001") != null, 5000);
        String code = Account.lastSms("13800000001");
        ((EditText) w.findViewById(R.id.et_verification_code)).setText(code.equals("000000") ? "111111" : "000000");
        tap(w, R.id.tv_confirm);
        assertEquals("验证码错误", toast());
        ((EditText) w.findViewById(R.id.et_verification_code)).setText(code);
        tap(w, R.id.tv_confirm);
        AppDriver.waitFor(() -> text(v, R.id.tv_result).equals("提现申请已提交"), 5000);
        // The new balance is 350.5 − 50.5 = 300.0.
        assertEquals("300.0", text(v, R.id.tv_wallet_overage_content));
        // back on the wallet, then this month's bills hold the withdrawal
        resume(wallet);
        assertTrue(text(wallet.getWindow().getDecorView(), R.id.tv_wallet).startsWith("300.0"));
        Activity bills = open(app, wallet, R.id.tv_bill);
        AppDriver.waitFor(() -> rows(bills, R.id.rv).size() == 1, 5000);
        assertEquals("收入：￥0.0|支出：￥50.5", text(bills.getWindow().getDecorView(), R.id.tv_income) + "|" + text(bills.getWindow().getDecorView(), R.id.tv_expenditure));
    }
}
