/*
 * Shows a conversation's messages up to a chosen message and pages back through older ones on
 * pull-down. Each query asks the server for messages ending at a millisecond bound, with a size
 * argument of 30. Replies arrive in HandlerNet, where they are decoded from Base64 JSON and
 * converted by ChatHistoryView.convertModel. They are then reversed to oldest-first and prepended
 * to the list shared with the adapter. firstLoad decides whether to scroll to the bottom or to
 * stay near the older batch just added.
 */
package com.dradenor.hyx.feature.im;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.OwnIMMessage;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.feature.im.chat_ui.IMMessage;
import com.dradenor.hyx.feature.im.chat_ui.IMMessageHistoryAdapter;
import com.dradenor.hyx.network.HandlerNet_imOwn;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.util.emoji.EmotionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 聊天记录上下文：从搜索结果中点中的那条消息开始往前显示，下拉加载更早的消息。
 * args：会话类型、会话对象id、会话名称、公司IM后端会话id、消息时间（秒）
 */
public class TheHistoryListView extends BaseView {

    private String sessionType;
    private String conversationId;
    private String sessionId;
    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    /**
     * 与适配器共用，只原地修改；从旧到新
     */
    private List<IMMessage> imMessageList;
    private IMMessageHistoryAdapter adapter;
    /**
     * 首次加载为 true，之后为下拉加载更早的
     */
    private boolean firstLoad = true;

    @Override
    public void init(Context context, View parent, Obj_page_view pageView) {
        super.init(context, parent, pageView);
        Object[] args = pageView.getArgs();
        // Args are read by fixed position without length checks; args[4] must be a Long holding
        // seconds, since it is unboxed to long.
        sessionType = (String) args[0];
        conversationId = (String) args[1];
        sessionId = (String) args[3];
        long msgTime = (long) args[4];

        ((TextView) parent.findViewById(R.id.tv_title)).setText((String) args[2]);
        srl = parent.findViewById(R.id.srl);
        rv = parent.findViewById(R.id.rv);

        imMessageList = new ArrayList<>();
        // The adapter holds this same list instance, so changes are made through addAll followed
        // by a notify call.
        adapter = new IMMessageHistoryAdapter(context, imMessageList);
        adapter.setNoteList(EmotionData.getNotes());
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        srl.setColorSchemeResources(R.color.blue);
        srl.setOnRefreshListener(() -> {
            firstLoad = false;
            // 最早一条之前；消息时间只到秒，减1毫秒
            long end = imMessageList.size() == 0 ? msgTime * 1000L + 1000L : imMessageList.get(0).getMessageTime() * 1000L - 1L;
            query(end);
        });
        // 上限取点中消息那一秒的末尾，保证它在结果里
        query(msgTime * 1000L + 1000L);
    }

    private void query(long msgTimeEnd) {
        // The conversation id is passed only for groupchat sessions; for other session types that
        // argument is null.
        HandlerNet_imOwn.getImMessageList(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), sessionId,
                "groupchat".equals(sessionType) ? conversationId : null, null,
                TimeUtils.getDateFormat(new Date(msgTimeEnd), "yyyy-MM-dd HH:mm:ss.SSS"), null, null, 30);
    }

    @Override
    public void HandlerNet(String action, JSONObject jsonObject) {
        super.HandlerNet(action, jsonObject);
        if (jsonObject.getBooleanValue("returnStatus") && action.equals("search_chat_records")) {
            // The spinner stops here only on a successful reply; failed queries stop it in
            // HandlerNetErr.
            srl.setRefreshing(false);
            // The data field is a Base64-encoded JSON string.
            JSONObject data = JSONObject.parseObject(new String(Base64.decode(jsonObject.getString("data"))));
            Utils.println("公司IM后端返回的消息数据：\n" + data.toJSONString());
            // 返回从新到旧，倒过来加到最前面
            List<IMMessage> messages = ChatHistoryView.convertModel(data.getJSONArray("records").toJavaList(OwnIMMessage.class));
            // E.g. loaded [m5, m6] plus a reply [m4, m3] becomes [m3, m4, m5, m6].
            Collections.reverse(messages);
            imMessageList.addAll(0, messages);
            adapter.notifyDataSetChanged();
            // The first load scrolls to the newest message, which is the chosen one; later loads
            // scroll to the last of the new batch, just above what was shown before. max(..., 0)
            // covers an empty result.
            rv.scrollToPosition(firstLoad ? Math.max(imMessageList.size() - 1, 0) : Math.max(messages.size() - 1, 0));
        }
    }

    @Override
    public boolean HandlerNetErr(String action, JSONObject jsonObject, int err) {
        // Stops the spinner for a failed query; the base class then handles the error, and its
        // return value is passed through.
        if (action.equals("search_chat_records")) {
            srl.setRefreshing(false);
        }
        return super.HandlerNetErr(action, jsonObject, err);
    }
}
