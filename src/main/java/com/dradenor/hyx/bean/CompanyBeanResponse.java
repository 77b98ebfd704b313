/*
 * Carries one company's settings and its contact data. Scalar fields hold the company id and name,
 * the socket addresses, feature flags, and per-app id and account pairs. Eight lists hold
 * contacts, departments, groups and salesmen. Every string defaults to empty and every list to a
 * new empty ArrayList, so a fresh object returns no nulls from these getters. Setters store the
 * given reference and getters return the stored list itself, so changes made through a returned
 * list are seen by everyone holding this object.
 */
package com.dradenor.hyx.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司(企业)信息：登录返回的公司列表项，getCompanyInfo 的 entp 补充应用账号，通讯录数据由 HandlerAddr 填入
 */
public class CompanyBeanResponse {
    private String companyId = "";
    private String companyName = "";
    private String qfyCompanyAccountId = "";// 企业账号id
    private String tfUrl = "";// socket 地址 host:port，空则不连接
    /**
     * Defaults to empty like tfUrl, but unlike tfUrl it can be changed through a setter.
     */
    private String tfPcUrl = "";
    private String hyxProdContType = "";
    /**
     * Boolean flags like this one stay false until set.
     */
    private boolean upLocalList;
    private boolean disLocalCall;
    private boolean showCompletePhone;
    private boolean auth;// 企业认证
    private String updTime4Dept = "";
    private String updTime4Acct = "";
    private String hyxQfyAppId = "";
    private String hyxAcct = "";
    private boolean hyxIwNew;
    private String hyjQfyAppId = "";
    private String hyjAcct = "";
    private String hfwQfyAppId = "";
    private String hfwAcct = "";
    private boolean hasHyxManagerSignPermission;
    private boolean hasHyxManagerGiveUpPermission;
    /**
     * Starts at 0 until setHyxCommonSet is called.
     */
    private int hyxCommonSet;

    private List<ContactsBeanResponse> allContactsList = new ArrayList<>();// 全部联系人
    private List<ContactsBeanResponse> directContactsList = new ArrayList<>();// 不属于部门的联系人
    private List<DepartmentBeanResponse> allDepartmentList = new ArrayList<>();
    private List<DepartmentBeanResponse> departmentList = new ArrayList<>();// 一级部门
    private List<GroupBeanResponse> allGroupList = new ArrayList<>();// 公司群组
    /**
     * Salesman data follows the same split as the general contact lists: all entries, direct
     * entries, and departments.
     */
    private List<ContactsBeanResponse> allHyxSalesmanList = new ArrayList<>();
    private List<ContactsBeanResponse> directHyxSalesmanList = new ArrayList<>();
    private List<DepartmentBeanResponse> hyxSalesmanDeptList = new ArrayList<>();

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getQfyCompanyAccountId() {
        return qfyCompanyAccountId;
    }

    public String getTfUrl() {
        return tfUrl;
    }

    public String getTfPcUrl() {
        return tfPcUrl;
    }

    public void setTfPcUrl(String tfPcUrl) {
        this.tfPcUrl = tfPcUrl;
    }

    public String getHyxProdContType() {
        return hyxProdContType;
    }

    public void setHyxProdContType(String hyxProdContType) {
        this.hyxProdContType = hyxProdContType;
    }

    public boolean isUpLocalList() {
        return upLocalList;
    }

    public void setUpLocalList(boolean upLocalList) {
        this.upLocalList = upLocalList;
    }

    public boolean isDisLocalCall() {
        return disLocalCall;
    }

    public void setDisLocalCall(boolean disLocalCall) {
        this.disLocalCall = disLocalCall;
    }

    public boolean isShowCompletePhone() {
        return showCompletePhone;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public void setUpdTime4Dept(String updTime4Dept) {
        this.updTime4Dept = updTime4Dept;
    }

    public void setUpdTime4Acct(String updTime4Acct) {
        this.updTime4Acct = updTime4Acct;
    }

    public String getHyxQfyAppId() {
        return hyxQfyAppId;
    }

    public void setHyxQfyAppId(String hyxQfyAppId) {
        this.hyxQfyAppId = hyxQfyAppId;
    }

    public String getHyxAcct() {
        return hyxAcct;
    }

    public void setHyxAcct(String hyxAcct) {
        this.hyxAcct = hyxAcct;
    }

    public boolean isHyxIwNew() {
        return hyxIwNew;
    }

    public void setHyxIwNew(boolean hyxIwNew) {
        this.hyxIwNew = hyxIwNew;
    }

    public String getHyjQfyAppId() {
        return hyjQfyAppId;
    }

    public void setHyjQfyAppId(String hyjQfyAppId) {
        this.hyjQfyAppId = hyjQfyAppId;
    }

    public String getHyjAcct() {
        return hyjAcct;
    }

    public void setHyjAcct(String hyjAcct) {
        this.hyjAcct = hyjAcct;
    }

    public String getHfwQfyAppId() {
        return hfwQfyAppId;
    }

    public void setHfwQfyAppId(String hfwQfyAppId) {
        this.hfwQfyAppId = hfwQfyAppId;
    }

    public String getHfwAcct() {
        return hfwAcct;
    }

    public void setHfwAcct(String hfwAcct) {
        this.hfwAcct = hfwAcct;
    }

    public void setHasHyxManagerSignPermission(boolean hasHyxManagerSignPermission) {
        this.hasHyxManagerSignPermission = hasHyxManagerSignPermission;
    }

    public void setHasHyxManagerGiveUpPermission(boolean hasHyxManagerGiveUpPermission) {
        this.hasHyxManagerGiveUpPermission = hasHyxManagerGiveUpPermission;
    }

    public void setHyxCommonSet(int hyxCommonSet) {
        this.hyxCommonSet = hyxCommonSet;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes this company's
     * data.
     */
    public List<ContactsBeanResponse> getAllContactsList() {
        return allContactsList;
    }

    /**
     * Stores the given reference; passing null makes the getter return null afterwards.
     */
    public void setAllContactsList(List<ContactsBeanResponse> allContactsList) {
        this.allContactsList = allContactsList;
    }

    public List<ContactsBeanResponse> getDirectContactsList() {
        return directContactsList;
    }

    public void setDirectContactsList(List<ContactsBeanResponse> directContactsList) {
        this.directContactsList = directContactsList;
    }

    public void setAllDepartmentList(List<DepartmentBeanResponse> allDepartmentList) {
        this.allDepartmentList = allDepartmentList;
    }

    public List<DepartmentBeanResponse> getDepartmentList() {
        return departmentList;
    }

    public void setDepartmentList(List<DepartmentBeanResponse> departmentList) {
        this.departmentList = departmentList;
    }

    public List<GroupBeanResponse> getAllGroupList() {
        return allGroupList;
    }

    public void setAllGroupList(List<GroupBeanResponse> allGroupList) {
        this.allGroupList = allGroupList;
    }

    public List<ContactsBeanResponse> getAllHyxSalesmanList() {
        return allHyxSalesmanList;
    }

    public void setAllHyxSalesmanList(List<ContactsBeanResponse> allHyxSalesmanList) {
        this.allHyxSalesmanList = allHyxSalesmanList;
    }

    public List<ContactsBeanResponse> getDirectHyxSalesmanList() {
        return directHyxSalesmanList;
    }

    public void setDirectHyxSalesmanList(List<ContactsBeanResponse> directHyxSalesmanList) {
        this.directHyxSalesmanList = directHyxSalesmanList;
    }

    public List<DepartmentBeanResponse> getHyxSalesmanDeptList() {
        return hyxSalesmanDeptList;
    }

    /**
     * Like the other list setters, this replaces the reference instead of merging into the current
     * list.
     */
    public void setHyxSalesmanDeptList(List<DepartmentBeanResponse> hyxSalesmanDeptList) {
        this.hyxSalesmanDeptList = hyxSalesmanDeptList;
    }
}
