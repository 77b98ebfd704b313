/*
 * Holds one follow-up entry on an income record, with getters and setters that store values
 * unchecked. The entry holds a stage code and description, who entered it and when, feedback text,
 * a transfer quota and flag, and an attached image list. Two display fields support expanding long
 * feedback. toString reports only part of this state.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟进记录
 */
public class Bean_inComeFollow {

    private String incomeId = "";
    private String incomeStageDesc = "";
    /**
     * incomeStage and incomeStageDesc are separate strings; setting one does not update the other.
     */
    private String incomeStage = "";
    private String inputDate = "";
    private String inputAcc = "";
    private String followName = "";
    private String followDate = "";
    private String inputName = "";
    private String feedbackComment = "";
    /**
     * Starts at -1 rather than 0; setLine_fbc stores any int without checking.
     */
    private int line_fbc = -1;//展开后与收起后的行数
    /**
     * Starts false and changes only through setShowAll.
     */
    private boolean showAll = false;
    private String id = "";
    private double outflowQuota = 0;//转出额度
    private int outflowFlag = 0;//转出标识
    /**
     * Starts as an empty ArrayList, so getImgList on a new instance returns an empty list rather
     * than null.
     */
    private List<Bean_fj.Bean_file> imgList = new ArrayList<>();

    public String getFollowDate() {
        return followDate;
    }

    public double getOutflowQuota() {
        return outflowQuota;
    }

    /**
     * Stores the quota as a double, independent of outflowFlag.
     */
    public void setOutflowQuota(double outflowQuota) {
        this.outflowQuota = outflowQuota;
    }

    public int getOutflowFlag() {
        return outflowFlag;
    }

    public void setOutflowFlag(int outflowFlag) {
        this.outflowFlag = outflowFlag;
    }

    public void setFollowDate(String followDate) {
        this.followDate = followDate;
    }

    public String getFollowName() {
        return followName;
    }

    public void setFollowName(String followName) {
        this.followName = followName;
    }

    public String getInputName() {
        return inputName;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    public int getLine_fbc() {
        return line_fbc;
    }

    public void setLine_fbc(int line_fbc) {
        this.line_fbc = line_fbc;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    /**
     * Returns the stored list itself, so items a caller adds or removes change this bean's
     * contents.
     */
    public List<Bean_fj.Bean_file> getImgList() {
        return imgList;
    }

    /**
     * Replaces the reference with the argument; passing null makes later getImgList calls return
     * null.
     */
    public void setImgList(List<Bean_fj.Bean_file> imgList) {
        this.imgList = imgList;
    }

    public String getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public String getIncomeStage() {
        return incomeStage;
    }

    public void setIncomeStage(String incomeStage) {
        this.incomeStage = incomeStage;
    }

    public String getIncomeStageDesc() {
        return incomeStageDesc;
    }

    public void setIncomeStageDesc(String incomeStageDesc) {
        this.incomeStageDesc = incomeStageDesc;
    }

    public String getInputDate() {
        return inputDate;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public String getInputAcc() {
        return inputAcc;
    }

    public void setInputAcc(String inputAcc) {
        this.inputAcc = inputAcc;
    }

    public String getFeedbackComment() {
        return feedbackComment;
    }

    public void setFeedbackComment(String feedbackComment) {
        this.feedbackComment = feedbackComment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Prints only incomeId, incomeStageDesc, inputDate, inputAcc, feedbackComment and id. Two
     * entries that differ only in followDate, showAll or imgList therefore print identically.
     */
    @Override
    public String toString() {
        return "Bean_inComeFollow{" +
                "incomeId='" + incomeId + '\'' +
                ", incomeStageDesc='" + incomeStageDesc + '\'' +
                ", inputDate='" + inputDate + '\'' +
                ", inputAcc='" + inputAcc + '\'' +
                ", feedbackComment='" + feedbackComment + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
