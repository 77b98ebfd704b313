package com.raltenex.library_tel.obj;

/**
 * 企业信息，通话记录上传时使用
 */
public class Obj_entp {
    private String entpId = "";
    private String entpName = "";
    private String qfyEntpAcctId = "";
    private String tfPcUrl = "";//通话记录上传地址
    private String qfyAppId = "";
    private String appAcct = "";
    private String hyxAcct = "";
    private String hyjAcct = "";
    private String prodContType = "";

    public String getEntpId() {
        return entpId;
    }

    public void setEntpId(String entpId) {
        this.entpId = entpId;
    }

    public void setEntpName(String entpName) {
        this.entpName = entpName;
    }

    public String getQfyEntpAcctId() {
        return qfyEntpAcctId;
    }

    public void setQfyEntpAcctId(String qfyEntpAcctId) {
        this.qfyEntpAcctId = qfyEntpAcctId;
    }

    public String getTfPcUrl() {
        return tfPcUrl;
    }

    public void setTfPcUrl(String tfPcUrl) {
        this.tfPcUrl = tfPcUrl;
    }

    public String getQfyAppId() {
        return qfyAppId;
    }

    public void setQfyAppId(String qfyAppId) {
        this.qfyAppId = qfyAppId;
    }

    public String getAppAcct() {
        return appAcct;
    }

    public void setAppAcct(String appAcct) {
        this.appAcct = appAcct;
    }

    public void setHyxAcct(String hyxAcct) {
        this.hyxAcct = hyxAcct;
    }

    public void setHyjAcct(String hyjAcct) {
        this.hyjAcct = hyjAcct;
    }

    public void setProdContType(String prodContType) {
        this.prodContType = prodContType;
    }
}
