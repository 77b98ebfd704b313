package com.dradenor.hyj;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.stub.ImRelay;
import com.tencent.imsdk.TIMManager;

import org.json.JSONArray;
import org.json.JSONObject;

/** Steps of the IM tests: the peer (another account) talking through the IM relay, the message list, rows. */
class ImSteps {

    static final String ME = "im_U2001", LI = "im_U2002", ZHAO = "im_U2003";

    /** Logs in as 王明, waits for the IM sign-in and opens the 消息 tab. */
    static Activity messages(AppDriver app) {
        TelSteps.sipService();
        Activity a = ContactsSteps.main(app, 2);
        AppDriver.waitFor(() -> ME.equals(TIMManager.getInstance().getLoginUser()), 15000);
        ContactsSteps.tap(((android.view.ViewGroup) a.findViewById(R.id.mainbuttom)).getChildAt(0));
        AppDriver.settle(500);
        return a;
    }

    /** Posts to the relay as the backend would; the reply. */
    static JSONObject relay(String path, JSONObject body) {
        try {
            return new JSONObject(ImRelay.handle(path, body.toString()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs the peer in on its own device (a relay session of its own). */
    static JSONObject session(String id) throws Exception {
        String sig = relay("/tim/usersig", new JSONObject().put("id", id)).getString("userSig");
        String token = relay("/tim/login", new JSONObject().put("id", id).put("userSig", sig)).getString("token");
        return new JSONObject().put("id", id).put("token", token);
    }

    /** The peer sends one element to a user (C2C) or group; the relay's reply (code 0, or the refusal). */
    static JSONObject send(String from, String type, String to, JSONObject elem) throws Exception {
        JSONObject msg = new JSONObject().put("type", type).put("to", to).put("elems", new JSONArray().put(elem));
        return relay("/tim/send", session(from).put("msg", msg));
    }

    static JSONObject text(String text) throws Exception {
        return new JSONObject().put("type", "Text").put("text", text);
    }

    /** The messages the relay holds for user id in a conversation, oldest first. */
    static java.util.List<JSONObject> box(String id, String type, String peer) {
        try {
            return ImRelay.messagesOf(id, type, peer);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A view of the 消息 tab's page. */
    static <T extends View> T home(int id) {
        return ((View) com.dradenor.hyx.util.FQUtils.mainView.home_msg.srl.getParent()).findViewById(id);
    }

    static String text(Activity a, int id) {
        return String.valueOf(((android.widget.TextView) a.findViewById(id)).getText());
    }

    static BaseView view(Activity a) {
        return ((PublicActivity) a).currentview;
    }

    /** The row of a list whose texts contain s. */
    static View row(RecyclerView rv, String s) {
        for (View v : ContactsSteps.rows(rv)) {
            if (ContactsSteps.texts(v).contains(s)) return v;
        }
        throw new AssertionError("no row with " + s + " in " + texts(rv));
    }

    static String texts(RecyclerView rv) {
        StringBuilder out = new StringBuilder();
        for (View v : ContactsSteps.rows(rv)) out.append(ContactsSteps.texts(v)).append('\n');
        return out.toString();
    }

    /** The tab bar's badge on 消息, "" when hidden. */
    static String badge(Activity main) {
        View tab = ((android.view.ViewGroup) main.findViewById(R.id.mainbuttom)).getChildAt(0);
        return ContactsSteps.texts(tab).replace("消息", "").replace("|", "");
    }
}
