package com.raltenex.library_tel.obj;

/**
 * 录音上传的OSS信息（getCompanyInfo.oss4CallRec）
 */
public class Obj_oss {
    private String recAddr = "";//endpoint
    private String recBucket = "";
    private String recKeyId = "";
    private String recKeySecret = "";
    private String recServCode = "";//录音服务编码

    public void setRecAddr(String recAddr) {
        this.recAddr = recAddr;
    }

    public String getRecBucket() {
        return recBucket;
    }

    public void setRecBucket(String recBucket) {
        this.recBucket = recBucket;
    }

    public void setRecKeyId(String recKeyId) {
        this.recKeyId = recKeyId;
    }

    public void setRecKeySecret(String recKeySecret) {
        this.recKeySecret = recKeySecret;
    }

    public String getRecServCode() {
        return recServCode;
    }

    public void setRecServCode(String recServCode) {
        this.recServCode = recServCode;
    }
}
