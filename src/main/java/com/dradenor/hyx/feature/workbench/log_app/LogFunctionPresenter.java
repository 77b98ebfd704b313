/*
 * Builds every log-app request and hands it to the hosting activity's network call. Each public
 * method fills a data object and passes it through send with two names: a tag that comes back to
 * the view's HandlerNet, which WriteLogView, for instance, checks for "writeLog", and the server
 * method name. Nothing is returned and no state is kept, so results arrive only through the
 * activity's network callback under that tag.
 */
package com.dradenor.hyx.feature.workbench.log_app;

import android.content.Context;

import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.feature.workbench.log_app.bean.LogRuleBeanRequest;
import com.dradenor.hyx.util.ConfigInformationUtils;

import java.util.Date;
import java.util.List;

/**
 * Static request builders of the log app, in the same envelope as CheckInListPresenter:
 * {"method", "timestamp", "data"} to BUSINESS_APPLICATION_URL_1. The first argument of HandlerNet
 * is the tag the views dispatch on. The context must be a BaseActivity.
 */
public class LogFunctionPresenter {

    /**
     * Wraps data in the shared envelope. The timestamp is the device's local time when the call is
     * made. The cast throws ClassCastException if the context is not a BaseActivity.
     */
    private static void send(Context context, String tag, String method, Object data) {
        JSONObject json = new JSONObject();
        json.put("method", method);
        json.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        json.put("data", data);
        ((BaseActivity) context).HandlerNet(tag, json, 3, ConfigInformationUtils.BUSINESS_APPLICATION_URL_1, "正在发送数据");
    }

    /**
     * @param queryType   日志筛选类型，对应筛选栏的第几项
     * @param sendUserIds 提交人id数组
     */
    public static void getLogList(Context context, int currentPage, int queryType, String beginDate, String endDate, List<String> sendUserIds) {
        // Page size is fixed at 10, so currentPage alone picks the slice. The dates go out under
        // startDate and endDate, and the submitter id list is put as given.
        JSONObject data = new JSONObject();
        data.put("currentPage", currentPage);
        data.put("pageSize", 10);
        data.put("queryType", queryType);
        data.put("startDate", beginDate);
        data.put("endDate", endDate);
        data.put("sendUserIds", sendUserIds);
        send(context, "logList", "listLog", data);
    }

    /**
     * Fetches one log by id; the reply comes back under the tag theLogDetails.
     */
    public static void getTheLogDetails(Context context, String id) {
        JSONObject data = new JSONObject();
        data.put("id", id);
        send(context, "theLogDetails", "logDetail", data);
    }

    /**
     * 提交日志，type 0 日报 1 周报 2 月报
     */
    public static void writeLog(Context context, JSONObject log) {
        // The log object is sent as data unchanged, so the caller must already have put the type,
        // text fields, receivers and any media lists, as WriteLogView.commit does.
        send(context, "writeLog", "saveLog", log);
    }

    /**
     * The id list goes out under the key shareUsers, not shareUserIds.
     */
    public static void shareLog(Context context, String id, List<String> shareUserIds) {
        JSONObject data = new JSONObject();
        data.put("id", id);
        data.put("shareUsers", shareUserIds);
        send(context, "shareLog", "saveLogShare", data);
    }

    /**
     * 点赞或取消点赞，commentId 为空时是日志本身，否则是该条评论
     */
    public static void praise(Context context, String commentId, String logId) {
        JSONObject data = new JSONObject();
        data.put("id", logId);
        // A null commentId leaves the key out, which makes the request target the log itself. An
        // empty string would still be sent as a comment id.
        if (commentId != null) {
            data.put("commentId", commentId);
        }
        send(context, "praise", "saveLogFavour", data);
    }

    /**
     * 评论，functionId 为被评论的业务类型（日志 1），replyUserId 为空时不是回复
     */
    public static void sendComment(Context context, int functionId, String id, String replyUserId, String content, String date) {
        JSONObject data = new JSONObject();
        data.put("functionId", functionId);
        data.put("id", id);
        data.put("replyUserId", replyUserId);
        data.put("content", content);
        data.put("date", date);
        send(context, "sendComment", "saveComment", data);
    }

    public static void deleteComment(Context context, String commentId) {
        JSONObject data = new JSONObject();
        data.put("id", commentId);
        send(context, "deleteComment", "deleteComment", data);
    }

    public static void getLogRuleList(Context context) {
        // Listing rules takes no parameters, so an empty data object is sent.
        send(context, "logRuleList", "listLogRule", new JSONObject());
    }

    public static void getTheLogRuleDetails(Context context, String ruleId) {
        JSONObject data = new JSONObject();
        data.put("id", ruleId);
        send(context, "theLogRuleDetails", "logRuleDetail", data);
    }

    /**
     * 新增规则，带 id 时为修改
     */
    public static void addLogRule(Context context, LogRuleBeanRequest logRuleBeanRequest) {
        // The whole bean is serialized through JSONObject.toJSON rather than built field by field.
        // Setting its id turns the save into an update of that rule.
        send(context, "addLogRule", "saveLogRule", JSONObject.toJSON(logRuleBeanRequest));
    }

    public static void deleteLogRule(Context context, String ruleId) {
        JSONObject data = new JSONObject();
        data.put("id", ruleId);
        send(context, "deleteLogRule", "deleteLogRule", data);
    }

    /**
     * Fetches commit statistics for one rule over the given date range. The reply comes back under
     * ruleCommitDetails.
     */
    public static void getTheRuleCommitDetails(Context context, String ruleId, String startDate, String endDate) {
        JSONObject data = new JSONObject();
        data.put("id", ruleId);
        data.put("startDate", startDate);
        data.put("endDate", endDate);
        send(context, "ruleCommitDetails", "logRuleCommitDetail", data);
    }

    /**
     * Both ids are needed to target a single person under a single rule.
     */
    public static void remindCommit(Context context, String ruleId, String userId) {
        JSONObject data = new JSONObject();
        data.put("id", ruleId);
        data.put("userId", userId);
        send(context, "remindCommit", "remindLogCommit", data);
    }
}
