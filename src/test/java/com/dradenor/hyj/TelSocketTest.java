package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dradenor.hyx.ClipboardActivity;
import com.dradenor.hyx.ExternalAppCallActivity;
import com.dradenor.hyx.R;
import com.dradenor.stub.SocketServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

/** The long connection (login, heartbeat, reconnect, the PC's pushes), the floating button, and dialling from other apps. */
@RunWith(RobolectricTestRunner.class)
public class TelSocketTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** The messages the app sent on the long connection, of this type. */
    private static int sent(String type, String has) {
        int n = 0;
        synchronized (SocketServer.get().received) {
            for (JSONObject m : SocketServer.get().received) if (m.has(type) && m.toString().contains(has)) n++;
        }
        return n;
    }

    private static ImageView overlay(Activity main) {
        WindowManager wm = (WindowManager) main.getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) if (v instanceof ImageView) return (ImageView) v;
        return null;
    }

    private static void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void connectionKeepsAliveReconnectsAndGreysTheFloatingButton() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Activity main = TelSteps.login(app);
        AppDriver.waitFor(() -> sent("login", "\"isReConn\":false") == 1, 5000);
        ImageView button = overlay(main);
        assertNotNull(button);
        assertNull(button.getBackground().getColorFilter());
        // the heartbeat every two minutes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertTrue(AppDriver.waitFor(() -> sent("xt", "requestId") >= 1, 5000));
        // the server goes away: the button greys, and the app logs in again ten seconds later
        SocketServer.get().dropAll();
        AppDriver.waitFor(() -> button.getBackground().getColorFilter() != null, 5000);
        assertNotNull(button.getBackground().getColorFilter());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(AppDriver.waitFor(() -> sent("login", "\"isReConn\":true") == 1 && button.getBackground().getColorFilter() == null, 8000));
        // the server stops answering heartbeats; the app reads the handset's real clock, so the last answer is dated back.
        // Under four minutes old the link is kept; over that it counts as dead and the app logs in again
        SocketServer.get().heartbeats = false;
        java.lang.reflect.Field client = com.dradenor.hyx.network.Handler_Socket.class.getDeclaredField("client");
        client.setAccessible(true);
        ((com.dradenor.hyx.network.ClientConnector) client.get(null)).time_xt = System.currentTimeMillis() - 235000;
        int beats = sent("xt", "requestId");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(AppDriver.waitFor(() -> sent("xt", "requestId") > beats, 5000));
        assertEquals(1, sent("login", "\"isReConn\":true"));
        ((com.dradenor.hyx.network.ClientConnector) client.get(null)).time_xt = System.currentTimeMillis() - 241000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertTrue(AppDriver.waitFor(() -> sent("login", "\"isReConn\":true") == 2, 8000));
        // the button is dragged; its place is kept
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) button.getLayoutParams();
        int x = at.x, y = at.y;
        touch(button, MotionEvent.ACTION_DOWN, 100, 100);
        touch(button, MotionEvent.ACTION_MOVE, 60, 180);
        touch(button, MotionEvent.ACTION_UP, 60, 180);
        assertEquals((x - 40) + "," + (y + 80), com.dradenor.hyx.App.appInfoSP.getInt("olb_x", -1) + "," + com.dradenor.hyx.App.appInfoSP.getInt("olb_y", -1));
    }

    @Test
    public void dialsFromOtherAppsAndFollowsThePcsPushes() throws Exception {
        Activity main = TelSteps.login(app);
        // selected text, before a line is chosen
        Intent text = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "13900000004");
        Robolectric.buildActivity(ClipboardActivity.class, text).setup();
        assertEquals("请先完成慧营家呼叫优先设置", TelSteps.toast());
        Activity home = TelSteps.smartPhone(app);
        AppDriver.clickText(TelSteps.settings(app).getWindow().getDecorView(), "本机号码");
        TelSteps.back(app, home);
        TelSteps.back(app, main);

        Robolectric.buildActivity(ClipboardActivity.class, text).setup();
        AppDriver.waitFor(() -> "拨号成功".equals(TelSteps.toast()), 5000);
        assertEquals("13900000004", TelSteps.dialled());
        org.robolectric.shadows.ShadowToast.reset();
        Robolectric.buildActivity(ExternalAppCallActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qfyapp://call:13900000005"))).setup();
        AppDriver.waitFor(() -> "拨号成功".equals(TelSteps.toast()), 5000);
        assertEquals("13900000005", TelSteps.dialled());

        // a call started from the PC client
        SocketServer.get().push("U2001", "call", new JSONObject().put("called", "13900000006").put("attachData", "pc-1").put("otherData", "").put("callFrom", "PC"));
        AppDriver.settle(3000);
        assertEquals("13900000006", TelSteps.dialled());

        // a remote log upload: the zipped log folder goes to the bucket the server names, then the server is told its key
        SocketServer.get().push("U2001", "logUpload", new JSONObject().put("logServCode", "LOG1").put("ossUrl", app.backend.base)
                .put("ossBucket", "logs").put("ossKeyId", "local").put("ossKeySecret", "local"));
        assertTrue(AppDriver.waitFor(() -> TelSteps.table(app, "logUploads").length() == 1, 10000));
        JSONObject log = TelSteps.table(app, "logUploads").getJSONObject(0);
        assertTrue(log.toString(), log.getString("logName").matches("\\d{6}/C1001/\\w+") && log.getInt("size") > 0);

        // the account logs in elsewhere: the server closes this session
        SocketServer.get().push("U2001", "otehrLogin", new JSONObject().put("desc", "帐号已在其它设备登录"));
        AppDriver.waitFor(() -> AppDriver.alertMessage() != null, 5000);
        assertEquals("帐号已在其它设备登录", AppDriver.alertMessage());
        AppDriver.press("确定");
        AppDriver.waitFor(() -> app.follow().findViewById(R.id.et_account) != null, 8000);
        assertNotNull(app.current.findViewById(R.id.et_account));
    }
}
