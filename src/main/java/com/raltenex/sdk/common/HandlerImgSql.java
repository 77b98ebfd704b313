/*
 * Stores image bytes by string key in table_img of fq_img.db inside dbdir. Each getimg or saveimg
 * call opens the database, creates the table if it is missing and closes it when done, so no
 * connection is held between calls. Failures are logged and swallowed, and getimg returns null for
 * them.
 */
package com.raltenex.sdk.common;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * 图片缓存库: dbdir 下的 fq_img.db, 按key保存图片数据
 */
public class HandlerImgSql {
    private final String dbfile;

    public HandlerImgSql(String dbdir) {
        new File(dbdir).mkdirs();
        dbfile = new File(dbdir, "fq_img.db").getPath();
    }

    private SQLiteDatabase open() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
        db.execSQL("create table if not exists table_img(imgkey text primary key, img blob, addtime integer)");
        return db;
    }

    // 没有或出错返回null
    public byte[] getimg(String key) {
        try (SQLiteDatabase db = open(); Cursor cursor = db.rawQuery("select img from table_img where imgkey=?", new String[]{key})) {
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        } catch (Exception e) {
            Utils.println("读取图片缓存失败: " + e);
            return null;
        }
    }

    public void saveimg(String key, byte[] data) {
        try (SQLiteDatabase db = open()) {
            ContentValues values = new ContentValues();
            values.put("imgkey", key);
            values.put("img", data);
            values.put("addtime", System.currentTimeMillis());
            // CONFLICT_REPLACE makes a second save under the same key overwrite the row. addtime
            // records the save moment in milliseconds.
            db.insertWithOnConflict("table_img", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            Utils.println("保存图片缓存失败: " + e);
        }
    }
}
