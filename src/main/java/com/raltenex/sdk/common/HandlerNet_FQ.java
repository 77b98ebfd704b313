/*
 * Sends one signed POST on a background thread as soon as it is constructed and answers on the
 * main thread. The sign header is the MD5 of body followed by key, and the request goes through
 * HandlerNet_QF.http. Both a null return for a non-2xx status and a thrown exception end in
 * handleError. tag only labels the log line.
 */
package com.raltenex.sdk.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * 通话记录/录音记录上传: POST json到url, 请求头 sign = md5(body + key);
 * 主线程回调 complete(map), map的result为返回的文本; 失败回调 handleError()
 */
public class HandlerNet_FQ {

    public HandlerNet_FQ(final String url, Context context, final String loadingstr, final OnComplete onComplete, final String body, final String key, final String tag) {
        Utils.showLoading(context, loadingstr);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                String result = null;
                try {
                    result = HandlerNet_QF.http(url, "post", body, Utils.string2MD5(body + key));
                } catch (Exception e) {
                    Utils.println(tag + " 上传失败: " + e);
                }
                final String ret = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This matches showLoading, which shows nothing for null or empty text.
                        // With empty text, a dialog opened by another caller stays up.
                        if (loadingstr != null && !loadingstr.isEmpty()) Utils.hideLoading();
                        if (onComplete == null) return;
                        if (ret != null) {
                            Map<String, String> map = new HashMap<>();
                            map.put("result", ret);
                            onComplete.complete(map);
                        } else {
                            onComplete.handleError();
                        }
                    }
                });
            }
        }.start();
    }

    public interface OnComplete {
        void complete(Object resultvalue);

        void handleError();
    }
}
