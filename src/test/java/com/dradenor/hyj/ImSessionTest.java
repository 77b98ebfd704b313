/*
 * Robolectric tests that drive the app's IM features end to end: each test gets a fresh AppDriver
 * before it and closes it after, peer accounts send messages through ImSteps, and the checks read
 * the message list, the tab badge and the notifications collected by the NotificationManager
 * shadow. The tests cover three cases: pinning and muting one conversation, messages queued before
 * sign-in turning into a badge count and notifications, and renewing an expired user signature
 * before a second login of the same account signs the user out.
 */
package com.dradenor.hyj;

import static com.dradenor.hyj.ImSteps.LI;
import static com.dradenor.hyj.ImSteps.ME;
import static com.dradenor.hyj.ImSteps.ZHAO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.MainView;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.UnLoginActivity;
import com.dradenor.stub.Business;
import com.tencent.imsdk.TIMManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImSessionTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Re-reads every notification posted so far, so counts taken at different moments can be
     * compared.
     */
    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Pinned stays first, muted no longer notifies; another chat's message notifies (title, text) and tapping it opens the main page. */
    @Test
    public void notificationTapPinAndMute() throws Exception {
        // The messages tab is opened first, so the list exists before LI's message adds her row.
        Activity main = ImSteps.messages(app);
        RecyclerView list = ImSteps.home(R.id.rv);
        ImSteps.send(LI, "C2C", ME, ImSteps.text("在吗"));
        Activity chat = ImSteps.openRow(app, list, "李芳");
        Activity settings = ContactsSteps.open(app, chat, R.id.iv_more);
        // Pinning and muting are saved through the backend, so the test polls the session record
        // below instead of trusting the toggles.
        ContactsSteps.tap(settings, R.id.tv_message_top);
        ContactsSteps.tap(settings, R.id.tv_message_mute);
        JSONObject session = Business.findBy(app.backend, "imSessions", "conversationId", LI);
        assertTrue(AppDriver.waitFor(() -> session.optBoolean("top") && session.optBoolean("noDisturbing"), 3000));
        // Both back steps resume the page below, so the main page is current again before the next
        // messages arrive.
        ImSteps.back(app, settings, chat);
        ImSteps.back(app, chat, main);

        ImSteps.send(ZHAO, "C2C", ME, ImSteps.text("客户到了"));
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(list).contains("客户到了"), 8000));
        // ZHAO's message is newer, yet the pinned LI row must still come first in the joined row
        // texts. The texts are the failure message.
        assertTrue(ImSteps.texts(list), ImSteps.texts(list).indexOf("李芳") < ImSteps.texts(list).indexOf("赵强"));
        // Holds the count before a message in the muted conversation; an unchanged count
        // afterwards shows that message posted nothing.
        int muted = notifications().size();
        ImSteps.send(LI, "C2C", ME, ImSteps.text("收到请回复"));
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(list).contains("收到请回复"), 8000));
        assertEquals(muted, notifications().size());

        ImSteps.send(ZHAO, "C2C", ME, ImSteps.text("在会议室等你"));
        // A message in ZHAO's unmuted conversation must raise the count.
        assertTrue(AppDriver.waitFor(() -> notifications().size() > muted, 8000));
        // found by its text: the list's order follows notification ids, which the earlier tests' apps (their IM listeners stay registered) reuse
        Notification n = notifications().stream().filter(x -> "在会议室等你".equals(String.valueOf(x.extras.getCharSequence(Notification.EXTRA_TEXT)))).findFirst().get();
        assertEquals("赵强", n.extras.getString(Notification.EXTRA_TITLE));
        // Starts the activity from the Intent saved inside the notification's PendingIntent, as a
        // tap would, and expects it to show MainView.
        Activity opened = org.robolectric.Robolectric.buildActivity(PublicActivity.class, shadowOf(n.contentIntent).getSavedIntent()).setup().get();
        assertTrue(((PublicActivity) opened).currentview instanceof MainView);
    }

    /** Messages that waited for the user reach the main screen at sign-in: the 消息 tab counts them, their notifications name the sender (the group for a group's) and bring the main page back. */
    @Test
    public void messagesWaitingAtSignIn() throws Exception {
        // Four messages are sent before sign-in: two from LI, one from ZHAO and one into a group.
        // They wait until ContactsSteps.main signs in.
        ImSteps.send(LI, "C2C", ME, ImSteps.text("早上好"));
        ImSteps.send(LI, "C2C", ME, ImSteps.text("十点开会"));
        ImSteps.send(ZHAO, "C2C", ME, ImSteps.text("合同已寄出"));
        // The group is created by U2002 with U2001 as member; its data.id becomes the destination
        // of the Group message.
        JSONObject group = ImSteps.post(app, "U2002", "/boss/im/commGroup", new JSONObject().put("name", "采购群").put("qfyAcctIds", new org.json.JSONArray().put("U2001")));
        ImSteps.send(LI, "Group", group.getJSONObject("data").getString("id"), ImSteps.text("样品到了"));
        Activity main = ContactsSteps.main(app, 2);
        assertTrue(AppDriver.waitFor(() -> notifications().size() == 4, 15000));
        // After one notification per waiting message, the badge on the 消息 tab must read 4.
        assertEquals("4", ImSteps.badge(main));
        StringBuilder shown = new StringBuilder();
        for (Notification n : notifications()) shown.append(n.extras.getString(Notification.EXTRA_TITLE)).append('|').append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        // Fixes the order newest first; the group entry takes the group name as title and prefixes
        // the sender's name to the text.
        assertEquals("采购群|李芳: 样品到了\n赵强|合同已寄出\n李芳|十点开会\n李芳|早上好\n", shown.toString());

        // tapping one brings the main page (the page on top) back to the front
        notifications().get(2).contentIntent.send();
        AppDriver.settle(300);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublicActivity.class.getName(), open.getComponent().getClassName());
        // The intent must target PublicActivity with FLAG_ACTIVITY_REORDER_TO_FRONT while main is
        // still current, so the existing page is reused.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0 && com.dradenor.hyx.ActivityManager.currentActivity() == main);
    }

    /** An expired signature is renewed silently (messages keep coming); a login elsewhere sends the user back to the login page. */
    @Test
    public void expiredSignatureThenKickedByAnotherDevice() throws Exception {
        Activity main = ImSteps.messages(app);
        // Keeps the pre-expiry signature so the wait can tell that a new one replaced it.
        String oldSig = com.dradenor.hyx.util.FQUtils.myselfInformation.getUserSig();
        ImSteps.relay("/tim/usersig/expire", new JSONObject().put("id", ME));
        assertTrue(AppDriver.waitFor(() -> !oldSig.equals(com.dradenor.hyx.util.FQUtils.myselfInformation.getUserSig())
                && ME.equals(TIMManager.getInstance().getLoginUser()), 10000));
        // A message sent after renewal must still reach the list.
        ImSteps.send(LI, "C2C", ME, ImSteps.text("签名换了也能收到"));
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(ImSteps.home(R.id.rv)).contains("签名换了也能收到"), 8000));

        // Logging ME in on the relay with a newly issued signature acts as a second device, which
        // must make the app show its signed-out alert.
        String sig = ImSteps.relay("/tim/usersig", new JSONObject().put("id", ME)).getString("userSig");
        ImSteps.relay("/tim/login", new JSONObject().put("id", ME).put("userSig", sig));
        assertTrue(AppDriver.waitFor(() -> "当前账号已在其他设备上登录，请重新登录".equals(AppDriver.alertMessage()), 8000));
        AppDriver.press("确定");
        assertTrue(AppDriver.waitFor(() -> app.follow() instanceof UnLoginActivity, 8000));
    }
}
