/*
 * Holds one directory contact: identity, IM account, head image, phone, position and department
 * fields, plus two flags used while choosing contacts. Strings default to empty and flags to
 * false. Most fields have both a getter and a setter, and the class extends SortObject.
 */
package com.dradenor.hyx.bean;

import com.dradenor.hyx.sort.SortObject;

/**
 * 通讯录联系人(/aeAcct/data 的 data)，departmentId 为 "0" 表示不属于任何部门
 */
public class ContactsBeanResponse extends SortObject {
    private String userId = "";
    private String name = "";
    private String imAccount = "";
    /**
     * SelectedContactsAdapter loads this with Glide only when it starts with http; otherwise it
     * shows a text avatar built from name.
     */
    private String headImg = "";
    private String phone = "";
    /**
     * Read-only: it has a getter but no setter.
     */
    private String positionName = "";
    private String departmentId = "";
    private String departmentName = "";
    private String companyName = "";
    private boolean departmentManager;
    private boolean selected;// 选择联系人时是否选中
    private boolean disEnabled;// 是否不可选

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isDepartmentManager() {
        return departmentManager;
    }

    public void setDepartmentManager(boolean departmentManager) {
        this.departmentManager = departmentManager;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes here are seen by every list that holds this same object.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDisEnabled() {
        return disEnabled;
    }

    /**
     * Independent of selected; nothing in this class stops a contact that is not selectable from
     * being marked selected.
     */
    public void setDisEnabled(boolean disEnabled) {
        this.disEnabled = disEnabled;
    }
}
