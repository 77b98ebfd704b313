/*
 * Hosts the screens shown before login and drives the login sequence. Each instance takes the page
 * description obj_page_view, builds the shared header and body layout around it, and forwards
 * lifecycle, click, permission and activity-result events to that page's view object, held as
 * currentview. Server replies arrive in networkInteractionSuccess and are routed by their "action"
 * string. A successful password or SMS login stores global settings, then chains getCompanyInfo,
 * getImAccount and getImUserSig, and finally runs handler_tel on a background looper thread before
 * the main screen opens. Each step reads static fields of FQUtils, Config, ConfigInformationUtils
 * and App that an earlier step wrote, so the order of these calls matters.
 */
package com.dradenor.hyx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.library_tel.Config;
import com.raltenex.library_tel.common.Handler_sql;
import com.raltenex.library_tel.obj.Obj_entp;
import com.raltenex.library_tel.obj.Obj_oss;
import com.raltenex.library_tel.obj.Obj_sip;
import com.raltenex.library_tel.service.Handler_upload_timer;
import com.raltenex.library_tel.sim.FQ_SIM;
import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.obj.Obj_login;
import com.raltenex.sdk.obj.Obj_system;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.IBaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.CompanyBeanResponse;
import com.dradenor.hyx.bean.LoginResponse;
import com.dradenor.hyx.bean.MyselfInformation;
import com.dradenor.hyx.db.DbManager;
import com.dradenor.hyx.feature.login.LoginPresenter;
import com.dradenor.hyx.feature.login.PasswordLoginView;
import com.dradenor.hyx.feature.login.RegisterView;
import com.dradenor.hyx.feature.login.ResetPasswordView;
import com.dradenor.hyx.feature.login.SmsLoginView;
import com.dradenor.hyx.network.Handler_Socket;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Map;

/**
 * One activity class serves every pre-login page; the page-specific behaviour lives in the
 * IBaseView object held as currentview, and this class only routes events and network replies to
 * it.
 */
public class UnLoginActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    /**
     * 承载未登录的每个视图
     */
    public static ArrayList<UnLoginActivity> activityarr = new ArrayList<>();

    /**
     * Root of activity_public; in onCreate its layout params give the size for an inflated page,
     * and for layout-based pages it is passed to the view object's init.
     */
    private ConstraintLayout root;
    private View inflatedView;
    /**
     * head_view stays hidden unless the page has a non-empty title; public_body is the container
     * that receives the page content.
     */
    public LinearLayout head_view, public_body;
    /**
     * Every request in the login chain goes through this presenter, so it must be set before
     * networkInteractionSuccess runs.
     */
    public LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏透明，布局延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Together with the layout flags above, the transparent status bar lets the content draw
        // underneath it.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Registered here and removed in onDestroy, so the static list holds only pre-login
        // activities that have not been destroyed.
        activityarr.add(this);
        // Without a page description, no content view is set and currentview stays unset, so the
        // other handlers do nothing for it.
        if (obj_page_view != null) {
            setContentView(R.layout.activity_public);
            root = (ConstraintLayout) findViewById(R.id.root);  // 获取根布局
            head_view = (LinearLayout) findViewById(R.id.public_head);
            head_view.setVisibility(View.GONE);
            public_body = (LinearLayout) findViewById(R.id.public_body);
            if (!TextUtils.isEmpty(obj_page_view.getTitle())) {
                head_view.setVisibility(View.VISIBLE);
                TextView tv_head = head_view.findViewById(R.id.head_title);
                tv_head.setText(obj_page_view.getTitle());
            }
            // A positive id is a layout resource to inflate; -1 means the view object builds its
            // own content inside public_body; any other value leaves the body empty.
            if (obj_page_view.getId_view() > 0) {
                inflatedView = View.inflate(this, obj_page_view.getId_view(), null);
                // The page takes root's declared width and height values, so it fills the body the
                // same way root fills the window.
                public_body.addView(inflatedView, root.getLayoutParams().width, root.getLayoutParams().height);
                if (obj_page_view.getBaseView() != null) {
                    // In this branch init receives root, not public_body, so the view can find
                    // widgets anywhere in the whole layout, header included.
                    obj_page_view.getBaseView().init(this, root, obj_page_view);
                    // currentview is set only when a view object exists; the handlers below check
                    // it for null before forwarding.
                    currentview = obj_page_view.getBaseView();
                }
            } else {
                if (obj_page_view.getId_view() == -1 && obj_page_view.getBaseView() != null) {
                    // Here the view object gets public_body itself as the container to build into.
                    obj_page_view.getBaseView().init(this, public_body, obj_page_view);
                    currentview = obj_page_view.getBaseView();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // BOSS_ACCOUNT_URL is a static value; when it is empty on resume, the alert tells the user
        // the app was restarted by the system, and its only button ends the process with
        // System.exit(0).
        if (ConfigInformationUtils.BOSS_ACCOUNT_URL == null || ConfigInformationUtils.BOSS_ACCOUNT_URL.isEmpty()) {
            Utils_alert.shownoticeview(this, "", "应用可能被手机系统重启已无法继续运行，请退出重新打开!", "退出", null, new OnAlertClickListener() {
                @Override
                public void OnClick(String which) {
                    System.exit(0);
                }
            });
        } else {
            if (currentview != null) {
                // Only when the static configuration is still present does the page receive its
                // resume callback.
                currentview.OnResume();
            }
        }
    }

    /**
     * 跳转其他Activity的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Utils.println("-----------onActivityResult------------" + requestCode + "     " + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 6 with RESULT_OK re-checks fine location permission after the user
            // comes back, and reports granted or denied to the page through HandlerPermission.
            if (requestCode == 6) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // When the permission is still missing, a hint dialog points the user to the
                    // system permission settings before the denial is reported.
                    showPermissionsHintDialog("在设置-应用-慧营家-权限中开启位置权限，以正常使用功能", requestCode);
                    currentview.HandlerPermission(requestCode, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, false);
                } else {
                    currentview.HandlerPermission(requestCode, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, true);
                }
            }
        }
        // The raw result is forwarded for every request code, so for code 6 the page is told
        // twice: once through HandlerPermission above and once here.
        if (currentview != null) {
            currentview.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The granted flag comes from Utils.CheckPermission over the requested permission names
        // rather than from grantResults, and the page gets that single boolean for the whole
        // request.
        boolean CheckPermission = Utils.CheckPermission(this, permissions);
        if (currentview != null) {
            currentview.HandlerPermission(requestCode, permissions, CheckPermission);
        }
        // The base class is called only after the page has handled the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 网络请求响应回调
     */
    @Override
    public void networkInteractionSuccess(Map<String, Object> bean) {
        // The action string picks the branch and responseBody is parsed once for all branches; an
        // action that matches no branch is ignored.
        String action = (String) bean.get("action");
        JSONObject object = JSONObject.parseObject((String) bean.get("responseBody"));
        if (action.equals("passwordLogin") || action.equals("smsLogin")) {
            // The parsed login reply is kept in the static FQUtils.loginResponse, which
            // afterLoginSuccess and the later getCompanyInfo and getImAccount steps read.
            FQUtils.loginResponse = (LoginResponse) FQJsonToObj.JsonToObj(object, LoginResponse.class);
            // When the reply cannot be mapped to LoginResponse, the user can only exit the app
            // from this alert.
            if (FQUtils.loginResponse == null) {
                Utils_alert.shownoticeview(this, "", "登录错误请重启APP!", "退出", null, new OnAlertClickListener() {
                    @Override
                    public void OnClick(String selected) {
                        System.exit(0);
                    }
                });
                return;
            }
            if (FQUtils.loginResponse == null) {
                hidepro();
                Utils_alert.showToast(this, "登录失败");
                return;
            }
            // On "_SUCCESS" the login is recorded locally and the company-info request starts;
            // "TIMESTAMP_EXP" retries; any other code shows the server's description.
            if (FQUtils.loginResponse.getCode().equals("_SUCCESS")) {
                // A fresh MyselfInformation replaces the previous user's data before anything is
                // stored into it.
                FQUtils.myselfInformation = new MyselfInformation();
                String account = "";
                // The cast assumes the current page is the password form. That flow saves the
                // account, the password and autoLogin=true; the SMS flow below saves the phone
                // number with an empty password and leaves autoLogin untouched.
                if (action.equals("passwordLogin")) {
                    App.appInfoSPEditor.putString("account", ((PasswordLoginView) currentview).et_account.getText().toString());
                    App.appInfoSPEditor.putString("password", ((PasswordLoginView) currentview).et_password.getText().toString());
                    App.appInfoSPEditor.putBoolean("autoLogin", true);
                    // commit writes synchronously, so afterLoginSuccess can read these values
                    // straight back from App.appInfoSP.
                    App.appInfoSPEditor.commit();
                    App.loginTimestamp = System.currentTimeMillis();
                    account = ((PasswordLoginView) currentview).et_account.getText().toString();
                    FQUtils.myselfInformation.setMobilePhoneNumber(((PasswordLoginView) currentview).et_account.getText().toString());
                } else {
                    App.appInfoSPEditor.putString("account", ((SmsLoginView) currentview).et_mobile_phone_number.getText().toString());
                    App.appInfoSPEditor.putString("password", "");
                    App.appInfoSPEditor.commit();
                    App.loginTimestamp = System.currentTimeMillis();
                    account = ((SmsLoginView) currentview).et_mobile_phone_number.getText().toString();
                    FQUtils.myselfInformation.setMobilePhoneNumber(((SmsLoginView) currentview).et_mobile_phone_number.getText().toString());
                }
                // The account is added to the local history table, and the database is closed
                // right after the single insert.
                SQLiteDatabase db = DbManager.getInstance(this).getWritableDatabase();
                DbManager.insertHistoryAccount(db, account);
                DbManager.closeDb(db);
                // Crash reports from now on carry the logged-in account as user id.
                CrashReport.setUserId(this, account);
                // This must run before the next call, because afterLoginSuccess chooses
                // FQUtils.selectedCompanyBeanResponse, and the company-info request reads its ids.
                afterLoginSuccess();
                loginPresenter.getCompanyInfo(FQUtils.selectedCompanyBeanResponse.getCompanyId(),
                        FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), FQUtils.loginResponse.getTokenTime(), FQUtils.loginResponse.getTokenKey());
            } else if (FQUtils.loginResponse.getCode().equals("TIMESTAMP_EXP")) {
                // The server returns its own time with TIMESTAMP_EXP, and the same login is sent
                // again with that time and the current field values.
                String time = FQUtils.loginResponse.getTime();
                if (action.equals("passwordLogin")) {
                    loginPresenter.passwordLogin(((PasswordLoginView) currentview).et_account.getText().toString(), ((PasswordLoginView) currentview).et_password.getText().toString(), time, loginPresenter.aMapLocation, false);
                } else {
                    loginPresenter.smsLogin(((SmsLoginView) currentview).et_mobile_phone_number.getText().toString(), ((SmsLoginView) currentview).et_verification_code.getText().toString(), time, loginPresenter.aMapLocation, false);
                }
            } else {
                // Any other code ends the attempt: the progress indicator is hidden and the
                // server's desc text is shown.
                hidepro();
                Utils_alert.showToast(this, FQUtils.loginResponse.getDesc());
            }
        } else if (action.equals("getCompanyInfo")) {
            if (object.getString("code").equals("_SUCCESS")) {
                // oss4CallRec supplies the call-recording storage settings. They are copied into
                // Config.obj_oss, and an Alibaba OSS client is built from the returned key pair;
                // afterGetCompanyInfoSuccess later passes both to Handler_upload_timer.init, so
                // this block must come first.
                if (object.containsKey("oss4CallRec") && FQUtils.loginResponse != null) {
                    FQUtils.loginResponse.setRecordInfo((LoginResponse.RecordInfo) FQJsonToObj.JsonToObj(object.getJSONObject("oss4CallRec"), LoginResponse.RecordInfo.class));
                    Config.obj_oss = new Obj_oss();
                    Config.obj_oss.setRecAddr(FQUtils.loginResponse.getRecordInfo().getRecAddr());
                    Config.obj_oss.setRecBucket(FQUtils.loginResponse.getRecordInfo().getRecBucket());
                    Config.obj_oss.setRecKeyId(FQUtils.loginResponse.getRecordInfo().getRecKeyId());
                    Config.obj_oss.setRecKeySecret(FQUtils.loginResponse.getRecordInfo().getRecKeySecret());
                    Config.obj_oss.setRecServCode(FQUtils.loginResponse.getRecordInfo().getRecServCode());
                    String endpoint = FQUtils.loginResponse.getRecordInfo().getRecAddr();
                    String accessKeyId = FQUtils.loginResponse.getRecordInfo().getRecKeyId();
                    String accessKeySecret = FQUtils.loginResponse.getRecordInfo().getRecKeySecret();
                    OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
                    Config.oss_tel_record = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
                }
                if (object.containsKey("oss4Img") && FQUtils.loginResponse != null) {
                    FQUtils.loginResponse.setImgOss((LoginResponse.RecordInfo) FQJsonToObj.JsonToObj(object.getJSONObject("oss4Img"), LoginResponse.RecordInfo.class));
                    FQUtils.oss_url_log = FQUtils.loginResponse.getImgOss().getRecAddr().replaceAll("http://", "http://" + FQUtils.loginResponse.getImgOss().getRecBucket() + ".") + "/";
                    String endpoint = FQUtils.loginResponse.getImgOss().getRecAddr();
                    String accessKeyId = FQUtils.loginResponse.getImgOss().getRecKeyId();
                    String accessKeySecret = FQUtils.loginResponse.getImgOss().getRecKeySecret();
                    OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
                    FQUtils.oss_log = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
                }
                // The enterprise data is applied before the IM chain starts; the IM chain then
                // asks for the IM account and, after that, the userSig.
                afterGetCompanyInfoSuccess(object.getJSONObject("entp"));
                // 登录腾讯云IM：先取IM账号，再取userSig
                loginPresenter.getImAccount(FQUtils.selectedCompanyBeanResponse.getCompanyId(), FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), false);
            } else {
                // A failed company-info reply hides progress, and confirming the alert logs the
                // user out.
                hidepro();
                Utils_alert.shownoticeview(this, "", object.getString("desc"), "确定", null, new OnAlertClickListener() {
                    @Override
                    public void OnClick(String which) {
                        logout("");
                    }
                });
            }
        } else if (action.equals("getImAccount")) {
            // The account and password arrive as Base64-encoded JSON. If this step fails, the
            // userSig request is skipped and login still continues through afterImLogin, without
            // IM credentials.
            if (object.getBooleanValue("returnStatus")) {
                JSONObject imObj = new JSONObject(new String(Base64.decode(object.getString("data"))));
                FQUtils.myselfInformation.setImAccount(imObj.getString("imAccount"));
                FQUtils.myselfInformation.setImPassword(imObj.getString("imPassword"));
                loginPresenter.getImUserSig(FQUtils.selectedCompanyBeanResponse.getCompanyId(), FQUtils.myselfInformation.getImAccount(), FQUtils.myselfInformation.getImPassword(), false);
            } else {
                Utils.println("获取IM账号失败：" + object.getString("returnDesc"));
                afterImLogin();
            }
        } else if (action.equals("getImUserSig")) {
            if (object.getBooleanValue("returnStatus")) {
                // userSig and sdkAppId are only stored here; IM login itself happens later, as the
                // Chinese comment says.
                JSONObject sigObj = new JSONObject(new String(Base64.decode(object.getString("data"))));
                FQUtils.myselfInformation.setUserSig(sigObj.getString("userSig"));
                // 主页加载好联系人后再登录腾讯云IM（HandlerAddr）
                ConfigInformationUtils.IM_SDK_APP_ID = sigObj.getIntValue("sdkAppId");
            } else {
                Utils.println("获取IM签名失败：" + object.getString("returnDesc"));
            }
            // Called on success and on failure alike, so a missing IM signature never blocks entry
            // to the main screen.
            afterImLogin();
        } else if (action.equals("forgetPasswordCheck")) {
            if ("_SUCCESS".equals(object.getString("code"))) {
                // A successful check submits the new password from the same form fields; the cast
                // assumes the reset-password page is current.
                loginPresenter.forgetPasswordCommit(((ResetPasswordView) currentview).et_mobile_phone_number.getText().toString(), ((ResetPasswordView) currentview).et_sms_code.getText().toString(), ((ResetPasswordView) currentview).et_new_password.getText().toString(), true);
            } else {
                Utils_alert.showToast(this, object.getString("desc"));
            }
        } else if (action.equals("forgetPasswordCommit")) {
            if ("_SUCCESS".equals(object.getString("code"))) {
                Utils_alert.showToast(this, getString(R.string.password_modify_success));
                // A successful reset closes only the current screen, which returns the user to the
                // previous one.
                ActivityManager.finishCurrentActivity();
            } else {
                Utils_alert.showToast(this, object.getString("desc"));
            }
        } else if (action.equals("regApply")) {
            if ("_SUCCESS".equals(object.getString("code"))) {
                ((RegisterView) currentview).showSuccessResult();
            } else {
                Utils_alert.showToast(this, object.getString("desc"));
            }
        }
    }

    private void afterImLogin() {
        // When the saved account equals this one fixed string, calling is enabled and the main
        // screen opens at once, skipping the phone-line setup in handler_tel.
        if ("12011112222".equals(App.appInfoSP.getString("account", null))) {
            FQTel.canCall = true;
            hidepro();
            ActivityManager.finishAllActivity();
            // The tablet or phone main view and its layout are chosen by FQUtils.pad.
            launchActivity(PublicActivity.class, new Obj_page_view(FQUtils.pad ? new MainView_pad() : new MainView(), FQUtils.pad ? R.layout.activity_main_pad : R.layout.activity_main));  //登录成功
        } else {
            handler_tel();
        }
    }

    /**
     * Runs the phone-line lookups on a new thread. Looper.prepare gives that thread a message
     * queue, and Looper.loop at the end keeps the thread alive until done calls quitSafely.
     */
    private void handler_tel() { // 处理话机信息
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                final Looper looper = Looper.myLooper();
                // done wraps the activity-level callBack and stops this thread's looper after
                // either outcome, which ends the thread.
                final ICallBack done = new ICallBack() {
                    @Override
                    public void complete(Map<String, Object> bean) {
                        callBack.complete(bean);
                        looper.quitSafely();
                    }

                    @Override
                    public void error() {
                        callBack.error();
                        looper.quitSafely();
                    }
                };
                // getMobile runs whether getSip succeeds or fails; only getMobile's outcome
                // reaches done and so the main-screen launch.
                FQTel.getSip(UnLoginActivity.this, FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), new ICallBack() {
                    @Override
                    public void complete(Map<String, Object> bean) {
                        FQTel.getMobile(UnLoginActivity.this, FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), done, false);
                    }

                    @Override
                    public void error() {
                        FQTel.getMobile(UnLoginActivity.this, FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), done, false);
                    }
                }, false);
                // This call blocks until done quits the looper; if neither done method is ever
                // called, the thread keeps waiting.
                Looper.loop();
            }
        }.start();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both back controls close the current screen; every other click id is passed to the
        // page's HandlerClick.
        if (id == R.id.iv_back || id == R.id.btn_back) {
            ActivityManager.finishCurrentActivity();
        } else {
            if (currentview != null) {
                currentview.HandlerClick(view.getId());
            }
        }
    }

    /**
     * Invoked from the handler_tel thread. complete and error do the same thing, so a failed
     * phone-line setup still clears the pre-login stack and opens the main screen.
     */
    ICallBack callBack = new ICallBack() {
        @Override
        public void complete(Map<String, Object> bean) {
            ActivityManager.finishAllActivity();
            launchActivity(PublicActivity.class, new Obj_page_view(FQUtils.pad ? new MainView_pad() : new MainView(), FQUtils.pad ? R.layout.activity_main_pad : R.layout.activity_main));  //登录成功
        }

        @Override
        public void error() {
            ActivityManager.finishAllActivity();
            launchActivity(PublicActivity.class, new Obj_page_view(FQUtils.pad ? new MainView_pad() : new MainView(), FQUtils.pad ? R.layout.activity_main_pad : R.layout.activity_main));  //登录成功
        }
    };

    /**
     * 登录成功后的处理
     */
    private void afterLoginSuccess() {
        // The token key and the service addresses from the login reply go into static
        // configuration that later requests read.
        ConfigInformationUtils.AES_KEY_2 = FQUtils.loginResponse.getTokenKey();
        ConfigInformationUtils.BOSS_BUSINESS_URL = FQUtils.loginResponse.getParams().getBossMobileUrl();
        ConfigInformationUtils.BUSINESS_APPLICATION_URL_1 = FQUtils.loginResponse.getParams().getSignInUrl();
        ConfigInformationUtils.BUSINESS_APPLICATION_URL_2 = FQUtils.loginResponse.getParams().getHyxUrl();
        ConfigInformationUtils.BUSINESS_APPLICATION_URL_3 = FQUtils.loginResponse.getParams().getWageUrl();

        ConfigInformationUtils.SIP_APPLICATION_URL_1 = FQUtils.loginResponse.getParams().getTfMixUrl();
        ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2 = FQUtils.loginResponse.getParams().getHyxNewUrl();
        ConfigInformationUtils.IM_URL_NORMAL_PIPELINE = FQUtils.loginResponse.getParams().getImPriUrl();
        ConfigInformationUtils.IM_URL_GROUP_PIPELINE = FQUtils.loginResponse.getParams().getImGroupUrl();
        ConfigInformationUtils.BUSINESS_APPLICATION_URL_4 = FQUtils.loginResponse.getParams().getHfwUrl();
        ConfigInformationUtils.HYJ_URL = FQUtils.loginResponse.getParams().getHyjUrl();
        ConfigInformationUtils.IM_URL_MSG_DETAIL = FQUtils.loginResponse.getParams().getImMsgDetailUrl();
        // The company list from the login reply becomes the user's list and is the source for the
        // selection below.
        FQUtils.myselfInformation.setCompanyBeanResponseList(FQUtils.loginResponse.getCompanyBeanResponseList());
        // The cached company id is used only while it is still in the new list; otherwise the
        // cache is deleted. Example: cache "B" with list [A, B] selects B; with list [A, C] the
        // main company id is used.
        String companyId = FQUtils.loginResponse.getMainCompanyId(); // 主公司id
        String companyId_cache = App.appInfoSP.getString("companyId", null); // 缓存的公司id
        if (!TextUtils.isEmpty(companyId_cache)) {
            boolean flag_have = false;
            for (int i = 0; i < FQUtils.myselfInformation.getCompanyBeanResponseList().size(); i++) {
                if (companyId_cache.equals(FQUtils.myselfInformation.getCompanyBeanResponseList().get(i).getCompanyId())) {
                    companyId = companyId_cache;
                    flag_have = true;
                    break;
                }
            }
            if (!flag_have) {
                App.appInfoSPEditor.remove("companyId").commit();
            }
        }
        // Picks the first company whose id matches and records it as selected; if none matches,
        // FQUtils.selectedCompanyBeanResponse stays as it was.
        for (int index = 0, i = FQUtils.myselfInformation.getCompanyBeanResponseList().size(); index < i; index++) { // 在公司列表中查找选中的公司
            if (companyId.equals(FQUtils.myselfInformation.getCompanyBeanResponseList().get(index).getCompanyId())) {
                FQUtils.myselfInformation.setSelectedCompanyId(FQUtils.myselfInformation.getCompanyBeanResponseList().get(index).getCompanyId());
                FQUtils.myselfInformation.setSelectedCompanyQfyId(FQUtils.myselfInformation.getCompanyBeanResponseList().get(index).getQfyCompanyAccountId());
                FQUtils.selectedCompanyBeanResponse = FQUtils.myselfInformation.getCompanyBeanResponseList().get(index);
                Config.sUpLocalList = FQUtils.selectedCompanyBeanResponse.isUpLocalList();
                break;
            }
        }

        // Config.obj_login reads account and password back from the preferences just committed, so
        // after an SMS login the password is the empty string.
        Config.obj_login = new Obj_login();
        Config.obj_login.setAccount(App.appInfoSP.getString("account", null));
        Config.obj_login.setPasswordStr(App.appInfoSP.getString("password", null));
        Config.obj_login.setTfMixUrl(FQUtils.loginResponse.getParams().getTfMixUrl());
        // A fixed host name inside the company's PC URL is rewritten to a fixed address before
        // storing.
        Config.obj_login.setTfPcUrl(FQUtils.selectedCompanyBeanResponse.getTfPcUrl().replaceAll("internal-server.example", "192.168.1.15"));
        Config.obj_login.setAccountType(FQUtils.selectedCompanyBeanResponse.getHyxProdContType());
        Config.obj_login.setComId(FQUtils.selectedCompanyBeanResponse.getCompanyId());
        Config.obj_login.setPwdUpd(FQUtils.loginResponse.isPwdNeedUpd());
        Config.obj_login.setTime(FQUtils.loginResponse.getTokenTime());

        // Config.obj_entp is created fresh here; afterGetCompanyInfoSuccess fills its remaining
        // fields later.
        Config.obj_entp = new Obj_entp();
        Config.obj_entp.setEntpId(FQUtils.selectedCompanyBeanResponse.getCompanyId());
        Config.obj_entp.setEntpName(FQUtils.selectedCompanyBeanResponse.getCompanyName());
        Config.obj_entp.setQfyEntpAcctId(FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId());

        // tfUrl must have the form "host:port". For example "h:9000" opens the socket to h on port
        // 9000, while a value with no colon or several colons is skipped. A non-numeric port makes
        // Integer.parseInt throw.
        if (!FQUtils.selectedCompanyBeanResponse.getTfUrl().isEmpty()) {
            String url[] = FQUtils.selectedCompanyBeanResponse.getTfUrl().split(":");
            if (url.length == 2) {
                // The reconnect flag is cleared before the socket is initialised with
                // ConfigInformationUtils.AES_KEY.
                Handler_Socket.isReConn = false;
                Handler_Socket.init_socket(getApplication(), url[0], Integer.parseInt(url[1]), ConfigInformationUtils.AES_KEY);
            }
        }
    }

    /**
     * 获取企业信息成功后的处理
     *
     * @param entpObj 企业信息
     */
    private void afterGetCompanyInfoSuccess(JSONObject entpObj) {
        // The enterprise record is matched to a company by qfyEntpAcctId; only the first match is
        // updated. With no match, no company changes, but the system and upload setup after the
        // loop still runs.
        String qfyEntpAcctId = entpObj.getString("qfyEntpAcctId");
        for (CompanyBeanResponse bean : FQUtils.myselfInformation.getCompanyBeanResponseList()) {
            if (qfyEntpAcctId.equals(bean.getQfyCompanyAccountId())) {
                bean.setTfPcUrl(entpObj.getString("tfPcUrl"));
                bean.setUpdTime4Dept(entpObj.getString("updTime4Dept"));
                bean.setUpdTime4Acct(entpObj.getString("updTime4Acct"));
                bean.setDisLocalCall(entpObj.getBoolean("disLocalCall"));
                bean.setUpLocalList(entpObj.getBoolean("upLocalList"));
                // The same host rewrite as in afterLoginSuccess is applied, and the result is
                // copied into Config.tfPcUrl.
                Config.obj_entp.setTfPcUrl(bean.getTfPcUrl().replaceAll("internal-server.example", "192.168.1.15"));
                Config.sUpLocalList = bean.isUpLocalList();
                Config.tfPcUrl = Config.obj_entp.getTfPcUrl();
                // The hyx, hyj and hfw blocks run in this order. Each sets FQUtils.companyId,
                // userId and qfyAppId, so the last present product wins. For Config.obj_entp, hyj
                // overwrites hyx, while hfw fills in only when no app id was set before.
                if (entpObj.has("hyxQfyAppId")) {
                    String hyxQfyAppId = entpObj.getString("hyxQfyAppId");
                    if (!TextUtils.isEmpty(hyxQfyAppId)) {
                        bean.setHyxQfyAppId(hyxQfyAppId);
                        bean.setHyxAcct(entpObj.getString("hyxAcct"));
                        bean.setHyxProdContType(entpObj.getString("hyxProdContType"));
                        bean.setHyxIwNew(entpObj.getBoolean("hyxIwNew"));

                        Config.obj_entp.setQfyAppId(hyxQfyAppId);
                        Config.obj_entp.setAppAcct(bean.getHyxAcct());
                        Config.obj_entp.setHyxAcct(bean.getHyxAcct());
                        Config.obj_entp.setProdContType(bean.getHyxProdContType());
                        // The URL choice reads FQUtils.selectedCompanyBeanResponse rather than
                        // bean; these are the same object only when the enterprise record belongs
                        // to the selected company.
                        ConfigInformationUtils.GETCUSTINFO_URL = FQUtils.selectedCompanyBeanResponse.isHyxIwNew() ? FQUtils.loginResponse.getParams().getHyxQuNewUrl() : FQUtils.loginResponse.getParams().getHyxQuUrl();
                        FQUtils.companyId = FQUtils.selectedCompanyBeanResponse.getCompanyId();
                        FQUtils.userId = FQUtils.selectedCompanyBeanResponse.getHyxAcct();
                        FQUtils.qfyAppId = FQUtils.selectedCompanyBeanResponse.getHyxQfyAppId();
                    }
                }
                if (entpObj.has("hyjQfyAppId")) {
                    String hyjQfyAppId = entpObj.getString("hyjQfyAppId");
                    if (!TextUtils.isEmpty(hyjQfyAppId)) {
                        bean.setHyjQfyAppId(hyjQfyAppId);
                        bean.setHyjAcct(entpObj.getString("hyjAcct"));

                        Config.obj_entp.setQfyAppId(hyjQfyAppId);
                        Config.obj_entp.setAppAcct(bean.getHyjAcct());
                        Config.obj_entp.setHyjAcct(bean.getHyjAcct());
                        // Choosing hyj also replaces the query URL and
                        // BUSINESS_APPLICATION_URL_2_2, overriding the values set earlier.
                        ConfigInformationUtils.GETCUSTINFO_URL = FQUtils.loginResponse.getParams().getHyjQuUrl();
                        FQUtils.companyId = FQUtils.selectedCompanyBeanResponse.getCompanyId();
                        FQUtils.userId = FQUtils.selectedCompanyBeanResponse.getHyjAcct();
                        FQUtils.qfyAppId = FQUtils.selectedCompanyBeanResponse.getHyjQfyAppId();
                        ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2 = FQUtils.loginResponse.getParams().getHyjUrl();
                    }
                }
                if (entpObj.has("hfwQfyAppId")) {
                    String hfwQfyAppId = entpObj.getString("hfwQfyAppId");
                    if (!TextUtils.isEmpty(hfwQfyAppId)) {
                        bean.setHfwQfyAppId(hfwQfyAppId);
                        bean.setHfwAcct(entpObj.getString("hfwAcct"));
                        // hfw becomes Config.obj_entp's app only when neither hyx nor hyj filled
                        // in an app id.
                        if (Config.obj_entp.getQfyAppId().isEmpty()) {
                            Config.obj_entp.setQfyAppId(hfwQfyAppId);
                            Config.obj_entp.setAppAcct(bean.getHfwAcct());
                            Config.obj_entp.setHyxAcct(bean.getHfwAcct());
                            Config.obj_entp.setProdContType(bean.getHyxProdContType());
                        }
                        FQUtils.companyId = FQUtils.selectedCompanyBeanResponse.getCompanyId();
                        FQUtils.userId = FQUtils.selectedCompanyBeanResponse.getHfwAcct();
                        FQUtils.qfyAppId = FQUtils.selectedCompanyBeanResponse.getHfwQfyAppId();
                    }
                }
                break;
            }
        }
        // Config.obj_system takes GETCUSTINFO_URL, so the product blocks above must run first to
        // choose it.
        Config.obj_system = new Obj_system();
        Config.obj_system.setQfy_server_key(ConfigInformationUtils.UPLOAD_CALL_RECORD_KEY);
        Config.obj_system.setCheck_p_url(ConfigInformationUtils.GETCUSTINFO_URL);
        Config.time_login = System.currentTimeMillis();
        Handler_sql.init(this);
        // The upload timer gets the login, system and OSS objects. If oss4CallRec was absent,
        // whatever Config.obj_oss and oss_tel_record held before is passed on.
        Handler_upload_timer.init(Config.obj_login, Config.obj_system, Config.obj_oss, Config.oss_tel_record, this);
        Utils.println("auto_calllog======" + App.appInfoSP.getBoolean("auto_calllog", false));
        // Automatic upload of local call logs needs both the company's upLocalList flag and the
        // user's auto_calllog preference.
        if (FQUtils.selectedCompanyBeanResponse.isUpLocalList() && App.appInfoSP.getBoolean("auto_calllog", false)) {
            Handler_upload_timer.upLocalList = true;
        }
        // The line list is reset to one "local" entry, which becomes the selection only if the
        // saved sel_phoneNumber is "local".
        FQTel.sipInfoList.clear();
        Obj_sip sipInfo = new Obj_sip();
        sipInfo.setPhoneType("local");
        FQTel.sipInfoList.add(sipInfo);
        if (App.appInfoSP.getString("sel_phoneNumber", "").equals("local")) {
            FQTel.selectedSipInfo = sipInfo;
            Config.selectedSipInfo = FQTel.selectedSipInfo;
        }
        // get_local_phone fills sipInfo before its number is copied into
        // Handler_upload_timer.localPhone, so these lines must stay in this order.
        FQTel.get_local_phone(this, sipInfo);
        FQ_SIM.reset_sim(this);
        Handler_upload_timer.localPhone = sipInfo.getSipPhone();
        Utils.println(FQTel.selectedSipInfo);
        String imei = "";
        // getDeviceId can throw SecurityException when the app lacks phone-state access; the
        // exception is caught and imei stays empty.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On Android 10 and later, an empty or null device id falls back to the ANDROID_ID
        // setting.
        if ((imei == null || imei.isEmpty()) && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imei = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        Handler_upload_timer.IMEI = imei;
        Handler_upload_timer.isBgRun = App.appInfoSP.getBoolean("isbgrun", false);
        // With reminders on (the default), the upload reminder count is 20 × (stored count + 1); a
        // stored 2 gives 60. With reminders off, num_times is left unchanged.
        int num_times = App.appInfoSP.getInt("num_times", 0);
        if (App.appInfoSP.getBoolean("isnotice", true)) {
            Handler_upload_timer.num_times = 20 * (num_times + 1);
            Utils.println("提醒上传通话记录：" + Handler_upload_timer.num_times);
        }
        Utils.println("imei===" + imei);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this instance from the static list, balancing the add in onCreate, then lets the
        // page release its resources.
        if (activityarr.contains(this)) {
            activityarr.remove(this);
        }
        if (currentview != null) {
            currentview.clean();
        }

        // Both calls only ask the VM to collect garbage; neither forces a collection.
        System.gc();
        Runtime.getRuntime().gc();
    }

}
