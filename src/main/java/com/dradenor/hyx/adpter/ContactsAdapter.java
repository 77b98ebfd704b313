/*
 * Shows contacts in one row layout and works in three modes set by flags: plain display, choosing,
 * and deleting from a selected list. In choose mode a click toggles the contact's selected flag
 * and keeps the static FQUtils.selContactsList in step; single-choice mode clears that list first.
 * In delete mode a click removes the contact from the adapter's own list. Binding builds an image
 * or text avatar and a department line. When containPosition is false it also draws letter headers
 * and dividers by comparing neighbouring rows, which assumes the list is sorted by sortLetters.
 * The flags are read at bind and click time, so refresh the list after changing them.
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

import com.bumptech.glide.Glide;
import com.dradenor.hyx.R;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.List;

/**
 * 联系人列表
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<ContactsBeanResponse> list;
    /**
     * Optional; in plain mode a click does nothing but call this listener.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 部门后附带职位；为 false 时（通讯录首页，按字母排序的全部联系人）显示字母分组
     */
    private boolean containPosition;
    /**
     * 是否可选择，选中的联系人放入 FQUtils.selContactsList
     */
    private boolean enableChoose;
    /**
     * 1 为单选，其它为多选
     */
    private int num_cansel;
    /**
     * 已选列表中删除（list 即 FQUtils.selContactsList）
     */
    private boolean enableDelete;

    /**
     * All flags start false and num_cansel starts at 0, so the adapter is in plain display until a
     * setter is called.
     */
    public ContactsAdapter(Context context, List<ContactsBeanResponse> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setContainPosition(boolean containPosition) {
        this.containPosition = containPosition;
    }

    /**
     * 是否可选择
     *
     * @param cansel true可点击
     * @param number 可选数量，1 为单选
     */
    public void setEnableChoose(boolean cansel, int number) {
        // Any number other than 1, including 0, means multi-choice.
        this.enableChoose = cansel;
        this.num_cansel = number;
    }

    public void setEnableDelete(boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.recycler_item_contacts, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ContactsBeanResponse contactsBeanResponse = list.get(position);

        // A new listener is set on every bind and replaces the one a recycled row had.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete mode is checked first, so it wins when both flags are true.
                if (enableDelete) {
                    // 从已选中移除，行号随之失效，不再回调
                    contactsBeanResponse.setSelected(false);
                    // Removes by object equality. When this list is FQUtils.selContactsList, the
                    // contact also leaves the shared selection.
                    list.remove(contactsBeanResponse);
                    notifyDataSetChanged();
                    return;
                } else if (enableChoose) {
                    // 置灰的联系人（如已在群中）不可选
                    if (contactsBeanResponse.isDisEnabled()) {
                        // Disabled contacts return before the listener call, so the caller's count
                        // is not refreshed for them.
                        return;
                    }
                    //如果单选，取消选中前一个元素
                    if (num_cansel == 1 && !contactsBeanResponse.isSelected()) {
                        for (ContactsBeanResponse bean : FQUtils.selContactsList) {
                            bean.setSelected(false);
                        }
                        FQUtils.selContactsList.clear();
                    }
                    contactsBeanResponse.setSelected(!contactsBeanResponse.isSelected());
                    if (contactsBeanResponse.isSelected()) {
                        // The contains check stops duplicates when the same contact was already
                        // added, for example through a department selection in DepartmentAdapter.
                        if (!FQUtils.selContactsList.contains(contactsBeanResponse)) {
                            FQUtils.selContactsList.add(contactsBeanResponse);
                        }
                    } else {
                        FQUtils.selContactsList.remove(contactsBeanResponse);
                    }
                    // A full refresh is needed because in single-choice mode another row's check
                    // mark changes as well.
                    notifyDataSetChanged();
                }
                // 调用方在选择模式下据此刷新底部已选人数
                if (onItemClickListener != null) {
                    // Runs in every mode except delete and disabled clicks, with the bind-time
                    // position.
                    onItemClickListener.onClick(position);
                }
            }
        });

        // 头像为网络地址时加载图片，否则显示文字头像
        String headImg = contactsBeanResponse.getHeadImg();
        // The "http" prefix also covers "https". An empty or other value falls back to the text
        // avatar.
        if (!TextUtils.isEmpty(headImg) && headImg.startsWith("http")) {
            holder.iv_avatar.setVisibility(View.VISIBLE);
            holder.tv_avatar.setVisibility(View.INVISIBLE);
            // The default avatar drawable shows while loading and when loading fails.
            Glide.with(context).load(headImg).placeholder(R.drawable.avatar).error(R.drawable.avatar).into(holder.iv_avatar);
        } else {
            holder.tv_avatar.setVisibility(View.VISIBLE);
            holder.iv_avatar.setVisibility(View.INVISIBLE);
            holder.tv_avatar.setText(UiUtils.getIconName2(contactsBeanResponse.getName()));
        }
        holder.tv_username.setText(contactsBeanResponse.getName());

        // Example: department "Sales" and position "Manager" with containPosition give "Sales |
        // Manager". The position alone gives "Manager" with no separator, and neither value hides
        // the view.
        StringBuilder department = new StringBuilder();
        if (!TextUtils.isEmpty(contactsBeanResponse.getDepartmentName())) {
            department.append(contactsBeanResponse.getDepartmentName());
        }
        if (containPosition && !TextUtils.isEmpty(contactsBeanResponse.getPositionName())) {
            department.append(department.length() > 0 ? " | " : "").append(contactsBeanResponse.getPositionName());
        }
        holder.tv_department.setText(department);
        holder.tv_department.setVisibility(department.length() > 0 ? View.VISIBLE : View.GONE);

        // 字母分组：首行及字母与上一行不同时显示，例如 A、A、B 在第 0、2 行显示
        String sortLetters = contactsBeanResponse.getSortLetters();
        if (!containPosition && sortLetters != null
                && (position == 0 || !sortLetters.equals(list.get(position - 1).getSortLetters()))) {
            holder.tv_sort.setVisibility(View.VISIBLE);
            holder.tv_sort.setText(sortLetters);
        } else {
            holder.tv_sort.setVisibility(View.GONE);
        }
        // 同组最后一行不显示分割线
        if (!containPosition && sortLetters != null && position + 1 < list.size()
                && !sortLetters.equals(list.get(position + 1).getSortLetters())) {
            // The last row of the list always keeps its divider, because position + 1 < size fails
            // there. Example: letters A, A, B hide the divider only on row 1.
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Alpha is reset because a recycled row may still be dimmed from a disabled contact.
        holder.itemView.setAlpha(1f);
        if (enableDelete) {
            holder.iv_check.setVisibility(View.VISIBLE);
            // In delete mode every row shows the delete icon, whatever its selected state.
            holder.iv_check.setImageResource(R.drawable.delete_3);
        } else if (enableChoose) {
            holder.iv_check.setVisibility(View.VISIBLE);
            // A disabled contact shows checked and dimmed to half alpha, regardless of its
            // selected flag.
            if (contactsBeanResponse.isDisEnabled()) {
                holder.iv_check.setImageResource(R.drawable.checked_2);
                holder.itemView.setAlpha(0.5f);
            } else if (contactsBeanResponse.isSelected()) {
                holder.iv_check.setImageResource(R.drawable.checked_2);
            } else {
                holder.iv_check.setImageResource(R.drawable.uncheck_2);
            }
        } else {
            // In plain mode the check view is removed from the layout.
            holder.iv_check.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_avatar;
        TextView tv_avatar;
        TextView tv_username;
        TextView tv_department;
        ImageView iv_check;
        TextView tv_sort;
        View divider;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            tv_avatar = view.findViewById(R.id.tv_avatar);
            tv_username = view.findViewById(R.id.tv_username);
            tv_department = view.findViewById(R.id.tv_department);
            iv_check = view.findViewById(R.id.iv_check);
            tv_sort = view.findViewById(R.id.tv_sort);
            divider = view.findViewById(R.id.divider);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
