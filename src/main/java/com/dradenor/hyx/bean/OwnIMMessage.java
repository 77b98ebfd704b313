/*
 * Holds one stored chat message: its key, millisecond time, sender account, revoke status, message
 * type and JSON content, plus sub-type and parameter strings for app messages.
 */
package com.dradenor.hyx.bean;

/**
 * 公司IM后端的消息记录(search_chat_records 的 records)，msgKey 为 编码_腾讯云消息id第3段_第2段
 */
public class OwnIMMessage {
    private String msgKey = "";
    private long msgTime;// 毫秒
    private String fromAccount = "";
    /**
     * Test with == 1 for revoked; 0, the default, also covers a message whose status was never
     * filled.
     */
    private int retractStatus;// 1 已撤回
    private String imMsgType = "";// TIMTextElem、TIMImageElem ...
    private String msgContent = "";// json {"text":...}
    /**
     * These three fields have no empty default, so they are null when absent and need a null check
     * before use.
     */
    private String subBusinessType;
    private String appSubMsgType;
    /**
     * Raw JSON text; parse it before reading values.
     */
    private String appParameter;// json

    public String getMsgKey() {
        return msgKey;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public int getRetractStatus() {
        return retractStatus;
    }

    public String getImMsgType() {
        return imMsgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getSubBusinessType() {
        return subBusinessType;
    }

    public void setSubBusinessType(String subBusinessType) {
        this.subBusinessType = subBusinessType;
    }

    public void setAppSubMsgType(String appSubMsgType) {
        this.appSubMsgType = appSubMsgType;
    }

    public String getAppParameter() {
        return appParameter;
    }

    public void setAppParameter(String appParameter) {
        this.appParameter = appParameter;
    }
}
