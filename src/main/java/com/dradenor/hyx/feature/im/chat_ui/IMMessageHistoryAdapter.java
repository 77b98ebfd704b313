/*
 * Shows chat-history search results with the left-hand message layout for every row, own messages
 * included. Each bind resolves the sender only through the company contacts, shows the avatar,
 * name and full timestamp, and reduces the content to one text line. Text messages pass through
 * IMMessageAdapter.getEmotionText, media and files become bracketed labels, and other types show
 * their raw text. Row taps report the bound position through Callback.
 */
package com.dradenor.hyx.feature.im.chat_ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dradenor.hyx.R;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.util.emoji.Note;
import com.tencent.imsdk.TIMElemType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 聊天记录搜索结果：发送人头像、名称、时间和消息内容，点击查看上下文
 */
public class IMMessageHistoryAdapter extends RecyclerView.Adapter<IMMessageHistoryAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference; the caller notifies the adapter after changing it.
     */
    private List<IMMessage> list;
    private Callback callback;
    /**
     * 表情列表，文本中的表情编码显示为表情图片
     */
    private List<Note> noteList = new ArrayList<>();

    public interface Callback {
        void onItemClick(int position);
    }

    public IMMessageHistoryAdapter(Context context, List<IMMessage> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setNoteList(List<Note> noteList) {
        this.noteList = noteList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the left layout is inflated, so there is no own-message styling or progress bar
        // here.
        View view = layoutInflater.inflate(R.layout.recycler_item_chat_left_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        IMMessage imMessage = list.get(position);

        // The listener is attached only if a callback exists at bind time, so setCallback must
        // come before items are bound.
        if (callback != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemClick(position);
                }
            });
        }

        // 发送人：按IM账号在公司联系人中查找，找不到时显示账号
        String name = imMessage.getImAccount();
        String headImg = null;
        // First contact with an equal non-null account wins. This needs
        // FQUtils.selectedCompanyBeanResponse to be set.
        for (ContactsBeanResponse contactsBeanResponse : FQUtils.selectedCompanyBeanResponse.getAllContactsList()) {
            if (contactsBeanResponse.getImAccount() != null && contactsBeanResponse.getImAccount().equals(imMessage.getImAccount())) {
                name = contactsBeanResponse.getName();
                headImg = contactsBeanResponse.getHeadImg();
                break;
            }
        }
        // INVISIBLE, rather than GONE, keeps the space of the hidden avatar view so rows stay
        // aligned.
        if (!TextUtils.isEmpty(headImg) && headImg.startsWith("http")) {
            holder.iv_avatar.setVisibility(View.VISIBLE);
            holder.tv_avatar.setVisibility(View.INVISIBLE);
            Glide.with(context).load(headImg).placeholder(R.drawable.avatar).error(R.drawable.avatar).into(holder.iv_avatar);
        } else {
            holder.tv_avatar.setVisibility(View.VISIBLE);
            holder.iv_avatar.setVisibility(View.INVISIBLE);
            holder.tv_avatar.setText(UiUtils.getIconName2(name));
        }
        holder.tv_name.setText(name);
        // Every row shows its full date and time, with none of the 5-minute grouping the chat list
        // uses.
        holder.tv_time.setText(TimeUtils.getDateFormat(new Date(imMessage.getMessageTime() * 1000L), "yyyy-MM-dd HH:mm"));

        // 搜索结果只显示文字，其它类型显示类型说明
        int type = imMessage.getMessageType();
        if (type == TIMElemType.Text.value()) {
            holder.tv_text.setText(IMMessageAdapter.getEmotionText(context, noteList, imMessage.getText() == null ? "" : imMessage.getText(), holder.tv_text));
        } else if (type == TIMElemType.Image.value()) {
            holder.tv_text.setText("[图片]");
        } else if (type == TIMElemType.Sound.value()) {
            holder.tv_text.setText("[语音]");
        } else if (type == TIMElemType.Video.value()) {
            holder.tv_text.setText("[视频]");
        } else if (type == TIMElemType.File.value()) {
            // The file name follows the label directly, for example "[文件]a.pdf". The bare label is
            // used when the name is empty.
            holder.tv_text.setText(TextUtils.isEmpty(imMessage.getFileName()) ? "[文件]" : "[文件]" + imMessage.getFileName());
        } else {
            // Custom and unknown types show their stored text. The revoked flag is not checked
            // here.
            holder.tv_text.setText(imMessage.getText());
        }
        // The layout is shared with chat bubbles, so every view except the text is hidden.
        holder.tv_text.setVisibility(View.VISIBLE);
        holder.iv_image.setVisibility(View.GONE);
        holder.fl_video.setVisibility(View.GONE);
        holder.ll_sound.setVisibility(View.GONE);
        holder.cl_file.setVisibility(View.GONE);
        holder.cl_group_notice.setVisibility(View.GONE);
        holder.tv_other.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_avatar;
        TextView tv_avatar;
        TextView tv_name;
        TextView tv_time;
        TextView tv_text;
        TextView tv_other;
        ImageView iv_image;
        View fl_video;
        View ll_sound;
        View cl_file;
        View cl_group_notice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_avatar = itemView.findViewById(R.id.tv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_text = itemView.findViewById(R.id.tv_text);
            tv_other = itemView.findViewById(R.id.tv_other);
            iv_image = itemView.findViewById(R.id.iv_image);
            fl_video = itemView.findViewById(R.id.fl_video);
            ll_sound = itemView.findViewById(R.id.ll_sound);
            cl_file = itemView.findViewById(R.id.cl_file);
            cl_group_notice = itemView.findViewById(R.id.cl_group_notice);
        }
    }
}
