/*
 * Lets the user pick a sign record for a customer and returns the pick to the opener. init reads
 * the customer id and an Integer type from the first two page arguments, builds the scroll list
 * and asks HandlerNet_hyj for the customer's sign records. HandlerNet turns the
 * "findOrderSignByCustId" response into Bean_selSign items and either shows a placeholder or draws
 * one row per item. Tapping a row sends its code, id and money fields back to the requesting view
 * or as the activity result, then finishes the current activity.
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

import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_selSign;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class JSel_sign extends BaseView {

	private ScrollView pd_listview;
	private LinearLayout listview;
	
	/**
	 * Customer id converted from the first page argument with String.valueOf, so a null argument
	 * becomes "null".
	 */
	private String custId = "";

	/**
	 * Request type taken from the second argument, which must be an Integer: a different type
	 * throws ClassCastException and null throws on unboxing.
	 */
	private int type = 0;
	
	/**
	 * Placeholder shown in the scroll view's parent when the result is empty; it is kept in a
	 * field so it is added once and removed when data arrives.
	 */
	private LinearLayout view_null = null;
	private List<Bean_selSign> list = new ArrayList<Bean_selSign>();

	@Override
	public void init(Context context, View view, Obj_page_view obj_page_view) {
		super.init(context, view, obj_page_view);
		
		// Both arguments are read before any view exists, so the page needs at least two
		// arguments.
		custId = String.valueOf(obj_page_view.getArgs()[0]);
		type =  (Integer) obj_page_view.getArgs()[1];

		// Weight 1 lets the scroll view fill the space left in the host LinearLayout.
		pd_listview = new ScrollView(context);
		pd_listview.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				1));
		((LinearLayout) view).addView(pd_listview);

		listview = new LinearLayout(context);
		listview.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		listview.setOrientation(LinearLayout.VERTICAL);
		pd_listview.addView(listview);

		// The response comes back later through HandlerNet under the same action name.
		HandlerNet_hyj.findOrderSignByCustId(context, custId, type);

	}
	
	/**
	 * Rebuilds every row with a 1dp light-grey divider after each; clearing first avoids
	 * duplicates on a repeated response.
	 */
	private void init_view() {
		listview.removeAllViews();
		listview.setGravity(Gravity.LEFT | Gravity.TOP);

		for (final Bean_selSign bean : list) {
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
	 * The row shows only the sign code; the money fields travel only in the result Intent.
	 */
	private LinearLayout make_child(final Bean_selSign bean) {
		LinearLayout item = new LinearLayout(context);
		item.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		item.setPadding((int) UiUtils.dpToPx(context, 15), Utils.dp2px(context, 10),
				(int) UiUtils.dpToPx(context, 15), Utils.dp2px(context, 10));
		item.setOrientation(LinearLayout.VERTICAL);
		item.setGravity(Gravity.CENTER_VERTICAL);
		// The sign code is returned as itemName and the id as itemId, with four money fields as
		// extras of the bean's getter types.
		item.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent intent=new Intent();
				intent.putExtra("itemName",  bean.getSignCode());
				intent.putExtra("itemId",  bean.getId());
				intent.putExtra("shouldMoney",  bean.getShouldMoney());
				intent.putExtra("saleMoney",  bean.getSaleMoney());
				intent.putExtra("noSaleMoney",  bean.getNoSaleMoney());
				intent.putExtra("loanMoney",  bean.getLoanMoney());
				// Delivers directly to a requesting view with its request code when there is one;
				// otherwise the result is set on the hosting BaseActivity.
				if (obj_page_view.getRequestView() != null) {
					obj_page_view.getRequestView().onActivityResult(
							obj_page_view.getRequestCode(), Activity.RESULT_OK,
							intent);
				} else {
					((BaseActivity)context).setResult(Activity.RESULT_OK, intent);
				}
				// Runs after the result is delivered or set, so the caller receives it before the
				// page closes.
				ActivityManager.finishCurrentActivity();
			}
		});

		LinearLayout hbox = new LinearLayout(context);
		hbox.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		hbox.setOrientation(LinearLayout.HORIZONTAL);
		item.addView(hbox);

		TextView tv_time = new TextView(context);
		tv_time.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, 1f));
		tv_time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		tv_time.setTextColor(context.getResources().getColor(R.color.light_black));
		tv_time.setText(bean.getSignCode());
		hbox.addView(tv_time);


		return item;
	}

	@Override
	public void HandlerNet(String action_name, JSONObject object) {
		super.HandlerNet(action_name, object);
		// Only this action is handled; other responses reach only the superclass.
		if (action_name.equals("findOrderSignByCustId")) {
			list = FQJsonToObj.JsonToObj(object.getJSONArray("data"),
					Bean_selSign.class);

			// An empty or unparsable response hides the scroll area and adds the placeholder once.
			if (list == null || list.size() == 0) {
				pd_listview.setVisibility(View.GONE);
				if (view_null == null) {
					view_null = Utils.getNullView(
							context, R.drawable.qfy_null, "暂无数据");
					((LinearLayout) pd_listview.getParent())
							.addView(view_null);
				}
			} else {
				// Removes any placeholder left by an earlier empty response before the rows are
				// drawn.
				if (view_null != null) {
					((LinearLayout) pd_listview.getParent())
							.removeView(view_null);
					view_null = null;
				}
				pd_listview.setVisibility(View.VISIBLE);
				init_view();
			}
		}
	}

	@Override
	public void clean() {
		super.clean();
	}


}
