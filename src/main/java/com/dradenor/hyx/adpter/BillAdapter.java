/*
 * Shows bill records in a RecyclerView. Each row gets an icon and title chosen by the record type,
 * the creation time, and a signed amount. Taps go through OnItemClickListener with the position
 * from that bind. Both the type and the plus/minus field are compared by calling equals on the
 * record's own value, so every record bound here needs both fields set.
 */
package com.dradenor.hyx.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.bean.BillBeanResponse;

import java.util.List;

/**
 * 账单
 */
public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<BillBeanResponse> list;
    private OnItemClickListener onItemClickListener;

    public BillAdapter(Context context, List<BillBeanResponse> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycler_item_bill, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // A listener is attached only if one was registered before this bind. Rows bound earlier
        // stay without one until they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(position);
                }
            });
        }

        // getType() must be non-null, or equals() throws. Type "15" is shown as reward, "8" as
        // in-system transfer and "11" as withdrawal. Any other type clears both icon and title on
        // this bind.
        if (list.get(position).getType().equals("15")) {
            holder.iv_bill_icon.setImageResource(R.drawable.reward_bill_icon);
            holder.tv_title.setText(context.getString(R.string.reward));
        } else if (list.get(position).getType().equals("8")) {
            holder.iv_bill_icon.setImageResource(R.drawable.transfer_accounts_bill_icon);
            holder.tv_title.setText(context.getString(R.string.transfer_accounts_in_system));
        } else if (list.get(position).getType().equals("11")) {
            holder.iv_bill_icon.setImageResource(R.drawable.withdraw_bill_icon);
            holder.tv_title.setText(context.getString(R.string.withdraw));
        } else {
            holder.iv_bill_icon.setImageDrawable(null);
            holder.tv_title.setText("");
        }

        holder.tv_create_time.setText(list.get(position).getCreateTime());

        // pmType "1" prefixes "+" and "0" prefixes "-", so money 50 with pmType "0" is shown as
        // "-50". Any other pmType leaves the builder empty, clearing the amount text. A null
        // pmType throws on equals.
        StringBuilder stringBuilder = new StringBuilder();
        if (list.get(position).getPmType().equals("1")) {
            stringBuilder.append("+").append(list.get(position).getMoney());
        } else if (list.get(position).getPmType().equals("0")) {
            stringBuilder.append("-").append(list.get(position).getMoney());
        }
        holder.tv_money.setText(stringBuilder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_bill_icon;
        TextView tv_title;
        TextView tv_create_time;
        TextView tv_money;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_bill_icon = itemView.findViewById(R.id.iv_bill_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_create_time = itemView.findViewById(R.id.tv_create_time);
            tv_money = itemView.findViewById(R.id.tv_money);
        }
    }

    /**
     * Only read in onBindViewHolder, so register it before the list is shown.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position the row had when it was bound.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
