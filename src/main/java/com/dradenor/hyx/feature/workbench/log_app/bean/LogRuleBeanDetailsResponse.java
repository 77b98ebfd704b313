package com.dradenor.hyx.feature.workbench.log_app.bean;

/**
 * 日志规则详情(theLogRuleDetails 的 data)
 */
public class LogRuleBeanDetailsResponse extends LogRuleBeanBase {
}
