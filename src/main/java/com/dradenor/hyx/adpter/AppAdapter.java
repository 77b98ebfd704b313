/*
 * Feeds a workbench grid of app tiles, one per WorkBenchApp. Each tile gets a label and icon
 * picked from the app's id, an optional count badge, and an action icon that depends on the
 * current mode. A drag-to-reorder flow drives the adapter through swapView(), hideView() and
 * showHideView(). These move entries inside the caller's list and set which slot is drawn
 * invisible while a tile is being dragged. Every such change calls notifyDataSetChanged(), so the
 * grid re-runs getView() for all tiles. Taps hand the WorkBenchApp at that slot to the OnClick
 * callback.
 */
package com.dradenor.hyx.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.bean.WorkBenchApp;
import com.dradenor.hyx.util.FQUtils;

import java.util.List;

public class AppAdapter extends BaseAdapter {

    private Context context;
    private OnClick onClick;
    /**
     * The caller's own list. swapView() reorders it in place, so the caller sees the new order.
     */
    private List<WorkBenchApp> list;
    /**
     * 1 selects edit mode with a delete icon, 2 selects choose mode with check icons. Any other
     * value, including the default 0, leaves the action icon untouched. Only read when tiles are
     * next drawn.
     */
    private int actionButtonStatus;
    // 拖动View时，隐藏的View的位置
    private int hidePosition = -1;

    public interface OnClick {
        void onItemClick(WorkBenchApp app);
    }

    /**
     * Cached child views, stored as the tile's tag so recycled tiles skip findViewById.
     */
    public class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_num;
        TextView tv_num2;
        ImageView iv_action;
    }

    public AppAdapter(Context context, List<WorkBenchApp> list) {
        this.context = context;
        this.list = list;
    }

    public void setActionButtonStatus(int actionButtonStatus) {
        this.actionButtonStatus = actionButtonStatus;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the slot index, so after swapView() the same app reports a different id.
        return position;
    }

    @SuppressLint("CheckResult")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh tile is inflated and its holder is stored as the view tag. A recycled tile gets
        // its holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_workbench_app, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_icon = convertView.findViewById(R.id.iv_icon);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.iv_action = convertView.findViewById(R.id.iv_action);
            viewHolder.tv_num = convertView.findViewById(R.id.tv_num);
            viewHolder.tv_num2 = convertView.findViewById(R.id.tv_num2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The app is looked up at tap time from the slot index. After a reorder the tap therefore
        // reports whichever app now sits in that slot.
        if (onClick != null) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClick.onItemClick(list.get(position));
                }
            });
        }

        // Maps each known id string to a fixed label and drawable. An id with no matching case
        // sets neither. Switching on a String throws if getQfyAppId() returns null.
        switch (list.get(position).getQfyAppId()) {
            case "hyx01": {
                viewHolder.tv_name.setText("客户");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_1);
                break;
            }
            case "hyx02": {
                viewHolder.tv_name.setText("资源");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_2);
                break;
            }
            case "hyx04": {
                viewHolder.tv_name.setText("跟进记录");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_4);
                break;
            }
            case "hyx05": {
                viewHolder.tv_name.setText("附近客户");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_5);
                break;
            }
            case "hyx06": {
                // The label for this id depends on the shared FQUtils.selectedCompanyBeanResponse,
                // which must be non-null when this tile is drawn. A non-empty HyjAcct or a true
                // isHyxIwNew gives "数据查询", and only when both fail is "客户查重" shown.
                if (!TextUtils.isEmpty(FQUtils.selectedCompanyBeanResponse.getHyjAcct())) {
                    viewHolder.tv_name.setText("数据查询");
                } else {
                    if (FQUtils.selectedCompanyBeanResponse.isHyxIwNew()) {
                        viewHolder.tv_name.setText("数据查询");
                    } else {
                        viewHolder.tv_name.setText("客户查重");
                    }
                }
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_6);
                break;
            }
            case "hyx07": {
                viewHolder.tv_name.setText("通话记录");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_7);
                break;
            }
            case "hyx08": {
                viewHolder.tv_name.setText("统计分析");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_8);
                break;
            }
            case "hyx09": {
                viewHolder.tv_name.setText("商机");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_9);
                break;
            }
            case "hyx10": {
                viewHolder.tv_name.setText("合同");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_10);
                break;
            }
            case "hyx11": {
                viewHolder.tv_name.setText("订单");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_11);
                break;
            }
            case "hyx12": {
                viewHolder.tv_name.setText("市场管理");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_12);
                break;
            }
            case "hyx13": {
                viewHolder.tv_name.setText("工单管理");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_13);
                break;
            }
            case "hyx14": {
                viewHolder.tv_name.setText("审核中心");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_14);
                break;
            }
            case "hyx15": {
                viewHolder.tv_name.setText("数据看板");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_15);
                break;
            }
            case "hyx16": {
                viewHolder.tv_name.setText("我的待办");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_wait);
                break;
            }
            case "hyx17": {
                viewHolder.tv_name.setText("回款");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_19);
                break;
            }
            case "hyx18": {
                viewHolder.tv_name.setText("谈单");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_20);
                break;
            }
            case "hyx19": {
                viewHolder.tv_name.setText("预约到店");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_21);
                break;
            }
            case "hyx20": {
                viewHolder.tv_name.setText("签单");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyj_sign);
                break;
            }
            case "hyx21": {
                viewHolder.tv_name.setText("回款");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyj_salemoney);
                break;
            }
            case "hyx22": {
                viewHolder.tv_name.setText("谈单数据");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyj_data_td);
                break;
            }
            case "hyx23": {
                viewHolder.tv_name.setText("进件");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyj_income);
                break;
            }


            case "a320": {
                viewHolder.tv_name.setText("日志");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.log);
                break;
            }
            case "a323": {
                viewHolder.tv_name.setText("签到");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.check_in);
                break;
            }
            case "a325": {
                viewHolder.tv_name.setText("发公告");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.announcement);
                break;
            }
            case "a327": {
                viewHolder.tv_name.setText("工资条");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.pay_slip);
                break;
            }
            case "a370": {
                viewHolder.tv_name.setText("智能电话");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.smart_phone);
                break;
            }
            case "live_assistant": {
                viewHolder.tv_name.setText("直播小助手");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.live_assistant);
                break;
            }
            case "highSeas": {
                viewHolder.tv_name.setText("公海");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_18);
                break;
            }
            case "my_t5": {
                viewHolder.tv_name.setText("我的T5");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.my_t5);
                break;
            }
            case "btn_add": {
                viewHolder.tv_name.setText("新增");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.add_big);
                break;
            }
            case "departReport": {
                viewHolder.tv_name.setText("团队报告");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_17);
                break;
            }
            case "personalReport": {
                viewHolder.tv_name.setText("个人报告");
                viewHolder.iv_icon.setBackgroundResource(R.drawable.hyx_icon_16);
                break;
            }
        }

        // Badge rule: 1 to 99 shows the number in tv_num, more than 99 shows tv_num2 instead, and
        // 0 or less hides both. For example, 7 shows "7", while 150 shows tv_num2 and hides
        // tv_num.
        if (list.get(position).getNum() > 0) {
            if (list.get(position).getNum() > 99) {
                viewHolder.tv_num2.setVisibility(View.VISIBLE);
                viewHolder.tv_num.setVisibility(View.GONE);
            } else {
                viewHolder.tv_num.setVisibility(View.VISIBLE);
                viewHolder.tv_num2.setVisibility(View.GONE);
                viewHolder.tv_num.setText("" + list.get(position).getNum());
            }
        } else {
            viewHolder.tv_num.setVisibility(View.GONE);
            viewHolder.tv_num2.setVisibility(View.GONE);
        }

        // 编辑状态
        if (actionButtonStatus == 1) {
            // In edit mode the badges are hidden whatever the count step above decided.
            viewHolder.iv_action.setImageResource(R.drawable.delete_3);
            viewHolder.tv_num.setVisibility(View.GONE);
            viewHolder.tv_num2.setVisibility(View.GONE);
        }
        // 选择状态
        else if (actionButtonStatus == 2) {
            // In choose mode each tile shows its own selected flag as a checked or unchecked icon,
            // and the badges are hidden as well.
            if (!list.get(position).isSelected()) {
                viewHolder.iv_action.setImageResource(R.drawable.uncheck);
            } else {
                viewHolder.iv_action.setImageResource(R.drawable.checked);
            }
            viewHolder.tv_num.setVisibility(View.GONE);
            viewHolder.tv_num2.setVisibility(View.GONE);
        }

        // 通过隐藏View的位置，控制显示的View
        if (position != hidePosition) {
            convertView.setVisibility(View.VISIBLE);
        } else {
            convertView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * 隐藏View
     */
    public void hideView(int hidePosition) {
        this.hidePosition = hidePosition;
        notifyDataSetChanged();
    }

    /**
     * -1 never equals a real slot index, so every tile becomes visible again.
     */
    public void showHideView() {
        hidePosition = -1;
        notifyDataSetChanged();
    }

    /**
     * 交换位置
     */
    public void swapView(int firstPosition, int secondPosition) {
        if (firstPosition < secondPosition) {
            list.add(secondPosition + 1, (WorkBenchApp) getItem(firstPosition));
            list.remove(firstPosition);
        } else if (firstPosition > secondPosition) {
            list.add(secondPosition, (WorkBenchApp) getItem(firstPosition));
            list.remove(firstPosition + 1);
        }
        // 隐藏移动到新位置的View
        hidePosition = secondPosition;
        notifyDataSetChanged();
    }

    /**
     * Stored only. Tiles drawn before this call get no tap listener until the grid redraws.
     */
    public void setCallback(OnClick onClick) {
        this.onClick = onClick;
    }
}
