/*
 * Carries one review record as twelve text fields and an integer status, readable only through
 * getters. No setter or constructor assigns anything, so values stay at their declared defaults
 * unless the private fields are written directly from outside the normal API.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

public class Bean_auth_back {
    /**
     * Each text field starts as an empty string, so a getter returns "" rather than null on a
     * fresh instance.
     */
    private String id = "",//佣金审核ID
            custName = "",//客户姓名
            custCode = "",//客户ID
            phone = "",//客户电话
            remark = "",//异常描述
            backTime = "",//反算时间
            backAcc = "",//反算人
            signTime = "",//签单时间
            inputName = "",//录入人
            backReason = "",//退单原因
            loanAmount = "",//贷款金额
            incomeCode = "";//收益ID
    private int backStatus = 0;

    public String getId() {
        return id;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustCode() {
        return custCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getBackTime() {
        return backTime;
    }

    public String getBackAcc() {
        return backAcc;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getInputName() {
        return inputName;
    }

    public String getBackReason() {
        return backReason;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getIncomeCode() {
        return incomeCode;
    }

    public int getBackStatus() {
        return backStatus;
    }
}
