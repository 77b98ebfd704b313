/*
 * Runs one request for a BaseActivity page on a new thread through AsyncTaskLibrary.request,
 * passing requestcode as the server code. The result comes back on the main thread. A 2xx status
 * with non-empty text goes to HandlerNetRes as a map of action, responseBody and responseCode.
 * Every other outcome goes to HandlerNetErr with the action and the status code.
 */
package com.dradenor.hyx.network;

import android.os.Handler;
import android.os.Looper;

import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面的网络请求: 结果交给 BaseActivity.HandlerNetRes, 失败交给 HandlerNetErr。
 * 第三个参数是进度提示文字, 为空时不显示。
 */
public class FQAsyncTask {

    private final BaseActivity activity;
    /**
     * Used as serverCode, so it selects the type query parameter and the GET rule in request.
     */
    private final int requestcode;
    private final String msg;

    public FQAsyncTask(BaseActivity activity, int requestcode, String msg) {
        this.activity = activity;
        this.requestcode = requestcode;
        this.msg = msg;
    }

    public void execute(String... params) {
        final String url = params[0], action = params[1], body = params.length > 2 ? params[2] : "";
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        if (msg != null && !msg.isEmpty()) {
            // Called directly rather than posted, unlike in AsyncTaskLibrary.
            activity.showpro(msg, false);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays -1 when request throws before a status arrives, so a connection failure
                // reaches HandlerNetErr with code -1.
                int[] code = new int[]{-1};
                String responseBody = null;
                try {
                    responseBody = AsyncTaskLibrary.request(requestcode, url, action, body, code);
                } catch (Exception e) {
                    Utils.println("网络请求失败：" + action + " " + e);
                }
                final String res = responseBody;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Hidden before the finishing check, so the dialog is dismissed even when
                        // the page is closing.
                        if (msg != null && !msg.isEmpty()) {
                            activity.hidepro();
                        }
                        // Results for a page that is finishing or destroyed are dropped.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        if (code[0] >= 200 && code[0] < 300 && res != null && !res.isEmpty()) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("action", action);
                            map.put("responseBody", res);
                            map.put("responseCode", code[0]);
                            activity.HandlerNetRes(map);
                        } else {
                            activity.HandlerNetErr(action, code[0]);
                        }
                    }
                });
            }
        }).start();
    }
}
