/*
 * Changes the phone number in two steps, using this same view twice with different arguments. With
 * args[0] true, it shows the current number read-only, sends an SMS code to it and posts that code
 * to /acct/checkPhone. On success it opens a second copy of itself with args {false, code}. The
 * second copy takes a new number and its SMS code and posts the number with both codes to
 * /acct/updPhone; success shows a toast and logs out to login. A shared TextWatcher enables the
 * action button only while the fields the step needs are non-empty.
 */
package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.common.SendShortMessageCodePresenter;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.Map;

public class ModifyMobilePhoneNumberView extends BaseView {

    private TextView tv_text,tv_text_2,tv_action,tv_phone,tv_hint;
    public EditText et_mobile_phone_content,et_verification_code;
    public TextView tv_send_sms_code;
    /**
     * True for the old-phone step; it is read from args[0], which must be a Boolean.
     */
    public boolean isOldPhone;

    @Override
    public void init(Context context, View v, Obj_page_view opv) {
        super.init(context, v, opv);
        // The second step also needs args[1], the old-phone code, which is read when confirm is
        // pressed.
        isOldPhone = (boolean) opv.getArgs()[0];
        et_mobile_phone_content = (EditText) v.findViewById(R.id.et_mobile_phone_content);
        et_verification_code = (EditText)v.findViewById(R.id.et_verification_code);
        tv_text = (TextView)v.findViewById(R.id.tv_text);
        tv_text_2 = (TextView)v.findViewById(R.id.tv_text_2);
        tv_send_sms_code = (TextView)v.findViewById(R.id.tv_send_sms_code);
        tv_action = (TextView)v.findViewById(R.id.tv_action);
        tv_phone = (TextView)v.findViewById(R.id.tv_phone);
        tv_hint = (TextView)v.findViewById(R.id.tv_hint);
        // One watcher serves both steps: the old step needs only the code, and the new step needs
        // both the code and the number. It reacts only to edits, so tv_action keeps its layout
        // state until the first change.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the current contents of both fields rather than s, because the same
                // watcher is attached to either field.
                if (isOldPhone){
                    if (!TextUtils.isEmpty(et_verification_code.getText())){
                        tv_action.setBackgroundResource(R.drawable.selector_blue_button);
                        tv_action.setEnabled(true);
                    }else {
                        tv_action.setBackgroundResource(R.drawable.shape_gray_bg);
                        tv_action.setEnabled(false);
                    }
                }else {
                    if (!TextUtils.isEmpty(et_verification_code.getText())
                            && !TextUtils.isEmpty(et_mobile_phone_content.getText())){
                        tv_action.setBackgroundResource(R.drawable.selector_blue_button);
                        tv_action.setEnabled(true);
                    }else {
                        tv_action.setBackgroundResource(R.drawable.shape_gray_bg);
                        tv_action.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        if (isOldPhone){
            tv_text.setText(context.getString(R.string.verify_old_phone));
            tv_text_2.setVisibility(View.GONE);
            // Filled with the current number and disabled, so the SMS code goes to that number;
            // only the code field is watched.
            et_mobile_phone_content.setText(FQUtils.myselfInformation.getMobilePhoneNumber());
            et_mobile_phone_content.setEnabled(false);
            tv_action.setText(context.getString(R.string.next_step));
            tv_phone.setVisibility(View.VISIBLE);
            tv_hint.setVisibility(View.VISIBLE);
            UiUtils.setEditTextHintTextSize(context.getString(R.string.input_sms_code), 16, et_verification_code);
            et_verification_code.addTextChangedListener(textWatcher);
        }else {
            tv_text.setText(context.getString(R.string.verify_new_phone));
            tv_text_2.setVisibility(View.VISIBLE);
            et_mobile_phone_content.setEnabled(true);
            tv_action.setText(context.getString(R.string.confirm));
            tv_phone.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
            UiUtils.setEditTextHintTextSize(context.getString(R.string.input_new_mobile_phone_number),16,et_mobile_phone_content);
            UiUtils.setEditTextHintTextSize(context.getString(R.string.input_sms_code), 16, et_verification_code);
            // Both fields are watched because a change in either one can flip the button state.
            et_mobile_phone_content.addTextChangedListener(textWatcher);
            et_verification_code.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void HandlerClick(int tag) {
        super.HandlerClick(tag);
        if (tag == R.id.tv_send_sms_code){
            // Sends a code to whatever number is in the field: the filled-in current number in the
            // first step, the typed new number in the second.
            SendShortMessageCodePresenter.requestSendSms(context,2, ConfigInformationUtils.BOSS_BUSINESS_URL+ "/acct/sendNote",et_mobile_phone_content.getText().toString(),tv_send_sms_code,0,null);
        }else if (tag == R.id.tv_action){
            if (isOldPhone){
                JSONObject jsonObject = new JSONObject();
                // Only the code is posted; the number it checks is not part of this request.
                jsonObject.put("noteNumber",et_verification_code.getText().toString());
                AsyncTaskLibrary taskLibrary = new AsyncTaskLibrary(context, 2, callBack,true);
                taskLibrary.execute(ConfigInformationUtils.BOSS_BUSINESS_URL+"/acct/checkPhone","verifyOldPhone",jsonObject.toString());
            }else{
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("phone",et_mobile_phone_content.getText().toString());
                // args[1] carries the code from the first step, so the server receives both the
                // old code and the new code.
                jsonObject.put("noteNumberOld",obj_page_view.getArgs()[1]);
                jsonObject.put("noteNumberNew",et_verification_code.getText().toString());
                AsyncTaskLibrary taskLibrary = new AsyncTaskLibrary(context, 2, callBack,true);
                taskLibrary.execute(ConfigInformationUtils.BOSS_BUSINESS_URL+"/acct/updPhone","updatePhone",jsonObject.toString());
            }
        }else if (tag == R.id.tv_phone){
            // With an empty cancel label and a null listener, this dialog only gives notice and
            // has no follow-up action.
            Utils_alert.shownoticeview(context, "",
                    "请联系慧营家客服处理，联系方式：400-000-0000", "", "确定",
                    null);
        }
    }

    /**
     * Handles the replies of both steps: code 00000 is routed by action, and any other code goes
     * to handler_json_err with desc, or with the action plus an unknown-error text.
     */
    private ICallBack callBack = new ICallBack() {
        @Override
        public void complete(Map<String, Object> map) {
            String action = (String) map.get("action");
            JSONObject jsonObject = JSONObject.parseObject((String) map.get("responseBody"));

            String code = jsonObject.getString("code");
            if ("00000".equals(code)) {
                // The code is read from the field when the reply arrives, so an edit made in the
                // meantime changes what the next step sends.
                if (action.equals("verifyOldPhone")){
                    // Open the new-phone step, passing along the code used to verify the old phone
                    ((BaseActivity)context).launchActivity(PublicActivity.class, new Obj_page_view(new ModifyMobilePhoneNumberView(), R.layout.module_modify_mobile_number_phone, new Object[]{false, et_verification_code.getText().toString()}));
                }else if (action.equals("updatePhone")){
                    // After the number changes the session ends, and the user has to log in again
                    // with the new number.
                    Utils_alert.showToast(context,"更换成功，请重新登录");
                    ((BaseActivity)context).logout("login");
                }
            } else {
                ((PublicActivity) context).handler_json_err(
                        code,
                        (jsonObject.containsKey("desc")) ? jsonObject
                                .getString("desc") : action
                                + ":" + "未知错误");
            }
        }

        @Override
        public void error() {

        }
    };
}
