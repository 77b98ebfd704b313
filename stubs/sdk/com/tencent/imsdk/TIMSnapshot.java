/*
 * Stand-in for Tencent IM SDK 4.x (com.tencent.imsdk): the served AAR's core is an Android-only native
 * library talking to the vendor's cloud. This one relays through the stand-in backend (see TIMManager).
 */
package com.tencent.imsdk;

import org.json.JSONObject;

// 视频首帧
public class TIMSnapshot {
    String uuid = "";
    String type = "jpg";
    long size;
    long width;
    long height;

    public TIMSnapshot() {
    }

    TIMSnapshot(JSONObject o) {
        uuid = o.optString("uuid");
        type = o.optString("type", "jpg");
        size = o.optLong("size");
        width = o.optLong("width");
        height = o.optLong("height");
    }

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getSize() {
        return size;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public void getUrl(TIMValueCallBack<String> callBack) {
        TIMElem.url(uuid, callBack);
    }

    JSONObject toJson() throws Exception {
        return new JSONObject().put("uuid", uuid).put("type", type).put("size", size).put("width", width).put("height", height);
    }
}
