/*
 * Lets the user pick a sales plan belonging to an order and returns the pick to whoever opened the
 * page. init reads the order id from the first page argument and calls getOption. getOption posts
 * a request with the company, user and order ids. On result 1 the response's "data" array becomes
 * list and init_view draws one tappable card per plan; 403 logs the user out, and any other result
 * shows the server message. Tapping a card puts the plan's fields in an Intent, delivers it to the
 * requesting view or as the activity result, then finishes the current activity.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JSel_salePlan extends BaseView {
	// 选择销售计划

	private ScrollView pd_listview;
	/**
	 * Vertical container inside the scroll view; init_view empties it and fills it again.
	 */
	private LinearLayout listview;
	
	/**
	 * Order id sent with every request; it is set from the first page argument before getOption
	 * runs.
	 */
	private String orderId="";

	/**
	 * Placeholder shown in the scroll view's parent when the plan list is empty; keeping it in a
	 * field means it is added once and can be removed later.
	 */
	private LinearLayout view_null = null;

	/**
	 * Starts empty and is replaced whole by each successful response.
	 */
	private List<Bean_salePlan> list = new ArrayList<Bean_salePlan>();

	@Override
	public void init(Context context, View view, Obj_page_view obj_page_view) {
		super.init(context, view, obj_page_view);

		pd_listview = new ScrollView(context);
		pd_listview.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		((LinearLayout) view).addView(pd_listview);

		listview = new LinearLayout(context);
		listview.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		listview.setOrientation(LinearLayout.VERTICAL);
		pd_listview.addView(listview);
		
		// The scroll view is attached before this check, so an early return leaves an empty screen
		// and a toast.
		if (context == null || obj_page_view == null) {
			Utils_alert.showToast(context, "数据异常");
			return;
		}
		// At least one argument, the order id, is required; without it no request is sent.
		if (obj_page_view.getArgs().length < 1) {
			Utils_alert.showToast(context, "数据异常 args=0");
			return;
		} else {
			// 传输订单编号
			orderId = (String) (obj_page_view.getArgs()[0] + "");
			// The action name is put in the request body, passed to the task as its action
			// argument and used as the response key.
			getOption("findPlanListByOrderId");
		}

		
	}
	
	/**
	 * Builds an envelope of the form {"action": name, "data": {compid, userId, orderId}}, then
	 * starts an AsyncTaskLibrary with the business URL, the action name and the JSON text. If the
	 * request JSON cannot be built, the exception is printed and logged and no request is started.
	 */
	private void getOption(final String action_name) {
		try {
			// ************参数拼接******************
			JSONObject object = new JSONObject();
			object.put("action", action_name);
			JSONObject data = new JSONObject();
			// Company and user ids are read from FQUtils statics when the call is made, so they
			// must be set before this page opens.
			data.put("compid", FQUtils.companyId);
			data.put("userId", FQUtils.userId);
			data.put("orderId", orderId + "");
			object.put("data", data);
			// **************拼接结束*****************
			new AsyncTaskLibrary(context, 4, new ICallBack() {

				@Override
				public void error() {

				}

				@Override
		        public void complete(Map<String, Object> ResultMap) {
		            // Any exception while parsing, such as a missing "result" key or malformed
		            // JSON, is caught, and the screen stays as it was.
		            try {
		                String action_name = (String) ResultMap.get("action");
		                String responseBody = (String) ResultMap.get("responseBody");
		                // A missing response body ends handling without any message to the user.
		                if(responseBody == null){
		                    return;
		                }
		                JSONObject object = new JSONObject(responseBody);
		                // Result codes: 1 means success with a "data" array, 403 means the session
		                // has expired, and anything else shows "msg" if present.
		                int result = object.getInt("result");
		                if (result == 1) {
		                	
		                	JSONArray data_array = object.getJSONArray("data");
		                	// The unchecked cast relies on FQJsonToObj returning a list of
		                	// Bean_salePlan for that class argument.
		                	list = (List<Bean_salePlan>) FQJsonToObj
									.JsonToObj(data_array,
											Bean_salePlan.class);

							// An empty or unparsable list hides the scroll area and shows the
							// placeholder instead.
							if (list == null || list.size() == 0) {
								pd_listview.setVisibility(View.GONE);
								if (view_null == null) {
									view_null = Utils
											.getNullView(context,
													R.drawable.qfy_null, "暂无数据");
									((LinearLayout) pd_listview.getParent())
											.addView(view_null);
								}
							} else {
								// Data has arrived after an earlier empty result, so the
								// placeholder is removed and the scroll view shown again.
								if (view_null != null) {
									((LinearLayout) pd_listview.getParent())
											.removeView(view_null);
									view_null = null;
								}
								pd_listview.setVisibility(View.VISIBLE);
								init_view();
							}
		                    
		                } else if (result == 403) {
		                    // A 403 result shows a toast and then logs out through the host
		                    // activity, so context must be a BaseActivity.
		                    Utils_alert.showToast(context, "登录信息失效，请重新登录");
		                    ((BaseActivity) context).logout("login");
		                } else {
		                    // Falls back to a generic unknown-error toast when the server sends no
		                    // "msg".
		                    if (object.has("msg")) {
		                        Utils_alert.showToast(context, object.getString("msg"));
		                    } else {
		                        Utils_alert.showToast(context, "未知错误");
		                    }
		                }
		            } catch (Exception e) {
		            }
		        }
			}, false).execute(
					ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2,
					action_name, object.toString());
		} catch (Exception e) {
			// Reached only when building the request fails; nothing is shown to the user.
			e.printStackTrace();
			Utils.println(e.toString());
		}
	}

	/**
	 * Draws one card per plan with a 1dp light-grey divider after each; clearing first avoids
	 * duplicate cards after a reload.
	 */
	private void init_view() {
		listview.removeAllViews();
		listview.setGravity(Gravity.LEFT | Gravity.TOP);

		for (final Bean_salePlan bean : list) {
			LinearLayout ll = make_child(bean);
			listview.addView(ll);

			ImageView iv = new ImageView(context);
			iv.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, Utils.dp2px(context, 1)));
			iv.setBackgroundColor(0xffe6e6e6);
			listview.addView(iv);
		}
	}

	/**
	 * Builds a vertical card with three parts: date and amount on the first row, return type and
	 * instalment text on the second, and the unreturned amount on its own line.
	 */
	private LinearLayout make_child(final Bean_salePlan bean) {
		LinearLayout item = new LinearLayout(context);
		item.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Horizontal padding of 15dp comes from UiUtils and vertical padding of 10dp from Utils;
		// both convert dp to pixels.
		item.setPadding((int) UiUtils.dpToPx(context, 15),
				Utils.dp2px(context, 10), (int) UiUtils.dpToPx(context, 15),
				Utils.dp2px(context, 10));
		item.setOrientation(LinearLayout.VERTICAL);
		item.setGravity(Gravity.CENTER_VERTICAL);
		// The tapped plan's name and id go out as itemName and itemId. returnMoneyType is put as
		// an int extra, and the other fields go out as strings.
		item.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent intent=new Intent();
				intent.putExtra("itemName",  bean.getPlanName());
				intent.putExtra("itemId",  bean.getPlanId());
				intent.putExtra("returnMoneyTypeShow",  bean.getReturnMoneyTypeShow());
				intent.putExtra("returnMoneyType",  bean.getReturnMoneyType());
				intent.putExtra("planReturnMoneyInstalment",  bean.getPlanReturnMoneyInstalment());
				// A page opened from another view gets the result directly through that view's
				// onActivityResult with its request code. Otherwise the result is set on the
				// hosting BaseActivity.
				if (obj_page_view.getRequestView() != null) {
					obj_page_view.getRequestView().onActivityResult(
							obj_page_view.getRequestCode(), Activity.RESULT_OK,
							intent);
				} else {
					((BaseActivity)context).setResult(Activity.RESULT_OK, intent);
				}
				// Finishing comes after the result is set, so it reaches the caller before the
				// activity closes.
				ActivityManager.finishCurrentActivity();
			}
		});

		LinearLayout hbox = new LinearLayout(context);
		hbox.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		hbox.setOrientation(LinearLayout.HORIZONTAL);
		item.addView(hbox);

		TextView tv_time = new TextView(context);
		// Weight 1 on the date text takes the free width, which pushes the wrap-content amount to
		// the right edge.
		tv_time.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, 1f));
		tv_time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		tv_time.setTextColor(context.getResources().getColor(R.color.light_black));
		tv_time.setText("计划回款日期：" + bean.getPlanReturnMoneyDate());
		hbox.addView(tv_time);

		TextView tv_jg = new TextView(context);
		tv_jg.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		tv_jg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		tv_jg.setTextColor(context.getResources().getColor(com.raltenex.library.R.color.color_red));
		// The amount is passed through Utils.roundstr with 2 and suffixed with the yuan sign,
		// shown in red.
		tv_jg.setText(Utils.roundstr(bean.getPlanReturnMoney(), 2) + "元");
		hbox.addView(tv_jg);

		LinearLayout hb = new LinearLayout(context);
		hb.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		hb.setOrientation(LinearLayout.HORIZONTAL);
		// Vertical padding of 8dp separates the second row from the first row and from the line
		// below it.
		hb.setPadding(0, Utils.dp2px(context, 8), 0, Utils.dp2px(context, 8));
		item.addView(hb);

		TextView tv_mb = new TextView(context);
		tv_mb.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, 1));
		tv_mb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		tv_mb.setTextColor(0xff999999);
		tv_mb.setText("回款类型：" + bean.getReturnMoneyTypeShow());
		hb.addView(tv_mb);

		TextView tv_style = new TextView(context);
		tv_style.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		tv_style.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		tv_style.setTextColor(0xff999999);
		tv_style.setText(bean.getPlanReturnMoneyInstalment());
		hb.addView(tv_style);

		TextView tv_jegm = new TextView(context);
		tv_jegm.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT,1));
		tv_jegm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		tv_jegm.setTextColor(0xff999999);
		tv_jegm.setText("未回款：" + Utils.roundstr(bean.getNoReturnMoney(), 2) + "元");
		// Added to the card itself rather than to hb, so the unreturned amount sits on its own
		// line below the second row.
		item.addView(tv_jegm);

		return item;
	}
	
	
	/**
	 * Bean filled by FQJsonToObj from one plan entry. Defaults of "" and 0 stay in place for any
	 * field the mapper does not set, so those fields show as empty text or 0.
	 */
	public static class Bean_salePlan {
		
		/**
		 * planId : 销售计划Id
		 * planReturnMoney : 计划回款金额
		 * planReturnMoneyDate : 计划回款日期
		 * returnMoneyType : 回款类型
		 * returnMoneyTypeShow : 回款类型显示
		 * planReturnMoneyInstalment : 计划回款期数及比例
		 * noReturnMoney : 未回款
		 */

		private String planId="";
		private double planReturnMoney=0;
		private String planReturnMoneyDate="";
		/**
		 * Numeric return-type code; returnMoneyTypeShow is its display text, used on the card, and
		 * both are returned on selection.
		 */
		private int returnMoneyType=0;
		private String returnMoneyTypeShow="";
		private String planReturnMoneyInstalment="";
		private double noReturnMoney=0;
		/**
		 * Not listed in the field notes above; it is returned as itemName on selection but is not
		 * shown on the card.
		 */
		private String planName="";

		public String getPlanId() {
			return planId;
		}

		public void setPlanId(String planId) {
			this.planId = planId;
		}

		public double getNoReturnMoney() {
			return noReturnMoney;
		}

		public void setNoReturnMoney(double noReturnMoney) {
			this.noReturnMoney = noReturnMoney;
		}

		public String getPlanName() {
			return planName;
		}

		public void setPlanName(String planName) {
			this.planName = planName;
		}

		public double getPlanReturnMoney() {
			return planReturnMoney;
		}

		public void setPlanReturnMoney(double planReturnMoney) {
			this.planReturnMoney = planReturnMoney;
		}

		public String getPlanReturnMoneyDate() {
			return planReturnMoneyDate;
		}

		public void setPlanReturnMoneyDate(String planReturnMoneyDate) {
			this.planReturnMoneyDate = planReturnMoneyDate;
		}

		public int getReturnMoneyType() {
			return returnMoneyType;
		}

		public void setReturnMoneyType(int returnMoneyType) {
			this.returnMoneyType = returnMoneyType;
		}

		public String getReturnMoneyTypeShow() {
			return returnMoneyTypeShow;
		}

		public void setReturnMoneyTypeShow(String returnMoneyTypeShow) {
			this.returnMoneyTypeShow = returnMoneyTypeShow;
		}

		public String getPlanReturnMoneyInstalment() {
			return planReturnMoneyInstalment;
		}

		public void setPlanReturnMoneyInstalment(
				String planReturnMoneyInstalment) {
			this.planReturnMoneyInstalment = planReturnMoneyInstalment;
		}

	}


	@Override
	public void clean() {
		super.clean();
	}


}
