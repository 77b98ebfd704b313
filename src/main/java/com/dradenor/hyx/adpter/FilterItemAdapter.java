/*
 * Supplies single-choice option cells for a grid, each cell showing one string from the list. The
 * cell size comes from style, and the chosen cell is drawn in blue. Tapping a cell selects it;
 * tapping the chosen cell again clears the choice. Either way the grid is redrawn and the callback
 * gets the new selectedPosition, which callers can also read or set directly.
 */
package com.dradenor.hyx.adpter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.util.UiUtils;

import java.util.List;

/**
 * 筛选面板中的单选项（如时间：今天、昨天、本周……自定义）
 */
public class FilterItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference; count, item and text all read it.
     */
    private List<String> list;
    private Callback callback;

    /**
     * 1：固定 80×40dp 的选项；2：铺满 GridView 一列、高 36dp 的选项
     */
    private int style = 1;

    /**
     * 选中的坐标，-1 为未选
     */
    public int selectedPosition = -1;

    /**
     * Starts with style 1 and no selection.
     */
    public FilterItemAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Applied on the next getView, so refresh the grid after changing it.
     */
    public void setStyle(int style) {
        this.style = style;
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh view gets its holder stored as its tag; a recycled view reuses that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_filter, parent, false);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast requires tv_name's parent in the item layout to be a LinearLayout; otherwise a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.tv_name.getLayoutParams();
        // Any style other than 2 gets the fixed 80×40dp size.
        if (style == 2) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) UiUtils.dpToPx(context, 36);
        } else {
            layoutParams.width = (int) UiUtils.dpToPx(context, 80);
            layoutParams.height = (int) UiUtils.dpToPx(context, 40);
        }
        // Setting the params again applies the mutated size.
        holder.tv_name.setLayoutParams(layoutParams);
        holder.tv_name.setGravity(Gravity.CENTER);
        holder.tv_name.setText(list.get(position));
        // The colours are set on every call because recycled cells may carry the selected look.
        if (selectedPosition == position) {
            holder.tv_name.setBackgroundResource(R.drawable.shape_blue_bg);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.shape_light_gray_3_bg);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.light_black));
        }

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 再次点击已选项即取消选择
                selectedPosition = selectedPosition != position ? position : -1;
                // Redraws every cell so the previous choice loses its highlight.
                notifyDataSetChanged();
                // 取消时也回调，调用方读取 selectedPosition 判断
                if (callback != null)
                    callback.onClick(selectedPosition);
            }
        });

        return convertView;
    }

    public class ViewHolder {
        TextView tv_name;
    }

    /**
     * Receives -1 when the choice is cleared.
     */
    public interface Callback {
        void onClick(int selectedPosition);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
