/*
 * Stand-in for the HYJ server's to-do, talk-order, signing, sale-money and appointment actions (/hyj). Replies {"result":1,"data","msg"}.
 */
package com.dradenor.stub;

import org.json.JSONObject;

public class HyjOrders extends Business.Area {

    HyjOrders(Backend backend) {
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
