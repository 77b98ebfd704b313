/*
 * Mutable holder for one signed-order row: customer, sign time, sign code, amounts, product, the
 * people involved and two int codes, each with its own getter and setter and no cross-field logic.
 * Strings start empty, while signType and resultType start at -1, so a freshly built instance
 * reports -1 for both codes until a setter runs. Several values come in raw and text pairs, such
 * as signTime and signTimeStr, which are stored independently.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

/**
 * No constructor is declared, so instances are created empty and filled by setters.
 */
public class Bean_sign {
    private String id = "";
    private String custName = "";
    private String telphone = "";
    /**
     * signTime and signTimeStr, loanMoney and loanMoneyStr, and signType and signTypeStr are
     * separate fields; setting one member of a pair leaves the other unchanged.
     */
    private String signTime = "";
    private String signTimeStr = "";
    private String signCode = "";
    private String loanMoney = "";
    private String loanMoneyStr = "";
    private String signTypeStr = "";
    private String shouldMoney = "";
    /**
     * shouldMoney and releaseMoney are text amounts like loanMoney, so any arithmetic needs the
     * caller to parse them.
     */
    private String releaseMoney = "";
    private String productName = "";
    private String ownerName = "";
    private String orderName = "";
    private String authAcc = "";
    private String doOrderName = "";
    /**
     * Both int codes start at -1 rather than 0, so an unset bean does not read as code 0; in
     * contrast, resultType in Bean_signEd starts at 0.
     */
    private int signType = -1;
    private int resultType = -1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getResultType() {
        return resultType;
    }

    /**
     * Accepts any int, including -1, so the unset default can also be stored on purpose.
     */
    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getSignTimeStr() {
        return signTimeStr;
    }

    public void setSignTimeStr(String signTimeStr) {
        this.signTimeStr = signTimeStr;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getAuthAcc() {
        return authAcc;
    }

    public void setAuthAcc(String authAcc) {
        this.authAcc = authAcc;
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

    public String getLoanMoneyStr() {
        return loanMoneyStr;
    }

    public void setLoanMoneyStr(String loanMoneyStr) {
        this.loanMoneyStr = loanMoneyStr;
    }

    public String getSignTypeStr() {
        return signTypeStr;
    }

    public void setSignTypeStr(String signTypeStr) {
        this.signTypeStr = signTypeStr;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getDoOrderName() {
        return doOrderName;
    }

    public void setDoOrderName(String doOrderName) {
        this.doOrderName = doOrderName;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    @Override
    public String toString() {
        // Prints only eleven of the eighteen fields. id, custName, telphone, signTimeStr,
        // loanMoneyStr, authAcc and resultType are left out, so two instances that differ only in
        // those fields print the same text.
        return "Bean_sign{" +
                "signTime='" + signTime + '\'' +
                ", signCode='" + signCode + '\'' +
                ", loanMoney='" + loanMoney + '\'' +
                ", signTypeStr='" + signTypeStr + '\'' +
                ", shouldMoney='" + shouldMoney + '\'' +
                ", releaseMoney='" + releaseMoney + '\'' +
                ", productName='" + productName + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", orderName='" + orderName + '\'' +
                ", doOrderName='" + doOrderName + '\'' +
                ", signType=" + signType +
                '}';
    }
}
