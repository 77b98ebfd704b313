/*
 * Lists companies with one of two layouts, chosen by type. Type 1 shows each name and marks the
 * row whose id equals selectedCompanyId in blue with a check drawable. Any other type shows each
 * company's certification badge and a right arrow. type is fixed at construction, so view creation
 * and binding always take the same branch. An optional listener gets the bound position on an item
 * click.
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
import com.dradenor.hyx.bean.CompanyBeanResponse;

import java.util.List;

/**
 * 企业列表
 * type 1：切换企业（勾选当前企业）
 * type 2：我的信息中加入的企业（显示认证状态）
 */
public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<CompanyBeanResponse> list;
    /**
     * 1 selects the switch-company layout; every other value selects the certification layout.
     */
    private int type;
    /**
     * Read only while binding. Null highlights no row, because a non-null id never equals null.
     */
    private String selectedCompanyId;
    private OnItemClickListener onItemClickListener;

    public CompanyAdapter(Context context, List<CompanyBeanResponse> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1 falls to the second layout.
        View view = layoutInflater.inflate(type == 1 ? R.layout.recycler_item_company_1 : R.layout.recycler_item_company_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        CompanyBeanResponse companyBeanResponse = list.get(position);

        // A listener is attached only if one was set before this row was bound.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(position);
                }
            });
        }

        holder.tv_company.setText(companyBeanResponse.getCompanyName());
        if (type == 1) {
            // 当前企业蓝色并带勾选
            if (companyBeanResponse.getCompanyId() != null && companyBeanResponse.getCompanyId().equals(selectedCompanyId)) {
                holder.tv_company.setTextColor(context.getResources().getColor(R.color.blue));
                holder.tv_company.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.checked_2, 0);
            } else {
                // Colour and drawable are reset here because a recycled row may still carry
                // another company's highlight.
                holder.tv_company.setTextColor(context.getResources().getColor(R.color.light_black));
                holder.tv_company.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            // isAuth chooses the text, colour and stroke background together, so the three always
            // match.
            if (companyBeanResponse.isAuth()) {
                holder.tv_auth.setText(context.getString(R.string.certified_company));
                holder.tv_auth.setTextColor(context.getResources().getColor(R.color.green));
                holder.tv_auth.setBackgroundResource(R.drawable.shape_green_stroke);
            } else {
                holder.tv_auth.setText(context.getString(R.string.un_certified_company));
                holder.tv_auth.setTextColor(context.getResources().getColor(R.color.red));
                holder.tv_auth.setBackgroundResource(R.drawable.shape_red_stroke);
            }
            // The arrow is set on each bind for this layout.
            holder.iv_arrow.setImageResource(R.drawable.arrow_right);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Rows already on screen keep their old highlight until they are rebound, so call
     * notifyDataSetChanged after this.
     */
    public void setSelectedCompanyId(String selectedCompanyId) {
        this.selectedCompanyId = selectedCompanyId;
    }

    /**
     * tv_auth and iv_arrow are used only when type is not 1.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_company;
        TextView tv_auth;
        ImageView iv_arrow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_company = itemView.findViewById(R.id.tv_company);
            tv_auth = itemView.findViewById(R.id.tv_auth);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
