/*
 * Stand-in for Tencent IM SDK 4.x (com.tencent.imsdk): the served AAR's core is an Android-only native
 * library talking to the vendor's cloud. This one relays through the stand-in backend (see TIMManager).
 */
package com.tencent.imsdk;

import android.graphics.BitmapFactory;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

public class TIMElem {
    TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }

    JSONObject toJson() throws Exception {
        return new JSONObject().put("type", type.name());
    }

    // 发送前把本地文件传到中转服务
    void upload() throws Exception {
    }

    static TIMElem fromJson(JSONObject o) {
        TIMElemType type = TIMElemType.valueOf(o.optString("type", "Invalid"));
        TIMElem elem;
        switch (type) {
            case Text:
                elem = new TIMTextElem(o);
                break;
            case Image:
                elem = new TIMImageElem(o);
                break;
            case Sound:
                elem = new TIMSoundElem(o);
                break;
            case Video:
                elem = new TIMVideoElem(o);
                break;
            case File:
                elem = new TIMFileElem(o);
                break;
            case Custom:
                elem = new TIMCustomElem(o);
                break;
            case GroupTips:
                elem = new TIMGroupTipsElem(o);
                break;
            case GroupSystem:
                elem = new TIMGroupSystemElem(o);
                break;
            default:
                elem = new TIMElem();
                elem.type = type;
        }
        return elem;
    }

    static byte[] read(String path) throws Exception {
        return Files.readAllBytes(new File(path).toPath());
    }

    static String name(String path) {
        return new File(path).getName();
    }

    /** 图片宽高 */
    static int[] bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    // 下载地址异步回给调用方
    static void url(final String uuid, final TIMValueCallBack<String> callBack) {
        TIMManager.main(() -> {
            if (uuid.isEmpty()) {
                callBack.onError(6004, "file not uploaded");
            } else {
                callBack.onSuccess(TIMManager.url(uuid));
            }
        });
    }
}
