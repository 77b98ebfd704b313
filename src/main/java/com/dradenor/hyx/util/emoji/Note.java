/*
 * Holds an emoticon's text code and its drawable resource id; both are set once in the constructor
 * and have no setters.
 */
package com.dradenor.hyx.util.emoji;

/**
 * 一个表情：消息文本中的编码（如"[微笑]"）及其图标
 */
public class Note {
    private String name;
    private int iconRes;

    public Note(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
