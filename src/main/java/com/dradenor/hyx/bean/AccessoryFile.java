/*
 * Plain data holder for an attachment. The type, name, size and url fields each carry an
 * FQJsonField annotation that lists two key names, while id and absolutePath have none.
 */
package com.dradenor.hyx.bean;

import com.raltenex.sdk.json.FQJsonField;

/**
 * 附件：本地选择的文件(absolutePath)或服务器返回的附件(url)，type 为文件后缀
 */
public class AccessoryFile {
    private String id;
    @FQJsonField(variableNames = {"type", "fileType"})
    private String type;
    @FQJsonField(variableNames = {"name", "fileName"})
    private String name;
    @FQJsonField(variableNames = {"size", "fileSize"})
    private long size;
    @FQJsonField(variableNames = {"url", "fileUrl"})
    private String url;
    private String absolutePath;

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }
}
