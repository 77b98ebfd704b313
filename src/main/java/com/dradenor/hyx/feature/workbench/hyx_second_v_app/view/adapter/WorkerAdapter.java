/*
 * Lists workers in a RecyclerView grouped under sort letters, and optionally lets the user select
 * them. Each bind shows a letter header only where the letter changes and sets a divider by
 * comparing with the next row. When selection is turned on through setEnableChoose, a tap flips
 * the worker's isSel flag and mirrors the change in the shared FQUtils.selWorkerList.
 * notifyDataSetChanged then redraws the check icons. With a count of 1, the tap first clears every
 * flag in list_source and the global list, so only one worker stays selected.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_Worker;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工列表
 */

public class WorkerAdapter extends RecyclerView.Adapter<WorkerAdapter.ViewHolder> {

    private List<Bean_Worker> list;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Stays false until setEnableChoose is called, and taps on rows are ignored while it is false.
     */
    private boolean enableChoose;
    /**
     * In this class, only the value 1 changes behaviour, switching taps to single choice.
     */
    private int num_cansel = 0;
    /**
     * Public and separate from the displayed list: single-choice clearing walks this list, so the
     * caller must fill it with the same bean objects that are shown.
     */
    public List<Bean_Worker> list_source = new ArrayList<>();

    public WorkerAdapter(Context context, List<Bean_Worker> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 是否可选择
     *
     * @param cansel true可点击
     * @param number 可选呢数量
     */
    public void setEnableChoose(boolean cansel, int number) {
        this.enableChoose = cansel;
        this.num_cansel = number;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.recycler_item_contacts, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Bean_Worker contactsBeanResponse = list.get(position);
        holder.itemView.setEnabled(true);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single-choice mode, tapping the selected worker clears all flags and then
                // flips it back to true, so it stays selected and the global list is reset to just
                // that worker, provided it is in list_source.
                if (enableChoose) {
                    //如果单选，取消选中前一个元素
                    if (num_cansel == 1) {
                        for (Bean_Worker bean : list_source) {
                            bean.setSel(false);
                        }
                    }
                    contactsBeanResponse.setSel(!contactsBeanResponse.isSel());
                    if (contactsBeanResponse.isSel()){
                        if (num_cansel == 1) {
                            //如果单选，清除全局已选择的责任人列表
                            FQUtils.selWorkerList.clear();
                        }
                        FQUtils.selWorkerList.add(contactsBeanResponse);
                    } else {
                        FQUtils.selWorkerList.remove(contactsBeanResponse);
                    }
                    // The whole list is redrawn because single choice can clear the check mark on
                    // rows other than the tapped one.
                    notifyDataSetChanged();

                }
            }
        });

        holder.tv_avatar.setVisibility(View.VISIBLE);
        holder.iv_avatar.setVisibility(View.INVISIBLE);
        holder.tv_avatar.setText(UiUtils.getIconName2(contactsBeanResponse.getName()));
        holder.tv_username.setText(contactsBeanResponse.getName());
        holder.tv_department.setText(contactsBeanResponse.getGroupName());

        // A header shows for the first row and wherever the letter differs from the row above:
        // letters A, A, B give headers on rows 0 and 2 only.
        if (position == 0) {
            holder.tv_sort.setVisibility(View.VISIBLE);
            holder.tv_sort.setText(list.get(position).getSortLetters());
        } else {
            String prevSortLetter = list.get(position - 1).getSortLetters();
            if (!list.get(position).getSortLetters().equals(prevSortLetter)) {
                holder.tv_sort.setVisibility(View.VISIBLE);
                holder.tv_sort.setText(list.get(position).getSortLetters());
            } else {
                holder.tv_sort.setVisibility(View.GONE);
            }
        }

        //是否最后一个元素和下一个元素是否拥有相同SortLetters，处理divider线
        if (position + 1 < list.size()) {
            Bean_Worker nextSortLetters = list.get(position + 1);
            if (list.get(position).getSortLetters().equals(nextSortLetters.getSortLetters())) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.iv_check.setVisibility(View.VISIBLE);
        if (contactsBeanResponse.isSel()) {
            holder.iv_check.setImageResource(R.drawable.checked_2);

        } else {
            holder.iv_check.setImageResource(R.drawable.uncheck_2);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_avatar;
        private TextView tv_avatar;
        private TextView tv_department;
        private TextView tv_username;
        private ImageView iv_check;
        private TextView tv_sort;
        private View divider;


        public ViewHolder(View view) {
            super(view);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            tv_avatar = view.findViewById(R.id.tv_avatar);
            tv_department = view.findViewById(R.id.tv_department);
            tv_username = view.findViewById(R.id.tv_username);
            iv_check = view.findViewById(R.id.iv_check);
            tv_sort = view.findViewById(R.id.tv_sort);
            divider = view.findViewById(R.id.divider);
        }
    }
}
