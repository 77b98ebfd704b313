/*
 * Loads one bill record and fills in its detail screen. The record id arrives as the first page
 * argument, which BillView sets to the row's logNo. init(Context, View, Obj_page_view) posts that
 * id to the detail endpoint. On code "00000" the callback parses the data block and hands it to
 * init(BillDetailsBeanResponse). That method reveals each row and writes its value into the row's
 * second child. Other codes go to the activity's JSON error handler.
 */
package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.BillDetailsBeanResponse;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.util.ConfigInformationUtils;

import java.util.Map;

public class BillDetailsView extends BaseView {
	private ImageView iv_bill_icon;
	private TextView tv_bill_title;
	private TextView tv_money;// 显示交易金额
	/**
	 * Each of these rows is a RelativeLayout whose child at index 1 must be a TextView; the fill
	 * method casts getChildAt(1) without checking.
	 */
	private RelativeLayout rl_income_or_expenditure;
	private RelativeLayout rl_bill_status;
	private RelativeLayout rl_transaction_channel;
	private RelativeLayout rl_remarks;
	private RelativeLayout rl_transaction_time;
	private RelativeLayout rl_bill_id;
	private RelativeLayout rl_serial_number;
	
	@Override
	public void init(Context context, View view, Obj_page_view object) {
		super.init(context, view, object);
		
		iv_bill_icon = view.findViewById(R.id.iv_bill_icon);
		tv_bill_title = view.findViewById(R.id.tv_bill_title);
		tv_money = view.findViewById(R.id.tv_money);
		rl_income_or_expenditure = view.findViewById(R.id.rl_income_or_expenditure);
		rl_bill_status = view.findViewById(R.id.rl_bill_status);
		rl_transaction_channel = view.findViewById(R.id.rl_transaction_channel);
		rl_remarks = view.findViewById(R.id.rl_remarks);
		rl_transaction_time = view.findViewById(R.id.rl_transaction_time);
		rl_bill_id = view.findViewById(R.id.rl_bill_id);
		rl_serial_number = view.findViewById(R.id.rl_serial_number);
		
		JSONObject parameters = new JSONObject();
		// Expects args[0] to be the bill's logNo; an empty args array fails here.
		parameters.put("logNo", object.getArgs()[0]);
		
		ICallBack callBack = new ICallBack() {
			@Override
			public void complete(Map<String, Object> map) {
				String action = (String)map.get("action");
				JSONObject jsonObject = JSONObject.parseObject((String)map.get("responseBody"));
				String code = jsonObject.getString("code");
				if ("00000".equals(code)){
					// The action string matches the one passed to execute below, so this branch
					// handles only the detail response.
					if(action.equals("theBillDetails")) {
						jsonObject = jsonObject.getJSONObject("data");
						BillDetailsBeanResponse response = (BillDetailsBeanResponse) JSONObject.parseObject(jsonObject, BillDetailsBeanResponse.class);
						init(response);
					}
				}else {
					((PublicActivity)context).handler_json_err(code, jsonObject.containsKey("desc") ? jsonObject.getString("desc") : action + ":未知错误");
				}
			}
			@Override
			public void error() {}
		};
		new AsyncTaskLibrary(context, 2, callBack, true).execute(ConfigInformationUtils.BOSS_BUSINESS_URL + "/acMoney/detail", "theBillDetails", parameters.toString());
	}
	
	@Override
	public void HandlerClick(int id) {
		super.HandlerClick(id);
		switch (id){
			case R.id.iv_back:
				ActivityManager.finishCurrentActivity();
				break;
		}
	}
	
	public void init(BillDetailsBeanResponse billDetailsBeanResponse){
		// Type "11" is a withdrawal, "8" an in-system transfer and "15" a reward. Only the last
		// two show the remark row. Any other type keeps the layout's default icon and title.
		switch (billDetailsBeanResponse.getType()){
			case "11":
				iv_bill_icon.setImageResource(R.drawable.withdraw_bill_icon);
				tv_bill_title.setText(context.getString(R.string.withdraw));
				break;
			case "8":
				iv_bill_icon.setImageResource(R.drawable.transfer_accounts_bill_icon);
				tv_bill_title.setText(context.getString(R.string.transfer_accounts_in_system));
				rl_remarks.setVisibility(View.VISIBLE);
				((TextView)rl_remarks.getChildAt(1)).setText(billDetailsBeanResponse.getRemark());
				break;
			case "15":
				iv_bill_icon.setImageResource(R.drawable.reward_bill_icon);
				tv_bill_title.setText(context.getString(R.string.reward));
				rl_remarks.setVisibility(View.VISIBLE);
				((TextView)rl_remarks.getChildAt(1)).setText(billDetailsBeanResponse.getRemark());
				break;
		}
		// The amount is shown with a yuan sign followed by getMoney() exactly as the server sent
		// it.
		tv_money.setText("￥" + billDetailsBeanResponse.getMoney());
		rl_income_or_expenditure.setVisibility(View.VISIBLE);
		// "0" is shown as expenditure and "1" as income. Any other value leaves the row's text as
		// it was, though the row is now visible.
		switch (billDetailsBeanResponse.getPmType()){
			case "0":
				((TextView)rl_income_or_expenditure.getChildAt(1)).setText(context.getString(R.string.expenditure));
				break;
			case "1":
				((TextView)rl_income_or_expenditure.getChildAt(1)).setText(context.getString(R.string.income));
				break;
		}
		rl_bill_status.setVisibility(View.VISIBLE);
		((TextView)rl_bill_status.getChildAt(1)).setText(context.getString(R.string.transaction_success));
		rl_transaction_channel.setVisibility(View.VISIBLE);
		((TextView)rl_transaction_channel.getChildAt(1)).setText(billDetailsBeanResponse.getTradeMode());
		rl_transaction_time.setVisibility(View.VISIBLE);
		((TextView)rl_transaction_time.getChildAt(1)).setText(billDetailsBeanResponse.getCreateTime());
		rl_bill_id.setVisibility(View.VISIBLE);
		((TextView)rl_bill_id.getChildAt(1)).setText(billDetailsBeanResponse.getOrderNo());
		rl_serial_number.setVisibility(View.VISIBLE);
		((TextView)rl_serial_number.getChildAt(1)).setText(billDetailsBeanResponse.getLogNo());
	}
}
