/*
 * Stand-in for Tencent IM SDK 4.x (com.tencent.imsdk): the served AAR's core is an Android-only native
 * library talking to the vendor's cloud. This one relays through the stand-in backend (see TIMManager).
 */
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageLocator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TIMMessage {
    private static final Random random = new Random();
    private final List<TIMElem> elems = new ArrayList<>();
    private String msgId;
    String sender = "";
    private String nickname = "";
    boolean self;
    long time;
    long seq;
    TIMConversation conversation;
    TIMMessageStatus status = TIMMessageStatus.Sending;

    public TIMMessage() {
        time = System.currentTimeMillis() / 1000;
        // 形如 "随机数-发送时间(秒)-随机数"
        msgId = (random.nextLong() >>> 16) + "-" + time + "-" + (random.nextInt() & 0x7fffffff);
    }

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderNickname() {
        return nickname;
    }

    public boolean isSelf() {
        return self;
    }

    /** 服务器时间，秒 */
    public long timestamp() {
        return time;
    }

    public String getMsgId() {
        return msgId;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public TIMMessageLocator getMessageLocator() {
        return new TIMMessageLocator(conversation == null ? "" : conversation.getPeer(), conversation == null ? null : conversation.getType(), msgId, time, self);
    }

    public boolean checkEquals(TIMMessageLocator locator) {
        return msgId.equals(locator.getMsgId());
    }

    JSONObject toJson() throws Exception {
        JSONArray array = new JSONArray();
        for (TIMElem elem : elems) {
            array.put(elem.toJson());
        }
        return new JSONObject().put("msgId", msgId).put("time", time).put("from", sender).put("nick", nickname)
                .put("type", conversation.getType().name()).put("to", conversation.getPeer()).put("elems", array);
    }

    /** 中转服务的消息 JSON 转成消息，会话按 me 的视角（单聊的对方、群 id） */
    static TIMMessage fromJson(JSONObject o, String me) {
        TIMMessage m = new TIMMessage();
        m.msgId = o.optString("msgId");
        m.seq = o.optLong("seq");
        m.time = o.optLong("time");
        m.sender = o.optString("from");
        m.nickname = o.optString("nick");
        m.self = m.sender.equals(me);
        m.status = o.optBoolean("revoked") ? TIMMessageStatus.HasRevoked : TIMMessageStatus.SendSucc;
        TIMConversationType type = TIMConversationType.valueOf(o.optString("type"));
        String peer = type == TIMConversationType.C2C ? (m.self ? o.optString("to") : m.sender) : type == TIMConversationType.Group ? o.optString("to") : "";
        m.conversation = TIMManager.getInstance().getConversation(type, peer);
        JSONArray array = o.optJSONArray("elems");
        for (int i = 0; array != null && i < array.length(); i++) {
            m.elems.add(TIMElem.fromJson(array.optJSONObject(i)));
        }
        return m;
    }
}
