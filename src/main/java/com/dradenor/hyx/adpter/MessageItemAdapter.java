/*
 * Binds app notification messages into cards. The sub-business type chooses the title and icon,
 * the JSON message content supplies the body text, and the message time is formatted for display.
 * A retracted message shows a fixed notice instead of its content and hides the view-details
 * button. Otherwise, a tap on that button is forwarded with the row position to the
 * OnItemClickListener set by the caller.
 */
package com.dradenor.hyx.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.R;
import com.dradenor.hyx.bean.OwnIMMessage;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;

import java.util.Date;
import java.util.List;

/**
 * 应用消息（日程、日志、公告、签到、工资条等业务通知）卡片
 */
public class MessageItemAdapter extends RecyclerView.Adapter<MessageItemAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private List<OwnIMMessage> list;
    private OnItemClickListener onItemClickListener;

    public MessageItemAdapter(Context context, List<OwnIMMessage> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycler_item_other_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        OwnIMMessage ownIMMessage = list.get(position);

        // 标题与图标按业务类型区分，未知类型显示“通知”
        String title = "通知";
        // These defaults stay when the sub type is null or not one of the cases below.
        int icon = R.drawable.icon;
        if (ownIMMessage.getSubBusinessType() != null) {
            switch (ownIMMessage.getSubBusinessType()) {
                case "schedule":
                    title = "日程";
                    icon = R.drawable.calendar;
                    break;
                case "dailyworkreport":
                    title = "日志";
                    icon = R.drawable.log;
                    break;
                case "announcement":
                    title = "公告";
                    icon = R.drawable.announcement;
                    break;
                case "signin":
                    title = "签到";
                    icon = R.drawable.check_in;
                    break;
                case "salarysheet":
                    title = "工资条";
                    icon = R.drawable.pay_slip;
                    break;
                // These three types change only the title and keep the default icon.
                case "intelligentpersonnel":
                    title = "智能人事";
                    break;
                case "huimarketing":
                    title = "慧营销";
                    break;
                case "huiyingfamily":
                    title = "慧营家";
                    break;
            }
        }
        holder.iv_avatar.setImageResource(icon);
        // The banner is hidden on every bind, so no card in this adapter shows it.
        holder.iv_banner.setVisibility(View.GONE);
        holder.tv_title.setText(title);

        // 内容为 JSON {"text": ...}
        String text = "";
        // Retraction status 1 takes precedence, and the content is not parsed at all.
        if (ownIMMessage.getRetractStatus() == 1) {
            text = "该消息已撤回";
        } else if (!TextUtils.isEmpty(ownIMMessage.getMsgContent())) {
            JSONObject msgContentJson = JSONObject.parseObject(ownIMMessage.getMsgContent());
            // A null parse result or a missing text key leaves the body empty.
            if (msgContentJson != null && msgContentJson.getString("text") != null) {
                text = msgContentJson.getString("text");
            }
        }
        holder.tv_first_line.setText(text);
        // Formatted with the pattern yyyy-MM-dd HH:mm through TimeUtils.getDateFormat.
        holder.tv_time.setText(TimeUtils.getDateFormat(new Date(ownIMMessage.getMsgTime()), "yyyy-MM-dd HH:mm"));

        // 已撤回的消息不能查看详情
        holder.tv_view_details.setText("查看详情");
        // Visibility is recomputed on every bind, since a recycled card may have held a retracted
        // message before.
        holder.tv_view_details.setVisibility(ownIMMessage.getRetractStatus() == 1 ? View.GONE : View.VISIBLE);
        // Without a listener no click handler is attached. The handler reports the position from
        // this bind.
        if (onItemClickListener != null) {
            holder.tv_view_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onDetailsClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_avatar;
        ImageView iv_banner;
        TextView tv_title;
        TextView tv_first_line;
        TextView tv_time;
        TextView tv_view_details;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            iv_banner = itemView.findViewById(R.id.iv_banner);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_first_line = itemView.findViewById(R.id.tv_first_line);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_view_details = itemView.findViewById(R.id.tv_view_details);
        }
    }

    /**
     * Set this before rows are bound; rows already bound keep whatever handler they had.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onDetailsClick(int position);
    }
}
