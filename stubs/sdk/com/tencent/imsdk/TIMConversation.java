/*
 * Stand-in for Tencent IM SDK 4.x (com.tencent.imsdk): the served AAR's core is an Android-only native
 * library talking to the vendor's cloud. This one relays through the stand-in backend (see TIMManager).
 */
package com.tencent.imsdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    long unread;
    // 最后一条消息（登录时从服务器同步，之后随收发更新）
    TIMMessage last;
    // 本次登录收发、拉取过的消息，按时间从旧到新
    private final List<TIMMessage> local = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    public TIMMessage getLastMsg() {
        return last;
    }

    TIMMessage find(String msgId) {
        for (TIMMessage m : local) {
            if (m.getMsgId().equals(msgId)) {
                return m;
            }
        }
        return null;
    }

    // 按服务器序号插入，已有的同一条消息不重复
    TIMMessage add(TIMMessage m) {
        TIMMessage known = find(m.getMsgId());
        if (known != null) {
            known.status = m.status;
            return known;
        }
        int i = local.size();
        while (i > 0 && local.get(i - 1).seq > m.seq) {
            i--;
        }
        local.add(i, m);
        if (last == null || last.seq <= m.seq) {
            last = m;
        }
        return m;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        final TIMManager manager = TIMManager.getInstance();
        if (!manager.isLogin()) {
            TIMManager.main(() -> callBack.onError(TIMManager.ERR_NOT_LOGIN, "not logged in"));
            return;
        }
        msg.conversation = this;
        msg.sender = manager.getLoginUser();
        msg.self = true;
        msg.status = TIMMessageStatus.Sending;
        manager.sending.add(msg.getMsgId());
        final JSONObject body = manager.session();
        TIMManager.call("/tim/send", () -> {
            // 先上传图片、语音、视频、文件的内容
            for (int i = 0; i < msg.getElementCount(); i++) {
                msg.getElement(i).upload();
            }
            return TIMManager.post("/tim/send", body.put("msg", msg.toJson()));
        }, new TIMValueCallBack<JSONObject>() {
            @Override
            public void onError(int code, String desc) {
                manager.sending.remove(msg.getMsgId());
                msg.status = TIMMessageStatus.SendFail;
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess(JSONObject r) {
                manager.sending.remove(msg.getMsgId());
                msg.seq = r.optLong("seq");
                msg.time = r.optLong("time", msg.time);
                msg.status = TIMMessageStatus.SendSucc;
                add(msg);
                callBack.onSuccess(msg);
                manager.refresh();
            }
        });
    }

    /** 从服务器取 lastMsg 之前的 count 条消息（lastMsg 为 null 时取最新的），按时间从新到旧 */
    public void getMessage(final int count, final TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callBack) {
        final TIMManager manager = TIMManager.getInstance();
        if (!manager.isLogin()) {
            TIMManager.main(() -> callBack.onError(TIMManager.ERR_NOT_LOGIN, "not logged in"));
            return;
        }
        final String me = manager.getLoginUser();
        final JSONObject body = manager.session();
        TIMManager.call("/tim/history", () -> TIMManager.post("/tim/history", body.put("type", type.name()).put("peer", peer)
                .put("count", count).put("before", lastMsg == null ? 0 : lastMsg.seq)), new TIMValueCallBack<JSONObject>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess(JSONObject r) {
                List<TIMMessage> list = new ArrayList<>();
                JSONArray msgs = r.optJSONArray("msgs");
                for (int i = 0; msgs != null && i < msgs.length(); i++) {
                    list.add(add(TIMMessage.fromJson(msgs.optJSONObject(i), me)));
                }
                callBack.onSuccess(list);
            }
        });
    }

    /** 本地（本次登录）的 lastMsg 之前的 count 条消息，按时间从新到旧 */
    public void getLocalMessage(final int count, final TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callBack) {
        final List<TIMMessage> list = new ArrayList<>();
        // The search covers only what this object has gathered since login. The Tencent SDK
        // instead reads the message store it keeps on the device across logins.
        for (int i = local.size() - 1; i >= 0 && list.size() < count; i--) {
            if (lastMsg == null || local.get(i).seq < lastMsg.seq) {
                list.add(local.get(i));
            }
        }
        TIMManager.main(() -> callBack.onSuccess(list));
    }

    /** 把 msg 及之前的消息标为已读；msg 为 null 时全部已读 */
    public void setReadMessage(final TIMMessage msg, final TIMCallBack callBack) {
        final TIMManager manager = TIMManager.getInstance();
        if (!manager.isLogin()) {
            TIMManager.main(() -> callBack.onError(TIMManager.ERR_NOT_LOGIN, "not logged in"));
            return;
        }
        final JSONObject body = manager.session();
        TIMManager.call("/tim/read", () -> TIMManager.post("/tim/read", body.put("type", type.name()).put("peer", peer)
                .put("seq", msg == null ? Long.MAX_VALUE : msg.seq)), new TIMValueCallBack<JSONObject>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess(JSONObject r) {
                unread = r.optLong("unread");
                callBack.onSuccess();
                manager.refresh();
            }
        });
    }

    /** 撤回自己发出的消息（服务器限两分钟内） */
    public void revokeMessage(final TIMMessage msg, final TIMCallBack callBack) {
        final TIMManager manager = TIMManager.getInstance();
        if (!manager.isLogin()) {
            TIMManager.main(() -> callBack.onError(TIMManager.ERR_NOT_LOGIN, "not logged in"));
            return;
        }
        final JSONObject body = manager.session();
        TIMManager.call("/tim/revoke", () -> TIMManager.post("/tim/revoke", body.put("msgId", msg.getMsgId())), new TIMValueCallBack<JSONObject>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess(JSONObject r) {
                msg.status = TIMMessageStatus.HasRevoked;
                callBack.onSuccess();
            }
        });
    }

    /** 清空此会话的消息记录（本地及中转服务上的） */
    public void deleteLocalMessage(final TIMCallBack callBack) {
        final TIMManager manager = TIMManager.getInstance();
        if (!manager.isLogin()) {
            TIMManager.main(() -> callBack.onError(TIMManager.ERR_NOT_LOGIN, "not logged in"));
            return;
        }
        final JSONObject body = manager.session();
        // The relay's copy of this conversation is cleared as well as the local list. In the
        // Tencent SDK, deleteLocalMessage removes only the copy on the device, and the cloud
        // history can still be fetched.
        TIMManager.call("/tim/clear", () -> TIMManager.post("/tim/clear", body.put("type", type.name()).put("peer", peer)), new TIMValueCallBack<JSONObject>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess(JSONObject r) {
                local.clear();
                last = null;
                unread = 0;
                callBack.onSuccess();
                manager.refresh();
            }
        });
    }
}
