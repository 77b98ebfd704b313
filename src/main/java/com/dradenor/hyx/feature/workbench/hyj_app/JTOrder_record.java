/*
 * Lists the records for one order, whose id is taken from the page arguments, and reloads them on
 * resume while the static isReflush flag is set. Each getOrderRecordList reply replaces the whole
 * list, and an updateOrderRecord reply triggers a reload. While the list is empty a placeholder is
 * shown in the list's parent. On cleanup the adapter is told to stop its sound.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.raltenex.library.loading.PullToRefreshListView;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_common;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_tdRecord;
import com.dradenor.hyx.network.HandlerNet_hyj;

import java.util.ArrayList;
import java.util.List;

/**
 * 谈单记录
 */

public class JTOrder_record extends BaseView {

	private LinearLayout  view_null;
	private Adapter_common adapter_hyj = null;
	private PullToRefreshListView listView = null;
	private List<Bean_tdRecord> beanResponseList = new ArrayList<>();
	public static boolean isReflush = true;

	private String tdId="";
	
	public void init(Context context, View contentView, Obj_page_view temp_page_view) {
		super.init(context, contentView, temp_page_view);
		isReflush = true;
		
		// Element 0 must be a String; it is sent as the id of every record request.
		tdId=(String)temp_page_view.getArgs()[0];

		listView = (PullToRefreshListView) contentView.findViewById(R.id.listview);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
			}
		});
		// The adapter shares beanResponseList with update.
		adapter_hyj = new Adapter_common(context, beanResponseList);
		listView.setAdapter(adapter_hyj);
		listView.setDividerDrawable(new ColorDrawable(context.getResources().getColor(R.color.light_gray_8)));
		listView.setDividerPadding(Utils.dp2px(context, 20));
		view_null = (LinearLayout) contentView.findViewById(R.id.default_img);
	}

	public void OnReflush() {
		super.OnReflush();
		// 刷新处理
		currentPage=0;
		HandlerNet_hyj.getOrderRecordList(context,tdId);
	}

	public void OnResume() {
		super.OnResume();
		if(isReflush)OnReflush();
		isReflush = false;
	}

	public void HandlerClick(int id) {
		super.HandlerClick(id);
	}
	
	private void update(List list){
		if(currentPage==0){
			beanResponseList.clear();
		}
		beanResponseList.addAll(list);
		adapter_hyj.notifyDataSetChanged();
		// When exactly one record arrives, the list scrolls to its last row.
		if(list.size() == 1){
			listView.getRefreshableView().setSelection(beanResponseList.size()-1);
		}
		// 列表显示处理
		if (beanResponseList.size() == 0) {
			listView.setVisibility(View.GONE);
			// A placeholder is created only when none is held. A later non-empty result detaches
			// it from the list's parent and clears the field.
			if (view_null == null) {
				view_null = Utils.getNullView(context, R.drawable.qfy_null, "暂无数据");
				((LinearLayout) listView.getParent()).addView(view_null);
			}
		} else {
			listView.setVisibility(View.VISIBLE);
			if (view_null != null) {
				((LinearLayout) listView.getParent()).removeView(view_null);
				view_null = null;
			}
		}
	}

	public void HandlerNet(String method, JSONObject data) {
		super.HandlerNet(method, data);
		if(method.equals("getOrderRecordList")){
			listView.onRefreshComplete();

			JSONArray jsonArray = data.getJSONArray("data");

			List<Bean_tdRecord> resposeList = FQJsonToObj.JsonToObj(jsonArray, Bean_tdRecord.class);

			update(resposeList);
		}else if(method.equals("updateOrderRecord")){
			// OnReflush does not clear the flag, so the next OnResume reloads once more and then
			// clears it.
			isReflush=true;
			OnReflush();
		}
	}

	@Override
	public boolean HandlerNetErr(String method, JSONObject data, int err_code) {
		// Stops the spinner on any failed request so that it does not keep spinning.
		listView.onRefreshComplete();
		return super.HandlerNetErr(method, data, err_code);
	}
	
	public void clean(){
		super.clean();
		// The adapter is null when clean runs before init, so stopSound is called only if init
		// created it.
		if(adapter_hyj!=null){
			adapter_hyj.stopSound();
		}
	}
}
