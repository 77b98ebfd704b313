/*
 * Stand-in for Tencent IM SDK 4.x (com.tencent.imsdk): the served AAR's core is an Android-only native
 * library talking to the vendor's cloud. This one relays through the stand-in backend (see TIMManager).
 */
package com.tencent.imsdk;

import org.json.JSONObject;

// 群系统消息（解散、被邀请、被踢出），由服务器发到系统会话
public class TIMGroupSystemElem extends TIMElem {
    private final TIMGroupSystemElemType subtype;
    private final String groupId;

    TIMGroupSystemElem(JSONObject o) {
        type = TIMElemType.GroupSystem;
        subtype = TIMGroupSystemElemType.valueOf(o.optString("subtype"));
        groupId = o.optString("groupId");
    }

    public TIMGroupSystemElemType getSubtype() {
        return subtype;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    JSONObject toJson() throws Exception {
        return super.toJson().put("subtype", subtype.name()).put("groupId", groupId);
    }
}
