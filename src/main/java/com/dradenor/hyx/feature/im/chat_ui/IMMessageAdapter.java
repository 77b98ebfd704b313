/*
 * Binds a list of IMMessage objects to chat bubbles in a RecyclerView, using the right-hand layout
 * for the user's own messages and the left-hand one for others. Each bind works in this order:
 * decide whether a time header is shown, resolve the sender's name and avatar from the shared
 * FQUtils profile or company contacts, hide every content view, then reveal one main content view
 * for the message type. Revoked messages and most custom messages end early as a centred tip.
 * Sound taps and long presses go to Callback by position, while images, videos and files open
 * their previews directly. getEmotionText is shared with IMMessageHistoryAdapter.
 */
package com.dradenor.hyx.feature.im.chat_ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.AccessoryFile;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.components.image_preview.Image;
import com.dradenor.hyx.components.image_preview.ImagePreviewComponents;
import com.dradenor.hyx.components.video_preview.VideoPreviewComponents;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.feature.common.AccessoryDetailsView;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.util.emoji.Note;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessageStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 聊天气泡：自己的消息在右（recycler_item_chat_right_message），其他人在左。
 * 图片、视频、文件点击直接预览，语音播放与长按（撤回）交给页面
 */
public class IMMessageAdapter extends RecyclerView.Adapter<IMMessageAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference, so the caller owns changes to it and must notify the adapter after
     * changing it.
     */
    private List<IMMessage> list;
    /**
     * May stay null; every use checks it first.
     */
    private Callback callback;
    private boolean groupChat;
    /**
     * Starts empty so text binds work before setNoteList is called. It must not be set to null,
     * because getEmotionText iterates over it.
     */
    private List<Note> noteList = new ArrayList<>();

    /**
     * The position passed in is the adapter position captured when the bubble was bound.
     */
    public interface Callback {
        void onSoundClick(int position);

        void onLongClick(int position);
    }

    public IMMessageAdapter(Context context, List<IMMessage> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 群聊时左侧显示发送人姓名
     */
    public void setGroupChat(boolean groupChat) {
        this.groupChat = groupChat;
    }

    public void setNoteList(List<Note> noteList) {
        this.noteList = noteList;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 means own message and 0 means anyone else; onCreateViewHolder maps 1 to the right
        // layout and anything else to the left.
        return list.get(position).isSelf() ? 1 : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(viewType == 1 ? R.layout.recycler_item_chat_right_message : R.layout.recycler_item_chat_left_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final IMMessage imMessage = list.get(position);

        // 与上一条相隔超过5分钟才显示时间
        if (position == 0 || imMessage.getMessageTime() - list.get(position - 1).getMessageTime() > 300) {
            holder.tv_time.setVisibility(View.VISIBLE);
            // The 1000L multiplier converts seconds to the milliseconds Date expects and keeps the
            // product a long.
            holder.tv_time.setText(TimeUtils.getDateFormat(new Date(imMessage.getMessageTime() * 1000L), "yyyy-MM-dd HH:mm"));
        } else {
            holder.tv_time.setVisibility(View.GONE);
        }

        // 发送人：自己取个人信息，其他人按IM账号在公司联系人中查找
        String name = imMessage.getImAccount();
        String headImg = null;
        if (imMessage.isSelf()) {
            name = FQUtils.myselfInformation.getUsername();
            headImg = FQUtils.myselfInformation.getHeadImg();
        } else {
            // A linear scan where the first contact with an equal non-null account wins. It needs
            // selectedCompanyBeanResponse and its contact list to be set.
            for (ContactsBeanResponse contactsBeanResponse : FQUtils.selectedCompanyBeanResponse.getAllContactsList()) {
                if (contactsBeanResponse.getImAccount() != null && contactsBeanResponse.getImAccount().equals(imMessage.getImAccount())) {
                    name = contactsBeanResponse.getName();
                    headImg = contactsBeanResponse.getHeadImg();
                    break;
                }
            }
        }

        // Recycled holders keep the visibility left by their previous message, so every optional
        // view is hidden before the current type shows its own.
        holder.tv_text.setVisibility(View.GONE);
        holder.iv_image.setVisibility(View.GONE);
        holder.fl_video.setVisibility(View.GONE);
        holder.ll_sound.setVisibility(View.GONE);
        holder.cl_file.setVisibility(View.GONE);
        holder.cl_group_notice.setVisibility(View.GONE);
        holder.tv_other.setVisibility(View.GONE);
        for (View progressBar : holder.progressBars) {
            progressBar.setVisibility(View.GONE);
        }

        int type = imMessage.getMessageType();
        // 撤回及群内自定义通知（加人、转让等）居中显示，不显示头像
        boolean tip = imMessage.isRevoked() || (type == TIMElemType.Custom.value() && !"updategroupnotice".equals(imMessage.getAppSubMsgType()));
        holder.iv_avatar.setVisibility(View.GONE);
        holder.tv_avatar.setVisibility(View.GONE);
        // tv_name is null-checked because a layout may lack it. It shows only for non-tip messages
        // in group chats, but gets its text either way.
        if (holder.tv_name != null) {
            holder.tv_name.setVisibility(!tip && groupChat ? View.VISIBLE : View.GONE);
            holder.tv_name.setText(name);
        }
        if (tip) {
            // A non-revoked tip with empty text is hidden completely; a revoked tip is always
            // shown.
            holder.tv_other.setVisibility(TextUtils.isEmpty(imMessage.getText()) && !imMessage.isRevoked() ? View.GONE : View.VISIBLE);
            // Own revoked messages read "你…", and others use the resolved contact name or the
            // account.
            holder.tv_other.setText(imMessage.isRevoked() ? (imMessage.isSelf() ? "你" : name) + "撤回了一条消息" : imMessage.getText());
            // Returning here leaves tips with no avatar, no content view and no new long-press
            // listener.
            return;
        }
        // Only values starting with "http" go to Glide. Anything else, including null, shows
        // initials from UiUtils.getIconName2.
        if (!TextUtils.isEmpty(headImg) && headImg.startsWith("http")) {
            holder.iv_avatar.setVisibility(View.VISIBLE);
            Glide.with(context).load(headImg).placeholder(R.drawable.avatar).error(R.drawable.avatar).into(holder.iv_avatar);
        } else {
            holder.tv_avatar.setVisibility(View.VISIBLE);
            holder.tv_avatar.setText(UiUtils.getIconName2(name));
        }

        View content;
        if (type == TIMElemType.Text.value()) {
            content = holder.tv_text;
            // Null text is turned into "" because getEmotionText builds a SpannableString from it
            // and searches it.
            holder.tv_text.setText(getEmotionText(context, noteList, imMessage.getText() == null ? "" : imMessage.getText(), holder.tv_text));
        } else if (type == TIMElemType.Image.value()) {
            content = holder.iv_image;
            // The thumbnail is preferred; when it is empty, the large image URL is loaded instead.
            Glide.with(context).load(TextUtils.isEmpty(imMessage.getThumbImageUrl()) ? imMessage.getLargeImageUrl() : imMessage.getThumbImageUrl())
                    .placeholder(R.drawable.image_type_icon).error(R.drawable.image_type_icon).into(holder.iv_image);
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Image image = new Image();
                    // 自己刚发的图片用本地路径，其余用大图地址
                    if (imMessage.getLargeImageUrl() != null && !imMessage.getLargeImageUrl().startsWith("http")) {
                        image.setAbsolutePath(imMessage.getLargeImageUrl());
                    } else {
                        image.setLargeImageUrl(imMessage.getLargeImageUrl());
                    }
                    List<Image> images = new ArrayList<>();
                    images.add(image);
                    // The preview gets a one-image list and opens at index 0.
                    ImagePreviewComponents components = new ImagePreviewComponents(context, R.style.DialogNoAnimationStyle);
                    components.init(images, 0);
                    components.show();
                }
            });
        } else if (type == TIMElemType.Sound.value()) {
            content = holder.ll_sound;
            // Shows the seconds followed by two apostrophes, so 12 displays as 12''.
            holder.tv_sound_duration.setText(imMessage.getDuration() + "''");
            holder.ll_sound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onSoundClick(position);
                    }
                }
            });
        } else if (type == TIMElemType.Video.value()) {
            content = holder.fl_video;
            Glide.with(context).load(imMessage.getVideoFirstFrameUrl()).into(holder.iv_video_first_frame);
            // Minutes and seconds from the duration: 75 gives "01:15". Minutes are not capped, so
            // 3725 gives "62:05".
            holder.tv_duration.setText(String.format("%02d:%02d", imMessage.getDuration() / 60, imMessage.getDuration() % 60));
            holder.fl_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(imMessage.getVideoUrl())) {
                        return;
                    }
                    ((BaseActivity) context).launchActivity(VideoPreviewComponents.class, new Pair<String, Object>("link", imMessage.getVideoUrl()),
                            new Pair<String, Object>("duration", (int) imMessage.getDuration()), new Pair<String, Object>("pathTag", "/qifengyun/video"));
                }
            });
        } else if (type == TIMElemType.File.value()) {
            content = holder.cl_file;
            String fileName = imMessage.getFileName() == null ? "" : imMessage.getFileName();
            // Uses the text after the last dot, so "report.v2.pdf" gives "pdf". A name with no dot
            // gives an empty type.
            String format = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".") + 1) : "";
            holder.iv_file_icon.setImageResource(FQUtils.getAccessoryTypeIconResId(format, false));
            holder.tv_file_name.setText(fileName);
            holder.tv_file_size.setText(UiUtils.getFormatSize2(imMessage.getFileSize()));
            holder.cl_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(imMessage.getFileUrl())) {
                        return;
                    }
                    AccessoryFile accessoryFile = new AccessoryFile();
                    // AccessoryDetailsView 按 名称.类型 保存，名称去掉扩展名
                    accessoryFile.setName(fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName);
                    accessoryFile.setType(format);
                    accessoryFile.setSize(imMessage.getFileSize());
                    accessoryFile.setUrl(imMessage.getFileUrl());
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new AccessoryDetailsView(), R.layout.module_accessory_details, new Object[]{accessoryFile}));
                }
            });
        } else {
            // 群公告
            content = holder.tv_text;
            holder.cl_group_notice.setVisibility(View.VISIBLE);
            holder.tv_text.setText("群公告\n" + imMessage.getText());
        }
        content.setVisibility(View.VISIBLE);
        // The long-press goes on the one visible content view and returns true, so the press is
        // consumed.
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (callback != null) {
                    callback.onLongClick(position);
                }
                return true;
            }
        });

        // 发送中显示进度（仅右侧布局有）
        if (imMessage.getTimMessage() != null && imMessage.getTimMessage().status() == TIMMessageStatus.Sending && holder.progressBars.size() == 3) {
            // Image and video use the second bar, file the third, and text, sound and notice the
            // first, following the order the ViewHolder collected them in.
            int index = type == TIMElemType.Image.value() || type == TIMElemType.Video.value() ? 1 : type == TIMElemType.File.value() ? 2 : 0;
            holder.progressBars.get(index).setVisibility(View.VISIBLE);
        }
    }

    // 文本中的表情编码替换为表情图片，大小与文字一致（聊天记录列表同用）
    static CharSequence getEmotionText(Context context, List<Note> noteList, String text, TextView textView) {
        SpannableString spannableString = new SpannableString(text);
        // Text size is in pixels and the cast truncates: 42 px gives 50.4, which becomes 50.
        int size = (int) (textView.getTextSize() * 1.2f);
        for (Note note : noteList) {
            int index = text.indexOf(note.getName());
            while (index >= 0) {
                Drawable drawable = context.getResources().getDrawable(note.getIconRes());
                drawable.setBounds(0, 0, size, size);
                spannableString.setSpan(new ImageSpan(drawable), index, index + note.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes right after the match, so "[a][a]" gets two separate spans
                // and matches never overlap within one note.
                index = text.indexOf(note.getName(), index + note.getName().length());
            }
        }
        return spannableString;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Built for both layouts. Views that a layout lacks come back null from findViewById; tv_name
     * and the progress bars are the only ones checked for that.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_avatar, iv_image, iv_video_first_frame, iv_file_icon;
        TextView tv_avatar, tv_name, tv_time, tv_text, tv_other, tv_sound_duration, tv_duration, tv_file_name, tv_file_size;
        View fl_video, ll_sound, cl_file, cl_group_notice;
        List<View> progressBars = new ArrayList<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            iv_image = itemView.findViewById(R.id.iv_image);
            iv_video_first_frame = itemView.findViewById(R.id.iv_video_first_frame);
            iv_file_icon = itemView.findViewById(R.id.iv_file_icon);
            tv_avatar = itemView.findViewById(R.id.tv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_text = itemView.findViewById(R.id.tv_text);
            tv_other = itemView.findViewById(R.id.tv_other);
            tv_sound_duration = itemView.findViewById(R.id.tv_sound_duration);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            tv_file_name = itemView.findViewById(R.id.tv_file_name);
            tv_file_size = itemView.findViewById(R.id.tv_file_size);
            fl_video = itemView.findViewById(R.id.fl_video);
            ll_sound = itemView.findViewById(R.id.ll_sound);
            cl_file = itemView.findViewById(R.id.cl_file);
            cl_group_notice = itemView.findViewById(R.id.cl_group_notice);
            // 右侧布局：文字/语音、图片/视频、文件各一个发送进度
            for (int id : new int[]{R.id.progressBar1, R.id.progressBar2, R.id.progressBar3}) {
                View progressBar = itemView.findViewById(id);
                if (progressBar != null) {
                    progressBars.add(progressBar);
                }
            }
        }
    }
}
