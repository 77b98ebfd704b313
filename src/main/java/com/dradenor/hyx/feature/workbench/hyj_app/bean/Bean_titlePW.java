/*
 * Immutable triple built through the constructor: a display title, an int type that tells items
 * apart, and the badge count shown beside the title.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

/**
 * 待办标题弹窗的一项：标题、类型和角标数
 */
public class Bean_titlePW {
    private String title;
    private int type;
    private int count;

    public Bean_titlePW(String title, int type, int count) {
        this.title = title;
        this.type = type;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
