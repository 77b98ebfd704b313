/*
 * Shows a searchable, paged list of past messages for one conversation. init reads the
 * conversation type and peer from the page arguments, finds sessionId in App.sConversationList,
 * and wires up the list, search box and scroll listener. A search or a scroll to the bottom calls
 * HandlerNet_imOwn.getImMessageList. The reply arrives in HandlerNet, where its records are
 * Base64-decoded, reversed, filtered by convertModel and passed to update(). currentPage and isEnd
 * hold the paging state: page 0 replaces the list, later pages append, and an empty later page
 * ends paging.
 */
package com.dradenor.hyx.feature.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.App;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.bean.OwnIMMessage;
import com.dradenor.hyx.feature.common.EndlessRecyclerOnScrollListener;
import com.dradenor.hyx.feature.common.LoadMoreWrapper;
import com.dradenor.hyx.feature.im.chat_ui.IMMessage;
import com.dradenor.hyx.feature.im.chat_ui.IMMessageHistoryAdapter;
import com.dradenor.hyx.network.HandlerNet_imOwn;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.util.emoji.EmotionData;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;
import com.tencent.imsdk.TIMElemType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 聊天记录
 */

public class ChatHistoryView extends BaseView {

    private ImageView iv_back, iv_filter;

    private EditText et;
    private RecyclerView rv;
    private ConstraintLayout cl_data_empty;

    /**
     * This backing list is shared with the adapter. update() changes it in place and notifies
     * loadMoreWrapper, so it must never be replaced with a new list.
     */
    private List<IMMessage> imMessageList;
    public LoadMoreWrapper loadMoreWrapper; // 数据包裹加载更多

    public int currentPage; // 当前页
    public boolean isEnd; // 数据加载完成

    public String type;  // 会话类型，群组为groupchat
    public String sessionId;  // 会话id
    public String peer; // 群组id、讨论租id
    public String msgTimeBegin; // 查询聊天记录开始时间戳  （格式："yyyy-MM-dd HH:mm:ss.SSS"）
    public String msgTimeEnd; // 查询聊天记录结束时间戳  （格式："yyyy-MM-dd HH:mm:ss.SSS"）
    public String fromAccount; // :搜索发件人消息记录
    public String keyword; // 搜索聊天记录关键词
    public int pageSize = 30; // 分页数量

    @Override
    public void init(final Context context, View parent, Obj_page_view pageView) {
        super.init(context, parent, pageView);

        // 可以选择的请先清掉
        FQUtils.selContactsList.clear();

        this.context = context;

        // args[0] is the conversation type and args[1] the peer id. peer must be supplied, because
        // the sessionId lookup at the end of init calls peer.equals.
        if (pageView.getArgs().length > 0) {
            type = (String) pageView.getArgs()[0];
        }

        if (pageView.getArgs().length > 1) {
            peer = (String) pageView.getArgs()[1];
        }

        iv_back = parent.findViewById(R.id.iv_back);
        iv_filter = parent.findViewById(R.id.iv_filter);

        et = parent.findViewById(R.id.et);
        UiUtils.setEditTextHintTextSize(context.getResources().getString(R.string.search), 15, et);

        rv = parent.findViewById(R.id.rv);
        cl_data_empty = parent.findViewById(R.id.cl_data_empty);

        imMessageList = new ArrayList<>();
        // Item positions match indexes in imMessageList, which the click callback uses to read the
        // tapped message's time.
        IMMessageHistoryAdapter IMMessageHistoryAdapter = new IMMessageHistoryAdapter(context, imMessageList);
        loadMoreWrapper = new LoadMoreWrapper(IMMessageHistoryAdapter);
        // Load state 2 is set at start and on each new search. onLoadMore sets 1, and update()
        // sets 3 when no more pages arrive.
        loadMoreWrapper.setLoadState(2);

        // 查看上下文
        IMMessageHistoryAdapter.setCallback(new IMMessageHistoryAdapter.Callback() {
            // Opens TheHistoryListView with the current conversation's session type, conversation
            // id, name and id, plus the tapped message's time in seconds.
            @Override
            public void onItemClick(int position) {
                ((BaseActivity) context).launchActivity(PublicActivity.class,
                        new Obj_page_view(new TheHistoryListView(),
                                R.layout.module_the_history_list,
                                new Object[]{
                                        FQUtils.currentConversation.getSessionType(),
                                        FQUtils.currentConversation.getConversationId(),
                                        FQUtils.currentConversation.getConversationName(),
                                        FQUtils.currentConversation.getId(),
                                        imMessageList.get(position).getMessageTime(),
                                }));
            }
        });

        IMMessageHistoryAdapter.setNoteList(EmotionData.getNotes());

        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(loadMoreWrapper);

        // item分割线
        CustomDividerItemDecoration itemDecoration = new CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(context.getDrawable(R.drawable.inset_recycler_item_divider));
        rv.addItemDecoration(itemDecoration);

        rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Each further page asks for messages older than the last one listed, with an end
                // time one millisecond before it. For a last message at 1000 s the end time is
                // 1000 * 1000 - 1 = 999999 ms, so that message is not fetched again.
                if (!isEnd) {
                    loadMoreWrapper.setLoadState(1);
                    currentPage++;

                    if (getImMessageList() == null || getImMessageList().size() == 0) {
                        return;
                    }

                    // The result goes into a local variable, so the msgTimeEnd field keeps the
                    // value set by the search.
                    String msgTimeEnd = TimeUtils.getDateFormat(new Date(getImMessageList().get(getImMessageList().size() - 1).getMessageTime() * 1000L - 1L), "yyyy-MM-dd HH:mm:ss.SSS");
                    // Only group chats pass peer as the group id; every other type passes null.
                    HandlerNet_imOwn.getImMessageList(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), sessionId, (type.equals("groupchat") ? peer : null), msgTimeBegin, msgTimeEnd, fromAccount, keyword, pageSize);
                }
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keyword follows every edit, but a request is sent only on the editor action.
                keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!TextUtils.isEmpty(keyword)) {
                    // A new search restarts paging. Page 0 makes update() replace the list instead
                    // of appending, and clearing isEnd lets scrolling load again.
                    currentPage = 0;
                    loadMoreWrapper.setLoadState(2);
                    isEnd = false;

                    // The end time is set once, on the first search, to the current time; later
                    // searches reuse it.
                    if (msgTimeEnd == null) {
                        msgTimeEnd = TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss.SSS");
                    }

                    HandlerNet_imOwn.getImMessageList(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(),
                            sessionId, (type.equals("groupchat") ? peer : null), msgTimeBegin, msgTimeEnd, fromAccount, keyword, pageSize);
                } else {
                    Utils_alert.showToast(ChatHistoryView.this.context, ChatHistoryView.this.context.getString(R.string
                            .missing_search_key));
                }

                return true;
            }
        });

        // 会话的ID
        for (int i = 0; i <App.sConversationList.size() ; i++) {
            // Finds the conversation whose id matches peer and takes its getId() as sessionId.
            // Without a match, sessionId stays null.
            if(peer.equals(App.sConversationList.get(i).getConversationId())){
                sessionId = App.sConversationList.get(i).getId();
                break;
            }
        }
    }

    @Override
    public void HandlerClick(int view_id) {
        super.HandlerClick(view_id);

        // Back closes the page; the filter icon only hides the soft keyboard here.
        if (view_id == R.id.iv_back) {
            ActivityManager.finishCurrentActivity();
        } else if (view_id == R.id.iv_filter) {
            ((BaseActivity) context).hideSoftInputWindow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 74 with RESULT_OK carries a picked contact. It replaces the whole
        // selection, so only one contact is kept, and then filterRightView's grid is refreshed
        // when that view exists.
        if (requestCode == 74 && resultCode == Activity.RESULT_OK) {
            FQUtils.selContactsList.clear();
            ContactsBeanResponse model = new ContactsBeanResponse();
            model.setName(data.getStringExtra("name"));
            model.setHeadImg(UiUtils.getIconName2(model.getName()));
            model.setImAccount(data.getStringExtra("imAccount"));
            FQUtils.selContactsList.add(model);

            if (filterRightView != null) {
                filterRightView.updateContactsFilterItemGridView();
            }
        }
    }

    public void update(List<IMMessage> lists) {
        // An empty reply for a later page marks the end of paging; an empty first page only shows
        // the empty state.
        if (currentPage > 0 && lists.size() == 0) {
            isEnd = true;
            loadMoreWrapper.setLoadState(3);
        }

        if (currentPage == 0) {
            imMessageList.clear();
        }

        imMessageList.addAll(lists);
        loadMoreWrapper.notifyDataSetChanged();

        // An empty list hides the recycler and shows the placeholder. Its second child gets a
        // message that names the keyword when there is one.
        if (imMessageList.size() == 0) {
            rv.setVisibility(View.GONE);
            cl_data_empty.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(keyword)) {
                ((TextView) cl_data_empty.getChildAt(1)).setText("找不到关于“" + keyword + "”的聊天记录");
            } else {
                ((TextView) cl_data_empty.getChildAt(1)).setText("找不到相关聊天记录");
            }
        } else {
            rv.setVisibility(View.VISIBLE);
            cl_data_empty.setVisibility(View.GONE);
        }
    }

    /**
     * Maps server records to the chat model in their given order, skipping revoked and custom-type
     * messages.
     */
    public static List<IMMessage> convertModel(List<OwnIMMessage> lists) {
        List<IMMessage> imMessageArrayList = new ArrayList<>();

        for (int i = 0; i < lists.size(); i++) {
            OwnIMMessage model = lists.get(i);
            IMMessage message = new IMMessage();
            // Integer division turns 1500 ms into 1 s.
            message.setMessageTime(model.getMsgTime() / 1000); // 毫秒转秒
            message.setImAccount(model.getFromAccount());
            message.setRevoked(model.getRetractStatus() == 1);

            switch (model.getImMsgType()) {
                case "TIMTextElem":
                    // A text message stores its content as a JSON string, and the "text" field of
                    // that string is what gets shown.
                    JSONObject msgContentJSON = JSONObject.parseObject(model.getMsgContent());
                    message.setMessageType(TIMElemType.Text.value());
                    message.setText(msgContentJSON.getString("text"));
                    break;
                case "TIMImageElem":
                    message.setMessageType(TIMElemType.Image.value());
                    break;
                case "TIMSoundElem":
                    message.setMessageType(TIMElemType.Sound.value());
                    break;
                case "TIMFileElem":
                    message.setMessageType(TIMElemType.File.value());
                    break;
                case "TIMVideoFileElem":
                    message.setMessageType(TIMElemType.Video.value());
                    break;
                case "TIMCustomElem":
                    message.setMessageType(TIMElemType.Custom.value());
                    break;
            }

            // Because revoked and custom messages are left out, a converted page can hold fewer
            // items than pageSize.
            if (!message.isRevoked() && message.getMessageType() != TIMElemType.Custom.value()) {
                imMessageArrayList.add(message);
            }
        }

        return imMessageArrayList;
    }

    public List<IMMessage> getImMessageList() {
        return imMessageList;
    }

    @Override
    public void HandlerNet(String action, JSONObject jsonObject) {
        super.HandlerNet(action, jsonObject);

        // Replies whose returnStatus is not true are ignored, and so are actions other than
        // search_chat_records.
        if (jsonObject.getBooleanValue("returnStatus")) {
            if (action.equals("search_chat_records")) {
                // data is Base64 text of a JSON object whose records array holds the messages.
                JSONObject data = JSONObject.parseObject(new String(Base64.decode(jsonObject.getString("data"))));
                Utils.println("公司IM后端返回的消息数据：\n" + data.toJSONString());
                List<OwnIMMessage> ownMessageList = data.getJSONArray("records").toJavaList(OwnIMMessage.class);
                // 倒序
                Collections.reverse(ownMessageList);

                update(convertModel(ownMessageList));
            }
        }
    }
}
