/*
 * Static helpers over the app's SQLite database. getInstance lazily creates one shared DbHelper.
 * The query methods run SQL and map each cursor row into beans or strings. The insert methods
 * either refill the contacts and department tables or add single rows. Group notice state is
 * stored as an integer per group: 0 when no row exists, 1 for shown and 2 for hidden. Both the
 * lookup and the insert-or-update depend on that encoding.
 */
package com.dradenor.hyx.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.bean.DepartmentBeanResponse;

import java.util.ArrayList;
import java.util.List;

public class DbManager {
    private static DbHelper dbHelper;

    /**
     * The first call creates the helper from the given context. Every later call returns that same
     * instance, whatever context it passes.
     */
    public static DbHelper getInstance(Context context){
        if(dbHelper==null){
            dbHelper = new DbHelper(context);
        }
        return dbHelper;
    }

    /**
     * Does nothing when db is null or sql is null or empty.
     */
    public static void execDataSql(SQLiteDatabase db,String sql){
        if(db!=null && !TextUtils.isEmpty(sql)){
            db.execSQL(sql);
        }
    }

    //带绑定参数执行，值不拼接进SQL
    private static void execDataSql(SQLiteDatabase db,String sql,Object[] bindArgs){
        // Values in bindArgs are bound to the ? placeholders, so they need no quoting or escaping
        // in the SQL text.
        if(db!=null && !TextUtils.isEmpty(sql)){
            db.execSQL(sql,bindArgs);
        }
    }

    public static void closeDb(SQLiteDatabase db){
        if(db!=null){
            db.close();
            Utils.println("数据库：数据库被关闭");
        }
    }

    /**
     * The query must return the account member columns named in DbConfig. Each row becomes one
     * ContactsBeanResponse, with the manager flag true only when the stored integer is 1. A null
     * db yields an empty list.
     */
    public static List<ContactsBeanResponse> queryContactsBySql(SQLiteDatabase db, String sql, String[] selectionArgs){
        List<ContactsBeanResponse> contacts = new ArrayList<>();
        if(db!=null){
            Cursor cursor = db.rawQuery(sql,selectionArgs);
            while(cursor.moveToNext()){
                String userId = cursor.getString(cursor.getColumnIndex(DbConfig.USER_ID));
                String name = cursor.getString(cursor.getColumnIndex(DbConfig.ACCOUNT_MEMBER_NAME));
                String departmentId = cursor.getString(cursor.getColumnIndex(DbConfig.DEPARTMENT_ID));
                String phone = cursor.getString(cursor.getColumnIndex(DbConfig.PHONE_NUMBER));
                int isDepartmentManager = cursor.getInt(cursor.getColumnIndex(DbConfig.IS_DEPARTMENT_MANAGER));
                String imAccount = cursor.getString(cursor.getColumnIndex(DbConfig.IM_ACCOUNT));
                String headImg = cursor.getString(cursor.getColumnIndex(DbConfig.HEAD_IMG));

                ContactsBeanResponse bean = new ContactsBeanResponse();
                bean.setUserId(userId);
                bean.setName(name);
                bean.setDepartmentId(departmentId);
                bean.setPhone(phone);
                bean.setDepartmentManager(isDepartmentManager==1);
                bean.setImAccount(imAccount);
                bean.setHeadImg(headImg);
                contacts.add(bean);
            }
            cursor.close();
        }
        return contacts;
    }

    /**
     * Maps each department row into a DepartmentBeanResponse in cursor order. Any sorting comes
     * only from the SQL the caller passes.
     */
    public static List<DepartmentBeanResponse> queryDepartmentBySql(SQLiteDatabase db, String sql, String[] selectionArgs){
        List<DepartmentBeanResponse> departments = new ArrayList<>();
        if(db!=null){
            Cursor cursor = db.rawQuery(sql,selectionArgs);
            while(cursor.moveToNext()){
                String departmentId = cursor.getString(cursor.getColumnIndex(DbConfig.DEPARTMENT_ID));
                String parentDepartmentId = cursor.getString(cursor.getColumnIndex(DbConfig.PARENT_DEPARTMENT_ID));
                String departmentName = cursor.getString(cursor.getColumnIndex(DbConfig.DEPARTMENT_NAME));
                int orderBy = cursor.getInt(cursor.getColumnIndex(DbConfig.ORDER_BY));

                DepartmentBeanResponse bean = new DepartmentBeanResponse();
                bean.setDepartmentId(departmentId);
                bean.setParentDepartmentId(parentDepartmentId);
                bean.setDepartmentName(departmentName);
                bean.setOrderBy(orderBy);
                departments.add(bean);
            }
            cursor.close();
        }
        return departments;
    }

    /**
     * Returns the login_account value of each row in cursor order. The list is empty when db is
     * null or nothing matches.
     */
    public static List<String> queryHistoryAccountBySql(SQLiteDatabase db,String sql,String[] selectionArgs){
        List<String> listAccounts = new ArrayList<>();
        if(db!=null){
            Cursor cursor = db.rawQuery(sql,selectionArgs);
            while(cursor.moveToNext()){
                String account = cursor.getString(cursor.getColumnIndex(DbConfig.LOGIN_ACCOUNT));
                listAccounts.add(account);
            }
            cursor.close();
        }
        return listAccounts;
    }

    //查询群聊中是否显示通知面板
    public static boolean isShowTheGroupNoticePanel(SQLiteDatabase db, String groupId, String[] selectionArgs){
        // true is the default for values outside 0, 1 and 2. Worked cases: no row gives 0 and
        // true, a stored 1 gives true, and a stored 2 gives false.
        boolean isShow = true;
        int value = getTheGroupNoticePanelValue(db,groupId,selectionArgs);
        if(value==0){
            isShow = true;
        }else if(value==1){
            isShow = true;
        }else if(value==2){
            isShow = false;
        }

        return isShow;
    }

    private static int getTheGroupNoticePanelValue(SQLiteDatabase db, String groupId, String[] selectionArgs){
        // If several rows share the group id, the loop keeps the value from the last row read.
        // With no row, or a null db, the result stays 0.
        String sql = "select * from "+DbConfig.TABLE_GROUP_STATE+" where "+DbConfig.GROUP_ID+"=?";
        int value = 0;
        if(db!=null){
            Cursor cursor = db.rawQuery(sql,new String[]{String.valueOf(groupId)});
            while(cursor.moveToNext()){
                value = cursor.getInt(cursor.getColumnIndex(DbConfig.SHOW_GROUP_NOTICE_PANEL));
            }
            cursor.close();
        }
        return value;
    }

    //插入帐号成员数据到数据库
    public static void insertContacts(SQLiteDatabase db, List<ContactsBeanResponse> contacts){
        //先清空
        String sql = "delete from "+DbConfig.TABLE_ACCOUNT_MEMBER;
        // Clearing first makes the incoming list replace the table instead of adding to it. An
        // empty list leaves the table empty.
        DbManager.execDataSql(db,sql);

        //事务
        db.beginTransaction();
        // All inserts share one transaction, so they are committed together at endTransaction
        // instead of once per row.
        for(int i=0;i<contacts.size();i++){
            ContactsBeanResponse bean = contacts.get(i);
            String userId = bean.getUserId();
            String name = bean.getName();
            String departmentId = bean.getDepartmentId();
            String phone = bean.getPhone();
            int isDepartmentManager = bean.isDepartmentManager()?1:0;
            String imAccount = bean.getImAccount();
            String headImg = bean.getHeadImg();
            sql = "insert into "+DbConfig.TABLE_ACCOUNT_MEMBER+"("+ DbConfig.USER_ID+","+DbConfig.ACCOUNT_MEMBER_NAME+
                    ","+DbConfig.DEPARTMENT_ID+","+DbConfig.PHONE_NUMBER+","+DbConfig.IS_DEPARTMENT_MANAGER+","+DbConfig.IM_ACCOUNT+","+DbConfig.HEAD_IMG+
                    ") values(?,?,?,?,?,?,?)";
            // String.valueOf turns a null field into the text "null", so each varchar column
            // receives a string rather than SQL NULL. The manager flag is bound as 1 or 0.
            DbManager.execDataSql(db,sql,new Object[]{String.valueOf(userId),String.valueOf(name),String.valueOf(departmentId),
                    String.valueOf(phone),isDepartmentManager,String.valueOf(imAccount),String.valueOf(headImg)});
        }
        // Marking the transaction successful before endTransaction is what commits the inserts.
        // Ending without it would roll them back.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    //插入部门数据到数据库
    public static void insertDepartment(SQLiteDatabase db, List<DepartmentBeanResponse> departments){
        //先清空
        String sql = "delete from "+DbConfig.TABLE_DEPARTMENT;
        // Same replace-all pattern as for contacts: clear the table, then insert the whole list
        // inside one transaction.
        DbManager.execDataSql(db,sql);

        //事务
        db.beginTransaction();
        for(int i=0;i<departments.size();i++){
            DepartmentBeanResponse bean = departments.get(i);
            String departmentId = bean.getDepartmentId();
            String parentDepartmentId = bean.getParentDepartmentId();
            String departmentName = bean.getDepartmentName();
            int orderBy = bean.getOrderBy();

            sql = "insert into "+DbConfig.TABLE_DEPARTMENT+"("+ DbConfig.DEPARTMENT_ID+","+DbConfig.PARENT_DEPARTMENT_ID+
                    ","+DbConfig.DEPARTMENT_NAME+","+DbConfig.ORDER_BY+
                    ") values(?,?,?,?)";
            DbManager.execDataSql(db,sql,new Object[]{String.valueOf(departmentId),String.valueOf(parentDepartmentId),
                    String.valueOf(departmentName),orderBy});
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    //插入登录过账号历史记录
    public static void insertHistoryAccount(SQLiteDatabase db, String account){
        //是否已经存在
        boolean isExist = false;
        // Reads every stored account and compares them in memory. Example: with "a" and "b"
        // stored, inserting "b" finds a match and adds nothing, while "c" is appended.
        String sql = "select * from "+DbConfig.TABLE_HISTORY_ACCOUNT;
        List<String> listAccounts = queryHistoryAccountBySql(db,sql,null);
        for(int i=0;i<listAccounts.size();i++){
            String account1 = listAccounts.get(i);
            if(account1.equals(account)){
                isExist = true;
                break;
            }
        }

        if(!isExist){
            //开始插入
            sql = "insert into "+DbConfig.TABLE_HISTORY_ACCOUNT+"("+ DbConfig.LOGIN_ACCOUNT+
                    ") values(?)";
            DbManager.execDataSql(db,sql,new Object[]{String.valueOf(account)});
        }
    }

    public static void insertOrUpdateTheGroupShowNoticePanelValue(SQLiteDatabase db, String id, boolean isShow){
        int value = getTheGroupNoticePanelValue(db,id,null);
        // state is never 0, so a row written here can always be told apart from a missing row by
        // the lookup.
        int state = isShow?1:2;
        String sql;
        // A lookup result of 0 is taken to mean no row exists. The first call for a group inserts
        // a row, and later calls reach the update branch.
        if(value==0){
            sql = "insert into "+DbConfig.TABLE_GROUP_STATE+"("+ DbConfig.GROUP_ID+","+DbConfig.SHOW_GROUP_NOTICE_PANEL+
                    ") values(?,"+state+")";
            DbManager.execDataSql(db,sql,new Object[]{String.valueOf(id)});
        }else {
            //更新
            sql = "update "+DbConfig.TABLE_GROUP_STATE+" set "+DbConfig.SHOW_GROUP_NOTICE_PANEL+"="+state+" where "+DbConfig.GROUP_ID+"=?";
            // Because state is only 1 or 2, it is placed into the SQL as a literal, and only the
            // group id is bound.
            DbManager.execDataSql(db,sql,new Object[]{String.valueOf(id)});
        }
    }
}
