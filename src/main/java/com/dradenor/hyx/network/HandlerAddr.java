/*
 * Loads the address book in two chained requests as soon as it is constructed. The account list is
 * stored on the selected company, then the department list is requested and sorted on a worker
 * thread, which ends by refreshing the avatar on the main view. A failure code on either request
 * clears the login info and shows the server's desc text. The context must be a BaseActivity.
 */
package com.dradenor.hyx.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.App;
import com.dradenor.hyx.MainView_pad;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.bean.DepartmentBeanResponse;
import com.dradenor.hyx.feature.message.MessageHomeView;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HandlerAddr {
	private Context context=null;


	public HandlerAddr(Context context){
		this.context=context;
		// Field initializers run before this constructor body, so callBack is already set when it
		// is passed here.
		HandlerNet_login.getAccountAddressBook(context,false,callBack);
	}

	///请求网络的回调借口
	private ICallBack callBack=new ICallBack(){

		@Override
		public void complete(Map<String, Object> params) {
			String action= (String) params.get("action");
			String jsonstring= (String) params.get("responseBody");
			JSONObject jsonObject= JSONObject.parseObject(jsonstring);
			if (action.equals("accountAddressBook")){
				// Both responses compare code with 00000 to detect success and read their list
				// from data.
				if(jsonObject.getString("code").equals("00000")){
					List<ContactsBeanResponse> contactsBeanResponseList= FQJsonToObj.JsonToObj(jsonObject.getJSONArray("data"),ContactsBeanResponse.class);
					FQUtils.selectedCompanyBeanResponse.setAllContactsList(contactsBeanResponseList);
					// 主页、联系人和群组都有了再登录腾讯云IM：登录时送达的离线消息要用主页的角标、联系人名或群名作通知标题
					if(!TextUtils.isEmpty(FQUtils.myselfInformation.getUserSig())){
						MessageHomeView.searchGroups(context, 1, new ArrayList<>(), () -> ((App) context.getApplicationContext()).initTIMSDK(context.getApplicationContext(), ConfigInformationUtils.IM_SDK_APP_ID));
					}

					// Requested only after the contacts are stored, with the same callback, which
					// then takes the departmentAddressBook branch.
					HandlerNet_login.getDepartmentAddressBook(context,false,callBack);
				}else{
					((BaseActivity)context).clean_loginInfo();
					Utils_alert.showToast(context,"【accountAddressBook】"+jsonObject.getString("desc"));
				}
			}else if (action.equals("departmentAddressBook")){
				if(jsonObject.getString("code").equals("00000")){
					List<DepartmentBeanResponse> departmentBeanResponseList= FQJsonToObj.JsonToObj(jsonObject.getJSONArray("data"),DepartmentBeanResponse.class);
					// Created on the callback's thread; it only refreshes the static avatar views
					// and does nothing while the main view has not set them.
					Handler handler1=new Handler(){
						@Override
						public void handleMessage(Message msg) {
							super.handleMessage(msg);
							if(MainView_pad.iv_avatar!=null&&MainView_pad.tv_avatar!=null){
								// A head image starting with http is loaded as a picture, with the
								// default avatar as placeholder and on error; any other value is
								// shown as text instead.
								if(FQUtils.myselfInformation.getHeadImg().startsWith("http")){
									MainView_pad.iv_avatar.setVisibility(View.VISIBLE);
									MainView_pad.tv_avatar.setVisibility(View.GONE);
									Glide.with(context).load(FQUtils.myselfInformation.getHeadImg()).placeholder(R.drawable.avatar).error(R.drawable.avatar).into(MainView_pad.iv_avatar);
								}else{
									MainView_pad.iv_avatar.setVisibility(View.GONE);
									MainView_pad.tv_avatar.setVisibility(View.VISIBLE);
									MainView_pad.tv_avatar.setText(FQUtils.myselfInformation.getHeadImg());
								}
							}
						}
					};

					new SortAddressBookOrganizationThread(handler1,departmentBeanResponseList).start();
				}else{
					((BaseActivity)context).clean_loginInfo();
					Utils_alert.showToast(context,"【departmentAddressBook】"+jsonObject.getString("desc"));
				}
			}
		}

		@Override
		public void error() {

		}
	};


}
