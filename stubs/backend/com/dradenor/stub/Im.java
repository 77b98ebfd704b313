/*
 * Stand-in for the company IM backend (/im/normal, /im/group): IM accounts and signatures, sessions,
 * groups, chat records. Replies {"returnStatus", "data": Base64(json), "returnDesc"}. Also the BOSS group
 * paths (/boss/im/commGroup, /boss/im/deptGroup, /boss/im/commGroupAcct: {"code":"00000"}).
 * Messages themselves live in the IM relay (ImRelay): sessions and chat records are read from the user's
 * box there; groups are kept here (table imGroups) and their members handed to the relay; group events
 * reach the members as custom messages {appSubMsgType, msgText, toAccount} sent through the relay.
 * Tables: imGroups {id, name, ownerAccount, qfyGroupType (2 department, 3 normal), departmentId,
 * noticeContent, members[imAccount]}, imSessions {id, imAccount, conversationId, sessionType, top,
 * noDisturbing}, imSystemAccounts (seed) {imAccount, name}: the accounts that send business notifications (work notices,
 * notice()), workNotices (seed) {userId, subBusinessType, msgTitle, msgText, appParameter, detailText}: notices from outside the
 * app waiting for a user, sent at start; /im/msgDetail serves their detailText.
 */
package com.dradenor.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.List;

public class Im extends Business.Area {

    Im(Backend backend) {
        super(backend);
    }

    @Override
    public JSONObject handle(Business.Request r) throws Exception {
        if (r.path.startsWith("/boss/im/")) return boss(r);
        if (r.path.equals("/im/msgDetail")) return msgDetail(r);
        if (!r.path.startsWith("/im/")) return null;
        JSONObject d = r.data;
        // 操作人：登录用户的IM账号
        String me = r.user == null ? d.optString("imAccount") : r.user.optString("imAccount");
        switch (r.action) {
            case "get_im_user": {
                JSONObject u = Business.findBy(backend, "contacts", "userId", d.optString("sysAccount"));
                if (u == null) return Business.imFail("用户不存在");
                // a colleague without an IM account yet gets one on first use
                if (u.optString("imAccount").isEmpty()) u.put("imAccount", "im_" + u.getString("userId"));
                String imAccount = u.getString("imAccount");
                return Business.im(new JSONObject().put("imAccount", imAccount).put("imPassword", "pw_" + imAccount));
            }
            case "get_user_sig": {
                if (!("pw_" + d.optString("imAccount")).equals(d.optString("imPassword"))) return Business.imFail("IM账号或密码错误");
                String sig = new JSONObject(ImRelay.handle("/tim/usersig", new JSONObject().put("id", d.getString("imAccount")).toString())).optString("userSig");
                return Business.im(new JSONObject().put("userSig", sig).put("sdkAppId", 1400000000));
            }
            case "search_sessions":
                return Business.im(new JSONObject().put("sessions", sessions(d.optString("imAccount"))));
            case "save_session_config": {
                JSONObject s = Business.findBy(backend, "imSessions", "id", d.optString("sessionId"));
                if (s == null || !s.getString("imAccount").equals(d.optString("imAccount"))) return Business.imFail("会话不存在");
                if (d.has("top")) s.put("top", d.getBoolean("top"));
                if (d.has("nodisturbing")) s.put("noDisturbing", d.getBoolean("nodisturbing"));
                return Business.im(new JSONObject());
            }
            case "search_chat_records":
                return records(d);
            case "search_groups": {
                JSONArray mine = new JSONArray();
                JSONArray groups = backend.table("imGroups");
                for (int i = 0; i < groups.length(); i++) {
                    if (isMember(groups.getJSONObject(i), d.optString("memberAccount"))) mine.put(bean(groups.getJSONObject(i)));
                }
                return Business.im(new JSONObject().put("groups", page(mine, d.optInt("pageNo", 1), d.optInt("pageSize", 100))));
            }
        }
        JSONObject g = Business.findBy(backend, "imGroups", "id", d.optString("groupId"));
        switch (r.action) {
            case "search_group_member":
            case "search_group_notice":
            case "delete_group_member":
            case "destroy_group":
            case "modify_group_name":
            case "update_group_notice":
            case "change_group_owner":
                if (g == null) return Business.imFail("群不存在或已解散");
                if (!isMember(g, me)) return Business.imFail("你不是该群成员");
                break;
            default:
                return null;
        }
        boolean owner = me.equals(g.getString("ownerAccount"));
        switch (r.action) {
            case "search_group_member": {
                JSONArray members = new JSONArray();
                JSONArray ids = g.getJSONArray("members");
                for (int i = 0; i < ids.length(); i++) {
                    JSONObject c = Business.findBy(backend, "contacts", "imAccount", ids.getString(i));
                    members.put(new JSONObject().put("memberAccount", ids.getString(i))
                            .put("memberSysAccount", c == null ? "" : c.getString("userId")).put("name", c == null ? ids.getString(i) : c.getString("name")));
                }
                return Business.im(new JSONObject().put("members", page(members, d.optInt("page", 1), d.optInt("pageSize", 100))));
            }
            case "search_group_notice":
                return Business.im(new JSONObject().put("noticeContent", g.optString("noticeContent")));
            case "delete_group_member": {
                String member = d.optString("memberAccount");
                boolean quit = member.equals(me);
                if (quit && owner) return Business.imFail("群主不能退出群聊，请先转让群主");
                if (!quit && !owner) return Business.imFail("只有群主可以移除群成员");
                if (!isMember(g, member)) return Business.imFail("该成员不在群中");
                // 先通知（被移除的人也收到），再移出
                tell(g, me, "deletegroupmember", quit ? name(me) + "退出了群聊" : "你已被群主移出群聊", member);
                JSONArray left = new JSONArray();
                for (int i = 0; i < g.getJSONArray("members").length(); i++) {
                    if (!member.equals(g.getJSONArray("members").getString(i))) left.put(g.getJSONArray("members").getString(i));
                }
                g.put("members", left);
                relayMembers(g);
                return Business.im(new JSONObject());
            }
            case "destroy_group": {
                if (!owner) return Business.imFail("只有群主可以解散群");
                ImRelay.handle("/tim/group/system", new JSONObject().put("groupId", g.getString("id")).put("subtype", "TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE").toString());
                remove(backend.table("imGroups"), "id", g.getString("id"));
                remove(backend.table("imSessions"), "conversationId", g.getString("id"));
                return Business.im(new JSONObject());
            }
            case "modify_group_name":
                if (!owner) return Business.imFail("只有群主可以修改群名称");
                if (d.optString("name").trim().isEmpty()) return Business.imFail("群名称不能为空");
                g.put("name", d.getString("name").trim());
                return Business.im(new JSONObject());
            case "update_group_notice":
                if (!owner) return Business.imFail("只有群主可以发布群公告");
                g.put("noticeContent", d.optString("noticeContent"));
                tell(g, me, "updategroupnotice", d.optString("noticeContent"), "");
                return Business.im(new JSONObject());
            case "change_group_owner": {
                String newOwner = d.optString("newOwnerAccount");
                if (!owner) return Business.imFail("只有群主可以转让群");
                if (!isMember(g, newOwner) || newOwner.equals(me)) return Business.imFail("请选择其他群成员作为新群主");
                g.put("ownerAccount", newOwner);
                tell(g, me, "changegroupowner", name(me) + "已将群主转让给你", newOwner);
                return Business.im(new JSONObject());
            }
        }
        return null;
    }

    /** BOSS: 建普通群、建部门群、拉人进群 */
    private JSONObject boss(Business.Request r) throws Exception {
        JSONObject d = r.data;
        if (!r.action.equals("/im/commGroup") && !r.action.equals("/im/deptGroup") && !r.action.equals("/im/commGroupAcct")) return null;
        if (r.user == null) return Business.bossFail("403", "登录信息失效");
        String me = r.user.getString("imAccount");
        JSONObject self = Business.findBy(backend, "contacts", "imAccount", me);
        if (r.action.equals("/im/commGroupAcct")) {
            JSONObject g = Business.findBy(backend, "imGroups", "id", d.optString("imGroupId"));
            if (g == null) return Business.bossFail("GROUP_NOT_EXIST", "群不存在或已解散");
            if (!isMember(g, me)) return Business.bossFail("NOT_MEMBER", "你不是该群成员");
            JSONArray added = accounts(d.optJSONArray("qfyAcctIds"));
            if (added == null) return Business.bossFail("PARAM_ERROR", "成员不存在");
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < added.length(); i++) {
                if (isMember(g, added.getString(i))) continue;
                g.getJSONArray("members").put(added.getString(i));
                names.append(names.length() == 0 ? "" : "、").append(name(added.getString(i)));
            }
            if (names.length() == 0) return Business.bossFail("MEMBER_EXIST", "所选成员已在群中");
            relayMembers(g);
            tell(g, me, "addgroupmember", name(me) + "邀请" + names + "加入了群聊", "");
            return Business.boss(null);
        }
        String name = d.optString("name").trim();
        if (name.isEmpty()) return Business.bossFail("PARAM_ERROR", "请输入群名称");
        JSONArray members = new JSONArray().put(me);
        JSONObject g = new JSONObject().put("name", name).put("ownerAccount", me).put("noticeContent", "");
        if (r.action.equals("/im/commGroup")) {
            JSONArray picked = accounts(d.optJSONArray("qfyAcctIds"));
            if (picked == null || picked.length() == 0) return Business.bossFail("PARAM_ERROR", "请选择群成员");
            for (int i = 0; i < picked.length(); i++) {
                if (!picked.getString(i).equals(me)) members.put(picked.getString(i));
            }
            g.put("qfyGroupType", 3);
        } else {
            // 部门群：本部门全部成员，一个部门只能有一个
            String dept = self == null ? "" : self.optString("departmentId");
            if (dept.isEmpty()) return Business.bossFail("NO_DEPT", "你不属于任何部门");
            if (Business.findBy(backend, "imGroups", "departmentId", dept) != null) return Business.bossFail("GROUP_EXIST", "该部门已有部门群");
            JSONArray contacts = backend.table("contacts");
            for (int i = 0; i < contacts.length(); i++) {
                JSONObject c = contacts.getJSONObject(i);
                if (dept.equals(c.optString("departmentId")) && !me.equals(c.optString("imAccount"))) members.put(c.getString("imAccount"));
            }
            g.put("qfyGroupType", 2).put("departmentId", dept);
        }
        JSONArray groups = backend.table("imGroups");
        int n = groups.length() + 1;
        while (Business.findBy(backend, "imGroups", "id", "@TGS#" + (1000 + n)) != null) n++;
        g.put("id", "@TGS#" + (1000 + n)).put("members", members);
        groups.put(g);
        relayMembers(g);
        tell(g, me, "creategroup", name(me) + "创建了群聊", "");
        return Business.boss(bean(g));
    }

    /** 用户在中转服务上的会话，配上会话记录（置顶、免打扰）与名称 */
    private JSONArray sessions(String imAccount) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray conversations = ImRelay.conversationsOf(imAccount);
        for (int i = 0; i < conversations.length(); i++) {
            JSONObject c = conversations.getJSONObject(i);
            String peer = c.getString("peer");
            String type, name;
            if ("Group".equals(c.getString("type"))) {
                JSONObject g = Business.findBy(backend, "imGroups", "id", peer);
                if (g == null) continue;
                type = "groupchat";
                name = g.getString("name");
            } else {
                JSONObject sys = Business.findBy(backend, "imSystemAccounts", "imAccount", peer);
                type = sys == null ? "singlechat" : "appmessage";
                name = sys == null ? name(peer) : sys.getString("name");
            }
            JSONObject s = null;
            JSONArray table = backend.table("imSessions");
            for (int j = 0; j < table.length(); j++) {
                JSONObject t = table.getJSONObject(j);
                if (t.getString("imAccount").equals(imAccount) && t.getString("conversationId").equals(peer)) s = t;
            }
            if (s == null) {
                s = new JSONObject().put("id", "S" + (table.length() + 1)).put("imAccount", imAccount).put("conversationId", peer)
                        .put("sessionType", type).put("top", false).put("noDisturbing", false);
                table.put(s);
            }
            JSONObject last = c.getJSONObject("last");
            JSONObject elem = last.getJSONArray("elems").optJSONObject(0);
            JSONObject custom = elem != null && "Custom".equals(elem.optString("type")) ? new JSONObject(elem.optString("data", "{}")) : new JSONObject();
            list.put(new JSONObject().put("id", s.getString("id")).put("conversationId", peer).put("conversationName", name)
                    .put("sessionType", type).put("top", s.getBoolean("top")).put("noDisturbing", s.getBoolean("noDisturbing"))
                    .put("latestMsgTime", last.getLong("time") * 1000L).put("latestMsgAccount", last.getString("from"))
                    .put("latestMsgType", msgType(elem)).put("latestMsgContent", content(elem))
                    .put("latestMsgTitle", custom.optString("msgTitle")).put("latestAppSubMsgType", custom.optString("appSubMsgType", null))
                    .put("latestMsgRevoked", last.optBoolean("revoked")));
        }
        return list;
    }

    /** 会话的聊天记录，从新到旧：时间在 [msgTimeBegin, msgTimeEnd) 内，可按发送人、关键词（文字消息）筛选 */
    private JSONObject records(JSONObject d) throws Exception {
        JSONObject s = Business.findBy(backend, "imSessions", "id", d.optString("sessionId"));
        if (s == null) return Business.imFail("会话不存在");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        long begin = d.optString("msgTimeBegin").isEmpty() ? 0 : f.parse(d.getString("msgTimeBegin")).getTime();
        long end = d.optString("msgTimeEnd").isEmpty() ? Long.MAX_VALUE : f.parse(d.getString("msgTimeEnd")).getTime();
        String from = d.optString("fromAccount"), keyword = d.optString("keyword");
        List<JSONObject> msgs = ImRelay.messagesOf(s.getString("imAccount"), "groupchat".equals(s.getString("sessionType")) ? "Group" : "C2C", s.getString("conversationId"));
        JSONArray records = new JSONArray();
        for (int i = msgs.size() - 1; i >= 0 && records.length() < d.optInt("pageSize", 30); i--) {
            JSONObject m = msgs.get(i);
            JSONObject elem = m.getJSONArray("elems").optJSONObject(0);
            long time = m.getLong("time") * 1000L;
            if (elem == null || time < begin || time >= end || (!from.isEmpty() && !from.equals(m.getString("from")))) continue;
            if (!keyword.isEmpty() && !("Text".equals(elem.optString("type")) && elem.optString("text").contains(keyword))) continue;
            String[] id = m.getString("msgId").split("-");
            JSONObject custom = "Custom".equals(elem.optString("type")) ? new JSONObject(elem.optString("data", "{}")) : new JSONObject();
            records.put(new JSONObject().put("msgKey", "00000_" + id[2] + "_" + id[1]).put("msgTime", time).put("fromAccount", m.getString("from"))
                    .put("retractStatus", m.optBoolean("revoked") ? 1 : 0).put("imMsgType", msgType(elem)).put("msgContent", content(elem))
                    .put("subBusinessType", custom.optString("subBusinessType", null)).put("appSubMsgType", custom.optString("appSubMsgType", null))
                    .put("appParameter", custom.has("appParameter") ? String.valueOf(custom.get("appParameter")) : null));
        }
        return Business.im(new JSONObject().put("records", records));
    }

    /** 工作通知：工作通知账号向同事 userId 发一条业务通知，FQMessageItemView 按 subBusinessType 打开 appParameter 指的记录 */
    static void notice(Backend backend, String userId, String type, String title, String text, JSONObject parameter) throws Exception {
        JSONObject to = Business.findBy(backend, "contacts", "userId", userId);
        if (to == null || to.optString("imAccount").isEmpty()) return;
        JSONObject data = new JSONObject().put("subBusinessType", type).put("msgTitle", title).put("msgText", text).put("appParameter", parameter);
        JSONObject sys = backend.table("imSystemAccounts").getJSONObject(0);
        ImRelay.handle("/tim/send", new JSONObject().put("sys", true).put("msg", new JSONObject().put("from", sys.getString("imAccount")).put("nick", sys.getString("name"))
                .put("type", "C2C").put("to", to.getString("imAccount"))
                .put("elems", new JSONArray().put(new JSONObject().put("type", "Custom").put("data", data.toString())))).toString());
    }

    /** 通知详情页（/im/msgDetail {id, orgId}）：发给本人、appParameter.id 为 id 的工作通知（workNotices）的 detailText，HTML 以 Base64 给出 */
    private JSONObject msgDetail(Business.Request r) throws Exception {
        JSONArray t = backend.table("workNotices");
        for (int i = 0; r.user != null && i < t.length(); i++) {
            JSONObject n = t.getJSONObject(i);
            if (n.getString("userId").equals(r.acct) && n.getJSONObject("appParameter").optString("id").equals(r.body.optString("id"))) {
                return new JSONObject().put("returnStatus", true)
                        .put("detailText", Base64.getEncoder().encodeToString(n.optString("detailText").getBytes(StandardCharsets.UTF_8)));
            }
        }
        return new JSONObject().put("returnStatus", false).put("returnDesc", "消息不存在");
    }

    private static String msgType(JSONObject elem) {
        switch (elem == null ? "" : elem.optString("type")) {
            case "Text": return "TIMTextElem";
            case "Image": return "TIMImageElem";
            case "Sound": return "TIMSoundElem";
            case "Video": return "TIMVideoFileElem";
            case "File": return "TIMFileElem";
            case "Custom": return "TIMCustomElem";
            default: return "";
        }
    }

    /** {"text":...}：文字消息的文字，自定义消息的 msgText */
    private static String content(JSONObject elem) throws Exception {
        if (elem == null) return "{}";
        if ("Text".equals(elem.optString("type"))) return new JSONObject().put("text", elem.optString("text")).toString();
        if ("Custom".equals(elem.optString("type"))) return new JSONObject().put("text", new JSONObject(elem.optString("data", "{}")).optString("msgText")).toString();
        return "{}";
    }

    private static JSONObject bean(JSONObject g) throws Exception {
        return new JSONObject().put("id", g.getString("id")).put("name", g.getString("name"))
                .put("ownerAccount", g.getString("ownerAccount")).put("qfyGroupType", g.getInt("qfyGroupType"));
    }

    private static JSONArray page(JSONArray all, int pageNo, int pageSize) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = (Math.max(pageNo, 1) - 1) * pageSize; i < all.length() && out.length() < pageSize; i++) out.put(all.get(i));
        return out;
    }

    private static boolean isMember(JSONObject g, String imAccount) throws Exception {
        JSONArray m = g.getJSONArray("members");
        for (int i = 0; i < m.length(); i++) {
            if (m.getString(i).equals(imAccount)) return true;
        }
        return false;
    }

    /** 联系人 userId 转IM账号；有不存在的返回 null */
    private JSONArray accounts(JSONArray userIds) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; userIds != null && i < userIds.length(); i++) {
            JSONObject c = Business.findBy(backend, "contacts", "userId", userIds.getString(i));
            if (c == null) return null;
            out.put(c.getString("imAccount"));
        }
        return out;
    }

    private String name(String imAccount) throws Exception {
        JSONObject c = Business.findBy(backend, "contacts", "imAccount", imAccount);
        return c == null ? imAccount : c.getString("name");
    }

    private static void relayMembers(JSONObject g) throws Exception {
        ImRelay.handle("/tim/group/members", new JSONObject().put("groupId", g.getString("id")).put("members", g.getJSONArray("members")).toString());
    }

    /** 群事件：以 from 的名义向群里发自定义消息 */
    private void tell(JSONObject g, String from, String appSubMsgType, String msgText, String toAccount) throws Exception {
        JSONObject data = new JSONObject().put("appSubMsgType", appSubMsgType).put("msgText", msgText).put("toAccount", toAccount);
        JSONObject msg = new JSONObject().put("from", from).put("nick", name(from)).put("type", "Group").put("to", g.getString("id"))
                .put("elems", new JSONArray().put(new JSONObject().put("type", "Custom").put("data", data.toString())));
        ImRelay.handle("/tim/send", new JSONObject().put("sys", true).put("msg", msg).toString());
    }

    private static void remove(JSONArray table, String key, String value) throws Exception {
        for (int i = table.length() - 1; i >= 0; i--) {
            if (value.equals(table.getJSONObject(i).optString(key))) table.remove(i);
        }
    }
}
