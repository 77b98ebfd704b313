/*
 * Stand-in for the workbench home, check-in, logs, announcements and pay slip (/boss/work/..., /signin, /wage). Replies {"code":"00000","data"}.
 */
package com.dradenor.stub;

import org.json.JSONObject;

public class Office extends Business.Area {

    Office(Backend backend) {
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
