/*
 * Holds one call record: contact name and number, direction, start and connect times, duration, a
 * connected flag, upload counters, a recording path, and several account, SIP, SIM and free-form
 * text fields. Every field starts with a non-null default (an empty string, zero or false), and
 * each has a getter and a setter. Only setCh_num and setCh_name turn null into an empty string, so
 * the other string setters can store null. clone returns a field-by-field copy, and toString
 * prints every field.
 */
package com.raltenex.library_tel.obj;

public class Obj_call_history implements Cloneable {
    private String callId = "";
    private String account = "";
    private String entpId = "";
    private String qfyEntpAcctId = "";
    private String appAcct = "";
    private String qfyAppId = "";
    private String tfPcUrl = "";
    /**
     * Shown in place of the number by the call-log view when not empty.
     */
    private String ch_name = "";
    /**
     * May contain dashes; the call-log view strips them before dialing.
     */
    private String ch_num = "";
    private String sipAccount = "";
    private String sipSvrCode = "";
    private String sipPhone = "";
    private String simCcid = "";
    private String simPhone = "";
    private boolean isSim = false;

    /**
     * The call-log view treats 2 as incoming and 1 as outgoing; 0 is the default before either is
     * set.
     */
    private int ch_type = 0;
    /**
     * The call-log view passes this to Utils.getDateToString to fill the time column.
     */
    private long ch_time_date = 0;
    private long ch_time_connect = 0;
    /**
     * Read by the call-log view as seconds; for example 3725 is displayed as 1 hour, 2 minutes and
     * 5 seconds.
     */
    private int ch_len = 0;
    /**
     * An int flag stored unchanged; no range is checked here.
     */
    private int isUpload = 0;
    private int upTimes = 0;
    /**
     * Chooses between the connected and unconnected direction icon in the call-log view.
     */
    private boolean isConnect = false;
    private String record_path = "";
    /**
     * A double, unlike the long time fields above.
     */
    private double addTime = 0;
    private String tranBusiId="";
    private String tranCandName="";
    private String tranDefine1="";
    private String tranDefine2="";
    private String tranDefine3="";
    private String attachData="";
    private String otherData="";

    @Override
    public Object clone() {
        Obj_call_history stu = null;
        // super.clone does not throw here because the class implements Cloneable, so the empty
        // catch and the null return are not reached in practice; all fields are primitives or
        // immutable strings, so the copy shares no mutable state.
        try{
            stu = (Obj_call_history) super.clone();
        }catch(Exception e){

        }
        return stu;
    }

    public int getCh_len() {
        return ch_len;
    }

    public void setCh_len(int ch_len) {
        this.ch_len = ch_len;
    }

    public int getCh_type() {
        return ch_type;
    }

    public void setCh_type(int ch_type) {
        this.ch_type = ch_type;
    }

    public String getCh_num() {
        return ch_num;
    }

    public void setCh_num(String ch_num) {
        // Null becomes an empty string, so callers such as the call-log view can call equals and
        // replaceAll on the number without a null check.
        if (ch_num == null) {
            ch_num = "";
        }
        this.ch_num = ch_num;
    }

    public String getCh_name() {
        return ch_name;
    }

    public void setCh_name(String ch_name) {
        // Null becomes an empty string, which keeps the view's getCh_name().equals("") test from
        // failing on null.
        if (ch_name == null) {
            ch_name = "";
        }
        this.ch_name = ch_name;
    }

    public long getCh_time_date() {
        return ch_time_date;
    }

    public void setCh_time_date(long ch_time_date) {
        this.ch_time_date = ch_time_date;
    }

    public long getCh_time_connect() {
        return ch_time_connect;
    }

    public void setCh_time_connect(long ch_time_connect) {
        this.ch_time_connect = ch_time_connect;
    }

    public String getSipAccount() {
        return sipAccount;
    }

    public void setSipAccount(String sipAccount) {
        this.sipAccount = sipAccount;
    }

    public String getSipPhone() {
        return sipPhone;
    }

    public String getSipSvrCode() {
        return sipSvrCode;
    }

    public void setSipSvrCode(String sipSvrCode) {
        this.sipSvrCode = sipSvrCode;
    }

    public void setSipPhone(String sipPhone) {
        this.sipPhone = sipPhone;
    }

    public String getSimCcid() {
        return simCcid;
    }

    public void setSimCcid(String simCcid) {
        this.simCcid = simCcid;
    }

    public String getSimPhone() {
        return simPhone;
    }

    public void setSimPhone(String simPhone) {
        this.simPhone = simPhone;
    }

    public boolean isSim() {
        return isSim;
    }

    public void setSim(boolean sim) {
        isSim = sim;
    }

    public String getRecord_path() {
        return record_path;
    }

    public void setRecord_path(String record_path) {
        this.record_path = record_path;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public String getEntpId() {
        return entpId;
    }

    public void setEntpId(String entpId) {
        this.entpId = entpId;
    }

    public String getQfyEntpAcctId() {
        return qfyEntpAcctId;
    }

    public void setQfyEntpAcctId(String qfyEntpAcctId) {
        this.qfyEntpAcctId = qfyEntpAcctId;
    }

    public String getAppAcct() {
        return appAcct;
    }

    public void setAppAcct(String appAcct) {
        this.appAcct = appAcct;
    }

    public String getQfyAppId() {
        return qfyAppId;
    }

    public void setQfyAppId(String qfyAppId) {
        this.qfyAppId = qfyAppId;
    }

    public String getTfPcUrl() {
        return tfPcUrl;
    }

    public void setTfPcUrl(String tfPcUrl) {
        this.tfPcUrl = tfPcUrl;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Unlike setCh_num and setCh_name, this stores null as given.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isConnect() {
        return isConnect;
    }

    /**
     * The field is named isConnect, so the parameter is named connect and the assignment needs no
     * this.
     */
    public void setConnect(boolean connect) {
        isConnect = connect;
    }

    public double getAddTime() {
        return addTime;
    }

    public void setAddTime(double addTime) {
        this.addTime = addTime;
    }

    public int getUpTimes() {
        return upTimes;
    }

    public void setUpTimes(int upTimes) {
        this.upTimes = upTimes;
    }

    public String getTranBusiId() {
        return tranBusiId;
    }

    public void setTranBusiId(String tranBusiId) {
        this.tranBusiId = tranBusiId;
    }

    public String getTranCandName() {
        return tranCandName;
    }

    public void setTranCandName(String tranCandName) {
        this.tranCandName = tranCandName;
    }

    public String getTranDefine1() {
        return tranDefine1;
    }

    public void setTranDefine1(String tranDefine1) {
        this.tranDefine1 = tranDefine1;
    }

    public String getTranDefine2() {
        return tranDefine2;
    }

    public void setTranDefine2(String tranDefine2) {
        this.tranDefine2 = tranDefine2;
    }

    public String getTranDefine3() {
        return tranDefine3;
    }

    public void setTranDefine3(String tranDefine3) {
        this.tranDefine3 = tranDefine3;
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

    @Override
    public String toString() {
        // Lists every field in declaration order, with strings quoted and numbers and flags
        // unquoted; no field is left out or masked.
        return "Obj_call_history{" +
                "callId='" + callId + '\'' +
                ", account='" + account + '\'' +
                ", entpId='" + entpId + '\'' +
                ", qfyEntpAcctId='" + qfyEntpAcctId + '\'' +
                ", appAcct='" + appAcct + '\'' +
                ", qfyAppId='" + qfyAppId + '\'' +
                ", tfPcUrl='" + tfPcUrl + '\'' +
                ", ch_name='" + ch_name + '\'' +
                ", ch_num='" + ch_num + '\'' +
                ", sipAccount='" + sipAccount + '\'' +
                ", sipSvrCode='" + sipSvrCode + '\'' +
                ", sipPhone='" + sipPhone + '\'' +
                ", simCcid='" + simCcid + '\'' +
                ", simPhone='" + simPhone + '\'' +
                ", isSim=" + isSim +
                ", ch_type=" + ch_type +
                ", ch_time_date=" + ch_time_date +
                ", ch_time_connect=" + ch_time_connect +
                ", ch_len=" + ch_len +
                ", isUpload=" + isUpload +
                ", upTimes=" + upTimes +
                ", isConnect=" + isConnect +
                ", record_path='" + record_path + '\'' +
                ", addTime=" + addTime +
                ", tranBusiId='" + tranBusiId + '\'' +
                ", tranCandName='" + tranCandName + '\'' +
                ", tranDefine1='" + tranDefine1 + '\'' +
                ", tranDefine2='" + tranDefine2 + '\'' +
                ", tranDefine3='" + tranDefine3 + '\'' +
                ", attachData='" + attachData + '\'' +
                ", otherData='" + otherData + '\'' +
                '}';
    }
}
