/*
 * Shows a pull-to-refresh list backed by one shared list of beans. initView must run first: it
 * finds the title bar, the list and the empty placeholder inside view, and attaches an adapter
 * over that list. HandlerNet takes a server response, reads data.total and data.list, and picks a
 * bean class by the action name. updateListView then replaces or appends the rows depending on
 * currentPage. The two filter methods share one lazily created panel.
 */
package com.dradenor.hyx.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltenex.library.loading.ILoadingLayout;
import com.raltenex.library.loading.PullToRefreshBase;
import com.raltenex.library.loading.PullToRefreshListView;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_hyj;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_auth_back;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_auth_delay;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_callLog;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_inCome;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jcust;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_meet;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_saleMoney;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_sign;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_signEd;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_td;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_yy;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.popup_window.FilterRightView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe： 刷新列表的 列表类
 */
public class BaseListView extends BaseView {

	public TitleBar titleBar;
	public PullToRefreshListView listView;
	public Adapter_hyj adapter;
	/**
	 * The adapter holds this same instance, and updates mutate it in place, so
	 * notifyDataSetChanged is enough to refresh the rows.
	 */
	public List list = new ArrayList();
	private LinearLayout view_null;
	/**
	 * Text for the empty placeholder; initView overwrites it.
	 */
	public String nullStr = "暂无数据";
	public FilterRightView filterRightView = null;
	public ConstraintLayout body_root = null;

	public BaseListView (Context c) {
		this.context = c;
	}

	public BaseListView (Context c, View v) {
		this.context = c;
		this.view = v;
	}

	public BaseListView () {

	}


	/**
	 * Requires view to be set, because every lookup goes through it; the title bar is optional,
	 * but the list and the placeholder are not.
	 */
	public void initView (String titlestr, String nullStr, AdapterView.OnItemClickListener listener, PullToRefreshBase.OnRefreshListener2<ListView> listener2) {

		this.nullStr = nullStr;

		titleBar = view.findViewById(R.id.titleBar);
		if (titleBar != null) {
			titleBar.setViewVisible(true, true, true, false, false)
					.setTitleTvText(titlestr)
					.setLeftImage(R.drawable.back)
					.setRight1Image(R.drawable.add_4)
					.setRight2Image(R.drawable.search_2)
					.setLeftIvBackground(R.drawable.touch_ripple_has_board)
					.setRightIv1Background(R.drawable.touch_ripple_has_board)
					.setRightIv2Background(R.drawable.touch_ripple_has_board);
		}

		view_null = (LinearLayout) view.findViewById(R.id.default_img);
		listView = (PullToRefreshListView) view.findViewById(R.id.listview);
		// Mode BOTH allows pulling from either end; the labels below are the load-more texts for
		// the proxy chosen by (false, true).
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.getRefreshableView().setDivider(null);
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(false, true);
		startLabels.setPullLabel("加载更多");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在加载...");// 刷新时
		startLabels.setReleaseLabel("松开加载");// 下来达到一定距离时，显示的提示
		// Built over the same list instance that updateListView fills.
		adapter = new Adapter_hyj(context, list, 1);
		listView.setAdapter(adapter);

		if (listener != null) {
			listView.setOnItemClickListener(listener);
		}
		if (listener2 != null) {
			listView.setOnRefreshListener(listener2);
		}
	}

	public void updateListView (List arrlist) {
		// Page 0 replaces the rows, and later pages append: page 0 with 10 rows gives 10, then
		// page 1 with 10 more gives 20.
		if (currentPage == 0) {
			list.clear();
		}
		Utils.println(arrlist);
		list.addAll(arrlist);
		adapter.notifyDataSetChanged();
		if (list.size() == 0) {
			listView.setVisibility(View.GONE);
			view_null.setVisibility(View.VISIBLE);

			// Clearing first stops repeated empty results from stacking placeholders.
			view_null.removeAllViews();
			View view=Utils.getNullView(context, R.drawable.qfy_null,nullStr);
			view_null.addView(view);
		} else {
			listView.setVisibility(View.VISIBLE);
			if (view_null.getVisibility()==View.VISIBLE) {
				view_null.setVisibility(View.GONE);
			}

		}
	}

	// 普通的筛选
	@Override
	public void show_filter (){
		// The panel is shared with show_workfilter, so whichever method runs first decides its
		// content; after that, both methods only make it visible again.
		if (filterRightView != null) {
			filterRightView.setVisibility(View.VISIBLE);
			return;
		}
		if (body_root == null) {
			body_root = view.findViewById(R.id.body_root);
		}
		filterRightView = new FilterRightView(context, this);
		filterRightView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// If no body_root is found, the panel is still created but never attached.
		if (body_root != null) {
			body_root.addView(filterRightView);
		}
		filterRightView.showFilter();
		filterRightView.setOnWorkBack(new FilterRightView.onWorkBack() {
			@Override
			public void filter(String orderBy, String orderFiel, List<String> sqlHisty) {
			}
			@Override
			public void close() {
				filterRightView.setVisibility(View.GONE);
			}
		});
	}
	/**
	 * 工作筛选
	 */
	@Override
	public void show_workfilter (int id , FilterRightView.onWorkBack callback){

		if (filterRightView != null) {
			filterRightView.setVisibility(View.VISIBLE);
			return;
		}
		if (body_root == null) {
			body_root = view.findViewById(R.id.body_root);
		}


		// The callback is captured only when the panel is first created, so callbacks passed on
		// later calls are never used.
		filterRightView = new FilterRightView(context, this);
		filterRightView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if (body_root != null) {
			body_root.addView(filterRightView);
		}
		filterRightView.initview();
		filterRightView.show_work_filter(id);
		filterRightView.setOnWorkBack(new FilterRightView.onWorkBack() {
			@Override
			public void filter (String orderBy, String orderFiel, List<String> freel) {
				if (callback != null) {
					callback.filter(orderBy, orderFiel, freel);
				}
			}

			@Override
			public void close () {
				filterRightView.setVisibility(View.GONE);

			}
		});
	}

	@Override
	public void HandlerNet (String action, JSONObject json) {
		super.HandlerNet(action, json);
		if (listView != null) {
			// Ends the refresh indicator for every action, before parsing.
			listView.onRefreshComplete();//刷新完毕
		}
		// json must be non-null; data, total and list may each be absent.
		JSONObject jobj_data = json.getJSONObject("data");
		if(jobj_data!=null){
			if (jobj_data.containsKey("total")) {
				// If total is absent, the value from the previous response is kept.
				total = jobj_data.getInt("total");
			}
		}
		
		//最终数据list
		JSONArray jarr_list = null;
		if((jobj_data!=null)&&jobj_data.containsKey("list")) {
			jarr_list = jobj_data.getJSONArray("list");
		}

		// Each action picks its bean class; an action not listed here leaves the rows untouched.
		if (action.equals("findCustListPage")) {
			// Also publishes the customer total to FQUtils.num_cust.
			FQUtils.num_cust=total;
			updateListView(FQJsonToObj.JsonToObj(jarr_list, Bean_jcust.class));

		} else if (action.equals("findOrderSignAuthListPage")) {
			updateListView(FQJsonToObj.JsonToObj(jarr_list, Bean_sign.class));
		}else if (action.equals("findSaleAuthListPage")) {
			updateListView(FQJsonToObj.JsonToObj(jarr_list, Bean_saleMoney.class));
		}else if (action.equals("authCenterBackList")) {
			updateListView(FQJsonToObj.JsonToObj(jarr_list, Bean_auth_back.class));
		}else if (action.equals("findCustFollowAuthListPage")) {
			updateListView(FQJsonToObj.JsonToObj(jarr_list, Bean_auth_delay.class));
		}else if (action.equals("findResultAuthListPage")) {
			updateListView(FQJsonToObj.JsonToObj(jarr_list, Bean_signEd.class));
		}else if (action.equals("findCallListPage")) {
			updateListView(FQJsonToObj.JsonToObj(jarr_list, Bean_callLog.class));
		}else if (action.equals("findSaleMoneyListPage")) {
			updateListView(FQJsonToObj.JsonToObj(jarr_list, Bean_saleMoney.class));
		} else if (action.equals("findMeetingList")) {
			// Meetings come as an array directly under data, not under data.list; a missing array
			// is treated as empty, which on page 0 shows the placeholder.
			JSONArray obj_data = json.getJSONArray("data");
			if (obj_data == null) {
				updateListView(new ArrayList());
			} else {
				updateListView(FQJsonToObj.JsonToObj(obj_data, Bean_meet.class));
			}
		} else if (action.equals("findOrderSignListPage")) {
			updateListView(FQJsonToObj.JsonToObj(jarr_list, Bean_sign.class));
		}else if (action.equals("findOrderArriveListPage")) {
			updateListView(FQJsonToObj.JsonToObj(jarr_list, Bean_td.class));
		}else if (action.equals("findOrderArriveApplyListPage")) {
			updateListView(FQJsonToObj.JsonToObj(jarr_list, Bean_yy.class));
		}
		else if (action.equals("custIncomeListPage")) {
			updateListView(FQJsonToObj.JsonToObj(jarr_list, Bean_inCome.class));
		}

	}

	@Override
	public boolean HandlerNetErr (String action, JSONObject jobj_base, int error) {
		if (listView != null) {
			// The error path also stops the refresh indicator, then returns whatever the base
			// handler decides.
			listView.onRefreshComplete();//刷新完毕
		}
		return super.HandlerNetErr(action, jobj_base, error);
	}
}
