/*
 * Holds one call-log entry, each field with a getter and setter, plus a toString that dumps every
 * field. Fields cover customer ids and name, caller and called numbers, a numeric call type, start
 * time, duration, recording link and two timestamps. Setters store values without validation, and
 * no field depends on another. The class also declares four call-type codes and keeps contactsName
 * and define1 as two separate text fields.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

import com.raltenex.sdk.json.FQJsonField;

public class Bean_callLog {

    /**
     * Call-type codes 1 to 4. setType accepts any int, so a value outside these four is stored as
     * is and matches none of them.
     */
    public static final int RECEIVED_CALL = 1, MISSED_CALL = 2, HAVE_DIAL = 3, NOT_ANSWER_DIAL = 4;

    /**
     * The first five have no initializer and start null, while startTime and dataresource start as
     * empty strings. Being protected, they can be assigned by subclasses and package classes
     * without going through the setters.
     */
    protected String id, custId, custName, callerNum, calledNum,
            startTime = "", dataresource = "";
    /**
     * These start at 0, which equals none of the call-type codes above.
     */
    protected int custState, type, timeLength;

    protected String allRecordUrl = "";
    protected boolean showCard;
    /**
     * Stored as longs defaulting to 0; the unit is whatever the caller supplies.
     */
    private long inputDate, updateDate;

    // filled from the "define1" json field
    @FQJsonField(variableNames = "define1")
    protected String contactsName;

    private String inputName = "";
    /**
     * getDefine1 and setDefine1 touch only this field and never contactsName, so the two can hold
     * different text.
     */
    private String define1 = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDefine1() {
        return define1;
    }

    public void setDefine1(String define1) {
        this.define1 = define1;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCallerNum() {
        return callerNum;
    }

    public void setCallerNum(String callerNum) {
        this.callerNum = callerNum;
    }

    public String getCalledNum() {
        return calledNum;
    }

    public void setCalledNum(String calledNum) {
        this.calledNum = calledNum;
    }

    public int getCustState() {
        return custState;
    }

    public void setCustState(int custState) {
        this.custState = custState;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getInputDate() {
        return inputDate;
    }

    public void setInputDate(long inputDate) {
        this.inputDate = inputDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public int getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    public String getDataresource() {
        return dataresource;
    }

    public void setDataresource(String dataresource) {
        this.dataresource = dataresource;
    }

    /**
     * Returns null on a fresh instance, since contactsName has no initializer.
     */
    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public boolean isShowCard() {
        return showCard;
    }

    public void setShowCard(boolean showCard) {
        this.showCard = showCard;
    }

    public String getAllRecordUrl() {
        return allRecordUrl;
    }

    public void setAllRecordUrl(String allRecordUrl) {
        this.allRecordUrl = allRecordUrl;
    }

    public String getInputName() {
        return inputName;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    /**
     * Quotes each string field. On a new instance with only setId("7") called, the output begins
     * id='7', custId='null' and shows type=0.
     */
    @Override
    public String toString() {
        return "Bean_callLog{" +
                "id='" + id + '\'' +
                ", custId='" + custId + '\'' +
                ", custName='" + custName + '\'' +
                ", callerNum='" + callerNum + '\'' +
                ", calledNum='" + calledNum + '\'' +
                ", custState=" + custState +
                ", type=" + type +
                ", startTime='" + startTime + '\'' +
                ", inputDate=" + inputDate +
                ", updateDate=" + updateDate +
                ", timeLength=" + timeLength +
                ", dataresource='" + dataresource + '\'' +
                ", contactsName='" + contactsName + '\'' +
                ", showCard=" + showCard +
                ", allRecordUrl='" + allRecordUrl + '\'' +
                ", inputName='" + inputName + '\'' +
                ", define1='" + define1 + '\'' +
                '}';
    }
}
