package com.raltenex.library_tel.service;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.library_tel.Config;
import com.raltenex.library_tel.common.Handler_sql;
import com.raltenex.library_tel.common.Utils_voip_sdk;
import com.raltenex.library_tel.obj.Obj_call_history;
import com.raltenex.library_tel.obj.Obj_oss;
import com.raltenex.library_tel.phone.FQ_CallLog;
import com.raltenex.library_tel.sim.FQ_SIM;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.obj.Obj_login;
import com.raltenex.sdk.obj.Obj_system;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 通话记录上传定时器。每轮（check_call_log）按时间顺序处理当前账号isupload<2且uptimes<5的记录：
 * isupload=0 先上传通话记录（本机通话先从系统通话记录补全时长），接通的变为1；
 * isupload=1 找到录音后传到OSS再上传录音记录，完成为2。一轮做完iswork变回false。
 */
public class Handler_upload_timer {
    public static String IMEI = "";//上传本机通话记录时带上
    public static String localPhone = "";//本机号码
    public static int num_times = 20;//未上传超过这个数时提醒
    public static boolean isBgRun = false;//app在后台时也上传
    public static boolean upLocalList = false;//补录app外拨打、接听的电话

    private static Handler_upload_timer handler_upload_timer;
    private static final long time_space = 30 * 1000;//定时间隔
    private static final long time_out = 10 * 60 * 1000;//超过这个时间仍找不到系统通话记录或录音，不再等待

    public boolean iswork = false;//正在上传
    private Obj_login obj_login;
    private Obj_system obj_system;
    private Obj_oss obj_oss;
    private OSS oss;
    private Context context;
    private Handler handler = new Handler(Looper.getMainLooper());
    private long time_local;//已补录到的系统通话记录时间
    private ArrayList<Obj_call_history> list_upload = new ArrayList<>();
    private int index_upload = 0;

    private Runnable run_timer = new Runnable() {
        @Override
        public void run() {
            if (!iswork && (isBgRun || is_top())) {
                iswork = true;
                check_call_log();
            }
            handler.postDelayed(this, time_space);
        }
    };

    //登录后启动，替换之前的定时器
    public static void init(Obj_login obj_login, Obj_system obj_system, Obj_oss obj_oss, OSS oss, Context context) {
        if (handler_upload_timer != null) {
            handler_upload_timer.clean();
        }
        Handler_upload_timer timer = new Handler_upload_timer();
        timer.obj_login = obj_login;
        timer.obj_system = obj_system;
        timer.obj_oss = obj_oss;
        timer.oss = oss;
        timer.context = context.getApplicationContext();
        timer.time_local = System.currentTimeMillis();
        handler_upload_timer = timer;
        timer.handler.postDelayed(timer.run_timer, time_space);
    }

    public static Handler_upload_timer getHandler_upload_timer() {
        return handler_upload_timer;
    }

    //重新上传：上传失败超过5次的记录重置次数后上传
    public static void handler_revise(Activity activity) {
        Handler_upload_timer timer = handler_upload_timer;
        ArrayList<Obj_call_history> list = Handler_sql.getRecord("select * from " + Handler_sql.table_record
                + " where account=? and isupload<2 and uptimes>=5", new String[]{timer.obj_login.getAccount()});
        for (Obj_call_history item : list) {
            item.setUpTimes(0);
            Handler_sql.updateRecord(item);
        }
        Utils_alert.showToast(activity, list.size() > 0 ? "开始重新上传" + list.size() + "条通话记录" : "没有上传失败的通话记录");
        if (!timer.iswork) {
            timer.iswork = true;
            timer.check_call_log();
        }
    }

    //上传一轮
    public void check_call_log() {
        iswork = true;
        if (upLocalList) {
            add_local_call();
        }
        list_upload = Handler_sql.getRecord("select * from " + Handler_sql.table_record
                + " where account=? and isupload<2 and uptimes<5 order by ch_time", new String[]{obj_login.getAccount()});
        index_upload = 0;
        Utils.println("待上传通话记录：" + list_upload.size());
        upload_next();
    }

    //退出登录：停止定时器
    public void clean() {
        handler.removeCallbacks(run_timer);
        list_upload.clear();
        iswork = false;
        if (handler_upload_timer == this) {
            handler_upload_timer = null;
        }
    }

    //依次处理，异步上传的在回调里继续下一条
    private void upload_next() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        //没有READ_PHONE_STATE权限时读不到通话状态，按空闲处理
        boolean idle = context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || telephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE;
        while (index_upload < list_upload.size()) {
            final Obj_call_history item = list_upload.get(index_upload++);
            if (item.getIsUpload() == 0) {
                if (item.isSim()) {
                    //通话中，下一轮再传
                    if (!idle) {
                        continue;
                    }
                    //系统通话记录还没有，超时后按未接通上传
                    if (!FQ_CallLog.get_sim_call(context, item) && System.currentTimeMillis() - item.getCh_time_date() < time_out) {
                        continue;
                    }
                    if (item.getSimCcid().isEmpty()) {
                        item.setSimCcid(FQ_SIM.get_ccid(item.getSimPhone()));
                    }
                }
                Utils_voip_sdk.hyx_upload_call(context, obj_system, item, new Utils_voip_sdk.Handlerresult() {
                    @Override
                    public void complate(JSONObject obj) {
                        if (item.getIsUpload() != 1 || !upload_record(item)) {
                            upload_next();
                        }
                    }

                    @Override
                    public void onerror() {
                        upload_next();
                    }
                });
                return;
            }
            if (upload_record(item)) {
                return;
            }
        }
        iswork = false;
    }

    /**
     * 上传录音：先找录音文件，再put到OSS，成功后上传录音记录。返回true表示已开始异步上传。
     * 找不到录音（sip通话没有录音、本机通话超时）或没有录音OSS时记为完成（2）。
     */
    private boolean upload_record(final Obj_call_history item) {
        if (item.getRecord_path().isEmpty() || !new File(item.getRecord_path()).exists()) {
            String path = item.isSim() ? FQ_CallLog.find_record(context, item) : "";
            item.setRecord_path(path);
            if (path.isEmpty()) {
                if (!item.isSim() || System.currentTimeMillis() - item.getCh_time_date() - item.getCh_len() * 1000L > time_out) {
                    item.setIsUpload(2);
                }
                Handler_sql.updateRecord(item);
                return false;
            }
            Handler_sql.updateRecord(item);
        }
        if (oss == null || obj_oss == null) {
            Utils.println("没有录音OSS信息，不上传录音");
            item.setIsUpload(2);
            Handler_sql.updateRecord(item);
            return false;
        }
        //录音存为 日期/callId.扩展名
        String name = new File(item.getRecord_path()).getName();
        final String objkey = Utils.getDateToString(item.getCh_time_date(), "yyMMdd") + "/" + item.getCallId()
                + (name.contains(".") ? name.substring(name.lastIndexOf(".")) : "");
        new Thread() {
            @Override
            public void run() {
                boolean put_ok = false;
                try {
                    oss.putObject(new PutObjectRequest(obj_oss.getRecBucket(), objkey, item.getRecord_path()));
                    put_ok = true;
                } catch (ClientException | ServiceException e) {
                    Utils.println("录音上传OSS失败：" + e);
                }
                final boolean ok = put_ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            item.setUpTimes(item.getUpTimes() + 1);
                            Handler_sql.updateRecord(item);
                            upload_next();
                            return;
                        }
                        Utils_voip_sdk.hyx_upload_record(context, obj_system, item, obj_oss, new Utils_voip_sdk.Handlerresult() {
                            @Override
                            public void complate(JSONObject obj) {
                                upload_next();
                            }

                            @Override
                            public void onerror() {
                                upload_next();
                            }
                        });
                    }
                });
            }
        }.start();
        return true;
    }

    //补录系统通话记录中app外的通话（app拨出的已有记录）
    private void add_local_call() {
        for (Obj_call_history item : FQ_CallLog.get_calls(context, time_local)) {
            time_local = item.getCh_time_date() + 1;
            ArrayList<Obj_call_history> list = Handler_sql.getRecord("select * from " + Handler_sql.table_record
                    + " where account=? and is_sim=1 and ch_num=? and ch_time>? and ch_time<?", new String[]{obj_login.getAccount(),
                    item.getCh_num(), String.valueOf(item.getCh_time_date() - 60 * 1000), String.valueOf(item.getCh_time_date() + 60 * 1000)});
            if (list.size() > 0) {
                continue;
            }
            item.setCallId(Utils.getUUID());
            item.setAccount(obj_login.getAccount());
            item.setSim(true);
            item.setSimPhone(localPhone);
            if (Config.obj_entp != null) {
                item.setTfPcUrl(Config.obj_entp.getTfPcUrl());
                item.setQfyAppId(Config.obj_entp.getQfyAppId());
                item.setAppAcct(Config.obj_entp.getAppAcct());
                item.setQfyEntpAcctId(Config.obj_entp.getQfyEntpAcctId());
                item.setEntpId(Config.obj_entp.getEntpId());
            }
            Handler_sql.setRecord(item);
        }
    }

    //app是否在前台
    private boolean is_top() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
        if (tasks == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo task : tasks) {
            if (task.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return task.processName.equals(context.getPackageName());
            }
        }
        return false;
    }
}
