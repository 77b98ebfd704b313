/*
 * Lists departments in rows built entirely in code: each row has a check box, the department name
 * with its member count, and a "下级" link. Members come from one of two per-department lists,
 * chosen by dataResource. In multi-choice mode a row click toggles the department and gives the
 * same state to every member that is not disabled, adding or removing each one in the static
 * FQUtils.selContactsList that ContactsAdapter also fills. Row clicks then go to the listener's
 * onClick, and link clicks go to its next.
 */
package com.dradenor.hyx.adpter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.bean.DepartmentBeanResponse;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织架构中的部门列表（行布局由代码生成：勾选框、部门名称和人数、“下级”）
 */
public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.ViewHolder> {

    /**
     * Used to convert dp sizes, read colours and build the row views.
     */
    private Context context;
    private List<DepartmentBeanResponse> list;
    private OnItemClickListener onItemClickListener;

    /**
     * 数据来源：0 通讯录组织架构，1 励销售组织架构
     */
    private int dataResource;
    private boolean enableChoose;
    /**
     * 1 为单选，单选时不能整部门选择
     */
    private int num_cansel;

    /**
     * Defaults are dataResource 0, choose mode off and num_cansel 0.
     */
    public DepartmentAdapter(Context context, List<DepartmentBeanResponse> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Any value other than 1 reads the contacts list.
     */
    public void setDataResource(int dataResource) {
        this.dataResource = dataResource;
    }

    public void setEnableChoose(boolean cansel, int number) {
        this.enableChoose = cansel;
        this.num_cansel = number;
    }

    // 部门下（含下级部门）的全部成员
    private List<ContactsBeanResponse> getMembers(DepartmentBeanResponse department) {
        // A null list becomes a new empty list, so the count shows 0 and the selection loop does
        // nothing.
        List<ContactsBeanResponse> members = dataResource == 1 ? department.getAllHyxSalesmanList() : department.getAllContactsList();
        return members != null ? members : new ArrayList<ContactsBeanResponse>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same 15dp value serves as the row's side padding, the check box margin and the
        // link's padding.
        int padding = (int) UiUtils.dpToPx(context, 15);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // RecyclerView.LayoutParams is used because the row is attached directly to the
        // RecyclerView; the row height is fixed at 50dp.
        linearLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) UiUtils.dpToPx(context, 50)));
        linearLayout.setPadding(padding, 0, padding, 0);
        linearLayout.setBackgroundResource(R.drawable.touch_ripple);

        ImageView iv_check = new ImageView(context);
        LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams((int) UiUtils.dpToPx(context, 20), (int) UiUtils.dpToPx(context, 20));
        checkParams.setMarginEnd(padding);
        linearLayout.addView(iv_check, checkParams);

        TextView tv_name = new TextView(context);
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv_name.setTextColor(context.getResources().getColor(R.color.light_black));
        tv_name.setSingleLine(true);
        // Zero width with weight 1 gives the name all remaining space and pushes the link to the
        // end of the row.
        linearLayout.addView(tv_name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView tv_next = new TextView(context);
        tv_next.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tv_next.setTextColor(context.getResources().getColor(R.color.blue));
        tv_next.setText("下级");
        // Vertical padding is half of 15dp, which enlarges the link's touch area without changing
        // the row height.
        tv_next.setPadding(padding, padding / 2, 0, padding / 2);
        linearLayout.addView(tv_next);

        // The views are passed in because rows built in code have no ids to look up.
        return new ViewHolder(linearLayout, iv_check, tv_name, tv_next);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DepartmentBeanResponse department = list.get(position);
        final List<ContactsBeanResponse> members = getMembers(department);

        // Example: a department with 12 members, disabled ones included, shows "Name（12人）".
        holder.tv_name.setText(department.getDepartmentName() + "（" + members.size() + "人）");

        // 整部门选择只在多选时提供
        final boolean chooseDepartment = enableChoose && num_cansel != 1;
        if (chooseDepartment) {
            holder.iv_check.setVisibility(View.VISIBLE);
            // The check mark reflects the department's own flag, not its members' states.
            holder.iv_check.setImageResource(department.isSelected() ? R.drawable.checked_2 : R.drawable.uncheck_2);
        } else {
            holder.iv_check.setVisibility(View.GONE);
        }
        // 非选择模式点击行即进入下级，不再显示“下级”
        holder.tv_next.setVisibility(enableChoose ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseDepartment) {
                    // 勾选部门即选中/取消其全部成员（置灰的成员除外）
                    department.setSelected(!department.isSelected());
                    for (ContactsBeanResponse contactsBeanResponse : members) {
                        // Disabled members are neither selected nor added or removed, so they keep
                        // their current state.
                        if (contactsBeanResponse.isDisEnabled()) {
                            continue;
                        }
                        contactsBeanResponse.setSelected(department.isSelected());
                        if (department.isSelected()) {
                            // The contains check avoids duplicates with contacts picked one by one
                            // in ContactsAdapter.
                            if (!FQUtils.selContactsList.contains(contactsBeanResponse)) {
                                FQUtils.selContactsList.add(contactsBeanResponse);
                            }
                        } else {
                            FQUtils.selContactsList.remove(contactsBeanResponse);
                        }
                    }
                    // Refreshes this list so the department's check mark redraws. Contact rows
                    // shown by other adapters are not refreshed here.
                    notifyDataSetChanged();
                }
                if (onItemClickListener != null) {
                    // Called in every mode, after any change to the selection.
                    onItemClickListener.onClick(position);
                }
            }
        });
        holder.tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The link has its own listener, so its clicks go only to next and not to the
                    // row's onClick.
                    onItemClickListener.next(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_check;
        TextView tv_name;
        TextView tv_next;

        /**
         * Keeps the views created in onCreateViewHolder.
         */
        public ViewHolder(@NonNull View itemView, ImageView iv_check, TextView tv_name, TextView tv_next) {
            super(itemView);
            this.iv_check = iv_check;
            this.tv_name = tv_name;
            this.tv_next = tv_next;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onClick is for row taps; next is for taps on the "下级" link.
     */
    public interface OnItemClickListener {
        void onClick(int position);

        void next(int position);
    }
}
