/*
 * Stand-in for the BOSS business server parts for the address book, calendar and "my" pages (/boss/...): contacts, departments, groups, schedules, profile, wallet, bills, feedback. Replies {"code":"00000","data"}.
 * Contacts and departments carry their companyId: the address book answers for the company the app sends (entpId header).
 * Also the schedule comments (sign-in server method saveComment with functionId 4).
 */
package com.dradenor.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Answers the address-book, profile, wallet, bill and schedule calls under /boss/, plus schedule
 * comments, by changing the shared Backend store in place; a change shows in later replies until
 * the next reset. Any other path gets null, so the remaining areas can answer it. The checks are
 * only format and membership tests on that store. A real-name check accepts any well-formed name
 * and ID number, and a withdrawal only lowers the stored wallet and adds a bill.
 */
public class Contacts extends Business.Area {

    private static final Random random = new Random();

    Contacts(Backend backend) {
        super(backend);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    @Override
    public JSONObject handle(Business.Request r) throws Exception {
        if ("saveComment".equals(r.action) && r.data.optInt("functionId") == 4) return comment(r);
        if (!r.path.startsWith("/boss/")) return null;
        JSONObject d = r.data;
        if (!r.action.matches("/(aeAcct/data|dept/data|acct/.*|acMoney/.*|schedule/.*)")) return null;
        if (r.user == null) return Business.bossFail("403", "登录信息失效");
        String me = r.user.getString("qfyAcctId");
        JSONObject p = profile(me);
        switch (r.action) {
            case "/aeAcct/data":
            case "/dept/data": {
                // the people or departments of the company the app works in (entpId header)
                if (r.entpId == null || index(r.user.getJSONArray("companies"), r.entpId) < 0) return Business.bossFail("NO_ENTP", "您不在该企业中");
                JSONArray out = new JSONArray();
                JSONArray t = backend.table(r.action.equals("/aeAcct/data") ? "contacts" : "departments");
                for (int i = 0; i < t.length(); i++) {
                    if (r.entpId.equals(t.getJSONObject(i).optString("companyId"))) out.put(t.getJSONObject(i));
                }
                return Business.boss(out);
            }
            case "/acct/home":
                return Business.boss(p.optDouble("fengdou", 0));
            case "/acct/myInfo": {
                JSONObject info = new JSONObject().put("isAuth", p.optBoolean("isAuth"));
                for (String k : new String[]{"birthday", "region", "mailAcct", "sex", "cardNo", "cardName"}) {
                    if (p.has(k)) info.put(k, p.get(k));
                }
                return Business.boss(info);
            }
            case "/acct/updInfo":
                return updateInfo(r, p);
            case "/acct/sendNote": {
                String phone = d.optString("phone");
                if (!phone.matches("1\\d{10}")) return Business.bossFail("PHONE_ERR", "请输入正确的手机号");
                boolean mine = phone.equals(r.user.getString("account"));
                if (d.optBoolean("sendNewPhone") == mine) return Business.bossFail("PHONE_ERR", mine ? "新手机号不能与原手机号相同" : "手机号与账号不符");
                if (!mine && Business.findBy(backend, "users", "account", phone) != null) return Business.bossFail("PHONE_USED", "该手机号已注册");
                String code = String.format("%06d", random.nextInt(1000000));
                synchronized (Account.class) {
                    Account.sms.put(phone, code);
                }
                // The code is only stored in Account.sms and printed to the log, where a tester
                // reads it; no message leaves the process.
                Backend.log("SMS to " + phone + ": " + code);
                return Business.boss(null);
            }
            case "/acct/checkPhone":
                if (!sms(r.user.getString("account"), d.optString("noteNumber"))) return Business.bossFail("VERIFY_ERR", "验证码错误");
                return Business.boss(null);
            case "/acct/updPhone": {
                String phone = d.optString("phone"), old = r.user.getString("account");
                if (!sms(old, d.optString("noteNumberOld"))) return Business.bossFail("VERIFY_ERR", "原手机号验证码错误");
                if (!sms(phone, d.optString("noteNumberNew"))) return Business.bossFail("VERIFY_ERR", "新手机号验证码错误");
                Account.sms.remove(old);
                Account.sms.remove(phone);
                r.user.put("account", phone);
                JSONObject c = Business.findBy(backend, "contacts", "userId", me);
                if (c != null) c.put("phone", phone);
                return Business.boss(null);
            }
            case "/acct/realAuth": {
                String name = d.optString("name").trim(), cardNo = d.optString("cardNo").trim();
                if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) return Business.bossFail("AUTH_ERR", "姓名格式不正确");
                if (!cardNo.matches("\\d{17}[\\dXx]")) return Business.bossFail("AUTH_ERR", "身份证号格式不正确");
                p.put("isAuth", true).put("cardName", name).put("cardNo", cardNo);
                return Business.boss(null);
            }
            case "/acct/getEntpAuthState": {
                JSONObject c = Business.findBy(backend, "companies", "companyId", d.optString("entpId"));
                if (c == null) return Business.bossFail("NO_ENTP", "企业不存在");
                JSONObject contact = Business.findBy(backend, "contacts", "userId", me);
                JSONObject state = new JSONObject().put("authState", c.optString("authState", "未认证"))
                        .put("qfyEntpAcctName", r.user.optString("name"));
                if (contact != null && c.getString("companyId").equals(r.user.getJSONArray("companies").optString(0))) {
                    state.put("deptName", contact.optString("departmentName").isEmpty() ? "无" : contact.optString("departmentName"));
                }
                return Business.boss(state);
            }
            case "/acct/exit": {
                String entpId = d.optString("entpId");
                JSONArray companies = r.user.getJSONArray("companies");
                int at = index(companies, entpId);
                if (at < 0) return Business.bossFail("NO_ENTP", "您不在该企业中");
                if (index(p.optJSONArray("adminOf"), entpId) >= 0 && !d.optBoolean("isForceDel")) {
                    return Business.boss(null).put("appName", "慧营家");
                }
                companies.remove(at);
                return Business.boss(null);
            }
            case "/acct/feedback": {
                if (d.optString("content").trim().isEmpty()) return Business.bossFail("PARAM_ERR", "请输入反馈内容");
                if (d.optInt("type") == 0) return Business.bossFail("PARAM_ERR", "请选择反馈类型");
                backend.table("feedbacks").put(new JSONObject(d.toString()).put("userId", me).put("createTime", now("yyyy-MM-dd HH:mm:ss")));
                return Business.boss(null);
            }
            case "/acMoney/getBalance":
                return Business.boss(p.optDouble("wallet", 0));
            case "/acMoney/withdraw":
                return withdraw(r, p);
            case "/acMoney/logList":
                return bills(r);
            case "/acMoney/detail": {
                JSONObject bill = Business.findBy(backend, "bills", "logNo", d.optString("logNo"));
                if (bill == null || !me.equals(bill.optString("userId"))) return Business.bossFail("NO_BILL", "账单不存在");
                return Business.boss(bill);
            }
            case "/schedule/list":
                return schedules(r);
            case "/schedule/detail":
                return Business.boss(detail(schedule(d.optString("id"), me), me));
            case "/schedule/reply": {
                JSONObject s = schedule(d.optString("id"), me);
                JSONObject part = s == null ? null : participant(s, me);
                if (part == null) return Business.bossFail("NOT_PARTICIPANT", "您不是该日程的参与人");
                int status = d.optInt("status");
                if (status != 1 && status != 2) return Business.bossFail("PARAM_ERR", "回复状态错误");
                part.put("status", status);
                record(s, r.user.optString("name"), status == 1 ? "接受了日程" : "拒绝了日程");
                return Business.boss(null);
            }
            case "/schedule/share": {
                JSONObject s = schedule(d.optString("id"), me);
                JSONArray ids = d.optJSONArray("userIds");
                if (s == null) return Business.bossFail("NO_SCHEDULE", "日程不存在");
                if (ids == null || ids.length() == 0) return Business.bossFail("PARAM_ERR", "请选择分享对象");
                List<String> names = new ArrayList<>();
                JSONArray shares = s.optJSONArray("shares") == null ? new JSONArray() : s.getJSONArray("shares");
                for (int i = 0; i < ids.length(); i++) {
                    JSONObject c = Business.findBy(backend, "contacts", "userId", ids.getString(i));
                    if (c == null) return Business.bossFail("PARAM_ERR", "分享对象不存在");
                    if (index(shares, c.getString("userId")) < 0) {
                        shares.put(c.getString("userId"));
                        // the work notice of the share opens the schedule on its day
                        Im.notice(backend, c.getString("userId"), "schedule", "日程", r.user.optString("name") + "分享了日程：" + s.getString("title"),
                                new JSONObject().put("id", s.getString("id")).put("date", s.getString("startTime").substring(0, 10)));
                    }
                    names.add(c.getString("name"));
                }
                s.put("shares", shares);
                record(s, r.user.optString("name"), "分享给" + String.join("、", names));
                return Business.boss(null);
            }
            default:
                return null;
        }
    }

    private JSONObject profile(String userId) throws Exception {
        JSONObject p = Business.findBy(backend, "profiles", "userId", userId);
        if (p == null) {
            p = new JSONObject().put("userId", userId).put("fengdou", 0).put("wallet", 0).put("isAuth", false);
            backend.table("profiles").put(p);
        }
        return p;
    }

    private static int index(JSONArray a, String v) {
        for (int i = 0; a != null && i < a.length(); i++) {
            if (v.equals(a.optString(i))) return i;
        }
        return -1;
    }

    private static boolean sms(String phone, String code) {
        synchronized (Account.class) {
            return !code.isEmpty() && code.equals(Account.sms.get(phone));
        }
    }

    /** sex "1"/"2", birthday yyyy-MM-dd, region "省,市[,区]", name, mailAcct: only the keys sent (not null) change. */
    private JSONObject updateInfo(Business.Request r, JSONObject p) throws Exception {
        JSONObject d = r.data;
        if (!d.isNull("sex") && d.has("sex")) {
            if (!d.getString("sex").matches("[12]")) return Business.bossFail("PARAM_ERR", "性别错误");
            p.put("sex", d.getString("sex"));
        }
        if (!d.isNull("birthday") && d.has("birthday")) {
            if (!d.getString("birthday").matches("\\d{4}-\\d{2}-\\d{2}") || d.getString("birthday").compareTo(now("yyyy-MM-dd")) > 0) {
                return Business.bossFail("PARAM_ERR", "生日格式错误");
            }
            p.put("birthday", d.getString("birthday"));
        }
        if (!d.isNull("region") && d.has("region")) {
            String[] parts = d.getString("region").split(",");
            if (parts.length < 2 || parts.length > 3) return Business.bossFail("PARAM_ERR", "地区错误");
            p.put("region", new JSONArray(parts));
        }
        if (!d.isNull("mailAcct") && d.has("mailAcct")) {
            if (!d.getString("mailAcct").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) return Business.bossFail("PARAM_ERR", "邮箱格式不正确");
            p.put("mailAcct", d.getString("mailAcct"));
        }
        if (!d.isNull("name") && d.has("name")) {
            String name = d.getString("name").trim();
            if (name.isEmpty() || name.length() > 20) return Business.bossFail("PARAM_ERR", "姓名长度为1-20个字");
            r.user.put("name", name);
            JSONObject c = Business.findBy(backend, "contacts", "userId", r.user.getString("qfyAcctId"));
            if (c != null) c.put("name", name);
        }
        return Business.boss(null);
    }

    private JSONObject withdraw(Business.Request r, JSONObject p) throws Exception {
        JSONObject d = r.data;
        if (d.optString("alipayAccount").trim().isEmpty()) return Business.bossFail("PARAM_ERR", "请输入支付宝账号");
        if (!sms(r.user.getString("account"), d.optString("noteNumber"))) return Business.bossFail("VERIFY_ERR", "验证码错误");
        double money;
        try {
            money = Double.parseDouble(d.optString("money"));
        } catch (NumberFormatException e) {
            return Business.bossFail("PARAM_ERR", "提现金额错误");
        }
        double balance = p.optDouble("wallet", 0);
        if (money <= 0) return Business.bossFail("PARAM_ERR", "提现金额错误");
        if (money > balance) return Business.bossFail("BALANCE_ERR", "余额不足");
        Account.sms.remove(r.user.getString("account"));
        balance = Math.round((balance - money) * 100) / 100.0;
        p.put("wallet", balance);
        String no = "L" + System.currentTimeMillis();
        backend.table("bills").put(new JSONObject().put("userId", p.getString("userId")).put("logNo", no).put("type", "11").put("pmType", "0")
                .put("money", money).put("createTime", now("yyyy-MM-dd HH:mm:ss")).put("tradeMode", "支付宝")
                .put("remark", "提现至" + d.getString("alipayAccount")).put("orderNo", "O" + no.substring(1)));
        return Business.boss(balance);
    }

    /** One month ("timeS" yyyy-MM) of the caller's bills, newest first, pageSize a page, with the month's totals. */
    private JSONObject bills(Business.Request r) throws Exception {
        String month = r.data.optString("timeS");
        int page = Math.max(1, r.data.optInt("page", 1)), size = Math.max(1, r.data.optInt("pageSize", 20));
        List<JSONObject> list = new ArrayList<>();
        double income = 0, expend = 0;
        JSONArray t = backend.table("bills");
        for (int i = 0; i < t.length(); i++) {
            JSONObject b = t.getJSONObject(i);
            if (!b.optString("userId").equals(r.user.getString("qfyAcctId")) || !b.optString("createTime").startsWith(month)) continue;
            list.add(b);
            if ("1".equals(b.optString("pmType"))) income += b.optDouble("money");
            else expend += b.optDouble("money");
        }
        list.sort((a, b) -> b.optString("createTime").compareTo(a.optString("createTime")));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            JSONObject b = list.get(i);
            out.put(new JSONObject().put("logNo", b.get("logNo")).put("type", b.get("type")).put("createTime", b.get("createTime"))
                    .put("pmType", b.get("pmType")).put("money", b.get("money")));
        }
        return Business.boss(new JSONObject().put("income", Math.round(income * 100) / 100.0).put("expend", Math.round(expend * 100) / 100.0)
                .put("list", out).put("page", new JSONObject().put("pageTotal", (list.size() + size - 1) / size)));
    }

    /** The schedule if the user created it, takes part in it or had it shared. */
    private JSONObject schedule(String id, String me) throws Exception {
        JSONObject s = Business.findBy(backend, "schedules", "id", id);
        if (s == null) return null;
        if (me.equals(s.optString("creatorId")) || participant(s, me) != null || index(s.optJSONArray("shares"), me) >= 0) return s;
        return null;
    }

    private static JSONObject participant(JSONObject s, String me) throws Exception {
        JSONArray ps = s.optJSONArray("participants");
        for (int i = 0; ps != null && i < ps.length(); i++) {
            if (me.equals(ps.getJSONObject(i).optString("userId"))) return ps.getJSONObject(i);
        }
        return null;
    }

    private static void record(JSONObject s, String who, String what) throws Exception {
        if (s.optJSONArray("records") == null) s.put("records", new JSONArray());
        s.getJSONArray("records").put(new JSONObject().put("userName", who).put("content", what).put("createTime", now("yyyy-MM-dd HH:mm")));
    }

    /** The caller's schedules that overlap [startDate, endDate]; status is the caller's reply (the creator's own count as accepted). */
    private JSONObject schedules(Business.Request r) throws Exception {
        String me = r.user.getString("qfyAcctId");
        String from = r.data.optString("startDate"), to = r.data.optString("endDate");
        if (from.isEmpty() || to.isEmpty() || from.compareTo(to) > 0) return Business.bossFail("PARAM_ERR", "日期范围错误");
        JSONArray out = new JSONArray();
        JSONArray t = backend.table("schedules");
        for (int i = 0; i < t.length(); i++) {
            JSONObject s = schedule(t.getJSONObject(i).getString("id"), me);
            if (s == null || s.getString("startTime").substring(0, 10).compareTo(to) > 0 || s.getString("endTime").substring(0, 10).compareTo(from) < 0) continue;
            JSONObject part = participant(s, me);
            out.put(new JSONObject().put("id", s.get("id")).put("title", s.get("title")).put("content", s.optString("content"))
                    .put("startTime", s.get("startTime")).put("endTime", s.get("endTime")).put("creatorName", s.optString("creatorName"))
                    .put("status", part != null ? part.optInt("status") : me.equals(s.optString("creatorId")) ? 1 : 0));
        }
        return Business.boss(out);
    }

    private static JSONObject detail(JSONObject s, String me) throws Exception {
        if (s == null) return null;
        JSONObject out = new JSONObject(s.toString());
        out.remove("shares");
        JSONObject part = participant(s, me);
        if (part != null) out.put("status", part.optInt("status"));
        return out;
    }

    /** Sign-in server saveComment for a schedule: {functionId 4, id, replyUserId, content, date}. */
    private JSONObject comment(Business.Request r) throws Exception {
        if (r.user == null) return new JSONObject().put("code", 403).put("message", "登录信息失效");
        JSONObject d = r.data;
        JSONObject s = schedule(d.optString("id"), r.user.getString("qfyAcctId"));
        if (s == null) return new JSONObject().put("code", 404).put("message", "日程不存在");
        if (d.optString("content").trim().isEmpty()) return new JSONObject().put("code", 400).put("message", "请输入评论内容");
        JSONObject c = new JSONObject().put("id", "C" + System.nanoTime()).put("userId", r.user.getString("qfyAcctId"))
                .put("userName", r.user.optString("name")).put("content", d.getString("content")).put("createTime", now("yyyy-MM-dd HH:mm"));
        JSONObject reply = d.isNull("replyUserId") ? null : Business.findBy(backend, "contacts", "userId", d.optString("replyUserId"));
        if (reply != null) c.put("replyUserName", reply.optString("name"));
        if (s.optJSONArray("comments") == null) s.put("comments", new JSONArray());
        s.getJSONArray("comments").put(c);
        return new JSONObject().put("code", 200).put("message", "成功").put("data", c);
    }
}
