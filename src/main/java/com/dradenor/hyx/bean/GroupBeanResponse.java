/*
 * Describes one group by its id, display name, owner account and a numeric group type, and
 * inherits whatever the SortObject base provides.
 */
package com.dradenor.hyx.bean;

import com.dradenor.hyx.sort.SortObject;

/**
 * 群组(search_groups 的 groups)，qfyGroupType：1 全员群 2 部门群 3 普通群
 */
public class GroupBeanResponse extends SortObject {
    private String id = "";
    private String name = "";
    private String ownerAccount = "";// 群主IM账号
    /**
     * A primitive int, so a missing type reads as 0, which matches none of the three types listed
     * above.
     */
    private int qfyGroupType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnerAccount() {
        return ownerAccount;
    }

    public void setOwnerAccount(String ownerAccount) {
        this.ownerAccount = ownerAccount;
    }

    public int getQfyGroupType() {
        return qfyGroupType;
    }
}
