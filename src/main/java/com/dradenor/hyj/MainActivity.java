/*
 * Launch screen that decides how the app starts. When no login object and no selected company are
 * held in static state, onCreate pulls a settings array from the native library and copies it into
 * ConfigInformationUtils. It then starts crash reporting, records the version name and may ask
 * once for notification access before calling start_app. start_app shows the agreement dialog on a
 * fresh install and then runs checkUpdate, which sends a version-check request. Every outcome
 * except the upgrade button ends in afterCheckUpdate, which opens UnLoginActivity; if that static
 * state is already present, onCreate logs out instead.
 */
package com.dradenor.hyj;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;

import androidx.core.app.NotificationManagerCompat;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.library_tel.Config;
import com.raltenex.sdk.common.FQLog;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.App;
import com.dradenor.hyx.GuideView;
import com.dradenor.hyx.UnLoginActivity;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.login.PasswordLoginView;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.dialog.ProtocolDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.Date;
import java.util.Map;

public class MainActivity extends BaseActivity {
    static {
        // The native library must be loaded before getConfigFromJNI can run; the static block
        // loads it once, when the class is first used.
        System.loadLibrary("hyj");
    }
    /**
     * Returns the settings array that onCreate reads at indices 0 to 8, so it must hold at least
     * nine entries; the flag passed in is the stored isDebug value.
     */
    public native String[] getConfigFromJNI(boolean buildMode);
    /**
     * Kept in a field so the agree callback can dismiss the same dialog it belongs to.
     */
    private ProtocolDialog protocolDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FQUtils.pad = false;

        // Static login or company state already present at creation sends the else branch to
        // logout, which logs it as the app being restarted by the system instead of running the
        // normal startup.
        if(Config.obj_login==null&& FQUtils.selectedCompanyBeanResponse==null) {
            PowerManager pManager = (PowerManager) getSystemService(POWER_SERVICE);
            // The battery-optimisation check only writes a log line and does not change the flow.
            if (!pManager.isIgnoringBatteryOptimizations(this.getPackageName())) { //判断应用是否忽略电池优化
                Utils.println("后台模式未打开");
            } else {
                Utils.println("后台模式已打开");
            }
            Utils.println("getIntent().getFlags()============" + getIntent().getFlags());

            // The debug flag is read from preferences, defaulting to false, and stored in Utils
            // before the native call, so the same value picks the config set and stays visible to
            // later code.
            Utils.isDebug = App.appInfoSP.getBoolean("isDebug", false);
            String[] config_info_arr = getConfigFromJNI(Utils.isDebug);
            ConfigInformationUtils.BOSS_ACCOUNT_URL = config_info_arr[0];
            ConfigInformationUtils.MD5_CODE = config_info_arr[1];
            ConfigInformationUtils.AES_KEY = config_info_arr[2];
            ConfigInformationUtils.UPLOAD_CALL_RECORD_KEY = config_info_arr[3];
            ConfigInformationUtils.VERSION_UPGRADE_CONTROL_PLATFORM_URL = config_info_arr[4];
            ConfigInformationUtils.DES_KEY_3 = config_info_arr[5];
            ConfigInformationUtils.DES_KEY = config_info_arr[6];
            ConfigInformationUtils.DES_KEY_2 = config_info_arr[7];
            ConfigInformationUtils.PROD_ID = "8025";
            // Example: "x?code=ABC" splits into two parts and BOSS_ACCOUNT_CODE becomes "ABC"; a
            // URL with no "code=", with it twice, or ending in it gives a length other than 2 and
            // leaves the code unchanged.
            if (!ConfigInformationUtils.BOSS_ACCOUNT_URL.isEmpty()) {
                String[] kvStr = ConfigInformationUtils.BOSS_ACCOUNT_URL.split("code=");
                if (kvStr.length == 2) {
                    ConfigInformationUtils.BOSS_ACCOUNT_CODE = kvStr[1];
                }
            }
            // Element 8 of the native array is passed as the crash-report app id, and false turns
            // off the reporting library's debug mode.
            CrashReport.initCrashReport(getApplicationContext(), config_info_arr[8], false);
            String[] abis = Build.SUPPORTED_ABIS;
            for (String abi : abis) {
                Utils.println("当前设备支持的abi:" + abi);
            }

            PackageInfo packageInfo;
            try {
                // Only versionName is kept; if the package is not found the error is printed and
                // FQUtils.VERSION_NAME keeps its earlier value, which checkUpdate later sends.
                packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
                int version = packageInfo.versionCode;
                FQUtils.VERSION_NAME = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The notification prompt is only considered on Android 10 and above; older devices go
            // straight to start_app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!App.appInfoSP.getBoolean("show_notice", false)) {
                    // The flag is written synchronously before notifications are checked, so the
                    // prompt shows at most once per install, even if the user cancels.
                    App.appInfoSPEditor.putBoolean("show_notice", true).commit();
                    if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                        Utils_alert.shownoticeview(this, "提示", "请打开通知权限，以获取更好的体验", "打开", "取消", new OnAlertClickListener() {
                            @Override
                            public void OnClick(String input) {
                                if (input.equals("打开")) {
                                    // On Android 13 and above the runtime POST_NOTIFICATIONS
                                    // request answers in onRequestPermissionsResult; older
                                    // versions open the app's notification settings and return
                                    // through onActivityResult, and both paths use request code
                                    // 10.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        Utils.HandlerPermission(MainActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 10, null);
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                                        startActivityForResult(intent, 10);
                                    }
                                } else {
                                    start_app();
                                }
                            }
                        });
                        // Returning here leaves start_app to the dialog or result callbacks, so
                        // startup is not run twice.
                        return;
                    }
                }
            }
            start_app();
        }else {
            Utils.println("应用被手机系统重启了！！！！！！！");
            logout("login");
        }
    }

    private void start_app(){
        // "FirstInstall" defaults to true and this class never writes it, so until other code
        // clears it, both this check and afterCheckUpdate take the first-install path.
        if (App.appInfoSP.getBoolean("FirstInstall", true)) {
            protocolDialog = new ProtocolDialog(this, R.style.DialogNoAnimationStyle);
            protocolDialog.setCallback(new ProtocolDialog.Callback() {

                @Override
                public void refuse() {
                    // Refusing the agreement closes this screen without checking for updates.
                    ActivityManager.finishCurrentActivity();
                }

                @Override
                public void agree() {
                    protocolDialog.dismiss();
                    checkUpdate();
                }
            });
            protocolDialog.show();
        } else {
            checkUpdate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 is the notification settings detour; startup continues whatever the user did
        // there.
        if (requestCode == 10) {
            start_app();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Startup goes on whether or not the permission was granted; a refusal is only logged.
        boolean granted = Utils.CheckPermission(this, permissions);
        if (requestCode == 10) {
            if (!granted) {
                Utils.println("通知权限未开启");
            }
            start_app();
        }
    }

    private void init_log(){

        try {
        // BUILD_TYPE is fixed to "release" in BuildConfig, so logging is set up on every call, and
        // any exception from it is printed and startup continues.
        if (BuildConfig.BUILD_TYPE.equals("release")) {
            Utils.hidedate = false;
            FQLog.init_self(this);
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void checkUpdate() {
        // Creates the app's external music, documents, movies and pictures folders when they do
        // not exist yet, then sets up logging before the request.
        File file = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (!file.exists()) {
            boolean ret = file.mkdirs();
        }

        file = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (!file.exists()) {
            boolean ret = file.mkdirs();
        }

        file = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (!file.exists()) {
            boolean ret = file.mkdirs();
        }

        file = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!file.exists()) {
            boolean ret = file.mkdirs();
        }
        init_log();
        // Body shape: {"version_check":{"version":VERSION_NAME,"timestamp":now as yyyy-MM-dd
        // HH:mm:ss,"prodId":"8025"}}.
        JSONObject jsonObjectBody = new JSONObject();
        JSONObject jsonObjectVersionUpgrade = new JSONObject();
        jsonObjectVersionUpgrade.put("version", FQUtils.VERSION_NAME);
        jsonObjectVersionUpgrade.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        jsonObjectVersionUpgrade.put("prodId", ConfigInformationUtils.PROD_ID);
        jsonObjectBody.put("version_check", jsonObjectVersionUpgrade);

        AsyncTaskLibrary asyncTaskLibrary;
        asyncTaskLibrary = new AsyncTaskLibrary(this, 11, "正在初始化...", new ICallBack() {

            @Override
            public void complete(Map<String, Object> result) {
                String responseBody = (String) result.get("responseBody");
                JSONObject jsonObject = new JSONObject(responseBody);
                String code = jsonObject.getString("code");
                // Only a code of "_SUCCESS" is checked for newVersion; any other code logs descr
                // and carries on as if no update existed.
                if (code.equals("_SUCCESS")) {
                    if (jsonObject.containsKey("newVersion")) {
                        String pkgUrl = jsonObject.getString("pkgUrl");
                        String newVersion = jsonObject.getString("newVersion");
                        // When isForce is 1 the notice has only the upgrade button, so the
                        // listener never reaches afterCheckUpdate from it; any other value adds a
                        // cancel button that leads there.
                        int isForce = jsonObject.getIntValue("isForce");
                        OnAlertClickListener onAlertClickListener = new OnAlertClickListener() {
                            @Override
                            public void OnClick(String input) {
                                if (input.equals("升级")) {
                                    // Choosing upgrade starts the download and does not call
                                    // afterCheckUpdate, so this screen stays open.
                                    Utils_alert.handler_download(MainActivity.this, pkgUrl);
                                } else if (input.equals("取消")) {
                                    Utils_alert.hidealert();
                                    afterCheckUpdate();
                                }
                            }
                        };
                        if (isForce == 1) {
                            Utils_alert.shownoticeview(MainActivity.this, "停用通告", "该版本已经停止使用，请升级", true, "升级", null, false, onAlertClickListener);
                        } else {
                            Utils_alert.shownoticeview(MainActivity.this, "新版本通知", "有新版本，敬请升级", true, "升级", "取消", false, onAlertClickListener);
                        }
                    } else {
                        afterCheckUpdate();
                    }
                } else {
                    Utils.println("版本升级接口调用失败，错误描述：" + jsonObject.getString("descr"));
                    afterCheckUpdate();
                }

            }

            @Override
            public void error() {
                Utils.println("版本升级接口调用失败，error");
                // A failed request is handled like "no update", so startup is not blocked by the
                // version check.
                afterCheckUpdate();
            }
        });
        // The request goes to the version-control URL read from the native config; it runs
        // asynchronously and the callbacks above fire when it finishes.
        asyncTaskLibrary.execute(ConfigInformationUtils.VERSION_UPGRADE_CONTROL_PLATFORM_URL, "versionUpgrade", jsonObjectBody.toString());
    }

    private void afterCheckUpdate() {
        // Both branches close this activity before launching UnLoginActivity, so MainActivity does
        // not stay in the back stack; the first-install flag picks the guide page or the password
        // login page.
        if (App.appInfoSP.getBoolean("FirstInstall", true)) {
            // 进入引导页
            ActivityManager.finishCurrentActivity();
            launchActivity(UnLoginActivity.class, new Obj_page_view(new GuideView(), 2131427556));
        } else {
            // 进入登录
            ActivityManager.finishCurrentActivity();
            launchActivity(UnLoginActivity.class, new Obj_page_view(new PasswordLoginView(), 2131427572));
        }

    }



}
