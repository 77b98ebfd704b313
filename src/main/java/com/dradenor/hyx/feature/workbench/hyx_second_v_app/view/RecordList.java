/*
 * Lists the user's frequently used notes and supports adding, editing and deleting them. init
 * wires the add button. In pad layout (FQUtils_PadView.currentview set), the shared btn_add opens
 * show_add; otherwise the header button btn_right_1 is shown, and HandlerClick opens show_add for
 * it. The adapter reports taps on rows: a delete tap asks for confirmation, then sends
 * fastNoduleDelJson, and any other tap opens FQRecordAlert to edit that row. Each OnResume, each
 * alert dismissal and each successful delete reloads through initData. The list response refills
 * the shared list in place and swaps in or removes an empty-state view.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow.OnDismissListener;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.library.loading.PullToRefreshListView;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.adapter.Adapter_Record;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.adapter.Adapter_Record.OnClickEvent;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_xj;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.util.FQUtils_PadView;
import com.dradenor.hyx.widget.popup_window.FQRecordAlert;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//常用小记
public class RecordList extends BaseView {

	private PullToRefreshListView rv;
	/**
	 * Empty-state view, created only when the list comes back empty; it is null whenever it is not
	 * attached.
	 */
	private LinearLayout view_null;
	private Adapter_Record adapter;
	/**
	 * Shared with the adapter and the edit alert; it is only cleared and refilled, never
	 * reassigned, so the adapter keeps seeing current rows.
	 */
	private List<Bean_xj> list = new ArrayList<Bean_xj>();

	@Override
	public void init(final Context context, final View view, Obj_page_view obj_page_view) {
		super.init(context, view, obj_page_view);
		if(FQUtils_PadView.currentview!=null){
			if(FQUtils_PadView.btn_add!=null){
				FQUtils_PadView.btn_add.setVisibility(View.VISIBLE);
				FQUtils_PadView.btn_add.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						show_add();
					}
				});
			}
		}else {
			// Phone layout assumes the context is a PublicActivity and stores the header button in
			// its field.
			PublicActivity pactivity=(PublicActivity)context;
			pactivity.head_btn_rt_1=(ImageView)view.findViewById(R.id.btn_right_1);
			pactivity.head_btn_rt_1.setVisibility(View.VISIBLE);
			pactivity.head_btn_rt_1.setImageResource(R.drawable.add_4);
		}
		rv=(PullToRefreshListView)view.findViewById(R.id.listview);
		adapter=new Adapter_Record(context, list);
		rv.setAdapter(adapter);
		adapter.setClickEvent(new OnClickEvent() {
			
			@Override
			public void onSelectItem(boolean deleted, final int index) {
				if (deleted) {
				    Utils_alert.shownoticeview(context, null, "确认删除当前的常用小记吗？", "取消", "删除", new OnAlertClickListener() {
						
						@Override
						public void OnClick(String string) {
							if (string.equals("删除")) {
								// The id is read when the user confirms, from the list as it is at
								// that moment.
								delData(list.get(index).getId());
							}
						}
					});
				}else {
					FQRecordAlert fqRecordAlert=new FQRecordAlert(RecordList.this, R.layout.fq_alert_record_add);
					// false with the row index opens the alert for editing that row; show_add uses
					// true for a new note.
					fqRecordAlert.show_add(false, list, index);
					fqRecordAlert.showAsDropDown(view, 0, 0, Gravity.LEFT|Gravity.TOP);
					fqRecordAlert.setOnDismissListener(new OnDismissListener() {
						
						@Override
						public void onDismiss() {
							// Reloads after every dismissal, whether or not anything was saved.
							initData();
						}
					});
				}
			}
		});
		rv.setDividerDrawable(new ColorDrawable(context.getResources().getColor(R.color.light_gray_8)));
		rv.setDividerPadding(Utils.dp2px(context, 20));
	}
	@Override
	public void OnResume() {
		super.OnResume();
		// Each resume fetches the list again, so edits made elsewhere appear.
		initData();
	}
	private void show_add() {
		FQRecordAlert fqRecordAlert=new FQRecordAlert(RecordList.this, R.layout.fq_alert_record_add);
		fqRecordAlert.show_add(true, list, 0);
		fqRecordAlert.showAsDropDown(view, 0, 0, Gravity.LEFT|Gravity.TOP);
		fqRecordAlert.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				initData();
			}
		});
	}
	@Override
	public void HandlerClick(int resid) {
		super.HandlerClick(resid);
		if (resid == R.id.btn_right_1) {
			show_add();
		}
	}

	private void initData() {
		// The list is cleared and refilled when the response arrives, so overlapping reloads
		// do not add their rows twice.
		JSONObject json = new JSONObject();
		json.put("action", "fastNoduleListJson");
		JSONObject data = new JSONObject();
		data.put("compid", FQUtils.companyId);
		data.put("userId", FQUtils.userId);
		json.put("data", data);
		handler_net(json, "fastNoduleListJson");
	}
	/**
	 * 删除常用小记
	 */
	private void delData(String id){
		JSONObject json=new JSONObject();
		json.put("action", "fastNoduleDelJson");
		JSONObject data =new JSONObject();
		data.put("compid", FQUtils.companyId);
		data.put("userId", FQUtils.userId);
		data.put("id", id);
		json.put("data", data);
		handler_net(json, "fastNoduleDelJson");
	}

	@Override
	public void clean() {
		super.clean();
	}
	
	private void handler_net(JSONObject json,final String param) {
		try {
			new AsyncTaskLibrary(context, 4, new ICallBack(){
				@Override
				public void complete(Map<String, Object> AsyncTaskCompleteCallBackMap) {
					try {
						String action = (String) AsyncTaskCompleteCallBackMap.get("action");
						String json = (String) AsyncTaskCompleteCallBackMap
								.get("responseBody");
						if (json == null) {
							return;
						}
						JSONObject json_obj = new JSONObject(json);
						int res = json_obj.getInt("result");
						if (res == 1) {
							// Dispatches on the action returned in the response map.
							if (action.equals("fastNoduleListJson")) {
								JSONArray jsonArray = json_obj.getJSONArray("data");
								List<Bean_xj> li = FQJsonToObj.JsonToObj(
										jsonArray, Bean_xj.class);
								list.clear();
								list.addAll(li);
								adapter.notifyDataSetChanged();
								// Empty result: hides the list and adds the empty view once into
								// the list's parent, which must be a LinearLayout.
								if (list.size() == 0) {
									// 空布局
									rv.setVisibility(View.GONE);
									if (view_null == null) {
										view_null = Utils.getNullView(
												context,
												R.drawable.qfy_null,
												"暂无常用小记\r\n请先点击右上角“+”添加内容");
										((LinearLayout) rv.getParent()).addView(view_null);
									}
								} else {
									// Rows present: shows the list again and detaches and forgets
									// any empty view.
									rv.setVisibility(View.VISIBLE);
									// 去掉空布局
									if (view_null != null) {
										((LinearLayout) rv.getParent())
												.removeView(view_null);
										view_null = null;
									}
								}
							}
							else if (action.equals("fastNoduleDelJson")) {
								Utils_alert.showToast(context, "删除成功");
								// After a delete the list is fetched again, not edited locally.
								initData();
							}
						}
						else if (res==403) {
							Utils_alert.showToast(context, "登录信息失效，请重新登录");
							((BaseActivity) context).logout("login");
						}else {
							if (json_obj.has("msg")) {
								Utils_alert.showToast(context,
										json_obj.getString("msg"));
							} else {
								Utils_alert.showToast(context, "未知错误");
							}
						}
					} catch (Exception e) {
					}
				}
				
				@Override
				public void error() {
					// 请求发生错误时会调用
				}
			}, false).execute(
					ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2,
					param, json.toString());
		} catch (Exception e) {
			// Covers failures while building or starting the request, not those inside the
			// callback.
			e.printStackTrace();
			Utils.println(e.toString());
		}
	}
}
