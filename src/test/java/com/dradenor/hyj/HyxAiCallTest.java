/*
 * Robolectric tests for assigning resources. One seeds the to-do table with a resource called by
 * the AI robot, opens its call detail from the to-do list and takes it back. It then switches to
 * the unassigned AI list and hands a resource to a colleague, after which the list reloads empty.
 * The other relays a custom work notice through the IM stub, opens the waiting resource it names
 * and assigns it. Both end by checking owner fields in the stub backend. setUp builds the driver
 * and then runs the SIP service step before each test.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dradenor.hyx.R;
import com.dradenor.stub.Business;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 我的待办 → an AI-called resource: the AI call detail (WaitAIResAssign), 取回 and 分配; a work notice → a waiting resource (WaitResAssign) and its 分配. */
@RunWith(RobolectricTestRunner.class)
public class HyxAiCallTest {

    /**
     * A new driver per test; the tests read and seed its backend.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        TelSteps.sipService();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** In the colleague picker (Sel_worker): waits for the list and ticks this colleague. */
    static void tick(Activity pick, String name) {
        // Waits until the name appears in the picker rows. Every row containing the name is
        // tapped, not only the first, and the rows are read again on each pass.
        RecyclerView workers = pick.findViewById(R.id.rv);
        AppDriver.waitFor(() -> OfficeSteps.rows(workers).toString().contains(name), 5000);
        for (int i = 0; i < OfficeSteps.rows(workers).size(); i++) if (OfficeSteps.rows(workers).get(i).contains(name)) OfficeSteps.tapRow(workers, i);
    }

    @Test
    public void aiCallDetailShowsTheCallOfTheResource() throws Exception {
        // a resource the AI robot called (resource 1), waiting for the user to call back
        app.backend.table("hyjTodoRes").put(new JSONObject().put("custId", "AI501").put("custName", "周婷").put("phone", "13900001111").put("resource", 1)
                .put("ownerAcc", "U2001").put("status", 0).put("nextContactDate", "2099-01-01 10:00:00").put("allocateDate", "2026-01-05 10:20:00"));
        // The seeded row exists before login, so the to-do list loads it on first open.
        Journeys.login(app, "13800000001", "abc12345");
        Activity home = Journeys.openTile(app, "hyx16");
        ListView l = ((com.raltenex.library.loading.PullToRefreshListView) home.findViewById(R.id.listview)).getRefreshableView();
        AppDriver.waitFor(() -> HyxTaskTest.text(l).contains("周婷"), 5000);
        // The row is found by custId on the Bean_wait item rather than by its text, and each
        // matching row is clicked.
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            if ("AI501".equals(((com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_wait) l.getAdapter().getItem(i)).getCustId())) l.performItemClick(null, i, i);
        }
        // Waits until the driver follows to a new activity; app.current then holds the AI call
        // detail.
        AppDriver.waitFor(() -> app.follow() != home, 5000);
        Activity ai = app.current;
        // The name field is empty until the detail loads, so the assertions wait for it.
        AppDriver.waitFor(() -> ((TextView) ai.findViewById(R.id.tv_name)).getText().length() > 0, 5000);
        assertEquals("周婷|13900001111", ((TextView) ai.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("A级(有明确意向)", ((TextView) ai.findViewById(R.id.tv_yx)).getText().toString());
        assertEquals("01:35", ((TextView) ai.findViewById(R.id.tv_calllen)).getText().toString());
        assertEquals("86(A级)", ((TextView) ai.findViewById(R.id.tv_callscore)).getText().toString());
        assertEquals("浙江省杭州市", ((TextView) ai.findViewById(R.id.tv_area)).getText().toString());
        assertTrue(HyxTaskTest.text(ai.findViewById(R.id.view_mark)).contains("有贷款需求"));
        // the robot's wait_result notices are left out of the transcript
        assertEquals(1, ((ListView) ai.findViewById(R.id.listView)).getAdapter().getCount());
        // 取回: the robot's resource becomes the user's customer (the server checks it is still free)
        assertTrue(HyjCustomerTest.tapText(ai.findViewById(R.id.tab_view), "取回"));
        assertTrue(AppDriver.clickText(HyxTaskTest.popup().getContentView(), "取回到我的客户"));
        AppDriver.waitFor(() -> "取回成功".equals(AppDriver.alertMessage()), 5000);
        AppDriver.press("确定");
        // After the take-back, the stored owner of AI501 must be U2001.
        assertEquals("U2001", Business.findBy(app.backend, "aiCalls", "id", "AI501").getString("ownerAcc"));

        // AI待分配资源: a resource nobody owns yet is handed to 李芳 (Sel_worker → distAiRes) and leaves the list
        app.current = home;
        AppDriver.tap(home, R.id.tv_title);
        AppDriver.waitFor(() -> HyxTaskTest.popup() != null && HyxTaskTest.popup().isShowing(), 5000);
        // The popup's first child is the list of menu entries. Entry 3 is checked to be AI待分配资源
        // before it is clicked, so a reordered menu fails at the check rather than at a wrong
        // list.
        ListView faces = (ListView) ((android.view.ViewGroup) HyxTaskTest.popup().getContentView()).getChildAt(0);
        assertTrue(HyxTaskTest.text(faces.getAdapter().getView(3, null, faces)).contains("AI待分配资源"));
        faces.performItemClick(null, 3, 3);
        AppDriver.waitFor(() -> HyxTaskTest.text(l).contains("钱军"), 5000);
        // The unassigned AI list must not contain the resource that was already taken back.
        assertTrue(!HyxTaskTest.text(l).contains("周婷"));
        // This list is searched by rendered text, not by item type.
        for (int i = 0; i < l.getAdapter().getCount(); i++) if (HyxTaskTest.text(l.getAdapter().getView(i, null, l)).contains("钱军")) l.performItemClick(null, i, i);
        AppDriver.waitFor(() -> app.follow() != home, 5000);
        Activity res = app.current;
        AppDriver.waitFor(() -> res.findViewById(R.id.btn_assign).getVisibility() == android.view.View.VISIBLE, 5000);
        assertEquals("钱军|13900002222", ((TextView) res.findViewById(R.id.tv_name)).getText().toString());
        AppDriver.tap(res, R.id.btn_assign);
        // The colleague picker opens from 分配. After ticking and confirming, the driver returns to
        // the resource detail, where the success alert appears.
        Activity pick = app.follow();
        tick(pick, "李芳");
        AppDriver.tap(pick, R.id.btn_next);
        app.back(res);
        AppDriver.waitFor(() -> "分配成功".equals(AppDriver.alertMessage()), 5000);
        AppDriver.press("确定");
        assertTrue(res.isFinishing());
        // After the hand-over, the stored owner of AI502 must be U2002.
        assertEquals("U2002", Business.findBy(app.backend, "aiCalls", "id", "AI502").getString("ownerAcc"));
        app.current = home;
        AppDriver.settle(300);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home); // back on the list: it reloads (JWaitHome.Refresh)
        AppDriver.waitFor(() -> OfficeSteps.texts(home.getWindow().getDecorView()).contains("暂无数据"), 5000);
        // After the reload the adapter is empty, matching the 暂无数据 placeholder.
        assertEquals(0, l.getAdapter().getCount());
    }

    @Test
    public void resourceNoticeOpensTheWaitingResourceToAssign() throws Exception {
        // 王明 hands out the big groups' resources (hyjSettings.auditor); a work notice names the waiting resource R801
        ImSteps.messages(app);
        // The notice carries msgBusinessType 40 and the resource id R801 in
        // appParameter.parameter.
        JSONObject notice = new JSONObject().put("subBusinessType", "huimarketing").put("msgTitle", "资源待分配").put("msgText", "孙悦（官网留资）待分配")
                .put("appParameter", new JSONObject().put("parameter", new JSONObject().put("msgBusinessType", 40).put("id", "R801").put("bussinessId", "R801")));
        // The notice is sent as a system C2C message from the notice account to ImSteps.ME, with
        // the notice JSON as a string inside a Custom element.
        ImSteps.relay("/tim/send", new JSONObject().put("sys", true).put("msg", new JSONObject().put("from", "qfy_notice").put("nick", "工作通知").put("type", "C2C")
                .put("to", ImSteps.ME).put("elems", new org.json.JSONArray().put(new JSONObject().put("type", "Custom").put("data", notice.toString())))));
        // The settle lets the relayed message arrive before the conversation list is opened.
        AppDriver.settle(1500);
        Activity box = ImSteps.openRow(app, ImSteps.home(R.id.rv), "工作通知");
        RecyclerView notes = box.findViewById(R.id.rv);
        AppDriver.waitFor(() -> ImSteps.texts(notes).contains("孙悦（官网留资）待分配"), 5000);
        ContactsSteps.tap(ImSteps.row(notes, "孙悦（官网留资）待分配").findViewById(R.id.tv_view_details));
        AppDriver.waitFor(() -> app.follow() != box, 5000);
        Activity res = app.current;
        // The detail loads asynchronously; the name is awaited before the other fields are read.
        AppDriver.waitFor(() -> "孙悦".equals(ImSteps.text(res, R.id.tv_custname)), 5000);
        assertEquals("官网留资|经营贷|想贷50万周转", ImSteps.text(res, R.id.tv_qd) + "|" + ImSteps.text(res, R.id.tv_pd) + "|" + ImSteps.text(res, R.id.tv_xq));
        assertTrue(HyxTaskTest.text(res.findViewById(R.id.list_info)).contains("所在城市："));

        AppDriver.tap(res, R.id.btn_assign);
        Activity pick = app.follow();
        // Confirming with nobody ticked is rejected by toast, and the picker stays open for the
        // tick that follows.
        AppDriver.tap(pick, R.id.btn_next);
        assertEquals("请选择接收资源的同事", ShadowToast.getTextOfLatestToast());
        tick(pick, "李芳");
        AppDriver.tap(pick, R.id.btn_next);
        app.back(res);
        AppDriver.waitFor(() -> "分配成功".equals(AppDriver.alertMessage()), 5000);
        AppDriver.press("确定");
        assertTrue(res.isFinishing());
        JSONObject r = Business.findBy(app.backend, "waitResources", "id", "R801");
        // R801 must now belong to U2002 with distributionStatus 2, both checked in one joined
        // string.
        assertEquals("U2002|2", r.getString("ownerAcc") + "|" + r.getInt("distributionStatus"));
    }
}
