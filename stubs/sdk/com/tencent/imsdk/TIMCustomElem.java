/*
 * Stand-in for Tencent IM SDK 4.x (com.tencent.imsdk): the served AAR's core is an Android-only native
 * library talking to the vendor's cloud. This one relays through the stand-in backend (see TIMManager).
 */
package com.tencent.imsdk;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

// 自定义消息：data 为业务 JSON（UTF-8）
public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];
    private String desc = "";
    private byte[] ext = new byte[0];
    private byte[] sound = new byte[0];

    public TIMCustomElem() {
        type = TIMElemType.Custom;
    }

    TIMCustomElem(JSONObject o) {
        this();
        data = o.optString("data").getBytes(StandardCharsets.UTF_8);
        desc = o.optString("desc");
        ext = o.optString("ext").getBytes(StandardCharsets.UTF_8);
        sound = o.optString("sound").getBytes(StandardCharsets.UTF_8);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public byte[] getExt() {
        return ext;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public byte[] getSound() {
        return sound;
    }

    public void setSound(byte[] sound) {
        this.sound = sound;
    }

    @Override
    JSONObject toJson() throws Exception {
        return super.toJson().put("data", new String(data, StandardCharsets.UTF_8)).put("desc", desc)
                .put("ext", new String(ext, StandardCharsets.UTF_8)).put("sound", new String(sound, StandardCharsets.UTF_8));
    }
}
