/*
 * Shows a list of attachment entries in a RecyclerView, one row each with a type icon, the file
 * name, a formatted size and a delete button. The adapter keeps the caller's list by reference.
 * update() refills that same list, and getList() hands it back. Delete and detail clicks go out
 * through Callback with the row position. The two enable flags and the callback are read only
 * while a row is bound, so set them before rows are bound or refresh afterwards.
 */
package com.dradenor.hyx.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.bean.AccessoryFile;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.List;

/**
 * 附件
 */
public class AccessoryAdapter extends RecyclerView.Adapter<AccessoryAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Same object the caller passed in, not a copy. update() and getList() both act on it, so
     * outside changes to it appear at the next notify.
     */
    private List<AccessoryFile> list;
    private boolean enableDelete = true;        // 是否显示删除按钮
    private boolean enableViewDetails = false;  // 是否能查看详情
    private Callback callback;

    /**
     * Receives the row position from the bind that attached the listener.
     */
    public interface Callback {
        void delete(int position);

        void viewDetails(int position);
    }

    public AccessoryAdapter(Context context, List<AccessoryFile> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Read only in onBindViewHolder, so a change reaches only rows bound after it.
     */
    public void setEnableDelete(boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    /**
     * Checked only while a listener is being attached, so turning it off does not remove a
     * row-click listener already set on a bound row.
     */
    public void setEnableViewDetails(boolean enableViewDetails) {
        this.enableViewDetails = enableViewDetails;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycler_item_accessory, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Nothing is attached while no callback is set. The delete listener is attached even when
        // enableDelete hides the button. The row click is attached only if enableViewDetails was
        // true at this bind.
        if (callback != null) {
            holder.iv_file_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.delete(position);
                }
            });
            if (enableViewDetails) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.viewDetails(position);
                    }
                });
            }
        }

        // A null type falls back to the generic unknown-type icon instead of asking FQUtils for
        // one.
        if (list.get(position).getType() != null) {
            holder.iv_file_icon.setImageResource(FQUtils.getAccessoryTypeIconResId(list.get(position).getType(), false));
        } else {
            holder.iv_file_icon.setImageResource(R.drawable.unknown_type_icon);
        }

        holder.tv_file_name.setText(list.get(position).getName());
        holder.tv_file_size.setText(UiUtils.getFormatSize2(list.get(position).getSize()));

        // Both branches set visibility on every bind, so a recycled row never carries over the
        // previous row's button state.
        if (enableDelete) {
            holder.iv_file_delete.setVisibility(View.VISIBLE);
        } else {
            holder.iv_file_delete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears the held list and copies the new entries into it rather than replacing the reference,
     * so getList() and any outside holder of the original list see the new contents. It then
     * redraws every row.
     */
    public void update(List<AccessoryFile> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<AccessoryFile> getList() {
        return list;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Looks up the four child views once per inflated row so binds can reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_file_icon;
        ImageView iv_file_delete;
        TextView tv_file_name;
        TextView tv_file_size;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_file_icon = itemView.findViewById(R.id.iv_file_icon);
            iv_file_delete = itemView.findViewById(R.id.iv_file_delete);
            tv_file_name = itemView.findViewById(R.id.tv_file_name);
            tv_file_size = itemView.findViewById(R.id.tv_file_size);
        }
    }
}
