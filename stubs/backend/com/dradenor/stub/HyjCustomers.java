/*
 * Stand-in for the HYJ server's customer actions (/hyj): customers, card, follow-ups, loans, income, data. Replies {"result":1,"data","msg"}.
 */
package com.dradenor.stub;

import org.json.JSONObject;

public class HyjCustomers extends Business.Area {

    HyjCustomers(Backend backend) {
        super(backend);
    }

    @Override
    public JSONObject handle(Business.Request r) throws Exception {
        switch (r.action) {
            default:
                return null;
        }
    }
}
