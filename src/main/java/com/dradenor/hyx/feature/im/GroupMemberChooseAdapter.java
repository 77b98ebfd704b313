/*
 * Backs a single-choice member list in which each row shows a member's name with a text avatar and
 * a check mark. Tapping a row records its position and redraws the whole list, so at most one row
 * shows as checked. Callers read the choice through getSelectedPosition and map it back into the
 * same list they passed in.
 */
package com.dradenor.hyx.feature.im;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.bean.GroupMemberBeanResponse;
import com.dradenor.hyx.dradenor_library.util.UiUtils;

import java.util.List;

/**
 * 群成员单选列表（行布局 recycler_item_contacts），移除成员、转让群主用
 */
public class GroupMemberChooseAdapter extends RecyclerView.Adapter<GroupMemberChooseAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied, so the position from getSelectedPosition indexes the caller's
     * list directly.
     */
    private List<GroupMemberBeanResponse> list;
    /**
     * 选中的行，-1 为未选
     */
    private int selectedPosition = -1;

    public GroupMemberChooseAdapter(Context context, List<GroupMemberBeanResponse> list) {
        this.context = context;
        this.list = list;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_contacts, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GroupMemberBeanResponse groupMemberBeanResponse = list.get(position);
        // Rows always use the text avatar built from the name; the image avatar is INVISIBLE, so
        // it still keeps its space in the row.
        holder.iv_avatar.setVisibility(View.INVISIBLE);
        holder.tv_avatar.setVisibility(View.VISIBLE);
        holder.tv_avatar.setText(UiUtils.getIconName2(groupMemberBeanResponse.getName()));
        holder.tv_username.setText(groupMemberBeanResponse.getName());
        // The department and sort-header parts of the shared contacts row layout are hidden for
        // this list.
        holder.tv_department.setVisibility(View.GONE);
        holder.tv_sort.setVisibility(View.GONE);
        holder.iv_check.setVisibility(View.VISIBLE);
        // The check image is derived from selectedPosition on every bind, so recycled rows never
        // keep a stale mark.
        holder.iv_check.setImageResource(position == selectedPosition ? R.drawable.checked_2 : R.drawable.uncheck_2);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; the full rebind that follows refreshes
                // every row. E.g. picking row 2 then row 5 sets selectedPosition to 5, and the
                // rebind turns row 2 back to unchecked.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_avatar, iv_check;
        TextView tv_avatar, tv_username, tv_department, tv_sort;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            iv_check = view.findViewById(R.id.iv_check);
            tv_avatar = view.findViewById(R.id.tv_avatar);
            tv_username = view.findViewById(R.id.tv_username);
            tv_department = view.findViewById(R.id.tv_department);
            tv_sort = view.findViewById(R.id.tv_sort);
        }
    }
}
