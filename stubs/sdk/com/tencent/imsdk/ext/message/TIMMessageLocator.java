/*
 * Stand-in for Tencent IM SDK 4.x (com.tencent.imsdk): the served AAR's core is an Android-only native
 * library talking to the vendor's cloud. This one relays through the stand-in backend (see TIMManager).
 */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversationType;

// 定位一条消息（撤回通知用）
public class TIMMessageLocator {
    private final String conversationId;
    private final TIMConversationType conversationType;
    private final String msgId;
    private final long timestamp;
    private final boolean self;

    public TIMMessageLocator(String conversationId, TIMConversationType conversationType, String msgId, long timestamp, boolean self) {
        this.conversationId = conversationId;
        this.conversationType = conversationType;
        this.msgId = msgId;
        this.timestamp = timestamp;
        this.self = self;
    }

    public String getConversationId() {
        return conversationId;
    }

    public TIMConversationType getConversationType() {
        return conversationType;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }
}
