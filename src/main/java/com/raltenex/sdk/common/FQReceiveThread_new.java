/*
 * Loads image bytes on its own thread from the HandlerImgSql cache in dbdir, downloading and
 * storing them on a miss. It sends what 1 even on failure, with obj as the byte[] or null when the
 * download failed. Receivers must therefore test obj rather than what.
 */
package com.raltenex.sdk.common;

import android.os.Handler;
import android.os.Message;

/**
 * 下载图片数据, 先查图片缓存库(HandlerImgSql), 没有再下载并存入;
 * 发送 what=1, obj=byte[](失败时为null)
 */
public class FQReceiveThread_new extends Thread {
    private final String url, dbdir;
    private final int type;
    private final Handler handler;

    // type: 0 原图, 以url为key; 1 缩略图, 以"thumb_"+url为key
    public FQReceiveThread_new(String url, String dbdir, int type, Handler handler) {
        this.url = url;
        this.dbdir = dbdir;
        this.type = type;
        this.handler = handler;
    }

    @Override
    public void run() {
        HandlerImgSql his = new HandlerImgSql(dbdir);
        String key = (type == 1 ? "thumb_" : "") + url;
        byte[] data = his.getimg(key);
        // An empty cached blob counts as a miss and is downloaded again.
        if (data == null || data.length == 0) {
            try {
                data = FQReceiveThread.download(url);
                his.saveimg(key, data);
            } catch (Exception e) {
                Utils.println("图片下载失败: " + url + " " + e);
                data = null;
            }
        }
        handler.sendMessage(Message.obtain(handler, 1, data));
    }
}
