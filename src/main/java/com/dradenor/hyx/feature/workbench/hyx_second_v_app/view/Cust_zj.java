/*
 * Lets the user write a reason and hand one customer over to a colleague picked earlier. The
 * reason field is capped at 100 characters and shows a live "n/100" counter. Tapping btn_next
 * reads the first entry of the shared FQUtils.selWorkerList and asks for confirmation. hand_zj
 * then posts an "applyTransfer" request with the customer id from the page's first argument. On
 * success it raises the refresh flags of JCust and SearchViewSecondV, empties the shared selection
 * and closes screens through ActivityManager; a 403 result logs the user out.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.JCust;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.SearchViewSecondV;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.Map;

/**
 * 客户转交
 */
public class Cust_zj extends BaseView {
	/**
	 * Reason text; whatever it holds when confirmed is sent as "reason".
	 */
	private EditText txt_info=null;
	private TextView txt_info_num=null;

	@Override
	public void init(final Context context,View view,Obj_page_view obj_page_view) {
		super.init(context, view,obj_page_view);
		txt_info_num=(TextView)view.findViewById(R.id.custzj_info_num);
		txt_info=(EditText)view.findViewById(R.id.custzj_info);
		txt_info.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				// Passes the new text, the change start (arg1) and the inserted count (arg3) with
				// a limit of 100 to FQUtils.handler_limit_word.
				FQUtils.handler_limit_word(context, txt_info, arg0, 100, arg1, arg3, "");
				// Counts the field's current text rather than arg0, so the counter shows whatever
				// the limit call left in the field.
				txt_info_num.setText(txt_info.getText().toString().length()+"/100");
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
	}
	@Override
	public void HandlerClick(int resid) {
		super.HandlerClick(resid);
		if (resid==R.id.btn_next)
		{
			// An empty list means no colleague was chosen, so the dialog is never shown; only
			// element 0 is ever used.
			if (FQUtils.selWorkerList.size()==0)
			{
				Utils_alert.showToast(context, "数据异常！请先选择同事");
				return;
			}
			Utils_alert.shownoticeview(context, "", "是否向"+FQUtils.selWorkerList.get(0).getName()+"发起客户转交", "取消", "确定", new OnAlertClickListener() {
				
				@Override
				public void OnClick(String string) {
					// The listener gets the tapped button's label, so only the "确定" button starts
					// the transfer.
					if (string.equals("确定"))
					{
						hand_zj();
					}
				}
			});
		}
	}
	public void hand_zj()
	{
		if ((context==null)||(obj_page_view==null))
		{
			Utils_alert.showToast(context, "数据异常");
			return;
		}
		// The customer id is read from args[0] below, so an empty argument array stops here.
		if (obj_page_view.getArgs().length==0)
		{
			Utils_alert.showToast(context, "数据异常 args=0");
			return;
		}
		JSONObject json_obj=new JSONObject();
		json_obj.put("action", "applyTransfer");
		JSONObject json_data=new JSONObject();
		json_data.put("compid", FQUtils.companyId);
		json_data.put("userId", FQUtils.userId);
		json_data.put("reason", txt_info.getText());
		json_data.put("ownerAcc", FQUtils.selWorkerList.get(0).getId());
		json_data.put("resCustId", (String)obj_page_view.getArgs()[0]);
		json_obj.put("data", json_data);
		// Posts the action name and JSON body to BUSINESS_APPLICATION_URL_2_2; the callback
		// receives a map holding "action" and "responseBody".
		new AsyncTaskLibrary(context, 4, new ICallBack(){
			
			@Override
			public void complete(Map<String,Object> AsyncTaskCompleteCallBackMap) {
				try {
					String action=(String)AsyncTaskCompleteCallBackMap.get("action");
					String json=(String)AsyncTaskCompleteCallBackMap.get("responseBody");
					// A missing body ends the callback silently, with no toast.
					if (json==null)
					{
						return;
					}
					JSONObject json_obj=new JSONObject(json);
					int res=json_obj.getInt("result");
					if (res==1)
					{
						Utils_alert.showToast(context, "已提交客户转交，待对方处理");
						JCust.Refresh=true;
						SearchViewSecondV.Refresh=true;
						// Clears the shared colleague selection so the next transfer starts with
						// nothing chosen.
						FQUtils.selWorkerList.clear();
						ActivityManager.finishTwoActivity();
					}
					else if (res==403)
					{
						Utils_alert.showToast(context, "登录信息失效，请重新登录");
						((BaseActivity)context).logout("login");
					}
					else
					{
						if (json_obj.has("msg")) 
						{
							Utils_alert.showToast(context, json_obj.getString("msg"));
						}
						else
						{
							Utils_alert.showToast(context, "未知错误");
						}
					}
				} catch (Exception e) {
					// Unparsable JSON or a missing "result" key ends here with the generic
					// message.
					Utils_alert.showToast(context, "未知错误");
				}
			}
			
			@Override
			public void error() {
	            // 请求发生错误时会调用
			}
		}, false).execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2,"applyTransfer",json_obj.toString());
	}
	@Override
	public void clean() {
		super.clean();
	}
}
