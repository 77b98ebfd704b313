package com.dradenor.hyx.feature.workbench.hyj_app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户资质：type 0全款房 1按揭房 2全款车 3按揭车 4社保 5公积金 6薪资 7保单，list_body 为 {名称, 值}
 */
public class Bean_zz {
    private int type;
    private String id;
    private List<String[]> list_body = new ArrayList<>();

    public Bean_zz(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public List<String[]> getList_body() {
        return list_body;
    }
}
