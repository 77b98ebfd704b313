/*
 * Stand-in for Tencent IM SDK 4.x (com.tencent.imsdk): the served AAR's core is an Android-only native
 * library talking to the vendor's cloud. This one relays through the stand-in backend (see TIMManager).
 */
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

// 黑名单保存在中转服务上：被拉黑的帐号发来的单聊消息会被拒收
public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void getBlackList(final TIMValueCallBack<List<TIMFriend>> callBack) {
        request("/tim/black/get", null, new TIMValueCallBack<JSONObject>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess(JSONObject r) {
                List<TIMFriend> list = new ArrayList<>();
                JSONArray ids = r.optJSONArray("ids");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    list.add(new TIMFriend(ids.optString(i)));
                }
                callBack.onSuccess(list);
            }
        });
    }

    public void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        request("/tim/black/add", identifiers, results(callBack));
    }

    public void deleteBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        request("/tim/black/delete", identifiers, results(callBack));
    }

    private static TIMValueCallBack<JSONObject> results(final TIMValueCallBack<List<TIMFriendResult>> callBack) {
        return new TIMValueCallBack<JSONObject>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess(JSONObject r) {
                List<TIMFriendResult> list = new ArrayList<>();
                JSONArray results = r.optJSONArray("results");
                for (int i = 0; results != null && i < results.length(); i++) {
                    JSONObject o = results.optJSONObject(i);
                    list.add(new TIMFriendResult(o.optString("id"), o.optInt("code"), o.optString("desc")));
                }
                callBack.onSuccess(list);
            }
        };
    }

    private static void request(final String path, final List<String> identifiers, final TIMValueCallBack<JSONObject> callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (!manager.isLogin()) {
            TIMManager.main(() -> callBack.onError(TIMManager.ERR_NOT_LOGIN, "not logged in"));
            return;
        }
        final JSONObject body = manager.session();
        TIMManager.call(path, () -> TIMManager.post(path, identifiers == null ? body : body.put("ids", new JSONArray(identifiers))), callBack);
    }
}
