/*
 * Binds customer records to rows of a customer picker for check-in, one row per list entry at the
 * same index. Each row shows the customer name with the first match of the public keyword coloured
 * blue, the address with a distance label shown only for short nonzero distances, and the last
 * visit time. Rows are recycled through a ViewHolder kept in the view's tag, so every field is set
 * again on each bind to overwrite values left from a previous customer.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.adpter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.CustomerBeanResponse;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.List;

public class Adapter_qd_cst extends BaseAdapter {


    private Context context;
    private List<CustomerBeanResponse> listarr;
    /**
     * Set by the caller before refreshing the list; getView colours its first match in each name,
     * so a change shows only in rows bound afterwards.
     */
    public String keyword = "";

    public Adapter_qd_cst(Context context, List<CustomerBeanResponse> list) {

        this.listarr = list;
        this.context = context;

    }


    public int getCount() {
        return listarr.size();
    }

    public Object getItem(int item) {
        return listarr.get(item);
    }

    public long getItemId(int id) {
        return id;
    }

    public boolean isEnabled(int position) {
        return true;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recycler_item_hyx_customer_select_for_check_in, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CustomerBeanResponse info = listarr.get(position);
        if (!TextUtils.isEmpty(info.getCustName())) {
            String _name = info.getCustName();
            // Masking applies when the phone-hide setting is on and the name passes
            // Utils.check_callnum; the keyword search below then runs on the masked text, not on
            // the original name.
            if (FQUtils.commonSet.getPhoneHide() && Utils.check_callnum(_name)) {
                _name = UiUtils.desensitizeString(_name);
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(_name);
            // Only the first occurrence is coloured, over keyword.length() characters from the
            // index where it starts.
            int tag = _name.indexOf(keyword);
            if (tag != -1) {
                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), tag, tag + keyword.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            holder.tv_name.setText(builder);
        } else {
            holder.tv_name.setText("");
        }
        if (!TextUtils.isEmpty(info.getAddress())) {
            holder.tv_address.setText(info.getAddress());
            // The distance is cut to whole metres before the test: 150.7 shows as 150 metres,
            // while 0.4 (cast to 0) and 250 both hide the label.
            if ((int)info.getDistance() == 0 || (int)info.getDistance() > 200) {
                holder.tv_distance.setVisibility(View.GONE);
            } else {
                holder.tv_distance.setText("距离" + (int)info.getDistance() + "米");
                holder.tv_distance.setVisibility(View.VISIBLE);
            }
        } else {
            // Without an address the distance label is hidden as well, even when the record has a
            // distance.
            holder.tv_address.setText("暂无位置信息");
            holder.tv_distance.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(info.getLastContactTime())){
            holder.tv_time.setText("上次拜访时间："+info.getLastContactTime());
        }else{
            holder.tv_time.setText("上次拜访时间：暂无");
        }

        return convertView;
    }


    //ViewHolder对象
    public class ViewHolder {
        TextView tv_name, tv_distance,tv_address,tv_time;
    }

}
