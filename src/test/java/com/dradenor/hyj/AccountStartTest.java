/*
 * Drives the app's first start through AppDriver, which each test builds in setUp and closes in
 * tearDown so that the next start is treated as a fresh one. One test refuses the consent and then
 * agrees on the next start. It then walks the three-page guide into the password login and checks
 * that a third start skips both consent and guide. The notification test denies the permission, so
 * the prompt shows before the consent and only on the first start. The version test edits the
 * backend's "version" record between three starts to cover an optional upgrade, a forced upgrade
 * and no answer.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dradenor.hyx.R;
import com.dradenor.hyx.UnLoginActivity;
import com.dradenor.hyx.util.ConfigInformationUtils;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The first start: native config, notification prompt, consent, version check, guide. */
@RunWith(RobolectricTestRunner.class)
public class AccountStartTest {

    /**
     * One driver per test, holding the backend and the activity it last followed.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        // Logs out and resets the app's statics; without it, the next test would not see a first
        // start.
        app.close();
    }

    /** The consent dialog of a fresh start, or null. */
    private Dialog consent() {
        // Only a showing dialog that contains tv_agree counts, so the version and notification
        // alerts, which lack it, give null.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.tv_agree) != null ? d : null;
    }

    /** Starts the app and agrees to the consent; returns once the version check has answered. */
    private Activity startAndAgree() {
        Activity main = app.start();
        // Gives the start time to post the consent dialog.
        AppDriver.settle(300);
        // Assumes the consent is showing; otherwise consent() is null and the click throws.
        consent().findViewById(R.id.tv_agree).performClick();
        // Stops on either a version alert or a newly started activity, whichever comes first; main
        // is returned even if 10 s pass with neither.
        AppDriver.waitFor(() -> AppDriver.alertMessage() != null || app.follow() != main, 10000);
        return main;
    }

    @Test
    public void consentRefuseLeavesAgreeShowsGuideOnceThenLogin() {
        Activity main = app.start();
        AppDriver.settle(300);
        // native config: the account server of this machine, its code, the version server
        assertEquals(app.backend.base + "/account?code=local", ConfigInformationUtils.BOSS_ACCOUNT_URL);
        assertEquals("local", ConfigInformationUtils.BOSS_ACCOUNT_CODE);
        assertEquals(app.backend.base + "/version", ConfigInformationUtils.VERSION_UPGRADE_CONTROL_PLATFORM_URL);
        Dialog d = consent();
        assertNotNull("consent dialog", d);
        assertTrue(((TextView) d.findViewById(R.id.tv_contain_jump)).getText().toString().contains("《隐私政策》"));
        d.findViewById(R.id.tv_refuse).performClick();
        assertTrue("refuse leaves the app", main.isFinishing());
        // follow() returns the current activity when nothing new was started, so this proves the
        // refusal opened no page.
        assertTrue(app.follow() == main);

        // the next start asks again; agreeing leads to the guide
        Activity guide = Journeys.firstStart(app);
        assertTrue(guide instanceof UnLoginActivity);
        ViewPager vp = guide.findViewById(R.id.vp);
        View tryIt = guide.findViewById(R.id.tv_try_it_now);
        // The try button stays hidden until the last page of the three, which is index 2.
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals(View.GONE, tryIt.getVisibility());
        vp.setCurrentItem(2);
        assertEquals(View.VISIBLE, tryIt.getVisibility());
        tryIt.performClick();
        Activity login = app.follow();
        assertNotNull("password login", login.findViewById(R.id.et_account));
        assertTrue(guide.isFinishing());

        // later starts: neither consent nor guide
        app.start();
        AppDriver.settle(300);
        assertNull(consent());
        AppDriver.waitFor(() -> app.follow() instanceof UnLoginActivity, 10000);
        assertNotNull(app.current.findViewById(R.id.et_account));
        // No ViewPager means the login opened directly rather than through the guide.
        assertNull(app.current.findViewById(R.id.vp));
    }

    @Test
    public void notificationPromptOpensThePermissionAskOnlyOnce() {
        Context ctx = RuntimeEnvironment.getApplication();
        // With notifications off and the permission denied, the app asks before showing the
        // consent.
        shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity main = app.start();
        AppDriver.settle(200);
        assertEquals("请打开通知权限，以获取更好的体验", AppDriver.alertMessage());
        assertNull("no consent before the answer", consent());
        assertTrue(AppDriver.press("打开"));
        // The permission request is sent with request code 10, the same code that is answered
        // below.
        assertEquals(10, shadowOf(main).getLastRequestedPermission().requestCode);
        // the system answers: the start goes on with the consent
        main.onRequestPermissionsResult(10, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        AppDriver.settle(100);
        assertNotNull(consent());

        app.start();
        AppDriver.settle(200);
        assertNull("asked once only", AppDriver.alertMessage());
        assertNotNull(consent());
    }

    @Test
    public void versionCheckOffersUpgradeForcesItOrGoesOn() throws Exception {
        // a new version: 取消 goes on into the app
        app.backend.data.put("version", new JSONObject().put("newVersion", "9.9.9").put("pkgUrl", app.backend.base + "/pkg/hyj.apk").put("isForce", 0));
        Activity main = startAndAgree();
        assertEquals("有新版本，敬请升级", AppDriver.alertMessage());
        assertTrue(AppDriver.press("取消"));
        AppDriver.waitFor(() -> app.follow() != main, 5000);
        assertNotNull("guide", app.current.findViewById(R.id.vp));

        // a forced one: only 升级, which downloads the package, opens the installer and stops the start
        HttpURLConnection put = (HttpURLConnection) new URL(app.backend.base + "/pkg/hyj.apk").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write("PK-hyj-9.9.9".getBytes());
        assertEquals(200, put.getResponseCode());
        // Changes the stored record in place, so the next start reads isForce 1.
        app.backend.data.getJSONObject("version").put("isForce", 1);
        Activity forced = startAndAgree();
        assertEquals("该版本已经停止使用，请升级", AppDriver.alertMessage());
        // The forced alert has no cancel button, so press finds nothing to click.
        assertFalse(AppDriver.press("取消"));
        assertTrue(AppDriver.press("升级"));
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] install = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (install[0] = shadowOf(forced).getNextStartedActivity()) != null, 5000));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The forced path stops the start, so the launcher stays open and no login page follows.
        assertFalse("no login page", forced.isFinishing());

        // the version server does not answer (404): the start goes on
        app.backend.data.remove("version");
        Activity third = startAndAgree();
        AppDriver.waitFor(() -> app.follow() != third, 5000);
        // No alert at all: a failed version check passes silently into the guide.
        assertNull(AppDriver.alertMessage());
        assertNotNull(app.current.findViewById(R.id.vp));
    }
}
