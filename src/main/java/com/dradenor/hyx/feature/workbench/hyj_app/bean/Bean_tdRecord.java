/*
 * Holds one recording row as read from a response. Every field is read-only except isplay, which
 * can be flipped to mark the row whose audio is playing.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

/**
 * 谈单录音(getOrderRecordList)
 */
public class Bean_tdRecord {
    private String id = "";
    private String fileName = "";
    private String fileUrl = "";
    private String inputtime = "";// 上传时间
    private String inputName = "";// 上传人
    /**
     * Recording length in seconds; it stays 0 if never set.
     */
    private int lenRecord;// 时长，秒
    private boolean deleteButton;// 是否可删除
    /**
     * The only field with a setter. It starts false and is toggled locally.
     */
    private boolean isplay = false;// 是否播放中

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getInputtime() {
        return inputtime;
    }

    public String getInputName() {
        return inputName;
    }

    public int getLenRecord() {
        return lenRecord;
    }

    public boolean isDeleteButton() {
        return deleteButton;
    }

    public boolean isIsplay() {
        return isplay;
    }

    public void setIsplay(boolean isplay) {
        this.isplay = isplay;
    }
}
