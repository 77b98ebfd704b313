/*
 * Robolectric tests of the workbench's record screens. The resource list is sorted, searched,
 * filtered by stars and unlocked, and nearby customers are ordered by distance and narrowed by a
 * condition. Seeded call records are shown, open their customer's card and are hidden by a quarter
 * filter, and income returns are approved or rejected in the audit centre, with the backend's
 * stored status and remark checked. popupRow picks from the list popups that these screens open.
 * Tests move the driver between screens by setting app.current when an activity is finished rather
 * than followed back.
 */
package com.dradenor.hyj;

import static com.dradenor.hyj.HyjCardActionsTest.action;
import static com.dradenor.hyj.HyjCardActionsTest.next;
import static com.dradenor.hyj.HyjCardActionsTest.popup;
import static com.dradenor.hyj.HyjCustomerTest.back;
import static com.dradenor.hyj.HyjCustomerTest.list;
import static com.dradenor.hyj.HyjCustomerTest.lists;
import static com.dradenor.hyj.HyjCustomerTest.names;
import static com.dradenor.hyj.HyjCustomerTest.open;
import static com.dradenor.hyj.HyjCustomerTest.screen;
import static com.dradenor.hyj.HyjCustomerTest.tap;
import static com.dradenor.hyj.HyjCustomerTest.tapOption;
import static com.dradenor.hyj.HyjCustomerTest.tapText;
import static com.dradenor.hyj.HyjCustomerTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.dradenor.hyx.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The workbench's resource list, nearby customers (JCustNear), call records (JCallRecord) and the audit centre (JAuthCenter, JBackInfo). */
@RunWith(RobolectricTestRunner.class)
public class HyjRecordsTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Picks row i of the list in the latest popup (FQListPopupWin). */
    static void popupRow(int i) {
        // The first ListView found inside the latest popup's content is used. Position i is passed
        // as both the position and the id.
        ListView lv = lists(popup().getContentView(), new java.util.ArrayList<>()).get(0);
        lv.performItemClick(null, i, i);
        AppDriver.settle(300);
    }

    @Test
    public void resourcesSortSearchFilterUnlockAndNearbyCustomers() {
        Journeys.login(app, "13800000001", "abc12345");
        Activity main = app.current;
        Activity l = Journeys.openTile(app, "hyx02");
        AppDriver.waitFor(() -> !names(l).isEmpty(), 8000);
        // my resources, the last assigned first
        assertEquals("郑浩,陈晨,孙丽,吴倩,周杰,", names(l));
        tap(l, R.id.ll_sort);
        tapText(l.getWindow().getDecorView(), "最近联系时间");
        // After the sort key is chosen, tapping btn_assign applies it and the list reloads in the
        // new order.
        tap(l, R.id.btn_assign);
        AppDriver.waitFor(() -> names(l).startsWith("陈晨"), 8000);
        assertEquals("陈晨,吴倩,郑浩,孙丽,周杰,", names(l));

        // search by name among the resources
        tap(l, R.id.iv_right_2);
        Activity s = app.follow();
        ((EditText) s.findViewById(R.id.et)).setText("郑");
        AppDriver.tap(s, R.id.tv_search);
        AppDriver.waitFor(() -> screen(s).contains("郑浩"), 8000);
        assertTrue(screen(s), screen(s).contains("郑浩") && !screen(s).contains("陈晨"));
        s.finish();
        app.back(l);

        // a limited resource: unlocking it asks first, then shows it in clear
        Activity card = open(app, l, 0);
        // The card first shows the resource with its number.
        assertTrue(screen(card), screen(card).contains("陈晨|13900000003"));
        action(card, "解锁");
        // The unlock asks with 确认, a different label from the 确定 of the success alert.
        assertTrue(AppDriver.press("确认"));
        AppDriver.waitFor(() -> "解锁成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        AppDriver.waitFor(() -> !screen(card).contains("解锁"), 8000);
        assertTrue(tapText(card.getWindow().getDecorView(), "更多"));
        // After unlocking, 解锁 is gone even from the 更多 menu opened just above.
        assertFalse(screen(card), screen(card).contains("解锁"));
        card.finish();
        app.back(l);

        // filter: 4-star resources only
        tap(l, R.id.ll_filter);
        assertTrue(tapOption(l, "4星"));
        tapText(l.getWindow().getDecorView(), "确定");
        // Only one resource carries 4 stars, so the filtered list holds a single name.
        AppDriver.waitFor(() -> names(l).equals("郑浩,"), 8000);
        assertEquals("郑浩,", names(l));
        l.finish();
        // The finished list is not stepped back from, so the driver's current activity is set to
        // main by hand before the next tile opens.
        app.current = main;

        // nearby customers: my customers around the handset's position, nearest first; a condition narrows them
        Activity near = Journeys.openTile(app, "hyx05");
        AppDriver.waitFor(() -> screen(near).contains("刘洋"), 15000);
        String n = screen(near);
        // The nearest customer is listed first, with its distance and address on the row.
        assertTrue(n, n.indexOf("张伟") < n.indexOf("刘洋") && n.contains("距离335m | 杭州市西湖区文三路100号"));
        assertFalse(n, n.contains("周敏"));
        tap(near, R.id.tv_condition);
        // The second condition in the popup is chosen, then the search text narrows the list to
        // the matching customer.
        popupRow(1);
        ((EditText) near.findViewById(R.id.et)).setText("0002");
        tap(near, R.id.btn_search);
        AppDriver.waitFor(() -> !screen(near).contains("张伟"), 15000);
        assertTrue(screen(near), screen(near).contains("刘洋") && !screen(near).contains("张伟"));
    }

    @Test
    public void callRecordsOpenTheirCustomerAndAReturnIsAudited() throws Exception {
        // calls the telephony area recorded: one of mine to 张伟, one of 李芳's
        app.backend.table("callRecords").put(new JSONObject().put("id", "CR1").put("ownerAcc", "U2001").put("callerNum", "057188880001").put("calledNum", "13900000001")
                .put("type", 3).put("timeLength", 95).put("startTime", "2025-12-06 10:00:00").put("dataresource", "").put("custState", 1).put("custId", "K3001").put("custName", "张伟"));
        app.backend.table("callRecords").put(new JSONObject().put("id", "CR2").put("ownerAcc", "U2002").put("callerNum", "057188880002").put("calledNum", "13900000005")
                .put("type", 1).put("timeLength", 30).put("startTime", "2025-12-06 11:00:00").put("dataresource", "").put("custState", 1).put("custId", "K3005").put("custName", "周敏"));
        Journeys.login(app, "13800000001", "abc12345");
        Activity main = app.current;
        Activity calls = Journeys.openTile(app, "hyx07");
        AppDriver.waitFor(() -> screen(calls).contains("张伟"), 8000);
        // The screen text joins the row's views with newlines, so this checks the row's order:
        // name, customer state, call type, then the called number.
        assertTrue(screen(calls), screen(calls).contains("张伟\n跟进中客户\n已接去电\n号码\n13900000001") && !screen(calls).contains("周敏"));
        list(calls).performItemClick(null, 0, 0);
        Activity info = next(app, calls, "呼叫类型");
        String s = screen(info);
        // The detail shows the owner's name with the start time, the customer, the call type and
        // both numbers.
        assertTrue(s, s.contains("王明  |  2025-12-06 10:00:00") && s.contains("客户联系人：张伟") && s.contains("呼叫类型：已接去电")
                && s.contains("主叫号码：057188880001") && s.contains("被叫号码：13900000001"));
        // the related customer's card, whose call section holds the call
        tap(info, R.id.rl_related_customer);
        Activity card = next(app, info, "查看全部通话记录");
        // The card's call section counts one call, the seeded one.
        assertTrue(screen(card), screen(card).contains("张伟|13900000001") && screen(card).contains("查看全部通话记录 | 1"));
        card.finish();
        info.finish();
        // the filter's call time: this quarter holds no call
        app.current = calls;
        tap(calls, R.id.iv_right_1);
        assertTrue(tapOption(calls, "本季度"));
        tapText(calls.getWindow().getDecorView(), "确定");
        AppDriver.waitFor(() -> !screen(calls).contains("张伟"), 8000);
        // Under the 本季度 filter, the seeded call's start time falls outside the range and the
        // record is hidden.
        assertFalse(screen(calls), screen(calls).contains("张伟"));
        calls.finish();
        app.current = main;

        // the audit centre: the pending return is refused an over-long remark, then approved
        Activity audit = Journeys.openTile(app, "hyx14");
        // Either text shows the audit centre's default list has loaded, whichever type it opens
        // on.
        AppDriver.waitFor(() -> screen(audit).contains("QD20260102") || screen(audit).contains("刘洋"), 8000);
        tap(audit, R.id.tv_title);
        // The third type in the title popup lists income returns, recognised by their JJ codes.
        popupRow(2);
        AppDriver.waitFor(() -> screen(audit).contains("JJ20260101"), 8000);
        String a = screen(audit);
        assertTrue(a, a.contains("张伟 | 13900000001") && a.contains("审核中") && a.contains("已通过"));
        list(audit).performItemClick(null, 0, 0);
        Activity back = next(app, audit, "银行流水不足六个月");
        assertTrue(screen(back), screen(back).contains("进件编号：JJ20260101") && screen(back).contains("审核中"));
        tap(back, R.id.tv_agree);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_info)).setText("资料已补齐，同意退件，后续由客户经理跟进并重新提交进件申请，请相关同事注意查收");
        // A remark over 30 characters is refused with a toast while the dialog stays open, so the
        // next lines reuse the same latest dialog.
        assertTrue(AppDriver.press("确定"));
        assertEquals("不能超过30个字符", toast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_info)).setText("资料已补齐，同意退件");
        assertTrue(AppDriver.press("确定"));
        AppDriver.waitFor(back::isFinishing, 8000);
        assertEquals("成功", toast());
        back(app, audit);
        AppDriver.waitFor(() -> !screen(audit).contains("审核中"), 8000);
        assertFalse(screen(audit), screen(audit).contains("审核中"));
        JSONObject b1 = com.dradenor.stub.Business.findBy(app.backend, "incomeBacks", "id", "B1");
        // Approval stores backStatus 2 and puts the remark in the first authList entry.
        assertEquals("2 资料已补齐，同意退件", b1.getInt("backStatus") + " " + b1.getJSONArray("authList").getJSONObject(0).getString("remark"));

        // another return comes in: 驳回 with a reason turns it to 已驳回
        app.backend.table("incomeBacks").put(new JSONObject(b1.toString()).put("id", "B3").put("incomeCode", "JJ20260105").put("backReason", "客户要求换产品")
                .put("backStatus", 1).put("authList", new org.json.JSONArray()));
        audit.finish();
        app.current = main;
        // The audit centre is opened again so its list is loaded with the new return.
        Activity audit2 = Journeys.openTile(app, "hyx14");
        tap(audit2, R.id.tv_title);
        popupRow(2);
        AppDriver.waitFor(() -> screen(audit2).contains("审核中"), 8000);
        assertTrue(HyjCustomerTest.tapRow(audit2.getWindow().getDecorView(), "审核中"));
        Activity back2 = next(app, audit2, "客户要求换产品");
        // tv_bh rejects the return. The stored status becomes 3, with the remark as the first
        // audit entry.
        tap(back2, R.id.tv_bh);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_info)).setText("产品未变更，不予退件");
        assertTrue(AppDriver.press("确定"));
        AppDriver.waitFor(back2::isFinishing, 8000);
        back(app, audit2);
        AppDriver.waitFor(() -> !screen(audit2).contains("审核中"), 8000);
        // The rejected return now shows as 已驳回 and no row is left 审核中.
        assertTrue(screen(audit2), screen(audit2).contains("已驳回"));
        JSONObject b3 = com.dradenor.stub.Business.findBy(app.backend, "incomeBacks", "id", "B3");
        assertEquals("3 产品未变更，不予退件", b3.getInt("backStatus") + " " + b3.getJSONArray("authList").getJSONObject(0).getString("remark"));
    }
}
