/*
 * Request body for saving a check-in: the form fills it through setters and the whole object is
 * serialized. isSingleLink decides whether hyxCustId or the typed customer names the visit. Only
 * sendUserIds can be read back.
 */
package com.dradenor.hyx.feature.workbench.check_in_app.bean;

import com.dradenor.hyx.bean.SimpleFile;

import java.util.List;

/**
 * 签到提交(saveSign 的 data，整体序列化，字段名即参数名)
 */
public class CheckIn {
    private long time;// 签到时间，毫秒
    private String address;
    private double lng;
    private double lat;
    private String customer;// 拜访对象
    private String hyxCustId;// 关联的客户id
    private String hyxContactsName;// 客户联系人
    private int isSingleLink;// 1 关联客户 2 手填拜访对象
    private String content;
    private List<String> sendUserIds;// 接收人
    private List<SimpleFile> imageList;
    private List<SimpleFile> voiceList;

    public void setTime(long time) {
        this.time = time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setHyxCustId(String hyxCustId) {
        this.hyxCustId = hyxCustId;
    }

    public void setHyxContactsName(String hyxContactsName) {
        this.hyxContactsName = hyxContactsName;
    }

    public void setIsSingleLink(int isSingleLink) {
        this.isSingleLink = isSingleLink;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself, so adding ids to it changes the recipients that are sent;
     * null until setSendUserIds is called.
     */
    public List<String> getSendUserIds() {
        return sendUserIds;
    }

    public void setSendUserIds(List<String> sendUserIds) {
        this.sendUserIds = sendUserIds;
    }

    public void setImageList(List<SimpleFile> imageList) {
        this.imageList = imageList;
    }

    public void setVoiceList(List<SimpleFile> voiceList) {
        this.voiceList = voiceList;
    }
}
