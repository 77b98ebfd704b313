/*
 * Mutable holder for one sale-money row that ties a customer and a signed order to an amount,
 * method, type, date and number, with every value read and written through its own getter and
 * setter. Text fields default to empty strings and status to 0, so an unpopulated instance returns
 * those values rather than null. No method derives or checks values; toString is the only one that
 * reads them all.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

/**
 * No constructor is declared, so instances start from the implicit one and are filled field by
 * field.
 */
public class Bean_saleMoney {
    private String id = "";
    private String code = "";
    private String custId = "";
    private String custCode = "";
    /**
     * custName, phone and company are stored next to custId and custCode and are not looked up
     * from them, so they hold whatever was last set.
     */
    private String custName = "";
    private String phone = "";
    private String company = "";
    private String orderSignId = "";
    private String orderSignCode = "";
    private String orderSignOwnerAcc = "";
    /**
     * money is text, so sums or comparisons need parsing by the caller, who must also handle the
     * empty default.
     */
    private String money = "";
    /**
     * saleMethodShow, saleTypeShow and saleNumber are free text; setters store them as given, null
     * included.
     */
    private String saleMethodShow = "";
    private String saleDate = "";
    private String saleTypeShow = "";
    private String saleNumber = "";
    private String inputAcc = "";
    /**
     * status is the only int field; it defaults to 0, takes any int without a range check, and
     * toString prints it unquoted.
     */
    private int status = 0;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getOrderSignId() {
        return orderSignId;
    }

    public void setOrderSignId(String orderSignId) {
        this.orderSignId = orderSignId;
    }

    public String getOrderSignCode() {
        return orderSignCode;
    }

    public void setOrderSignCode(String orderSignCode) {
        this.orderSignCode = orderSignCode;
    }

    public String getOrderSignOwnerAcc() {
        return orderSignOwnerAcc;
    }

    public void setOrderSignOwnerAcc(String orderSignOwnerAcc) {
        this.orderSignOwnerAcc = orderSignOwnerAcc;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSaleMethodShow() {
        return saleMethodShow;
    }

    public void setSaleMethodShow(String saleMethodShow) {
        this.saleMethodShow = saleMethodShow;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public String getSaleTypeShow() {
        return saleTypeShow;
    }

    public void setSaleTypeShow(String saleTypeShow) {
        this.saleTypeShow = saleTypeShow;
    }

    public String getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(String saleNumber) {
        this.saleNumber = saleNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInputAcc() {
        return inputAcc;
    }

    public void setInputAcc(String inputAcc) {
        this.inputAcc = inputAcc;
    }

    @Override
    public String toString() {
        // Prints all seventeen fields in declaration order, with strings in single quotes and
        // status bare; the customer's name and phone appear in full in the output.
        return "Bean_saleMoney{" +
                "id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", custId='" + custId + '\'' +
                ", custCode='" + custCode + '\'' +
                ", custName='" + custName + '\'' +
                ", phone='" + phone + '\'' +
                ", company='" + company + '\'' +
                ", orderSignId='" + orderSignId + '\'' +
                ", orderSignCode='" + orderSignCode + '\'' +
                ", orderSignOwnerAcc='" + orderSignOwnerAcc + '\'' +
                ", money='" + money + '\'' +
                ", saleMethodShow='" + saleMethodShow + '\'' +
                ", saleDate='" + saleDate + '\'' +
                ", saleTypeShow='" + saleTypeShow + '\'' +
                ", saleNumber='" + saleNumber + '\'' +
                ", inputAcc='" + inputAcc + '\'' +
                ", status=" + status +
                '}';
    }
}
