/*
 * Stand-in for Tencent IM SDK 4.x (com.tencent.imsdk): the served AAR's core is an Android-only native
 * library talking to the vendor's cloud. This one relays through the stand-in backend (see TIMManager).
 */
package com.tencent.imsdk;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private String uuid = "";
    private long duration;
    private long dataSize;

    public TIMSoundElem() {
        type = TIMElemType.Sound;
    }

    TIMSoundElem(JSONObject o) {
        this();
        uuid = o.optString("uuid");
        duration = o.optLong("duration");
        dataSize = o.optLong("size");
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** 时长，秒 */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public String getUuid() {
        return uuid;
    }

    public long getDataSize() {
        return dataSize;
    }

    /** 下载语音到 path */
    public void getSoundToFile(final String path, final TIMCallBack callBack) {
        TIMManager.call("getSoundToFile", () -> {
            byte[] data = TIMManager.get(TIMManager.url(uuid));
            File file = new File(path);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            return new JSONObject().put("code", 0);
        }, new TIMValueCallBack<JSONObject>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess(JSONObject r) {
                callBack.onSuccess();
            }
        });
    }

    @Override
    void upload() throws Exception {
        if (path.isEmpty() || !uuid.isEmpty()) {
            return;
        }
        byte[] data = read(path);
        uuid = TIMManager.upload(name(path), data);
        dataSize = data.length;
    }

    @Override
    JSONObject toJson() throws Exception {
        return super.toJson().put("uuid", uuid).put("duration", duration).put("size", dataSize);
    }
}
