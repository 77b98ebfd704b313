/*
 * Holds one pay slip entry as plain data: an identifier, a title, the final pay amount as text,
 * remarks, an integer confirmation status, a free-form defined field and a UI expanded flag. Each
 * value has a getter and setter with no validation.
 */
package com.dradenor.hyx.feature.workbench.pay_slip_app.bean;

public class PaySlipBeanResponse  {
    private String id;
    private String title;
    private String finalPayAmount;
    private String addRemarks;
    private int confirmStatus;
    private String definedField;
    /**
     * Stored with the data but read and written only through isExpanded and setExpanded; it starts
     * false.
     */
    private boolean isExpanded;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFinalPayAmount() {
        return finalPayAmount;
    }

    public void setFinalPayAmount(String finalPayAmount) {
        this.finalPayAmount = finalPayAmount;
    }

    public String getAddRemarks() {
        return addRemarks;
    }

    public void setAddRemarks(String addRemarks) {
        this.addRemarks = addRemarks;
    }

    public int getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getDefinedField() {
        return definedField;
    }

    public void setDefinedField(String definedField) {
        this.definedField = definedField;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
