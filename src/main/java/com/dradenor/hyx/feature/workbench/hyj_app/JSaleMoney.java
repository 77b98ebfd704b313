/*
 * Shows a paged, sortable and filterable list of payment-collection records, with buttons to add
 * one or search. init builds the list. Tapping an item opens JSaleMoneyInfo with that record's id.
 * Pulling down reloads from page 0, and pulling up asks for the next page until the loaded rows
 * reach total. The static Refresh flag is set in init and can be set by other screens; it makes
 * OnResume reload once and then clears. Sorting starts on saleDate, and each request sends
 * sortType 0 as 1 and any other value as 0.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.loading.PullToRefreshBase;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseListView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_saleMoney;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.SearchViewSecondV;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;

public class JSaleMoney extends BaseListView {

    /**
     * Static, so one value is shared by all instances and any class can set it to force a reload
     * on the next resume.
     */
    public static boolean Refresh = true;
    public String fieldCode ="";

    @Override
    public void init(final Context context, View view, Obj_page_view page) {
        super.init(context, view, page);
        Refresh =true;
        // Starts this screen with an empty shared search item list.
        FQUtils.searchItemList=new ArrayList<>();
        initView("回款","暂无数据", new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bean_saleMoney bean = (Bean_saleMoney)list.get(position);
                ((BaseActivity) context).launchActivity(PublicActivity.class,new Obj_page_view(new JSaleMoneyInfo(), R.layout.j_common_info,new Object[]{bean.getId()}));
            }
        }, new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                OnReflush();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With total 20 and 20 rows loaded, no request is sent and the pull spinner is
                // stopped here.
                if (total<=list.size()){
                    listView.onRefreshComplete();
                    Utils_alert.showToast(context,"没有更多数据");
                }else {
                    // Pages count from 0, so the first pull up asks for page 1.
                    currentPage++;
                    HandlerNet_hyj.findSaleMoneyListPage(context,sortCode,sortType==0?1:0,currentPage);
                }
            }
        });
        // Set after initView, so this becomes the default sort key for every request.
        sortCode = "saleDate";
        titleBar.setClickListener((BaseActivity) context);
        // Loads the filter parameters through FQUtils under code 504.
        FQUtils.handler_filter(context, "findParamsList", 504);
    }

    @Override
    public void OnReflush() {
        super.OnReflush();
        // Resets paging so a reload starts again from the first page.
        currentPage =0;
        HandlerNet_hyj.findSaleMoneyListPage(context,sortCode,sortType==0?1:0,currentPage);
    }

    @Override
    public void OnResume() {
        super.OnResume();
        // Refresh is true on the first resume after init, so the first load happens here rather
        // than in init.
        if (Refresh){
            OnReflush();
            Refresh =false;
        }
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if(id ==R.id.ll_sort){
            // The current sort key and the "jsalemoney" tag go to the sort sheet; the search
            // screen gets the same tag.
            show_hyxsort(sortCode,"jsalemoney");
        }else if (id ==R.id.ll_filter){
            show_filter();
        }else if (id ==R.id.iv_right_1){
            ((BaseActivity) context).launchActivity(PublicActivity.class,new Obj_page_view(new JEditSaleMoney(), R.layout.fq_edit_common,"新增回款"));
        }
        else if (id ==R.id.iv_right_2){
            ((BaseActivity) context).launchActivity(PublicActivity.class,new Obj_page_view(new SearchViewSecondV(), R.layout.app_hyx_search,"jsalemoney"));
        }
    }
}
