/*
 * Stand-in for Tencent IM SDK 4.x (com.tencent.imsdk): the served AAR's core is an Android-only native
 * library talking to the vendor's cloud. This one relays through the stand-in backend (see TIMManager).
 */
package com.tencent.imsdk;

import org.json.JSONObject;

public class TIMFileElem extends TIMElem {
    private String path = "";
    private String uuid = "";
    private String fileName = "";
    private long fileSize;

    public TIMFileElem() {
        type = TIMElemType.File;
    }

    TIMFileElem(JSONObject o) {
        this();
        uuid = o.optString("uuid");
        fileName = o.optString("name");
        fileSize = o.optLong("size");
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getUuid() {
        return uuid;
    }

    public void getUrl(TIMValueCallBack<String> callBack) {
        url(uuid, callBack);
    }

    @Override
    void upload() throws Exception {
        if (path.isEmpty() || !uuid.isEmpty()) {
            return;
        }
        byte[] data = read(path);
        if (fileName.isEmpty()) {
            fileName = name(path);
        }
        uuid = TIMManager.upload(fileName, data);
        fileSize = data.length;
    }

    @Override
    JSONObject toJson() throws Exception {
        return super.toJson().put("uuid", uuid).put("name", fileName).put("size", fileSize);
    }
}
