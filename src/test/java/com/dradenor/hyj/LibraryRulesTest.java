/*
 * Checks, under Robolectric, behaviours of the support libraries that the screens rely on. It
 * covers lenient JSON parsing and bean filling, Utils_alert dialogs, pull-up paging in
 * PullToRefreshListView, AsyncTaskLibrary callbacks against a local HttpServer, TitleBar click
 * routing, and the week, month and quarter ranges from TimeUtils. Where a view needs a context, a
 * test builds its own Host activity. The network test starts a loopback server on a free port and
 * stops it after its last assertion.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.loading.PullToRefreshBase;
import com.raltenex.library.loading.PullToRefreshListView;
import com.raltenex.library_tel.obj.Obj_sip;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules the jobs rest on in the maker's libraries, the network layer and the support classes. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    /** A host activity whose onClick receives the clicks of views that have no listener. */
    public static class Host extends Activity implements View.OnClickListener {
        /**
         * Last view whose click reached this activity's onClick; it stays null until a click falls
         * through to the Host.
         */
        View clicked;

        @Override
        public void onClick(View v) {
            clicked = v;
        }
    }

    @Test
    public void formTemplatesAndRepliesParseLeniently() {
        // a view spec as FQUtils writes it: unquoted values, hex colours
        JSONArray spec = new JSONArray("[{str:\"客户\",cor:0xff888888},{str:\"王明\",lines:0,weight:1,tag:lb_val}]");
        // Unquoted keys and values are accepted, so the spec still parses to two objects.
        assertEquals(2, spec.size());
        // The hex literal is compared as a Java int, so the parsed colour must come back as the
        // same 32-bit value.
        assertEquals(0xff888888, spec.getJSONObject(0).getInt("cor"));
        assertEquals("lb_val", spec.getJSONObject(1).getString("tag"));
        // A strict JSON reply; the lookups below probe missing keys, wrong types and an explicit
        // null.
        JSONObject reply = JSONObject.parseObject("{\"code\":\"00000\",\"data\":[{\"id\":1}],\"n\":null}");
        assertNull(reply.getString("absent"));
        // A missing key gives 0 from getIntValue, where getString gave null.
        assertEquals(0, reply.getIntValue("absent"));
        // data holds an array, so asking for it as an object gives null rather than throwing.
        assertNull(reply.getJSONObject("data"));
        // An explicit JSON null reads back as Java null.
        assertNull(reply.get("n"));
        assertTrue(reply.containsKey("code") && reply.has("code"));
        // getInteger returns a boxed value, hence the comparison with Integer.valueOf(1).
        assertEquals(Integer.valueOf(1), reply.getJSONArray("data").getJSONObject(0).getInteger("id"));
        // lists go out as JSON arrays; a bad body parses to the NULL object the callers test for
        reply.put("ids", Arrays.asList("a", "b"));
        // Round trip: the Java list put into the object is written out as a JSON array and parses
        // back to the same text.
        assertEquals("[\"a\",\"b\"]", new JSONObject(reply.toJSONString()).getJSONArray("ids").toString());
        // Unparseable text yields JSONObject.NULL instead of an exception, so callers compare with
        // NULL rather than catch.
        assertTrue(JSONObject.parseObject("not json").equals(JSONObject.NULL));
    }

    @Test
    public void repliesFillBeansByFieldNameAndAlternativeNames() {
        // The first object has no sipPhone key: its mobilePhone fills sipPhone, and the string "1"
        // becomes true for isBill.
        List<Obj_sip> lines = FQJsonToObj.JsonToObj(new JSONArray("[{mobilePhone:\"13900000000\",isBill:\"1\"},{sipPhone:\"05710000001\"}]"), Obj_sip.class);
        assertEquals("13900000000", lines.get(0).getSipPhone());
        assertTrue(lines.get(0).isBill());
        assertEquals("05710000001", lines.get(1).getSipPhone());
        // The second object has no isBill key, which leaves the boolean false.
        assertFalse(lines.get(1).isBill());
    }

    @Test
    public void alertsHandThePressedWordAndHideEmptyButtons() {
        // A bare Host gives the dialog a window to attach to.
        Activity a = Robolectric.buildActivity(Host.class).setup().get();
        String[] pressed = new String[1];
        // The callback receives the text of the pressed button, not its index.
        Utils_alert.shownoticeview(a, "提示", "确定删除？", "取消", "确定", word -> pressed[0] = word);
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets queued main-thread work run, so the callback and the dismissal have happened before
        // the asserts.
        AppDriver.settle(50);
        assertEquals("确定", pressed[0]);
        assertFalse(d.isShowing());
        // A null negative text and a null callback: the negative button is hidden rather than
        // shown blank.
        Utils_alert.shownoticeview(a, "", "已提交", null, "确定", null);
        d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, d.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void pullingUpAtTheListsEndAsksForTheNextPage() {
        Host a = Robolectric.buildActivity(Host.class).setup().get();
        // The list is built in code and set as the content view, so it is laid out with a real
        // size.
        PullToRefreshListView list = new PullToRefreshListView(a);
        a.setContentView(list);
        // BOTH enables both gestures; the two-callback listener below lets the test tell which one
        // fired.
        list.setMode(PullToRefreshBase.Mode.BOTH);
        list.getRefreshableView().setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, Arrays.asList("1", "2")));
        String[] asked = new String[1];
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> v) {
                asked[0] = "down";
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> v) {
                asked[0] = "up";
            }
        });
        // Layout must finish first, so that getWidth and getHeight are non-zero when the touch
        // points are computed.
        AppDriver.settle(100);
        long t = SystemClock.uptimeMillis();
        // Touches start in the middle horizontally, at 80% of the height; with a height of 1000
        // the drag runs from 800 up to 500.
        float x = list.getWidth() / 2f, y = list.getHeight() * 0.8f;
        // Each step is {action, offset from y}: down, a short move upward, a long move of 300,
        // then up at that spot; with two short rows the list is already at its end, so dragging up
        // is a pull-up.
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, -40}, {MotionEvent.ACTION_MOVE, -300}, {MotionEvent.ACTION_UP, -300}}) {
            // Every event reuses t as both its down time and its event time.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) step[0], x, y + step[1], 0));
        }
        assertEquals("up", asked[0]);
    }

    @Test
    public void networkRepliesReachTheMainThreadAndFailuresCallError() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = "{\"code\":\"00000\"}".getBytes();
            // Only /ok answers 200; any other path gets 500 with the same body, so the error
            // branch is reached by the status code, not by a bad body.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/ok") ? 200 : 500, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Slots: 0 holds the action and body from complete, 1 the looper complete ran on, 2 the
        // marker set by error.
        Object[] got = new Object[3];
        ICallBack cb = new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                got[0] = map.get("action") + " " + map.get("responseBody");
                got[1] = Looper.myLooper();
            }

            @Override
            public void error() {
                got[2] = "error";
            }
        };
        Activity a = Robolectric.buildActivity(Host.class).setup().get();
        // The task takes the URL, an action name that comes back in the map under "action", and a
        // JSON body.
        new AsyncTaskLibrary(a, 2, cb, false).execute(base + "/ok", "accountAddressBook", "{}");
        AppDriver.waitFor(() -> got[0] != null, 5000);
        assertEquals("accountAddressBook {\"code\":\"00000\"}", got[0]);
        // complete must run on the main looper, so callbacks can touch views directly.
        assertSame(Looper.getMainLooper(), got[1]);
        // The same callback is reused: slot 0 still holds the first result, so the failure shows
        // only through slot 2.
        new AsyncTaskLibrary(a, 2, cb, false).execute(base + "/bad", "accountAddressBook", "{}");
        AppDriver.waitFor(() -> got[2] != null, 5000);
        assertEquals("error", got[2]);
        // Stops the server at once, with no grace period for open exchanges.
        server.stop(0);
    }

    @Test
    public void titleBarClicksWithoutAListenerReachTheHostActivity() {
        Host a = Robolectric.buildActivity(Host.class).setup().get();
        // The bar gets the Host as its context; with no listener set, its clicks go to the Host's
        // onClick.
        TitleBar bar = new TitleBar(a);
        a.setContentView(bar);
        View left = bar.findViewById(com.dradenor.hyx.R.id.iv_left);
        left.performClick();
        assertSame(left, a.clicked);
        View[] own = new View[1];
        // Once a listener is set, it takes the clicks and the Host no longer sees them.
        bar.setClickListener(v -> own[0] = v);
        // Cleared so that the assertNull below proves the second click skipped the Host.
        a.clicked = null;
        left.performClick();
        assertSame(left, own[0]);
        assertNull(a.clicked);
    }

    @Test
    public void periodsRunMondayToSundayMonthAndQuarter() throws Exception {
        // Dates are compared as yyyy-MM-dd strings, whose text order matches date order.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar begin = Calendar.getInstance(), end = Calendar.getInstance();
        // Returns the current week's start and end as text.
        String[] week = TimeUtils.getTheWeek2();
        begin.setTime(f.parse(week[0]));
        end.setTime(f.parse(week[1]));
        assertEquals(Calendar.MONDAY, begin.get(Calendar.DAY_OF_WEEK));
        assertEquals(Calendar.SUNDAY, end.get(Calendar.DAY_OF_WEEK));
        String today = f.format(Calendar.getInstance().getTime());
        // Today must fall inside the week, checked by string comparison.
        assertTrue(week[0].compareTo(today) <= 0 && today.compareTo(week[1]) <= 0);
        String[] month = TimeUtils.getTheMonth2();
        // The month range starts on the 1st of today's year and month; the first 7 characters are
        // yyyy-MM.
        assertTrue(month[0].endsWith("-01") && month[0].substring(0, 7).equals(today.substring(0, 7)));
        String[] season = TimeUtils.getTheSeason2();
        begin.setTime(f.parse(season[0]));
        end.setTime(f.parse(season[1]));
        // A quarter starts in January, April, July or October, whose zero-based months 0, 3, 6 and
        // 9 divide by 3.
        assertEquals(0, begin.get(Calendar.MONTH) % 3);
        // It ends two months later, e.g. months 3 to 5 for April to June.
        assertEquals(begin.get(Calendar.MONTH) + 2, end.get(Calendar.MONTH));
        // It ends on the month's last day, e.g. 30 for June or 31 for December, which
        // getActualMaximum gives.
        assertEquals(end.getActualMaximum(Calendar.DAY_OF_MONTH), end.get(Calendar.DAY_OF_MONTH));
    }
}
