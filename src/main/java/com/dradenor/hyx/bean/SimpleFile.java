/*
 * Describes one attached file of a check-in by a numeric type, a URL and an optional JSON
 * attribute object.
 */
package com.dradenor.hyx.bean;

import com.raltenex.sdk.json.JSONObject;

/**
 * 签到的图片、语音文件：type 0 图片 2 语音，attributes 存语音时长 duration
 */
public class SimpleFile {
    private int type;
    private String url;
    /**
     * Null until set; check it before reading a duration.
     */
    private JSONObject attributes;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public JSONObject getAttributes() {
        return attributes;
    }

    public void setAttributes(JSONObject attributes) {
        this.attributes = attributes;
    }
}
