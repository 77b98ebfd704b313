/*
 * Stand-in for the HYJ server's data and money actions (/hyj): the data dashboard and its tables,
 * talk-order data, loans (history, disbursement, settlement), incomes, tasks and the option lists
 * and codes of the sign, payment and loan forms. Replies {"result":1,"data","msg"}.
 * Tables: incomes, incomeBacks (an income's return, which HyjCustomers' 退件审核 audits), incomeFollows,
 * loanDisbursements, loanHistories, hyjIncomeTypes (types with their
 * stages), hyjSettings.loanRates (the default rates of the settlement form); the figures are
 * counted from callRecords, customers, custLogs, follows, hyjArrives, hyjSigns and hyjSaleMoney.
 */
package com.dradenor.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class HyjFinance extends Business.Area {

    HyjFinance(Backend backend) {
        super(backend);
    }

    static final String[] METHOD = {"先息后本", "等额本息", "等额本金", "等额平息"};
    static final String[] STATUS = {"做单中", "已放款", "退件中", "已退件"};
    /** An answered call counts as effective from this many seconds. */
    static final int EFFECTIVE_SECS = 30;

    @Override
    public JSONObject handle(Business.Request r) throws Exception {
        if (!r.path.startsWith("/hyj")) return null;
        dates();
        JSONObject d = r.data;
        String me = r.user == null ? d.optString("userId") : r.acct;
        switch (r.action) {
            // ---- the data dashboard (JData) and its tables (JDataInfo)
            case "todayCallData":
                return Business.hyj(calls(members(d.optInt("searchType") == 1 ? d.optString("groupIds") : null, me), range(d)));
            case "todayCallDataDetial": {
                JSONArray rows = new JSONArray();
                for (String u : members(d.optString("groupIds"), me)) rows.put(person(u, calls(List.of(u), range(d))));
                return Business.hyj(rows);
            }
            case "personResData":
            case "groupResData":
            case "personCustData":
            case "groupCustData": {
                boolean res = r.action.contains("Res");
                List<String> m = members(r.action.startsWith("group") ? d.optString("groupId") : null, me);
                String[] range = range(d);
                JSONObject out = res ? resData(m, range) : custData(m, range);
                JSONArray details = new JSONArray();
                for (String u : m) details.put(person(u, res ? resData(List.of(u), range) : custData(List.of(u), range)));
                return Business.hyj(out.put("details", details));
            }
            case "findCustStarReport": {
                List<String> m = members(d.optString("groupId"), me);
                JSONArray out = new JSONArray();
                for (int s = 1; s <= 5; s++) {
                    int n = 0;
                    for (JSONObject c : rows("customers")) if (m.contains(c.optString("ownerAcc")) && c.optInt("status", 1) != 4 && c.optString("custStarId").equals(String.valueOf(s))) n++;
                    out.put(new JSONObject().put("name", s + "星客户").put("value", n));
                }
                return Business.hyj(out);
            }
            case "monthRank":
                return Business.hyj(rank(d.optInt("searchType"), d.optString("compid")));
            // ---- talk-order data (JDataTd, JDataTdInfo)
            case "getSignOrderGroup": {
                List<String> m = members(d.optString("groupIds"), me);
                String[] range = range(d);
                JSONObject out = signData(m, range);
                JSONArray types = new JSONArray();
                Set<String> names = new LinkedHashSet<>();
                for (JSONObject s : signs(m, range)) names.add(s.optString("productName"));
                int all = signs(m, range).size();
                for (String n : names) {
                    List<JSONObject> of = new ArrayList<>();
                    for (JSONObject s : signs(m, range)) if (n.equals(s.optString("productName"))) of.add(s);
                    types.put(new JSONObject().put("name", n).put("signNum", of.size()).put("loanMoney", num(sum(of, "loanMoney"))).put("perent", pct(of.size(), all)));
                }
                return Business.hyj(out.put("optionList", types));
            }
            case "getSignOrderChart": {
                List<String> m = members(d.optString("groupIds"), me);
                String[] range = range(d);
                boolean month = d.optInt("selectType") == 2;
                JSONArray x = new JSONArray(), y = new JSONArray();
                Calendar c = cal(range[0]);
                String[] keys = {"signNum", "loanMoney", "sigPercent", "shouldMoney", "disbursementAmount", "sigPoint"};
                while (day(c).compareTo(range[1]) <= 0) {
                    String from = day(c);
                    c.add(month ? Calendar.MONTH : Calendar.DATE, 1);
                    if (month) c.set(Calendar.DATE, 1);
                    String to = day(c.getTime().getTime() - 86400000L);
                    if (to.compareTo(range[1]) > 0) to = range[1];
                    x.put(month ? from.substring(0, 7) : from.substring(5));
                    y.put(signData(m, new String[]{from, to}).get(keys[d.optInt("type")]));
                }
                return Business.hyj(new JSONObject().put("xList", x).put("yList", new JSONObject().put("data", y)));
            }
            case "getSignOrderGroupList": {
                JSONArray titles = new JSONArray().put(title("姓名", "reportName")).put(title("部门", "groupName"))
                        .put(new JSONObject().put("title", "签单").put("children", new JSONArray().put(title("签单量", "signNum")).put(title("签单金额(万元)", "loanMoney")).put(title("签单率", "sigPercent"))))
                        .put(title("应收费用(元)", "shouldMoney")).put(title("放款金额(万元)", "disbursementAmount")).put(title("签约点位", "sigPoint"));
                JSONArray list = new JSONArray();
                for (String u : members(d.optString("groupIds"), me)) list.put(person(u, signData(List.of(u), range(d))));
                return Business.hyj(new JSONObject().put("titleList", titles).put("list", list));
            }
            // ---- option lists and codes of the loan, payment and sign forms
            case "findOptionList": {
                int state = d.optInt("state");
                JSONArray terms = new JSONArray();
                for (int t : new int[]{6, 12, 24, 36, 60, 120}) terms.put(HyjCustomers.opt(t + "期", String.valueOf(t)));
                if (state == 503) {
                    JSONArray days = new JSONArray();
                    for (int i = 1; i <= 28; i++) days.put(HyjCustomers.opt("每月" + i + "日", String.valueOf(i)));
                    return Business.hyj(new JSONObject().put("repaymentTermOption", terms).put("repaymentDateOption", days)
                            .put("loanInterestRateConfig", backend.data.getJSONObject("hyjSettings").getJSONObject("loanRates")));
                }
                if (state == 504) {
                    return Business.hyj(new JSONObject().put("repaymentTermOption", terms)
                            .put("saleType", HyjCustomers.opts("服务费", "1", "定金", "2", "尾款", "3")).put("saleMethod", HyjCustomers.opts("银行转账", "1", "微信", "2", "支付宝", "3", "现金", "4")));
                }
                if (state == 5) {
                    JSONArray products = new JSONArray();
                    for (JSONObject f : rows("hyjProducts")) {
                        JSONArray ch = f.getJSONArray("children");
                        for (int i = 0; i < ch.length(); i++) products.put(HyjCustomers.opt(f.getString("name") + "-" + ch.getJSONObject(i).getString("name"), f.getString("id") + "," + ch.getJSONObject(i).getString("id")));
                    }
                    return Business.hyj(new JSONObject().put("productId", products).put("entryId", HyjCustomers.opts("首次进件", "1", "二次进件", "2", "补件", "3")));
                }
                return Business.hyjFail("未知选项类型");
            }
            case "getSignCode": {
                String p = d.optInt("state") == 503 ? "FK" : d.optInt("state") == 504 ? "HK" : "QD";
                return Business.hyj(code(p, d.optInt("state") == 503 ? "loanDisbursements" : d.optInt("state") == 504 ? "hyjSaleMoney" : "hyjSigns"));
            }
            // ---- loan history (JEditOldLoan, JLoanInfo)
            case "getLoanHistoryInfo": {
                JSONObject x = find("loanHistories", "id", d.optString("id"));
                if (x == null) return Business.hyjFail("历史贷款不存在");
                JSONObject c = Business.findBy(backend, "customers", "custId", x.optString("custId"));
                boolean owner = c != null && me.equals(c.optString("ownerAcc"));
                return Business.hyj(history(new JSONObject(x.toString())).put("telPhone", c == null ? "" : c.optString("mobilephone"))
                        .put("custStarId", c == null ? "" : c.optString("custStarId")).put("editHistoryButton", owner).put("deleteHistoryButton", owner));
            }
            case "saveLoanHistory": {
                JSONObject c = Business.findBy(backend, "customers", "custId", d.optString("custId"));
                if (c == null) return Business.hyjFail("客户不存在");
                if (d.optDouble("loanMoney", 0) <= 0) return Business.hyjFail("贷款金额须大于0");
                if (d.optString("disbursementDate").compareTo(now().substring(0, 10)) > 0) return Business.hyjFail("放款日期不能晚于今天");
                JSONObject x = d.optString("id").isEmpty() ? null : find("loanHistories", "id", d.getString("id"));
                if (x == null) {
                    x = new JSONObject().put("id", next("loanHistories", "LH")).put("custId", c.getString("custId")).put("inputAcc", me).put("inputTime", now());
                    backend.table("loanHistories").put(x);
                }
                for (String k : d.keySet()) if (!k.matches("compid|userId|id|moduleType")) x.put(k, d.get(k));
                x.put("custName", c.optString("name")).put("custCode", c.optString("custCode")).put("company", x.optString("loanBank"));
                history(x);
                return Business.hyj(x.getString("id"));
            }
            case "deleteLoanHistory": {
                JSONObject x = find("loanHistories", "id", d.optString("id"));
                if (x == null) return Business.hyjFail("历史贷款不存在");
                remove("loanHistories", x);
                return Business.hyj(null);
            }
            // ---- loan disbursement (JLoanRecordInfo, JEditLoan, the income's 放款 tab)
            case "getLoanDisbursementInfo": {
                JSONObject x = find("loanDisbursements", "id", d.optString("id"));
                if (x == null) return Business.hyjFail("放款不存在");
                JSONObject c = Business.findBy(backend, "customers", "custId", x.optString("custId"));
                return Business.hyj(new JSONObject(x.toString()).put("phone", c == null ? "" : c.optString("mobilephone")).put("company", c == null ? "" : c.optString("company"))
                        .put("inputAcc", name(x.optString("inputAcc"))).put("updateAcc", name(x.optString("updateAcc"))).put("authList", new JSONArray()));
            }
            case "getOrderLoanDisbursement": {
                JSONObject i = find("incomes", "id", d.optString("applicationId"));
                JSONObject x = i == null ? null : find("loanDisbursements", "id", i.optString("orderLoanDisbursementId"));
                if (x == null) return Business.hyj(null);
                return Business.hyj(new JSONObject(x.toString()).put("signTime", signOf(i).optString("signTime"))
                        .put("inputAcc", name(x.optString("inputAcc"))).put("updateAcc", name(x.optString("updateAcc"))));
            }
            case "orderLoanDisbursementSave":
                return saveLoan(d, me);
            // ---- incomes (JIncome, JInComeInfo, JEditInCome, the income follow-up)
            case "findParamsList": {
                if (d.optInt("state") != 19) return null;
                JSONArray down = new JSONArray().put(HyjCustomers.field("status", "进件状态", 4, 0).put("isRadioGroup", 0)
                        .put("options", HyjCustomers.opts(STATUS[0], "0", STATUS[1], "1", STATUS[2], "2", STATUS[3], "3")));
                return Business.hyj(new JSONObject().put("lableList", new JSONArray()).put("downList", down).put("paramsList", new JSONArray()));
            }
            case "custIncomeListPage": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject x : rows("incomes")) {
                    if (!me.equals(x.optString("inputAcc")) && !me.equals(x.optString("makeOrderAcc")) || !HyjCustomers.matches(x, d)) continue;
                    // a row shows what the detail shows (the stage and product names), and the sign's 谈单人
                    out.add(income(x, me, false).put("signAcc", signOf(x).optString("orderName")));
                }
                boolean desc = d.optInt("orderKeyType") == 0; // the app sends 1 for 正序 (ascending)
                String k = d.optString("orderKey", "beginTime");
                out.sort((a, b) -> (desc ? -1 : 1) * a.optString(k).compareTo(b.optString(k)));
                return Business.hyj(HyjCustomers.page(out, d));
            }
            case "custIncomeDetail": {
                JSONObject x = find("incomes", "id", d.optString("incomeId"));
                if (x == null) return Business.hyjFail("进件不存在");
                return Business.hyj(income(x, me, d.optInt("showInfo") == 1));
            }
            case "custIncomeFollowList": {
                JSONArray out = new JSONArray();
                List<JSONObject> all = rows("incomeFollows");
                for (int i = all.size() - 1; i >= 0; i--) if (d.optString("incomeId").equals(all.get(i).optString("incomeId"))) out.put(all.get(i));
                return Business.hyj(out);
            }
            case "incomeGetCode":
                return Business.hyj(code("JJ", "incomes"));
            case "getIncomeTypeList": {
                JSONArray out = new JSONArray();
                for (JSONObject t : rows("hyjIncomeTypes")) out.put(HyjCustomers.opt(t.getString("optionName"), t.getString("optionValue")));
                return Business.hyj(out);
            }
            case "getIncomeStageList": {
                JSONObject t = find("hyjIncomeTypes", "optionValue", d.optString("incomeType"));
                return Business.hyj(t == null ? new JSONArray() : t.getJSONArray("stages"));
            }
            case "incomeSave":
                return saveIncome(d, me);
            case "incomeFollowSave": {
                JSONObject x = find("incomes", "id", d.optString("incomeId"));
                if (x == null) return Business.hyjFail("进件不存在");
                if (d.optString("feedbackComment").trim().isEmpty()) return Business.hyjFail("请填写跟进内容");
                String stage = stageName(x.optString("incomeTypeId"), d.optString("incomeStage"));
                if (stage == null) return Business.hyjFail("请选择进件流程");
                if (d.optInt("outflowFlag") == 1 && d.optDouble("outflowQuota", 0) <= 0) return Business.hyjFail("请填写出额额度");
                backend.table("incomeFollows").put(new JSONObject().put("id", next("incomeFollows", "IF")).put("incomeId", x.getString("id")).put("incomeStage", d.getString("incomeStage"))
                        .put("incomeStageDesc", stage).put("feedbackComment", d.getString("feedbackComment")).put("followDate", d.optString("followDate")).put("inputAcc", me)
                        .put("inputName", name(me)).put("followName", name(me)).put("inputDate", now()).put("outflowFlag", d.optInt("outflowFlag"))
                        .put("outflowQuota", d.optDouble("outflowQuota", 0)).put("imgList", d.optJSONArray("imgList") == null ? new JSONArray() : d.getJSONArray("imgList")));
                x.put("incomeStage", d.getString("incomeStage")).put("outflowFlag", d.optInt("outflowFlag"));
                if (d.optInt("outflowFlag") == 1) x.put("outflowQuota", d.optDouble("outflowQuota"));
                return Business.hyj(null);
            }
            case "incomeBackSave":
            case "incomeBackSubmit": {
                JSONObject x = find("incomes", "id", d.optString("incomeId"));
                if (x == null) return Business.hyjFail("进件不存在");
                String reason = d.optString("backReason").trim();
                if (reason.isEmpty() || reason.length() > 300) return Business.hyjFail("退件原因须为1-300字");
                if (x.optInt("status") != 0) return Business.hyjFail("进件" + STATUS[x.optInt("status")] + "，不能退件");
                // the return is kept in incomeBacks (未上报 until submitted, then 审核中 in 审核中心 → 退件审核)
                JSONObject b = x.optString("backId").isEmpty() ? null : find("incomeBacks", "id", x.getString("backId"));
                if (b == null) {
                    JSONObject s = signOf(x);
                    b = new JSONObject().put("id", next("incomeBacks", "B")).put("incomeId", x.getString("id")).put("incomeCode", x.optString("incomeCode"))
                            .put("custId", x.optString("custId")).put("custName", x.optString("custName")).put("custCode", x.optString("custCode")).put("phone", x.optString("phone"))
                            .put("loanAmount", x.optString("loanAmount")).put("signCode", s.optString("signCode")).put("saleAcc", s.optString("inputAcc")).put("signTime", s.optString("signTime"))
                            .put("backStatus", 0).put("authList", new JSONArray());
                    backend.table("incomeBacks").put(b);
                    x.put("backId", b.getString("id"));
                }
                b.put("backReason", reason).put("backAcc", me);
                x.put("backReason", reason).put("updateAcc", me).put("updateTime", now());
                if (r.action.equals("incomeBackSubmit")) {
                    x.put("status", 2).put("backTime", now());
                    b.put("backStatus", 1).put("backTime", now()).put("inputTime", now());
                }
                return Business.hyj(null);
            }
            case "incomeChangeOrderAcc": {
                JSONObject x = find("incomes", "id", d.optString("id"));
                if (x == null) return Business.hyjFail("进件不存在");
                if (name(d.optString("makeOrderAcc")).isEmpty()) return Business.hyjFail("请选择做单人");
                if (d.getString("makeOrderAcc").equals(x.optString("makeOrderAcc"))) return Business.hyjFail("做单人未变更");
                x.put("makeOrderAcc", d.getString("makeOrderAcc")).put("makeOrderName", name(d.getString("makeOrderAcc"))).put("updateAcc", me).put("updateTime", now());
                return Business.hyj(null);
            }
            // ---- tasks (JEditTask): a task of the executor's to-do list
            case "addSelfTaskJson": {
                String name = d.optString("name").trim();
                if (name.isEmpty() || name.length() > 10) return Business.hyjFail("任务名称须为1-10个字");
                if (name(d.optString("executorAcc")).isEmpty()) return Business.hyjFail("请选择执行人");
                if (d.optString("endTime").compareTo(now()) <= 0) return Business.hyjFail("截止时间须晚于当前时间");
                JSONObject c = Business.findBy(backend, "customers", "custId", d.optString("custId"));
                JSONArray cc = d.optJSONArray("copyAcc");
                List<String> copies = new ArrayList<>();
                for (int i = 0; cc != null && i < cc.length(); i++) copies.add(name(cc.getString(i)));
                String[] unit = {"天", "小时", "分钟"};
                String[] mode = {"微信", "电话", "短信", "上门", "其它"};
                String id = next("hyjTasks", "W");
                backend.table("hyjTasks").put(new JSONObject().put("id", id).put("taskId", id).put("taskType", 0).put("taskName", name)
                        .put("custId", d.optString("custId")).put("custName", d.optString("custName")).put("custCode", c == null ? "" : c.optString("custCode"))
                        .put("phone", c == null ? "" : c.optString("mobilephone")).put("custStarId", c == null ? "" : c.optString("custStarId"))
                        .put("taskStatus", 1).put("taskStatusName", "进行中").put("taskContent", d.optString("content")).put("executorAcc", d.getString("executorAcc"))
                        .put("executeName", name(d.getString("executorAcc"))).put("startTime", now().substring(0, 16)).put("endTime", d.getString("endTime"))
                        .put("taskMode", d.optInt("model")).put("taskModeName", mode[Math.max(0, Math.min(4, d.optInt("model")))]).put("copyName", String.join(",", copies))
                        .put("remind", "提前" + d.optInt("remindNum") + unit[Math.max(0, Math.min(2, d.optInt("remindType")))]).put("inputAcc", me)
                        .put("title_info", "待完成任务").put("handLabel", new JSONArray()));
                return Business.hyj(id);
            }
            default:
                return null;
        }
    }

    // ---- incomes

    JSONObject signOf(JSONObject income) throws Exception {
        JSONObject s = find("hyjSigns", "id", income.optString("signOrderId"));
        return s == null ? new JSONObject() : s;
    }

    String stageName(String type, String stage) throws Exception {
        JSONObject t = find("hyjIncomeTypes", "optionValue", type);
        JSONArray st = t == null ? new JSONArray() : t.getJSONArray("stages");
        for (int i = 0; i < st.length(); i++) if (st.getJSONObject(i).getString("optionValue").equals(stage)) return st.getJSONObject(i).getString("optionName");
        return null;
    }

    /** The detail: labels for the page (showInfo 0), ids for the editors (showInfo 1). */
    JSONObject income(JSONObject x, String me, boolean ids) throws Exception {
        JSONObject s = signOf(x), o = new JSONObject(x.toString());
        int st = x.optInt("status");
        boolean mine = me.equals(x.optString("makeOrderAcc")) || me.equals(x.optString("inputAcc"));
        String stage = stageName(x.optString("incomeTypeId"), x.optString("incomeStage"));
        o.put("signCode", s.optString("signCode")).put("signOrderAcc", s.optString("orderName")).put("contributorName", s.optString("contributorName"))
                .put("contributorType", s.optInt("contributorType") == 0 ? "银行" : "非银行").put("incomeTypeDesc", x.optString("incomeType"))
                .put("editButton", mine && st == 0).put("fkjsButton", mine && (st == 0 || st == 1)).put("backButton", mine && st == 0)
                .put("outflowQuota", x.has("outflowQuota") ? x.get("outflowQuota") : JSONObject.NULL)
                .put("backId", x.optString("backId")).put("backReason", x.optString("backReason")).put("orderLoanDisbursementId", x.optString("orderLoanDisbursementId"));
        if (ids) return o.put("incomeType", x.optString("incomeTypeId")).put("productId", x.optString("productId"));
        return o.put("productId", x.optString("productName")).put("incomeStage", stage == null ? "" : stage);
    }

    JSONObject saveIncome(JSONObject d, String me) throws Exception {
        JSONObject c = Business.findBy(backend, "customers", "custId", d.optString("custId"));
        if (c == null) return Business.hyjFail("请选择客户");
        JSONObject s = find("hyjSigns", "id", d.optString("signOrderId"));
        if (s == null || !s.optString("custId").equals(c.getString("custId"))) return Business.hyjFail("请选择该客户的签单");
        if (s.optInt("signType") != 2) return Business.hyjFail("签单未审核通过，不能进件");
        if (d.optDouble("loanAmount", 0) <= 0) return Business.hyjFail("贷款金额须大于0");
        JSONObject type = find("hyjIncomeTypes", "optionValue", d.optString("incomeType"));
        if (type == null) return Business.hyjFail("请选择进件类型");
        if (stageName(d.getString("incomeType"), d.optString("incomeStage")) == null) return Business.hyjFail("请选择进件流程");
        JSONObject product = null, contributor = null;
        for (JSONObject f : rows("hyjProducts")) {
            JSONArray ch = f.getJSONArray("children");
            for (int i = 0; i < ch.length(); i++) if (ch.getJSONObject(i).getString("id").equals(d.optString("productId"))) { product = ch.getJSONObject(i); contributor = f; }
        }
        if (product == null) return Business.hyjFail("请选择产品");
        if (name(d.optString("makeOrderAcc")).isEmpty()) return Business.hyjFail("请选择做单人");
        JSONObject x = d.optString("id").isEmpty() ? null : find("incomes", "id", d.getString("id"));
        for (JSONObject o : rows("incomes")) {
            if (o.optString("incomeCode").equals(d.optString("incomeCode")) && o != x) return Business.hyjFail("进件编号已存在");
        }
        if (x == null) {
            x = new JSONObject().put("id", next("incomes", "I")).put("status", 0).put("resultType", 0).put("outflowFlag", 0).put("inputAcc", me).put("inputTime", now());
            backend.table("incomes").put(x);
        } else if (x.optInt("status") != 0) {
            return Business.hyjFail("进件" + STATUS[x.optInt("status")] + "，不能编辑");
        }
        x.put("incomeCode", d.optString("incomeCode")).put("custId", c.getString("custId")).put("custName", c.optString("name")).put("custCode", c.optString("custCode"))
                .put("phone", c.optString("mobilephone")).put("signOrderId", s.getString("id")).put("loanAmount", HyjCustomers.shown("", d.get("loanAmount")))
                .put("incomeTypeId", type.getString("optionValue")).put("incomeType", type.getString("optionName")).put("incomeStage", d.getString("incomeStage"))
                .put("productId", product.getString("id")).put("productName", product.getString("name")).put("contributorName", contributor.getString("name"))
                .put("makeOrderAcc", d.getString("makeOrderAcc")).put("makeOrderName", name(d.getString("makeOrderAcc")))
                .put("beginTime", d.optString("beginTime")).put("makeOrderDesc", d.optString("makeOrderDesc")).put("updateAcc", me).put("updateTime", now());
        return Business.hyj(x.getString("id"));
    }

    // ---- loans

    static String show(String[] names, int i) {
        return i >= 0 && i < names.length ? names[i] : "";
    }

    JSONObject history(JSONObject x) throws Exception {
        int term = x.optInt("repaymentTerm"), paid = x.optInt("residueTerm");
        return x.put("repaymentTermStr", term + "期").put("repaymentDateStr", "每月" + x.optInt("repaymentDate") + "日")
                .put("repaymentMethodStr", x.has("repaymentMethod") ? show(METHOD, x.optInt("repaymentMethod")) : "")
                .put("loanInterestRateStr", x.has("loanInterestRate") ? (x.optInt("loanInterestRateType") == 0 ? "年利率" : "月利率") + num(x.optDouble("loanInterestRate")) + "%" : "")
                .put("residueTermStr", x.has("residueTerm") ? (term - paid) + "期" : "");
    }

    JSONObject saveLoan(JSONObject d, String me) throws Exception {
        JSONObject i = find("incomes", "id", d.optString("applicationId"));
        if (i == null) return Business.hyjFail("进件不存在");
        if (i.optInt("status") > 1) return Business.hyjFail("进件" + STATUS[i.optInt("status")] + "，不能放款结算");
        double amount = d.optDouble("disbursementAmount", 0);
        if (amount <= 0) return Business.hyjFail("放款金额须大于0");
        if (amount > i.optDouble("loanAmount", 0)) return Business.hyjFail("放款金额不能大于贷款金额" + num(i.optDouble("loanAmount", 0)) + "万元");
        if (d.optInt("interestRateMethod") == 1 && d.optDouble("floatingPointNumber", 0) <= 0) return Business.hyjFail("请填写浮动点数");
        if (d.optDouble("loanInterestRate", 0) <= 0) return Business.hyjFail("请填写贷款利率");
        JSONObject x = d.optString("id").isEmpty() ? null : find("loanDisbursements", "id", d.getString("id"));
        if (x == null) {
            x = new JSONObject().put("id", next("loanDisbursements", "LD")).put("inputAcc", me).put("inputTime", now());
            backend.table("loanDisbursements").put(x);
        } else {
            x.put("updateAcc", me).put("updateDate", now());
        }
        // the form's optional fields it leaves out are kept empty (its edit form reads every one)
        for (String k : new String[]{"expiryTime", "repaymentDate", "firstPayment", "floatingPointNumber", "collectionOpeningBank", "collectionCardNo", "collectionAccountName", "disbursementRemark"}) x.put(k, "");
        for (String k : d.keySet()) if (!k.matches("compid|userId|id")) x.put(k, d.get(k));
        JSONObject s = signOf(i);
        int rt = d.optInt("loanInterestRateType");
        x.put("custId", i.getString("custId")).put("custName", i.optString("custName")).put("custCode", i.optString("custCode")).put("applicationCode", i.optString("incomeCode"))
                .put("loanAmount", i.optString("loanAmount")).put("productId", i.optString("productName")).put("contributorId", i.optString("contributorName"))
                .put("orderSignId", s.optString("id")).put("orderSignCode", s.optString("signCode")).put("orderSignOwnerAcc", s.optString("ownerName"))
                .put("orderSignDoAcc", i.optString("makeOrderName")).put("orderSignResultType", s.optInt("resultType"))
                .put("orderSignResultTypeShow", s.optInt("resultType") == 2 ? "已完结" : "未完结").put("disbursementAmount", num(amount))
                .put("loanInterestRate", num(d.optDouble("loanInterestRate"))).put("repaymentTermShow", d.optInt("repaymentTerm") + "期")
                .put("repaymentDateShow", d.has("repaymentDate") ? "每月" + d.optInt("repaymentDate") + "日" : "").put("repaymentMethodShow", d.has("repaymentMethod") ? show(METHOD, d.optInt("repaymentMethod")) : "")
                .put("interestRateMethodShow", d.optInt("interestRateMethod") == 1 ? "浮动利率" : "固定利率").put("loanInterestRateTypeShow", rt == 1 ? "月利率" : "年利率");
        i.put("status", 1).put("orderLoanDisbursementId", x.getString("id"));
        return Business.hyj(x.getString("id"));
    }

    // ---- the dashboard's figures

    /** The users of these groups (and the groups under them), or only me when groupIds is null. */
    List<String> members(String groupIds, String me) throws Exception {
        List<String> out = new ArrayList<>();
        if (groupIds == null) {
            out.add(me);
            return out;
        }
        Set<String> deps = new LinkedHashSet<>();
        for (String g : groupIds.split(",")) if (!g.isEmpty()) deps.add(g);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JSONObject dep : rows("departments")) if (deps.contains(dep.optString("parentDepartmentId"))) grew |= deps.add(dep.getString("departmentId"));
        }
        for (JSONObject c : rows("contacts")) if (groupIds.isEmpty() || deps.contains(c.optString("departmentId"))) out.add(c.getString("userId"));
        return out;
    }

    /** queryDate "" is today; otherwise "from,to". */
    static String[] range(JSONObject d) {
        String q = d.optString("queryDate");
        String today = now().substring(0, 10);
        if (!q.contains(",")) return new String[]{q.isEmpty() ? today : q, q.isEmpty() ? today : q};
        return new String[]{q.split(",")[0], q.substring(q.indexOf(',') + 1)};
    }

    static boolean in(String date, String[] range) {
        if (date == null || date.length() < 10) return false;
        String day = date.substring(0, 10);
        return day.compareTo(range[0]) >= 0 && day.compareTo(range[1]) <= 0;
    }

    JSONObject person(String user, JSONObject figures) throws Exception {
        JSONObject c = Business.findBy(backend, "contacts", "userId", user);
        return figures.put("reportName", c == null ? "" : c.optString("name")).put("groupName", c == null ? "" : c.optString("departmentName"));
    }

    static String secs(int s) {
        return s / 60 + "分" + s % 60 + "秒";
    }

    JSONObject calls(List<String> m, String[] range) throws Exception {
        int all = 0, allOk = 0, out = 0, outOk = 0, inn = 0, innOk = 0, eff = 0, effSecs = 0, secs = 0, mins = 0;
        for (JSONObject c : rows("callRecords")) {
            if (!m.contains(c.optString("ownerAcc")) || !in(c.optString("startTime"), range)) continue;
            int t = c.optInt("type"), s = c.optInt("duration");
            boolean ok = t == 1 || t == 3, isOut = t == 3 || t == 4;
            all++;
            if (ok) allOk++;
            if (isOut) { out++; if (ok) outOk++; } else { inn++; if (ok) innOk++; }
            if (ok && s >= EFFECTIVE_SECS) { eff++; effSecs += s; }
            secs += s;
            mins += (s + 59) / 60;
        }
        return new JSONObject().put("totalCallReceived", allOk).put("totalCallNum", all).put("callOutReceived", outOk).put("totalCallOut", out)
                .put("callInReceived", innOk).put("totalCallIn", inn).put("effectiveCall", eff).put("effectiveTime", secs(effSecs))
                .put("totalSecTime", secs(secs)).put("totalCallMintime", mins);
    }

    /** Customers (type 2) or resources (type 1) some member followed up or called in the range. */
    int contacted(List<String> m, String[] range, int type) throws Exception {
        Set<String> ids = new LinkedHashSet<>();
        List<String> names = new ArrayList<>();
        for (String u : m) names.add(name(u));
        for (JSONObject f : rows("follows")) if (names.contains(f.optString("followAcc")) && in(f.optString("actionDate"), range)) ids.add(f.optString("custId"));
        for (JSONObject c : rows("callRecords")) if (m.contains(c.optString("ownerAcc")) && in(c.optString("startTime"), range)) ids.add(c.optString("custId"));
        int n = 0;
        for (String id : ids) {
            JSONObject c = Business.findBy(backend, "customers", "custId", id);
            if (c != null && c.optInt("type") == type) n++;
        }
        return n;
    }

    int count(String table, String who, List<String> m, String date, String[] range, String key, int value) throws Exception {
        int n = 0;
        for (JSONObject x : rows(table)) if (m.contains(x.optString(who)) && in(x.optString(date), range) && (key == null || x.optInt(key, -1) == value)) n++;
        return n;
    }

    JSONObject resData(List<String> m, String[] range) throws Exception {
        List<String> names = new ArrayList<>();
        for (String u : m) names.add(name(u));
        int tao = 0;
        for (JSONObject l : rows("custLogs")) if ("淘到客户".equals(l.optString("resOperateName")) && names.contains(l.optString("userName")) && in(l.optString("inputDate"), range)) tao++;
        return new JSONObject().put("addResCount", count("customers", "ownerAcc", m, "inputDate", range, "type", 1)).put("actualContactCount", contacted(m, range, 1))
                .put("transferCustCount", tao).put("transferPublicCount", giveUps(m, range, 1));
    }

    int giveUps(List<String> m, String[] range, int type) throws Exception {
        int n = 0;
        for (JSONObject c : rows("customers")) if (c.optInt("status") == 4 && c.optInt("type") == type && m.contains(c.optString("giveUpAcc")) && in(c.optString("giveUpTime"), range)) n++;
        return n;
    }

    List<JSONObject> signs(List<String> m, String[] range) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : rows("hyjSigns")) if (m.contains(s.optString("inputAcc")) && in(s.optString("signTime"), range) && s.optInt("signType") != 4) out.add(s);
        return out;
    }

    static double sum(List<JSONObject> xs, String key) {
        double t = 0;
        for (JSONObject x : xs) t += x.optDouble(key, x.optDouble(key + "Str", 0));
        return t;
    }

    double paid(JSONObject sign) throws Exception {
        double t = 0;
        for (JSONObject p : rows("hyjSaleMoney")) if (sign.getString("id").equals(p.optString("orderSignId")) && p.optInt("status") == 2) t += p.optDouble("money", 0);
        return t;
    }

    List<JSONObject> loans(List<String> m, String[] range) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : rows("loanDisbursements")) if (m.contains(x.optString("inputAcc")) && in(x.optString("disbursementDate"), range)) out.add(x);
        return out;
    }

    JSONObject custData(List<String> m, String[] range) throws Exception {
        List<JSONObject> signs = signs(m, range);
        double should = 0, paid = 0, sale = 0;
        for (JSONObject s : signs) { should += s.optDouble("shouldMoney", 0); paid += paid(s); }
        for (JSONObject p : rows("hyjSaleMoney")) if (m.contains(p.optString("inputAcc")) && p.optInt("status") == 2 && in(p.optString("saleDate"), range)) sale += p.optDouble("money", 0);
        int arrived = count("hyjArrives", "ownerAcc", m, "arriveTime", range, "arriveType", 1), outflow = count("hyjArrives", "ownerAcc", m, "arriveTime", range, "outflowFlag", 1);
        List<String> names = new ArrayList<>();
        for (String u : m) names.add(name(u));
        int follows = 0;
        for (JSONObject f : rows("follows")) if (names.contains(f.optString("followAcc")) && in(f.optString("actionDate"), range)) follows++;
        return new JSONObject().put("addCustNumber", count("customers", "ownerAcc", m, "inputDate", range, "type", 2)).put("custActualContact", contacted(m, range, 2))
                .put("applyCustNumber", count("hyjArrives", "ownerAcc", m, "inputTime", range, null, 0)).put("arriveCustNumber", arrived)
                .put("transferPublicNumber", giveUps(m, range, 2)).put("followNumber", follows).put("orderSignNumber", signs.size())
                .put("orderSignMoney", num(sum(signs, "loanMoney"))).put("loanMoney", num(sum(loans(m, range), "disbursementAmount")))
                .put("saleMoney", num(sale)).put("noSaleMoney", num(should - paid)).put("outflowCustNumber", outflow).put("outflowRate", num(arrived == 0 ? 0 : Math.round(outflow * 10000.0 / arrived) / 100.0));
    }

    JSONObject signData(List<String> m, String[] range) throws Exception {
        List<JSONObject> signs = signs(m, range);
        double should = 0;
        for (JSONObject s : signs) should += s.optDouble("shouldMoney", 0);
        double loaned = sum(loans(m, range), "disbursementAmount");
        int arrived = count("hyjArrives", "ownerAcc", m, "arriveTime", range, "arriveType", 1);
        return new JSONObject().put("signNum", signs.size()).put("loanMoney", num(sum(signs, "loanMoney"))).put("sigPercent", pct(signs.size(), arrived))
                .put("shouldMoney", num(should)).put("disbursementAmount", num(loaned)).put("sigPoint", pct(should, loaned * 10000));
    }

    /** This month's ranking of the company's people: 呼出时长, 新增客户, 预约客户, 签单金额, 回款金额. */
    JSONArray rank(int type, String company) throws Exception {
        String[] month = {now().substring(0, 8) + "01", now().substring(0, 10)};
        List<Object[]> rows = new ArrayList<>();
        for (JSONObject who : rows("contacts")) {
            if (!company.equals(who.optString("companyId"))) continue;
            String u = who.getString("userId");
            List<String> one = List.of(u);
            double v;
            String shown;
            if (type == 0) {
                int s = 0;
                for (JSONObject c : rows("callRecords")) if (u.equals(c.optString("ownerAcc")) && in(c.optString("startTime"), month) && c.optInt("type") >= 3) s += c.optInt("duration");
                v = s;
                shown = secs(s);
            } else if (type == 1) {
                v = count("customers", "ownerAcc", one, "inputDate", month, "type", 2);
                shown = num(v);
            } else if (type == 2) {
                v = count("hyjArrives", "ownerAcc", one, "inputTime", month, null, 0);
                shown = num(v);
            } else if (type == 3) {
                v = sum(signs(one, month), "loanMoney");
                shown = num(v);
            } else {
                v = 0;
                for (JSONObject p : rows("hyjSaleMoney")) if (u.equals(p.optString("inputAcc")) && p.optInt("status") == 2 && in(p.optString("saleDate"), month)) v += p.optDouble("money", 0);
                shown = num(v);
            }
            rows.add(new Object[]{v, name(u), shown});
        }
        rows.sort((a, b) -> Double.compare((double) b[0], (double) a[0]));
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.size(); i++) out.put(new JSONObject().put("ranking", String.valueOf(i + 1)).put("name", rows.get(i)[1]).put("rankNum", rows.get(i)[2]));
        return out;
    }

    static JSONObject title(String t, String index) throws Exception {
        return new JSONObject().put("title", t).put("dataIndex", index);
    }

    static String pct(double part, double whole) {
        return (whole == 0 ? "0.00" : String.format("%.2f", part * 100 / whole)) + "%";
    }

    static String num(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.floor(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    // ---- store helpers

    static String now() {
        return HyjOrders.now();
    }

    static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(millis));
    }

    static Calendar cal(String day) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
        return c;
    }

    List<JSONObject> rows(String table) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray t = backend.table(table);
        for (int i = 0; i < t.length(); i++) out.add(t.getJSONObject(i));
        return out;
    }

    JSONObject find(String table, String key, String value) throws Exception {
        return Business.findBy(backend, table, key, value);
    }

    void remove(String table, JSONObject x) throws Exception {
        JSONArray t = backend.table(table);
        for (int i = 0; i < t.length(); i++) if (t.get(i) == x) { t.remove(i); return; }
    }

    String next(String table, String prefix) throws Exception {
        int n = backend.table(table).length() + 1;
        while (find(table, "id", prefix + n) != null) n++;
        return prefix + n;
    }

    /** A new business code: prefix, today, and the next number of that day in the table's codes. */
    String code(String prefix, String table) throws Exception {
        String day = now().substring(0, 10).replace("-", "");
        int n = 1;
        for (JSONObject x : rows(table)) for (String k : new String[]{"code", "signCode", "incomeCode"}) if (x.optString(k).startsWith(prefix + day)) n++;
        return prefix + day + String.format("%03d", n);
    }

    String name(String userId) throws Exception {
        JSONObject u = Business.findBy(backend, "contacts", "userId", userId);
        return u == null ? "" : u.optString("name");
    }

    /** The seed writes dates relative to the day the store is loaded ("@d-2 10:00:00"). */
    private void dates() throws Exception {
        for (String table : new String[]{"incomes", "incomeFollows", "loanDisbursements", "loanHistories"}) {
            for (JSONObject x : rows(table)) {
                for (String k : x.keySet()) {
                    Object v = x.get(k);
                    if (v instanceof String && ((String) v).startsWith("@d")) {
                        String s = (String) v;
                        int sp = s.indexOf(' ');
                        x.put(k, HyjOrders.day(Integer.parseInt(s.substring(2, sp < 0 ? s.length() : sp).replace("+", ""))) + (sp < 0 ? "" : s.substring(sp)));
                    }
                }
            }
        }
    }
}
