/*
 * Builds account request payloads and sends each one through the inherited callNetworkLibrary to
 * BOSS_ACCOUNT_URL. Each operation puts its fields in an inner object, stores it in the payload
 * under the operation name and passes that same name as the request type. The inner object carries
 * a local "yyyy-MM-dd HH:mm:ss" timestamp. The base presenter handles the response for the view
 * given to the constructor.
 */
package com.dradenor.hyx.feature.common;

import android.content.Context;
import android.text.TextUtils;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BasePresenter;
import com.dradenor.hyx.base.IBaseView;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;

import java.util.Date;

/**
 * 账号接口
 */
public class BossAuthInterfacePresenter extends BasePresenter {

    public BossAuthInterfacePresenter(IBaseView mainView, Context context) {
        super(mainView, context);
    }


    public void mobilePhoneAdd(String acctId, String phone, String code) {
        JSONObject data = new JSONObject();
        JSONObject mobilePhoneAdd = new JSONObject();
        // The timestamp is the device's current local time, formatted when the request is built.
        mobilePhoneAdd.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        mobilePhoneAdd.put("qfyEntpAcctId", acctId);
        mobilePhoneAdd.put("phone", phone);
        mobilePhoneAdd.put("verifyCode", code);
        data.put("mobilePhoneAdd", mobilePhoneAdd);
        callNetworkLibrary(1, ConfigInformationUtils.BOSS_ACCOUNT_URL, "mobilePhoneAdd", data, true);
    }

    public void mobilePhoneDel(String acctId, String phone) {
        JSONObject data = new JSONObject();
        JSONObject mobilePhoneDel = new JSONObject();
        mobilePhoneDel.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        mobilePhoneDel.put("qfyEntpAcctId", acctId);
        mobilePhoneDel.put("phone", phone);
        data.put("mobilePhoneDel", mobilePhoneDel);
        callNetworkLibrary(1, ConfigInformationUtils.BOSS_ACCOUNT_URL, "mobilePhoneDel", data, true);
    }

    //boss发送接口数据
    public void handler_sip(JSONObject data, String urlType) {
        // The caller supplies the whole payload and the request type, so no timestamp or wrapping
        // is added here.
        callNetworkLibrary(1, ConfigInformationUtils.BOSS_ACCOUNT_URL, urlType, data, true);
    }

    public void regApply(String phone, String userName, String entpName){
        // An invalid number only shows a toast and sends nothing. Once it passes, the context must
        // be a BaseActivity so the keyboard can be hidden.
        if(!Utils.isPhoneNum(phone)){
            Utils_alert.showToast(context, context.getString(R.string.please_input_legal_mobile_phone_num));
            return;
        }
        ((BaseActivity) context).hideSoftInputWindow();
        JSONObject data = new JSONObject();
        JSONObject regApply = new JSONObject();
        regApply.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        regApply.put("phone", phone);
        // Empty optional names are left out of the payload, and entpName is sent under the key
        // "compName".
        if (!TextUtils.isEmpty(userName)) regApply.put("userName", userName);
        if (!TextUtils.isEmpty(entpName)) regApply.put("compName", entpName);
        data.put("regApply", regApply);
        callNetworkLibrary(1, ConfigInformationUtils.BOSS_ACCOUNT_URL, "regApply", data, true);
    }

}
