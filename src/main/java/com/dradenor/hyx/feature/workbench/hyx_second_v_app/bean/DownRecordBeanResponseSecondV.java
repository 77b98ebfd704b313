/*
 * Carries one follow-up record as mutable fields with getter and setter pairs, read and written
 * through the JSON library whose annotation it uses. The six strings declared together, plus
 * feedbackImg, start empty, while id, custName, feedbackComment, followAcc, actionDate and
 * recordUrl start null and recordTime starts at 0, so readers must null-check those. A subclass
 * redeclares several of these fields and overrides some of their accessors, so a value written
 * through a subclass instance can land in the subclass copy instead.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean;

import com.raltenex.sdk.json.FQJsonField;

public class DownRecordBeanResponseSecondV {

    /**
     * These default to empty strings, so a record whose payload omits them still returns "" rather
     * than null from their getters.
     */
    private String actionTypeId = "",stageId = "",custStarName = "",
            cooperIntenId = "",followDate = "",followTypeId = "";
    private String id;
    /**
     * The annotation names custId as the variable for this field, so what getCustName returns
     * comes from the custId key rather than from one called custName.
     */
    @FQJsonField(variableNames = "custId")
    private String custName;
    private String feedbackComment;
    private String followAcc;
    private String actionDate;
    private String recordUrl;
    /**
     * An int, so a record with no recording time reads as 0, not null.
     */
    private int recordTime;
    private String feedbackImg = "";

    public String getActionTypeId() {
        return actionTypeId;
    }

    public void setActionTypeId(String actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getCustStarName() {
        return custStarName;
    }

    public void setCustStarName(String custStarName) {
        this.custStarName = custStarName;
    }

    public String getCooperIntenId() {
        return cooperIntenId;
    }

    public void setCooperIntenId(String cooperIntenId) {
        this.cooperIntenId = cooperIntenId;
    }

    public String getFollowDate() {
        return followDate;
    }

    public void setFollowDate(String followDate) {
        this.followDate = followDate;
    }

    public String getFollowTypeId() {
        return followTypeId;
    }

    public void setFollowTypeId(String followTypeId) {
        this.followTypeId = followTypeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getFeedbackComment() {
        return feedbackComment;
    }

    public void setFeedbackComment(String feedbackComment) {
        this.feedbackComment = feedbackComment;
    }

    public String getFollowAcc() {
        return followAcc;
    }

    public void setFollowAcc(String followAcc) {
        this.followAcc = followAcc;
    }

    public String getActionDate() {
        return actionDate;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public int getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(int recordTime) {
        this.recordTime = recordTime;
    }

    public String getFeedbackImg() {
        return feedbackImg;
    }

    public void setFeedbackImg(String feedbackImg) {
        this.feedbackImg = feedbackImg;
    }
}
