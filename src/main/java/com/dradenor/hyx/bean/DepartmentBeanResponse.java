/*
 * Holds one node of the department tree together with the people attached to it. The plain fields
 * describe the department and its position: parent id, ordering value, depth and selection state.
 * Six list fields hang contacts and child departments off the node. Each list starts as an empty
 * ArrayList, so getters return a usable list until a setter replaces it. Setters store the passed
 * list reference as is, so later changes to that list show through this object.
 */
package com.dradenor.hyx.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门(/dept/data 的 data)，parentDepartmentId 为 "0" 表示一级部门；各列表由排序线程填入
 */
public class DepartmentBeanResponse {
    private String departmentId = "";
    private String parentDepartmentId = "";
    private String departmentName = "";
    /**
     * Ordering value; 0 when never set, so unset departments tie with any department whose value
     * is 0.
     */
    private int orderBy;
    /**
     * With first-level departments at 1, a department under one of them sits at 2, and so on; 0
     * means the layer was never assigned.
     */
    private int layer;// 层级，一级部门为1
    /**
     * false until setSelected(true) is called.
     */
    private boolean selected;
    private List<ContactsBeanResponse> contactsList = new ArrayList<>();// 直属联系人
    private List<ContactsBeanResponse> allContactsList = new ArrayList<>();// 含下级部门的联系人
    /**
     * Holds the child DepartmentBeanResponse objects themselves, not their ids, so a department
     * can reach its children without a lookup.
     */
    private List<DepartmentBeanResponse> directSubDepartmentList = new ArrayList<>();
    /**
     * These three fields repeat the shape of the contact fields above (a direct list, an aggregate
     * list and a child-department list) and likewise start empty.
     */
    private List<ContactsBeanResponse> hyxSalesmanList = new ArrayList<>();
    private List<ContactsBeanResponse> allHyxSalesmanList = new ArrayList<>();
    private List<DepartmentBeanResponse> directSubHyxSalesmanDeptList = new ArrayList<>();

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getParentDepartmentId() {
        return parentDepartmentId;
    }

    public void setParentDepartmentId(String parentDepartmentId) {
        this.parentDepartmentId = parentDepartmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<ContactsBeanResponse> getContactsList() {
        return contactsList;
    }

    public void setContactsList(List<ContactsBeanResponse> contactsList) {
        this.contactsList = contactsList;
    }

    public List<ContactsBeanResponse> getAllContactsList() {
        return allContactsList;
    }

    public void setAllContactsList(List<ContactsBeanResponse> allContactsList) {
        this.allContactsList = allContactsList;
    }

    public List<DepartmentBeanResponse> getDirectSubDepartmentList() {
        return directSubDepartmentList;
    }

    public void setDirectSubDepartmentList(List<DepartmentBeanResponse> directSubDepartmentList) {
        this.directSubDepartmentList = directSubDepartmentList;
    }

    public List<ContactsBeanResponse> getHyxSalesmanList() {
        return hyxSalesmanList;
    }

    public void setHyxSalesmanList(List<ContactsBeanResponse> hyxSalesmanList) {
        this.hyxSalesmanList = hyxSalesmanList;
    }

    public List<ContactsBeanResponse> getAllHyxSalesmanList() {
        return allHyxSalesmanList;
    }

    public void setAllHyxSalesmanList(List<ContactsBeanResponse> allHyxSalesmanList) {
        this.allHyxSalesmanList = allHyxSalesmanList;
    }

    public List<DepartmentBeanResponse> getDirectSubHyxSalesmanDeptList() {
        return directSubHyxSalesmanDeptList;
    }

    public void setDirectSubHyxSalesmanDeptList(List<DepartmentBeanResponse> directSubHyxSalesmanDeptList) {
        this.directSubHyxSalesmanDeptList = directSubHyxSalesmanDeptList;
    }
}
