/*
 * Stand-in for the Tencent IM cloud, backend side of the relay used by stubs/sdk/com/tencent/imsdk:
 * every POST /tim/... takes and returns JSON ({"code":0,...} or {"code":n,"desc":...}). Messages are kept
 * in memory in one box per user (C2C: sender and receiver; group: every member), numbered by one
 * sequence for pulls; uploaded bytes are served raw by file("/tim/file/<uuid>").
 *
 * App side (id + token from /tim/login): login, logout, conversations, pull, send, history, read, revoke,
 * clear, upload, black/get|add|delete.
 * Server side (no token; for the company IM server of the stand-in backend):
 *   /tim/usersig {id} -> {userSig} (login needs it); /tim/usersig/expire {id}: the signature expires (a new one
 *   is issued; a session logged in with the old one gets 70001 on its next pull);
 *   /tim/send {sys:true, msg:{from, nick, type:"C2C"|"Group", to, elems:[...]}} (custom, group tips...);
 *   /tim/group/members {groupId, members:[ids]} sets a group's members;
 *   /tim/group/system {groupId, subtype:"TIM_GROUP_SYSTEM_..._TYPE", to:[ids] (default all)}.
 */
package com.dradenor.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class ImRelay {
    static final int ERR_NOT_LOGIN = 6014, ERR_KICKED = 6208, ERR_SIG = 70001, ERR_BLACKLIST = 20007,
            ERR_NOT_FOUND = 20001, ERR_REVOKE_TIME = 20016, ERR_NO_GROUP = 10010, ERR_NOT_MEMBER = 10007;
    static final long REVOKE_SECONDS = 120;
    private static final Random random = new Random();

    // 每个用户的信箱：{seq, kind:"msg"|"revoke", msg}，msg 对象在各信箱间共用（撤回标记一处改处处见）
    private static final Map<String, List<JSONObject>> boxes = new HashMap<>();
    private static final Map<String, String> sigs = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    // 每个 token 登录时用的签名：签名过期后这次登录失效
    private static final Map<String, String> tokenSigs = new HashMap<>();
    // 已交给客户端的最大序号，下次登录从这里续拉（离线消息）
    private static final Map<String, Long> cursors = new HashMap<>();
    // 已读到的序号，键 user|type|peer
    private static final Map<String, Long> reads = new HashMap<>();
    private static final Map<String, Set<String>> groups = new HashMap<>();
    private static final Map<String, Set<String>> blacklists = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static long seq;

    public static synchronized void reset() {
        boxes.clear();
        sigs.clear();
        tokens.clear();
        tokenSigs.clear();
        cursors.clear();
        reads.clear();
        groups.clear();
        blacklists.clear();
        files.clear();
        seq = 0;
    }

    /** Raw bytes for GET /tim/file/<uuid>, or null. */
    public static synchronized byte[] file(String path) {
        return files.get(path.substring(path.lastIndexOf('/') + 1));
    }

    public static synchronized String handle(String path, String body) {
        try {
            JSONObject b = body == null || body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
            JSONObject r = route(path, b);
            return r == null ? null : r.toString();
        } catch (Exception e) {
            return "{\"code\":-1,\"desc\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
    }

    private static JSONObject route(String path, JSONObject b) throws Exception {
        String id = b.optString("id");
        switch (path) {
            case "/tim/usersig":
                if (!sigs.containsKey(id)) {
                    // A userSig here is a random hex string that the relay stores and compares,
                    // and it expires only when /tim/usersig/expire replaces it; a real Tencent IM
                    // UserSig is a signed ticket, generated from the app's secret key, that
                    // carries its own expiry time.
                    sigs.put(id, UUID.randomUUID().toString().replace("-", ""));
                }
                return ok().put("userSig", sigs.get(id));
            case "/tim/usersig/expire":
                sigs.put(id, UUID.randomUUID().toString().replace("-", ""));
                return ok();
            case "/tim/login":
                if (id.isEmpty() || !b.optString("userSig").equals(sigs.get(id))) {
                    return fail(ERR_SIG, "userSig invalid");
                }
                // 新登录顶掉旧的：旧 token 再拉取时得到 6208
                String token = UUID.randomUUID().toString();
                tokens.put(id, token);
                tokenSigs.put(token, sigs.get(id));
                return ok().put("token", token).put("cursor", cursors.containsKey(id) ? cursors.get(id) : 0L);
            case "/tim/send":
                return send(b);
            case "/tim/group/members":
                groups.put(b.getString("groupId"), set(b.optJSONArray("members")));
                return ok();
            case "/tim/group/system":
                return groupSystem(b);
            case "/tim/upload":
                String uuid = UUID.randomUUID().toString().replace("-", "");
                files.put(uuid, Base64.getDecoder().decode(b.getString("data")));
                return ok().put("uuid", uuid);
        }
        if (path.startsWith("/tim/file/")) {
            return null;
        }
        JSONObject denied = auth(b);
        if (denied != null) {
            return denied;
        }
        switch (path) {
            case "/tim/logout":
                tokens.remove(id);
                return ok();
            case "/tim/pull":
                return pull(id, b.optLong("after"));
            case "/tim/conversations":
                return conversations(id);
            case "/tim/history":
                return history(id, b.getString("type"), b.getString("peer"), b.optInt("count", 20), b.optLong("before"));
            case "/tim/read":
                return read(id, b.getString("type"), b.getString("peer"), b.optLong("seq"));
            case "/tim/revoke":
                return revoke(id, b.getString("msgId"));
            case "/tim/clear":
                String key = b.getString("type") + "|" + b.getString("peer");
                box(id).removeIf(item -> key.equals(conversationKey(id, item.optJSONObject("msg"))));
                return ok();
            case "/tim/black/get":
                return ok().put("ids", new JSONArray(blacklist(id)));
            case "/tim/black/add":
            case "/tim/black/delete":
                JSONArray results = new JSONArray();
                JSONArray ids = b.optJSONArray("ids");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    if (path.endsWith("add")) {
                        blacklist(id).add(ids.getString(i));
                    } else {
                        blacklist(id).remove(ids.getString(i));
                    }
                    results.put(new JSONObject().put("id", ids.getString(i)).put("code", 0).put("desc", ""));
                }
                return ok().put("results", results);
        }
        return null;
    }

    private static JSONObject auth(JSONObject b) throws Exception {
        String token = tokens.get(b.optString("id"));
        if (token == null) {
            return fail(ERR_NOT_LOGIN, "not logged in");
        }
        if (!token.equals(b.optString("token"))) {
            return fail(ERR_KICKED, "当前账号已在其他设备上登录");
        }
        if (!tokenSigs.get(token).equals(sigs.get(b.optString("id")))) {
            return fail(ERR_SIG, "userSig expired");
        }
        return null;
    }

    private static JSONObject send(JSONObject b) throws Exception {
        JSONObject msg = b.getJSONObject("msg");
        boolean sys = b.optBoolean("sys");
        if (!sys) {
            JSONObject denied = auth(b);
            if (denied != null) {
                return denied;
            }
            msg.put("from", b.getString("id"));
        }
        String from = msg.getString("from");
        String type = msg.getString("type");
        String to = msg.getString("to");
        List<String> recipients = new ArrayList<>();
        if ("C2C".equals(type)) {
            if (blacklist(to).contains(from)) {
                return fail(ERR_BLACKLIST, "对方已将你加入黑名单");
            }
            recipients.add(to);
        } else if ("Group".equals(type)) {
            Set<String> members = groups.get(to);
            if (members == null) {
                return fail(ERR_NO_GROUP, "group not found");
            }
            if (!sys && !members.contains(from)) {
                return fail(ERR_NOT_MEMBER, "not a group member");
            }
            recipients.addAll(members);
        } else {
            return fail(-1, "unknown conversation type " + type);
        }
        if (!recipients.contains(from)) {
            recipients.add(0, from);
        }
        deliver(msg, recipients);
        return ok().put("seq", msg.getLong("seq")).put("time", msg.getLong("time")).put("msgId", msg.getString("msgId"));
    }

    private static JSONObject groupSystem(JSONObject b) throws Exception {
        String groupId = b.getString("groupId");
        String subtype = b.getString("subtype");
        Set<String> members = groups.containsKey(groupId) ? groups.get(groupId) : new LinkedHashSet<>();
        Set<String> to = b.has("to") ? set(b.optJSONArray("to")) : new LinkedHashSet<>(members);
        JSONObject elem = new JSONObject().put("type", "GroupSystem").put("subtype", subtype).put("groupId", groupId);
        JSONObject msg = new JSONObject().put("from", "@TIM#SYSTEM").put("type", "System").put("to", "").put("elems", new JSONArray().put(elem));
        deliver(msg, new ArrayList<>(to));
        if (subtype.endsWith("DELETE_GROUP_TYPE")) {
            groups.remove(groupId);
        } else if (subtype.endsWith("KICK_OFF_FROM_GROUP_TYPE")) {
            members.removeAll(to);
        }
        return ok();
    }

    // 编号、盖服务器时间，放进每个收件人的信箱
    private static void deliver(JSONObject msg, List<String> recipients) throws Exception {
        long s = ++seq;
        long now = System.currentTimeMillis() / 1000;
        msg.put("seq", s).put("time", now).put("revoked", false);
        if (msg.optString("msgId").isEmpty()) {
            msg.put("msgId", (random.nextLong() >>> 16) + "-" + now + "-" + (random.nextInt() & 0x7fffffff));
        }
        for (String user : recipients) {
            box(user).add(new JSONObject().put("seq", s).put("kind", "msg").put("msg", msg));
        }
    }

    private static JSONObject pull(String id, long after) throws Exception {
        JSONArray items = new JSONArray();
        for (JSONObject item : box(id)) {
            if (item.getLong("seq") > after && items.length() < 100) {
                items.put(item);
            }
        }
        if (items.length() > 0) {
            cursors.put(id, Math.max(cursors.containsKey(id) ? cursors.get(id) : 0L, items.getJSONObject(items.length() - 1).getLong("seq")));
        }
        return ok().put("items", items);
    }

    private static JSONObject conversations(String id) throws Exception {
        Map<String, JSONObject> last = new LinkedHashMap<>();
        for (JSONObject item : box(id)) {
            JSONObject msg = item.getJSONObject("msg");
            if ("msg".equals(item.getString("kind")) && !"System".equals(msg.getString("type"))) {
                last.put(conversationKey(id, msg), msg);
            }
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONObject> e : last.entrySet()) {
            String[] k = e.getKey().split("\\|", 2);
            list.put(new JSONObject().put("type", k[0]).put("peer", k[1]).put("unread", unread(id, e.getKey())).put("last", e.getValue()));
        }
        return ok().put("conversations", list).put("seq", seq);
    }

    // 别人发来、序号大于已读位置的消息数
    private static long unread(String id, String key) throws Exception {
        long readSeq = reads.containsKey(id + "|" + key) ? reads.get(id + "|" + key) : 0L;
        long n = 0;
        for (JSONObject item : box(id)) {
            JSONObject msg = item.getJSONObject("msg");
            if ("msg".equals(item.getString("kind")) && item.getLong("seq") > readSeq && !id.equals(msg.getString("from"))
                    && key.equals(conversationKey(id, msg))) {
                n++;
            }
        }
        return n;
    }

    private static JSONObject history(String id, String type, String peer, int count, long before) throws Exception {
        String key = type + "|" + peer;
        List<JSONObject> box = box(id);
        JSONArray msgs = new JSONArray();
        for (int i = box.size() - 1; i >= 0 && msgs.length() < count; i--) {
            JSONObject item = box.get(i);
            if ("msg".equals(item.getString("kind")) && (before <= 0 || item.getLong("seq") < before)
                    && key.equals(conversationKey(id, item.getJSONObject("msg")))) {
                msgs.put(item.getJSONObject("msg"));
            }
        }
        return ok().put("msgs", msgs);
    }

    private static JSONObject read(String id, String type, String peer, long upTo) throws Exception {
        String key = type + "|" + peer;
        long old = reads.containsKey(id + "|" + key) ? reads.get(id + "|" + key) : 0L;
        reads.put(id + "|" + key, Math.max(old, Math.min(upTo, seq)));
        return ok().put("unread", unread(id, key));
    }

    private static JSONObject revoke(String id, String msgId) throws Exception {
        JSONObject msg = null;
        for (JSONObject item : box(id)) {
            if ("msg".equals(item.getString("kind")) && msgId.equals(item.getJSONObject("msg").getString("msgId"))) {
                msg = item.getJSONObject("msg");
            }
        }
        if (msg == null || !id.equals(msg.getString("from"))) {
            return fail(ERR_NOT_FOUND, "message not found");
        }
        if (msg.optBoolean("revoked")) {
            return ok();
        }
        if (System.currentTimeMillis() / 1000 - msg.getLong("time") > REVOKE_SECONDS) {
            return fail(ERR_REVOKE_TIME, "消息已超过可撤回时间");
        }
        msg.put("revoked", true);
        long s = ++seq;
        // 通知其他收到过这条消息的人
        for (Map.Entry<String, List<JSONObject>> e : boxes.entrySet()) {
            if (e.getKey().equals(id)) {
                continue;
            }
            for (JSONObject item : new ArrayList<>(e.getValue())) {
                if (item.optJSONObject("msg") == msg && "msg".equals(item.getString("kind"))) {
                    e.getValue().add(new JSONObject().put("seq", s).put("kind", "revoke").put("msg", msg));
                    break;
                }
            }
        }
        return ok();
    }

    /** Server side (company IM backend): user id's conversations with their last message and unread count. */
    public static synchronized JSONArray conversationsOf(String id) throws Exception {
        return conversations(id).getJSONArray("conversations");
    }

    /** Server side: the messages of one conversation (type C2C|Group, peer) in user id's box, oldest first. */
    public static synchronized List<JSONObject> messagesOf(String id, String type, String peer) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : box(id)) {
            if ("msg".equals(item.getString("kind")) && (type + "|" + peer).equals(conversationKey(id, item.getJSONObject("msg")))) {
                list.add(item.getJSONObject("msg"));
            }
        }
        return list;
    }

    /** type|peer of a message as user id sees it: the other side of a C2C chat, the group id, or "" for System */
    private static String conversationKey(String id, JSONObject msg) {
        String type = msg.optString("type");
        String peer = "C2C".equals(type) ? (id.equals(msg.optString("from")) ? msg.optString("to") : msg.optString("from"))
                : "Group".equals(type) ? msg.optString("to") : "";
        return type + "|" + peer;
    }

    private static List<JSONObject> box(String id) {
        List<JSONObject> box = boxes.get(id);
        if (box == null) {
            box = new ArrayList<>();
            boxes.put(id, box);
        }
        return box;
    }

    private static Set<String> blacklist(String id) {
        Set<String> set = blacklists.get(id);
        if (set == null) {
            set = new LinkedHashSet<>();
            blacklists.put(id, set);
        }
        return set;
    }

    private static Set<String> set(JSONArray array) throws Exception {
        Set<String> set = new LinkedHashSet<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            set.add(array.getString(i));
        }
        return set;
    }

    private static JSONObject ok() throws Exception {
        return new JSONObject().put("code", 0).put("desc", "ok");
    }

    private static JSONObject fail(int code, String desc) throws Exception {
        return new JSONObject().put("code", code).put("desc", desc);
    }
}
