/*
 * Extends the follow-up record with detail fields: business and link names, level, type and
 * effectiveness ids, remarks, a list of Bean_defined entries and a list of CallRecord items. It
 * redeclares actionTypeId, followTypeId, followDate, feedbackImg, stageId, custStarName and
 * cooperIntenId as private fields of its own, which hide the parent's copies of the same names.
 * The overridden accessors for stage, star name, follow date and cooperation id use these copies.
 * The inherited getActionTypeId, getFollowTypeId and getFeedbackImg still read the parent's
 * fields, so they can differ from getActionType, getFollowType and getImageUrls on the same
 * object.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean;

import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_defined;

import java.util.List;

public class DownRecordDetailsBeanResponseSecondV extends DownRecordBeanResponseSecondV {
    private String businessId;
    private String linkName;
    private String custLevelId;
    private String custTypeId;
    private String actionTypeId;
    private String effectivenessId;
    private String followTypeId;
    private String followDate;
    private String feedbackImg;
    /**
     * These start as empty strings, while the other redeclared fields start null here even where
     * the parent's same-named field starts empty.
     */
    private String stageId = "",custStarId = "",custStarName = "";
    private String cooperIntenId = "";
    private String remarks = "";
    /**
     * Both lists stay null until a setter fills them, unlike the lists in other beans that start
     * empty, so iterate only after a null check.
     */
    private List<Bean_defined> defineds;
    private List<CallRecord> urlList;

    public List<Bean_defined> getDefineds() {
        return defineds;
    }

    public void setDefineds(List<Bean_defined> defineds) {
        this.defineds = defineds;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    /**
     * The accessor is named customerLevel but reads and writes custLevelId; the type, action,
     * effectiveness and follow pairs below follow the same pattern.
     */
    public String getCustomerLevel() {
        return custLevelId;
    }

    public void setCustomerLevel(String custLevelId) {
        this.custLevelId = custLevelId;
    }

    public String getCustomerType() {
        return custTypeId;
    }

    public void setCustomerType(String custTypeId) {
        this.custTypeId = custTypeId;
    }

    /**
     * Reads this class's own actionTypeId, whereas the inherited getActionTypeId reads the
     * parent's hidden field, so a value set through one pair is not seen by the other.
     */
    public String getActionType() {
        return actionTypeId;
    }

    public void setActionType(String actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public String getEffectiveness() {
        return effectivenessId;
    }

    public void setEffectiveness(String effectivenessId) {
        this.effectivenessId = effectivenessId;
    }

    public String getFollowType() {
        return followTypeId;
    }

    public void setFollowType(String followTypeId) {
        this.followTypeId = followTypeId;
    }

    @Override
    public String getFollowDate() {
        return followDate;
    }

    @Override
    public void setFollowDate(String followDate) {
        this.followDate = followDate;
    }

    /**
     * Reads this class's feedbackImg, which starts null; the inherited getFeedbackImg returns the
     * parent's copy, which starts as "".
     */
    public String getImageUrls() {
        return feedbackImg;
    }

    public void setImageUrls(String feedbackImg) {
        this.feedbackImg = feedbackImg;
    }

    @Override
    public String getCooperIntenId() {
        return cooperIntenId;
    }

    @Override
    public void setCooperIntenId(String cooperIntenId) {
        this.cooperIntenId = cooperIntenId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<CallRecord> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<CallRecord> urlList) {
        this.urlList = urlList;
    }

    @Override
    public String getStageId() {
        return stageId;
    }

    @Override
    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getCustStarId() {
        return custStarId;
    }

    public void setCustStarId(String custStarId) {
        this.custStarId = custStarId;
    }

    @Override
    public String getCustStarName() {
        return custStarName;
    }

    @Override
    public void setCustStarName(String custStarName) {
        this.custStarName = custStarName;
    }

    /**
     * One entry of urlList: a call id, a recording URL and an int length that reads 0 when never
     * set.
     */
    public static class CallRecord{
        private String callId;
        private int timeLength;
        private String recordUrl;


        public String getRecordUrl() {
            return recordUrl;
        }

        public void setRecordUrl(String recordUrl) {
            this.recordUrl = recordUrl;
        }

        public int getTimeLength() {
            return timeLength;
        }

        public void setTimeLength(int timeLength) {
            this.timeLength = timeLength;
        }

        public String getCallId() {
            return callId;
        }

        public void setCallId(String callId) {
            this.callId = callId;
        }
    }
}
