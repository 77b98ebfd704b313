/*
 * Describes one group member by two separate identifiers, the messaging account and the system
 * account, plus a display name, all defaulting to empty strings.
 */
package com.dradenor.hyx.bean;

/**
 * 群成员(searchGroupMember 的 members)
 */
public class GroupMemberBeanResponse {
    private String memberAccount = "";// IM账号
    private String memberSysAccount = "";// 系统账号(联系人userId)
    private String name = "";

    public String getMemberAccount() {
        return memberAccount;
    }

    public void setMemberAccount(String memberAccount) {
        this.memberAccount = memberAccount;
    }

    public String getMemberSysAccount() {
        return memberSysAccount;
    }

    public void setMemberSysAccount(String memberSysAccount) {
        this.memberSysAccount = memberSysAccount;
    }

    /**
     * Display name; reads as an empty string rather than null when unset.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
