/*
 * Turns a list of check-in records into RecyclerView rows, all inflated from one item layout.
 * onBindViewHolder reads the record at the bound position and fills several parts of the row: a
 * text avatar, the user name, a line joining the time and the device, optional content, a customer
 * tag, and three key/value sections that are handed to LogAdapter.showSection. The click listener
 * is attached during binding, and only when a callback already exists, so call setCallback before
 * rows are bound.
 */
package com.dradenor.hyx.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.feature.workbench.check_in_app.bean.CheckInBeanResponse;

import java.util.List;

/**
 * 签到记录
 */
public class CheckInAdapter extends RecyclerView.Adapter<CheckInAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The list is held by reference and read on every bind and count, so a caller that changes it
     * must notify the adapter afterwards.
     */
    private List<CheckInBeanResponse> list;
    /**
     * Stays null until setCallback is called; while it is null, rows get no click listener.
     */
    private Callback callback;

    public interface Callback {
        void onItemClick(int position);
    }

    /**
     * The inflater is created once from the given context and reused for every row.
     */
    public CheckInAdapter(Context context, List<CheckInBeanResponse> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycler_item_check_in, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The position must still be inside the list, or get throws IndexOutOfBoundsException.
        CheckInBeanResponse checkInBeanResponse = list.get(position);

        // Rows bound before a callback was set get no listener until they are bound again.
        if (callback != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, not a position looked up at
                    // click time.
                    callback.onItemClick(position);
                }
            });
        }

        // 文字头像，与轨迹页的标记一致
        holder.tv_avatar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the image view's layout space while the text avatar is
        // shown.
        holder.iv_avatar.setVisibility(View.INVISIBLE);
        holder.tv_avatar.setText(UiUtils.getIconName2(checkInBeanResponse.getUserName()));
        holder.tv_name.setText(checkInBeanResponse.getUserName());

        // 时间 + 设备来源：0 Android，1 iPhone，2 PC
        StringBuilder info = new StringBuilder(checkInBeanResponse.getCommitTime() == null ? "" : checkInBeanResponse.getCommitTime());
        // A null commit time gives an empty start, so device 2 alone yields "  来自PC端", with its
        // two leading spaces. Any device code other than 0, 1 or 2 appends nothing, which leaves
        // only the time.
        switch (checkInBeanResponse.getDevice()) {
            case 0:
                info.append("  来自Android设备");
                break;
            case 1:
                info.append("  来自iPhone");
                break;
            case 2:
                info.append("  来自PC端");
                break;
        }
        // The StringBuilder is passed directly as the CharSequence to display.
        holder.tv_info.setText(info);

        // TextUtils.isEmpty treats null and "" alike. GONE removes the content view from the
        // layout, so no blank gap is left.
        if (!TextUtils.isEmpty(checkInBeanResponse.getContent())) {
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(checkInBeanResponse.getContent());
        } else {
            holder.tv_content.setVisibility(View.GONE);
        }

        // 关联了励销售客户时显示客户标签
        holder.iv_hyx_customer_tag.setText("客户");
        // Visibility is set on every bind so a recycled row does not keep another record's tag.
        // The tag shows only when the customer id is non-empty.
        holder.iv_hyx_customer_tag.setVisibility(TextUtils.isEmpty(checkInBeanResponse.getHyxCustId()) ? View.GONE : View.VISIBLE);

        // Each call pairs a key view and its label with the value view and the record field to
        // show.
        LogAdapter.showSection(holder.tv_visit_object_key, "拜访对象：", holder.tv_visit_object_value, checkInBeanResponse.getCustomer());
        LogAdapter.showSection(holder.tv_contact_key, "联系人：", holder.tv_contact_value, checkInBeanResponse.getHyxContactsName());
        LogAdapter.showSection(holder.tv_address_key, "签到地址：", holder.tv_address_value, checkInBeanResponse.getAddress());
    }

    @Override
    public int getItemCount() {
        // The count follows the current list size directly.
        return list.size();
    }

    /**
     * Affects only rows bound after this call.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Looks up the row's views once per inflated row, so binding does no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_avatar;
        TextView tv_avatar;
        TextView tv_name;
        TextView tv_info;
        TextView tv_content;
        /**
         * Despite its prefix this is a TextView; the binder sets its text.
         */
        TextView iv_hyx_customer_tag;
        TextView tv_visit_object_key;
        TextView tv_visit_object_value;
        TextView tv_contact_key;
        TextView tv_contact_value;
        TextView tv_address_key;
        TextView tv_address_value;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_avatar = itemView.findViewById(R.id.tv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_hyx_customer_tag = itemView.findViewById(R.id.iv_hyx_customer_tag);
            tv_visit_object_key = itemView.findViewById(R.id.tv_visit_object_key);
            tv_visit_object_value = itemView.findViewById(R.id.tv_visit_object_value);
            tv_contact_key = itemView.findViewById(R.id.tv_contact_key);
            tv_contact_value = itemView.findViewById(R.id.tv_contact_value);
            tv_address_key = itemView.findViewById(R.id.tv_address_key);
            tv_address_value = itemView.findViewById(R.id.tv_address_value);
        }
    }
}
