/*
 * One sort option. The code and name are fixed at construction, while selected can be changed
 * later so a list can move the highlight between items.
 */
package com.dradenor.hyx.feature.workbench.hyx_app.bean;

/**
 * 排序项：sortCode 为排序字段，sortName 显示
 */
public class SortItem {
    private String sortCode;
    private String sortName;
    /**
     * Set through the constructor and changed afterwards with setSelected.
     */
    private boolean selected;

    public SortItem(String sortCode, String sortName, boolean selected) {
        this.sortCode = sortCode;
        this.sortName = sortName;
        this.selected = selected;
    }

    public String getSortCode() {
        return sortCode;
    }

    public String getSortName() {
        return sortName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
