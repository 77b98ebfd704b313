/*
 * Builds JSON request bodies for server actions about customers, follow-ups, orders, repayments,
 * attachments, to-do items, approvals and reports, and hands each one to the calling activity's
 * network method. Almost every public method fills a JSONObject from its arguments, and sometimes
 * from shared static state in FQUtils: the search filter list, the current customer's sensitivity
 * flag, and the company and user ids. It then calls handlerSend, which wraps the object as
 * {action, data}, adds compid and userId, and calls BaseActivity.HandlerNet with the constant 4
 * and ConfigInformationUtils.HYJ_URL. Nothing is returned to the caller. Every send casts the
 * Context to BaseActivity, so callers must pass an activity of that type.
 */
package com.dradenor.hyx.network;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.common.openapi.GetArea;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.obj.Obj_File;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.bean.AccessoryFile;
import com.dradenor.hyx.feature.common.Address;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_fj;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.HyxSearchItem;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds only static request builders and keeps no fields of its own. Shared inputs such as
 * FQUtils.searchItemList, FQUtils.currentJCustInfo, companyId and userId are read at call time, so
 * whatever was set there before a call is what gets sent.
 */
public class HandlerNet_hyj {
    /**
     * Central send path for nearly every method below. It builds {"action": action, "data": data}
     * and passes it to HandlerNet along with the same action string, the constant 4, HYJ_URL and
     * showinfo. showinfo is handed through unchanged, and many callers pass an empty string for
     * it.
     */
    private static void handlerSend(Context context, String action, JSONObject data, String showinfo) {
        JSONObject reqjson = new JSONObject();
        reqjson.put("action", action);
        // The caller's own JSONObject is changed in place: compid and userId are added to it. An
        // object reused after a call therefore still holds them. With null data no ids are added,
        // and the null is placed under "data" as given.
        if (data != null) {
            data.put("compid", FQUtils.companyId);
            data.put("userId", FQUtils.userId);
        }
        // The cast on the next line throws ClassCastException if context is not a BaseActivity,
        // for example an application context or a plain service context.
        reqjson.put("data", data);
        ((BaseActivity) context).HandlerNet(action, reqjson, 4, ConfigInformationUtils.HYJ_URL, showinfo);
    }
    /**
     * Sends json exactly as given. Unlike handlerSend it adds no action wrapper and no compid or
     * userId, so any envelope or ids the server needs must already be inside json. The loading
     * text is fixed rather than chosen by the caller.
     */
    public static void handler_net(Context context, String action, JSONObject json) {
        ((BaseActivity) context).HandlerNet(action, json, 4, ConfigInformationUtils.HYJ_URL, "正在加载数据");
    }

    /**
     * Turns each edit item into a four-key object (dataType, fieldValue, fieldCode, isDefined),
     * keeping list order. The result is a raw List of JSONObjects.
     */
    private static List handlerList(List<EditItemSecondV> list) {
        List data = new ArrayList();
        // Null or empty input yields an empty list, never null, so saveCustInfo always sends both
        // "fields" and "qualifys", possibly as empty lists.
        if (list != null && list.size() > 0) {
            for (EditItemSecondV editItemSecondV : list) {
                JSONObject json = new JSONObject();
                json.put("dataType", editItemSecondV.getDataType());
                json.put("fieldValue", editItemSecondV.getFieldValue());
                json.put("fieldCode", editItemSecondV.getFieldCode());
                json.put("isDefined", editItemSecondV.getIsDefined());
                data.add(json);
            }
        }
        return data;
    }

    //查询可启用字段fieldOnOff
    public static void findCustEnableField(Context context) {
        // Even this empty body gains compid and userId in handlerSend, so the server always
        // receives the company and user ids.
        handlerSend(context, "findCustEnableField", new JSONObject(), "");
    }

    //获取客户列表
    public static void getCustomerList(Context context, int menuIndex, String cloumKey, int sort, String poolId, int currentPage) {
        // menuIndex, cloumKey and sort go out as portType, sortCode and sortType. They are always
        // present, even when a sort column is not chosen.
        JSONObject json = new JSONObject();
        json.put("portType", menuIndex);
        json.put("sortCode", cloumKey);
        json.put("sortType", sort);
        // The pool filter is optional: a null or empty poolId leaves the key out instead of
        // sending a blank value.
        if (!TextUtils.isEmpty(poolId)) {
            json.put("poolId", poolId);
        }
        // Every entry in the shared FQUtils.searchItemList is copied as its own top-level key
        // (itemCode → itemValue). Filters picked on a search screen therefore apply to this call
        // until that list is changed or cleared. Here they are added before pageNum.
        if (FQUtils.searchItemList != null && FQUtils.searchItemList.size() > 0) {
            for (HyxSearchItem searchItem : FQUtils.searchItemList) {
                json.put(searchItem.getItemCode(), searchItem.getItemValue());
            }
        }
        // currentPage counts from 0 while the server's pageNum counts from 1. Page 0 is sent as 1
        // and page 2 as 3.
        json.put("pageNum", currentPage + 1);
        handlerSend(context, "findCustListPage", json, "正在加载数据");
    }

    //根据名字查询客户
    public static void findCustByName(Context context, int portId, int managerQuery, String keyWord) {
        JSONObject json = new JSONObject();
        json.put("queryText", keyWord);
        // managerQuery is sent as a string ("1" for 1), while portId goes out as a number under
        // "type".
        json.put("queryType", String.valueOf(managerQuery));
        json.put("type", portId);
        handlerSend(context, "findCustByName", json, "正在查询数据");
    }

    //获取附近客户列表
    public static void getNearCustomer(Context context, String nameKey, String queryType, int currentPage) {
        // The location lookup is asynchronous. This method returns at once, and the request is
        // sent later from oncomple, if at all. On error nothing is sent and the user only sees a
        // notice.
        new GetArea(context, new GetArea.OnGetArea() {
            @Override
            public void onerror(int errorCode) {
                Utils_alert.shownoticeview(context, "提示", "定位失败", null, "确定", null);
            }

            @Override
            public void oncomple(AMapLocation location) {
                // A location with an empty address string counts as a failure too. Coordinates
                // alone are not enough to send the nearby-customer request.
                if (location != null && !TextUtils.isEmpty(location.getAddress())) {
                    JSONObject json = new JSONObject();
                    json.put("lat", location.getLatitude());
                    json.put("lon", location.getLongitude());
                    // queryType is tied to nameKey. Without a search name, neither queryText nor
                    // queryType is sent, even if queryType holds a value.
                    if (!TextUtils.isEmpty(nameKey)) {
                        json.put("queryText", nameKey);
                        json.put("queryType", queryType);
                    }
                    // Same zero-based to one-based page shift: currentPage 1 becomes pageNum 2.
                    json.put("pageNum", currentPage + 1);
                    handlerSend(context, "getNearCustomer", json, "正在加载数据");
                } else {
                    Utils_alert.shownoticeview(context, "提示", "获取位置信息错误，请检查网络并重试！", null, "确定", null);
                }
            }
        });
    }


    //获取客户编辑信息
    public static void getCustEditInfo(Context context, String custid) {
        JSONObject json = new JSONObject();
        json.put("custId", custid);
        handlerSend(context, "getCustEditInfo", json, "正在加载数据");
    }


    //保存客户信息
    public static void saveCustInfo(Context context, String currentCustId, List<EditItemSecondV> resList, List<EditItemSecondV> custList, Address address, int param) {
        JSONObject json = new JSONObject();
        // currentCustId must not be null, because isEmpty() is called on it directly. An empty id
        // leaves custId out of the body.
        if (!currentCustId.isEmpty()) {
            json.put("custId", currentCustId);
        }
        // custList goes under "fields" and resList under "qualifys", each converted by
        // handlerList. Both keys are sent even when their list is null or empty.
        json.put("fields", handlerList(custList));
        json.put("qualifys", handlerList(resList));
        // -1 acts as "not given": isAddCust is sent only for any other value.
        if (param != -1) {
            json.put("isAddCust", param);
        }
        // The display name takes priority over the street address, so with both set only the name
        // is sent as "address". lon and lat are sent whenever address is non-null, even if neither
        // text is set.
        if (address != null) {
            if (!TextUtils.isEmpty(address.getName())) {
                json.put("address", address.getName());
            } else if (!TextUtils.isEmpty(address.getAddress())) {
                json.put("address", address.getAddress());
            }
            json.put("lon", address.getLng());
            json.put("lat", address.getLat());
        }
        handlerSend(context, "saveCustInfo", json, "正在提交数据");
    }

    /**
     * 查询客户基础信息
     *
     * @param context     上下文
     * @param custId      客户ID
     * @param module      模块，-1时不传
     * @param isSensitive 是否脱敏，-1时不传
     */
    public static void custInfoBase(Context context, String custId, int module, int isSensitive) {
        // For example, custInfoBase(ctx, "c1", -1, 0) sends custId "c1" and isSensitive 0, with no
        // module key.
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        if (module != -1) {
            json.put("module", module);
        }
        if (isSensitive != -1) {
            json.put("isSensitive", isSensitive);
        }
        handlerSend(context, "custInfoBase", json, "正在加载数据");
    }

    //获取客户电话列表
    public static void getCustPhones(Context context, String custId, int isSensitive) {
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        // Passing -1 leaves isSensitive out entirely, so the server sees only custId plus the ids
        // handlerSend adds.
        if (isSensitive != -1) {
            json.put("isSensitive", isSensitive);
        }
        handlerSend(context, "getCustPhones", json, "正在加载数据");
    }

    /**
     * 判断业务资质界面是否显示，true显示，false不显示
     *
     * @param context
     */
    public static void isShowCustQualifyAttachment(Context context) {
        handlerSend(context, "isShowCustQualifyAttachment", new JSONObject(), "");
    }

    //获取联系信息
    public static void custInfoContact(Context context, String custId, int isSensitive) {
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        // The argument named isSensitive is sent as "type". The "isSensitive" key instead comes
        // from FQUtils.currentJCustInfo, falling back to 1 when no current customer is held. The
        // flag therefore belongs to whichever customer is stored there at call time.
        json.put("type", isSensitive);
        json.put("isSensitive", FQUtils.currentJCustInfo != null ? FQUtils.currentJCustInfo.getIsSensitive() : 1);
        handlerSend(context, "custInfoContact", json, "");
    }

    //获取跟进
    public static void custInfoCall(Context context, String custId, int isSensitive) {
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        // Same pattern as custInfoContact: the sensitivity flag is read from the shared current
        // customer, defaulting to 1. The argument named isSensitive fills "type".
        json.put("isSensitive", FQUtils.currentJCustInfo != null ? FQUtils.currentJCustInfo.getIsSensitive() : 1);
        json.put("type", isSensitive);
        handlerSend(context, "custInfoCall", json, "");
    }

    //获取订单
    public static void custInfoSaleMoney(Context context, String custId, int isSensitive, int type) {
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        // The int named isSensitive is sent as "type" and the one named type as "isSensitive". For
        // example, (ctx, "c1", 0, 1) sends type 0 and isSensitive 1, so callers must order the
        // arguments accordingly.
        json.put("type", isSensitive);
        json.put("isSensitive", type);
        handlerSend(context, "custInfoSaleMoney", json, "");
    }

    //获取订单放款
    public static void custInfoLoanDisbursement(Context context, String custId, int isSensitive, int type) {
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        // Same mapping as custInfoSaleMoney: the third argument fills "type" and the fourth fills
        // "isSensitive".
        json.put("type", isSensitive);
        json.put("isSensitive", type);
        handlerSend(context, "custInfoLoanDisbursement", json, "");
    }

    //获取回款列表
    public static void custIncomeList(Context context, String custId, int isSensitive, int type) {
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        // Same argument-to-key mapping as the two methods above; only the action differs.
        json.put("type", isSensitive);
        json.put("isSensitive", type);
        handlerSend(context, "custIncomeList", json, "");
    }

    /**
     * 获取客户的中间订单
     *
     * @param context
     * @param custId
     */
    public static void findOrderSignListByCustId(Context context, String custId, int isSensitive, int type) {
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        // Same mapping again: the int named isSensitive becomes "type" and the int named type
        // becomes "isSensitive".
        json.put("type", isSensitive);
        json.put("isSensitive", type);
        handlerSend(context, "findOrderSignListByCustId", json, "");
    }

    //获取跟进日志详情
    public static void getContactInfo(Context context, String custId, String contactId, int isSensitive) {
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        // contactId is sent under the key "id", next to custId, and the isSensitive argument is
        // sent as passed rather than read from shared state.
        json.put("id", contactId);
        json.put("isSensitive", isSensitive);
        handlerSend(context, "getContactInfo", json, "正在加载数据");
    }

    //查询跟进列表
    public static void findFollowList(Context context, String custId, int returnType) {
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        json.put("returnType", returnType);
        // The sensitivity flag comes from the shared current customer, or 1 when none is set.
        // returnType is passed through unchanged.
        json.put("isSensitive", FQUtils.currentJCustInfo != null ? FQUtils.currentJCustInfo.getIsSensitive() : 1);
        handlerSend(context, "findFollowList", json, "");
    }

    //查询回访列表
    public static void findArriveListByCustId(Context context, String currentCustId, int returnType) {
        JSONObject json = new JSONObject();
        json.put("custId", currentCustId);
        // returnType is sent under the key "type" here, unlike findFollowList, which sends it as
        // "returnType".
        json.put("type", returnType);
        json.put("isSensitive", FQUtils.currentJCustInfo != null ? FQUtils.currentJCustInfo.getIsSensitive() : 1);
        handlerSend(context, "findArriveListByCustId", json, "");
    }

    //保存录音信息
    public static void saveOrderRecord(Context context, String currentCustId, Obj_File obj_file, int second) {
        JSONObject json = new JSONObject();
        // The record is keyed by "id", filled from currentCustId.
        json.put("id", currentCustId);
        // Without a file only the id is sent. Name, URL, size and duration are added together as a
        // group or not at all.
        if (obj_file != null) {
            json.put("fileName", obj_file.getFilename());
            json.put("fileUrl", obj_file.getFile_net());
            // The size is divided by 1024 and truncated toward zero, so 2560 gives 2 and anything
            // below 1024 gives 0.
            json.put("fileSize", (int) (obj_file.getFileSize() / 1024.0));
            // The duration in seconds goes out as text under "code", so 45 becomes "45".
            json.put("code", String.valueOf(second));
        }
        handlerSend(context, "saveOrderRecord", json, "正在保存录音文件");
    }

    /**
     * 更新录音记录
     *
     * @param context
     * @param currentCustId 记录id
     * @param status        类型
     * @param remark        文件名
     */
    public static void updateOrderRecord(Context context, String currentCustId, int status, String remark) {
        JSONObject json = new JSONObject();
        json.put("id", currentCustId);
        json.put("type", status);
        json.put("fileName", remark);
        handlerSend(context, "updateOrderRecord", json, "正在提交数据");
    }

    //获取录音记录列表
    public static void getOrderRecordList(Context context, String currentCustId) {
        JSONObject json = new JSONObject();
        // The record list is looked up by "id", filled from currentCustId, with no paging keys.
        json.put("id", currentCustId);
        handlerSend(context, "getOrderRecordList", json, "");
    }

    /**
     * @param context
     * @param resCustId   custId 客户id
     * @param qualifyId   [类型等于2时传,资源id 类型等于3是传,客户id]
     * @param qualifyType 1客户录音资质,2资源资质,3客户合同资质
     */
    public static void findCustQualifyByQualifyId(Context context, String resCustId, String qualifyId, int qualifyType) {
        JSONObject json = new JSONObject();
        json.put("resCustId", resCustId);
        json.put("qualifyId", qualifyId);
        json.put("qualifyType", qualifyType);
        handlerSend(context, "findCustQualifyByQualifyId", json, "正在加载数据");
    }

    //查询业务资质详情
    public static void findCustQualifyByCustId(Context context, String resCustId) {
        JSONObject json = new JSONObject();
        json.put("resCustId", resCustId);
        // The sensitivity flag comes from the shared current customer, or 1 when none is set.
        json.put("isSensitive", FQUtils.currentJCustInfo != null ? FQUtils.currentJCustInfo.getIsSensitive() : 1);
        handlerSend(context, "findCustQualifyByCustId", json, "");
    }

    /**
     * 删除业务资质
     *
     * @param context
     * @param resId
     * @param id      业务资质id
     * @param type    [资质类型,1-录音资质,2-资源资质,3-合同资质]
     */
    public static void deleteCustQualifyByQualifyId(Context context, String resId, String id, int type) {
        JSONObject json = new JSONObject();
        json.put("resCustId", resId);
        json.put("qualifyId", id);
        json.put("qualifyType", type);
        handlerSend(context, "deleteCustQualifyByQualifyId", json, "正在加载数据");
    }


    //修改业务资质
    public static void save_cust_zz(Context context, String action, String id, String cid, List<EditItemSecondV> dataList) {
        JSONObject json = new JSONObject();
        // id is optional: a null or empty id leaves it out, and only resCustId identifies the
        // record.
        if (!TextUtils.isEmpty(id))
            json.put("id", id);
        json.put("resCustId", cid);
        // dataList must be non-null. Each item becomes a top-level key (fieldCode → fieldValue)
        // next to id and resCustId.
        for (EditItemSecondV itemSecondV : dataList) {
            json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
        }
        // The action is supplied by the caller, so this single body builder serves whichever
        // qualification action is passed in.
        handlerSend(context, action, json, "正在提交数据");
    }

    //获取附件信息列表
    public static void custAttachmentTree(Context context, String custId) {
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        // The sensitivity flag is read from the shared current customer, defaulting to 1, the same
        // as the permission check below.
        json.put("isSensitive", FQUtils.currentJCustInfo != null ? FQUtils.currentJCustInfo.getIsSensitive() : 1);
        handlerSend(context, "custAttachmentTree", json, "");
    }

    //上传附件风险评估 是否有权限
    public static void custAttachmentHasPriv(Context context, String custId) {
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        // Uses the same custId plus shared sensitivity body as custAttachmentTree; only the action
        // differs.
        json.put("isSensitive", FQUtils.currentJCustInfo != null ? FQUtils.currentJCustInfo.getIsSensitive() : 1);
        handlerSend(context, "custAttachmentHasPriv", json, "");
    }

    public static void updateOrderRemark(Context context, String custId, String remark) {
        JSONObject json = new JSONObject();
        // The custId argument is sent under the key "id", and remark under "orderRemark".
        json.put("id", custId);
        json.put("orderRemark", remark);
        handlerSend(context, "updateOrderRemark", json, "");
    }

    //申请退回时保存
    public static void incomeBackSave(Context context, String custId, String incomeId, String time) {
        JSONObject json = new JSONObject();
        // custId is sent as "id", and the argument named time is sent as "backReason".
        json.put("id", custId);
        json.put("incomeId", incomeId);
        json.put("backReason", time);
        handlerSend(context, "incomeBackSave", json, "");
    }

    //申请退回时提交
    public static void incomeBackSubmit(Context context, String custId, String incomeId, String time) {
        JSONObject json = new JSONObject();
        // Same body as incomeBackSave; only the action string differs between saving and
        // submitting.
        json.put("id", custId);
        json.put("incomeId", incomeId);
        json.put("backReason", time);
        handlerSend(context, "incomeBackSubmit", json, "");
    }

    /**
     * 获取通话列表
     *
     * @param context
     * @param timeType 0今天 1昨天
     * @param keyWord
     */
    public static void findCallListPage(Context context, int timeType, String keyWord) {
        JSONObject json = new JSONObject();
        // timeType fills "queryType" and keyWord fills "queryText". The sensitivity flag again
        // comes from FQUtils.currentJCustInfo, or 1 when none is set.
        json.put("queryType", timeType);
        json.put("queryText", keyWord);
        json.put("isSensitive", FQUtils.currentJCustInfo != null ? FQUtils.currentJCustInfo.getIsSensitive() : 1);
        handlerSend(context, "findCallListPage", json, "正在加载数据");
    }

    /**
     * 保存联系人信息
     *
     * @param context
     * @param contactId 联系人ID
     * @param custId
     * @param dataList1 联系人信息
     * @param dataList2 紧急联系人Ⅰ信息
     */
    public static void saveContact(Context context, String contactId, String custId, List<EditItemSecondV> dataList1, List<EditItemSecondV> dataList2) {
        JSONObject json = new JSONObject();
        // An empty or null contactId leaves "id" out, and the contact is identified only by
        // custId.
        if (!TextUtils.isEmpty(contactId)) {
            json.put("id", contactId);
        }
        json.put("custId", custId);

        // dataList1 and then dataList2 are flattened into one object, and both lists must be
        // non-null. If both lists carry the same fieldCode, the put from dataList2 comes last.
        for (EditItemSecondV itemSecondV : dataList1) {
            json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
        }
        for (EditItemSecondV itemSecondV : dataList2) {
            json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
        }
        handlerSend(context, "saveContact", json, "正在提交数据");
    }


    //    删除联系人信息
    public static void deleteContact(Context context, String id) {
        JSONObject json = new JSONObject();
        // Only the contact id is sent, plus the ids handlerSend adds.
        json.put("id", id);
        handlerSend(context, "deleteContact", json, "正在提交数据");
    }

    //    查询是否是流出或放弃客户
    public static void getOutflowFlag(Context context, String custId) {
        JSONObject json = new JSONObject();
        // Only custId is sent, plus the ids handlerSend adds.
        json.put("custId", custId);
        handlerSend(context, "getOutflowFlag", json, "正在提交数据");
    }


    //查询回访列表
    public static void findOrderArriveListPage(Context context, String searchSearchKey, int searchType, int currentPage) {
        JSONObject json = new JSONObject();
        // searchType and searchSearchKey go out as orderKeyType and orderKey, followed by the
        // one-based page number.
        json.put("orderKeyType", searchType);
        json.put("orderKey", searchSearchKey);
        json.put("pageNum", currentPage + 1);
        // Shared search filters are added after pageNum in this method, the reverse of the order
        // in getCustomerList.
        if (FQUtils.searchItemList != null && FQUtils.searchItemList.size() > 0) {
            for (HyxSearchItem searchItem : FQUtils.searchItemList) {
                json.put(searchItem.getItemCode(), searchItem.getItemValue());
            }
        }
        handlerSend(context, "findOrderArriveListPage", json, "正在加载数据");
    }

    public static void findOrderArriveListPage(Context context, String str, int type, JSONObject json, int currentPage) {
        JSONObject json1 = new JSONObject();
        // When json is null, a fresh object is used. Otherwise the caller's object is filled in
        // place, so any keys it already holds travel with the request, and it keeps the paging,
        // filter, compid and userId keys afterwards.
        if (json == null) {
            json = json1;
        }
        json.put("orderKeyType", type);
        json.put("orderKey", str);
        json.put("pageNum", currentPage + 1);
        // A fixed page size of 20 is sent here, while the four-argument overload above sends no
        // pageSize at all.
        json.put("pageSize", 20);
        if (FQUtils.searchItemList != null && FQUtils.searchItemList.size() > 0) {
            for (HyxSearchItem searchItem : FQUtils.searchItemList) {
                json.put(searchItem.getItemCode(), searchItem.getItemValue());
            }
        }
        handlerSend(context, "findOrderArriveListPage", json, "正在加载数据");
    }

    //查询回访详情信息
    public static void findOrderArriveApplyInfo(Context context, String id, int item_status) {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("type", item_status);
        handlerSend(context, "findOrderArriveApplyInfo", json, "");
    }

    /**
     * @param context
     * @param id
     * @param dataType      0暂存,1提交,2终止
     * @param list_dataList 键值对
     */
    public static void updateOrderArriveApply(Context context, String id, int dataType, Object[][] list_dataList) {
        JSONObject json = new JSONObject();
        // id must not be null, because isEmpty() is called on it. An empty id leaves "id" out.
        if (!id.isEmpty()) {
            json.put("id", id);
        }
        json.put("dataType", dataType);
        // Each row is read as a key/value pair. Rows whose length is not 2 are skipped silently,
        // and item[0] must be a String or the cast throws. For example, {{"remark","ok"},{"x"}}
        // sends only remark.
        for (Object[] item : list_dataList) {
            if (item.length == 2) {
                json.put((String) item[0], item[1]);
            }
        }
        handlerSend(context, "updateOrderArriveApply", json, "正在加载数据");
    }

    //修改预约回访信息
    public static void updateOrderArriveApply(Context context, List<EditItemSecondV> dataList) {
        JSONObject json = new JSONObject();
        // This overload adds no id or dataType of its own. Every key, id included, has to come
        // from dataList, which must be non-null.
        for (EditItemSecondV itemSecondV : dataList) {
            json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
        }
        handlerSend(context, "updateOrderArriveApply", json, "正在加载数据");
    }

    //获取编辑预约回访的单接收人
    public static void getEditOrderAcc(Context context) {
        JSONObject json = new JSONObject();
        // An empty body is sent; only compid and userId are added by handlerSend.
        handlerSend(context, "getEditOrderAcc", json, "正在加载数据");
    }

    //添加预约回访
    public static void saveOrderArriveApply(Context context, String id, List<EditItemSecondV> dataList) {
        JSONObject json = new JSONObject();
        // id must not be null, because isEmpty() is called on it. An empty id leaves "id" out.
        if (!id.isEmpty()) {
            json.put("id", id);
        }

        for (EditItemSecondV itemSecondV : dataList) {
            json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
        }
        handlerSend(context, "saveOrderArriveApply", json, "正在加载数据");
    }

    //获取非公共客户详情
    public static void simplifyCustInfoBase(Context context, String custId) {
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        // The sensitivity flag comes from the shared current customer, or 1 when none is set.
        json.put("isSensitive", FQUtils.currentJCustInfo != null ? FQUtils.currentJCustInfo.getIsSensitive() : 1);
        handlerSend(context, "simplifyCustInfoBase", json, "正在加载数据");
    }


    //公共客户分配
    public static void setCommonOwner(Context context, String custId, String authorBy) {
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        // authorBy is sent under the key "commonAcc", next to custId.
        json.put("commonAcc", authorBy);
        handlerSend(context, "setCommonOwner", json, "正在加载数据");
    }

    //合同和放款--获取预约回访列表信息
    public static void findOrderArriveApplyListPage(Context context, String searchSearchKey, int searchType, int currentPage) {
        JSONObject json = new JSONObject();
        json.put("orderKeyType", searchType);
        json.put("orderKey", searchSearchKey);
        // Same zero-based to one-based page shift as the other list calls, followed by the shared
        // search filters.
        json.put("pageNum", currentPage + 1);
        if (FQUtils.searchItemList != null && FQUtils.searchItemList.size() > 0) {
            for (HyxSearchItem searchItem : FQUtils.searchItemList) {
                json.put(searchItem.getItemCode(), searchItem.getItemValue());
            }
        }
        handlerSend(context, "findOrderArriveApplyListPage", json, "正在加载数据");
    }
    //查询会议室信息
    public static void findMeetingList(Context context) {
        JSONObject json = new JSONObject();
        handlerSend(context, "findMeetingList", json, "正在加载数据");
    }

    //获取跟进编辑信息
    public static void getFollowEditInfo(Context context, String currentCustId, String orderOrFollow, int state) {
        JSONObject json = new JSONObject();
        json.put("custId", currentCustId);
        // "state" is always sent as 3, whatever is passed. The argument named state goes to
        // "isSeaCust", and orderOrFollow goes to "moduleId".
        json.put("state", 3);
        json.put("moduleId", orderOrFollow);
        json.put("isSeaCust", state);
        handlerSend(context, "getFollowEditInfo", json, "正在加载数据");
    }

    //获取放弃或释放树
    public static void giveupTree(Context context, int type) {
        JSONObject json = new JSONObject();
        // type is sent as a string, so 1 becomes "1".
        json.put("type", String.valueOf(type));
        handlerSend(context, "giveupTree", json, "正在加载数据");
    }

    //放弃或删除客户
    public static void removeCust(Context context, int type, String id, String reason, String sparTime, int state, String putPoolCode) {
        JSONObject json = new JSONObject();
        // "type" is put twice: first as a string, then again as a number in which 2 is turned into
        // 0. The second put sends 0 for type 2 and the type unchanged otherwise, for example 1
        // stays 1.
        json.put("type", String.valueOf(type));
        // id is sent as-is under "custIds". Several customers must already be joined into this one
        // string by the caller.
        json.put("custIds", id);
        if (type == 2) {
            type = 0;
        }
        json.put("type", type);
        // reason must not be null, because isEmpty() is called on it. An empty reason leaves the
        // key out.
        if (!reason.isEmpty()) {
            json.put("reason", reason);
        }
        // sparTime is sent under "giveUpType" and is always present, even when null.
        json.put("giveUpType", sparTime);
        // -1 leaves isPutRecycle out. A null or empty putPoolCode leaves poolId out.
        if (state != -1) {
            json.put("isPutRecycle", state);
        }
        if (!TextUtils.isEmpty(putPoolCode)) {
            json.put("poolId", putPoolCode);
        }
        handlerSend(context, "removeCust", json, "正在加载数据");
    }

    //获取池列表
    public static void getPoolList(Context context) {
        JSONObject json = new JSONObject();
        handlerSend(context, "getPoolList", json, "正在加载数据");
    }


    //获取默认的跟进、签单中间客户信息信息
    public static void getFollowDefaultInfo(Context context, String currentCustId) {
        JSONObject json = new JSONObject();
        json.put("custId", currentCustId);
        handlerSend(context, "getFollowDefaultInfo", json, "正在加载数据");
    }

    //添加公私客户跟进
    public static void addFollow(Context context, List<EditItemSecondV> dataList, List<Obj_File> datalist_file) {
        JSONObject json = new JSONObject();

        // dataList must be non-null. Each item is flattened into a top-level key, fieldCode →
        // fieldValue.
        for (EditItemSecondV itemSecondV : dataList) {
            json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
        }
        if (datalist_file != null && datalist_file.size() > 0) {
            // The file URLs are joined with commas, so two files with URLs a and b give "a,b".
            String file_net = "";
            for (Obj_File item : datalist_file) {
                file_net += item.getFile_net() + ",";
            }
            // Each loop pass appends a trailing comma, so the last one is cut here. feedbackImg is
            // left out entirely when there are no files.
            if (file_net.endsWith(",")) {
                file_net = file_net.substring(0, file_net.length() - 1);
            }
            json.put("feedbackImg", file_net);
        }
        handlerSend(context, "addFollow", json, "正在提交数据");
    }

    /**
     * Unlike addFollow, files go as a structured "imgList" array of {url, name, fileSize} objects
     * rather than a comma-joined string. fileSize is sent as getFileSize returns it, without the
     * /1024 used in saveOrderRecord.
     */
    public static void incomeFollowSave(Context context, List<EditItemSecondV> dataList, List<Obj_File> datalist_file) {
        JSONObject json = new JSONObject();

        for (EditItemSecondV itemSecondV : dataList) {
            json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
        }
        if (datalist_file != null && !datalist_file.isEmpty()) {
            JSONArray array = new JSONArray();
            for (Obj_File item : datalist_file) {
                JSONObject data = new JSONObject();
                data.put("url", item.getFile_net());
                data.put("name", item.getFilename());
                data.put("fileSize", item.getFileSize());
                array.put(data);
            }
            json.put("imgList", array);
        }
        handlerSend(context, "incomeFollowSave", json, "正在提交数据");
    }

    //获取回款阶段列表
    public static void getIncomeStageList(Context context, String id) {
        JSONObject json = new JSONObject();
        // The id argument is sent under the key "incomeType".
        json.put("incomeType", id);
        handlerSend(context, "getIncomeStageList", json, "正在加载数据");
    }

    //添加公海客户跟进
    public static void addSeaCustFollow(Context context, List<EditItemSecondV> dataList, List<Obj_File> datalist_file) {
        JSONObject json = new JSONObject();

        // Builds the same body as addFollow, with flattened fields and comma-joined URLs under
        // feedbackImg; only the action differs.
        for (EditItemSecondV itemSecondV : dataList) {
            json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
        }
        if (datalist_file != null && datalist_file.size() > 0) {
            String file_net = "";
            for (Obj_File item : datalist_file) {
                file_net += item.getFile_net() + ",";
            }
            if (file_net.endsWith(",")) {
                file_net = file_net.substring(0, file_net.length() - 1);
            }
            json.put("feedbackImg", file_net);
        }
        handlerSend(context, "addSeaCustFollow", json, "正在提交数据");
    }

    //公海创建客户
    public static void addCust(Context context, List<EditItemSecondV> dataList, List<Obj_File> datalist_file) {
        JSONObject json = new JSONObject();
        // Builds the same body shape as addFollow, sent under the action "addCust".
        for (EditItemSecondV itemSecondV : dataList) {
            json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
        }
        if (datalist_file != null && datalist_file.size() > 0) {
            String file_net = "";
            for (Obj_File item : datalist_file) {
                file_net += item.getFile_net() + ",";
            }
            if (file_net.endsWith(",")) {
                file_net = file_net.substring(0, file_net.length() - 1);
            }
            json.put("feedbackImg", file_net);
        }
        handlerSend(context, "addCust", json, "正在提交数据");
    }

    //查询合作意向
    public static void findCooperIntenList(Context context) {
        JSONObject json = new JSONObject();
        handlerSend(context, "findCooperIntenList", json, "正在加载数据");
    }

    //删除附件
    public static void custAttachmentDelete(Context context, String id) {
        JSONObject json = new JSONObject();
        json.put("id", id);
        handlerSend(context, "custAttachmentDelete", json, "正在加载数据");
    }

    //保存附件
    public static void custAttachmentSave(Context context, String id, String custId, String parentId, String filePath, String fileName, int fileType, int fileSizeInt) {
        JSONObject json = new JSONObject();
        // parentId is sent under "type" and filePath under "url". fileSizeInt is passed through
        // unchanged.
        json.put("id", id);
        json.put("custId", custId);
        json.put("type", parentId);
        json.put("url", filePath);
        json.put("name", fileName);
        json.put("fileType", fileType);
        json.put("fileSize", fileSizeInt);
        handlerSend(context, "custAttachmentSave", json, "正在加载数据");
    }

    /**
     * 新增附件,批量
     *
     * @param context
     * @param persionId 风控/提现申请Id
     * @param customrId 客户Id
     * @param parentId  父节点
     * @param list_file 附件集合
     */
    public static void custAttachmentBatchSave(Context context, String persionId, String customrId, String parentId, List<Bean_fj.Bean_file> list_file) {
        JSONObject json = new JSONObject();
        // The top level carries id, custId and type, and each entry in "list" repeats those three
        // values next to its own file fields.
        json.put("id", persionId);
        json.put("custId", customrId);
        json.put("type", parentId);

        JSONArray array = new JSONArray();
        // list_file must be non-null. An empty list still sends an empty "list" array.
        for (Bean_fj.Bean_file item : list_file) {
            JSONObject it = new JSONObject();
            it.put("id", persionId);
            it.put("custId", customrId);
            it.put("type", parentId);

            it.put("url", item.getFile_net());
            it.put("name", item.getFilename());
            it.put("fileType", item.getFileType());
            // The file size is narrowed to int by the cast before it is sent.
            it.put("fileSize", (int) item.getFileSize());
            array.put(it);
        }
        json.put("list", array);

        handlerSend(context, "custAttachmentBatchSave", json, "正在加载数据");

    }

    /**
     * Sends only custId, plus the ids handlerSend adds, and passes no loading text.
     */
    public static void seaResDecide(Context context, String custId) {
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        handlerSend(context, "seaResDecide", json, "");
    }


    /**
     * 获取常用功能
     *
     * @param context
     * @param action  请求的action
     */
    public static void getUserData(Context context, String action) {
        // Builds its own envelope instead of calling handlerSend. The data part carries only
        // compid and userId.
        JSONObject reqjson = new JSONObject();
        reqjson.put("action", action);
        JSONObject data = new JSONObject();
        data.put("compid", FQUtils.companyId);
        data.put("userId", FQUtils.userId);
        // The action inside the request is the parameter, but the first argument passed to
        // HandlerNet is always "getUserData", whichever action was sent.
        reqjson.put("data", data);
        ((BaseActivity) context).HandlerNet("getUserData", reqjson, 4, ConfigInformationUtils.HYJ_URL, "正在获取数据");
    }

    /**
     * 分页获取回款列表
     *
     * @param context
     * @param searchSearchKey 订单key
     * @param searchType      [根据条件1:预约回访，2：签单，3放款,4合同,5回款]
     * @param currentPage     页码
     */
    public static void custIncomeListPage(Context context, String searchSearchKey, int searchType, int currentPage) {
        // Same shape as the other order list calls. Shared filters are skipped when the list is
        // null or empty.
        JSONObject json = new JSONObject();
        json.put("orderKeyType", searchType);
        json.put("orderKey", searchSearchKey);
        json.put("pageNum", currentPage + 1);
        if (FQUtils.searchItemList != null && !FQUtils.searchItemList.isEmpty()) {
            for (HyxSearchItem searchItem : FQUtils.searchItemList) {
                json.put(searchItem.getItemCode(), searchItem.getItemValue());
            }
        }
        handlerSend(context, "custIncomeListPage", json, "正在加载数据");
    }

    /**
     * 签单---查询签单列表信息
     *
     * @param context
     * @param searchSearchKey 搜索key
     * @param searchType      搜索Type
     * @param currentPage     页码，从0开始
     */
    public static void findOrderSignListPage(Context context, String searchSearchKey, int searchType, int currentPage) {
        JSONObject json = new JSONObject();
        json.put("orderKeyType", searchType);
        json.put("orderKey", searchSearchKey);
        // currentPage starts at 0, so pageNum is shifted by one, for example 0 becomes 1.
        json.put("pageNum", currentPage + 1);
        if (FQUtils.searchItemList != null && FQUtils.searchItemList.size() > 0) {
            for (HyxSearchItem searchItem : FQUtils.searchItemList) {
                json.put(searchItem.getItemCode(), searchItem.getItemValue());
            }
        }
        handlerSend(context, "findOrderSignListPage", json, "正在加载数据");
    }

    /**
     * 签单 获取默认的接收人和抄送人信息数据
     *
     * @param context
     * @param state   0:签单,1:放款,2:合同,3:跟进
     */
    public static void getSignCode(Context context, int state) {
        JSONObject json = new JSONObject();
        // state is sent as a number, one of the codes listed in the javadoc above.
        json.put("state", state);
        handlerSend(context, "getSignCode", json, "");
    }

    /**
     * 获取产品列表
     *
     * @param context
     */
    public static void getProductTree(Context context) {
        JSONObject json = new JSONObject();
        handlerSend(context, "getProductTree", json, "正在加载数据");
    }

    /**
     * 获取签单一些列表信息
     *
     * @param context
     * @param state   0:签单,1:放款, 2:合同客户信息,3:跟进
     */
    public static void findOptionList(Context context, int state) {
        JSONObject json = new JSONObject();
        // state is sent as a number, one of the codes listed in the javadoc above.
        json.put("state", state);
        handlerSend(context, "findOptionList", json, "");
    }


    /**
     * 获取回款类型列表
     *
     * @param context
     */
    public static void getIncomeTypeList(Context context) {
        JSONObject json = new JSONObject();
        handlerSend(context, "getIncomeTypeList", json, "");
    }

    /**
     * 添加回款 获取接收和抄送人
     *
     * @param context
     */
    public static void incomeGetCode(Context context) {
        JSONObject json = new JSONObject();
        handlerSend(context, "incomeGetCode", json, "");
    }

    /**
     * 添加回款 获取订单列表
     *
     * @param context
     * @param custId
     */
    public static void incomeGetOrderSignList(Context context, String custId) {
        JSONObject json = new JSONObject();
        // Only custId is sent, plus the ids handlerSend adds.
        json.put("custId", custId);
        handlerSend(context, "incomeGetOrderSignList", json, "");
    }

    /**
     * 添加回款,提交
     *
     * @param context
     * @param dataList
     */
    public static void incomeSave(Context context, List<EditItemSecondV> dataList) {
        JSONObject json = new JSONObject();

        // dataList must be non-null. Fields are flattened without any type conversion, unlike
        // saveOrderSign.
        for (EditItemSecondV itemSecondV : dataList) {
            json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
        }
        handlerSend(context, "incomeSave", json, "");
    }


    /**
     * 签单---添加修改申请单
     *
     * @param context
     * @param status
     * @param dataList1
     * @param list      附件列表
     */
    public static void saveOrderSign(Context context, int status, List<EditItemSecondV> dataList1, List<AccessoryFile> list) {
        JSONObject json = new JSONObject();
        // The status argument is sent as "signType".
        json.put("signType", status);

        for (EditItemSecondV itemSecondV : dataList1) {
            // Items of dataType 3 are sent as numbers by parsing their text, so "1200.50" goes out
            // as 1200.5. Non-numeric text throws NumberFormatException before anything is sent.
            // Null values skip parsing and are put as they are.
            if (itemSecondV.getDataType() == 3 && itemSecondV.getFieldValue() != null) {
                json.put(itemSecondV.getFieldCode(), Double.parseDouble(String.valueOf(itemSecondV.getFieldValue())));
            } else {
                json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
            }
        }
        // "files" is added only when the attachment list is non-null and non-empty. Each entry
        // maps name, url and size to fileName, fileUrl and fileSize.
        if (list == null || list.size() == 0) {
        } else {
            JSONArray array = new JSONArray();
            for (AccessoryFile item : list) {
                JSONObject data = new JSONObject();
                data.put("fileName", item.getName());
                data.put("fileUrl", item.getUrl());
                data.put("fileSize", item.getSize());
                array.put(data);
            }
            json.put("files", array);
        }

        handlerSend(context, "saveOrderSign", json, "");
    }

    /**
     * 签单---添加修改申请单
     *
     * @param context
     * @param json
     */
    public static void saveOrderSign(Context context, JSONObject json) {
        // Sends the caller's object as already built. handlerSend still adds compid and userId to
        // it in place.
        handlerSend(context, "saveOrderSign", json, "");
    }

    /**
     * 获取签单回款分配
     *
     * @param context
     * @param orderSignId
     */
    public static void findSaleMoneyByOrder(Context context, String orderSignId) {
        JSONObject json = new JSONObject();
        // The order id is sent under "orderSignId", with no loading text.
        json.put("orderSignId", orderSignId);

        handlerSend(context, "findSaleMoneyByOrder", json, "");
    }

    /**
     * 查询签单订单详情信息
     *
     * @param context
     * @param currentCustId 订单id，由订单接口返回
     * @param status        签单状态
     */
    public static void findOrderSignInfo(Context context, String currentCustId, int status) {
        JSONObject json = new JSONObject();
        // currentCustId is sent as "id" and status as "type".
        json.put("id", currentCustId);
        json.put("type", status);

        handlerSend(context, "findOrderSignInfo", json, "");
    }

    /**
     * 签单---签单详情---点击保存或提交修改预约时的状态
     *
     * @param context
     * @param id
     * @param dataType   [0暂存，1提交]
     * @param moduleType [摸个赋值1:撤回,2作废,3退回保存]
     */
    public static void updateOrderSign(Context context, String id, int dataType, int moduleType) {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("dataType", dataType);
        // All three keys are always sent. moduleType's codes are listed in the javadoc above.
        json.put("moduleType", moduleType);

        handlerSend(context, "updateOrderSign", json, "");
    }

    /**
     * 业绩查询权限验证
     *
     * @param context
     * @param id      客户Id
     */
    public static void orderSignResultAuthCheck(Context context, String id) {
        JSONObject json = new JSONObject();
        // The customer id is sent under "id", with a verification loading text.
        json.put("id", id);

        handlerSend(context, "orderSignResultAuthCheck", json, "正在验证");

    }

    /**
     * 提交业绩查询权限申请
     *
     * @param context
     * @param currentCustId 客户Id
     * @param content       申请原因
     */
    public static void orderSignResultAuth(Context context, String currentCustId, String content) {
        JSONObject json = new JSONObject();
        json.put("id", currentCustId);
        // The reason text is sent as "applicationReason", keyed by the customer id under "id".
        json.put("applicationReason", content);

        handlerSend(context, "orderSignResultAuth", json, "正在提交数据");
    }

    /**
     * 分页查询回款分配列表
     *
     * @param context
     * @param orderId   搜索key
     * @param orderType 搜索Type
     * @param pageNum   页码，从0开始
     */
    public static void findSaleMoneyListPage(Context context, String orderId, int orderType, int pageNum) {
        JSONObject json = new JSONObject();
        // orderType goes to "orderKeyType" and orderId to "orderKey". pageNum is shifted to
        // one-based, so 0 becomes 1.
        json.put("orderKeyType", orderType);
        json.put("orderKey", orderId);
        json.put("pageNum", pageNum + 1);
        if (FQUtils.searchItemList != null && FQUtils.searchItemList.size() > 0) {
            for (HyxSearchItem searchItem : FQUtils.searchItemList) {
                json.put(searchItem.getItemCode(), searchItem.getItemValue());
            }
        }
        handlerSend(context, "findSaleMoneyListPage", json, "正在加载数据");
    }

    /**
     * 签单---查询签单回款分配详情
     *
     * @param context
     * @param id      回款Id
     */
    public static void saleMoneyInfoBeanJson(Context context, String id) {
        JSONObject json = new JSONObject();
        // Only the record id is sent, plus the ids handlerSend adds.
        json.put("id", id);

        handlerSend(context, "saleMoneyInfoBeanJson", json, "正在加载数据");
    }

    /**
     * 回款签单详情
     *
     * @param context
     * @param id      回款Id
     */
    public static void getSaleMoneyInfo(Context context, String id) {
        JSONObject json = new JSONObject();
        // Only the record id is sent, plus the ids handlerSend adds.
        json.put("id", id);

        handlerSend(context, "getSaleMoneyInfo", json, "正在加载数据");
    }

    /**
     * 签单---回款分配申请单
     *
     * @param context
     * @param status
     * @param dataList
     * @param list     附件列表
     */
    public static void saveSaleMoney(Context context, int status, List<EditItemSecondV> dataList, List<AccessoryFile> list) {
        JSONObject json = new JSONObject();
        // The status argument is sent under "status" here, where saveOrderSign uses "signType".
        json.put("status", status);

        for (EditItemSecondV itemSecondV : dataList) {
            // Same numeric parsing as saveOrderSign: dataType 3 text such as "300" is sent as
            // 300.0, and non-numeric text throws NumberFormatException.
            if (itemSecondV.getDataType() == 3 && itemSecondV.getFieldValue() != null) {
                json.put(itemSecondV.getFieldCode(), Double.parseDouble(String.valueOf(itemSecondV.getFieldValue())));
            } else {
                json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
            }
        }
        // "files" is added only for a non-null, non-empty attachment list.
        if (list == null || list.size() == 0) {
        } else {
            JSONArray array = new JSONArray();
            for (AccessoryFile item : list) {
                JSONObject data = new JSONObject();
                data.put("fileName", item.getName());
                data.put("fileUrl", item.getUrl());
                data.put("fileSize", item.getSize());
                array.put(data);
            }
            json.put("files", array);
        }

        handlerSend(context, "saveSaleMoney", json, "");
    }

    /**
     * 签单---回款分配申请单
     *
     * @param context
     * @param json
     */
    public static void saveSaleMoney(Context context, JSONObject json) {
        // This overload always puts status 1 into the caller's object before sending, and it
        // changes that object in place.
        json.put("status", 1);

        handlerSend(context, "saveSaleMoney", json, "");
    }

    /**
     * 获取签单 分配回款时的签单列表
     *
     * @param context
     * @param custId
     * @param id      0签单列表，1 回款分配列表
     */
    public static void findOrderSignByCustId(Context context, String custId, int id) {
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        // The int named id is sent under "type", with the codes listed in the javadoc above.
        json.put("type", id);

        handlerSend(context, "findOrderSignByCustId", json, "正在加载数据");
    }


    /**
     * @param context
     * @param id
     * @param status  1审核，2关闭，3退回修改
     */
    public static void updateSaleMoney(Context context, String id, int status) {
        JSONObject json = new JSONObject();
        json.put("id", id);
        // status is sent as a number, one of the codes listed in the javadoc above.
        json.put("status", status);

        handlerSend(context, "updateSaleMoney", json, "");
    }

    /**
     * @param context
     * @param id
     */
    public static void delSaleMoney(Context context, String id) {
        JSONObject json = new JSONObject();
        // Only the record id is sent.
        json.put("id", id);

        handlerSend(context, "delSaleMoney", json, "");
    }

    /**
     * 查询跟进详情信息
     *
     * @param context
     * @param dataId  跟进id
     */
    public static void getCustFollowInfo(Context context, String dataId) {

        JSONObject json = new JSONObject();
        // The follow-up id is sent under "id".
        json.put("id", dataId);

        handlerSend(context, "getCustFollowInfo", json, "正在加载数据");
    }

    /**
     * 查询回款详情签单信息
     *
     * @param context
     * @param incomeId 回款id
     * @param type     showInfo
     */
    public static void custIncomeDetail(Context context, String incomeId, int type) {

        JSONObject json = new JSONObject();
        json.put("incomeId", incomeId);
        // The int named type is sent under the key "showInfo".
        json.put("showInfo", type);

        handlerSend(context, "custIncomeDetail", json, "正在加载数据");
    }

    /**
     * @param context
     * @param incomeId
     * @param userId
     */
    public static void incomeChangeOrderAcc(Context context, String incomeId, String userId) {
        JSONObject json = new JSONObject();
        json.put("id", incomeId);
        // The userId argument fills "makeOrderAcc". It is separate from FQUtils.userId, which
        // handlerSend adds to the same body.
        json.put("makeOrderAcc", userId);

        handlerSend(context, "incomeChangeOrderAcc", json, "正在加载数据");
    }

    /**
     * 获取回款订单的跟进列表
     *
     * @param context
     * @param incomeId
     */
    public static void custIncomeFollowList(Context context, String incomeId) {
        JSONObject json = new JSONObject();
        // Only incomeId is sent, with no loading text.
        json.put("incomeId", incomeId);

        handlerSend(context, "custIncomeFollowList", json, "");
    }

    /**
     * 根据求证 编辑放款
     *
     * @param context
     * @param id
     * @param applicationId
     */
    public static void getLoanDisbursementInfo(Context context, String id, String applicationId) {
        JSONObject json = new JSONObject();
        json.put("id", id);
        // Both ids are always sent, even when one of them is null.
        json.put("applicationId", applicationId);

        handlerSend(context, "getLoanDisbursementInfo", json, "");
    }

    /**
     * @param context
     * @param orderId applicationId
     */
    public static void getOrderLoanDisbursement(Context context, String orderId) {
        JSONObject json = new JSONObject();
        // The orderId argument is sent under "applicationId".
        json.put("applicationId", orderId);

        handlerSend(context, "getOrderLoanDisbursement", json, "");
    }

    /**
     * 获取待办资源各状态数量
     *
     * @param context
     */
    public static void findTodoResCount(Context context) {
        JSONObject json = new JSONObject();
        // An empty body is sent; only compid and userId are added by handlerSend.
        handlerSend(context, "findTodoResCount", json, "");
    }

    //获取待办资源
    public static void findTodoResListPage(Context context, int type, int currentPage) {
        JSONObject json = new JSONObject();
        // -1 leaves "status" out, while pageNum is always sent, shifted so that page 0 becomes 1.
        if (type != -1) {
            json.put("status", type);
        }
        json.put("pageNum", currentPage + 1);
        handlerSend(context, "findTodoResListPage", json, "");
    }

    /**
     * 获取待办客户各状态数量
     *
     * @param context
     */
    public static void findTodoCustReport(Context context) {
        JSONObject json = new JSONObject();
        handlerSend(context, "findTodoCustReport", json, "");
    }

    //获取待办客户列表
    public static void findTodoCustListPage(Context context, int type, int currentPage) {
        JSONObject json = new JSONObject();
        // Same rule as findTodoResListPage: -1 drops the status key, and page 0 is sent as 1.
        if (type != -1) {
            json.put("status", type);
        }
        json.put("pageNum", currentPage + 1);
        handlerSend(context, "findTodoCustListPage", json, "");
    }

    /**
     * 分页查询待办权证
     *
     * @param context
     * @param resType      资源状态，1已分配，2公有，3私有，4流出，5丢弃，6无效回收，7重复回收
     * @param businessType 0查验缴费
     * @param currentPage  页码
     */
    public static void findTodoAuthListPage(Context context, int resType, int businessType, int currentPage) {
        JSONObject json = new JSONObject();
        // resType and businessType are each dropped independently when they are -1. For example,
        // (ctx, -1, 0, 0) sends only businessType 0 and pageNum 1.
        if (resType != -1) {
            json.put("authRes", resType);
        }
        if (businessType != -1) {
            json.put("businessType", businessType);
        }
        json.put("pageNum", currentPage + 1);
        handlerSend(context, "findTodoAuthListPage", json, "");
    }

    /**
     * 获取业务待办数量
     *
     * @param context
     * @param type    1赎楼资料缴费，2发改查封档查询，3寄送
     */
    public static void findTodoOtherResReport(Context context, int type) {
        JSONObject json = new JSONObject();
        json.put("businessType", type);
        handlerSend(context, "findTodoOtherResReport", json, "");
    }

    /**
     * 分页查询其他待办业务
     *
     * @param context
     * @param authRes      状态
     * @param businessType 1赎楼资料缴费，2发改查封档查询，3寄送
     * @param currentPage  页码
     */
    public static void findTodoOtherResListPage(Context context, int authRes, int businessType, int currentPage) {
        JSONObject json = new JSONObject();
        if (authRes != -1) {
            // The authRes argument is sent as "status" and omitted at -1, while businessType is
            // always sent.
            json.put("status", authRes);
        }
        json.put("businessType", businessType);
        json.put("pageNum", currentPage + 1);
        handlerSend(context, "findTodoOtherResListPage", json, "");
    }

    //待办任务统计
    public static void pendingMyTaskStatistic(Context context) {
        JSONObject json = new JSONObject();
        handlerSend(context, "pendingMyTaskStatistic", json, "");
    }

    /**
     * 获取待办事项列表
     *
     * @param context
     * @param classify
     * @param currentPage
     */
    public static void pendingListPageJson(Context context, int classify, int currentPage) {
        JSONObject json = new JSONObject();
        json.put("classify", classify);
        // classify is always sent, and the page number is shifted to one-based.
        json.put("pageNum", currentPage + 1);
        handlerSend(context, "pendingListPageJson", json, "");
    }

    /**
     * 获取审批列表
     *
     * @param action      getAuditCenterList 待审批  getAuditCenterListHis 已审批
     * @param searchKey   搜索key
     * @param searchType  搜索Type
     * @param aduitOrType 查询内容
     * @param aduitType   查询类型
     * @param currentPage 页码
     */
    public static void getAuditList(Context context, String action, String searchKey, int searchType, String aduitOrType, String aduitType, int currentPage) {
        JSONObject json = new JSONObject();
        // aduitType fills "queryType" and aduitOrType fills "queryText". Both are sent only when
        // aduitOrType is non-empty, so an aduitType given alone is dropped.
        if (!TextUtils.isEmpty(aduitOrType)) {
            json.put("queryType", aduitType);
            json.put("queryText", aduitOrType);
        }
        // The order key needs both a non-empty searchKey and a searchType other than -1. If either
        // is missing, both keys are left out.
        if (!TextUtils.isEmpty(searchKey) && searchType != -1) {
            json.put("orderKey", searchKey);
            json.put("orderKeyType", searchType);

        }
        json.put("pageNum", currentPage + 1);
        // This call sends pageSize 10, where findOrderArriveListPage sends 20.
        json.put("pageSize", 10);
        if (FQUtils.searchItemList != null && FQUtils.searchItemList.size() > 0) {
            for (HyxSearchItem searchItem : FQUtils.searchItemList) {
                json.put(searchItem.getItemCode(), searchItem.getItemValue());
            }
        }
        // The action comes from the caller, such as the pending or processed list named in the
        // javadoc above.
        handlerSend(context, action, json, "正在加载数据");
    }

    /**
     * 审批中心退回详情
     *
     * @param context
     * @param id      权证id
     */
    public static void authCenterBackDetail(Context context, String id) {
        JSONObject json = new JSONObject();
        json.put("id", id);
        handlerSend(context, "authCenterBackDetail", json, "");
    }

    /**
     * 今日通话
     *
     * @param context
     * @param type      查询类型
     * @param starttime 查询日期
     * @param endtime   组id
     */
    public static void todayCallData(Context context, int type, String starttime, String endtime) {
        JSONObject json = new JSONObject();
        // starttime is sent as "queryDate" and endtime as "groupIds", matching the javadoc rather
        // than the parameter names.
        json.put("searchType", type);
        json.put("queryDate", starttime);
        json.put("groupIds", endtime);
        handlerSend(context, "todayCallData", json, "");
    }

    //获取个人资源数据
    public static void personResData(Context context, String starttime) {
        JSONObject json = new JSONObject();
        json.put("queryDate", starttime);
        handlerSend(context, "personResData", json, "");
    }

    //获取小组资源数据
    public static void groupResData(Context context, String starttime, String endtime) {
        JSONObject json = new JSONObject();
        // endtime is sent under the singular key "groupId" here, and starttime as "queryDate".
        json.put("groupId", endtime);
        json.put("queryDate", starttime);
        handlerSend(context, "groupResData", json, "");
    }

    //获取个人客户数据
    public static void personCustData(Context context, String starttime, int status) {
        JSONObject json = new JSONObject();
        json.put("queryDate", starttime);
        // The int named status is sent as "selectType".
        json.put("selectType", status);
        handlerSend(context, "personCustData", json, "");
    }

    //获取小组客户数据
    public static void groupCustData(Context context, String starttime, String endtime, int status) {
        JSONObject json = new JSONObject();
        // endtime goes to "groupId", starttime to "queryDate" and status to "selectType".
        json.put("groupId", endtime);
        json.put("queryDate", starttime);
        json.put("selectType", status);
        handlerSend(context, "groupCustData", json, "");
    }

    //获取客户星级报表
    public static void findCustStarReport(Context context, String endtime) {
        JSONObject json = new JSONObject();
        // The endtime argument is the group id, sent as "groupId".
        json.put("groupId", endtime);
        handlerSend(context, "findCustStarReport", json, "");
    }

    /**
     * 月度排行
     *
     * @param context
     * @param classify  组id
     * @param searchret 查询类型
     */
    public static void monthRank(Context context, String classify, int searchret) {
        JSONObject json = new JSONObject();
        // classify fills "groupIds" and searchret fills "searchType".
        json.put("groupIds", classify);
        json.put("searchType", searchret);
        handlerSend(context, "monthRank", json, "");
    }

    /**
     * 获取报表信息
     */
    public static void getDataInfo(Context context, String action, String id, String endtime, int starttime) {
        JSONObject json = new JSONObject();
        // id is sent under both "groupId" and "groupIds". endtime fills "queryDate" and the int
        // named starttime fills "selectType". The action is chosen by the caller.
        json.put("groupId", id);
        json.put("groupIds", id);
        json.put("queryDate", endtime);

        json.put("selectType", starttime);
        handlerSend(context, action, json, "");
    }

    //保存审核信息
    public static void saveAuthCenterInfo(Context context, String id, int classifyCode, int status, String info) {
        JSONObject json = new JSONObject();
        json.put("id", id);
        // classifyCode is sent as "type" and info as "remark".
        json.put("type", classifyCode);
        json.put("status", status);
        json.put("remark", info);
        handlerSend(context, "saveAuthCenterInfo", json, "正在加载数据");
    }

    //添加资源备注信息
    public static void addResRemark(Context context, String id, String pQuest, Date date) {
        JSONObject json = new JSONObject();
        json.put("resId", id);
        json.put("remark", pQuest);
        // A null date leaves nextContactTime out. Otherwise the date is formatted with a 24-hour
        // clock in the device's default time zone, so 2 PM shows as 14 in the hour field.
        if (date != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateStr = simpleDateFormat.format(date);
            json.put("nextContactTime", dateStr);
        }
        handlerSend(context, "addResRemark", json, "正在加载数据");
    }

    /**
     * @param context
     * @param ids     查询日期
     * @param pager   组id
     */
    public static void getSignOrderGroup(Context context, String ids, String pager) {
        JSONObject json = new JSONObject();
        // ids fills "queryDate" and pager fills "groupIds", matching the javadoc rather than the
        // parameter names.
        json.put("queryDate", ids);
        json.put("groupIds", pager);
        handlerSend(context, "getSignOrderGroup", json, "");
    }

    /**
     * 获取签单图表
     *
     * @param context
     * @param starttime
     * @param endtime
     * @param priceType
     * @param searchRet
     */
    public static void getSignOrderChart(Context context, String starttime, String endtime, int priceType, int searchRet) {
        JSONObject json = new JSONObject();
        // starttime fills "queryDate", endtime fills "groupIds", priceType fills "type" and
        // searchRet fills "selectType".
        json.put("queryDate", starttime);
        json.put("groupIds", endtime);
        json.put("type", priceType);
        json.put("selectType", searchRet);
        handlerSend(context, "getSignOrderChart", json, "");
    }

    /**
     * 获取签单组列表
     *
     * @param context
     * @param s
     * @param endtime
     */
    public static void getSignOrderGroupList(Context context, String s, String endtime) {
        JSONObject json = new JSONObject();
        // s fills "groupIds" and endtime fills "queryDate", the reverse of getSignOrderGroup's
        // parameter order.
        json.put("groupIds", s);
        json.put("queryDate", endtime);
        handlerSend(context, "getSignOrderGroupList", json, "");
    }

    /**
     * 获取贷款信息列表
     *
     * @param context
     * @param custId
     */
    public static void findLoanHistoryByCustId(Context context, String custId, int type) {
        JSONObject json = new JSONObject();
        json.put("custId", custId);
        // custId and type are both always sent.
        json.put("type", type);
        handlerSend(context, "findLoanHistoryByCustId", json, "");
    }

    /**
     * 添加贷款信息
     *
     * @param context
     * @param dataList 数据
     */
    public static void saveLoanHistory(Context context, List<EditItemSecondV> dataList) {
        JSONObject json = new JSONObject();
        // The whole list is printed through Utils.println before the body is built.
        Utils.println(dataList);
        for (EditItemSecondV itemSecondV : dataList) {
            // Items with a null fieldValue are skipped entirely, so an empty field leaves its key
            // out instead of sending null.
            if (itemSecondV.getFieldValue() != null) {
                // These five codes are sent as their int value, but only when getFieldValueInt
                // does not return -1.
                if (itemSecondV.getFieldCode().equals("signCompany") || itemSecondV.getFieldCode().equals("loanInterestRateType") || itemSecondV.getFieldCode().equals("repaymentMethod") || itemSecondV.getFieldCode().equals("repaymentTerm") || itemSecondV.getFieldCode().equals("repaymentDate")) {
                    if (itemSecondV.getFieldValueInt() != -1) {
                        json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValueInt());
                    }
                    // For dataType 20 items among these codes, the option whose value text matches
                    // the field's value text adds its child field as an extra key. Both sides pass
                    // through String.valueOf, so 2 matches "2". The raw value is then put under
                    // the same code, after the int put above.
                    if (itemSecondV.getDataType() == 20) {
                        if (itemSecondV.getOptions() != null) {
                            for (EditItemSecondV.Option item : itemSecondV.getOptions()) {
                                if (String.valueOf(item.getOptionValue()).equals(String.valueOf(itemSecondV.getFieldValue()))) {
                                    if (item.getChild() != null && item.getChild().getFieldValue() != null) {
                                        json.put(item.getChild().getFieldCode(), item.getChild().getFieldValue());
                                    }
                                }
                            }
                        }
                        json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
                    }
                } else {
                    // Other codes of dataType 3 are sent as doubles unless getFieldValueDouble
                    // returns -1, in which case the raw value is sent instead. Every remaining
                    // type is sent raw.
                    if (itemSecondV.getDataType() == 3 && itemSecondV.getFieldValueDouble() != -1) {
                        json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValueDouble());
                    } else {
                        json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
                    }
                }
            }
        }
        handlerSend(context, "saveLoanHistory", json, "正在保存数据");
    }

    /**
     * 根据求证 编辑放款
     *
     * @param context
     * @param dataList
     */
    public static void orderLoanDisbursementSave(Context context, List<EditItemSecondV> dataList) {
        JSONObject json = new JSONObject();
        Utils.println(dataList);
        for (EditItemSecondV itemSecondV : dataList) {
            // Has the same skeleton as saveLoanHistory, with two differences. The five listed
            // codes are sent only as ints, with no option-child lookup. The child lookup applies
            // instead to other codes of dataType 20 whose getVisibility() is 0.
            if (itemSecondV.getFieldValue() != null) {
                if (itemSecondV.getFieldCode().equals("signCompany") || itemSecondV.getFieldCode().equals("loanInterestRateType") || itemSecondV.getFieldCode().equals("repaymentMethod") || itemSecondV.getFieldCode().equals("repaymentTerm") || itemSecondV.getFieldCode().equals("repaymentDate")) {
                    if (itemSecondV.getFieldValueInt() != -1) {
                        json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValueInt());
                    }

                } else {
                    if (itemSecondV.getDataType() == 3 && itemSecondV.getFieldValueDouble() != -1) {
                        json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValueDouble());
                    } else {


                        // Both branches end by putting the raw value. The visible dataType 20 path
                        // only adds the matching option's child field before it.
                        if (itemSecondV.getDataType() == 20 && itemSecondV.getVisibility() == 0) {
                            if (itemSecondV.getOptions() != null) {
                                for (EditItemSecondV.Option item : itemSecondV.getOptions()) {
                                    if (String.valueOf(item.getOptionValue()).equals(String.valueOf(itemSecondV.getFieldValue()))) {
                                        if (item.getChild() != null && item.getChild().getFieldValue() != null) {
                                            json.put(item.getChild().getFieldCode(), item.getChild().getFieldValue());
                                        }
                                    }
                                }
                            }
                            json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
                        } else {
                            json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
                        }

                    }
                }
            }
        }
        handlerSend(context, "orderLoanDisbursementSave", json, "正在保存数据");
    }

    /**
     * 获取贷款详情
     *
     * @param context
     * @param id
     */
    public static void getLoanHistoryInfo(Context context, String id) {
        JSONObject json = new JSONObject();
        // Only the record id is sent.
        json.put("id", id);
        handlerSend(context, "getLoanHistoryInfo", json, "");
    }

    /**
     * 删除贷款信息
     *
     * @param context
     * @param ids
     */
    public static void deleteLoanHistory(Context context, String ids) {
        JSONObject json = new JSONObject();
        // The ids argument is sent as-is under the singular key "id".
        json.put("id", ids);
        handlerSend(context, "deleteLoanHistory", json, "");
    }

    /**
     * 获取登录用户待联系客户各个数量
     *
     * @param context
     */
    public static void toBeContactedCounts(Context context) {
        JSONObject json = new JSONObject();
        handlerSend(context, "toBeContactedCounts", json, "正在请求数据");
    }

    /**
     * 查询参数配置列表
     *
     * @param context
     * @param status  [1客户,2资源,3风控] ,4合同,5放款,6权证,7经纪人信息
     */
    public static void findConfigParamsList(Context context, int status) {
        JSONObject json = new JSONObject();
        // The status argument is sent as "state", using the codes listed in the javadoc above.
        json.put("state", status);
        handlerSend(context, "findConfigParamsList", json, "");
    }

    /**
     * 添加任务
     */
    public static void addSelfTaskJson(Context context, List<EditItemSecondV> dataList) {
        JSONObject json = new JSONObject();
        for (EditItemSecondV itemSecondV : dataList) {
            // Null values are skipped. "model" is sent as an int unless that int is -1, dataType 3
            // fields are sent as doubles unless -1, and everything else is sent raw.
            if (itemSecondV.getFieldValue() != null) {
                if (itemSecondV.getFieldCode().equals("model")) {
                    if (itemSecondV.getFieldValueInt() != -1) {
                        json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValueInt());
                    }
                } else {
                    if (itemSecondV.getDataType() == 3 && itemSecondV.getFieldValueDouble() != -1) {
                        json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValueDouble());
                    } else {
                        json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
                    }
                }
            }
        }
        handlerSend(context, "addSelfTaskJson", json, "正在保存数据");
    }

    /**
     * 转单
     */
    public static void transferSelfTaskJson(Context context, List<EditItemSecondV> dataList) {
        JSONObject json = new JSONObject();
        for (EditItemSecondV itemSecondV : dataList) {
            // Only null values are filtered out here. Every other value is sent raw, with no int
            // or double conversion.
            if (itemSecondV.getFieldValue() != null) {
                json.put(itemSecondV.getFieldCode(), itemSecondV.getFieldValue());
            }
        }
        handlerSend(context, "transferSelfTaskJson", json, "正在保存数据");
    }
}
