/*
 * Backs a grid of filter options for one EditItemSecondV, drawing each option as a fixed 80 by 40
 * dp tile that switches between selected and unselected styling. The selection mode must be chosen
 * with setStyle before the grid is shown: single choice keeps one index in selectedPosition, while
 * multiple choice keeps a map from position to option value in selectedMap, which setStyle
 * creates. Each tile click updates that state and calls notifyDataSetChanged, so getView repaints
 * every tile from the state rather than from the clicked view. Callers read the choice back from
 * the public fields.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.dradenor_library.util.UiUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HyxFilterItemAdapter_SecondV extends BaseAdapter implements Serializable {

    private Context context;
    private List<EditItemSecondV.Option> list;

    private int itemWidth;  //item宽度
    private int itemHeight;
    private EditItemSecondV filterItem;  //这个item的具体信息
    private Callback callback;

    public final int SINGLE_CHOICE_STYLE = 1;
    public final int MULTIPLE_CHOICE_STYLE = 2;

    private int style;  //是单选还是多选

    /**
     * -1 means nothing is selected in single-choice mode.
     */
    public int selectedPosition = -1;   //单选的坐标
    /**
     * Keys are option positions and values are the option values in string form; this stays null
     * until setStyle is called with MULTIPLE_CHOICE_STYLE.
     */
    public Map<Integer, String> selectedMap;  //多选的选中值

    public HyxFilterItemAdapter_SecondV(Context context, List<EditItemSecondV.Option> list) {
        this.context = context;
        this.list = list;
        this.itemHeight = (int) UiUtils.dpToPx(context,40);
        this.itemWidth = (int) UiUtils.dpToPx(context,80);
    }

    public void setStyle(int style) {
        this.style = style;
        // Calling this again with multiple choice replaces the map, dropping earlier selections.
        if (MULTIPLE_CHOICE_STYLE == style) {
            selectedMap = new HashMap<>();
        }
    }

    public EditItemSecondV getFilterItem() {
        return filterItem;
    }

    public void setFilterItem(EditItemSecondV filterItem) {
        this.filterItem = filterItem;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_filter, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast needs tv_name's parent in grid_item_filter to be a LinearLayout; the tile size
        // is applied again on every bind.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.tv_name.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        holder.tv_name.setLayoutParams(layoutParams);
        holder.tv_name.setText(list.get(position).getOptionName());
        // With a style other than the two constants, no colours are set here and the click handler
        // below changes nothing.
        if (SINGLE_CHOICE_STYLE == style) {
            if (selectedPosition == position) {
                holder.tv_name.setBackgroundResource(R.drawable.shape_blue_bg);
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.tv_name.setBackgroundResource(R.drawable.shape_light_gray_3_bg);
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.light_black));
            }
        }else if(MULTIPLE_CHOICE_STYLE == style){
            if (selectedMap.containsKey(position)) {
                holder.tv_name.setBackgroundResource(R.drawable.shape_blue_bg);
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.tv_name.setBackgroundResource(R.drawable.shape_light_gray_3_bg);
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.light_black));
            }
        }

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SINGLE_CHOICE_STYLE == style) {
                    // Clicking the selected tile clears the choice to -1; clicking another moves
                    // it, so with 2 selected a click on 5 leaves 5.
                    if (selectedPosition != position)
                        selectedPosition = position;
                    else
                        selectedPosition = -1;
                    notifyDataSetChanged();
                    // The callback fires only in single-choice mode, after the repaint request,
                    // and also on a click that clears the selection.
                    if (callback != null)
                        callback.onClick(position);
                }else if(MULTIPLE_CHOICE_STYLE == style){
                    if (!selectedMap.containsKey(position)) {
                        // Appending an empty string stores the option value in its string form.
                        selectedMap.put(position, list.get(position).getOptionValue() + "");
                    } else {
                        selectedMap.remove(position);
                    }
                    notifyDataSetChanged();
                }

            }
        });

        return convertView;
    }

    public List<EditItemSecondV.Option> getList() {
        return list;
    }

    public class ViewHolder {
        TextView tv_name;
    }

    public interface Callback {
        void onClick(int position);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
