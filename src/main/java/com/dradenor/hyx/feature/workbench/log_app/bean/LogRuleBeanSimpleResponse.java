/*
 * One rule in the rule list, adding read-only counts of on-time, late and missing submissions to
 * the base rule fields.
 */
package com.dradenor.hyx.feature.workbench.log_app.bean;

/**
 * 日志规则列表项(logRuleList 的 data)，带本期提交统计
 */
public class LogRuleBeanSimpleResponse extends LogRuleBeanBase {
    private int onTimeNum;// 按时提交
    private int onLateNum;// 迟交
    private int notSubmitNum;// 未提交

    public int getOnTimeNum() {
        return onTimeNum;
    }

    public int getOnLateNum() {
        return onLateNum;
    }

    public int getNotSubmitNum() {
        return notSubmitNum;
    }
}
