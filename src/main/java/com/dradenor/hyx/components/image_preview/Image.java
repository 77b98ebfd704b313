/*
 * Holds one picture for the preview dialog: a remote address, a local file path, and two flags
 * that decide whether the original-size and download buttons appear for it. Both flags start as
 * true. The preview loads from the local path when it is non-empty and otherwise from the address.
 * Being Serializable lets the object travel in an Intent or a Bundle.
 */
package com.dradenor.hyx.components.image_preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;

/**
 * 预览用图片：网络地址或本地路径，以及预览时是否显示"查看原图"、"下载"按钮
 */
public class Image implements Serializable {
    private String largeImageUrl;
    private String absolutePath;
    private boolean showViewOriginalImageBtn = true;
    private boolean showDownloadBtn = true;

    public String getLargeImageUrl() {
        return largeImageUrl;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public boolean isShowViewOriginalImageBtn() {
        return showViewOriginalImageBtn;
    }

    public void setShowViewOriginalImageBtn(boolean showViewOriginalImageBtn) {
        this.showViewOriginalImageBtn = showViewOriginalImageBtn;
    }

    public boolean isShowDownloadBtn() {
        return showDownloadBtn;
    }

    public void setShowDownloadBtn(boolean showDownloadBtn) {
        this.showDownloadBtn = showDownloadBtn;
    }

    /**
     * 本地图片的 Bitmap（由 absolutePath 解码），没有本地路径时为 null
     */
    public Bitmap getBitmap() {
        // Decodes the file again on every call, so each caller gets a new Bitmap. BitmapFactory
        // returns null when the file is missing or cannot be decoded.
        return absolutePath == null ? null : BitmapFactory.decodeFile(absolutePath);
    }
}
