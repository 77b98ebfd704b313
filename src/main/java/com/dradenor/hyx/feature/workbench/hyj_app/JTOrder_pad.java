/*
 * Shows order-arrival records in a three-column grid, with tab buttons that filter by a data type
 * loaded from config params 502. init requests the config list; its reply fills two lists that
 * share the same index (tab labels and filter objects), and showBtn draws them. Tapping a tab
 * toggles it, stores its filter in dataType and reloads from page 0. Each list reply goes through
 * update, which replaces the rows on page 0 and appends them on later pages, and a failed page
 * request rolls currentPage back. The static isReflush flag makes OnResume reload only when it is
 * set.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.loading.ILoadingLayout;
import com.raltenex.library.loading.PullToRefreshBase;
import com.raltenex.library.loading.PullToRefreshGridView;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PadFullActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_hyj;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_td;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 谈单列表（PAD）
 */

public class JTOrder_pad extends BaseView {

    private LinearLayout ll_btn, view_null;
    private Adapter_hyj adapter_hyj = null;
    private PullToRefreshGridView listView = null;
    private List<Bean_td> beanResponseList = new ArrayList<>();
    public static boolean isReflush = true;
    /**
     * Filter objects parallel to list_tab. An entry is null when its config item had no
     * paramsJson, so indices stay aligned.
     */
    private List<JSONObject> dataTypes = new ArrayList<>();
    private List<String> list_tab = new ArrayList<>();

    /**
     * -1 means no tab is selected. In that state dataType is null and requests carry no type
     * filter.
     */
    private int selTab = -1;
    private JSONObject dataType = null;

    public void init(final Context context, View contentView, Obj_page_view temp_page_view) {
        super.init(context, contentView, temp_page_view);
        isReflush = true;
        // Clears the shared search list in place. The list must already exist at this point.
        FQUtils.searchItemList.clear();
        ll_btn = (LinearLayout) contentView.findViewById(R.id.ll_btn);
        listView = (PullToRefreshGridView) contentView.findViewById(R.id.gridview);
        ((GridView) listView.getRefreshableView()).setNumColumns(3);
        listView.getRefreshableView().setHorizontalSpacing(20);
        listView.getRefreshableView().setVerticalSpacing(20);
        // Only pulling from the end is enabled, so the gesture loads more pages. Full reloads come
        // from OnResume and tab taps.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("加载更多");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("松开加载");
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                OnReflush();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Stops when every row the server reported has been loaded. For example, a total
                // of 30 with 30 rows loaded shows the toast.
                if (total <= beanResponseList.size()) {
                    Utils_alert.showToast(context, "没有更多数据");
                    listView.onRefreshComplete();
                    return;
                }
                // 加载更多
                currentPage++;
                // dataType is null when no tab is selected.
                HandlerNet_hyj.findOrderArriveListPage(context, sortCode, sortType == 0 ? 1 : 0, dataType, currentPage);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((BaseActivity) context).fullLaunchActivity(PadFullActivity.class, new Obj_page_view(
                        new JTOrderInfo_pad(), R.layout.j_torder_info_pad, new Object[]{beanResponseList.get(position).getId(), 1}));
            }
        });
        // The adapter holds the same list object that update changes, so notifyDataSetChanged is
        // enough to refresh the grid.
        adapter_hyj = new Adapter_hyj(context, beanResponseList, 3);
        listView.setAdapter(adapter_hyj);
        listView.setDividerDrawable(new ColorDrawable(context.getResources().getColor(R.color.light_gray_8)));
        listView.setDividerPadding(Utils.dp2px(context, 20));
        view_null = (LinearLayout) contentView.findViewById(R.id.default_img);

        // 谈单处理
        sortCode = "arriveTimeStr";
        FQUtils.handler_toder_pad();

        HandlerNet_hyj.findConfigParamsList(context, 502);
    }

    private void showBtn() {
        // Rebuilds every button on each call so that only the current selection is highlighted.
        ll_btn.removeAllViews();
        TextView textView = null;
        for (int i = 0; i < list_tab.size(); i++) {
            final String s = list_tab.get(i);
            textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = 10;
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setPadding(Utils.dp2px(context, 5), 0, Utils.dp2px(context, 5), 0);
            textView.setBackgroundResource(R.drawable.box_rect_block_aa);
            // The selected tab gets white text on blue and the others get dark text on a
            // transparent background. setBackgroundColor replaces the drawable set just above.
            if (selTab == i) {
                textView.setTextColor(0xffffffff);
                textView.setBackgroundColor(0xff3e7bf8);
            } else {
                textView.setTextColor(0xff333333);
                textView.setBackgroundColor(0x00000000);
            }
            ll_btn.addView(textView);
            textView.setText(s);
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the index from the tag rather than from the loop. Tapping the tab that
                    // is already selected clears it, so the filter toggles off.
                    int i = (int) v.getTag();
                    if (i == selTab) {
                        selTab = -1;
                        dataType = null;
                    } else {
                        selTab = i;
                        dataType = dataTypes.get(selTab);
                    }
                    showBtn();
                    // Going back to page 0 makes update replace the rows instead of appending to
                    // the old filter's results.
                    currentPage = 0;
                    HandlerNet_hyj.findOrderArriveListPage(context, sortCode, sortType == 0 ? 1 : 0, dataType, currentPage);
                }
            });
        }
    }

    public void OnReflush() {
        super.OnReflush();
        // 刷新处理
        currentPage = 0;
        HandlerNet_hyj.findOrderArriveListPage(context, sortCode, sortType == 0 ? 1 : 0, dataType, currentPage);
    }

    public void OnResume() {
        super.OnResume();
        if (isReflush)
            OnReflush();
        isReflush = false;
    }

    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.btn_filter) {
            show_filter();// 筛选
        }
    }

    private void update(List list) {
        // Page 0 replaces the rows and later pages append. For example, 10 rows on page 0 and 10
        // on page 1 give 20 rows.
        if (currentPage == 0) {
            beanResponseList.clear();
        }
        beanResponseList.addAll(list);
        adapter_hyj.notifyDataSetChanged();
        // 列表显示处理
        if (beanResponseList.size() == 0) {
            listView.setVisibility(View.GONE);
            view_null.setVisibility(View.VISIBLE);
            view_null.removeAllViews();
            view_null.addView(Utils.getNullView(context, R.drawable.qfy_null, "暂无数据"));
        } else {
            listView.setVisibility(View.VISIBLE);
            if (view_null.getVisibility() == View.VISIBLE) {
                view_null.setVisibility(View.GONE);
            }
        }
    }

    public void HandlerNet(String method, JSONObject data) {
        super.HandlerNet(method, data);
        if (method.equals("findOrderArriveListPage")) {
            // Stops the pull spinner before parsing, so it stops even when the reply adds no rows.
            listView.onRefreshComplete();
            JSONObject object = data.getJSONObject("data");
            // Stored for the pull-up check against the number of loaded rows.
            total = object.getInt("total");
            JSONArray jsonArray = object.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                Utils.println("客户数据" + jsonArray.getJSONObject(i).toString());
            }
            List<Bean_td> resposeList = FQJsonToObj.JsonToObj(jsonArray, Bean_td.class);
            update(resposeList);
        } else if (method.equals("findConfigParamsList")) {
            JSONArray jsonArray = data.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                // A missing paramsName gives a tab with an empty label.
                String paramsName = item.containsKey("paramsName") ? item.getString("paramsName") : "";
                if (item.containsKey("paramsJson")) {
                    String json = item.getString("paramsJson");
                    JSONObject jo = new JSONObject(json);
                    // The parsed paramsJson becomes the filter sent when this tab is selected.
                    dataTypes.add(jo);
                } else {
                    dataTypes.add(null);
                }
                // Entries are appended to the existing lists and never cleared here.
                list_tab.add(paramsName);
                // Redraws once per item, so the last pass shows every tab.
                showBtn();
            }
        }
    }

    @Override
    public boolean HandlerNetErr(String method, JSONObject data, int err_code) {
        listView.onRefreshComplete();
        // Rolls the page back so that the next pull-up asks for the same page. For example, a
        // failed page 2 resets currentPage to 1.
        if (method.equals("findOrderArriveListPage") && currentPage > 0) {
            currentPage--;
        }
        return super.HandlerNetErr(method, data, err_code);
    }

}
