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

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    static android.widget.PopupWindow latest() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The labels of the entries of the popup on top. */
    static String popup() {
        FQListPopupWin p = (FQListPopupWin) latest();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < p.listView.getAdapter().getCount(); i++) {
            Object o = p.listView.getAdapter().getItem(i);
            out.append(o instanceof Bean_titlePW ? ((Bean_titlePW) o).getTitle() + "(" + ((Bean_titlePW) o).getCount() + ")" : o instanceof Object[] ? ((Object[]) o)[0] : o).append(';');
        }
        return out.toString();
    }

    /** Picks the entry that starts with this label in the popup on top. */
    static void pick(String label) {
        FQListPopupWin p = (FQListPopupWin) latest();
        String[] items = popup().split(";");
        for (int i = 0; i < items.length; i++) {
            if (items[i].startsWith(label)) {
                p.listView.performItemClick(null, i, 0);
                AppDriver.settle(300);
                return;
            }
        }
        throw new AssertionError(label + " not in " + popup());
    }

    /** From the main screen: 我的待办, then the list with this title from the title menu. */
    static Activity openTodoList(AppDriver app, String title) {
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
        ListView lv = ((com.raltenex.library.loading.PullToRefreshListView) a.findViewById(R.id.listview)).getRefreshableView();
        StringBuilder out = new StringBuilder();
        AppDriver.dump(lv.getAdapter().getView(rowOf(a, text), null, lv), "", out);
        return out.toString();
    }

    static String tabs(Activity a) {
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
        AppDriver.waitFor(() -> HyjSignTest.dump(todo).contains("孙丽"), 5000);
        assertFalse(HyjSignTest.dump(todo).contains("周杰"));
        assertTrue(AppDriver.clickText(todo.findViewById(R.id.tab_view), "逾期未联系(1)"));
        AppDriver.waitFor(() -> HyjSignTest.dump(todo).contains("周杰"), 5000);
        assertFalse(HyjSignTest.dump(todo).contains("孙丽"));

        // the menu: no AI entry for this company, so 待办审核 is the fourth entry and still opens the audits
        AppDriver.tap(todo, R.id.tv_title);
        AppDriver.waitFor(() -> latest() != null && latest().isShowing(), 5000);
        assertEquals("待联系资源(2);待联系客户(1);待完成任务(1);待办审核(2);", popup());
        pick("待办审核");
        AppDriver.waitFor(() -> HyjSignTest.dump(todo).contains("刘洋"), 5000);
        String rows = HyjSignTest.dump(todo);
        assertTrue(rows, rows.contains("QD20260102") && rows.contains("15"));
        assertEquals(android.view.View.VISIBLE, todo.findViewById(R.id.tab_btn1).getVisibility());

        // only the delay reviews
        AppDriver.tap(todo, R.id.tab_btn1);
        pick("客户延期审核");
        AppDriver.waitFor(() -> !HyjSignTest.dump(todo).contains("QD20260102"), 5000);
        Activity delay = HyjSignTest.row(app, todo, rowOf(todo, "刘洋"));
        assertTrue(HyjSignTest.waitText(delay, "客户出差，下月再谈"));
        assertEquals("审核中", HyjSignTest.text(delay, R.id.tv_star));
        AppDriver.tap(delay, R.id.tv_agree);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_info)).setText("同意延期");
        AppDriver.press("确定");
        AppDriver.waitFor(delay::isFinishing, 5000);
        assertEquals(3, Business.findBy(app.backend, "hyjDelays", "id", "D1").getInt("status"));
        app.back(todo);
        // the list shows the state the detail shows
        AppDriver.waitFor(() -> rowText(todo, "刘洋").contains("已通过"), 5000);
        assertFalse(rowText(todo, "刘洋").contains("已驳回"));
        Activity again = HyjSignTest.row(app, todo, rowOf(todo, "刘洋"));
        assertTrue(HyjSignTest.waitText(again, "已通过"));
    }
}
