/*
 * Robolectric tests that drive the to-do screen reached through the hyx16 tile. They switch lists
 * through the title-menu popup, narrow them with tabs and dropdowns, open rows into detail screens
 * and submit forms, then check both the rendered text and the records in the stub backend. The
 * static helpers read the popup and the pull-to-refresh list by dumping views to text, so
 * assertions compare strings rather than widget state. Each test gets a fresh AppDriver from
 * setUp, which tearDown closes. Most steps wait with AppDriver.waitFor because screens load
 * asynchronously.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_titlePW;
import com.dradenor.hyx.widget.popup_window.FQListPopupWin;
import com.dradenor.stub.Business;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 我的待办 (hyx16): the title menu of to-do lists, their tabs and filters, and the reviews opened from it. */
@RunWith(RobolectricTestRunner.class)
public class HyjTodoTest {

    /**
     * A new driver per test; the assertions query its backend through Business.findBy.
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
     * Robolectric records the most recently shown popup window on the application shadow. Every
     * popup helper reads this, so it sees whichever popup was shown last, even if an older one is
     * the one meant.
     */
    static android.widget.PopupWindow latest() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The labels of the entries of the popup on top. */
    static String popup() {
        // The cast throws ClassCastException when the latest popup is not an FQListPopupWin, for
        // example a plain dropdown.
        FQListPopupWin p = (FQListPopupWin) latest();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < p.listView.getAdapter().getCount(); i++) {
            Object o = p.listView.getAdapter().getItem(i);
            // Bean_titlePW entries render as title and count, arrays as their first element, and
            // anything else through append's String.valueOf. Each entry ends with ';', so a
            // two-entry menu reads "A(2);B(1);", which is what assertEquals compares.
            out.append(o instanceof Bean_titlePW ? ((Bean_titlePW) o).getTitle() + "(" + ((Bean_titlePW) o).getCount() + ")" : o instanceof Object[] ? ((Object[]) o)[0] : o).append(';');
        }
        return out.toString();
    }

    /** Picks the entry that starts with this label in the popup on top. */
    static void pick(String label) {
        // Matching is by prefix, so pick("待办审核") finds "待办审核(2)" and the first match wins. The
        // split index equals the adapter position because popup() writes one segment per item, and
        // split drops the trailing empty segment.
        FQListPopupWin p = (FQListPopupWin) latest();
        String[] items = popup().split(";");
        for (int i = 0; i < items.length; i++) {
            if (items[i].startsWith(label)) {
                // The click passes a null view and id 0 and relies only on the position. The
                // settle gives the chosen list time to start loading before the caller goes on.
                p.listView.performItemClick(null, i, 0);
                AppDriver.settle(300);
                return;
            }
        }
        // The message carries the labels that were on offer, so a renamed entry shows up in the
        // failure.
        throw new AssertionError(label + " not in " + popup());
    }

    /** From the main screen: 我的待办, then the list with this title from the title menu. */
    static Activity openTodoList(AppDriver app, String title) {
        // The caller must already be logged in. The wait requires an FQListPopupWin that is
        // showing, so an older popup of another type cannot be picked from.
        Activity todo = Journeys.openTile(app, "hyx16");
        AppDriver.settle(500);
        AppDriver.tap(todo, R.id.tv_title);
        AppDriver.waitFor(() -> latest() instanceof FQListPopupWin
                && latest().isShowing(), 5000);
        pick(title);
        return todo;
    }

    /** The position of the first row that shows this text. */
    static int rowOf(Activity a, String text) {
        // Waits up to 5 s until the whole activity dump contains the text. It then renders every
        // adapter row afresh (convertView null) and dumps it, so rows that are off screen are
        // found too. The first matching position is returned.
        ListView lv = ((com.raltenex.library.loading.PullToRefreshListView) a.findViewById(R.id.listview)).getRefreshableView();
        AppDriver.waitFor(() -> HyjSignTest.dump(a).contains(text), 5000);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            StringBuilder out = new StringBuilder();
            AppDriver.dump(lv.getAdapter().getView(i, null, lv), "", out);
            if (out.toString().contains(text)) return i;
        }
        throw new AssertionError(text + " not in the list");
    }

    static String rowText(Activity a, String text) {
        // rowOf does the waiting and throws when the text is absent, so rowText inherits both. It
        // renders that row again to return its full text.
        ListView lv = ((com.raltenex.library.loading.PullToRefreshListView) a.findViewById(R.id.listview)).getRefreshableView();
        StringBuilder out = new StringBuilder();
        AppDriver.dump(lv.getAdapter().getView(rowOf(a, text), null, lv), "", out);
        return out.toString();
    }

    static String tabs(Activity a) {
        // Tab labels carry counts such as "全部(3)", which the tests match as substrings.
        StringBuilder out = new StringBuilder();
        AppDriver.dump(a.findViewById(R.id.tab_view), "", out);
        return out.toString();
    }

    @Test
    public void resourcesByStateThenTheMenuOpensAudits() throws Exception {
        Journeys.login(app, "13800000001", "abc12345");
        Activity todo = Journeys.openTile(app, "hyx16");
        // 待联系资源: one to contact, one contacted, one overdue; the 待联系 tab comes first
        AppDriver.waitFor(() -> tabs(todo).contains("全部(3)"), 5000);
        assertTrue(tabs(todo), tabs(todo).contains("待联系(1)") && tabs(todo).contains("已联系(1)") && tabs(todo).contains("逾期未联系(1)"));
        // The default tab shows only the resource still to contact; the overdue one appears only
        // after switching to its tab below.
        AppDriver.waitFor(() -> HyjSignTest.dump(todo).contains("孙丽"), 5000);
        assertFalse(HyjSignTest.dump(todo).contains("周杰"));
        // a resource's row opens its card
        Activity res = HyjSignTest.row(app, todo, rowOf(todo, "孙丽"));
        // Passing waitFor's result to assertTrue makes a timeout fail with the screen dump as the
        // message.
        assertTrue(HyjCustomerTest.screen(res), AppDriver.waitFor(() -> HyjCustomerTest.screen(res).contains("孙丽|13600001004"), 8000));
        res.finish();
        app.back(todo);
        assertTrue(AppDriver.clickText(todo.findViewById(R.id.tab_view), "逾期未联系(1)"));
        AppDriver.waitFor(() -> HyjSignTest.dump(todo).contains("周杰"), 5000);
        assertFalse(HyjSignTest.dump(todo).contains("孙丽"));

        // the menu: the company hands out AI resources, so 待办审核 is the fifth entry and still opens the audits
        AppDriver.tap(todo, R.id.tv_title);
        AppDriver.waitFor(() -> latest() != null && latest().isShowing(), 5000);
        // The whole menu is compared as one string, so adding, removing or reordering any entry,
        // or changing any count, fails here.
        assertEquals("待联系资源(2);待联系客户(1);待完成任务(1);AI待分配资源(2);待办审核(2);", popup());
        pick("待办审核");
        AppDriver.waitFor(() -> HyjSignTest.dump(todo).contains("刘洋"), 5000);
        String rows = HyjSignTest.dump(todo);
        // Both the sign row and the delay row are on the unfiltered audit list.
        assertTrue(rows, rows.contains("QD20260102") && rows.contains("15"));
        // The review-type button must be visible before the next step taps it.
        assertEquals(android.view.View.VISIBLE, todo.findViewById(R.id.tab_btn1).getVisibility());

        // only the delay reviews
        AppDriver.tap(todo, R.id.tab_btn1);
        pick("客户延期审核");
        // Waiting for the sign row to vanish proves the type filter has been applied.
        AppDriver.waitFor(() -> !HyjSignTest.dump(todo).contains("QD20260102"), 5000);
        Activity delay = HyjSignTest.row(app, todo, rowOf(todo, "刘洋"));
        assertTrue(HyjSignTest.waitText(delay, "客户出差，下月再谈"));
        assertEquals("审核中", HyjSignTest.text(delay, R.id.tv_star));
        // Approving takes three steps: tap agree, type the comment into the dialog's et_info
        // field, then confirm. On success the detail finishes.
        AppDriver.tap(delay, R.id.tv_agree);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_info)).setText("同意延期");
        AppDriver.press("确定");
        AppDriver.waitFor(delay::isFinishing, 5000);
        // The backend record D1 must hold status 3 after the approval.
        assertEquals(3, Business.findBy(app.backend, "hyjDelays", "id", "D1").getInt("status"));
        app.back(todo);
        // the list shows the state the detail shows
        AppDriver.waitFor(() -> rowText(todo, "刘洋").contains("已通过"), 5000);
        assertFalse(rowText(todo, "刘洋").contains("已驳回"));
        Activity again = HyjSignTest.row(app, todo, rowOf(todo, "刘洋"));
        assertTrue(HyjSignTest.waitText(again, "已通过"));
        again.finish();
        app.back(todo);

        // the audit-state dropdown: the reviewed delay is under 已完成, not under 未完成
        AppDriver.tap(todo, R.id.tab_btn0);
        // The audit-state dropdown offers exactly these three entries, in this order.
        assertEquals("全部;已完成;未完成;", popup());
        pick("未完成");
        AppDriver.waitFor(() -> !HyjSignTest.dump(todo).contains("刘洋"), 5000);
        // The dropdown button's first child TextView shows the chosen state.
        assertEquals("未完成", String.valueOf(((android.widget.TextView) ((android.view.ViewGroup) todo.findViewById(R.id.tab_btn0)).getChildAt(0)).getText()));
        AppDriver.tap(todo, R.id.tab_btn0);
        pick("已完成");
        // The approved delay appears again under 已完成.
        assertTrue(HyjSignTest.waitText(todo, "刘洋"));
        // a seeded sign's audit step carries a date, not the seed's notation
        AppDriver.tap(todo, R.id.tab_btn1);
        // 已完成 stays selected while the type changes, so the two filters combine.
        pick("签单审核");
        Activity s1 = HyjSignTest.row(app, todo, rowOf(todo, "QD20260101"));
        assertTrue(HyjSignTest.waitText(s1, "资料齐全"));
        assertFalse(HyjSignTest.dump(s1), HyjSignTest.dump(s1).contains("@d"));
        s1.finish();
        app.back(todo);

        // 待联系客户: the customer to contact opens its card
        AppDriver.tap(todo, R.id.tv_title);
        // The startsWith check ensures the title menu, not the review-type dropdown shown just
        // before, is the latest popup when pick runs.
        AppDriver.waitFor(() -> latest() != null && latest().isShowing() && popup().startsWith("待联系资源"), 5000);
        pick("待联系客户");
        // Picking 待联系客户 resets the tabs to that list's counts.
        AppDriver.waitFor(() -> tabs(todo).contains("待联系(1)"), 5000);
        Activity card = HyjSignTest.row(app, todo, rowOf(todo, "郑浩"));
        assertTrue(HyjCustomerTest.screen(card), AppDriver.waitFor(() -> HyjCustomerTest.screen(card).contains("郑浩"), 8000));
    }

    @Test
    public void taskIsHandedOverToAColleague() throws Exception {
        Journeys.login(app, "13800000001", "abc12345");
        Activity todo = openTodoList(app, "待完成任务");
        Activity task = HyjSignTest.row(app, todo, rowOf(todo, "孙丽"));
        // The task detail loads asynchronously; the hand-over button is tapped only once it is
        // visible.
        AppDriver.waitFor(() -> task.findViewById(R.id.btn_right_1).getVisibility() == android.view.View.VISIBLE, 5000);
        AppDriver.tap(task, R.id.btn_right_1);
        Activity form = app.follow();
        // Waits for the form's 接收人 row before testing validation.
        AppDriver.waitFor(() -> HyjCustomerTest.screen(form).contains("接收人"), 5000);
        AppDriver.tap(form, R.id.btn_2);
        // Submitting with no recipient is rejected by toast before anything is sent.
        assertEquals("接收人必填！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        HyjCustomerTest.row(form.getWindow().getDecorView(), "接收人").findViewById(R.id.tv_value).performClick();
        OfficeSteps.pick(app, "李芳");
        HyjCustomerTest.fill(form, "备注", "客户在城西，交给李芳跟进");
        AppDriver.tap(form, R.id.btn_2);
        AppDriver.waitFor(() -> "任务转交成功".equals(AppDriver.alertMessage()), 5000);
        AppDriver.press("确定");
        // Confirming the success alert closes both the form and the task detail.
        assertTrue(form.isFinishing() && task.isFinishing());
        org.json.JSONObject t = Business.findBy(app.backend, "hyjTasks", "id", "W700");
        // Joining the fields with '|' lets one assertion cover both the new executor account and
        // the stored transfer remark.
        assertEquals("U2002|客户在城西，交给李芳跟进", t.getString("executorAcc") + "|" + t.getString("transferRemark"));
    }

    @Test
    public void resourceGetsARemarkThenGoesToTheChosenPool() throws Exception {
        Journeys.login(app, "13800000001", "abc12345");
        // The hyx02 list's first row is expected to be the resource used below.
        Activity l = Journeys.openTile(app, "hyx02");
        AppDriver.waitFor(() -> !HyjCustomerTest.names(l).isEmpty(), 8000);
        Activity card = HyjCustomerTest.open(app, l, 0);
        assertTrue(HyjCustomerTest.screen(card).contains("郑浩"));

        // 资源备注: text required, the next contact comes from the picker
        assertTrue(HyjCustomerTest.tapText(card.getWindow().getDecorView(), "更多"));
        assertTrue(HyjCustomerTest.tapText(card.getWindow().getDecorView(), "资源备注"));
        Activity mark = app.follow();
        AppDriver.tap(mark, R.id.btn_assign);
        // An empty remark is rejected by toast before the contact time is looked at.
        assertEquals("备注不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) mark.findViewById(R.id.txt_resource_mark)).setText("客户下周有空，约面谈");
        AppDriver.tap(mark, R.id.time_next_contact);
        android.view.View root = mark.getWindow().getDecorView();
        android.app.Dialog pd = ShadowDialog.getLatestDialog();
        // The time picker may sit in a dialog. If one is showing, the wheels are searched in its
        // window, otherwise in the activity.
        if (pd != null && pd.isShowing()) root = pd.getWindow().getDecorView();
        java.util.List<android.widget.NumberPicker> w = ContactsSteps.wheels(root);
        // Raising the first wheel by one moves the year ahead. If the current year is Y, the
        // stored nextContactTime must begin with Y+1, as checked below.
        ContactsSteps.turn(w.get(0), w.get(0).getValue() + 1);
        ContactsSteps.button(root, "确定").performClick();
        AppDriver.tap(mark, R.id.btn_assign);
        AppDriver.waitFor(mark::isFinishing, 5000);
        org.json.JSONObject c = Business.findBy(app.backend, "customers", "custId", "K3007");
        assertEquals("客户下周有空，约面谈", c.getString("resRemark"));
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1), c.getString("nextContactTime").substring(0, 4));
        app.back(card);
        // reopened, the resource shows the remark in its 客户动态
        card.finish();
        app.back(l);
        Activity again = HyjCustomerTest.open(app, l, 0);
        // Reopening the card from the list shows whether the remark made it into the card's
        // activity feed.
        assertTrue(HyjCustomerTest.screen(again), AppDriver.waitFor(() -> HyjCustomerTest.screen(again).contains("客户下周有空，约面谈"), 5000));
        card = again;

        // 公海: two pools, so one is required; the reason is a child of the reason tree
        assertTrue(HyjCustomerTest.tapText(card.getWindow().getDecorView(), "更多"));
        assertTrue(HyjCustomerTest.tapText(card.getWindow().getDecorView(), "公海"));
        Activity pub = app.follow();
        // Waits until both the pool button and the reason tree have loaded.
        AppDriver.waitFor(() -> pub.findViewById(R.id.btn_gh).isShown() && HyjCustomerTest.screen(pub).contains("无效客户"), 5000);
        AppDriver.tap(pub, R.id.btn_next);
        // The pool is checked before the reason, so the toasts arrive in this order.
        assertEquals("请选择公海", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AppDriver.tap(pub, R.id.btn_gh);
        Activity pools = app.follow();
        AppDriver.waitFor(() -> HyjCustomerTest.screen(pools).contains("二级公海"), 5000);
        assertTrue(HyjCustomerTest.tapText(pools.getWindow().getDecorView(), "二级公海"));
        app.back(pub);
        assertEquals("二级公海", HyjSignTest.text(pub, R.id.tv_gh));
        AppDriver.tap(pub, R.id.btn_next);
        assertEquals("请选择或填写原因", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A parent reason is tapped first, then its child.
        assertTrue(HyjCustomerTest.tapText(pub.getWindow().getDecorView(), "无效客户"));
        assertTrue(HyjCustomerTest.tapText(pub.getWindow().getDecorView(), "空号"));
        AppDriver.tap(pub, R.id.btn_next);
        AppDriver.waitFor(() -> "放入公海成功".equals(AppDriver.alertMessage()), 5000);
        AppDriver.press("确定");
        assertTrue(pub.isFinishing());
        // One joined string checks status, pool, give-up type, reason and recycle flag together.
        // The reason code G0101 extends the type code G01, matching the child chosen under its
        // parent.
        assertEquals("4|HP2|G01|G0101|1", c.getInt("status") + "|" + c.getString("poolId") + "|" + c.getString("giveUpType") + "|" + c.getString("giveUpReason") + "|" + c.getInt("isPutRecycle"));
    }

    @Test
    public void cardBooksAVisitAndAddsATask() throws Exception {
        // The main activity is kept so the test can return to it and open the to-do tile again.
        Activity main = Journeys.login(app, "13800000001", "abc12345");
        Activity l = Journeys.openTile(app, "hyx01");
        AppDriver.waitFor(() -> HyjCustomerTest.names(l).contains("张伟"), 8000);
        // Index 1 opens the second row of the hyx01 list.
        Activity card = HyjCustomerTest.open(app, l, 1);

        // 新增预约: the form comes with the card's customer; the card lists the visit
        HyjCardActionsTest.action(card, "新增预约");
        Activity yy = HyjCardActionsTest.next(app, card, "客户姓名");
        AppDriver.waitFor(() -> HyjCustomerTest.row(yy.getWindow().getDecorView(), "预约时间") != null, 8000);
        // The booking form is prefilled with the card customer's name and phone.
        assertTrue(HyjSignTest.dump(yy), HyjSignTest.value(yy, "客户姓名").equals("张伟") && HyjSignTest.value(yy, "常用电话").equals("13900000001"));
        later(yy, "预约时间");
        HyjCustomerTest.fill(yy, "备注", "带收入证明来");
        AppDriver.tap(yy, R.id.btn_2);
        AppDriver.waitFor(() -> "预约成功".equals(AppDriver.alertMessage()), 5000);
        AppDriver.press("确定");
        // After the success alert, the screen that follows is finished to get back to the card.
        app.follow().finish();
        HyjCustomerTest.back(app, card);
        // The card's visit count must reach 1 once the booking is saved.
        assertTrue(HyjCustomerTest.screen(card), AppDriver.waitFor(() -> HyjCustomerTest.screen(card).contains("查看全部谈单记录 | 1"), 8000));
        assertTrue(HyjCustomerTest.screen(card), HyjCustomerTest.screen(card).contains("所有者：\n王明"));
        // The stored applyTime's first ten characters must equal HyjIncomeTest.months(12); the
        // stored remark is checked in the same joined string.
        assertEquals(HyjIncomeTest.months(12) + "|带收入证明来", Business.findBy(app.backend, "hyjArrives", "custId", "K3001").getString("applyTime").substring(0, 10) + "|" + Business.findBy(app.backend, "hyjArrives", "custId", "K3001").getString("remark"));

        // 新增任务 for myself: it is in my to-do tasks
        HyjCardActionsTest.action(card, "新增任务");
        Activity task = HyjCardActionsTest.next(app, card, "任务名称");
        HyjCustomerTest.fill(task, "任务名称", "补充流水");
        HyjTalkTest.choose(app, task, "任务方式", "上门");
        HyjCustomerTest.fill(task, "任务内容", "上门取近半年银行流水");
        HyjCustomerTest.row(task.getWindow().getDecorView(), "执行人").findViewById(R.id.tv_value).performClick();
        OfficeSteps.pick(app, "王明");
        later(task, "截止时间");
        AppDriver.tap(task, R.id.btn_2);
        AppDriver.waitFor(() -> "新增任务成功".equals(AppDriver.alertMessage()), 5000);
        AppDriver.press("确定");
        // No reminder was set on the form, so this checks the reminder value saved when none is
        // given, along with the chosen mode.
        assertEquals("上门|提前1天", Business.findBy(app.backend, "hyjTasks", "taskName", "补充流水").getString("taskModeName") + "|" + Business.findBy(app.backend, "hyjTasks", "taskName", "补充流水").getString("remind"));
        // The test backs out through the card and the list, finishing each, to reach the main
        // screen.
        app.back(card).finish();
        app.back(l).finish();
        app.back(main);
        Activity todo = openTodoList(app, "待完成任务");
        // rowText waits for the new task to load into the to-do list.
        String row = rowText(todo, "补充流水");
        assertTrue(row, row.contains("张伟(KH3001)") && row.contains("上门取近半年银行流水"));
    }

    /** Sets a date row a year ahead through its wheels. */
    static void later(Activity form, String label) {
        // Tapping the row's value opens the date picker, and the settle lets it appear.
        // ContactsSteps.wheels(root).get(0) throws when no wheel is found.
        HyjCustomerTest.row(form.getWindow().getDecorView(), label).findViewById(R.id.tv_value).performClick();
        AppDriver.settle(300);
        android.view.View root = form.getWindow().getDecorView();
        android.app.Dialog pd = ShadowDialog.getLatestDialog();
        if (pd != null && pd.isShowing()) root = pd.getWindow().getDecorView();
        android.widget.NumberPicker y = ContactsSteps.wheels(root).get(0);
        // Only the first wheel changes; the other date parts keep the picker's current values.
        ContactsSteps.turn(y, y.getValue() + 1);
        ContactsSteps.button(root, "确定").performClick();
        AppDriver.settle(300);
    }
}
