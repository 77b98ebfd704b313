/*
 * Stand-in for Tencent IM SDK 4.x (com.tencent.imsdk): the served AAR's core is an Android-only native
 * library talking to the vendor's cloud. This one relays through the stand-in backend (see TIMManager).
 */
package com.tencent.imsdk;

import org.json.JSONObject;

public class TIMVideo {
    String uuid = "";
    String type = "mp4";
    long size;
    private long duration;

    public TIMVideo() {
    }

    TIMVideo(JSONObject o) {
        uuid = o.optString("uuid");
        type = o.optString("type", "mp4");
        size = o.optLong("size");
        duration = o.optLong("duration");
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

    /** 时长，秒 */
    public long getDuaration() {
        return duration;
    }

    public void setDuaration(long duration) {
        this.duration = duration;
    }

    public void getUrl(TIMValueCallBack<String> callBack) {
        TIMElem.url(uuid, callBack);
    }

    JSONObject toJson() throws Exception {
        return new JSONObject().put("uuid", uuid).put("type", type).put("size", size).put("duration", duration);
    }
}
