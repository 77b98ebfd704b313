/*
 * Shows the customer-portrait tag groups fetched from the server and lets the user toggle tags. It
 * either returns the selection to the caller or saves it for one customer. init reads custId from
 * the first page argument and requests the group list. The response replaces list_mark, and
 * show_mark builds, for each group, a title, a WrapView of tag chips and a divider. Tapping a chip
 * flips that option's selected flag and redraws its group. On confirm, the selected ids and names
 * are joined with commas. An empty custId hands them back through "marks"/"labels" extras.
 * Otherwise saveCustomerPortrait posts the ids and closes the page on success.
 * FQUtils.sPortraitIdList is shared state that preselects options by name.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.module.WrapView;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.JCustInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.JInComeInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.JWaitHome;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_mark;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

//客户画像
public class FQMark extends BaseView {
	private LinearLayout ll_parent;
	/**
	 * Customer id from args[0]; String.valueOf turns a null argument into "null". An empty string
	 * switches the confirm button to return-to-caller mode.
	 */
	public String custId;
	/**
	 * Top-level entries are groups, each with child options; the list is replaced wholesale when
	 * the list response arrives.
	 */
	private List<Bean_mark> list_mark=new ArrayList<Bean_mark>();
	
	
	@Override
	public void init(Context context, View view, Obj_page_view obj_page_view) {
		super.init(context, view, obj_page_view);
		// Returns before custId and ll_parent are set and before the list request is sent.
		if (context==null || obj_page_view==null) {
			Utils_alert.showToast(context, "数据异常");
			return;
		}
		if (obj_page_view.getArgs().length<1) {
			Utils_alert.showToast(context, "数据异常 args");
			return;
		}
		custId=String.valueOf(obj_page_view.getArgs()[0]);
		ll_parent=(LinearLayout) view.findViewById(R.id.ll_parent);
		
		getCustomerPortraitList();
	}

	@Override
	public void HandlerClick(int resid) {
		super.HandlerClick(resid);
		if (resid==R.id.btn_reset) {
			// Groups without children are skipped; every child option of every other group is
			// deselected.
			for (Bean_mark bean_mark : list_mark) {
				if (bean_mark.getChildList()==null || bean_mark.getChildList().isEmpty()) {
					continue;
				}
				for (Bean_mark bean_mark2 : bean_mark.getChildList()) {
					bean_mark2.setSelected(false);
				}
			}
			// the preselection is applied once; reset clears it too
			FQUtils.sPortraitIdList = null;
			// sPortraitIdList is already null, so the redraw re-selects nothing.
			show_mark();
		} else if (resid==R.id.btn_sure) {
			// Example: options with ids "3" and "7" and names "A" and "B" selected give id "3,7"
			// and name "A,B"; with nothing selected, both stay empty.
			String id="";
			String name="";
			for (Bean_mark bean_mark : list_mark) {
				if (bean_mark.getChildList()==null || bean_mark.getChildList().isEmpty()) {
					continue;
				}
				for (Bean_mark bean_mark2 : bean_mark.getChildList()) {
					if (bean_mark2.isSelected()) {
						if (name.isEmpty()) {
							id=bean_mark2.getId();
							name=bean_mark2.getOptionName();
						} else{
							id=id+","+bean_mark2.getId();
							name=name+","+bean_mark2.getOptionName();
						}
					}
				}
			}
			// Picker mode: the joined names go back as "marks" and the ids as "labels" instead of
			// being saved.
			if (custId.isEmpty()) {
				Intent intent=new Intent();
				intent.putExtra("marks", name);
				intent.putExtra("labels", id);
				// A page opened by another view gets its onActivityResult called directly with the
				// stored request code; otherwise the hosting activity's result is set.
				if (obj_page_view.getRequestView()!=null) {
					obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, intent);
				} else {
					((BaseActivity)context).setResult(Activity.RESULT_OK,intent);
				}
				ActivityManager.finishCurrentActivity();
			} else {
				// Save mode; the page closes only in the save response handler, after the server
				// reports success.
				saveCustomerPortrait(id);
			}
		}
	}

	
	
	/**
	 * Rebuilds every chip of one group from its list each time. A click flips the bean's flag and
	 * calls showTag again, so the colours always follow the beans.
	 */
	private void showTag(final WrapView wrapView, final List<Bean_mark> list) {
		wrapView.removeAllViews();
		for (final Bean_mark bean : list) {
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			final TextView tagView = new TextView(context);

			tagView.setLayoutParams(layoutParams);
			tagView.setPadding(Utils.dp2px(context, 15),
					Utils.dp2px(context, 10), Utils.dp2px(context, 15),
					Utils.dp2px(context, 10));
			tagView.setText(bean.getOptionName());
			// Unselected chips are dark gray text on a light gray shape; selected ones are white
			// on blue.
			if (!bean.isSelected()) {
				tagView.setTextColor(0xFF333333);
				tagView.setBackgroundResource(R.drawable.shape_light_gray_3_bg);
			} else {
				tagView.setTextColor(context.getResources().getColor(R.color.white));
				tagView.setBackgroundResource(R.drawable.shape_blue_bg);
			}
			wrapView.addView(tagView);

			tagView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					bean.setSelected(!bean.isSelected());
					showTag(wrapView, list);
				}
			});
		}
	}
	
	private void show_mark() {
		// Before the list has loaded there is nothing to draw, so the existing views are left as
		// they are.
		if (list_mark.isEmpty()) {
			return;
		}
		// Clears the previous rendering so a redraw after reset does not stack duplicate groups.
		ll_parent.removeAllViews();
		int pd=Utils.dp2px(context, 12);
		for (Bean_mark parent : list_mark) {
			
			TextView tv_title=new TextView(context);
			tv_title.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			tv_title.setPadding(0, pd, 0, pd);
			tv_title.setTextColor(context.getResources().getColor(R.color.light_black));
			tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			tv_title.setText(parent.getGroupName());
			ll_parent.addView(tv_title);
			
			if (parent.getChildList()!=null && !parent.getChildList().isEmpty()) {
				// Preselection only ever sets flags to true, so a redraw never unselects what the
				// user picked.
				ListIterator<Bean_mark> marks=parent.getChildList().listIterator();
				// Preselection compares sPortraitIdList entries with option names.
				if (FQUtils.sPortraitIdList!=null && !FQUtils.sPortraitIdList.isEmpty()) {
					while (marks.hasNext()) {
						Bean_mark bean_mark = (Bean_mark) marks.next();
						// Each option is compared with every entry, so a name listed twice just
						// sets the same flag again.
						for (int i = 0; i < FQUtils.sPortraitIdList.size(); i++) {
							if(FQUtils.sPortraitIdList.get(i).equals(bean_mark.getOptionName())){
								bean_mark.setSelected(true);
							}
						}
					}
				}
				
				WrapView wrapView = new WrapView(context);
				LayoutParams lay = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				lay.bottomMargin=Utils.dp2px(context, 15);
				wrapView.space_hor=20;
				wrapView.space_ver=20;
				wrapView.setLayoutParams(lay);
				ll_parent.addView(wrapView);
				showTag(wrapView,parent.getChildList());
			}
			
			// A 1dp divider follows every group, including groups with no options.
			ImageView view=new ImageView(context);
			view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dp2px(context, 1)));
			view.setBackgroundColor(0xfff5f5f5);
			ll_parent.addView(view);
		}
	}
	/**
	 * 客户画像列表
	 */
	public void getCustomerPortraitList(){
		JSONObject json_obj=new JSONObject();
		json_obj.put("action", "getCustomerPortraitList");
		JSONObject json_data=new JSONObject();
		json_data.put("compid", FQUtils.companyId);
		json_data.put("userId", FQUtils.userId);
		json_obj.put("data", json_data);
		handler_net(json_obj, "getCustomerPortraitList");
	}
	/**
	 * 保存客户画像
	 */
	public void saveCustomerPortrait(String custPortraitIds){
		JSONObject json_obj=new JSONObject();
		json_obj.put("action", "saveCustomerPortrait");
		JSONObject json_data=new JSONObject();
		json_data.put("compid", FQUtils.companyId);
		json_data.put("userId", FQUtils.userId);
		json_data.put("custId", custId);
		json_data.put("custPortraitIds", custPortraitIds);
		json_obj.put("data", json_data);
		handler_net(json_obj, "saveCustomerPortrait");
	}
	
	/**
	 * Shared by both requests; the callback branches on the action returned in the response map,
	 * not on the parameter.
	 */
	private void handler_net(JSONObject json, final String action){
		try {
			new AsyncTaskLibrary(context, 4, new ICallBack(){
				
				@Override
				public void complete(Map<String,Object> AsyncTaskCompleteCallBackMap) {
					try {
						String action_2=(String)AsyncTaskCompleteCallBackMap.get("action");
						String json=(String)AsyncTaskCompleteCallBackMap.get("responseBody");
						if (json==null)
						{
							return;
						}
						JSONObject json_obj=new JSONObject(json);
						int res=json_obj.getInt("result");
						if (res==1)
						{
							if (action_2.equals("getCustomerPortraitList")) {
								JSONArray jsonArray=json_obj.getJSONArray("data");
								// Replaces the list object; show_mark then rebuilds all groups
								// from it.
								list_mark=FQJsonToObj.JsonToObj(jsonArray, Bean_mark.class);
								Utils.println(list_mark);
								show_mark();
							} else if (action_2.equals("saveCustomerPortrait")) {
								Utils_alert.showToast(context, "保存成功");
								if (obj_page_view.getRequestView()!=null) {
									// Save reports RESULT_OK with no intent; the callers learn of
									// the change through the refresh flags.
									obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, null);
								} else {
									((BaseActivity)context).setResult(Activity.RESULT_OK);
								}
								// These flags mark the card and the other screens for reload,
								// since the customer's tags have changed.
								JCustInfo.Refresh=true;
								JWaitHome.Refresh=true;
								JInComeInfo.Refresh_cust=true;
								ActivityManager.finishCurrentActivity();
							}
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
						// A null action_2 or a JSON error also ends here, with a "数据异常" toast.
						e.printStackTrace();
						Utils_alert.showToast(context, "数据异常");
						
					}
				}
				
				@Override
				public void error() {
		            // 请求发生错误时会调用
				}
			}, false).execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2,action,json.toString());
		}catch (Exception e) {
			e.printStackTrace();
			Utils.println(e.toString());
		}
	}
}
