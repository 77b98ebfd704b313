/*
 * Drives a three-tab work-log home screen: loadPage inflates the write, read or statistics layout
 * into cl_content and rebuilds only when the selected tab changes. The read tab pages a log list
 * through LogFunctionPresenter.getLogList using currentPage, queryType, the date range and sender
 * ids. HandlerNet routes the "logList" reply into updateLogList and the "logRuleList" reply into
 * updateLogRuleList. Screens started with request code 58 make onActivityResult reload the current
 * tab on return. Request code 62 brings a contact selection back through the shared
 * FQUtils.selContactsList, which is either shared as targets for FQUtils.currentLogBean or handed
 * to the filter panel.
 */
package com.dradenor.hyx.feature.workbench.log_app;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.LogAdapter;
import com.dradenor.hyx.adpter.LogRuleAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.calendar.SelectParticipantHomeView;
import com.dradenor.hyx.feature.common.EndlessRecyclerOnScrollListener;
import com.dradenor.hyx.feature.common.LoadMoreWrapper;
import com.dradenor.hyx.feature.workbench.log_app.bean.LogBeanResponse;
import com.dradenor.hyx.feature.workbench.log_app.bean.LogRuleBeanSimpleResponse;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;
import com.dradenor.hyx.widget.popup_window.FilterRightView;

import java.util.ArrayList;
import java.util.List;

//工作日志主页
public class LogHomeView extends BaseView {
    private ImageView iv_back;
    /**
     * Shown only on the statistics tab; a click on it is routed through HandlerClick to the
     * add-rule screen.
     */
    private TextView tv_function;
    private TextView tv_title;
    private ImageView iv_filter;
    private TextView tv_write_log;
    private TextView tv_read_log;
    private TextView tv_statistic_log;
    private ConstraintLayout cl_content;
    /**
     * Id of the tab now shown. It starts at 0, which no generated resource id uses, so the first
     * loadPage call from init always builds a page.
     */
    public int resId;
    /**
     * Set by a list item's share action so that the next request-62 result is taken as share
     * targets instead of a filter selection; it is cleared as soon as that result is handled.
     */
    public boolean executeShare;
    /**
     * One-based page number shared by both tabs. Every fresh fetch resets it to 1 first, so the
     * update methods replace their list instead of appending to it.
     */
    public int currentPage = 1;
    /**
     * Taken from "totalPage" of the last logList reply and compared with currentPage to decide
     * whether another page may be requested. It is 0 until the first reply arrives.
     */
    public int totalLogPage;
    /**
     * Holds 0 to 6, set by the seven filter tabs in order, and is passed unchanged to every
     * getLogList call.
     */
    public int queryType = 0;  //日志筛选类型，对应筛选栏的第几项
    /**
     * Stays null until the filter panel is applied; init resets it so a new visit starts without a
     * date range.
     */
    private String beginDate = null;
    private String endDate = null;
    /**
     * Replaced by the list object that the filter callback receives, not by a copy of it.
     */
    private List<String> sendUserIds = new ArrayList<>();

    /**
     * Row of seven filter TextViews. The filter handler indexes children 0 to 6 and casts each of
     * them to TextView.
     */
    private LinearLayout ll_hsv_parent;
    /**
     * Assigned only when the read tab is built, so it is null before the user first opens that
     * tab.
     */
    public SwipeRefreshLayout srl_log;
    private RecyclerView rv_log;  //查看日志界面的日志列表
    private ViewStub defaultImg; //暂无日志
    /**
     * Wraps the LogAdapter. Its load state, 1 while a next page is being fetched, gates the
     * endless-scroll requests.
     */
    public LoadMoreWrapper logLoadMoreWrapper;
    /**
     * The same list object that the LogAdapter renders; it is replaced with a new list each time
     * the read tab is rebuilt.
     */
    public List<LogBeanResponse> logBeanResponseList = new ArrayList<>();

    /**
     * Assigned only when the statistics tab is built; HandlerNet null-checks it before stopping
     * the refresh spinner.
     */
    public SwipeRefreshLayout srl_log_rule;
    private RecyclerView rv_log_rule;  //日志统计界面的日志规则列表
    private LinearLayout defaultRuleLayout;
    public LogRuleAdapter logRuleAdapter;
    /**
     * The same list object that logRuleAdapter renders; it is recreated together with the adapter
     * on every statistics-tab build.
     */
    public List<LogRuleBeanSimpleResponse> logRuleBeanSimpleResponseList = new ArrayList<>();

    @Override
    public void init(Context context, View page, Obj_page_view pageView) {
        super.init(context,page, pageView);
        // Clears the shared contact selection so that choices left by another screen cannot leak
        // into sharing or filtering here.
        FQUtils.selContactsList.clear();
        beginDate = null;
        endDate = null;
        sendUserIds.clear();
        // These views belong to the persistent title bar and tab bar; only cl_content is swapped
        // when the tab changes.
        iv_back = page.findViewById(R.id.iv_back);
        tv_function = page.findViewById(R.id.tv_function);
        tv_title = page.findViewById(R.id.tv_title);
        iv_filter = page.findViewById(R.id.iv_filter);
        tv_write_log = page.findViewById(R.id.tv_write_log);
        tv_read_log = page.findViewById(R.id.tv_read_log);
        tv_statistic_log = page.findViewById(R.id.tv_statistic_log);
        cl_content = page.findViewById(R.id.cl_content);
        // The write tab is always the first page shown.
        loadPage(R.id.tv_write_log);
    }

    @Override
    public void OnResume() {
        super.OnResume();
        // Redraws the log rows when the screen comes back to the front; the null check covers
        // visits where the read tab was never opened.
        if (logLoadMoreWrapper != null) {
            logLoadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void OnReflush() {
        super.OnReflush();
        // Reloads page 1 of whichever tab is shown. The write tab has no data, so nothing is
        // fetched for it.
        currentPage = 1;
        if (resId == R.id.tv_read_log) {
            LogFunctionPresenter.getLogList(context, currentPage, queryType, beginDate, endDate, sendUserIds);
        } else if (resId == R.id.tv_statistic_log) {
            LogFunctionPresenter.getLogRuleList(context);
        }
    }


    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.iv_filter) {
            // The panel callback stores the date range and sender ids, so later paging,
            // pull-to-refresh and filter-tab taps reuse them. Applying it restarts from page 1
            // with the current queryType.
            show_workfilter(0, new FilterRightView.onWorkBack() {
                @Override
                public void close() {

                }

                @Override
                public void filter(String begin, String end, List<String> sendUserIds) {
                    beginDate = begin;
                    endDate = end;
                    LogHomeView.this.sendUserIds = sendUserIds;
                    currentPage = 1;
                    LogFunctionPresenter.getLogList(context, currentPage, queryType, begin, end, sendUserIds);
                }
            });
        } else if(id == R.id.tv_write_log || id == R.id.tv_read_log || id == R.id.tv_statistic_log) {
            // loadPage ignores a tap on the tab that is already shown.
            loadPage(id);
        } else if(id == R.id.tv_function || id == R.id.tv_add_rule) {
            // 新增规则
            ((BaseActivity)context).launchActivityForResult(PublicActivity.class,
                    58, new Obj_page_view(new AddLogRuleView(), R.layout.app_log_add_rule));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 58 is used by the add-rule, write-log and rule-detail screens. The reload runs
        // for any result code and refetches page 1 of the read or statistics tab.
        if (requestCode == 58) {
            currentPage = 1;
            if (resId == R.id.tv_read_log) {
                LogFunctionPresenter.getLogList(context, currentPage, queryType, beginDate, endDate, sendUserIds);
            } else if (resId == R.id.tv_statistic_log) {
                LogFunctionPresenter.getLogRuleList(context);
            }
        } else if (requestCode == 62) {
            if (executeShare) {  //点击分享
                executeShare = false;
                // With an empty selection nothing is sent. The flag is already cleared, so a later
                // picker result goes to the filter panel.
                if (FQUtils.selContactsList.size() != 0) {
                    List<String> shareUserIds = new ArrayList<>();
                    // Collects each selected user id and unselects the contact before the shared
                    // list is cleared, so the picker starts empty next time. For example, two
                    // picked contacts give a two-id list for the log held in
                    // FQUtils.currentLogBean.
                    for (int i = 0; i < FQUtils.selContactsList.size(); i++) {
                        shareUserIds.add(FQUtils.selContactsList.get(i).getUserId());
                        FQUtils.selContactsList.get(i).setSelected(false);
                    }
                    FQUtils.selContactsList.clear();
                    LogFunctionPresenter.shareLog(context, FQUtils.currentLogBean.getId(), shareUserIds);
                }
            } else {
                // filterRightView comes from the base view and is null until the filter panel has
                // been shown.
                if (filterRightView != null) filterRightView.updateContactsFilterItemGridView();
            }
        }
    }

    /**
     * Builds the chosen tab: it restyles the three tab buttons and the title bar, inflates that
     * tab's layout into cl_content, wires its listeners, and for the read and statistics tabs
     * starts the page-1 fetch.
     */
    public void loadPage(int resId) {
        // Re-selecting the current tab does nothing, so it neither refetches nor loses the scroll
        // position.
        if (this.resId != resId) {
            this.resId = resId;
            // Drops the previous tab's views; their listeners and adapters are no longer shown.
            cl_content.removeAllViews();
            // Contacts are only unselected here, not removed from the shared list.
            for(int i = 0; i < FQUtils.selContactsList.size(); i++) {
                FQUtils.selContactsList.get(i).setSelected(false);
            }
            if (resId == R.id.tv_write_log) {  //写日志界面
                tv_title.setText(context.getString(R.string.write_log));
                iv_filter.setVisibility(View.GONE);
                tv_function.setVisibility(View.GONE);
                tv_write_log.setTextColor(context.getResources().getColor(R.color.blue));
                tv_write_log.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.write_log_pressed, 0,0);
                tv_read_log.setTextColor(context.getResources().getColor(R.color.light_gray_7));
                tv_read_log.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.read_log, 0,0);
                tv_statistic_log.setTextColor(context.getResources().getColor(R.color.light_gray_7));
                tv_statistic_log.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.statistic_log, 0,0);
                // With a non-null root, inflate attaches the layout to cl_content and returns
                // cl_content, so the lookups below search the new content.
                View page = LayoutInflater.from(context).inflate(R.layout.app_log_home_write_page, cl_content);
                CardView cv_day_log = page.findViewById(R.id.cv_day_log);
                CardView cv_week_log = page.findViewById(R.id.cv_week_log);
                CardView cv_month_log = page.findViewById(R.id.cv_month_log);
                // The three cards differ only in the last Obj_page_view argument: 0 for daily, 1
                // for weekly and 2 for monthly. Each card uses request 58, so the current tab
                // reloads after writing.
                cv_day_log.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {  //写日报
                        ((BaseActivity)context).launchActivityForResult(PublicActivity.class, 58,
                                new Obj_page_view(new WriteLogView(), R.layout.app_log_write_log, 0));
                    }
                });
                cv_week_log.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {   //写周报
                        ((BaseActivity)context).launchActivityForResult(PublicActivity.class, 58,
                                new Obj_page_view(new WriteLogView(), R.layout.app_log_write_log, 1));
                    }
                });
                cv_month_log.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {  //写月报
                        ((BaseActivity)context).launchActivityForResult(PublicActivity.class, 58,
                                new Obj_page_view(new WriteLogView(), R.layout.app_log_write_log, 2));
                    }
                });
            } else if (resId == R.id.tv_read_log) {   //查看日志界面
                tv_title.setText(context.getString(R.string.log));
                iv_filter.setVisibility(View.VISIBLE);
                tv_function.setVisibility(View.GONE);
                tv_read_log.setTextColor(context.getResources().getColor(R.color.blue));
                tv_read_log.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.read_log_pressed, 0,0);
                tv_write_log.setTextColor(context.getResources().getColor(R.color.light_gray_7));
                tv_write_log.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.write_log, 0,0);
                tv_statistic_log.setTextColor(context.getResources().getColor(R.color.light_gray_7));
                tv_statistic_log.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.statistic_log, 0,0);
                View page = LayoutInflater.from(context).inflate(R.layout.app_log_home_read_page, cl_content);
                ll_hsv_parent = page.findViewById(R.id.ll_hsv_parent);
                srl_log = page.findViewById(R.id.srl);
                srl_log.setColorSchemeColors(context.getResources().getColor(R.color.blue));
                rv_log = page.findViewById(R.id.rv);
                defaultImg = page.findViewById(R.id.default_img);

                // Adapter and field share this new list; updateLogList mutates it in place so the
                // adapter sees every change.
                logBeanResponseList = new ArrayList<>();
                LogAdapter logAdapter = new LogAdapter(context, logBeanResponseList);
                logLoadMoreWrapper = new LoadMoreWrapper(logAdapter);
                // Starts in state 2, the same state updateLogList sets while more pages remain.
                logLoadMoreWrapper.setLoadState(2);
                LinearLayoutManager recommendFriendsLinearLayoutManager = new LinearLayoutManager(context);
                rv_log.setLayoutManager(recommendFriendsLinearLayoutManager);
                rv_log.setAdapter(logLoadMoreWrapper);
                CustomDividerItemDecoration divider = new CustomDividerItemDecoration(context, 1);
                divider.setDrawable(context.getDrawable(R.drawable.inset_recycler_item_divider_4));
                rv_log.addItemDecoration(divider);
                rv_log.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                    @Override
                    public void onLoadMore() {
                        // Example: with totalLogPage 3 and currentPage 1, a scroll to the end sets
                        // state 1, moves to page 2 and fetches it. Further scroll events are
                        // ignored while the state stays 1, until updateLogList sets it to 2 or 3.
                        // Before the first reply totalLogPage is 0, so nothing is requested.
                        if (currentPage < totalLogPage ) {
                            if (logLoadMoreWrapper.getLoadState() != 1) {
                                logLoadMoreWrapper.setLoadState(1);
                                currentPage ++;
                                LogFunctionPresenter.getLogList(context, currentPage, queryType, beginDate, endDate,
                                        sendUserIds);
                            }
                        }
                    }
                });
                srl_log.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resetting to page 1 makes updateLogList clear the list before adding the
                        // reply.
                        currentPage = 1;
                        LogFunctionPresenter.getLogList(context, currentPage, queryType, beginDate, endDate, sendUserIds);
                    }
                });
                // Shared by all seven filter tabs. It greys every tab and removes its underline,
                // then highlights the tapped one and sets queryType to that tab's index.
                View.OnClickListener filter = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for(int i = 0; i < ll_hsv_parent.getChildCount(); i ++) {
                            ((TextView)ll_hsv_parent.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.light_gray_6));
                            ((TextView)ll_hsv_parent.getChildAt(i)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0,0);
                        }
                        // An id that matches no case leaves queryType unchanged, but the list is
                        // still refetched below.
                        switch (v.getId()) {
                            case R.id.tv_filter_item_1:
                                ((TextView)ll_hsv_parent.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.blue));
                                ((TextView)ll_hsv_parent.getChildAt(0)).setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        0, 0, 0,R.drawable.horizontal_blue_line_tag);
                                queryType = 0;
                                break;
                            case R.id.tv_filter_item_2:
                                ((TextView)ll_hsv_parent.getChildAt(1)).setTextColor(context.getResources().getColor(R.color.blue));
                                ((TextView)ll_hsv_parent.getChildAt(1)).setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        0, 0, 0,R.drawable.horizontal_blue_line_tag);
                                queryType = 1;
                                break;
                            case R.id.tv_filter_item_3:
                                ((TextView)ll_hsv_parent.getChildAt(2)).setTextColor(context.getResources().getColor(R.color.blue));
                                ((TextView)ll_hsv_parent.getChildAt(2)).setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        0, 0, 0,R.drawable.horizontal_blue_line_tag);
                                queryType = 2;
                                break;
                            case R.id.tv_filter_item_4:
                                ((TextView)ll_hsv_parent.getChildAt(3)).setTextColor(context.getResources().getColor(R.color.blue));
                                ((TextView)ll_hsv_parent.getChildAt(3)).setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        0, 0, 0,R.drawable.horizontal_blue_line_tag);
                                queryType = 3;
                                break;
                            case R.id.tv_filter_item_5:
                                ((TextView)ll_hsv_parent.getChildAt(4)).setTextColor(context.getResources().getColor(R.color.blue));
                                ((TextView)ll_hsv_parent.getChildAt(4)).setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        0, 0, 0,R.drawable.horizontal_blue_line_tag);
                                queryType = 4;
                                break;
                            case R.id.tv_filter_item_6:
                                ((TextView)ll_hsv_parent.getChildAt(5)).setTextColor(context.getResources().getColor(R.color.blue));
                                ((TextView)ll_hsv_parent.getChildAt(5)).setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        0, 0, 0,R.drawable.horizontal_blue_line_tag);
                                queryType = 5;
                                break;
                            case R.id.tv_filter_item_7:
                                ((TextView)ll_hsv_parent.getChildAt(6)).setTextColor(context.getResources().getColor(R.color.blue));
                                ((TextView)ll_hsv_parent.getChildAt(6)).setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        0, 0, 0,R.drawable.horizontal_blue_line_tag);
                                queryType = 6;
                                break;
                        }
                        // Each filter tap restarts at page 1 and keeps the date range and sender
                        // ids.
                        currentPage = 1;
                        LogFunctionPresenter.getLogList(context, currentPage, queryType, beginDate, endDate, sendUserIds);
                    }
                };
                // Children 0 to 6 all get the same listener; the switch tells them apart by view
                // id, not by position.
                ll_hsv_parent.getChildAt(0).setOnClickListener(filter);
                ll_hsv_parent.getChildAt(1).setOnClickListener(filter);
                ll_hsv_parent.getChildAt(2).setOnClickListener(filter);
                ll_hsv_parent.getChildAt(3).setOnClickListener(filter);
                ll_hsv_parent.getChildAt(4).setOnClickListener(filter);
                ll_hsv_parent.getChildAt(5).setOnClickListener(filter);
                ll_hsv_parent.getChildAt(6).setOnClickListener(filter);
                logAdapter.setCallback(new LogAdapter.Callback() {
                    @Override
                    public void share(int position) {
                        // The tapped bean is published through FQUtils.currentLogBean so that the
                        // request-62 branch of onActivityResult knows which log to share.
                        executeShare = true;
                        FQUtils.currentLogBean = logBeanResponseList.get(position);
                        ((BaseActivity)context).launchActivityForResult(PublicActivity.class, 62,
                                new Obj_page_view(new SelectParticipantHomeView(), R.layout.module_select_participant_home));
                    }

                    @Override
                    public void onDetails(int position, boolean showInput) {
                        // The details screen reads the bean from FQUtils.currentLogBean; showInput
                        // is passed through unchanged.
                        FQUtils.currentLogBean = logBeanResponseList.get(position);
                        ((BaseActivity)context).launchActivity(PublicActivity.class, new Obj_page_view(new LogDetailsView(),
                                R.layout.app_log_details, "", showInput));
                    }

                    @Override
                    public void onPraise(int position) {
                        // Toggles the like on the local bean first, redraws, and only then sends
                        // the praise request. Example: isLike 1 with favourNum 5 becomes 0 with 4,
                        // and the favour entry whose id equals the current company account id is
                        // removed.
                        LogBeanResponse logBeanResponse = logBeanResponseList.get(position);
                        if (logBeanResponse.getIsLike() != 0) {
                            logBeanResponse.setIsLike(0);
                            logBeanResponse.setFavourNum(logBeanResponse.getFavourNum() - 1);
                            for (int i = 0; i < logBeanResponse.getFavourUserList().size(); i++) {
                                if (logBeanResponse.getFavourUserList().get(i).getId().equals(FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId())) {
                                    logBeanResponse.getFavourUserList().remove(i);
                                    break;
                                }
                            }
                        } else {
                            // Liking adds an entry built from the current account id, user name
                            // and head image, creating the list when the bean has none.
                            logBeanResponse.setIsLike(1);
                            logBeanResponse.setFavourNum(logBeanResponse.getFavourNum() + 1);
                            LogBeanResponse.FavourUser favourUser = new LogBeanResponse.FavourUser();
                            favourUser.setId(FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId());
                            favourUser.setUserName(FQUtils.myselfInformation.getUsername());
                            favourUser.setFaceUrl(FQUtils.myselfInformation.getHeadImg());
                            if (logBeanResponse.getFavourUserList() != null) {
                                logBeanResponse.getFavourUserList().add(favourUser);
                            } else {
                                List<LogBeanResponse.FavourUser> favourUserList = new ArrayList<>();
                                favourUserList.add(favourUser);
                                logBeanResponse.setFavourUserList(favourUserList);
                            }
                        }
                        logLoadMoreWrapper.notifyDataSetChanged();
                        // The request is sent for both like and unlike; the same call serves both
                        // directions.
                        LogFunctionPresenter.praise(context, null, logBeanResponseList.get(position).getId());
                    }
                });
                // Users who are not department managers do not see the third filter tab, so only
                // managers can choose queryType 2 with it.
                if (!FQUtils.myselfInformation.isDepartmentManager()) {
                    ll_hsv_parent.getChildAt(2).setVisibility(View.GONE);
                }
                currentPage = 1;
                // The first fetch uses queryType, beginDate, endDate and sendUserIds as they
                // stand, since these survive tab switches.
                LogFunctionPresenter.getLogList(context, currentPage, queryType, beginDate, endDate, sendUserIds);
            } else if (resId == R.id.tv_statistic_log) {   //日志统计界面
                tv_title.setText(context.getString(R.string.statistic));
                iv_filter.setVisibility(View.GONE);
                tv_function.setVisibility(View.VISIBLE);
                tv_statistic_log.setTextColor(context.getResources().getColor(R.color.blue));
                tv_statistic_log.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.statistic_log_pressed, 0,0);
                tv_write_log.setTextColor(context.getResources().getColor(R.color.light_gray_7));
                tv_write_log.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.write_log, 0,0);
                tv_read_log.setTextColor(context.getResources().getColor(R.color.light_gray_7));
                tv_read_log.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.read_log, 0,0);
                View page = LayoutInflater.from(context).inflate(R.layout.app_log_home_statistic_page, cl_content);
                srl_log_rule = page.findViewById(R.id.srl);
                srl_log_rule.setColorSchemeColors(context.getResources().getColor(R.color.blue));
                rv_log_rule = page.findViewById(R.id.rv);
                defaultRuleLayout = page.findViewById(R.id.default_layout);
                // A new list and adapter are built together each time this tab is created.
                logRuleBeanSimpleResponseList = new ArrayList<>();
                logRuleAdapter = new LogRuleAdapter(context, logRuleBeanSimpleResponseList);
                LinearLayoutManager recommendFriendsLinearLayoutManager = new LinearLayoutManager(context);
                rv_log_rule.setLayoutManager(recommendFriendsLinearLayoutManager);
                rv_log_rule.setAdapter(logRuleAdapter);
                CustomDividerItemDecoration divider = new CustomDividerItemDecoration(context, 1);
                divider.setDrawable(context.getDrawable(R.drawable.inset_recycler_item_divider_4));
                rv_log_rule.addItemDecoration(divider);
                srl_log_rule.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Rules are not paged; resetting currentPage makes updateLogRuleList
                        // replace the list.
                        currentPage = 1;
                        LogFunctionPresenter.getLogRuleList(context);
                    }
                });
                logRuleAdapter.setCallback(new LogRuleAdapter.Callback() {
                    @Override
                    public void onDetails(int position) {
                        // Opens the rule's commit details with the rule id and type packed into an
                        // Object array, under request 58 so the tab reloads on return.
                        LogRuleBeanSimpleResponse logRuleBeanSimpleResponse =
                                logRuleBeanSimpleResponseList.get(position);
                        ((BaseActivity)context).launchActivityForResult(PublicActivity.class, 58,
                                new Obj_page_view(new LogRuleCommitDetailsView(),
                                        R.layout.app_log_rule_commit_details, new Object[]{logRuleBeanSimpleResponse.getId(),
                                        logRuleBeanSimpleResponse.getType()}));
                    }
                });
                // currentPage is set to 1 before the fetch, as on every path that fetches rules,
                // so the reply replaces the list.
                currentPage = 1;
                LogFunctionPresenter.getLogRuleList(context);
            }
        }
    }

    @Override
    public void HandlerNet(String url, JSONObject dataJSON) {
        super.HandlerNet(url, dataJSON);
        if (url.equals("logList")) {
            srl_log.setRefreshing(false);
            JSONObject dataJSONObj = dataJSON.getJSONObject("data");
            JSONArray logArr = dataJSONObj.getJSONArray("list");
            // totalLogPage must be stored before updateLogList runs, because that method compares
            // it with currentPage.
            totalLogPage = dataJSONObj.getIntValue("totalPage");
            updateLogList(FQJsonToObj.JsonToObj(logArr, LogBeanResponse.class));
        } else if (url.equals("logRuleList")) {
            if (srl_log_rule != null) {
                srl_log_rule.setRefreshing(false);
            }
            JSONArray logRuleArr = dataJSON.getJSONArray("data");
            // A missing or empty "data" array becomes an empty list, which makes updateLogRuleList
            // show the empty layout.
            if (logRuleArr != null && logRuleArr.size() > 0) {
                updateLogRuleList(logRuleArr.toJavaList(LogRuleBeanSimpleResponse.class));
            } else {
                updateLogRuleList(new ArrayList<LogRuleBeanSimpleResponse>());
            }
        } else if (url.equals("shareLog")) {
            // Runs when a shareLog reply arrives, after onActivityResult has sent the share
            // request.
            Utils_alert.showToast(context, "分享成功");
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. It also sets the wrapper's load state
     * and switches between the list and the empty image.
     */
    public void updateLogList(List<LogBeanResponse> logResponses) {
        if (currentPage == 1) {
            logBeanResponseList.clear();
        }
        logBeanResponseList.addAll(logResponses);
        // Example: with totalPage 2, page 2 sets state 3 and page 1 sets state 2. The 2 is the
        // state onLoadMore needs before it can request another page.
        if (currentPage >= totalLogPage) {
            logLoadMoreWrapper.setLoadState(3);
        } else {
            logLoadMoreWrapper.setLoadState(2);
        }
        // With no rows at all, the RecyclerView is hidden and the ViewStub is made visible, which
        // inflates its layout the first time.
        if (logBeanResponseList.size() == 0) {
            rv_log.setVisibility(View.GONE);
            defaultImg.setVisibility(View.VISIBLE);
        } else {
            rv_log.setVisibility(View.VISIBLE);
            // The check leaves the stub untouched when it was never shown.
            if (defaultImg.getVisibility() == View.VISIBLE) {
                defaultImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the list when currentPage is 1 and appends otherwise. Every path that fetches rules
     * sets currentPage to 1 first, so in practice each reply replaces the whole list.
     */
    public void updateLogRuleList(List<LogRuleBeanSimpleResponse> logRuleBeanSimpleResponses) {
        if (currentPage == 1) {
            logRuleBeanSimpleResponseList.clear();
        }
        logRuleBeanSimpleResponseList.addAll(logRuleBeanSimpleResponses);
        logRuleAdapter.notifyDataSetChanged();
        if (logRuleBeanSimpleResponseList.size() == 0) {
            // An empty result hides the whole SwipeRefreshLayout, so pull-to-refresh is not
            // available until the list is refilled by another path.
            srl_log_rule.setVisibility(View.GONE);
            defaultRuleLayout.setVisibility(View.VISIBLE);
        } else {
            srl_log_rule.setVisibility(View.VISIBLE);
            defaultRuleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void clean() {
        // Unselects and clears the shared contact list when this screen is torn down, so that the
        // next screen starts with no selection.
        super.clean();
        if (FQUtils.selContactsList != null) {
            for (int i = 0; i < FQUtils.selContactsList.size(); i++) {
                FQUtils.selContactsList.get(i).setSelected(false);
            }
            FQUtils.selContactsList.clear();
        }
    }
}
