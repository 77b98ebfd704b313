/*
 * Requests an SMS verification code for one of three request types and manages the button that
 * triggered it. requestSendSms checks the phone number, disables the button, builds the JSON body
 * for the type and runs it through AsyncTaskLibrary under the "sendSms" action. The callback
 * parses the reply and calls either requestSuccess, which starts a 60-second resend countdown, or
 * requestFail, which re-enables the button and shows the reason. The button stays disabled from
 * the send until one of these runs or the request errors.
 */
package com.dradenor.hyx.feature.common;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.R;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.Date;
import java.util.Map;

public class SendShortMessageCodePresenter {

    /**
     * type selects both the request body and how the reply is judged. Type 1 wraps the phone, key
     * and qfopen in a timestamped verifyNote, type 2 sends the phone with a sendNewPhone flag, and
     * type 5 sends an action with the phone under data.
     */
    public static void requestSendSms(final Context context, final int type, String token, String mobilePhone,
                                      final TextView tv, int key, String qfopen) {
        if (TextUtils.isEmpty(mobilePhone) || !Utils.isPhoneNum(mobilePhone)) {
            Utils_alert.showToast(context, context.getString(R.string.please_input_legal_mobile_phone_num));
            return;
        }

        // The button is disabled before sending, so repeated taps cannot send again while a
        // request or countdown runs.
        tv.setEnabled(false);
        Utils.println("发送验证码");

        JSONObject paramJSON = new JSONObject();
        if (type == 1) {
            JSONObject verifyNote = new JSONObject();
            verifyNote.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
            verifyNote.put("phone", mobilePhone);
            verifyNote.put("verifyType", key);
            verifyNote.put("qfyEntpAcctId", qfopen);
            paramJSON.put("verifyNote", verifyNote);
        } else if (type == 2) {
            paramJSON.put("phone", mobilePhone);
            // sendNewPhone is false only when the number equals the signed-in user's stored mobile
            // number.
            if (mobilePhone.equals(FQUtils.myselfInformation.getMobilePhoneNumber())) {
                paramJSON.put("sendNewPhone", false);
            } else {
                paramJSON.put("sendNewPhone", true);
            }
        } else if (type == 5) {
            paramJSON.put("action", "gztSendCode");
            JSONObject data = new JSONObject();
            data.put("mobile", mobilePhone);
            paramJSON.put("data", data);
        }

        ICallBack iAsyncTaskCallback = new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                String action = (String) map.get("action");
                String responseBody = (String) map.get("responseBody");

                if (TextUtils.isEmpty(responseBody)) {
                    requestFail(context, tv, "未知错误");
                    return;
                }

                JSONObject jsonObject = JSONObject.parseObject(responseBody);
                // A body that parses to the JSON null value is treated like an empty body.
                if (jsonObject.equals(JSONObject.NULL)) {
                    requestFail(context, tv, "未知错误");
                    return;
                }

                // Rate-limit replies are checked first for every type, by a substring test on the
                // raw body. They show the server's desc, or the generic text when desc is empty.
                if (responseBody.contains("code") && responseBody.contains("OPER_FREQUENT")) {
                    // 获取验证码失败
                    String desc = jsonObject.getString("desc");
                    String errorInfo = "未知错误";
                    if (!TextUtils.isEmpty(desc)) {
                        errorInfo = desc;
                    }

                    requestFail(context, tv, errorInfo);
                } else if (type == 1) {
                    // Each type has its own success marker: code "_SUCCESS" for type 1, code
                    // "00000" for type 2 and result 1 for type 5.
                    if ("_SUCCESS".equals(jsonObject.getString("code"))) {
                        requestSuccess(context, tv);
                    } else {
                        requestFail(context, tv, jsonObject.getString("desc"));
                    }
                } else if (type == 2) {
                    if ("00000".equals(jsonObject.getString("code"))) {
                        requestSuccess(context, tv);
                    } else {
                        requestFail(context, tv, jsonObject.getString("desc"));
                    }
                } else if (type == 5) {
                    if (jsonObject.getIntValue("result") == 1) {
                        requestSuccess(context, tv);
                    } else {
                        requestFail(context, tv, jsonObject.getString("msg"));
                    }
                }
            }

            @Override
            public void error() {
                // A request error only re-enables the button and shows no message.
                tv.setEnabled(true);
            }
        };

        new AsyncTaskLibrary(context, type, iAsyncTaskCallback, true).execute(token, "sendSms", paramJSON.toJSONString());
    }

    private static void requestSuccess(Context context, TextView tv) {
        Utils_alert.showToast(context, "验证码已发送");
        tv.setTextColor(context.getResources().getColor(R.color.light_gray));

        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long second) {
                // second holds the milliseconds left, so 59999 shows 59 because integer division
                // drops the fraction.
                tv.setText(second / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button turns blue again, shows the retry text and
                // is enabled.
                tv.setTextColor(context.getResources().getColor(R.color.blue));
                tv.setText(context.getString(R.string.get_again));
                tv.setEnabled(true);
            }
        }.start();
    }

    private static void requestFail(Context context, TextView tv, String errorInfo) {
        tv.setEnabled(true);
        // The generic text is used when the server gave no description.
        Utils_alert.showToast(context, TextUtils.isEmpty(errorInfo) ? "未知错误" : errorInfo);
    }
}
