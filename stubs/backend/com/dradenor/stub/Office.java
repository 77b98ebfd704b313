/*
 * Stand-in for the workbench home (HYJ commonSet, findCustEnableField; BOSS /work/getApps,
 * /work/commApp), the sign-in server /signin (check-in, logs, announcements: {"method","timestamp","data"} ->
 * {"code":"00000","data"}) and the wage server /wage (pay slip). Also the visit-object suggestions and the
 * visit location of the check-in on the HYJ server (get_sign_in_cust9, add_qd_visittime9).
 */
package com.dradenor.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class Office extends Business.Area {

    private static final String FMT = "yyyy-MM-dd HH:mm:ss";

    Office(Backend backend) {
        super(backend);
    }

    @Override
    public JSONObject handle(Business.Request r) throws Exception {
        if (r.path.startsWith("/boss/")) {
            switch (r.action) {
                case "/work/getApps":
                    return getApps(r);
                case "/work/commApp":
                    return setCommonApps(r);
                case "/acct/sendNote":
                    return sendNote(r);
                default:
                    return null;
            }
        }
        if (r.path.startsWith("/signin")) {
            if (r.user == null || r.raw.trim().isEmpty()) return null;
            switch (r.action) {
                case "saveSign":
                    return saveSign(r);
                case "listSign":
                    return Business.boss(page(visible(r, "signs", r.data.optJSONArray("signUsers")), r.data));
                case "signDetail":
                    return signDetail(r);
                case "saveSignShare":
                    return share(r, "signs");
                case "saveLog":
                    return saveLog(r);
                case "listLog":
                    return Business.boss(page(visible(r, "logs", r.data.optJSONArray("sendUserIds")), r.data));
                case "logDetail":
                    return logDetail(r);
                case "saveLogShare":
                    return share(r, "logs");
                case "saveLogFavour":
                    return favour(r);
                case "saveComment":
                    return saveComment(r);
                case "deleteComment":
                    return deleteComment(r);
                case "listLogRule":
                    return listLogRule(r);
                case "logRuleDetail": {
                    JSONObject rule = Business.findBy(backend, "logRules", "id", r.data.optString("id"));
                    return rule == null ? Business.bossFail("404", "规则不存在") : Business.boss(rule);
                }
                case "saveLogRule":
                    return saveLogRule(r);
                case "deleteLogRule":
                    return deleteLogRule(r);
                case "logRuleCommitDetail":
                    return ruleCommitDetail(r);
                case "remindLogCommit":
                    return remind(r);
                case "saveAnnouncement":
                    return saveAnnouncement(r);
                case "listAnnouncement":
                    return Business.boss(page(announcements(r), r.data));
                case "announcementDetail":
                    return announcementDetail(r);
                case "listAnnouncementRead":
                    return announcementRead(r);
                default:
                    return null;
            }
        }
        if (r.path.startsWith("/wage")) {
            if (r.user == null) return null;
            return wage(r);
        }
        switch (r.action) {
            case "commonSet":
                return commonSet(r);
            case "findCustEnableField": {
                JSONObject f = Business.findBy(backend, "custEnableFields", "companyId", r.data.optString("compid"));
                return Business.hyj(f == null ? new JSONObject() : f);
            }
            case "get_sign_in_cust9":
                return signInCustomers(r);
            case "add_qd_visittime9":
                return visitTime(r);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- workbench home

    private JSONObject commonSet(Business.Request r) throws Exception {
        JSONObject set = Business.findBy(backend, "commonSets", "companyId", r.data.optString("compid"));
        if (set == null) return Business.hyjFail("企业未开通慧营家");
        // the OSS the app uploads media to: this machine, path style /<bucket>/<key>
        JSONObject reply = new JSONObject(set.toString());
        reply.put("recAddr", backend.base).put("recBucket", "img").put("recKeyId", "local").put("recKeySecret", "local")
                .put("relUrl", backend.base + "/img");
        return Business.hyj(reply);
    }

    private JSONObject getApps(Business.Request r) throws Exception {
        if (r.user == null) return Business.bossFail("403", "登录信息失效");
        JSONArray basic = new JSONArray();
        JSONArray work = backend.table("workApps");
        for (int i = 0; i < work.length(); i++) basic.put(new JSONObject().put("qfyAppId", work.getString(i)));
        JSONArray comm = new JSONArray();
        JSONObject mine = Business.findBy(backend, "commonApps", "userId", uid(r));
        JSONArray ids = mine == null ? new JSONArray() : mine.getJSONArray("appIds");
        for (int i = 0; i < ids.length(); i++) comm.put(new JSONObject().put("qfyAppId", ids.getString(i)));
        return Business.boss(new JSONObject().put("basicApps", basic).put("commApps", comm));
    }

    private JSONObject setCommonApps(Business.Request r) throws Exception {
        if (r.user == null) return Business.bossFail("403", "登录信息失效");
        JSONArray ids = r.body.optJSONArray("appIds");
        if (ids == null) return Business.bossFail("PARAM_ERR", "缺少应用");
        JSONObject mine = Business.findBy(backend, "commonApps", "userId", uid(r));
        if (mine == null) {
            mine = new JSONObject().put("userId", uid(r));
            backend.table("commonApps").put(mine);
        }
        mine.put("appIds", ids);
        return Business.boss(null);
    }

    /** An SMS code to the signed-in user's phone (the pay slip password). */
    private JSONObject sendNote(Business.Request r) throws Exception {
        String phone = r.body.optString("phone");
        if (r.user == null || !phone.equals(r.user.optString("account"))) return Business.bossFail("PHONE_ERR", "手机号与账号不一致");
        String code = String.format("%06d", new Random().nextInt(1000000));
        Account.sms.put(phone, code);
        Backend.log("SMS to " + phone + ": " + code);
        return Business.boss(null);
    }

    // ---------------------------------------------------------------- check-in

    private JSONObject saveSign(Business.Request r) throws Exception {
        JSONObject d = r.data;
        if (d.optString("customer").trim().isEmpty()) return Business.bossFail("PARAM_ERR", "请输入拜访对象");
        if (d.optString("address").isEmpty() || d.optDouble("lat", 0) == 0) return Business.bossFail("PARAM_ERR", "请确认定位");
        if (d.optJSONArray("sendUserIds") == null || d.getJSONArray("sendUserIds").length() == 0) {
            return Business.bossFail("PARAM_ERR", "请先选择接收人");
        }
        long time = d.optLong("time");
        if (Math.abs(time - System.currentTimeMillis()) > 5 * 60 * 1000) return Business.bossFail("TIME_ERR", "签到时间与服务器时间不符");
        JSONObject s = record(r, "signs", "S").put("commitTime", fmt(new Date(time))).put("device", 0)
                .put("lat", d.getDouble("lat")).put("lng", d.optDouble("lng")).put("address", d.getString("address"))
                .put("customer", d.getString("customer")).put("hyxCustId", d.optString("hyxCustId"))
                .put("hyxContactsName", d.optString("hyxContactsName")).put("isSingleLink", d.optInt("isSingleLink"))
                .put("content", d.optString("content")).put("sendUserIds", d.getJSONArray("sendUserIds"))
                .put("imageList", d.optJSONArray("imageList") == null ? new JSONArray() : d.getJSONArray("imageList"))
                .put("voiceRecordList", d.optJSONArray("voiceList") == null ? new JSONArray() : d.getJSONArray("voiceList"));
        // each receiver's work notice opens the check-in
        for (int i = 0; i < d.getJSONArray("sendUserIds").length(); i++) {
            Im.notice(backend, d.getJSONArray("sendUserIds").getString(i), "signin", "签到", uname(r) + "的签到：" + d.getString("customer"), new JSONObject().put("id", s.getString("id")));
        }
        return Business.boss(new JSONObject().put("id", s.getString("id")));
    }

    private JSONObject signDetail(Business.Request r) throws Exception {
        JSONObject s = Business.findBy(backend, "signs", "id", r.data.optString("id"));
        if (s == null || !canSee(r, s)) return Business.bossFail("404", "签到记录不存在");
        return Business.boss(s);
    }

    /** Customers near the handset whose name holds the text, nearest first. */
    private JSONObject signInCustomers(Business.Request r) throws Exception {
        String text = r.data.optString("searchValue");
        double lat = r.data.optDouble("latitude"), lng = r.data.optDouble("longitude");
        int radius = r.data.optInt("raidus", 10000);
        List<JSONObject> found = new ArrayList<>();
        JSONArray cs = backend.table("customers");
        for (int i = 0; i < cs.length(); i++) {
            JSONObject c = cs.getJSONObject(i);
            String name = c.has("custName") ? c.optString("custName") : c.optString("name");
            if (!c.has("lat") || !name.contains(text)) continue;
            double dis = distance(lat, lng, c.getDouble("lat"), c.optDouble("lng"));
            if (dis > radius) continue;
            found.add(new JSONObject().put("custId", c.has("custId") ? c.optString("custId") : c.optString("id"))
                    .put("custName", name).put("address", c.optString("address")).put("lat", c.getDouble("lat"))
                    .put("lng", c.optDouble("lng")).put("dis", Math.round(dis)).put("lastActionDate", c.optString("lastActionDate")));
        }
        found.sort((a, b) -> Double.compare(a.optDouble("dis"), b.optDouble("dis")));
        return Business.hyj(new JSONObject().put("list", new JSONArray(found)));
    }

    /** A check-in linked to a customer records the visit (and its place) on that customer. */
    private JSONObject visitTime(Business.Request r) throws Exception {
        JSONObject c = Business.findBy(backend, "customers", "custId", r.data.optString("custid"));
        if (c == null) c = Business.findBy(backend, "customers", "id", r.data.optString("custid"));
        if (c == null) return Business.hyjFail("客户不存在");
        c.put("lastActionDate", fmt(new Date()));
        if (r.data.has("latitude")) c.put("lat", r.data.getDouble("latitude")).put("lng", r.data.optDouble("longitude"));
        if (r.data.has("address")) c.put("address", r.data.getString("address"));
        return Business.hyj(null);
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1), b = Math.toRadians(lat2);
        double x = Math.sin((b - a) / 2), y = Math.sin(Math.toRadians(lng2 - lng1) / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(x * x + Math.cos(a) * Math.cos(b) * y * y));
    }

    // ---------------------------------------------------------------- logs

    private JSONObject saveLog(Business.Request r) throws Exception {
        JSONObject d = r.data;
        int type = d.optInt("type", -1);
        if (type < 0 || type > 2) return Business.bossFail("PARAM_ERR", "日志类型错误");
        if ((d.optString("summary") + d.optString("plan") + d.optString("content") + d.optString("help")).trim().isEmpty()) {
            return Business.bossFail("PARAM_ERR", "请填写日志内容");
        }
        if (d.optJSONArray("sendUserIds") == null || d.getJSONArray("sendUserIds").length() == 0) {
            return Business.bossFail("PARAM_ERR", "请先选择接收人");
        }
        JSONObject log = record(r, "logs", "L").put("commitTime", fmt(new Date())).put("type", type);
        for (String k : new String[]{"summary", "plan", "content", "help"}) log.put(k, d.optString(k));
        for (String k : new String[]{"sendUserIds", "imageList", "voiceList", "accessoryList"}) {
            log.put(k, d.optJSONArray(k) == null ? new JSONArray() : d.getJSONArray(k));
        }
        log.put("favourUserList", new JSONArray()).put("commentList", new JSONArray());
        // each receiver's work notice opens the log
        for (int i = 0; i < d.getJSONArray("sendUserIds").length(); i++) {
            Im.notice(backend, d.getJSONArray("sendUserIds").getString(i), "dailyworkreport", "日志", uname(r) + "的" + new String[]{"日报", "周报", "月报"}[type], new JSONObject().put("id", log.getString("id")));
        }
        return Business.boss(new JSONObject().put("id", log.getString("id")));
    }

    private JSONObject logDetail(Business.Request r) throws Exception {
        JSONObject log = Business.findBy(backend, "logs", "id", r.data.optString("id"));
        if (log == null || !canSee(r, log)) return Business.bossFail("404", "日志不存在");
        return Business.boss(logView(r, log));
    }

    /** A log as the caller sees it: like state and counts. */
    private JSONObject logView(Business.Request r, JSONObject log) throws Exception {
        JSONObject v = new JSONObject(log.toString());
        JSONArray fav = log.getJSONArray("favourUserList");
        v.put("favourNum", fav.length()).put("isLike", indexOf(fav, "id", uid(r)) >= 0 ? 1 : 0);
        JSONArray comments = v.getJSONArray("commentList");
        for (int i = 0; i < comments.length(); i++) {
            JSONObject c = comments.getJSONObject(i);
            JSONArray cf = c.getJSONArray("favourUsers");
            c.put("favourNum", cf.length()).put("isLike", indexOf(cf, "id", uid(r)) >= 0 ? 1 : 0);
        }
        return v;
    }

    private JSONObject favour(Business.Request r) throws Exception {
        JSONObject log = Business.findBy(backend, "logs", "id", r.data.optString("id"));
        if (log == null || !canSee(r, log)) return Business.bossFail("404", "日志不存在");
        JSONArray fav = log.getJSONArray("favourUserList");
        if (r.data.has("commentId")) {
            int c = indexOf(log.getJSONArray("commentList"), "id", r.data.getString("commentId"));
            if (c < 0) return Business.bossFail("404", "评论已删除");
            fav = log.getJSONArray("commentList").getJSONObject(c).getJSONArray("favourUsers");
        }
        int i = indexOf(fav, "id", uid(r));
        if (i >= 0) {
            fav.remove(i);
        } else {
            fav.put(new JSONObject().put("id", uid(r)).put("userName", uname(r)).put("faceUrl", ""));
        }
        return Business.boss(null);
    }

    private JSONObject saveComment(Business.Request r) throws Exception {
        if (r.data.optInt("functionId") != 1) return Business.bossFail("PARAM_ERR", "不支持的评论类型");
        JSONObject log = Business.findBy(backend, "logs", "id", r.data.optString("id"));
        if (log == null || !canSee(r, log)) return Business.bossFail("404", "日志不存在");
        String content = r.data.optString("content").trim();
        if (content.isEmpty()) return Business.bossFail("PARAM_ERR", "请输入评论内容");
        JSONArray comments = log.getJSONArray("commentList");
        JSONObject c = new JSONObject().put("id", log.getString("id") + "-C" + (comments.length() + 1) + "-" + System.nanoTime() % 1000)
                .put("userId", uid(r)).put("userName", uname(r)).put("content", content).put("time", fmt(new Date()))
                .put("favourUsers", new JSONArray());
        String reply = r.data.optString("replyUserId", "");
        if (!reply.isEmpty() && !"null".equals(reply)) {
            JSONObject to = Business.findBy(backend, "contacts", "userId", reply);
            c.put("replyUserId", reply).put("replyUserName", to == null ? "" : to.optString("name"));
        }
        comments.put(c);
        return Business.boss(null);
    }

    private JSONObject deleteComment(Business.Request r) throws Exception {
        JSONArray logs = backend.table("logs");
        for (int i = 0; i < logs.length(); i++) {
            JSONArray comments = logs.getJSONObject(i).getJSONArray("commentList");
            int c = indexOf(comments, "id", r.data.optString("id"));
            if (c < 0) continue;
            if (!uid(r).equals(comments.getJSONObject(c).optString("userId"))) return Business.bossFail("AUTH_ERR", "只能删除自己的评论");
            comments.remove(c);
            return Business.boss(null);
        }
        return Business.bossFail("404", "评论已删除");
    }

    private JSONObject listLogRule(Business.Request r) throws Exception {
        JSONArray rules = backend.table("logRules");
        JSONArray out = new JSONArray();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (int i = 0; i < rules.length(); i++) {
            JSONObject rule = rules.getJSONObject(i);
            if (!uid(r).equals(rule.optString("creatorId"))) continue;
            JSONObject stat = stat(rule, today);
            JSONObject v = new JSONObject(rule.toString());
            for (String k : new String[]{"onTimeNum", "onLateNum", "notSubmitNum"}) v.put(k, stat.getInt(k));
            out.put(v);
        }
        return Business.boss(out);
    }

    private JSONObject saveLogRule(Business.Request r) throws Exception {
        JSONObject d = r.data;
        if (d.optString("name").trim().isEmpty()) return Business.bossFail("PARAM_ERR", "请输入规则名称");
        JSONArray users = d.optJSONArray("needCommitUsers");
        if (users == null || users.length() == 0) return Business.bossFail("PARAM_ERR", "请选择需提交人");
        if (d.optInt("type") == 0 && (d.optJSONArray("dayCommitDate") == null || d.getJSONArray("dayCommitDate").length() == 0)) {
            return Business.bossFail("PARAM_ERR", "请选择提交日期");
        }
        JSONObject rule;
        String id = d.optString("id", "");
        if (!id.isEmpty() && !"null".equals(id)) {
            rule = Business.findBy(backend, "logRules", "id", id);
            if (rule == null) return Business.bossFail("404", "规则不存在");
        } else {
            rule = new JSONObject().put("id", "R" + (backend.table("logRules").length() + 1) + "-" + System.nanoTime() % 10000).put("creatorId", uid(r));
            backend.table("logRules").put(rule);
        }
        for (String k : new String[]{"name", "type", "startCommitTime", "endCommitTime", "holidayCommit", "isRemind", "remindEndTime", "dayCommitDate"}) {
            if (d.has(k)) rule.put(k, d.get(k));
        }
        // the people who must commit, named as the address book names them
        JSONArray named = new JSONArray();
        for (int i = 0; i < users.length(); i++) {
            String userId = users.getJSONObject(i).optString("userId");
            JSONObject c = Business.findBy(backend, "contacts", "userId", userId);
            if (c == null) return Business.bossFail("PARAM_ERR", "人员不存在：" + userId);
            named.put(new JSONObject().put("userId", userId).put("userName", c.optString("name")).put("headUrl", c.optString("headImg")).put("type", 1));
        }
        rule.put("needCommitUsers", named);
        return Business.boss(new JSONObject().put("id", rule.getString("id")));
    }

    private JSONObject deleteLogRule(Business.Request r) throws Exception {
        JSONArray rules = backend.table("logRules");
        int i = indexOf(rules, "id", r.data.optString("id"));
        if (i < 0) return Business.bossFail("404", "规则不存在");
        rules.remove(i);
        return Business.boss(null);
    }

    private JSONObject ruleCommitDetail(Business.Request r) throws Exception {
        JSONObject rule = Business.findBy(backend, "logRules", "id", r.data.optString("id"));
        if (rule == null) return Business.bossFail("404", "规则不存在");
        return Business.boss(stat(rule, r.data.optString("startDate")));
    }

    /**
     * Who committed the rule's log for the period holding day: on time when the log came in between the
     * period's start and the deadline (the rule's end code, e.g. 次日07 = next day 07:00), late when after it
     * but within the next period, otherwise not submitted. A daily rule counts only its commit days.
     */
    JSONObject stat(JSONObject rule, String day) throws Exception {
        int type = rule.optInt("type");
        Calendar start = Calendar.getInstance();
        start.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
        if (type == 1) {
            start.setFirstDayOfWeek(Calendar.MONDAY);
            while (start.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) start.add(Calendar.DATE, -1);
        } else if (type == 2) {
            start.set(Calendar.DAY_OF_MONTH, 1);
        }
        Date deadline = deadline(start, type, rule.optString("endCommitTime"));
        Calendar next = (Calendar) start.clone();
        next.add(type == 0 ? Calendar.DATE : type == 1 ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, 1);
        Date lateEnd = deadline(next, type, rule.optString("endCommitTime"));
        boolean due = true;
        if (type == 0 && rule.optJSONArray("dayCommitDate") != null) {
            int dow = (start.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1; // 1 Monday .. 7 Sunday
            due = false;
            for (int i = 0; i < rule.getJSONArray("dayCommitDate").length(); i++) due |= rule.getJSONArray("dayCommitDate").getInt(i) == dow;
        }
        JSONArray onTime = new JSONArray(), late = new JSONArray(), none = new JSONArray();
        JSONArray users = rule.optJSONArray("needCommitUsers") == null ? new JSONArray() : rule.getJSONArray("needCommitUsers");
        JSONArray logs = backend.table("logs");
        for (int i = 0; due && i < users.length(); i++) {
            JSONObject u = users.getJSONObject(i);
            int state = 0;
            for (int j = 0; j < logs.length(); j++) {
                JSONObject l = logs.getJSONObject(j);
                if (!u.optString("userId").equals(l.optString("userId")) || l.optInt("type") != type) continue;
                Date t = new SimpleDateFormat(FMT).parse(l.getString("commitTime"));
                if (!t.before(start.getTime()) && !t.after(deadline)) state = 2;
                else if (state == 0 && t.after(deadline) && !t.after(lateEnd)) state = 1;
            }
            (state == 2 ? onTime : state == 1 ? late : none).put(u);
        }
        return new JSONObject().put("onTimeNum", onTime.length()).put("onLateNum", late.length()).put("notSubmitNum", none.length())
                .put("onTimeUserList", onTime).put("onLateUserList", late).put("notSubmitUserList", none);
    }

    /** The deadline code of a rule for the period starting at start: 次日07, 次周109 (Monday 09:00), 次月0524. */
    static Date deadline(Calendar periodStart, int type, String code) {
        Calendar c = (Calendar) periodStart.clone();
        String digits = code.replaceAll("[^0-9]", "");
        boolean nextPeriod = code.startsWith("次");
        if (type == 0) {
            if (nextPeriod) c.add(Calendar.DATE, 1);
            c.add(Calendar.HOUR_OF_DAY, Integer.parseInt(digits.isEmpty() ? "24" : digits));
        } else if (type == 1) {
            if (nextPeriod) c.add(Calendar.WEEK_OF_YEAR, 1);
            c.add(Calendar.DATE, Integer.parseInt(digits.substring(0, 1)) - 1);
            c.add(Calendar.HOUR_OF_DAY, Integer.parseInt(digits.substring(1)));
        } else {
            if (nextPeriod) c.add(Calendar.MONTH, 1);
            c.add(Calendar.DATE, Integer.parseInt(digits.substring(0, 2)) - 1);
            c.add(Calendar.HOUR_OF_DAY, Integer.parseInt(digits.substring(2)));
        }
        return c.getTime();
    }

    private JSONObject remind(Business.Request r) throws Exception {
        JSONObject rule = Business.findBy(backend, "logRules", "id", r.data.optString("id"));
        if (rule == null) return Business.bossFail("404", "规则不存在");
        if (indexOf(rule.getJSONArray("needCommitUsers"), "userId", r.data.optString("userId")) < 0) {
            return Business.bossFail("PARAM_ERR", "该同事不在规则中");
        }
        backend.table("reminds").put(new JSONObject().put("ruleId", rule.getString("id")).put("userId", r.data.getString("userId"))
                .put("fromUserId", uid(r)).put("time", fmt(new Date())));
        // the reminded colleague's work notice carries the reminder's words; it names no log, so its kind is one the notice page opens nothing for (a 通知 card)
        Im.notice(backend, r.data.getString("userId"), "logremind", "日志提醒",
                uname(r) + "提醒您：请及时填写" + new String[]{"日报", "周报", "月报"}[Math.max(0, Math.min(2, rule.optInt("type")))], new JSONObject());
        return Business.boss(null);
    }

    // ---------------------------------------------------------------- announcements

    private JSONObject saveAnnouncement(Business.Request r) throws Exception {
        JSONObject d = r.data;
        if (d.optString("title").trim().isEmpty()) return Business.bossFail("PARAM_ERR", "请输入公告标题");
        if (d.optString("content").trim().isEmpty()) return Business.bossFail("PARAM_ERR", "请输入公告内容");
        JSONArray to = d.optJSONArray("receiveUserIds");
        if (to == null || to.length() == 0) return Business.bossFail("PARAM_ERR", "请先选择接收人");
        String author = d.optString("author").trim();
        JSONObject a = record(r, "announcements", "A").put("title", d.getString("title")).put("content", d.getString("content"))
                .put("userName", author.isEmpty() ? uname(r) : author).put("time", fmt(new Date()))
                .put("receiveUserIds", to).put("readUserIds", new JSONArray());
        // each receiver's work notice opens the announcement
        for (int i = 0; i < to.length(); i++) {
            Im.notice(backend, to.getString(i), "announcement", a.getString("title"), a.getString("content"), new JSONObject().put("id", a.getString("id")));
        }
        return Business.boss(new JSONObject().put("id", a.getString("id")));
    }

    /** The announcements the caller published or received, newest first, in the publish-time period asked. */
    private List<JSONObject> announcements(Business.Request r) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = backend.table("announcements");
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject a = all.getJSONObject(i);
            if (!uid(r).equals(a.optString("userId")) && !contains(a.optJSONArray("receiveUserIds"), uid(r))) continue;
            if (!inPeriod(a.getString("time"), r.data)) continue;
            out.add(new JSONObject(a.toString()).put("read", a.getJSONArray("readUserIds").length()));
        }
        return out;
    }

    private JSONObject announcementDetail(Business.Request r) throws Exception {
        JSONObject a = Business.findBy(backend, "announcements", "id", r.data.optString("id"));
        if (a == null || (!uid(r).equals(a.optString("userId")) && !contains(a.optJSONArray("receiveUserIds"), uid(r)))) {
            return Business.bossFail("404", "公告不存在");
        }
        // opening it marks a receiver as having read it
        if (contains(a.getJSONArray("receiveUserIds"), uid(r)) && !contains(a.getJSONArray("readUserIds"), uid(r))) {
            a.getJSONArray("readUserIds").put(uid(r));
        }
        return Business.boss(new JSONObject(a.toString()).put("read", a.getJSONArray("readUserIds").length()));
    }

    private JSONObject announcementRead(Business.Request r) throws Exception {
        JSONObject a = Business.findBy(backend, "announcements", "id", r.data.optString("id"));
        if (a == null || !uid(r).equals(a.optString("userId")) && !contains(a.optJSONArray("receiveUserIds"), uid(r))) {
            return Business.bossFail("404", "公告不存在");
        }
        JSONArray unread = new JSONArray();
        JSONArray to = a.getJSONArray("receiveUserIds");
        for (int i = 0; i < to.length(); i++) if (!contains(a.getJSONArray("readUserIds"), to.getString(i))) unread.put(to.getString(i));
        return Business.boss(new JSONObject().put("readUserIds", a.getJSONArray("readUserIds")).put("unreadUserIds", unread));
    }

    // ---------------------------------------------------------------- pay slip (wage server)

    private JSONObject wage(Business.Request r) throws Exception {
        JSONObject pwd = Business.findBy(backend, "wagePasswords", "userId", uid(r));
        switch (r.action) {
            case "getWagePwdState":
                return Business.boss(new JSONObject().put("hasPassword", pwd != null));
            case "setWagePwd": {
                String phone = r.user.optString("account");
                String code = r.data.optString("code");
                if (!code.equals(Account.lastSms(phone))) return Business.bossFail("VERIFY_ERR", "验证码错误");
                if (!r.data.optString("password").matches("\\d{6}")) return Business.bossFail("PARAM_ERR", "密码为6位数字");
                Account.sms.remove(phone);
                if (pwd == null) {
                    pwd = new JSONObject().put("userId", uid(r));
                    backend.table("wagePasswords").put(pwd);
                }
                pwd.put("password", Account.md5U(r.data.getString("password")));
                return Business.boss(null);
            }
            case "checkWagePwd":
                if (pwd == null) return Business.bossFail("NO_PWD", "请先设置查看密码");
                if (!pwd.getString("password").equals(Account.md5U(r.data.optString("password")))) return Business.bossFail("PWD_ERR", "密码错误");
                return Business.boss(null);
            case "listWage": {
                JSONArray out = new JSONArray();
                JSONArray all = backend.table("wages");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject w = all.getJSONObject(i);
                    if (uid(r).equals(w.optString("userId")) && w.optString("yearMonth").equals(r.data.optString("yearMonth"))) out.put(w);
                }
                return Business.boss(new JSONObject().put("list", out));
            }
            case "wageDetail":
            case "confirmWage": {
                JSONObject w = Business.findBy(backend, "wages", "id", r.data.optString("id"));
                if (w == null || !uid(r).equals(w.optString("userId"))) return Business.bossFail("404", "工资条不存在");
                if (r.action.equals("confirmWage")) {
                    if (w.optInt("confirmStatus") != 0) return Business.bossFail("CONFIRMED", "工资条已确认");
                    w.put("confirmStatus", 1).put("confirmTime", fmt(new Date()));
                }
                return Business.boss(w);
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- shared

    private static String uid(Business.Request r) {
        return r.user == null ? "" : r.acct;
    }

    private static String uname(Business.Request r) {
        return r.user == null ? "" : r.user.optString("name");
    }

    static String fmt(Date d) {
        return new SimpleDateFormat(FMT).format(d);
    }

    /** A new record of the caller in a table, with an id. */
    private JSONObject record(Business.Request r, String table, String prefix) throws Exception {
        JSONArray t = backend.table(table);
        JSONObject rec = new JSONObject().put("id", prefix + (t.length() + 1) + "-" + (System.nanoTime() % 100000))
                .put("userId", uid(r)).put("userName", uname(r)).put("shareUsers", new JSONArray());
        t.put(rec);
        return rec;
    }

    private boolean canSee(Business.Request r, JSONObject rec) throws Exception {
        String me = uid(r);
        return me.equals(rec.optString("userId")) || contains(rec.optJSONArray("sendUserIds"), me)
                || contains(rec.optJSONArray("shareUsers"), me) || sameDepartmentManaged(me, rec.optString("userId"));
    }

    /** A department manager sees the records of the people of the department. */
    private boolean sameDepartmentManaged(String me, String other) throws Exception {
        JSONObject a = Business.findBy(backend, "contacts", "userId", me), b = Business.findBy(backend, "contacts", "userId", other);
        return a != null && b != null && a.optBoolean("isDepartmentManager") && a.optString("departmentId").equals(b.optString("departmentId"));
    }

    private JSONObject share(Business.Request r, String table) throws Exception {
        JSONObject rec = Business.findBy(backend, table, "id", r.data.optString("id"));
        if (rec == null || !canSee(r, rec)) return Business.bossFail("404", "记录不存在");
        JSONArray to = r.data.optJSONArray("shareUsers");
        if (to == null || to.length() == 0) return Business.bossFail("PARAM_ERR", "请选择分享对象");
        for (int i = 0; i < to.length(); i++) {
            if (contains(rec.getJSONArray("shareUsers"), to.getString(i))) continue;
            rec.getJSONArray("shareUsers").put(to.getString(i));
            // the work notice of the share opens the record
            Im.notice(backend, to.getString(i), table.equals("signs") ? "signin" : "dailyworkreport", table.equals("signs") ? "签到" : "日志",
                    uname(r) + "分享了" + rec.optString("userName") + "的" + (table.equals("signs") ? "签到" : "日志"), new JSONObject().put("id", rec.getString("id")));
        }
        return Business.boss(null);
    }

    /**
     * The records of a check-in or log list the caller may see, newest first, as the chip asks: 0 all, 1 mine,
     * 2 my department's (managers), 3 sent or shared to me; logs also 4/5/6 day/week/month logs. Then the
     * filter panel's period and people.
     */
    private List<JSONObject> visible(Business.Request r, String table, JSONArray people) throws Exception {
        String me = uid(r);
        int q = r.data.optInt("queryType");
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = backend.table(table);
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject rec = all.getJSONObject(i);
            if (!canSee(r, rec)) continue;
            boolean mine = me.equals(rec.optString("userId"));
            if (q == 1 && !mine) continue;
            if (q == 2 && (mine || !sameDepartmentManaged(me, rec.optString("userId")))) continue;
            if (q == 3 && (mine || !contains(rec.optJSONArray("sendUserIds"), me) && !contains(rec.optJSONArray("shareUsers"), me))) continue;
            if (q >= 4 && rec.optInt("type") != q - 4) continue;
            if (!inPeriod(rec.getString("commitTime"), r.data)) continue;
            if (people != null && people.length() > 0 && !contains(people, rec.optString("userId"))) continue;
            out.add(table.equals("logs") ? logView(r, rec) : rec);
        }
        return out;
    }

    private static boolean inPeriod(String time, JSONObject d) {
        String day = time.substring(0, 10);
        String from = d.optString("startDate", ""), to = d.optString("endDate", "");
        if (!from.isEmpty() && !"null".equals(from) && day.compareTo(from) < 0) return false;
        return to.isEmpty() || "null".equals(to) || day.compareTo(to) <= 0;
    }

    private static JSONObject page(List<JSONObject> rows, JSONObject d) throws Exception {
        int size = Math.max(1, d.optInt("pageSize", 10)), pageNo = Math.max(1, d.optInt("currentPage", 1));
        JSONArray list = new JSONArray();
        for (int i = (pageNo - 1) * size; i < Math.min(rows.size(), pageNo * size); i++) list.put(rows.get(i));
        return new JSONObject().put("list", list).put("total", rows.size()).put("totalPage", (rows.size() + size - 1) / size);
    }

    private static boolean contains(JSONArray a, String v) throws Exception {
        for (int i = 0; a != null && i < a.length(); i++) if (v.equals(a.optString(i))) return true;
        return false;
    }

    private static int indexOf(JSONArray a, String key, String v) throws Exception {
        for (int i = 0; i < a.length(); i++) if (v.equals(a.getJSONObject(i).optString(key))) return i;
        return -1;
    }
}
