package com.dradenor.hyx.feature.workbench.log_app.bean;

/**
 * 新增或修改(带 id)日志规则的请求
 */
public class LogRuleBeanRequest extends LogRuleBeanBase {
}
