/*
 * Mutable holder for one loan history row: every field is set through its own setter and read back
 * through its getter, and no method derives one value from another or checks its input. Each
 * String field starts as an empty string, the flag as false and the int as 0, so a freshly built
 * instance returns those defaults, never null, until a setter stores something else.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor and get
 * their values only through the setters.
 */
public class Bean_loanHistory {

    /**
     * callButton is the only boolean field, which is why its getter is isCallButton rather than a
     * get method.
     */
    private boolean callButton = false;
    /**
     * repaymentTermStr and repaymentTerm are stored separately, and nothing here keeps the text
     * form in step with the other; each changes only through its own setter.
     */
    private String repaymentTermStr = "";
    private String expiryTime = "";
    private String repaymentTerm = "";
    private String disbursementDate = "";
    private String loanMoney = "";
    private String company = "";
    private String telPhone = "";
    private String custName = "";
    /**
     * signCompany is the only int field, so toString prints it as a bare number with no quotes.
     */
    private int signCompany = 0;
    private String custStarId = "";
    private String custCode = "";
    private String id = "";

    public boolean isCallButton() {
        return callButton;
    }

    public void setCallButton(boolean callButton) {
        this.callButton = callButton;
    }

    public String getRepaymentTermStr() {
        return repaymentTermStr;
    }

    /**
     * Setters store their argument as given, with no check, so passing null replaces the empty
     * default and the matching getter then returns null.
     */
    public void setRepaymentTermStr(String repaymentTermStr) {
        this.repaymentTermStr = repaymentTermStr;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getRepaymentTerm() {
        return repaymentTerm;
    }

    public void setRepaymentTerm(String repaymentTerm) {
        this.repaymentTerm = repaymentTerm;
    }

    public String getDisbursementDate() {
        return disbursementDate;
    }

    public void setDisbursementDate(String disbursementDate) {
        this.disbursementDate = disbursementDate;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public int getSignCompany() {
        return signCompany;
    }

    public void setSignCompany(int signCompany) {
        this.signCompany = signCompany;
    }

    public String getCustStarId() {
        return custStarId;
    }

    public void setCustStarId(String custStarId) {
        this.custStarId = custStarId;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Builds the text by joining every field in declaration order. String fields are wrapped
        // in single quotes except loanMoney, which is printed bare like the boolean and the int.
        return "Bean_loanHistory{" +
                "callButton=" + callButton +
                ", repaymentTermStr='" + repaymentTermStr + '\'' +
                ", expiryTime='" + expiryTime + '\'' +
                ", repaymentTerm='" + repaymentTerm + '\'' +
                ", disbursementDate='" + disbursementDate + '\'' +
                ", loanMoney=" + loanMoney +
                ", company='" + company + '\'' +
                ", telPhone='" + telPhone + '\'' +
                ", custName='" + custName + '\'' +
                ", signCompany=" + signCompany +
                ", custStarId='" + custStarId + '\'' +
                ", custCode='" + custCode + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
