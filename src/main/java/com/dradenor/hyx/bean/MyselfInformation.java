/*
 * Holds the profile of the signed-in user in one mutable object: personal details, a verification
 * flag, two balances, messaging credentials, the selected company, the list of companies, and the
 * user's department with a manager flag. Every string and the list start empty, so unset values
 * read as "" or an empty list rather than null. Almost every field has a getter and setter pair
 * and is changed one field at a time.
 */
package com.dradenor.hyx.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前登录用户的信息
 */
public class MyselfInformation {
    private String username = "";
    private String headImg = "";
    private String mobilePhoneNumber = "";
    private String email = "";
    private String sex = "";
    private String birthday = "";
    private String region = "";
    private String idNumber = "";
    /**
     * Stored separately from username, so the verified name and the display name can differ.
     */
    private String realAuthName = "";
    /**
     * false until setAuth(true); realAuthName and idNumber are independent fields, so this flag
     * does not follow from their being filled.
     */
    private boolean auth;// 实名认证
    /**
     * Both balances are doubles that default to 0.0.
     */
    private double fengdou;
    private double wallet;// 钱包余额
    /**
     * The messaging account, password and signature are kept side by side. All three start empty,
     * so a flow that sets only some of them leaves the rest as "".
     */
    private String imAccount = "";
    private String imPassword = "";
    private String userSig = "";
    /**
     * Id of the company the user currently works in; it is meant to match an entry in
     * companyBeanResponseList, though nothing here checks that.
     */
    private String selectedCompanyId = "";
    private String selectedCompanyQfyId = "";
    /**
     * setCompanyBeanResponseList stores the given reference without copying, so edits to the
     * caller's list show up here.
     */
    private List<CompanyBeanResponse> companyBeanResponseList = new ArrayList<>();
    /**
     * hyxGroupId and hyxGroupName are set independently, so code that changes one should also set
     * the other to keep them in step.
     */
    private String hyxGroupId = "";// 所在部门
    private String hyxGroupName = "";
    /**
     * false until setDepartmentManager(true); it is not derived from the department fields above.
     */
    private boolean departmentManager;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getRealAuthName() {
        return realAuthName;
    }

    public void setRealAuthName(String realAuthName) {
        this.realAuthName = realAuthName;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public double getFengdou() {
        return fengdou;
    }

    public void setFengdou(double fengdou) {
        this.fengdou = fengdou;
    }

    public double getWallet() {
        return wallet;
    }

    public void setWallet(double wallet) {
        this.wallet = wallet;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getImPassword() {
        return imPassword;
    }

    public void setImPassword(String imPassword) {
        this.imPassword = imPassword;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getSelectedCompanyId() {
        return selectedCompanyId;
    }

    public void setSelectedCompanyId(String selectedCompanyId) {
        this.selectedCompanyId = selectedCompanyId;
    }

    public void setSelectedCompanyQfyId(String selectedCompanyQfyId) {
        this.selectedCompanyQfyId = selectedCompanyQfyId;
    }

    public List<CompanyBeanResponse> getCompanyBeanResponseList() {
        return companyBeanResponseList;
    }

    public void setCompanyBeanResponseList(List<CompanyBeanResponse> companyBeanResponseList) {
        this.companyBeanResponseList = companyBeanResponseList;
    }

    public String getHyxGroupId() {
        return hyxGroupId;
    }

    public void setHyxGroupId(String hyxGroupId) {
        this.hyxGroupId = hyxGroupId;
    }

    public String getHyxGroupName() {
        return hyxGroupName;
    }

    public void setHyxGroupName(String hyxGroupName) {
        this.hyxGroupName = hyxGroupName;
    }

    public boolean isDepartmentManager() {
        return departmentManager;
    }

    public void setDepartmentManager(boolean departmentManager) {
        this.departmentManager = departmentManager;
    }
}
