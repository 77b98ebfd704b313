/*
 * Exercises the customer, resource and public-pool lists, the new-customer form and the card, and
 * holds the static view helpers the other Hyj tests import. The helpers walk the decor view tree:
 * texts and screen gather shown text line by line, find and row locate a text or a labelled form
 * row, and tap, tapText, tapRow and tapOption turn those into clicks. open and back move between a
 * list and a card, back calling onResume on the screen below so it reloads. Tests assert on
 * names(), which reads adapter items, and on toasts and alerts.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dradenor.hyx.R;
import com.raltenex.library.loading.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Customer, resource and public-pool lists (JCust), the customer form (JEditCust) and the card (JCustInfo). */
@RunWith(RobolectricTestRunner.class)
public class HyjCustomerTest {

    /**
     * One driver per test, created in setUp and closed in tearDown.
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

    /** Every shown text under root, one per line. */
    static String texts(View root) {
        // Depth-first in child order, so the lines follow the layout's nesting rather than the
        // visual position.
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // isShown is false when the view or any ancestor is hidden, so one hidden parent drops its
        // whole subtree.
        if (!v.isShown()) return;
        // Buttons and EditTexts are TextViews, so their labels and typed values also appear as
        // lines.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static String screen(Activity a) {
        // Covers only the activity's own window; popups and dialogs drawn in other windows are not
        // included.
        return texts(a.getWindow().getDecorView());
    }

    /** Types into the form row labelled so (FQEditField rows: tv_key beside et_value). */
    static void fill(Activity a, String label, String text) {
        // row() returns the parent of the matching tv_key label, so et_value is looked up among
        // that row's views.
        View row = row(a.getWindow().getDecorView(), label);
        assertNotNull("no row " + label, row);
        ((EditText) row.findViewById(R.id.et_value)).setText(text);
    }

    static View row(View v, String label) {
        // The label is trimmed before the exact comparison, and unlike find this walk does not
        // check isShown, so a hidden row can still match; the first match in depth-first order
        // wins.
        if (v.getId() == R.id.tv_key && String.valueOf(((TextView) v).getText()).trim().equals(label)) return (View) v.getParent();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), label);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Taps an option of the radio row labelled so. */
    static void pick(Activity a, String label, String option) {
        // The option is searched only inside the labelled row, so the same option text in another
        // row is not tapped.
        assertTrue(option, tapText(row(a.getWindow().getDecorView(), label), option));
    }

    /** Taps a shown text as a finger would: the nearest view that takes clicks gets it. */
    static boolean tapText(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) return false;
        v.performClick();
        // The 300 ms settle lets the click's work run before the caller inspects the screen.
        AppDriver.settle(300);
        return true;
    }

    /** In the filter panel (a list of option grids): taps an option, as its row draws it. */
    static boolean tapOption(Activity a, String text) {
        for (ListView lv : lists(a.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            // Only filter-panel lists are searched; others are skipped.
            if (!(lv.getAdapter() instanceof com.dradenor.hyx.adpter.FilterAdapter)) continue;
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                // Each row is built afresh with getView(i, null, lv), so options scrolled out of
                // view are found too; shown is false because those new views are not attached. The
                // match itself is clicked, not a clickable ancestor, and no settle follows.
                View v = find(lv.getAdapter().getView(i, null, lv), text, false);
                if (v != null) {
                    v.performClick();
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the row of a list that shows this text (the list's item click). */
    static boolean tapRow(View root, String text) {
        View v = find(root, text);
        while (v != null && !(v.getParent() instanceof android.widget.AdapterView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) return false;
        android.widget.AdapterView<?> lv = (android.widget.AdapterView<?>) v.getParent();
        // getPositionForView maps the row view to its adapter position, so the item click carries
        // the same position and id a finger tap would.
        int pos = lv.getPositionForView(v);
        lv.performItemClick(v, pos, lv.getItemIdAtPosition(pos));
        AppDriver.settle(300);
        return true;
    }

    static View find(View v, String text) {
        return find(v, text, true);
    }

    static View find(View v, String text, boolean shown) {
        // With shown true a hidden view ends the search of that branch; the whole text must equal
        // the target, not just contain it.
        if (shown && !v.isShown()) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text, shown);
                if (r != null) return r;
            }
        }
        return null;
    }

    static java.util.List<ListView> lists(View v, java.util.List<ListView> out) {
        // A ListView is itself a ViewGroup, so the walk keeps going inside it and nested lists are
        // collected too.
        if (v instanceof ListView) out.add((ListView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static ListView list(Activity a) {
        // The ListView inside the pull-to-refresh view at R.id.listview, whose adapter holds the
        // rows.
        return ((PullToRefreshListView) a.findViewById(R.id.listview)).getRefreshableView();
    }

    /** The names of the list's rows, in order. */
    static String names(Activity a) {
        StringBuilder out = new StringBuilder();
        ListView lv = list(a);
        // Reads the adapter items, not drawn rows, so rows out of view still count; items of other
        // types are skipped.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object o = lv.getAdapter().getItem(i);
            if (o instanceof com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jcust) {
                out.append(((com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jcust) o).getName()).append(',');
            }
        }
        // Each name ends with a comma: three rows give "a,b,c," and an empty list gives "".
        return out.toString();
    }

    /** Taps a view whose clicks reach BaseActivity.onClick (which drops a click within 500 ms of the last). */
    static void tap(Activity a, int id) {
        // The 550 ms wait exceeds that window by 50 ms, so two taps in a row are both taken; the
        // 300 ms after lets the click's work run.
        AppDriver.settle(550);
        a.findViewById(id).performClick();
        AppDriver.settle(300);
    }

    static Activity open(AppDriver app, Activity list, int row) {
        // row is the 0-based adapter position; the null view and id 0 are passed as given.
        list(list).performItemClick(null, row, 0);
        // The list is kept as the reference so the wait ends only when another activity is on top.
        AppDriver.waitFor(() -> app.follow() != list, 8000);
        Activity next = app.current;
        // The card's customer-code label shows only once its data has loaded, so callers can read
        // the card right away.
        AppDriver.waitFor(() -> screen(next).contains("客户编码"), 8000);
        return next;
    }

    /** Back on the screen below once the top one closed: Android resumes it (its OnResume reloads what changed). */
    static Activity back(AppDriver app, Activity below) {
        app.back(below);
        // Called directly so the resume reload runs at once instead of waiting for the lifecycle.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(below);
        AppDriver.settle(300);
        return below;
    }

    static String toast() {
        // Text of the most recent toast only; an earlier toast is not visible once another is
        // shown.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void customerListSortsFiltersAndTakesANewCustomer() throws Exception {
        Journeys.login(app, "13800000001", "abc12345");
        Activity l = Journeys.openTile(app, "hyx01");
        AppDriver.waitFor(() -> !names(l).isEmpty(), 8000);
        // my customers, the last contacted first
        assertEquals("刘洋,张伟,吴刚,", names(l));

        // sort: by creation time, oldest first
        tap(l, R.id.ll_sort);
        // The sort field and the order are chosen in the panel, and only btn_assign applies them,
        // so the list is re-read after it.
        tapText(l.getWindow().getDecorView(), "创建时间");
        tapText(l.getWindow().getDecorView(), "正序排序");
        tap(l, R.id.btn_assign);
        AppDriver.waitFor(() -> names(l).startsWith("吴刚"), 8000);
        assertEquals("吴刚,刘洋,张伟,", names(l));

        // add: the form refuses a bad number and a number another customer has, then saves
        tap(l, R.id.iv_right_1);
        Activity f = app.follow();
        AppDriver.waitFor(() -> row(f.getWindow().getDecorView(), "客户姓名") != null, 8000);
        // Saving an empty form is refused first for the missing name.
        tap(f, R.id.btn_2);
        assertEquals("客户姓名必填！", toast());
        fill(f, "客户姓名", "孙琳");
        // Seven digits fail the phone format check on save.
        fill(f, "常用电话", "1390000");
        tap(f, R.id.btn_2);
        assertEquals("常用电话格式错误！", toast());
        fill(f, "常用电话", "13900000002");
        // A number another customer has gives its toast on entry, without a save, so the test
        // waits for it; the save then repeats it.
        AppDriver.waitFor(() -> "常用电话已存在".equals(toast()), 8000);
        tap(f, R.id.btn_2);
        assertEquals("常用电话已存在", toast());
        fill(f, "常用电话", "13900000009");
        // The one-second settle lets the lookup for the new unique number finish before the form
        // is saved.
        AppDriver.settle(1000);
        pick(f, "客户星级", "4星");
        fill(f, "贷款金额", "35");
        tap(f, R.id.btn_2);
        AppDriver.waitFor(() -> f.isFinishing(), 8000);
        back(app, l);
        AppDriver.waitFor(() -> names(l).contains("孙琳"), 8000);
        // The list is still sorted oldest first, so the newest customer lands last: four names.
        assertEquals("吴刚,刘洋,张伟,孙琳,", names(l));

        // filter: 4-star customers only
        tap(l, R.id.ll_filter);
        assertTrue(tapOption(l, "4星"));
        tapText(l.getWindow().getDecorView(), "确定");
        AppDriver.waitFor(() -> !names(l).contains("刘洋"), 8000);
        // Two four-star customers remain, still in creation order.
        assertEquals("吴刚,孙琳,", names(l));

        // the new customer's card shows what was entered
        Activity card = open(app, l, 1);
        String s = screen(card);
        assertTrue(s, s.contains("孙琳|13900000009"));
        // The card shows the stored star rating and the loan amount with its unit.
        assertTrue(s, s.contains("客户星级：\n4星") && s.contains("贷款金额：\n35万元"));

        // filter by a created-between range, picked on the panel's date wheels; a range holding none shows the empty list
        back(app, l);
        // Each entry is start year, month, day, end year, month, day, then the expected names; an
        // empty last field marks the pass that expects no rows.
        for (String[] r : new String[][]{{"2025", "10", "1", "2025", "11", "15", "刘洋,张伟,"}, {"2025", "1", "1", "2025", "2", "1", ""}}) {
            tap(l, R.id.ll_filter);
            // On the empty-result pass the panel must still show the previous pass's range before
            // it is picked again.
            if (r[6].isEmpty()) assertEquals("2025-10-01|2025-11-15|", OfficeSteps.texts(range(l)));
            else {
                // The first pass resets the panel, dropping the four-star filter, then chooses the
                // custom range.
                tapText(l.getWindow().getDecorView(), "重置");
                assertTrue(tapOption(l, "自定义时间"));
            }
            for (int i = 0; i < 2; i++) {
                // i is 0 for the start field and 1 for the end; 3 * i picks fields 0 to 2 or 3 to
                // 5.
                range(l).findViewWithTag(i == 0 ? "tv_start" : "tv_end").performClick();
                AppDriver.settle(300);
                OfficeSteps.pickTime(l, Integer.parseInt(r[3 * i]), Integer.parseInt(r[3 * i + 1]), Integer.parseInt(r[3 * i + 2]));
            }
            tapText(l.getWindow().getDecorView(), "确定");
            // The exact string is awaited, so an empty result waits for "".
            AppDriver.waitFor(() -> names(l).equals(r[6]), 8000);
            assertEquals(r[6], names(l));
        }
        // An empty list shows its empty-list message.
        assertTrue(screen(l), screen(l).contains("暂无客户"));
    }

    /** In the filter panel: the custom date range being picked (tv_start, tv_end), as its row draws it. */
    static View range(Activity a) {
        for (ListView lv : lists(a.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            // The instanceof test in the loop condition makes lists without a filter adapter run
            // zero times.
            for (int i = 0; lv.getAdapter() instanceof com.dradenor.hyx.adpter.FilterAdapter && i < lv.getAdapter().getCount(); i++) {
                com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV f = (com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV) lv.getAdapter().getItem(i);
                // The item with data type 7 has no view until getView builds it, so it is built
                // once here and then returned.
                if (f.getDataType() == 7 && f.getShowContentView() == null) lv.getAdapter().getView(i, null, lv);
                if (f.getDataType() == 7 && f.getShowContentView() != null) return f.getShowContentView();
            }
        }
        // Reached when no filter list holds such an item.
        throw new AssertionError("no custom range");
    }

    @Test
    public void publicPoolCustomerIsRetrievedToMyCustomers() throws Exception {
        Journeys.login(app, "13800000001", "abc12345");
        Activity pool = Journeys.openTile(app, "highSeas");
        AppDriver.waitFor(() -> !names(pool).isEmpty(), 8000);
        // The pool holds one customer, and the screen names the pool it shows.
        assertEquals("黄磊,", names(pool));
        assertTrue(screen(pool).contains("公共公海"));
        // The add button is hidden on the pool.
        assertFalse("no 新增 on the pool", pool.findViewById(R.id.iv_right_1).isShown());

        // the card of a pool customer: previous owner, and 取回 to my customers
        Activity card = open(app, pool, 0);
        // A pool customer's card shows its former owner, label and value on separate lines.
        assertTrue(screen(card), screen(card).contains("原所有者  \n李芳"));
        // a follow-up on the pool customer (addSeaCustFollow) comes back on its card
        HyjCardActionsTest.action(card, "跟进");
        Activity f = HyjCardActionsTest.next(app, card, "联系方式");
        AppDriver.waitFor(() -> row(f.getWindow().getDecorView(), "联系方式") != null, 8000);
        pick(f, "联系方式", "微信");
        ((EditText) f.findViewById(R.id.et_content)).setText("公海客户回访，仍有需求");
        tap(f, R.id.tv_save);
        AppDriver.waitFor(() -> "保存成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        back(app, card);
        AppDriver.waitFor(() -> screen(card).contains("公海客户回访，仍有需求"), 8000);
        assertTrue(screen(card), screen(card).contains("公海客户回访，仍有需求"));
        assertTrue(tapText(card.getWindow().getDecorView(), "取回"));
        // 取回 opens a dialog with a list of items, and clickOnItem(1) chooses its second item.
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppDriver.waitFor(() -> "取回成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        back(app, pool);
        // The pool reloads on resume and is empty once its one customer is retrieved.
        AppDriver.waitFor(() -> names(pool).isEmpty(), 8000);
        assertTrue(screen(pool).contains("暂无公海数据"));
    }

    @Test
    public void resourceIsAddedAndTakenAsACustomer() throws Exception {
        Journeys.login(app, "13800000001", "abc12345");
        Activity res = Journeys.openTile(app, "hyx02");
        AppDriver.waitFor(() -> !names(res).isEmpty(), 8000);
        // The resource list before any change, five rows.
        assertEquals("郑浩,陈晨,孙丽,吴倩,周杰,", names(res));
        tap(res, R.id.iv_right_1);
        Activity f = app.follow();
        AppDriver.waitFor(() -> row(f.getWindow().getDecorView(), "客户姓名") != null, 8000);
        fill(f, "客户姓名", "钱程");
        fill(f, "常用电话", "13900000010");
        AppDriver.settle(1000);
        tap(f, R.id.btn_2);
        AppDriver.waitFor(() -> f.isFinishing(), 8000);
        back(app, res);
        AppDriver.waitFor(() -> names(res).contains("钱程"), 8000);
        // The new resource appears first, ahead of the five existing ones.
        assertEquals("钱程,郑浩,陈晨,孙丽,吴倩,周杰,", names(res));

        // 淘到客户: the note is kept and the resource becomes a customer (it leaves the resource list)
        Activity card = open(app, res, 0);
        assertTrue(screen(card), screen(card).contains("钱程|13900000010"));
        HyjCardActionsTest.action(card, "淘到客户");
        Activity f2 = HyjCardActionsTest.next(app, card, "联系方式");
        AppDriver.waitFor(() -> row(f2.getWindow().getDecorView(), "联系方式") != null, 8000);
        pick(f2, "联系方式", "电话");
        ((EditText) f2.findViewById(R.id.et_content)).setText("有购房贷款需求");
        tap(f2, R.id.tv_save);
        AppDriver.waitFor(() -> "淘客户成功".equals(AppDriver.alertMessage()), 8000);
        AppDriver.press("确定");
        // Confirming the alert closes the form; the wait ensures it has finished before going
        // back.
        AppDriver.waitFor(f2::isFinishing, 8000);
        back(app, card);
        // The card is closed so the resource list below is resumed and reloads.
        card.finish();
        back(app, res);
        AppDriver.waitFor(() -> !names(res).contains("钱程"), 8000);
        assertEquals("郑浩,陈晨,孙丽,吴倩,周杰,", names(res));
        org.json.JSONObject c = com.dradenor.stub.Business.findBy(app.backend, "customers", "name", "钱程");
        // Reads the backend store directly: the customer's type and its follow-up note are joined
        // so one assertion checks both.
        assertEquals("2 有购房贷款需求", c.getInt("type") + " " + com.dradenor.stub.Business.findBy(app.backend, "follows", "custId", c.getString("custId")).getString("feedbackComment"));
    }
}
