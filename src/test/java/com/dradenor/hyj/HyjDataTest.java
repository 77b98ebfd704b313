package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradenor.hyx.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 数据看板 (hyx15) with its detail table, and 谈单数据 (hyx22) with its table: figures counted from the store. */
@RunWith(RobolectricTestRunner.class)
public class HyjDataTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Every cell the grids and lists under root draw, in order, as their texts joined by "|". */
    static String cells(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof AdapterView) {
            AdapterView<?> g = (AdapterView<?>) root;
            for (int i = 0; g.getAdapter() != null && i < g.getAdapter().getCount(); i++) {
                out.append(texts(g.getAdapter().getView(i, null, (ViewGroup) root)).trim()).append('|');
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.append(cells(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString().replace('\n', ' ').replace('\r', ' ') + " ";
        StringBuilder out = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /** The value of each labelled cell of the dashboard's grids. */
    static Map<String, String> figures(Activity a) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String cell : cells(a.getWindow().getDecorView()).split("\\|")) {
            String[] p = cell.trim().split(" ");
            if (p.length == 2) out.putIfAbsent(p[1], p[0]);
        }
        return out;
    }

    static PopupWindow popup() {
        AppDriver.settle(200);
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** 按日选择 → 近一周, as the date label offers it. */
    static void lastWeek(Activity a) {
        AppDriver.tap(a, R.id.btn_2);
        ((ListView) ((ViewGroup) popup().getContentView()).getChildAt(0)).performItemClick(null, 0, 0);
        View alert = popup().getContentView();
        assertTrue(AppDriver.clickText(alert, "近一周"));
        alert.findViewById(R.id.btn_2).performClick();
    }

    /** 按月选择 with this month as both start and end. */
    static void month(Activity a, int year, int month) throws Exception {
        AppDriver.tap(a, R.id.btn_2);
        ((ListView) ((ViewGroup) popup().getContentView()).getChildAt(0)).performItemClick(null, 1, 1);
        View months = popup().getContentView();
        months.findViewById(R.id.btn_time_start).performClick();
        OfficeSteps.pickTime(a, year, month);
        months.findViewById(R.id.btn_time_end).performClick();
        OfficeSteps.pickTime(a, year, month);
        months.findViewById(R.id.btn_2).performClick();
    }

    @Test
    public void dashboardCountsTheGroupsRecordsAndItsTableSplitsThemByPerson() throws Exception {
        // a sign made mid-month in 2025-06, which 按月选择 2025-06 counts
        app.backend.table("hyjSigns").put(new org.json.JSONObject(app.backend.table("hyjSigns").getJSONObject(2).toString()).put("id", "S9").put("signTime", "2025-06-15 11:00:00"));
        Activity main = Journeys.login(app, "13800000001", "abc12345");
        Activity d = Journeys.openTile(app, "hyx15");
        // five cards, each loaded by its own request
        AppDriver.waitFor(() -> cells(d.getWindow().getDecorView()).contains("1 王明")
                && figures(d).keySet().containsAll(java.util.Arrays.asList("通话总数", "新增资源数", "到店客户数", "5星客户")), 10000);
        Map<String, String> today = figures(d);
        // today: 陈静 arrived at the shop; the group's customers by star (销售一部: 王明 and 李芳)
        assertEquals(today.toString(), "1", today.get("到店客户数"));
        assertEquals("0", today.get("签单量"));
        assertTrue(today.containsKey("1星客户") && today.containsKey("5星客户"));
        assertTrue(cells(d.getWindow().getDecorView()), cells(d.getWindow().getDecorView()).contains("1 王明"));

        // the last seven days: two booked visits, two signs (50 + 20 万元), 5000 元 paid back of 21000 due, one loan of 18 万元, one follow-up
        lastWeek(d);
        AppDriver.waitFor(() -> "2".equals(figures(d).get("签单量")), 10000);
        Map<String, String> week = figures(d);
        assertEquals("70", week.get("签单金额(万元)"));
        assertEquals("5000", week.get("已回款金额(元)"));
        assertEquals("16000", week.get("未回款金额(元)"));
        assertEquals("18", week.get("放款金额(万元)"));
        assertEquals("1", week.get("跟进次数"));

        // 客户数据 → 查看详情: one row a person of the group
        int i = 0;
        for (String t : HyjCustomerTest.texts(d.getWindow().getDecorView()).split("\n")) if (t.equals("查看详情")) i++;
        assertEquals(3, i);
        clickNth(d.getWindow().getDecorView(), "查看详情", 2);
        Activity table = app.follow();
        AppDriver.waitFor(() -> cells(table.getWindow().getDecorView()).contains("李芳"), 10000);
        String rows = cells(table.getWindow().getDecorView());
        assertTrue(rows, rows.contains("王明 销售一部 0 0 2 0 0 1 1 50 18 5000 10000|"));
        assertTrue(rows, rows.contains("李芳 销售一部 0 0 0 0 0 0 1 20 0 0 6000|"));
        table.finish();
        app.back(d);
        month(d, 2025, 6);
        assertTrue(AppDriver.waitFor(() -> "1".equals(figures(d).get("签单量")), 10000));
        d.finish();
        app.back(main);

        // 谈单数据: the same week, signs against arrivals and loans, by loan type, and a table a person
        Activity t = Journeys.openTile(app, "hyx22");
        AppDriver.waitFor(() -> figures(t).containsKey("签约点位"), 10000);
        lastWeek(t);
        AppDriver.waitFor(() -> "2".equals(figures(t).get("签单量")), 10000);
        Map<String, String> talk = figures(t);
        assertEquals("70", talk.get("签单金额(万元)"));
        assertEquals("21000", talk.get("应收费用(元)"));
        assertEquals("11.67%", talk.get("签约点位"));
        assertTrue(AppDriver.waitFor(() -> HyjCustomerTest.screen(t).contains("抵押经营贷") && HyjCustomerTest.screen(t).contains("车抵贷"), 10000));
        AppDriver.clickText(t.getWindow().getDecorView(), "查看详情");
        Activity tt = app.follow();
        AppDriver.waitFor(() -> cells(tt.getWindow().getDecorView()).contains("李芳"), 10000);
        String trows = cells(tt.getWindow().getDecorView());
        assertTrue(trows, trows.contains("王明 销售一部 1 50 100.00% 15000 18 8.33%|"));

        tt.finish();
        app.back(t);
        month(t, 2025, 6);
        assertTrue(AppDriver.waitFor(() -> "1".equals(figures(t).get("签单量")), 10000));
    }

    static void clickNth(View root, String text, int n) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(n).performClick();
        AppDriver.settle(300);
    }
}
