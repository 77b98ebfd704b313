/*
 * Builds request bodies for the IM backend and sends them in one of two ways. Each method fills a
 * JSONObject, and body wraps it as {"type": server operation, "data": Base64 of the JSON text}.
 * Most methods then call BaseActivity.HandlerNet with a page tag, server constant, pipeline URL
 * and progress text. Three methods instead hand the body string to a caller-supplied
 * AsyncTaskLibrary, whose own callback gets the result. The page tag often differs from the server
 * type, such as "searchGroupMember" for "search_group_member", so pages must switch on the tag.
 * Group operations use IM_SERVER_3 with the group pipeline, and session and record operations use
 * IM_SERVER_1 with the normal pipeline.
 */
package com.dradenor.hyx.network;

import android.content.Context;

import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.util.ConfigInformationUtils;

/**
 * 公司IM后端: 请求体 {"type":接口, "data":Base64(json)}, 返回 {"returnStatus","data":Base64(json),"returnDesc"}。
 * 页面在 HandlerNet(action, json) 里按 action 区分结果。
 */
public class HandlerNet_imOwn {

    /**
     * The JSON text is turned into bytes with the platform default charset, which is UTF-8 on
     * Android, and then Base64-encoded.
     */
    private static JSONObject body(String type, JSONObject data) {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("data", Base64.encode_2(data.toString().getBytes()));
        return json;
    }

    /**
     * Every method that calls HandlerNet casts context to BaseActivity, so any other Context
     * throws ClassCastException.
     */
    public static void searchGroupMember(Context context, String orgId, String groupId, int page, int pageSize) {
        JSONObject data = new JSONObject();
        data.put("orgId", orgId);
        data.put("groupId", groupId);
        // The page and page size are sent unchanged, with no range check.
        data.put("page", page);
        data.put("pageSize", pageSize);
        ((BaseActivity) context).HandlerNet("searchGroupMember", body("search_group_member", data), ConfigInformationUtils.IM_SERVER_3, ConfigInformationUtils.IM_URL_GROUP_PIPELINE, "");
    }

    /**
     * Queries pass an empty progress text, while writes pass a saving or submitting message.
     */
    public static void searchGroupNotice(Context context, String orgId, String groupId) {
        JSONObject data = new JSONObject();
        data.put("orgId", orgId);
        data.put("groupId", groupId);
        ((BaseActivity) context).HandlerNet("searchGroupNotice", body("search_group_notice", data), ConfigInformationUtils.IM_SERVER_3, ConfigInformationUtils.IM_URL_GROUP_PIPELINE, "");
    }

    /**
     * key: "top" 置顶, "nodisturbing" 免打扰
     */
    public static void save_session_config(Context context, String orgId, String sessionId, String imAccount, String key, boolean value) {
        JSONObject data = new JSONObject();
        data.put("orgId", orgId);
        data.put("sessionId", sessionId);
        data.put("imAccount", imAccount);
        // key becomes the field name, so one call sends a single flag, such as
        // {"orgId":…,"sessionId":…,"imAccount":…,"top":true}.
        data.put(key, value);
        ((BaseActivity) context).HandlerNet("save_session_config", body("save_session_config", data), ConfigInformationUtils.IM_SERVER_1, ConfigInformationUtils.IM_URL_NORMAL_PIPELINE, "正在保存");
    }

    public static void deleteGroupMember(Context context, String orgId, String groupId, String memberAccount) {
        JSONObject data = new JSONObject();
        data.put("orgId", orgId);
        data.put("groupId", groupId);
        // Removes one account per call.
        data.put("memberAccount", memberAccount);
        ((BaseActivity) context).HandlerNet("deleteGroupMember", body("delete_group_member", data), ConfigInformationUtils.IM_SERVER_3, ConfigInformationUtils.IM_URL_GROUP_PIPELINE, "正在提交");
    }

    public static void destroy_group(Context context, String orgId, String groupId) {
        JSONObject data = new JSONObject();
        data.put("orgId", orgId);
        // The page tag and the server type are both "destroy_group".
        data.put("groupId", groupId);
        ((BaseActivity) context).HandlerNet("destroy_group", body("destroy_group", data), ConfigInformationUtils.IM_SERVER_3, ConfigInformationUtils.IM_URL_GROUP_PIPELINE, "正在提交");
    }

    /**
     * 聊天记录, 时间格式 yyyy-MM-dd HH:mm:ss.SSS; 返回 data 里的 records 为 OwnIMMessage 列表。
     */
    public static void getImMessageList(Context context, String orgId, String sessionId, String groupId, String msgTimeBegin, String msgTimeEnd, String fromAccount, String keyword, int pageSize) {
        JSONObject data = new JSONObject();
        data.put("orgId", orgId);
        data.put("sessionId", sessionId);
        data.put("groupId", groupId);
        data.put("msgTimeBegin", msgTimeBegin);
        data.put("msgTimeEnd", msgTimeEnd);
        data.put("fromAccount", fromAccount);
        data.put("keyword", keyword);
        // Only pageSize limits the result. The page tag here equals the server type,
        // "search_chat_records".
        data.put("pageSize", pageSize);
        ((BaseActivity) context).HandlerNet("search_chat_records", body("search_chat_records", data), ConfigInformationUtils.IM_SERVER_1, ConfigInformationUtils.IM_URL_NORMAL_PIPELINE, "");
    }

    /**
     * The server code comes from how the caller built asyncTaskLibrary, and the callback map has
     * action "getContactsIMAccount".
     */
    public static void getContactsIMAccount(Context context, String orgId, String sysAccount, AsyncTaskLibrary asyncTaskLibrary) {
        JSONObject data = new JSONObject();
        data.put("orgId", orgId);
        // The system tag is fixed, so only accounts for that system are looked up.
        data.put("atSystem", "QFY");
        data.put("sysAccount", sysAccount);
        asyncTaskLibrary.execute(ConfigInformationUtils.IM_URL_NORMAL_PIPELINE, "getContactsIMAccount", body("get_im_user", data).toString());
    }

    /**
     * 当前用户的会话列表; 返回 data 里的 sessions 为 ConversationBeanResponse 列表。
     */
    public static void searchSessions(Context context, String orgId, String imAccount, AsyncTaskLibrary asyncTaskLibrary) {
        JSONObject data = new JSONObject();
        data.put("orgId", orgId);
        data.put("imAccount", imAccount);
        // The callback map carries action "searchSessions".
        asyncTaskLibrary.execute(ConfigInformationUtils.IM_URL_NORMAL_PIPELINE, "searchSessions", body("search_sessions", data).toString());
    }

    /**
     * 我创建和加入的群组, 按页查询; 返回 data 里的 groups 为 GroupBeanResponse 列表。
     */
    public static void searchGroups(Context context, String orgId, String memberAccount, int pageNo, int pageSize, AsyncTaskLibrary asyncTaskLibrary) {
        JSONObject data = new JSONObject();
        data.put("orgId", orgId);
        data.put("memberAccount", memberAccount);
        // This operation takes pageNo, while searchGroupMember sends page.
        data.put("pageNo", pageNo);
        data.put("pageSize", pageSize);
        // The tag is singular "searchGroup", while the server type is "search_groups".
        asyncTaskLibrary.execute(ConfigInformationUtils.IM_URL_GROUP_PIPELINE, "searchGroup", body("search_groups", data).toString());
    }

    public static void modifyGroupName(Context context, String orgId, String groupId, String name) {
        JSONObject data = new JSONObject();
        data.put("orgId", orgId);
        data.put("groupId", groupId);
        // The new name is sent as given.
        data.put("name", name);
        ((BaseActivity) context).HandlerNet("modifyGroupName", body("modify_group_name", data), ConfigInformationUtils.IM_SERVER_3, ConfigInformationUtils.IM_URL_GROUP_PIPELINE, "正在保存");
    }

    /**
     * imAccount 为发布人, 后端向群里发自定义消息 appSubMsgType 为 updategroupnotice
     */
    public static void updateGroupNotice(Context context, String orgId, String groupId, String imAccount, String noticeContent) {
        JSONObject data = new JSONObject();
        data.put("orgId", orgId);
        data.put("groupId", groupId);
        data.put("imAccount", imAccount);
        // imAccount is the publisher. The text goes in noticeContent.
        data.put("noticeContent", noticeContent);
        ((BaseActivity) context).HandlerNet("updateGroupNotice", body("update_group_notice", data), ConfigInformationUtils.IM_SERVER_3, ConfigInformationUtils.IM_URL_GROUP_PIPELINE, "正在保存");
    }

    public static void changeGroupOwner(Context context, String orgId, String groupId, String newOwnerAccount) {
        JSONObject data = new JSONObject();
        data.put("orgId", orgId);
        data.put("groupId", groupId);
        // The account that becomes the new owner.
        data.put("newOwnerAccount", newOwnerAccount);
        ((BaseActivity) context).HandlerNet("changeGroupOwner", body("change_group_owner", data), ConfigInformationUtils.IM_SERVER_3, ConfigInformationUtils.IM_URL_GROUP_PIPELINE, "正在提交");
    }
}
