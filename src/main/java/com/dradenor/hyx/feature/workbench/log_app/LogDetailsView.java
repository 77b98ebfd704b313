/*
 * Shows one work log in full and lets the viewer comment, reply, delete their own comments, like
 * the log or a comment, and share it. init resolves the log id, wires clicks and requests the
 * details. Every response arrives in HandlerNet: the details feed setData, while comment, delete
 * and like results trigger a fresh details request instead of a local patch. setData caches the
 * JSON in logData, fills the header, sections, images, voice and attachments, copies the like
 * state to FQUtils.currentLogBean, and calls updateRows to list comments or likers for the
 * selected tab.
 */
package com.dradenor.hyx.feature.workbench.log_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.dradenor.hyx.adpter.LogAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.AccessoryFile;
import com.dradenor.hyx.components.image_preview.Image;
import com.dradenor.hyx.components.image_preview.ImagePreviewComponents;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.feature.calendar.SelectParticipantHomeView;
import com.dradenor.hyx.feature.common.AccessoryDetailsView;
import com.dradenor.hyx.feature.common.DetailsBaseView;
import com.dradenor.hyx.feature.common.ImageAdapter;
import com.dradenor.hyx.feature.workbench.log_app.bean.LogBeanResponse;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志详情：内容、图片、语音、附件，评论（回复、删除、点赞）和点赞人，分享。
 * 从列表打开时 args 为 {showInput}（FQUtils.currentLogBean 已设置），从消息打开时为 {id, showInput}。
 */
public class LogDetailsView extends DetailsBaseView {
    //评论的业务类型：日志
    public static final int FUNCTION_LOG = 1;
    /**
     * The log id used by every request and by the comment dialog.
     */
    private String id;
    private boolean showInput;
    private TextView tv_avatar, tv_name, tv_info, tv_title, tv_comment_tab, tv_praise_tab, tv_praise;
    private ImageView iv_avatar;
    private GridView gv_image;
    private RecyclerView rv, rv_accessory;
    /**
     * The latest details JSON. It stays null until the first response, and until then updateRows
     * shows no rows.
     */
    private JSONObject logData;
    //评论或点赞人，按选中的页签显示
    private List<JSONObject> rowList = new ArrayList<>();
    /**
     * False shows comments and true shows likers; it also decides RowAdapter's view type.
     */
    private boolean showPraiseTab;
    private RowAdapter rowAdapter;
    /**
     * Set only when the share picker is launched, so request code 62 is acted on once per share
     * tap.
     */
    private boolean executeShare;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        Object[] args = obj_page_view.getArgs();
        // Two or more args mean {String id, Boolean showInput}. Otherwise the id comes from
        // FQUtils.currentLogBean, which must be non-null, and showInput is false when args is
        // empty.
        if (args.length > 1) {
            id = (String) args[0];
            showInput = (boolean) args[1];
        } else {
            id = FQUtils.currentLogBean.getId();
            showInput = args.length > 0 && (boolean) args[0];
        }
        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_avatar = view.findViewById(R.id.tv_avatar);
        tv_name = view.findViewById(R.id.tv_name);
        tv_info = view.findViewById(R.id.tv_info);
        tv_title = view.findViewById(R.id.tv_title);
        gv_image = view.findViewById(R.id.gv_image);
        // ll_voice is not declared in this class; it is inherited, as are replyUserId,
        // replyUserName, mediaPlayer and timer.
        ll_voice = view.findViewById(R.id.ll_voice);
        rv_accessory = view.findViewById(R.id.rv_accessory);
        tv_comment_tab = view.findViewById(R.id.tv_comment_tab);
        tv_praise_tab = view.findViewById(R.id.tv_praise_tab);
        tv_praise = view.findViewById(R.id.tv_praise);
        rv = view.findViewById(R.id.rv);
        rowAdapter = new RowAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(rowAdapter);

        // One listener routes the tabs, like, comment and share views through HandlerClick by view
        // id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HandlerClick(v.getId());
            }
        };
        tv_comment_tab.setOnClickListener(onClickListener);
        tv_praise_tab.setOnClickListener(onClickListener);
        tv_praise.setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_comment).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_share).setOnClickListener(onClickListener);
        ll_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tag true 为未播放
                if ((Boolean) ll_voice.getTag()) {
                    // The clip URL was stored under the key R.id.ll_voice by setData.
                    playVoice((String) ll_voice.getTag(R.id.ll_voice), context);
                } else {
                    stopVoice();
                }
            }
        });

        // The reply comes back through HandlerNet with code theLogDetails.
        LogFunctionPresenter.getTheLogDetails(context, id);
        if (showInput) {
            // Cleared so that a reply target left over from an earlier row tap is not reused and
            // the dialog targets the log itself.
            replyUserId = null;
            showCommentInputDialog(context, FUNCTION_LOG, id);
        }
    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        if (viewId == R.id.tv_comment) {
            replyUserId = null;
            showCommentInputDialog(context, FUNCTION_LOG, id);
        } else if (viewId == R.id.tv_share) {
            // Marks the pending share; the picker's result comes back under request code 62.
            executeShare = true;
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 62,
                    new Obj_page_view(new SelectParticipantHomeView(), R.layout.module_select_participant_home));
        } else if (viewId == R.id.tv_praise) {
            // A null comment id likes the log itself, while comment rows pass their own id.
            LogFunctionPresenter.praise(context, null, id);
        } else if (viewId == R.id.tv_comment_tab || viewId == R.id.tv_praise_tab) {
            // Only the tab flag changes; rows are rebuilt from the cached logData without a new
            // request.
            showPraiseTab = viewId == R.id.tv_praise_tab;
            updateRows();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 62 && executeShare) {
            executeShare = false;
            // Reads the picked contacts from the shared static FQUtils.selContactsList. With no
            // one picked, no request is made.
            if (FQUtils.selContactsList.size() != 0) {
                List<String> shareUserIds = new ArrayList<>();
                for (int i = 0; i < FQUtils.selContactsList.size(); i++) {
                    shareUserIds.add(FQUtils.selContactsList.get(i).getUserId());
                    // Clearing each contact's flag and then the list leaves the shared picker
                    // state empty for its next use.
                    FQUtils.selContactsList.get(i).setSelected(false);
                }
                FQUtils.selContactsList.clear();
                LogFunctionPresenter.shareLog(context, id, shareUserIds);
            }
        }
    }

    @Override
    public void HandlerNet(String code, JSONObject jsonObject) {
        super.HandlerNet(code, jsonObject);
        if (code.equals("theLogDetails")) {
            setData(jsonObject.getJSONObject("data"));
        } else if (code.equals("shareLog")) {
            Utils_alert.showToast(context, "分享成功");
        } else if (code.equals("sendComment") || code.equals("deleteComment") || code.equals("praise")) {
            // Comment, delete and like results all reload the whole log, so counts, rows and like
            // colours come from the server.
            LogFunctionPresenter.getTheLogDetails(context, id);
        }
    }

    private void setData(JSONObject data) {
        logData = data;
        String userName = data.getString("userName");
        tv_avatar.setVisibility(View.VISIBLE);
        // Shows initials text in place of a picture by hiding the image view.
        iv_avatar.setVisibility(View.INVISIBLE);
        tv_avatar.setText(UiUtils.getIconName2(userName));
        tv_name.setText(userName);
        String[] typeNames = {"日报", "周报", "月报"};
        // Types 0, 1 and 2 map to 日报, 周报 and 月报; any other value gives an empty label.
        String typeName = data.getInt("type") >= 0 && data.getInt("type") < 3 ? typeNames[data.getInt("type")] : "";
        tv_title.setText(userName + "的" + typeName);
        tv_info.setText((data.getString("commitTime") == null ? "" : data.getString("commitTime")) + "  " + typeName);
        // Each row holds the labels for summary, plan, content and help for one log type. The
        // daily row has empty labels for the last two.
        String[][] keys = {{"今日总结", "明日计划", "", ""}, {"本周总结", "下周计划", "本周工作内容", "需协调与帮助"}, {"本月总结", "下月计划", "本月工作内容", "需协调与帮助"}};
        // Clamps type into 0..2 before indexing, so -1 uses the daily labels and 5 the monthly
        // ones, although typeName is empty for both.
        String[] key = keys[Math.max(0, Math.min(2, data.getInt("type")))];
        LogAdapter.showSection(view.findViewById(R.id.tv_summary_key), key[0], view.findViewById(R.id.tv_summary_value), data.getString("summary"));
        LogAdapter.showSection(view.findViewById(R.id.tv_plan_key), key[1], view.findViewById(R.id.tv_plan_value), data.getString("plan"));
        LogAdapter.showSection(view.findViewById(R.id.tv_content_key), key[2], view.findViewById(R.id.tv_content_value), data.getString("content"));
        LogAdapter.showSection(view.findViewById(R.id.tv_help_key), key[3], view.findViewById(R.id.tv_help_value), data.getString("help"));

        // 图片
        List<Image> images = new ArrayList<>();
        JSONArray imageArr = data.getJSONArray("imageList");
        for (int i = 0; imageArr != null && i < imageArr.size(); i++) {
            Image image = new Image();
            image.setLargeImageUrl(imageArr.getJSONObject(i).getString("url"));
            images.add(image);
        }
        showImages(context, gv_image, images);

        // 语音，ll_voice 第二个子控件显示时长
        JSONArray voiceArr = data.getJSONArray("voiceList");
        // Only the first clip is shown. Tag true marks it as not playing, a duration of 12 shows
        // as 12'', and missing attributes show 0''.
        if (voiceArr != null && voiceArr.size() > 0) {
            JSONObject voice = voiceArr.getJSONObject(0);
            ll_voice.setVisibility(View.VISIBLE);
            ll_voice.setTag(true);
            ll_voice.setTag(R.id.ll_voice, voice.getString("url"));
            JSONObject attributes = voice.getJSONObject("attributes");
            ((TextView) ll_voice.getChildAt(1)).setText((attributes == null ? 0 : attributes.getInt("duration")) + "''");
        } else {
            ll_voice.setVisibility(View.GONE);
        }

        // 附件
        List<AccessoryFile> accessoryFiles = new ArrayList<>();
        JSONArray accessoryArr = data.getJSONArray("accessoryList");
        for (int i = 0; accessoryArr != null && i < accessoryArr.size(); i++) {
            JSONObject item = accessoryArr.getJSONObject(i);
            AccessoryFile accessoryFile = new AccessoryFile();
            accessoryFile.setName(item.getString("name"));
            accessoryFile.setUrl(item.getString("url"));
            accessoryFile.setSize(item.getlong("size"));
            String name = item.getString("name") == null ? "" : item.getString("name");
            // The type is the text after the last dot, so report.pdf gives pdf. A name with no dot
            // gives the whole name, because lastIndexOf returns -1. A null name becomes empty
            // first.
            accessoryFile.setType(name.substring(name.lastIndexOf(".") + 1));
            accessoryFiles.add(accessoryFile);
        }
        showAccessories(context, rv_accessory, accessoryFiles);

        // Any non-zero isLike counts as liked and turns the button blue. favourNum 3 shows 赞 3,
        // and 0 shows plain 赞.
        int isLike = data.getInt("isLike");
        int favourNum = data.getInt("favourNum");
        tv_praise.setText(favourNum > 0 ? "赞 " + favourNum : "赞");
        tv_praise.setTextColor(context.getResources().getColor(isLike != 0 ? R.color.blue : R.color.light_gray_6));
        // 与列表中的同一条日志保持一致
        LogBeanResponse logBean = FQUtils.currentLogBean;
        // Synced only when the list's current bean is this same log; a missing favourUserList
        // becomes an empty list rather than null.
        if (logBean != null && id.equals(logBean.getId())) {
            logBean.setIsLike(isLike);
            logBean.setFavourNum(favourNum);
            JSONArray favourArr = data.getJSONArray("favourUserList");
            logBean.setFavourUserList(favourArr == null ? new ArrayList<LogBeanResponse.FavourUser>() : favourArr.toJavaList(LogBeanResponse.FavourUser.class));
        }
        updateRows();
    }

    /**
     * 网络图片九宫格，点开预览；没有图片时隐藏（公告、签到详情同用）
     */
    public static void showImages(Context context, GridView gv_image, List<Image> images) {
        gv_image.setVisibility(images.size() > 0 ? View.VISIBLE : View.GONE);
        ImageAdapter imageAdapter = new ImageAdapter(context, images);
        imageAdapter.setGoneDeleteButton(true);
        imageAdapter.setLoadNetworkImage(true);
        gv_image.setAdapter(imageAdapter);
        gv_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long l) {
                ImagePreviewComponents components = new ImagePreviewComponents(context, R.style.DialogNoAnimationStyle);
                components.init(images, position);
                components.show();
            }
        });
    }

    /**
     * 附件列表，点开附件详情；没有附件时隐藏（公告详情同用）
     */
    public static void showAccessories(Context context, RecyclerView rv_accessory, List<AccessoryFile> accessoryFiles) {
        rv_accessory.setVisibility(accessoryFiles.size() > 0 ? View.VISIBLE : View.GONE);
        AccessoryAdapter accessoryAdapter = new AccessoryAdapter(context, accessoryFiles);
        accessoryAdapter.setEnableDelete(false);
        accessoryAdapter.setEnableViewDetails(true);
        accessoryAdapter.setCallback(new AccessoryAdapter.Callback() {
            @Override
            public void delete(int position) {
            }

            @Override
            public void viewDetails(int position) {
                ((BaseActivity) context).launchActivity(PublicActivity.class,
                        new Obj_page_view(new AccessoryDetailsView(), R.layout.module_accessory_details, new Object[]{accessoryFiles.get(position)}));
            }
        });
        rv_accessory.setLayoutManager(new LinearLayoutManager(context));
        rv_accessory.setAdapter(accessoryAdapter);
    }

    /**
     * Both tab counts are recomputed from logData whichever tab is shown, and a missing array
     * counts as 0. Without logData the list is emptied and the counts keep their old text.
     */
    private void updateRows() {
        rowList.clear();
        if (logData != null) {
            JSONArray comments = logData.getJSONArray("commentList");
            JSONArray favours = logData.getJSONArray("favourUserList");
            tv_comment_tab.setText("评论 " + (comments == null ? 0 : comments.size()));
            tv_praise_tab.setText("赞 " + (favours == null ? 0 : favours.size()));
            JSONArray rows = showPraiseTab ? favours : comments;
            for (int i = 0; rows != null && i < rows.size(); i++) {
                rowList.add(rows.getJSONObject(i));
            }
        }
        // The selected tab turns blue and the other grey.
        tv_comment_tab.setTextColor(context.getResources().getColor(showPraiseTab ? R.color.light_gray_6 : R.color.blue));
        tv_praise_tab.setTextColor(context.getResources().getColor(showPraiseTab ? R.color.blue : R.color.light_gray_6));
        // A full refresh is used because switching tabs changes every row's view type at once.
        rowAdapter.notifyDataSetChanged();
    }

    @Override
    public void clean() {
        super.clean();
        // Stops playback only when a player exists, then cancels the inherited timer.
        if (mediaPlayer != null) stopVoice();
        timer.cancel();
    }

    /**
     * 评论（recycler_item_log_comment）或点赞人（recycler_item_log_praise）
     */
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return showPraiseTab ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(viewType == 1 ? R.layout.recycler_item_log_praise : R.layout.recycler_item_log_comment, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass is used and views are looked
            // up from itemView on each bind.
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            JSONObject row = rowList.get(position);
            View itemView = holder.itemView;
            String userName = row.getString("userName");
            itemView.findViewById(R.id.iv_avatar).setVisibility(View.INVISIBLE);
            ((TextView) itemView.findViewById(R.id.tv_avatar)).setText(UiUtils.getIconName2(userName));
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(userName);
            // Liker rows show only the avatar initials and name.
            if (showPraiseTab) {
                return;
            }
            String commentId = row.getString("id");
            // A reply shows as 回复 + replyUserName + ： + content, while a plain comment shows its
            // content alone.
            String replyName = row.getString("replyUserName");
            ((TextView) itemView.findViewById(R.id.tv_content)).setText(TextUtils.isEmpty(replyName) ? row.getString("content") : "回复" + replyName + "：" + row.getString("content"));
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(row.getString("time"));
            TextView tv_row_praise = itemView.findViewById(R.id.tv_praise);
            // The count replaces the word 赞 once it is above 0.
            tv_row_praise.setText(row.getInt("favourNum") > 0 ? String.valueOf(row.getInt("favourNum")) : "赞");
            tv_row_praise.setTextColor(context.getResources().getColor(row.getInt("isLike") != 0 ? R.color.blue : R.color.light_gray_6));
            tv_row_praise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogFunctionPresenter.praise(context, commentId, id);
                }
            });
            // 回复该评论
            itemView.findViewById(R.id.iv_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the reply target id and name before opening the dialog, so the new
                    // comment is sent as a reply to this commenter.
                    replyUserId = row.getString("userId");
                    replyUserName = userName;
                    showCommentInputDialog(context, FUNCTION_LOG, id);
                }
            });
            // 只能删除自己的评论
            boolean isMine = TextUtils.equals(FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), row.getString("userId"));
            itemView.findViewById(R.id.iv_delete).setVisibility(isMine ? View.VISIBLE : View.GONE);
            itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The deleteComment response reloads the log in HandlerNet.
                    LogFunctionPresenter.deleteComment(context, commentId);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rowList.size();
        }
    }
}
