/*
 * Runs the SMS code login screen: the phone and code fields gate the login button, and a send-code
 * button requests a code for the typed phone. Login starts from the button, the keyboard's done
 * action, or a granted permission result, and each of these calls handler_login. That method
 * checks the inputs and the network, fetches the device location through GetArea2, and only then
 * calls smsLogin on the LoginPresenter that init installs on the hosting UnLoginActivity. A phone
 * number may be prefilled from the page arguments.
 */
package com.dradenor.hyx.feature.login;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.common.openapi.GetArea2;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.UnLoginActivity;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.common.SendShortMessageCodePresenter;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;

/**
 * 短信登录界面
 */
public class SmsLoginView extends BaseView {
    public EditText et_mobile_phone_number;
    public EditText et_verification_code;
    public TextView tv_send_sms_code;
    public TextView tv_login;
    public TextView tv_switch;
    /**
     * Holds the millis of the last accepted login click; it starts at 0, so the first click always
     * passes the guard.
     */
    private double time_login_click=0;

    @Override
    public void init(Context context, View rootView, Obj_page_view mobj_page_view) {
        super.init(context, rootView, mobj_page_view);
        UnLoginActivity unLoginActivity = (UnLoginActivity) context;
        unLoginActivity.loginPresenter = new LoginPresenter(unLoginActivity, context);
        et_mobile_phone_number = (EditText) rootView.findViewById(R.id.et_mobile_phone_number);
        et_verification_code = (EditText) rootView.findViewById(R.id.et_sms_code);
        tv_send_sms_code = (TextView) rootView.findViewById(R.id.tv_send_sms_code);
        tv_login = (TextView) rootView.findViewById(R.id.tv_login);
        tv_switch = (TextView) rootView.findViewById(R.id.tv_switch);
        UiUtils.setEditTextHintTextSize(context.getString(R.string.input_mobile_phone_number), 14, et_mobile_phone_number);
        UiUtils.setEditTextHintTextSize(context.getString(R.string.input_sms_code), 14, et_verification_code);
        // The first argument is stringified and stripped of spaces, so "12 34 56" becomes
        // "123456". The watcher is added only after this setText, so a prefill leaves tv_login's
        // state unchanged until the next edit.
        if (context != null && mobj_page_view !=null && mobj_page_view.getArgs().length > 0) {//预填手机号
            String phone=String.valueOf(mobj_page_view.getArgs()[0]).replaceAll(" ","");
            et_mobile_phone_number.setText(phone);
        }
        et_mobile_phone_number.setOnTouchListener(new View.OnTouchListener() {//监听手机号控件点击事件
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_mobile_phone_number.setCursorVisible(true);
                return false;
            }
        });
        et_verification_code.setOnTouchListener(new View.OnTouchListener() {//监听验证码控件点击事件
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_verification_code.setCursorVisible(true);
                return false;
            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When the phone is cleared while a code remains, the code is cleared too. That
                // setText re-enters this watcher, which then finds both fields empty and does
                // nothing further.
                if (!TextUtils.isEmpty(et_mobile_phone_number.getText()) && !TextUtils.isEmpty(et_verification_code.getText())) {
                    tv_login.setEnabled(true);
                } else {
                    tv_login.setEnabled(false);
                    if (TextUtils.isEmpty(et_mobile_phone_number.getText()) && !TextUtils.isEmpty(et_verification_code.getText())) {
                        et_verification_code.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        et_mobile_phone_number.addTextChangedListener(textWatcher);
        et_verification_code.addTextChangedListener(textWatcher);
        TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // This listener goes by actionId: a done action from either field calls
                // handler_login directly, which skips the five-second click guard.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    et_verification_code.setCursorVisible(true);
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {//return键登录
                    handler_login();
                }
                return false;
            }
        };
        et_mobile_phone_number.setOnEditorActionListener(editorActionListener);
        et_verification_code.setOnEditorActionListener(editorActionListener);
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.tv_send_sms_code) {// 发送短信
            SendShortMessageCodePresenter.requestSendSms(context, 1, ConfigInformationUtils.BOSS_ACCOUNT_URL,
                    et_mobile_phone_number.getText().toString(), tv_send_sms_code, 1,null);
        } else if (id == R.id.tv_switch) {
            ActivityManager.finishCurrentActivity();
        }
        else if (id == R.id.tv_login) {//登录
            // This rejects a click within 5000 ms of the last accepted one. For example, a click
            // at 10000 followed by one at 13000 gives 10000 > 8000, so a notice is shown and the
            // stored time stays 10000. A click at 15000 passes.
            if(time_login_click>(System.currentTimeMillis()-5000)){//重复点击
                Utils_alert.shownoticeview(context, "提示", "请勿连续操作", null, "确定", null);
                return;
            }
            time_login_click = System.currentTimeMillis();
            handler_login();
        }
    }
    @Override
    public void HandlerPermission(int permision,String[] permissions,boolean haveperssion) {
        super.HandlerPermission(permision,permissions,haveperssion);
        // A refused permission does nothing, while a granted result with request code 6 reruns the
        // whole login path.
        if(haveperssion==false)return;
        if(permision==6){
            handler_login();
        }
    }

    private void handler_login() {
        // Both values are captured as final locals before the asynchronous location lookup, so the
        // callback logs in with the text present at call time.
        final String str_phone = et_mobile_phone_number.getText().toString();
        final String str_verification = et_verification_code.getText().toString();
        if (TextUtils.isEmpty(str_phone)) {
            Utils_alert.showToast(context, "帐号不能为空");
            return;
        }
        if (TextUtils.isEmpty(str_verification)) {
            Utils_alert.showToast(context, "短信验证码不能为空");
            return;
        }
        if (((UnLoginActivity) context).loginPresenter.haveNetworkConnection()) {//有网络的状态下登录
            ((BaseActivity)context).showpro("正在获取位置信息", false);
            new GetArea2((Activity)context, new GetArea2.OnGetArea() {
                // Hides the progress dialog and picks the message by error code; any code not
                // listed is shown with its number.
                @Override
                public void onerror(int code) {
                    ((BaseActivity)context).hidepro();
                    if(code==-2) {//超时
                        Utils_alert.shownoticeview(context, "提示", "定位超时", null, "确定", null);
                    }
                    else if(code==-3) {//定位服务关闭
                        Utils_alert.showToast(context, "手机定位关闭了!");
                    }
                    else if(code==-4) {
                        Utils_alert.shownoticeview(context, "提示", "获取位置信息错误，请检查网络并重试！", null, "确定", null);
                    }
                    else {
                        Utils_alert.shownoticeview(context, "提示", "定位失败,code="+code, null, "确定", null);
                    }
                }
                // Only once an Address is resolved does smsLogin run, with the phone, code,
                // current time and that Address.
                @Override
                public void oncomple(Address mAddress) {
                    ((BaseActivity)context).showpro("正在登录", false);
                    ((UnLoginActivity) context).loginPresenter.smsLogin(str_phone, str_verification, Utils.getCurrentTime(), mAddress, false);
                }
            },true);
        } else {
            ((BaseActivity)context).hidepro();
            // With no connection nothing is sent, and the button is re-enabled whatever the fields
            // hold.
            tv_login.setEnabled(true);
        }
    }

}
