/*
 * Builds requests for the business backend and hands them to the BaseActivity passed as context. A
 * request goes either inside an action envelope stamped with the company and user ids, or, for the
 * common apps list, as a bare body.
 */
package com.dradenor.hyx.network;

import android.content.Context;

import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.bean.WorkBenchApp;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.List;

public class HandlerNet_boss {

	///启动线程
	private static void handlerSend(Context context,String action, JSONObject params, String progressDialogMessage) {
		JSONObject jSendObject = new JSONObject();
		jSendObject.put("action", action);
		if (params != null) {
			params.put("compid", FQUtils.companyId);
			params.put("userId", FQUtils.userId);
		}

		jSendObject.put("data",params);
		((BaseActivity) context).HandlerNet(action, jSendObject, 4, ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, progressDialogMessage);
	}



	/**
	 * 设置常用应用
	 * @param context
	 * @param datalist
	 */
	public static void  setCommonApps(Context context,List<WorkBenchApp> datalist){
		JSONArray jsonArray=new JSONArray();
		for(int i=0;i<datalist.size();i++){
			// The btn_add entry is skipped, so only real app ids are sent: the list [a, btn_add,
			// b] sends appIds [a, b].
			if(!datalist.get(i).getQfyAppId().equals("btn_add")){
				jsonArray.put(datalist.get(i).getQfyAppId());
			}
		}
		JSONObject jsonObject=new JSONObject();
		jsonObject.put("appIds",jsonArray);
		((BaseActivity)context).HandlerNet("setCommonApps",jsonObject,2,ConfigInformationUtils.BOSS_BUSINESS_URL+"/work/commApp","正在保存");
	}



}
