/*
 * Stand-in for Tencent IM SDK 4.x (com.tencent.imsdk): the served AAR's core is an Android-only native
 * library talking to the vendor's cloud. This one relays through the stand-in backend (see TIMManager).
 */
package com.tencent.imsdk;

import org.json.JSONObject;

public class TIMImage {
    private final TIMImageType type;
    private final String uuid;
    private final long width;
    private final long height;
    private final long size;

    TIMImage(TIMImageType type, String uuid, long width, long height, long size) {
        this.type = type;
        this.uuid = uuid;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    TIMImage(JSONObject o) {
        this(TIMImageType.valueOf(o.optString("type")), o.optString("uuid"), o.optLong("width"), o.optLong("height"), o.optLong("size"));
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUrl() {
        return TIMManager.url(uuid);
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    JSONObject toJson() throws Exception {
        return new JSONObject().put("type", type.name()).put("uuid", uuid).put("width", width).put("height", height).put("size", size);
    }
}
