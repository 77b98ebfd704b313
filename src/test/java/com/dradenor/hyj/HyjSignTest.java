/*
 * Robolectric tests that drive the app through AppDriver as a user would: log in, open a home
 * tile, tap list rows, press buttons and dialog choices, then check both the screen and the rows
 * of the backend tables. The static helpers here (dump, text, row, waitText, dialogInput, value)
 * are also called by the other test classes for their own screens. Every step that depends on a
 * server reply is followed by AppDriver.waitFor before any assertion, so each step runs as act,
 * wait for the visible change, then assert. Tests change and delete backend rows freely, and each
 * one works on the AppDriver built for it in setUp.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dradenor.hyx.R;
import com.dradenor.stub.Business;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 回款 (hyx21) and 签单 (hyx20): lists, details, their actions and the reviews of the auditor (王明). */
@RunWith(RobolectricTestRunner.class)
public class HyjSignTest {

    /**
     * Driver for the app under test; a new one is built before each test and closed after it, and
     * the backend tables the tests read and edit are reached through it as app.backend.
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
     * Flattens the activity's view tree into one string through AppDriver.dump, starting at the
     * decor view with an empty prefix; the screen checks search this text.
     */
    static String dump(Activity a) {
        StringBuilder out = new StringBuilder();
        AppDriver.dump(a.getWindow().getDecorView(), "", out);
        return out.toString();
    }

    /**
     * The id must name a TextView present on the screen, or the cast or getText fails;
     * String.valueOf turns its CharSequence into a plain String for equals checks.
     */
    static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /** Taps row i of the screen's list and follows to the page it opens. */
    static Activity row(AppDriver app, Activity list, int i) {
        // The list is a pull-to-refresh wrapper, so the click has to go to the inner ListView it
        // exposes.
        ListView lv = ((com.raltenex.library.loading.PullToRefreshListView) list.findViewById(R.id.listview)).getRefreshableView();
        // Rows come from the server after a delay, so this waits until position i exists; the
        // boolean waitFor returns is not checked, so a row that never arrives shows up in the
        // steps after.
        AppDriver.waitFor(() -> lv.getAdapter().getCount() > i, 5000);
        // A null view and id 0 are passed; only the position picks the row.
        lv.performItemClick(null, i, 0);
        // follow gives the page the click started; the short settle lets it draw its first content
        // before callers read it.
        Activity a = app.follow();
        AppDriver.settle(300);
        return a;
    }

    static boolean waitText(Activity a, String s) {
        // True once the flattened screen contains s, false after five seconds, so callers wrap it
        // in assertTrue.
        return AppDriver.waitFor(() -> dump(a).contains(s), 5000);
    }

    /** Types into the edit box of the dialog on top and presses its button. */
    static void dialogInput(int edit, String text, String button) {
        // Reads the most recent dialog Robolectric recorded, so it must run right after the step
        // that opens that dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(edit)).setText(text);
        AppDriver.press(button);
    }

    @Test
    public void saleMoneyIsReportedWithdrawnAndDeleted() throws Exception {
        Journeys.login(app, "13800000001", "abc12345");
        Activity list = Journeys.openTile(app, "hyx21");
        assertTrue(waitText(list, "回款编号：HK20260102"));
        // the record that is not reported yet
        Activity d = row(app, list, dump(list).indexOf("HK20260101") < dump(list).indexOf("HK20260102") ? 1 : 0);
        // The row was picked by order: if HK20260101 sits above HK20260102 in the dump, say at 40
        // and 120, the unreported record is row 1, otherwise row 0.
        assertTrue(waitText(d, "未上报"));
        assertEquals("删除", text(d, R.id.btn_1));
        AppDriver.tap(d, R.id.btn_2);
        // After 上报 the status turns to 审核中, the left button becomes 撤回 and the report button is
        // hidden.
        AppDriver.waitFor(() -> "审核中".equals(text(d, R.id.tv_star)), 5000);
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        assertEquals("撤回", text(d, R.id.btn_1));
        assertEquals(View.GONE, d.findViewById(R.id.btn_2).getVisibility());

        AppDriver.tap(d, R.id.btn_1);
        // press returns false when no button with that label shows, so assertTrue also proves the
        // confirmation appeared.
        assertTrue(AppDriver.press("确定"));
        AppDriver.waitFor(() -> "未上报".equals(text(d, R.id.tv_star)), 5000);
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());

        AppDriver.tap(d, R.id.btn_1);
        assertTrue(AppDriver.press("确定"));
        // Deletion ends in an alert rather than a toast; the SM2 row is checked gone while that
        // alert is still open.
        AppDriver.waitFor(() -> "删除成功".equals(AppDriver.alertMessage()), 5000);
        assertNull(Business.findBy(app.backend, "hyjSaleMoney", "id", "SM2"));
        AppDriver.press("确定");
        app.back(list);
        // Back on the list, the deleted code drops out while the other record stays.
        AppDriver.waitFor(() -> !dump(list).contains("HK20260102"), 5000);
        assertTrue(dump(list).contains("HK20260101"));
    }

    @Test
    public void saleMoneyIsVoidedEditedAndApprovedInTheAuditCentre() throws Exception {
        Activity main = Journeys.login(app, "13800000001", "abc12345");
        Activity list = Journeys.openTile(app, "hyx21");
        assertTrue(waitText(list, "HK20260101"));
        // the returned one can only be voided
        Activity d1 = row(app, list, HyjTodoTest.rowOf(list, "HK20260101"));
        // rowOf gives the position of the row showing that code, so the test does not depend on
        // list order; a returned payment shows no edit icon and its left button voids it.
        AppDriver.waitFor(() -> "已回款".equals(text(d1, R.id.tv_star)), 5000);
        assertEquals(View.GONE, d1.findViewById(R.id.iv_edit).getVisibility());
        AppDriver.tap(d1, R.id.btn_1);
        assertEquals("是否作废该回款？", AppDriver.alertMessage());
        AppDriver.press("确定");
        AppDriver.waitFor(() -> "已作废".equals(text(d1, R.id.tv_star)), 5000);
        assertEquals("作废成功", ShadowToast.getTextOfLatestToast());
        // Finishing the detail first makes back land on the list again.
        d1.finish();
        app.back(list);

        // the unreported one: edited, the detail shows the new amount, then reported
        Activity d = row(app, list, HyjTodoTest.rowOf(list, "HK20260102"));
        AppDriver.waitFor(() -> d.findViewById(R.id.iv_edit).getVisibility() == View.VISIBLE, 5000);
        AppDriver.tap(d, R.id.iv_edit);
        Activity form = app.follow();
        // Waiting for the stored 3000 to prefill keeps fill from typing into a form that is still
        // loading.
        AppDriver.waitFor(() -> value(form, "回款金额").startsWith("3000"), 5000);
        HyjCustomerTest.fill(form, "回款金额", "3500");
        AppDriver.tap(form, R.id.btn_1);
        AppDriver.waitFor(() -> "编辑回款成功".equals(AppDriver.alertMessage()), 5000);
        AppDriver.press("确定");
        // resume is run on the detail so it reloads the edited record before its screen is read.
        HyjAppointmentTest.resume(app.back(d));
        // The dump is the assertion message, so a failure prints the whole screen.
        assertTrue(dump(d), waitText(d, "3500"));
        // The stored payment method display is unchanged by an edit that only set the amount.
        assertEquals("微信", Business.findBy(app.backend, "hyjSaleMoney", "id", "SM2").getString("saleMethodShow"));
        AppDriver.tap(d, R.id.btn_2);
        AppDriver.waitFor(() -> "审核中".equals(text(d, R.id.tv_star)), 5000);
        d.finish();
        // Detail and list are closed in turn so the audit tile is opened from the main screen.
        app.back(list).finish();
        app.back(main);

        // 审核中心 → 回款审核: the auditor approves it
        Activity audit = Journeys.openTile(app, "hyx14");
        // Tapping the title opens a popup of audit kinds, expected as five labels joined by
        // semicolons in this order.
        AppDriver.tap(audit, R.id.tv_title);
        AppDriver.waitFor(() -> HyjTodoTest.latest() != null && HyjTodoTest.latest().isShowing(), 5000);
        assertEquals("签单审核;回款审核;退件审核;客户延期审核;签单完结审核;", HyjTodoTest.popup());
        HyjTodoTest.pick("回款审核");
        Activity review = row(app, audit, HyjTodoTest.rowOf(audit, "HK20260102"));
        AppDriver.waitFor(() -> review.findViewById(R.id.tv_agree).isShown(), 5000);
        AppDriver.tap(review, R.id.tv_agree);
        // Agreeing asks for a remark in a dialog; the review page finishes once the approval is
        // accepted.
        dialogInput(R.id.et_info, "款已到账", "确定");
        AppDriver.waitFor(review::isFinishing, 5000);
        org.json.JSONObject sm2 = Business.findBy(app.backend, "hyjSaleMoney", "id", "SM2");
        // Status, money and the first audit remark are joined so one assertEquals reports all
        // three; the double money is cast to int, so 3500.0 reads 3500.
        assertEquals("2|3500|款已到账", sm2.getInt("status") + "|" + (int) sm2.getDouble("money") + "|" + sm2.getJSONArray("authList").getJSONObject(0).getString("remark"));
        app.back(audit);
        // The audit list refreshes the row's status to 已回款.
        AppDriver.waitFor(() -> HyjTodoTest.rowText(audit, "HK20260102").contains("已回款"), 5000);
    }

    @Test
    public void auditCentreApprovesASignAndACompletionAndRejectsADelay() throws Exception {
        // Seeds S1 with a pending completion application before login by editing the row findBy
        // returns; this takes effect only if findBy hands back the stored row itself.
        Business.findBy(app.backend, "hyjSigns", "id", "S1").put("resultType", 1).put("applicationReason", "服务完成").put("resultAuthAcc", "王明").put("resultAuthTime", "@d0 09:00:00");
        Journeys.login(app, "13800000001", "abc12345");
        Activity audit = Journeys.openTile(app, "hyx14");
        Activity sign = row(app, audit, HyjTodoTest.rowOf(audit, "QD20260102"));
        AppDriver.waitFor(() -> sign.findViewById(R.id.tv_agree).isShown(), 5000);
        assertEquals("审核中", text(sign, R.id.tv_star));
        AppDriver.tap(sign, R.id.tv_agree);
        dialogInput(R.id.et_info, "资料齐全", "确定");
        AppDriver.waitFor(sign::isFinishing, 5000);
        // In these tests signType 2 follows approval, 3 a rejection and 4 voiding.
        assertEquals(2, Business.findBy(app.backend, "hyjSigns", "id", "S2").getInt("signType"));
        app.back(audit);
        AppDriver.waitFor(() -> HyjTodoTest.rowText(audit, "QD20260102").contains("已通过"), 5000);

        // 签单完结审核: the completion applied for on QD20260101
        AppDriver.tap(audit, R.id.tv_title);
        // The title popup switches the audit kind before a row is picked.
        HyjTodoTest.pick("签单完结审核");
        Activity done = row(app, audit, HyjTodoTest.rowOf(audit, "QD20260101"));
        assertTrue(waitText(done, "服务完成"));
        AppDriver.waitFor(() -> done.findViewById(R.id.tv_agree).isShown(), 5000);
        AppDriver.tap(done, R.id.tv_agree);
        dialogInput(R.id.et_info, "同意完结", "确定");
        AppDriver.waitFor(done::isFinishing, 5000);
        // resultType moves from the seeded 1 to 2 once the completion is approved.
        assertEquals(2, Business.findBy(app.backend, "hyjSigns", "id", "S1").getInt("resultType"));
        app.back(audit);

        // 客户延期审核: rejected
        AppDriver.tap(audit, R.id.tv_title);
        HyjTodoTest.pick("客户延期审核");
        // The delay row is found by the customer's name.
        Activity delay = row(app, audit, HyjTodoTest.rowOf(audit, "刘洋"));
        assertTrue(waitText(delay, "客户出差，下月再谈"));
        // tv_bh rejects, using the same remark dialog as agreeing.
        AppDriver.tap(delay, R.id.tv_bh);
        dialogInput(R.id.et_info, "延期太久", "确定");
        AppDriver.waitFor(delay::isFinishing, 5000);
        // The delay record's status becomes 2 after the rejection.
        assertEquals(2, Business.findBy(app.backend, "hyjDelays", "id", "D1").getInt("status"));
    }

    @Test
    public void ownSignIsEditedReportedWithdrawnAndDeletedAndAnApprovedOneVoided() throws Exception {
        // Adds S4 as a copy of S2: the toString round trip builds a separate JSONObject, so the
        // chained puts change only the copy, giving it its own id and code, signType 0, a loan of
        // 20 and its own account fields.
        app.backend.table("hyjSigns").put(new org.json.JSONObject(Business.findBy(app.backend, "hyjSigns", "id", "S2").toString()).put("id", "S4").put("signCode", "QD20260103")
                .put("signType", 0).put("inputAcc", "U2001").put("orderAcc", "U2002").put("doOrderAcc", "U2002").put("entryId", 1).put("loanMoney", "20")
                .put("shouldType", 0).put("chargeRemark", "按贷款金额3%收取").put("signTime", "@d-1 15:00:00"));
        Journeys.login(app, "13800000001", "abc12345");
        Activity list = Journeys.openTile(app, "hyx20");
        Activity d = row(app, list, HyjTodoTest.rowOf(list, "QD20260103"));
        AppDriver.waitFor(() -> d.findViewById(R.id.iv_edit).isShown(), 5000);
        // Both labels are joined with | so one assertion checks that an unreported sign offers 删除
        // and 上报.
        assertEquals("删除|上报", text(d, R.id.btn_1) + "|" + text(d, R.id.btn_2));
        AppDriver.tap(d, R.id.iv_edit);
        Activity form = app.follow();
        // The form prefills the stored 20 before fill overwrites it with 35.
        AppDriver.waitFor(() -> value(form, "贷款金额").startsWith("20"), 5000);
        HyjCustomerTest.fill(form, "贷款金额", "35");
        AppDriver.tap(form, R.id.btn_1);
        AppDriver.waitFor(() -> "编辑签单成功".equals(AppDriver.alertMessage()), 5000);
        AppDriver.press("确定");
        HyjAppointmentTest.resume(app.back(d));
        // The saved 35 shows with two decimals and the 万元 unit.
        assertTrue(dump(d), waitText(d, "35.00万元"));

        AppDriver.tap(d, R.id.btn_2);
        // Reporting a sign ends in an alert, where reporting a payment showed a toast.
        AppDriver.waitFor(() -> "上报成功".equals(AppDriver.alertMessage()), 5000);
        AppDriver.press("确定");
        // The button label changes only once the detail reloads, so it is awaited before the
        // status is read.
        AppDriver.waitFor(() -> "撤回".equals(text(d, R.id.btn_1)), 5000);
        assertEquals("审核中", text(d, R.id.tv_star));
        AppDriver.tap(d, R.id.btn_1);
        AppDriver.press("确定");
        // After the withdrawal the left button returns to 删除 and the status to 未上报.
        AppDriver.waitFor(() -> "删除".equals(text(d, R.id.btn_1)), 5000);
        assertEquals("未上报", text(d, R.id.tv_star));
        AppDriver.tap(d, R.id.btn_1);
        AppDriver.press("确定");
        AppDriver.waitFor(() -> "删除成功".equals(AppDriver.alertMessage()), 5000);
        AppDriver.press("确定");
        assertNull(Business.findBy(app.backend, "hyjSigns", "id", "S4"));
        app.back(list);

        // an approved sign with no completion applied for is voided
        Activity s3 = row(app, list, HyjTodoTest.rowOf(list, "QD20251201"));
        // An approved sign with no completion applied for offers 作废 on its left button.
        AppDriver.waitFor(() -> "作废".equals(text(s3, R.id.btn_1)), 5000);
        AppDriver.tap(s3, R.id.btn_1);
        assertEquals("是否作废该签单？", AppDriver.alertMessage());
        AppDriver.press("确定");
        AppDriver.waitFor(() -> "已作废".equals(text(s3, R.id.tv_star)), 5000);
        assertEquals(4, Business.findBy(app.backend, "hyjSigns", "id", "S3").getInt("signType"));
    }

    @Test
    public void pendingSignIsRejectedByTheAuditorWithAShortReason() throws Exception {
        Activity main = Journeys.login(app, "13800000001", "abc12345");
        Activity list = Journeys.openTile(app, "hyx20");
        assertTrue(waitText(list, "QD20260102"));
        // 李芳's sign waits for the review of 王明: the owner's view offers only 撤回 to its maker
        Activity d = row(app, list, HyjTodoTest.rowOf(list, "QD20260102"));
        assertTrue(waitText(d, "签单编号：QD20260102"));
        assertEquals("审核中", text(d, R.id.tv_star));
        // The customer's name and phone are shown joined by | in the dump.
        assertTrue(dump(d).contains("刘洋|13600001002"));
        d.finish();
        app.back(list);
        list.finish();
        app.back(main);

        // the review, from 我的待办 → 待办审核
        Activity todo = HyjTodoTest.openTodoList(app, "待办审核");
        assertTrue(waitText(todo, "刘洋"));
        Activity review = row(app, todo, HyjTodoTest.rowOf(todo, "刘洋"));
        assertTrue(waitText(review, "签单编号：QD20260102"));
        AppDriver.tap(review, R.id.tv_bh);
        // The reason typed here is 33 characters, over the limit of 30, so a toast appears and the
        // dialog stays open for the shorter text set next.
        dialogInput(R.id.et_info, "这段驳回原因写得太长了这段驳回原因写得太长了这段驳回原因写得太长了", "确定");
        assertEquals("不能超过30个字符", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_info)).setText("缺少收入证明");
        AppDriver.press("确定");
        AppDriver.waitFor(() -> review.isFinishing(), 5000);
        // signType 3 marks the rejection; the remark is stored on the first authDtos entry.
        assertEquals(3, Business.findBy(app.backend, "hyjSigns", "id", "S2").getInt("signType"));
        assertEquals("缺少收入证明", Business.findBy(app.backend, "hyjSigns", "id", "S2").getJSONArray("authDtos").getJSONObject(0).getString("remark"));

        // reopened by 王明, its audit flow starts with the step of its maker 李芳
        Activity again = row(app, app.back(todo), HyjTodoTest.rowOf(todo, "刘洋"));
        assertTrue(waitText(again, "缺少收入证明"));
        String flow = dump(again);
        // Cuts the dump from the quoted 发起人 label to the quoted 审核人 label, the flow's first step,
        // which must name the maker and not the auditor; a missing label makes substring throw.
        String first = flow.substring(flow.indexOf("\"发起人\""), flow.indexOf("\"审核人\""));
        assertTrue(first, first.contains("\"李芳\"") && !first.contains("王明"));
    }

    @Test
    public void approvedSignAppliesForCompletion() throws Exception {
        Journeys.login(app, "13800000001", "abc12345");
        Activity list = Journeys.openTile(app, "hyx20");
        assertTrue(waitText(list, "QD20260101"));
        Activity d = row(app, list, HyjTodoTest.rowOf(list, "QD20260101"));
        // The detail is ready once the 签单完结 action shows; the sign reads 已通过 and its left button
        // 作废.
        assertTrue(waitText(d, "签单完结"));
        assertEquals("已通过", text(d, R.id.tv_star));
        assertEquals("作废", text(d, R.id.btn_1));
        AppDriver.tap(d, R.id.btn_2);
        // The settle lets the apply dialog show before it is fetched.
        AppDriver.settle(500);
        Dialog apply = ShadowDialog.getLatestDialog();
        apply.findViewById(R.id.btn_2).performClick();
        // An empty reason is refused with a toast, so a fresh dialog is opened for the second try.
        assertEquals("申请理由不能为空", ShadowToast.getTextOfLatestToast());

        AppDriver.tap(d, R.id.btn_2);
        AppDriver.settle(500);
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.et_info)).setText("贷款已放款，服务完成");
        again.findViewById(R.id.btn_2).performClick();
        AppDriver.waitFor(() -> "完结审核中".equals(text(d, R.id.tv_star)), 5000);
        // The closing quote in the search text limits the match to a text ending in 签单完结,
        // confirming the apply action is gone while the completion is under review.
        assertFalse(dump(d).contains("签单完结\""));
        assertEquals("贷款已放款，服务完成", Business.findBy(app.backend, "hyjSigns", "id", "S1").getString("applicationReason"));
    }

    @Test
    public void newSaleMoneyPicksTheCustomerThenOneOfItsApprovedSigns() throws Exception {
        Journeys.login(app, "13800000001", "abc12345");
        Activity list = Journeys.openTile(app, "hyx21");
        assertTrue(waitText(list, "HK20260102"));
        // The top-right icon opens a new payment form.
        AppDriver.tap(list, R.id.iv_right_1);
        Activity form = app.follow();
        AppDriver.waitFor(() -> HyjCustomerTest.screen(form).contains("签单编号"), 5000);
        // no sign before a customer
        HyjCustomerTest.row(form.getWindow().getDecorView(), "签单编号").findViewById(R.id.tv_value).performClick();
        // The sign row refuses to open before a customer is chosen.
        assertEquals("请先选择客户", ShadowToast.getTextOfLatestToast());
        HyjCustomerTest.row(form.getWindow().getDecorView(), "客户姓名").findViewById(R.id.tv_value).performClick();
        Activity pick = app.follow();
        // The customer is searched by code: choose the condition in its popup, type the code, then
        // search.
        AppDriver.tap(pick, R.id.tv_condition);
        HyjTodoTest.pick("客户编码");
        ((EditText) pick.findViewById(R.id.et)).setText("KH3001");
        AppDriver.tap(pick, R.id.tv_search);
        AppDriver.waitFor(() -> HyjCustomerTest.screen(pick).contains("张伟"), 5000);
        ((com.raltenex.library.loading.PullToRefreshListView) pick.findViewById(R.id.rv)).getRefreshableView().performItemClick(null, 0, 0);
        // The first result is selected and btn_next confirms it, returning to the form.
        AppDriver.tap(pick, R.id.btn_next);
        app.back(form);
        assertTrue(HyjCustomerTest.screen(form).contains("张伟"));
        HyjCustomerTest.row(form.getWindow().getDecorView(), "签单编号").findViewById(R.id.tv_value).performClick();
        Activity signs = app.follow();
        AppDriver.waitFor(() -> HyjCustomerTest.screen(signs).contains("QD20251201"), 5000);
        assertTrue(HyjCustomerTest.tapText(signs.getWindow().getDecorView(), "QD20251201"));
        app.back(form);
        AppDriver.settle(300);
        String shown = HyjCustomerTest.screen(form);
        // Picking the sign fills its code and an amount of 6000 into the form.
        assertTrue(shown, shown.contains("QD20251201") && shown.contains("6000"));
    }

    /** The value of the form row labelled so. */
    static String value(Activity form, String label) {
        View r = HyjCustomerTest.row(form.getWindow().getDecorView(), label);
        // A missing row yields "" so waitFor conditions stay false instead of throwing.
        if (r == null) return "";
        // An editable row shows et_value and a read-only one tv_value; et_value is used only when
        // it exists and is shown.
        TextView v = r.findViewById(R.id.et_value) != null && r.findViewById(R.id.et_value).isShown() ? r.findViewById(R.id.et_value) : r.findViewById(R.id.tv_value);
        return String.valueOf(v.getText());
    }

    @Test
    public void cardAddsASignAndAPaymentUnderTheCodesTheirFormsGot() throws Exception {
        Journeys.login(app, "13800000001", "abc12345");
        Activity l = Journeys.openTile(app, "hyx01");
        AppDriver.waitFor(() -> HyjCustomerTest.names(l).contains("张伟"), 8000);
        Activity card = HyjCustomerTest.open(app, l, 1);
        AppDriver.waitFor(() -> HyjCustomerTest.screen(card).contains("QD20251201"), 8000);

        // 新增签单: the form gets its code from the server; the saved sign keeps it on the card and in its detail
        HyjCardActionsTest.action(card, "新增签单");
        Activity sign = HyjCardActionsTest.next(app, card, "产品名称");
        // The code arrives from the server after the form opens, so the QD prefix is awaited
        // before the code is read.
        AppDriver.waitFor(() -> value(sign, "签单编号").startsWith("QD"), 8000);
        String code = value(sign, "签单编号");
        // The product is picked over two pages, a category then a product; tapping the product
        // returns to the form.
        HyjCustomerTest.row(sign.getWindow().getDecorView(), "产品名称").findViewById(R.id.tv_value).performClick();
        Activity cats = app.follow();
        AppDriver.waitFor(() -> HyjCustomerTest.screen(cats).contains("杭州银行"), 5000);
        HyjCustomerTest.tapText(cats.getWindow().getDecorView(), "杭州银行");
        Activity prods = app.follow();
        AppDriver.waitFor(() -> HyjCustomerTest.screen(prods).contains("信用贷"), 5000);
        HyjCustomerTest.tapText(prods.getWindow().getDecorView(), "信用贷");
        app.back(sign);
        HyjIncomeTest.today(sign, "签单时间");
        HyjTalkTest.choose(app, sign, "进件类型", "首次进件");
        HyjCustomerTest.fill(sign, "贷款金额", "20");
        HyjCustomerTest.fill(sign, "已收定金", "500");
        HyjCustomerTest.row(sign.getWindow().getDecorView(), "谈单人").findViewById(R.id.tv_value).performClick();
        OfficeSteps.pick(app, "王明");
        HyjCustomerTest.row(sign.getWindow().getDecorView(), "做单人").findViewById(R.id.tv_value).performClick();
        OfficeSteps.pick(app, "李芳");
        HyjCustomerTest.fill(sign, "收费说明", "放款后收取服务费");
        AppDriver.tap(sign, R.id.btn_1);
        AppDriver.waitFor(() -> "新增签单成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        HyjCustomerTest.back(app, card);
        // The card reloads and lists the new sign under the code the form was given.
        AppDriver.waitFor(() -> HyjCustomerTest.screen(card).contains(code), 8000);
        assertTrue(HyjCustomerTest.tapRow(card.getWindow().getDecorView(), code));
        Activity si = HyjCardActionsTest.next(app, card, "签单编号：");
        assertEquals("签单编号：" + code, text(si, R.id.tv_ordercode));
        assertTrue(dump(si), dump(si).contains("信用贷") && dump(si).contains("20.00万元"));
        si.finish();
        HyjCustomerTest.back(app, card);

        // 新增回款 for the customer's approved sign: kept under the form's code, on the card and in its detail
        HyjCardActionsTest.action(card, "新增回款");
        Activity pay = HyjCardActionsTest.next(app, card, "回款金额");
        // As with the sign, the HK code comes from the server and is awaited before it is read.
        AppDriver.waitFor(() -> value(pay, "回款编号").startsWith("HK"), 8000);
        String hk = value(pay, "回款编号");
        HyjCustomerTest.row(pay.getWindow().getDecorView(), "签单编号").findViewById(R.id.tv_value).performClick();
        Activity signs = app.follow();
        AppDriver.waitFor(() -> HyjCustomerTest.screen(signs).contains("QD20251201"), 5000);
        // The sign added above, still unreported, is not offered for a payment.
        assertTrue(HyjCustomerTest.screen(signs), !HyjCustomerTest.screen(signs).contains(code));
        HyjCustomerTest.tapText(signs.getWindow().getDecorView(), "QD20251201");
        app.back(pay);
        HyjCustomerTest.fill(pay, "回款金额", "2000");
        HyjIncomeTest.today(pay, "回款日期");
        HyjTalkTest.choose(app, pay, "回款类型", "服务费");
        HyjTalkTest.choose(app, pay, "回款方式", "银行转账");
        HyjCustomerTest.fill(pay, "回款期数", "1");
        AppDriver.tap(pay, R.id.btn_1);
        AppDriver.waitFor(() -> "新增回款成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        HyjCustomerTest.back(app, card);
        AppDriver.waitFor(() -> HyjCustomerTest.screen(card).contains(hk), 8000);
        assertTrue(HyjCustomerTest.tapRow(card.getWindow().getDecorView(), hk));
        Activity pi = HyjCardActionsTest.next(app, card, "回款编号：");
        assertEquals("回款编号：" + hk, text(pi, R.id.tv_ordercode));
        // The new payment is linked to the chosen sign, holds 2000 and starts as 未上报.
        assertTrue(dump(pi), dump(pi).contains("QD20251201") && dump(pi).contains("2000") && dump(pi).contains("未上报"));
    }
}
