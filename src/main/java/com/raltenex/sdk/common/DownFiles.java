/*
 * Downloads one URL to a file on a background thread and reports start, progress, completion or
 * error to an OnListener on the main thread. Each startdownload overload ends in start, which
 * resets the stop flag and spawns the thread. That thread writes the body in 8 KB chunks, can
 * unzip a .zip beside it, and queues every listener call through post. The volatile isstop flag is
 * shared by the caller, the download loop and post. Setting it ends the loop, deletes the file and
 * drops any callback that reaches the main thread while it is set.
 */
package com.raltenex.sdk.common;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * 文件下载: 子线程下载, 回调都在主线程; stopdownload 后不再回调
 */
public class DownFiles {
    private final String url;
    private final Context context;
    private final OnListener listener;
    /**
     * Bound to the main looper, so post delivers each listener call on the UI thread whichever
     * thread created this object.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the caller's thread writes it while the download thread and post's
     * runnables on the main thread read it.
     */
    private volatile boolean isstop = false;

    public DownFiles(String url, Context context, OnListener listener) {
        this.url = url;
        this.context = context;
        this.listener = listener;
    }

    // 下载到应用的Downloads目录
    public void startdownload(String filename) {
        startdownload(getDownDir(), filename);
    }

    public void startdownload(String dir, String filename) {
        start(dir, filename, false, 0);
    }

    // 文件名取自url, 下载到应用的Downloads目录; isunzip为true时.zip下载后解压到同目录
    public void startdownload(boolean isunzip) {
        startdownload(isunzip, 0);
    }

    // timeout: 读取超时(秒), 0为默认30秒
    public void startdownload(boolean isunzip, int timeout) {
        // The name is the last path segment with the query dropped. A URL ending in
        // "/pkg/b.zip?v=2" gives "b.zip", while a URL ending in '/' gives an empty name, which is
        // replaced by a yyyyMMddHHmmss timestamp.
        String name = url.split("\\?")[0];
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.isEmpty()) name = Utils.getCurrentTime("yyyyMMddHHmmss");
        start(getDownDir(), name, isunzip, timeout);
    }

    public void stopdownload() {
        // This only raises the flag. The download thread sees it after its next read returns, then
        // deletes the file without calling onerror or oncomplate.
        isstop = true;
    }

    private String getDownDir() {
        // getExternalFilesDir returns null when external storage is unavailable, so the fallback
        // is a Downloads folder under internal files.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        return dir.getPath();
    }

    private void start(final String dir, final String filename, final boolean isunzip, final int timeout) {
        // Reset here so a reused instance can download again after stopdownload. This also lets
        // callbacks still queued from an earlier run go through.
        isstop = false;
        new Thread() {
            @Override
            public void run() {
                final File file = new File(dir, filename);
                HttpURLConnection conn = null;
                try {
                    // The mkdirs result is ignored; a missing directory shows up as a failure when
                    // FileOutputStream opens the file, and that failure ends in onerror.
                    new File(dir).mkdirs();
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    // timeout is in seconds: 10 gives 10000 ms, while 0 or a negative value gives
                    // 30000 ms.
                    conn.setReadTimeout(timeout > 0 ? timeout * 1000 : 30000);
                    int code = conn.getResponseCode();
                    // A non-2xx status is thrown into the catch below, so it ends in onerror like
                    // any I/O failure.
                    if (code < 200 || code >= 300) throw new Exception("HTTP " + code);
                    final Map<String, List<String>> headers = conn.getHeaderFields();
                    // This is -1 when the server sends no Content-Length.
                    final int total = conn.getContentLength();
                    // onstart is queued before any byte is written, so the listener gets the
                    // target path ahead of any progress call.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onstart(headers, file.getPath());
                        }
                    });
                    int len = 0, percent = -1;
                    try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            if (isstop) break;
                            out.write(buf, 0, n);
                            len += n;
                            // 进度每变化1%回调一次
                            final int cur = len;
                            // The product uses long so large files don't overflow int: with total
                            // 200000 and len 8192, p is 4. Progress is posted only when p changes.
                            // If total is unknown, p stays -1, which equals the starting percent,
                            // so onprogress is never called.
                            int p = total > 0 ? (int) (len * 100L / total) : -1;
                            if (p != percent) {
                                percent = p;
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onprogress(cur, total);
                                    }
                                });
                            }
                        }
                    }
                    // A stop ends the loop early, and the file is deleted here even if the last
                    // chunk was already written.
                    if (isstop) {
                        file.delete();
                        return;
                    }
                    // Unzip runs only when it was requested and the name ends in .zip in any case.
                    // Entries go into dir and the archive is kept. An exception from unzip falls
                    // into the catch, which deletes the archive and reports onerror.
                    if (isunzip && filename.toLowerCase().endsWith(".zip")) {
                        FQZip.unzip(file.getPath(), dir);
                    }
                    Utils.println("下载完成: " + url + " -> " + file.getPath());
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.oncomplate(file.getPath());
                        }
                    });
                } catch (Exception e) {
                    Utils.println("下载失败: " + url + " " + e);
                    // The partial or failed file is removed; the directory stays.
                    file.delete();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onerror();
                        }
                    });
                } finally {
                    if (conn != null) conn.disconnect();
                }
            }
        }.start();
    }

    // 在主线程回调, 已停止的不再回调
    private void post(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // isstop is read when the runnable runs, not when it was queued, so stopping also
                // cancels callbacks already waiting in the main queue.
                if (!isstop && listener != null) runnable.run();
            }
        });
    }

    public interface OnListener {
        void onstart(Map<String, List<String>> headers, String path);

        void onprogress(int current, int total);

        void oncomplate(String path);

        void onerror();
    }
}
