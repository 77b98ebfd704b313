/*
 * Drives one user's whole check-in journey under Robolectric. It finds a nearby customer by name,
 * then fills the commit page with text, a photo, a recording and a receiver. It follows the result
 * through the record list, the details page with its image viewer and share, and the day's track
 * on the map with its day filter. It then seeds a second check-in straight into the stub backend's
 * signs table to exercise the record chips and the people filter. Last, it opens the receiver's
 * work notices. Every stage leans on state the earlier ones left (the saved check-in, the
 * still-open home page, backend rows), so the steps must run in this order in one method.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.AMap;
import com.dradenor.hyx.R;
import com.dradenor.hyx.components.image_preview.ImagePreviewComponents;
import com.dradenor.hyx.feature.workbench.check_in_app.CheckInCommitView;
import com.dradenor.hyx.feature.workbench.check_in_app.CheckInDetailsView;
import com.dradenor.stub.Business;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Robolectric runs the Android framework on the JVM, so activities, views, toasts, dialogs and the
 * audio service are shadows the test can inspect directly.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    /**
     * A fresh driver per test, built in setUp and closed in tearDown, so no backend rows or open
     * pages carry over between tests.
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

    @Test
    public void checkInAtACustomerThenRecordsDetailsShareAndTrack() throws Throwable {
        Activity main = OfficeSteps.workbench(app, "13800000001");
        Activity home = OfficeSteps.tap(app, main.getWindow().getDecorView(), "a323");
        // the clock comes from this machine's sign-in server, the place from the handset
        AppDriver.waitFor(() -> home.findViewById(R.id.tv_check_in_action).getVisibility() == View.VISIBLE
                && OfficeSteps.text(home, R.id.tv_location_address).length() > 0, 10000);
        // The address shown is the handset's position resolved to text; the check-in button must
        // wait for it, which is why the wait above checks both conditions.
        assertEquals("浙江省杭州市西湖区文三路", OfficeSteps.text(home, R.id.tv_location_address));
        // Only the label's first line is checked; whatever follows the newline is left free.
        assertTrue(OfficeSteps.text(home, R.id.tv_check_in_action).startsWith("签到\n"));
        // Tapping check-in before a visit object is chosen must be refused with a toast rather
        // than opening the commit page.
        OfficeSteps.click(home, R.id.tv_check_in_action);
        assertEquals(home.getString(R.string.please_input_visit_object), OfficeSteps.toast());

        // the visit object: nearby customers whose name holds the text
        ((EditText) home.findViewById(R.id.et_visit_object)).setText("西湖");
        ListView suggestions = home.findViewById(R.id.view_search);
        AppDriver.waitFor(() -> suggestions.getVisibility() == View.VISIBLE, 5000);
        // The suggestion row is built straight from the adapter (no recycled view), so its texts
        // can be read even though the list is never laid out.
        View row = suggestions.getAdapter().getView(0, null, suggestions);
        assertTrue(OfficeSteps.texts(row), OfficeSteps.texts(row).contains("西湖茶行"));
        // Clicking position 0 must copy that customer's name into the visit-object field, which
        // the next assertion reads back.
        suggestions.performItemClick(row, 0, 0);
        assertEquals("西湖茶行", OfficeSteps.text(home, R.id.et_visit_object));

        // With a visit object set, the same button now opens the commit page instead of showing
        // the toast.
        OfficeSteps.click(home, R.id.tv_check_in_action);
        Activity commit = OfficeSteps.open(app);
        assertTrue(OfficeSteps.view(commit) instanceof CheckInCommitView);
        assertEquals("西湖茶行", OfficeSteps.text(commit, R.id.tv_visit_object));
        ((EditText) commit.findViewById(R.id.et_content)).setText("洽谈新茶订货");
        // a photo from the camera (through the app's media picker) and a recording
        OfficeSteps.photo(commit);
        assertEquals(View.VISIBLE, commit.findViewById(R.id.gv_image).getVisibility());
        int seconds = OfficeSteps.record(app, commit);
        // A recording shorter than 3 seconds would fail here; the same count is checked again
        // later as the voice label on the details page.
        assertTrue(seconds >= 3);
        // the recording gave the audio focus back
        assertTrue(org.robolectric.Shadows.shadowOf((android.media.AudioManager) commit.getSystemService(android.content.Context.AUDIO_SERVICE)).getLastAbandonedAudioFocusRequest() != null);
        assertEquals(View.VISIBLE, commit.findViewById(R.id.rl_voice).getVisibility());
        // Committing without a receiver is refused with a toast; the receiver is picked next and
        // the commit retried.
        OfficeSteps.click(commit, R.id.tv_commit);
        assertEquals(commit.getString(R.string.please_select_the_receiver_first), OfficeSteps.toast());
        OfficeSteps.click(commit, R.id.tv_receiver);
        OfficeSteps.pick(app, "李芳");
        OfficeSteps.click(commit, R.id.tv_commit);
        // The commit page finishing is the sign the check-in was saved; waiting up to 5 s lets the
        // reply arrive.
        AppDriver.waitFor(commit::isFinishing, 5000);
        OfficeSteps.back(app);

        // the record tab lists it; the customer now carries the visit
        RecyclerView rv = home.findViewById(R.id.rv);
        // Exactly one row is expected, since this is the only check-in made so far in this test.
        AppDriver.waitFor(() -> home.findViewById(R.id.cl_record).getVisibility() == View.VISIBLE && OfficeSteps.rows(rv).size() == 1, 5000);
        assertTrue(OfficeSteps.rows(rv).get(0), OfficeSteps.rows(rv).get(0).contains("西湖茶行"));
        // Checking in also stamps the customer's last action date; only the day part is compared,
        // so the time of day does not matter.
        assertTrue(Business.findBy(app.backend, "customers", "custId", "K9001").getString("lastActionDate").startsWith(
                com.dradenor.hyx.dradenor_library.util.TimeUtils.getDateFormat(new java.util.Date(), "yyyy-MM-dd")));

        OfficeSteps.tapRow(rv, 0);
        Activity details = OfficeSteps.open(app);
        assertTrue(OfficeSteps.view(details) instanceof CheckInDetailsView);
        AppDriver.waitFor(() -> OfficeSteps.text(details, R.id.tv_content).length() > 0, 5000);
        assertEquals("洽谈新茶订货", OfficeSteps.text(details, R.id.tv_content));
        assertEquals("西湖茶行", OfficeSteps.text(details, R.id.tv_visit_object_value));
        // The author shown on the details page is the user who signed in, not the receiver picked
        // earlier.
        assertEquals("王明", OfficeSteps.text(details, R.id.tv_name));
        GridView shown = details.findViewById(R.id.gv_image);
        assertEquals(1, shown.getAdapter().getCount());
        // The voice label is the recorded seconds followed by two single quotes, so a 5-second
        // recording reads "5''"; it is the second child of the voice row.
        assertEquals(seconds + "''", ((TextView) ((android.view.ViewGroup) details.findViewById(R.id.ll_voice)).getChildAt(1)).getText().toString());
        // the image viewer
        shown.performItemClick(null, 0, 0);
        // The image click opens a dialog rather than a page, so the latest dialog is fetched from
        // the shadow instead of following to a new activity.
        android.app.Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer instanceof ImagePreviewComponents && viewer.isShowing());
        // "1/1" is the viewer's position counter for the only photo attached.
        assertTrue(OfficeSteps.texts(viewer.getWindow().getDecorView()), OfficeSteps.texts(viewer.getWindow().getDecorView()).contains("1/1"));
        viewer.dismiss();
        OfficeSteps.click(details, R.id.tv_share);
        OfficeSteps.pick(app, "赵强");
        // The share reply comes back asynchronously, so the test waits until the latest toast
        // turns to the success text.
        AppDriver.waitFor(() -> "分享成功".equals(OfficeSteps.toast()), 5000);
        assertEquals("分享成功", OfficeSteps.toast());
        OfficeSteps.back(app);

        // today's track: the check-in is a marker where it was made
        OfficeSteps.click(home, R.id.tv_track);
        // The map is read from the home view's field so its markers can be counted without
        // rendering.
        AMap map = ((com.dradenor.hyx.feature.workbench.check_in_app.CheckInHomeView) OfficeSteps.view(home)).aMap2;
        AppDriver.waitFor(() -> map.getMapScreenMarkers().size() == 1, 5000);
        // The single marker sits at the latitude the check-in was made at, compared within 1e-6.
        assertEquals(30.27, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-6);
        // its filter: yesterday has no check-in, today has this one
        for (String day : new String[]{"昨天", "今天"}) {
            OfficeSteps.click(home, R.id.iv_filter);
            GridView days = home.findViewById(R.id.gv_filter_time);
            // Each day cell is rebuilt from the adapter and its name view clicked, so the click
            // goes through the adapter's own listener; if no cell matches the day, nothing is
            // clicked.
            for (int i = 0; i < days.getAdapter().getCount(); i++) if (day.equals(days.getAdapter().getItem(i))) days.getAdapter().getView(i, null, days).findViewById(R.id.tv_name).performClick();
            OfficeSteps.click(home, R.id.tv_filter_confirm);
            // Yesterday is expected to show 0 markers and today 1, since the only check-in was
            // made today.
            AppDriver.waitFor(() -> map.getMapScreenMarkers().size() == (day.equals("今天") ? 1 : 0), 5000);
            assertEquals(day.equals("今天") ? 1 : 0, map.getMapScreenMarkers().size());
        }

        // 李芳 checked in at another customer today and sent it to 王明: the chips and the people filter pick the records
        app.backend.table("signs").put(new org.json.JSONObject(Business.findBy(app.backend, "signs", "customer", "西湖茶行").toString())
                .put("id", "S-lf").put("userId", "U2002").put("userName", "李芳").put("customer", "城东茶庄").put("sendUserIds", new org.json.JSONArray().put("U2001")));
        OfficeSteps.click(home, R.id.tv_record);
        android.view.ViewGroup chips = home.findViewById(R.id.ll_hsv_parent);
        // Each chip index pairs with the customers expected in order: chip 0 shows both check-ins,
        // chip 1 only the one this user made, chip 3 only the seeded one sent to this user.
        String[] expect = {"城东茶庄|西湖茶行", "西湖茶行", "城东茶庄"};
        int[] chip = {0, 1, 3};
        for (int i = 0; i < chip.length; i++) {
            chips.getChildAt(chip[i]).performClick();
            String want = expect[i];
            // Copied into a local so the lambda captures an effectively final value.
            AppDriver.waitFor(() -> customers(rv).equals(want), 5000);
            assertEquals(want, customers(rv));
        }
        // Chip 0 brings the full list back before the people filter is applied, so the filter
        // alone decides the result.
        chips.getChildAt(0).performClick();
        OfficeSteps.click(home, R.id.iv_filter);
        ((android.view.ViewGroup) home.findViewById(R.id.rl_filter_person)).getChildAt(1).performClick();
        OfficeSteps.pick(app, "李芳");
        OfficeSteps.click(home, R.id.tv_filter_confirm);
        AppDriver.waitFor(() -> customers(rv).equals("城东茶庄"), 5000);
        assertEquals("城东茶庄", customers(rv));

        // 李芳 signs in on this handset: the check-in reached her as a work notice that opens it, beside the notices waiting for her
        Activity box = Journeys.liFangsNotices(app, main);
        // The notice title joins the author with the customer, so this card is the check-in made
        // earlier in this test.
        Activity card = notice(box, "王明的签到：西湖茶行");
        assertTrue(OfficeSteps.view(card) instanceof CheckInDetailsView);
        AppDriver.waitFor(() -> OfficeSteps.text(card, R.id.tv_visit_object_value).length() > 0, 5000);
        assertEquals("西湖茶行|洽谈新茶订货", OfficeSteps.text(card, R.id.tv_visit_object_value) + "|" + OfficeSteps.text(card, R.id.tv_content));
        ImSteps.back(app, card, box);
        Activity wage = notice(box, "2025年11月工资条已发放");
        assertTrue(OfficeSteps.view(wage) instanceof com.dradenor.hyx.feature.workbench.pay_slip_app.EnterPreviewView);
        ImSteps.back(app, wage, box);
        Activity html = notice(box, "李芳的转正申请已通过");
        assertTrue(OfficeSteps.view(html) instanceof com.dradenor.hyx.feature.common.MsgDetailsHtmlView);
        android.webkit.WebView wv = html.findViewById(R.id.wv);
        // The message page fills its WebView through loadDataWithBaseURL, so the test waits until
        // the shadow records that call and then searches its data.
        AppDriver.waitFor(() -> org.robolectric.Shadows.shadowOf(wv).getLastLoadDataWithBaseURL() != null, 5000);
        assertTrue(org.robolectric.Shadows.shadowOf(wv).getLastLoadDataWithBaseURL().data.contains("转为正式员工"));
        ImSteps.back(app, html, box);
        // the marketing notices waiting for her open her customer, her task, a robot's resource to hand out (the seed's company lets its people) and her AI call
        String[][] cards = {{"您的客户周敏更新了贷款需求", "13900000005"}, {"王明给您分配了任务：核对流水", "核对近半年银行流水"}, {"AI外呼资源钱军待分配", "13900002222"}, {"您的客户冯雪已完成AI外呼", "13900003333"}};
        for (String[] c : cards) {
            Activity page = notice(box, c[0]);
            AppDriver.waitFor(() -> HyjCustomerTest.screen(page).contains(c[1]), 5000);
            // The page must differ from the notice box, and on failure the message carries the
            // page's text to show what opened instead.
            assertTrue(c[0] + ": " + HyjCustomerTest.screen(page), page != box && HyjCustomerTest.screen(page).contains(c[1]));
            ImSteps.back(app, page, box);
        }
    }

    /** 查看详情 on the work notice holding text; the page it opens. */
    private Activity notice(Activity box, String text) {
        // Waits up to 8 s for the notice to show, taps its details button through the spaced tap
        // in ContactsSteps, then waits until the driver follows to a page other than the box and
        // lets it settle before returning it.
        RecyclerView notes = box.findViewById(R.id.rv);
        AppDriver.waitFor(() -> ImSteps.texts(notes).contains(text), 8000);
        ContactsSteps.tap(ImSteps.row(notes, text).findViewById(R.id.tv_view_details));
        AppDriver.waitFor(() -> app.follow() != box, 5000);
        AppDriver.settle(600);
        return app.current;
    }

    /** The customers of the check-ins a list shows, in order. */
    private static String customers(RecyclerView rv) {
        // Builds the customer names found in each row, joined by '|'; a list of the seeded row
        // then this user's row gives "城东茶庄|西湖茶行", and an empty list gives "".
        StringBuilder out = new StringBuilder();
        for (String r : OfficeSteps.rows(rv)) {
            // A row holding both names appends both, always in this fixed order.
            for (String c : new String[]{"城东茶庄", "西湖茶行"}) if (r.contains(c)) out.append(out.length() > 0 ? "|" : "").append(c);
        }
        return out.toString();
    }
}
