/*
 * One saved summary phrase. The id is read-only, while content has a setter so the text can be
 * replaced in place.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean;

/**
 * 常用小结(fastNoduleListJson)
 */
public class Bean_xj {
    private String id = "";
    private String content = "";

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
