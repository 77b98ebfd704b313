/*
 * Lists the current user's call records in a paged pull-to-refresh list, with filter and search in
 * the title bar. init adds an owner item with the user id to ownerlist and replaces the shared
 * search list with that list. It then hides the sort and filter strips, sends item taps to the
 * detail page and pulls to paging, and loads page 0. OnReflush restarts at page 0, and pull-up
 * moves to the next page until the list reaches total.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.loading.PullToRefreshBase;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseListView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_callLog;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.HyxSearchItem;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.SearchViewSecondV;
import com.dradenor.hyx.network.HandlerNet_hyx;
import com.dradenor.hyx.util.FQUtils;

// 通话记录
public class JCallRecord extends BaseListView {
    public void init(final Context context, View view, Obj_page_view page) {
        super.init(context, view, page);
        // The shared FQUtils.searchItemList is cleared and refilled from ownerlist, so it holds
        // exactly what ownerlist holds after this add.
        ownerlist.add(new HyxSearchItem("ownerAcc", FQUtils.userId));
        FQUtils.searchItemList.clear();
        FQUtils.searchItemList.addAll(ownerlist);
        view.findViewById(R.id.ll_sort).setVisibility(View.GONE);
        view.findViewById(R.id.ll_filter).setVisibility(View.GONE);
        view.findViewById(R.id.divider_2).setVisibility(View.GONE);
        initView("通话记录", "暂无数据", new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are Bean_callLog items. The detail page receives the record id and the
                // customer id.
                Bean_callLog cust = (Bean_callLog) list.get(position);
                ((BaseActivity) context).launchActivity(PublicActivity.class,
                        new Obj_page_view(new JCallRecordInfo(), R.layout.j_call_info, "通话记录详情", cust.getId(), cust.getCustId()));
            }
        }, new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                OnReflush();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With total 25 and 25 rows loaded, the list toasts and ends the refresh; with 20
                // rows loaded, it fetches the next page.
                if (total <= list.size()) {
                    Utils_alert.showToast(context, "没有更多数据");
                    listView.onRefreshComplete();
                } else {
                    currentPage++;
                    HandlerNet_hyx.getCallRecordList(context, currentPage);
                }
            }
        });
        titleBar.setViewVisible(true, true, true, false, false).setTitleTvText("通话记录").setLeftImage(R.drawable.back).setRight1Image(R.drawable.filter).setRight2Image(R.drawable.search_2);
        titleBar.setLeftIvBackground(R.drawable.touch_ripple_has_board);
        titleBar.setRightIv1Background(R.drawable.touch_ripple_has_board);
        titleBar.setRightIv2Background(R.drawable.touch_ripple_has_board);
        FQUtils.handler_calllog();
        OnReflush();
    }

    public void OnReflush() {
        super.OnReflush();
        // Pull-down and first load both restart at page 0.
        currentPage = 0;
        HandlerNet_hyx.getCallRecordList(context, currentPage);
    }

    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.iv_right_1) {
            show_filter();
        } else if (id == R.id.iv_right_2) {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new SearchViewSecondV(), R.layout.app_hyx_search, new Object[]{"callRecord"}));
        }
    }
}
