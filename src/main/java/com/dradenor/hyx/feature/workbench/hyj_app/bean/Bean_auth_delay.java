/*
 * Carries one delay-request review record: customer identity, request and delay dates, reason,
 * reviewer details and a reviewed flag, all exposed only through getters. No member assigns these
 * fields after initialization, so a new instance shows its declared defaults.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

public class Bean_auth_delay {
    private String id = "",//审核ID
            custName = "",//客户姓名
            custCode = "",//客户编号
            linkPhone = "",//客户电话
            inputDate = "",//申请日期
            delayDate = "";//延期日期
    /**
     * Boxed and null by default, unlike the other fields. Unboxing getDelayDateNum() into an int
     * while it is null throws NullPointerException.
     */
    private Integer delayDateNum = null;
    private String delayReason = "";//申请理由

    private int status = 0;//状态
    private String statusValue = "";

    private String inputAcc = "",//申请人
            authAcc = "",//延期审核人
            authTime = "",//延期审核时间
            remark = "";//审核意见

    /**
     * The getter isAuth() returns this flag, which starts false.
     */
    private boolean isAuth = false;//表示是否已审核

    public String getId() {
        return id;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustCode() {
        return custCode;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getInputDate() {
        return inputDate;
    }

    public String getDelayDate() {
        return delayDate;
    }

    public Integer getDelayDateNum() {
        return delayDateNum;
    }

    public String getDelayReason() {
        return delayReason;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public String getInputAcc() {
        return inputAcc;
    }

    public String getAuthAcc() {
        return authAcc;
    }

    public String getAuthTime() {
        return authTime;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isAuth() {
        return isAuth;
    }
}
