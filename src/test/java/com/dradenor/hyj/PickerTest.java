/*
 * Drives the data dashboard under Robolectric. After login it opens the department picker from
 * btn_1 and checks that rows the user does not manage only raise a toast, while a managed
 * department closes the picker and labels btn_1. It then picks the one-week range in the day popup
 * from btn_2 and checks that label. Each test gets a fresh AppDriver and a TelSteps.sipService
 * call, and the driver is closed afterwards.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradenor.hyx.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** 数据看板 (hyx15): the department picker (Sel_Group) and the day-range popup (FQDataAlert). */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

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

    /**
     * Shifts today's date by offset days and formats it as year-month-day; Calendar.add carries
     * across month and year ends, so offset -7 on the third of a month gives a date in the
     * previous month.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static PopupWindow popup() {
        AppDriver.settle(200);
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Searches depth-first, parent before children, and returns the first TextView whose text
     * equals text exactly, or null when none does; a view with null text compares as the string
     * null.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = find(((ViewGroup) root).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void departmentAndDayRangeArePickedForTheDashboard() {
        Journeys.login(app, "13800000001", "abc12345");
        Activity data = Journeys.openTile(app, "hyx15");
        AppDriver.tap(data, R.id.btn_1);
        app.follow();
        Activity groups = app.current;
        View tree = groups.findViewById(R.id.public_body);
        AppDriver.waitFor(() -> find(tree, "星河贸易有限公司") != null, 5000);
        // the company: not the user's to manage
        find(tree, "星河贸易有限公司").performClick();
        assertEquals("您没有部门管辖权限，请重新选择", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) find(tree, "星河贸易有限公司").getParent()).getChildAt(1).performClick();
        find(tree, "客服部").performClick();
        assertEquals("您没有部门管辖权限，请重新选择", ShadowToast.getTextOfLatestToast());
        find(tree, "销售一部").performClick();
        assertTrue(groups.isFinishing());
        app.back(data);
        assertEquals("销售一部", ((TextView) data.findViewById(R.id.btn_1)).getText().toString());

        // 按日选择 → 近一周: the seven days before today (the dashboard leaves today out)
        AppDriver.tap(data, R.id.btn_2);
        ((ListView) ((ViewGroup) popup().getContentView()).getChildAt(0)).performItemClick(null, 0, 0);
        View alert = popup().getContentView();
        assertTrue(AppDriver.clickText(alert, "近一周"));
        alert.findViewById(R.id.btn_2).performClick();
        // With day(-7) and day(-1), the label reads the earlier date, 至, a line break, then
        // yesterday's date.
        assertEquals(day(-7) + "至\n" + day(-1), ((TextView) data.findViewById(R.id.btn_2)).getText().toString());
        AppDriver.settle(2000); // the dashboard reloads its cards for the new range
    }
}
