package com.dradenor.hyx.feature.message;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.App;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.bean.ConversationBeanResponse;
import com.dradenor.hyx.bean.GroupBeanResponse;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.feature.common.SearchView;
import com.dradenor.hyx.feature.im.ChooseGroupTypeView;
import com.dradenor.hyx.feature.im.FQChatView;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.HandlerNet_imOwn;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.util.FQUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 消息首页：公司IM后端的会话列表（App.sConversationList），置顶在前、再按最新消息时间排序；
 * 未读数取自腾讯云IM。单聊、群聊进聊天页，其余（应用通知）进消息详情页
 */
public class MessageHomeView extends BaseView {
    public SwipeRefreshLayout srl;
    private RecyclerView rv;
    private ViewStub default_img;
    private ConversationAdapter adapter;

    public MessageHomeView() {
    }

    public MessageHomeView(Context context, View view) {
        super();
        handlerinit(context, view);
    }

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        handlerinit(context, view);
    }

    private void handlerinit(Context context, View view) {
        this.context = context;

        //标题下移，避开状态栏
        TextView tv_title = view.findViewById(R.id.tv_title);
        ViewGroup.MarginLayoutParams layoutParams_title = (ViewGroup.MarginLayoutParams) tv_title.getLayoutParams();
        layoutParams_title.topMargin = (int) (UiUtils.getStatusBarHeight(context) + UiUtils.dpToPx(context, 10));
        tv_title.setLayoutParams(layoutParams_title);

        view.findViewById(R.id.iv_add).setOnClickListener((BaseActivity) context);
        srl = view.findViewById(R.id.srl);
        srl.setColorSchemeResources(R.color.blue);
        srl.setOnRefreshListener(this::initRefresh);
        rv = view.findViewById(R.id.rv);
        default_img = view.findViewById(R.id.default_img);

        adapter = new ConversationAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        initRefresh();
    }

    /**
     * 从公司IM后端重新加载会话列表，再加载群组（群名、群主、群类型供聊天与群设置使用）
     */
    public void initRefresh() {
        App.sRefreshConversationList = false;
        srl.setRefreshing(true);
        HandlerNet_imOwn.searchSessions(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), FQUtils.myselfInformation.getImAccount(),
                new AsyncTaskLibrary(context, 6, new ICallBack() {
                    @Override
                    public void complete(Map<String, Object> result) {
                        srl.setRefreshing(false);
                        JSONObject jsonObject = JSONObject.parseObject((String) result.get("responseBody"));
                        if (jsonObject.getBooleanValue("returnStatus")) {
                            JSONObject data = JSONObject.parseObject(new String(Base64.decode(jsonObject.getString("data"))));
                            Utils.println("公司IM后端返回的会话数据：\n" + data.toJSONString());
                            // App 收消息时按引用修改列表里的会话，所以只换内容不换列表
                            App.sConversationList.clear();
                            App.sConversationList.addAll(data.getJSONArray("sessions").toJavaList(ConversationBeanResponse.class));
                            executeUpdate();
                            searchGroups(context, 1, new ArrayList<>(), null);
                        } else {
                            Utils_alert.showToast(context, jsonObject.containsKey("returnDesc") ? jsonObject.getString("returnDesc") : "获取会话列表失败");
                        }
                    }

                    @Override
                    public void error() {
                        srl.setRefreshing(false);
                        Utils_alert.showToast(context, "searchSessions:请求数据错误");
                    }
                }, false));
    }

    /**
     * 每页100个，取到空页为止，然后整体替换公司的群组列表；done（可为 null）在取完或出错后执行
     */
    public static void searchGroups(Context context, int groupPage, List<GroupBeanResponse> groupList, Runnable done) {
        HandlerNet_imOwn.searchGroups(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), FQUtils.myselfInformation.getImAccount(), groupPage, 100,
                new AsyncTaskLibrary(context, 8, new ICallBack() {
                    @Override
                    public void complete(Map<String, Object> result) {
                        JSONObject jsonObject = JSONObject.parseObject((String) result.get("responseBody"));
                        if (jsonObject.getBooleanValue("returnStatus")) {
                            JSONObject data = JSONObject.parseObject(new String(Base64.decode(jsonObject.getString("data"))));
                            List<GroupBeanResponse> list = data.getJSONArray("groups").toJavaList(GroupBeanResponse.class);
                            groupList.addAll(list);
                            if (list.size() != 0) {
                                searchGroups(context, groupPage + 1, groupList, done);
                                return;
                            }
                            FQUtils.selectedCompanyBeanResponse.setAllGroupList(groupList);
                        }
                        if (done != null) done.run();
                    }

                    @Override
                    public void error() {
                        if (done != null) done.run();
                    }
                }, false));
    }

    /**
     * 有未知会话收到消息时，转圈并重新加载
     */
    public void autoRefresh() {
        initRefresh();
    }

    /**
     * App 改了会话的最新消息后重新排序并刷新
     */
    public void executeUpdate() {
        Collections.sort(App.sConversationList, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getLatestMsgTime(), a.getLatestMsgTime()));
        adapter.notifyDataSetChanged();
        if (App.sConversationList.size() == 0) {
            rv.setVisibility(View.GONE);
            default_img.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.VISIBLE);
            if (default_img.getVisibility() == View.VISIBLE) {
                default_img.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void OnResume() {
        super.OnResume();
        // 其它页面标记了需要刷新（解散群、退群、新会话等）时重新加载，否则只刷新未读数和最新消息
        if (App.sRefreshConversationList) {
            initRefresh();
        } else {
            executeUpdate();
        }
    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        if (viewId == R.id.tv_search) {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new SearchView(), R.layout.module_conversation_home_search, "addressBookSearch"));
        } else if (viewId == R.id.iv_add) {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new ChooseGroupTypeView(), R.layout.module_choose_group_type));
        }
    }

    private void openConversation(ConversationBeanResponse conversation) {
        if ("singlechat".equals(conversation.getSessionType())) {
            String userId = "";
            for (ContactsBeanResponse contactsBeanResponse : FQUtils.selectedCompanyBeanResponse.getAllContactsList()) {
                if (conversation.getConversationId().equals(contactsBeanResponse.getImAccount())) {
                    userId = contactsBeanResponse.getUserId();
                    break;
                }
            }
            //聊天类型、接收消息账号、用户名、是否显示成员头部控件、最后一条消息Id、用户ID
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new FQChatView(), R.layout.module_chat,
                    new Object[]{"singlechat", conversation.getConversationId(), conversation.getConversationName(), false, "", userId}));
        } else if ("groupchat".equals(conversation.getSessionType())) {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new FQChatView(), R.layout.module_chat,
                    new Object[]{"groupchat", conversation.getConversationId(), conversation.getConversationName(), false, ""}));
        } else {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new FQMessageItemView(), R.layout.module_message_item,
                    new Object[]{conversation.getId(), conversation.getConversationId(), conversation.getConversationName()}));
        }
    }

    /**
     * 最新消息的显示文字
     */
    private String latestText(ConversationBeanResponse conversation) {
        boolean self = TextUtils.equals(conversation.getLatestMsgAccount(), FQUtils.myselfInformation.getImAccount());
        String sender = conversation.getLatestMsgAccount();
        for (ContactsBeanResponse contactsBeanResponse : FQUtils.selectedCompanyBeanResponse.getAllContactsList()) {
            if (TextUtils.equals(sender, contactsBeanResponse.getImAccount())) {
                sender = contactsBeanResponse.getName();
                break;
            }
        }
        if (conversation.isLatestMsgRevoked()) {
            return (self ? "你" : sender) + "撤回了一条消息";
        }
        String text;
        switch (conversation.getLatestMsgType()) {
            case "TIMTextElem":
                text = JSONObject.parseObject(conversation.getLatestMsgContent()).getString("text");
                break;
            case "TIMImageElem":
                text = "[图片]";
                break;
            case "TIMSoundElem":
                text = "[语音]";
                break;
            case "TIMVideoFileElem":
                text = "[视频]";
                break;
            case "TIMFileElem":
                text = "[文件]";
                break;
            case "TIMCustomElem":
                // 群里的自定义消息存的是 {"text":...}，应用通知存的是标题
                if (!"groupchat".equals(conversation.getSessionType())) {
                    return conversation.getLatestMsgTitle();
                }
                text = JSONObject.parseObject(conversation.getLatestMsgContent()).getString("text");
                return "updategroupnotice".equals(conversation.getLatestAppSubMsgType()) ? "[群公告]" + text : text;
            default:
                return "";
        }
        return "groupchat".equals(conversation.getSessionType()) && !self ? sender + ": " + text : text;
    }

    /**
     * 今天显示时分，今年显示月日，更早显示年月日
     */
    private String latestTime(long time) {
        if (time <= 0) {
            return "";
        }
        if (DateUtils.isToday(time)) {
            return TimeUtils.getDateFormat(new Date(time), "HH:mm");
        }
        String year = TimeUtils.getDateFormat(new Date(time), "yyyy");
        return TimeUtils.getDateFormat(new Date(time), year.equals(TimeUtils.getDateFormat(new Date(), "yyyy")) ? "MM-dd" : "yyyy-MM-dd");
    }

    /**
     * 会话行：文字头像，名称与时间，最新消息与未读数（免打扰时为灰色）；置顶行底色为浅灰
     */
    private class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int dp10 = (int) UiUtils.dpToPx(context, 10);
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp10 + dp10 / 2, dp10, dp10 + dp10 / 2, dp10);
            ViewHolder holder = new ViewHolder(row);

            holder.tv_avatar = text(14, R.color.white);
            holder.tv_avatar.setGravity(Gravity.CENTER);
            holder.tv_avatar.setBackgroundResource(R.drawable.shape_blue_bg);
            row.addView(holder.tv_avatar, new LinearLayout.LayoutParams(dp10 * 4, dp10 * 4));

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            contentParams.leftMargin = dp10;
            row.addView(content, contentParams);

            LinearLayout line1 = new LinearLayout(context);
            holder.tv_name = text(16, R.color.black);
            line1.addView(holder.tv_name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.tv_time = text(12, R.color.gray);
            line1.addView(holder.tv_time);
            content.addView(line1);

            LinearLayout line2 = new LinearLayout(context);
            line2.setPadding(0, dp10 / 2, 0, 0);
            holder.tv_content = text(14, R.color.gray);
            line2.addView(holder.tv_content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.tv_unread = text(11, R.color.white);
            holder.tv_unread.setGravity(Gravity.CENTER);
            holder.tv_unread.setMinWidth(dp10 * 2);
            holder.tv_unread.setPadding(dp10 / 2, 0, dp10 / 2, 0);
            line2.addView(holder.tv_unread);
            content.addView(line2);

            row.setOnClickListener(v -> openConversation(App.sConversationList.get(holder.getAdapterPosition())));
            return holder;
        }

        private TextView text(int sp, int color) {
            TextView textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            textView.setTextColor(context.getResources().getColor(color));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            return textView;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ConversationBeanResponse conversation = App.sConversationList.get(position);
            holder.itemView.setBackgroundResource(conversation.isTop() ? R.color.light_gray_8 : R.color.white);
            holder.tv_avatar.setText(UiUtils.getIconName2(conversation.getConversationName()));
            holder.tv_name.setText(conversation.getConversationName());
            holder.tv_time.setText(latestTime(conversation.getLatestMsgTime()));
            holder.tv_content.setText(latestText(conversation));
            long unread = TIMManager.getInstance().getConversation("groupchat".equals(conversation.getSessionType()) ? TIMConversationType.Group : TIMConversationType.C2C,
                    conversation.getConversationId()).getUnreadMessageNum();
            holder.tv_unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            holder.tv_unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            holder.tv_unread.setBackgroundResource(conversation.isNoDisturbing() ? R.drawable.shape_gray_bg : R.drawable.shape_oval_red);
        }

        @Override
        public int getItemCount() {
            return App.sConversationList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_avatar, tv_name, tv_time, tv_content, tv_unread;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
