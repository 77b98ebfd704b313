/*
 * Shows and flips two on/off settings stored in App.appInfoSP: the key notificationClosed behind
 * tv_notification_toggle and the key tv_notice behind tv_notice. init reads each flag and sets the
 * matching switch icon. It also shows the ll_notice row, but only for one stored account value.
 * Each tap writes the negated flag, commits it, then reads it back to pick the icon. For both keys
 * a stored true means off and shows switch_off, and a missing key counts as false, so it shows
 * switch_on.
 */
package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradenor.hyx.App;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;

public class NotificationToggleView extends BaseView {

    private TextView tv_notification_toggle; // 虎影信的通知开关
    private TextView tv_notice; // 访达推送重要系统消息(登录设备):仅指定账号可见
    private LinearLayout ll_notice;

    @Override
    public void init(Context context, View parentItemView, Obj_page_view obj_page_view) {
        super.init(context, parentItemView, obj_page_view);

        tv_notification_toggle = parentItemView.findViewById(R.id.tv_notification_toggle);
        // A missing key reads as false, so on first run this toggle shows as on.
        if (App.appInfoSP.getBoolean("notificationClosed", false)) {
            tv_notification_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_off, 0);
        } else {
            tv_notification_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_on, 0);
        }

        tv_notice = parentItemView.findViewById(R.id.tv_notice);
        ll_notice = parentItemView.findViewById(R.id.ll_notice);
        if (App.appInfoSP.getBoolean("tv_notice", false)) {
            tv_notice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_off, 0);
        } else {
            tv_notice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_on, 0);
        }
        // ll_notice is only ever made visible here; for any other account, including none, its
        // visibility stays as the layout defines it.
        String account = App.appInfoSP.getString("account", null);
        if ("13000000000".equals(account)) {
            ll_notice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void HandlerClick(int viewID) {
        super.HandlerClick(viewID);
        if (viewID == R.id.tv_notification_toggle) {
            // 虎影信的通知开关
            switchNotificationToggle();
        } else if (viewID == R.id.tv_notice) {
            // 访达推送重要系统消息(登录设备):仅指定账号可见
            App.appInfoSPEditor.putBoolean("tv_notice", !App.appInfoSP.getBoolean("tv_notice", false)).commit();
            // The flag is read back after the synchronous commit rather than taken from a local
            // value, so the icon matches what is now stored.
            if (App.appInfoSP.getBoolean("tv_notice", false)) {
                tv_notice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_off, 0);
            } else {
                tv_notice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_on, 0);
            }
        }
    }

    /**
     * Also callable directly, outside the click path; it negates notificationClosed, commits it,
     * and shows switch_off when the new value is true.
     */
    public void switchNotificationToggle() {
        // 虎影信的通知开关
        App.appInfoSPEditor.putBoolean("notificationClosed", !App.appInfoSP.getBoolean("notificationClosed", false)).commit();
        if (App.appInfoSP.getBoolean("notificationClosed", false)) {
            tv_notification_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_off, 0);
        } else {
            tv_notification_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_on, 0);
        }
    }

}
