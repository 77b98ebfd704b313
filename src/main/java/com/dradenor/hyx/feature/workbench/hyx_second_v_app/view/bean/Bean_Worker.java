/*
 * Node of a department/staff tree. A G node lists its members in children, and M nodes are people.
 * Server fields are read-only, while open, sel, groupId and groupName have setters, so a person
 * can carry the department it was found under.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean;

import com.dradenor.hyx.sort.SortObject;

import java.util.List;

/**
 * 部门人员树的节点：type G 部门 M 人员；authority 为空或1可选，2 无管辖权限
 */
public class Bean_Worker extends SortObject {
    private String id = "";
    private String name = "";
    private String type = "";
    /**
     * Boxed so that null (not given) can be told apart from 1 and 2. Unboxing it without a null
     * check throws.
     */
    private Integer authority = null;
    /**
     * This is null, not empty, when there are no children, so check it before iterating.
     */
    private List<Bean_Worker> children = null;
    private String groupId = "";// 人员所在部门
    private String groupName = "";
    private boolean open = false;// 部门是否展开
    private boolean sel = false;// 是否选中

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Integer getAuthority() {
        return authority;
    }

    public List<Bean_Worker> getChildren() {
        return children;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
