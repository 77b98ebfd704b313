/*
 * Builds query and action requests for customer, call and follow-up records and sends them through
 * the BaseActivity given as context. Most methods fill a data object and go through handlerSend,
 * which wraps it with the action name and stamps compid and userId; handler_net and
 * theImMsgDetails send their object as is. Several methods copy the search filters held in
 * FQUtils.searchItemList into the request. Each method taking a page index turns the zero-based
 * index into a one-based pageNum.
 */
package com.dradenor.hyx.network;

import android.content.Context;

import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.HyxSearchItem;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.List;

public class HandlerNet_hyx {

    ///启动线程
    private static void handlerSend(Context context, String action, JSONObject params, String progressDialogMessage) {
        // A null params leaves data null and adds no ids; each caller in this class passes a
        // non-null object.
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
     * Sends params without the envelope or the added ids, so the caller must build the full body.
     */
    public static void handler_net(Context context, String action, JSONObject params){
        ((BaseActivity) context).HandlerNet(action, params, 4, ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, "正在加载数据");
    }


    /**
     * The empty object still gets compid and userId from handlerSend.
     */
    public static void getAllGroupUserJson(Context context){
        handlerSend(context,"getAllGroupUserJson",new JSONObject(),"正在加载数据");
    }

    public static void getGroupJson(Context context){
        handlerSend(context,"getGroupJson",new JSONObject(),"正在加载数据");
    }

    /**
     * Takes its filters from the list passed in rather than the shared one and skips items whose
     * value is null; compid and userId are set here and again by handlerSend, and page index 0
     * becomes pageNum 1.
     */
    public static void  findCallListPage(Context context,List<HyxSearchItem> searchItemList,int page_index){
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("compid",FQUtils.companyId);
        jsonObject.put("userId", FQUtils.userId);
        if(searchItemList!=null&&searchItemList.size()>0){
            for(HyxSearchItem item:searchItemList){
                if(item.getItemValue()!=null){
                    jsonObject.put(item.getItemCode(),item.getItemValue());
                }
            }

        }
        jsonObject.put("pageNum",page_index+1);

        handlerSend(context,"findCallListPage",jsonObject,"正在加载数据");
    }


    public static void getDownRecordList(Context context, String sortCode, int sortType, int pageIndex) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sortCode", sortCode);
        jsonObject.put("sortType", sortType);
        // Unlike the call list query, every shared filter is copied, null values included.
        if (FQUtils.searchItemList != null && FQUtils.searchItemList.size() > 0) {
            for (HyxSearchItem item : FQUtils.searchItemList) {
                jsonObject.put(item.getItemCode(), item.getItemValue());
            }
        }
        jsonObject.put("pageNum", pageIndex + 1);
        handlerSend(context, "findFollowListPage", jsonObject, "正在加载数据");
    }


    public static void getTheDownRecordDetails(Context context,String followId) {
        JSONObject jsonObject = new JSONObject();
        // Falls back to 1 when no current customer is loaded.
        jsonObject.put("isSensitive", FQUtils.currentJCustInfo!=null?FQUtils.currentJCustInfo.getIsSensitive():1);
        jsonObject.put("followId", followId);
        handlerSend(context, "findFollowInfo", jsonObject, "正在加载数据");
    }



    public static void getCallRecordList(Context context,int pageIndex) {
        JSONObject jsonObject = new JSONObject();
        // Each shared filter is copied, with null values as well.
        if(FQUtils.searchItemList!=null&&FQUtils.searchItemList.size()>0){
            for(HyxSearchItem item:FQUtils.searchItemList){
                if(item.getItemValue()!=null){
                    jsonObject.put(item.getItemCode(),item.getItemValue());
                }else{
                    jsonObject.put(item.getItemCode(),item.getItemValue());
                }
            }

        }
        jsonObject.put("pageNum",pageIndex+1);
        handlerSend(context, "findCallListPage", jsonObject, "正在加载数据");
    }

    public static void getCallDetail(Context context,String id,String custId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        // custId is only sent when non-empty; isSensitive defaults to 1 as in the other detail
        // requests.
        if (custId!=null&&!custId.isEmpty()){
            jsonObject.put("custId",custId);
        }
        jsonObject.put("isSensitive", FQUtils.currentJCustInfo!=null?FQUtils.currentJCustInfo.getIsSensitive():1);
        handlerSend(context, "getCallDetail", jsonObject, "正在加载数据");
    }


    /**
     * 业务收藏与取消
     */
    public static void custBusinessFollow(Context context,String custId,String businessId,int type){
        JSONObject data=new JSONObject();
        data.put("custId",custId);
        data.put("businessId",businessId);
        data.put("isSensitive", FQUtils.currentJCustInfo!=null?FQUtils.currentJCustInfo.getIsSensitive():1);
        data.put("type",type);
        handlerSend(context,"custBusinessFollow",data,"正在加载数据");
    }


    ///操作审批信息
    public static void saveAuthCenterInfo(Context context,String ids,int code_type,int status,String remark){
        JSONObject data=new JSONObject();
        // ids is sent as one string under id; type, status and remark are passed through
        // unchanged.
        data.put("id",ids);
        data.put("type",code_type);
        data.put("status",status);
        data.put("remark",remark);
        handlerSend(context,"saveAuthCenterInfo",data,"正在加载数据");
    }

    /**
     * 查询行为记录列表
     * @param context
     * @param custId
     * @param type
     */
    public static void custInfoLogList(Context context,String custId,int type,JSONObject page,int isSensitive){
        JSONObject data=new JSONObject();
        data.put("custId",custId);
        data.put("type",type);
        data.put("isSensitive",isSensitive);
        // The page object is sent only when given, after JSONObject.repair, and the empty progress
        // message is passed on as is.
        if (page!=null)
            data.put("page", JSONObject.repair(page));
        handlerSend(context,"custInfoLogList",data,"");
    }


    /**
     * 查询资源组
     * @param context
     * @param action
     */
    public static void getResGroup(Context context,String action){
        handlerSend(context,action,new JSONObject(),"正在加载数据");
    }


    /**
     * 执行查询
     * @param context
     * @param action
     * @param queryType
     * @param searchText
     * @param portType
     * @param page_index
     */
    public static void handlerSearch(Context context,String action,String queryType,String searchText,int portType,int page_index){
        JSONObject jsonObject=new JSONObject();
        // Only findCallListPage sends queryType as a number: null or empty becomes 0, "3" becomes
        // 3, and a non-numeric value throws NumberFormatException; other actions send the string
        // unchanged.
        if (action.equals("findCallListPage")){
            if(queryType==null) queryType="";
            jsonObject.put("queryType",queryType.isEmpty()?0:Integer.parseInt(queryType));
        }else{
            jsonObject.put("queryType",queryType);
        }
        jsonObject.put("queryText",searchText);
        // portType is only sent for findCustListPage, and a fixed state is only sent for
        // findSaleMoneyListPage.
        if (action.equals("findCustListPage")){
            jsonObject.put("portType",portType);
        }else if(action.equals("findSaleMoneyListPage")){
            jsonObject.put("state",6);
        }
        if(FQUtils.searchItemList!=null&&FQUtils.searchItemList.size()>0){
            for(HyxSearchItem item:FQUtils.searchItemList){
                if(item.getItemValue()!=null){
                    jsonObject.put(item.getItemCode(),item.getItemValue());
                }
            }
        }

        // Pages are fixed at 10 rows; page_index 2 asks for pageNum 3.
        jsonObject.put("pageNum",page_index+1);
        jsonObject.put("pageSize",10);
        handlerSend(context,action,jsonObject,"正在加载数据");
    }


    /**
     * 查看消息详情
     * @param context
     * @param id
     */
    public static void theImMsgDetails(Context context,String id) {
        // Sent straight to the message detail URL without the envelope, so orgId carries the
        // company id in place of compid.
        JSONObject data = new JSONObject();
        data.put("id", id);
        data.put("orgId", FQUtils.companyId);
        ((BaseActivity) context).HandlerNet("theImMsgDetails", data, 7, ConfigInformationUtils.IM_URL_MSG_DETAIL, "正在加载数据");
    }
}
