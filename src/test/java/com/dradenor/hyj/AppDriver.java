package com.dradenor.hyj;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradenor.stub.Backend;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as a user would: starts the stand-in backend, launches MainActivity, follows the
 * activities the app starts, and waits for the app's network replies on the main looper.
 */
public class AppDriver {

    public final Backend backend;
    public Activity current;
    /** The request code each page followed was opened with (-1: not for a result). */
    private final java.util.Map<Activity, Integer> requestCodes = new java.util.HashMap<>();
    /** The pages this driver built. */
    private final java.util.List<Activity> built = new java.util.ArrayList<>();
    /** The handset reports its position about twice a second while this is set. */
    public static boolean gps = true;
    private static long lastFix;

    public AppDriver() throws Exception {
        backend = Backend.start(Backend.defaultPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_CALL_LOG);
        // the app's own SIP service runs when the app binds it (Robolectric binds nothing by itself)
        TelSteps.sipService();
        // the handset's position, as its location provider reports it
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Ends the session the way the app's logout does, so the next test starts a fresh process. */
    public void close() {
        // the pages go with the session (Android destroys them; here they would still lay out their lists with no user)
        for (Activity a : built) {
            ViewGroup content = a.findViewById(android.R.id.content);
            for (int i = 0; i < content.getChildCount(); i++) content.getChildAt(i).setVisibility(View.GONE);
        }
        if (com.dradenor.hyx.ActivityManager.currentActivity() != null) {
            com.dradenor.hyx.ActivityManager.currentActivity().clean_loginInfo();
        }
        com.dradenor.hyx.network.Handler_Socket.clean();
        com.tencent.imsdk.TIMManager.getInstance().logout(new com.tencent.imsdk.TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        com.dradenor.hyx.ActivityManager.activityarr.clear();
        com.dradenor.hyx.App.loginTimestamp = 0;
        try {
            // statics a new process starts without: GetArea2's LocationManager of this Application, FQTel's telephony state,
            // Handler_sql's version of the record table (the next test has a new database)
            java.lang.reflect.Field lm = com.raltenex.sdk.common.openapi.GetArea2.class.getDeclaredField("locationManager");
            lm.setAccessible(true);
            lm.set(null, null);
            java.lang.reflect.Field tv = com.raltenex.library_tel.common.Handler_sql.class.getDeclaredField("tv_record");
            tv.setAccessible(true);
            tv.set(null, 0);
            // FQTel's "no telephony" state of the account
            java.lang.reflect.Field tx = com.dradenor.hyx.util.FQTel.class.getDeclaredField("isHasTX");
            tx.setAccessible(true);
            tx.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        settle(100);
    }

    /** Launches the app from its launcher activity and follows it to the first screen it opens. */
    public Activity start() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        current = c.get();
        built.add(current);
        return current;
    }

    /** Reports a position fix to the location listeners the app registered. */
    public static void fix() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(30.27);
        l.setLongitude(120.15);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    /** Builds the activity the app started last, if any, and makes it current. */
    public Activity follow() {
        // the queue gives the newest first
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        if (next == null || next.getComponent() == null) return current;
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivityForResult();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            current = Robolectric.buildActivity(cls, next).setup().get();
            built.add(current);
            if (r != null && r.intent == next) requestCodes.put(current, r.requestCode);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        return current;
    }

    /** After the current screen closed itself: hands its result to the screen below (as Android does) and makes that one current. */
    public Activity back(Activity below) {
        org.robolectric.shadows.ShadowActivity s = shadowOf(current);
        Integer code = requestCodes.remove(current);
        if (code != null) {
            // with the code the page was opened with (the pages' intents differ only in extras)
            if (code >= 0) shadowOf(below).callOnActivityResult(code, s.getResultCode(), s.getResultIntent());
        } else if (s.getResultCode() != Activity.RESULT_CANCELED || s.getResultIntent() != null) {
            shadowOf(below).receiveResult(current.getIntent(), s.getResultCode(), s.getResultIntent());
        }
        current = below;
        settle(200);
        return current;
    }

    /** Taps a view of the screen (the app ignores a second tap within half a second). */
    public static void tap(Activity a, int id) {
        settle(550);
        a.findViewById(id).performClick();
        settle(100);
    }

    /** Clicks the first view under root whose text is this one; false if there is none. */
    public static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText())) && root.isShown()) {
            root.performClick();
            settle(100);
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Runs the main looper until cond holds (network replies arrive from worker threads). */
    public static boolean waitFor(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            if (gps && System.currentTimeMillis() - lastFix > 500) {
                lastFix = System.currentTimeMillis();
                fix();
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Lets pending work (replies, posted runnables) run for a while. */
    public static void settle(long ms) {
        waitFor(() -> false, ms);
    }

    /** Presses the button with this word on the latest alert dialog; false if there is none. */
    public static boolean press(String word) {
        settle(50);
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (d == null || !d.isShowing()) return false;
        for (int which : new int[]{android.content.DialogInterface.BUTTON_POSITIVE, android.content.DialogInterface.BUTTON_NEGATIVE, android.content.DialogInterface.BUTTON_NEUTRAL}) {
            android.widget.Button b = d.getButton(which);
            if (b != null && b.getVisibility() == View.VISIBLE && word.equals(String.valueOf(b.getText()))) {
                b.performClick();
                settle(50);
                return true;
            }
        }
        return false;
    }

    /** The message of the latest alert dialog still showing, or null. */
    public static String alertMessage() {
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (d == null || !d.isShowing()) return null;
        return String.valueOf(org.robolectric.Shadows.shadowOf(d).getMessage());
    }

    /** Prints the view tree with ids and texts. */
    public static void dump(View v, String indent, StringBuilder out) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                id = " #" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String vis = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        out.append(indent).append(v.getClass().getSimpleName()).append(id).append(text).append(vis).append('\n');
        if (v instanceof ViewGroup && v.getVisibility() != View.GONE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }
}
