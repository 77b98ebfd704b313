/*
 * Shows a message's HTML detail in a WebView. init takes the message id from the first page
 * argument and requests the details, and the reply arrives in HandlerNet.
 */
package com.dradenor.hyx.feature.common;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.HandlerNet_hyx;

public class MsgDetailsHtmlView extends BaseView {
    private String id_2 = "";
    private WebView wv;

    @Override
    public void init(Context context, View view, Obj_page_view obj) {
        super.init(context, view, obj);
        this.id_2 = (String) obj.getArgs()[0];
        wv = view.findViewById(R.id.wv);
        HandlerNet_hyx.theImMsgDetails(context, this.id_2);
    }

    @Override
    public void HandlerNet(String path, JSONObject json) {
        super.HandlerNet(path, json);
        // On success, detailText is Base64-decoded into an HTML string and loaded with a null base
        // URL. On failure, returnDesc is shown as a toast.
        if (json.getBoolean("returnStatus")) {
            String detailText = new String(Base64.decode(json.getString("detailText")));
            Utils.println("详情静态Html代码：" + detailText);
            wv.loadDataWithBaseURL(null, detailText, "text/html", "utf-8", null);
        } else {
            Utils_alert.showToast(context, json.getString("returnDesc"));
        }
    }

    @Override
    public void HandlerClick(int vId) {
        super.HandlerClick(vId);
    }
}
