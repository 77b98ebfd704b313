/*
 * Mutable holder for one signed-order row that also carries result data: the account and time of
 * the result, the application reason, a remark, a result code and an isAuth value. Each of the
 * sixteen fields moves only through its own getter and setter, with no derived values or checks.
 * Strings default to empty and resultType to 0.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

/**
 * No toString or constructor is declared, so printing shows Object's class-name-and-hash form, and
 * instances start from the implicit no-argument constructor.
 */
public class Bean_signEd {

    private String signCode  = "";
    private String custName  = "";
    private String telphone  = "";
    private String loanMoney  = "";
    /**
     * loanMoneyStr is kept apart from loanMoney, and updating one does not touch the other.
     */
    private String loanMoneyStr  = "";
    private String shouldMoney  = "";
    private String releaseMoney  = "";
    private String saleMoney  = "";
    private String signTime  = "";
    private String resultAuthAcc  = "";
    private String resultAuthTime  = "";
    private String applicationReason  = "";
    private String authRemark  = "";
    /**
     * resultType defaults to 0 here while Bean_sign's defaults to -1, so code that handles both
     * cannot use one sentinel to detect an unset value.
     */
    private int resultType = 0;
    private String id ="";
    /**
     * isAuth is a String, not a boolean, so checks on it are string comparisons and its default is
     * an empty string rather than false.
     */
    private String isAuth  = "";

    public String getSignCode() {
        return signCode;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }

    public String getLoanMoneyStr() {
        return loanMoneyStr;
    }

    public void setLoanMoneyStr(String loanMoneyStr) {
        this.loanMoneyStr = loanMoneyStr;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getShouldMoney() {
        return shouldMoney;
    }

    public void setShouldMoney(String shouldMoney) {
        this.shouldMoney = shouldMoney;
    }

    public String getReleaseMoney() {
        return releaseMoney;
    }

    public void setReleaseMoney(String releaseMoney) {
        this.releaseMoney = releaseMoney;
    }

    public String getSaleMoney() {
        return saleMoney;
    }

    public void setSaleMoney(String saleMoney) {
        this.saleMoney = saleMoney;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getResultAuthAcc() {
        return resultAuthAcc;
    }

    public void setResultAuthAcc(String resultAuthAcc) {
        this.resultAuthAcc = resultAuthAcc;
    }

    public String getResultAuthTime() {
        return resultAuthTime;
    }

    public void setResultAuthTime(String resultAuthTime) {
        this.resultAuthTime = resultAuthTime;
    }

    public String getApplicationReason() {
        return applicationReason;
    }

    public void setApplicationReason(String applicationReason) {
        this.applicationReason = applicationReason;
    }

    public String getAuthRemark() {
        return authRemark;
    }

    public void setAuthRemark(String authRemark) {
        this.authRemark = authRemark;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }
}
