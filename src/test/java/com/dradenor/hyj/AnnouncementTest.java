/*
 * Publishes an announcement from the workbench as the user signed in with the given number. It
 * first checks that an empty title is refused, then fills the title, content and one receiver. It
 * verifies the new list row, the details page and the readers page, and returns to the list. It
 * then filters the history by a begin time of tomorrow, which hides the announcement, and resets
 * the filter, which brings it back.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.workbench.announcement_app.AnnouncementDetailsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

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
    public void publishedAnnouncementIsListedWithDetailsAndReaders() throws Exception {
        Activity main = OfficeSteps.workbench(app, "13800000001");
        Activity home = OfficeSteps.tap(app, main.getWindow().getDecorView(), "a325");
        // Committing with no title is refused with a toast and nothing is sent.
        OfficeSteps.click(home, R.id.tv_commit);
        assertEquals("请输入公告标题", OfficeSteps.toast());
        ((EditText) home.findViewById(R.id.et_announcement_title)).setText("例会通知");
        ((EditText) home.findViewById(R.id.et_announcement_content)).setText("下周一9点\n全员例会");
        home.findViewById(R.id.tv_receiver).performClick();
        // One receiver is picked, so the readers page later counts exactly one unread.
        OfficeSteps.pick(app, "李芳");
        OfficeSteps.click(home, R.id.tv_commit);
        RecyclerView rv = home.findViewById(R.id.rv_read);
        // Waits for the reply to refresh the list; the first row is then the new announcement.
        AppDriver.waitFor(() -> OfficeSteps.rows(rv).size() > 1, 5000);
        assertEquals("发布成功", OfficeSteps.toast());
        assertTrue(OfficeSteps.rows(rv).get(0), OfficeSteps.rows(rv).get(0).contains("例会通知|") && OfficeSteps.rows(rv).get(0).contains("下周一9点"));
        // Nobody has read it yet, so the count starts at 0.
        assertTrue(OfficeSteps.rows(rv).get(0), OfficeSteps.rows(rv).get(0).contains("阅读：0人"));

        OfficeSteps.tapRow(rv, 0);
        Activity details = OfficeSteps.open(app);
        assertTrue(OfficeSteps.view(details) instanceof AnnouncementDetailsView);
        AppDriver.waitFor(() -> "例会通知".equals(OfficeSteps.text(details, R.id.tv_title)), 5000);
        assertTrue(OfficeSteps.text(details, R.id.tv_info).startsWith("王明  发布于  "));
        OfficeSteps.click(details, R.id.tv_read);
        Activity readers = OfficeSteps.open(app);
        AppDriver.waitFor(() -> "未读(1)".equals(OfficeSteps.text(readers, R.id.tv_unread)), 5000);
        assertEquals("已读(0)", OfficeSteps.text(readers, R.id.tv_read));
        // Two backs, readers then details, return to the list screen.
        OfficeSteps.back(app);
        OfficeSteps.back(app);

        // 历史 filtered by publish time: from tomorrow on there is none; reset, it is back
        java.util.Calendar t = java.util.Calendar.getInstance();
        t.add(java.util.Calendar.DATE, 1);
        // First pass sets the begin time; second pass resets the filter.
        for (boolean reset : new boolean[]{false, true}) {
            OfficeSteps.click(home, R.id.iv_filter);
            if (reset) home.findViewById(R.id.tv_reset).performClick();
            else {
                home.findViewById(R.id.tv_custom_begin_time).performClick();
                // Calendar.MONTH counts from 0, so one is added for the picker.
                OfficeSteps.pickTime(home, t.get(java.util.Calendar.YEAR), t.get(java.util.Calendar.MONTH) + 1, t.get(java.util.Calendar.DAY_OF_MONTH));
            }
            home.findViewById(R.id.tv_confirm).performClick();
            AppDriver.waitFor(() -> listed(rv) == (reset ? 1 : 0), 5000);
            // Asserted again after the wait, so a timeout fails here instead of passing silently.
            assertEquals(reset ? 1 : 0, listed(rv));
        }
    }

    /**
     * Counts only rows of this announcement, since the list may hold others.
     */
    private static long listed(RecyclerView rv) {
        return OfficeSteps.rows(rv).stream().filter(r -> r.contains("例会通知|")).count();
    }
}
