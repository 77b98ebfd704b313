/*
 * One node in a tree of named, coded options with a sort value, open and selected flags and an int
 * isPutRecycle value. Each node holds child nodes of the same type, and every field is mutable
 * through setters that check nothing.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean;

import java.util.ArrayList;
import java.util.List;

public class Bean_pbres_reason {
    private boolean open=false;
    private boolean isSel=false;
    private int isPutRecycle=0;
    private int optionSort=0;
    private String optionName="";
    private String optionCode="";
    /**
     * Begins as an empty list, so getChild never returns null unless setChild is given null.
     * setChild keeps the caller's list rather than a copy.
     */
    private List<Bean_pbres_reason> child=new ArrayList();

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

    public int getIsPutRecycle() {
        return isPutRecycle;
    }

    public void setIsPutRecycle(int isPutRecycle) {
        this.isPutRecycle = isPutRecycle;
    }

    public int getOptionSort() {
        return optionSort;
    }

    public void setOptionSort(int optionSort) {
        this.optionSort = optionSort;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionCode() {
        return optionCode;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }

    public List<Bean_pbres_reason> getChild() {
        return child;
    }

    public void setChild(List<Bean_pbres_reason> child) {
        this.child = child;
    }

    @Override
    public String toString() {
        // The child list is printed through List.toString, which invokes each child's toString, so
        // the text covers the entire subtree. A node that appears among its own descendants would
        // make this recurse without end.
        return "Bean_pbres_reason{" +
                "open=" + open +
                ", isSel=" + isSel +
                ", isPutRecycle=" + isPutRecycle +
                ", optionSort=" + optionSort +
                ", optionName='" + optionName + '\'' +
                ", optionCode='" + optionCode + '\'' +
                ", child=" + child +
                '}';
    }
}
