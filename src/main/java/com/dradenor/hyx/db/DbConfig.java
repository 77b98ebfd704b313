/*
 * Collects the SQLite database name and version, four table names and their column names as
 * constants. DbHelper builds its CREATE statements from them, and DbManager uses the same values
 * in its SQL and its cursor column lookups. Changing a value therefore changes both the schema and
 * every access that uses that constant.
 */
package com.dradenor.hyx.db;

public class DbConfig {

    /**数据库基本信息*/
    public static final String DATABASE_NAME = "info";
    /**
     * DbHelper passes this to SQLiteOpenHelper. Raising it makes onUpgrade run against databases
     * created at a lower version.
     */
    public static final int DATABASE_VERSION = 2;

    /**数据表名称*/
    //帐号成员表
    public static final String TABLE_ACCOUNT_MEMBER = "account_member";
    //部门表
    public static final String TABLE_DEPARTMENT = "department";
    //最近登录过的账号表
    public static final String TABLE_HISTORY_ACCOUNT = "history_account";
    //群聊状态表
    public static final String TABLE_GROUP_STATE = "group_state";

    /**数据表列名*/
    public static final String ID = "_id";//主键id
    //帐号成员表列
    public static final String USER_ID = "user_id";//用户ID
    public static final String ACCOUNT_MEMBER_NAME  = "account_member_name";//帐号成员名称
    public static final String DEPARTMENT_ID = "department_id";//部门ID
    public static final String PHONE_NUMBER = "phone_number";//手机号码
    /**
     * DbManager writes this as 1 or 0 and reads it back as true only for 1.
     */
    public static final String IS_DEPARTMENT_MANAGER = "is_department_manager";//是否是部门经理
    public static final String IM_ACCOUNT = "im_account";//IM账号
    public static final String HEAD_IMG = "head_img";//头像

    //部门表列
    public static final String PARENT_DEPARTMENT_ID = "parent_department_id";
    public static final String DEPARTMENT_NAME = "department_name";
    /**
     * An integer column, read and written as an int by DbManager.
     */
    public static final String ORDER_BY = "order_by";

    //最近登录过的账号表列
    public static final String LOGIN_ACCOUNT = "login_account";

    //群聊状态表列
    public static final String GROUP_ID = "group_id";//群聊id
    /**
     * DbManager writes 1 here for shown and 2 for hidden. A group with no row reads as 0.
     */
    public static final String SHOW_GROUP_NOTICE_PANEL = "show_group_notice_panel";//群聊中是否显示通知面板
}
