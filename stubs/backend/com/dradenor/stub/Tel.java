/*
 * Stand-in for the telephony servers (/tel/mix = tfMixUrl, /tel/pc = the company's tfPcUrl, /custq/ = GETCUSTINFO_URL):
 * SIP, own and mobile lines, call checks (do-not-call list, harassment, balances), AXB calls, call-record and
 * recording uploads; the line bindings of the account server (/account?type=mobilePhoneAdd ...), and on the HYJ
 * server the smart phone call list (findCallListPage) and setContact. Replies {"code":"_SUCCESS",...}.
 * A line row belongs to a user's account in a company (qfyEntpAcctId); "minutes" and "calls" are its package,
 * used up by the calls in callRecords (the records the app uploads and the platform's AXB calls).
 */
package com.dradenor.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Tel extends Business.Area {

    /** Account-server operations of this area (the rest of /account is Account's). */
    static final List<String> ACCOUNT_OPS = Arrays.asList("mobilePhoneAdd", "mobilePhoneDel", "ownPhoneAddUpd", "ownPhoneDel");

    static boolean accountOp(String type) {
        return ACCOUNT_OPS.contains(type);
    }

    Tel(Backend backend) {
        super(backend);
    }

    @Override
    public JSONObject handle(Business.Request r) throws Exception {
        JSONObject d = r.data;
        String user = r.user == null ? "" : r.user.getString("qfyAcctId");
        if (r.path.equals("/account")) return account(r.action, d, user);
        if (r.path.startsWith("/custq/")) return custQuery(r);
        if (r.path.equals("/hyj") && r.action.equals("setContact")) return setContact(d);
        if (r.path.equals("/hyj") && r.action.equals("findCallListPage") && !d.has("queryText")) return callList(d);
        if (!r.path.startsWith("/tel/")) return null;
        String entp = d.optString("qfyEntpAcctId");
        switch (r.action) {
            case "getSipInfo": {
                if (telAccount(entp).optBoolean("noTx")) return Account.fail("NO_TX", "当前帐号没有通信功能");
                return Account.ok().put("sipInfos", lines("sipInfos", entp)).put("ownInfos", lines("ownInfos", entp));
            }
            case "getMobileInfo": {
                JSONObject a = telAccount(entp);
                if (a.optBoolean("noTx")) return Account.fail("NO_TX", "当前帐号没有通信功能");
                return Account.ok().put("isAcctHarass", a.optBoolean("isAcctHarass")).put("harassQuUrl", backend.base + "/tel/mix")
                        .put("mobileInfos", lines("mobileInfos", entp));
            }
            case "harassQuery": {
                JSONObject h = find("harassPhones", "entpId", d.optString("entpId"), "phone", d.optString("called"));
                return Account.ok().put("isAllowCall", h == null).put("harassMsg", h == null ? "" : h.optString("harassMsg"));
            }
            case "phoneLenQuery": {
                JSONArray mobiles = new JSONArray(), sips = new JSONArray();
                JSONArray m = d.optJSONArray("mobiles"), s = d.optJSONArray("sips");
                for (int i = 0; m != null && i < m.length(); i++) {
                    JSONObject l = find("mobileInfos", "qfyEntpAcctId", entp, "mobilePhone", m.getJSONObject(i).optString("mobilePhone"));
                    if (l != null) mobiles.put(new JSONObject().put("mobilePhone", l.getString("mobilePhone")).put("mobileDesc", minutesDesc(l, l.getString("mobilePhone"))));
                }
                for (int i = 0; s != null && i < s.length(); i++) {
                    JSONObject l = find("sipInfos", "qfyEntpAcctId", entp, "sipAccount", s.getJSONObject(i).optString("sipAccount"));
                    if (l != null && l.optString("sipSvrCode").equals(s.getJSONObject(i).optString("sipSvrCode"))) {
                        sips.put(new JSONObject().put("sipSvrCode", l.getString("sipSvrCode")).put("sipAccount", l.getString("sipAccount"))
                                .put("sipDesc", minutesDesc(l, l.getString("sipAccount"))));
                    }
                }
                return Account.ok().put("mobileInfos", mobiles).put("sipInfos", sips);
            }
            case "balanceQuery": {
                JSONObject l = d.has("sipAccount") ? find("sipInfos", "qfyEntpAcctId", entp, "sipAccount", d.optString("sipAccount"))
                        : find("mobileInfos", "qfyEntpAcctId", entp, "mobilePhone", d.optString("mobilePhone"));
                if (l == null) return Account.fail("NO_LINE", "线路不存在");
                int left = callsLeft(l);
                return Account.ok().put("balCallCount", left).put("balCallDesc", left > 0 ? "剩余" + left + "次" : "通话次数已用完，请联系管理员充值");
            }
            case "axbTwoCall":
            case "axbAxbCall":
                return axbCall(r.action, d);
            case "axbTwoQuTeState": {
                JSONArray data = new JSONArray(), mids = d.optJSONArray("teMidPhone");
                for (int i = 0; mids != null && i < mids.length(); i++) {
                    JSONObject l = find("mobileInfos", "qfyEntpAcctId", entp, "teMidPhone", mids.getString(i));
                    if (l != null) data.put(new JSONObject().put("teMidPhone", mids.getString(i)).put("warnDesc", l.optString("midWarnDesc"))
                            .put("directPhone", l.optString("directPhone")));
                }
                return Account.ok().put("data", data);
            }
            case "callList":
                return uploadCall(d);
            case "recordList":
                return uploadRecord(d);
            default:
                return null;
        }
    }

    /** The telephony settings of a user's account in a company (harassment check, no telephony), {} if none. */
    JSONObject telAccount(String entp) throws Exception {
        JSONObject a = Business.findBy(backend, "telAccounts", "qfyEntpAcctId", entp);
        return a == null ? new JSONObject() : a;
    }

    /** The first row of a table whose two fields have these values. */
    JSONObject find(String table, String k1, String v1, String k2, String v2) throws Exception {
        JSONArray t = backend.table(table);
        for (int i = 0; i < t.length(); i++) {
            JSONObject o = t.getJSONObject(i);
            if (o.optString(k1).equals(v1) && o.optString(k2).equals(v2)) return o;
        }
        return null;
    }

    JSONArray lines(String table, String entp) throws Exception {
        JSONArray out = new JSONArray(), t = backend.table(table);
        for (int i = 0; i < t.length(); i++) {
            if (t.getJSONObject(i).optString("qfyEntpAcctId").equals(entp)) out.put(t.getJSONObject(i));
        }
        return out;
    }

    /** Calls on a line (by its sipAccount or mobile number) and the seconds they took. */
    int[] used(String line) throws Exception {
        int calls = 0, secs = 0;
        JSONArray t = backend.table("callRecords");
        for (int i = 0; i < t.length(); i++) {
            if (line.equals(t.getJSONObject(i).optString("line"))) {
                calls++;
                secs += t.getJSONObject(i).optInt("duration");
            }
        }
        return new int[]{calls, secs};
    }

    String minutesDesc(JSONObject l, String line) throws Exception {
        return "剩余" + Math.max(0, l.optInt("minutes") - (used(line)[1] + 59) / 60) + "分钟";
    }

    int callsLeft(JSONObject l) throws Exception {
        return l.optInt("calls") - used(l.has("sipAccount") ? l.getString("sipAccount") : l.getString("mobilePhone"))[0];
    }

    /** The customer who has this number, as {custId, custName}, or null. */
    JSONObject customerOf(String phone) throws Exception {
        JSONArray t = backend.table("customers");
        for (int i = 0; i < t.length(); i++) {
            JSONObject c = t.getJSONObject(i);
            if (!phone.isEmpty() && (phone.equals(c.optString("mobilephone")) || phone.equals(c.optString("telphone")))) {
                return new JSONObject().put("custId", c.getString("custId")).put("custName", c.optString("name")).put("blacklist", c.optInt("blacklist"));
            }
        }
        return null;
    }

    /** GET clientQuery?act=queryAnnoy (the do-not-call check, {"code":"0"} allows) or act=queryCustByTelPhone. */
    JSONObject custQuery(Business.Request r) throws Exception {
        Map<String, String> q = r.query;
        String phone = q.getOrDefault("telPhone", "");
        if ("queryAnnoy".equals(q.get("act"))) {
            JSONObject a = find("annoyPhones", "companyId", q.getOrDefault("orgId", ""), "phone", phone);
            if (a != null) return new JSONObject().put("code", "1").put("desc", a.optString("desc", "该号码已列入防骚扰名单，禁止呼出"));
            JSONObject c = customerOf(phone);
            if (c != null && c.optInt("blacklist") == 1) return new JSONObject().put("code", "2").put("desc", "该客户已被拉黑，禁止呼出");
            return new JSONObject().put("code", "0");
        }
        if ("queryCustByTelPhone".equals(q.get("act"))) {
            // the reply is an array; the app reads element 0's "data" (the attachData of the AXB call)
            JSONObject c = customerOf(phone);
            JSONArray out = new JSONArray();
            if (c != null) out.put(new JSONObject().put("data", new JSONObject().put("custId", c.getString("custId")).put("custName", c.getString("custName")).toString()));
            // an Area answers a JSONObject; this one writes itself as the array
            return new JSONObject() {
                @Override
                public String toString() {
                    return out.toString();
                }
            };
        }
        return new JSONObject().put("code", "PARAM_ERR").put("desc", "未知查询");
    }

    /** A new call record in callRecords, in the shape the call lists read. */
    JSONObject record(String id, String owner, String line, String caller, String called, boolean out, int secs, String attach) throws Exception {
        JSONObject cust = null;
        try {
            cust = attach.startsWith("{") ? new JSONObject(attach) : null;
        } catch (Exception ignored) {
        }
        if (cust == null || !cust.has("custId")) cust = customerOf(called);
        JSONObject rec = new JSONObject().put("id", id).put("ownerAcc", owner).put("line", line).put("callerNum", caller).put("calledNum", called)
                .put("type", out ? (secs > 0 ? 3 : 4) : (secs > 0 ? 1 : 2)).put("duration", secs).put("timeLength", secs)
                .put("startTime", Account.now()).put("dataresource", "").put("custState", 1).put("showCard", cust != null)
                .put("custId", cust == null ? "" : cust.getString("custId")).put("custName", cust == null ? "" : cust.getString("custName"));
        backend.table("callRecords").put(rec);
        return rec;
    }

    /** axbTwoCall (the platform rings phoneA from phoneTwo and bridges to phoneB) and axbAxbCall (phoneA dials phoneX). */
    JSONObject axbCall(String op, JSONObject d) throws Exception {
        String a = d.optString("phoneA"), b = d.optString("phoneB");
        JSONObject l = find("mobileInfos", "qfyEntpAcctId", d.optString("qfyEntpAcctId"), "mobilePhone", a);
        if (l == null) return Account.fail("NO_LINE", "主叫号码未绑定");
        if (!l.optString("axbType").equals(op.equals("axbAxbCall") ? "2" : "3")) return Account.fail("TYPE_ERR", "该号码不支持此呼叫方式");
        if (!b.matches("\\d{7,12}")) return Account.fail("PARAM_ERR", "被叫号码格式错误");
        if (!l.optString("directPhone").isEmpty()) {
            return Account.fail("DIRECT_CALL", l.optString("midWarnDesc")).put("directPhone", l.getString("directPhone"));
        }
        if ("1".equals(l.optString("isBill")) && callsLeft(l) <= 0) return Account.fail("NO_BALANCE", "通话次数已用完，请联系管理员充值");
        if (op.equals("axbTwoCall")) {
            record(UUID.randomUUID().toString(), d.optString("appAcct"), a, a, b, true, 0, d.optString("attachData"));
            return Account.ok().put("phoneTwo", l.optString("phoneTwo")).put("phoneTwoIsReal", true);
        }
        // the middle number: the one bound to this pair, else the pool's least recently bound
        JSONArray pool = l.optJSONArray("phoneXs");
        if (pool == null || pool.length() == 0) return Account.fail("NO_PHONEX", "没有可用的隐私小号");
        JSONArray binds = backend.table("axbBindings");
        JSONObject bind = null;
        for (int i = 0; i < binds.length(); i++) {
            JSONObject o = binds.getJSONObject(i);
            if (o.getString("phoneA").equals(a) && o.getString("phoneB").equals(b)) bind = o;
        }
        if (bind == null) {
            String x = pool.getString(0);
            long oldest = Long.MAX_VALUE;
            for (int i = 0; i < pool.length(); i++) {
                long t = -1;
                for (int j = 0; j < binds.length(); j++) {
                    if (binds.getJSONObject(j).getString("phoneX").equals(pool.getString(i))) t = binds.getJSONObject(j).getLong("time");
                }
                if (t < oldest) {
                    oldest = t;
                    x = pool.getString(i);
                }
            }
            for (int j = binds.length() - 1; j >= 0; j--) if (binds.getJSONObject(j).getString("phoneX").equals(x)) binds.remove(j);
            bind = new JSONObject().put("phoneX", x).put("phoneA", a).put("phoneB", b);
            binds.put(bind);
        }
        bind.put("time", System.nanoTime());
        record(UUID.randomUUID().toString(), d.optString("appAcct"), a, a, b, true, 0, d.optString("attachData"));
        return Account.ok().put("phoneX", bind.getString("phoneX"));
    }

    /** An uploaded call record: a SIM call (callListType 5) or a SIP call on one of the company's lines. */
    JSONObject uploadCall(JSONObject d) throws Exception {
        if (d.optString("callId").isEmpty() || d.optString("outPhone").isEmpty()) return Account.fail("PARAM_ERR", "通话记录不完整");
        if (Business.findBy(backend, "callRecords", "id", d.getString("callId")) != null) return Account.ok();
        boolean sim = d.optBoolean("isSim");
        String line = sim ? d.optString("simPhone") : d.optString("sipAccount");
        if (!sim && find("sipInfos", "qfyEntpAcctId", d.optString("qfyEntpAcctId"), "sipAccount", line) == null
                && find("ownInfos", "qfyEntpAcctId", d.optString("qfyEntpAcctId"), "sipAccount", line) == null) {
            return Account.fail("NO_LINE", "固话帐号不存在");
        }
        record(d.getString("callId"), d.optString("appAcct"), line, sim ? d.optString("simPhone") : d.optString("sipPhone"), d.getString("outPhone"),
                d.optInt("callType", 1) == 1, d.optInt("callLen"), d.optString("attachData")).put("startTime", d.optString("startTime"));
        return Account.ok();
    }

    /** An uploaded recording: the call must be known and its file must be in the recordings bucket with the size sent. */
    JSONObject uploadRecord(JSONObject d) throws Exception {
        JSONObject rec = Business.findBy(backend, "callRecords", "id", d.optString("callId"));
        if (rec == null) return Account.fail("NO_CALL", "通话记录不存在");
        for (Map.Entry<String, byte[]> f : backend.files.entrySet()) {
            if (f.getKey().contains("/" + d.optString("recDate") + "/" + d.getString("callId"))) {
                if (f.getValue().length != d.optLong("fileSize")) return Account.fail("SIZE_ERR", "录音文件大小不符");
                rec.put("allRecordUrl", backend.base + f.getKey());
                return Account.ok();
            }
        }
        return Account.fail("NO_FILE", "录音文件不存在");
    }

    /** The user's call records of the date range ("start,end"), newest first, 10 a page. */
    JSONObject callList(JSONObject d) throws Exception {
        String[] range = d.optString("callDate", d.optString("queryTime", ",")).split(",", -1);
        java.util.List<JSONObject> rows = new java.util.ArrayList<>();
        JSONArray t = backend.table("callRecords");
        for (int i = t.length() - 1; i >= 0; i--) {
            JSONObject c = t.getJSONObject(i);
            String day = c.optString("startTime").length() >= 10 ? c.getString("startTime").substring(0, 10) : "";
            if (c.optString("ownerAcc").equals(d.optString("userId")) && day.compareTo(range[0]) >= 0 && (range[1].isEmpty() || day.compareTo(range[1]) <= 0)) rows.add(c);
        }
        return Business.hyj(HyjCustomers.page(rows, d));
    }

    /** The customer was called: its last contact time and a log line on its card. */
    JSONObject setContact(JSONObject d) throws Exception {
        JSONObject c = Business.findBy(backend, "customers", "custId", d.optString("custId"));
        if (c == null) return Business.hyjFail("客户不存在");
        c.put("lastContactTime", Account.now()).put("contactCount", c.optInt("contactCount") + 1);
        JSONObject u = Business.findBy(backend, "contacts", "userId", d.optString("userId"));
        backend.table("custLogs").put(new JSONObject().put("custId", c.getString("custId")).put("userName", u == null ? "" : u.optString("name"))
                .put("resOperateName", "电话联系").put("context", "拨打客户电话").put("inputDate", Account.now()));
        return Business.hyj(null);
    }

    /** The account server's line bindings: mobile numbers (checked by the SMS code sent to them) and own SIP lines. */
    JSONObject account(String op, JSONObject d, String user) throws Exception {
        if (user.isEmpty()) return Account.fail("TOKEN_ERR", "登录信息已失效，请重新登录");
        String entp = d.optString("qfyEntpAcctId");
        switch (op) {
            case "mobilePhoneAdd": {
                String phone = d.optString("phone");
                if (!phone.matches("1[3-9]\\d{9}")) return Account.fail("PARAM_ERR", "手机号码格式错误");
                if (d.optString("verifyCode").isEmpty() || !d.optString("verifyCode").equals(Account.sms.get(phone))) return Account.fail("VERIFY_ERR", "验证码错误");
                Account.sms.remove(phone);
                if (find("mobileInfos", "qfyEntpAcctId", entp, "mobilePhone", phone) != null) return Account.fail("EXIST", "该号码已被绑定");
                String axb = telAccount(entp).optString("axbType", "3");
                backend.table("mobileInfos").put(new JSONObject().put("qfyEntpAcctId", entp).put("mobilePhone", phone)
                        .put("axbType", axb).put("isBill", "0").put("minutes", 60).put("calls", 100).put("phoneTwo", "02566660000")
                        .put("phoneXs", new JSONArray().put("171" + phone.substring(3))));
                return Account.ok().put("desc", "绑定成功");
            }
            case "mobilePhoneDel": {
                JSONArray t = backend.table("mobileInfos");
                for (int i = 0; i < t.length(); i++) {
                    JSONObject o = t.getJSONObject(i);
                    if (o.optString("qfyEntpAcctId").equals(entp) && o.optString("mobilePhone").equals(d.optString("phone"))) {
                        t.remove(i);
                        return Account.ok().put("desc", "删除成功");
                    }
                }
                return Account.fail("NO_PHONE", "号码不存在");
            }
            case "ownPhoneAddUpd": {
                String port = d.optString("sipSvrPort");
                if (!port.matches("\\d{1,5}") || Integer.parseInt(port) < 1 || Integer.parseInt(port) > 65535) return Account.fail("PARAM_ERR", "服务器端口错误");
                JSONObject same = find("ownInfos", "sipSvrAddr", d.optString("sipSvrAddr"), "sipAccount", d.optString("sipAccount"));
                if (same != null && !same.optString("ownPhoneId").equals(d.optString("ownPhoneId"))) return Account.fail("EXIST", "该固话帐号已存在");
                JSONObject o = find("ownInfos", "qfyEntpAcctId", entp, "ownPhoneId", d.optString("ownPhoneId"));
                if (o == null) {
                    if (!d.optBoolean("isAdd")) return Account.fail("NO_PHONE", "号码不存在");
                    o = new JSONObject().put("qfyEntpAcctId", entp).put("ownPhoneId", d.optString("ownPhoneId"))
                            .put("sipSvrCode", "OWN").put("isBill", "0");
                    backend.table("ownInfos").put(o);
                }
                o.put("sipSvrAddr", d.optString("sipSvrAddr")).put("sipSvrPort", Integer.parseInt(port)).put("sipPhone", d.optString("sipPhone"))
                        .put("sipAccount", d.optString("sipAccount")).put("sipPassword", d.optString("sipPassword"));
                return Account.ok().put("desc", "保存成功");
            }
            case "ownPhoneDel": {
                JSONArray t = backend.table("ownInfos");
                for (int i = 0; i < t.length(); i++) {
                    if (t.getJSONObject(i).optString("qfyEntpAcctId").equals(entp) && t.getJSONObject(i).optString("ownPhoneId").equals(d.optString("ownPhoneId"))) {
                        t.remove(i);
                        return Account.ok().put("desc", "删除成功");
                    }
                }
                return Account.fail("NO_PHONE", "号码不存在");
            }
            default:
                return null;
        }
    }
}
