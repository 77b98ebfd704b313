/*
 * Holds one SIP line's connection and display settings: server code, address and port,
 * credentials, display phone, billing and harassment flags, area data, call limits, warning texts
 * and a selection state. It implements Serializable so instances can go through Java
 * serialization, and the call-log view hands it to Utils_pjsip.handler_call_out when dialing. Most
 * accessors just read or write their field, but a few getters normalize: getSipPhone,
 * getOwnPhoneId and getTeMidPhone guard against null, and isBill reads a string flag as a boolean.
 * toString prints the fields with the password masked.
 */
package com.raltenex.library_tel.obj;

import android.text.TextUtils;

import com.raltenex.sdk.json.FQJsonField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * sip提供后的对象
 */
public class Obj_sip implements Serializable {
    private String sipSvrCode = "";//服务器编码
    private String sipSvrAddr = "";//服务器地址
    /**
     * 3333 is the value used whenever no port is set.
     */
    private int    sipSvrPort = 3333;//服务器端口
    /**
     * The annotation lists two names, sipPhone and mobilePhone, for this single field; sipDesc
     * below is annotated the same way with sipDesc and mobileDesc.
     */
    @FQJsonField(variableNames = {"sipPhone","mobilePhone"})
    private String sipPhone = "";//展示号码
    private String sipAccount = "";
    /**
     * toString prints a fixed placeholder in place of this value.
     */
    private String sipPassword = "";
    private int    sipCode = 0;
    private String teMidPhone = "";
    private String directPhone="";
    private String ownPhoneId="";
    /**
     * Held as a string; isBill reads it, and no setter for it exists in this class.
     */
    private String isBill = "";
    private String extraData = "";
    private String check_p_url = "";//轮询接口
    private String check_p_url_1 = "";//挂断接口
    private String isHarass="";//是否有骚扰电话
    private String areaCode="";//区号
    private String areaCodeUrl="";//区号链接
    private String are_phone="";//归属地
    /**
     * A plain selection flag that nothing inside this class reads.
     */
    private boolean issel=false;//是否选中
    private int lastStatusCode=0;
    /**
     * Starts as an empty ArrayList; setLocal_sim can replace it with any list or null, and
     * getLocal_sim returns the stored list itself.
     */
    private List<Object[]> local_sim =new ArrayList<>();
    /**
     * sipSign, prodCode, callLimit and callCountLimit have no initializer and start as null,
     * unlike the empty-string defaults around them.
     */
    private String sipSign;
    private String phoneType = "";
    private String axbType = "";
    private Integer prodCode;
    private String callLimit;
    private String callCountLimit;
    private String warnMsg = "";
    private String midWarnMsg = "";
    @FQJsonField(variableNames = {"sipDesc","mobileDesc"})
    private String sipDesc = "";//描述
    private String attachData = "";
    private String otherData = "";
    private String qfyAppId="";
    private String appAcct="";
    public boolean isIssel() {
        return issel;
    }

    public void setIssel(boolean issel) {
        this.issel = issel;
    }

    public String getSipSvrCode() {
        return sipSvrCode;
    }

    public void setSipSvrCode(String sipSvrCode) {
        this.sipSvrCode = sipSvrCode;
    }

    public String getSipSvrAddr() {
        return sipSvrAddr;
    }

    public void setSipSvrAddr(String sipSvrAddr) {
        this.sipSvrAddr = sipSvrAddr;
    }

    public int getSipSvrPort() {
        return sipSvrPort;
    }

    public void setSipSvrPort(int sipSvrPort) {
        this.sipSvrPort = sipSvrPort;
    }

    public String getSipPhone() {
        // setSipPhone never stores null, so this fallback is reached only when the field becomes
        // null some other way; the fallback is written back into the field, so later reads return
        // it directly.
        if (sipPhone==null){
            sipPhone="Phone_Unknow";
        }
        return sipPhone;
    }

    public void setSipPhone(String sipPhone) {
        // Null is stored as an empty string, so after this call getSipPhone returns "" rather than
        // its fallback.
        if (sipPhone == null) {
            sipPhone = "";
        }
        this.sipPhone = sipPhone;
    }

    public String getSipAccount() {
        return sipAccount;
    }

    public void setSipAccount(String sipAccount) {
        this.sipAccount = sipAccount;
    }

    public String getSipPassword() {
        return sipPassword;
    }

    public void setSipPassword(String sipPassword) {
        this.sipPassword = sipPassword;
    }

    public int getSipCode() {
        return sipCode;
    }

    public void setSipCode(int sipCode) {
        this.sipCode = sipCode;
    }

    public String getQfyAppId() {
        return qfyAppId;
    }

    public void setQfyAppId(String qfyAppId) {
        this.qfyAppId = qfyAppId;
    }

    public String getAppAcct() {
        return appAcct;
    }

    public void setAppAcct(String appAcct) {
        this.appAcct = appAcct;
    }

    public String getOwnPhoneId() {
        // Returns an empty string for null without changing the field; setOwnPhoneId itself
        // accepts null.
        return ownPhoneId == null ? "" : ownPhoneId;
    }

    public void setOwnPhoneId(String ownPhoneId) {
        this.ownPhoneId = ownPhoneId;
    }

    public String getTeMidPhone() {
        // Same null handling as getOwnPhoneId: the empty string is returned, but the field is left
        // null.
        return teMidPhone == null ? "" : teMidPhone;
    }

    public void setTeMidPhone(String teMidPhone) {
        this.teMidPhone = teMidPhone;
    }

    public boolean isBill() {
        // Null or empty gives false; otherwise only the exact string "1" gives true, so "0",
        // "true" or " 1" all give false.
        if (TextUtils.isEmpty(isBill)){
            return false;
        }
        return isBill.equals("1");
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getCheck_p_url() {
        return check_p_url;
    }

    public void setCheck_p_url(String check_p_url) {
        this.check_p_url = check_p_url;
    }


    public String getIsHarass() {
        return isHarass;
    }

    public void setIsHarass(String isHarass) {
        this.isHarass = isHarass;
    }


    public String getSipSign() {
        return sipSign;
    }

    public void setSipSign(String sipSign) {
        this.sipSign = sipSign;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getAxbType() {
        return axbType;
    }

    public void setAxbType(String axbType) {
        this.axbType = axbType;
    }

    public Integer getProdCode() {
        // Returns null while prodCode is unset, so unboxing the result to int would throw a
        // NullPointerException.
        return prodCode;
    }

    public void setProdCode(Integer prodCode) {
        this.prodCode = prodCode;
    }

    /**
     * Kept as a string and returned as given; it stays null until set.
     */
    public String getCallLimit() {
        return callLimit;
    }

    public void setCallLimit(String callLimit) {
        this.callLimit = callLimit;
    }

    public String getCallCountLimit() {
        return callCountLimit;
    }

    public void setCallCountLimit(String callCountLimit) {
        this.callCountLimit = callCountLimit;
    }

    public String getWarnMsg() {
        return warnMsg;
    }

    public void setWarnMsg(String warnMsg) {
        this.warnMsg = warnMsg;
    }

    public String getSipDesc() {
        return sipDesc;
    }

    public void setSipDesc(String sipDesc) {
        this.sipDesc = sipDesc;
    }

    public List<Object[]> getLocal_sim() {
        return local_sim;
    }

    public void setLocal_sim(List<Object[]> local_sim) {
        this.local_sim = local_sim;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCodeUrl() {
        return areaCodeUrl;
    }

    public void setAreaCodeUrl(String areaCodeUrl) {
        this.areaCodeUrl = areaCodeUrl;
    }

    public String getAre_phone() {
        return are_phone;
    }

    public void setAre_phone(String are_phone) {
        this.are_phone = are_phone;
    }

    public int getLastStatusCode() {
        return lastStatusCode;
    }

    public void setLastStatusCode(int lastStatusCode) {
        this.lastStatusCode = lastStatusCode;
    }

    public String getDirectPhone() {
        return directPhone;
    }

    public void setDirectPhone(String directPhone) {
        this.directPhone = directPhone;
    }

    public String getMidWarnMsg() {
        return midWarnMsg;
    }

    public void setMidWarnMsg(String midWarnMsg) {
        this.midWarnMsg = midWarnMsg;
    }

    public String getAttachData() {
        return attachData;
    }

    public void setAttachData(String attachData) {
        this.attachData = attachData;
    }

    public String getOtherData() {
        return otherData;
    }

    public void setOtherData(String otherData) {
        this.otherData = otherData;
    }

    public String getCheck_p_url_1() {
        return check_p_url_1;
    }

    public void setCheck_p_url_1(String check_p_url_1) {
        this.check_p_url_1 = check_p_url_1;
    }

    @Override
    public String toString() {
        // The password slot prints a fixed text, so this output never includes the value of
        // sipPassword.
        return "Obj_sip{" +
                "sipSvrCode='" + sipSvrCode + '\'' +
                ", sipSvrAddr='" + sipSvrAddr + '\'' +
                ", sipSvrPort=" + sipSvrPort +
                ", sipPhone='" + sipPhone + '\'' +
                ", sipAccount='" + sipAccount + '\'' +
                ", sipPassword=不可见'" +
                ", sipCode=" + sipCode +
                ", teMidPhone='" + teMidPhone + '\'' +
                ", directPhone='" + directPhone + '\'' +
                ", ownPhoneId='" + ownPhoneId + '\'' +
                ", isBill='" + isBill + '\'' +
                ", extraData='" + extraData + '\'' +
                ", check_p_url='" + check_p_url + '\'' +
                ", isHarass='" + isHarass + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", areaCodeUrl='" + areaCodeUrl + '\'' +
                ", are_phone='" + are_phone + '\'' +
                ", issel=" + issel +
                ", lastStatusCode=" + lastStatusCode +
                ", local_sim=" + local_sim +
                ", sipSign='" + sipSign + '\'' +
                ", phoneType='" + phoneType + '\'' +
                ", axbType='" + axbType + '\'' +
                ", prodCode=" + prodCode +
                ", callLimit='" + callLimit + '\'' +
                ", callCountLimit='" + callCountLimit + '\'' +
                ", warnMsg='" + warnMsg + '\'' +
                ", midWarnMsg='" + midWarnMsg + '\'' +
                ", sipDesc='" + sipDesc + '\'' +
                ", attachData='" + attachData + '\'' +
                ", otherData='" + otherData + '\'' +
                ", qfyAppId='" + qfyAppId + '\'' +
                ", appAcct='" + appAcct + '\'' +
                '}';
    }
}
