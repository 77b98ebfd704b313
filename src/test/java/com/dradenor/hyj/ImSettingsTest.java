/*
 * Robolectric tests of per-conversation settings and of the work-notice conversation, each with
 * its own AppDriver. The first test walks one chat's settings page: it searches the history and
 * opens a match's context. It then blacklists and restores LI, checking whether the relay refuses
 * or accepts her messages, clears the history and creates a group. The second test injects work
 * notices through notice and saveAsLiFang and opens each card's page through details, which
 * returns that page's view so its class can be checked. It then pins and mutes the conversation.
 * Pages are left with ImSteps.back so app.current follows the screen.
 */
package com.dradenor.hyj;

import static com.dradenor.hyj.ContactsSteps.open;
import static com.dradenor.hyj.ContactsSteps.tap;
import static com.dradenor.hyj.ImSteps.LI;
import static com.dradenor.hyj.ImSteps.ME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.im.FQChatView;
import com.dradenor.hyx.feature.message.FQMessageItemView;
import com.dradenor.hyx.feature.workbench.announcement_app.AnnouncementDetailsView;
import com.dradenor.stub.Business;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImSettingsTest {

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
     * Fires the IME search action as the keyboard's search key would; the 800 ms settle gives
     * results time to load before the list is read.
     */
    private static void search(Activity history, String keyword) {
        EditText et = history.findViewById(R.id.et);
        et.setText(keyword);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.settle(800);
    }

    /** Chat settings: search the history, blacklist 李芳 (her messages are refused) and back, clear the history, start a group with her. */
    @Test
    public void historyBlacklistClearAndGroupFromChat() throws Exception {
        Activity main = ImSteps.messages(app);
        // Two of the three texts contain 合同, so a search for it must filter out the third.
        for (String t : new String[]{"合同明天寄出", "报价已更新", "合同盖章了"}) ImSteps.send(LI, "C2C", ME, ImSteps.text(t));
        Activity chat = ImSteps.openRow(app, ImSteps.home(R.id.rv), "李芳");
        Activity settings = open(app, chat, R.id.iv_more);
        // the header opens her card
        assertEquals("李芳", ImSteps.text(open(app, settings, R.id.rl_friend_info), R.id.tv_name));
        // The card opened above was not left with a back step, so app.current is set back to
        // settings before the next open starts from it.
        app.current = settings;

        Activity history = open(app, settings, R.id.tv_view_message_history);
        search(history, "合同");
        String found = ImSteps.texts(history.findViewById(R.id.rv));
        assertTrue(found, found.contains("合同明天寄出") && found.contains("合同盖章了") && !found.contains("报价已更新"));
        // A found message opens its context: the conversation up to it, oldest first.
        Activity context = ImSteps.openRow(app, history.findViewById(R.id.rv), "合同盖章了");
        // Waiting for the middle message shows the context page has loaded more than the tapped
        // message.
        AppDriver.waitFor(() -> ImSteps.texts(context.findViewById(R.id.rv)).contains("报价已更新"), 8000);
        String around = ImSteps.texts(context.findViewById(R.id.rv));
        // Ascending positions of the three texts show the conversation oldest first.
        assertTrue(around, around.indexOf("合同明天寄出") < around.indexOf("报价已更新") && around.indexOf("报价已更新") < around.indexOf("合同盖章了"));
        ImSteps.back(app, context, history);
        search(history, "发票");
        // With no match, the empty-state view quotes the keyword.
        assertTrue(ContactsSteps.texts(history.findViewById(R.id.cl_data_empty)).contains("找不到关于“发票”的聊天记录"));
        ImSteps.back(app, history, settings);

        // The int tag of tv_blacklist is polled until 1. Blacklisting with a confirmed dialog
        // should turn it to 2, and a second tap, with no dialog, back to 1.
        assertTrue(AppDriver.waitFor(() -> (int) settings.findViewById(R.id.tv_blacklist).getTag() == 1, 5000));
        tap(settings, R.id.tv_blacklist);
        assertTrue(AppDriver.press("确定"));
        // These waits are not asserted; the relay reply codes below are what prove each state.
        AppDriver.waitFor(() -> (int) settings.findViewById(R.id.tv_blacklist).getTag() == 2, 5000);
        // While LI is blacklisted the relay refuses her message with code 20007; after removal the
        // code is 0.
        assertEquals(20007, ImSteps.send(LI, "C2C", ME, ImSteps.text("为什么不回")).getInt("code"));
        tap(settings, R.id.tv_blacklist);
        AppDriver.waitFor(() -> (int) settings.findViewById(R.id.tv_blacklist).getTag() == 1, 5000);
        assertEquals(0, ImSteps.send(LI, "C2C", ME, ImSteps.text("现在能收到了")).getInt("code"));

        tap(settings, R.id.tv_clear_message_history);
        assertTrue(AppDriver.press("确定"));
        AppDriver.settle(800);
        assertEquals("清空成功", ContactsSteps.toast());
        // Clearing must also empty the relay's stored C2C messages between ME and LI.
        assertTrue(ImSteps.box(ME, "C2C", LI).isEmpty());

        Activity create = open(app, settings, R.id.tv_create_group);
        // The create page counts one member although the group later lists ME and LI, so the
        // creator is added when the group is saved.
        assertEquals("1人", ImSteps.text(create, R.id.tv_group_members_number));
        ((EditText) create.findViewById(R.id.et_group_name)).setText("合同小组");
        Activity group = open(app, create, R.id.actionButton);
        assertTrue(ImSteps.view(group) instanceof FQChatView);
        // Looks the group up in the backend by its name and expects exactly ME and LI as members,
        // in that order.
        assertEquals("[\"im_U2001\",\"im_U2002\"]", Business.findBy(app.backend, "imGroups", "name", "合同小组").getJSONArray("members").toString());
    }

    /** The work-notice account sends 王明 a notice of a type, its parameter naming the record. */
    private static void notice(String type, String title, String text, JSONObject param) throws Exception {
        // Both sub-type fields carry type, and the parameter is stored as a JSON string inside the
        // notice.
        JSONObject notice = new JSONObject().put("appSubMsgType", type).put("subBusinessType", type)
                .put("msgTitle", title).put("msgText", text).put("appParameter", param.toString());
        JSONObject msg = new JSONObject().put("from", "qfy_notice").put("type", "C2C").put("to", ME)
                .put("elems", new org.json.JSONArray().put(new JSONObject().put("type", "Custom").put("data", notice.toString())));
        // The notice is the data of a single Custom element from qfy_notice to ME, sent with sys
        // set instead of through a signed-in peer session as ImSteps.send does.
        ImSteps.relay("/tim/send", new JSONObject().put("sys", true).put("msg", msg));
    }

    /** 李芳, on her own handset, saves a record on the sign-in server for 王明; its id. */
    private String saveAsLiFang(String method, JSONObject data) throws Exception {
        // Posts directly to the stub backend's /signin/api as U2002 and returns data.id from the
        // reply.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(app.backend.base + "/signin/api").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("qfyAcctId", "U2002");
        // Adds sendUserIds U2001 to the caller's data object itself, which addresses the record to
        // ME's account.
        c.getOutputStream().write(new JSONObject().put("method", method).put("data", data.put("sendUserIds", new org.json.JSONArray().put("U2001"))).toString().getBytes("UTF-8"));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).getJSONObject("data").getString("id");
    }

    /** 查看详情 on the card holding text opens a page showing shown (a text, or a view id); back on the cards; the page's view. */
    private com.dradenor.hyx.base.BaseView details(Activity item, String text, Object shown) {
        RecyclerView cards = item.findViewById(R.id.rv);
        AppDriver.waitFor(() -> ImSteps.texts(cards).contains(text), 8000);
        // The card is found by its text after the wait, and its own tv_view_details button opens
        // the page.
        Activity d = open(app, ImSteps.row(cards, text).findViewById(R.id.tv_view_details));
        View root = d.getWindow().getDecorView();
        // The page counts as shown once its decor view contains the given text, or holds a view
        // with the given id. On timeout the page's texts are the failure message.
        assertTrue(ContactsSteps.texts(root), AppDriver.waitFor(() -> shown instanceof String ? ContactsSteps.texts(root).contains((String) shown) : root.findViewById((int) shown) != null, 5000));
        // Goes back to the cards before returning, so the caller can check the page's class while
        // the cards page is current again.
        ImSteps.back(app, d, item);
        return ImSteps.view(d);
    }

    /** A business notification: its conversation and card; 查看详情 opens the screen its type names; the conversation's own settings. */
    @Test
    public void businessNotificationOpensItsScreen() throws Exception {
        Activity main = ImSteps.messages(app);
        notice("announcement", "端午放假通知", "6月10日放假一天", new JSONObject().put("id", "N7"));
        RecyclerView list = ImSteps.home(R.id.rv);
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(list).contains("工作通知|") && ImSteps.texts(list).contains("端午放假通知"), 8000));

        Activity item = ImSteps.openRow(app, list, "工作通知");
        assertTrue(ImSteps.view(item) instanceof FQMessageItemView);
        RecyclerView cards = item.findViewById(R.id.rv);
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(cards).contains("公告") && ImSteps.texts(cards).contains("6月10日放假一天"), 5000));
        // An announcement card's details open AnnouncementDetailsView.
        assertTrue(details(item, "6月10日放假一天", "") instanceof AnnouncementDetailsView);
        // the other types: a colleague's check-in and daily report sent to him, a schedule, a pay slip
        saveAsLiFang("saveSign", new JSONObject().put("customer", "西湖茶行").put("address", "杭州").put("lat", 30.2).put("lng", 120.1).put("time", System.currentTimeMillis()));
        saveAsLiFang("saveLog", new JSONObject().put("type", 0).put("summary", "拜访三家客户"));
        // (the sign-in server sends him the work notices of the check-in and the log)
        notice("schedule", "日程", "季度销售会议邀请", new JSONObject().put("id", "S1").put("date", "2024-03-05"));
        notice("salarysheet", "工资条", "11月工资条已发放", new JSONObject().put("id", "W1").put("yearMonth", "2025-11"));
        // Each record type opens its own details view. The schedule page must show 三楼会议室, which is
        // not in the notice itself.
        assertTrue(details(item, "李芳的签到", "西湖茶行") instanceof com.dradenor.hyx.feature.workbench.check_in_app.CheckInDetailsView);
        assertTrue(details(item, "李芳的日报", "拜访三家客户") instanceof com.dradenor.hyx.feature.workbench.log_app.LogDetailsView);
        assertTrue(details(item, "季度销售会议邀请", "三楼会议室") instanceof com.dradenor.hyx.feature.calendar.ScheduleDetailsView);
        // the pay slip: no wage password yet, the page asks him to set one
        assertTrue(details(item, "11月工资条已发放", R.id.tv_send_verification_code) instanceof com.dradenor.hyx.feature.workbench.pay_slip_app.EnterPreviewView);

        Activity setting = open(app, item, R.id.iv_more);
        tap(setting, R.id.tv_message_top);
        JSONObject session = Business.findBy(app.backend, "imSessions", "conversationId", "qfy_notice");
        // Pinning is confirmed on the backend session of the qfy_notice conversation.
        assertTrue(AppDriver.waitFor(() -> session.optBoolean("top"), 3000));
        // muted: a further notice's unread count shows grey on the message home
        tap(setting, R.id.tv_message_mute);
        assertTrue(AppDriver.waitFor(() -> session.optBoolean("noDisturbing"), 3000));
        ImSteps.back(app, setting, item);
        ImSteps.back(app, item, main);
        notice("announcement", "年会通知", "年会定在周六", new JSONObject().put("id", "N8"));
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(list).contains("年会通知"), 8000));
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches substrings, so the next line keeps only views whose text is
        // exactly 1.
        ImSteps.row(list, "年会通知").findViewsWithText(found, "1", View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(t -> !"1".equals(String.valueOf(((android.widget.TextView) t).getText())));
        View unread = found.get(0);
        // The first exact match, the unread count, must take its background from shape_gray_bg.
        assertEquals(R.drawable.shape_gray_bg, org.robolectric.Shadows.shadowOf(unread.getBackground()).getCreatedFromResId());
    }
}
