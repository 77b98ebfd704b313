/*
 * Shows sign-order statistics for one department and one date range, built in code inside the root
 * layout given to init. init draws a header with a department picker, a date picker and a detail
 * link, then asks for the department tree. The getGroupJson reply picks a department and requests
 * its summary. The getSignOrderGroup reply fills the scroll body with summary cells, loan-type
 * cells and a tabbed bar chart. Each tab requests chart data, and the getSignOrderChart reply
 * draws the axis and chart. Picking a department or a range changes groupIds or queryDate and
 * calls OnReflush, which clears the body and requests the summary again.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.module.GridView_noscroll;
import com.dradenor.hyx.PadFullActivity;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.feature.workbench.common.Sel_Group;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_ChartGrid;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_Worker;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.network.HandlerNet_hyx;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.module.HScrollLayout;
import com.dradenor.hyx.widget.popup_window.FQDataAlert;
import com.dradenor.hyx.widget.popup_window.FQListPopupWin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class JDataTd extends BaseView {

    /**
     * queryDate is sent to the server as "start,end" in yyyy-MM-dd form. groupIds is the selected
     * department id and stays empty when no department with access is found.
     */
    private String queryDate = "", groupIds = "", groupName = "";

    private TextView lb_user;
    private LinearLayout ll_body;
    private TextView lb_date;
    /**
     * 15dp converted to pixels once in init, then reused as padding by every card built later.
     */
    private int sp15 = 0;
    /**
     * Either "data_date" for a day range or "data_date_month" for a month range. It decides how
     * handler_date builds queryDate and which grouping value the chart request sends.
     */
    private String date_type = "data_date";

    private FQListPopupWin pbWin_date = null;
    /**
     * Kept across popup picks, so the same alert is reused while the date mode does not change.
     */
    private FQDataAlert alert = null;

    @Override
    public void init(Context context, View root, Obj_page_view obj) {
        super.init(context, root, obj);
        LinearLayout rootView = (LinearLayout) root;
        //--------------line_1---------------------
        if (FQUtils.commonSet.getRole() != 1) {
            rootView.addView(Utils.getNullView(context, R.drawable.qfy_td_null, "暂无权限"));
            return;
        }

        sp15 = Utils.dp2px(context, 15);
        LinearLayout line_1 = new LinearLayout(context);
        line_1.setOrientation(LinearLayout.HORIZONTAL);
        line_1.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        line_1.setPadding(sp15, sp15, sp15, sp15);
        line_1.setGravity(Gravity.CENTER_VERTICAL);
        rootView.addView(line_1);
        // The page starts with the user's own department; the getGroupJson reply may replace it.
        groupIds = FQUtils.myselfInformation.getHyxGroupId();
        groupName = FQUtils.myselfInformation.getHyxGroupName();
        lb_user = FQUtils.make_txt(context, groupName, 15, -13421773, null);
        if (FQUtils.commonSet.getRole() == 1) {
            lb_user.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
            lb_user.setCompoundDrawablePadding(10);
        }
        // Clicks go to the hosting activity, cast to BaseActivity here. The ids btn_1 and btn_2
        // are how HandlerClick tells the two labels apart.
        lb_user.setOnClickListener((BaseActivity) context);
        lb_user.setId(R.id.btn_1);
        line_1.addView(lb_user);

        LinearLayout lvl = new LinearLayout(context);
        lvl.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 10), -2));
        line_1.addView(lvl);

        // The default range is today to today, matching the label text.
        queryDate = Utils.getCurrentTime("yyyy-MM-dd") + "," + Utils.getCurrentTime("yyyy-MM-dd");
        lb_date = FQUtils.make_txt(context, Utils.getCurrentTime("yyyy-MM-dd"), 13, -13421773, null);
        lb_date.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
        lb_date.setCompoundDrawablePadding(10);
        line_1.addView(lb_date);
        lb_date.setId(R.id.btn_2);
        lb_date.setOnClickListener((BaseActivity) context);


        pbWin_date = new FQListPopupWin(context, Utils.dpToPx(context, 200), 0, true);
        // Row 0 picks by day and row 1 by month; onSelectItem receives that row index.
        pbWin_date.initData(context, new Object[][]{
                {"按日选择", 0}, {"按月选择", 1}
        });
        pbWin_date.setPopupEvent(new FQListPopupWin.OnPopupEvent() {
            @Override
            public void onSelectItem(PopupWindow mWindow, int idx) {
                String date_type_new = "data_date";
                if (idx == 0) date_type_new = "data_date";
                else date_type_new = "data_date_month";

                // Switching mode throws away the old alert, because it was built for the other
                // date type. Keeping the same mode reuses it with its current state.
                if (!date_type.equals(date_type_new) && alert != null) {
                    alert.dismiss();
                    alert.clean();
                    alert = null;
                }
                date_type = date_type_new;

                if (alert == null) {
                    // JDataTd.this is passed to the alert as its owner.
                    alert = new FQDataAlert(JDataTd.this, R.layout.fq_data_date, date_type, "");
                    alert.initview();
                }
                alert.showAsDropDown(root, Gravity.RIGHT | Gravity.BOTTOM, 0, 0);
            }

            @Override
            public void onDismiss(PopupWindow mWindow) {

            }
        });


        // A weighted spacer pushes the detail link to the right end of the row.
        LinearLayout lvr = new LinearLayout(context);
        lvr.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
        line_1.addView(lvr);

        TextView btn_look_instruction = FQUtils.make_txt(context, "查看详情", 13, -9935380, null);
        line_1.addView(btn_look_instruction);
        btn_look_instruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity m_con = (BaseActivity) context;
                JDataTdInfo tdInfo = new JDataTdInfo();
                // The detail page gets the department and range current at click time, so it
                // follows any later changes.
                Object[] params = new Object[]{groupIds, queryDate};
                m_con.fullLaunchActivity(PadFullActivity.class, new Obj_page_view(tdInfo, -1, "谈单数据", params));
            }
        });
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1));
        scrollView.setBackgroundColor(0xFFF2F3F8);
        rootView.addView(scrollView);
        ll_body = new LinearLayout(context);
        ll_body.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        ll_body.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(ll_body);


        // The body is filled only after this reply reaches HandlerNet under "getGroupJson".
        HandlerNet_hyx.getGroupJson(context);
    }

    @Override
    public void OnReflush() {
        super.OnReflush();
        // Clearing first stops old cards from piling up, because the getSignOrderGroup reply
        // appends new cards to ll_body.
        ll_body.removeAllViews();
        HandlerNet_hyj.getSignOrderGroup(context, queryDate, groupIds);
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.btn_1) {
            groupName = "";
            BaseActivity m_con = (BaseActivity) context;
            Sel_Group sel_group = new Sel_Group();
            Object[] params = new Object[]{"getGroupJson"};
            // 40474 is the request code that onActivityResult checks for the chosen department.
            m_con.launchActivityForResult(PublicActivity.class, 40474, new Obj_page_view(sel_group, -1, "选择部门", params));
        } else if (id == R.id.btn_2) {
            // A second click on the date label closes the popup instead of opening it again.
            if (!pbWin_date.isShowing()) pbWin_date.showAsDropDown(lb_date);
            else pbWin_date.dismiss();
        }
    }

    /**
     * Stores a chosen range in queryDate according to date_type and reloads. An empty start or end
     * changes nothing. In day mode, 2024-03-01 to 2024-03-05 gives queryDate
     * "2024-03-01,2024-03-05" and a two-line label; a single day shows just that date.
     */
    public void handler_date(String startDate, String endDate, boolean isSameDate) {
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) return;

        if (date_type.equals("data_date")) {
            queryDate = startDate + "," + endDate;

            if (!isSameDate) lb_date.setText(startDate + "至\n" + endDate);
            else lb_date.setText(startDate);
        } else if (date_type.equals("data_date_month")) {
            lb_date.setText(startDate + "至\n" + endDate);

            // Month mode queries from the first day of the start month. The end is the last day
            // of the end month, or today when the end month is the current month. For example,
            // 2024-01 and 2024-02 give "2024-01-01,2024-02-29".
            queryDate = startDate + "-01," + (endDate.equals(Utils.getCurrentTime("yyyy-MM")) ? Utils.getCurrentTime("yyyy-MM-dd") : endDate + "-" + TimeUtils.getCalendarFromTimeString(endDate, "yyyy-MM").getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        OnReflush();

    }

    /////////////////////////////////////ui start/////////////////////
    private void show_one(List<Object[]> numlist) {
        //一
        LinearLayout line_middle = new LinearLayout(context);
        // Builds one white card with a three-column grid. Each numlist entry is {value, title} or
        // {value, title, formula text} and goes to Adapter_ChartGrid unchanged, so six entries
        // make two rows.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, -2);
        param.setMargins(0, 20, 0, 0);
        line_middle.setLayoutParams(param);
        line_middle.setBackgroundColor(Color.WHITE);
        line_middle.setPadding(sp15, sp15, sp15, sp15);
        line_middle.setOrientation(LinearLayout.VERTICAL);
        ll_body.addView(line_middle);

        GridView_noscroll m_myGrid = new GridView_noscroll(context);
        m_myGrid.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        m_myGrid.setNumColumns(3);
        // 00000000 is an octal literal equal to 0, so the selector is fully transparent and a
        // tapped cell shows no highlight.
        m_myGrid.setSelector(new ColorDrawable(00000000));
        line_middle.addView(m_myGrid);

        Adapter_ChartGrid adapter_chartGrid = new Adapter_ChartGrid(context, numlist);
        m_myGrid.setAdapter(adapter_chartGrid);
    }

    /**
     * Adds a section title with a blue bar, then a white card. Each titleList entry is {name, list
     * of cells} and is drawn as a name label over its own three-column grid. An empty list leaves
     * just the title and an empty card.
     */
    private void show_two(String title, List<Object[]> titleList) {
        TextView btn_1 = FQUtils.make_txt(context, title, 13, -13421773, new LinearLayout.LayoutParams(-1, -2));
        btn_1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.line_shu_blue, 0, 0, 0);
        btn_1.setCompoundDrawablePadding(5);
        btn_1.setPadding(sp15, sp15, sp15, sp15);
        ll_body.addView(btn_1);

        LinearLayout line_loan = new LinearLayout(context);
        line_loan.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        line_loan.setBackgroundColor(Color.WHITE);
        line_loan.setPadding(sp15, sp15, sp15, sp15);
        line_loan.setOrientation(LinearLayout.VERTICAL);
        ll_body.addView(line_loan);

        for (Object[] objs : titleList) {
            TextView lb = FQUtils.make_txt(context, (String) objs[0], 14, -13421773, null);
            lb.setPadding(0, Utils.dp2px(context, 10), 0, 0);
            line_loan.addView(lb);
            // The second slot must hold a List<Object[]>; this cast is unchecked.
            List<Object[]> LoanList = (List<Object[]>) objs[1];
            GridView_noscroll LoanGrid = new GridView_noscroll(context);
            LoanGrid.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            LoanGrid.setNumColumns(3);
            LoanGrid.setSelector(new ColorDrawable(00000000));
            line_loan.addView(LoanGrid);
            Adapter_ChartGrid chartGrid_loan = new Adapter_ChartGrid(context, LoanList);
            LoanGrid.setAdapter(chartGrid_loan);
        }

    }

    /**
     * These chart widgets are created by the getSignOrderGroup branch of HandlerNet;
     * show_admin_null creates only tab_view.
     */
    private LinearLayout tab_view = null;
    private HScrollLayout HscrollView = null;
    private LinearLayout ll_chart_y = null;

    /**
     * Unit text shown at the top of the y axis, copied from unit_y_arr for the selected tab.
     */
    private String unit_y = "";

    /**
     * Redraws the whole tab row with btn_id selected, then asks for that tab's chart. btn_id must
     * be a valid index into tab_arr and unit_y_arr, which have six entries each.
     */
    private void handler_tab_btn(int btn_id) {
        tab_view.removeAllViews();
        for (int i = 0; i < tab_arr.length; i++) {
            TextView tabBtn = new TextView(context);
            // The tag carries the tab's index, so the shared click handler knows which tab was
            // hit.
            tabBtn.setTag(i);
            tabBtn.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            tabBtn.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1));
            tabBtn.setText(String.valueOf(tab_arr[i]));
            tabBtn.setTextSize(13);
            tabBtn.setSingleLine(true);
            tabBtn.setEllipsize(TextUtils.TruncateAt.END);
            if (i == btn_id) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.horizontal_blue_line_tag);
                // Bounds are set by hand because setCompoundDrawables, unlike the IntrinsicBounds
                // variant, draws nothing without them.
                drawable.setBounds(0, 0, Utils.dp2px(context, 120), 6);
                tabBtn.setCompoundDrawables(null, null, null, drawable);

                tabBtn.setTextColor(0xFF333333);
            } else {
                tabBtn.setCompoundDrawables(null, null, null, null);
                tabBtn.setTextColor(0xFF999999);
            }
            tab_view.addView(tabBtn);
            tabBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler_tab_btn((int) v.getTag());
                }
            });
        }

        //重新加载数据啦。
        if (!TextUtils.isEmpty(groupIds)) {
            int initGroup = 0;
            // Grouping value sent with the chart request: 0 for a day range, 2 for a month range.
            if (date_type.equals("data_date")) initGroup = 0;
            else if (date_type.equals("data_date_month")) initGroup = 2;

            unit_y = unit_y_arr[btn_id];
            // btn_id also serves as the chart type index; the reply comes back as
            // "getSignOrderChart".
            HandlerNet_hyj.getSignOrderChart(context, queryDate, groupIds, btn_id, initGroup);
        }
    }

    @Override
    public void clean() {
        super.clean();
    }

    ////////////////////////////////ui end
    private String[] tab_arr = new String[]{"签单量", "签单金额", "签单率", "应收费用", "放款金额", "签约点位"};
    /**
     * Units match tab_arr by index; for example, tab 1 pairs with (万元).
     */
    private String[] unit_y_arr = new String[]{"(单)", "(万元)", "(%)", "(元)", "(万元)", "(%)"};

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so a cancelled pick or a result with no intent changes
        // nothing.
        if (resultCode != -1 || data == null) return;

        if (requestCode == 40474) {
            String name = data.getStringExtra("itemName");
            String id = data.getStringExtra("itemId");

            // The picked name and id replace the label and groupIds, then the page reloads for
            // that department.
            lb_user.setText(name);
            groupIds = id;
            OnReflush();
        }

    }

    /**
     * Searches the department tree depth first for the first type "G" node whose authority is null
     * or 1. A "G" node with any other authority is not returned, but its children are searched.
     * Nodes of other types and their children are skipped, and an empty list returns null.
     */
    private Bean_Worker getAuthorityGroupId(List<Bean_Worker> arr) {
        Bean_Worker itm = null;
        for (Bean_Worker dic : arr) {
            if (dic.getType().equals("G")) {
                if (dic.getAuthority() != null && dic.getAuthority() != 1) {
                    if (dic.getChildren() != null && dic.getChildren().size() > 0) {
                        itm = getAuthorityGroupId(dic.getChildren());
                        if (itm != null) break;
                    } else {
                        continue;
                    }
                } else {
                    itm = dic;
                    break;
                }
            }
        }

        return itm;
    }

    /**
     * Searches depth first for the type "G" node whose id equals the user's own department id.
     * Only children of non-matching "G" nodes are searched; returns null when nothing matches.
     */
    private Bean_Worker getOwnGroupId(List<Bean_Worker> arr) {
        Bean_Worker itm = null;
        for (Bean_Worker dic : arr) {
            if (dic.getType().equals("G")) {
                if (dic.getId().equals(FQUtils.myselfInformation.getHyxGroupId())) {
                    itm = dic;
                    break;
                } else {
                    if (dic.getChildren() != null && dic.getChildren().size() > 0) {
                        itm = getOwnGroupId(dic.getChildren());
                        if (itm != null) break;
                    } else {
                        continue;
                    }
                }
            }
        }

        return itm;
    }

    @Override
    public void HandlerNet(String action, JSONObject res_obj) {
        super.HandlerNet(action, res_obj);
        // Builds three sections in order: the summary card, the loan-type cards, then the tabbed
        // chart card.
        if (action.equals("getSignOrderGroup")) {
            //签单数据，一
            List<Object[]> order_one = new ArrayList<>();
            // Each cell is {value, title} or {value, title, formula text}; slot 0 is filled from
            // the reply below.
            Object[] obj1 = new Object[]{"", "签单量"};
            Object[] obj2 = new Object[]{"", "签单金额(万元)"};
            Object[] obj3 = new Object[]{"", "签单率", "签单数量/到店数量*100%"};
            Object[] obj4 = new Object[]{"", "应收费用(元)"};
            Object[] obj5 = new Object[]{"", "放款金额(万元)"};
            Object[] obj6 = new Object[]{"", "签约点位", "应收费用/放款金额*100%"};

            JSONObject data = res_obj.getJSONObject("data");

            // signNum is read as an int and the rest as strings, so the grid receives mixed value
            // types.
            obj1[0] = data.getInt("signNum");
            obj2[0] = data.getString("loanMoney");
            obj3[0] = data.getString("sigPercent");
            obj4[0] = data.getString("shouldMoney");
            obj5[0] = data.getString("disbursementAmount");
            obj6[0] = data.getString("sigPoint");

            order_one.add(obj1);
            order_one.add(obj2);
            order_one.add(obj3);
            order_one.add(obj4);
            order_one.add(obj5);
            order_one.add(obj6);

            show_one(order_one);

            //签单数据，二
            JSONArray optionList = data.getJSONArray("optionList");
            List<Object[]> arr_all = new ArrayList<>();
            // One card per option; an empty optionList leaves just the section title and an empty
            // card.
            for (int j = 0; j < optionList.length(); j++) {
                Object[] list_1 = new Object[]{"", "贷款类型1"};
                Object[] _1 = new Object[]{"", "签单量"};
                Object[] _2 = new Object[]{"", "签单金额(万元)"};
                Object[] _3 = new Object[]{"", "占比", "统计某种贷款类型的签单量占总的签单量的百分比"};
                List<Object[]> list_2 = new ArrayList<>();

                JSONObject obj = optionList.getJSONObject(j);
                list_1[0] = obj.getString("name");
                _1[0] = obj.getInt("signNum");
                _2[0] = obj.getString("loanMoney");
                _3[0] = obj.getString("perent");

                list_2.add(_1);
                list_2.add(_2);
                list_2.add(_3);

                list_1[1] = list_2;

                arr_all.add(list_1);
            }

            show_two("贷款类型", arr_all);

            //签单数据，三
            LinearLayout line_middle = new LinearLayout(context);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, -2);
            param.setMargins(0, 20, 0, 0);
            line_middle.setLayoutParams(param);
            line_middle.setBackgroundColor(Color.WHITE);
            line_middle.setPadding(sp15, sp15, sp15, sp15);
            line_middle.setOrientation(LinearLayout.VERTICAL);
            ll_body.addView(line_middle);

            // handler_tab_btn and the chart branch use the fields set here, so the chart branch
            // works only after this branch has run once.
            tab_view = new LinearLayout(context);
            tab_view.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 40)));
            tab_view.setOrientation(LinearLayout.HORIZONTAL);
            line_middle.addView(tab_view);

            LinearLayout ll_chart = new LinearLayout(context);
            ll_chart.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 300)));
            ll_chart.setOrientation(LinearLayout.HORIZONTAL);
            line_middle.addView(ll_chart);
            // A fixed 40dp column holds the y-axis labels beside the scrolling chart.
            ll_chart_y = new LinearLayout(context);
            ll_chart_y.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 40), -1));
            ll_chart_y.setOrientation(LinearLayout.VERTICAL);
            ll_chart_y.setPadding(0, 0, 0, Utils.dp2px(context, 20));
            ll_chart.addView(ll_chart_y);
            HscrollView = new HScrollLayout(context);
            HscrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1));
            ll_chart.addView(HscrollView);

            // Selecting the first tab also requests its chart data.
            handler_tab_btn(0);
        } else if (action.equals("getSignOrderChart")) {
            // The old chart and axis labels are removed, so each reply draws a single chart.
            HscrollView.removeAllViews();
            ll_chart_y.removeAllViews();

            JDataChartBox mChartBox = new JDataChartBox(context);

            JSONObject result = res_obj.getJSONObject("data");
            JSONArray arr1 = result.getJSONArray("xList");
            JSONObject t2 = result.getJSONObject("yList");
            JSONArray arr2 = t2.getJSONArray("data");
            // Values are stored as ints scaled by 100, which keeps two decimal places.
            List<Integer> numArray = new ArrayList<>();

            try {
                for (int i = 0; i < arr2.length(); i++) {
                    Object itm = arr2.get(i);
                    // Integers are multiplied by 100. Strings lose every "%"; if numeric, they are
                    // multiplied by 100 and floored, so 3 becomes 300 and "12.5%" becomes 1250.
                    // Other types and non-numeric strings are skipped. An exception stops the loop
                    // but keeps the values already read.
                    if (itm instanceof Integer) {
                        numArray.add(((Integer) itm) * 100);
                    } else if (itm instanceof String) {
                        String itmStr = (String) itm;
                        if (itmStr.endsWith("%")) {
                            itmStr = itmStr.replace("%", "");
                        }
                        if (Utils.isdbnum(itmStr)) {
                            int val = (int) Math.floor(Double.parseDouble(itmStr) * 100);
                            numArray.add(val);
                        } else {
                            Utils.println("数据不兼容：" + itmStr);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.println(e.toString());
            }

            // The scale top is the largest scaled value, raised to at least 1000, and set to 10000
            // if it is below 10000. So 450 gives 1000, 2500 gives 10000, and 15000 stays 15000.
            mChartBox.max = 0;
            for (int i = 0; i < numArray.size(); i++) {
                if (numArray.get(i) > mChartBox.max) {
                    mChartBox.max = numArray.get(i);
                }
            }
            if (mChartBox.max < 1000) mChartBox.max = 1000;
            else if (mChartBox.max < 10000) mChartBox.max = 10000;

            int MAX_W = mChartBox.max;
            // Six labels go up from 0 in steps of max/500, one fifth of the top in unscaled units.
            // A top of 1000 gives 0, 2, 4, 6, 8, 10; a top of 10000 gives 0 to 100 in steps of 20.
            int avg = (int) Math.ceil(MAX_W / 500f);
            for (int i = 0; i < 6; i++) {
                String txt_n = String.valueOf(i * avg);
                if (i == 5) txt_n = unit_y + "\n" + txt_n;
                TextView txt = FQUtils.make_txt(context, txt_n, 10, -13421773, new LinearLayout.LayoutParams(-1, -2, 1));
                txt.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                // Inserting at index 0 puts each new, larger label above the earlier ones, so 0
                // ends at the bottom and the top label carries the unit.
                ll_chart_y.addView(txt, 0);
            }

            // 60dp per x-axis entry, widened to at least the view width so a short series still
            // fills the row.
            HscrollView.width_child = Utils.dp2px(context, 60) * arr1.length();
            if (HscrollView.width_child < view.getWidth()) HscrollView.width_child = view.getWidth();
            mChartBox.datearr = numArray;
            // The x labels become strings for the chart box and pair with datearr by index.
            mChartBox.datestrarr = FQJsonToObj.JsonToObj(arr1, String.class);

            HscrollView.addView(mChartBox);
        } else if (action.equals("getGroupJson")) {
            JSONArray json_arr = res_obj.getJSONArray("data");
            List<Bean_Worker> data = FQJsonToObj.JsonToObj(json_arr, Bean_Worker.class);

            // Keeps the user's own department unless it is missing from the tree or its authority
            // is 0. In that case it falls back to the first department with authority null or 1.
            // If none is found, groupIds keeps its earlier value.
            Bean_Worker _own = getOwnGroupId(data);
            if (_own == null || (_own.getAuthority() != null && _own.getAuthority() == 0)) {
                Bean_Worker _new = getAuthorityGroupId(data);
                if (_new != null) {
                    groupIds = _new.getId();
                    groupName = _new.getName();
                    lb_user.setText(groupName);
                }
            }

            // An empty groupIds means there is no department to show, so placeholders are drawn
            // instead of sending a request.
            if (!TextUtils.isEmpty(groupIds)) {
                HandlerNet_hyj.getSignOrderGroup(context, queryDate, groupIds);
            } else {
                show_admin_null();
            }

        }
    }

    /**
     * Draws the same layout as a summary reply, but with empty values, an empty loan-type section
     * and a tab row with no chart area.
     */
    private void show_admin_null() {
        List<Object[]> order_one = new ArrayList<>();
        Object[] obj1 = new Object[]{"", "签单量"};
        Object[] obj2 = new Object[]{"", "签单金额(万元)"};
        Object[] obj3 = new Object[]{"", "签单率", "签单数量/到店数量*100%"};
        Object[] obj4 = new Object[]{"", "应收费用(元)"};
        Object[] obj5 = new Object[]{"", "放款金额(万元)"};
        Object[] obj6 = new Object[]{"", "签约点位", "应收费用/放款金额*100%"};
        order_one.add(obj1);
        order_one.add(obj2);
        order_one.add(obj3);
        order_one.add(obj4);
        order_one.add(obj5);
        order_one.add(obj6);
        show_one(order_one);

        List<Object[]> arr_all = new ArrayList<>();
        show_two("贷款类型", arr_all);

        //签单数据，三
        LinearLayout line_middle = new LinearLayout(context);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, -2);
        param.setMargins(0, 20, 0, 0);
        line_middle.setLayoutParams(param);
        line_middle.setBackgroundColor(Color.WHITE);
        line_middle.setPadding(sp15, sp15, sp15, sp15);
        line_middle.setOrientation(LinearLayout.VERTICAL);
        ll_body.addView(line_middle);

        tab_view = new LinearLayout(context);
        tab_view.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 40)));
        tab_view.setOrientation(LinearLayout.HORIZONTAL);
        line_middle.addView(tab_view);

        // groupIds is empty on this path, so this draws the tabs and sends no chart request.
        handler_tab_btn(0);

    }

}
