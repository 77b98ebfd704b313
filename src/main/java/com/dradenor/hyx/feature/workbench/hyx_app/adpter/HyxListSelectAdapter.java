/*
 * RecyclerView adapter that lists CustomField.Option names in single-choose or multi-choose mode.
 * In multi-choose mode a tap on a row flips its check icon and adds or removes the option in
 * selectedMap, keyed by the row's position. In single-choose mode a tap only reports the position
 * to the Callback given through setCallback. The boolean tag on each row's layout records what the
 * next tap should do, and every bind rebuilds that tag from selectedMap.
 */
package com.dradenor.hyx.feature.workbench.hyx_app.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.CustomField;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HyxListSelectAdapter extends RecyclerView.Adapter<HyxListSelectAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<CustomField.Option> list;
    private boolean isMultiChoose;
    /**
     * Only created in multi-choose mode, so it stays null when isMultiChoose is false. Keys are
     * positions in list, and each value is the Option found at that position when it was tapped.
     */
    public Map<Integer, CustomField.Option> selectedMap; // 键:对应索引， 值：对应CustomField.Option

    private Callback callback;

    public HyxListSelectAdapter(Context context, List<CustomField.Option> list, boolean isMultiChoose) {
        this.context = context;
        this.list = list;
        this.isMultiChoose = isMultiChoose;
        if (isMultiChoose) {
            selectedMap = new HashMap<>();
        }
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // but leaves attaching the row to the RecyclerView.
        View view = layoutInflater.inflate(R.layout.recycler_item_common_list_select, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(HyxListSelectAdapter.ViewHolder holder, int position) {
        holder.tv.setText(list.get(position).getOptionName());
        if (isMultiChoose) {
            holder.iv_check.setVisibility(View.VISIBLE);
            // Holders are recycled between rows, so the icon and tag are reset from selectedMap on
            // every bind. A tag of true means the row is unchecked and the next tap checks it.
            if (selectedMap.containsKey(position)) {
                holder.iv_check.setImageResource(R.drawable.checked_2);
                holder.cl.setTag(false);
            } else {
                holder.iv_check.setImageResource(R.drawable.uncheck_2);
                holder.cl.setTag(true);
            }
        }
        holder.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMultiChoose) {
                    // This unboxing relies on the tag set during bind, and in this adapter that
                    // only happens in multi-choose mode.
                    if ((boolean) holder.cl.getTag()) {
                        // The guard keeps any Option already stored for this position.
                        if (!selectedMap.containsKey(position)) {
                            selectedMap.put(position, list.get(position));
                        }
                        holder.iv_check.setImageResource(R.drawable.checked_2);
                        holder.cl.setTag(false);
                    } else {
                        selectedMap.remove(position);
                        holder.iv_check.setImageResource(R.drawable.uncheck_2);
                        holder.cl.setTag(true);
                    }
                } else {
                    // If no callback was set, taps in single-choose mode do nothing.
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

    /**
     * Holds the row views found by id in recycler_item_common_list_select, so binding does not
     * look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl;
        TextView tv;
        ImageView iv_check;

        public ViewHolder(View itemView) {
            super(itemView);
            cl = (ConstraintLayout) itemView.findViewById(R.id.cl);
            tv = (TextView) itemView.findViewById(R.id.tv);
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
