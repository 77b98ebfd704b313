/*
 * Tests IM groups end to end: a normal group that the signed-in account creates, edits and leaves;
 * a department group that is unique per department and is dissolved by its owner; and changes that
 * LI makes to groups she owns, which must reach the signed-in account. Each step drives a screen
 * through ContactsSteps and ImSteps, then checks the stub backend's imGroups table through group.
 * Because group looks a group up by its current name, a renamed group is found only under its new
 * name. pick and member wrap the participant picker and the settings member grid, and liFang posts
 * group events as account U2002.
 */
package com.dradenor.hyj;

import static com.dradenor.hyj.ContactsSteps.open;
import static com.dradenor.hyj.ContactsSteps.tap;
import static com.dradenor.hyj.ContactsSteps.texts;
import static com.dradenor.hyj.ImSteps.LI;
import static com.dradenor.hyj.ImSteps.ME;
import static com.dradenor.hyj.ImSteps.ZHAO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.im.FQChatSettingView;
import com.dradenor.hyx.feature.im.FQChatView;
import com.dradenor.stub.Business;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImGroupTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private JSONObject group(String name) throws Exception {
        // The tests expect null here when no group has that name.
        return Business.findBy(app.backend, "imGroups", "name", name);
    }

    /** Opens the participant page from a view of page, picks people by name, confirms and is back on page. */
    private void pick(Activity page, View from, String... names) {
        // Opens the picker from the given view for a result, taps each named row in order, then
        // confirms so that the result returns to page.
        Activity picker = ImSteps.openForResult(app, page, from);
        for (String n : names) tap(ImSteps.row(picker.findViewById(R.id.rv), n));
        ImSteps.close(app, picker, R.id.tv_confirm);
    }

    private View member(Activity settings, String label) {
        // Builds each grid cell fresh through getView and returns the first whose text contains
        // the label, such as a member name or the add or delete cell; if none matches, the test
        // fails.
        GridView grid = settings.findViewById(R.id.gv_group_members);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View v = grid.getAdapter().getView(i, null, grid);
            if (texts(v).contains(label)) return v;
        }
        throw new AssertionError("no " + label + " in the member grid");
    }

    /** Normal group: create with 李芳, add 赵强, rename, notice, remove 赵强, hand the group to 李芳, quit. */
    @Test
    public void normalGroupFromCreateToQuit() throws Exception {
        Activity main = ImSteps.messages(app);
        Activity type = open(app, ImSteps.home(R.id.iv_add));
        Activity create = open(app, type, R.id.tv_create_normal_group);
        tap(create, R.id.actionButton);
        // Creating a group without a name is refused with a toast.
        assertEquals("请输入群名称", ContactsSteps.toast());
        ((EditText) create.findViewById(R.id.et_group_name)).setText("项目群");
        pick(create, create.findViewById(R.id.cl_group_members), "李芳");
        // Picking one person shows 1人; the creator is not counted here, but the stored member list
        // below includes the creator.
        assertEquals("1人", ImSteps.text(create, R.id.tv_group_members_number));
        Activity chat = open(app, create, R.id.actionButton);
        assertTrue(ImSteps.view(chat) instanceof FQChatView);
        JSONObject g = group("项目群");
        // Members are stored as im_ plus the account id, with the creator U2001 listed first.
        assertEquals("[\"im_U2001\",\"im_U2002\"]", g.getJSONArray("members").toString());
        RecyclerView bubbles = chat.findViewById(R.id.rv_message);
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(bubbles).contains("王明创建了群聊"), 5000));
        ImSteps.send(LI, "Group", g.getString("id"), ImSteps.text("大家好"));
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(bubbles).contains("李芳|大家好"), 5000));

        Activity settings = open(app, chat, R.id.iv_more);
        // Settings counts both members, and the manager entry is shown to the creator.
        assertTrue(AppDriver.waitFor(() -> "2人".equals(ImSteps.text(settings, R.id.tv_group_members_number)), 5000));
        assertTrue(settings.findViewById(R.id.tv_group_manager).isShown());
        // a member of the grid opens their card
        assertEquals("李芳", ImSteps.text(open(app, member(settings, "李芳")), R.id.tv_name));
        // Opening the member card moved the driver, so it is set back to settings by hand.
        app.current = settings;
        pick(settings, member(settings, "添加"), "赵强");
        assertTrue(AppDriver.waitFor(() -> "3人".equals(ImSteps.text(settings, R.id.tv_group_members_number)), 5000));
        assertEquals(3, group("项目群").getJSONArray("members").length());

        Activity name = ImSteps.openForResult(app, settings, settings.findViewById(R.id.rl_group_name));
        ((EditText) name.findViewById(R.id.et)).setText("项目一组");
        ImSteps.close(app, name, R.id.tv_save);
        assertTrue(texts(settings.findViewById(R.id.rl_group_name)).contains("项目一组"));
        // Renaming keeps the same group id.
        assertEquals(g.getString("id"), group("项目一组").getString("id"));

        Activity notice = ImSteps.openForResult(app, settings, settings.findViewById(R.id.cl_group_notification));
        tap(notice, R.id.tv_edit);
        ((EditText) notice.findViewById(R.id.et)).setText("周五前交周报");
        ImSteps.close(app, notice, R.id.tv_save);
        assertTrue(AppDriver.waitFor(() -> texts(settings.findViewById(R.id.cl_group_notification)).contains("周五前交周报"), 5000));
        // The exact dump fixes the whole notification cell, not just the notice content.
        assertEquals("群公告||周五前交周报|", texts(settings.findViewById(R.id.cl_group_notification)));
        String last = ImSteps.box(LI, "Group", g.getString("id")).get(ImSteps.box(LI, "Group", g.getString("id")).size() - 1).toString();
        // The last message in the group's box must be the notice update that carries the new text.
        assertTrue(last, last.contains("updategroupnotice") && last.contains("周五前交周报"));

        Activity remove = ImSteps.openForResult(app, settings, member(settings, "删除"));
        tap(ImSteps.row(remove.findViewById(R.id.rv), "赵强"));
        ImSteps.close(app, remove, R.id.tv_confirm);
        assertTrue(AppDriver.waitFor(() -> "2人".equals(ImSteps.text(settings, R.id.tv_group_members_number)), 5000));
        // Removing the third member restores the two-member list in its original order.
        assertEquals("[\"im_U2001\",\"im_U2002\"]", group("项目一组").getJSONArray("members").toString());

        Activity manager = ImSteps.openForResult(app, settings, settings.findViewById(R.id.tv_group_manager));
        Activity choose = ImSteps.openForResult(app, manager, manager.findViewById(R.id.tv_transfer_group_owner));
        tap(ImSteps.row(choose.findViewById(R.id.rv), "李芳"));
        ImSteps.close(app, choose, R.id.tv_save);
        assertTrue(AppDriver.press("确定"));
        AppDriver.settle(800);
        // Handing over ownership needs a confirmation; the manager screen closes without a button,
        // which is why View.NO_ID is passed.
        ImSteps.close(app, manager, View.NO_ID);
        assertEquals(LI, group("项目一组").getString("ownerAccount"));
        // With LI now the owner, settings hides both the manager entry and the dissolve entry from
        // the former owner.
        assertTrue(!settings.findViewById(R.id.tv_group_manager).isShown() && !settings.findViewById(R.id.tv_delete_group).isShown());
        assertTrue(texts(settings.findViewById(R.id.rl_group_name)).contains("项目一组"));

        tap(settings, R.id.tv_quit_group);
        assertTrue(AppDriver.press("确定"));
        AppDriver.settle(800);
        assertEquals("退出成功", ContactsSteps.toast());
        // After the quit, LI is the only member left.
        assertEquals("[\"im_U2002\"]", group("项目一组").getJSONArray("members").toString());
    }

    /** Department group: the whole department joins; a second one is refused; the owner dissolves it. */
    @Test
    public void departmentGroupIsUniqueAndDissolves() throws Exception {
        Activity main = ImSteps.messages(app);
        Activity create = open(app, open(app, ImSteps.home(R.id.iv_add)), R.id.tv_create_dept_group);
        // Creating a department group offers no member picking; the department's accounts, here
        // U2001 and U2002, are added by themselves.
        assertTrue(!create.findViewById(R.id.cl_group_members).isShown());
        ((EditText) create.findViewById(R.id.et_group_name)).setText("销售一部");
        Activity chat = open(app, create, R.id.actionButton);
        JSONObject g = group("销售一部");
        assertEquals("[\"im_U2001\",\"im_U2002\"]", g.getJSONArray("members").toString());
        // The stored group carries qfyGroupType 2.
        assertEquals(2, g.getInt("qfyGroupType"));
        // the message home's search finds the group (nobody by that name) and opens its chat
        Activity search = open(app, ImSteps.home(R.id.tv_search));
        ((EditText) search.findViewById(R.id.et)).setText("销售");
        // No contact matches the keyword, so the contacts list stays gone and the first group row
        // is opened.
        assertEquals(View.GONE, search.findViewById(R.id.rv_contacts).getVisibility());
        Activity found = open(app, ContactsSteps.rows(search, R.id.rv_group).get(0));
        // The opened chat's peer must be the group's id.
        assertEquals(g.getString("id"), ((FQChatView) ImSteps.view(found)).getPeer());

        Activity second = open(app, open(app, ImSteps.home(R.id.iv_add)), R.id.tv_create_dept_group);
        ((EditText) second.findViewById(R.id.et_group_name)).setText("销售一部二群");
        tap(second, R.id.actionButton);
        assertEquals("该部门已有部门群", ContactsSteps.toast());
        // The second department group is refused with a toast, and nothing is stored under its
        // name.
        assertNull(group("销售一部二群"));

        Activity settings = open(app, chat, R.id.iv_more);
        assertTrue(ImSteps.view(settings) instanceof FQChatSettingView);
        AppDriver.waitFor(() -> settings.findViewById(R.id.tv_delete_group).isShown(), 3000);
        // The owner sees the dissolve entry and not the quit entry.
        assertTrue(!settings.findViewById(R.id.tv_quit_group).isShown());
        tap(settings, R.id.tv_delete_group);
        assertTrue(AppDriver.press("确定"));
        AppDriver.settle(800);
        assertEquals("解散成功", ContactsSteps.toast());
        assertNull(group("销售一部"));
        // LI's pull from 0 returns her whole message stream, which must include the system event
        // for the deleted group.
        assertTrue(ImSteps.relay("/tim/pull", ImSteps.session(LI).put("after", 0)).toString().contains("TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE"));
    }

    /** 李芳 does something to one of her groups (IM group pipeline). */
    private void liFang(String type, String groupId, String key, String value) throws Exception {
        JSONObject d = new JSONObject().put("orgId", "C1001").put("groupId", groupId);
        // The payload always carries orgId C1001 and the group id; key and value are added only
        // when key is non-null, so destroy_group passes nulls. The post must return returnStatus
        // true.
        if (key != null) d.put(key, value);
        assertTrue(ImSteps.post(app, "U2002", "/im/group", new JSONObject().put("type", type).put("data", d)).getBoolean("returnStatus"));
    }

    /** 李芳's doings in her groups reach 王明: he is removed from one, made owner of another (where her notice shows and 赵强's removal does not), the third is dissolved while he reads it. */
    @Test
    public void removedMadeOwnerAndDissolvedByOthers() throws Exception {
        Activity main = ImSteps.messages(app);
        String[] names = {"客户群", "采购群", "周报群"}, ids = new String[3];
        for (int i = 0; i < 3; i++) {
            JSONObject body = new JSONObject().put("name", names[i]).put("qfyAcctIds", new org.json.JSONArray().put("U2001").put("U2003"));
            // U2002 creates the three groups with U2001 and U2003 as members, and their ids are
            // kept in order for the events below.
            ids[i] = ImSteps.post(app, "U2002", "/boss/im/commGroup", body).getJSONObject("data").getString("id");
        }
        RecyclerView list = ImSteps.home(R.id.rv);
        // The last of the three groups is awaited in the list before any event is sent.
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(list).contains("周报群"), 8000));

        liFang("delete_group_member", ids[0], "memberAccount", ME);
        Activity chat = ImSteps.openRow(app, list, "客户群");
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(chat.findViewById(R.id.rv_message)).contains("你已被群主移出群聊"), 5000));
        ImSteps.back(app, chat, main);

        liFang("update_group_notice", ids[1], "noticeContent", "月底盘点");
        liFang("delete_group_member", ids[1], "memberAccount", ZHAO);
        liFang("change_group_owner", ids[1], "newOwnerAccount", ME);
        Activity chat2 = ImSteps.openRow(app, list, "采购群");
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(chat2.findViewById(R.id.rv_message)).contains("李芳已将群主转让给你"), 5000));
        // 赵强's removal is no row of 王明's (creation, notice, hand-over); closing the notice panel hides its text
        RecyclerView bubbles = chat2.findViewById(R.id.rv_message);
        // The texts are passed as the assertion message, so a count other than 3 shows which rows
        // arrived.
        assertEquals(ImSteps.texts(bubbles), 3, ImSteps.rows(bubbles).size());
        assertTrue(AppDriver.waitFor(() -> chat2.findViewById(R.id.tv_group_notice_content).isShown(), 5000));
        assertEquals("月底盘点", ImSteps.text(chat2, R.id.tv_group_notice_content));
        tap(chat2, R.id.iv_delete_group_notice);
        // The panel first shows LI's notice, and the close icon hides it.
        assertTrue(!chat2.findViewById(R.id.tv_group_notice_content).isShown());
        Activity settings = open(app, chat2, R.id.iv_more);
        // Now the owner, the signed-in account is shown the dissolve entry.
        assertTrue(AppDriver.waitFor(() -> settings.findViewById(R.id.tv_delete_group).isShown(), 5000));
        ImSteps.back(app, settings, chat2);
        ImSteps.back(app, chat2, main);

        Activity chat3 = ImSteps.openRow(app, list, "周报群");
        // The chat is opened before the destroy event, so the dissolution arrives while it is in
        // front.
        liFang("destroy_group", ids[2], null, null);
        assertTrue(AppDriver.waitFor(() -> "群已解散".equals(AppDriver.alertMessage()), 8000));
        // The alert finishes only the chat; the message home stays open.
        assertTrue(chat3.isFinishing() && !main.isFinishing());
        AppDriver.press("确定");
        app.current = main;
        // The dissolved group must drop out of the conversation list.
        assertTrue(AppDriver.waitFor(() -> !ImSteps.texts(list).contains("周报群"), 5000));
    }
}
