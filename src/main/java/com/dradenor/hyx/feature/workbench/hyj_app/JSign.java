/*
 * Shows a paged, pull-to-refresh list of sign records, loading each page through
 * HandlerNet_hyj.findOrderSignListPage with the current sort code, a sort flag derived from
 * sortType and a zero-based page index. Tapping a row opens a detail page for that record's id.
 * Title-bar clicks open sort, filter, a new-record editor or a search page. The static Refresh
 * flag lets other code request a reload the next time this page resumes.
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
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_sign;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.SearchViewSecondV;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;

public class JSign extends BaseListView {

    /**
     * Static, so it is shared by every instance; init sets it true so the first OnResume loads
     * page 0.
     */
    public static boolean Refresh = true;
    public String fieldCode = "";
    private int isAddCust = 1;

    @Override
    public void init(final Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        Refresh = true;
        FQUtils.searchItemList = new ArrayList<>();
        initView("签单", "暂无数据", new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bean_sign bean_sign = (Bean_sign) list.get(position);
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JSignInfo(), R.layout.j_common_info, new Object[]{bean_sign.getId()}));
            }
        }, new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                OnReflush();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Paging stops once the loaded rows reach total; for example, with total 20 and 20
                // rows loaded, the toast shows and no request is sent.
                if (total <= list.size()) {
                    listView.onRefreshComplete();
                    Utils_alert.showToast(context, "没有更多数据");
                    return;
                }
                // The page is advanced before the request, so page 1 follows a refresh that loaded
                // page 0.
                currentPage += 1;
                // The sort flag is 1 when sortType is 0 and 0 otherwise, the same mapping
                // OnReflush uses.
                HandlerNet_hyj.findOrderSignListPage(
                        context,
                        sortCode,
                        sortType != 0 ? 0 : 1,
                        currentPage
                );
            }
        });

        // The second icon is shown only when getIsSignOrder() returns 1.
        titleBar.setViewVisible(true, FQUtils.commonSet.getIsSignOrder() == 1, true, false, false);
        sortCode = "signTimeStr";
        titleBar.setClickListener((BaseActivity) context);

        FQUtils.handler_jsign();
        FQUtils.handler_filter_dateType(context, 5);
    }

    @Override
    public void OnReflush() {
        super.OnReflush();
        // Restarting at page 0 keeps later pull-up requests counting from the first page.
        currentPage = 0;

        HandlerNet_hyj.findOrderSignListPage(
                context,
                sortCode,
                sortType == 0 ? 1 : 0,
                currentPage
        );
    }

    @Override
    public void OnResume() {
        super.OnResume();
        // The flag is cleared after reloading, so later resumes keep the current list until
        // something sets it again.
        if (Refresh) {
            OnReflush();
            Refresh = false;
        }
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.ll_sort) {
            show_hyxsort(sortCode, "jsign");
        } else if (id == R.id.ll_filter) {
            show_filter();
        } else if (id == R.id.iv_right_1) {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditSign(), R.layout.fq_edit_common, "新增签单"));
        } else if (id == R.id.iv_right_2) {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new SearchViewSecondV(), R.layout.app_hyx_search, "jsign"));
        }
    }
}
