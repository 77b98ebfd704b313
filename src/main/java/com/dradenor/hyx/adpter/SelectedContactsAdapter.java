/*
 * Fills a grid of selected contacts. Each cell shows a photo when the head image is an http
 * address, a text avatar otherwise, and an optional delete badge. When a display limit is set and
 * the global selection in FQUtils.selContactsList exceeds it, the last cell becomes a more icon
 * with the total count. Cells are recycled through a ViewHolder stored as the view tag, and every
 * branch resets the visibility of the views it uses.
 */
package com.dradenor.hyx.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradenor.hyx.R;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.List;

/**
 * 已选人员宫格。list 只是 FQUtils.selContactsList 的前 showMaxCount 个，
 * 已选超过 showMaxCount 时最后一格显示“更多”，点击由调用方打开全部已选人员
 */
public class SelectedContactsAdapter extends BaseAdapter {

    private Context context;
    private List<ContactsBeanResponse> list;
    /**
     * -1 means no limit, and the more cell never appears.
     */
    private int showMaxCount = -1;
    /**
     * 显示删除角标，删除由调用方在宫格点击中处理（筛选面板未设置，点击即删除，故默认显示）
     */
    private boolean enableDelete = true;

    public SelectedContactsAdapter(Context context, List<ContactsBeanResponse> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * @param showMaxCount 最多显示数量，-1 不限
     */
    public void setShowMaxCount(int showMaxCount) {
        // Read on each getView, so it only affects cells drawn after the change.
        this.showMaxCount = showMaxCount;
    }

    public void setEnableDelete(boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell inflates the layout and stores its holder as the tag; a reused cell reads the
        // holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_selected_contacts, parent, false);
            holder = new ViewHolder();
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            holder.tv_icon = convertView.findViewById(R.id.tv_icon);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.iv_delete = convertView.findViewById(R.id.iv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 已选人数超出显示数量时，最后一格为“更多”
        if (showMaxCount != -1 && position == showMaxCount - 1 && FQUtils.selContactsList.size() > showMaxCount) {
            // Example: with a limit of 8 and 12 selected, cell 7 shows the more icon, the label
            // 全部12人, and no delete badge. The size check uses FQUtils.selContactsList rather than
            // list.
            holder.iv_icon.setVisibility(View.VISIBLE);
            holder.tv_icon.setVisibility(View.GONE);
            holder.iv_icon.setImageResource(R.drawable.more);
            holder.tv_name.setText("全部" + FQUtils.selContactsList.size() + "人");
            holder.iv_delete.setVisibility(View.GONE);
            // Returns early, so this cell never shows the contact at that position.
            return convertView;
        }

        ContactsBeanResponse contactsBeanResponse = list.get(position);
        String headImg = contactsBeanResponse.getHeadImg();
        // Only values starting with http load through Glide, with the avatar drawable as both
        // placeholder and error image. Empty or other values fall back to the text avatar.
        if (!TextUtils.isEmpty(headImg) && headImg.startsWith("http")) {
            holder.iv_icon.setVisibility(View.VISIBLE);
            holder.tv_icon.setVisibility(View.GONE);
            Glide.with(context).load(headImg).placeholder(R.drawable.avatar).error(R.drawable.avatar).into(holder.iv_icon);
        } else {
            holder.iv_icon.setVisibility(View.GONE);
            holder.tv_icon.setVisibility(View.VISIBLE);
            holder.tv_icon.setText(UiUtils.getIconName2(contactsBeanResponse.getName()));
        }
        holder.tv_name.setText(contactsBeanResponse.getName());
        holder.iv_delete.setImageResource(R.drawable.delete_3);
        holder.iv_delete.setVisibility(enableDelete ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public class ViewHolder {
        ImageView iv_icon;
        TextView tv_icon;
        TextView tv_name;
        ImageView iv_delete;
    }
}
