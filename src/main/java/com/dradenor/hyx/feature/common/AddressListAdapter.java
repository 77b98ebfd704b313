/*
 * Binds Address items into rows of recycler_item_address_list in one of two modes chosen by
 * setType. In mode 1, row 0 is a location header and only the row at selectPosition shows the
 * check mark. In mode 2, each row shows name and address with no mark, and for any other type
 * onBindViewHolder sets no text. Taps report the bound position to the listener from
 * setOnItemClickListener.
 */
package com.dradenor.hyx.feature.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<Address> list;
    /**
     * Both fields default to 0, so in mode 1 the first row is marked until setSelectPosition is
     * called, and type 0 matches neither mode.
     */
    private int selectPosition, type;
    private OnItemClickListener onItemClickListener;

    public AddressListAdapter(Context context, List<Address> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only stores the index; the adapter must be refreshed, for example with notifyDataSetChanged,
     * for the mark to move.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.recycler_item_address_list, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The listener is read at bind time, so setting it later only affects rows bound
        // afterwards.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(position);
                }
            });
        }

        if (this.type == 1) {
            // Row 0 in mode 1 shows a fixed label, with the item's name on the second line instead
            // of distance and address.
            if (position == 0) {
                holder.tv_name.setText("[位置]");
                holder.tv_address_distance.setText(list.get(position).getName());
            } else {
                holder.tv_name.setText(list.get(position).getName());
                // Distance and address are joined with "m | ", so distance 120 and address "X"
                // display as "120m | X".
                holder.tv_address_distance.setText(list.get(position).getDistance() + "m | " + list.get(position).getAddress());
            }

            //判断是否被选中
            if (selectPosition == position) {
                holder.iv_selected.setVisibility(View.VISIBLE);
            } else {
                holder.iv_selected.setVisibility(View.GONE);
            }
        } else if (this.type == 2) {
            holder.tv_name.setText(list.get(position).getName());
            holder.tv_address_distance.setText(list.get(position).getAddress());
            holder.iv_selected.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list passed to the constructor, so that list must not
        // be null.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_address_distance;
        private ImageView iv_selected;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_address_distance = itemView.findViewById(R.id.tv_address_distance);
            iv_selected = itemView.findViewById(R.id.iv_selected);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
