/*
 * One node of a tree of labelled items, carrying ordering values, open and selected flags, an
 * optional ImageView and a list of child nodes of the same type. A whole hierarchy is built by
 * nesting instances, all mutable through unchecked setters.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class Bean_ResResource {
    private boolean open=false;
    private boolean isSel=false;
    private int isDefault=0;
    private int sort=0;
    private String text="";
    private String id="";
    /**
     * Holds a view reference rather than data; toString leaves it out.
     */
    private ImageView icon_sel=null;
    /**
     * Starts as an empty list, so getChildren on a fresh node returns a list that can be added to.
     * setChildren stores the given list itself, so later changes to that list appear in this node.
     */
    private List<Bean_ResResource> children=new ArrayList();

    public ImageView getIcon_sel() {
        return icon_sel;
    }

    public void setIcon_sel(ImageView icon_sel) {
        this.icon_sel = icon_sel;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Bean_ResResource> getChildren() {
        return children;
    }

    public void setChildren(List<Bean_ResResource> children) {
        this.children = children;
    }

    @Override
    public String toString() {
        // Children are printed through List.toString, which calls each child's toString, so the
        // output walks the whole subtree. The nodes must form a tree, because a node reachable
        // from its own children would recurse until the stack overflows.
        return "Bean_ResResource{" +
                "open=" + open +
                ", isSel=" + isSel +
                ", isDefault=" + isDefault +
                ", sort=" + sort +
                ", text='" + text + '\'' +
                ", id='" + id + '\'' +
                ", children=" + children +
                '}';
    }
}
