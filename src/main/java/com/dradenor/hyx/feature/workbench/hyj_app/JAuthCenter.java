/*
 * Shows a paged, pull-to-refresh review list for one of five audit types, which the user picks
 * from a dropdown under the title. The active type code in current_type drives the rest of the
 * screen. make_data builds its sort option, findParams requests its filter parameters, and every
 * HandlerNet_hyj.getAuditList call passes it. Item clicks also use it to pick the detail page.
 * Switching type clears the old sort and filter panels and the shared FQUtils.searchItemList, then
 * reloads from page 0.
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
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseListView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_auth_back;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_auth_delay;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_saleMoney;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_sign;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_signEd;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.SortItem;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.SearchViewSecondV;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.popup_window.FQListPopupWin;

import java.util.ArrayList;
import java.util.List;

public class JAuthCenter extends BaseListView {

    /**
     * Static, so it is shared by every instance. init sets it to true, and OnResume reloads once
     * when it is true and then clears it.
     */
    public static boolean Refresh = false;
    private View divider_top;
    private FQListPopupWin popupWin = null;
    /**
     * Each row is {display title, type code}. The popup shows these rows, so the position passed
     * to onSelectItem indexes straight into this array.
     */
    private Object[][] list_title = null;
    private String current_type = "";
    /**
     * Rebuilt by make_data. Each of the five known codes adds exactly one item, so index 0 is the
     * sort code for the current type.
     */
    private List<SortItem> sortItemList = new ArrayList<>();

    @Override
    public void init(Context context, View view, Obj_page_view ll_context) {
        super.init(context, view, ll_context);
        Refresh = true;
        // The search item list is static and shared, so it is emptied here before this screen
        // loads its own filter parameters.
        if (FQUtils.searchItemList != null) {
            FQUtils.searchItemList.clear();
        }
        initView("审核中心", "暂无数据", new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each branch casts rows to the bean class of the active type. Rows left over from
                // another type are ignored until the new page has loaded.
                if (current_type.equals("findOrderSignAuthListPage") && list.get(position) instanceof Bean_sign) {
                    Bean_sign bean = (Bean_sign) list.get(position);
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JSignInfo(), R.layout.j_common_info, new Object[]{bean.getId(), 1}));
                } else if (current_type.equals("findResultAuthListPage") && list.get(position) instanceof Bean_signEd) {
                    Bean_signEd bean = (Bean_signEd) list.get(position);
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JSignInfo(), R.layout.j_common_info, new Object[]{bean.getId(), 2}));
                } else if (current_type.equals("findSaleAuthListPage") && list.get(position) instanceof Bean_saleMoney) {
                    Bean_saleMoney bean = (Bean_saleMoney) list.get(position);
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JSaleMoneyInfo(), R.layout.j_common_info, new Object[]{bean.getId(), 1}));
                } else if (current_type.equals("authCenterBackList") && list.get(position) instanceof Bean_auth_back) {
                    Bean_auth_back bean = (Bean_auth_back) list.get(position);
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JBackInfo(), R.layout.j_common_info, new Object[]{bean.getId(), 1}));
                } else if (current_type.equals("findCustFollowAuthListPage") && list.get(position) instanceof Bean_auth_delay) {
                    Bean_auth_delay bean = (Bean_auth_delay) list.get(position);
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JdelayInfo(), R.layout.j_common_info, new Object[]{bean.getId(), 1}));
                }
            }
        }, new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                OnReflush();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When the rows already loaded reach the server total, the spinner is stopped and
                // a toast is shown instead of requesting another page.
                if (total <= list.size()) {
                    listView.onRefreshComplete();
                    Utils_alert.showToast(context, "没有更多数据");
                    return;
                }
                currentPage++;
                // Sort direction is remapped for the request: sortType -1 stays -1, 0 becomes 1,
                // and any other value becomes 0. For example, the default sortType 1 is sent as 0.
                HandlerNet_hyj.getAuditList(context, current_type, sortCode, sortType == -1 ? -1 : (sortType == 0 ? 1 : 0), null, null, currentPage);
            }
        });
        adapter.layoutStyle = 4;
        titleBar.setViewVisible(true, false, true, false, false);
        list_title = new Object[][]{{"签单审核", "findOrderSignAuthListPage"},
                {"回款审核", "findSaleAuthListPage"},
                {"退件审核", "authCenterBackList"},
                {"客户延期审核", "findCustFollowAuthListPage"},
                {"签单完结审核", "findResultAuthListPage"},
        };
        titleBar.getTitleTextView().setCompoundDrawablePadding((int) UiUtils.dpToPx(this.context, 5));
        titleBar.getTitleTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
        // The screen starts on the first row of list_title, both for the title text and for
        // current_type below.
        titleBar.setTitleTvText(String.valueOf(list_title[0][0]));
        divider_top = view.findViewById(R.id.divider_top);
        sortCode = "signTimeStr";
        sortType = 1;
        current_type = String.valueOf(list_title[0][1]);
        // make_data must run before the next line, because sortItemList.get(0) throws on an empty
        // list. For the first type it sets sortCode back to the same signTimeStr.
        make_data(current_type);
        sortCode = sortItemList.get(0).getSortCode();
        // No list request is made here. The data arrives when OnResume sees the Refresh flag set
        // at the top of init.
        findParams();
    }

    @Override
    public void OnReflush() {
        super.OnReflush();
        // Resetting to page 0 makes a pull-down reload from the first page. Pull-up then
        // increments from here.
        currentPage = 0;
        HandlerNet_hyj.getAuditList(context, current_type, sortCode, sortType == -1 ? -1 : (sortType == 0 ? 1 : 0), null, null, currentPage);
    }

    @Override
    public void OnResume() {
        super.OnResume();
        if (Refresh) {
            OnReflush();
            Refresh = false;
        }
    }

    /**
     * A code outside the five cases leaves the list empty, and any later sortItemList.get(0) would
     * then throw.
     */
    private void make_data(String code) {
        sortItemList.clear();
        switch (code) {
            case "findOrderSignAuthListPage":
                sortItemList.add(new SortItem("signTimeStr", "签单日期", true));
                break;
            case "findSaleAuthListPage":
                sortItemList.add(new SortItem("saleDate", "回款日期", true));
                break;
            case "authCenterBackList":
                sortItemList.add(new SortItem("backTime", "申请日期", true));
                break;
            case "findCustFollowAuthListPage":
                sortItemList.add(new SortItem("inputDate", "申请日期", true));
                break;
            case "findResultAuthListPage":
                sortItemList.add(new SortItem("resultAuthTime", "申请时间", true));
                break;
        }
    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        if (viewId == R.id.ll_sort) {
            // The current type is passed along so the sort panel offers the options for the list
            // being shown.
            show_hyxsort(sortCode, current_type);
        } else if (viewId == R.id.ll_filter) {
            show_filter();
        } else if (viewId == R.id.tv_title) {
            showFilterPopupWindow();
        } else if (viewId == R.id.iv_left) {
            ActivityManager.finishCurrentActivity();
        } else if (viewId == R.id.iv_right_2) {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new SearchViewSecondV(), R.layout.app_hyx_search, new Object[]{"auditCenter", 0, current_type}));
        }
    }

    public void showFilterPopupWindow() {
        // The popup is built once and reused. Its listener reads current_type when a selection is
        // made, not when the popup is created.
        if (popupWin == null) {
            // The popup is as wide as the page and 50dp shorter than it.
            popupWin = new FQListPopupWin(context, view.getWidth(), view.getHeight() - Utils.dp2px(context, 50));
            popupWin.initData(context, list_title);
            popupWin.setPopupEvent(new FQListPopupWin.OnPopupEvent() {
                @Override
                public void onDismiss(PopupWindow popupWindow) {
                    titleBar.getTitleTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
                }

                @Override
                public void onSelectItem(PopupWindow popupWindow, int position) {
                    String new_type = String.valueOf(list_title[position][1]);
                    // Picking the type already shown skips the resets below, but the code after
                    // the if still reloads page 0.
                    if (!current_type.equals(new_type)) {
                        current_type = new_type;
                        make_data(current_type);
                        // The sort and filter panels built for the old type are detached and
                        // dropped, so none of their state is reused for the new type.
                        if (filter_sort != null) {
                            ((ConstraintLayout) filter_sort.getParent()).removeView(filter_sort);
                            filter_sort = null;
                        }
                        if (filterRightView != null) {
                            ((ConstraintLayout) filterRightView.getParent()).removeView(filterRightView);
                            filterRightView = null;
                        }
                        if (FQUtils.searchItemList != null) {
                            FQUtils.searchItemList.clear();
                        }
                        // The sort resets to the new type's only sort field, with sortType 1,
                        // before findParams fetches that type's filter parameters.
                        sortCode = sortItemList.get(0).getSortCode();
                        sortType = 1;
                        findParams();
                    }
                    popupWin.dismiss();
                    titleBar.getTitleTextView().setText(String.valueOf(list_title[position][0]));
                    currentPage = 0;
                    // For these three types sortType is forced to -1 after being set to 1 above,
                    // so the request sends -1. For the other two types, sortType 1 is sent as 0.
                    if (current_type.equals("findCustFollowAuthListPage") || current_type.equals("findSaleAuthListPage") || current_type.equals("findResultAuthListPage")) {
                        sortType = -1;
                    }
                    HandlerNet_hyj.getAuditList(context, current_type, sortCode, sortType == -1 ? -1 : (sortType == 0 ? 1 : 0), null, null, currentPage);
                }
            });
        }

        // Tapping the title toggles the popup. Opening it flips the arrow up, and the onDismiss
        // callback restores the down arrow.
        if (!popupWin.isShowing()) {
            popupWin.showAsDropDown(divider_top);
            titleBar.getTitleTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
        } else {
            popupWin.dismiss();
        }
    }

    /**
     * Each type requests its own filter parameter set and date-type options, using the ids exactly
     * as written. An unknown type requests nothing.
     */
    public void findParams() {
        if (current_type.equals("findOrderSignAuthListPage")) {
            FQUtils.handler_jsign_1();
            FQUtils.handler_filter_dateType(context, 50001);
        } else if (current_type.equals("findSaleAuthListPage")) {
            FQUtils.handler_jsaleMoney_1();
            FQUtils.handler_filter_dateType(context, 50401);
        } else if (current_type.equals("authCenterBackList")) {
            // The return type goes through the generic handler_filter with a query name and id,
            // rather than a dedicated handler like the other four types.
            FQUtils.handler_filter(context, "findParamsList", 21);
            FQUtils.handler_filter_dateType(context, 21);
        } else if (current_type.equals("findCustFollowAuthListPage")) {
            FQUtils.handler_delay_1();
            FQUtils.handler_filter_dateType(context, 1008);
        } else if (current_type.equals("findResultAuthListPage")) {
            FQUtils.handler_signed_1();
            FQUtils.handler_filter_dateType(context, 50002);
        }
    }

}
