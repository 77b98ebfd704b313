/*
 * Shows statistics for log rules. Each row shows the rule name, a report-type label, the commit
 * window, and the on-time, late and missing counts. The commit window comes from formatCommitTime,
 * which turns the encoded start and end strings into readable text according to the rule type. A
 * tap on a row reports its position through Callback.onDetails when a callback is set.
 */
package com.dradenor.hyx.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.util.NumberUtils;
import com.dradenor.hyx.feature.workbench.log_app.bean.LogRuleBeanSimpleResponse;

import java.util.List;

/**
 * 日志统计：规则列表
 */
public class LogRuleAdapter extends RecyclerView.Adapter<LogRuleAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private List<LogRuleBeanSimpleResponse> list;
    /**
     * Null until setCallback is called; rows bound while it is null get no click listener.
     */
    private Callback callback;

    public interface Callback {
        void onDetails(int position);
    }

    public LogRuleAdapter(Context context, List<LogRuleBeanSimpleResponse> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycler_item_log_rule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        LogRuleBeanSimpleResponse rule = list.get(position);

        if (callback != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onDetails(position);
                }
            });
        }

        holder.tv_rule_name.setText(rule.getName());
        String typeName = "";
        // Types outside 0 to 2 leave the label empty, and formatCommitTime then returns empty
        // strings too, so the row reads 提交时间： 至 with nothing on either side.
        switch (rule.getType()) {
            case 0:
                typeName = "日报";
                break;
            case 1:
                typeName = "周报";
                break;
            case 2:
                typeName = "月报";
                break;
        }
        holder.tv_log_type.setText(typeName);
        // The start is formatted with dataType 1 and the end with dataType 2, which only changes
        // the result for weekly rules.
        holder.tv_time.setText("提交时间：" + formatCommitTime(rule.getType(), 1, rule.getStartCommitTime())
                + " 至 " + formatCommitTime(rule.getType(), 2, rule.getEndCommitTime()));
        holder.tv_on_time_commit_num.setText("按时提交 " + rule.getOnTimeNum());
        holder.tv_late_commit_num.setText("迟交 " + rule.getOnLateNum());
        holder.tv_un_commit_num.setText("未提交 " + rule.getNotSubmitNum());
    }

    /**
     * 提交时间编码转显示文字，与编辑规则页一致：
     * "当日18" → "当日 18:00"，"本周500"（开始）→ "周五 00:00"，"次周109" → "次周一 09:00"，"次月0524" → "次月05日 24:00"
     *
     * @param dataType 1 开始时间，2 结束时间
     */
    private String formatCommitTime(int type, int dataType, String data) {
        // A null code yields an empty string, as does any code whose length does not match its
        // type.
        if (data == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Daily: the 4-character code splits into a 2-character prefix and a 2-digit hour, so 当日18
        // becomes 当日, a space, 18 and :00.
        if (type == 0 && data.length() == 4) {
            builder.append(data.substring(0, 2)).append(" ").append(data.substring(2)).append(":00");
        } else if (type == 1 && data.length() == 5) {
            try {
                // Weekly: the digit at index 2 is the weekday and goes through
                // NumberUtils.intToChineseNum. Characters 3 to 4 are the hour.
                String chineseWeek = NumberUtils.intToChineseNum(Integer.parseInt(data.substring(2, 3)));
                // A start keeps only the character at index 1, so 本周500 gives 周 before the
                // weekday. An end keeps the first two characters, so 次周109 gives 次周 before the
                // weekday, then 09:00.
                builder.append(dataType == 1 ? data.substring(1, 2) : data.substring(0, 2));
                builder.append(chineseWeek).append(" ").append(data.substring(3, 5)).append(":00");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (type == 2 && data.length() == 6) {
            // Monthly: the 6 characters split into a 2-character prefix, a 2-character day and a
            // 2-character hour. Nothing is parsed here, so any characters pass through unchanged.
            builder.append(data.substring(0, 2)).append(data.substring(2, 4)).append("日 ").append(data.substring(4, 6)).append(":00");
        }
        return builder.toString();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_rule_name;
        TextView tv_log_type;
        TextView tv_time;
        TextView tv_on_time_commit_num;
        TextView tv_late_commit_num;
        TextView tv_un_commit_num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_rule_name = itemView.findViewById(R.id.tv_rule_name);
            tv_log_type = itemView.findViewById(R.id.tv_log_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_on_time_commit_num = itemView.findViewById(R.id.tv_on_time_commit_num);
            tv_late_commit_num = itemView.findViewById(R.id.tv_late_commit_num);
            tv_un_commit_num = itemView.findViewById(R.id.tv_un_commit_num);
        }
    }
}
