/*
 * Shows a paged to-do list that switches between five lists (resources, customers, tasks, other
 * resources and audits) and opens a detail screen for a tapped row. Tapping the title fetches
 * per-list counts, and the reply opens a popup of list choices. Picking a choice stores the face.
 * For faces 0 to 3 it then fetches summary counts, whose reply rebuilds a tab strip through
 * handler_tab_btn, which in turn requests page 0. The audit face skips the tab strip and uses two
 * dropdown filters instead. Each list page reply in HandlerNet appends beans to the shared list,
 * and pull-up keeps asking for the next page until the list reaches the reported total, while the
 * static Refresh flag makes OnResume reload the current face.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltenex.library.loading.PullToRefreshBase;
import com.raltenex.library.loading.PullToRefreshListView;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.WorkBenchApp;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_hyj;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_titlePW;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.WaitAIResAssign;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.WaitTask;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.WaitTaskResult;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_wait;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.popup_window.FQListPopupWin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

/**
 * Overrides the BaseView hooks init, OnResume, HandlerClick, HandlerNet and HandlerNetErr. Each
 * override calls the super version first, except HandlerNetErr, which calls it last and returns
 * its result.
 */
public class JWaitHome extends BaseView {
    private TextView tv_title;
    private LinearLayout view_null = null;
    /**
     * popupWin is the title choice popup, created on the first counts reply. pbWin_data and
     * pbWin_from are the audit status and audit type dropdowns, built in init only when the page
     * is not opened from the message list.
     */
    private FQListPopupWin popupWin = null, pbWin_data = null, pbWin_from = null;

    /**
     * Static, so every instance shares it. The item click handler sets it before opening some
     * detail screens so that coming back reloads the list, and OnResume clears it after each
     * check.
     */
    public static boolean Refresh = true;

    private View divider_top;
    private LinearLayout tab_view, tab_btn0, tab_btn1;
    /**
     * Rows of {label, id} for the audit dropdowns: picking a row of list_arr1 sets status, and
     * picking a row of list_arr2 sets res_resource.
     */
    private Object[][] list_arr1 = null, list_arr2 = null;
    /**
     * Title popup entries, rebuilt on every counts reply; onSelectItem indexes it by popup
     * position, so it must hold the same entries the popup shows.
     */
    private Object[] list_title = null;

    /**
     * Zero-based page index. It is reset to 0 whenever the list is cleared, raised by pull-up, and
     * stepped back by HandlerNetErr when a page request fails.
     */
    private int currentPage = 0;
    /**
     * old_face is the selected list: 0 resources, 1 customers, 2 tasks, 3 other resources, 4
     * audits. It is set from the type of the picked title popup entry (type - 2).
     * old_sel is the index of the highlighted tab in tab_view.
     */
    private int old_sel = 1, old_face = 0, status = 0, res_resource = 0;

    private Adapter_hyj adapter_wait = null;
    private PullToRefreshListView listView = null;
    /**
     * One backing list shared with the adapter. It holds a different Bean_wait subclass per face,
     * and the click handler casts rows by old_feature, so the list is cleared whenever the face
     * changes.
     */
    private List<Bean_wait> list = new ArrayList<>();

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        // A first argument of 1 marks an open from the message list; the cast unboxes it, so a
        // non-Integer first argument throws. old_face 6 matches no branch in OnResume, pull-up,
        // handler_tab_btn or item click, so none of those paths loads anything.
        if (context != null && obj_page_view != null && obj_page_view.getArgs().length > 0 && (int) obj_page_view.getArgs()[0] == 1) {
            isFromMsgList = true;
            if (obj_page_view.getArgs().length > 1)
                msgId = String.valueOf(obj_page_view.getArgs()[1]);
            old_face = 6;
        }

        tv_title = view.findViewById(R.id.tv_title);
        divider_top = view.findViewById(R.id.divider_top);
        tab_btn0 = view.findViewById(R.id.tab_btn0);
        tab_btn1 = view.findViewById(R.id.tab_btn1);
        tab_view = view.findViewById(R.id.tab_view);

        listView = view.findViewById(R.id.listview);
        // Only pull-up paging is used; the pull-down callback below is empty.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with page 0 loaded, a pull-up asks for page 1 with the same status and
                // filters. If that request fails, HandlerNetErr steps currentPage back to 0.
                currentPage++;
                if (old_face == 0) HandlerNet_hyj.findTodoResListPage(context, status, currentPage);
                else if (old_face == 1)
                    HandlerNet_hyj.findTodoCustListPage(context, status, currentPage);
                else if (old_face == 2)
                    HandlerNet_hyj.pendingListPageJson(context, status, currentPage);
                else if (old_face == 3)
                    HandlerNet_hyj.findTodoOtherResListPage(context, status, 1, currentPage);
                else if (old_face == 4)
                    HandlerNet_hyj.findTodoAuthListPage(context, status, res_resource, currentPage);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index_cust, long id) {
                // Face 0 rows are Bean_res. Their resource value picks either the customer detail
                // screen or the AI assignment screen, and any other value opens nothing.
                if (old_face == 0) {
                    Refresh = true;
                    Bean_wait.Bean_res obj = (Bean_wait.Bean_res) list.get(index_cust);
                    if (obj.getResource() == 0) {
                        // FQUtils.index_cust and num_cust are shared statics that hand the detail
                        // screen the tapped position and the total count.
                        FQUtils.index_cust = index_cust;
                        FQUtils.num_cust = total;
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCustInfo(), R.layout.j_cust_info, new Object[]{list.get(index_cust).getCustId(), 18, status, res_resource}));
                    } else if (obj.getResource() == 1)
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new WaitAIResAssign(), R.layout.fq_aicall_info, new Object[]{list.get(index_cust).getCustId(), index_cust, total, 3, status, res_resource}));
                } else if (old_face == 1) {
                    // Only faces 0 and 1 set Refresh here, so only those two faces reload through
                    // OnResume on return.
                    Refresh = true;
                    FQUtils.index_cust = index_cust;//设置客户列表索引
                    FQUtils.num_cust = total;
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCustInfo(), R.layout.j_cust_info, new Object[]{list.get(index_cust).getCustId(), 19, status, res_resource, 10}));
                } else if (old_face == 2) {
                    Bean_wait.Bean_task bean = (Bean_wait.Bean_task) list.get(index_cust);
                    // The tapped bean is left in FQUtils.bean_task for the next screen. Task
                    // status 3 or 4 opens the result screen; any other status opens the task
                    // screen.
                    FQUtils.bean_task = bean;
                    if (bean.getTaskStatus() == 3 || bean.getTaskStatus() == 4)
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new WaitTaskResult(), R.layout.fq_wait_task_result, bean.getTitle_info(), bean.getId(), bean.getTaskId()));
                    else
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new WaitTask(), R.layout.fq_wait_task, bean.getTitle_info(), bean.getId(), bean.getTaskId()));
                } else if (old_face == 3)
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new WaitAIResAssign(), R.layout.fq_aicall_info, new Object[]{((Bean_wait.Bean_res_assign) list.get(index_cust)).getBusinessId(), index_cust, total, 4, status}));
                else if (old_face == 4) {
                    Bean_wait.Bean_audit bean = (Bean_wait.Bean_audit) list.get(index_cust);
                    // businessType 0 and 5 both open JSignInfo with different flags, and type 3
                    // passes the business id instead of the row id. Any other type, such as 4,
                    // opens nothing.
                    if (bean.getBusinessType() == 0)
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JSignInfo(), R.layout.j_common_info, new Object[]{bean.getId(), 3}));
                    else if (bean.getBusinessType() == 1)
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JBackInfo(), R.layout.j_common_info, new Object[]{bean.getId(), 1}));
                    else if (bean.getBusinessType() == 2)
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JSaleMoneyInfo(), R.layout.j_common_info, new Object[]{bean.getId(), 1}));
                    else if (bean.getBusinessType() == 3)
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JdelayInfo(), R.layout.j_common_info, new Object[]{bean.getBusinessId(), 1}));
                    else if (bean.getBusinessType() == 5)
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JSignInfo(), R.layout.j_common_info, new Object[]{bean.getId(), 4}));
                }
            }
        });

        // The adapter holds this same list object, so adding rows to list and then calling
        // notifyDataSetChanged is how rows appear.
        adapter_wait = new Adapter_hyj(context, list, 1);
        listView.setAdapter(adapter_wait);
        listView.getRefreshableView().setDivider(null);

        // Opened from the message list, the title is disabled and loses its arrow, so it cannot
        // open the list popup, and the filter buttons are hidden.
        if (isFromMsgList) {
            tv_title.setEnabled(false);
            tv_title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            tab_btn0.setVisibility(View.GONE);
            tab_btn1.setVisibility(View.GONE);
            tab_view.setVisibility(View.GONE);
        } else {
            // In both arrays id -1 is the "all" row; the audit face resets status and res_resource
            // to -1 to match it.
            list_arr1 = new Object[][]{{"全部", -1}, {"已完成", 0}, {"未完成", 1}};
            list_arr2 = new Object[][]{{"全部", -1}, {"签单审核", 0}, {"回款审核", 2}, {"退件审核", 1}, {"客户延期审核", 3}, {"签单完结审核", 5}};
            pbWin_data = new FQListPopupWin(context, Utils.dpToPx(context, 200), 0, true);
            pbWin_data.initData(context, list_arr1);
            pbWin_data.setPopupEvent(event);

            pbWin_from = new FQListPopupWin(context, Utils.dpToPx(context, 200), 0, true);
            pbWin_from.initData(context, list_arr2);
            pbWin_from.setPopupEvent(event);

            tab_view.setVisibility(View.GONE);
        }

        // Runs in both modes after the branch, leaving the dropdown buttons hidden and the tab
        // strip shown. Setting Refresh makes the first OnResume load data.
        tab_btn0.setVisibility(View.GONE);
        tab_btn1.setVisibility(View.GONE);
        tab_view.setVisibility(View.VISIBLE);
        Refresh = true;
    }

    @Override
    public void OnResume() {
        super.OnResume();
        // Example: on face 2 this requests pendingMyTaskStatistic, whose reply rebuilds the tabs
        // and lets handler_tab_btn request page 0. Face 4 has no summary, so its page 0 is
        // requested directly.
        if (Refresh) {
            currentPage = 0;
            list.clear();
            if (old_face == 0) {
                HandlerNet_hyj.findTodoResCount(context);
            } else if (old_face == 1) {
                HandlerNet_hyj.findTodoCustReport(context);
            } else if (old_face == 2) {
                HandlerNet_hyj.pendingMyTaskStatistic(context);
            } else if (old_face == 3) {
                HandlerNet_hyj.findTodoOtherResReport(context, 1);
            } else if (old_face == 4) {
                HandlerNet_hyj.findTodoAuthListPage(context, status, res_resource, currentPage);
            }
        }
        // Cleared even when nothing was loaded, so a later resume reloads only if Refresh is set
        // again first.
        Refresh = false;
    }

    /**
     * Rebuilds the tab strip from rows of {label, status id} and highlights index _old_sel. It
     * then clears the list and requests page 0 of the current face using the current status. It
     * has no audit branch, so only faces 0 to 3 load through it, and it never sets status itself,
     * so callers set status to match the highlighted row.
     */
    private void handler_tab_btn(Object[][] arr, int _old_sel) {
        tab_view.removeAllViews();
        for (int i = 0; i < arr.length; i++) {
            TextView btn_sel = new TextView(context);
            // The tag holds the row index so the click listener can read the row's id back from
            // arr.
            btn_sel.setTag(i);
            btn_sel.setGravity(Gravity.CENTER);
            btn_sel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            btn_sel.setPadding(Utils.dp2px(context, 15), 0, 0, 0);
            btn_sel.setText(String.valueOf(arr[i][0]));
            btn_sel.setSingleLine(true);
            btn_sel.setEllipsize(TextUtils.TruncateAt.END);
            // The selected tab gets an underline drawable and darker text; the others get no
            // drawable and lighter text.
            if (i == _old_sel) {
                btn_sel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.horizontal_blue_line_tag);
                btn_sel.setTextColor(0xFF333333);
            } else {
                btn_sel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                btn_sel.setTextColor(0xFF999999);
            }
            tab_view.addView(btn_sel);
            btn_sel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int j = (int) view.getTag();
                    int select_id = (int) arr[j][1];//获取这个TAG的数据ID
                    // Compares the status id, not the index, so tapping the selected tab does
                    // nothing. Example: task tabs carry ids 5, 1, 3 and 2. Tapping index 2 sets
                    // status 3 and rebuilds the strip with index 2 highlighted, which reloads page
                    // 0.
                    if (select_id == status) return;
                    status = select_id;
                    handler_tab_btn(arr, j);
                }
            });
        }
        // The list is cleared here, but the adapter is not notified until the page reply arrives.
        currentPage = 0;
        list.clear();
        if (old_face == 0) {
            HandlerNet_hyj.findTodoResListPage(context, status, currentPage);
        } else if (old_face == 1) {
            HandlerNet_hyj.findTodoCustListPage(context, status, currentPage);
        } else if (old_face == 2) {
            HandlerNet_hyj.pendingListPageJson(context, status, currentPage);
        } else if (old_face == 3) {
            HandlerNet_hyj.findTodoOtherResListPage(context, status, 1, currentPage);
        }
        // Kept so that a later summary reply for the same face, such as one after OnResume,
        // highlights the same tab.
        old_sel = _old_sel;
    }

    private boolean isFromMsgList = false;
    private String msgId = "";

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.tv_title) {
            // The popup is shown from this request's reply, not here, so its entries carry fresh
            // counts.
            HandlerNet_hyj.toBeContactedCounts(context);
        } else if (id == R.id.tab_btn0) {
            // Each button toggles its dropdown and turns its first child's arrow up. The shared
            // event's onDismiss turns the arrow back down.
            if (!pbWin_data.isShowing()) {
                pbWin_data.showAsDropDown(tab_btn0);
                ((TextView) tab_btn0.getChildAt(0)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
            } else {
                pbWin_data.dismiss();
            }
        } else if (id == R.id.tab_btn1) {
            if (!pbWin_from.isShowing()) {
                pbWin_from.showAsDropDown(tab_btn1);
                ((TextView) tab_btn1.getChildAt(0)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
            } else {
                pbWin_from.dismiss();
            }
        }
    }

    @Override
    public void HandlerNet(String url, JSONObject obj) {
        super.HandlerNet(url, obj);
        // Every branch below reads from this data object.
        JSONObject data = obj.getJSONObject("data");
        if (url.equals("toBeContactedCounts")) {
            int todoCount = data.getInt("todoCount");
            int todoResCount = data.getInt("todoResCount");
            int todoCustCount = data.getInt("todoCustCount");
            int todoOtherAiResCount = data.getInt("todoOtherAiResCount");
            int todoOtherMarketResCount = data.getInt("todoOtherMarketResCount");
            int todoAuthCount = data.getInt("todoAuthCount");
            int todoTaskCount = data.getInt("todoTaskCount");
            for (ListIterator<WorkBenchApp> iterator = FQUtils.hyxAppList.listIterator(); iterator.hasNext(); ) {
                WorkBenchApp workBenchApp = iterator.next();
                if (workBenchApp.getQfyAppId().equals("hyx16")) workBenchApp.setNum(todoCount);
            }

            // Each entry's type minus 2 becomes old_face when it is picked.
            list_title = new Bean_titlePW[]{new Bean_titlePW("待联系资源", 2, todoResCount), new Bean_titlePW("待联系客户", 3, todoCustCount), new Bean_titlePW("待完成任务", 4, todoTaskCount)};
            // Example: with only the audit setting on, the popup holds four entries. The audit
            // entry sits at position 3 but still carries type 6.
            if (FQUtils.commonSet.isAiDistribute())
                list_title = Utils.addElement(list_title, new Bean_titlePW("AI待分配资源", 5, todoOtherAiResCount));
            if (FQUtils.commonSet.isTodoAuth())
                list_title = Utils.addElement(list_title, new Bean_titlePW("待办审核", 6, todoAuthCount));

            if (popupWin == null) {
                // Created once, as wide as the page and 50dp shorter than it. Later replies only
                // swap the adapter's list.
                popupWin = new FQListPopupWin(context, view.getWidth(), view.getHeight() - Utils.dp2px(context, 50));
                popupWin.initData(context, list_title);
                popupWin.adapter.notifyDataSetChanged();
                popupWin.setPopupEvent(event);
            } else {
                popupWin.adapter.updateList(Arrays.asList(list_title));
                popupWin.adapter.notifyDataSetChanged();
            }

            // The reply toggles the popup, so tapping the title while the popup is open dismisses
            // it.
            if (!popupWin.isShowing()) {
                popupWin.showAsDropDown(divider_top);
                tv_title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
            } else popupWin.dismiss();
        } else if (url.equals("findTodoResCount")) {
            int overdueContactedCount = data.getInt("overdueContactedCount");
            int contactedCount = data.getInt("contactedCount");
            int toBeContactedCount = data.getInt("toBeContactedCount");
            // Example: overdue 2, contacted 3 and to be contacted 5 give a first tab showing (10)
            // with status -1, followed by ids 0, 1 and 2. Index and id differ, so old_sel 1 pairs
            // with status 0.
            Object[][] tab_arr = new Object[][]{{"全部" + "(" + (overdueContactedCount + contactedCount + toBeContactedCount) + ")", -1}, {"待联系" + "(" + toBeContactedCount + ")", 0}, {"已联系" + "(" + contactedCount + ")", 1}, {"逾期未联系" + "(" + (overdueContactedCount) + ")", 2}};
            handler_tab_btn(tab_arr, old_sel);
        } else if (url.equals("findTodoCustReport")) {
            int allCount = data.getInt("allCount");
            int contactCount = data.getInt("contactCount");
            int unContactCount = data.getInt("unContactCount");
            int overdueUnContactCount = data.getInt("overdueUnContactCount");
            // Unlike the resource reply, the "all" count here is the server's allCount rather than
            // a sum.
            Object[][] tab_arr = new Object[][]{{"全部" + "(" + allCount + ")", -1}, {"待联系" + "(" + unContactCount + ")", 0}, {"已联系" + "(" + contactCount + ")", 1}, {"逾期待联系" + "(" + overdueUnContactCount + ")", 2}};
            handler_tab_btn(tab_arr, old_sel);
        } else if (url.equals("pendingMyTaskStatistic")) {
            int totalTaskCount = data.getInt("totalTaskCount");
            int clzTaskCount = data.getInt("clzTaskCount");
            int yqclzTaskCount = data.getInt("yqclzTaskCount");
            int yclTaskCount = data.getInt("yclTaskCount");
            // Task tab ids are 5, 1, 3 and 2. The face-2 defaults, old_sel 1 and status 1, point
            // at the same row.
            Object[][] tab_arr = new Object[][]{{"全部" + "(" + totalTaskCount + ")", 5}, {"未完成" + "(" + clzTaskCount + ")", 1}, {"已完成" + "(" + yclTaskCount + ")", 3}, {"逾期未完成" + "(" + yqclzTaskCount + ")", 2}};
            handler_tab_btn(tab_arr, old_sel);
        } else if (url.equals("findTodoOtherResReport")) {
            int allCount = data.getInt("allCount");
            int finishCount = data.getInt("finishCount");
            int noFinishCount = data.getInt("noFinishCount");
            // The row with id 0 sits at index 2, which matches the face-3 defaults of old_sel 2
            // and status 0.
            Object[][] tab_arr = new Object[][]{{"全部" + "(" + allCount + ")", -1}, {"已分配" + "(" + finishCount + ")", 1}, {"待分配" + "(" + noFinishCount + ")", 0}};
            handler_tab_btn(tab_arr, old_sel);
        } else if (url.equals("findTodoResListPage") ||
                url.equals("findTodoCustListPage") ||
                url.equals("pendingListPageJson") ||
                url.equals("findTodoAuthListPage") ||
                url.equals("findTodoOtherResListPage")) {
            // Updates the total field that the item click handler passes to detail screens.
            if (data.has("total")) total = data.getInt("total");

            // The bean class follows the url. findTodoOtherResListPage falls through to the
            // old_face 3 branch, which also marks each row as AI.
            JSONArray array = data.getJSONArray("list");
            List tasks = null;
            if (url.equals("findTodoResListPage")) {
                tasks = FQJsonToObj.JsonToObj(array, Bean_wait.Bean_res.class);
            } else if (url.equals("findTodoCustListPage")) {
                tasks = FQJsonToObj.JsonToObj(array, Bean_wait.Bean_cust.class);
            } else if (url.equals("pendingListPageJson")) {
                tasks = FQJsonToObj.JsonToObj(array, Bean_wait.Bean_task.class);
            } else if (url.equals("findTodoAuthListPage")) {
                tasks = FQJsonToObj.JsonToObj(array, Bean_wait.Bean_audit.class);
            } else if (old_face == 3) {
                tasks = FQJsonToObj.JsonToObj(array, Bean_wait.Bean_res_assign.class);
                for (Bean_wait task : (List<Bean_wait>) tasks)
                    ((Bean_wait.Bean_res_assign) task).setAI(true);
            } else if (old_face == 4) {
                tasks = FQJsonToObj.JsonToObj(array, Bean_wait.Bean_res_assign.class);
                for (Bean_wait task : (List<Bean_wait>) tasks)
                    ((Bean_wait.Bean_res_assign) task).setAI(true);
            }

            // Rows are appended: page 0 follows a clear, and each later page extends the list.
            if (tasks != null) list.addAll(tasks);
            adapter_wait.notifyDataSetChanged();
            int total = data.getInt("total");
            // Example: if the reply reports 45 and the list holds 40, pull-up stays on. Once the
            // list holds 45 or more, pull-up is disabled.
            if (list.size() >= total) listView.setMode(PullToRefreshBase.Mode.DISABLED);
            else listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            listView.onRefreshComplete();
            // The placeholder goes into the list's parent, which is cast to ConstraintLayout.
            // Keeping view_null stops a second add, and it is removed and dropped once rows
            // appear.
            if (list.size() == 0) {
                listView.setVisibility(View.GONE);
                if (view_null == null) {
                    view_null = Utils.getNullView(context, R.drawable.qfy_null, "暂无数据");
                    ((ConstraintLayout) listView.getParent()).addView(view_null);
                }
            } else {
                listView.setVisibility(View.VISIBLE);
                if (view_null != null) {
                    ((ConstraintLayout) listView.getParent()).removeView(view_null);
                    view_null = null;
                }
            }
        }
    }

    @Override
    public boolean HandlerNetErr(String url, JSONObject obj, int type) {
        // Stops the loading indicator whichever request failed.
        listView.onRefreshComplete();
        // A failed page request steps the page back, so the next pull-up asks for it again.
        if (currentPage > 0 && ("findTodoResListPage".equals(url) || "findTodoCustListPage".equals(url)
                || "pendingListPageJson".equals(url) || "findTodoAuthListPage".equals(url)
                || "findTodoOtherResListPage".equals(url)))
            currentPage--;
        return super.HandlerNetErr(url, obj, type);
    }

    /**
     * One listener shared by all three popups; both callbacks tell them apart by comparing the
     * popup reference.
     */
    private FQListPopupWin.OnPopupEvent event = new FQListPopupWin.OnPopupEvent() {
        @Override
        public void onDismiss(PopupWindow popupWindow) {
            if (popupWindow == popupWin) {
                // Restores the down arrow on whichever anchor opened the dismissed popup.
                tv_title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
            } else if (popupWindow == pbWin_data) {
                ((TextView) tab_btn0.getChildAt(0)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
            } else if (popupWindow == pbWin_from) {
                ((TextView) tab_btn1.getChildAt(0)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
            }
        }

        @Override
        public void onSelectItem(PopupWindow popupWindow, int position) {
            if (popupWindow == popupWin) {
                Bean_titlePW bean_titlePW = (Bean_titlePW) list_title[position];
                tv_title.setText(bean_titlePW.getTitle());
                // The face comes from the entry (type 2..6 = face 0..4), as the optional entries shift positions.
                int face = bean_titlePW.getType() - 2;
                // Picking the current face again only updates the title text.
                if (old_face == face) return;
                old_face = face;
                currentPage = 0;
                list.clear();
                // Both filters reset to -1, the "all" row in both dropdown arrays, while the
                // buttons show fixed headings rather than a picked row.
                if (face == 4) {
                    tab_btn0.setVisibility(View.VISIBLE);
                    tab_btn1.setVisibility(View.VISIBLE);
                    tab_view.setVisibility(View.GONE);
                    ((TextView) tab_btn0.getChildAt(0)).setText("审核状态");
                    ((TextView) tab_btn1.getChildAt(0)).setText("审核类型");
                    status = -1;
                    res_resource = -1;
                    HandlerNet_hyj.findTodoAuthListPage(context, status, res_resource, currentPage);
                } else {
                    tab_btn0.setVisibility(View.GONE);
                    tab_btn1.setVisibility(View.GONE);
                    tab_view.setVisibility(View.VISIBLE);
                    // Each face resets to its default tab and status. The summary reply then
                    // builds the tabs with old_sel, and handler_tab_btn loads page 0 with this
                    // status.
                    if (face == 0) {
                        old_sel = 1;
                        status = 0;
                        HandlerNet_hyj.findTodoResCount(context);
                    } else if (face == 1) {
                        old_sel = 1;
                        status = 0;
                        HandlerNet_hyj.findTodoCustReport(context);
                    } else if (face == 2) {
                        old_sel = 1;
                        status = 1;
                        HandlerNet_hyj.pendingMyTaskStatistic(context);
                    } else if (face == 3) {
                        old_sel = 2;
                        status = 0;
                        HandlerNet_hyj.findTodoOtherResReport(context, 1);
                    }
                }
            } else if (popupWindow == pbWin_data) {
                // A status pick keeps the current res_resource and reloads from page 0.
                list.clear();
                currentPage = 0;
                ((TextView) tab_btn0.getChildAt(0)).setText(String.valueOf(list_arr1[position][0]));
                status = (int) list_arr1[position][1];
                HandlerNet_hyj.findTodoAuthListPage(context, status, res_resource, currentPage);
            } else if (popupWindow == pbWin_from) {
                // A type pick keeps the current status and reloads from page 0.
                list.clear();
                currentPage = 0;
                ((TextView) tab_btn1.getChildAt(0)).setText(String.valueOf(list_arr2[position][0]));
                res_resource = (int) list_arr2[position][1];
                HandlerNet_hyj.findTodoAuthListPage(context, status, res_resource, currentPage);
            }
        }
    };
}
