/*
 * Stand-in for the business servers the login reply names: BOSS business (/boss/..., {"code":"00000"}),
 * the IM pipelines (/im/normal, /im/group: {"returnStatus", "data": Base64(json)}), telephony
 * (/tel/mix, /tel/pc: {"code":"_SUCCESS"}), HYJ/HYX (/hyj, /hyx: {"action","data"} ->
 * {"result":1,"data","msg"}), sign-in and wage servers (/signin, /wage: {"method","data"}).
 * Each area answers the requests it knows in its own class; what the app sends is kept in the store.
 */
package com.dradenor.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

public class Business {

    /** One request as the areas see it. */
    public static class Request {
        public String path;
        public Map<String, String> query;
        public String raw;
        public JSONObject body;
        /** the signed-in user (from the qfyAcctId header), or null */
        public JSONObject user;
        /** the company the app works in (the entpId header), or null */
        public String entpId;
        /** the user's account in that company (Account.acct), or null */
        public String acct;
        /** body.action (HYJ/HYX), body.method (sign-in/wage), body.type (IM), or the path after /boss */
        public String action;
        public JSONObject data;
    }

    /** An area of the backend: answers its requests, null for the others. */
    public abstract static class Area {
        protected final Backend backend;

        protected Area(Backend backend) {
            this.backend = backend;
        }

        public abstract JSONObject handle(Request r) throws Exception;
    }

    private final Backend backend;
    private final Area[] areas;

    Business(Backend backend) {
        this.backend = backend;
        areas = new Area[]{new Im(backend), new Tel(backend), new Contacts(backend), new Office(backend),
                new HyjCustomers(backend), new HyjFinance(backend), new HyjOrders(backend), new HyxSecond(backend)};
    }

    /** The user a request comes from: the qfyAcctId header the app sends after login. */
    JSONObject caller(String acctId) throws Exception {
        return findBy(backend, "users", "qfyAcctId", acctId);
    }

    public static JSONObject boss(Object data) throws Exception {
        return new JSONObject().put("code", "00000").put("data", data == null ? JSONObject.NULL : data);
    }

    public static JSONObject bossFail(String code, String desc) throws Exception {
        return new JSONObject().put("code", code).put("desc", desc);
    }

    public static JSONObject im(Object data) throws Exception {
        String b64 = Base64.getEncoder().encodeToString(String.valueOf(data).getBytes(StandardCharsets.UTF_8));
        return new JSONObject().put("returnStatus", true).put("returnCode", "0").put("data", b64);
    }

    public static JSONObject imFail(String desc) throws Exception {
        return new JSONObject().put("returnStatus", false).put("returnCode", "1").put("returnDesc", desc);
    }

    public static JSONObject hyj(Object data) throws Exception {
        return new JSONObject().put("result", 1).put("data", data == null ? JSONObject.NULL : data).put("msg", "成功");
    }

    public static JSONObject hyjFail(String msg) throws Exception {
        return new JSONObject().put("result", 0).put("msg", msg);
    }

    public static JSONObject findBy(Backend backend, String table, String key, String value) throws Exception {
        JSONArray t = backend.table(table);
        for (int i = 0; i < t.length(); i++) {
            if (value != null && value.equals(t.getJSONObject(i).optString(key))) return t.getJSONObject(i);
        }
        return null;
    }

    String handle(String path, Map<String, String> query, String acctId, String entpId, String raw) throws Exception {
        Request r = new Request();
        r.entpId = entpId;
        r.path = path;
        r.query = query;
        r.raw = raw;
        r.body = raw.trim().startsWith("{") ? new JSONObject(raw) : new JSONObject();
        r.user = caller(acctId);
        r.acct = r.user == null ? null : Account.acct(r.user, entpId);
        if (path.startsWith("/boss/")) {
            r.action = path.substring(5);
            r.data = r.body;
        } else if (path.startsWith("/im/") && r.body.has("type")) {
            r.action = r.body.getString("type");
            r.data = r.body.has("data") ? new JSONObject(new String(Base64.getMimeDecoder().decode(r.body.getString("data")), StandardCharsets.UTF_8)) : new JSONObject();
        } else if (r.body.has("action")) {
            r.action = r.body.getString("action");
            r.data = r.body.optJSONObject("data") == null ? new JSONObject() : r.body.getJSONObject("data");
        } else if (r.body.has("method")) {
            r.action = r.body.getString("method");
            r.data = r.body.optJSONObject("data") == null ? new JSONObject() : r.body.getJSONObject("data");
        } else {
            r.action = r.body.keys().hasNext() ? r.body.keys().next() : path;
            r.data = r.body.optJSONObject(r.action) == null ? r.body : r.body.getJSONObject(r.action);
        }
        for (Area a : areas) {
            JSONObject reply = a.handle(r);
            if (reply != null) return reply.toString();
        }
        Backend.log("no area answers " + path + " " + r.action);
        if (path.startsWith("/boss/")) return bossFail("404", "未知接口：" + r.action).toString();
        if (path.startsWith("/im/")) return imFail("未知接口：" + r.action).toString();
        if (path.startsWith("/tel/")) return new JSONObject().put("code", "NO_ACTION").put("desc", "未知接口").toString();
        if (r.body.has("method")) return bossFail("404", "未知接口：" + r.action).toString();
        return hyjFail("未知接口：" + r.action).toString();
    }
}
