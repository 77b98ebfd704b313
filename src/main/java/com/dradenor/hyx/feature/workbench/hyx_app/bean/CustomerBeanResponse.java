/*
 * Holds one customer record with getters and setters, including identity, status, contact numbers,
 * address, coordinates, distance and several 0/1 int flags. Every String field starts as "" and
 * every number starts at 0, except distance, so reading a field that was never set gives an empty
 * or zero value rather than null. Several fields carry an FQJsonField annotation with two names,
 * and in each pair the second name is the Java field's own name.
 */
package com.dradenor.hyx.feature.workbench.hyx_app.bean;

import com.raltenex.sdk.json.FQJsonField;

public class CustomerBeanResponse {

    private String custId = ""; // 客户id
    private String custName = ""; // 客户名称
    /**
     * In this pair and in every pair below, the second name equals the field name, for example
     * "lon" and "lng" on the field lng.
     */
    @FQJsonField(variableNames = {"custTypeName", "customerState"})
    private String customerState = ""; // 客户状态
    /**
     * isCommon, isContactsExist and isDesensitize are ints with a default of 0, not booleans, so
     * callers compare them against numbers.
     */
    private int isCommon = 0; // 是否常用客户
    private String address = ""; // 地址
    /**
     * The getter and setter for this field are isLocation() and setLocation(boolean), which do not
     * follow the field-name pattern the other accessors use.
     */
    private boolean isLocation = false; // 是否有定位信息
    private int isContactsExist = 0; // 是否添加联系人
    private double lat = 0.00d;
    @FQJsonField(variableNames = {"lon", "lng"})
    private double lng = 0.00d;
    @FQJsonField(variableNames = {"lastActionDate", "lastContactTime"})
    private String lastContactTime = "";
    @FQJsonField(variableNames = {"custSource", "customerSource"})
    private String customerSource = ""; // 客户来源
    private int isDesensitize = 0; // 是否脱敏
    @FQJsonField(variableNames = {"dis", "distance"})
    private double distance = 100.00f;// 距离
    @FQJsonField(variableNames = {"isMyCustomer", "myCustomer"})
    private boolean myCustomer = false; // 是否是自己的客户
    @FQJsonField(variableNames = {"mobilePhone", "phoneNum"})
    private String phoneNum = ""; // 手机号
    @FQJsonField(variableNames = {"telPhone", "secondaryPhoneNum"})
    private String secondaryPhoneNum = ""; // 第二联系电话

    public String getCustId() {
        return custId;
    }

    /**
     * These setters store whatever they are given, null included. That differs from CustomerField,
     * whose cascade setters convert null to "".
     */
    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustomerState() {
        return customerState;
    }

    public void setCustomerState(String customerState) {
        this.customerState = customerState;
    }

    public int getIsCommon() {
        return isCommon;
    }

    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isLocation() {
        return isLocation;
    }

    public void setLocation(boolean location) {
        isLocation = location;
    }

    public int getIsContactsExist() {
        return isContactsExist;
    }

    public void setIsContactsExist(int isContactsExist) {
        this.isContactsExist = isContactsExist;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getLastContactTime() {
        return lastContactTime;
    }

    public void setLastContactTime(String lastContactTime) {
        this.lastContactTime = lastContactTime;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    public int getIsDesensitize() {
        return isDesensitize;
    }

    public void setIsDesensitize(int isDesensitize) {
        this.isDesensitize = isDesensitize;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public boolean isMyCustomer() {
        return myCustomer;
    }

    public void setMyCustomer(boolean myCustomer) {
        this.myCustomer = myCustomer;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getSecondaryPhoneNum() {
        return secondaryPhoneNum;
    }

    public void setSecondaryPhoneNum(String secondaryPhoneNum) {
        this.secondaryPhoneNum = secondaryPhoneNum;
    }

}
