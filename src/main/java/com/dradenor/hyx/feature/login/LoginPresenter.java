/*
 * Builds the JSON request bodies for the login screens and passes each one to the inherited
 * callNetworkLibrary, along with a numeric mode, a URL, an action name and a boolean flag.
 * Password login, SMS login, the company lookup and the two forgot-password steps post to the
 * account URL. The IM account and IM signature requests Base64-encode an inner JSON object and
 * post it to the IM URL, and the address-book requests post empty bodies to the business URL.
 * Logging in to the IM service goes straight through the IM SDK and reports back to the view with
 * a map of the action and a success flag. Every request builder except getImAccount and the two
 * address-book calls catches any exception, prints it and sends nothing.
 */
package com.dradenor.hyx.feature.login;

import android.content.Context;
import android.location.Address;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.common.Sha256;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.base.BasePresenter;
import com.dradenor.hyx.base.IBaseView;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter {
    /**
     * Holds the location from the most recent passwordLogin or smsLogin call. It is set before the
     * request body is built, so it still changes even if building the body then fails.
     */
    public Address aMapLocation;

    public LoginPresenter(IBaseView baseView, Context context) {
        super(baseView, context);
    }

    /**
     * The social_credit_code argument is used as the request timestamp, and PasswordLoginView
     * passes the current time string here. A null aMapLocation throws inside the try, so the error
     * is only logged and no request goes out.
     */
    public void passwordLogin(String account, String password, String social_credit_code, Address aMapLocation, boolean RegisterRC) {
        try {
            this.aMapLocation = aMapLocation;
            // Removes dashes, spaces and colons, so a value shaped like yyyy-MM-dd HH:mm:ss
            // becomes yyyyMMddHHmmss. Only this compact form goes into the hash, while the raw
            // value is sent as timestamp, so both must come from the same string.
            String time = social_credit_code.replaceAll("-", "").replaceAll(" ", "").replaceAll(":", "");
            // The password hash is built in layers: MD5 of the password, upper-cased, is appended
            // to MD5_CODE plus the compact time, and that whole string is hashed with MD5 and
            // upper-cased again. Because the hash depends on the time, the same password gives a
            // different value on every call.
            String md5_hash = Utils.string2MD5(ConfigInformationUtils.MD5_CODE + time + Utils.string2MD5(password).toUpperCase()).toUpperCase();

            JSONObject data = new JSONObject();
            JSONObject login = new JSONObject();
            login.put("timestamp", social_credit_code);
            login.put("prodId", ConfigInformationUtils.PROD_ID);
            login.put("version", FQUtils.VERSION_NAME);
            login.put("ifVersion", 2);
            login.put("account", account);
            login.put("password", md5_hash);

            JSONObject locate_info = new JSONObject();
            locate_info.put("lon", aMapLocation.getLongitude());
            locate_info.put("lat", aMapLocation.getLatitude());
            // Builds addr by plain string concatenation, so a missing admin area or locality shows
            // up as the text "null" in the address.
            locate_info.put("addr", aMapLocation.getAdminArea() + aMapLocation.getLocality());
            login.put("location", locate_info);

            data.put("login", login);
            callNetworkLibrary(1, ConfigInformationUtils.BOSS_ACCOUNT_URL, "passwordLogin", data, RegisterRC);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.println(e.toString());
        }
    }

    /**
     * Has the same structure as passwordLogin, but sends the verification code as given with no
     * hashing, and wraps the body under the key loginNote instead of login.
     */
    public void smsLogin(String account, String verifyCode, String social_credit_code, Address aMapLocation, boolean RegisterRC) {
        try {
            this.aMapLocation = aMapLocation;
            JSONObject data = new JSONObject();
            JSONObject login = new JSONObject();
            login.put("timestamp", social_credit_code);
            login.put("prodId", ConfigInformationUtils.PROD_ID);
            login.put("version", FQUtils.VERSION_NAME);
            login.put("ifVersion", 2);
            login.put("account", account);
            login.put("verifyCode", verifyCode);

            JSONObject locate_info = new JSONObject();
            locate_info.put("lon", aMapLocation.getLongitude());
            locate_info.put("lat", aMapLocation.getLatitude());
            locate_info.put("addr", aMapLocation.getAdminArea() + aMapLocation.getLocality());
            login.put("location", locate_info);

            data.put("loginNote", login);
            callNetworkLibrary(1, ConfigInformationUtils.BOSS_ACCOUNT_URL, "smsLogin", data, RegisterRC);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.println(e.toString());
        }
    }

    /**
     * The timestamp is generated here from the current time, not passed in. tokenKey is never sent
     * itself and only feeds the signature.
     */
    public void getCompanyInfo(String entpId, String qfyEntpAcctId, String tokenTime, String tokenKey) {
        try {
            JSONObject data = new JSONObject();
            JSONObject loginEntpInfo = new JSONObject();
            loginEntpInfo.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
            loginEntpInfo.put("prodId", ConfigInformationUtils.PROD_ID);
            loginEntpInfo.put("version", FQUtils.VERSION_NAME);
            loginEntpInfo.put("entpId", entpId);
            loginEntpInfo.put("qfyEntpAcctId", qfyEntpAcctId);
            loginEntpInfo.put("tokenTime", tokenTime);
            // The signature is the lowercase SHA-256 of PROD_ID, qfyEntpAcctId, tokenTime and
            // tokenKey joined in that order, so changing the order or case changes the signature.
            String tokenSign = Sha256.getSHA256(ConfigInformationUtils.PROD_ID + qfyEntpAcctId + tokenTime + tokenKey).toLowerCase();
            loginEntpInfo.put("tokenSign", tokenSign);
            data.put("loginEntpInfo", loginEntpInfo);
            callNetworkLibrary(1, ConfigInformationUtils.BOSS_ACCOUNT_URL, "getCompanyInfo", data, false);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.println(e.toString());
        }
    }

    /**
     * Shows a no-network alert as a side effect before returning false, so callers only need to
     * stop and not show anything of their own.
     */
    public boolean haveNetworkConnection() {
        if (!Utils.isNetworkConnected(context)) {
            Utils_alert.shownoticeview(context, "", "当前无网络连接", "确定", "", null);
            return false;
        }
        return true;
    }

    /**
     * Both outcomes are delivered through networkInteractionSuccess. The view must read the
     * success entry to tell a failed login from a successful one, and it uses action to match the
     * result to its request.
     */
    public void loginTIMServer(String user, String userSig, String action) {
        TIMManager.getInstance().login(user, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                Utils.println("登录TIMServer失败，错误码：" + code + "，错误描述：" + desc);
                Map<String, Object> map = new HashMap<>();
                map.put("action", action);
                map.put("success", false);
                contentView.networkInteractionSuccess(map);
            }

            @Override
            public void onSuccess() {
                Utils.println("登录TIMServer成功");
                Map<String, Object> map = new HashMap<>();
                map.put("action", action);
                map.put("success", true);
                contentView.networkInteractionSuccess(map);
            }
        });
    }



    /**
     * This method has no try/catch, unlike the other builders, so an exception while building the
     * body reaches the caller.
     */
    public void getImAccount(String orgId, String sysAccount, boolean RegisterRC) {
        JSONObject data = new JSONObject();
        data.put("type", "get_im_user");
        JSONObject get_im_user = new JSONObject();
        get_im_user.put("orgId", orgId);
        get_im_user.put("atSystem", "QFY");
        get_im_user.put("sysAccount", sysAccount);
        Utils.println(get_im_user);
        // The inner object is turned into a string, then into bytes using the platform default
        // charset, and sent Base64-encoded under data, with type naming the operation.
        data.put("data", Base64.encode_2(get_im_user.toString().getBytes()));

        callNetworkLibrary(6, ConfigInformationUtils.IM_URL_NORMAL_PIPELINE, "getImAccount", data, RegisterRC);
    }

    /**
     * Builds the same body as the overload below, but sends it through callNetworkLibrary so the
     * flag can be passed along.
     */
    public void getImUserSig(String orgId, String imAccount, String imPassword, boolean RegisterRC) {
        try {
            JSONObject data = new JSONObject();
            data.put("type", "get_user_sig");
            JSONObject get_user_sig = new JSONObject();
            get_user_sig.put("orgId", orgId);
            get_user_sig.put("imAccount", imAccount);
            get_user_sig.put("imPassword", imPassword);

            data.put("data", Base64.encode_2(get_user_sig.toString().getBytes()));
            callNetworkLibrary(6, ConfigInformationUtils.IM_URL_NORMAL_PIPELINE, "getImUserSig", data, RegisterRC);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.println(e.toString());
        }
    }

    /**
     * This overload skips callNetworkLibrary and runs the supplied task instead. The task receives
     * an array of URL, action name and serialized body, in that order.
     */
    public void getImUserSig(String orgId, String imAccount, String imPassword, AsyncTaskLibrary asyncTaskLibrary) {
        try {
            JSONObject data = new JSONObject();
            data.put("type", "get_user_sig");
            JSONObject get_user_sig = new JSONObject();
            get_user_sig.put("orgId", orgId);
            get_user_sig.put("imAccount", imAccount);
            get_user_sig.put("imPassword", imPassword);
            data.put("data", Base64.encode_2(get_user_sig.toString().getBytes()));

            asyncTaskLibrary.execute(new String[]{ConfigInformationUtils.IM_URL_NORMAL_PIPELINE, "getImUserSig", data.toString()});
        } catch (Exception e) {
            e.printStackTrace();
            Utils.println(e.toString());
        }
    }

    /**
     * Unlike the other account requests, this body carries only a timestamp, the phone number and
     * the code, with no product id or version.
     */
    public void forgetPasswordCheck(String phone, String verifyCode, boolean RegisterRC) {
        try {
            JSONObject data = new JSONObject();
            JSONObject forgetPwdCheck = new JSONObject();
            forgetPwdCheck.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
            forgetPwdCheck.put("phone", phone);
            forgetPwdCheck.put("verifyCode", verifyCode);
            data.put("forgetPwdCheck", forgetPwdCheck);
            callNetworkLibrary(1, ConfigInformationUtils.BOSS_ACCOUNT_URL, "forgetPasswordCheck", data, RegisterRC);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.println(e.toString());
        }
    }

    public void forgetPasswordCommit(String phone, String verifyCode, String password, boolean RegisterRC) {
        try {
            // The new password is sent as a single upper-cased MD5 with no time mixed in, which
            // differs from the layered hash used by passwordLogin.
            String md5_hash = Utils.string2MD5(password).toUpperCase();
            JSONObject data = new JSONObject();
            JSONObject forgetPwdCmt = new JSONObject();
            forgetPwdCmt.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
            forgetPwdCmt.put("prodId", ConfigInformationUtils.PROD_ID);
            forgetPwdCmt.put("version", FQUtils.VERSION_NAME);
            forgetPwdCmt.put("phone", phone);
            forgetPwdCmt.put("verifyCode", verifyCode);
            forgetPwdCmt.put("newPwd", md5_hash);

            data.put("forgetPwdCmt", forgetPwdCmt);
            callNetworkLibrary(1, ConfigInformationUtils.BOSS_ACCOUNT_URL, "forgetPasswordCommit", data, RegisterRC);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.println(e.toString());
        }
    }

    /**
     * Both address-book requests post an empty JSON object and pass false as the flag. They differ
     * only in the path appended to the business URL and in the action name.
     */
    public void getAccountAddressBook() {
        JSONObject data = new JSONObject();
        callNetworkLibrary(2, ConfigInformationUtils.BOSS_BUSINESS_URL + "/aeAcct/data", "accountAddressBook", data, false);
    }

    public void getDepartmentAddressBook() {
        JSONObject data = new JSONObject();
        callNetworkLibrary(2, ConfigInformationUtils.BOSS_BUSINESS_URL + "/dept/data", "departmentAddressBook", data, false);
    }
}
