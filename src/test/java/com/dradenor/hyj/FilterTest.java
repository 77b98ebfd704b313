/*
 * Tests the list screens' filter and sort panel against a stand-alone list screen, plus the
 * date-range helpers and the period dialog they rely on. setUp builds a bare Activity and an
 * anonymous BaseView whose OnReflush only counts calls, so a test can tell whether applying the
 * panel asked the list to reload. The panel tests set the static FQUtils field lists before
 * opening the panel, then read the result back from the list's sort fields or from the static
 * FQUtils.searchItemList. The last test instead drives the whole app through AppDriver: it logs in
 * and opens a tile before it touches the filter.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.widget.DatePeriodSelectDialog;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.HyxSearchItem;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.popup_window.FilterRightView;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The rules under the list screens' filter and sort panels (FilterRightView, FilterAdapter) and their date ranges (TimeUtils, DatePeriodSelectDialog). */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    /**
     * Host activity for the panel, rebuilt by setUp for every test.
     */
    private Activity a;
    /**
     * List screen the panel reports to; its sortCode and sortType are read back after the panel is
     * applied.
     */
    private BaseView list;
    /**
     * Counts OnReflush calls. It starts at 0 in each test because JUnit makes a new instance of
     * the class per test method.
     */
    private int reloads;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views set as its content
        // get attached.
        a = Robolectric.buildActivity(Activity.class).setup().get();
        // the list screen the panel belongs to: it reloads with the chosen sort and filter
        list = new BaseView() {
            @Override
            public void OnReflush() {
                reloads++;
            }
        };
        // Binds the list screen to the activity, with a throwaway FrameLayout as its root view.
        list.init(a, new FrameLayout(a), null);
    }

    /**
     * Makes a panel tied to the counting list screen and sets it as the activity's content at full
     * size (-1 is MATCH_PARENT). Its labels are then attached to a window, where the text-based
     * finders can reach them.
     */
    private FilterRightView panel() {
        FilterRightView p = new FilterRightView(a, list);
        p.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        a.setContentView(p);
        return p;
    }

    private static void tap(FilterRightView p, String text) {
        // The label doubles as the failure message, so a label that isn't found is named in the
        // failure. The 100 ms idle then runs the work posted on the main looper before the next
        // check.
        assertTrue(text, HyjCustomerTest.tapText(p, text));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The rows of the filter list, as its adapter draws them. */
    private static String rows(FilterRightView p) {
        // Reaches the ListView by a fixed child path: the panel's second child, then that child's
        // second child. A layout change breaks this. Each row is made fresh with no recycled view
        // and flattened into texts joined by '|'.
        android.widget.ListView lv = (android.widget.ListView) ((android.view.ViewGroup) p.getChildAt(1)).getChildAt(1);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) out.append(OfficeSteps.texts(lv.getAdapter().getView(i, null, lv)));
        return out.toString();
    }

    /**
     * Joins the static search items as code=value pairs, each ending in ';'. Two picked stars come
     * out as "custStarId=2,5;", and an empty list gives "".
     */
    private static String items() {
        StringBuilder out = new StringBuilder();
        for (HyxSearchItem i : FQUtils.searchItemList) out.append(i.getItemCode()).append('=').append(i.getItemValue()).append(';');
        return out.toString();
    }

    @Test
    public void sortPanelOffersTheListsOwnChoicesAndAppliesThePick() {
        // make_data chooses the sort choices for the "jpubres" list. sortCode is set before
        // show_sort, so the panel opens with 放弃时间 drawn as current (white, 0xffffffff).
        FilterRightView p = panel();
        p.initview();
        p.make_data("jpubres");
        list.sortCode = "GIVE_UP_TIME";
        p.show_sort();
        assertTrue(OfficeSteps.texts(p), OfficeSteps.texts(p).contains("排序属性|最近联系时间|放弃时间|创建时间|"));
        // the current order is the one shown picked
        assertEquals(0xffffffff, ((TextView) HyjCustomerTest.find(p, "放弃时间")).getCurrentTextColor());
        // After picking 创建时间 and then the ascending order, the new choice is drawn white. The
        // assign button writes INPUT_DATE with sortType 0 and causes exactly one reload.
        tap(p, "创建时间");
        tap(p, "正序排序");
        assertEquals(0xffffffff, ((TextView) HyjCustomerTest.find(p, "创建时间")).getCurrentTextColor());
        p.findViewById(R.id.btn_assign).performClick();
        assertEquals("INPUT_DATE|0|1", list.sortCode + "|" + list.sortType + "|" + reloads);
    }

    @Test
    public void filterBuildsTheSearchFromPickedOptionsAndDateRanges() {
        // Three fields: one option field (dataType 5) with three stars, and two date fields
        // (dataType 7). The same JSON becomes the EditItemSecondV list that the panel builds its
        // rows from.
        FQUtils.fieldList = JSONArray.parseObject("[{fieldCode:'custStarId',fieldName:'客户星级',dataType:5,options:[{optionName:'1星',optionValue:'1'},"
                + "{optionName:'2星',optionValue:'2'},{optionName:'5星',optionValue:'5'}]},{fieldCode:'inputDate',fieldName:'创建时间',dataType:7},"
                + "{fieldCode:'nextActionTime',fieldName:'下次联系时间',dataType:7}]");
        FQUtils.filterItemList_SecondV = FQJsonToObj.JsonToObj(FQUtils.fieldList, EditItemSecondV.class);
        FilterRightView p = panel();
        p.showFilter();
        // Lets the rows that showFilter posts be drawn before rows() reads them.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // a date looking back offers 昨日, one looking ahead 明日
        String shown = rows(p);
        assertTrue(shown, shown.contains("创建时间|今日|昨日|本周|本月|自定义时间|") && shown.contains("下次联系时间|今日|明日|本周|本月|自定义时间|"));

        // several stars; a custom range with no dates is refused and nothing reloads
        for (String option : new String[]{"2星", "5星", "自定义时间"}) assertTrue(option, HyjCustomerTest.tapOption(a, option));
        // Choosing the custom range adds begin and end rows under the date field. Confirming with
        // both empty is refused with a toast, and the list is not reloaded.
        assertTrue(rows(p), rows(p).contains("自定义时间|开始时间|结束时间|"));
        tap(p, "确定");
        assertEquals("有必填项未输入", ShadowToast.getTextOfLatestToast());
        assertEquals(0, reloads);
        // this week instead (one range at a time)
        assertTrue(HyjCustomerTest.tapOption(a, "本周"));
        tap(p, "确定");
        // The expected range comes from TimeUtils.getTheWeek2 itself, so the check does not depend
        // on the day the test runs. The stars keep their option values, joined by a comma.
        String[] week = TimeUtils.getTheWeek2();
        assertEquals("custStarId=2,5;inputDate=" + week[0] + "," + week[1] + ";", items());
        assertEquals(1, reloads);

        // 重置 starts again from the fields as the server gave them
        tap(p, "重置");
        // After the reset, confirming builds no search items at all.
        tap(p, "确定");
        assertEquals("", items());
    }

    /**
     * Parses a yyyy-MM-dd date into a Calendar at local midnight.
     */
    private static Calendar day(String s) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(s));
        return c;
    }

    private static long days(String from, String to) throws Exception {
        // Whole days between two dates. The extra hour keeps a daylight-saving day whole under
        // integer division: 23 h + 1 h gives 1 day, and 25 h + 1 h = 26 h still gives 1.
        return (day(to).getTimeInMillis() - day(from).getTimeInMillis() + 3600000L) / 86400000L;
    }

    @Test
    public void periodsRunMondayToSundayAndOverWholeMonthsAndSeasons() throws Exception {
        // Dates here are yyyy-MM-dd strings, so String.compareTo orders them by date.
        String today = TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd");
        String[] week = TimeUtils.getTheWeek(), last = TimeUtils.getTheLastWeek();
        assertEquals(Calendar.MONDAY, day(week[0]).get(Calendar.DAY_OF_WEEK));
        // The week runs Monday to Sunday, six days apart. Last week starts seven days before this
        // Monday and ends the day before it.
        assertEquals(6, days(week[0], week[1]));
        assertTrue(week[0].compareTo(today) <= 0 && today.compareTo(week[1]) <= 0);
        assertEquals(7, days(last[0], week[0]));
        assertEquals(1, days(last[1], week[0]));

        String[] month = TimeUtils.getTheMonth(), lastMonth = TimeUtils.getTheLastMonth(), season = TimeUtils.getTheSeason2();
        // substring(0, 8) keeps "yyyy-MM-", so the month must start on day 01 and end on its last
        // day.
        assertEquals(today.substring(0, 8) + "01", month[0]);
        assertEquals(day(month[1]).getActualMaximum(Calendar.DAY_OF_MONTH), day(month[1]).get(Calendar.DAY_OF_MONTH));
        assertEquals(1, days(lastMonth[1], month[0]));
        assertEquals(1, day(lastMonth[0]).get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH counts from zero, so a season starts in month 0, 3, 6 or 9 and ends two
        // months later.
        int m = day(season[0]).get(Calendar.MONTH);
        assertEquals(0, m % 3);
        assertEquals(m + 2, day(season[1]).get(Calendar.MONTH));
        assertTrue(season[0].compareTo(today) <= 0 && today.compareTo(season[1]) <= 0);
        // birthdays: the same days without the year
        assertEquals(week[0].substring(5), TimeUtils.getTheWeek3()[0]);
        assertEquals(season[1].substring(5), TimeUtils.getTheSeason3()[1]);
        // 周日 maps to 7, and a word that is not a weekday (下周) maps to 0.
        assertEquals(7, TimeUtils.weekStringToIndex("周日"));
        assertEquals(0, TimeUtils.weekStringToIndex("下周"));
    }

    @Test
    public void periodDialogRefusesABeginAfterTheEnd() {
        String[] picked = new String[2];
        // picked stays null until the dialog's callback runs.
        DatePeriodSelectDialog d = new DatePeriodSelectDialog(a, R.style.FirstDialogAnimationStyle, (begin, end) -> {
            picked[0] = begin;
            picked[1] = end;
        });
        // The begin date is later than the end date. Confirming shows a toast and leaves the
        // callback uncalled.
        d.init("2026-03-10", "2026-03-01", "yyyy-MM-dd");
        d.show();
        d.findViewById(R.id.tv_confirm).performClick();
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals(null, picked[0]);
        // the end row takes the date the wheel turns to
        d.findViewById(R.id.ll_end_time).performClick();
        ((DatePicker) d.findViewById(R.id.datePicker)).updateDate(2026, 2, 20);
        // updateDate takes a zero-based month, so 2 is March, shown as 2026-03-20. With a valid
        // range, confirm passes both dates and closes the dialog.
        assertEquals("2026-03-20", ((TextView) d.findViewById(R.id.tv_end_time)).getText().toString());
        d.findViewById(R.id.tv_confirm).performClick();
        assertEquals("2026-03-10,2026-03-20", picked[0] + "," + picked[1]);
        assertTrue(!d.isShowing());
    }

    /** In the source-channel tree (Sel_tree): the checkbox drawn on the row of this node. */
    private static int tick(Activity tree, String node) {
        // Goes from the node's label to its row, and returns the resource id that the row's first
        // child's background was created from. Callers compare it with check_box_sel and
        // check_box_unsel.
        View row = (View) HyjCustomerTest.find(tree.getWindow().getDecorView(), node).getParent();
        return Shadows.shadowOf(((ViewGroup) row).getChildAt(0).getBackground()).getCreatedFromResId();
    }

    /** 谈单's filter → 来源渠道: the channel picked (官网留资, id Q11) comes back ticked alone, not with 线上渠道 (Q1) whose id it begins with. */
    @Test
    public void pickedChannelIsTheOnlyOneTickedWhenThePickerReopens() throws Exception {
        // The full app runs on the stub backend. The finally block closes it even when an
        // assertion fails.
        AppDriver app = new AppDriver();
        try {
            Journeys.login(app, "13800000001", "abc12345");
            Activity l = Journeys.openTile(app, "hyx18");
            assertTrue(HyjSignTest.waitText(l, "陈静"));
            AppDriver.tap(l, R.id.ll_filter);
            // The first round ticks 官网留资 by its checkbox. The second round reopens the picker and
            // checks that 官网留资 alone is ticked, while 线上渠道 (Q1, a prefix of Q11) stays unticked.
            for (int round = 0; round < 2; round++) {
                assertTrue(HyjCustomerTest.tapOption(l, "请选择")); // the first: 来源渠道
                Activity tree = app.follow();
                assertTrue(AppDriver.waitFor(() -> HyjCustomerTest.find(tree.getWindow().getDecorView(), "线上渠道") != null, 5000));
                assertEquals("线上渠道 ticked", R.drawable.check_box_unsel, tick(tree, "线上渠道"));
                // 官网留资 is only looked up after this tap on 线上渠道.
                assertTrue(HyjCustomerTest.tapText(tree.getWindow().getDecorView(), "线上渠道"));
                if (round == 0) ((ViewGroup) HyjCustomerTest.find(tree.getWindow().getDecorView(), "官网留资").getParent()).getChildAt(0).performClick();
                else assertEquals(R.drawable.check_box_sel, tick(tree, "官网留资"));
                assertTrue(HyjCustomerTest.tapText(tree.getWindow().getDecorView(), "确定"));
                app.back(l);
                // Back on the list screen, FQUtils.selFilterItem holds the pick as id Q11 and name
                // 官网留资.
                assertEquals("Q11|官网留资", FQUtils.selFilterItem.getShowId() + "|" + FQUtils.selFilterItem.getShowName());
            }
            assertTrue(HyjCustomerTest.tapText(l.getWindow().getDecorView(), "确定"));
            // Confirming the filter puts the channel id into the search as resSource.
            assertTrue(items(), items().contains("resSource=Q11;"));
        } finally {
            app.close();
        }
    }
}
