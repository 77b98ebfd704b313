/*
 * Binds a list of options to RecyclerView rows for a picker that works in single or multiple
 * choice mode. In single mode a row click only reports its position through Callback. In multiple
 * mode each row toggles a checkbox image and adds or removes its option in selectedMap, keyed by
 * position. Preselected option values given to the constructor reach selectedMap only when
 * updateAdapter is called, which then refreshes all rows.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HyxListSelectAdapterSecondV extends RecyclerView.Adapter<HyxListSelectAdapterSecondV.ViewHolder> {
    private LayoutInflater layoutInflater;
    private List<EditItemSecondV.Option> mList;
    private boolean mIsMultiChoose;
    /**
     * Option values to mark as checked; read by updateAdapter, not by the constructor.
     */
    private String[] mSelectedValues;
    /**
     * Created only in multiple choice mode and null otherwise.
     */
    public Map<Integer, EditItemSecondV.Option> selectedMap;
    private Callback callback;
    private Context mContext;

    public HyxListSelectAdapterSecondV(Context context, List<EditItemSecondV.Option> list, boolean isMultiChoose, String[] selectedValues) {
        this.mContext = context;
        this.mList = list;
        this.mIsMultiChoose = isMultiChoose;
        this.mSelectedValues = selectedValues;
        if (isMultiChoose) {
            selectedMap = new HashMap<>();
        }
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.recycler_item_common_list_select, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv.setText(mList.get(position).getOptionName());
        if (mIsMultiChoose) {
            holder.iv_check.setVisibility(View.VISIBLE);
            // The row's tag records what the next click does: true means select and false means
            // unselect. It is set only in multiple mode.
            if (selectedMap.containsKey(position)) {
                holder.iv_check.setImageResource(R.drawable.check_box_sel);
                holder.cl.setTag(false);
            } else {
                holder.iv_check.setImageResource(R.drawable.check_box_unsel);
                holder.cl.setTag(true);
            }

        }
        holder.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsMultiChoose) {
                    // The checkbox image is changed on this holder directly, without a notify
                    // call, so only this row is redrawn.
                    if ((boolean) holder.cl.getTag()) {
                        if (!selectedMap.containsKey(position)) {
                            selectedMap.put(position, mList.get(position));
                        }
                        holder.iv_check.setImageResource(R.drawable.check_box_sel);
                        holder.cl.setTag(false);
                    } else {
                        selectedMap.remove(position);
                        holder.iv_check.setImageResource(R.drawable.check_box_unsel);
                        holder.cl.setTag(true);

                    }
                } else {
                    // In single mode the adapter keeps no selection state; choosing is left to the
                    // callback.
                    if (callback != null)
                        callback.onItemClick(position);
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void updateAdapter() {
        if (mIsMultiChoose) {
            // Each value marks only the first option whose value equals it, and values with no
            // match are skipped; for values {"b"} over options a, b, b only position 1 is added.
            if (mSelectedValues != null && mSelectedValues.length > 0) {
                for (int i = 0; i < mSelectedValues.length; i++) {
                    for (int j = 0; j < mList.size(); j++) {
                        if (mSelectedValues[i].equals(mList.get(j).getOptionValue())) {
                            selectedMap.put(j, mList.get(j));
                            break;
                        }
                    }
                }
            }
        }
        // Runs in both modes, so it also redraws a single-choice list.
        notifyDataSetChanged();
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
