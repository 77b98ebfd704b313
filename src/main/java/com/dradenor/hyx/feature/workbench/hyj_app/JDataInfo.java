/*
 * Shows a landscape detail table of per-person statistics. init reads up to four page arguments
 * (action, group id, query date and date type), builds a vertical and a horizontal scroll
 * container around a grid, and requests the data through HandlerNet_hyj. HandlerNet turns the JSON
 * for one of three tags into a list of rows whose first row is the header, widens the grid to
 * 120dp per column and attaches an Adapter_chart. date_type is read again in HandlerNet, so the
 * monthly variant of the customer table depends on the argument stored during init.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.module.GridView_noscroll;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_chart;
import com.dradenor.hyx.network.HandlerNet_hyj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据详情页
 */
public class JDataInfo extends BaseView {
    private GridView gridView;
    /**
     * groupId, queryDate and date_type come from page arguments 1 to 3 and stay empty strings when
     * fewer arguments are passed.
     */
    private String groupId = "";

    private String queryDate = "";
    private String action = "";
    private String date_type = "";  // data_date_month 为月数据

    /**
     * Created in init and filled in HandlerNet, so init must have built it before a response is
     * handled.
     */
    private GridView_noscroll gridview;

    @Override
    public void init(Context context, View layout, Obj_page_view page_view) {
        super.init(context, layout, page_view);
        // 设置屏幕为横屏
        ((BaseActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

        // Without page_view nothing is built or requested, and only a toast is shown.
        if (page_view != null) {
            //1、判断
            if (page_view.getArgs().length == 0) {
                Utils_alert.showToast(context, "数据异常 args=0");
                return;
            }

            action = String.valueOf(page_view.getArgs()[0]);
            if (page_view.getArgs().length > 1) {
                groupId = String.valueOf(page_view.getArgs()[1]);
            }
            if (page_view.getArgs().length > 2) {
                queryDate = String.valueOf(page_view.getArgs()[2]);
            }
            if (page_view.getArgs().length > 3) {
                date_type = String.valueOf(page_view.getArgs()[3]);
            }

            //2、创建页面
            //ScrollView 滚动
            ScrollView picBoxScroll = new ScrollView(context);
            // Weight 1.0 lets the vertical scroll view take the remaining space of the page's
            // LinearLayout.
            LinearLayout.LayoutParams scrollParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            picBoxScroll.setLayoutParams(scrollParam);
            ((LinearLayout) layout).addView(picBoxScroll);

            LinearLayout midLineBox = new LinearLayout(context);
            LinearLayout.LayoutParams midLineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            midLineBox.setLayoutParams(midLineParam);
            midLineBox.setPadding(Utils.dp2px(context, 10), Utils.dp2px(context, 30), Utils.dp2px(context, 10), Utils.dp2px(context, 20));
            picBoxScroll.addView(midLineBox);

            //内容
            HorizontalScrollView HorizontalScrollView_ele = new HorizontalScrollView(context);
            // The horizontal scroll view lets a table wider than the screen scroll sideways,
            // because the grid width is later set from the column count.
            HorizontalScrollView_ele.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            midLineBox.addView(HorizontalScrollView_ele);

            LinearLayout topologyBox = new LinearLayout(context);
            topologyBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            HorizontalScrollView_ele.addView(topologyBox);

            gridview = new GridView_noscroll(context);
            gridview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A transparent selector keeps the grid from drawing a highlight over touched cells.
            gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
            topologyBox.addView(gridview);

            // The last argument is 2 for monthly data (date_type "data_date_month") and 0 for any
            // other value, including an empty date_type.
            HandlerNet_hyj.getDataInfo(context, action, groupId, queryDate, date_type.equals("data_date_month") ? 2 : 0);
        } else {
            Utils_alert.showToast(context, "数据异常");
        }
    }

    /**
     * 网络处理
     */
    @Override
    public void HandlerNet(String tag, JSONObject response) {
        super.HandlerNet(tag, response);
        // Each tag builds its own header and row layout; for a tag other than these three, only
        // the base class handles the response.
        if (tag.equals("todayCallDataDetial")) {
            // The first row is the 12-column header, and each data row adds the same 12 fields in
            // the same order so that cells line up with their titles.
            List<List<String>> gridDatas = new ArrayList<>();
            //标题
            gridDatas.add(Arrays.asList("姓名", "部门", "通话已接", "通话总数", "呼出已接", "呼出总数", "呼入已接", "呼入总数", "有效呼叫", "有效时长", "总时长", "计费时长(分)"));
            // For this tag the rows are the "data" array itself, while the other two tags read
            // them from data.details.
            JSONArray datasess = response.getJSONArray("data");
            for (int daIndex = 0; daIndex < datasess.length(); daIndex++) {
                JSONObject condOBj = datasess.getJSONObject(daIndex);
                List<String> rowList = new ArrayList<>();
                rowList.add(condOBj.getString("reportName"));
                rowList.add(condOBj.getString("groupName"));
                rowList.add(condOBj.getString("totalCallReceived"));
                rowList.add(condOBj.getString("totalCallNum"));
                rowList.add(condOBj.getString("callOutReceived"));
                rowList.add(condOBj.getString("totalCallOut"));
                rowList.add(condOBj.getString("callInReceived"));
                rowList.add(condOBj.getString("totalCallIn"));
                rowList.add(condOBj.getString("effectiveCall"));
                rowList.add(condOBj.getString("effectiveTime"));
                rowList.add(condOBj.getString("totalSecTime"));
                rowList.add(condOBj.getString("totalCallMintime"));
                gridDatas.add(rowList);
            }

            //3、设置
            gridview.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 120) * gridDatas.get(0).size(), ViewGroup.LayoutParams.WRAP_CONTENT));

            // Just above, the grid width is set to 120dp times the header's column count, so 12
            // columns give 1440dp; the header is always the first row, so get(0) exists even when
            // no data rows arrive. All three branches configure the adapter in this same way.
            Adapter_chart adapterceshi = new Adapter_chart(context, gridDatas);
            adapterceshi.showLine = true;
            adapterceshi.showRank = false;
            adapterceshi.showBgColor = true;
            adapterceshi.gravity = Gravity.CENTER;
            gridview.setAdapter(adapterceshi);
        } else if (tag.equals("groupCustData")) {
            List<List<String>> gridDatas = new ArrayList<>();
            //标题
            gridDatas.add(Arrays.asList("姓名", "部门", "新增客户数", "实际联系数", "预约客户数", "到店客户数", "转公海", "跟进次数", "签单量", "签单金额\r(万元)", "放款金额\r(万元)", "已回款金额\r(元)", "未回款金额\r(元)"));
            // For monthly data, the 13-column header is replaced with a 15-column one that adds
            // two outflow columns; the loop below appends the two matching values, so each row
            // keeps the header's length.
            if (date_type.equals("data_date_month")) {
                gridDatas.clear();
                gridDatas.add(Arrays.asList("姓名", "部门", "新增客户数", "实际联系数", "预约客户数", "到店客户数", "转公海", "跟进次数", "签单量", "签单金额\r(万元)", "放款金额\r(万元)", "已回款金额\r(元)", "未回款金额\r(元)", "出额客户数", "出额率"));
            }
            JSONArray datasess = response.getJSONObject("data").getJSONArray("details");
            for (int daIndex = 0; daIndex < datasess.length(); daIndex++) {
                JSONObject condOBj = datasess.getJSONObject(daIndex);
                List<String> rowList = new ArrayList<>();
                rowList.add(condOBj.getString("reportName"));
                rowList.add(condOBj.getString("groupName"));
                rowList.add(condOBj.getString("addCustNumber"));
                rowList.add(condOBj.getString("custActualContact"));
                rowList.add(condOBj.getString("applyCustNumber"));
                rowList.add(condOBj.getString("arriveCustNumber"));
                rowList.add(condOBj.getString("transferPublicNumber"));
                rowList.add(condOBj.getString("followNumber"));
                rowList.add(condOBj.getString("orderSignNumber"));
                rowList.add(condOBj.getString("orderSignMoney"));
                rowList.add(condOBj.getString("loanMoney"));
                rowList.add(condOBj.getString("saleMoney"));
                rowList.add(condOBj.getString("noSaleMoney"));
                if (date_type.equals("data_date_month")) {
                    // The outflow count is read as an int and turned into text, while the rate is
                    // read as a string with a percent sign appended.
                    rowList.add(condOBj.getInt("outflowCustNumber") + "");
                    rowList.add(condOBj.getString("outflowRate") + "%");
                }
                gridDatas.add(rowList);
            }

            //3、设置
            gridview.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 120) * gridDatas.get(0).size(), ViewGroup.LayoutParams.WRAP_CONTENT));

            // Here the width is 1560dp for the 13-column header or 1800dp for the monthly
            // 15-column one.
            Adapter_chart adapterceshi = new Adapter_chart(context, gridDatas);
            adapterceshi.showLine = true;
            adapterceshi.showRank = false;
            adapterceshi.showBgColor = true;
            adapterceshi.gravity = Gravity.CENTER;
            gridview.setAdapter(adapterceshi);
        } else if (tag.equals("groupResData")) {
            List<List<String>> gridDatas = new ArrayList<>();
            //标题
            gridDatas.add(Arrays.asList("姓名", "部门", "新增资源数", "实际联系数", "转客户", "转公海"));
            // Resource data has the same data.details shape as the customer data but only six
            // columns, so the grid is 720dp wide.
            JSONArray datasess = response.getJSONObject("data").getJSONArray("details");
            for (int daIndex = 0; daIndex < datasess.length(); daIndex++) {
                JSONObject condOBj = datasess.getJSONObject(daIndex);
                List<String> rowList = new ArrayList<>();
                rowList.add(condOBj.getString("reportName"));
                rowList.add(condOBj.getString("groupName"));
                rowList.add(condOBj.getString("addResCount"));
                rowList.add(condOBj.getString("actualContactCount"));
                rowList.add(condOBj.getString("transferCustCount"));
                rowList.add(condOBj.getString("transferPublicCount"));
                gridDatas.add(rowList);
            }

            //3、设置
            gridview.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 120) * gridDatas.get(0).size(), ViewGroup.LayoutParams.WRAP_CONTENT));

            Adapter_chart adapterceshi = new Adapter_chart(context, gridDatas);
            adapterceshi.showLine = true;
            adapterceshi.showRank = false;
            adapterceshi.showBgColor = true;
            adapterceshi.gravity = Gravity.CENTER;
            gridview.setAdapter(adapterceshi);
        }
    }

    /**
     * 销毁 页面
     */
    @Override
    public void clean() {
        // Only delegates to the base class; nothing created in init is released here.
        super.clean();
    }
}
