/*
 * Lists appointment arrivals page by page. init seeds the shared search filters with dataType 1
 * and an application-date range from today to today, wires item clicks to the detail screen and
 * pull gestures to paging, and sets applyTimeStr as the sort key. Loading is driven by the static
 * Refresh flag, which OnResume checks. Screens such as JYYRD and JYYRes that set JYYue.Refresh
 * therefore cause a reload from page 0 when this list resumes.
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
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_yy;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.HyxSearchItem;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.SearchViewSecondV;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * 预约到店
 */
public class JYYue extends BaseListView {
    /**
     * Starts true and is set true again in init so the first resume loads data; it is cleared
     * after each reload.
     */
    public static boolean Refresh = true;
    private int isAddCust = 1;
    public String fieldCode = "";

    public void init(Context c, View v, Obj_page_view opv) {
        super.init(c, v, opv);

        Refresh = true;
        // Replaces the shared FQUtils.searchItemList, dropping any filters left there by another
        // screen.
        FQUtils.searchItemList = new ArrayList<>();
        HyxSearchItem qc = new HyxSearchItem();
        qc.setItemCode("dataType");
        qc.setDataType(4);
        qc.setItemValue("1");
        FQUtils.searchItemList.add(qc);

        HyxSearchItem qc1 = new HyxSearchItem();
        qc1.setItemCode("applyTimeStr");
        qc1.setDataType(7);
        // The range is one date written twice around a comma in yyyy-MM-dd form, which defaults
        // the date filter to today only.
        qc1.setItemValue(TimeUtils.getDateFormat(new Date(),"yyyy-MM-dd")+","+TimeUtils.getDateFormat(new Date(),"yyyy-MM-dd"));
        FQUtils.searchItemList.add(qc1);

        initView("预约到店", "", new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only the clicked row's id is passed on; the detail screen works from that.
                Bean_yy obj = (Bean_yy) list.get(position);
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JYYueInfo(), R.layout.j_yyueinfo, new Object[]{obj.getId()}));
            }
        }, new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                OnReflush();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // No request is made once the loaded rows reach total; otherwise currentPage is
                // advanced first and the next page is fetched.
                if (total <= list.size()) {
                    listView.onRefreshComplete();
                    Utils_alert.showToast(context, "没有更多数据");
                    return;
                }

                currentPage++;
                // sortType 0 is sent as 1 and any other value as 0; OnReflush uses the same
                // mapping.
                HandlerNet_hyj.findOrderArriveApplyListPage(context,
                        sortCode,
                        sortType == 0 ? 1 : 0,
                        currentPage);
            }
        });
        titleBar.setViewVisible(true, true, false, false,false);

        sortCode = "applyTimeStr";
        titleBar.setClickListener((BaseActivity) c);
        FQUtils.handler_yy();
    }



    @Override
    public void OnReflush() {
        super.OnReflush();
        // A refresh restarts from page 0, and pull-up paging counts up from there.
        currentPage = 0;
        HandlerNet_hyj.findOrderArriveApplyListPage(context,
                sortCode,
                sortType == 0 ? 1 : 0,
                currentPage);
    }

    @Override
    public void OnResume() {
        super.OnResume();
        // Reloads only when flagged, so a resume without the flag keeps the current list and page.
        if (Refresh) {
            OnReflush();
            Refresh = false;
        }
    }


    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);

        // Handles sort, filter, add and search; the search screen is opened with the jcust
        // argument.
        if (viewId == R.id.ll_sort) {
            show_hyxsort(sortCode,"jyy");
        } else if (viewId == R.id.ll_filter) {
            show_filter();
        } else if (viewId == R.id.iv_right_1) {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditYYue(), R.layout.fq_edit_common, "新增预约到店"));

        } else if (viewId == R.id.iv_right_2) {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new SearchViewSecondV(), R.layout.app_hyx_search, new Object[]{"jcust"}));
        }
    }


}
