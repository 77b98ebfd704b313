/*
 * Manages sip accounts and a single outgoing sip call on top of SipStandIn. update_list_account
 * brings the registered accounts in line with a new list of lines, keyed by key_sip.
 * handler_call_out checks the line's registration, builds a call history entry, publishes the call
 * in Config.current_call and FQ_PCManager.list_call, dials with recording, and opens
 * ScreenActivity. The shared listener copies registration codes onto the lines. On disconnect it
 * saves the history through Handler_sql.setRecord, frees call_cur for the next call and refreshes
 * the screen. The current-call fields are shared static state between handler_call_out and that
 * listener.
 */
package com.raltenex.library_tel.common;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library_tel.Config;
import com.raltenex.library_tel.ScreenActivity;
import com.raltenex.library_tel.obj.Obj_call;
import com.raltenex.library_tel.obj.Obj_call_history;
import com.raltenex.library_tel.obj.Obj_sip;
import com.raltenex.library_tel.phone.FQ_PCManager;
import com.raltenex.library_tel.sip.SipStandIn;
import com.raltenex.sdk.common.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * sip固话：账号注册、呼出、挂断、注销。协议栈由QF_service启动。
 */
public class Utils_pjsip {
    /**
     * The lines last given to update_list_account. Each line's sipCode follows its registration:
     * 503 while registering (FQTel refuses to dial then), the registrar's code afterwards.
     */
    public static List<Obj_sip> list_account = new ArrayList<>();
    /**
     * Keyed by key_sip, in the form account@address:port; one registered account per key.
     */
    private static Map<String, SipStandIn.Account> map_account = new HashMap<>();//key_sip -> 账号
    private static SipStandIn.Call call_cur;//当前sip通话
    private static Obj_call_history history_cur;//当前通话的记录，挂断后保存
    private static File record_cur;//当前通话的录音文件
    private static Obj_call obj_call_cur;//当前通话，也在Config.current_call中
    /**
     * Taken from elapsedRealtime, so the call length is not affected by wall-clock changes.
     */
    private static long time_connect_cur;//接通时刻（开机时长），算通话时长

    //更新注册账号：注销不在列表中的账号，注册新账号，已注册的沿用
    public static void update_list_account(ArrayList<Obj_sip> list) {
        // Without the stack nothing changes, including list_account.
        if (!SipStandIn.isCreated()) {
            Utils.println("sip协议栈未启动");
            return;
        }
        ArrayList<String> keys = new ArrayList<>();
        for (Obj_sip sip : list) {
            keys.add(key_sip(sip));
        }
        // The first pass removes accounts whose key is no longer listed; the second pass registers
        // missing lines and copies the current code onto lines that are already registered.
        Iterator<Map.Entry<String, SipStandIn.Account>> iterator = map_account.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, SipStandIn.Account> entry = iterator.next();
            if (!keys.contains(entry.getKey())) {
                SipStandIn.removeAccount(entry.getValue());
                iterator.remove();
            }
        }
        for (Obj_sip sip : list) {
            SipStandIn.Account account = map_account.get(key_sip(sip));
            if (account == null) {
                sip.setSipCode(503);
                account = SipStandIn.addAccount(sip.getSipAccount(), sip.getSipPassword(), sip.getSipSvrAddr(), sip.getSipSvrPort(), listener);
                map_account.put(key_sip(sip), account);
            } else {
                sip.setSipCode(account.getCode());
            }
        }
        // list_account takes the given objects, so onRegState updates the same Obj_sip instances
        // the caller passed.
        list_account.clear();
        list_account.addAll(list);
    }

    /**
     * 固话呼出。返回true表示已呼出；通话结束后写入一条通话记录（is_sim=0），由上传定时器上传。
     * args为("pc_call", attachData, otherData)时附带到通话记录。
     */
    public static boolean handler_call_out(Context context, Obj_sip obj_sip, String number, String... args) {
        // The checks run in order: registered account, code 200, no call in progress; each failure
        // shows a toast and returns false.
        SipStandIn.Account account = map_account.get(key_sip(obj_sip));
        if (account == null) {
            Utils_alert.showToast(context, "固话未启动，请稍后重试");
            return false;
        }
        if (account.getCode() != 200) {
            Utils_alert.showToast(context, "固话未注册成功(" + account.getCode() + ")，请稍后重试");
            return false;
        }
        if (call_cur != null) {
            Utils_alert.showToast(context, "当前正在通话中");
            return false;
        }
        Obj_call_history history = new Obj_call_history();
        history.setCallId(Utils.getUUID());
        history.setCh_time_date(System.currentTimeMillis());
        history.setCh_num(number);
        history.setCh_type(1);
        history.setSim(false);
        history.setSipAccount(obj_sip.getSipAccount());
        history.setSipPhone(obj_sip.getSipPhone());
        history.setSipSvrCode(obj_sip.getSipSvrCode());
        if (Config.obj_login != null) {
            history.setAccount(Config.obj_login.getAccount());
        }
        if (Config.obj_entp != null) {
            history.setTfPcUrl(Config.obj_entp.getTfPcUrl());
            history.setQfyAppId(Config.obj_entp.getQfyAppId());
            history.setAppAcct(Config.obj_entp.getAppAcct());
            history.setQfyEntpAcctId(Config.obj_entp.getQfyEntpAcctId());
            history.setEntpId(Config.obj_entp.getEntpId());
        }
        // args are used only when there are at least three values and the first is pc_call.
        if (args.length > 2 && args[0].equals("pc_call")) {
            history.setAttachData(args[1]);
            history.setOtherData(args[2]);
        }
        // State is set before makeCall, so the listener finds history_cur and obj_call_cur from
        // the first callback.
        history_cur = history;
        obj_call_cur = new Obj_call(number, obj_sip, "");
        // ScreenActivity reads Config.current_call in onCreate, so this must come before the
        // activity start below.
        Config.current_call = obj_call_cur;
        FQ_PCManager.list_call.add(Config.current_call);

        // The recording is named after the call id, under call_record in the app's files
        // directory.
        record_cur = new File(context.getFilesDir(), "call_record/" + history.getCallId() + ".wav");
        call_cur = SipStandIn.makeCall(account, handler_num(obj_sip, number), listener);
        SipStandIn.recordTo(call_cur, record_cur);
        Intent i = new Intent(context, ScreenActivity.class);
        // NEW_TASK is needed because context may not be an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(i);
        return true;
    }

    //挂断当前sip通话
    public static void handler_hangup() {
        // Only asks the stack to hang up; the bookkeeping happens in onCallState on disconnect.
        if (call_cur != null) {
            SipStandIn.hangup(call_cur);
        }
    }

    //注销全部账号（退出登录）
    public static void handler_sip_destory() {
        // Hangs up first so no call stays on an account that is being removed.
        handler_hangup();
        for (SipStandIn.Account account : map_account.values()) {
            SipStandIn.removeAccount(account);
        }
        map_account.clear();
        list_account.clear();
    }

    // 外地手机加拨0：are_phone为本地手机号段（"<b>"分隔的前7位），不在其中的手机号加0
    private static String handler_num(Obj_sip obj_sip, String number) {
        // Example: when are_phone lacks <b>1380000, 13800001111 is dialled as 013800001111;
        // numbers of another length, numbers not starting with 1, or an empty are_phone leave the
        // number unchanged.
        if (number.length() == 11 && number.startsWith("1") && !obj_sip.getAre_phone().isEmpty()
                && !obj_sip.getAre_phone().contains("<b>" + number.substring(0, 7))) {
            return "0" + number;
        }
        return number;
    }

    private static String key_sip(Obj_sip sip) {
        // Two lines with the same account, server address and port share one key and therefore one
        // registration.
        return sip.getSipAccount() + "@" + sip.getSipSvrAddr() + ":" + sip.getSipSvrPort();
    }

    private static SipStandIn.Listener listener = new SipStandIn.Listener() {
        @Override
        public void onRegState(SipStandIn.Account account, int code) {
            Utils.println("sip注册：" + account.user + "@" + account.host + " code=" + code);
            for (Obj_sip sip : list_account) {
                // Matches by account identity, updating every line that maps to that account.
                if (map_account.get(key_sip(sip)) == account) {
                    sip.setSipCode(code);
                }
            }
        }

        @Override
        public void onCallState(SipStandIn.Call call, int state, int code) {
            Utils.println("sip通话：" + call.dest + " state=" + state + " code=" + code);
            // CONFIRMED records the connect time on both clocks and marks the history and call as
            // connected.
            if (state == SipStandIn.STATE_CONFIRMED) {
                history_cur.setCh_time_connect(System.currentTimeMillis());
                time_connect_cur = SystemClock.elapsedRealtime();
                history_cur.setConnect(true);
                obj_call_cur.setState(Obj_call.STATE_CONFIRMED);
            } else if (state == SipStandIn.STATE_DISCONNECTED) {
                if (history_cur.isConnect()) {
                    // For example, 65,400 ms after connect gives 65 s; integer division drops the
                    // remainder.
                    history_cur.setCh_len((int) ((SystemClock.elapsedRealtime() - time_connect_cur) / 1000));
                    // The record path is kept only for answered calls whose file exists.
                    if (record_cur.exists()) history_cur.setRecord_path(record_cur.getPath());
                }
                // Saved for every disconnected call, answered or not; clearing call_cur allows the
                // next handler_call_out.
                Handler_sql.setRecord(history_cur);
                call_cur = null;
                obj_call_cur.setState(Obj_call.STATE_END);
            }
            // Every state change refreshes the open call screen, if there is one.
            ScreenActivity.handler_state();
        }
    };
}
