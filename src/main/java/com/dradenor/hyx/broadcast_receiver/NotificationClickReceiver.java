/*
 * Handles a notification tap without reading the incoming intent. It brings the tracked current
 * activity's class forward, or starts the app's launch intent when none is tracked.
 */
package com.dradenor.hyx.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.base.BaseActivity;

/**
 * 通知点击：应用在后台且当前页面就是通知对应的页面时，把该页面切回前台，不再新开页面；
 * 没有存活的页面时按桌面图标方式启动应用
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseActivity current = ActivityManager.currentActivity();
        Intent open;
        if (current != null) {
            open = new Intent(context, current.getClass());
            // NEW_TASK is needed because a receiver's context is not an activity; REORDER_TO_FRONT
            // moves an existing instance of that class to the top instead of creating another.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else {
            open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // RESET_TASK_IF_NEEDED together with the launcher intent resumes the app's task the
            // way a home-screen tap does.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        context.startActivity(open);
    }
}
