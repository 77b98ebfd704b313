/*
 * Holds one row of the conversation list: identity fields, the per-conversation top and
 * do-not-disturb flags, and a snapshot of the newest message (time, sender account, type, JSON
 * content, title, sub-type and revoked flag). Only the snapshot fields and the two flags have
 * setters, so those are the parts callers can change once the object exists.
 */
package com.dradenor.hyx.bean;

/**
 * 会话：id 为公司IM后端的会话id，conversationId 为腾讯云IM的会话对象(单聊 imAccount / 群id)
 */
public class ConversationBeanResponse {
    /**
     * The four identity fields below have getters but no setters and start as empty strings, so a
     * conversation whose values were never filled reads as "" rather than null.
     */
    private String id = "";
    private String conversationId = "";
    private String conversationName = "";
    private String sessionType = "";
    private boolean top;// 置顶
    private boolean noDisturbing;// 免打扰
    /**
     * 0 until set; read as milliseconds, that places it before any real message time.
     */
    private long latestMsgTime;// 最新消息时间，毫秒
    private String latestMsgAccount = "";
    private String latestMsgType = "";// TIMTextElem、TIMImageElem ...
    private String latestMsgContent = "";// json {"text":...}
    private String latestMsgTitle = "";
    /**
     * Unlike the other string fields, this one has no empty default, so it stays null until
     * setLatestAppSubMsgType is called; check for null before comparing.
     */
    private String latestAppSubMsgType;
    private boolean latestMsgRevoked;// 最新消息已撤回

    public String getId() {
        return id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getConversationName() {
        return conversationName;
    }

    public String getSessionType() {
        return sessionType;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isNoDisturbing() {
        return noDisturbing;
    }

    public void setNoDisturbing(boolean noDisturbing) {
        this.noDisturbing = noDisturbing;
    }

    public long getLatestMsgTime() {
        return latestMsgTime;
    }

    public void setLatestMsgTime(long latestMsgTime) {
        this.latestMsgTime = latestMsgTime;
    }

    public String getLatestMsgAccount() {
        return latestMsgAccount;
    }

    public void setLatestMsgAccount(String latestMsgAccount) {
        this.latestMsgAccount = latestMsgAccount;
    }

    public String getLatestMsgType() {
        return latestMsgType;
    }

    public void setLatestMsgType(String latestMsgType) {
        this.latestMsgType = latestMsgType;
    }

    public String getLatestMsgContent() {
        return latestMsgContent;
    }

    public void setLatestMsgContent(String latestMsgContent) {
        this.latestMsgContent = latestMsgContent;
    }

    public String getLatestMsgTitle() {
        return latestMsgTitle;
    }

    public void setLatestMsgTitle(String latestMsgTitle) {
        this.latestMsgTitle = latestMsgTitle;
    }

    public String getLatestAppSubMsgType() {
        return latestAppSubMsgType;
    }

    public void setLatestAppSubMsgType(String latestAppSubMsgType) {
        this.latestAppSubMsgType = latestAppSubMsgType;
    }

    public boolean isLatestMsgRevoked() {
        return latestMsgRevoked;
    }

    public void setLatestMsgRevoked(boolean latestMsgRevoked) {
        this.latestMsgRevoked = latestMsgRevoked;
    }
}
