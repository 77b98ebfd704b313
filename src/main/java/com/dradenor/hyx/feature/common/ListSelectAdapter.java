/*
 * Shows a RecyclerView list of SelectBean names in single-choose or multi-choose mode. In
 * single-choose mode, a row click only passes its position to the Callback. In multi-choose mode,
 * each row shows a check icon and the selection is kept in selectedMap keyed by position. The row
 * layout's tag holds whether a click should select the row (true) or deselect it (false). An
 * optional external select-all layout and list can be attached, and row clicks then keep that list
 * and the layout's first-child icon in step.
 */
package com.dradenor.hyx.feature.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：列表选择列表适配器，单选、多选
 */

public class ListSelectAdapter extends RecyclerView.Adapter<ListSelectAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<SelectBean> list;
    private boolean isMultiChoose = false;
    /**
     * Created only in multi-choose mode, so it is null in single-choose mode. Keys are list
     * positions and values are the beans at those positions.
     */
    public Map<Integer, SelectBean> selectedMap;
    private Callback callback;
    /**
     * 0 means no override, which leaves the layout's own background.
     */
    private int itemBackgroundResId = 0;
    /**
     * Both external fields must be set for row clicks to update them. The layout's child at index
     * 0 is cast to ImageView, and the layout's tag follows the same true-means-unchecked rule as
     * the rows.
     */
    private ConstraintLayout externalSelectConstraintLayout;
    private List<SelectBean> externalSelectList;
    /**
     * In multi-choose mode 0 draws rows from selectedMap. setStatus(1) adds every row to the map
     * and setStatus(2) clears it; both then return to 0 so rows draw from the map.
     */
    private int status;

    public ListSelectAdapter(Context context, List<SelectBean> list, boolean isMultiChoose) {
        this.context = context;
        this.list = list;
        this.isMultiChoose = isMultiChoose;
        if (isMultiChoose) {
            selectedMap = new HashMap<Integer, SelectBean>();
        }
        layoutInflater = LayoutInflater.from(context);
    }

    public void setItemBackgroundResId(int itemBackgroundResId) {
        this.itemBackgroundResId = itemBackgroundResId;
    }

    public void setStatus(int status) {
        this.status = status;
        // In single-choose mode the value is stored unchanged and has no effect on drawing, since
        // only the multi-choose branch of onBindViewHolder reads it.
        if (isMultiChoose && status == 1) {
            for (int i = 0; i < list.size(); i++) {
                selectedMap.put(i, list.get(i));
            }
            this.status = 0;
        } else if (isMultiChoose && status == 2) {
            selectedMap.clear();
            this.status = 0;
        }
    }

    public void setExternalSelectConstraintLayout(ConstraintLayout externalSelectConstraintLayout) {
        this.externalSelectConstraintLayout = externalSelectConstraintLayout;
    }

    public void setExternalSelectList(List<SelectBean> externalSelectList) {
        this.externalSelectList = externalSelectList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycler_item_common_list_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (itemBackgroundResId != 0) {
            holder.cl.setBackgroundResource(itemBackgroundResId);
        }
        holder.tv.setText(list.get(position).getName());
        // The check icon and row tag are set on every bind because recycled holders keep the
        // previous row's state.
        if (isMultiChoose) {
            holder.iv_check.setVisibility(View.VISIBLE);
            //根据status的值绘制列表
            switch (status) {
                case 0:
                    if (selectedMap.containsKey(position)) {
                        holder.iv_check.setImageResource(R.drawable.checked_2);
                        // A tag of false means the row is selected, so the next click deselects
                        // it.
                        holder.cl.setTag(false);
                    } else {
                        holder.iv_check.setImageResource(R.drawable.uncheck_2);
                        holder.cl.setTag(true);
                    }
                    break;
                // Marks the row checked and adds it to selectedMap if absent, keeping the map and
                // the drawn check in step.
                case 1:
                    holder.iv_check.setImageResource(R.drawable.checked_2);
                    holder.cl.setTag(false);
                    if (!selectedMap.containsKey(position)) {
                        selectedMap.put(position, list.get(position));
                    }
                    break;
                case 2:
                    holder.iv_check.setImageResource(R.drawable.uncheck_2);
                    holder.cl.setTag(true);
                    selectedMap.remove(position);
                    break;
            }
        }
        holder.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMultiChoose) {
                    // The tag, not selectedMap, decides which way a click goes, and the map is
                    // then updated to match.
                    if ((boolean) holder.cl.getTag()) {//判断之前未选中
                        if (!selectedMap.containsKey(position)) {
                            selectedMap.put(position, list.get(position));
                        }
                        holder.iv_check.setImageResource(R.drawable.checked_2);
                        holder.cl.setTag(false);

                        if (externalSelectConstraintLayout != null && externalSelectList != null) {
                            // Beans already in the external list are skipped, so they are not
                            // added twice and the select-all check is not rerun.
                            if (!externalSelectList.contains(list.get(position))) {
                                externalSelectList.add(list.get(position));
                                // The select-all control is checked only when the external list
                                // holds every row. For example, this happens after the last of 5
                                // unselected rows is clicked.
                                if (externalSelectList.containsAll(list)) {
                                    externalSelectConstraintLayout.setTag(false);
                                    ((ImageView) externalSelectConstraintLayout.getChildAt(0)).setImageResource(R.drawable.checked_2);
                                }
                            }
                        }
                    } else {
                        selectedMap.remove(position);
                        holder.iv_check.setImageResource(R.drawable.uncheck_2);
                        holder.cl.setTag(true);

                        if (externalSelectConstraintLayout != null && externalSelectList != null) {
                            externalSelectList.remove(list.get(position));
                            // Any deselection unchecks the select-all control, since the external
                            // list can no longer hold every row.
                            externalSelectConstraintLayout.setTag(true);
                            ((ImageView) externalSelectConstraintLayout.getChildAt(0)).setImageResource(R.drawable.uncheck_2);
                        }
                    }
                } else {
                    // Single-choose mode keeps no selection state. The clicked position goes
                    // straight to the callback, and nothing happens when no callback is set.
                    if (callback != null) {
                        callback.onItemClick(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl;
        TextView tv;
        ImageView iv_check;

        public ViewHolder(View itemView) {
            super(itemView);
            cl = itemView.findViewById(R.id.cl);
            tv = itemView.findViewById(R.id.tv);
            iv_check = itemView.findViewById(R.id.iv_check);
        }
    }

    public interface Callback {
        void onItemClick(int position);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
