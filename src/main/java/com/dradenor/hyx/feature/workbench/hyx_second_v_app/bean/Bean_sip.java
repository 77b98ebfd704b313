/*
 * Holds one labelled tree node: an open flag, child nodes of the same type, and five separate
 * lists of Obj_sip items kept apart by kind. The getters hand out the live lists, so a caller that
 * adds to a returned list changes this node directly, while each setter swaps the whole list
 * reference.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean;

import com.raltenex.library_tel.obj.Obj_sip;

import java.util.ArrayList;
import java.util.List;

public class Bean_sip {
    private boolean isOpen = false;
    private String lb = "";

    /**
     * Child nodes of the same type let these beans form a tree of any depth; each child carries
     * its own open flag and its own five lists.
     */
    private List<Bean_sip> list_child = new ArrayList<>();
    private List<Obj_sip> list_local = new ArrayList<>();
    private List<Obj_sip> list_sip = new ArrayList<>();

    private List<Obj_sip> list_mobile = new ArrayList<>();
    private List<Obj_sip> list_symobile = new ArrayList<>();
    private List<Obj_sip> list_ownsip = new ArrayList<>();
    /**
     * The only constructor takes the label, and every list starts empty rather than null; only a
     * setter can later put null in their place.
     */
    public Bean_sip(String lb) {
        this.lb = lb;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getLb() {
        return lb;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public List<Bean_sip> getList_child() {
        return list_child;
    }

    public void setList_child(List<Bean_sip> list_child) {
        this.list_child = list_child;
    }

    public List<Obj_sip> getList_local() {
        return list_local;
    }

    public void setList_local(List<Obj_sip> list_local) {
        this.list_local = list_local;
    }

    public List<Obj_sip> getList_sip() {
        return list_sip;
    }

    public void setList_sip(List<Obj_sip> list_sip) {
        this.list_sip = list_sip;
    }

    public List<Obj_sip> getList_mobile() {
        return list_mobile;
    }

    public void setList_mobile(List<Obj_sip> list_mobile) {
        this.list_mobile = list_mobile;
    }

    public List<Obj_sip> getList_symobile() {
        return list_symobile;
    }

    public void setList_symobile(List<Obj_sip> list_symobile) {
        this.list_symobile = list_symobile;
    }

    public List<Obj_sip> getList_ownsip() {
        return list_ownsip;
    }

    public void setList_ownsip(List<Obj_sip> list_ownsip) {
        this.list_ownsip = list_ownsip;
    }
}
