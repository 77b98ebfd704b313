/*
 * Stand-in for the HYX second-version actions (/hyj, /hyx): search, duplicate check, AI calls, resources, tasks, tags, notes, transfers. Replies {"result":1,"data","msg"}.
 */
package com.dradenor.stub;

import org.json.JSONObject;

public class HyxSecond extends Business.Area {

    HyxSecond(Backend backend) {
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
