/*
 * Shows a scrollable list of product entries inside the host LinearLayout. The entries come from
 * one of two places: the children of a Bean_prod node passed as the first page argument, or the
 * "getProductTree" network response, which HandlerNet parses. When that response has no entries,
 * the scroll area is hidden and a "no data" placeholder takes its place. init_view rebuilds every
 * row from list, with a 1dp divider after each row.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.HandlerNet_hyj;

import java.util.List;

public class JSel_Product_ic extends BaseView {
	// 选择产品

	private ScrollView pd_listview;
	/**
	 * Vertical container inside the scroll view; init_view empties it and fills it again on each
	 * render.
	 */
	private LinearLayout listview;

	/**
	 * Holds either the passed node's children or the parsed response array, and stays null until
	 * one of them is set.
	 */
	private List<Bean_prod> list = null;
	private Bean_prod bean_pt = null;
	/**
	 * Placeholder kept in a field so it is added to the parent at most once and can be removed
	 * when data arrives later.
	 */
	private LinearLayout view_null = null;

	@Override
	public void init(Context context, View view, Obj_page_view obj_page_view) {
		super.init(context, view, obj_page_view);

		// Weight 1 lets the scroll view take the space left in the host, which must be a
		// LinearLayout because of the cast below.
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

		// The scroll view is already attached at this point, so a bad call leaves an empty list
		// and a toast.
		if (context == null || obj_page_view == null) {
			Utils_alert.showToast(context, "数据异常");
			return;
		}
		// When an argument is passed, the node's children are shown directly and no request is
		// made.
		if (obj_page_view.getArgs().length > 0) {
			// 根据产品传值
			bean_pt = (Bean_prod) obj_page_view.getArgs()[0];
			// Null children leave list null, so nothing is drawn and no placeholder appears.
			list = bean_pt.getChildren();
			if (list != null) {
				init_view();
			}
		} else {
			// 其他传空
			HandlerNet_hyj.getProductTree(context);
		}
	}

	@Override
	public void HandlerNet(String action_name, JSONObject object) {
		super.HandlerNet(action_name, object);
		// Only the product tree response is handled here; other actions reach only the superclass.
		if (action_name.equals("getProductTree")) {
			list = FQJsonToObj.JsonToObj(object.getJSONArray("data"),
					Bean_prod.class);

			if (list == null || list.size() == 0) {
				pd_listview.setVisibility(View.GONE);
				if (view_null == null) {
					view_null = Utils.getNullView(
							context, R.drawable.qfy_null, "暂无数据");
					((LinearLayout) pd_listview.getParent())
							.addView(view_null);
				}
			} else {
				// Removes a placeholder left by an earlier empty response before the list is shown
				// again.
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

	private void init_view() {
		// Clearing first keeps repeated responses from stacking duplicate rows.
		listview.removeAllViews();
		listview.setGravity(Gravity.LEFT | Gravity.TOP);

		for (final Bean_prod bean : list) {
			LinearLayout ll = new LinearLayout(context);
			ll.setPadding(Utils.dp15, 0, Utils.dp15, 0);
			listview.addView(ll);

			// The row is described by a JSON-like spec string: a 40dp by 40dp image resource, then
			// two text parts whose padding, stroke and radius come from Utils dp sizes.
			ll.addView(Utils
					.make_item_ptb10(
							context,
							"["
									+ "{res:"
									+ R.drawable.checked_3_sel
									+ ",width:"
									+ Utils.dp40
									+ ",height:"
									+ Utils.dp40
									+ "},"
									+ "{str:\"产品名称\",font:15,pl:"
									+ Utils.dp10
									+ "},"
									+ "{str:\"抵押贷款\",stroke:1,strokecor:0xfff0f0f0,cor:0xfff0f0f0,radius:"
									+ Utils.dp5 + ",pl:" + Utils.dp5 + ",pt:"
									+ Utils.dp5 + ",pr:" + Utils.dp5
									+ ",pb:" + Utils.dp5 + "}" + "]"));
			ll.addView(Utils
					.make_item_pb10(
							context,
							"{str:\"资方名称（杭州银行）\",pl:"
									+ Utils.dp50
									+ ",cor:0xff888888}"));

			ll.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			// Divider one dp high spanning the full width, added after each row.
			ImageView iv = new ImageView(context);
			iv.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, Utils.dp2px(context, 1)));
			iv.setBackgroundResource(com.raltenex.library_tel.R.color.color_line_black);
			listview.addView(iv);
		}
	}

	/**
	 * Tree node built by FQJsonToObj from the "data" array, where children holds nested nodes of
	 * the same type. Fields default to empty strings and a null child list when the mapper leaves
	 * them unset.
	 */
	public static class Bean_prod {
		private String name = "";

		private String id = "";

		private List<Bean_prod> children = null;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public List<Bean_prod> getChildren() {
			return children;
		}

		public void setChildren(List<Bean_prod> children) {
			this.children = children;
		}

	}

	@Override
	public void clean() {
		super.clean();
	}

}
