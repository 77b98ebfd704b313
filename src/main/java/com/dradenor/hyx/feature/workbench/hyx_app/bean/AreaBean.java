/*
 * Read-only name and code of one area node; both start as empty strings rather than null.
 */
package com.dradenor.hyx.feature.workbench.hyx_app.bean;

/**
 * 省、市、区(assets/area_2.json 的节点，下级在 countys 中)
 */
public class AreaBean {
    private String name = "";
    private String code = "";

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
