/*
 * Builds a dialog for one of three phone entries, chosen by constructor: a local phone number
 * (Object[] constructor), SIP line settings (type 2), or a mobile number plus SMS code (types 0
 * and 1). Each init method labels the layout's TitleBar, finds its EditTexts and installs a click
 * listener. The left title button only dismisses; the right one validates, dismisses and reports
 * through the Callback given to setCallback. The local-number path also edits the "local" entries
 * of FQTel.sipInfoList and the App.appInfoSPEditor preferences before reporting.
 */
package com.dradenor.hyx.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library_tel.obj.Obj_sip;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.App;
import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;

public class AddPhoneDialog extends Dialog {

    /**
     * Used for resource colours and for every validation toast.
     */
    Context mContext;
    /**
     * Null until setCallback is called; each report checks it, so without a callback confirmed
     * input is dropped after the dialog closes.
     */
    private Callback callback;

    /**
     * @param type 2 自有固话，0、1 绑定手机号码
     */
    public AddPhoneDialog(Context context, int theme, int type, Obj_sip obj_sip) {
        super(context, theme);
        mContext = context;

        // Types 0 and 1 take the same path. Any other type sets no content view and runs no init
        // method.
        if (type == 2) {
            setContentView(R.layout.dialog_add_sip);
            init_sip_view(obj_sip);

        } else if (type == 1) {
            setContentView(R.layout.dialog_add_mobile_phone);
            init_mobile_View();
        } else if (0 == type) {//默认绑定手机
            setContentView(R.layout.dialog_add_mobile_phone);
            init_mobile_View();
        }

        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //获取窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Height is half the screen height, capped at 700 px on pads; for example 1600 becomes
        // 800, then 700.
        int screenhight = Utils.getScreenHeight(context);
        int dialogHeight = screenhight / 2;
        if (FQUtils.pad && dialogHeight > 700) {
            dialogHeight = 700;
        }
        lp.height = dialogHeight;
        int screenWidth = Utils.getScreenWidth(context);
        int dialogWidth;
        if (FQUtils.pad) {
            dialogWidth = screenWidth / 2;
            if (dialogWidth > 700) {
                dialogWidth = 700;
            }
        } else {
            // Phones get three quarters of the width, and the division happens first: 1081 / 4 * 3
            // = 270 * 3 = 810.
            dialogWidth = screenWidth / 4 * 3;
        }
        lp.width = dialogWidth; // 宽度
        dialogWindow.setAttributes(lp);
        //点击Dialog之外的地方不会关闭Dialog
        setCanceledOnTouchOutside(false);
    }

    /**
     * Local-number variant. objects may be null or empty when adding; when editing, element 0 is
     * the current number and element 1 the position used in the "sim_" preference key.
     */
    public AddPhoneDialog(Context context, int theme, Object[] objects) {
        super(context, theme);
        mContext = context;

        // The window sizing below repeats the first constructor's rules.
        setContentView(R.layout.dialog_add_local_phone);
        init_localphone_View(objects);

        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //获取窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenhight = Utils.getScreenHeight(context);
        int dialogHeight = screenhight / 2;
        if (FQUtils.pad && dialogHeight > 700) {
            dialogHeight = 700;
        }
        lp.height = dialogHeight;
        int screenWidth = Utils.getScreenWidth(context);
        int dialogWidth;
        if (FQUtils.pad) {
            dialogWidth = screenWidth / 2;
            if (dialogWidth > 700) {
                dialogWidth = 700;
            }
        } else {
            dialogWidth = screenWidth / 4 * 3;
        }
        lp.width = dialogWidth; // 宽度
        dialogWindow.setAttributes(lp);
        //点击Dialog之外的地方不会关闭Dialog
        setCanceledOnTouchOutside(false);
    }


    /**
     * 初始化本机号码栏
     *
     * @param objects 可为空
     */
    private void init_localphone_View(Object[] objects) {
        final TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setViewVisible(false, false, false, true, true)
                .setTitleTvText("添加本机号码")
                .setLeftTvText("取消")
                .setRightTvText("确定")
                .setLeftTvTextColor(mContext.getResources().getColor(R.color.light_gray_6))
                .setRightTvTextColor(mContext.getResources().getColor(R.color.blue));
        final EditText et_mobile_phone = findViewById(R.id.et_mobile_phone);
        // Edit mode prefills the field with the existing number.
        if (null != objects && objects.length > 0) {
            String s = String.valueOf(objects[0]);
            et_mobile_phone.setText(s);
        }

        //按钮点击事件监听
        titleBar.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_left) {
                    dismiss();
                } else if (v.getId() == R.id.tv_right) {
                    String mobile_phone = et_mobile_phone.getText().toString();
                    // An empty field passes this check, because in edit mode an empty number means
                    // delete.
                    if (!TextUtils.isEmpty(mobile_phone) && !Utils.isPhoneNum(mobile_phone)) {
                        Utils_alert.showToast(mContext, "请输入合法手机号码");
                        return;
                    }
                    // An empty field is rejected only when adding, that is when there is no
                    // existing entry.
                    if (TextUtils.isEmpty(mobile_phone) && (null == objects || objects.length == 0)) {
                        Utils_alert.showToast(mContext, "请输入手机号码");
                        return;
                    }

                    // Every entry whose phone type is "local" is processed; other SIP entries are
                    // left untouched.
                    for (Obj_sip obj_sip : FQTel.sipInfoList) {
                        if (obj_sip.getPhoneType().equals("local")) {
                            if (null != objects && objects.length > 0) {
                                // Only the entry whose SIP phone equals the old number is renamed.
                                // local_phone is put without its own commit, and the sim_ commit
                                // below writes it along with the other pending edits.
                                if (obj_sip.getSipPhone().equals(objects[0])) {
                                    obj_sip.setSipPhone(mobile_phone);
                                    App.appInfoSPEditor.putString("local_phone", mobile_phone);
                                }
                                // This overwrites the caller's array, so the caller holds the new
                                // (possibly empty) number afterwards.
                                objects[0] = mobile_phone;
                                if (TextUtils.isEmpty(mobile_phone)) {
                                    //删除
                                    for (Object[] os : obj_sip.getLocal_sim()) {
                                        if (null != os && os.length == 3) {
                                            if (os[1] == objects[1]) {
                                                // The loop breaks right after the removal, so the
                                                // for-each does not continue over the list it just
                                                // modified.
                                                obj_sip.getLocal_sim().remove(os);
                                                break;
                                            }
                                        }
                                    }
                                    // Removing the number also drops its "sim_<position>"
                                    // preference.
                                    App.appInfoSPEditor.remove("sim_" + objects[1]).commit();
                                } else {
                                    App.appInfoSPEditor.putString("sim_" + objects[1], mobile_phone).commit();
                                }
                            } else {
                                //不存在
                                for (Object[] os : obj_sip.getLocal_sim()) {
                                    if (null != os && os.length == 3) {
                                        if (os[0].equals(mobile_phone)) {
                                            Utils_alert.showToast(mContext, "该号码已存在");
                                            return;
                                        }
                                    }
                                }
                                //添加
                                int tempPosition = 1;
                                // Position 2 is used only when exactly one entry exists and it
                                // holds position 1. For example, with {A, 1, "0"} present, adding
                                // B appends {B, 2, "0"}. With {A, 2, "0"} present, B gets position
                                // 1 and goes to the front, so the list stays ordered 1, 2.
                                if (obj_sip.getLocal_sim().size() == 1) {
                                    if (obj_sip.getLocal_sim().get(0).length > 2 && ((Integer) obj_sip.getLocal_sim().get(0)[1]) == 1) {
                                        tempPosition = 2;
                                    }
                                } else {
                                    tempPosition = 1;
                                }
                                if (tempPosition == 1) {
                                    obj_sip.getLocal_sim().add(0, new Object[]{mobile_phone, tempPosition, "0"});
                                } else {
                                    obj_sip.getLocal_sim().add(new Object[]{mobile_phone, tempPosition, "0"});
                                }
                                // The new number is stored under sim_1 or sim_2 and committed at
                                // once.
                                App.appInfoSPEditor.putString("sim_" + tempPosition, mobile_phone);
                                App.appInfoSPEditor.commit();
                            }
                        }
                    }

                    // Reports the typed number with an empty second string. In edit mode an empty
                    // number signals that the entry was removed.
                    dismiss();
                    if (null != callback) callback.confirm(mobile_phone, "", false);
                }
            }
        });
    }

    /**
     * Builds the SIP form. A null obj_sip means a new line; otherwise every field is prefilled
     * from it for editing.
     */
    private void init_sip_view(Obj_sip obj_sip) {
        final TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setViewVisible(false, false, false, true, true)
                .setTitleTvText(null == obj_sip ? "新增自有固话" : "修改自有固话")
                .setLeftTvText("取消")
                .setRightTvText("确定")
                .setLeftTvTextColor(mContext.getResources().getColor(R.color.light_gray_6))
                .setRightTvTextColor(mContext.getResources().getColor(R.color.blue));

        final EditText et_ip = findViewById(R.id.et_addsip_ip);
        final EditText et_port = findViewById(R.id.et_addsip_port);
        final EditText et_phone = findViewById(R.id.et_addsip_phone);
        final EditText et_account = findViewById(R.id.et_addsip_account);
        final EditText et_pass = findViewById(R.id.et_addsip_pass);

        if (null != obj_sip) {
            et_ip.setText(obj_sip.getSipSvrAddr());
            et_port.setText(String.valueOf(obj_sip.getSipSvrPort()));
            et_phone.setText(obj_sip.getSipPhone());
            et_account.setText(obj_sip.getSipAccount());
            et_pass.setText(obj_sip.getSipPassword());
        }

        //按钮点击事件监听
        titleBar.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_left) {
                    dismiss();
                } else if (v.getId() == R.id.tv_right) {
                    String ip = et_ip.getText().toString();
                    if (TextUtils.isEmpty(ip)) {
                        Utils_alert.showToast(mContext, "请输入固话服务器地址");
                        return;
                    }

                    String port = et_port.getText().toString();
                    // Port must be non-empty and pass Utils.isnum; it is later sent as the typed
                    // string, not as a number.
                    if (TextUtils.isEmpty(port) || !Utils.isnum(port)) {
                        Utils_alert.showToast(mContext, "请输入服务器端口，只能是数字");
                        return;
                    }

                    // The phone field is not validated, so an empty value is sent as is.
                    String phone = et_phone.getText().toString();

                    String account = et_account.getText().toString();
                    if (TextUtils.isEmpty(account)) {
                        Utils_alert.showToast(mContext, "请输入固话帐号");
                        return;
                    }

                    String pass = et_pass.getText().toString();
                    if (TextUtils.isEmpty(pass)) {
                        Utils_alert.showToast(mContext, "请输入固话密码");
                        return;
                    }

                    // Builds {"ownPhoneAddUpd": {...}}. When adding, isAdd is true and ownPhoneId
                    // is a fresh UUID; when editing, the existing id is kept.
                    // FQUtils.selectedCompanyBeanResponse must be set before this point.
                    JSONObject params = new JSONObject();
                    JSONObject ownPhoneAddUpd = new JSONObject();
                    ownPhoneAddUpd.put("timestamp", Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    ownPhoneAddUpd.put("qfyEntpAcctId", FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId());
                    ownPhoneAddUpd.put("isAdd", null == obj_sip);
                    ownPhoneAddUpd.put("ownPhoneId", null == obj_sip ? Utils.getUUID() : obj_sip.getOwnPhoneId());
                    ownPhoneAddUpd.put("sipSvrAddr", ip);
                    ownPhoneAddUpd.put("sipSvrPort", port);
                    ownPhoneAddUpd.put("sipPhone", phone);
                    ownPhoneAddUpd.put("sipAccount", account);
                    ownPhoneAddUpd.put("sipPassword", pass);

                    params.put("ownPhoneAddUpd", ownPhoneAddUpd);

                    dismiss();
                    // This dialog sends nothing itself: the request body and its key go to the
                    // callback.
                    if (null != callback) callback.confirm_json(params, "ownPhoneAddUpd");
                }
            }
        });
    }

    /**
     * 绑定手机号
     */
    private void init_mobile_View() {
        final TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setViewVisible(false, false, false, true, true)
                .setTitleTvText("绑定号码")
                .setLeftTvText("取消")
                .setRightTvText("确定")
                .setLeftTvTextColor(mContext.getResources().getColor(R.color.light_gray_6))
                .setRightTvTextColor(mContext.getResources().getColor(R.color.blue));

        final EditText et_mobile_phone = findViewById(R.id.et_mobile_phone);
        final EditText et_sms_code = findViewById(R.id.et_sms_code);

        // Both hints are shown at size 14.
        UiUtils.setEditTextHintTextSize("手机号", 14, et_mobile_phone);
        UiUtils.setEditTextHintTextSize("验证码", 14, et_sms_code);

        final TextView tv_get_sms_code = findViewById(R.id.tv_get_sms_code);

        //按钮点击事件监听
        titleBar.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_left) {
                    dismiss();
                } else if (v.getId() == R.id.tv_right) {
                    String mobile_phone = et_mobile_phone.getText().toString();
                    // Confirm checks emptiness, then phone format, then the SMS code, and stops at
                    // the first failure with its own toast.
                    if (TextUtils.isEmpty(mobile_phone)) {
                        Utils_alert.showToast(mContext, "请输入手机号码");
                        return;
                    }
                    if (!Utils.isPhoneNum(mobile_phone)) {
                        Utils_alert.showToast(mContext, "请输入合法手机号码");
                        return;
                    }
                    String sms = et_sms_code.getText().toString();
                    if (TextUtils.isEmpty(sms)) {
                        Utils_alert.showToast(mContext, "请输入验证码");
                        return;
                    }
                    dismiss();
                    // The SMS code travels as the second string, with flag false as on the
                    // local-number path.
                    if (null != callback) callback.confirm(mobile_phone, sms, false);
                }
            }
        });

        tv_get_sms_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending a code runs the same two phone checks as confirm but does not need a
                // code.
                String mobile_phone = et_mobile_phone.getText().toString();
                if (TextUtils.isEmpty(mobile_phone)) {
                    Utils_alert.showToast(mContext, "请输入手机号码");
                    return;
                }
                if (!Utils.isPhoneNum(mobile_phone)) {
                    Utils_alert.showToast(mContext, "请输入合法手机号码");
                    return;
                }
                // The number and the code button itself are both handed to the callback.
                if (null != callback) callback.sendSmsCode(mobile_phone, tv_get_sms_code);
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * confirm carries a number and an SMS code (empty for a local number). confirm_json carries
     * the SIP request body and its key. sendSmsCode asks for a code for an already validated
     * number.
     */
    public interface Callback {
        void confirm(String s1, String s2, boolean flag);

        void confirm_json(JSONObject params, String addKey);

        void sendSmsCode(String phone, TextView tv_get_sms_code);
    }
}
