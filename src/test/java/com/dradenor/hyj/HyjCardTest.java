/*
 * Drives the customer card end to end under Robolectric, reusing the view helpers of
 * HyjCustomerTest and the Journeys login and tile openers. Each test logs in, opens the hyx01
 * list, waits for its rows and opens one row's card. Every step then taps a control, takes the
 * opened screen from app.follow(), fills or picks values, and returns to the card with back() so
 * it is resumed and reloads. Assertions read toasts, alert messages and the text screen() gathers,
 * so each wait must see the previous change before the next tap.
 */
package com.dradenor.hyj;

import static com.dradenor.hyj.HyjCustomerTest.back;
import static com.dradenor.hyj.HyjCustomerTest.open;
import static com.dradenor.hyj.HyjCustomerTest.pick;
import static com.dradenor.hyj.HyjCustomerTest.screen;
import static com.dradenor.hyj.HyjCustomerTest.tap;
import static com.dradenor.hyj.HyjCustomerTest.tapText;
import static com.dradenor.hyj.HyjCustomerTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dradenor.hyx.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customer card (JCustInfo) and its actions: favourite, follow-up, next/previous, blacklist. */
@RunWith(RobolectricTestRunner.class)
public class HyjCardTest {

    /**
     * One driver per test, built in setUp and closed in tearDown; all steps share it for the
     * backend store, the current activity and the back stack.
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

    @Test
    public void cardFollowUpFavouritePagingAndBlacklist() {
        Journeys.login(app, "13800000001", "abc12345");
        Activity l = Journeys.openTile(app, "hyx01");
        // The list loads after the tile opens, so open() must not tap row 1 (the second adapter
        // position) until names() is non-empty; 8000 ms is the upper bound of each wait.
        AppDriver.waitFor(() -> !HyjCustomerTest.names(l).isEmpty(), 8000);
        Activity card = open(app, l, 1);
        // Name and phone sit in one TextView joined by "|", so the match lies within a single line
        // of screen().
        assertTrue(screen(card).contains("张伟|13900000001"));

        // favourite
        tap(card, R.id.iv_attention);
        // The favourite answer arrives asynchronously, so the toast is polled first; toast() holds
        // only the latest toast, so a later one would hide it.
        AppDriver.waitFor(() -> "已收藏".equals(toast()), 8000);
        assertEquals("已收藏", toast());

        // tags: the saved one shows on the card it returns to
        tap(card, R.id.btn_edit_mark);
        Activity mark = app.follow();
        AppDriver.waitFor(() -> screen(mark).contains("高意向"), 8000);
        // The click is searched only under ll_parent, so the same tag text drawn elsewhere on the
        // screen is not hit.
        assertTrue(AppDriver.clickText(mark.findViewById(R.id.ll_parent), "高意向"));
        tap(mark, R.id.btn_sure);
        // back() calls onResume on the card; without it the card would not reload and the saved
        // tag would never show.
        back(app, card);
        AppDriver.waitFor(() -> screen(card).contains("高意向"), 8000);
        assertTrue(screen(card), screen(card).contains("高意向"));

        // follow-up: the note is required; the saved one comes back on the card and in its detail
        assertTrue(tapText(card.getWindow().getDecorView(), "跟进"));
        Activity f = app.follow();
        AppDriver.waitFor(() -> HyjCustomerTest.row(f.getWindow().getDecorView(), "联系方式") != null, 8000);
        pick(f, "联系方式", "面谈");
        tap(f, R.id.tv_save);
        // Checked right after the tap, with no wait: a contact method alone is refused until the
        // note is set.
        assertEquals("联系小记必填！", toast());
        ((EditText) f.findViewById(R.id.et_content)).setText("客户确认需要30万周转，下周来店");
        tap(f, R.id.tv_save);
        // A saved follow-up is confirmed by an alert, not a toast, and its confirm button must be
        // pressed before leaving the form.
        AppDriver.waitFor(() -> "保存成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        back(app, card);
        // The second test shows this customer starting with one follow-up, so the link's count of
        // 2 proves exactly one record was added.
        AppDriver.waitFor(() -> screen(card).contains("查看全部跟进记录 | 2"), 8000);
        assertTrue(screen(card), screen(card).contains("客户确认需要30万周转，下周来店"));
        // tapRow fires the list's item click for the row showing the note, which opens that
        // record's detail.
        assertTrue(HyjCustomerTest.tapRow(card.getWindow().getDecorView(), "客户确认需要30万周转，下周来店"));
        Activity info = app.follow();
        AppDriver.waitFor(() -> screen(info).contains("面谈"), 8000);
        assertTrue(screen(info), screen(info).contains("王明  |  ") && screen(info).contains("联系方式：\n面谈"));
        // Only the plain app.back is used here, so the card is not resumed and does not reload.
        info.finish();
        app.back(card);

        // next and previous customer of the same list
        tap(card, R.id.btn_next);
        // The card was opened at row 1; next shows row 2 of the same list and previous goes back
        // to row 1, so the list's order decides who appears.
        AppDriver.waitFor(() -> screen(card).contains("吴刚|13900000006"), 8000);
        tap(card, R.id.btn_last);
        AppDriver.waitFor(() -> screen(card).contains("张伟|13900000001"), 8000);
        // Moving forward again makes the blacklist act on the row-2 customer, not the one edited
        // above.
        tap(card, R.id.btn_next);
        AppDriver.waitFor(() -> screen(card).contains("吴刚|13900000006"), 8000);

        // blacklist: a reason and, with two pools, a pool are required; the customer goes to that pool
        assertTrue(tapText(card.getWindow().getDecorView(), "更多"));
        assertTrue(tapText(card.getWindow().getDecorView(), "拉黑"));
        Activity b = app.follow();
        // Waiting until the pool chooser is shown ensures the form has finished loading before any
        // save.
        AppDriver.waitFor(() -> b.findViewById(R.id.btn_gh).isShown(), 8000);
        tap(b, R.id.btn_sure);
        // With neither value set, the pool toast comes first, so the pool is checked before the
        // reason.
        assertEquals("请选择公海", toast());
        tap(b, R.id.btn_gh);
        Activity pools = app.follow();
        AppDriver.waitFor(() -> screen(pools).contains("二级公海"), 8000);
        assertTrue(tapText(pools.getWindow().getDecorView(), "二级公海"));
        // The pool screen is left with the plain back, so the blacklist form keeps its typed state
        // without a resume.
        app.back(b);
        tap(b, R.id.btn_sure);
        assertEquals("请填写拉黑原因!", toast());
        ((EditText) b.findViewById(R.id.et_info)).setText("多次拒接，号码疑似空号");
        tap(b, R.id.btn_sure);
        // Success is again an alert; confirming it is needed before back() can resume the card.
        AppDriver.waitFor(() -> "放入公海成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        back(app, card);
        // After the move the card shows a former-owner row, label and value on separate lines of
        // screen().
        AppDriver.waitFor(() -> screen(card).contains("原所有者"), 8000);
        assertTrue(screen(card), screen(card).contains("原所有者  \n王明"));
    }

    /**
     * Extends the stored data so each of the card's record lists has at least one row, then opens
     * every list, its first detail, and edits a contact.
     */
    @Test
    public void cardListsOpenTheirDetailsAndAContactIsEdited() throws Exception {
        // 张伟 also has a call, a talk order and a payment
        app.backend.table("callRecords").put(new org.json.JSONObject().put("id", "CR1").put("ownerAcc", "U2001").put("callerNum", "057188880001").put("calledNum", "13900000001")
                .put("type", 3).put("timeLength", 95).put("startTime", "2025-12-06 10:00:00").put("dataresource", "").put("custState", 1).put("custId", "K3001").put("custName", "张伟"));
        // Existing arrival and payment records are repointed to the card's customer, so those
        // lists count one row each without adding records.
        com.dradenor.stub.Business.findBy(app.backend, "hyjArrives", "id", "Y2").put("custId", "K3001").put("custName", "张伟");
        com.dradenor.stub.Business.findBy(app.backend, "hyjSaleMoney", "id", "SM1").put("custId", "K3001").put("custName", "张伟");
        Journeys.login(app, "13800000001", "abc12345");
        Activity l = Journeys.openTile(app, "hyx01");
        AppDriver.waitFor(() -> !HyjCustomerTest.names(l).isEmpty(), 8000);
        Activity card = open(app, l, 1);
        // each "查看全部…" list of the card opens, and its row opens that record's detail
        String[][] lists = {{"查看全部跟进记录 | 1", "客户有经营周转需求，约下周面谈", "跟进记录详情"}, {"查看全部签单记录 | 1", "QD20251201", "签单详情"},
                {"查看全部放款记录 | 1", "FK20251201001", "放款详情"}, {"查看全部进件记录 | 2", "JJ20260101001", "进件详情"}, {"查看全部历史贷款记录 | 1", "工商银行", "历史贷款详情"},
                {"查看全部通话记录 | 1", "13900000001", "通话记录详情"}, {"查看全部谈单记录 | 1", "张伟", "谈单详情"}, {"查看全部回款记录 | 1", "HK20260101", "回款详情"}};
        // Each entry holds the link text with its count, a text that proves the list loaded, and
        // the detail screen's title.
        for (String[] s : lists) {
            AppDriver.waitFor(() -> HyjCustomerTest.find(card.getWindow().getDecorView(), s[0]) != null, 8000);
            assertTrue(s[0], tapText(card.getWindow().getDecorView(), s[0]));
            Activity all = HyjCardActionsTest.next(app, card, s[1]);
            // Position 0 opens the first record; the detail is taken once app.follow() differs
            // from the list screen.
            HyjCustomerTest.list(all).performItemClick(null, 0, 0);
            AppDriver.waitFor(() -> app.follow() != all, 8000);
            Activity info = app.current;
            AppDriver.waitFor(() -> screen(info).contains(s[2]), 8000);
            assertTrue(screen(info), screen(info).contains(s[2]));
            // The detail and the list are finished by hand and backed out of without resuming, so
            // the card is not reloaded between entries.
            info.finish();
            app.back(all);
            all.finish();
            app.back(card);
        }

        // a contact's edit: the form comes with the stored values; the change shows in the detail and the list
        assertTrue(tapText(card.getWindow().getDecorView(), "查看全部联系人 | 1"));
        Activity all = HyjCardActionsTest.next(app, card, "李娟");
        HyjCustomerTest.list(all).performItemClick(null, 0, 0);
        Activity info = HyjCardActionsTest.next(app, all, "13911110001");
        tap(info, R.id.iv_edit);
        Activity ed = HyjCardActionsTest.next(app, info, "联系人姓名");
        AppDriver.waitFor(() -> HyjCustomerTest.row(ed.getWindow().getDecorView(), "常用电话") != null, 8000);
        // The edit form must come prefilled with the stored name and phone, joined here into one
        // string so one assertion checks both.
        assertEquals("李娟|13911110001", HyjSignTest.value(ed, "联系人姓名") + "|" + HyjSignTest.value(ed, "常用电话"));
        HyjCustomerTest.fill(ed, "常用电话", "13911110009");
        tap(ed, R.id.btn_2);
        // Saving finishes the form; waiting on isFinishing ensures the save went through before
        // going back.
        AppDriver.waitFor(ed::isFinishing, 8000);
        back(app, info);
        // The detail reloads on resume and shows the new phone; the list, resumed next, must show
        // it too.
        AppDriver.waitFor(() -> screen(info).contains("13911110009"), 8000);
        assertTrue(screen(info), screen(info).contains("常用手机号：\n13911110009"));
        info.finish();
        back(app, all);
        AppDriver.waitFor(() -> screen(all).contains("13911110009"), 8000);
        assertTrue(screen(all), screen(all).contains("13911110009"));
    }
}
