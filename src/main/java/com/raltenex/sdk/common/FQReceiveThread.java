/*
 * Fetches an image on its own thread, caching the raw bytes in dir under a file named by the URL's
 * MD5, then decodes it and can scale it. The result goes to the handler as one Message. That
 * message is what 1 with the Bitmap, or what 0 with null after an exception, an OutOfMemoryError
 * or an undecodable file. Its static download is also used by FQReceiveThread_new.
 */
package com.raltenex.sdk.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载图片到dir(文件名为url的md5), 已下载过的直接读取;
 * 成功发送 what=1, obj=Bitmap, 失败 what=0
 */
public class FQReceiveThread extends Thread {
    private final String url, dir;
    private final int width, height, reload;
    private final Handler handler;

    // width/height大于0时缩放到该尺寸; reload为1时不使用已下载的文件
    public FQReceiveThread(String url, String dir, int width, int height, int reload, Handler handler) {
        this.url = url;
        this.dir = dir;
        this.width = width;
        this.height = height;
        this.reload = reload;
        this.handler = handler;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            File file = new File(dir, Utils.string2MD5(url));
            // The cached file is reused unless reload is 1 or the file is missing or empty. If the
            // download fails, the exception skips decoding, so even an existing cached copy is not
            // returned.
            if (reload == 1 || !file.exists() || file.length() == 0) {
                byte[] data = download(url);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                }
            }
            bitmap = BitmapFactory.decodeFile(file.getPath());
            // Scaling needs both sizes above 0 and does not keep the aspect ratio.
            if (bitmap != null && width > 0 && height > 0) bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (Exception | OutOfMemoryError e) {
            Utils.println("图片下载失败: " + url + " " + e);
        }
        handler.sendMessage(Message.obtain(handler, bitmap == null ? 0 : 1, bitmap));
    }

    // 读取url的全部内容, HTTP状态非2xx时抛出异常
    static byte[] download(String url) throws Exception {
        // The whole body is buffered in memory, and connection or read failures propagate to the
        // caller.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        int code = conn.getResponseCode();
        if (code < 200 || code >= 300) {
            conn.disconnect();
            throw new Exception("HTTP " + code);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream is = conn.getInputStream()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) out.write(buf, 0, n);
        }
        conn.disconnect();
        return out.toByteArray();
    }
}
