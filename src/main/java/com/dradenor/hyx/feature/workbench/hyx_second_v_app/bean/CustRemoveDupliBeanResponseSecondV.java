/*
 * Read-only duplicate-check hit: the matched customer's id, name, status code and owner, plus a
 * permission flag. The strings start empty.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean;

/**
 * 客户查重结果(findCheckCustListpage 的 list)，custType 0-7 为客户状态，3 为公海池
 */
public class CustRemoveDupliBeanResponseSecondV {
    private String resCustId = "";
    private String name = "";
    /**
     * A plain int status code; for example, 3 marks a customer in the public pool.
     */
    private int custType;
    private String ownerName = "";
    private boolean showCard;// 是否有查看客户详情的权限

    public String getResCustId() {
        return resCustId;
    }

    public String getName() {
        return name;
    }

    public int getCustType() {
        return custType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public boolean isShowCard() {
        return showCard;
    }
}
