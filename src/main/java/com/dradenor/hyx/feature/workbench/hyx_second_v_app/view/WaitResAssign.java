/*
 * Shows one pending resource: its customer fields and detail rows, with buttons to step to the
 * previous or next record of a filtered list and to assign the resource to colleagues. init reads
 * the arguments and loads the details, and every server call goes through handler_net, whose
 * callback acts on the reply according to its action. A paging reply carries a new resource id,
 * which triggers a fresh detail load. Assignment opens a picker activity with request code 55,
 * whose choices come back through the shared FQUtils.selWorkerList. resid, locationIndex, totalNum
 * and isSub are shared between the click handlers and the network callback.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.common.Sel_worker;
import com.dradenor.hyx.feature.workbench.hyj_app.JWaitHome;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_Worker;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.Map;

public class WaitResAssign extends BaseView {
    private TitleBar titleBar;
    private LinearLayout view_null, list_info;
    private ImageView iv_btn_next, iv_btn_last;
    private TextView tv_custname, tv_linker, tv_linkphone, tv_qd, tv_pd, tv_xq, btn_assign;

    /**
     * Id sent as "id" by the detail and assignment requests; a paging reply replaces it before the
     * next detail load.
     */
    private String resid = "";  //资源id
    /**
     * Zero-based position of the shown record in the list; -1 means no position was passed, and
     * handler_btn then hides both arrows.
     */
    private int locationIndex = -1; //选中资源游标
    /**
     * Lowered by one after a successful assignment, so the next-button bound shrinks with it.
     */
    private int totalNum = 0;   //资源总数

    /**
     * When not -1 it is sent as "status" in paging requests, so paging stays inside the same
     * filtered list.
     */
    private int waitRes_status = -1;    //资源状态筛选，-1 为全部

    @Override
    public void init(Context context, View view, Obj_page_view parent) {
        super.init(context, view, parent);
        if (context == null || parent == null) {
            Utils_alert.showToast(context, "数据异常");
            return;
        }

        // Without at least the resource id nothing can be loaded, so the view stays unfilled.
        if (parent.getArgs().length < 1) {
            Utils_alert.showToast(context, "数据异常 args");
            return;
        }

        resid = String.valueOf(parent.getArgs()[0]);
        // Arguments 1 to 3 are optional and cast straight to int, so callers must pass them as
        // Integer in this order: position, total, status filter.
        if (parent.getArgs().length > 1) locationIndex = (int) parent.getArgs()[1];
        if (parent.getArgs().length > 2) totalNum = (int) parent.getArgs()[2];
        if (parent.getArgs().length > 3) waitRes_status = (int) parent.getArgs()[3];

        titleBar = view.findViewById(R.id.titleBar);
        titleBar.setBackgroundNull().setViewVisible(true, false, false, false, false)
                .setTitleTvColor(context.getResources().getColor(R.color.white))
                .setLeftImage(R.drawable.back_2);
        // Cleared before any assignment so that onActivityResult only sees colleagues picked from
        // this screen.
        FQUtils.selWorkerList.clear();  //先置空allot数据

        view_null = view.findViewById(R.id.default_img);
        tv_custname = view.findViewById(R.id.tv_custname);
        tv_linker = view.findViewById(R.id.tv_linker);
        tv_linkphone = view.findViewById(R.id.tv_linkphone);
        tv_qd = view.findViewById(R.id.tv_qd);
        tv_pd = view.findViewById(R.id.tv_pd);
        tv_xq = view.findViewById(R.id.tv_xq);
        btn_assign = view.findViewById(R.id.btn_assign);
        list_info = view.findViewById(R.id.list_info);
        iv_btn_next = view.findViewById(R.id.btn_next);
        iv_btn_last = view.findViewById(R.id.btn_last);

        // The arrow state is set at once from the arguments and does not wait for the detail
        // reply.
        resInfoDetail();
        handler_btn();
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.btn_assign) {    //分配
            Sel_worker sw = new Sel_worker();
            Obj_page_view part = new Obj_page_view(sw, R.layout.fq_sel_worker, "选择同事",
                    "res_assign", 1, "getGroupUserJson", new String[]{}, resid);
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 55, part);
        } else if (id == R.id.btn_last) {   //上一条
            if (locationIndex > 0) {
                locationIndex -= 1;
                getRecordPageMove();
            }
            handler_btn();
        } else if (id == R.id.btn_next) {   //下一条
            if (locationIndex < totalNum - 1) {
                // After a successful assignment isSub is true and totalNum has dropped by one, so
                // the index is not advanced and the server is asked for the same position again.
                if (!isSub) locationIndex += 1;
                getRecordPageMove();
            }
            handler_btn();
        }
    }

    /**
     * Arrows stay clickable at the ends and only swap to the "un" drawables; for example, with
     * totalNum 5 and locationIndex 4 the next arrow shows cust_unnext.
     */
    private void handler_btn() {
        if (locationIndex == -1) {  //未读取记录
            iv_btn_last.setVisibility(View.GONE);
            iv_btn_next.setVisibility(View.GONE);
        } else {
            if (locationIndex >= totalNum - 1)
                iv_btn_next.setBackgroundResource(R.drawable.cust_unnext);
            else iv_btn_next.setBackgroundResource(R.drawable.cust_next);

            if (locationIndex == 0) iv_btn_last.setBackgroundResource(R.drawable.cust_unlast);
            else iv_btn_last.setBackgroundResource(R.drawable.cust_last);
        }
    }

    /**
     * The reply fills the customer fields and the detail rows.
     */
    private void resInfoDetail() {  //资源详情
        JSONObject json = new JSONObject();
        json.put("id", resid);
        handler_net(json, "resInfoDetail");
    }

    private void getRecordPageMove() { //查看资源详情和上下条
        JSONObject json = new JSONObject();
        // The index is sent one-based, so the first record (locationIndex 0) is requested as 1.
        json.put("locationIndex", locationIndex + 1);
        if (waitRes_status != -1) json.put("status", waitRes_status);
        json.put("businessType", 0);
        json.put("portType", 5);
        handler_net(json, "getRecordPageMove");
    }

    @Override
    public void OnResume() {
        super.OnResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled or empty pick sends nothing.
        if (resultCode == -1 && requestCode == 55 && FQUtils.selWorkerList.size() > 0) {    //分配
            JSONObject json = new JSONObject();
            json.put("id", resid);
            String uid = "";    //所选同事id
            // Ids are joined with commas and no trailing comma: picks with ids a and b give "a,b".
            for (Bean_Worker b : FQUtils.selWorkerList) {
                if (uid.isEmpty()) uid = b.getId();
                else uid += "," + b.getId();
            }
            json.put("userAcc", uid);
            handler_net(json, "sctgResDis");
        }
    }

    /**
     * Adds compid and userId to the given data object itself, wraps it as {"action": porturl,
     * "data": data} and posts it; the callback branches on the action string that comes back with
     * the result.
     */
    private void handler_net(JSONObject data, String porturl) {
        try {
            JSONObject sendJson = new JSONObject();
            sendJson.put("action", porturl);
            data.put("compid", FQUtils.companyId);
            data.put("userId", FQUtils.userId);
            sendJson.put("data", data);

            AsyncTaskLibrary task = new AsyncTaskLibrary(context, 4, new ICallBack() {
                @Override
                public void complete(Map<String, Object> result) {
                    try {
                        String action = (String) result.get("action");
                        String responseBody = (String) result.get("responseBody");
                        // A missing body is dropped silently, with no toast and no change to the
                        // view.
                        if (responseBody == null) return;

                        JSONObject jsobj = new JSONObject(responseBody);
                        int ret = jsobj.getInt("result");
                        // 1 is success, 403 forces a logout, and any other code is treated as a
                        // failure.
                        if (ret == 1) {
                            if (action.equals("resInfoDetail")) {
                                JSONObject dataArray = jsobj.getJSONObject("data");
                                view_null.setVisibility(View.GONE);
                                view_null.removeAllViews();
                                JSONArray res = dataArray.getJSONArray("detailList");
                                JSONObject cust = dataArray.getJSONObject("cust");
                                // A fresh detail load clears the assignment flag, so paging
                                // advances normally again.
                                isSub = false;
                                if (cust != null) {
                                    String name = cust.getString("name");
                                    // An empty name shows a placeholder text instead of a blank
                                    // field.
                                    tv_custname.setText(name.isEmpty() ? "名称未填写" : name);  //客户名称
                                    tv_linker.setText(cust.getString("contacts"));  //联系人
                                    tv_linkphone.setText(cust.getString("phone"));  //联系方式
                                    tv_qd.setText(cust.getString("channel"));   //渠道
                                    tv_pd.setText(cust.getString("productName"));   //产品意向
                                    tv_xq.setText(cust.getString("intentionDemand"));   //需求详情

                                    int distributionSts = cust.getInt("distributionStatus");
                                    // The assign button is shown only for distribution status 1 or
                                    // 5 and hidden for every other value.
                                    if (distributionSts == 1 || distributionSts == 5) {
                                        btn_assign.setVisibility(View.VISIBLE);
                                    } else btn_assign.setVisibility(View.GONE);
                                }

                                // Old rows are always removed, so an empty detailList leaves the
                                // list empty.
                                list_info.removeAllViews();
                                if (res != null && res.length() > 0) {
                                    for (int i = 0; i < res.length(); i++) {
                                        JSONObject t = res.getJSONObject(i);
                                        // Each entry becomes a horizontal row of a grey label and
                                        // a dark, selectable value, spaced 10 dp from the row
                                        // above.
                                        LinearLayout layout = new LinearLayout(context);
                                        layout.setOrientation(LinearLayout.HORIZONTAL);
                                        layout.setPadding(0, Utils.dp2px(context, 10), 0, 0);
                                        TextView view_name = new TextView(context), view_data = new TextView(context);
                                        view_name.setText(t.getString("fieldName") + "：");
                                        view_name.setTextColor(0xFFA5A9AF);
                                        layout.addView(view_name);
                                        view_data.setText(t.getString("fieldValue"));
                                        view_data.setTextColor(0xFF333333);
                                        view_data.setLongClickable(true);
                                        view_data.setTextIsSelectable(true);
                                        layout.addView(view_data);

                                        list_info.addView(layout);  //显示数据
                                    }
                                }
                            } else if (action.equals("sctgResDis")) {
                                isSub = true;
                                // The assigned record no longer counts toward the list size, so
                                // the next-arrow bound moves down by one.
                                totalNum -= 1;
                                // Flag read by JWaitHome, set so that the list screen knows its
                                // data changed.
                                JWaitHome.Refresh = true;
                                Utils_alert.shownoticeview(context, "", "分配成功", "确定", null, new OnAlertClickListener() {
                                    @Override
                                    public void OnClick(String item) {
                                        // The screen closes only when the user confirms the
                                        // success notice.
                                        ActivityManager.finishCurrentActivity();
                                    }
                                });
                            } else if (action.equals("getRecordPageMove")) {
                                // The paging reply's data field is taken as the new resource id,
                                // and a detail load follows at once.
                                resid = jsobj.getString("data");
                                resInfoDetail();
                            }
                        } else if (ret == 403) {
                            // The session has expired, so the user is logged out whichever action
                            // was sent.
                            Utils_alert.showToast(context, "登录信息失效，请重新登录");
                            ((BaseActivity) context).logout("login");
                        } else {
                            // A failed detail load shows an empty-state image in the view;
                            // failures of other actions show the server's msg, or a generic text
                            // when msg is absent.
                            if (action.equals("resInfoDetail")) {
                                view_null.setVisibility(View.VISIBLE);
                                view_null.removeAllViews();
                                view_null.addView(Utils.getNullView(context, R.drawable.qfy_null, "数据获取失败"));
                            } else {
                                if (jsobj.has("msg")) Utils_alert.showToast(context, jsobj.getString("msg"));
                                else Utils_alert.showToast(context, "未知错误");
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors, such as a missing key or a wrong type in the reply, end up
                        // here and leave the screen as it was apart from a toast.
                        e.printStackTrace();
                        Utils_alert.showToast(context, "数据异常");
                    }
                }

                @Override
                public void error() {

                }
            }, false);
            // Arguments passed in order: base URL, action name, serialized request.
            task.execute(new String[]{ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, porturl, sendJson.toString()});
        } catch (Exception e) {
            e.printStackTrace();
            Utils.println(e.toString());
        }
    }

    @Override
    public void clean() {
        // Clears the shared customer object held in FQUtils.
        super.clean();
        FQUtils.currentJCustInfo = null;
    }
}
