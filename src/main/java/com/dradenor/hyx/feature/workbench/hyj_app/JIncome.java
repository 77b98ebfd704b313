/*
 * Lists the user's incoming items ("进件") with pull-down refresh, paged pull-up loading, sorting,
 * filtering, search and an add action. The static Refresh flag makes the next OnResume reload from
 * page 0, and init sets it so that the first resume loads the list. Tapping a row opens
 * JInComeInfo with that item's id.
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
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_inCome;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.SearchViewSecondV;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;

public class JIncome extends BaseListView {
	public String fieldCode = "";


	/**
	 * Static, so every instance shares it. Setting it to true makes the next OnResume reload, and
	 * OnResume clears it after reloading.
	 */
	public static boolean Refresh = true;

	public void init( Context context, View jview, Obj_page_view obj_page_view) {
		super.init(context, jview, obj_page_view);
		Refresh = true;
		// Clears the shared search-item list before the filter options are fetched.
		FQUtils.searchItemList = new ArrayList<>();
		initView("进件", "暂无数据", new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bean_inCome incomingBean = (Bean_inCome) list
						.get(position);
				((BaseActivity) context).launchActivity(
						PublicActivity.class,
						new Obj_page_view(new JInComeInfo(),
								R.layout.j_common_info,new Object[]{incomingBean.getId()}));
			}
		}, new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				OnReflush();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Paging stops once the loaded rows reach the total. For example, with a total of
				// 20 and 20 rows loaded, the refresh indicator closes and "no more data" appears.
				if ((total) <= list.size()) {
					listView.onRefreshComplete();
					Utils_alert.showToast(context, "没有更多数据");
					return;
				}
				currentPage++;
				// The sort direction sent is inverted: sortType 0 sends 1, and any other value
				// sends 0.
				HandlerNet_hyj.custIncomeListPage(context, sortCode,
						sortType == 0 ? 1 : 0, currentPage);
			}
		});

		// The add button is shown only when the common settings flag for adding incoming items
		// equals 1.
		titleBar.setViewVisible(true,
				FQUtils.commonSet.getInbtnAddIncome() == 1, true, false, false);
		// The list sorts by "beginTime" until the user picks another sort.
		sortCode = "beginTime";

		titleBar.setClickListener((BaseActivity) context);

		// 获取进件筛选内容
		FQUtils.handler_filter(context, "findParamsList",
				19);
	}
	
	@Override
	public void OnReflush() {
		super.OnReflush();
		// A refresh always restarts at page 0, which pull-up paging then increments.
		currentPage = 0;
		HandlerNet_hyj.custIncomeListPage(context, sortCode,
				sortType == 0 ? 1 : 0, currentPage);
	}

	@Override
	public void OnResume() {
		super.OnResume();
		if (Refresh) {
			OnReflush();
			Refresh = false;
		}
	}

	@Override
	public void HandlerClick(int id) {
		super.HandlerClick(id);
		if (id == R.id.ll_sort) {
			show_hyxsort(sortCode, "jincome");
		} else if (id == R.id.ll_filter) {
			show_filter();
		} else if (id == R.id.iv_right_1) {
			((BaseActivity) context).launchActivity(PublicActivity.class,
					new Obj_page_view(new JEditInCome(), R.layout.fq_edit_common,
							"新增进件"));
		} else if (id == R.id.iv_right_2) {
			((BaseActivity) context).launchActivity(PublicActivity.class,
					new Obj_page_view(new SearchViewSecondV(),R.layout.app_hyx_search,new Object[]{"jincome"}));

		}
	}

}
