/*
 * One read-only activity-log entry: who acted, the kind of operation, its description and the date
 * as text. Every field starts as an empty string.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean;

/**
 * 客户动态(custInfoLogList 的 list)
 */
public class CustomerLogBeanResponseSecondV {
    private String userName = "";// 操作人
    private String resOperateName = "";// 操作类型
    private String context = "";// 说明
    private String inputDate = "";

    public String getUserName() {
        return userName;
    }

    public String getResOperateName() {
        return resOperateName;
    }

    public String getContext() {
        return context;
    }

    public String getInputDate() {
        return inputDate;
    }
}
