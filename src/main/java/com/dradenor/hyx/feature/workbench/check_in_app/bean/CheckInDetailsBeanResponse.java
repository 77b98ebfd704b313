/*
 * Extends the check-in response with image and voice record lists of SimpleFile, each field
 * annotated with two JSON names through FQJsonField, and exposes them with plain getters and
 * setters.
 */
package com.dradenor.hyx.feature.workbench.check_in_app.bean;

import com.raltenex.sdk.json.FQJsonField;
import com.dradenor.hyx.bean.SimpleFile;

import java.util.List;

public class CheckInDetailsBeanResponse extends CheckInBeanResponse {
    /**
     * The two names given here are "imgs" and "imageList"; the voice field below uses
     * "voiceRecord" and "voiceRecordList" the same way.
     */
    @FQJsonField(variableNames = {"imgs", "imageList"})
    private List<SimpleFile> imageList;
    @FQJsonField(variableNames = {"voiceRecord", "voiceRecordList"})
    private List<SimpleFile> voiceRecordList;

    public List<SimpleFile> getImageList() {
        return imageList;
    }

    public void setImageList(List<SimpleFile> imageList) {
        this.imageList = imageList;
    }

    public List<SimpleFile> getVoiceRecordList() {
        return voiceRecordList;
    }

    public void setVoiceRecordList(List<SimpleFile> voiceRecordList) {
        this.voiceRecordList = voiceRecordList;
    }
}
