/*
 * Mutable key/value pair for one search condition. The value is typed Object, so it is carried as
 * whatever type the caller passes.
 */
package com.dradenor.hyx.feature.workbench.hyx_app.bean;

/**
 * 查询条件，请求时以 itemCode: itemValue 放入 data
 */
public class HyxSearchItem {
    private String itemCode;
    private Object itemValue;
    /**
     * Only written here, never read; it holds the field's type code alongside the value.
     */
    private int dataType;// 字段类型

    public HyxSearchItem() {
    }

    public HyxSearchItem(String itemCode, Object itemValue) {
        this.itemCode = itemCode;
        this.itemValue = itemValue;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public Object getItemValue() {
        return itemValue;
    }

    public void setItemValue(Object itemValue) {
        this.itemValue = itemValue;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
