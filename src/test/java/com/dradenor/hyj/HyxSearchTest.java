/*
 * Drives the data-query screen through a Robolectric-run app: customers are searched by name and
 * by full phone number, rows are checked for whether their card may open, and an own customer is
 * then transferred to a colleague, who accepts it. Each test gets a fresh AppDriver, built in
 * setUp after TelSteps.sipService and closed in tearDown. The helpers rows and search read and
 * drive the same pull-to-refresh list and search box that the assertions inspect. The stub
 * backend's transfers and customers tables are read at the end to confirm the result on the server
 * side as well as on screen.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.workbench.hyj_app.JCustInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 数据查询 (hyx06): the duplicate check of SearchViewSecondV, its conditions and the public-pool rule; a found customer transferred (Sel_worker, Cust_zj). */
@RunWith(RobolectricTestRunner.class)
public class HyxSearchTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        TelSteps.sipService();
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so no driver state carries into the next test.
        app.close();
    }

    private static String rows(Activity a) {
        // The results sit inside a pull-to-refresh wrapper, so the inner ListView is taken from
        // getRefreshableView before its adapter is read.
        ListView lv = ((com.raltenex.library.loading.PullToRefreshListView) a.findViewById(R.id.listview)).getRefreshableView();
        StringBuilder out = new StringBuilder();
        // Each row is built afresh through getView with no recycled view and dumped into one
        // string, so a check can find text in any row; an empty adapter gives an empty string.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) AppDriver.dump(lv.getAdapter().getView(i, null, lv), "", out);
        return out.toString();
    }

    private static void search(Activity a, String text) {
        ((EditText) a.findViewById(R.id.et)).setText(text);
        a.findViewById(R.id.tv_search).performClick();
        // Lets queued work run for 300 ms so the request starts before callers poll for results.
        AppDriver.settle(300);
    }

    @Test
    public void duplicateCheckFindsCustomersByTheChosenCondition() throws Exception {
        Activity main = Journeys.login(app, "13800000001", "abc12345");
        Activity s = Journeys.openTile(app, "hyx06");
        // The condition selector starts on customer name, which the first search below relies on.
        assertEquals("客户姓名", ((TextView) s.findViewById(R.id.tv_condition)).getText().toString());

        AppDriver.tap(s, R.id.tv_search);
        // An empty keyword is refused with a toast.
        assertEquals("缺少搜索关键字", ShadowToast.getTextOfLatestToast());

        search(s, "周敏");
        AppDriver.waitFor(() -> rows(s).contains("周敏"), 5000);
        String found = rows(s);
        // The name hit is a customer in follow-up whose row also names the colleague, which sets
        // up the permission check.
        assertTrue(found, found.contains("跟进中客户") && found.contains("李芳"));

        // a colleague's customer: no right to open its card
        ListView lv = ((com.raltenex.library.loading.PullToRefreshListView) s.findViewById(R.id.listview)).getRefreshableView();
        // Clicking position 0 with a null view still runs the list's click handling; for this row
        // it answers with a no-permission toast instead of opening a card.
        lv.performItemClick(null, 0, 0);
        assertEquals("没有数据权限", ShadowToast.getTextOfLatestToast());

        // by phone: only the full number matches
        AppDriver.tap(s, R.id.tv_condition);
        AppDriver.settle(200);
        // The condition list is a PopupWindow, taken as the latest one the application shadow
        // recorded after the 200 ms settle.
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(AppDriver.clickText(pop.getContentView(), "联系电话"));
        assertEquals("联系电话", ((TextView) s.findViewById(R.id.tv_condition)).getText().toString());
        // A 7-digit prefix such as 1390000 does not match by prefix; it is answered with a prompt
        // for the complete number.
        search(s, "1390000");
        AppDriver.waitFor(() -> "请输入完整的联系电话".equals(ShadowToast.getTextOfLatestToast()), 5000);
        search(s, "13900000004");
        AppDriver.waitFor(() -> rows(s).contains("黄磊"), 5000);
        // The 11-digit number finds only the public-pool customer, and the earlier name hit must
        // be gone, so the list was replaced rather than appended to.
        assertTrue(rows(s), rows(s).contains("公海池") && !rows(s).contains("周敏"));

        // the public-pool customer: the server decides, then its card opens
        lv.performItemClick(null, 0, 0);
        AppDriver.waitFor(() -> app.follow() != s, 5000);
        assertTrue(app.current instanceof PublicActivity && ((PublicActivity) app.current).currentview instanceof JCustInfo);
        // The card's customer is read from the static FQUtils.currentJCustInfo, which fills in
        // asynchronously, so its name is awaited before the assertion.
        AppDriver.waitFor(() -> com.dradenor.hyx.util.FQUtils.currentJCustInfo != null && "黄磊".equals(com.dradenor.hyx.util.FQUtils.currentJCustInfo.getName()), 5000);
        assertEquals("黄磊", com.dradenor.hyx.util.FQUtils.currentJCustInfo.getName());

        // transfer: one of my own customers goes to a colleague (Sel_worker → Cust_zj)
        app.current = s;
        search(s, "13900000001");
        AppDriver.waitFor(() -> rows(s).contains("张伟"), 5000);
        lv.performItemClick(null, 0, 0);
        AppDriver.waitFor(() -> app.follow() != s, 5000);
        Activity card = app.current;
        // The menu entry appears only after the card has loaded, hence the longer 8000 ms wait.
        AppDriver.waitFor(() -> HyjCustomerTest.find(card.getWindow().getDecorView(), "更多") != null, 8000);
        HyjCustomerTest.tapText(card.getWindow().getDecorView(), "更多");
        assertTrue(HyjCustomerTest.tapText(card.getWindow().getDecorView(), "客户转交"));
        Activity pick = app.follow();
        AppDriver.tap(pick, R.id.btn_next);
        // Pressing next with nobody ticked is refused with a toast.
        assertEquals("请选择转交同事", ShadowToast.getTextOfLatestToast());
        HyxAiCallTest.tick(pick, "李芳");
        // the user is not offered to himself
        assertTrue(!OfficeSteps.rows(pick.findViewById(R.id.rv)).toString().contains("王明"));
        AppDriver.tap(pick, R.id.btn_next);
        Activity zj = app.follow();
        ((EditText) zj.findViewById(R.id.custzj_info)).setText("李芳负责城西片区");
        // The counter reads 8/100 because the typed reason has 8 characters against a limit of
        // 100.
        assertEquals("8/100", ((TextView) zj.findViewById(R.id.custzj_info_num)).getText().toString());
        AppDriver.tap(zj, R.id.btn_next);
        assertEquals("是否向李芳发起客户转交", AppDriver.alertMessage());
        AppDriver.press("确定");
        AppDriver.waitFor(() -> "已提交客户转交，待对方处理".equals(ShadowToast.getTextOfLatestToast()), 5000);
        org.json.JSONObject t = app.backend.table("transfers").getJSONObject(0);
        // Customer, new owner account and reason are joined with | so that one assertion shows all
        // three fields of the first stored transfer.
        assertEquals("K3001|U2002|李芳负责城西片区", t.getString("resCustId") + "|" + t.getString("ownerAcc") + "|" + t.getString("reason"));

        // 李芳 signs in on this handset: her work notice opens the card, where she takes the customer
        Activity box = Journeys.liFangsNotices(app, main);
        Activity taken = HyjCardActionsTest.fromNotice(app, box, "王明将客户张伟转交给您");
        // While the transfer is pending, the card shows the customer and its bottom action bar.
        assertTrue(HyjCustomerTest.screen(taken), HyjCustomerTest.screen(taken).contains("张伟|13900000001") && taken.findViewById(R.id.ll_bottom_tab2).isShown());
        AppDriver.tap(taken, R.id.tv_another);
        assertTrue(AppDriver.press("确定"));
        AppDriver.waitFor(() -> "接收成功".equals(ShadowToast.getTextOfLatestToast()), 8000);
        AppDriver.waitFor(() -> HyjCustomerTest.screen(taken).contains("所有者  \n李芳"), 8000);
        // After acceptance, the owner field names the colleague and the bottom bar is hidden.
        assertTrue(HyjCustomerTest.screen(taken), HyjCustomerTest.screen(taken).contains("所有者  \n李芳") && !taken.findViewById(R.id.ll_bottom_tab2).isShown());
        // The stored customer record must name U2002 as owner, which confirms the change on the
        // server side and not only on screen.
        assertEquals("U2002", com.dradenor.stub.Business.findBy(app.backend, "customers", "custId", "K3001").getString("ownerAcc"));
    }
}
