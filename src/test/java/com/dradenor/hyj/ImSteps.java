package com.dradenor.hyj;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.stub.ImRelay;
import com.tencent.imsdk.TIMManager;

import org.json.JSONArray;
import org.json.JSONObject;

/** Steps of the IM tests: the peer (another account) talking through the IM relay, the message list, rows. */
class ImSteps {

    static final String ME = "im_U2001", LI = "im_U2002", ZHAO = "im_U2003";

    /** Logs in as 王明, waits for the IM sign-in and opens the 消息 tab. */
    static Activity messages(AppDriver app) {
        TelSteps.sipService();
        Activity a = ContactsSteps.main(app, 2);
        AppDriver.waitFor(() -> ME.equals(TIMManager.getInstance().getLoginUser()), 15000);
        ContactsSteps.tap(((android.view.ViewGroup) a.findViewById(R.id.mainbuttom)).getChildAt(0));
        AppDriver.settle(500);
        return a;
    }

    /** Posts to the relay as the backend would; the reply. */
    static JSONObject relay(String path, JSONObject body) {
        try {
            return new JSONObject(ImRelay.handle(path, body.toString()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs the peer in on its own device (a relay session of its own). */
    static JSONObject session(String id) throws Exception {
        String sig = relay("/tim/usersig", new JSONObject().put("id", id)).getString("userSig");
        String token = relay("/tim/login", new JSONObject().put("id", id).put("userSig", sig)).getString("token");
        return new JSONObject().put("id", id).put("token", token);
    }

    /** The peer sends one element to a user (C2C) or group; the relay's reply (code 0, or the refusal). */
    static JSONObject send(String from, String type, String to, JSONObject elem) throws Exception {
        JSONObject msg = new JSONObject().put("type", type).put("to", to).put("elems", new JSONArray().put(elem));
        return relay("/tim/send", session(from).put("msg", msg));
    }

    /** A colleague's own handset posts to the backend (BOSS path, or an IM pipeline with type); the reply. */
    static JSONObject post(AppDriver app, String userId, String path, JSONObject body) throws Exception {
        if (body.has("type")) body.put("data", java.util.Base64.getEncoder().encodeToString(body.getJSONObject("data").toString().getBytes("UTF-8")));
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(app.backend.base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("qfyAcctId", userId);
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8"));
    }

    static JSONObject text(String text) throws Exception {
        return new JSONObject().put("type", "Text").put("text", text);
    }

    /** The messages the relay holds for user id in a conversation, oldest first. */
    static java.util.List<JSONObject> box(String id, String type, String peer) {
        try {
            return ImRelay.messagesOf(id, type, peer);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static final java.util.Map<Activity, Object[]> opened = new java.util.HashMap<>();

    /** Taps a view of page that opens a page for a result, and follows to it. */
    static Activity openForResult(AppDriver app, Activity page, View v) {
        ContactsSteps.tap(v);
        org.robolectric.shadows.ShadowActivity.IntentForResult r = org.robolectric.Shadows.shadowOf(page).getNextStartedActivityForResult();
        Activity child = app.follow();
        AppDriver.settle(600);
        opened.put(child, new Object[]{page, r == null ? -1 : r.requestCode});
        return child;
    }

    /** Taps a view of a page opened for a result that closes it (NO_ID: it closed itself); Android hands the result to the page below. */
    static Activity close(AppDriver app, Activity child, int id) {
        if (id != View.NO_ID) ContactsSteps.tap(child, id);
        Object[] o = opened.remove(child);
        org.robolectric.shadows.ShadowActivity sc = org.robolectric.Shadows.shadowOf(child);
        if ((int) o[1] >= 0) org.robolectric.Shadows.shadowOf((Activity) o[0]).callOnActivityResult((int) o[1], sc.getResultCode(), sc.getResultIntent());
        app.current = (Activity) o[0];
        AppDriver.settle(300);
        return app.current;
    }

    /** Presses back on page; the page below comes to the front again (Android resumes it). */
    static Activity back(AppDriver app, Activity page, Activity below) {
        page.onBackPressed();
        AppDriver.settle(300);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(below);
        app.current = below;
        AppDriver.settle(500);
        return below;
    }

    /** A view of the 消息 tab's page. */
    static <T extends View> T home(int id) {
        return ((View) com.dradenor.hyx.util.FQUtils.mainView.home_msg.srl.getParent()).findViewById(id);
    }

    static String text(Activity a, int id) {
        return String.valueOf(((android.widget.TextView) a.findViewById(id)).getText());
    }

    static BaseView view(Activity a) {
        return ((PublicActivity) a).currentview;
    }

    /** The rows a list shows, laid out at phone size. */
    static java.util.List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        java.util.List<View> out = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** The row of a list whose texts contain s. */
    static View row(RecyclerView rv, String s) {
        for (View v : rows(rv)) {
            if (ContactsSteps.texts(v).contains(s)) return v;
        }
        throw new AssertionError("no row with " + s + " in " + texts(rv));
    }

    /** Taps the row of a list whose texts contain s (laid out just before, as the user sees it) and follows to the page it opens. */
    static Activity openRow(AppDriver app, RecyclerView rv, String s) {
        AppDriver.waitFor(() -> texts(rv).contains(s), 8000);
        AppDriver.settle(600);
        View rw = row(rv, s);
        rw.performClick();
        AppDriver.settle(300);
        Activity a = app.follow();
        AppDriver.settle(600);
        return a;
    }

    static String texts(RecyclerView rv) {
        StringBuilder out = new StringBuilder();
        for (View v : rows(rv)) out.append(ContactsSteps.texts(v)).append('\n');
        return out.toString();
    }

    /** The tab bar's badge on 消息, "" when hidden. */
    static String badge(Activity main) {
        View tab = ((android.view.ViewGroup) main.findViewById(R.id.mainbuttom)).getChildAt(0);
        return ContactsSteps.texts(tab).replace("消息", "").replace("|", "");
    }
}
