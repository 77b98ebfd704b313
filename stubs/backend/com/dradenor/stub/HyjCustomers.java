/*
 * Stand-in for the HYJ server's customer actions (/hyj): customers, card, follow-ups, loans, income, data. Replies {"result":1,"data","msg"}.
 */
package com.dradenor.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

public class HyjCustomers extends Business.Area {

    HyjCustomers(Backend backend) {
        super(backend);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static JSONObject opt(String name, Object value) throws Exception {
        return new JSONObject().put("optionName", name).put("optionValue", value);
    }

    static JSONArray opts(String... nv) throws Exception {
        JSONArray a = new JSONArray();
        for (int i = 0; i + 1 < nv.length; i += 2) a.put(opt(nv[i], nv[i + 1]));
        return a;
    }

    static JSONObject field(String code, String name, int dataType, int required) throws Exception {
        return new JSONObject().put("fieldCode", code).put("fieldName", name).put("dataType", dataType)
                .put("isRequired", required).put("fetchUrl", "").put("isDefined", 0);
    }

    /** The company's customer form: basic fields, then the qualification summary. */
    static JSONArray custFields() throws Exception {
        JSONArray a = new JSONArray();
        a.put(field("name", "客户姓名", 1, 1));
        a.put(field("mobilephone", "常用电话", 1, 1).put("regex", b64("^1[3-9]\\d{9}$")));
        a.put(field("custStarId", "客户星级", 4, 0).put("isRadioGroup", 1).put("options", opts("1星", "1", "2星", "2", "3星", "3", "4星", "4", "5星", "5")));
        a.put(field("loanAmount", "贷款金额", 3, 0).put("numType", 1).put("limit_max", 9999));
        a.put(field("loanIntentionId", "贷款用途", 4, 0).put("isRadioGroup", 1).put("options", opts("经营周转", "1", "购房", "2", "购车", "3", "消费", "4")));
        a.put(field("company", "企业名称", 1, 0));
        a.put(field("telphone", "备用电话", 1, 0).put("regex", b64("^(0\\d{2,3}-?)?\\d{7,8}|1[3-9]\\d{9}$")));
        a.put(field("idNumber", "身份证号", 1, 0).put("regex", b64("^\\d{17}[\\dXx]$")));
        a.put(field("remark", "备注", 2, 0));
        return a;
    }

    static JSONArray qualifyFields() throws Exception {
        JSONArray a = new JSONArray();
        a.put(field("houseType", "房产情况", 4, 0).put("isRadioGroup", 1).put("options", opts("无房", "0", "全款房", "1", "按揭房", "2")));
        a.put(field("socialSecurity", "社保", 4, 0).put("isRadioGroup", 1).put("options", opts("无", "0", "有", "1")));
        return a;
    }

    static final String[] OPTION_FIELDS = {"custStarId", "loanIntentionId", "houseType", "socialSecurity"};

    /** The shown text of a stored value: option names for the option fields. */
    static String shown(String code, Object value) throws Exception {
        String v = value == null || value == JSONObject.NULL ? "" : String.valueOf(value);
        JSONArray all = custFields();
        JSONArray q = qualifyFields();
        for (int i = 0; i < q.length(); i++) all.put(q.get(i));
        for (int i = 0; i < all.length(); i++) {
            JSONObject f = all.getJSONObject(i);
            if (f.getString("fieldCode").equals(code) && f.has("options")) {
                JSONArray o = f.getJSONArray("options");
                for (int j = 0; j < o.length(); j++) {
                    if (o.getJSONObject(j).getString("optionValue").equals(v)) return o.getJSONObject(j).getString("optionName");
                }
            }
        }
        return v;
    }

    String userName(String userId) throws Exception {
        JSONObject c = Business.findBy(backend, "contacts", "userId", userId);
        return c == null ? "" : c.getString("name");
    }

    /** One page of rows: {total, list}; pageNum counts from 1, pageSize 10 unless sent. */
    static JSONObject page(List<JSONObject> rows, JSONObject d) throws Exception {
        int size = d.optInt("pageSize", 10);
        int from = (Math.max(d.optInt("pageNum", 1), 1) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = from; i < rows.size() && i < from + size; i++) list.put(rows.get(i));
        return new JSONObject().put("total", rows.size()).put("list", list);
    }

    /** A card section: type 0 gives the first three rows, type 1 all of them; both with the total. */
    static JSONObject section(List<JSONObject> rows, JSONObject d) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = 0; i < rows.size() && (d.optInt("type") == 1 || i < 3); i++) list.put(rows.get(i));
        return new JSONObject().put("total", rows.size()).put("list", list);
    }

    List<JSONObject> rows(String table, String key, String value) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray t = backend.table(table);
        for (int i = t.length() - 1; i >= 0; i--) {
            JSONObject o = t.getJSONObject(i);
            if (value == null || value.equals(o.optString(key))) out.add(o);
        }
        return out;
    }

    JSONObject cust(JSONObject d) throws Exception {
        String id = d.optString("custId", d.optString("resCustId"));
        return Business.findBy(backend, "customers", "custId", id);
    }

    void log(JSONObject c, JSONObject d, String op, String text) throws Exception {
        backend.table("custLogs").put(new JSONObject().put("custId", c.getString("custId")).put("userName", userName(d.optString("userId")))
                .put("resOperateName", op).put("context", text).put("inputDate", now()));
    }

    static List<String> strs(JSONArray a) throws Exception {
        List<String> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) out.add(String.valueOf(a.get(i)));
        return out;
    }

    static String mask(String phone) {
        return phone == null || phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** Whether the customer belongs in the list of this portType for this user. */
    boolean inPort(JSONObject c, int portType, String user, String poolId) throws Exception {
        int status = c.optInt("status", 1);
        boolean mine = user.equals(c.optString("ownerAcc")) && status != 4;
        switch (portType) {
            case 1: return mine && c.optInt("type") == 1;
            case 2: return mine && c.optInt("type") == 2;
            case 9: return mine && (status == 5 || status == 6);
            case 32: return mine && !c.optString("appointDate").isEmpty();
            case 5: return status != 4 && c.optJSONArray("commonAccs") != null && strs(c.getJSONArray("commonAccs")).contains(user);
            case 33: return mine && c.optInt("isMajor") == 1;
            case 4: return status == 4 && (poolId.isEmpty() || poolId.equals(c.optString("poolId")));
            default: return false;
        }
    }

    static final String[] SORT = {"ACTION_DATE", "actionDate", "NEXTFOLLOW_DATE", "nextfollowDate", "INPUT_DATE", "inputDate",
            "OWNER_START_DATE", "ownerStartDate", "APPOINT_DATE", "appointDate", "SIGN_DATE", "signDate", "GIVE_UP_TIME", "giveUpTime"};
    static final List<String> LIST_KEYS = java.util.Arrays.asList("portType", "sortCode", "sortType", "poolId", "pageNum", "pageSize", "compid", "userId", "queryText", "queryType");

    /** A filter item sent as a top-level key: the record's value must equal it (one of a list), fall within it (a date range) or contain the text. */
    static boolean matches(JSONObject c, JSONObject d) throws Exception {
        for (String k : d.keySet()) {
            if (LIST_KEYS.contains(k) || !c.has(k)) continue;
            Object want = d.get(k);
            String have = String.valueOf(c.get(k));
            if (want instanceof JSONArray) {
                if (((JSONArray) want).length() > 0 && !strs((JSONArray) want).contains(have)) return false;
            } else if (String.valueOf(want).matches("\\d{4}-\\d\\d-\\d\\d,\\d{4}-\\d\\d-\\d\\d")) {
                // a date range of the filter panel: the record's day within it, both ends included
                String[] range = String.valueOf(want).split(",");
                String day = have.length() < 10 ? "" : have.substring(0, 10);
                if (day.isEmpty() || day.compareTo(range[0]) < 0 || day.compareTo(range[1]) > 0) return false;
            } else if (!String.valueOf(want).isEmpty() && !have.contains(String.valueOf(want))) {
                return false;
            }
        }
        return true;
    }

    JSONObject listRow(JSONObject c) throws Exception {
        return new JSONObject().put("resCustId", c.getString("custId")).put("name", c.optString("name")).put("phone", c.optString("mobilephone"))
                .put("custCode", c.optString("custCode")).put("custStarId", c.optString("custStarId")).put("loanAmount", c.optString("loanAmount"))
                .put("loanIntentionId", shown("loanIntentionId", c.opt("loanIntentionId"))).put("company", c.optString("company"))
                .put("resSource", c.optString("resSource")).put("ownerAcc", userName(c.optString("ownerAcc"))).put("lastSignTime", c.optString("actionDate"))
                .put("appointDate", c.optString("appointDate")).put("signMoney", c.optString("signMoney")).put("isMajor", String.valueOf(c.optInt("isMajor")))
                .put("giveUpReason", c.optString("giveUpReason")).put("giveUpAcc", userName(c.optString("giveUpAcc"))).put("giveUpTime", c.optString("giveUpTime"))
                .put("stage", c.optString("stageName")).put("allowEntry", 1).put("opreateType", c.optInt("opreateType")).put("isLimit", c.optInt("isLimit"));
    }

    List<JSONObject> custList(JSONObject d) throws Exception {
        String user = d.optString("userId");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : rows("customers", null, null)) {
            // the search page: queryText within the field queryType names (phone searches both numbers)
            String q = d.optString("queryText").trim(), field = d.optString("queryType");
            boolean found = q.isEmpty() || (field.equals("phone") ? c.optString("mobilephone") + "," + c.optString("telphone") : c.optString(field.isEmpty() ? "name" : field)).contains(q);
            if (inPort(c, d.optInt("portType", 2), user, d.optString("poolId")) && matches(c, d) && found) out.add(c);
        }
        String key = "actionDate";
        for (int i = 0; i < SORT.length; i += 2) if (SORT[i].equals(d.optString("sortCode"))) key = SORT[i + 1];
        final String k = key;
        out.sort((a, b) -> a.optString(k).compareTo(b.optString(k)));
        if (d.optInt("sortType", 1) == 1) java.util.Collections.reverse(out);
        return out;
    }

    boolean hiddenFor(JSONObject c, JSONObject d) throws Exception {
        JSONObject set = Business.findBy(backend, "commonSets", "companyId", d.optString("compid"));
        return c != null && c.optInt("phoneHidden") == 1 || set != null && set.optBoolean("phoneHide");
    }

    /** The card: the stored customer, its form values for 基本信息/资质概要 and the action flags of this user. */
    JSONObject card(JSONObject c, JSONObject d) throws Exception {
        String user = d.optString("userId");
        // numbers are masked for a hidden customer, or everywhere when the company hides them, until this user unlocks them
        boolean clear = !hiddenFor(c, d) || d.optInt("isSensitive", 1) == 0 || c.optJSONArray("unmasked") != null && strs(c.getJSONArray("unmasked")).contains(user);
        int status = c.optInt("status", 1);
        boolean owner = user.equals(c.optString("ownerAcc")) && status != 4;
        JSONObject o = new JSONObject(c.toString());
        o.put("cleartextCustName", c.optString("name")).put("ownerAccName", userName(c.optString(status == 4 ? "giveUpAcc" : "ownerAcc")))
                .put("loanAmountStr", c.optString("loanAmount")).put("loanIntentionId", shown("loanIntentionId", c.opt("loanIntentionId")))
                .put("custStarId", c.optString("custStarId").isEmpty() ? "" : c.optString("custStarId") + "星")
                .put("isCommonCust", owner ? 0 : 1).put("commonEditAuthority", 2).put("editCust", owner).put("underling", false)
                .put("phoneButton", status != 4).put("followButton", owner && c.optInt("type") == 2 || status == 4).put("taoButton", owner && c.optInt("type") == 1)
                .put("removeCustButton", owner).put("commonButton", owner).put("getCustButton", status == 4).put("blackButton", owner).put("handOverButton", owner)
                .put("resRemarkButton", owner && c.optInt("type") == 1)
                .put("phoneHideButton", !clear).put("unlockButton", c.optInt("isLimit") == 1).put("appoinArriveButton", owner)
                .put("loanHistorybtn", owner).put("btnAddBackMoney", owner).put("btnAddSignOrder", owner)
                .put("clientCardSignOrder", true).put("clientCardBackMoney", true).put("clientCardLoanMng", true).put("clientCardIncome", true)
                .put("arriveNum", rows("hyjArrives", "custId", c.getString("custId")).size());
        if (!clear) o.put("mobilephone", mask(c.optString("mobilephone")));
        JSONArray custMap = new JSONArray(), qualifyMap = new JSONArray();
        JSONArray f = custFields();
        for (int i = 0; i < f.length(); i++) {
            String code = f.getJSONObject(i).getString("fieldCode");
            String v = shown(code, c.opt(code));
            if (!clear && code.equals("mobilephone")) v = mask(v);
            custMap.put(f.getJSONObject(i).put("fieldValue", v));
        }
        JSONArray q = qualifyFields();
        for (int i = 0; i < q.length(); i++) {
            String code = q.getJSONObject(i).getString("fieldCode");
            qualifyMap.put(q.getJSONObject(i).put("fieldValue", shown(code, c.opt(code))));
        }
        return o.put("custMap", custMap).put("qualifyMap", qualifyMap);
    }

    @Override
    public JSONObject handle(Business.Request r) throws Exception {
        JSONObject d = r.data;
        String user = d.optString("userId");
        switch (r.action) {
            case "findCustEnableField":
                return Business.hyj(new JSONObject().put("name", true).put("mobilephone", true).put("loanAmount", true).put("loanIntentionId", true)
                        .put("resSource", true).put("company", true).put("custStarId", true).put("custCode", true));
            case "findCustParamsList": {
                // the list filter: the option fields of the customer form (the duplicate check's conditions, portType 8, are HyxSecond's)
                if (d.optInt("portType") == 8) return null;
                JSONArray down = new JSONArray();
                JSONArray f = custFields();
                for (int i = 0; i < f.length(); i++) if (f.getJSONObject(i).has("options")) down.put(f.getJSONObject(i).put("isRadioGroup", 0));
                // topList: the search page's conditions (findCustListPage queryType)
                JSONArray top = new JSONArray();
                for (String[] t : new String[][]{{"客户姓名", "name"}, {"联系电话", "phone"}, {"企业名称", "company"}, {"客户编码", "custCode"}}) {
                    top.put(new JSONObject().put("fieldName", t[0]).put("fieldCode", t[1]));
                }
                // the date ranges (dataType 7): the panel sends "start,end" (yyyy-MM-dd) under the field's code
                JSONArray dates = new JSONArray().put(field("inputDate", "创建时间", 7, 0)).put(field("actionDate", "跟进时间", 7, 0));
                return Business.hyj(new JSONObject().put("lableList", new JSONArray()).put("downList", down).put("paramsList", dates).put("topList", top));
            }
            case "findCustListPage": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject c : custList(d)) rows.add(listRow(c));
                return Business.hyj(page(rows, d));
            }
            case "custPageMove": {
                // the customer at locationIndex (1-based) of the same sorted, filtered list
                List<JSONObject> all = custList(d);
                int i = d.optInt("locationIndex") - 1;
                return Business.hyj(i >= 0 && i < all.size() ? all.get(i).getString("custId") : "");
            }
            case "seaResDecide": {
                JSONObject c = cust(d);
                if (c == null) return null;
                if (c.optInt("status") != 4) return Business.hyj(new JSONObject().put("code", 1).put("msg", "该客户已被取回"));
                return Business.hyj(new JSONObject().put("code", 0));
            }
            case "seaResRetrieve": {
                JSONObject c = cust(d);
                if (c == null) return null;
                c.put("status", 1).put("ownerAcc", user).put("type", d.optInt("retrieveType") == 1 ? 2 : 1).put("poolId", "").put("ownerStartDate", now());
                log(c, d, "取回", "从公海取回");
                return Business.hyj(null);
            }
            case "getCustEditInfo": {
                JSONObject c = cust(d);
                JSONArray f = custFields(), q = qualifyFields();
                if (c != null) {
                    for (int i = 0; i < f.length(); i++) f.getJSONObject(i).put("fieldValue", c.opt(f.getJSONObject(i).getString("fieldCode")));
                    for (int i = 0; i < q.length(); i++) q.getJSONObject(i).put("fieldValue", c.opt(q.getJSONObject(i).getString("fieldCode")));
                }
                return Business.hyj(new JSONObject().put("fields", f).put("qualifys", q));
            }
            case "repetitiveVerify": {
                String code = d.optString("fieldCode"), v = d.optString("fieldValue");
                for (JSONObject c : rows("customers", code, v)) {
                    if (!c.getString("custId").equals(d.optString("custId"))) return Business.hyjFail(shownName(code) + "已存在");
                }
                return Business.hyj(null);
            }
            case "saveCustInfo":
                return saveCust(d);
            case "custInfoBase": {
                JSONObject c = cust(d);
                if (c == null) return Business.hyjFail("客户不存在");
                return Business.hyj(card(c, d));
            }
            case "isShowCustQualifyAttachment":
                return Business.hyj(true);
            case "custAttachmentHasPriv":
                return Business.hyj(new JSONObject().put("custCard_batch_download", true).put("client_card_del_attach", true).put("client_card_upload_attach", true));
            case "getCustPhones": {
                JSONObject c = cust(d);
                JSONArray out = new JSONArray();
                if (!c.optString("mobilephone").isEmpty()) out.put(new JSONObject().put("fieldName", "常用电话").put("fieldValue", c.optString("mobilephone")));
                if (!c.optString("telphone").isEmpty()) out.put(new JSONObject().put("fieldName", "备用电话").put("fieldValue", c.optString("telphone")));
                return Business.hyj(out);
            }
            case "updateCustMajor": {
                JSONObject c = cust(d);
                c.put("isMajor", d.optBoolean("isMajor") ? 1 : 0);
                return Business.hyj(null);
            }
            case "unPhoneHideOperat": {
                JSONObject c = cust(d);
                if (c.optJSONArray("unmasked") == null) c.put("unmasked", new JSONArray());
                c.getJSONArray("unmasked").put(user);
                log(c, d, "解锁脱敏", "查看完整号码");
                return Business.hyj(null).put("msg", "解锁成功");
            }
            case "updateLimit": {
                cust(d).put("isLimit", 0);
                return Business.hyj(null);
            }
            case "setCommonOwner": {
                JSONObject c = cust(d);
                JSONArray accs = new JSONArray();
                for (String a : d.optString("commonAcc").split(",")) if (!a.isEmpty()) accs.put(a);
                c.put("commonAccs", accs);
                return Business.hyj(null);
            }
            case "removeCust": {
                // blacklist / give up (JBlack, JPubResAdd): the customers go to a public pool with the reason
                if (d.optString("giveUpType").isEmpty()) return Business.hyjFail("请选择放弃原因");
                JSONArray pools = backend.table("hyjPools");
                if (pools.length() > 1 && d.optString("poolId").isEmpty()) return Business.hyjFail("请选择公海");
                int n = 0;
                for (String id : d.optString("custIds").split(",")) {
                    JSONObject c = Business.findBy(backend, "customers", "custId", id);
                    if (c == null) continue;
                    c.put("status", 4).put("poolId", d.optString("poolId", pools.length() > 0 ? pools.getJSONObject(0).getString("poolId") : ""))
                            .put("giveUpType", d.getString("giveUpType")).put("giveUpReason", d.optString("reason")).put("isPutRecycle", d.optInt("isPutRecycle"))
                            .put("giveUpAcc", c.optString("ownerAcc")).put("ownerAcc", "").put("giveUpTime", now()).put("blacklist", "42".equals(d.getString("giveUpType")) ? 1 : 0);
                    log(c, d, "42".equals(d.getString("giveUpType")) ? "拉黑" : "放入公海", d.optString("reason"));
                    n++;
                }
                if (n == 0) return Business.hyjFail("客户不存在");
                return Business.hyj(null).put("msg", "放入公海成功");
            }
            case "custInfoLogList": {
                List<JSONObject> all = rows("custLogs", "custId", d.optString("custId"));
                JSONObject p = d.optJSONObject("page");
                int cur = p == null ? 1 : p.optInt("currentPage", 1) + 1;
                int size = d.optInt("type") == 1 ? 10 : 3;
                JSONObject out = page(all, new JSONObject().put("pageNum", cur).put("pageSize", size));
                return Business.hyj(out.put("page", new JSONObject().put("totalResult", all.size()).put("currentPage", cur).put("showCount", size)));
            }
            case "custInfoContact":
                return Business.hyj(section(rows("custContacts", "custId", d.optString("custId")), d));
            case "findFollowList":
                return Business.hyj(section(rows("follows", "custId", d.optString("custId")), d.put("type", d.optInt("returnType"))));
            case "custInfoCall":
                return Business.hyj(section(rows("callRecords", "custId", d.optString("custId")), d));
            case "custInfoLoanDisbursement":
                return Business.hyj(section(rows("loanDisbursements", "custId", d.optString("custId")), d));
            case "custIncomeList":
                return Business.hyj(section(rows("incomes", "custId", d.optString("custId")), d));
            case "findLoanHistoryByCustId": {
                JSONObject c = cust(d);
                return Business.hyj(section(rows("loanHistories", "custId", d.optString("custId")), d)
                        .put("addHistoryButton", c != null && user.equals(c.optString("ownerAcc"))));
            }
            case "findArriveListByCustId": {
                // the rows name their owner and talker, as the card shows them
                List<JSONObject> arrives = new ArrayList<>();
                for (JSONObject a : rows("hyjArrives", "custId", d.optString("custId"))) arrives.add(new JSONObject(a.toString()).put("ownerName", userName(a.optString("ownerAcc"))).put("orderName", userName(a.optString("orderAcc"))));
                return Business.hyj(section(arrives, d));
            }
            case "findOrderSignListByCustId":
                return Business.hyj(section(rows("hyjSigns", "custId", d.optString("custId")), d));
            case "custInfoSaleMoney":
                return Business.hyj(section(rows("hyjSaleMoney", "custId", d.optString("custId")), d));
            case "findCustQualifyByCustId": {
                JSONObject out = new JSONObject();
                for (String k : new String[]{"fullPayHouses", "mortgageHouses", "fullPayCars", "mortgageCars", "socialSecurities", "providentFunds", "salaries", "policies"}) {
                    JSONArray a = new JSONArray();
                    for (JSONObject z : rows("qualifies", "custId", d.optString("resCustId"))) if (k.equals(z.optString("kind"))) a.put(z);
                    out.put(k, a);
                }
                return Business.hyj(out);
            }
            case "custAttachmentTree": {
                JSONArray out = new JSONArray();
                String[] cats = {"身份证", "户口本", "结婚证", "房产证", "个人流水", "征信报告", "营业执照", "纳税资料", "合同信息", "其他资料"};
                // the category codes the app uploads with (ViewFJ.actionArr); a stored 1..10 is a category's position
                String[] codes = {"101", "102", "103", "201", "202", "203", "301", "302", "401", "402"};
                for (int i = 0; i < cats.length; i++) {
                    JSONArray files = new JSONArray();
                    for (JSONObject f : rows("attachments", "custId", d.optString("custId"))) {
                        if (f.optString("type").equals(codes[i]) || f.optInt("type") == i + 1) files.put(f);
                    }
                    out.put(new JSONObject().put("name", cats[i]).put("type", codes[i]).put("attachmentList", files));
                }
                return Business.hyj(out);
            }
            case "getFollowEditInfo": {
                JSONArray f = new JSONArray();
                f.put(field("feedbackComment", "联系小记", 2, 1));
                f.put(field("custStarId", "客户星级", 4, 0).put("isRadioGroup", 1).put("options", opts("1星", "1", "2星", "2", "3星", "3", "4星", "4", "5星", "5")));
                f.put(field("actionType", "联系方式", 4, 1).put("isRadioGroup", 1).put("options", opts("电话", "电话", "面谈", "面谈", "微信", "微信")));
                return Business.hyj(f);
            }
            case "getFollowDefaultInfo": {
                JSONObject c = cust(d);
                return Business.hyj(new JSONObject().put("custStarId", c == null ? "" : c.optString("custStarId")));
            }
            case "addFollow":
            case "addSeaCustFollow":
            case "addCust": {
                JSONObject c = cust(d);
                // a talk's or sign's customer (陈静, 赵敏) is known only from those tables
                for (String t : new String[]{"hyjArrives", "hyjSigns", "hyjTodoCust"}) {
                    JSONObject x = c == null && r.action.equals("addFollow") ? Business.findBy(backend, t, "custId", d.optString("custId")) : null;
                    if (x != null) c = new JSONObject().put("custId", x.getString("custId")).put("name", x.optString("custName"));
                }
                if (c == null) return Business.hyjFail("客户不存在");
                if (d.optString("feedbackComment").trim().isEmpty()) return Business.hyjFail("请填写联系小记");
                if (d.optString("feedbackComment").length() > 2000) return Business.hyjFail("联系小记不能超过2000字");
                JSONObject f = new JSONObject().put("id", "FL" + (backend.table("follows").length() + 1)).put("custId", c.getString("custId"))
                        .put("custName", c.optString("name")).put("followAcc", userName(user)).put("actionDate", now()).put("feedbackComment", d.getString("feedbackComment"))
                        .put("actionType", d.optString("actionType")).put("actionTypeId", d.optString("actionType")).put("custStarName", shown("custStarId", d.opt("custStarId")))
                        .put("stageId", c.optString("stageName")).put("feedbackImg", d.optString("feedbackImg"));
                backend.table("follows").put(f);
                c.put("actionDate", f.getString("actionDate"));
                if (!d.optString("custStarId").isEmpty()) c.put("custStarId", d.getString("custStarId"));
                if (r.action.equals("addCust")) c.put("type", 2).put("status", 1).put("ownerAcc", user);
                log(c, d, r.action.equals("addCust") ? "淘到客户" : "跟进", d.getString("feedbackComment"));
                return Business.hyj(null);
            }
            case "findFollowInfo": {
                JSONObject f = Business.findBy(backend, "follows", "id", d.optString("followId"));
                if (f == null) return Business.hyjFail("跟进记录不存在");
                return Business.hyj(f);
            }
            case "custBusinessFollow":
                return Business.hyj(section(rows("follows", "custId", d.optString("custId")), d));
            case "getContactInfo": {
                JSONObject x = Business.findBy(backend, "custContacts", "id", d.optString("id"));
                if (x == null) return Business.hyjFail("联系人不存在");
                JSONObject o = new JSONObject(x.toString());
                for (String k : new String[]{"name", "idCard", "address", "company", "companyPost", "companyAddress", "commonLoanAmount",
                        "familyMonthlyIncome", "familyMonthlyExpenses", "dependentsNumber"}) o.put(k + "Show", x.optString(k));
                if (d.optInt("isSensitive") == 1 && hiddenFor(cust(d), d)) o.put("mobilephone", mask(x.optString("mobilephone"))).put("telphone", mask(x.optString("telphone")));
                return Business.hyj(o);
            }
            case "saveContact": {
                if (d.optString("name").trim().isEmpty()) return Business.hyjFail("联系人姓名必填");
                if (!d.optString("mobilephone").matches("1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}")) return Business.hyjFail("常用电话格式错误");
                for (JSONObject o : rows("custContacts", "custId", d.optString("custId"))) {
                    if (o.optString("mobilephone").equals(d.getString("mobilephone")) && !o.getString("id").equals(d.optString("id"))) {
                        return new JSONObject().put("result", 0).put("msg", "常用电话已存在")
                                .put("data", new JSONObject().put("fieldCode", "mobilephone").put("jsonStr", "（" + o.optString("name") + "）"));
                    }
                }
                JSONObject x = d.optString("id").isEmpty() ? null : Business.findBy(backend, "custContacts", "id", d.getString("id"));
                if (x == null) {
                    x = new JSONObject().put("id", "LX" + (backend.table("custContacts").length() + 1)).put("custId", d.optString("custId")).put("inputTime", now());
                    backend.table("custContacts").put(x);
                }
                for (String k : d.keySet()) if (!k.equals("compid") && !k.equals("userId")) x.put(k, d.get(k));
                x.put("nameShow", x.optString("name")).put("companyShow", x.optString("company"));
                JSONObject c = cust(d);
                if (c != null) log(c, d, "联系人", "保存联系人" + x.optString("name"));
                return Business.hyj(x.getString("id"));
            }
            case "deleteContact": {
                JSONArray t = backend.table("custContacts");
                for (int i = 0; i < t.length(); i++) if (t.getJSONObject(i).optString("id").equals(d.optString("id"))) {
                    t.remove(i);
                    return Business.hyj(null);
                }
                return Business.hyjFail("联系人不存在");
            }
            case "findCallListPage": {
                // the call record list (通话记录): own calls, newest first; the search page's queryText is HyxSecond's
                if (d.has("queryText")) return null;
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject c : rows("callRecords", null, null)) {
                    boolean who = d.has("inputAccs") ? strs(d.optJSONArray("inputAccs")).contains(c.optString("ownerAcc")) : c.optString("ownerAcc").equals(d.optString("ownerAcc", user));
                    // queryTime: the filter panel's 通话时间 range, "start,end" (days)
                    String[] when = d.optString("queryTime").split(",");
                    String day = c.optString("startTime").length() < 10 ? "" : c.optString("startTime").substring(0, 10);
                    boolean in = when.length < 2 || day.compareTo(when[0]) >= 0 && day.compareTo(when[1]) <= 0;
                    if (who && in && (!d.has("callState") || d.isNull("callState") || CALL_TYPES[d.optInt("callState") % 5] == c.optInt("type"))) rows.add(c);
                }
                rows.sort((a, b) -> b.optString("startTime").compareTo(a.optString("startTime")));
                return Business.hyj(page(rows, d));
            }
            case "getCallDetail": {
                JSONObject c = Business.findBy(backend, "callRecords", "id", d.optString("id"));
                if (c == null) return Business.hyjFail("通话记录不存在");
                JSONObject cust = Business.findBy(backend, "customers", "custId", c.optString("custId"));
                return Business.hyj(new JSONObject(c.toString()).put("type", CALL_TYPES[c.optInt("type") % 5]).put("inputName", userName(c.optString("ownerAcc")))
                        .put("custCardName", cust == null ? "" : cust.optString("name")).put("showCard", cust != null && cust.optInt("status", 1) != 4));
            }
            case "getNearCustomer":
                return Business.hyj(near(d, user));
            case "findOrderSignAuthListPage":
            case "findSaleAuthListPage":
            case "authCenterBackList":
            case "findCustFollowAuthListPage":
            case "findResultAuthListPage":
                return Business.hyj(page(audits(r.action, d, user), d));
            case "findParamsList": {
                // the returns' filter (退件审核, state 21); the other states are other areas'
                if (d.optInt("state") != 21) return null;
                JSONArray down = new JSONArray().put(field("backStatus", "退件状态", 4, 0).put("options", opts("审核中", "1", "已通过", "2", "已驳回", "3")));
                return Business.hyj(new JSONObject().put("lableList", new JSONArray()).put("downList", down).put("paramsList", new JSONArray()));
            }
            case "findConfigParamsList": {
                // the user's saved filter settings of a list (state): none are saved from the app
                JSONArray out = new JSONArray();
                for (JSONObject c : rows("filterConfigs", "state", d.optString("state"))) if (user.equals(c.optString("userId"))) out.put(c);
                return Business.hyj(out);
            }
            case "authCenterBackDetail": {
                JSONObject b = Business.findBy(backend, "incomeBacks", "id", d.optString("id"));
                if (b == null) return Business.hyjFail("退件不存在");
                return Business.hyj(new JSONObject(b.toString()).put("saleName", userName(b.optString("saleAcc"))).put("backName", userName(b.optString("backAcc")))
                        .put("isAuth", user.equals(auditor()) && b.optInt("backStatus") == 1).put("cancelButton", false).put("deleteButton", false)
                        .put("backButton", false).put("editButton", false).put("signType", b.optInt("backStatus")));
            }
            case "saveAuthCenterInfo": {
                // type 1: a return (退件); the other audit types are HyjOrders'
                if (d.optInt("type") != 1) return null;
                JSONObject b = Business.findBy(backend, "incomeBacks", "id", d.optString("id"));
                int st = d.optInt("status");
                if (b == null) return Business.hyjFail("审核单据不存在");
                if (!user.equals(auditor())) return Business.hyjFail("您没有审核权限");
                if (st != 2 && st != 3) return Business.hyjFail("审核状态错误");
                if (d.optString("remark").length() > 30) return Business.hyjFail("审核意见不能超过30个字");
                if (b.optInt("backStatus") != 1) return Business.hyjFail("该单据已审核");
                b.put("backStatus", st).put("authTime", now());
                // the income: 已退件 when approved, back to 做单中 when rejected
                JSONObject income = Business.findBy(backend, "incomes", "id", b.optString("incomeId"));
                if (income != null) income.put("status", st == 2 ? 3 : 0);
                if (!b.has("authList")) b.put("authList", new JSONArray());
                b.getJSONArray("authList").put(new JSONObject().put("status", st).put("authDate", now()).put("accList", new JSONArray().put(userName(user))).put("remark", d.optString("remark")));
                return Business.hyj(null);
            }
            case "decideHasPriv": {
                // a transfer notice (客户转交, HyxSecond's transfers): status 0 waiting, 1 taken, 3 refused; privFlag: a transfer to this user
                JSONObject t = Business.findBy(backend, "transfers", "id", d.optString("messageCenterId"));
                if (t == null) return Business.hyjFail("转交记录不存在");
                int st = t.optInt("status");
                return Business.hyj(new JSONObject().put("status", st == 0 ? 0 : st == 1 ? 1 : 3).put("privFlag", user.equals(t.optString("ownerAcc"))));
            }
            case "acceptTransfer":
            case "rejectTransfer": {
                JSONObject t = Business.findBy(backend, "transfers", "id", d.optString("messageCenterId"));
                if (t == null || !user.equals(t.optString("ownerAcc"))) return Business.hyjFail("转交记录不存在");
                if (t.optInt("status") != 0) return Business.hyjFail("该转交已处理");
                JSONObject c = Business.findBy(backend, "customers", "custId", t.optString("resCustId"));
                if (c == null) return Business.hyjFail("客户不存在");
                t.put("status", r.action.equals("acceptTransfer") ? 1 : 2).put("doneTime", now());
                if (r.action.equals("acceptTransfer")) {
                    // the new owner; removeCommonAccFlag 1 also drops the customer's assistants
                    JSONArray accs = new JSONArray();
                    for (String a : strs(c.optJSONArray("commonAccs"))) if (d.optInt("removeCommonAccFlag") == 0 && !a.equals(user)) accs.put(a);
                    c.put("ownerAcc", user).put("ownerStartDate", now()).put("commonAccs", accs);
                }
                log(c, d, "客户转交", userName(user) + (r.action.equals("acceptTransfer") ? "接收了转交" : "拒绝了转交"));
                return Business.hyj(null);
            }
            case "updateFullPayHouse":
            case "updateMortgageHouse":
            case "updateFullPayCar":
            case "updateMortgageCar":
            case "updateSocialSecurity":
            case "updateProvidentFund":
            case "updateSalary":
            case "updatePolicy":
                return saveQualify(r.action, d);
            default:
                return null;
        }
    }

    /**
     * A stored call's type counts as the call lists do (1 answered in, 2 missed in, 3 answered out, 4 unanswered out);
     * the detail page and the list filter count 1 answered in, 2 answered out, 3 missed in, 4 unanswered out.
     */
    static final int[] CALL_TYPES = {0, 1, 3, 2, 4};

    String auditor() throws Exception {
        JSONObject s = backend.data.optJSONObject("hyjSettings");
        return s == null ? "" : s.optString("auditor");
    }

    /** The audit centre's lists: only the auditor has audits; pending ones and those with steps, sorted by orderKey. */
    List<JSONObject> audits(String action, JSONObject d, String user) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        if (!user.equals(auditor())) return out;
        String table = action.equals("findSaleAuthListPage") ? "hyjSaleMoney" : action.equals("authCenterBackList") ? "incomeBacks"
                : action.equals("findCustFollowAuthListPage") ? "hyjDelays" : "hyjSigns";
        for (JSONObject x : rows(table, null, null)) {
            boolean take;
            switch (action) {
                case "findOrderSignAuthListPage": take = x.optInt("signType") == 1 || x.optJSONArray("authDtos") != null && x.getJSONArray("authDtos").length() > 0; break;
                case "findSaleAuthListPage": take = x.optInt("status") == 1 || x.optJSONArray("authList") != null && x.getJSONArray("authList").length() > 0; break;
                case "findResultAuthListPage": take = x.optInt("resultType") > 0; break;
                case "authCenterBackList": take = x.optInt("backStatus") > 0; break;
                default: take = true;
            }
            // the search page: queryText within the field queryType names (the customer's name by default)
            String q = d.optString("queryText").trim();
            if (!q.isEmpty() && !x.optString(d.optString("queryType").isEmpty() ? "custName" : d.optString("queryType")).contains(q)) take = false;
            if (!take || !matches(x, d)) continue;
            JSONObject o = new JSONObject(x.toString());
            if (action.equals("authCenterBackList")) o.put("backAcc", userName(x.optString("backAcc")));
            out.add(o);
        }
        String key = d.optString("orderKey");
        if (!key.isEmpty()) {
            out.sort((a, b) -> a.optString(key).compareTo(b.optString(key)));
            if (d.optInt("orderKeyType") == 0) java.util.Collections.reverse(out);
        }
        return out;
    }

    /** Own and assisted customers within 5 km of the handset, nearest first; queryType 0..4 names the field queryText is looked for in. */
    JSONArray near(JSONObject d, String user) throws Exception {
        String[] keys = {"name", "mobilephone", "idNumber", "company", "custCode"};
        String text = d.optString("queryText").trim();
        String key = keys[Math.max(0, Math.min(4, d.optInt("queryType")))];
        double lat = d.optDouble("lat"), lon = d.optDouble("lon");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : rows("customers", null, null)) {
            if (!c.has("lat") || c.optInt("status", 1) == 4) continue;
            if (!user.equals(c.optString("ownerAcc")) && !strs(c.optJSONArray("commonAccs")).contains(user)) continue;
            double la = c.getDouble("lat"), lo = c.optDouble("lon", c.optDouble("lng"));
            double x = Math.toRadians(lo - lon) * Math.cos(Math.toRadians((la + lat) / 2)), y = Math.toRadians(la - lat);
            double dis = Math.sqrt(x * x + y * y) * 6371000;
            if (dis > 5000 || !text.isEmpty() && !c.optString(key).contains(text)) continue;
            out.add(new JSONObject().put("custId", c.getString("custId")).put("custName", c.optString("name")).put("phone", c.optString("mobilephone"))
                    .put("company", c.optString("company")).put("address", c.optString("address")).put("lat", la).put("lon", lo).put("dis", dis));
        }
        out.sort((a, b) -> Double.compare(a.optDouble("dis"), b.optDouble("dis")));
        return new JSONArray(out);
    }

    static final String[][] QUALIFY_KINDS = {{"updateFullPayHouse", "fullPayHouses"}, {"updateMortgageHouse", "mortgageHouses"}, {"updateFullPayCar", "fullPayCars"},
            {"updateMortgageCar", "mortgageCars"}, {"updateSocialSecurity", "socialSecurities"}, {"updateProvidentFund", "providentFunds"},
            {"updateSalary", "salaries"}, {"updatePolicy", "policies"}};
    /** The shown names of the qualification forms' option fields (JZZInfo and the card read <code>Name). */
    static final String[][] QUALIFY_OPTIONS = {{"propertyType", "70年住宅", "70年公寓", "40年公寓", "商铺", "别墅", "其他"}, {"landNature", "出让", "划拨"},
            {"titleCertificate", "无", "有"}, {"propertyRightAttribute", "按揭", "抵押"}, {"vehicleNature", "非运营", "运营"}, {"paymentByOrg", "否", "是"}};

    /** Adds or edits a qualification of a customer (save_cust_zz): the form's fields, with the names of the chosen options. */
    JSONObject saveQualify(String action, JSONObject d) throws Exception {
        JSONObject c = cust(d);
        if (c == null) return Business.hyjFail("客户不存在");
        String kind = "";
        for (String[] k : QUALIFY_KINDS) if (k[0].equals(action)) kind = k[1];
        JSONObject z = d.optString("id").isEmpty() ? null : Business.findBy(backend, "qualifies", "id", d.getString("id"));
        if (!d.optString("id").isEmpty() && (z == null || !c.getString("custId").equals(z.optString("custId")))) return Business.hyjFail("资质不存在");
        if (d.has("paymentAmount") && !String.valueOf(d.get("paymentAmount")).matches("\\d+(\\.\\d+)?")) return Business.hyjFail("缴费金额格式错误");
        if (z == null) {
            int n = backend.table("qualifies").length() + 1;
            while (Business.findBy(backend, "qualifies", "id", "Q" + n) != null) n++;
            z = new JSONObject().put("id", "Q" + n).put("custId", c.getString("custId")).put("kind", kind).put("inputTime", now());
            backend.table("qualifies").put(z);
        }
        for (String k : d.keySet()) if (!k.equals("compid") && !k.equals("userId") && !k.equals("resCustId") && !k.equals("id")) z.put(k, d.get(k));
        for (String[] o : QUALIFY_OPTIONS) {
            if (!d.has(o[0])) continue;
            int i = d.optInt(o[0], -1);
            z.put(o[0] + "Name", i >= 0 && i + 1 < o.length ? o[i + 1] : "");
        }
        if (d.has("comAreaIds") && !z.has("comArea")) z.put("comArea", d.optString("comAreaIds"));
        log(c, d, "客户资质", (d.optString("id").isEmpty() ? "添加" : "编辑") + "资质");
        return Business.hyj(z.getString("id"));
    }

    static String shownName(String code) throws Exception {
        JSONArray f = custFields();
        for (int i = 0; i < f.length(); i++) if (f.getJSONObject(i).getString("fieldCode").equals(code)) return f.getJSONObject(i).getString("fieldName");
        return code;
    }

    /** Adds or edits a customer from the form; refuses a missing required field or a number another customer has. */
    JSONObject saveCust(JSONObject d) throws Exception {
        JSONObject c = cust(d);
        boolean add = c == null;
        JSONObject values = new JSONObject();
        for (String list : new String[]{"fields", "qualifys"}) {
            JSONArray a = d.optJSONArray(list);
            for (int i = 0; a != null && i < a.length(); i++) {
                JSONObject f = a.getJSONObject(i);
                Object v = f.opt("fieldValue");
                if (v instanceof JSONArray) v = String.join(",", strs((JSONArray) v));
                values.put(f.getString("fieldCode"), v == null || v == JSONObject.NULL ? "" : String.valueOf(v));
            }
        }
        if (values.optString("name").isEmpty()) return Business.hyjFail("客户姓名必填");
        if (!values.optString("mobilephone").matches("1[3-9]\\d{9}")) return Business.hyjFail("常用电话格式错误");
        for (JSONObject o : rows("customers", "mobilephone", values.getString("mobilephone"))) {
            if (add || !o.getString("custId").equals(c.getString("custId"))) {
                return new JSONObject().put("result", 0).put("msg", "常用电话已存在")
                        .put("data", new JSONObject().put("fieldCode", "mobilephone").put("jsonStr", "（" + o.optString("name") + "）"));
            }
        }
        if (add) {
            int n = backend.table("customers").length() + 3001;
            while (Business.findBy(backend, "customers", "custId", "K" + n) != null) n++;
            c = new JSONObject().put("custId", "K" + n).put("custCode", "KH" + n).put("ownerAcc", d.optString("userId")).put("status", 1)
                    .put("type", d.optInt("isAddCust", -1) == -1 ? 1 : 2).put("isMajor", 0).put("commonAccs", new JSONArray())
                    .put("inputDate", now()).put("ownerStartDate", now()).put("actionDate", "").put("compid", d.optString("compid"));
            if (d.optInt("isAddCust") == 2) c.put("status", 5);
            backend.table("customers").put(c);
        }
        for (String k : values.keySet()) c.put(k, values.get(k));
        c.put("custName", c.optString("name")).put("phone", c.optString("mobilephone"));
        if (d.has("address")) c.put("address", d.getString("address")).put("lat", d.optDouble("lat")).put("lon", d.optDouble("lon")).put("lng", d.optDouble("lon"));
        log(c, d, add ? "新增" : "编辑", add ? "新增客户" : "编辑客户资料");
        return Business.hyj(c.getString("custId"));
    }
}
