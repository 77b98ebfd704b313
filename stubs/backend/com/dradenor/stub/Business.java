/*
 * Stand-in for the business servers the login reply names: BOSS business (/boss/..., {"code":"00000"}),
 * the IM pipelines (/im/normal, /im/group: {"returnStatus", "data": Base64(json)}), telephony
 * (/tel/mix, /tel/pc: {"code":"_SUCCESS"}) and HYJ/HYX ({"action","data"} -> {"result":1,"data","msg"}).
 * Answers come from the in-memory store; what the app sends is kept there.
 */
package com.dradenor.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

public class Business {

    private final Backend backend;

    Business(Backend backend) {
        this.backend = backend;
    }

    /** The user a request comes from: the qfyAcctId header the app sends after login. */
    JSONObject caller(String acctId) throws Exception {
        JSONArray users = backend.table("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("qfyAcctId").equals(acctId)) return users.getJSONObject(i);
        }
        return null;
    }

    static JSONObject boss(Object data) throws Exception {
        return new JSONObject().put("code", "00000").put("data", data == null ? JSONObject.NULL : data);
    }

    static JSONObject im(Object data) throws Exception {
        String b64 = Base64.getEncoder().encodeToString(String.valueOf(data).getBytes(StandardCharsets.UTF_8));
        return new JSONObject().put("returnStatus", true).put("returnCode", "0").put("data", b64);
    }

    static JSONObject imFail(String desc) throws Exception {
        return new JSONObject().put("returnStatus", false).put("returnCode", "1").put("returnDesc", desc);
    }

    static JSONObject hyj(Object data) throws Exception {
        return new JSONObject().put("result", 1).put("data", data == null ? JSONObject.NULL : data).put("msg", "成功");
    }

    static JSONObject decodeIm(JSONObject body) throws Exception {
        return new JSONObject(new String(Base64.getMimeDecoder().decode(body.getString("data")), StandardCharsets.UTF_8));
    }

    String handle(String path, Map<String, String> query, String acctId, String body) throws Exception {
        JSONObject json = body.isEmpty() || !body.trim().startsWith("{") ? new JSONObject() : new JSONObject(body);
        JSONObject user = caller(acctId);
        if (path.startsWith("/boss/")) return boss(path.substring(5), json, user).toString();
        if (path.startsWith("/im/")) return im(json, user).toString();
        if (path.startsWith("/tel/")) return tel(json, user).toString();
        if (path.equals("/hyj") || path.equals("/hyx")) return app(json.optString("action"), json.optJSONObject("data"), user).toString();
        return null;
    }

    JSONObject boss(String path, JSONObject body, JSONObject user) throws Exception {
        switch (path) {
            case "/aeAcct/data":
                return boss(backend.table("contacts"));
            case "/dept/data":
                return boss(backend.table("departments"));
            default:
                return new JSONObject().put("code", "404").put("desc", "未知接口：" + path);
        }
    }

    JSONObject im(JSONObject body, JSONObject user) throws Exception {
        String type = body.optString("type");
        JSONObject d = body.has("data") ? decodeIm(body) : new JSONObject();
        switch (type) {
            case "get_im_user": {
                JSONObject u = findBy("users", "qfyAcctId", d.optString("sysAccount"));
                if (u == null) u = findBy("contacts", "userId", d.optString("sysAccount"));
                if (u == null) return imFail("用户不存在");
                String imAccount = u.optString("imAccount", "im_" + d.optString("sysAccount"));
                return im(new JSONObject().put("imAccount", imAccount).put("imPassword", "pw_" + imAccount));
            }
            case "get_user_sig":
                return im(new JSONObject().put("userSig", "sig_" + d.optString("imAccount")).put("sdkAppId", 1400000000));
            default:
                return imFail("未知接口：" + type);
        }
    }

    JSONObject tel(JSONObject body, JSONObject user) throws Exception {
        if (body.has("getSipInfo")) {
            return Account.ok().put("sipInfos", backend.table("sipInfos")).put("ownInfos", backend.table("ownInfos"));
        }
        if (body.has("getMobileInfo")) {
            return Account.ok().put("mobileInfos", backend.table("mobileInfos"));
        }
        return Account.fail("NO_ACTION", "未知接口");
    }

    JSONObject app(String action, JSONObject data, JSONObject user) throws Exception {
        switch (action) {
            default:
                return new JSONObject().put("result", 0).put("msg", "未知接口：" + action);
        }
    }

    JSONObject findBy(String table, String key, String value) throws Exception {
        JSONArray t = backend.table(table);
        for (int i = 0; i < t.length(); i++) {
            if (value != null && value.equals(t.getJSONObject(i).optString(key))) return t.getJSONObject(i);
        }
        return null;
    }
}
