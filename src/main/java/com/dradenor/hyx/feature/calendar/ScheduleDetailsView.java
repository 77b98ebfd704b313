/*
 * Details page for one schedule, opened with its id and a date. init binds the views and requests
 * the details, and the reply arrives in HandlerNet under the action "scheduleDetails", where
 * update fills the fields, the participant summary, the accept and refuse buttons, attachments,
 * comments and records. Accepting, refusing, commenting and sharing each send a request whose
 * reply triggers the same details request again, so the page always redraws from fresh data. One
 * RecyclerView shows either comments or records, chosen by showRecord.
 */
package com.dradenor.hyx.feature.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.AccessoryAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.AccessoryFile;
import com.dradenor.hyx.databinding.RecyclerItemLogCommentBinding;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.feature.common.AccessoryDetailsView;
import com.dradenor.hyx.feature.common.DetailsBaseView;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 日程详情，args: [0] 日程id，[1] 日期 yyyy-MM-dd（重复日程的哪一次）
 */
public class ScheduleDetailsView extends DetailsBaseView {
    /**
     * 评论接口里日程的业务类型（日志为 1）
     */
    public static final int FUNCTION_ID_SCHEDULE = 4;
    /**
     * Indexed by the repeatMode value from the details reply, 0 to 4; update falls back to index 0
     * for any other value.
     */
    private static final String[] REPEAT_MODES = {"不重复", "每天", "每周", "每月", "每年"};

    private String scheduleId;
    private TextView tv_theme, tv_time, tv_address, tv_reminder_time, tv_repetitive_mode, tv_content, tv_participant;
    private TextView tv_schedule_comment, tv_schedule_record, tv_accept, tv_refuse;
    private View view_tag;

    private AccessoryAdapter accessoryAdapter;
    private final List<AccessoryFile> accessoryFileList = new ArrayList<>();
    private CommentAdapter commentAdapter;
    private final List<JSONObject> commentList = new ArrayList<>();   // 评论：id, userId, userName, content, createTime, replyUserName
    private final List<JSONObject> recordList = new ArrayList<>();    // 操作记录：userName, content, createTime
    /**
     * Chooses which list CommentAdapter shows; false means comments.
     */
    private boolean showRecord = false;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        // Argument 0 is the schedule id and argument 1 the yyyy-MM-dd date; both are cast to
        // String, and the date goes with the details and reply requests.
        scheduleId = (String) obj_page_view.getArgs()[0];
        date = (String) obj_page_view.getArgs()[1];

        ((TextView) view.findViewById(R.id.tv_title)).setText("日程详情");
        // This page hides the title bar's function icon.
        view.findViewById(R.id.iv_fun).setVisibility(View.GONE);
        tv_theme = view.findViewById(R.id.tv_theme);
        tv_time = view.findViewById(R.id.tv_time);
        tv_address = view.findViewById(R.id.tv_address);
        tv_reminder_time = view.findViewById(R.id.tv_reminder_time);
        tv_repetitive_mode = view.findViewById(R.id.tv_repetitive_mode);
        tv_content = view.findViewById(R.id.tv_content);
        view_tag = view.findViewById(R.id.view_tag);

        RelativeLayout rl_participant = view.findViewById(R.id.rl_participant);
        // The participant text view is built in code and added to rl_participant; update fills it.
        tv_participant = new TextView(context);
        rl_participant.addView(tv_participant);

        RecyclerView rv_accessory = view.findViewById(R.id.rv_accessory);
        accessoryAdapter = new AccessoryAdapter(context, accessoryFileList);
        // Attachments can only be viewed here, so the delete callback is left empty.
        accessoryAdapter.setEnableDelete(false);
        accessoryAdapter.setEnableViewDetails(true);
        accessoryAdapter.setCallback(new AccessoryAdapter.Callback() {
            @Override
            public void delete(int position) {
            }

            @Override
            public void viewDetails(int position) {
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new AccessoryDetailsView(), R.layout.module_accessory_details, new Object[]{accessoryFileList.get(position)}));
            }
        });
        rv_accessory.setLayoutManager(new LinearLayoutManager(context));
        rv_accessory.setAdapter(accessoryAdapter);

        RecyclerView rv = view.findViewById(R.id.rv);
        commentAdapter = new CommentAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(commentAdapter);

        // 评论 / 记录 两个页签
        tv_schedule_comment = view.findViewById(R.id.tv_schedule_comment);
        // The two tab labels only set showRecord; updateTab then relabels, recolours and redraws
        // the shared list.
        tv_schedule_record = view.findViewById(R.id.tv_schedule_record);
        tv_schedule_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecord = false;
                updateTab();
            }
        });
        tv_schedule_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecord = true;
                updateTab();
            }
        });

        tv_accept = view.findViewById(R.id.tv_accept);
        tv_refuse = view.findViewById(R.id.tv_refuse);
        // Status 1 accepts and 2 refuses.
        tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reply(1);
            }
        });
        tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reply(2);
            }
        });
        TextView tv_comment = view.findViewById(R.id.tv_comment);
        tv_comment.setText("评论");
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the reply target makes this a top-level comment, while the row icon in
                // CommentAdapter sets one.
                replyUserId = null;
                replyUserName = null;
                showCommentInputDialog(context, FUNCTION_ID_SCHEDULE, scheduleId);
            }
        });
        TextView tv_share = view.findViewById(R.id.tv_share);
        tv_share.setText("分享");
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The participant picker returns its result through the shared
                // FQUtils.selContactsList, so it is emptied first to keep earlier picks out.
                FQUtils.selContactsList.clear();
                ((BaseActivity) context).launchActivityForResult(PublicActivity.class, PublicActivity.REQUEST_TO_SELECT_PARTICIPANT,
                        new Obj_page_view(new SelectParticipantHomeView(), R.layout.module_select_participant_home));
            }
        });

        // The first load; everything else on the page is filled only after its reply.
        getScheduleDetails();
    }

    /**
     * The action name "scheduleDetails" is the key HandlerNet below uses to recognise the reply.
     */
    private void getScheduleDetails() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", scheduleId);
        jsonObject.put("date", date);
        ((BaseActivity) context).HandlerNet("scheduleDetails", jsonObject, 2, ConfigInformationUtils.BOSS_BUSINESS_URL + "/schedule/detail", "正在加载数据");
    }

    /**
     * status 1 接受 2 拒绝
     */
    private void reply(int status) {
        // The id, date and status go to the reply endpoint; a success comes back as
        // "replySchedule" and reloads the details.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", scheduleId);
        jsonObject.put("date", date);
        jsonObject.put("status", status);
        ((BaseActivity) context).HandlerNet("replySchedule", jsonObject, 2, ConfigInformationUtils.BOSS_BUSINESS_URL + "/schedule/reply", "正在提交");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 分享给选中的同事
        if (requestCode == PublicActivity.REQUEST_TO_SELECT_PARTICIPANT && resultCode == Activity.RESULT_OK && FQUtils.selContactsList.size() > 0) {
            // Collects the picked user ids, resets each contact's selected flag and clears the
            // shared list, so the next picker starts with nothing selected.
            JSONArray userIds = new JSONArray();
            for (int i = 0; i < FQUtils.selContactsList.size(); i++) {
                userIds.put(FQUtils.selContactsList.get(i).getUserId());
                FQUtils.selContactsList.get(i).setSelected(false);
            }
            FQUtils.selContactsList.clear();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", scheduleId);
            jsonObject.put("userIds", userIds);
            ((BaseActivity) context).HandlerNet("shareSchedule", jsonObject, 2, ConfigInformationUtils.BOSS_BUSINESS_URL + "/schedule/share", "正在分享");
        }
    }

    @Override
    public void HandlerNet(String action, JSONObject jsonObject) {
        // The base class handles the reply first; the branches below then react to this page's
        // actions.
        super.HandlerNet(action, jsonObject);
        if (action.equals("scheduleDetails")) {
            // A reply without data is shown as the blank page, with the scroll content and bottom
            // bar hidden.
            JSONObject data = jsonObject.getJSONObject("data");
            // 日程已删除时显示空白页
            view.findViewById(R.id.cl_blank).setVisibility(data == null ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.sv).setVisibility(data == null ? View.GONE : View.VISIBLE);
            view.findViewById(R.id.ll_bottom_tab).setVisibility(data == null ? View.GONE : View.VISIBLE);
            if (data != null) {
                update(data);
            }
        } else if (action.equals("replySchedule") || action.equals("sendComment")) {
            // After an accept, refusal or comment, reloading the details updates the buttons,
            // counts and lists together.
            getScheduleDetails();
        } else if (action.equals("shareSchedule")) {
            Utils_alert.showToast(context, "分享成功");
            getScheduleDetails();
        }
    }

    private void update(JSONObject data) {
        // startTime and endTime are expected as "yyyy-MM-dd HH:mm"; the first ten characters
        // decide whether the date is shown once or on both ends.
        tv_theme.setText(data.getString("title"));
        String start = data.getString("startTime");
        String end = data.getString("endTime");
        // 同一天只写一次日期，如 2024-03-05 09:00-10:30
        tv_time.setText(start.substring(0, 10).equals(end.substring(0, 10)) ? start + "-" + end.substring(11) : start + " 至 " + end);
        // An empty or missing address is shown as "无".
        tv_address.setText(TextUtils.isEmpty(data.getString("address")) ? "无" : data.getString("address"));
        tv_reminder_time.setText(getRemindText(data.getIntValue("remindTime")));
        int repeatMode = data.getIntValue("repeatMode");
        tv_repetitive_mode.setText(repeatMode >= 0 && repeatMode < REPEAT_MODES.length ? REPEAT_MODES[repeatMode] : REPEAT_MODES[0]);
        tv_content.setText(data.getString("content"));

        // 参与人，status 0 未回复 1 已接受 2 已拒绝
        JSONArray participants = data.getJSONArray("participants");
        // counts holds the number of participants with status 0, 1 and 2. Names with any other
        // status still appear in the list and in the total, but in none of the three counts.
        StringBuilder names = new StringBuilder();
        int[] counts = new int[3];
        for (int i = 0; participants != null && i < participants.size(); i++) {
            JSONObject participant = participants.getJSONObject(i);
            names.append(names.length() > 0 ? "、" : "").append(participant.getString("name"));
            int status = participant.getIntValue("status");
            if (status >= 0 && status < 3) {
                counts[status]++;
            }
        }
        tv_participant.setText("参与人（" + (participants == null ? 0 : participants.size()) + "）：" + names
                + "\n已接受 " + counts[1] + "  未回复 " + counts[0] + "  已拒绝 " + counts[2]);

        // 我的回复状态，-1 表示不是参与人（如创建人）
        int myStatus = data.containsKey("status") ? data.getIntValue("status") : -1;
        // With no status key, myStatus is -1, which greys the tag and hides both buttons.
        view_tag.setBackgroundResource(myStatus == 1 ? R.color.blue : myStatus == 2 ? R.color.red : R.color.gray);
        tv_accept.setVisibility(myStatus == -1 ? View.GONE : View.VISIBLE);
        tv_refuse.setVisibility(myStatus == -1 ? View.GONE : View.VISIBLE);
        // Only the button for the current answer is disabled, so a user who accepted can still
        // refuse and the other way round.
        tv_accept.setText(myStatus == 1 ? "已接受" : "接受");
        tv_accept.setEnabled(myStatus != 1);
        tv_refuse.setText(myStatus == 2 ? "已拒绝" : "拒绝");
        tv_refuse.setEnabled(myStatus != 2);

        JSONArray accessories = data.getJSONArray("accessories");
        // A missing attachment array is shown as an empty list.
        accessoryAdapter.update(accessories == null ? new ArrayList<AccessoryFile>() : accessories.toJavaList(AccessoryFile.class));

        // Both lists are replaced completely on each load, so earlier entries do not stay.
        commentList.clear();
        recordList.clear();
        JSONArray comments = data.getJSONArray("comments");
        for (int i = 0; comments != null && i < comments.size(); i++) {
            commentList.add(comments.getJSONObject(i));
        }
        JSONArray records = data.getJSONArray("records");
        for (int i = 0; records != null && i < records.size(); i++) {
            recordList.add(records.getJSONObject(i));
        }
        updateTab();
    }

    /**
     * remindTime 为开始前的分钟数：-1 不提醒，0 开始时，90 提前90分钟，120 提前2小时，1440 提前1天
     */
    private String getRemindText(int remindTime) {
        // The order of checks matters: whole days are tested before whole hours, so 2880 gives
        // "提前2天" rather than 48 hours, and 90, not a multiple of 60, falls through to minutes.
        if (remindTime < 0) {
            return "不提醒";
        } else if (remindTime == 0) {
            return "日程开始时";
        } else if (remindTime % 1440 == 0) {
            return "提前" + remindTime / 1440 + "天";
        } else if (remindTime % 60 == 0) {
            return "提前" + remindTime / 60 + "小时";
        }
        return "提前" + remindTime + "分钟";
    }

    /**
     * The tab labels show both counts whichever tab is active; the full notify is needed because
     * the adapter's source list may have changed.
     */
    private void updateTab() {
        tv_schedule_comment.setText("评论 " + commentList.size());
        tv_schedule_record.setText("记录 " + recordList.size());
        tv_schedule_comment.setTextColor(context.getResources().getColor(showRecord ? R.color.gray : R.color.blue));
        tv_schedule_record.setTextColor(context.getResources().getColor(showRecord ? R.color.blue : R.color.gray));
        commentAdapter.notifyDataSetChanged();
    }

    private class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(RecyclerItemLogCommentBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Comments and records share one row layout; a position refers to whichever list
            // showRecord selects, and getItemCount uses the same choice.
            final JSONObject item = (showRecord ? recordList : commentList).get(position);
            holder.binding.ivAvatar.setVisibility(View.GONE);
            // Rows show a text avatar built from the user name instead of the image.
            holder.binding.tvAvatar.setText(UiUtils.getIconName2(item.getString("userName")));
            holder.binding.tvName.setText(item.getString("userName"));
            holder.binding.tvTime.setText(item.getString("createTime"));
            holder.binding.ivDelete.setVisibility(View.GONE);
            holder.binding.tvPraise.setVisibility(View.GONE);
            // Only comments with a reply target get the "回复" prefix; records always show their
            // content as is.
            if (!showRecord && !TextUtils.isEmpty(item.getString("replyUserName"))) {
                holder.binding.tvContent.setText("回复" + item.getString("replyUserName") + "：" + item.getString("content"));
            } else {
                holder.binding.tvContent.setText(item.getString("content"));
            }
            // 点评论图标回复该评论人
            holder.binding.ivComment.setVisibility(showRecord ? View.GONE : View.VISIBLE);
            // The listener is set again on every bind so it captures the current row's item, since
            // a recycled holder keeps the previous one's.
            holder.binding.ivComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the inherited reply target before opening the input dialog, so the
                    // comment is sent as a reply to this row's author.
                    replyUserId = item.getString("userId");
                    replyUserName = item.getString("userName");
                    showCommentInputDialog(context, FUNCTION_ID_SCHEDULE, scheduleId);
                }
            });
        }

        @Override
        public int getItemCount() {
            return (showRecord ? recordList : commentList).size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RecyclerItemLogCommentBinding binding;

            ViewHolder(RecyclerItemLogCommentBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
