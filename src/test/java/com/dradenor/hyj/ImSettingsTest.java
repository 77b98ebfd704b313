package com.dradenor.hyj;

import static com.dradenor.hyj.ContactsSteps.open;
import static com.dradenor.hyj.ContactsSteps.tap;
import static com.dradenor.hyj.ImSteps.LI;
import static com.dradenor.hyj.ImSteps.ME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
        for (String t : new String[]{"合同明天寄出", "报价已更新", "合同盖章了"}) ImSteps.send(LI, "C2C", ME, ImSteps.text(t));
        Activity chat = ImSteps.openRow(app, ImSteps.home(R.id.rv), "李芳");
        Activity settings = open(app, chat, R.id.iv_more);

        Activity history = open(app, settings, R.id.tv_view_message_history);
        search(history, "合同");
        String found = ImSteps.texts(history.findViewById(R.id.rv));
        assertTrue(found, found.contains("合同明天寄出") && found.contains("合同盖章了") && !found.contains("报价已更新"));
        // A found message opens its context: the conversation up to it, oldest first.
        Activity context = ImSteps.openRow(app, history.findViewById(R.id.rv), "合同盖章了");
        AppDriver.waitFor(() -> ImSteps.texts(context.findViewById(R.id.rv)).contains("报价已更新"), 8000);
        String around = ImSteps.texts(context.findViewById(R.id.rv));
        assertTrue(around, around.indexOf("合同明天寄出") < around.indexOf("报价已更新") && around.indexOf("报价已更新") < around.indexOf("合同盖章了"));
        ImSteps.back(app, context, history);
        search(history, "发票");
        assertTrue(ContactsSteps.texts(history.findViewById(R.id.cl_data_empty)).contains("找不到关于“发票”的聊天记录"));
        ImSteps.back(app, history, settings);

        assertTrue(AppDriver.waitFor(() -> (int) settings.findViewById(R.id.tv_blacklist).getTag() == 1, 5000));
        tap(settings, R.id.tv_blacklist);
        assertTrue(AppDriver.press("确定"));
        AppDriver.waitFor(() -> (int) settings.findViewById(R.id.tv_blacklist).getTag() == 2, 5000);
        assertEquals(20007, ImSteps.send(LI, "C2C", ME, ImSteps.text("为什么不回")).getInt("code"));
        tap(settings, R.id.tv_blacklist);
        AppDriver.waitFor(() -> (int) settings.findViewById(R.id.tv_blacklist).getTag() == 1, 5000);
        assertEquals(0, ImSteps.send(LI, "C2C", ME, ImSteps.text("现在能收到了")).getInt("code"));

        tap(settings, R.id.tv_clear_message_history);
        assertTrue(AppDriver.press("确定"));
        AppDriver.settle(800);
        assertEquals("清空成功", ContactsSteps.toast());
        assertTrue(ImSteps.box(ME, "C2C", LI).isEmpty());

        Activity create = open(app, settings, R.id.tv_create_group);
        assertEquals("1人", ImSteps.text(create, R.id.tv_group_members_number));
        ((EditText) create.findViewById(R.id.et_group_name)).setText("合同小组");
        Activity group = open(app, create, R.id.actionButton);
        assertTrue(ImSteps.view(group) instanceof FQChatView);
        assertEquals("[\"im_U2001\",\"im_U2002\"]", Business.findBy(app.backend, "imGroups", "name", "合同小组").getJSONArray("members").toString());
    }

    /** A business notification: its conversation and card; 查看详情 opens the screen its type names; the conversation's own settings. */
    @Test
    public void businessNotificationOpensItsScreen() throws Exception {
        Activity main = ImSteps.messages(app);
        JSONObject notice = new JSONObject().put("appSubMsgType", "announcement").put("subBusinessType", "announcement")
                .put("msgTitle", "端午放假通知").put("msgText", "6月10日放假一天").put("appParameter", new JSONObject().put("id", "N7").toString());
        JSONObject msg = new JSONObject().put("from", "qfy_notice").put("type", "C2C").put("to", ME)
                .put("elems", new org.json.JSONArray().put(new JSONObject().put("type", "Custom").put("data", notice.toString())));
        ImSteps.relay("/tim/send", new JSONObject().put("sys", true).put("msg", msg));
        RecyclerView list = ImSteps.home(R.id.rv);
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(list).contains("工作通知|") && ImSteps.texts(list).contains("端午放假通知"), 8000));

        Activity item = ImSteps.openRow(app, list, "工作通知");
        assertTrue(ImSteps.view(item) instanceof FQMessageItemView);
        RecyclerView cards = item.findViewById(R.id.rv);
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(cards).contains("公告") && ImSteps.texts(cards).contains("6月10日放假一天"), 5000));
        Activity details = open(app, ImSteps.row(cards, "6月10日放假一天").findViewById(R.id.tv_view_details));
        assertTrue(ImSteps.view(details) instanceof AnnouncementDetailsView);
        app.current = item;

        Activity setting = open(app, item, R.id.iv_more);
        tap(setting, R.id.tv_message_top);
        JSONObject session = Business.findBy(app.backend, "imSessions", "conversationId", "qfy_notice");
        assertTrue(AppDriver.waitFor(() -> session.optBoolean("top"), 3000));
    }
}
