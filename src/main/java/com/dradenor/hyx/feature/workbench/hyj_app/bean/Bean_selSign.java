/*
 * Mutable holder for one selectable signed order: customer identity, sign code, card number and a
 * set of money amounts, each set and read only through its own accessor pair. All twelve fields
 * are strings defaulting to an empty string, so getters return that rather than null until set,
 * and nothing computes one amount from the others.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

/**
 * Declares no toString, so printing an instance gives Object's class-name-and-hash form instead of
 * its field values.
 */
public class Bean_selSign {
    private String id = "";
    private String custId = "";
    private String custName = "";
    private String custCode = "";
    private String signCode = "";
    /**
     * The six money fields are independent text values; for example noSaleMoney is not
     * recalculated when saleMoney or loanMoney changes, so any relation between them has to be
     * kept by the code that sets them.
     */
    private String loanMoney = "";
    private String shouldMoney = "";
    private String receivedMoney = "";
    private String releaseMoney = "";
    private String noSaleMoney = "";
    private String saleMoney = "";
    private String cardNo = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    /**
     * Stores any string, null included, with no format check on the card number.
     */
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getSignCode() {
        return signCode;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getSaleMoney() {
        return saleMoney;
    }

    public void setSaleMoney(String saleMoney) {
        this.saleMoney = saleMoney;
    }

    public String getShouldMoney() {
        return shouldMoney;
    }

    public void setShouldMoney(String shouldMoney) {
        this.shouldMoney = shouldMoney;
    }

    public String getReceivedMoney() {
        return receivedMoney;
    }

    public void setReceivedMoney(String receivedMoney) {
        this.receivedMoney = receivedMoney;
    }

    public String getReleaseMoney() {
        return releaseMoney;
    }

    public void setReleaseMoney(String releaseMoney) {
        this.releaseMoney = releaseMoney;
    }

    public String getNoSaleMoney() {
        return noSaleMoney;
    }

    public void setNoSaleMoney(String noSaleMoney) {
        this.noSaleMoney = noSaleMoney;
    }
}
