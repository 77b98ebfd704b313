/*
 * Runs a paged customer list whose mode comes from an integer port type passed as the first page
 * argument. init uses that type to set the empty-list text, the sort code, the title and the add
 * button, and then starts the first fetch. For type 4 it first loads the pool list, and HandlerNet
 * fetches customers once a pool is known. Item taps, the title dropdown and HandlerNet all share
 * beanclick, poolId, portType and currentPage. The dropdown clears the shared FQUtils selection
 * lists and restarts at page 0. The static Refresh flag lets other screens request a single reload
 * on the next resume.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.loading.PullToRefreshBase;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseListView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jcust;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.SearchViewSecondV;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.popup_window.FQListPopupWin;

//客户列表
public class JCust extends BaseListView {
    /**
     * Static, so it is shared by every instance: when something sets it true, the next OnResume
     * reloads page 0 and clears it again.
     */
    public static boolean Refresh = true;//是否有新数据
    /**
     * Static copy of the current pool's filter flag, mirrored into the adapter whenever a pool is
     * chosen.
     */
    public static boolean poolFilterOpen = true;
    private View divider_top;
    private FQListPopupWin popupWin = null;
    /**
     * Rows for the title dropdown: {label, int port type} in the own-customer modes, or {pool
     * name, String poolId, boolean filter flag} in pool mode; onSelectItem casts index 1 according
     * to portType, so the row shape must match the mode.
     */
    private Object[][] list_title = null;
    public String fieldCode = "";
    private int portType = 2;//列表类型 portType:2(跟进)，9(签约)，32(预约)，5(协助)，33(重点关注)，1(资源)，4(公海)
    private String poolId = "";
    private Bean_jcust beanclick = null;//点击item
    /**
     * Passed to JEditCust when the add button is tapped: 1 by default, 2 after picking type 9 in
     * the dropdown, and -1 when the screen opens with type 1.
     */
    private int isAddCust = 1;//是否新增客户，-1:新增资源

    @Override
    public void init(final Context context, View view, Obj_page_view pageView) {
        super.init(context, view, pageView);

        // Clears the static flag so a freshly opened screen is not reloaded again by its first
        // OnResume.
        Refresh = false;
        // Empties the shared selections so filters picked on an earlier screen do not leak into
        // this list.
        FQUtils.searchItemList.clear();
        isCustomerView = true;
        FQUtils.selContactsList.clear();
        FQUtils.selWorkerList.clear();

        // With an empty argument array the screen only shows a toast and returns, leaving the
        // list, title and fetch unset; element 0 must be an Integer or the cast below throws.
        if (((Object[]) pageView.getArgs()).length < 1) {
            Utils_alert.showToast(context, "数据错误");
            return;
        }
        portType = (int) pageView.getArgs()[0];
        if (portType == 4) {
            nullStr = "暂无公海数据";
        } else if (portType == 1) {
            nullStr = "暂无资源\n点击右上角加号添加资源";
        } else {
            nullStr = "暂无客户\n点击右上角加号添加客户";
        }
        // The title passed here is only a default; types 1 and 4 overwrite it below, and type 4
        // overwrites it again when the pool list arrives.
        initView("跟进的客户", nullStr, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int index, long id) {
                FQUtils.index_cust = index;
                beanclick = (Bean_jcust) list.get(index);
                // Pool records are not opened directly: the server answers through HandlerNet
                // under "seaResDecide", and that handler reads the beanclick saved just above.
                if (portType == 4) {//公海
                    HandlerNet_hyj.seaResDecide(context, beanclick.getResCustId());
                } else if(portType == 5 && beanclick.getAllowEntry() == 0){
                    Utils_alert.showToast(context,"没有权限查看");
                } else {
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCustInfo(), R.layout.j_cust_info, new Object[]{
                            beanclick.getResCustId(), 17, sortType, sortCode, portType
                    }));
                }
            }
        }, new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                OnReflush();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Paging stops once everything is loaded: with total 25 and 20 rows loaded it asks
                // for the next page, but with total 20 and 20 rows it just ends the spinner and
                // shows a toast.
                if (total <= list.size()) {
                    listView.onRefreshComplete();
                    Utils_alert.showToast(context, "没有更多数据");
                    return;
                }
                currentPage++;
                HandlerNet_hyj.getCustomerList(context, portType, sortCode, sortType, poolId, currentPage);
            }
        });

        divider_top = view.findViewById(R.id.divider_top);

        // The adapter gets the port type so its rows can depend on the mode; the dropdown updates
        // it again on every switch.
        adapter.portType = portType;

        // These five types share one dropdown for switching between them, which the down arrow
        // next to the title signals.
        if (portType == 2|| portType == 5 || portType == 9 || portType == 32 || portType == 33) {//自己跟进
            titleBar.getTitleTextView().setCompoundDrawablePadding((int) UiUtils.dpToPx(context, 5));
            titleBar.getTitleTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
            sortCode = "ACTION_DATE";
            list_title = new Object[][]{//筛选弹窗数据
                    {"跟进的客户", 2},
                    {"签约的客户", 9},
                    {"预约的客户", 32},
                    {"协助的客户", 5},
                    {"重点关注的客户", 33}};
            // The add button appears only for type 2, and only when the common setting allows
            // adding customers.
            titleBar.setRight1ImageVisible(portType == 2 && FQUtils.commonSet.getIsAddCust() == 1);
            HandlerNet_hyj.getCustomerList(context, portType, sortCode, sortType, poolId, currentPage);
        } else if (portType == 1) {
            sortCode = "OWNER_START_DATE";
            titleBar.getTitleTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            titleBar.setTitleTvText("资源");
            titleBar.setRight1ImageVisible(FQUtils.commonSet.getIsAddRes() == 1);
            HandlerNet_hyj.getCustomerList(context, portType, sortCode, sortType, poolId, currentPage);
        } else if (portType == 4) {
            sortCode = "GIVE_UP_TIME";
            titleBar.getTitleTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            titleBar.setTitleTvText("公海");
            titleBar.setRight1ImageVisible(false);
            // Type 4 has no pool id yet, so the customer fetch is deferred to the "getPoolList"
            // branch of HandlerNet.
            HandlerNet_hyj.getPoolList(context);
        }
        Utils.println("view.getWidth()===========" + view.getWidth());
        FQUtils.handler_filter(context, "findCustParamsList", portType);//刷新过滤器
        // Set after the fetches have started; it matters only later, when the add button is
        // tapped.
        if (portType == 1){
            isAddCust = -1;
        }
    }

    @Override
    public void OnReflush() {
        super.OnReflush();
        currentPage = 0;
        HandlerNet_hyj.getCustomerList(context, portType, sortCode, sortType, poolId, currentPage);
    }

    @Override
    public void OnResume() {
        super.OnResume();
        if (Refresh) {
            OnReflush();
            Refresh = false;
        }
    }

    @Override
    public void HandlerClick(int resID) {
        super.HandlerClick(resID);
        // Picks the sort key by type: 1 gives jresource, 32 gives jcust_yy, 4 gives jpubres, and
        // anything else gives jcust. The local variable shadows the sortType field, which is left
        // unchanged.
        if (resID == R.id.ll_sort) {
            String sortType = "jcust";
            if (portType == 1){
                sortType = "jresource";
            } else if (portType == 32){
                sortType = "jcust_yy";
            } else if (portType == 4){
                sortType = "jpubres";
            }
               show_hyxsort(sortCode, sortType);
        } else if (resID == R.id.ll_filter) {
            show_filter();
        } else if (resID == R.id.tv_title) {
            // Type 1 never builds list_title, so tapping its title does nothing; in type 4 it
            // works only after the pool list has arrived.
            if (list_title != null && list_title.length > 0)
                showFilterPopupWindow();
        } else if (resID == R.id.iv_right_1) { // 新建客户
            ((BaseActivity) context).launchActivity(PublicActivity.class,
                    new Obj_page_view(new JEditCust(),
                            R.layout.fq_edit_common,
                            (portType == 1 ? "新增资源" : "新增客户"),
                            new Object[]{"",isAddCust}));
        } else if (resID == R.id.iv_right_2) {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new SearchViewSecondV(), R.layout.app_hyx_search, new Object[]{
                    "jcust", portType
            }));
        }
    }

    //客户筛选
    public void showFilterPopupWindow() {
        // The popup is built once, on the first tap, and binds the rows of list_title as they are
        // at that moment.
        if (popupWin == null) {
            // Full view width, and the view height less 50 dp.
            popupWin = new FQListPopupWin(context, view.getWidth(), view.getHeight() - Utils.dp2px(context, 50));
            popupWin.initData(context, list_title);
            popupWin.setPopupEvent(new FQListPopupWin.OnPopupEvent() {
                @Override
                public void onDismiss(PopupWindow popupWindow) {
                    titleBar.getTitleTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
                }

                @Override
                public void onSelectItem(PopupWindow popupWindow, int index) {
                    // Every selection clears the shared search, contact and worker selections
                    // before the new list is loaded.
                    FQUtils.searchItemList.clear();
                    FQUtils.selContactsList.clear();
                    FQUtils.selWorkerList.clear();
                    if(portType == 4){
                        // Picking the pool that is already current returns early, so the popup
                        // stays open and nothing is refetched.
                        String tmpPoolId = (String) list_title[index][1];
                        if(tmpPoolId.equals(poolId))//选择的相同的公海
                            return;
                        poolId = tmpPoolId;
                        poolFilterOpen = (boolean)list_title[index][2];
                        adapter.poolFilterOpen = poolFilterOpen;
                        currentPage = 0;
                    } else {
                        // In the own-customer modes, index 1 holds the new port type as an
                        // Integer.
                        int type = (int) list_title[index][1];
                        isAddCust = 1;
                        if (type == 9) {
                            isAddCust = 2;
                        }
                        // The filter definitions are reloaded only when the type really changes.
                        if (type != portType) {
                            portType = type;
                            FQUtils.handler_filter(context, "findCustParamsList", portType);//刷新过滤器
                        }
                        // The cached sort and filter panels are detached from their parent and
                        // dropped; the cast requires that parent to be a ConstraintLayout.
                        if(filter_sort != null){
                            ((ConstraintLayout)filter_sort.getParent()).removeView(filter_sort);
                            filter_sort = null;
                        }
                        if(filterRightView != null){
                            ((ConstraintLayout)filterRightView.getParent()).removeView(filterRightView);
                            filterRightView = null;
                        }

                        // Type 32 sorts by appointment date, and every other type in this dropdown
                        // sorts by action date.
                        if (portType == 32){
                            sortCode = "APPOINT_DATE";
                        } else {
                            sortCode = "ACTION_DATE";
                        }

                        titleBar.setRight1ImageVisible(portType == 2 && FQUtils.commonSet.getIsAddCust() == 1);
                    }
                    adapter.portType = portType;
                    popupWin.dismiss();
                    titleBar.getTitleTextView().setText(String.valueOf(list_title[index][0]));
                    // Both branches restart paging at 0 before fetching with the updated type,
                    // sort and pool.
                    currentPage = 0;
                    HandlerNet_hyj.getCustomerList(context, portType, sortCode, sortType, poolId, currentPage);
                }
            });
        }
        // The same tap opens or closes the popup; the arrow flips up here, and onDismiss turns it
        // back down.
        if (!popupWin.isShowing()) {
            popupWin.showAsDropDown(divider_top);
            titleBar.getTitleTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
        } else {
            popupWin.dismiss();
        }
    }

    @Override
    public void HandlerNet(String url, JSONObject jsret) {
        super.HandlerNet(url, jsret);

        if (url.equals("seaResDecide")) {
            JSONObject json = jsret.getJSONObject("data");
            int code = json.getInt("code");
            // A code of 0 opens the detail page for the tapped record; any other code shows the
            // server's msg, or a fixed fallback, and reloads the list.
            if (code == 0) {
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCustInfo(), R.layout.j_cust_info, new Object[]{
                        beanclick.getResCustId(), 17, sortType, sortCode, portType
                }));
            } else {
                String msg;
                if (json.containsKey("msg")) {
                    msg = json.getString("msg");
                } else {
                    msg = "已被取回";
                }
                Utils_alert.showToast(context, msg);
                OnReflush();
            }
        } else if (url.equals("getPoolList")) {
            JSONArray jsarr = jsret.getJSONArray("data");
            if(jsarr != null){
                // The switch arrow appears only when there is more than one pool; with a single
                // pool the generic title is set, but the loop below still replaces it with that
                // pool's name.
                if(jsarr.length() >1) {
                    titleBar.getTitleTextView().setCompoundDrawablePadding((int) UiUtils.dpToPx(context, 5));
                    titleBar.getTitleTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
                }else {
                    titleBar.getTitleTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    titleBar.setTitleTvText("公海");
                }
                // Rebuilds the dropdown rows from the response, and the first pool becomes the
                // current pool, filter flag and title.
                list_title = new Object[jsarr.length()][];
                for (int i = 0; i < jsarr.length(); i++) {
                    JSONObject json = jsarr.getJSONObject(i);
                    list_title[i] = new Object[]{
                            json.getString("poolName"),
                            json.getString("poolId"),
                            json.getInt("poolFilterOpen") == 1
                    };
                    if(i == 0){
                        poolId = json.getString("poolId");
                        poolFilterOpen = json.getInt("poolFilterOpen") == 1;
                        adapter.poolFilterOpen = poolFilterOpen;
                        titleBar.setTitleTvText(json.getString("poolName"));
                    }
                }
            }
            // The customer fetch runs even when "data" is missing, in which case poolId keeps its
            // previous value.
            HandlerNet_hyj.getCustomerList(context, portType, sortCode, sortType, poolId, currentPage);
        }
    }

}
