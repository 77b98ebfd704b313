/*
 * Stand-in for the HYX second-version actions (/hyj, /hyx): search, duplicate check, AI calls, resources, tasks, tags, notes, transfers,
 * the checks behind the customer and task work notices,
 * and the group/worker/channel trees of the pickers. Replies {"result":1,"data","msg"}.
 * Tables: customers (HyjCustomers'), hyjTasks and hyjTodoRes (HyjOrders' to-do lists), aiCalls, waitResources, portraits, notes, transfers, resChannels, resGroups.
 */
package com.dradenor.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HyxSecond extends Business.Area {

    /** The public-pool customer each user last asked about (seaResDecide), which seaResRetrieve then takes. */
    private final Map<String, String> decided = new HashMap<>();

    HyxSecond(Backend backend) {
        super(backend);
    }

    @Override
    public JSONObject handle(Business.Request r) throws Exception {
        JSONObject d = r.data;
        String me = d.optString("userId", r.user == null ? "" : r.user.optString("qfyAcctId"));
        switch (r.action) {
            case "findCustParamsList":
                // the duplicate check's search conditions (portType 8); the list screens' fields are HyjCustomers'
                if (d.optInt("portType") != 8) return null;
                return Business.hyj(new JSONObject().put("lableList", new JSONArray()).put("downList", new JSONArray()).put("paramsList", new JSONArray())
                        .put("topList", new JSONArray().put(top("客户姓名", "name")).put(top("联系电话", "phone")).put(top("企业名称", "company"))));
            case "findCheckCustListpage":
                return checkCust(d, me);
            case "findCallListPage":
                if (!d.has("queryText")) return null;
                return searchCalls(d);
            case "seaResDecide": {
                JSONObject c = customer(d.optString("custId"));
                if (c == null) c = Business.findBy(backend, "aiCalls", "id", d.optString("custId"));
                if (c == null) return Business.hyjFail("客户不存在");
                boolean free = c.optInt("custType") == 3 || (c.has("intention_results") && c.optString("ownerAcc").isEmpty());
                if (!free) return Business.hyj(new JSONObject().put("code", 1).put("msg", "已被取回"));
                decided.put(me, d.optString("custId"));
                return Business.hyj(new JSONObject().put("code", 0));
            }
            case "seaResRetrieve": {
                String id = decided.remove(me);
                JSONObject c = customer(id);
                if (c == null) c = Business.findBy(backend, "aiCalls", "id", id);
                if (c == null) return Business.hyjFail("请先选择要取回的客户");
                c.put("ownerAcc", me).put("ownerName", name(me)).put("custType", d.optInt("retrieveType") == 1 ? 1 : 2);
                return Business.hyj(null);
            }
            case "getYfRobotCallRecordInfo":
                return aiCall(d, me);
            case "getRecordPageMove": {
                // the id of the n-th (1-based) record still waiting on the screen's list
                JSONArray t = backend.table(d.optInt("portType") == 5 ? "waitResources" : "aiCalls");
                int n = d.optInt("locationIndex");
                for (int i = 0, k = 0; i < t.length(); i++) {
                    JSONObject x = t.getJSONObject(i);
                    if (d.optInt("portType") == 5 ? (d.has("status") && x.optInt("distributionStatus") != d.optInt("status")) : !x.optString("ownerAcc").isEmpty()) continue;
                    if (++k == n) return Business.hyj(x.getString("id"));
                }
                return Business.hyjFail("没有更多数据");
            }
            case "distAiRes":
            case "sctgResDis": {
                JSONObject x = r.action.equals("distAiRes") ? ai(d.optString("id")) : Business.findBy(backend, "waitResources", "id", d.optString("id"));
                if (x == null) return Business.hyjFail("资源不存在");
                String acc = d.optString("userAcc");
                if (acc.isEmpty()) return Business.hyjFail("请选择接收资源的同事");
                for (String a : acc.split(",")) if (Business.findBy(backend, "contacts", "userId", a) == null) return Business.hyjFail("同事不存在");
                if (r.action.equals("sctgResDis")) {
                    int s = x.optInt("distributionStatus");
                    if (s != 1 && s != 5) return Business.hyjFail("该资源已分配");
                    x.put("distributionStatus", 2);
                } else if (!x.optString("ownerAcc").isEmpty()) return Business.hyjFail("该资源已分配");
                x.put("ownerAcc", acc.split(",")[0]).put("ownerName", name(acc.split(",")[0]));
                JSONObject todo = Business.findBy(backend, "hyjTodoRes", "custId", d.optString("id"));
                if (todo != null) todo.put("assign", 1).put("ownerAcc", x.getString("ownerAcc"));
                return Business.hyj(null);
            }
            case "getDynamicRoleResouce": {
                // who may hand out resources: the AI robot's (the company setting) and the big groups' (the company's distributor, hyjSettings.auditor)
                JSONObject set = backend.data.getJSONObject("hyjSettings");
                return Business.hyj(new JSONObject().put("aiDistribute", set.optBoolean("aiDistribute")).put("sctgDistribute", me.equals(set.optString("auditor"))));
            }
            case "checkCustExit": {
                // a customer's work notice (msgBusinessType 42, 91): the customer, or the AI call record, is open to the user who owns or assists it, outside the public pool
                JSONObject c = customer(d.optString("custId"));
                if (c == null) c = Business.findBy(backend, "aiCalls", "id", d.optString("custId"));
                if (c == null) return Business.hyjFail("客户不存在");
                boolean open = c.optInt("status", 1) != 4 && (me.equals(c.optString("ownerAcc")) || HyjCustomers.strs(c.optJSONArray("commonAccs")).contains(me));
                return Business.hyj(new JSONObject().put("isOpen", open));
            }
            case "decideSelfTaskJson": {
                // a task's work notice (msgBusinessType 76) names the task by its taskId: for its executor and its maker, taskStatus 1 when the task has its
                // result (handled), 0 while it waits; handleTask 1 when it waits for this user to handle it
                JSONObject t = Business.findBy(backend, "hyjTasks", "taskId", d.optString("taskId"));
                if (t == null) return Business.hyjFail("任务不存在");
                if (!me.equals(t.optString("executorAcc")) && !me.equals(t.optString("inputAcc"))) return new JSONObject().put("result", -1).put("data", "没有权限查看该任务");
                boolean done = t.optInt("taskStatus") == 3 || t.optInt("taskStatus") == 4;
                return Business.hyj(new JSONObject().put("taskStatus", done ? 1 : 0).put("handleTask", !done && me.equals(t.optString("executorAcc")) ? 1 : 0));
            }
            case "sctgDistGroupList": {
                // the waiting resources a distribution notice (msgId) names
                JSONArray out = new JSONArray();
                JSONArray t = backend.table("waitResources");
                for (int i = 0; i < t.length(); i++) {
                    JSONObject x = t.getJSONObject(i);
                    if (d.optString("msgId").equals(x.optString("msgId", x.optString("id")))) out.put(new JSONObject().put("id", x.getString("id")).put("name", x.optString("channel")));
                }
                return Business.hyj(out);
            }
            case "resInfoDetail": {
                JSONObject x = Business.findBy(backend, "waitResources", "id", d.optString("id"));
                if (x == null) return Business.hyjFail("资源不存在");
                return Business.hyj(new JSONObject().put("cust", x).put("detailList", x.optJSONArray("detailList") == null ? new JSONArray() : x.getJSONArray("detailList")));
            }
            case "pendingInfoJson": {
                JSONObject t = task(d);
                if (t == null) return Business.hyjFail("任务不存在");
                return Business.hyj(t);
            }
            case "pendingHandleTask":
                return handleTask(d, me);
            case "getCustomerPortraitList":
                return Business.hyj(backend.table("portraits"));
            case "saveCustomerPortrait": {
                JSONObject c = customer(d.optString("custId"));
                // a customer known only from the talk tables keeps its tags there
                for (String t : new String[]{"hyjArrives", "hyjSigns", "hyjTodoCust"}) if (c == null) c = Business.findBy(backend, t, "custId", d.optString("custId"));
                if (c == null) return Business.hyjFail("客户不存在");
                String ids = d.optString("custPortraitIds");
                StringBuilder names = new StringBuilder();
                for (String id : ids.split(",")) {
                    String n = portrait(id);
                    if (n != null) names.append(names.length() == 0 ? "" : ",").append(n);
                }
                c.put("custPortraitIds", ids).put("custPortrait", names.toString())
                        .put("portraitNames", new JSONArray(names.length() == 0 ? new String[0] : names.toString().split(",")));
                return Business.hyj(null);
            }
            case "fastNoduleListJson": {
                JSONArray out = new JSONArray();
                JSONArray t = backend.table("notes");
                for (int i = 0; i < t.length(); i++) if (t.getJSONObject(i).optString("userId").equals(me)) out.put(t.getJSONObject(i));
                return Business.hyj(out);
            }
            case "fastNoduleUpdateJson": {
                // the whole list comes back: it replaces the user's notes
                JSONArray list = d.optJSONArray("list") == null ? new JSONArray() : d.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    String c = list.getJSONObject(i).optString("content").trim();
                    if (c.isEmpty()) return Business.hyjFail("小记内容必填");
                    if (c.length() > 50) return Business.hyjFail("小记内容不能超过50个字");
                }
                JSONArray t = backend.table("notes");
                for (int i = t.length() - 1; i >= 0; i--) if (t.getJSONObject(i).optString("userId").equals(me)) t.remove(i);
                for (int i = 0; i < list.length(); i++) {
                    t.put(new JSONObject().put("id", "N" + (++seq)).put("userId", me).put("content", list.getJSONObject(i).optString("content").trim()));
                }
                return Business.hyj(null);
            }
            case "fastNoduleDelJson": {
                JSONArray t = backend.table("notes");
                for (int i = 0; i < t.length(); i++) {
                    if (t.getJSONObject(i).optString("id").equals(d.optString("id")) && t.getJSONObject(i).optString("userId").equals(me)) {
                        t.remove(i);
                        return Business.hyj(null);
                    }
                }
                return Business.hyjFail("小记不存在");
            }
            case "getAllGroupUserJson":
            case "getGroupUserJson":
            case "getGroupJson":
                return Business.hyj(groups("0", me, d.optString("compid"), !r.action.equals("getGroupJson")));
            case "getResResourceJson":
                return Business.hyj(backend.table("resChannels"));
            case "getResGroupJson":
                return Business.hyj(backend.table("resGroups"));
            case "applyTransfer": {
                String to = d.optString("ownerAcc"), reason = d.optString("reason");
                JSONObject c = customer(d.optString("resCustId"));
                if (c == null) return Business.hyjFail("客户不存在");
                if (Business.findBy(backend, "contacts", "userId", to) == null) return Business.hyjFail("请选择转交同事");
                if (to.equals(me)) return Business.hyjFail("接收不可是本人");
                if (reason.length() > 100) return Business.hyjFail("转交原因不能超过100个字");
                JSONArray t = backend.table("transfers");
                for (int i = 0; i < t.length(); i++) {
                    JSONObject x = t.getJSONObject(i);
                    if (x.optString("resCustId").equals(d.optString("resCustId")) && x.optInt("status") == 0) return Business.hyjFail("该客户已在转交中，待对方处理");
                }
                String id = "T" + (++seq);
                t.put(new JSONObject().put("id", id).put("resCustId", d.optString("resCustId")).put("fromAcc", me).put("fromName", name(me))
                        .put("ownerAcc", to).put("ownerName", name(to)).put("reason", reason).put("status", 0).put("inputTime", now()));
                // the recipient's work notice (msgBusinessType 62): its 查看详情 opens the card with 接收/拒绝
                Im.notice(backend, to, "huiyingfamily", "客户转交", name(me) + "将客户" + c.optString("name") + "转交给您",
                        new JSONObject().put("parameter", new JSONObject().put("msgBusinessType", 62).put("id", id).put("bussinessId", d.optString("resCustId"))));
                return Business.hyj(null);
            }
            default:
                return null;
        }
    }

    private int seq = 100;

    private static JSONObject top(String name, String code) throws Exception {
        return new JSONObject().put("fieldName", name).put("fieldCode", code);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String name(String userId) throws Exception {
        JSONObject u = Business.findBy(backend, "contacts", "userId", userId);
        return u == null ? "" : u.optString("name");
    }

    /** A customer by the ids the screens send (resCustId, custId or id). */
    private JSONObject customer(String id) throws Exception {
        if (id == null || id.isEmpty()) return null;
        for (String k : new String[]{"resCustId", "custId", "id"}) {
            JSONObject c = Business.findBy(backend, "customers", k, id);
            if (c != null) return c;
        }
        return null;
    }

    private static String field(JSONObject c, String code) {
        switch (code) {
            case "name":
                return c.optString("name", c.optString("custName"));
            case "phone":
                return c.optString("phone", c.optString("mobile"));
            case "company":
                return c.optString("company", c.optString("companyName"));
            default:
                return c.optString(code);
        }
    }

    /** Duplicate check: a phone must match in full, a name or company may match in part. */
    private JSONObject checkCust(JSONObject d, String me) throws Exception {
        String code = d.optString("queryType"), text = d.optString("queryText").trim();
        if (text.isEmpty()) return Business.hyjFail("缺少搜索关键字");
        if (code.equals("phone") && !text.matches("\\d{7,12}")) return Business.hyjFail("请输入完整的联系电话");
        JSONArray hits = new JSONArray();
        JSONArray t = backend.table("customers");
        for (int i = 0; i < t.length(); i++) {
            JSONObject c = t.getJSONObject(i);
            String v = field(c, code);
            if (code.equals("phone") ? !v.equals(text) : !v.contains(text)) continue;
            // custType as the list shows it: 1 resource, 2 customer being followed, 3 public pool, 7 recycle bin (HyjCustomers' type and status)
            int type = c.has("custType") ? c.getInt("custType") : c.optInt("status") == 4 ? 3 : c.optInt("status") == 5 ? 7 : c.optInt("type", 1);
            hits.put(new JSONObject().put("resCustId", c.optString("resCustId", c.optString("custId", c.optString("id"))))
                    .put("name", field(c, "name")).put("custType", type).put("ownerName", c.has("ownerName") ? c.optString("ownerName") : name(c.optString("ownerAcc")))
                    .put("showCard", type == 3 || me.equals(c.optString("ownerAcc"))));
        }
        return page(hits, d);
    }

    private JSONObject page(JSONArray all, JSONObject d) throws Exception {
        int size = d.optInt("pageSize", 10), from = (Math.max(d.optInt("pageNum", 1), 1) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = from; i < all.length() && i < from + size; i++) list.put(all.get(i));
        return Business.hyj(new JSONObject().put("total", all.length()).put("list", list));
    }

    /** The call-record search: queryType 1 code, 2 name, 3 phone, 4 company (the call-record search conditions). */
    private JSONObject searchCalls(JSONObject d) throws Exception {
        String text = d.optString("queryText").trim();
        String[] keys = {"", "custCode", "custName", "callerNum", "company"};
        int q = d.optInt("queryType");
        JSONArray hits = new JSONArray();
        JSONArray t = backend.table("callRecords");
        for (int i = 0; i < t.length(); i++) {
            JSONObject c = t.getJSONObject(i);
            String v = q == 3 ? c.optString("callerNum") + "," + c.optString("calledNum") : c.optString(q > 0 && q < keys.length ? keys[q] : "custName");
            if (v.contains(text)) hits.put(c);
        }
        return page(hits, d);
    }

    private JSONObject aiCall(JSONObject d, String me) throws Exception {
        JSONObject x = ai(d.optString("id"));
        if (x == null) return Business.hyj(new JSONObject().put("buttonDto", new JSONObject()).put("obj", new JSONObject().put("code", 404).put("message", "通话记录不存在")));
        boolean free = x.optString("ownerAcc").isEmpty(), mine = me.equals(x.optString("ownerAcc"));
        JSONObject buttons = new JSONObject().put("disTime", x.optString("disTime")).put("allRecordUrl", x.optString("allRecordUrl"))
                .put("groupDisButton", free).put("taoCustomerButton", mine).put("removeCustButton", mine)
                .put("retrieveButton", free).put("resRemarkButton", mine || free);
        JSONObject record = new JSONObject().put("crm_customer", new JSONObject().put("name", x.optString("name")).put("phone", x.optString("phone")))
                .put("intention_results", x.optInt("intention_results")).put("bill", x.optLong("bill")).put("level_name", x.optString("level_name"))
                .put("score", x.optString("score"));
        JSONObject data = new JSONObject().put("info", new JSONObject().put("record", record))
                .put("mobile_info", new JSONObject().put("province", x.optString("province")).put("city", x.optString("city")))
                .put("records", x.optJSONArray("records") == null ? new JSONArray() : x.getJSONArray("records"));
        return Business.hyj(new JSONObject().put("buttonDto", buttons).put("obj", new JSONObject().put("code", 200).put("message", "").put("data", data)));
    }

    /**
     * An AI call by id: one of aiCalls, or an AI resource of the to-do list (HyjOrders' hyjTodoRes, resource 1, assign 0 = waiting),
     * read into the same fields.
     */
    private JSONObject ai(String id) throws Exception {
        JSONObject x = Business.findBy(backend, "aiCalls", "id", id);
        if (x != null) return x;
        JSONObject t = Business.findBy(backend, "hyjTodoRes", "custId", id);
        if (t == null || t.optInt("resource") != 1) return null;
        x = new JSONObject().put("id", id).put("name", t.optString("custName")).put("phone", t.optString("phone")).put("province", t.optString("area"))
                .put("disTime", t.optString("allocateDate")).put("intention_results", t.optInt("intention_results", 2)).put("bill", t.optLong("bill"))
                .put("score", t.optString("score")).put("ownerAcc", t.optInt("assign") == 0 ? "" : t.optString("ownerAcc"));
        backend.table("aiCalls").put(x);
        return x;
    }

    private JSONObject handleTask(JSONObject d, String me) throws Exception {
        JSONObject t = task(d);
        if (t == null) return Business.hyjFail("任务不存在");
        if (!me.equals(t.optString("executorAcc"))) return Business.hyjFail("您不是该任务的执行人");
        int s = t.optInt("taskStatus");
        if (s == 3 || s == 4) return Business.hyjFail("任务已处理");
        String content = d.optString("content");
        if (content.trim().isEmpty()) return Business.hyjFail("任务小结不能为空");
        JSONArray names = new JSONArray();
        JSONArray labels = d.optJSONArray("labels") == null ? new JSONArray() : d.getJSONArray("labels");
        for (int i = 0; i < labels.length(); i++) {
            String n = portrait(labels.getString(i));
            if (n != null) names.put(n);
        }
        t.put("taskStatus", 3).put("taskStatusName", "已完成").put("handLabel", names).put("handleName", name(me))
                .put("summaryList", new JSONObject().put("content", content).put("createTime", now()).put("imageUrl", d.optString("imageUrls")));
        return Business.hyj(null);
    }

    /** A task of the to-do list (HyjOrders' hyjTasks) by its row id and task id. */
    private JSONObject task(JSONObject d) throws Exception {
        JSONArray t = backend.table("hyjTasks");
        for (int i = 0; i < t.length(); i++) {
            JSONObject x = t.getJSONObject(i);
            if (x.optString("taskId").equals(d.optString("taskId")) && x.optString("id").equals(d.optString("id"))) return x;
        }
        return null;
    }

    private String portrait(String id) throws Exception {
        JSONArray g = backend.table("portraits");
        for (int i = 0; i < g.length(); i++) {
            JSONArray c = g.getJSONObject(i).optJSONArray("childList");
            for (int j = 0; c != null && j < c.length(); j++) if (c.getJSONObject(j).optString("id").equals(id)) return c.getJSONObject(j).optString("optionName");
        }
        return null;
    }

    /**
     * The company's departments as a tree {id, name, type "G", authority, children}, with the members (type "M") inside when members is
     * set. A department is the user's to manage (authority 1) when it is the user's own or lies under it; others are 2.
     */
    private JSONArray groups(String parent, String me, String company, boolean members) throws Exception {
        String own = "";
        JSONArray cs = backend.table("contacts");
        for (int i = 0; i < cs.length(); i++) if (me.equals(cs.getJSONObject(i).optString("userId")) && company.equals(cs.getJSONObject(i).optString("companyId"))) own = cs.getJSONObject(i).optString("departmentId");
        return groups(parent, company, own, false, members);
    }

    private JSONArray groups(String parent, String company, String own, boolean under, boolean members) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray deps = backend.table("departments");
        for (int i = 0; i < deps.length(); i++) {
            JSONObject dep = deps.getJSONObject(i);
            if (!dep.optString("parentDepartmentId").equals(parent) || !company.equals(dep.optString("companyId"))) continue;
            String id = dep.getString("departmentId");
            boolean mine = under || id.equals(own);
            JSONArray children = groups(id, company, own, mine, members);
            if (members) {
                JSONArray cs = backend.table("contacts");
                for (int j = 0; j < cs.length(); j++) {
                    JSONObject c = cs.getJSONObject(j);
                    if (id.equals(c.optString("departmentId")) && company.equals(c.optString("companyId"))) children.put(new JSONObject().put("id", c.getString("userId")).put("name", c.optString("name")).put("type", "M"));
                }
            }
            out.put(new JSONObject().put("id", id).put("name", dep.optString("departmentName")).put("type", "G").put("authority", mine ? 1 : 2).put("children", children));
        }
        return out;
    }
}
