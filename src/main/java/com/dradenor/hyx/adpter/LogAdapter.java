/*
 * Renders work-log entries as RecyclerView rows. Each bind reads one LogBeanResponse, picks
 * section labels from its report type, and passes every label/value pair through showSection,
 * which hides a section when either side is empty. Taps on the row, comment, share and praise
 * areas are forwarded to the Callback with the bound position; the comment area asks for the input
 * box to open. Action-bar labels are created once per ViewHolder, and the praise label is kept so
 * each bind can update its count and color.
 */
package com.dradenor.hyx.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.feature.workbench.log_app.bean.LogBeanResponse;

import java.util.List;

/**
 * 日志列表
 */
public class LogAdapter extends RecyclerView.Adapter<LogAdapter.ViewHolder> {

    /**
     * Needed in onBindViewHolder to resolve the praise text colors from resources.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    private List<LogBeanResponse> list;
    /**
     * Stays null until setCallback is called. While it is null, binds attach no click listeners,
     * so it should be set before rows are bound.
     */
    private Callback callback;

    public interface Callback {
        void share(int position);

        /**
         * @param showInput true 为点击评论，详情页直接弹出输入框
         */
        void onDetails(int position, boolean showInput);

        void onPraise(int position);
    }

    /**
     * The list is kept by reference, not copied. getItemCount and each bind read its current
     * contents, so the adapter must be notified after the list changes.
     */
    public LogAdapter(Context context, List<LogBeanResponse> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycler_item_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        LogBeanResponse logBeanResponse = list.get(position);

        // Each listener captures the position passed to this bind, so a click reports the index
        // the row had when it was last bound.
        if (callback != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onDetails(position, false);
                }
            });
            // The comment area opens the same details screen as the row, but passes showInput
            // true.
            holder.ll_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onDetails(position, true);
                }
            });
            holder.ll_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.share(position);
                }
            });
            holder.ll_praise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onPraise(position);
                }
            });
        }

        // Both avatar views are reset on every bind because holders are recycled. INVISIBLE keeps
        // the image's layout space while the text avatar shows.
        holder.tv_avatar.setVisibility(View.VISIBLE);
        holder.iv_avatar.setVisibility(View.INVISIBLE);
        holder.tv_avatar.setText(UiUtils.getIconName2(logBeanResponse.getUserName()));
        holder.tv_name.setText(logBeanResponse.getUserName());

        // 类型：0 日报，1 周报，2 月报，各自的栏目名称不同
        String typeName = "";
        String contentKey = "";
        String summaryKey = "";
        String planKey = "";
        // A daily report leaves contentKey empty, so its content section is always hidden. Any
        // type outside 0 to 2 leaves every key empty, which hides content, summary and plan, and
        // it also leaves typeName empty.
        switch (logBeanResponse.getType()) {
            case 0:
                typeName = "日报";
                summaryKey = "今日总结";
                planKey = "明日计划";
                break;
            case 1:
                typeName = "周报";
                contentKey = "本周工作内容";
                summaryKey = "本周总结";
                planKey = "下周计划";
                break;
            case 2:
                typeName = "月报";
                contentKey = "本月工作内容";
                summaryKey = "本月总结";
                planKey = "下月计划";
                break;
        }
        // A null commit time becomes an empty string, so a weekly report with no time shows two
        // spaces followed by 周报.
        holder.tv_info.setText((logBeanResponse.getCommitTime() == null ? "" : logBeanResponse.getCommitTime()) + "  " + typeName);

        showSection(holder.tv_content_key, contentKey, holder.tv_content_value, logBeanResponse.getContent());
        showSection(holder.tv_summary_key, summaryKey, holder.tv_summary_value, logBeanResponse.getSummary());
        showSection(holder.tv_plan_key, planKey, holder.tv_plan_value, logBeanResponse.getPlan());
        // The help section has a fixed label, so it shows for any type as soon as the help text is
        // non-empty.
        showSection(holder.tv_help_key, "需协调与帮助", holder.tv_help_value, logBeanResponse.getHelp());

        // 点赞状态与数量，isLike 非 0 为已赞
        holder.tv_praise.setText(logBeanResponse.getFavourNum() > 0 ? "赞 " + logBeanResponse.getFavourNum() : "赞");
        // The count text above reads 赞 alone when favourNum is 0 and 赞 3 when it is 3. The color
        // is reset on every bind, and a not-liked row returns to the same gray that addLabel set.
        holder.tv_praise.setTextColor(context.getResources().getColor(logBeanResponse.getIsLike() != 0 ? R.color.blue : R.color.light_gray_6));
    }

    // 内容为空或该类型无此栏目时隐藏（签到列表、日志详情同用）
    public static void showSection(TextView key, String keyText, TextView value, String valueText) {
        // A null or empty label or value hides both views together. The text is still set, so
        // hidden views hold the latest values.
        int visibility = TextUtils.isEmpty(keyText) || TextUtils.isEmpty(valueText) ? View.GONE : View.VISIBLE;
        key.setVisibility(visibility);
        value.setVisibility(visibility);
        key.setText(keyText);
        value.setText(valueText);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only affects rows bound afterwards; rows already on screen keep the listeners, or the lack
     * of them, from their last bind.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Looks up every child view once per inflated row and adds the action-bar labels there, so
     * rebinding never duplicates them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_avatar;
        TextView tv_avatar;
        TextView tv_name;
        TextView tv_info;
        TextView tv_content_key;
        TextView tv_content_value;
        TextView tv_summary_key;
        TextView tv_summary_value;
        TextView tv_plan_key;
        TextView tv_plan_value;
        TextView tv_help_key;
        TextView tv_help_value;
        LinearLayout ll_praise;
        LinearLayout ll_comment;
        LinearLayout ll_share;
        TextView tv_praise;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_avatar = itemView.findViewById(R.id.tv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_content_key = itemView.findViewById(R.id.tv_content_key);
            tv_content_value = itemView.findViewById(R.id.tv_content_value);
            tv_summary_key = itemView.findViewById(R.id.tv_summary_key);
            tv_summary_value = itemView.findViewById(R.id.tv_summary_value);
            tv_plan_key = itemView.findViewById(R.id.tv_plan_key);
            tv_plan_value = itemView.findViewById(R.id.tv_plan_value);
            tv_help_key = itemView.findViewById(R.id.tv_help_key);
            tv_help_value = itemView.findViewById(R.id.tv_help_value);
            ll_praise = itemView.findViewById(R.id.ll_praise);
            ll_comment = itemView.findViewById(R.id.ll_comment);
            ll_share = itemView.findViewById(R.id.ll_share);
            // 操作栏的文字由代码加入
            tv_praise = addLabel(ll_praise, "赞");
            // The comment and share labels never change after creation, so their TextViews are not
            // kept.
            addLabel(ll_comment, "评论");
            addLabel(ll_share, "分享");
        }

        /**
         * Each call appends a new centered gray TextView to the layout. Calling it again on the
         * same layout would add a second label, which is why it runs only from the constructor.
         */
        private TextView addLabel(LinearLayout parent, String text) {
            TextView textView = new TextView(itemView.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(itemView.getContext().getResources().getColor(R.color.light_gray_6));
            textView.setText(text);
            parent.addView(textView);
            return textView;
        }
    }
}
