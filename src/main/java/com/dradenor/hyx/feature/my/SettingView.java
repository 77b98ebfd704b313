/*
 * Runs the settings page: cache size and clearing, the overlay permission switch, two call-log
 * switches with a prompt-count slider, sub-page links, call-log repair and re-upload, and logout.
 * init mirrors isnotice, isbgrun and num_times from App.appInfoSP into the icons and the slider.
 * Switch taps flip the field, commit it, and push the result into static fields of
 * Handler_upload_timer. Permission screens open via startActivityForResult, and onActivityResult
 * re-checks the permission by request code. Clearing and logout act only on the dialog's 确定
 * button.
 */
package com.dradenor.hyx.feature.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.library_tel.common.Handler_sql;
import com.raltenex.library_tel.service.Handler_upload_timer;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.common.Utils_File;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.App;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.util.FQTel;

import java.io.File;

public class SettingView extends BaseView {

    private TextView tv_cache; // 缓存大小
    private TextView rl_over_btn; // 设置悬浮窗
    private TextView tv_tel_setting; // 通话记录
    private TextView tv_bgrun; // 开启后台自动上传

    private SeekBar bar_times;
    private int num_times = 0;

    private LinearLayout ll_times;

    private PowerManager powerManager = null;

    private TextView tv_res;

    private boolean isnotice = false;
    private boolean isbgrun = false;

    @Override
    public void init(Context context, View parentItemView, Obj_page_view obj_page_view) {
        super.init(context, parentItemView, obj_page_view);

        tv_cache = parentItemView.findViewById(R.id.tv_cache);
        // The size is computed once here; clearing later sets a fixed zero text instead of
        // recomputing it.
        tv_cache.setText(Utils_File.getCacheSize(context));

        rl_over_btn = parentItemView.findViewById(R.id.rl_over_btn);
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        /*
         * 包括2个功能开关及1个次数设置
         * 开关
         * 是否提交通话记录
         * */
        tv_tel_setting = parentItemView.findViewById(R.id.tv_tel_setting);
        tv_bgrun = parentItemView.findViewById(R.id.tv_bgrun);
        // Defaults are prompts on, background upload off and the slider at position 0.
        isnotice = App.appInfoSP.getBoolean("isnotice", true);
        isbgrun = App.appInfoSP.getBoolean("isbgrun", false);
        num_times = App.appInfoSP.getInt("num_times", 0);
        tv_tel_setting.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, isnotice ? R.drawable.switch_on : R.drawable.switch_off, 0);
        tv_bgrun.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, isbgrun ? R.drawable.switch_on : R.drawable.switch_off, 0);

        /*
         * 是否提示提交记录
         * 提示次数
         * */
        ll_times = parentItemView.findViewById(R.id.ll_times);
        bar_times = parentItemView.findViewById(R.id.bar_times);
        bar_times.setProgress(num_times);
        // The slider and its row are shown only while prompts are on; ll_times copies the bar's
        // visibility so both stay in step.
        bar_times.setVisibility(isnotice ? View.VISIBLE : View.GONE);
        ll_times.setVisibility(bar_times.getVisibility());

        // The overlay switch reflects the system permission itself, not a stored flag.
        if (Settings.canDrawOverlays(context)) {
            /*有权限*/
            rl_over_btn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_on, 0);
        } else {
            rl_over_btn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_off, 0);
        }


        // The listener is registered after setProgress above, so restoring the saved position does
        // not rewrite the preference or the timer.
        bar_times.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Utils.println("通话记录提示次数：" + progress);
                App.appInfoSPEditor.putInt("num_times", progress).commit();
                num_times = progress;
                // Maps slider position to a prompt count: position 0 gives 20 and position 2 gives
                // 60, while the num_times key keeps the raw position.
                Handler_upload_timer.num_times = (progress + 1) * 20;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Utils.println(requestCode + "    " + resultCode);
        // 13 is the request code used when opening the overlay permission screen; the result code
        // is ignored and the permission is queried again.
        if (requestCode == 13) {
            if (Settings.canDrawOverlays(context)) {
                /*有权限*/
                rl_over_btn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_on, 0);
            } else {
                rl_over_btn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_off, 0);
            }
        }

        /*
         * 申请后台唤醒
         * */
        if (requestCode == 1 && tv_res != null) {
            // This updates the battery-optimization label: red 未设置 while the app is still
            // optimized, gray 已允许 once exempt.
            if (!powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                tv_res.setTextColor(0xFFFF0000);
                tv_res.setText("未设置");
            } else {
                tv_res.setTextColor(0xFFA5A9AF);
                tv_res.setText("已允许");
            }
        }
    }

    @Override
    public void HandlerClick(int viewID) {
        super.HandlerClick(viewID);
        // Each branch matches one clickable id; sub-pages open in PublicActivity with a new view
        // instance, its layout and a title.
        if (viewID == R.id.iv_back) {
            // 返回
            ActivityManager.finishCurrentActivity();
        } else if (viewID == R.id.tv_modify_password) {
            // 修改密码
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new ModifyPasswordView(), R.layout.module_modify_password, "修改密码"));
        } else if (viewID == R.id.tv_message_notification) {
            // 消息通知
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new NotificationToggleView(), R.layout.module_notification_toggle, "消息通知"));
        } else if (viewID == R.id.tv_version_description) {
            // 版本说明
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new VersionDescriptionView(), R.layout.module_version_description, "版本说明"));
        } else if (viewID == R.id.tv_about_us) {
            // 关于我们
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new AboutUsView(), R.layout.module_about_us, "关于我们"));
        } else if (viewID == R.id.rl_clear_cache) {
            // 清除缓存
            showClearCacheDialog();
        } else if (viewID == R.id.tv_record_self_check) {
            //自查
        } else if (viewID == R.id.tv_logout) {
            // 退出登录
            showLogoutDialog();
        } else if (viewID == R.id.tv_calllog_reupload) {
            // 重新上传
            Handler_upload_timer.handler_revise((BaseActivity) context);
        } else if (viewID == R.id.rl_over_btn) {
            /*
             * 设置悬浮窗
             * */
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            ((Activity) context).startActivityForResult(intent, 13);
        } else if (viewID == R.id.tv_calllog_repair) {
            // Repair needs a selected line with a non-empty SIP account; otherwise a toast is
            // shown and nothing else runs.
            if (FQTel.selectedSipInfo == null || FQTel.selectedSipInfo.getSipAccount().isEmpty()) {
                Utils_alert.showToast(context, "修复失败，请选择固话");
                return;
            }
            Utils_alert.showToast(context, "正在修复本地通话记录数据");
            Handler_sql.repairRecord(FQTel.selectedSipInfo);
        } else if (viewID == R.id.tv_bgrun) {
            // The field, the preference and Handler_upload_timer.isBgRun are updated together, so
            // the timer sees the change without rereading preferences.
            isbgrun = !isbgrun;
            App.appInfoSPEditor.putBoolean("isbgrun", isbgrun).commit();
            tv_bgrun.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, isbgrun ? R.drawable.switch_on : R.drawable.switch_off, 0);
            Handler_upload_timer.isBgRun = isbgrun;
        } else if (viewID == R.id.tv_tel_setting) {
            isnotice = !isnotice;
            App.appInfoSPEditor.putBoolean("isnotice", isnotice).commit();
            bar_times.setVisibility(isnotice ? View.VISIBLE : View.GONE);
            ll_times.setVisibility(bar_times.getVisibility());
            tv_tel_setting.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, isnotice ? R.drawable.switch_on : R.drawable.switch_off, 0);
            // Turning prompts on restores the count from the saved slider position, so position 1
            // gives 40; turning them off sets the count to 0.
            if (isnotice) {
                Handler_upload_timer.num_times = (num_times + 1) * 20;
            } else {
                Handler_upload_timer.num_times = 0;
            }
        }
    }

    /**
     * On 确定, clears Glide's memory and disk caches, deletes the app's external pictures,
     * documents, movies, music and cache directories, then resets the size label.
     */
    public void showClearCacheDialog() {
        Utils_alert.shownoticeview(context, "", "清空后，本地缓存的图片、视频等将被删除", "取消", "确定", new OnAlertClickListener() {
            @Override
            public void OnClick(String buttonName) {
                if (buttonName.equals("确定")) {
                    try {
                        // Glide requires clearMemory on the main thread, so it is skipped when
                        // this callback runs elsewhere.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            Glide.get(context).clearMemory();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // clearDiskCache must run off the main thread, so from the main thread it
                        // moves to a new thread; the file deletion and label reset below do not
                        // wait for it.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            new Thread() {
                                @Override
                                public void run() {
                                    Glide.get(context).clearDiskCache();
                                }
                            }.start();
                        } else {
                            Glide.get(context).clearDiskCache();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 本地缓存的图片、视频等将被删除
                    File picture = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File file = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                    File movie = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                    File music = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    File cacheDir = new File(context.getExternalCacheDir().getAbsolutePath());
                    Utils_File.deleteFile(picture, 0);
                    Utils_File.deleteFile(file, 0);
                    Utils_File.deleteFile(movie, 0);
                    Utils_File.deleteFile(music, 0);
                    Utils_File.deleteFile(cacheDir, 0);
                    tv_cache.setText("0.00MB");
                }
            }
        });
    }

    /**
     * Only 确定 triggers logout; any other button name does nothing.
     */
    public void showLogoutDialog() {
        Utils_alert.shownoticeview(context, "", "确定退出登录?", "取消", "确定", new OnAlertClickListener() {
            @Override
            public void OnClick(String buttonName) {
                if (buttonName.equals("确定")) {
                    ((BaseActivity) context).logout("login");
                }
            }
        });
    }

}
