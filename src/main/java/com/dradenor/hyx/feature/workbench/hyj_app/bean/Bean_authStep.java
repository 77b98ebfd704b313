/*
 * One approval step as read from the reply; status is an Integer, so an absent value stays null
 * and marks the initiator's step.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

import java.util.List;

/**
 * 审批流程的一步。status 为空或超出 0未审核 1审核中 2已同意 3已拒绝 时为发起人
 */
public class Bean_authStep {
    private Integer status = null;
    private String authDate = "";
    /**
     * Null when no reviewers are given; setAccList can replace it.
     */
    private List<String> accList = null;// 审核人
    private String remark = "";

    public Integer getStatus() {
        return status;
    }

    public String getAuthDate() {
        return authDate;
    }

    public void setAuthDate(String authDate) {
        this.authDate = authDate;
    }

    public List<String> getAccList() {
        return accList;
    }

    public void setAccList(List<String> accList) {
        this.accList = accList;
    }

    public String getRemark() {
        return remark;
    }
}
