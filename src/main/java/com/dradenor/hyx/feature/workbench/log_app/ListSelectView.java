/*
 * Builds an option list for one log-rule field, chosen by businessType, and hands the pick back to
 * the page that opened it. init reads args, fills itemList through make_items and wires the
 * adapter. A tap on a row returns that item at once, while the right title button joins all
 * checked items. back delivers the result either straight to a requesting view or as the activity
 * result, then finishes the current activity.
 */
package com.dradenor.hyx.feature.workbench.log_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.feature.common.ListSelectAdapter;
import com.dradenor.hyx.feature.common.SelectBean;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志规则的选项列表（40474）。args[0] 为 businessType：1 日志类型，2 提交日期（多选，args[2] 为已选的 Integer[]），
 * 3 提醒时间，4/5 日报开始/截止，6/7 周报开始/截止，8/9 月报开始/截止（截止的 args[2] 为开始时间的文字）。
 * 返回 itemId、itemName 和 businessType。
 */
public class ListSelectView extends BaseView {
    /**
     * Index i is shown with id i + 1, so Monday is id 1 and Sunday is id 7.
     */
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private TitleBar titleBar;
    private RecyclerView rv;
    private ListSelectAdapter listSelectAdapter;
    /**
     * Rebuilt by make_items. List positions are the keys of the adapter's selectedMap.
     */
    private List<SelectBean> itemList = new ArrayList<>();
    private int businessType;
    /**
     * Stays false unless args[1] is given.
     */
    private boolean isMultiChoose;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        Object[] args = obj_page_view.getArgs();
        // args[0] must be an Integer; a missing or non-int first argument throws here.
        businessType = (int) args[0];
        if (args.length > 1) {
            isMultiChoose = (boolean) args[1];
        }

        titleBar = view.findViewById(R.id.titleBar);
        rv = view.findViewById(R.id.rv);
        // isMultiChoose is passed as the last visibility flag of the title bar.
        titleBar.setViewVisible(false, false, false, true, isMultiChoose)
                .setTitleTvText(getTitle())
                .setLeftTvText(context.getString(R.string.cancel)).setLeftTvTextColor(context.getResources().getColor(R.color.light_gray_6))
                .setRightTvText("确定").setRightTvTextColor(context.getResources().getColor(R.color.blue));

        // args[2] is optional: it holds the preselected days for type 2, or the start-time text
        // for the end-time types.
        make_items(args.length > 2 ? args[2] : null);
        listSelectAdapter = new ListSelectAdapter(context, itemList, isMultiChoose);
        // 多选时标出已选的提交日
        if (isMultiChoose && args.length > 2 && args[2] != null) {
            // args[2] must be an Integer[] here. Each day d checks position d - 1; for example,
            // days {1, 3} check 周一 and 周三.
            for (Integer day : (Integer[]) args[2]) {
                // Null and out-of-range days are skipped instead of indexing past the seven
                // weekday items.
                if (day != null && day >= 1 && day <= 7) {
                    listSelectAdapter.selectedMap.put(day - 1, itemList.get(day - 1));
                }
            }
        }
        rv.setLayoutManager(new LinearLayoutManager(context));
        CustomDividerItemDecoration divider = new CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(context.getDrawable(R.drawable.inset_recycler_item_divider_3));
        rv.addItemDecoration(divider);
        rv.setAdapter(listSelectAdapter);
        // When the adapter reports a click, the tapped item's id and name are returned and the
        // page closes.
        listSelectAdapter.setCallback(new ListSelectAdapter.Callback() {
            @Override
            public void onItemClick(int position) {
                back(itemList.get(position).getId(), itemList.get(position).getName());
            }
        });
    }

    /**
     * Types 5, 7 and 9, and any unknown value, all fall through to 截止时间.
     */
    private String getTitle() {
        switch (businessType) {
            case 1:
                return "日志类型";
            case 2:
                return "提交日期";
            case 3:
                return "提醒时间";
            case 4:
            case 6:
            case 8:
                return "开始时间";
            default:
                return "截止时间";
        }
    }

    /**
     * 按 AddLogRuleView 解析的格式生成选项
     */
    private void make_items(Object extra) {
        itemList.clear();
        switch (businessType) {
            case 1:
                itemList.add(new SelectBean("0", "日报"));
                itemList.add(new SelectBean("1", "周报"));
                itemList.add(new SelectBean("2", "月报"));
                break;
            case 2:
                for (int i = 0; i < WEEK.length; i++) {
                    itemList.add(new SelectBean(String.valueOf(i + 1), WEEK[i]));
                }
                break;
            case 3:
                for (int i = 1; i <= 6; i++) {
                    itemList.add(new SelectBean(String.valueOf(i), "提交截止前" + i + "小时"));
                }
                break;
            case 4:
                for (int i = 0; i < 24; i++) {
                    itemList.add(new SelectBean(String.valueOf(i), String.format("%02d:00", i)));
                }
                break;
            case 5:
                // 截止时间在开始时间之后：当日剩余的整点，然后次日到开始的整点，"当日 18:00" 取 18
                String begin = extra == null ? "" : String.valueOf(extra);
                int beginHour = 0;
                // The two characters before the last three are read as the hour: "当日 18:00" has
                // length 8, so substring(3, 5) gives "18". Shorter text leaves beginHour at 0, and
                // non-digits in that spot make parseInt throw.
                if (begin.length() >= 5) {
                    beginHour = Integer.parseInt(begin.substring(begin.length() - 5, begin.length() - 3));
                }
                // Adds the same-day hours after the start. With beginHour 18 this adds ids 19–23;
                // with 23 it adds nothing.
                for (int i = beginHour + 1; i < 24; i++) {
                    itemList.add(new SelectBean(String.valueOf(i), String.format("%02d:00", i)));
                }
                // Next-day hours up to and including the start hour get id hour + 24. So 次日 18:00
                // is id 42, and these ids keep rising past the same-day ones.
                for (int i = 0; i <= beginHour; i++) {
                    itemList.add(new SelectBean(String.valueOf(i + 24), String.format("次日 %02d:00", i)));
                }
                break;
            case 6:
            case 7:
                for (int i = 0; i < WEEK.length; i++) {
                    itemList.add(new SelectBean(String.valueOf(i + 1), (businessType == 7 ? "次" : "") + WEEK[i]));
                }
                break;
            case 8:
            case 9:
                for (int i = 1; i <= 28; i++) {
                    itemList.add(new SelectBean(String.valueOf(i), String.format((businessType == 9 ? "次月" : "本月") + "%02d日", i)));
                }
                break;
        }
    }

    /**
     * On the right title button, collects every checked position in list order, not in the order
     * the items were tapped.
     */
    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.tv_right) {
            // 按列表顺序拼接，如 "1、3、5" 和 "周一、周三、周五"
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < itemList.size(); i++) {
                if (listSelectAdapter.selectedMap.containsKey(i)) {
                    if (ids.length() > 0) {
                        ids.append("、");
                        names.append("、");
                    }
                    ids.append(itemList.get(i).getId());
                    names.append(itemList.get(i).getName());
                }
            }
            // With nothing checked, both strings are empty and are still returned.
            back(ids.toString(), names.toString());
        }
    }

    /**
     * Puts itemId, itemName and businessType in an Intent. An embedded page's requesting view gets
     * onActivityResult called directly with the stored request code; otherwise the hosting
     * activity's result is set. Either way, the current activity is then finished.
     */
    private void back(String itemId, String itemName) {
        Intent intent = new Intent();
        intent.putExtra("itemId", itemId);
        intent.putExtra("itemName", itemName);
        intent.putExtra("businessType", businessType);
        if (obj_page_view.getRequestView() != null) {
            obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, intent);
        } else {
            ((BaseActivity) context).setResult(Activity.RESULT_OK, intent);
        }
        ActivityManager.finishCurrentActivity();
    }
}
