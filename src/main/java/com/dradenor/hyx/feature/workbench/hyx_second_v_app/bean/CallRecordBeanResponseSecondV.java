/*
 * Read-only call-record row. String fields start empty rather than null, and the int type and
 * duration start at 0.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean;

import com.raltenex.sdk.json.FQJsonField;

/**
 * 通话记录(findCallListPage 的 list，与 Bean_callLog 同一返回)。type 1 已接 2 未接 3 已拨 4 未接通
 */
public class CallRecordBeanResponseSecondV {
    private String id = "";
    private int type;
    private String callerNum = "";// 主叫号码
    private String calledNum = "";// 被叫号码
    /**
     * The annotation lists two JSON key names, customerId and custId, for this one field.
     * customerName and duration use the same pattern with their own pairs.
     */
    @FQJsonField(variableNames = {"customerId", "custId"})
    private String customerId = "";
    @FQJsonField(variableNames = {"customerName", "custName"})
    private String customerName = "";
    private boolean showCard;// 是否有查看客户详情的权限
    private String startTime = "";// yyyy-MM-dd HH:mm:ss
    @FQJsonField(variableNames = {"duration", "timeLength"})
    private int duration;// 通话时长，秒
    /**
     * This is a string, so compare it with "9" rather than the int 9.
     */
    private String dataresource = "";// 9 AI外呼

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getCallerNum() {
        return callerNum;
    }

    public String getCalledNum() {
        return calledNum;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public boolean isShowCard() {
        return showCard;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getDataresource() {
        return dataresource;
    }
}
