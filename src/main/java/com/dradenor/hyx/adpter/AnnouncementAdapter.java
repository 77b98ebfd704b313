/*
 * Lists announcements in a RecyclerView. Each row shows the title, an optional HTML body, the
 * publisher with the publish time, and a read count. Row taps go to Callback with the position
 * from that bind. The two date formats are built once in the constructor and reused on every bind
 * to turn the stored seconds-precision timestamp into a minute-precision one.
 */
package com.dradenor.hyx.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.workbench.announcement_app.bean.AnnouncementBeanResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 公告
 */
public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<AnnouncementBeanResponse> list;
    private Callback callback;
    /**
     * Parse pattern matching the stored time, which includes seconds.
     */
    private SimpleDateFormat simpleDateFormat1;
    /**
     * Display pattern that drops the seconds.
     */
    private SimpleDateFormat simpleDateFormat2;

    public interface Callback {
        void onItemClick(int position);
    }

    public AnnouncementAdapter(Context context, List<AnnouncementBeanResponse> list) {
        this.context = context;
        this.list = list;

        layoutInflater = LayoutInflater.from(context);
        simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycler_item_announcement, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The tap listener is attached only when a callback was set before this bind.
        if (callback != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemClick(position);
                }
            });
        }

        holder.tv_title.setText(list.get(position).getTitle());

        // A null or empty body hides its view rather than leaving a blank gap. Otherwise the
        // markup is rendered into styled text by Html.fromHtml.
        if (!TextUtils.isEmpty(list.get(position).getContent())) {
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(Html.fromHtml(list.get(position).getContent()));
        } else {
            holder.tv_content.setVisibility(View.GONE);
        }

        // Builds "user  发布于  time". The time is parsed with the seconds pattern and written back
        // without seconds, so a stored time ending "10:05:30" is shown ending "10:05".
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(list.get(position).getUserName())
                    .append("  发布于  ")
                    .append(simpleDateFormat2.format(simpleDateFormat1.parse(list.get(position).getTime())));
            holder.tv_info.setText(stringBuilder);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A read count of 12 gives "阅读：12人".
        holder.tv_read.setText("阅读：" + list.get(position).getRead() + "人");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_content;
        TextView tv_info;
        TextView tv_read;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_read = itemView.findViewById(R.id.tv_read);
        }
    }
}
