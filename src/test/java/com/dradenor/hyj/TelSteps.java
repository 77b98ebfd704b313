package com.dradenor.hyj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.raltenex.library_tel.service.QF_service;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps of the telephony jobs: the handset's SIP service, the smart phone app and its call settings, the dial pad. */
public class TelSteps {

    /** The handset runs the app's SIP service when the app binds it (Robolectric binds nothing by itself). */
    public static void sipService() {
        Application a = RuntimeEnvironment.getApplication();
        QF_service service = Robolectric.setupService(QF_service.class);
        shadowOf(a).setComponentNameAndServiceForBindService(new ComponentName(a, QF_service.class), service.onBind(new Intent(a, QF_service.class)));
    }

    /** Logs in, dismisses the one-time permission prompt and waits until the lines are loaded. */
    public static Activity login(AppDriver app) {
        sipService();
        // the user allows what the phone jobs ask for (the app requests them on its first call)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_NUMBERS);
        Activity a = Journeys.login(app, "13800000001", "abc12345");
        AppDriver.press("取消");
        AppDriver.settle(300);
        return a;
    }

    /** 工作 → 智能电话. */
    public static Activity smartPhone(AppDriver app) {
        return Journeys.openTile(app, "a370");
    }

    /** From 智能电话 to 呼叫优先设置 by its header button, once the lines and their minutes are loaded. */
    public static Activity settings(AppDriver app) {
        Activity home = app.current;
        home.findViewById(R.id.btn_right_1).performClick();
        AppDriver.waitFor(() -> app.follow() != home, 5000);
        AppDriver.settle(2500);
        return app.current;
    }

    /** From the main screen: 工作 → 智能电话 → 呼叫优先设置, ticks the line, and back to the main screen. */
    public static void useLine(AppDriver app, String section, String number) {
        Activity main = app.current;
        Activity home = smartPhone(app);
        Activity set = settings(app);
        pick(set, section, number);
        back(app, home);
        back(app, main);
    }

    /** From the main screen: 工作 → 我的客户 → the customer's card. */
    public static Activity customerCard(AppDriver app, String name) {
        Activity list = Journeys.openTile(app, "hyx01");
        android.widget.ListView lv = ((com.raltenex.library.loading.PullToRefreshListView) list.findViewById(R.id.listview)).getRefreshableView();
        AppDriver.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0, 8000);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object o = lv.getAdapter().getItem(i);
            if (o instanceof com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jcust && name.equals(((com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jcust) o).getName())) {
                lv.performItemClick(null, i, 0);
                Activity card = app.follow();
                AppDriver.waitFor(() -> page(card).contains("客户编码"), 8000);
                return card;
            }
        }
        throw new AssertionError("no customer " + name);
    }

    /** On 呼叫优先设置: opens the section and ticks the line with this number as the one to call out on. */
    public static void pick(Activity set, String section, String number) {
        View root = set.getWindow().getDecorView();
        AppDriver.clickText(root, section);
        TextView row = find(root, "号码：" + number);
        ((ViewGroup) row.getParent().getParent()).getChildAt(1).performClick();
        AppDriver.settle(100);
    }

    /** The first shown TextView under root with this text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText())) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The back key on the current screen: it closes, and the screen below comes back to the front. */
    public static Activity back(AppDriver app, Activity below) {
        app.current.onBackPressed();
        AppDriver.settle(100);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(below);
        app.current = below;
        AppDriver.settle(500);
        return below;
    }

    /** Opens the dial pad of 智能电话, keys in the number and presses 呼叫. */
    public static void dial(Activity home, String number) {
        AppDriver.settle(1000);// at a user's pace: the app drops taps that follow each other too fast
        home.findViewById(R.id.iv_dial_pad).performClick();
        AppDriver.settle(100);
        View pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(pad, "删除").performLongClick();
        for (char c : number.toCharArray()) AppDriver.clickText(pad, String.valueOf(c));
        AppDriver.clickText(pad, "呼叫");
    }

    /** The number of the last call the app handed to the handset's dialer (ACTION_CALL), or null. */
    public static String dialled() {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CALL.equals(i.getAction()) || Intent.ACTION_DIAL.equals(i.getAction())) last = i;
        }
        for (Activity a : com.dradenor.hyx.ActivityManager.activityarr) {
            for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_CALL.equals(i.getAction()) || Intent.ACTION_DIAL.equals(i.getAction())) last = i;
            }
        }
        return last == null ? null : last.getData().getSchemeSpecificPart();
    }

    /** The handset's call log (CallLog.Calls): rows {number, date, duration, type} its dialer writes when a call ends. */
    public static class CallLogProvider extends android.content.ContentProvider {
        public static final java.util.List<Object[]> rows = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            java.util.List<String> cols = java.util.Arrays.asList(android.provider.CallLog.Calls.NUMBER, android.provider.CallLog.Calls.DATE,
                    android.provider.CallLog.Calls.DURATION, android.provider.CallLog.Calls.TYPE);
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            for (Object[] r : rows) {
                if ((Long) r[1] < Long.parseLong(args[0])) continue;
                Object[] out = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) out[i] = r[cols.indexOf(projection[i])];
                c.addRow(out);
            }
            return c;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The handset has one SIM card with this number and its call log. */
    public static void simCard(String number) {
        CallLogProvider.rows.clear();
        Robolectric.setupContentProvider(CallLogProvider.class, android.provider.CallLog.AUTHORITY);
        android.telephony.SubscriptionManager sm = RuntimeEnvironment.getApplication().getSystemService(android.telephony.SubscriptionManager.class);
        shadowOf(sm).setActiveSubscriptionInfos(org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                .setId(1).setSimSlotIndex(0).setNumber("+86" + number).setIccId("89860000000000000001").buildSubscriptionInfo());
    }

    /** A table of the stand-in servers' store. */
    public static org.json.JSONArray table(AppDriver app, String name) {
        try {
            return app.backend.table(name);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Whether a row of the table has these key/value pairs. */
    public static boolean has(AppDriver app, String table, String... kv) {
        org.json.JSONArray t = table(app, table);
        rows:
        for (int i = 0; i < t.length(); i++) {
            for (int k = 0; k + 1 < kv.length; k += 2) if (!kv[k + 1].equals(t.optJSONObject(i).optString(kv[k]))) continue rows;
            return true;
        }
        return false;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** All texts shown under a view, joined by '|'. */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public static String page(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
