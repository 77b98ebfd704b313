/*
 * One negotiation (store-visit) record as read from the reply; every field is a String that
 * defaults to "", with getters only.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

/**
 * 谈单(到店)记录
 */
public class Bean_td {
    private String id = "";
    private String custCode = "";
    /**
     * Held as a String though it is a star count from 1 to 5, so it must be parsed before any
     * numeric use; empty means no value.
     */
    private String custStarId = "";// 星级 1-5
    private String orderTypeStr = "";// 签单状态
    private String arriveTypeStr = "";// 到店状态
    private String custName = "";
    private String telphone = "";
    private String applyTime = "";// 预约时间
    private String arriveTime = "";// 到店时间
    private String ownerName = "";
    private String orderName = "";// 谈单人

    public String getId() {
        return id;
    }

    public String getCustCode() {
        return custCode;
    }

    public String getCustStarId() {
        return custStarId;
    }

    public String getOrderTypeStr() {
        return orderTypeStr;
    }

    public String getArriveTypeStr() {
        return arriveTypeStr;
    }

    public String getCustName() {
        return custName;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOrderName() {
        return orderName;
    }
}
