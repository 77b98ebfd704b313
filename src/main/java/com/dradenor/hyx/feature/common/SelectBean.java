/*
 * Holds one list choice: an id passed back to the calling page and a display name, both set only
 * by the constructor.
 */
package com.dradenor.hyx.feature.common;

/**
 * 列表选择项：id 回传给调用页面，name 显示
 */
public class SelectBean {
    private String id;
    private String name;

    public SelectBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
