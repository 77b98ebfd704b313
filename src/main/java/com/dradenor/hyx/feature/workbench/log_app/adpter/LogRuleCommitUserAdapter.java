/*
 * Lists the people in one commit category of a log rule. Each row shows an avatar text and a name,
 * and only the not-submitted category shows a remind button. Clicks go out through Callback by
 * position. setCommitUserType and setCallback take effect only on rows bound after they are
 * called.
 */
package com.dradenor.hyx.feature.workbench.log_app.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.feature.workbench.log_app.bean.LogRuleBeanBase;

import java.util.List;

/**
 * 日志规则提交情况的人员列表，未提交的人员可提醒
 */
public class LogRuleCommitUserAdapter extends RecyclerView.Adapter<LogRuleCommitUserAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    /**
     * The list is held by reference, not copied, so callers change it and then notify the adapter.
     */
    private List<LogRuleBeanBase.User> list;
    private Callback callback;

    /**
     * 1 按时提交，2 迟交，3 未提交（只有未提交显示提醒）
     */
    private int commitUserType = 1;

    public interface Callback {
        void remind(int position);

        void jumpToContactsInfo(int position);
    }

    public LogRuleCommitUserAdapter(Context context, List<LogRuleBeanBase.User> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setCommitUserType(int commitUserType) {
        this.commitUserType = commitUserType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycler_item_log_rule_commit_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        LogRuleBeanBase.User user = list.get(position);
        // The avatar is text derived from the name via UiUtils.getIconName2; no image is loaded.
        holder.tv_avatar.setText(UiUtils.getIconName2(user.getUserName()));
        holder.tv_name.setText(user.getUserName());

        // Visibility is set on every bind because rows are recycled. Without this, a reused row
        // could keep the button from an earlier type 3 binding.
        holder.iv_remind.setVisibility(commitUserType == 3 ? View.VISIBLE : View.GONE);
        holder.iv_remind.setImageResource(R.drawable.message);

        // With no callback, rows get no listeners at all. The position passed out is the one
        // captured at bind time.
        if (callback != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.jumpToContactsInfo(position);
                }
            });
            holder.iv_remind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.remind(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_avatar;
        TextView tv_name;
        ImageView iv_remind;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_avatar = itemView.findViewById(R.id.tv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_remind = itemView.findViewById(R.id.iv_remind);
        }
    }
}
