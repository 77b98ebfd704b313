/*
 * Stand-in for the HYJ server's to-do, talk-order, signing, sale-money and appointment actions (/hyj). Replies {"result":1,"data","msg"}.
 * Tables: hyjSigns, hyjSaleMoney, hyjArrives (an appointment becomes a talk order once the customer arrives), hyjRooms,
 * hyjRecords, hyjProducts, hyjPlans, hyjPools, hyjGiveupReasons, hyjTodoRes, hyjTodoCust, hyjDelays, hyjTasks (it also reads aiCalls, customers, and keeps a resource remark in them); hyjSettings.auditor
 * is the account that reviews signs, sale money, completions and delays.
 */
package com.dradenor.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HyjOrders extends Business.Area {

    HyjOrders(Backend backend) {
        super(backend);
    }

    static final String[] ARRIVE = {"未到店", "已到店", "已关闭"};

    @Override
    public JSONObject handle(Business.Request r) throws Exception {
        if (!r.path.startsWith("/hyj")) return null;
        dates();
        JSONObject d = r.data;
        String me = r.user == null ? d.optString("userId") : r.acct;
        switch (r.action) {
            // ---- the to-do dashboard
            case "toBeContactedCounts": {
                int res = count("hyjTodoRes", me, 0) + count("hyjTodoRes", me, 2), cust = count("hyjTodoCust", me, 0) + count("hyjTodoCust", me, 2), task = 0, ai = 0, auth = audits(me, 1, -1).size();
                for (JSONObject t : rows("hyjTasks")) if (me.equals(t.optString("executorAcc")) && t.getInt("taskStatus") != 3) task++;
                for (JSONObject t : rows("aiCalls")) if (t.optString("ownerAcc").isEmpty()) ai++;
                return Business.hyj(new JSONObject().put("todoCount", res + cust + task + auth).put("todoResCount", res).put("todoCustCount", cust)
                        .put("todoOtherAiResCount", ai).put("todoOtherMarketResCount", 0).put("todoAuthCount", auth).put("todoTaskCount", task)
                        .put("todoAuth", me.equals(auditor())).put("aiDistribute", backend.data.getJSONObject("hyjSettings").optBoolean("aiDistribute")).put("marketDistribute", false));
            }
            case "findTodoResCount":
                return Business.hyj(new JSONObject().put("toBeContactedCount", count("hyjTodoRes", me, 0)).put("contactedCount", count("hyjTodoRes", me, 1))
                        .put("overdueContactedCount", count("hyjTodoRes", me, 2)));
            case "findTodoCustReport":
                return Business.hyj(new JSONObject().put("unContactCount", count("hyjTodoCust", me, 0)).put("contactCount", count("hyjTodoCust", me, 1))
                        .put("overdueUnContactCount", count("hyjTodoCust", me, 2)).put("allCount", count("hyjTodoCust", me, -1)));
            case "findTodoResListPage":
            case "findTodoCustListPage": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject t : rows(r.action.contains("Res") ? "hyjTodoRes" : "hyjTodoCust")) {
                    if (me.equals(t.optString("ownerAcc")) && (!d.has("status") || todoState(t) == d.getInt("status"))) {
                        out.add(new JSONObject(t.toString()).put("status", todoState(t) == 1 ? 1 : 0));
                    }
                }
                return Business.hyj(page(out, d));
            }
            case "pendingMyTaskStatistic": {
                int[] n = new int[4];
                for (JSONObject t : rows("hyjTasks")) if (me.equals(t.optString("executorAcc"))) n[taskClass(t)]++;
                return Business.hyj(new JSONObject().put("totalTaskCount", n[1] + n[2] + n[3]).put("clzTaskCount", n[1]).put("yqclzTaskCount", n[2]).put("yclTaskCount", n[3]));
            }
            case "pendingListPageJson": {
                List<JSONObject> out = new ArrayList<>();
                int c = d.optInt("classify", 5);
                for (JSONObject t : rows("hyjTasks")) {
                    int k = taskClass(t);
                    if (me.equals(t.optString("executorAcc")) && (c == 5 || c == k || (c == 1 && k == 2))) out.add(t);
                }
                return Business.hyj(page(out, d));
            }
            case "findTodoOtherResReport": {
                int all = 0, done = 0;
                for (JSONObject t : rows("aiCalls")) { all++; if (!t.optString("ownerAcc").isEmpty()) done++; }
                return Business.hyj(new JSONObject().put("allCount", all).put("finishCount", done).put("noFinishCount", all - done));
            }
            case "findTodoOtherResListPage": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject t : rows("aiCalls")) {
                    int st = t.optString("ownerAcc").isEmpty() ? 0 : 1;
                    if (!d.has("status") || st == d.getInt("status")) {
                        out.add(new JSONObject().put("businessId", t.getString("id")).put("custName", t.optString("name")).put("mobilephone", t.optString("phone"))
                                .put("status", st).put("firstOwnerName", name(t.optString("ownerAcc"))).put("area", t.optString("province") + t.optString("city")).put("disTime", t.optString("disTime")));
                    }
                }
                return Business.hyj(page(out, d));
            }
            case "findTodoAuthListPage":
                return Business.hyj(page(audits(me, d.has("authRes") ? d.getInt("authRes") : -1, d.has("businessType") ? d.getInt("businessType") : -1), d));
            case "saveAuthCenterInfo":
                return audit(me, d);
            case "transferSelfTaskJson": {
                JSONObject t = find("hyjTasks", "id", d.optString("id"));
                if (t == null) return Business.hyjFail("任务不存在");
                if (d.optString("receiveAcc").isEmpty()) return Business.hyjFail("请选择接收人");
                if (d.optString("receiveAcc").equals(t.optString("executorAcc"))) return Business.hyjFail("不能转交给自己");
                t.put("executorAcc", d.getString("receiveAcc")).put("executeName", name(d.getString("receiveAcc"))).put("transferRemark", d.optString("remark"));
                return Business.hyj(null);
            }
            case "getCustFollowInfo": {
                JSONObject x = find("hyjDelays", "id", d.optString("id"));
                if (x == null) return Business.hyjFail("延期申请不存在");
                return Business.hyj(new JSONObject(x.toString()).put("isAuth", x.getInt("status") == 1 && me.equals(auditor())).put("inputAcc", name(x.optString("inputAcc"))));
            }
            // ---- sale money
            case "findSaleMoneyListPage":
                return Business.hyj(page(filter(rows("hyjSaleMoney"), d, "saleDate"), d));
            case "getSaleMoneyInfo": {
                JSONObject x = find("hyjSaleMoney", "id", d.optString("id"));
                if (x == null) return Business.hyjFail("回款不存在");
                int s = x.getInt("status");
                JSONObject sign = find("hyjSigns", "id", x.optString("orderSignId"));
                return Business.hyj(new JSONObject(x.toString()).put("isAuth", s == 1 && me.equals(auditor()) ? 1 : 0).put("showVoid", s == 2 ? 1 : 0)
                        .put("showDel", s == 0 || s == 3 ? 1 : 0).put("showUn", s == 1 ? 1 : 0).put("showEdit", s == 0 || s == 3 ? 1 : 0)
                        .put("orderSignResultType", sign == null ? 0 : sign.optInt("resultType")).put("inputAcc", name(x.optString("inputAcc"))));
            }
            case "updateSaleMoney": {
                JSONObject x = find("hyjSaleMoney", "id", d.optString("id"));
                if (x == null) return Business.hyjFail("回款不存在");
                int s = x.getInt("status"), to = d.getInt("status");
                if (to == 1 && s != 0 && s != 3 || to == 0 && s != 1 || to == 4 && s != 2) return Business.hyjFail("当前状态不能进行该操作");
                x.put("status", to).put("updateAcc", name(me)).put("updateDate", now());
                if (to == 1) x.put("authList", new JSONArray());
                return Business.hyj(null);
            }
            case "delSaleMoney": {
                JSONObject x = find("hyjSaleMoney", "id", d.optString("id"));
                if (x == null || x.getInt("status") != 0 && x.getInt("status") != 3) return Business.hyjFail("只能删除未上报或已驳回的回款");
                remove("hyjSaleMoney", x);
                return Business.hyj(null);
            }
            case "saveSaleMoney": {
                JSONObject x = d.has("id") && !d.optString("id").isEmpty() ? find("hyjSaleMoney", "id", d.getString("id")) : null;
                JSONObject sign = find("hyjSigns", "id", d.optString("orderSignId"));
                if (sign == null) return Business.hyjFail("请选择签单");
                if (x == null) {
                    x = new JSONObject().put("id", next("hyjSaleMoney", "SM")).put("code", "HK" + System.currentTimeMillis() % 100000000).put("inputAcc", me).put("inputTime", now());
                    backend.table("hyjSaleMoney").put(x);
                }
                for (String k : keys(d)) if (!k.equals("compid") && !k.equals("userId") && !k.equals("id")) x.put(k, d.get(k));
                x.put("custId", sign.optString("custId")).put("custName", sign.optString("custName")).put("custCode", sign.optString("custCode"))
                        .put("phone", sign.optString("telphone")).put("orderSignCode", sign.optString("signCode")).put("orderSignOwnerAcc", sign.optString("ownerName"))
                        .put("status", d.optInt("status")).put("updateAcc", name(me)).put("updateDate", now())
                        .put("saleTypeShow", show("服务费,定金,尾款", d.optInt("saleType"))).put("saleMethodShow", show("银行转账,微信,支付宝,现金", d.optInt("saleMethod")));
                return Business.hyj(x.getString("id"));
            }
            // ---- signing
            case "findOrderSignListPage":
                return Business.hyj(page(filter(rows("hyjSigns"), d, "signTime"), d));
            case "findOrderSignInfo": {
                JSONObject x = find("hyjSigns", "id", d.optString("id"));
                if (x == null) return Business.hyjFail("签单不存在");
                int s = x.getInt("signType"), rt = x.optInt("resultType");
                double paid = 0;
                for (JSONObject m : rows("hyjSaleMoney")) if (x.getString("id").equals(m.optString("orderSignId")) && m.getInt("status") == 2) paid += m.optDouble("money", 0);
                return Business.hyj(new JSONObject(x.toString()).put("isAuth", s == 1 && me.equals(auditor())).put("resultIsAuth", rt == 1 && me.equals(auditor()))
                        .put("cancelButton", s == 2 && rt == 0).put("deleteButton", s == 0 || s == 3).put("backButton", s == 1).put("editButton", s == 0 || s == 3)
                        .put("resultButton", s == 2 && (rt == 0 || rt == 3)).put("saleMoney", money(paid)).put("noSaleMoney", money(x.optDouble("shouldMoney", 0) - paid))
                        .put("inputAcc", name(x.optString("inputAcc"))));
            }
            case "updateOrderSign": {
                JSONObject x = find("hyjSigns", "id", d.optString("id"));
                if (x == null) return Business.hyjFail("签单不存在");
                int s = x.getInt("signType"), op = d.getInt("dataType");
                if (op == 1 && s == 1) x.put("signType", 0);
                else if (op == 2 && s == 2) x.put("signType", 4);
                else if (op == 3 && (s == 0 || s == 3)) remove("hyjSigns", x);
                else return Business.hyjFail("当前状态不能进行该操作");
                x.put("updateAcc", name(me)).put("updateTime", now());
                return Business.hyj(null);
            }
            case "saveOrderSign": {
                JSONObject x = d.optString("id").isEmpty() ? null : find("hyjSigns", "id", d.getString("id"));
                if (x == null) {
                    // a new sign keeps the code the form got from getSignCode
                    x = new JSONObject().put("id", next("hyjSigns", "S")).put("signCode", d.optString("signCode", "QD" + System.currentTimeMillis() % 100000000)).put("resultType", 0)
                            .put("inputAcc", me).put("inputTime", now()).put("authDtos", new JSONArray()).put("resultAuthDtos", new JSONArray());
                    backend.table("hyjSigns").put(x);
                }
                for (String k : keys(d)) {
                    if (!k.matches("compid|userId|id|signCode|isAuth|resultIsAuth|.*Button|saleMoney|noSaleMoney|inputAcc|authDtos|resultAuthDtos")) x.put(k, d.get(k));
                }
                String[] p = d.optString("productId").split(",");
                if (p.length == 2) x.put("contributorId", p[0]).put("productId", p[1]);
                // the names the list and detail show, from the ids the form sends
                JSONObject c = custOf(x.optString("custId")), f = find("hyjProducts", "id", x.optString("contributorId"));
                JSONArray prods = f == null ? new JSONArray() : f.getJSONArray("children");
                for (int i = 0; i < prods.length(); i++) if (prods.getJSONObject(i).getString("id").equals(x.optString("productId"))) x.put("productName", prods.getJSONObject(i).getString("name"));
                String[] entries = {"", "首次进件", "二次进件", "补件"};
                x.put("custName", c == null ? "" : c.optString("custName")).put("telphone", c == null ? "" : c.optString("telphone")).put("cardNo1", x.optString("cardNo"))
                        .put("contributorName", f == null ? "" : f.getString("name")).put("entryName", entries[Math.max(0, Math.min(3, x.optInt("entryId")))])
                        .put("loanMoneyStr", money(x.optDouble("loanMoney", 0))).put("shouldMoneyStr", x.has("shouldMoney") ? money(x.optDouble("shouldMoney", 0)) + "元" : "")
                        .put("orderName", name(x.optString("orderAcc"))).put("doOrderName", name(x.optString("doOrderAcc"))).put("ownerName", name(c == null ? me : c.optString("ownerAcc", me)))
                        .put("signTimeStr", x.optString("signTime").length() >= 10 ? x.getString("signTime").substring(0, 10) : "");
                x.put("signType", d.optInt("signType")).put("updateAcc", name(me)).put("updateTime", now());
                if (x.getInt("signType") == 1) x.put("authDtos", new JSONArray()).put("authTime", now());
                return Business.hyj(x.getString("id"));
            }
            case "orderSignResultAuthCheck": {
                int pending = 0;
                for (JSONObject m : rows("hyjSaleMoney")) if (d.optString("id").equals(m.optString("orderSignId")) && m.getInt("status") == 1) pending = 2;
                return Business.hyj(pending);
            }
            case "orderSignResultAuth": {
                JSONObject x = find("hyjSigns", "id", d.optString("id"));
                if (x == null || x.getInt("signType") != 2) return Business.hyjFail("签单未通过审核，不能申请完结");
                if (d.optString("applicationReason").trim().isEmpty()) return Business.hyjFail("申请理由不能为空");
                x.put("resultType", 1).put("applicationReason", d.getString("applicationReason")).put("resultAuthAcc", name(me)).put("resultAuthTime", now()).put("resultAuthDtos", new JSONArray());
                return Business.hyj(null);
            }
            case "findSaleMoneyByOrder": {
                JSONArray out = new JSONArray();
                for (JSONObject m : rows("hyjSaleMoney")) if (d.optString("orderSignId").equals(m.optString("orderSignId")) && m.getInt("status") == 2) out.put(m);
                return Business.hyj(out);
            }
            case "findOrderSignByCustId": {
                JSONArray out = new JSONArray();
                for (JSONObject x : rows("hyjSigns")) {
                    if (d.optString("custId").equals(x.optString("custId")) && x.getInt("signType") == 2) {
                        JSONObject info = handle(req("findOrderSignInfo", x.getString("id"), r)).getJSONObject("data");
                        out.put(new JSONObject().put("id", x.get("id")).put("signCode", x.opt("signCode")).put("custId", x.opt("custId")).put("custName", x.opt("custName"))
                                .put("loanMoney", x.opt("loanMoneyStr")).put("shouldMoney", x.opt("shouldMoney")).put("receivedMoney", x.opt("receivedMoney"))
                                .put("saleMoney", info.get("saleMoney")).put("noSaleMoney", info.get("noSaleMoney")));
                    }
                }
                return Business.hyj(out);
            }
            case "findPlanListByOrderId": {
                JSONArray out = new JSONArray();
                for (JSONObject p : rows("hyjPlans")) {
                    if (d.optString("orderId").equals(p.optString("orderId"))) {
                        double back = 0;
                        for (JSONObject m : rows("hyjSaleMoney")) if (p.getString("planId").equals(m.optString("planId")) && m.getInt("status") == 2) back += m.optDouble("money", 0);
                        out.put(new JSONObject(p.toString()).put("noReturnMoney", p.getDouble("planReturnMoney") - back));
                    }
                }
                return Business.hyj(out);
            }
            case "getProductTree":
                return Business.hyj(backend.table("hyjProducts"));
            // ---- appointments and talk orders
            case "findOrderArriveApplyListPage":
            case "findOrderArriveListPage": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject x : filter(rows("hyjArrives"), d, "applyTime")) {
                    if (r.action.equals("findOrderArriveListPage") && x.getInt("arriveType") != 1) continue;
                    if (!d.optString("dataType").isEmpty() && !dataType(x, d.getString("dataType"))) continue;
                    out.add(arrive(x));
                }
                return Business.hyj(page(out, d));
            }
            case "findOrderArriveApplyInfo": {
                JSONObject x = find("hyjArrives", "id", d.optString("id"));
                if (x == null) return Business.hyjFail("预约不存在");
                int a = x.getInt("arriveType");
                boolean open = a == 0, talk = a == 1, acc = !x.optString("orderAcc").isEmpty();
                return Business.hyj(arrive(x).put("editButton", open).put("applyCodeButton", open).put("confirmButton", open).put("disAccButton", open && !acc)
                        .put("updateAccButton", (open || talk) && acc).put("roomButton", open).put("closeButton", open).put("deleteButton", open)
                        .put("orderTypeButton", talk).put("followButton", talk).put("addOrderSignButton", talk && x.optInt("orderType", -1) == 1)
                        .put("arriveNum", arrivals(x)).put("outflowFlagStr", x.has("outflowFlag") ? (x.getInt("outflowFlag") == 1 ? "是" : "否") : ""));
            }
            case "saveOrderArriveApply": {
                JSONObject x = d.optString("id").isEmpty() ? null : find("hyjArrives", "id", d.getString("id"));
                if (d.optString("applyTime").isEmpty()) return Business.hyjFail("请选择预约时间");
                if (d.getString("applyTime").compareTo(now().substring(0, d.getString("applyTime").length())) < 0) return Business.hyjFail("预约时间不能早于当前时间");
                if (x == null) {
                    JSONObject c = Business.findBy(backend, "customers", "custId", d.optString("custId"));
                    if (c == null) return Business.hyjFail("请选择客户");
                    x = new JSONObject().put("id", next("hyjArrives", "Y")).put("custId", c.getString("custId")).put("custName", c.optString("custName"))
                            .put("custCode", c.optString("custCode")).put("custStarId", c.optString("custStarId")).put("telphone", c.optString("phone", c.optString("telphone")))
                            .put("arriveType", 0).put("orderType", -1).put("ownerAcc", me).put("inputTime", now());
                    backend.table("hyjArrives").put(x);
                }
                for (String k : keys(d)) if (!k.matches("compid|userId|id|custId")) x.put(k, d.get(k));
                return Business.hyj(x.getString("id"));
            }
            case "updateOrderArriveApply":
                return updateArrive(me, d);
            case "getEditOrderAcc":
                return Business.hyj(me.equals(auditor()));
            case "findMeetingList": {
                JSONArray out = new JSONArray();
                for (JSONObject m : rows("hyjRooms")) {
                    boolean busy = false;
                    for (JSONObject x : rows("hyjArrives")) busy |= m.getString("id").equals(x.optString("roomId")) && x.getInt("arriveType") == 1 && x.optInt("orderType", -1) == -1;
                    out.put(new JSONObject(m.toString()).put("status", m.getInt("status") == 2 ? 2 : busy ? 1 : 0));
                }
                return Business.hyj(out);
            }
            case "getOrderRecordList": {
                JSONArray out = new JSONArray();
                for (JSONObject x : rows("hyjRecords")) if (d.optString("id").equals(x.optString("orderId"))) out.put(new JSONObject(x.toString()).put("deleteButton", me.equals(x.optString("inputAcc"))));
                return Business.hyj(out);
            }
            case "saveOrderRecord": {
                if (find("hyjArrives", "id", d.optString("id")) == null) return Business.hyjFail("谈单不存在");
                if (d.optInt("code") < 10) return Business.hyjFail("录音时长不能少于10秒");
                backend.table("hyjRecords").put(new JSONObject().put("id", next("hyjRecords", "R")).put("orderId", d.getString("id")).put("fileName", d.optString("fileName"))
                        .put("fileUrl", d.optString("fileUrl")).put("fileSize", d.optInt("fileSize")).put("lenRecord", d.optInt("code")).put("inputAcc", me)
                        .put("inputName", name(me)).put("inputtime", now()));
                return Business.hyj(null);
            }
            case "updateOrderRecord": {
                JSONObject x = find("hyjRecords", "id", d.optString("id"));
                if (x == null) return Business.hyjFail("录音不存在");
                if (d.optInt("type") == 1) {
                    if (!me.equals(x.optString("inputAcc"))) return Business.hyjFail("只能删除自己的录音");
                    remove("hyjRecords", x);
                } else {
                    if (d.optString("fileName").trim().isEmpty()) return Business.hyjFail("录音名称不能为空");
                    x.put("fileName", d.getString("fileName"));
                }
                return Business.hyj(null);
            }
            case "updateOrderRemark": {
                JSONObject x = find("hyjArrives", "id", d.optString("id"));
                if (x == null) return Business.hyjFail("谈单不存在");
                x.put("orderRemark", d.optString("orderRemark"));
                return Business.hyj(null);
            }
            case "getOutflowFlag": {
                int f = 0;
                for (JSONObject x : rows("hyjArrives")) if (d.optString("custId").equals(x.optString("custId")) && x.optInt("outflowFlag") == 1) f = 1;
                return Business.hyj(f);
            }
            // ---- public pool and resource remark
            case "giveupTree":
                return Business.hyj(new JSONObject().put("open", 1).put("options", backend.table("hyjGiveupReasons")));
            case "getPoolList":
                return Business.hyj(backend.table("hyjPools"));
            case "addResRemark": {
                // a resource of the 资源 list, or an AI resource (HyxSecond's aiCalls)
                JSONObject c = Business.findBy(backend, "customers", "custId", d.optString("resId"));
                if (c == null) c = Business.findBy(backend, "aiCalls", "id", d.optString("resId"));
                if (c == null) return Business.hyjFail("资源不存在");
                String remark = d.optString("remark").trim();
                if (remark.isEmpty() || remark.length() > 100) return Business.hyjFail("备注须为1-100个字");
                if (!d.optString("nextContactTime").isEmpty() && d.getString("nextContactTime").compareTo(now()) <= 0) return Business.hyjFail("下次联系时间须晚于当前时间");
                c.put("resRemark", remark);
                if (!d.optString("nextContactTime").isEmpty()) c.put("nextContactTime", d.getString("nextContactTime"));
                new HyjCustomers(backend).log(c, d, "资源备注", remark);
                return Business.hyj("备注成功");
            }
            // ---- pickers
            case "findCustByName": {
                // my customers (not in a public pool) whose name (queryType 0), phone (1) or code (2) holds the text
                String q = d.optString("queryText").trim();
                if (q.isEmpty()) return Business.hyjFail("搜索内容不能为空");
                JSONArray out = new JSONArray();
                for (JSONObject c : rows("customers")) {
                    if (!me.equals(c.optString("ownerAcc")) || c.optInt("status", 1) == 4) continue;
                    String qt = d.optString("queryType");
                    String v = qt.equals("2") ? c.optString("custCode") : qt.equals("1") ? c.optString("mobilephone") + "," + c.optString("telphone") : c.optString("custName", c.optString("name"));
                    if (!v.contains(q)) continue;
                    out.put(new JSONObject().put("custId", c.getString("custId")).put("custName", c.optString("custName", c.optString("name"))).put("custCode", c.optString("custCode"))
                            .put("telphone", c.optString("mobilephone", c.optString("phone"))).put("cardNo", c.optString("cardNo")).put("remark", c.optString("company")).put("ownerName", name(c.optString("ownerAcc"))));
                }
                return Business.hyj(out);
            }
            // ---- the talk order's customer: summary, qualifications, attachments
            case "simplifyCustInfoBase": {
                JSONObject c = custOf(d.optString("custId"));
                if (c == null) return Business.hyjFail("客户不存在");
                JSONArray custMap = new JSONArray();
                String[][] f = {{"custName", "客户姓名"}, {"custCode", "客户编码"}, {"telphone", "联系电话"}};
                for (String[] x : f) custMap.put(new JSONObject().put("fieldCode", x[0]).put("fieldName", x[1]).put("fieldValue", c.optString(x[0])).put("dataType", 1));
                return Business.hyj(new JSONObject().put("custMap", custMap).put("qualifyMap", new JSONArray()).put("portraitNames", c.optJSONArray("portraitNames") == null ? new JSONArray() : c.getJSONArray("portraitNames")));
            }
            case "findCustQualifyByQualifyId":
            case "deleteCustQualifyByQualifyId": {
                JSONObject z = find("qualifies", "id", d.optString("qualifyId"));
                if (z == null || !z.optString("custId").equals(d.optString("resCustId"))) return Business.hyjFail("资质不存在");
                if (r.action.startsWith("find")) return Business.hyj(z);
                remove("qualifies", z);
                return Business.hyj(null);
            }
            case "custAttachmentSave":
            case "custAttachmentBatchSave": {
                JSONArray list = d.optJSONArray("list");
                if (list == null) list = new JSONArray().put(d);
                for (int i = 0; i < list.length(); i++) {
                    JSONObject f = list.getJSONObject(i);
                    if (f.optString("name").trim().isEmpty()) return Business.hyjFail("附件名称不能为空");
                    if (f.optString("url").isEmpty()) return Business.hyjFail("附件地址不能为空");
                }
                JSONObject x = null;
                for (int i = 0; i < list.length(); i++) {
                    JSONObject f = list.getJSONObject(i);
                    x = f.optString("id").isEmpty() ? null : find("attachments", "id", f.getString("id"));
                    if (x == null) {
                        x = new JSONObject().put("id", next("attachments", "FJ")).put("custId", d.optString("custId")).put("inputAcc", me).put("inputTime", now());
                        backend.table("attachments").put(x);
                    }
                    String n = f.getString("name");
                    x.put("name", n).put("url", f.getString("url")).put("type", f.opt("type")).put("fileType", f.optInt("fileType")).put("fileSize", f.optInt("fileSize"))
                            .put("fileExten", n.contains(".") ? n.substring(n.lastIndexOf('.') + 1) : x.optString("fileExten"));
                }
                return Business.hyj(x);
            }
            case "custAttachmentDelete": {
                JSONObject x = find("attachments", "id", d.optString("id"));
                if (x == null) return Business.hyjFail("附件不存在");
                remove("attachments", x);
                return Business.hyj(null);
            }
            default:
                return null;
        }
    }

    // ---- appointments

    private JSONObject updateArrive(String me, JSONObject d) throws Exception {
        JSONObject x = find("hyjArrives", "id", d.optString("id"));
        if (x == null) return Business.hyjFail("预约不存在");
        int op = d.getInt("dataType"), a = x.getInt("arriveType");
        if (op != 4 && op != 8 && a != 0) return Business.hyjFail("预约已" + ARRIVE[a] + "，不能操作");
        switch (op) {
            case 1:
                x.put("applyCode", String.valueOf(100000 + Math.abs(x.getString("id").hashCode()) % 900000)).put("applyCodeTime", now());
                break;
            case 2: {
                String room = d.optString("roomId");
                JSONObject m = room.isEmpty() ? null : find("hyjRooms", "id", room);
                if (m != null && m.getInt("status") == 2) return Business.hyjFail("该洽谈室已停止使用");
                x.put("arriveType", 1).put("arriveTime", d.optString("arriveTime", now())).put("arriveCount", d.optInt("arriveCount", 1));
                if (!d.optString("orderAcc").isEmpty()) x.put("orderAcc", d.getString("orderAcc"));
                if (m != null) x.put("roomId", room);
                break;
            }
            case 3:
            case 4:
                if (d.optString("orderAcc").isEmpty()) return Business.hyjFail("请选择谈单人");
                x.put("orderAcc", d.getString("orderAcc"));
                break;
            case 5: {
                JSONObject m = find("hyjRooms", "id", d.optString("roomId"));
                if (m == null || m.getInt("status") == 2) return Business.hyjFail("该洽谈室不可用");
                x.put("roomId", m.getString("id"));
                break;
            }
            case 6:
                if (!d.has("arriveType")) return Business.hyjFail("请选择是否到店");
                x.put("arriveType", 2).put("closeArrived", d.getInt("arriveType")).put("closeRemark", d.optString("closeRemark"));
                break;
            case 7:
                remove("hyjArrives", x);
                break;
            case 8:
                if (a != 1) return Business.hyjFail("客户未到店，不能填写谈单结果");
                if (!d.has("orderType")) return Business.hyjFail("请选择谈单结果");
                x.put("orderType", Integer.parseInt(d.get("orderType").toString())).put("orderRemark", d.optString("orderRemark"));
                if (d.has("outflowFlag")) x.put("outflowFlag", Integer.parseInt(d.get("outflowFlag").toString()));
                break;
            default:
                return Business.hyjFail("未知操作");
        }
        x.put("updateAcc", me).put("updateTime", now());
        return Business.hyj(null);
    }

    /** The row the lists and details show: names and state texts from the stored codes. */
    private JSONObject arrive(JSONObject x) throws Exception {
        JSONObject o = new JSONObject(x.toString());
        int t = x.optInt("orderType", -1);
        JSONObject room = find("hyjRooms", "id", x.optString("roomId"));
        return o.put("arriveTypeStr", ARRIVE[x.getInt("arriveType")]).put("orderTypeStr", t == 1 ? "签单" : t == 0 ? "未签单" : "").put("orderType", t)
                .put("orderName", name(x.optString("orderAcc"))).put("ownerName", name(x.optString("ownerAcc"))).put("roomName", room == null ? "" : room.getString("name"));
    }

    private int arrivals(JSONObject x) throws Exception {
        int n = 0;
        for (JSONObject o : rows("hyjArrives")) if (x.optString("custId").equals(o.optString("custId")) && o.getInt("arriveType") == 1) n++;
        return n;
    }

    /** The appointment list's data classes: 1 today, 2 tomorrow, 3/4 arrived/not today, 5/7 not/arrived yesterday. */
    private boolean dataType(JSONObject x, String type) throws Exception {
        String day = x.optString("applyTime").length() >= 10 ? x.getString("applyTime").substring(0, 10) : "";
        int a = x.getInt("arriveType");
        switch (type) {
            case "1": return day.equals(day(0));
            case "2": return day.equals(day(1));
            case "3": return day.equals(day(0)) && a == 1;
            case "4": return day.equals(day(0)) && a != 1;
            case "5": return day.equals(day(-1)) && a != 1;
            case "7": return day.equals(day(-1)) && a == 1;
            default: return true;
        }
    }

    /** A customer by id: from the customers table, else from the talk orders, signs and to-dos that name it. */
    private JSONObject custOf(String custId) throws Exception {
        JSONObject c = Business.findBy(backend, "customers", "custId", custId);
        if (c != null) return new JSONObject(c.toString()).put("custName", c.optString("custName", c.optString("name"))).put("telphone", c.optString("mobilephone", c.optString("telphone")));
        for (String t : new String[]{"hyjArrives", "hyjSigns", "hyjTodoCust"}) {
            c = find(t, "custId", custId);
            if (c != null) return new JSONObject(c.toString()).put("telphone", c.optString("telphone", c.optString("phone")));
        }
        return null;
    }

    // ---- audits (signs 0, sale money 2, delays 3, sign completion 5)

    private String auditor() throws Exception {
        return backend.data.optJSONObject("hyjSettings") == null ? "" : backend.data.getJSONObject("hyjSettings").optString("auditor");
    }

    /** authRes: 1 pending, 0 done, -1 both; only the auditor has audits. */
    private List<JSONObject> audits(String me, int authRes, int type) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        if (!me.equals(auditor())) return out;
        for (JSONObject x : rows("hyjSigns")) {
            int s = x.getInt("signType"), rt = x.optInt("resultType");
            if ((s == 1 || x.optJSONArray("authDtos") != null && x.getJSONArray("authDtos").length() > 0) && (type == -1 || type == 0))
                out.add(auditRow(x, 0, s, s == 1, x.optString("loanMoneyStr"), x.optString("authTime", x.optString("inputTime"))));
            if (rt > 0 && (type == -1 || type == 5)) out.add(auditRow(x, 5, rt == 1 ? 1 : rt, rt == 1, x.optString("loanMoneyStr"), x.optString("resultAuthTime")));
        }
        for (JSONObject x : rows("hyjSaleMoney")) {
            int s = x.getInt("status");
            if ((s == 1 || x.optJSONArray("authList") != null && x.getJSONArray("authList").length() > 0) && (type == -1 || type == 2))
                out.add(auditRow(x, 2, s, s == 1, x.optString("money"), x.optString("inputTime")).put("phone", x.optString("phone")).put("code", x.optString("code")).put("saleMoney", x.optString("money")).put("saleTypeShow", x.optString("saleTypeShow")));
        }
        for (JSONObject x : rows("hyjDelays")) {
            if (type == -1 || type == 3) out.add(auditRow(x, 3, x.getInt("status"), x.getInt("status") == 1, "", x.optString("inputTime")).put("businessId", x.getString("id")).put("delayDateNum", x.optInt("delayDateNum")).put("phone", x.optString("linkPhone")));
        }
        out.removeIf(o -> authRes == 1 && !o.optBoolean("pending") || authRes == 0 && o.optBoolean("pending"));
        return out;
    }

    private JSONObject auditRow(JSONObject x, int type, int status, boolean pending, String money, String date) throws Exception {
        return new JSONObject().put("id", x.getString("id")).put("businessId", x.getString("id")).put("businessType", type).put("businessStatus", status).put("status", status)
                .put("custName", x.optString("custName")).put("phone", x.optString("telphone")).put("code", x.optString("signCode")).put("loanMoney", money)
                .put("businessDate", date).put("inputTime", date).put("inputAcc", name(x.optString("inputAcc"))).put("pending", pending);
    }

    private JSONObject audit(String me, JSONObject d) throws Exception {
        int type = d.getInt("type"), st = d.getInt("status");
        String table = type == 2 ? "hyjSaleMoney" : type == 3 ? "hyjDelays" : "hyjSigns";
        JSONObject x = find(table, "id", d.optString("id"));
        if (x == null) return Business.hyjFail("审核单据不存在");
        if (!me.equals(auditor())) return Business.hyjFail("您没有审核权限");
        if (st != 2 && st != 3) return Business.hyjFail("审核状态错误");
        if (d.optString("remark").length() > 30) return Business.hyjFail("审核意见不能超过30个字");
        String field = type == 2 ? "status" : type == 3 ? "status" : type == 5 ? "resultType" : "signType";
        if (x.getInt(field) != 1) return Business.hyjFail("该单据已审核");
        // a delay's stored state reads 2 已驳回, 3 已通过 (JdelayInfo)
        x.put(field, type == 3 ? (st == 2 ? 3 : 2) : st).put("authTime", now());
        String steps = type == 2 || type == 3 ? "authList" : type == 5 ? "resultAuthDtos" : "authDtos";
        if (!x.has(steps)) x.put(steps, new JSONArray());
        x.getJSONArray(steps).put(new JSONObject().put("status", st).put("authDate", now()).put("accList", new JSONArray().put(name(me))).put("remark", d.optString("remark")));
        return Business.hyj(null);
    }

    // ---- to-dos

    /** 0 to contact, 1 contacted, 2 overdue (to contact, the next contact date passed). */
    private int todoState(JSONObject t) throws Exception {
        if (t.optInt("status") == 1) return 1;
        return t.optString("nextContactDate").compareTo(now()) < 0 ? 2 : 0;
    }

    private int count(String table, String me, int state) throws Exception {
        int n = 0;
        for (JSONObject t : rows(table)) if (me.equals(t.optString("ownerAcc")) && (state == -1 || todoState(t) == state)) n++;
        return n;
    }

    /** 1 open, 2 overdue, 3 done. */
    private int taskClass(JSONObject t) throws Exception {
        if (t.getInt("taskStatus") == 3 || t.getInt("taskStatus") == 4) return 3;
        return t.optString("endTime").compareTo(now()) < 0 ? 2 : 1;
    }

    // ---- store helpers

    private List<JSONObject> rows(String table) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray t = backend.table(table);
        for (int i = 0; i < t.length(); i++) out.add(t.getJSONObject(i));
        return out;
    }

    private JSONObject find(String table, String key, String value) throws Exception {
        return Business.findBy(backend, table, key, value);
    }

    private void remove(String table, JSONObject x) throws Exception {
        JSONArray t = backend.table(table);
        for (int i = 0; i < t.length(); i++) if (t.get(i) == x) { t.remove(i); return; }
    }

    private String next(String table, String prefix) throws Exception {
        int n = backend.table(table).length() + 1;
        while (find(table, table.equals("hyjRecords") ? "id" : "id", prefix + n) != null) n++;
        return prefix + n;
    }

    private Business.Request req(String action, String id, Business.Request r) throws Exception {
        Business.Request q = new Business.Request();
        q.path = r.path;
        q.user = r.user;
        q.action = action;
        q.data = new JSONObject().put("id", id).put("userId", r.data.optString("userId"));
        return q;
    }

    private String name(String userId) throws Exception {
        JSONObject u = Business.findBy(backend, "contacts", "userId", userId);
        return u == null ? "" : u.optString("name");
    }

    /** Filters (every search item is a top-level key: "xxxStr" holds a "from,to" date range of xxx), then sorts by orderKey. */
    private List<JSONObject> filter(List<JSONObject> in, JSONObject d, String dateKey) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : in) {
            boolean ok = true;
            for (String k : keys(d)) {
                String v = String.valueOf(d.get(k));
                if (k.matches("compid|userId|pageNum|pageSize|orderKey|orderKeyType|dataType") || v.isEmpty() || v.equals("null")) continue;
                if (k.endsWith("Str") && v.contains(",") && x.has(k.substring(0, k.length() - 3))) {
                    String day = x.optString(k.substring(0, k.length() - 3)), from = v.split(",")[0], to = v.substring(v.indexOf(',') + 1);
                    day = day.length() >= 10 ? day.substring(0, 10) : day;
                    ok &= day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
                } else if (k.endsWith("Str") && x.has(k.substring(0, k.length() - 3)) && d.get(k) instanceof JSONArray) {
                    boolean any = false;
                    for (int i = 0; i < d.getJSONArray(k).length(); i++) any |= d.getJSONArray(k).get(i).toString().equals(x.optString(k.substring(0, k.length() - 3)));
                    ok &= any;
                } else if (x.has(k) && !(x.get(k) instanceof JSONArray)) {
                    ok &= x.optString(k).contains(v);
                }
            }
            if (ok) out.add(x);
        }
        String key = (d.optString("orderKey").isEmpty() ? dateKey : d.getString("orderKey")).replaceAll("Str$", "");
        boolean desc = d.optInt("orderKeyType", 0) == 0; // the app sends 1 for 正序 (ascending)
        out.sort((a, b) -> (desc ? -1 : 1) * a.optString(key).compareTo(b.optString(key)));
        return out;
    }

    private static List<String> keys(JSONObject o) {
        List<String> out = new ArrayList<>();
        for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) out.add(it.next());
        return out;
    }

    private JSONObject page(List<JSONObject> all, JSONObject d) throws Exception {
        int size = d.optInt("pageSize", 20), from = (Math.max(d.optInt("pageNum", 1), 1) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) list.put(all.get(i));
        return new JSONObject().put("total", all.size()).put("list", list);
    }

    /** The name of option value v (1-based) of the form's option list. */
    private static String show(String names, int v) {
        String[] n = names.split(",");
        return v >= 1 && v <= n.length ? n[v - 1] : "";
    }

    private static String money(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * The seed writes dates relative to the day the store is loaded ("@d+1 10:00" is tomorrow at ten), and this server's address as "@base/",
     * also in the rows nested in a row (an audit's steps).
     */
    private void dates() throws Exception {
        for (String table : new String[]{"hyjArrives", "hyjTodoRes", "hyjTodoCust", "hyjTasks", "hyjSigns", "hyjSaleMoney", "hyjDelays", "hyjRecords", "hyjPlans", "follows", "attachments"}) {
            for (JSONObject x : rows(table)) dates(x);
        }
    }

    private void dates(JSONObject x) throws Exception {
        for (String k : keys(x)) {
            Object v = x.get(k);
            if (v instanceof JSONArray) for (int i = 0; i < ((JSONArray) v).length(); i++) if (((JSONArray) v).get(i) instanceof JSONObject) dates(((JSONArray) v).getJSONObject(i));
            if (v instanceof String && ((String) v).contains("@base/")) x.put(k, ((String) v).replace("@base/", backend.base + "/"));
            if (v instanceof String && ((String) v).startsWith("@d")) {
                String s = (String) v;
                int sp = s.indexOf(' ');
                x.put(k, day(Integer.parseInt(s.substring(2, sp < 0 ? s.length() : sp).replace("+", ""))) + (sp < 0 ? "" : s.substring(sp)));
            }
        }
    }
}
