/*
 * Settings page for the current chat that shows and toggles its pinned and do-not-disturb flags,
 * which are kept on the shared FQUtils.currentConversation. init paints each switch from the
 * conversation's flags. A tap records in action_child which flag was asked for and has
 * HandlerNet_imOwn.save_session_config store the inverted value. HandlerNet flips the local flag
 * and repaints the switch only after a successful save_session_config reply, so the conversation
 * and the UI change only once the server accepts.
 */
package com.dradenor.hyx.feature.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.HandlerNet_imOwn;
import com.dradenor.hyx.util.FQUtils;

public class MessageSettingView extends BaseView {
    private ImageView iv_back;
    public TextView tv_message_top;//置顶聊天
    public TextView tv_message_mute;//消息免打扰
    /**
     * Remembers which toggle the pending save belongs to. It stays empty until the first tap, and
     * only the latest tap is kept.
     */
    public String action_child="";
    @Override
    public void init(Context activity, View view, Obj_page_view obj_page_view) {
        super.init(activity, view, obj_page_view);

        iv_back = view.findViewById(R.id.iv_back);
        tv_message_top = view.findViewById(R.id.tv_message_top);
        tv_message_mute = view.findViewById(R.id.tv_message_mute);

        // Each switch is shown as an end drawable, switch_on when its flag is set and switch_off
        // otherwise.
        if(FQUtils.currentConversation.isTop()) {
            tv_message_top.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_on, 0);
        }else {
            tv_message_top.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_off, 0);
        }
        if(FQUtils.currentConversation.isNoDisturbing()) {
            tv_message_mute.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_on, 0);
        }else {
            tv_message_mute.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_off, 0);
        }
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.iv_back) {
            // Sends RESULT_OK with no data to the view that opened this page, skipping that step
            // when no requesting view was recorded, then closes the activity.
            if(obj_page_view.getRequestView()!=null)
                obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(),
                        AppCompatActivity.RESULT_OK,null);
            ActivityManager.finishCurrentActivity();
        } else if(id == R.id.tv_message_top) {
            // Sends the negation of the current flag. The local flag is left unchanged here and
            // only flipped in HandlerNet once the server confirms.
            action_child="top";
            //切换置顶
            HandlerNet_imOwn.save_session_config(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(),
                    FQUtils.currentConversation.getId(),
                    FQUtils.myselfInformation.getImAccount(), "top",
                    !FQUtils.currentConversation.isTop());
        } else if(id == R.id.tv_message_mute) {
            action_child="mute";
            //切换消息免打扰
            HandlerNet_imOwn.save_session_config(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(),
                    FQUtils.currentConversation.getId(),
                    FQUtils.myselfInformation.getImAccount(), "nodisturbing",
                    !FQUtils.currentConversation.isNoDisturbing());
        }
    }

    @Override
    public void HandlerNet(String action,JSONObject jo_respon) {
        super.HandlerNet(action,jo_respon);
        // A failed reply leaves both the conversation flags and the switches untouched.
        if(jo_respon.getBooleanValue("returnStatus")) {
            if(action.equals("save_session_config")) {
                if(action_child.equals("top")) {
                    // Flipping the flag, rather than setting the value that was sent, assumes it
                    // has not changed since the request. For example, isTop false sends true, and
                    // a successful reply then sets it to true.
                    FQUtils.currentConversation.setTop(!FQUtils.currentConversation.isTop());
                    if(FQUtils.currentConversation.isTop()) {
                        tv_message_top.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_on, 0);
                    }else {
                        tv_message_top.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_off, 0);
                    }
                }else if(action_child.equals("mute")){
                    FQUtils.currentConversation.setNoDisturbing(!FQUtils.currentConversation.isNoDisturbing());
                    if(FQUtils.currentConversation.isNoDisturbing()) {
                        tv_message_mute.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_on, 0);
                    }else {
                        tv_message_mute.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.switch_off, 0);
                    }
                }
            }
        }
    }

}
