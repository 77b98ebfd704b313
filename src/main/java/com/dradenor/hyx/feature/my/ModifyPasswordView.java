/*
 * Implements a change-password page. init binds the three password fields and the confirm button,
 * masks the input, and shows the cursor on touch or editor action. It also keeps the button
 * disabled until every field has text. A tap on confirm reaches HandlerClick, which builds an
 * AsyncTaskLibrary callback and passes the field texts to modifyPassword. modifyPassword checks
 * the inputs in a fixed order and, only if all checks pass, sends the MD5 results of the old and
 * new passwords; the callback then either logs out to the login page or shows the server's
 * description.
 */
package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.App;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.Date;
import java.util.Map;

public class ModifyPasswordView extends BaseView {

    public EditText et_old_password;
    public EditText et_new_password;
    public EditText et_confirm_password;
    /**
     * Confirm button; its background and enabled state are changed only by the shared text watcher
     * below.
     */
    private TextView tv_confirm;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        //获取控件
        et_old_password = (EditText) view.findViewById(R.id.et_old_password);
        et_new_password = (EditText) view.findViewById(R.id.et_new_password);
        et_confirm_password = (EditText) view.findViewById(R.id.et_confirm_password);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
    //设置输入框提示文字的大小
        UiUtils.setEditTextHintTextSize(context.getString(R.string.input_old_password),14, et_old_password);
        UiUtils.setEditTextHintTextSize(context.getString(R.string.input_new_password),14, et_new_password);
        UiUtils.setEditTextHintTextSize(context.getString(R.string.input_new_password_again),14, et_confirm_password);

    //设置 光标可见 的触发事件
        et_old_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_old_password.setCursorVisible(true);
                // Returning false leaves the touch unconsumed, so the field still gains focus and
                // places the cursor as usual; the listener only turns cursor visibility back on.
                return false;
            }
        });

        et_new_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_new_password.setCursorVisible(true);
                return false;
            }
        });

        et_confirm_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_confirm_password.setCursorVisible(true);
                return false;
            }
        });

    //设置密码输入框的内容隐藏
        et_old_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());

    //监听输入框的内容改变，改变确认按钮的样式 是否可点击
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The check reads all three fields, not just the one that changed, so one watcher
                // can serve them all; for example old="a", new="b" and an empty confirm keep the
                // button gray and disabled until confirm gets a character.
                if (TextUtils.isEmpty(et_old_password.getText()) ||
                        TextUtils.isEmpty(et_new_password.getText()) ||
                        TextUtils.isEmpty(et_confirm_password.getText())) {
                    tv_confirm.setBackgroundResource(R.drawable.shape_gray_bg);
                    tv_confirm.setEnabled(false);
                } else {
                    tv_confirm.setBackgroundResource(R.drawable.selector_blue_button);
                    tv_confirm.setEnabled(true);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }

        };
        // Because every field shares this watcher, clearing any one of them disables the button
        // again.
        et_old_password.addTextChangedListener(watcher);
        et_new_password.addTextChangedListener(watcher);
        et_confirm_password.addTextChangedListener(watcher);

    //关闭键盘设置光标可见
        TextView.OnEditorActionListener keyboard = new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An editor action on the old field shows the cursor in the new field, and one on
                // the new field shows it in the confirm field; the confirm field has no listener,
                // and returning false lets the default action, such as moving focus, still run.
                switch (v.getId()){
                    case R.id.et_old_password:
                        et_new_password.setCursorVisible(true);
                        break;
                    case R.id.et_new_password:
                        et_confirm_password.setCursorVisible(true);
                        break;
                }
                return false;
            }
        };
        et_old_password.setOnEditorActionListener(keyboard);
        et_new_password.setOnEditorActionListener(keyboard);

    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);

        if (id == R.id.tv_confirm) {

            // The callback task is built on every tap but runs only if modifyPassword accepts the
            // inputs; the account id comes from the stored login response.
            modifyPassword(FQUtils.loginResponse.getQfyAcctId(),  et_old_password.getText().toString(), et_new_password.getText().toString(), et_confirm_password.getText().toString(), new AsyncTaskLibrary(context, 1, new ICallBack() {
                @Override
                public void complete(Map<String, Object> result) {
                    JSONObject jsonObject = JSONObject.parseObject((String) result.get("responseBody"));
                    // On "_SUCCESS" a toast is shown, the "password" entry is removed from the app
                    // preferences with a synchronous commit, and then the activity logs out to
                    // "login"; any other code only shows the server's desc text.
                    if (jsonObject.getString("code").equals("_SUCCESS")) {
                        Utils_alert.showToast(context, "密码修改成功");
                        App.appInfoSPEditor.remove("password").commit();
                        ((BaseActivity) context).logout("login");
                    } else {
                        Utils_alert.showToast(context, jsonObject.getString("desc"));
                    }
                }

                @Override
                public void error() {

                }
            }, true));

        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns without a
     * request: old present, new present, new accepted by Utils.isStr_Num, confirm (the content
     * parameter) present, confirm equal to new. For example, if new passes isStr_Num but confirm
     * differs by one character, the method stops at the equality check with the mismatch toast.
     */
    public void modifyPassword(String qfyAcctId, String pwd, String new_pwd, String content, AsyncTaskLibrary asyncTaskLibrary) {

        if (!TextUtils.isEmpty(pwd)) {
            if (!TextUtils.isEmpty(new_pwd)) {
                if (Utils.isStr_Num(new_pwd)) {
                    if (!TextUtils.isEmpty(content)) {
                        if (content.equals(new_pwd)) {
                            JSONObject requestBody = new JSONObject();
                            JSONObject pwdUpd = new JSONObject();
                            // The body carries the current time in "yyyy-MM-dd HH:mm:ss" form, the
                            // product id and the app version alongside the account id.
                            pwdUpd.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
                            pwdUpd.put("prodId", ConfigInformationUtils.PROD_ID);
                            pwdUpd.put("version", FQUtils.VERSION_NAME);
                            pwdUpd.put("qfyAcctId",  qfyAcctId);
                            // Only the uppercased results of Utils.string2MD5 for the old and new
                            // passwords are sent; the confirm text is used solely for the local
                            // equality check.
                            pwdUpd.put("oldPwd", Utils.string2MD5(pwd).toUpperCase());
                            pwdUpd.put("newPwd", Utils.string2MD5(new_pwd).toUpperCase());
                            requestBody.put("pwdUpd", pwdUpd);
                            // The task gets the account URL, the action name "modifyPassword" and
                            // the serialized body; its reply reaches the ICallBack built in
                            // HandlerClick.
                            asyncTaskLibrary.execute(new String[]{ConfigInformationUtils.BOSS_ACCOUNT_URL, "modifyPassword", requestBody.toJSONString()});
                        } else {
                            Utils_alert.showToast(context, "确认密码与新密码不一致");
                        }
                    } else {
                        Utils_alert.showToast(context, "请再次输入新密码");
                    }
                } else {
                    Utils_alert.showToast(context, "密码长度为6-14位，须包含数字、字母、符号至少2种元素");
                }
            } else {
                Utils_alert.showToast(context, "请输入新密码");
            }
        } else {
            Utils_alert.showToast(context, "请输入原始密码");
        }
    }

}
