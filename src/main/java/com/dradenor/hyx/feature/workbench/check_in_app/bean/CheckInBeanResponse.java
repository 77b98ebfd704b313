/*
 * One check-in row from the list reply, read through getters; string fields start as "" so unset
 * values read as empty rather than null.
 */
package com.dradenor.hyx.feature.workbench.check_in_app.bean;

/**
 * 签到记录(listSign 的 list)，device 0 Android 1 iPhone 2 PC；markerId 为轨迹地图上的标记
 */
public class CheckInBeanResponse {
    private String id = "";
    private String userName = "";
    private String commitTime = "";
    /**
     * Defaults to 0, so a record without a device value reads as Android.
     */
    private int device;
    private double lng;
    private double lat;
    private String address = "";
    private String customer = "";// 拜访对象
    private String hyxCustId = "";
    private String hyxContactsName = "";
    private String content = "";
    /**
     * The only field with a setter and no default: null until a map marker is assigned to this
     * record.
     */
    private String markerId;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public int getDevice() {
        return device;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    public String getAddress() {
        return address;
    }

    public String getCustomer() {
        return customer;
    }

    public String getHyxCustId() {
        return hyxCustId;
    }

    public String getHyxContactsName() {
        return hyxContactsName;
    }

    public String getContent() {
        return content;
    }

    public String getMarkerId() {
        return markerId;
    }

    public void setMarkerId(String markerId) {
        this.markerId = markerId;
    }
}
