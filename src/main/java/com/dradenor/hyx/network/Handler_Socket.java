/*
 * Keeps one long-lived server connection for the logged-in user and reacts to what the server
 * pushes over it. init_socket stores the address and key, replaces any ClientConnector, and hooks
 * its callbacks: a connect sends the login message, and a disconnect re-arms the timeRun watchdog.
 * Incoming text arrives on sk_handler as what 1000 and is routed by its top-level key to session
 * checks, forced logout, outgoing calls or log upload. After a successful login, timeRun sends a
 * heartbeat every 120 s and rebuilds the connection when it is lost or silent. All state is static
 * and shared by these paths.
 */
package com.dradenor.hyx.network;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.FQLog;
import com.raltenex.sdk.common.Sha256;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.App;
import com.dradenor.hyx.R;
import com.dradenor.hyx.broadcast_receiver.NotificationClickReceiver;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;

import java.io.File;
import java.util.Map;

public class Handler_Socket {
    /**
     * Static and created when the class loads, so it posts to that thread's looper; timeRun is the
     * only runnable posted to it here.
     */
    private static Handler mHandler = new Handler();
    /**
     * Watchdog that re-posts itself. While connected it sends a heartbeat and checks back in 120
     * s. When disconnected, or silent past the limit, it rebuilds the connection from the saved
     * str_ip, par_port and str_key and checks back in 10 s. A branch that finds loginResponse null
     * posts nothing, and neither does a run whose exception is caught below, so the cycle stops
     * until a login or a disconnect posts it again.
     */
    private static Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            try {
                if (isconnect()) {
                    // A time_xt of 0 skips the silence test entirely; the limit is 4*60*1000 =
                    // 240000 ms.
                    if (client != null && client.time_xt != 0 && client.time_xt < System.currentTimeMillis() - 4 * 60 * 1000) {//超过4分钟没有心跳回应，判定通道假死，重连
                        if (FQUtils.loginResponse == null) {

                        } else {
                            Utils.println("判断长连假死了");
                            disconnect();
                            init_socket(application, str_ip, par_port, str_key);
                            mHandler.postDelayed(timeRun, 10000);
                        }
                        return;
                    }
                    send_xt();//发送心跳
                    // The 120 s tick is half the 240 s silence limit, so about two heartbeats go
                    // out within one limit window.
                    mHandler.postDelayed(timeRun, 120000);
                } else {
                    if (FQUtils.loginResponse != null) {
                        Utils.println("断线重连");
                        init_socket(application, str_ip, par_port, str_key);
                        mHandler.postDelayed(timeRun, 10000);
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
    /**
     * Receiver for the current connector, replaced on each init_socket call.
     */
    private static sk_handler fqhandler;
    /**
     * Current connection, or null when none exists; onDisConnect, disconnect() and init_socket all
     * set it to null.
     */
    private static ClientConnector client;
    private static String key = "";

    private static Application application;

    /**
     * Saved by init_socket so timeRun can rebuild the same connection; clean() resets them to
     * empty strings and 0.
     */
    private static String str_ip, str_key;
    private static int par_port;

    /**
     * Counter shared by notification ids and PendingIntent request codes, advanced after each
     * notify.
     */
    private static int notificationId = 0;

    /**
     * Posts a high-importance notification whose tap is delivered as a broadcast to
     * NotificationClickReceiver, with msg rendered as compact HTML.
     */
    private static void sendNotification(Context context, String title, String msg) {
        // 点击通知时交给广播接收器处理
        Intent intent = new Intent(context, NotificationClickReceiver.class);
        // The request code is read before the wrap-around below, so it can be 9 on a call whose
        // notification then posts as id 0.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = null;

        // From Android 8.0 a channel is required; it is created on every call with the same id, so
        // only one channel exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// 8.0
            NotificationChannel mChannel = new NotificationChannel("qftxID", "qftx", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
            builder = new Notification.Builder(context, "qftxID")
                    .setContentTitle(title)
                    .setContentText(Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT))
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.icon)
                    .setAutoCancel(true);
        } else {
            builder = new Notification.Builder(context)
                    .setSmallIcon(R.drawable.icon)
                    .setContentTitle(title)
                    .setContentText(Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
        }

        // 通知id在0到9之间循环使用
        if (notificationId > 8) {
            // Trace: ids 0 to 8 post in turn and leave the counter at 9; the next call sees 9 > 8,
            // resets it to 0 and posts id 0, so nine ids are reused.
            notificationId = 0;
        }

        Notification notification = builder.build();
        notificationManager.notify(notificationId++, notification);
    }

    /**
     * Accepts a push only when it carries a connId equal to the non-empty id stored at login, so
     * pushes meant for an older connection are dropped. client and its connId must be non-null;
     * otherwise the exception reaches the catch in handleMessage.
     */
    private static boolean check_connid(JSONObject ds) {
        boolean ret = false;
        if (ds.containsKey("connId") && !client.connId.isEmpty() && client.connId.equals(ds.getString("connId"))) {
            ret = true;
        } else {
            Utils.println("判断长链id不同  client.connId=" + client.connId);
        }

        return ret;
    }

    /**
     * Synchronized so two callers cannot interleave the teardown and replacement of client. Any
     * existing connector is disconnected first, then a new sk_handler and ClientConnector are
     * built from the given values. Login is not sent here but later, from onConnect.
     */
    public static synchronized void init_socket(Application application, String ip, int port, String key_) {

        Handler_Socket.application = application;

        str_ip = ip;
        str_key = key_;
        par_port = port;

        if (null != client) {
            client.disconnect();
            client = null;
        }
        key = key_;
        fqhandler = new sk_handler();
        client = new ClientConnector(ip, port, key_, fqhandler);
        client.setOnConnectLinstener(new ClientConnector.ConnectLinstener() {

            @Override
            public void onReceiveData(String value) {
                Utils.println("回调-----" + "我收到消息：" + value);
            }

            @Override
            public void onDisConnect() {
                // Clearing client makes isconnect() false, so the watchdog reconnects. When logged
                // in, any pending watchdog is removed before re-posting it for 10 s, which keeps
                // only one copy queued.
                client = null;
                FQUtils.handler_socket_status(ActivityManager.currentActivity(), false);
                if (FQUtils.loginResponse == null) {

                } else {
                    mHandler.removeCallbacks(timeRun);
                    mHandler.postDelayed(timeRun, 10000);
                }
            }

            @Override
            public void onConnect() {

                // Login goes out before the status update; it reads loginResponse and
                // selectedCompanyBeanResponse, which must already be set or this throws.
                handler_login();

                FQUtils.handler_socket_status(ActivityManager.currentActivity(), true);
            }
        });
    }

    /**
     * False only until the first handler_login call; every call sets it true and clean() leaves
     * it, so each later login is flagged as a reconnect.
     */
    public static boolean isReConn = false;

    private static void handler_login() {
        // The sign input is "MOBILE", the current time as yyyyMMddHHmmss and tfKey joined
        // together; the request carries its SHA-256 string in lowercase.
        String sign = "MOBILE" + Utils.getCurrentTime("yyyyMMddHHmmss") + FQUtils.loginResponse.getTfKey();

        JSONObject json_root = new JSONObject();
        JSONObject json = new JSONObject();
        json.put("requestId", Utils.getRandomString(8));//请求id，每次请求随机生成，服务器返回时会带着，不同的id就不会对碰到一起了
        json.put("timestamp", Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));//时间戳
        json.put("prodId", ConfigInformationUtils.PROD_ID);
        json.put("version", FQUtils.VERSION_NAME);
        json.put("qfyAcctId", FQUtils.loginResponse.getQfyAcctId());
        json.put("sign", Sha256.getSHA256(sign).toLowerCase());
        json.put("entpId", FQUtils.selectedCompanyBeanResponse.getCompanyId());
        json.put("mobileSystemInfo", Build.MODEL + Build.VERSION.RELEASE);
        json.put("isReConn", isReConn);//是否为重连
        json_root.put("login", json);
        // When not connected the message is skipped, yet isReConn is still set below.
        if (isconnect()) {
            client.send("login", json_root.toJSONString());
        }

        isReConn = true;
    }

    /**
     * Tells the server the object key the uploaded logs were stored under; send receives null
     * where login passes "login".
     */
    private static void handler_logupload(String logServCode, String log) {

        JSONObject json_root = new JSONObject();
        JSONObject json = new JSONObject();
        json.put("requestId", Utils.getRandomString(8));
        json.put("timestamp", Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        json.put("logServCode", logServCode);//日志服务码
        json.put("logName", log);//日志名
        json_root.put("logUpload", json);
        if (isconnect()) {
            client.send(null, json_root.toJSONString());
        }
    }

    /**
     * Ends the session after a server-side close or duplicate login. With another app in front it
     * logs out at once, or exits the process when no activity is tracked. With this app in front
     * it waits for the user to confirm the alert first.
     */
    private static void hint_exit(String hint) {
        String packageName = FQTel.get_top_app(application);
        if (!packageName.equals(application.getPackageName())) {// 不是慧营家前台运行，退出，不需要提示
            if (ActivityManager.currentActivity() != null) {
                ActivityManager.currentActivity().logout("login");
            } else{
                System.exit(0);
            }
        } else {// 慧营家在前台运行
            Utils_alert.shownoticeview(ActivityManager.currentActivity(), "", hint, "确定", null, new OnAlertClickListener() {

                @Override
                public void OnClick(String resultString) {
                    // Only the confirm label triggers logout; any other result leaves the session
                    // as it is.
                    if (resultString.equals("确定")) {
                        if (ActivityManager.currentActivity() != null) {
                            ActivityManager.currentActivity().logout("login");
                        } else{
                            System.exit(0);
                        }
                    }
                }
            });
        }
    }

    /**
     * Built in init_socket, so it runs on that thread's looper. Only what 1000, with the message
     * text in obj, is handled; other codes are just printed.
     */
    private static class sk_handler extends Handler { // 接收

        @Override
        public void handleMessage(Message msg) {
            System.out.println("msg.what==================================" + msg.what);
            if (msg.what == 1000) {
                String content = String.valueOf(msg.obj);
                try {
                    Utils.println("我收到消息：" + content);

                    JSONObject json_root = new JSONObject(content);
                    // The first matching top-level key in this order wins; an unknown key, or a
                    // parse error caught below and logged, drops the message.
                    if (json_root.has("login")) {
                        JSONObject jb = json_root.getJSONObject("login");
                        String code = jb.getString("code");
                        // Any other login code is ignored.
                        if (code.equals("_SUCCESS")) {
                            if (jb.containsKey("connId")) {
                                // Stored for check_connid, which every later connClose, otehrLogin
                                // and call push must match.
                                client.connId = jb.getString("connId");
                            }
                            // The watchdog starts only after a successful login; the first
                            // heartbeat goes out 120 s later. mHandler only carries timeRun (what 0),
                            // so after a reconnect the copy already pending goes on alone.
                            if (!mHandler.hasMessages(0)) {
                                mHandler.postDelayed(timeRun, 120000);
                            }
                            FQLog.check_size();

                        }
                    } else if (json_root.has("connClose")) {
                        JSONObject jb = json_root.getJSONObject("connClose");
                        // Close notices for another connection are ignored.
                        if (!check_connid(jb)) {
                            return;
                        }
                        String hint = "和服务器断开连接";
                        // A desc from the server, when present, replaces the default text shown to
                        // the user.
                        if (jb.has("desc")) {
                            hint = jb.getString("desc");
                        }
                        hint_exit(hint);
                    } else if (json_root.has("otehrLogin")) {
                        JSONObject jb = json_root.getJSONObject("otehrLogin");
                        if (!check_connid(jb)) {
                            return;
                        }
                        String hint = "帐号已在其它地方登录！";
                        if (jb.has("desc")) {
                            hint = jb.getString("desc");
                        }
                        hint_exit(hint);
                    } else if (json_root.has("call")) {
                        JSONObject jb = json_root.getJSONObject("call");
                        if (!check_connid(jb)) {
                            return;
                        }
                        String called = jb.getString("called");
                        String attachData = jb.getString("attachData");
                        String otherData = jb.getString("otherData");
                        jb.getString("callFrom");

                        String topPackageName = FQTel.get_top_app(application);
                        // Dials only when this app is in front or the isbgrun preference allows
                        // background calls; otherwise a toast tells the user why.
                        if (topPackageName.equals(application.getPackageName())||App.appInfoSP.getBoolean("isbgrun", false)) {

                            FQTel.make_call(ActivityManager.currentActivity(), called, "pc_call", attachData, otherData);

                        } else {
                            // An empty package name means the foreground app could not be read, so
                            // the toast asks for the permission instead.
                            if (TextUtils.isEmpty(topPackageName)) {
                                Utils_alert.showToast(application.getApplicationContext(), "呼叫失败:无法判断慧营家APP是否运行在顶层，请在手机设置打开获取运行中应用的权限（设置-应用-慧营家-权限-读取应用列表）");
                            } else {
                                Utils.println("呼叫失败:请将慧营家app切换到前台运行");
                                Utils_alert.showToast(application.getApplicationContext(), "呼叫失败:请将慧营家app切换到前台运行");
                            }

                        }
                    }else if(json_root.has("logUpload")){//日志上传
                        JSONObject jb = json_root.getJSONObject("logUpload");
                        String logServCode = jb.getString("logServCode");//日志服务码
                        String ossUrl = jb.getString("ossUrl");//oss基础路径
                        String ossBucket = jb.getString("ossBucket");//oss桶名
                        String ossKeyId = jb.getString("ossKeyId");//阿里oss上传key id
                        String ossKeySecret = jb.getString("ossKeySecret");//阿里oss上传key secret
                        // Uploads the whole Logs folder under the app's external Documents
                        // directory; nothing is reported back when the folder is missing or empty.
                        File dir = new File(application.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath()+"/Logs/");
                        if(dir.exists()){
                            File[] files = dir.listFiles();
                            if(files!=null && files.length>0){
                                FQOSS.Callback callBack = new FQOSS.Callback() {
                                    @Override
                                    public void complete(Map<String, Object> map) {
                                        String resourceUrl = (String) map.get("resourceUrl");
                                        String urlWithoutScheme = ossUrl.substring("http://".length());
                                        String basePath = "http://" + ossBucket +"." + urlWithoutScheme + "/";

                                        String resourcePath = basePath + resourceUrl;
                                        Utils.println("日志文件路径：" + resourcePath);
                                        handler_logupload(logServCode, resourceUrl);
                                    }
                                };
                                // The key id and secret come from this push, so each upload uses
                                // whatever credentials the server sent with it.
                                OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ossKeyId, ossKeySecret);
                                OSSClient ossClient = new OSSClient(application.getApplicationContext(), ossUrl, credentialProvider);
                                // The object key is yyMMdd/companyId/UUID, which groups uploads by
                                // day and by company.
                                String ossKey = Utils.getCurrentTime("yyMMdd")+"/"+FQUtils.selectedCompanyBeanResponse.getCompanyId()+"/"+Utils.getUUID();
                                //上传阿里oss日志文件
                                new FQOSS(application.getApplicationContext(),"",callBack).executeForLog(ossClient, dir.getAbsolutePath(), ossKey, ossBucket);
                            }else{
                                Utils.println("没有日志文件");
                            }
                        }else{
                            Utils.println("没有日志文件");
                        }
                    }
                } catch (Exception e) {
                    Utils.println("解析消息出错了");
                    Utils.println("解析消息出错了" + e.toString());
                }
            }
        }

    }

    /**
     * Heartbeat of the form {"xt":{requestId,timestamp}}, sent through send_unencode. It checks
     * only that client exists, not isconnect().
     */
    public static void send_xt() {
        JSONObject json_root = new JSONObject();
        JSONObject json = new JSONObject();
        json.put("requestId", Utils.getRandomString(8));//请求id，每次请求随机生成，服务器返回时会带着，不同的id就不会对碰到一起了
        json.put("timestamp", Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));//时间戳
        json_root.put("xt", json);
        if (null != client) {
            client.send_unencode(json_root.toJSONString());
        }
    }

    /**
     * False when no connector exists; otherwise the connector's own state decides.
     */
    public static boolean isconnect() {
        if (null == client) {
            return false;
        }
        return client.isconnect();
    }

    /**
     * Sets client to null even when it already was, so isconnect() returns false afterwards.
     */
    public static void disconnect() {
        if (null != client) {
            client.disconnect();
        }
        client = null;
    }

    /**
     * Full teardown: drops the connection, blanks the saved address and key, and removes the
     * pending watchdog so timeRun stops reconnecting.
     */
    public static void clean() {
        disconnect();
        str_ip = "";
        str_key = "";
        par_port = 0;
        mHandler.removeCallbacks(timeRun);
    }
}
