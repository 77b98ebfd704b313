/*
 * Carries one rule's commit statistics: a count and a user list for on-time, late and
 * not-submitted people. The counts are separate fields, so nothing here keeps them equal to the
 * list sizes.
 */
package com.dradenor.hyx.feature.workbench.log_app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志规则提交情况(ruleCommitDetails 的 data)
 */
public class LogRuleBeanCommitDetailsResponse {
    private int onTimeNum;
    private int onLateNum;
    private int notSubmitNum;
    /**
     * The lists start empty rather than null and use LogRuleBeanBase.User, the type
     * LogRuleCommitUserAdapter binds.
     */
    private List<LogRuleBeanBase.User> onTimeUserList = new ArrayList<>();
    private List<LogRuleBeanBase.User> onLateUserList = new ArrayList<>();
    private List<LogRuleBeanBase.User> notSubmitUserList = new ArrayList<>();

    public int getOnTimeNum() {
        return onTimeNum;
    }

    public int getOnLateNum() {
        return onLateNum;
    }

    public int getNotSubmitNum() {
        return notSubmitNum;
    }

    public List<LogRuleBeanBase.User> getOnTimeUserList() {
        return onTimeUserList;
    }

    public List<LogRuleBeanBase.User> getOnLateUserList() {
        return onLateUserList;
    }

    public List<LogRuleBeanBase.User> getNotSubmitUserList() {
        return notSubmitUserList;
    }
}
