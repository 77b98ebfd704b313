/*
 * Tests the address book tab as the signed-in user sees it. Covers the sorted colleague list and
 * pull-to-refresh, search by name and by phone, and the contact card with its call and message
 * actions. Also covers drilling down the organisation by department and back by breadcrumb, and
 * the groups page split into created and joined groups. The tests add rows to the stub backend, or
 * post to it over HTTP as another user, and then check that the app shows them. The step helpers
 * imported from ContactsSteps space taps at least 600 ms apart and settle after each, so the waits
 * here only cover server replies.
 */
package com.dradenor.hyj;

import static com.dradenor.hyj.ContactsSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradenor.hyx.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsBookTest {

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
     * Joins each row's user name with a trailing comma, so one row gives "李芳," and no rows give
     * "".
     */
    private static String names(List<View> rows) {
        StringBuilder out = new StringBuilder();
        for (View r : rows) out.append(text(r, R.id.tv_username)).append(',');
        return out.toString();
    }

    @Test
    public void contactListRefreshesSearchesAndOpensACard() throws Exception {
        Activity a = main(app, 3);
        // the company's colleagues, sorted by the first letter of their names
        assertEquals("陈静,李芳,王明,赵强,", names(rows(a, R.id.rv)));
        assertEquals("C", text(rows(a, R.id.rv).get(0), R.id.tv_sort));

        // a colleague joins on the server; pulling down shows them
        app.backend.table("contacts").put(new JSONObject().put("companyId", "C1001").put("userId", "U2009").put("name", "安然").put("phone", "13800000009")
                .put("headImg", "安然").put("departmentId", "D3"));
        SwipeRefreshLayout srl = a.findViewById(R.id.srl);
        // The refresh listener is a private field; it is read by reflection and fired directly, as
        // a pull-down would, since the test cannot swipe.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        // Four seeded colleagues plus the one just added make 5 rows; the wait allows 10 s for the
        // reload.
        AppDriver.waitFor(() -> rows(a, R.id.rv).size() == 5, 10000);
        assertEquals("安然,陈静,李芳,王明,赵强,", names(rows(a, R.id.rv)));
        assertEquals("客服部", text(rows(a, R.id.rv).get(0), R.id.tv_department));

        // search by name, then by phone
        Activity s = open(app, a, R.id.tv_search);
        ((EditText) s.findViewById(R.id.et)).setText("李");
        assertEquals("李芳,", names(rows(s, R.id.rv_contacts)));
        ((EditText) s.findViewById(R.id.et)).setText("0003");
        assertEquals("赵强,", names(rows(s, R.id.rv_contacts)));
        ((EditText) s.findViewById(R.id.et)).setText("无此人");
        // With no match the result list is hidden rather than shown empty.
        assertEquals(View.GONE, s.findViewById(R.id.rv_contacts).getVisibility());

        // the card of a contact picked from the list
        ((EditText) s.findViewById(R.id.et)).setText("李芳");
        Activity card = open(app, rows(s, R.id.rv_contacts).get(0));
        assertEquals("李芳", text(card.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("销售一部", text(card.getWindow().getDecorView(), R.id.tv_department_name));
        assertEquals("星河贸易有限公司", text(card.getWindow().getDecorView(), R.id.tv_company_name));
        assertEquals("无", text(card.getWindow().getDecorView(), R.id.tv_position_name));
        // The phone is masked in the middle, so only its prefix and last four digits are compared.
        assertTrue(text(card.getWindow().getDecorView(), R.id.tv_phone_name).matches("138\\*+0002"));
        tap(card, R.id.tv_call_phone);
        // The call action records the full unmasked number in a static field, which is read back
        // here instead of starting a dialer.
        assertEquals("13800000002", com.dradenor.hyx.util.FQTel.call_num);
        // 发消息 opens the chat with her; a colleague with no IM account yet gets one from the IM server first
        Activity chat = open(app, card, R.id.tv_send_message);
        assertEquals(ImSteps.LI, ((com.dradenor.hyx.feature.im.FQChatView) ImSteps.view(chat)).getPeer());
        ((EditText) s.findViewById(R.id.et)).setText("安然");
        // The newly added colleague has no IM account yet, so messaging them takes a round trip to
        // the IM server first.
        Activity card2 = open(app, rows(s, R.id.rv_contacts).get(0));
        tap(card2, R.id.tv_send_message);
        // Waits up to 8 s because the chat page opens only after that account exists.
        AppDriver.waitFor(() -> app.follow() != card2, 8000);
        // The chat peer is the new user id with an "im_" prefix.
        assertEquals("im_U2009", ((com.dradenor.hyx.feature.im.FQChatView) ImSteps.view(app.current)).getPeer());
        assertTrue(texts(app.current.getWindow().getDecorView()).contains("安然"));
    }

    @Test
    public void organisationDrillsDownAndBackByTheBreadcrumb() {
        Activity a = main(app, 3);
        Activity org = open(app, a, R.id.cl_organization);
        View root = org.getWindow().getDecorView();
        android.widget.LinearLayout crumbs = org.findViewById(R.id.ll_hsv);
        // Breadcrumbs read as each visible text followed by '|', so the root crumb, its arrow and
        // the company give three items.
        assertEquals("通讯录|>|星河贸易有限公司|", texts(crumbs));
        // top level: the company's department (with everyone below it) and the people outside departments
        assertEquals("星河贸易有限公司（3人）", deptRow(rows(org, R.id.rv_department).get(0)));
        assertEquals("陈静,", names(rows(org, R.id.rv_contacts)));
        tap(rows(org, R.id.rv_department).get(0));
        // The company's head count of 3 is the sum of its two departments, 1 and 2.
        assertEquals("客服部（1人）|销售一部（2人）|", deptNames(org));
        tap(rows(org, R.id.rv_department).get(1));
        assertEquals("李芳,王明,", names(rows(org, R.id.rv_contacts)));
        // Each drill-down appends an arrow and a crumb, so two taps add four items.
        assertEquals("通讯录|>|星河贸易有限公司|>|星河贸易有限公司|>|销售一部|", texts(crumbs));
        // back to the company by its crumb
        tap(crumbs.getChildAt(2));
        assertEquals("通讯录|>|星河贸易有限公司|", texts(crumbs));
        assertEquals("陈静,", names(rows(org, R.id.rv_contacts)));
        // a member's card
        Activity card = open(app, rows(org, R.id.rv_contacts).get(0));
        assertEquals("总经理", text(card.getWindow().getDecorView(), R.id.tv_position_name));
        // Read from the organisation page's own root, captured before the card opened, not from
        // the card.
        assertEquals(View.GONE, root.findViewById(R.id.cl_bottom).getVisibility());
    }

    /** 李芳, on her own handset, creates a group with these colleagues. */
    private void groupOfLiFang(String name, String... userIds) throws Exception {
        // Creates a group as the other user by posting straight to the stub server; the qfyAcctId
        // header names the creator and the body holds the group name and member ids.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(app.backend.base + "/boss/im/commGroup").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("qfyAcctId", "U2002");
        c.getOutputStream().write(new JSONObject().put("name", name).put("qfyAcctIds", new org.json.JSONArray(userIds)).toString().getBytes("UTF-8"));
        // The reply's code "00000" is taken as success; any other code fails the calling test at
        // once.
        assertEquals("00000", new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).getString("code"));
    }

    @Test
    public void myGroupsAreSplitIntoCreatedAndJoinedAndOpenTheirChat() throws Exception {
        Activity a = main(app, 3);
        // The groups page is opened only after the IM login finishes, waiting until the logged-in
        // IM user is ME, up to 15 s.
        AppDriver.waitFor(() -> ImSteps.ME.equals(com.tencent.imsdk.TIMManager.getInstance().getLoginUser()), 15000);
        Activity groups = open(app, a, R.id.cl_group);
        // none yet: the empty page
        assertEquals(View.GONE, groups.findViewById(R.id.rv).getVisibility());
        assertEquals(View.VISIBLE, groups.findViewById(R.id.item_root).getVisibility());

        // 李芳 adds 王明 to two groups; 王明 creates his department's group from this page
        groupOfLiFang("客户服务群", "U2001", "U2003");
        groupOfLiFang("采购群", "U2001");
        Activity type = open(app, groups, R.id.tv_create_group);
        Activity create = open(app, type, R.id.tv_create_dept_group);
        ((EditText) create.findViewById(R.id.et_group_name)).setText("销售一部群");
        Activity chat = open(app, create, R.id.actionButton);
        assertTrue(((com.dradenor.hyx.base.BaseActivity) chat).currentview instanceof com.dradenor.hyx.feature.im.FQChatView);

        // The pages opened above were never closed, so the groups page's onResume is called by
        // reflection to make it reload as if it came back to the front.
        resume(groups);
        AppDriver.waitFor(() -> rows(groups, R.id.rv).size() == 1, 5000);
        // Only the group this user created is under the created tab; the two the other user made
        // go under joined.
        assertEquals("销售一部群,", names(rows(groups, R.id.rv)));
        assertEquals(View.GONE, groups.findViewById(R.id.item_root).getVisibility());
        tap(groups, R.id.tv_my_join);
        // sorted by the first letter of their names, a letter header where it changes
        assertEquals("采购群,客户服务群,", names(rows(groups, R.id.rv)));
        // 采购群 starts with C and 客户服务群 with K, so each row gets its own letter header.
        assertEquals("C|K", text(rows(groups, R.id.rv).get(0), R.id.tv_sort) + "|" + text(rows(groups, R.id.rv).get(1), R.id.tv_sort));
        Activity groupChat = open(app, rows(groups, R.id.rv).get(1));
        com.dradenor.hyx.base.BaseView v = ((com.dradenor.hyx.base.BaseActivity) groupChat).currentview;
        // A group chat's peer is the group id the backend stored for it, looked up by name.
        assertEquals(com.dradenor.stub.Business.findBy(app.backend, "imGroups", "name", "客户服务群").getString("id"), ((com.dradenor.hyx.feature.im.FQChatView) v).getPeer());
        assertTrue(texts(groupChat.getWindow().getDecorView()).contains("客户服务群"));
    }

    /**
     * The department title is the row's second child; String.valueOf turns a null text into "null"
     * rather than throwing.
     */
    private static String deptRow(View row) {
        return String.valueOf(((android.widget.TextView) ((android.view.ViewGroup) row).getChildAt(1)).getText());
    }

    /**
     * Joins every department row's title, each followed by '|'.
     */
    private static String deptNames(Activity org) {
        StringBuilder out = new StringBuilder();
        for (View r : rows(org, R.id.rv_department)) out.append(deptRow(r)).append('|');
        return out.toString();
    }
}
