/*
 * Read-only customer row for a picker, holding id, name, owner, phone, code, ID-card number and
 * remark as strings that start empty. Only the selection flag can change.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean;

/**
 * 选择客户的列表项(findCustByName)
 */
public class BeanCustSel {
    private String custId = "";
    private String custName = "";
    private String ownerName = "";
    private String telphone = "";
    private String custCode = "";
    private String cardNo = "";// 身份证号
    private String remark = "";
    /**
     * The only mutable field. It holds whether this row is picked in the list and starts false.
     */
    private boolean sel = false;

    public String getCustId() {
        return custId;
    }

    public String getCustName() {
        return custName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getCustCode() {
        return custCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
