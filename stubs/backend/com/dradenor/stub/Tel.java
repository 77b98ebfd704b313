/*
 * Stand-in for the telephony servers (/tel/mix = tfMixUrl, /tel/pc = the company's tfPcUrl, /custq = GETCUSTINFO_URL): SIP and mobile lines, call checks, balances. Replies {"code":"_SUCCESS",...}.
 */
package com.dradenor.stub;

import org.json.JSONObject;

public class Tel extends Business.Area {

    Tel(Backend backend) {
        super(backend);
    }

    @Override
    public JSONObject handle(Business.Request r) throws Exception {
        if (!r.path.startsWith("/tel/")) return null;
        switch (r.action) {
            case "getSipInfo":
                return Account.ok().put("sipInfos", backend.table("sipInfos")).put("ownInfos", backend.table("ownInfos"));
            case "getMobileInfo":
                return Account.ok().put("mobileInfos", backend.table("mobileInfos"));
            default:
                return null;
        }
    }
}
