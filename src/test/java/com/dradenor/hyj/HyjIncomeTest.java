/*
 * Robolectric tests that drive the income (进件) screens end to end through AppDriver. They log in,
 * open the hyx23 tile, act through the detail's bottom bar and its forms, and then check both the
 * screen text and the records held in app.backend. Records fetched with Business.findBy are read
 * again after UI actions and show the changes, so the backend updates those same objects. The
 * static helpers months, today and action are shared with HyjLoanTest. Each test gets a fresh
 * AppDriver in setUp, which tearDown closes.
 */
package com.dradenor.hyj;

import static com.dradenor.hyj.HyjCustomerTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dradenor.hyx.R;
import com.dradenor.stub.Business;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 进件 (hyx23): the list, the detail and its tabs, 退件, and the loan settlement (放款结算). */
@RunWith(RobolectricTestRunner.class)
public class HyjIncomeTest {

    /**
     * Driver for the app under test, rebuilt for every test method so no screen or backend state
     * leaks between them.
     */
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
     * Returns today's date moved by n calendar months as yyyy-MM-dd, for example n = 36 gives the
     * same day three years ahead. Calendar.add clamps to the end of a shorter month, so the 31st
     * plus one month becomes the month's last day. Tests compare this with the expiry a form
     * derives from a start date of today.
     */
    static String months(int n) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.MONTH, n);
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Taps a date row and takes the picker's day (today). */
    static void today(Activity form, String label) {
        HyjCustomerTest.row(form.getWindow().getDecorView(), label).findViewById(R.id.tv_value).performClick();
        AppDriver.settle(300);
        Dialog d = ShadowDialog.getLatestDialog();
        // The picker may open as a Dialog or inside the form's own window, so 确定 is searched in
        // the showing dialog if there is one and otherwise in the form.
        View root = d != null && d.isShowing() ? d.getWindow().getDecorView() : form.getWindow().getDecorView();
        ContactsSteps.button(root, "确定").performClick();
        AppDriver.settle(300);
    }

    /** Taps an action of the income's bottom bar, through 更多 when it sits there. */
    static void action(Activity info, String label) {
        // clickText reports whether the label was found in the bar, so a visible action is tapped
        // directly and the overflow is tried only when it is absent.
        if (AppDriver.clickText(info.findViewById(R.id.ll_bottom_tab), label)) return;
        assertTrue(AppDriver.clickText(info.findViewById(R.id.ll_bottom_tab), "更多"));
        AppDriver.settle(200);
        // The overflow opens a PopupWindow, not a Dialog, so the latest popup is taken from the
        // application's shadow.
        android.widget.PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        HyjCustomerTest.find(p.getContentView(), label, false).performClick();
        AppDriver.settle(300);
    }

    @Test
    public void incomeIsSettledAndReturnRulesHold() throws Exception {
        Activity main = Journeys.login(app, "13800000001", "abc12345");
        Activity list = Journeys.openTile(app, "hyx23");
        // The seeded income must be listed before its row can be read or opened.
        assertTrue(HyjSignTest.waitText(list, "JJ20260101001"));
        // the row shows the stage and product names the detail shows, and the sign's 谈单人
        String line = HyjTodoTest.rowText(list, "JJ20260101001");
        assertTrue(line, line.contains("进件流程：银行审批") && line.contains("进件产品：抵押经营贷") && line.contains("谈单人：王明"));
        Activity info = HyjSignTest.row(app, list, HyjTodoTest.rowOf(list, "JJ20260101001"));
        // Both texts are awaited: the stage description shows that the detail loaded, and 更多 shows
        // that the bottom bar is built, which action relies on.
        AppDriver.waitFor(() -> screen(info).contains("资料已交银行，等待审批") && screen(info).contains("更多"), 10000);
        assertEquals("做单中", HyjSignTest.text(info, R.id.tv_star));
        assertTrue(screen(info).contains("银行审批"));

        // 添加资质 and 上传附件 from the income's bar: both are kept with its customer
        action(info, "添加资质");
        HyjCardActionsTest.grid(4);
        // next waits for the screen showing the given field label, so the qualification form is
        // recognised by one of its fields.
        Activity zz = HyjCardActionsTest.next(app, info, "每期缴费金额");

        HyjCustomerTest.fill(zz, "每期缴费金额", "1800");
        HyjCustomerTest.fill(zz, "连续缴费期数", "12");
        AppDriver.tap(zz, R.id.btn_2);
        AppDriver.waitFor(() -> "保存成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        HyjCustomerTest.back(app, info);
        // The new qualification is found by the amount typed in and must carry the income's
        // customer id, so it is stored against the customer.
        assertEquals("K3001", Business.findBy(app.backend, "qualifies", "paymentAmount", "1800").getString("custId"));
        AppDriver.waitFor(() -> screen(info).contains("更多"), 8000);
        // Both the media and the storage read permissions are granted so the attachment flow is
        // not stopped by a permission request, whichever of them the app checks.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        action(info, "上传附件");
        HyjCardActionsTest.grid(9);
        Dialog up = ShadowDialog.getLatestDialog();
        android.view.ViewGroup files = (android.view.ViewGroup) ((android.view.ViewGroup) up.findViewById(R.id.ll_body)).getChildAt(0);
        // The last child of the first group in the dialog body is tapped, which brings up the
        // dialog offering 附件.
        files.getChildAt(files.getChildCount() - 1).performClick();
        assertTrue(HyjCustomerTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "附件"));
        // The pending request is taken before answering, so the result below goes back with that
        // request's own intent and request code.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(info).getNextStartedActivityForResult();
        app.follow(); // the file picker is the system's: nothing to build
        // A small file with a PDF header is written to the cache directory and returned as the
        // picked file's Uri.
        java.io.File f = new java.io.File(info.getCacheDir(), "征信报告.pdf");
        java.nio.file.Files.write(f.toPath(), "%PDF-1.4".getBytes("UTF-8"));
        org.robolectric.Shadows.shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(f)));
        assertTrue(AppDriver.waitFor(() -> "附件上传成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The lookup uses the name without the .pdf extension, so the stored attachment name drops
        // the extension.
        assertEquals("K3001", Business.findBy(app.backend, "attachments", "name", "征信报告").getString("custId"));
        // Closing the upload dialog keeps later getLatestDialog calls and bar taps off it.
        up.dismiss();

        // 退件: a reason is required; a saved one is kept, the income stays 做单中
        action(info, "退件");
        Dialog back = ShadowDialog.getLatestDialog();
        // Saving with an empty reason must be refused with a toast before anything is stored.
        AppDriver.clickText(back.getWindow().getDecorView(), "保存");
        assertEquals("退件原因不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) back.getWindow().getDecorView().findViewWithTag(1001)).setText("客户征信有逾期");
        AppDriver.clickText(back.getWindow().getDecorView(), "保存");
        AppDriver.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 8000);
        JSONObject stored = Business.findBy(app.backend, "incomes", "id", "I1");
        assertEquals("客户征信有逾期", stored.getString("backReason"));
        // A saved return leaves status 0. In the other test, a submitted return sets status 2.
        assertEquals(0, stored.getInt("status"));

        // 放款结算: more than the loan is refused with the server's message; the saved loan turns the income to 已放款
        AppDriver.waitFor(() -> screen(info).contains("更多"), 8000);
        action(info, "放款结算");
        Activity loan = app.follow();
        AppDriver.waitFor(() -> HyjCustomerTest.row(loan.getWindow().getDecorView(), "还款期数") != null, 10000);
        // Amounts are in 万元, so 35 exceeds the loan of 30 and must be refused. The refusal text
        // comes from the server check, asserted below.
        HyjCustomerTest.fill(loan, "放款金额", "35");
        today(loan, "放款日期");
        HyjTalkTest.choose(app, loan, "还款期数", "36期");
        // the expiry follows from the date and the term, the default rate from the term (1-5 years)
        assertTrue(screen(loan).contains(months(36)) && screen(loan).contains("4.75"));
        AppDriver.tap(loan, R.id.btn_2);
        // Any toast with the prefix is awaited first, then the full message is asserted, so a
        // different amount in the text fails the test instead of timing out.
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("放款金额不能大于"), 8000);
        assertEquals("放款金额不能大于贷款金额30万元", ShadowToast.getTextOfLatestToast());
        HyjCustomerTest.fill(loan, "放款金额", "25");
        // floating is the default rate method: its points are required
        AppDriver.tap(loan, R.id.btn_2);
        AppDriver.waitFor(() -> "请填写浮动点数".equals(ShadowToast.getTextOfLatestToast()), 8000);
        View row = (View) HyjCustomerTest.find(loan.getWindow().getDecorView(), "浮动点数").getParent();
        ((EditText) ((android.view.ViewGroup) ((android.view.ViewGroup) row).getChildAt(2)).getChildAt(0)).setText("10");
        AppDriver.tap(loan, R.id.btn_2);
        AppDriver.waitFor(() -> "保存成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        HyjCustomerTest.back(app, info);
        // Once saved, the settlement turns the status badge to 已放款.
        AppDriver.waitFor(() -> "已放款".equals(HyjSignTest.text(info, R.id.tv_star)), 8000);
        assertTrue(AppDriver.clickText(info.getWindow().getDecorView(), "放款"));
        AppDriver.waitFor(() -> screen(info).contains("放款基本信息"), 8000);
        // Points of 10 show as 上浮10.00%, and the term and default rate are shown as stored.
        assertTrue(screen(info), screen(info).contains("上浮10.00%") && screen(info).contains("36期") && screen(info).contains("年利率4.75%"));
        // 放款结算 again: the stored settlement's form shows the fields left out empty
        action(info, "放款结算");
        Activity again = app.follow();
        AppDriver.waitFor(() -> HyjCustomerTest.row(again.getWindow().getDecorView(), "收款账户名") != null, 10000);
        // Fields the settlement never filled must show empty, not the text null.
        assertFalse(screen(again), screen(again).contains("null"));
        again.finish();
        HyjCustomerTest.back(app, info);
        // 变更做单人: the colleague picked makes the order; the detail closes
        // (the picker's ticks live in a static: a fresh app has none, unlike this JVM after the other test)
        com.dradenor.hyx.util.FQUtils.selContactsList.clear();
        action(info, "变更做单人");
        OfficeSteps.pick(app, "李芳");
        AppDriver.waitFor(info::isFinishing, 8000);
        // stored is the live backend record fetched before the return, so it already shows the new
        // maker's account.
        assertEquals("U2002", stored.getString("makeOrderAcc"));
        HyjCustomerTest.back(app, list);
        // Back on the list, the income's row shows the settled status.
        AppDriver.waitFor(() -> screen(list).contains("已放款"), 8000);
    }

    @Test
    public void newIncomeIsEditedFollowedAndSubmittedForReturn() throws Exception {
        Activity main = Journeys.login(app, "13800000001", "abc12345");
        Activity list = Journeys.openTile(app, "hyx23");
        assertTrue(HyjSignTest.waitText(list, "JJ20260101001"));
        AppDriver.tap(list, R.id.iv_right_1);
        Activity form = app.follow();
        // The income code is filled in after the form opens, so the test waits for its JJ prefix
        // before reading it.
        AppDriver.waitFor(() -> HyjSignTest.value(form, "进件编号").startsWith("JJ"), 8000);
        String code = HyjSignTest.value(form, "进件编号");
        // the customer, then one of its approved signs (its loan comes with it)
        HyjCustomerTest.row(form.getWindow().getDecorView(), "客户姓名").findViewById(R.id.tv_value).performClick();
        Activity pick = app.follow();
        ((EditText) pick.findViewById(R.id.et)).setText("张");
        AppDriver.tap(pick, R.id.tv_search);
        AppDriver.waitFor(() -> screen(pick).contains("张伟"), 5000);
        ((com.raltenex.library.loading.PullToRefreshListView) pick.findViewById(R.id.rv)).getRefreshableView().performItemClick(null, 0, 0);
        AppDriver.tap(pick, R.id.btn_next);
        // app.back makes the form the driver's current activity again after the picker closes
        // itself.
        app.back(form);
        HyjCustomerTest.row(form.getWindow().getDecorView(), "签单编号").findViewById(R.id.tv_value).performClick();
        Activity signs = app.follow();
        AppDriver.waitFor(() -> screen(signs).contains("QD20251201"), 5000);
        assertTrue(HyjCustomerTest.tapText(signs.getWindow().getDecorView(), "QD20251201"));
        app.back(form);
        AppDriver.settle(300);
        // Choosing the sign fills the customer code, the sign code and the sign's loan amount,
        // which begins with 20 (万元).
        assertTrue(screen(form), screen(form).contains("KH3001") && screen(form).contains("QD20251201") && HyjSignTest.value(form, "贷款金额").startsWith("20"));
        HyjTalkTest.choose(app, form, "进件类型", "信用贷");
        // The settle lets the form finish reacting to the type before the stage picker is opened.
        AppDriver.settle(500);
        HyjTalkTest.choose(app, form, "进件流程", "资料收集");
        HyjCustomerTest.row(form.getWindow().getDecorView(), "产品名称").findViewById(R.id.tv_value).performClick();
        // The product is chosen in two steps, a category screen then a product screen, each opened
        // with follow.
        Activity cats = app.follow();
        AppDriver.waitFor(() -> screen(cats).contains("杭州银行"), 5000);
        HyjCustomerTest.tapText(cats.getWindow().getDecorView(), "杭州银行");
        Activity prods = app.follow();
        AppDriver.waitFor(() -> screen(prods).contains("信用贷"), 5000);
        HyjCustomerTest.tapText(prods.getWindow().getDecorView(), "信用贷");
        app.back(form);
        HyjCustomerTest.row(form.getWindow().getDecorView(), "做单人").findViewById(R.id.tv_value).performClick();
        OfficeSteps.pick(app, "李芳");
        today(form, "进件开始时间");
        AppDriver.tap(form, R.id.btn_2);
        AppDriver.waitFor(() -> "新增进件成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        HyjCustomerTest.back(app, list);
        // The new income's generated code must appear in the list.
        assertTrue(HyjSignTest.waitText(list, code));
        Activity info = HyjSignTest.row(app, list, HyjTodoTest.rowOf(list, code));
        AppDriver.waitFor(() -> screen(info).contains("资料收集"), 10000);
        assertTrue(screen(info), screen(info).contains("20.00万元") && screen(info).contains("信用贷") && screen(info).contains("李芳"));
        JSONObject stored = Business.findBy(app.backend, "incomes", "incomeCode", code);
        // The start time is kept to prove that later edits and follow-ups leave it unchanged.
        String begin = stored.getString("beginTime");

        // 编辑: the form comes with the stored values (a note with quotes too); the new stage is kept, the start time stays
        stored.put("makeOrderDesc", "客户说\"加急\"");
        AppDriver.tap(info, R.id.iv_edit);
        Activity edit = HyjCardActionsTest.next(app, info, "进件流程");
        AppDriver.waitFor(() -> screen(edit).contains("资料收集"), 8000);
        // The edit form carries the stored start time unchanged.
        assertEquals(begin, HyjSignTest.value(edit, "进件开始时间"));
        assertTrue(screen(edit).contains("客户说\"加急\""));
        HyjTalkTest.choose(app, edit, "进件流程", "银行面签");
        AppDriver.tap(edit, R.id.btn_2);
        AppDriver.waitFor(() -> "编辑进件成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        HyjCustomerTest.back(app, info);
        AppDriver.waitFor(() -> screen(info).contains("银行面签"), 8000);
        // The stored stage changes with the edit while beginTime stays the value read before it.
        assertEquals("22|" + begin, stored.getString("incomeStage") + "|" + stored.getString("beginTime"));

        // 做单跟进: the note and the next stage come back in the 跟进 tab
        action(info, "做单跟进");
        Activity follow = HyjCardActionsTest.next(app, info, "进件流程");
        ((EditText) follow.findViewById(R.id.et_content)).setText("银行已约面签时间");
        HyjTalkTest.choose(app, follow, "进件流程", "等待放款");
        // The follow-up form saves through tv_save, not the btn_2 used by the other forms.
        AppDriver.tap(follow, R.id.tv_save);
        AppDriver.waitFor(() -> "保存成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        HyjCustomerTest.back(app, info);
        AppDriver.waitFor(() -> screen(info).contains("银行已约面签时间"), 8000);
        assertTrue(screen(info), screen(info).contains("等待放款"));

        // 退件 → 提交: the income turns to 退件中
        action(info, "退件");
        Dialog back = ShadowDialog.getLatestDialog();
        ((EditText) back.getWindow().getDecorView().findViewWithTag(1001)).setText("银行拒贷");
        // 提交, unlike 保存 in the other test, sends the return for audit.
        AppDriver.clickText(back.getWindow().getDecorView(), "提交");
        AppDriver.waitFor(() -> "退件中".equals(HyjSignTest.text(info, R.id.tv_star)), 8000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The submitted return stores its reason and status 2, shown on the badge as 退件中.
        assertEquals("银行拒贷|2", stored.getString("backReason") + "|" + stored.getInt("status"));

        // 审核中心 → 退件审核: the return is there with its reason; approved, the income is 已退件
        info.finish();
        // The detail and the list are closed so the driver is back on main and the audit tile
        // opens from the workbench.
        app.back(list).finish();
        app.back(main);
        Activity audit = Journeys.openTile(app, "hyx14");
        // The title opens a chooser of audit types. The test waits for it to show before picking
        // 退件审核.
        AppDriver.tap(audit, R.id.tv_title);
        AppDriver.waitFor(() -> HyjTodoTest.latest() != null && HyjTodoTest.latest().isShowing(), 5000);
        HyjTodoTest.pick("退件审核");
        Activity review = HyjSignTest.row(app, audit, HyjTodoTest.rowOf(audit, code));
        assertTrue(HyjSignTest.waitText(review, "银行拒贷"));
        // The agree button shows only after the return's detail has loaded.
        AppDriver.waitFor(() -> review.findViewById(R.id.tv_agree).isShown(), 5000);
        AppDriver.tap(review, R.id.tv_agree);
        // The approval remark is typed into the dialog's et_info and confirmed.
        HyjSignTest.dialogInput(R.id.et_info, "同意退件", "确定");
        AppDriver.waitFor(review::isFinishing, 5000);
        app.back(audit).finish();
        app.back(main);
        Activity incomes = Journeys.openTile(app, "hyx23");
        assertTrue(HyjSignTest.waitText(incomes, code));
        // A freshly opened list must show the approved income as 已退件.
        assertTrue(HyjTodoTest.rowText(incomes, code), HyjTodoTest.rowText(incomes, code).contains("已退件"));
    }
}
