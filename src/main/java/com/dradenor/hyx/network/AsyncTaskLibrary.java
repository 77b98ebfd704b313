/*
 * Runs one HTTP request per execute call on a new background thread and reports the outcome on the
 * main thread through the ICallBack. execute posts the progress dialog to the main looper and then
 * calls the static request helper. request builds the URL, adds login and company headers from the
 * shared FQUtils state, chooses GET or POST, and reads the whole reply as UTF-8 text. A second
 * post then hides the dialog and calls complete with a map of action, responseCode and
 * responseBody, or calls error. FQAsyncTask calls request directly, so changes to request affect
 * both paths.
 */
package com.dradenor.hyx.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.raltenex.sdk.common.Sha256;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求: execute(url, action, body) 在子线程里发送 body, 在主线程回调 complete(map) 或 error()。
 * map: action 为调用方的标签, responseBody 为服务器返回的文本, responseCode 为 HTTP 状态码。
 * serverCode 见 ConfigInformationUtils; 10 为 GET(body 为空), 其余为 POST JSON。
 */
public class AsyncTaskLibrary {

    /**
     * Used only to build the progress dialog, and the dialog is shown only when this is an
     * Activity that is not finishing.
     */
    private final Context context;
    /**
     * Passed to request, where it decides the type query parameter and whether GET is forced.
     */
    private final int serverCode;
    private final ICallBack callBack;
    private final String progressMsg;
    /**
     * Written by showProgress and cleared by hideProgress. Both run on the main looper, so this
     * field needs no locking.
     */
    private Dialog progressDialog;
    /**
     * Bound to the main looper, so the dialog and the callbacks run on the UI thread whichever
     * thread called execute.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AsyncTaskLibrary(Context context, int serverCode, ICallBack callBack, boolean showProgress) {
        // true becomes a default loading text and false becomes null, which suppresses the dialog.
        this(context, serverCode, showProgress ? "正在加载..." : null, callBack);
    }

    public AsyncTaskLibrary(Context context, int serverCode, String progressMsg, ICallBack callBack) {
        this.context = context;
        this.serverCode = serverCode;
        this.progressMsg = progressMsg;
        this.callBack = callBack;
    }

    public void execute(String... params) {
        // Expects at least a url and an action, otherwise this throws before any thread starts. A
        // missing body becomes "", which makes request use GET.
        final String url = params[0], action = params[1], body = params.length > 2 ? params[2] : "";
        // Posted rather than called, so execute works from any thread. This post is queued before
        // the result post, so the dialog is shown before it is hidden.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showProgress();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("action", action);
                try {
                    // A one-element array lets request hand back the status code next to the
                    // returned text.
                    int[] code = new int[1];
                    String responseBody = request(serverCode, url, action, body, code);
                    map.put("responseCode", code[0]);
                    // responseBody is stored only for a 2xx status with non-empty text. For
                    // example, a 404 with an HTML error page leaves it out, so the callback gets
                    // error().
                    if (code[0] >= 200 && code[0] < 300 && responseBody != null && !responseBody.isEmpty()) {
                        map.put("responseBody", responseBody);
                    }
                } catch (Exception e) {
                    // After an exception the map has no responseBody, so the error path is taken.
                    Utils.println("网络请求失败：" + action + " " + e);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        try {
                            // Success depends only on responseBody being present, and error()
                            // receives neither the status code nor the exception.
                            if (map.get("responseBody") != null) {
                                callBack.complete(map);
                            } else {
                                callBack.error();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.println("回调异常：" + action + " " + e);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 发送一次请求, 返回服务器的文本; code[0] 为 HTTP 状态码。FQAsyncTask 也用它。
     */
    static String request(int serverCode, String url, String action, String body, int[] code) throws Exception {
        if (serverCode == ConfigInformationUtils.BOSS_ACCOUNT_SERVER) {
            // 账户体系: 接口名作为 URL 的 type 参数
            url = url + (url.contains("?") ? "&" : "?") + "type=" + action;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Exceeding the 15 s connect or 30 s read limit throws, and the caller then takes its
        // error path.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        // The signature is the lowercase SHA-256 hex of qfyAcctId, tokenTime and tokenKey
        // concatenated in that order. The account id and time are sent next to it.
        if (FQUtils.loginResponse != null) {
            // 登录后的请求带上账号与签名
            String tokenTime = String.valueOf(FQUtils.loginResponse.getTokenTime());
            conn.setRequestProperty("qfyAcctId", String.valueOf(FQUtils.loginResponse.getQfyAcctId()));
            conn.setRequestProperty("tokenTime", tokenTime);
            conn.setRequestProperty("tokenSign", Sha256.getSHA256(FQUtils.loginResponse.getQfyAcctId() + tokenTime + FQUtils.loginResponse.getTokenKey()).toLowerCase());
        }
        // Added whenever a company is selected, whether or not the user is logged in.
        if (FQUtils.selectedCompanyBeanResponse != null) {
            conn.setRequestProperty("entpId", String.valueOf(FQUtils.selectedCompanyBeanResponse.getCompanyId()));
        }
        // SIP_SERVER_2 always uses GET, even when a body is given. Any other server uses GET only
        // for a null or empty body.
        if (serverCode == ConfigInformationUtils.SIP_SERVER_2 || body == null || body.isEmpty()) {
            conn.setRequestMethod("GET");
        } else {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // The stream is closed once the body is written, before the response is read.
            try (OutputStream os = conn.getOutputStream()) {
                os.write(body.getBytes("UTF-8"));
            }
        }
        try {
            code[0] = conn.getResponseCode();
            // For status 400 and above the error stream is read, so the server's error text is
            // still logged. If that stream is null, null is returned while code[0] keeps the
            // status.
            InputStream is = code[0] < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (is == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            try {
                // Reads in 4 KB chunks until read returns -1.
                while ((n = is.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                is.close();
            }
            String ret = out.toString("UTF-8");
            Utils.println("网络请求：" + action + " " + url + "\n" + body + "\n返回：" + ret);
            return ret;
        } finally {
            // Runs on every path, including the null return and read failures.
            conn.disconnect();
        }
    }

    private void showProgress() {
        // A Dialog needs an Activity window, so the dialog is skipped for other contexts, for a
        // finishing Activity, or when there is no message.
        if (progressMsg == null || progressMsg.isEmpty() || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        TextView textView = new TextView(context);
        textView.setText(progressMsg);
        textView.setGravity(Gravity.CENTER);
        int p = Utils.dp2px(context, 20);
        textView.setPadding(p, p, p, p);
        progressDialog = new Dialog(context);
        progressDialog.setContentView(textView);
        // Not cancelable, so it stays until hideProgress dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when nothing was shown, so hideProgress is harmless without a prior show.
        progressDialog = null;
    }
}
