/*
 * Name and value of one custom field of a follow-up record, read-only and empty by default.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

/**
 * 跟进记录的自定义字段
 */
public class Bean_defined {
    private String fieldName = "";
    private String fieldValue = "";

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }
}
