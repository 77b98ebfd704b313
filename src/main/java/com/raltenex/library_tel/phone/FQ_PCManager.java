package com.raltenex.library_tel.phone;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telecom.TelecomManager;

import com.raltenex.library_tel.obj.Obj_call;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认拨号应用相关：当前通话列表，申请设为默认拨号应用
 */
public class FQ_PCManager {
    public static List<Obj_call> list_call = new ArrayList<>();//当前通话

    /**
     * 弹出系统窗口，把packageName设为默认拨号应用。Android 10起本应用用RoleManager申请，
     * 其余用ACTION_CHANGE_DEFAULT_DIALER。结果回到context的onActivityResult，requestCode为9997。
     */
    public static void setDefaultDialerSetWindow(Context context, String packageName) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && packageName.equals(context.getPackageName())) {
            RoleManager roleManager = (RoleManager) context.getSystemService(Context.ROLE_SERVICE);
            intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
        } else {
            intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName);
        }
        ((Activity) context).startActivityForResult(intent, 9997);
    }
}
