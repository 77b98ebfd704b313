/*
 * Fills a grid with group members and then, depending on operateType, an add cell and a delete
 * cell. The count, the binding and the click handling all use the same index rule: positions below
 * the list size are members, the position equal to the size is add, and the position after it is
 * delete. Member clicks report their position to the callback; operation clicks call the add or
 * delete methods. Clicks are ignored while no callback is set.
 */
package com.dradenor.hyx.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.bean.GroupMemberBeanResponse;
import com.dradenor.hyx.dradenor_library.util.UiUtils;

import java.util.List;

/**
 * 群设置中的群成员宫格，成员之后按权限追加“+”（添加）和“-”（删除）
 */
public class GroupMemberAdapter extends BaseAdapter {

    private Context context;
    /**
     * Member cells come first, in list order.
     */
    private List<GroupMemberBeanResponse> list;
    private Callback callback;

    /**
     * 0 无操作项；1 群成员，可添加；2 群主，可添加和删除
     */
    private int operateType;

    /**
     * The callback methods mirror the three cell kinds: member, add and delete.
     */
    public interface Callback {
        void jumpToContactsInformation(int position);

        void addGroupMember();

        void deleteGroupMember();
    }

    public GroupMemberAdapter(Context context, List<GroupMemberBeanResponse> list) {
        this.context = context;
        this.list = list;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Read by getCount and getView, so refresh the grid after changing it.
     */
    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    @Override
    public int getCount() {
        // Example: 5 members give 7 cells for type 2, 6 for type 1 and 5 for type 0. A value above
        // 2 counts like 1 and adds only the add cell.
        return list.size() + (operateType >= 1 ? 1 : 0) + (operateType == 2 ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // Operation cells have no data item and return null.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh view gets its holder stored as its tag; a recycled view reuses that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_group_member, parent, false);
            holder = new ViewHolder();
            holder.iv_operate = convertView.findViewById(R.id.iv_operate);
            holder.tv_avatar = convertView.findViewById(R.id.tv_avatar);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Member cells hide the operation icon and show a text avatar with the name.
        if (position < list.size()) {
            String name = list.get(position).getName();
            holder.iv_operate.setVisibility(View.GONE);
            holder.tv_avatar.setVisibility(View.VISIBLE);
            holder.tv_avatar.setText(UiUtils.getIconName2(name));
            holder.tv_name.setText(name);
        } else {
            // 成员之后第一个为添加，第二个为删除
            holder.iv_operate.setVisibility(View.VISIBLE);
            holder.tv_avatar.setVisibility(View.GONE);
            // The index right after the last member is the add cell. The next index, present only
            // for type 2, is the delete cell.
            if (position == list.size()) {
                holder.iv_operate.setImageResource(R.drawable.add);
                holder.tv_name.setText("添加");
            } else {
                holder.iv_operate.setImageResource(R.drawable.delete_3);
                holder.tv_name.setText("删除");
            }
        }

        // A new listener on every call keeps the captured position matched to the cell's current
        // content.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, every click is ignored.
                if (callback == null) {
                    return;
                }
                // The same index rule as the binding above decides which callback runs.
                if (position < list.size()) {
                    callback.jumpToContactsInformation(position);
                } else if (position == list.size()) {
                    callback.addGroupMember();
                } else {
                    callback.deleteGroupMember();
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the three views looked up once for each inflated cell.
     */
    public class ViewHolder {
        ImageView iv_operate;
        TextView tv_avatar;
        TextView tv_name;
    }
}
