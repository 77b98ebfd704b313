/*
 * Describes one workbench app by its id, a badge count and a selection flag, all mutable.
 */
package com.dradenor.hyx.bean;

/**
 * 工作台应用，qfyAppId 决定图标和入口，num 为角标数
 */
public class WorkBenchApp {
    private String qfyAppId = "";
    /**
     * A primitive int, so an unset count reads as 0.
     */
    private int num;
    private boolean selected;// 编辑常用应用时是否已添加

    public String getQfyAppId() {
        return qfyAppId;
    }

    public void setQfyAppId(String qfyAppId) {
        this.qfyAppId = qfyAppId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
