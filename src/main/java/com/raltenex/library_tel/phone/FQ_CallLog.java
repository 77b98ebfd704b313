package com.raltenex.library_tel.phone;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Environment;
import android.provider.CallLog;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library_tel.Config;
import com.raltenex.library_tel.common.Handler_sql;
import com.raltenex.library_tel.obj.Obj_call_history;
import com.raltenex.library_tel.service.Handler_upload_timer;

import java.io.File;
import java.util.ArrayList;

/**
 * 手机通话记录：读系统通话记录、找通话录音文件、自检修复本地通话记录
 */
public class FQ_CallLog {
    //常见的手机通话录音目录（未设置录音目录时依次查找）
    private static final String[] paths = {
            "/MIUI/sound_recorder/call_rec/",
            "/Music/Recordings/Call Recordings",
            "/Record/Call",
            "/录音/通话录音",
            "/Sounds/CallRecord",
            "/Recordings/Record",
            "/Recordings/Record/Call",
            "/Music/Call Recordings",
            "/Call",
            "/Music/voicecall",
            "/Recordings/Call Recordings"};

    //未找到录音的已接通记录，重新寻找录音并上传
    public static void repairRecord(Context context) {
        handler_repair(context, Handler_sql.getRecord("select * from " + Handler_sql.table_record
                + " where account=? and isupload=2 and isconnect=1 and record_path=?", new String[]{Config.obj_login.getAccount(), ""}));
    }

    //录音上传失败超过5次的记录，重新上传
    public static void repairRecord2(Context context) {
        handler_repair(context, Handler_sql.getRecord("select * from " + Handler_sql.table_record
                + " where account=? and isupload=1 and uptimes>=5", new String[]{Config.obj_login.getAccount()}));
    }

    //标记为待传录音，并立即开始上传
    private static void handler_repair(Context context, ArrayList<Obj_call_history> list) {
        for (Obj_call_history item : list) {
            item.setIsUpload(1);
            item.setUpTimes(0);
            Handler_sql.updateRecord(item);
        }
        Utils_alert.showToast(context, "已重置" + list.size() + "条通话记录");
        Handler_upload_timer timer = Handler_upload_timer.getHandler_upload_timer();
        if (timer != null && !timer.iswork) {
            timer.iswork = true;
            timer.check_call_log();
        }
    }

    /**
     * 系统通话记录中since(毫秒)之后的通话，按时间先后。ch_type 1呼出、2呼入（含未接），
     * ch_len为通话秒数，大于0为接通。没有READ_CALL_LOG权限时为空。
     */
    public static ArrayList<Obj_call_history> get_calls(Context context, long since) {
        ArrayList<Obj_call_history> ret = new ArrayList<>();
        if (context.checkSelfPermission(Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return ret;
        }
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE},
                CallLog.Calls.DATE + ">=?", new String[]{String.valueOf(since)}, CallLog.Calls.DATE + " asc");
        if (cursor == null) {
            return ret;
        }
        while (cursor.moveToNext()) {
            Obj_call_history item = new Obj_call_history();
            item.setCh_num(num_clean(cursor.getString(0)));
            item.setCh_time_date(cursor.getLong(1));
            item.setCh_len(cursor.getInt(2));
            item.setConnect(cursor.getInt(2) > 0);
            item.setCh_type(cursor.getInt(3) == CallLog.Calls.OUTGOING_TYPE ? 1 : 2);
            ret.add(item);
        }
        cursor.close();
        return ret;
    }

    /**
     * 从系统通话记录补全本机通话的时长和是否接通：取同号码、同呼叫方向、时间最接近的一条，
     * 找不到返回false（通话还没结束或没有拨出）。
     */
    public static boolean get_sim_call(Context context, Obj_call_history record) {
        Obj_call_history found = null;
        for (Obj_call_history item : get_calls(context, record.getCh_time_date() - 60 * 1000)) {
            if (item.getCh_type() == record.getCh_type() && num_clean(record.getCh_num()).equals(item.getCh_num())
                    && (found == null || Math.abs(item.getCh_time_date() - record.getCh_time_date()) < Math.abs(found.getCh_time_date() - record.getCh_time_date()))) {
                found = item;
            }
        }
        if (found == null) {
            return false;
        }
        record.setCh_len(found.getCh_len());
        record.setConnect(found.isConnect());
        return true;
    }

    /**
     * 找本机通话的录音文件：在设置的录音目录（或常见目录）中，修改时间在拨号到挂断后5分钟之间的文件，
     * 文件名含被叫号码的优先，否则取最早的一个。找不到返回""。
     */
    public static String find_record(Context context, Obj_call_history record) {
        String path = context.getSharedPreferences(context.getPackageName() + "_appInfo", Context.MODE_PRIVATE).getString("record_path", "");
        String rootPath = Environment.getExternalStorageDirectory().getPath();
        String[] dirs = path.isEmpty() ? paths : new String[]{path.startsWith("/") ? path : "/" + path};
        long begin = record.getCh_time_date();
        long end = begin + record.getCh_len() * 1000L + 5 * 60 * 1000;
        String num = num_clean(record.getCh_num());
        File found = null;
        for (String dir : dirs) {
            File[] files = new File(dir.startsWith(rootPath) ? dir : rootPath + dir).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (!file.isFile() || file.lastModified() < begin || file.lastModified() > end) {
                    continue;
                }
                if (file.getName().replaceAll("[^0-9]", "").contains(num)) {
                    return file.getPath();
                }
                if (found == null || file.lastModified() < found.lastModified()) {
                    found = file;
                }
            }
        }
        return found == null ? "" : found.getPath();
    }

    //只留数字，去掉+86
    private static String num_clean(String num) {
        num = String.valueOf(num).replaceAll("[^0-9]", "");
        if (num.length() > 11 && num.startsWith("86")) {
            num = num.substring(2);
        }
        return num;
    }
}
