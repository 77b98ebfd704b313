package com.raltenex.library_tel.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raltenex.library_tel.obj.Obj_call_history;
import com.raltenex.sdk.common.Utils;

import java.util.ArrayList;

/**
 * Table versions are kept in Handler_sql.table_version, not in this helper's own version, which
 * Handler_sql.init always passes as 1. Handler_sql.init calls onUpgrade itself whenever the stored
 * version of the record table differs from its target.
 */
public class FQSql_helper extends SQLiteOpenHelper {

    public FQSql_helper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public FQSql_helper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    public FQSql_helper(Context context, String name, int version, SQLiteDatabase.OpenParams openParams) {
        super(context, name, version, openParams);
    }

    //onCreate的创建表操作在Handler_sql中，为了处理两张表的版本信息。
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion 0 means table_version has no row for table_record yet. The row is inserted
        // here and the table is created straight with the current schema.
        if (oldVersion == 0) {     //首次建表，记录版本号，建表语句最新，之后不用升级
            ContentValues cv = new ContentValues();
            cv.put("table_name", Handler_sql.table_record);
            cv.put("table_version", newVersion);
            db.insert(Handler_sql.table_version, "id", cv);
            // This column list must stay identical to the one passed to updateTable below, or
            // fresh installs and upgraded installs end up with different tables.
            String sql = "create table if not exists " + Handler_sql.table_record + "( " +
                    "id integer primary key, callid varchar, ch_name varchar, " +
                    "ch_num varchar, ch_type integer, ch_time integer, " +
                    "ch_len integer, isupload integer, record_path varchar, " +
                    "account varchar, entpId varchar, " +
                    "qfyEntpAcctId varchar, appAcct varchar, qfyAppId varchar, " +
                    "tfPcUrl varchar, sipSvrCode varchar, sipAccount varchar, " +
                    "sipPhone varchar, isconnect integer, uptimes integer, " +
                    "addtime double, is_sim integer, sim_phone varchar, " +
                    "sim_ccid varchar, attachData varchar, otherData varchar" +
                    ")";
            db.execSQL(sql);
            // A newly created table has no rows to carry over, so the copy step is skipped.
            return;
        }

        //oldVersion==newVersion时不用升级
        if (oldVersion != newVersion) {
            //先查出老表数据，加入Obj_call_history的list里，再删除老表，再创建新表，再往新表里插入这些数据。
            ArrayList<Obj_call_history> list = Handler_sql.getOldRecord("select * from " + Handler_sql.table_record, db);
            //这里必须是table_record的新表结构
            updateTable(db, Handler_sql.table_record, " id integer primary key, callid varchar, ch_name varchar, " +
                    "ch_num varchar, ch_type integer, ch_time integer, " +
                    "ch_len integer, isupload integer, record_path varchar, " +
                    "account varchar, entpId varchar, qfyEntpAcctId varchar, appAcct varchar, " +
                    "qfyAppId varchar, tfPcUrl varchar, sipSvrCode varchar, sipAccount varchar, sipPhone varchar, isconnect integer, uptimes integer, " +
                    "addtime double, is_sim integer, sim_phone varchar, sim_ccid varchar, attachData varchar, otherData varchar");

            //修改下当前表的升级version信息
            ContentValues cv = new ContentValues();
            cv.put("table_version", newVersion);
            // The version row is matched by table_name, so this updates the row inserted when the
            // table was first created.
            db.update(Handler_sql.table_version, cv, "table_name=?", new String[]{Handler_sql.table_record});

            ContentValues cv_2;
            //之前查询出来的老表数据，一条一条插入新表
            for (int i = 0; i < list.size(); i++) {
                final Obj_call_history callHistory = list.get(i);

                // id is never put, so every copied row gets a new id. Other methods find rows by
                // callid, which is copied.
                cv_2 = new ContentValues();

                cv_2.put("callid", callHistory.getCallId());
                cv_2.put("ch_name", callHistory.getCh_name());
                cv_2.put("ch_num", callHistory.getCh_num());
                cv_2.put("ch_type", callHistory.getCh_type());
                cv_2.put("ch_time", callHistory.getCh_time_date());
                cv_2.put("ch_len", callHistory.getCh_len());
                cv_2.put("isupload", callHistory.getIsUpload());
                cv_2.put("record_path", callHistory.getRecord_path());
                cv_2.put("account", callHistory.getAccount());
                cv_2.put("entpId", callHistory.getEntpId());
                cv_2.put("qfyEntpAcctId", callHistory.getQfyEntpAcctId());
                cv_2.put("appAcct", callHistory.getAppAcct());
                cv_2.put("qfyAppId", callHistory.getQfyAppId());
                cv_2.put("tfPcUrl", callHistory.getTfPcUrl());
                cv_2.put("isconnect", callHistory.isConnect() ? 1 : 0);
                cv_2.put("uptimes", callHistory.getUpTimes());
                // addtime is set to the migration time rather than copied, so cleanRecord's
                // ten-day window starts again for every migrated row.
                cv_2.put("addtime", System.currentTimeMillis());

                cv_2.put("is_sim", callHistory.isSim() ? 1 : 0);
                cv_2.put("sipSvrCode", callHistory.getSipSvrCode());
                cv_2.put("sipAccount", callHistory.getSipAccount());
                cv_2.put("sipPhone", callHistory.getSipPhone());
                cv_2.put("sim_phone", callHistory.getSimPhone());
                cv_2.put("sim_ccid", callHistory.getSimCcid());
                cv_2.put("attachData", callHistory.getAttachData());
                cv_2.put("otherData", callHistory.getOtherData());

                db.insert(Handler_sql.table_record, "id", cv_2);
            }
        }
    }

    /**
     * The drop must come before the create, because "create if not exists" alone would keep the
     * old table and its old columns. Any exception here is caught and ignored.
     */
    private static void updateTable(SQLiteDatabase db, String table_name, String table_column) {
        try {
            Utils.println("-----------删除旧表创建新表");
            db.execSQL("drop table if exists " + table_name);
            db.execSQL("create table if not exists " + table_name + "(" + table_column + ")");
        } catch (Exception e) {
        }
    }


}
