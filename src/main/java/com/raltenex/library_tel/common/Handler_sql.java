package com.raltenex.library_tel.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library_tel.obj.Obj_call_history;
import com.raltenex.library_tel.obj.Obj_sip;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.common.Utils_File;

import java.io.File;
import java.util.ArrayList;

/**
 * Static holder of one writable database shared by all callers. Methods that use db_write return
 * early or return an empty result until init has set it.
 */
public class Handler_sql {

    private static Context context;
    private static SQLiteDatabase db_write;
    private static FQSql_helper sql_helper;
    private static String db_name = "qfy.db";
    /**
     * The version row is keyed by this name. After a rename, init finds no row and sees version 0,
     * so it creates a new empty table, and the table under the old name is left as it was.
     */
    public static String table_record = "table_record_v4";
    public static String table_version = "table_version_v1";

    //table_record表的版本号，修改表结构时FQSql_helper.onUpgrade()要同步修改。
    private static int new_tv_record = 7;
    /**
     * Holds the version read from table_version. It stays 0 when no row for table_record exists.
     */
    private static int tv_record = 0;
    /**
     * Counts only inserts made in this process that returned a row id. Nothing here resets it.
     */
    public static int sos_num = 0;   //成功保存的通话记录条数

    /**
     * 初始化数据库
     */
    public static void init(Context context) {
        Handler_sql.context = context;
        // The version is fixed at 1, so SQLiteOpenHelper's own upgrade never fires for the record
        // table. That table is versioned through table_version instead.
        sql_helper = new FQSql_helper(Handler_sql.context, db_name, null, 1);
        db_write = sql_helper.getWritableDatabase();

        Utils.println("db_write.getPath()===" + db_write.getPath());
        //单独创建一张表记录table_record表的版本，版本不一致时调用onUpgrade升级
        if (null != db_write) {
            // This table must exist before the lookup below, since the version of the record table
            // is read from it.
            String sql = "create table if not exists " + table_version + "( id integer primary key, table_name varchar," +
                    " table_version integer default 0)";
            db_write.execSQL(sql);
            Cursor cursor = db_write.rawQuery("select * from " + table_version, null);
            int column_name = cursor.getColumnIndex("table_name");
            int column_version = cursor.getColumnIndex("table_version");

            // An empty cursor leaves tv_record unchanged. The first row whose name matches wins.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String name = cursor.getString(column_name);
                int version = cursor.getInt(column_version);
                if (name.equals(table_record)) {
                    tv_record = version;
                    System.out.println("tv_record表的版本号：" + tv_record);
                    break;
                }
            }
            cursor.close();

            // Any mismatch, including a stored version higher than the target, goes through
            // onUpgrade and rebuilds the table.
            if (tv_record != new_tv_record) {
                sql_helper.onUpgrade(db_write, tv_record, new_tv_record);
                // cleanRecord runs after this point, so its select * reads the current columns.
                tv_record = new_tv_record;
            }

            //清理通话记录
            Handler_sql.cleanRecord(Handler_sql.context);
        }
    }

    /**
     * 新增一条记录
     *
     * @param record
     */
    public static void setRecord(Obj_call_history record) {
        if (null == record) {
            Utils.println("------setRecord------Obj_call_history==null");
            return;
        }
        if (null == db_write) {
            Utils.println("------setRecord------db_write==null");
            return;
        }
        Utils.println("------Obj_call_history------：" + record.toString());
        ContentValues cv = new ContentValues();
        cv.put("callid", record.getCallId());
        cv.put("ch_name", record.getCh_name());
        cv.put("ch_num", record.getCh_num());
        cv.put("ch_type", record.getCh_type());
        cv.put("ch_time", record.getCh_time_date());
        cv.put("ch_len", record.getCh_len());
        cv.put("isupload", record.getIsUpload());
        cv.put("record_path", record.getRecord_path());
        cv.put("account", record.getAccount());
        cv.put("entpId", record.getEntpId());
        cv.put("qfyEntpAcctId", record.getQfyEntpAcctId());
        cv.put("appAcct", record.getAppAcct());
        cv.put("qfyAppId", record.getQfyAppId());
        cv.put("tfPcUrl", record.getTfPcUrl());
        cv.put("isconnect", record.isConnect() ? 1 : 0);
        cv.put("uptimes", record.getUpTimes());
        //addtime固定存当前系统时间
        cv.put("addtime", System.currentTimeMillis());

        cv.put("is_sim", record.isSim() ? 1 : 0);
        cv.put("sipSvrCode", record.getSipSvrCode());
        cv.put("sipAccount", record.getSipAccount());
        cv.put("sipPhone", record.getSipPhone());
        cv.put("sim_phone", record.getSimPhone());
        cv.put("sim_ccid", record.getSimCcid());
        cv.put("attachData", record.getAttachData());
        cv.put("otherData", record.getOtherData());

        // insert returns -1 on failure. That case shows an alert instead of throwing, and sos_num
        // grows only on success.
        long res = db_write.insert(table_record, "id", cv);
        Utils.println("SQLiteDatabase insert res==" + res);
        if (res == -1) {
            Utils_alert.shownoticeview(context, "提示", "通话记录保存失败，请重新打开app或者卸载重装，如还是失败，请联系客服!",
                    null, "确定", null);
        } else {
            Handler_sql.sos_num++;
        }
    }

    /**
     * 升级时获取老记录
     */
    public static ArrayList<Obj_call_history> getOldRecord(String sql, SQLiteDatabase db) {
        // Only fields set here carry over into the rebuilt table. entpId, qfyEntpAcctId, appAcct,
        // qfyAppId and tfPcUrl are not read.
        ArrayList<Obj_call_history> ret = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        // Indexes are looked up by name, so older tables with a different column order still read
        // correctly. Every column read without a -1 check must exist in every older table version.
        int column_id = cursor.getColumnIndex("callid");
        int column_ch_name = cursor.getColumnIndex("ch_name");
        int column_ch_num = cursor.getColumnIndex("ch_num");
        int column_ch_type = cursor.getColumnIndex("ch_type");
        int column_ch_time = cursor.getColumnIndex("ch_time");
        int column_ch_len = cursor.getColumnIndex("ch_len");
        int column_is_upload = cursor.getColumnIndex("isupload");
        int column_filepath = cursor.getColumnIndex("record_path");
        int column_account = cursor.getColumnIndex("account");
        int column_isconnect = cursor.getColumnIndex("isconnect");
        int column_uptimes = cursor.getColumnIndex("uptimes");
        int column_addtime = cursor.getColumnIndex("addtime");
        int column_sipAccount = cursor.getColumnIndex("sipAccount");
        int column_sipPhone = cursor.getColumnIndex("sipPhone");
        int column_is_sim = cursor.getColumnIndex("is_sim");
        int column_sim_phone = cursor.getColumnIndex("sim_phone");
        int column_sim_ccid = cursor.getColumnIndex("sim_ccid");
        int column_sipSvrCode = cursor.getColumnIndex("sipSvrCode");
        //老表里可能没有这两个字段
        int column_attachData = cursor.getColumnIndex("attachData");
        int column_otherData = cursor.getColumnIndex("otherData");

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            Obj_call_history item = new Obj_call_history();
            String callid = cursor.getString(column_id);
            item.setCallId(callid);
            String ch_name = cursor.getString(column_ch_name);
            item.setCh_name(ch_name);
            String ch_num = cursor.getString(column_ch_num);
            item.setCh_num(ch_num);
            int ch_type = cursor.getInt(column_ch_type);
            item.setCh_type(ch_type);
            long ch_time = cursor.getLong(column_ch_time);
            item.setCh_time_date(ch_time);
            int ch_len = cursor.getInt(column_ch_len);
            item.setCh_len(ch_len);
            int is_upload = cursor.getInt(column_is_upload);
            item.setIsUpload(is_upload);
            String record_path = cursor.getString(column_filepath);
            item.setRecord_path(record_path);
            String account = cursor.getString(column_account);
            item.setAccount(account);
            item.setConnect(cursor.getInt(column_isconnect) == 1);
            item.setAddTime(cursor.getLong(column_addtime));

            item.setSipAccount(cursor.getString(column_sipAccount));
            item.setSipPhone(cursor.getString(column_sipPhone));
            item.setUpTimes(cursor.getInt(column_uptimes));
            item.setSim(cursor.getInt(column_is_sim) != 0);
            item.setSimPhone(cursor.getString(column_sim_phone));
            item.setSimCcid(cursor.getString(column_sim_ccid));
            item.setSipSvrCode(cursor.getString(column_sipSvrCode));

            if (column_attachData != -1) {
                item.setAttachData(cursor.getString(column_attachData));
            }
            if (column_otherData != -1) {
                item.setOtherData(cursor.getString(column_otherData));
            }
            ret.add(item);
        }
        cursor.close();
        return ret;
    }

    /**
     * 查询是否有结果，有返回true，没有返回false
     */
    public static boolean check_cg(String sql, String args[]) {
        Utils.println(sql);
        boolean ret = false;
        if (null == db_write) {
            Utils.println("------check_cg------db_write==null");
            return ret;
        }

        // args fill the ? placeholders in order.
        Cursor cursor = db_write.rawQuery(sql, args);
        // On an empty result moveToFirst leaves the cursor after the last row, so ret stays false.
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            ret = true;
        }
        cursor.close();

        return ret;
    }

    /**
     * 查询电话记录列表
     *
     * @param sql
     * @return
     */
    public static ArrayList<Obj_call_history> getRecord(String sql, String args[]) {
        Utils.println(sql);
        ArrayList<Obj_call_history> ret = new ArrayList<>();
        if (null == db_write) {
            Utils.println("------getRecord------db_read==null");
            return ret;
        }

        // None of these indexes is checked for -1, so sql must return every column read below. A
        // select * on table_record does.
        Cursor cursor = db_write.rawQuery(sql, args);
        int column_id = cursor.getColumnIndex("callid");
        int column_ch_name = cursor.getColumnIndex("ch_name");
        int column_ch_num = cursor.getColumnIndex("ch_num");
        int column_ch_type = cursor.getColumnIndex("ch_type");
        int column_ch_time = cursor.getColumnIndex("ch_time");
        int column_ch_len = cursor.getColumnIndex("ch_len");
        int column_is_upload = cursor.getColumnIndex("isupload");
        int column_filepath = cursor.getColumnIndex("record_path");
        int column_account = cursor.getColumnIndex("account");
        int column_isconnect = cursor.getColumnIndex("isconnect");
        int column_uptimes = cursor.getColumnIndex("uptimes");
        int column_addtime = cursor.getColumnIndex("addtime");
        int column_sipAccount = cursor.getColumnIndex("sipAccount");
        int column_sipPhone = cursor.getColumnIndex("sipPhone");
        int column_is_sim = cursor.getColumnIndex("is_sim");
        int column_sim_phone = cursor.getColumnIndex("sim_phone");
        int column_sim_ccid = cursor.getColumnIndex("sim_ccid");
        int column_sipSvrCode = cursor.getColumnIndex("sipSvrCode");
        int column_entpId = cursor.getColumnIndex("entpId");
        int column_qfyEntpAcctId = cursor.getColumnIndex("qfyEntpAcctId");
        int column_appAcct = cursor.getColumnIndex("appAcct");
        int column_qfyAppId = cursor.getColumnIndex("qfyAppId");
        int column_tfPcUrl = cursor.getColumnIndex("tfPcUrl");
        int column_attachData = cursor.getColumnIndex("attachData");
        int column_otherData = cursor.getColumnIndex("otherData");

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            Obj_call_history item = new Obj_call_history();
            String callid = cursor.getString(column_id);
            item.setCallId(callid);
            String ch_name = cursor.getString(column_ch_name);
            item.setCh_name(ch_name);
            String ch_num = cursor.getString(column_ch_num);
            item.setCh_num(ch_num);
            int ch_type = cursor.getInt(column_ch_type);
            item.setCh_type(ch_type);
            long ch_time = cursor.getLong(column_ch_time);
            item.setCh_time_date(ch_time);
            int ch_len = cursor.getInt(column_ch_len);
            item.setCh_len(ch_len);
            int is_upload = cursor.getInt(column_is_upload);
            item.setIsUpload(is_upload);
            String record_path = cursor.getString(column_filepath);
            item.setRecord_path(record_path);
            String account = cursor.getString(column_account);
            item.setAccount(account);
            item.setConnect(cursor.getInt(column_isconnect) == 1);
            // getLong on the double addtime column drops any fraction. Values written by setRecord
            // and onUpgrade are whole milliseconds.
            item.setAddTime(cursor.getLong(column_addtime));

            item.setSipAccount(cursor.getString(column_sipAccount));
            item.setSipPhone(cursor.getString(column_sipPhone));
            item.setUpTimes(cursor.getInt(column_uptimes));
            item.setSim(cursor.getInt(column_is_sim) != 0);
            item.setSimPhone(cursor.getString(column_sim_phone));
            item.setSimCcid(cursor.getString(column_sim_ccid));
            item.setSipSvrCode(cursor.getString(column_sipSvrCode));

            item.setEntpId(cursor.getString(column_entpId));
            item.setQfyEntpAcctId(cursor.getString(column_qfyEntpAcctId));
            item.setAppAcct(cursor.getString(column_appAcct));
            item.setQfyAppId(cursor.getString(column_qfyAppId));
            item.setTfPcUrl(cursor.getString(column_tfPcUrl));

            item.setAttachData(cursor.getString(column_attachData));
            item.setOtherData(cursor.getString(column_otherData));

            ret.add(item);
        }
        cursor.close();

        return ret;
    }

    /**
     * 更新电话记录
     *
     * @param record
     */
    public static void updateRecord(Obj_call_history record) {
        if (null == db_write) {
            Utils.println("------updateRecord------db_write==null");
            return;
        }

        // Only these six columns change. Rows are matched by callid, so every row sharing that
        // callid is updated, and an unknown callid changes nothing.
        ContentValues cv = new ContentValues();
        cv.put("sim_phone", record.getSimPhone());
        cv.put("isupload", record.getIsUpload());
        cv.put("uptimes", record.getUpTimes());
        cv.put("ch_len", record.getCh_len());
        cv.put("record_path", record.getRecord_path());
        cv.put("isconnect", record.isConnect() ? 1 : 0);

        //按callid更新
        db_write.update(table_record, cv, "callid=?", new String[]{record.getCallId()});
    }

    /**
     * 修复电话记录
     *
     * @param record
     */
    public static void repairRecord(Obj_call_history record) {
        if (null == db_write) {
            Utils.println("------repairRecord------db_write==null");
            return;
        }

        // Fills only the entpId, qfyEntpAcctId, tfPcUrl, qfyAppId and appAcct columns, matched by
        // callid as in updateRecord.
        ContentValues cv = new ContentValues();
        cv.put("entpId", record.getEntpId());
        cv.put("qfyEntpAcctId", record.getQfyEntpAcctId());
        cv.put("tfPcUrl", record.getTfPcUrl());
        cv.put("qfyAppId", record.getQfyAppId());
        cv.put("appAcct", record.getAppAcct());

        db_write.update(table_record, cv, "callid=?", new String[]{record.getCallId()});
    }

    /**
     * 修复电话记录
     *
     * @param sipObj
     */
    public static void repairRecord(Obj_sip sipObj) {
        if (null == db_write) {
            Utils.println("------updateRecord------db_write==null");
            return;
        }

        // Matched rows get isupload and uptimes reset to 0 besides the sip fields.
        ContentValues cv = new ContentValues();
        cv.put("isupload", 0);
        cv.put("uptimes", 0);
        cv.put("sipAccount", sipObj.getSipAccount());
        cv.put("sipPhone", sipObj.getSipPhone());
        cv.put("sipSvrCode", sipObj.getSipSvrCode());

        //补全非sim卡且sipAccount为空的记录，并重新标记为未上传
        db_write.update(table_record, cv, "is_sim=0 and sipAccount=?", new String[]{""});
    }

    /**
     * 清理超过10天的通话记录及其录音
     */
    public static void cleanRecord(Context context) {
        if (null == db_write) {
            Utils.println("------cleanRecord------db_write==null");
            return;
        }

        // 1000 * 60 * 60 * 24 * 10 = 864,000,000 ms, which is ten days. The L suffix keeps the
        // product in long arithmetic.
        long record_length = 1000L * 60 * 60 * 24 * 10;
        // The cutoff is written into the SQL text as a double literal to match the double addtime
        // column. No bound arguments are used.
        final String sql_t = "select * from " + table_record + " where addtime<" + (double) (System.currentTimeMillis() - record_length);
        final ArrayList<Obj_call_history> data_delete = getRecord(sql_t, null);
        for (int i = 0; i < data_delete.size(); i++) {
            final Obj_call_history item = data_delete.get(i);
            // An empty record_path means the row has no recording file to delete.
            if (!"".equals(item.getRecord_path())) {
                File file = new File(item.getRecord_path());
                Utils_File.deleteFile(file, 0L);
            }
            // The file is handled before the row is deleted. Deleting by callid removes every row
            // that shares the callid.
            db_write.delete(table_record, "callid=?", new String[]{item.getCallId()});
        }
    }

    private static void updateTable(SQLiteDatabase db, String table_name, String table_column) {
        System.out.println("执行数据库升级操作");
        db.execSQL("drop table if exists " + table_name);
        db.execSQL("create table if not exists " + table_name + "(" + table_column + ")");
    }


}
