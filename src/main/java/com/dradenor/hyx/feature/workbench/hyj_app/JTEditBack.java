/*
 * Builds a form page for one incoming order, showing its code, loan amount, customer name and
 * product in two info rows above a multi-line text input. The order id comes from the page
 * arguments, and a detail request for it is sent during init. Tapping the confirm button validates
 * the form fields and submits them through updateOrderArriveApply, then hides the alert. Replies
 * arrive in HandlerNet keyed by the request name.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQEditField;
import com.dradenor.hyx.util.FQUtils;

/**
 * 驳回
 */

public class JTEditBack extends BaseView {

	private TextView btn_1, btn_2;
	private LinearLayout ll_pt;
	private String incomeId = "";
	private String incomeCode = "";
	private String loanMoney = "";
	private String custName = "";
	private String prodID = "";
	private String backReason = "";

	public void init(Context context, View contentView, Obj_page_view temp_page_view) {
		super.init(context, contentView, temp_page_view);
		// Element 0 must be a String id. The four display fields are read only when the array
		// holds more than four elements; otherwise they stay empty strings.
		incomeId = (String) temp_page_view.getArgs()[0];
		if (temp_page_view.getArgs().length > 4) {
			// String.valueOf accepts a non-String code, for example a number. The other three
			// elements are cast and must already be Strings.
			incomeCode = String.valueOf(temp_page_view.getArgs()[1]);
			loanMoney = (String) temp_page_view.getArgs()[2];
			custName = (String) temp_page_view.getArgs()[3];
			prodID = (String) temp_page_view.getArgs()[4];
		}
		btn_1 = (TextView) contentView.findViewById(R.id.btn_1);
		btn_2 = (TextView) contentView.findViewById(R.id.btn_2);
		ll_pt = (LinearLayout) contentView.findViewById(R.id.ll_parent);

		// Clears existing children so that running init again does not stack duplicate rows.
		ll_pt.removeAllViews();

		btn_1.setVisibility(View.GONE);
		btn_2.setVisibility(View.VISIBLE);
		btn_2.setText("确定");

		// Each row is built from two span descriptions: a grey (0xff888888) label and a value in
		// the default colour. The loan amount is formatted by make_double_str with a 万元 suffix.
		ll_pt.addView(Utils.make_items_pb5(context, "[{str:\"进件编号  \",cor:0xff888888},{str:\"" + incomeCode + "\"}]", "[{str:\"贷款金额  \",cor:0xff888888},{str:\""
				 + FQUtils.make_double_str(loanMoney, "万元") + "\"}]"));

		ll_pt.addView(Utils.make_items_pb5(context, "[{str:\"客户姓名  \",cor:0xff888888},{str:\"" + custName + "\"}]", "[{str:\"进件产品  \",cor:0xff888888},{str:\""
				+ prodID + "\"}]"));
		
		// The input has a fixed height of 300dp, a 10dp inner padding on each side and a
		// light-grey 2px rounded border. Tag 1001 identifies it among the page's views.
		ll_pt.addView(Utils.make_item(context,"{str:\"\",input:true,hint:\"请输入\",gravity:51,lines:0,stroke:2,strokecor:0xffe6e6e6,radius:4,width:-1,height:"+Utils.dp2px(context, 300)+",weight:1,pl:"+Utils.dp10+",pt:"+Utils.dp10+",pr:"+Utils.dp10+",pb:"+Utils.dp10+",tag:1001}"));

		ll_pt.addView(Utils.make_item(context, "{space:true,height:"+Utils.dp10+"}"));
		
		TextView tv_title = new TextView(context);
		
		// The reply comes back through HandlerNet under the name "custIncomeDetail".
		HandlerNet_hyj.custIncomeDetail(context, incomeId, 1);
	}

	public void HandlerClick(int id) {
		super.HandlerClick(id);
		if (id == R.id.btn_2) {//确定
			// When validation fails, it returns before any request is sent and before the alert is
			// hidden.
			if (!FQEditField.checkout(context, fieldList, null)) {
				return;
			}
			HandlerNet_hyj.updateOrderArriveApply(context, fieldList);
			Utils_alert.hidealert();
		} 
	}

	public void HandlerNet(String method, JSONObject data) {
		super.HandlerNet(method, data);
		if (method.equals("updateOrderArriveApply")) {

		} else if (method.equals("custIncomeDetail")){
			JSONObject itemBean=data.getJSONObject("data");
			
		}
	}
}
