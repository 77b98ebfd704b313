/*
 * Shows customers as selectable rows, each with a checked or unchecked icon taken from the bean's
 * isSel flag, the customer name or a placeholder when it is empty, and an owner line. getView
 * builds the ViewHolder once per inflated view, stores it as the view's tag and refills it for
 * each position. Selection is only displayed here, and the code that toggles isSel lies outside
 * this adapter.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.BeanCustSel;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Cust extends BaseAdapter {

    private List<BeanCustSel> listarr=new ArrayList<>();
    private Context context;

    public Adapter_Cust(Context con, List<BeanCustSel> list){
        this.listarr = list;
        context = con;
    }
    @Override
    public int getCount() {
        return listarr.size();
    }

    @Override
    public Object getItem(int i) {
        return listarr.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        View recycleView = view;
        // All child views are looked up once when the row is inflated and reused through the tag
        // afterwards, which avoids repeated findViewById calls while scrolling.
        if (recycleView == null) {
            recycleView = LayoutInflater.from(context).inflate(R.layout.recycler_item_hyx_customer_second_v,viewGroup,false);
            holder = new ViewHolder();
            holder.tv_first_line=recycleView.findViewById(R.id.tv_first_line);
            holder.tv_second_line=recycleView.findViewById(R.id.tv_second_line);
            holder.tv_third_line=recycleView.findViewById(R.id.tv_third_line);
            holder.iv_state=recycleView.findViewById(R.id.iv_state);
            holder.iv_commonly_owned=recycleView.findViewById(R.id.iv_commonly_owned);
            holder.iv_important=recycleView.findViewById(R.id.iv_important);
            holder.icon_sel=recycleView.findViewById(R.id.icon_sel);
            recycleView.setTag(holder);
        } else {
            holder = (ViewHolder) recycleView.getTag();
        }
        //赋值
        BeanCustSel info=listarr.get(i);
        holder.icon_sel.setVisibility(View.VISIBLE);
        // The icon is reset from the bean on every bind, so a recycled row never keeps the
        // previous customer's check state.
        holder.icon_sel.setBackgroundResource(info.isSel()?R.drawable.checked_3_sel:R.drawable.checked_3_unsel);
        if (!TextUtils.isEmpty(info.getCustName()))
            holder.tv_first_line.setText(info.getCustName());
        else
            holder.tv_first_line.setText("名称未填写");
        // The owner line is made visible again before the check, because a recycled row may have
        // hidden it for a customer without an owner.
        holder.tv_second_line.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(info.getOwnerName())){
            holder.tv_second_line.setText("所有者："+info.getOwnerName());
        } else {
            holder.tv_second_line.setVisibility(View.GONE);
        }
        // The third line is hidden for every customer.
        holder.tv_third_line.setVisibility(View.GONE);
        return recycleView;
    }

    public class ViewHolder {
        TextView tv_first_line,tv_second_line,tv_third_line;
        ImageView iv_state,iv_commonly_owned,iv_important,icon_sel;
    }
}
