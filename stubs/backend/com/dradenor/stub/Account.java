/*
 * Stand-in for the account server (BOSS_ACCOUNT_URL, "?type=<action>") and the version check:
 * login by password or SMS code, SMS codes, password reset and change, company info. Replies {"code":"_SUCCESS",...}.
 * A user's account in each company (qfyCompanyAccountId, qfyEntpAcctId) is the company's entry of the user's
 * "accounts" (the user's qfyAcctId where none is given), the userId of their entry in that company's address book.
 */
package com.dradenor.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

/**
 * Account answers each request by dispatching its type in handle, working on the user and company
 * rows of the backend's tables and editing them in place. A password login must carry a timestamp
 * within five minutes of this server's clock and a password equal to uppercase MD5 of md5Code, the
 * timestamp's digits and the stored uppercase MD5 password. A login stores a random tokenKey and
 * the current tokenTime on the user. getCompanyInfo later finds that user by tokenTime and checks
 * a SHA-256 sign over prodId, account, tokenTime and tokenKey. SMS codes sit in a static map
 * shared by every instance until reset clears them.
 */
public class Account {

    /** SMS codes sent, by phone: what the user reads on the handset. */
    static final Map<String, String> sms = new HashMap<>();
    private static final Random random = new Random();
    private final Backend backend;

    Account(Backend backend) {
        this.backend = backend;
    }

    static void reset() {
        sms.clear();
    }

    /** The last SMS code sent to a phone, or null. */
    public static synchronized String lastSms(String phone) {
        return sms.get(phone);
    }

    static String md5U(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d)).toUpperCase();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"));
            return String.format("%064x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String md5Code() {
        String v = System.getenv("HYJ_MD5_CODE");
        return v == null || v.isEmpty() ? "local-md5-code" : v;
    }

    static JSONObject ok() throws Exception {
        return new JSONObject().put("code", "_SUCCESS");
    }

    static JSONObject fail(String code, String desc) throws Exception {
        return new JSONObject().put("code", code).put("desc", desc);
    }

    /** The server's clock zone, fixed when it starts; a handset set to another zone sends other local times. */
    static final TimeZone zone = TimeZone.getDefault();

    static SimpleDateFormat format() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(zone);
        return f;
    }

    static String now() {
        return format().format(new Date());
    }

    JSONObject version(JSONObject body) throws Exception {
        JSONObject v = backend.data.optJSONObject("version");
        if (v == null) return null; // no record of this product: 404
        String asked = body.getJSONObject("version_check").optString("version");
        JSONObject r = ok();
        if (!v.optString("newVersion").isEmpty() && !v.optString("newVersion").equals(asked)) {
            r.put("newVersion", v.getString("newVersion")).put("pkgUrl", v.optString("pkgUrl")).put("isForce", v.optInt("isForce"));
        }
        return r;
    }

    JSONObject user(String account) throws Exception {
        JSONArray users = backend.table("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("account").equals(account)) return users.getJSONObject(i);
        }
        return null;
    }

    /** The user's account in a company. */
    static String acct(JSONObject u, String companyId) throws Exception {
        JSONObject a = u.optJSONObject("accounts");
        return a == null ? u.getString("qfyAcctId") : a.optString(companyId, u.getString("qfyAcctId"));
    }

    JSONObject company(String id) throws Exception {
        JSONArray cs = backend.table("companies");
        for (int i = 0; i < cs.length(); i++) {
            JSONObject c = cs.getJSONObject(i);
            if (c.getString("companyId").equals(id)) return c;
        }
        return null;
    }

    JSONObject handle(String type, JSONObject body) throws Exception {
        if (type == null) return fail("PARAM_ERR", "缺少接口类型");
        switch (type) {
            case "passwordLogin":
            case "smsLogin":
                return login(type, body.has("login") ? body.getJSONObject("login") : body.getJSONObject("loginNote"));
            case "sendSms": {
                JSONObject note = body.getJSONObject("verifyNote");
                String phone = note.getString("phone");
                if (user(phone) == null && note.optInt("verifyType") != 3) return fail("NO_ACCT", "该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                sms.put(phone, code);
                Backend.log("SMS to " + phone + ": " + code);
                return ok();
            }
            case "forgetPasswordCheck": {
                JSONObject c = body.getJSONObject("forgetPwdCheck");
                return checkSms(c.getString("phone"), c.getString("verifyCode")) ? ok() : fail("VERIFY_ERR", "验证码错误");
            }
            case "forgetPasswordCommit": {
                JSONObject c = body.getJSONObject("forgetPwdCmt");
                JSONObject u = user(c.getString("phone"));
                if (u == null || !checkSms(c.getString("phone"), c.getString("verifyCode"))) return fail("VERIFY_ERR", "验证码错误");
                u.put("pwdMd5", c.getString("newPwd"));
                sms.remove(c.getString("phone"));
                return ok();
            }
            case "getCompanyInfo":
                return companyInfo(body.getJSONObject("loginEntpInfo"));
            case "modifyPassword": {
                // 密码为大写 MD5；原密码须与存的一致
                JSONObject c = body.getJSONObject("pwdUpd");
                JSONObject u = null;
                JSONArray users = backend.table("users");
                for (int i = 0; i < users.length(); i++) {
                    if (users.getJSONObject(i).getString("qfyAcctId").equals(c.optString("qfyAcctId"))) u = users.getJSONObject(i);
                }
                if (u == null) return fail("NO_ACCT", "账号不存在");
                if (!pwdMd5(u).equals(c.optString("oldPwd"))) return fail("PWD_ERR", "原密码错误");
                if (c.optString("newPwd").equals(c.optString("oldPwd"))) return fail("PWD_SAME", "新密码不能与原密码相同");
                u.put("pwdMd5", c.getString("newPwd"));
                return ok();
            }
            default:
                return fail("NO_ACTION", "未知接口：" + type);
        }
    }

    private boolean checkSms(String phone, String code) throws Exception {
        return code != null && code.equals(sms.get(phone));
    }

    private static String pwdMd5(JSONObject u) throws Exception {
        return u.has("pwdMd5") ? u.getString("pwdMd5") : md5U(u.getString("password"));
    }

    private JSONObject login(String type, JSONObject login) throws Exception {
        String timestamp = login.getString("timestamp");
        try {
            long t = format().parse(timestamp).getTime();
            if (Math.abs(t - System.currentTimeMillis()) > 5 * 60 * 1000) {
                return fail("TIMESTAMP_EXP", "时间戳过期").put("time", now());
            }
        } catch (Exception e) {
            return fail("TIMESTAMP_EXP", "时间戳格式错误").put("time", now());
        }
        JSONObject u = user(login.getString("account"));
        if (type.equals("passwordLogin")) {
            String digits = timestamp.replaceAll("[^0-9]", "");
            if (u == null || !md5U(md5Code() + digits + pwdMd5(u)).equals(login.getString("password"))) {
                return fail("PWD_ERR", "账号或密码错误");
            }
        } else {
            if (u == null) return fail("NO_ACCT", "该手机号未注册");
            if (!checkSms(u.getString("account"), login.getString("verifyCode"))) return fail("VERIFY_ERR", "验证码错误");
            sms.remove(u.getString("account"));
        }
        String tokenKey = Long.toHexString(random.nextLong());
        String tokenTime = String.valueOf(System.currentTimeMillis());
        u.put("tokenKey", tokenKey).put("tokenTime", tokenTime);
        String b = backend.base;
        JSONObject params = new JSONObject()
                .put("bossMobileUrl", b + "/boss").put("signInUrl", b + "/signin").put("hyxUrl", b + "/hyx")
                .put("wageUrl", b + "/wage").put("tfMixUrl", b + "/tel/mix").put("hyxNewUrl", b + "/hyx")
                .put("imPriUrl", b + "/im/normal").put("imGroupUrl", b + "/im/group").put("hfwUrl", b + "/hfw")
                .put("hyjUrl", b + "/hyj").put("hyxQuUrl", b + "/custq/").put("hyxQuNewUrl", b + "/custq/").put("hyjQuUrl", b + "/custq/")
                .put("imMsgDetailUrl", b + "/im/msgDetail");
        JSONArray companies = new JSONArray();
        JSONArray ids = u.getJSONArray("companies");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject c = company(ids.getString(i));
            companies.put(new JSONObject().put("companyId", c.getString("companyId")).put("companyName", c.getString("companyName"))
                    .put("qfyCompanyAccountId", acct(u, c.getString("companyId")))
                    .put("tfUrl", c.optBoolean("socket", true) ? Backend.HOST + ":" + (backend.port + 1) : "")
                    .put("tfPcUrl", b + "/tel/pc").put("hyxProdContType", c.optString("hyxProdContType", "1"))
                    .put("upLocalList", c.optBoolean("upLocalList")).put("disLocalCall", c.optBoolean("disLocalCall")));
        }
        return ok().put("tokenKey", tokenKey).put("tokenTime", tokenTime).put("tfKey", u.optString("tfKey", "local-tf-key"))
                .put("qfyAcctId", u.getString("qfyAcctId")).put("pwdNeedUpd", false)
                .put("mainCompanyId", ids.getString(0)).put("params", params).put("companyBeanResponseList", companies);
    }

    private JSONObject companyInfo(JSONObject info) throws Exception {
        JSONObject c = company(info.getString("entpId"));
        if (c == null) return fail("NO_ENTP", "企业不存在");
        JSONObject u = null;
        JSONArray users = backend.table("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject x = users.getJSONObject(i);
            if (x.has("tokenTime") && x.getString("tokenTime").equals(info.getString("tokenTime"))) u = x;
        }
        String prodId = info.optString("prodId");
        if (u == null || !sha256(prodId + info.getString("qfyEntpAcctId") + u.getString("tokenTime") + u.getString("tokenKey")).equals(info.getString("tokenSign"))) {
            return fail("TOKEN_ERR", "登录信息已失效，请重新登录");
        }
        if (c.optBoolean("disabled")) return fail("ENTP_DISABLED", "该企业已停用，请联系管理员");
        String b = backend.base;
        JSONObject entp = new JSONObject().put("qfyEntpAcctId", acct(u, c.getString("companyId"))).put("tfPcUrl", b + "/tel/pc")
                .put("updTime4Dept", "").put("updTime4Acct", "").put("disLocalCall", c.optBoolean("disLocalCall"))
                .put("upLocalList", c.optBoolean("upLocalList"))
                .put("hyjQfyAppId", c.optString("hyjQfyAppId")).put("hyjAcct", acct(u, c.getString("companyId")));
        JSONObject oss = new JSONObject().put("recAddr", b + "/oss").put("recBucket", "rec").put("recKeyId", "local")
                .put("recKeySecret", "local").put("recServCode", "local");
        return ok().put("entp", entp).put("oss4CallRec", oss).put("oss4Img", new JSONObject(oss.toString()).put("recBucket", "img"));
    }
}
