/*
 * Shows a paged, pull-to-refresh list of order-arrival records sorted by arriveTimeStr, and opens
 * a detail page for a tapped row. Page 0 is requested on refresh; each pull-up asks for the next
 * page until the loaded count reaches the server's total. A static flag decides whether returning
 * to the page reloads it.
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
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_td;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;

/**
 * 谈单列表
 */

public class JTOrder extends BaseListView {

	/**
	 * Shared by every instance. OnResume reloads only while this is true and then clears it, so
	 * other code can set it to force a reload.
	 */
	public static boolean isReflush = true;

	public void init(Context context, View contentView, Obj_page_view temp_page_view) {
		super.init(context, contentView, temp_page_view);

		isReflush = true;
		// Swaps the shared search list for a new empty one so that filters from an earlier page do
		// not carry over.
		FQUtils.searchItemList = new ArrayList<>();

		initView("谈单", "", new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JTOrderInfo(), R.layout.j_torder_info, new Object[] {((Bean_td) list.get(position)).getId(), 1}));
			}
		}, new PullToRefreshBase.OnRefreshListener2<ListView>() {
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				OnReflush();
			}

			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// For example, with total 25 and 25 rows loaded, no request is sent; the toast is
				// shown and the spinner is stopped.
				if (total <= list.size()) {
					Utils_alert.showToast(context, "没有更多数据");
					listView.onRefreshComplete();
					return;
				}
				// 加载更多
				currentPage++;
				// sortType 0 is sent as 1 and any other value as 0.
				HandlerNet_hyj.findOrderArriveListPage(context, sortCode, sortType == 0 ? 1 : 0, currentPage);
			}
		});

		titleBar.setViewVisible(true, false, false, false, false);
		sortCode = "arriveTimeStr";
		
		//谈单处理
		FQUtils.handler_toder();
		
		FQUtils.handler_filter_dateType(context, 502);
	}

	public void OnReflush() {
		super.OnReflush();
		// Resetting to 0 makes the next request fetch the first page again.
		currentPage = 0;
		HandlerNet_hyj.findOrderArriveListPage(context, sortCode, (sortType == 0 ? 1 : 0), currentPage);
	}

	public void OnResume() {
		super.OnResume();
		if (isReflush)
			OnReflush();
		isReflush = false;
	}

	public void HandlerClick(int id) {
		super.HandlerClick(id);
		if (id == R.id.ll_sort) {
			show_hyxsort(sortCode, "toder");// 排序
		} else if (id == R.id.ll_filter) {
			show_filter();// 筛选
		}
	}
}
