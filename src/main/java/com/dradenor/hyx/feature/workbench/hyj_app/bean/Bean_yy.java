/*
 * Holds one record of eleven text fields and exposes them only through getters. Every field starts
 * as an empty string, and the class has no setters or value constructor, so within this code the
 * fields are only read.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

public class Bean_yy {

    /**
     * The empty-string defaults mean a getter returns "" rather than null for any field left
     * unassigned.
     */
    private String id = "";
    private String custCode = "";
    private String custStarId = "";
    private String orderTypeStr = "";
    private String arriveTypeStr = "";
    private String custName = "";
    private String telphone = "";
    private String applyTime = "";
    private String arriveTime = "";
    private String ownerName = "";
    private String orderName = "";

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

    @Override
    public String toString() {
        return "Bean_yy{" +
                "id='" + id + '\'' +
                ", custCode='" + custCode + '\'' +
                ", custStarId='" + custStarId + '\'' +
                ", orderTypeStr='" + orderTypeStr + '\'' +
                ", arriveTypeStr='" + arriveTypeStr + '\'' +
                ", custName='" + custName + '\'' +
                ", telphone='" + telphone + '\'' +
                ", applyTime='" + applyTime + '\'' +
                ", arriveTime='" + arriveTime + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", orderName='" + orderName + '\'' +
                '}';
    }
}
