/*
 * Drives the account-and-password login page: it restores saved credentials, keeps the login
 * button enabled only while both fields have text, and validates each attempt before sending it.
 * An attempt for an account never seen on this device is redirected to SMS login. A known account
 * triggers a network check, then a location lookup, and only then a call to the activity's
 * LoginPresenter.passwordLogin. The hosting context must be an UnLoginActivity, since init stores
 * a new presenter on it and later steps read it back.
 */
package com.dradenor.hyx.feature.login;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.common.openapi.GetArea2;
import com.dradenor.hyx.App;
import com.dradenor.hyx.R;
import com.dradenor.hyx.UnLoginActivity;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.db.DbManager;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.Arrays;
import java.util.List;

public class PasswordLoginView extends BaseView {
    public EditText et_account, et_password;
    private ImageView iv_password_text_switch;
    public TextView tv_login;

    /**
     * time_login_click holds epoch milliseconds from the last attempt; its starting value of 0
     * lets the first click through.
     */
    private double time_login_click = 0, time_debug_click = 0;    //用于短时间继续点击的防护处理
    /**
     * Kept as a field rather than a local because it is reassigned and then read inside the
     * new-device alert listener, which a Java anonymous class can only do with an effectively
     * final local.
     */
    private String txt_account = "";

    public void init(Context context, View contentView, Obj_page_view obj_page_view) {
        super.init(context, contentView, obj_page_view);

        ((UnLoginActivity) context).loginPresenter = new LoginPresenter((UnLoginActivity) context, context);

        //账号
        et_account = (EditText) contentView.findViewById(R.id.et_account);
        //密码
        et_password = (EditText) contentView.findViewById(R.id.et_password);
        //密码明文切换
        iv_password_text_switch = (ImageView) contentView.findViewById(R.id.iv_password_text_switch);

        //登录
        tv_login = (TextView) contentView.findViewById(R.id.tv_login);

        UiUtils.setEditTextHintTextSize(context.getString(R.string.input_account), 14, et_account);
        UiUtils.setEditTextHintTextSize(context.getString(R.string.input_password), 14, et_password);

        // The fields are filled in before the TextWatcher is attached below, so these setText
        // calls do not enable the button; that is why the branch below enables it directly.
        String account = App.appInfoSP.getString("account", "");
        String password = App.appInfoSP.getString("password", "");
        if (Utils.isDebug && account.isEmpty()) {
        }
        if (!TextUtils.isEmpty(account))
            et_account.setText(account);

        if (!TextUtils.isEmpty(password))
            et_password.setText(password);

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            // Auto-login only runs when both saved values are present and the autoLogin flag is
            // true, and it then starts an attempt without any click.
            Boolean isAutoLogin = App.appInfoSP.getBoolean("autoLogin", false);
            if (isAutoLogin)
                handler_login();
            else
                tv_login.setEnabled(true);
        }

        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The tag tracks whether the password is currently shown as plain text. It must be set
        // here, because HandlerClick casts it to Boolean and a missing tag would fail there.
        iv_password_text_switch.setTag(false);

        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(et_account.getText()) && !TextUtils.isEmpty(et_password.getText()))
                    tv_login.setEnabled(true);
                else {
                    tv_login.setEnabled(false);
                    // Clearing the account also clears the password. That nested setText fires
                    // this watcher again, but it then finds both fields empty, so it does not
                    // recurse further.
                    if (TextUtils.isEmpty(et_account.getText()) && !TextUtils.isEmpty(et_password.getText())) {
                        et_password.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        et_account.addTextChangedListener(tw);
        et_password.addTextChangedListener(tw);

        TextView.OnEditorActionListener onEditAcountActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId){
                    case EditorInfo.IME_ACTION_DONE: /*完成，立即登录*/
                        // Logging in from the keyboard's Done action calls handler_login directly,
                        // skipping the 5-second and pending-company check in HandlerClick.
                        handler_login();
                        break;
                    case EditorInfo.IME_ACTION_GO: /*前往*/
                        break;
                    case EditorInfo.IME_ACTION_NEXT: /*下一个*/
                        et_password.setCursorVisible(true);
                        break;
                    case EditorInfo.IME_ACTION_NONE:
                        break;
                    case EditorInfo.IME_ACTION_PREVIOUS: /*前一个*/
                        break;
                    case EditorInfo.IME_ACTION_SEARCH: /*搜索*/
                        break;
                    case EditorInfo.IME_ACTION_SEND: /*发送*/
                        break;
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        break;
                }
                // Returning false lets the platform carry out its default handling of the action
                // as well.
                return false;
            }
        };

        et_account.setOnEditorActionListener(onEditAcountActionListener);
        et_password.setOnEditorActionListener(onEditAcountActionListener);
    }

    public void HandlerClick(int viewID) {
        super.HandlerClick(viewID);
        if (viewID == R.id.iv_password_text_switch) {
            if ((Boolean) iv_password_text_switch.getTag()) {
                et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_password_text_switch.setImageResource(R.drawable.password_ciphertext);
                iv_password_text_switch.setTag(false);
            } else {
                et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_password_text_switch.setImageResource(R.drawable.password_plaintext);
                iv_password_text_switch.setTag(true);
            }
            // Puts the cursor back at the end of the text after the transformation changes.
            et_password.setSelection(et_password.getText().length());
        } else if (viewID == R.id.tv_switch) {//切换登录
            ((UnLoginActivity) context).launchActivity(UnLoginActivity.class, new Obj_page_view(new SmsLoginView(), R.layout.module_sms_login, new Object[]{et_account.getText().toString()}));
        } else if (viewID == R.id.tv_forget_password) {//忘记密码
            ((UnLoginActivity) context).launchActivity(UnLoginActivity.class, new Obj_page_view(new ResetPasswordView(), R.layout.module_reset_password));
        } else if (viewID == R.id.tv_login) {//登录
            // Blocks the click if the previous attempt started less than 5000 ms ago, or if a
            // selected-company response is already held. For example, a click 3000 ms after an
            // attempt shows the alert, while one at 6000 ms goes through.
            if (time_login_click > System.currentTimeMillis() - 5000 || FQUtils.selectedCompanyBeanResponse != null) {
                Utils_alert.shownoticeview(context, "提示", "正在登录，请勿连续操作", null, "确定", null);
            } else {
                handler_login();
            }
        }
    }

    public void HandlerPermission(int requestCode, String[] permissions, boolean success) {
        super.HandlerPermission(requestCode, permissions, success);
        if (success) {
            // A successful grant for request code 6 retries the login attempt.
            if (requestCode == 6) {
                handler_login();
            }
        }
    }

    private void handler_login() {
        // The timestamp is recorded before validation, so even an attempt rejected for an empty
        // field starts the 5-second lockout.
        time_login_click = System.currentTimeMillis();
        txt_account = et_account.getText().toString();
        // Removes spaces from the account, so 123 4567 8901 is checked and sent as 12345678901.
        // The password is used exactly as typed.
        txt_account = txt_account.replaceAll(" ", "");
        String txt_password = et_password.getText().toString();

        if (TextUtils.isEmpty(txt_account)) {
            Utils_alert.showToast(context, "帐号不能为空");
        } else if (TextUtils.isEmpty(txt_password)) {
            Utils_alert.showToast(context, "密码不能为空");
        } else {//检查该帐号是否在本机登录过
            SQLiteDatabase db = DbManager.getInstance(context).getWritableDatabase();
            // Loads every stored account and closes the database before the loop, so the match
            // runs on the in-memory list.
            List<String> list = DbManager.queryHistoryAccountBySql(db, "select * from history_account", null);
            DbManager.closeDb(db);

            // In a debug build this starts as true, so the new-device check never blocks there.
            boolean isHistorical = Utils.isDebug;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(txt_account)) {
                    isHistorical = true;
                    break;
                }
            }
            List<String> stringList = Arrays.asList("10000000001", "10000000002", "10000000003", "10000000004");
            // Only an exact match with a stored account, or with one of the four listed accounts,
            // skips the SMS redirect.
            if (!isHistorical && !stringList.contains(txt_account)) {//本机未登录过该帐号
                Utils_alert.shownoticeview(context, "提示", "这是一台新设备，请通过短信登录验证身份", "短信登录", "关闭", new OnAlertClickListener() {
                    @Override
                    public void OnClick(String text) {
                        if (text.equals("短信登录")) {
                            ((UnLoginActivity) context).launchActivity(UnLoginActivity.class, new Obj_page_view(new SmsLoginView(), R.layout.module_sms_login, new Object[]{txt_account}));
                        }
                    }
                });
            } else {
                Utils.println("帐号密码登录");
                //有网络
                if (((UnLoginActivity) context).loginPresenter.haveNetworkConnection()) {
                    ((BaseActivity) context).showpro("正在获取位置信息", false);
                    tv_login.setEnabled(true);

                    // The login request is only built once the location lookup completes. The
                    // found address is passed to passwordLogin along with the current time string,
                    // which serves as the timestamp and salt.
                    new GetArea2((Activity) context, new GetArea2.OnGetArea() {
                        @Override
                        public void oncomple(Address addr) {
                            ((BaseActivity) context).showpro("正在登录", false);
                            ((UnLoginActivity) context).loginPresenter.passwordLogin(txt_account, txt_password, Utils.getCurrentTime(), addr, false);
                        }

                        @Override
                        public void onerror(int errcode) {
                            ((BaseActivity) context).hidepro();
                            // Codes -2, -3 and -4 get their own messages: location timeout,
                            // location turned off, and a location error that asks the user to
                            // check the network. Any other code is shown as a number.
                            if (errcode == -2) {
                                Utils_alert.shownoticeview(context, "提示", "定位超时", null, "确定", null);
                            } else if (errcode == -3) {
                                Utils_alert.showToast(context, "手机定位关闭了!");
                            } else if (errcode == -4) {
                                Utils_alert.shownoticeview(context, "提示", "获取位置信息错误，请检查网络并重试！", null, "确定", null);
                            } else{
                                Utils_alert.shownoticeview(context, "提示", "定位失败,code=" + errcode, null, "确定", null);
                            }
                        }
                    }, true);
                } else {
                    ((BaseActivity) context).hidepro();
                    // haveNetworkConnection has already shown the no-network alert, so this branch
                    // only hides the progress indicator and leaves the button enabled.
                    tv_login.setEnabled(true);
                }
            }
        }
    }
}
