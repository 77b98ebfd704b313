/*
 * Stand-in for the company IM backend (/im/normal, /im/group): IM accounts and signatures, sessions,
 * groups, chat records. Replies {"returnStatus", "data": Base64(json), "returnDesc"}.
 */
package com.dradenor.stub;

import org.json.JSONObject;

public class Im extends Business.Area {

    Im(Backend backend) {
        super(backend);
    }

    @Override
    public JSONObject handle(Business.Request r) throws Exception {
        if (!r.path.startsWith("/im/")) return null;
        JSONObject d = r.data;
        switch (r.action) {
            case "get_im_user": {
                JSONObject u = Business.findBy(backend, "contacts", "userId", d.optString("sysAccount"));
                if (u == null) return Business.imFail("用户不存在");
                String imAccount = u.getString("imAccount");
                return Business.im(new JSONObject().put("imAccount", imAccount).put("imPassword", "pw_" + imAccount));
            }
            case "get_user_sig": {
                if (!("pw_" + d.optString("imAccount")).equals(d.optString("imPassword"))) return Business.imFail("IM账号或密码错误");
                String sig = new JSONObject(ImRelay.handle("/tim/usersig", new JSONObject().put("id", d.getString("imAccount")).toString())).optString("userSig");
                return Business.im(new JSONObject().put("userSig", sig).put("sdkAppId", 1400000000));
            }
            default:
                return null;
        }
    }
}
