/*
 * Robolectric test of the loan records on a customer card. The card's disbursement row opens its
 * detail, whose edit icon opens the settlement form already holding the stored loan. A history
 * loan is opened, deleted after confirmation, and checked gone from the backend and from the card.
 * A new history loan is then added through the card's action menu and edited, and both the screens
 * and the stored record are checked. A fresh AppDriver is built for the test and closed
 * afterwards.
 */
package com.dradenor.hyj;

import static com.dradenor.hyj.HyjCustomerTest.screen;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dradenor.hyx.R;
import com.dradenor.stub.Business;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customer card's 放款记录 (detail and its edit) and 历史贷款 (detail and delete). */
@RunWith(RobolectricTestRunner.class)
public class HyjLoanTest {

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
    public void cardLoanRecordOpensItsSettlementAndLoanHistoryIsDeleted() throws Exception {
        Journeys.login(app, "13800000001", "abc12345");
        Activity l = Journeys.openTile(app, "hyx01");
        AppDriver.waitFor(() -> HyjCustomerTest.names(l).contains("张伟"), 8000);
        Activity card = HyjCustomerTest.open(app, l, 1);
        // Both the disbursement code and the history row are awaited, since the checks below tap
        // each of them.
        AppDriver.waitFor(() -> screen(card).contains("FK20251201001") && screen(card).contains("其他公司成交"), 8000);

        // 放款记录 → the disbursement's detail; its edit icon opens the settlement with the stored loan
        assertTrue(HyjCustomerTest.tapRow(card.getWindow().getDecorView(), "FK20251201001"));
        Activity rec = app.follow();
        AppDriver.waitFor(() -> screen(rec).contains("放款基本信息"), 8000);
        // The detail shows the stored amount in 万元, the rate and the repayment method.
        assertTrue(screen(rec), screen(rec).contains("18.00万元") && screen(rec).contains("4.35%") && screen(rec).contains("等额本息"));
        AppDriver.tap(rec, R.id.iv_edit);
        Activity edit = app.follow();
        AppDriver.waitFor(() -> HyjCustomerTest.row(edit.getWindow().getDecorView(), "还款期数") != null, 8000);
        // The settlement form opened from the edit icon is filled from the stored loan: code,
        // term, repayment day and method.
        assertTrue(screen(edit), screen(edit).contains("FK20251201001") && screen(edit).contains("36期") && screen(edit).contains("每月15日") && screen(edit).contains("等额本息"));
        // The form is closed without saving, and the driver is stepped back through the detail to
        // the card.
        edit.finish();
        app.back(rec);
        rec.finish();
        HyjCustomerTest.back(app, card);

        // 历史贷款 → detail → 删除 (confirmed): gone from the store and from the card
        assertTrue(HyjCustomerTest.tapRow(card.getWindow().getDecorView(), "其他公司成交"));
        Activity his = app.follow();
        AppDriver.waitFor(() -> screen(his).contains("工商银行"), 8000);
        assertTrue(screen(his), screen(his).contains("24期") && screen(his).contains("月利率4.5%"));
        // btn_2 starts the deletion. The first 确定 confirms it, and the second dismisses the
        // success alert.
        AppDriver.tap(his, R.id.btn_2);
        AppDriver.press("确定");
        AppDriver.waitFor(() -> "删除成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        // findBy returning null shows that the record was removed from the store, not only hidden.
        assertNull(Business.findBy(app.backend, "loanHistories", "id", "LH1"));
        HyjCustomerTest.back(app, card);
        // The card reloads without the deleted history row.
        AppDriver.waitFor(() -> !screen(card).contains("其他公司成交"), 8000);

        // 历史贷款 (the card's action): a new one is on the card and in its detail; its edit keeps the stored values
        HyjCardActionsTest.action(card, "历史贷款");
        Activity add = HyjCardActionsTest.next(app, card, "贷款金额");
        AppDriver.waitFor(() -> HyjCustomerTest.row(add.getWindow().getDecorView(), "还款期数") != null, 8000);
        HyjTalkTest.choose(app, add, "成交单位", "本公司成交");
        HyjCustomerTest.fill(add, "贷款金额", "12");
        HyjCustomerTest.fill(add, "贷款银行", "建设银行");
        HyjIncomeTest.today(add, "放款日期");
        HyjTalkTest.choose(app, add, "还款期数", "12期");
        HyjTalkTest.choose(app, add, "还款日", "每月5日");
        // the expiry follows from the date and the term
        assertTrue(screen(add), screen(add).contains(HyjIncomeTest.months(12)));
        AppDriver.tap(add, R.id.btn_2);
        AppDriver.waitFor(() -> "保存成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        HyjCustomerTest.back(app, card);
        AppDriver.waitFor(() -> screen(card).contains("建设银行"), 8000);
        assertTrue(HyjCustomerTest.tapRow(card.getWindow().getDecorView(), "本公司成交"));
        Activity lh = HyjCardActionsTest.next(app, card, "12期");
        // The detail shows the stored amount and repayment day, and no 驳回 text.
        assertTrue(screen(lh), screen(lh).contains("12.00万元") && screen(lh).contains("每月5日") && !screen(lh).contains("驳回"));
        AppDriver.tap(lh, R.id.iv_edit);
        Activity ed = HyjCardActionsTest.next(app, lh, "贷款金额");
        AppDriver.waitFor(() -> screen(ed).contains("建设银行"), 8000);
        assertTrue(screen(ed), screen(ed).contains("12期") && screen(ed).contains("本公司成交"));
        HyjCustomerTest.fill(ed, "贷款金额", "15");
        AppDriver.tap(ed, R.id.btn_2);
        AppDriver.waitFor(() -> "保存成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        HyjCustomerTest.back(app, lh);
        AppDriver.waitFor(() -> screen(lh).contains("15.00万元"), 8000);
        assertTrue(screen(lh), screen(lh).contains("15.00万元") && screen(lh).contains("建设银行"));
        // loanMoney is stored as a number, and the exact comparison holds because 15 is exactly
        // representable as a double.
        assertTrue(Business.findBy(app.backend, "loanHistories", "loanBank", "建设银行").getDouble("loanMoney") == 15);
    }
}
