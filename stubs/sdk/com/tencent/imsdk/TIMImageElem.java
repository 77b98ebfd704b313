/*
 * Stand-in for Tencent IM SDK 4.x (com.tencent.imsdk): the served AAR's core is an Android-only native
 * library talking to the vendor's cloud. This one relays through the stand-in backend (see TIMManager).
 */
package com.tencent.imsdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private final ArrayList<TIMImage> imageList = new ArrayList<>();

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    TIMImageElem(JSONObject o) {
        this();
        JSONArray images = o.optJSONArray("images");
        for (int i = 0; images != null && i < images.length(); i++) {
            imageList.add(new TIMImage(images.optJSONObject(i)));
        }
    }

    /** 要发送的本地图片 */
    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** 原图、大图、缩略图 */
    public ArrayList<TIMImage> getImageList() {
        return imageList;
    }

    // 上传原图；大图、缩略图共用这份内容，尺寸按长边 720、198 缩放
    @Override
    void upload() throws Exception {
        if (path.isEmpty() || !imageList.isEmpty()) {
            return;
        }
        byte[] data = read(path);
        String uuid = TIMManager.upload(name(path), data);
        int[] wh = bounds(path);
        imageList.add(new TIMImage(TIMImageType.Original, uuid, wh[0], wh[1], data.length));
        for (TIMImageType t : new TIMImageType[]{TIMImageType.Large, TIMImageType.Thumb}) {
            int max = t == TIMImageType.Large ? 720 : 198;
            double scale = Math.min(1.0, (double) max / Math.max(1, Math.max(wh[0], wh[1])));
            imageList.add(new TIMImage(t, uuid, Math.round(wh[0] * scale), Math.round(wh[1] * scale), data.length));
        }
    }

    @Override
    JSONObject toJson() throws Exception {
        JSONArray images = new JSONArray();
        for (TIMImage image : imageList) {
            images.put(image.toJson());
        }
        return super.toJson().put("images", images);
    }
}
