/*
 * Stand-in for the BOSS business server parts for the address book, calendar and "my" pages (/boss/...): contacts, departments, groups, schedules, profile, wallet, bills, feedback. Replies {"code":"00000","data"}.
 */
package com.dradenor.stub;

import org.json.JSONObject;

public class Contacts extends Business.Area {

    Contacts(Backend backend) {
        super(backend);
    }

    @Override
    public JSONObject handle(Business.Request r) throws Exception {
        if (!r.path.startsWith("/boss/")) return null;
        switch (r.action) {
            case "/aeAcct/data":
                return Business.boss(backend.table("contacts"));
            case "/dept/data":
                return Business.boss(backend.table("departments"));
            default:
                return null;
        }
    }
}
