package com.dradenor.hyj;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.dradenor.hyx.R;

import org.robolectric.shadows.ShadowDialog;

/** Steps a user takes, shared by the tests and the launcher. */
public class Journeys {

    /** First start: agrees to the consent dialog and follows to the screen the app opens. */
    public static Activity firstStart(AppDriver app) {
        app.start();
        AppDriver.settle(300);
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing() && consent.findViewById(R.id.tv_agree) != null) {
            consent.findViewById(R.id.tv_agree).performClick();
        }
        AppDriver.waitFor(() -> app.follow() != null && !(app.current instanceof MainActivity), 10000);
        return app.current;
    }

    /** On the SMS login page: asks for a code, reads it on the handset and logs in with it. */
    public static Activity smsLogin(AppDriver app, Activity a, String phone) {
        ((EditText) a.findViewById(R.id.et_mobile_phone_number)).setText(phone);
        a.findViewById(R.id.tv_send_sms_code).performClick();
        AppDriver.waitFor(() -> com.dradenor.stub.Account.lastSms(phone) != null, 10000);
        ((EditText) a.findViewById(R.id.et_sms_code)).setText(com.dradenor.stub.Account.lastSms(phone));
        a.findViewById(R.id.tv_login).performClick();
        AppDriver.settle(200);
        return a;
    }

    /** From the first start to the main screen, through the guide and the password login. */
    public static Activity login(AppDriver app, String account, String password) {
        Activity a = app.current instanceof MainActivity || app.current == null ? firstStart(app) : app.current;
        if (a.findViewById(R.id.tv_try_it_now) != null) {
            a.findViewById(R.id.tv_try_it_now).performClick();
            a = app.follow();
        }
        if (a.findViewById(R.id.et_account) == null) return a;
        ((EditText) a.findViewById(R.id.et_account)).setText(account);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        a.findViewById(R.id.tv_login).performClick();
        AppDriver.settle(200);
        if (AppDriver.press("短信登录")) {
            // a new device: the app sends the user to the SMS login first
            a = smsLogin(app, app.follow(), account);
        }
        final Activity login = a;
        AppDriver.waitFor(() -> app.follow() != login, 15000);
        return app.current;
    }

    /** On the main screen's workbench: taps the tile with this app id (once the workbench has its settings) and follows to its screen. */
    public static Activity openTile(AppDriver app, String appId) {
        final Activity main = app.current;
        AppDriver.waitFor(() -> com.dradenor.hyx.util.FQUtils.commonSet != null, 15000);
        for (int grid : new int[]{R.id.gv_hyx_application, R.id.gv_work_application, R.id.gv_basic_application}) {
            android.widget.GridView g = main.findViewById(grid);
            for (int i = 0; g != null && i < g.getAdapter().getCount(); i++) {
                Object o = g.getAdapter().getItem(i);
                if (o instanceof com.dradenor.hyx.bean.WorkBenchApp && appId.equals(((com.dradenor.hyx.bean.WorkBenchApp) o).getQfyAppId())) {
                    g.getAdapter().getView(i, null, g).performClick();
                    AppDriver.waitFor(() -> app.follow() != main, 10000);
                    return app.current;
                }
            }
        }
        throw new AssertionError("no tile " + appId);
    }

    /** Logs out through 我的 → 设置 → 退出登录 and 李芳 signs in on this handset; returns her 工作通知 conversation. */
    public static Activity liFangsNotices(AppDriver app, Activity main) {
        ((android.view.ViewGroup) main.findViewById(R.id.mainbuttom)).getChildAt(4).performClick();
        app.current = main;
        AppDriver.tap(main, R.id.tv_setting);
        Activity set = app.follow();
        AppDriver.tap(set, R.id.tv_logout);
        AppDriver.press("确定");
        AppDriver.waitFor(() -> app.follow().findViewById(R.id.et_account) != null, 8000);
        Activity li = login(app, "13800000002", "abc12345");
        AppDriver.waitFor(() -> ImSteps.LI.equals(com.tencent.imsdk.TIMManager.getInstance().getLoginUser()), 15000);
        ((android.view.ViewGroup) li.findViewById(R.id.mainbuttom)).getChildAt(0).performClick();
        return ImSteps.openRow(app, ImSteps.home(R.id.rv), "工作通知");
    }
}
