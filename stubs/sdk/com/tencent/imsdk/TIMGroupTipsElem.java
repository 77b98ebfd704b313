/*
 * Stand-in for Tencent IM SDK 4.x (com.tencent.imsdk): the served AAR's core is an Android-only native
 * library talking to the vendor's cloud. This one relays through the stand-in backend (see TIMManager).
 */
package com.tencent.imsdk;

import org.json.JSONObject;

// 群提示（入群、退群、群资料变更等），由服务器发出
public class TIMGroupTipsElem extends TIMElem {
    private final TIMGroupTipsType tipsType;
    private final String groupId;

    TIMGroupTipsElem(JSONObject o) {
        type = TIMElemType.GroupTips;
        tipsType = TIMGroupTipsType.valueOf(o.optString("tipsType"));
        groupId = o.optString("groupId");
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    JSONObject toJson() throws Exception {
        return super.toJson().put("tipsType", tipsType.name()).put("groupId", groupId);
    }
}
