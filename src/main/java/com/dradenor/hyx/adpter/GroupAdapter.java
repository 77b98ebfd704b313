/*
 * Shows the user's groups in the contacts row layout: a text avatar, the group name, and a letter
 * header where the sort letter changes. The department line and check view are hidden on every
 * bind. Row clicks go to an optional listener with the bound position.
 */
package com.dradenor.hyx.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.bean.GroupBeanResponse;
import com.dradenor.hyx.dradenor_library.util.UiUtils;

import java.util.List;

/**
 * 我的群组（与联系人同一行布局：文字头像、群名称、字母分组）
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    /**
     * Assumed sorted by sortLetters, since headers compare each row only with the row before it.
     */
    private List<GroupBeanResponse> list;
    private OnItemClickListener onItemClickListener;

    public GroupAdapter(Context context, List<GroupBeanResponse> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the contacts row layout; the parts groups don't need are hidden while binding.
        return new ViewHolder(layoutInflater.inflate(R.layout.recycler_item_contacts, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GroupBeanResponse groupBeanResponse = list.get(position);

        // Rows bound before a listener was set get no click handling until they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(position);
                }
            });
        }

        // Groups always use the text avatar, so the image view is hidden but keeps its space.
        holder.tv_avatar.setVisibility(View.VISIBLE);
        holder.iv_avatar.setVisibility(View.INVISIBLE);
        holder.tv_avatar.setText(UiUtils.getIconName2(groupBeanResponse.getName()));
        holder.tv_username.setText(groupBeanResponse.getName());
        // Hidden on every bind so the row shows only the name and the avatar.
        holder.tv_department.setVisibility(View.GONE);
        holder.iv_check.setVisibility(View.GONE);

        // 列表已按字母排序：首行及字母与上一行不同时显示分组字母
        String sortLetters = groupBeanResponse.getSortLetters();
        // Example: letters A, A, B show the header on rows 0 and 2. A null letter shows no header.
        if (sortLetters != null && (position == 0 || !sortLetters.equals(list.get(position - 1).getSortLetters()))) {
            holder.tv_sort.setVisibility(View.VISIBLE);
            holder.tv_sort.setText(sortLetters);
        } else {
            holder.tv_sort.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list size directly.
        return list.size();
    }

    /**
     * Looks up only the views this adapter uses from the shared row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_avatar;
        TextView tv_avatar;
        TextView tv_username;
        TextView tv_department;
        ImageView iv_check;
        TextView tv_sort;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            tv_avatar = view.findViewById(R.id.tv_avatar);
            tv_username = view.findViewById(R.id.tv_username);
            tv_department = view.findViewById(R.id.tv_department);
            iv_check = view.findViewById(R.id.iv_check);
            tv_sort = view.findViewById(R.id.tv_sort);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the bind-time position of the clicked group.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
