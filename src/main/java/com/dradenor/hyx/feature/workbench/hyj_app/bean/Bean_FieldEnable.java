/*
 * Holds eight independent boolean switches, one per named field, each with a getter and a setter,
 * plus a toString that prints them all. Instances carry no other state and no flag depends on
 * another, so callers may read and clear them in any order.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

/**
 * Every flag defaults to true, so a new instance reports all eight as set until a setter clears
 * one. Setters store the argument as given, with no checks.
 */
public class Bean_FieldEnable{
    //loanAmount,loanIntentionId,resSource,company,mobilephone,name,custStarId,custCode
    private boolean loanAmount = true;
    private boolean loanIntentionId = true;
    private boolean resSource = true;
    private boolean company = true;
    private boolean mobilephone = true;
    private boolean name = true;
    private boolean custStarId = true;
    private boolean custCode = true;

    public boolean isLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(boolean loanAmount) {
        this.loanAmount = loanAmount;
    }

    public boolean isLoanIntentionId() {
        return loanIntentionId;
    }

    public void setLoanIntentionId(boolean loanIntentionId) {
        this.loanIntentionId = loanIntentionId;
    }

    public boolean isResSource() {
        return resSource;
    }

    public void setResSource(boolean resSource) {
        this.resSource = resSource;
    }

    public boolean isCompany() {
        return company;
    }

    public void setCompany(boolean company) {
        this.company = company;
    }

    public boolean isMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(boolean mobilephone) {
        this.mobilephone = mobilephone;
    }

    public boolean isName() {
        return name;
    }

    public void setName(boolean name) {
        this.name = name;
    }

    public boolean isCustStarId() {
        return custStarId;
    }

    public void setCustStarId(boolean custStarId) {
        this.custStarId = custStarId;
    }

    public boolean isCustCode() {
        return custCode;
    }

    public void setCustCode(boolean custCode) {
        this.custCode = custCode;
    }

    /**
     * Prints the flags in declaration order. On a new instance after setCompany(false), the text
     * contains company=false while the other seven still show true.
     */
    @Override
    public String toString() {
        return "Bean_FieldEnable{" +
                "loanAmount=" + loanAmount +
                ", loanIntentionId=" + loanIntentionId +
                ", resSource=" + resSource +
                ", company=" + company +
                ", mobilephone=" + mobilephone +
                ", name=" + name +
                ", custStarId=" + custStarId +
                ", custCode=" + custCode +
                '}';
    }
}
