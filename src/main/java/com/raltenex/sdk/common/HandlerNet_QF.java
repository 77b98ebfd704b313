/*
 * Runs one GET or POST on a background thread as soon as it is constructed and delivers the
 * response text on the main thread, in a map under "result". The listener is attached afterwards
 * with setComListener. Because the result arrives through a main-looper post, a listener set in
 * the same main-thread call that built the object is in place before the callback runs. The static
 * http method does the actual exchange and is shared with HandlerNet_FQ.
 */
package com.raltenex.sdk.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求: 子线程发送, 主线程回调 complete(map), map的result为返回的文本; 失败回调 handlerError()
 * method 为 "get" 或 "post"(body转为json文本发送)
 */
public class HandlerNet_QF {
    /**
     * Read only on the main thread. When it is null, the result is dropped after the loading
     * dialog is hidden.
     */
    private OnComplete onComplete = null;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HandlerNet_QF(final String url, Context context, final String loadingstr, final Object body, final String method) {
        Utils.showLoading(context, loadingstr);
        new Thread() {
            @Override
            public void run() {
                String result = null;
                try {
                    // body is sent as its toString text, so a JSON object becomes its JSON string,
                    // and null sends an empty POST body.
                    result = http(url, method, body == null ? null : body.toString(), null);
                } catch (Exception e) {
                    Utils.println("请求失败: " + url + " " + e);
                }
                final String ret = result;
                // 回调在主线程, 此时监听已由setComListener设置
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingstr != null && !loadingstr.isEmpty()) Utils.hideLoading();
                        if (onComplete == null) return;
                        if (ret != null) {
                            Map<String, String> map = new HashMap<>();
                            map.put("result", ret);
                            onComplete.complete(map);
                        } else {
                            onComplete.handlerError();
                        }
                    }
                });
            }
        }.start();
    }

    public HandlerNet_QF setComListener(OnComplete onComplete) {
        this.onComplete = onComplete;
        return this;
    }

    // 发送一次请求, HTTP状态非2xx返回null; sign不为空时放在请求头
    static String http(String url, String method, String body, String sign) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        // Content-Type is set to JSON for GET requests too.
        conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        if (sign != null) conn.setRequestProperty("sign", sign);
        // Any method other than post, in any case, becomes GET, and body is ignored then.
        if ("post".equalsIgnoreCase(method)) {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            try (OutputStream os = conn.getOutputStream()) {
                os.write((body == null ? "" : body).getBytes("UTF-8"));
            }
        } else {
            conn.setRequestMethod("GET");
        }
        int code = conn.getResponseCode();
        // A non-2xx status is logged and returns null rather than throwing. Exceptions from
        // connecting, writing or reading still propagate.
        if (code < 200 || code >= 300) {
            Utils.println("请求失败: " + url + " HTTP " + code);
            conn.disconnect();
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream is = conn.getInputStream()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) > 0) out.write(buf, 0, n);
        }
        conn.disconnect();
        // The response is decoded as UTF-8 whatever charset the server declares.
        String ret = out.toString("UTF-8");
        // The request body and full response are logged through println, which also writes them to
        // the FQLog file once that is set up.
        Utils.println("请求: " + url + "\n" + (body == null ? "" : body) + "\n返回: " + ret);
        return ret;
    }

    public interface OnComplete {
        void complete(Object resultvalue);

        void handlerError();
    }
}
