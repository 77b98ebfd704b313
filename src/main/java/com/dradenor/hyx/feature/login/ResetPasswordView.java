/*
 * Runs the password reset screen: it binds the phone, SMS code, new password and confirmation
 * fields plus the send-code and confirm buttons, and masks both password fields. Confirm is kept
 * enabled only while all four fields hold text. init also installs a fresh LoginPresenter on the
 * hosting UnLoginActivity, and the confirm click later uses it, so init must run before any click.
 * A send-code click goes to SendShortMessageCodePresenter, while a confirm click checks the new
 * password locally before handing phone and code to the presenter.
 */
package com.dradenor.hyx.feature.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.R;
import com.dradenor.hyx.UnLoginActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.common.SendShortMessageCodePresenter;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;

/**
 * 重置密码
 */
public class ResetPasswordView extends BaseView {
    private ImageView iv_back;
    public EditText et_mobile_phone_number;
    public EditText et_sms_code;
    public EditText et_new_password;
    public EditText et_confirm_password;
    public TextView tv_send_sms_code;
    private TextView tv_confirm;

    @Override
    public void init(Context context, View rootView, Obj_page_view mobj_page_view) {
        super.init(context, rootView, mobj_page_view);
        // The cast requires an UnLoginActivity context; assigning loginPresenter here replaces any
        // presenter already set on that activity.
        UnLoginActivity unLoginActivity = (UnLoginActivity) context;
        unLoginActivity.loginPresenter = new LoginPresenter(unLoginActivity, context);
        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        et_mobile_phone_number = (EditText) rootView.findViewById(R.id.et_mobile_phone_number);
        et_sms_code = (EditText) rootView.findViewById(R.id.et_sms_code);
        et_new_password = (EditText) rootView.findViewById(R.id.et_new_password);
        et_confirm_password = (EditText) rootView.findViewById(R.id.et_confirm_password);
        tv_send_sms_code = (TextView) rootView.findViewById(R.id.tv_send_sms_code);
        tv_confirm = (TextView) rootView.findViewById(R.id.tv_confirm);
        UiUtils.setEditTextHintTextSize(context.getString(R.string.input_mobile_phone_number), 14, et_mobile_phone_number);
        UiUtils.setEditTextHintTextSize(context.getString(R.string.input_sms_code), 14, et_sms_code);
        UiUtils.setEditTextHintTextSize(context.getString(R.string.input_new_password), 14, et_new_password);
        UiUtils.setEditTextHintTextSize(context.getString(R.string.input_new_password_again), 14, et_confirm_password);
        // Each touch listener only shows the cursor and returns false, so normal touch handling
        // and focus still happen.
        et_mobile_phone_number.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_mobile_phone_number.setCursorVisible(true);
                return false;
            }
        });
        et_sms_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_sms_code.setCursorVisible(true);
                return false;
            }
        });
        et_new_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_new_password.setCursorVisible(true);
                return false;
            }
        });
        et_confirm_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_confirm_password.setCursorVisible(true);
                return false;
            }
        });
        // The transformation only changes display to dots; getText still returns the plain text
        // compared in HandlerClick.
        et_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // One watcher is shared by all four fields and rereads every field on each change,
                // so the result does not depend on which field fired. For example, with three
                // fields filled and the confirmation empty, typing one character there enables
                // confirm, and clearing any field disables it again.
                if (!TextUtils.isEmpty(et_mobile_phone_number.getText())
                        && !TextUtils.isEmpty(et_sms_code.getText())
                        && !TextUtils.isEmpty(et_new_password.getText())
                        && !TextUtils.isEmpty(et_confirm_password.getText())) {
                    tv_confirm.setBackgroundResource(R.drawable.selector_blue_button);
                    tv_confirm.setEnabled(true);
                } else {
                    tv_confirm.setBackgroundResource(R.drawable.shape_gray_bg);
                    tv_confirm.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        et_mobile_phone_number.addTextChangedListener(textWatcher);
        et_sms_code.addTextChangedListener(textWatcher);
        et_new_password.addTextChangedListener(textWatcher);
        et_confirm_password.addTextChangedListener(textWatcher);
        TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The next cursor is chosen by field id, chaining phone, code, new password and
                // confirmation; the confirmation field gets no listener. Returning false keeps the
                // IME default action.
                int viewId = textView.getId();
                if (viewId == R.id.et_mobile_phone_number) {
                    et_sms_code.setCursorVisible(true);
                } else if (viewId == R.id.et_sms_code) {
                    et_new_password.setCursorVisible(true);
                } else if (viewId == R.id.et_new_password) {
                    et_confirm_password.setCursorVisible(true);
                }
                return false;
            }
        };
        et_mobile_phone_number.setOnEditorActionListener(editorActionListener);
        et_sms_code.setOnEditorActionListener(editorActionListener);
        et_new_password.setOnEditorActionListener(editorActionListener);
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.tv_send_sms_code) {// 发送短信
            // The arguments match the SMS login screen except the sixth, which is 2 here and 1
            // there; the phone text is passed unchecked.
            SendShortMessageCodePresenter.requestSendSms(context, 1, ConfigInformationUtils.BOSS_ACCOUNT_URL,
                    et_mobile_phone_number.getText().toString(), tv_send_sms_code, 2, null);
        } else if (id == R.id.tv_confirm) {
            // Checks run in order: Utils.isStr_Num must accept the new password, or the format
            // toast is shown. The confirmation must then equal it exactly, case and spaces
            // included, or the mismatch toast is shown. Only when both pass is the keyboard hidden
            // and the request sent.
            if (Utils.isStr_Num(et_new_password.getText().toString())) {
                if (et_confirm_password.getText().toString().equals(et_new_password.getText().toString())) {
                    ((UnLoginActivity) context).hideSoftInputWindow();
                    Utils.println("重置密码");
                    ((UnLoginActivity) context).loginPresenter.forgetPasswordCheck(et_mobile_phone_number.getText().toString(),
                            et_sms_code.getText().toString(), true);
                } else {
                    Utils_alert.showToast(context, "确认密码与新密码不一致");
                }
            } else {
                Utils_alert.showToast(context, "密码格式不符合要求");
            }
        }
    }
}
