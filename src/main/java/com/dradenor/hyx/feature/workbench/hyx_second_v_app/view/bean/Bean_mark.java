/*
 * One portrait tag node used at two levels: a group carries groupName and childList, and each
 * child option carries id and optionName. selected is the only mutable state.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean;

import java.util.List;

/**
 * 客户画像标签(getCustomerPortraitList)：分组 groupName 下 childList 为选项 {id, optionName}
 */
public class Bean_mark {
    private String id = "";
    private String groupName = "";
    private String optionName = "";
    /**
     * This is null, not empty, when absent, so check it before iterating.
     */
    private List<Bean_mark> childList = null;
    private boolean selected = false;

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOptionName() {
        return optionName;
    }

    public List<Bean_mark> getChildList() {
        return childList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
