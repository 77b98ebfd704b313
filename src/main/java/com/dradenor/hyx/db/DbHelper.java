/*
 * Opens the SQLite database named and versioned by DbConfig and owns its schema. When the database
 * is first created, it builds all four tables, each keyed by an autoincrement _id. On upgrade from
 * version 1, it adds the group_state table that version lacked. Opening only logs. DbManager
 * creates its shared instance through the short constructor.
 */
package com.dradenor.hyx.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raltenex.sdk.common.Utils;

public class DbHelper extends SQLiteOpenHelper {

    /**
     * Lets a caller choose name, cursor factory and version. A different version changes which of
     * onCreate or onUpgrade runs.
     */
    public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
        super(context,name,factory,version);
    }

    /**
     * Uses DbConfig's name and version with the default cursor factory.
     */
    public DbHelper(Context context){
        super(context,DbConfig.DATABASE_NAME,null,DbConfig.DATABASE_VERSION);
    }

    //创建数据表
    @Override
    public void onCreate(SQLiteDatabase db) {
        //帐号成员表
        db.execSQL("create table "+DbConfig.TABLE_ACCOUNT_MEMBER+"("+ DbConfig.ID+
                " integer primary key autoincrement,"+DbConfig.USER_ID+" varchar(64),"+
                DbConfig.ACCOUNT_MEMBER_NAME+" varchar(64),"+DbConfig.DEPARTMENT_ID+" varchar(64),"+
                DbConfig.PHONE_NUMBER+" varchar(20),"+DbConfig.IS_DEPARTMENT_MANAGER+" integer,"+
                DbConfig.IM_ACCOUNT+" varchar(64),"+DbConfig.HEAD_IMG+" varchar(256))");
        //部门表
        db.execSQL("create table "+DbConfig.TABLE_DEPARTMENT+"("+ DbConfig.ID+
                " integer primary key autoincrement,"+ DbConfig.DEPARTMENT_ID +" varchar(64),"+
                DbConfig.PARENT_DEPARTMENT_ID +" varchar(64)," +DbConfig.DEPARTMENT_NAME+" varchar(128)," +DbConfig.ORDER_BY +" integer)");
        //最近登录过的账号表
        db.execSQL("create table "+DbConfig.TABLE_HISTORY_ACCOUNT+"("+ DbConfig.ID+" integer primary key autoincrement,"+ DbConfig.LOGIN_ACCOUNT +" varchar(20))");

        //群聊状态表
        db.execSQL("create table "+DbConfig.TABLE_GROUP_STATE+"("+ DbConfig.ID+" integer primary key autoincrement,"+ DbConfig.GROUP_ID +" varchar(32),"+DbConfig.SHOW_GROUP_NOTICE_PANEL+" integer)");

        Utils.println("数据库：数据库被创建，通讯录---帐号成员表，通讯录---部门表被创建");
    }

    //更新数据表
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // group_state is created only when upgrading from version 1, which had no such table.
        // A database at version 2 or later already has it from onCreate or the first upgrade.
        if(newVersion>oldVersion && oldVersion<2){
            Utils.println("数据库升级");
            // This DDL must match the group_state statement in onCreate, or upgraded and freshly
            // created databases will end up with different tables.
            db.execSQL("create table "+DbConfig.TABLE_GROUP_STATE+"("+ DbConfig.ID+" integer primary key autoincrement,"+ DbConfig.GROUP_ID +" varchar(32),"+DbConfig.SHOW_GROUP_NOTICE_PANEL+" integer)");
        }
    }

    //打开数据库
    @Override
    public void onOpen(SQLiteDatabase db){
        // The superclass call runs first so the base open handling happens before logging.
        super.onOpen(db);
        Utils.println("数据库：数据库被打开");
    }
}
