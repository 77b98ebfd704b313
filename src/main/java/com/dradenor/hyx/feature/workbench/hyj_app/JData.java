/*
 * Shows a scrollable dashboard of call, resource, customer, star-rating and monthly-ranking
 * figures for the user or for a chosen group, filtered by a day range or a month range. It loads
 * through a chain of requests: each reply in HandlerNet adds one card with makeView and then
 * starts the next request. The order runs todayCallData, then resource data, then customer data,
 * then the star report, and ends with the ranking card. That card fetches monthRank itself. Role 1
 * first loads the group tree to settle groupIds before the chain starts. Other roles start it at
 * once through OnReflush.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.module.GridView_noscroll;
import com.raltenex.sdk.module.ListView_noscroll;
import com.dradenor.hyx.PadFullActivity;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.feature.workbench.common.Sel_Group;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_ChartGrid;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_chart;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_Worker;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.network.HandlerNet_hyx;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.popup_window.FQDataAlert;
import com.dradenor.hyx.widget.popup_window.FQListPopupWin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds its own views in code rather than from a layout. Filter state is kept in fields and read
 * again on every request, so the header labels, queryDate, groupIds and date_type must stay in
 * step.
 */
public class JData extends BaseView {

    /**
     * lb_user shows the user's name or the selected group's name. lb_date shows the picked day or
     * range.
     */
    private TextView lb_date, lb_user;
    private LinearLayout ll_body;

    /**
     * An empty queryDate asks for the default range. It is set back to empty when the pick is
     * today only, so the request matches the first load, where lb_date shows today's date.
     */
    private String queryDate = "";
    /**
     * Group id sent with group-level requests. For role 1 it starts as the user's own group and
     * may be replaced by getGroupJson or by the group picker.
     */
    private String groupIds = "";
    private String groupName = "";
    /**
     * 15dp converted to pixels once in init and reused as padding for the header and every card.
     */
    private int sp15 = 0;
    /**
     * Either "data_date" (day picking) or "data_date_month" (month picking). It changes how
     * handler_date builds queryDate and which customer fields are requested and shown.
     */
    private String date_type = "data_date";
    private FQListPopupWin pbWin_date = null;
    /**
     * Built lazily with the current date_type, so it is thrown away and rebuilt whenever the mode
     * changes.
     */
    private FQDataAlert alert = null;
    /**
     * tab_view and listview are created again each time the ranking card is built. monthRank
     * replies always fill the most recent listview.
     */
    private LinearLayout tab_view = null;
    private ListView_noscroll listview = null;
    /**
     * Label of the selected ranking tab. The monthRank reply reads it to choose the unit suffix.
     */
    private String sel_tab = "";
    /**
     * The index of each tab is the type passed to HandlerNet_hyj.monthRank.
     */
    private String[] tab_arr = {"呼出时长", "新增客户", "预约客户", "签单金额", "回款金额"};

    /**
     * Lays out the header row (user or group label, spacer, date label), sets up the date-mode
     * popup and adds a scroll view holding ll_body, where all cards go.
     */
    @Override
    public void init(Context context, View root, Obj_page_view obj) {
        super.init(context, root, obj);

        sp15 = Utils.dp2px(context, 15);

        LinearLayout head = new LinearLayout(context);
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        head.setPadding(sp15, sp15, sp15, sp15);
        head.setGravity(Gravity.CENTER_VERTICAL);
        ((LinearLayout) root).addView(head);

        // The label starts with the username. For role 1 it gets a drop-down arrow and the user's
        // own group name, and groupIds is preset so later requests are group-scoped.
        lb_user = FQUtils.make_txt(context, FQUtils.myselfInformation.getUsername(), 15, -13421773, null);
        if (FQUtils.commonSet.getRole() == 1) {
            lb_user.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
            lb_user.setCompoundDrawablePadding(10);

            groupIds = FQUtils.myselfInformation.getHyxGroupId();
            groupName = FQUtils.myselfInformation.getHyxGroupName();
            lb_user.setText(groupName);
        }
        // The click goes to the hosting BaseActivity. The ids btn_1 and btn_2 match the branches
        // in HandlerClick. The listener is set for every role, not only role 1.
        lb_user.setOnClickListener((BaseActivity) context);
        lb_user.setId(R.id.btn_1);
        head.addView(lb_user);

        // A spacer with weight 1 takes the free width, which pushes lb_date to the right edge of
        // the header.
        LinearLayout gap = new LinearLayout(context);
        gap.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        head.addView(gap);

        // Only the label shows today's date. queryDate stays empty, so the first request uses the
        // default range.
        queryDate = "";
        lb_date = FQUtils.make_txt(context, Utils.getCurrentTime("yyyy-MM-dd"), 13, -13421773, null);
        lb_date.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.chat_qd_jt, 0);
        lb_date.setCompoundDrawablePadding(10);
        head.addView(lb_date);
        lb_date.setId(R.id.btn_2);
        lb_date.setOnClickListener((BaseActivity) context);


        // Offers two choices, position 0 for day picking and 1 for month picking, which
        // onSelectItem maps to date_type.
        pbWin_date = new FQListPopupWin(context, Utils.dpToPx(context, 200), 0, true);
        pbWin_date.initData(context, new Object[][]{{"按日选择", 0}, {"按月选择", 1}});
        pbWin_date.setPopupEvent(new FQListPopupWin.OnPopupEvent() {
            @Override
            public void onSelectItem(PopupWindow popupWin, int position) {
                // A changed mode dismisses, cleans and drops the old alert, because the alert was
                // built with the old date_type. Picking the same mode again reuses the existing
                // alert with its current state.
                String type = position == 0 ? "data_date" : "data_date_month";
                if (!date_type.equals(type)) {
                    if (alert != null) {
                        alert.dismiss();
                        alert.clean();
                        alert = null;
                    }
                }
                date_type = type;
                if (alert == null) {
                    alert = new FQDataAlert(JData.this, R.layout.fq_data_date, date_type, "");
                    alert.initview();
                }
                alert.showAsDropDown(root, 85, 0, 0);
            }

            @Override
            public void onDismiss(PopupWindow popupWin) {
            }
        });

        // Weight 1 lets the scroll area fill the height left under the header.
        ScrollView scroll = new ScrollView(context);
        scroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        scroll.setBackgroundColor(-855048);
        ((LinearLayout) root).addView(scroll);

        ll_body = new LinearLayout(context);
        ll_body.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ll_body.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(ll_body);

        // Role 1 must resolve a group before any data request, so it loads the group tree and the
        // getGroupJson reply starts the chain. Other roles start it directly.
        if (FQUtils.commonSet.getRole() == 1) {
            HandlerNet_hyx.getGroupJson(context);
        } else {
            OnReflush();
        }

    }

    /**
     * Clears every card before the first request, because each reply in the chain appends a new
     * card to ll_body.
     */
    @Override
    public void OnReflush() {
        super.OnReflush();

        ll_body.removeAllViews();
        // Sends 1 for role 1 and 0 otherwise, together with the current range and group ids.
        HandlerNet_hyj.todayCallData(context, FQUtils.commonSet.getRole() == 1 ? 1 : 0, queryDate, groupIds);
    }

    /**
     * btn_1 opens the group picker for a result, and onActivityResult reads it back using the same
     * request code 40474. btn_2 toggles the date-mode popup under lb_date.
     */
    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.btn_1) {
            groupName = "";
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40474,
                    new Obj_page_view(new Sel_Group(), -1, "选择部门", new Object[]{"getGroupJson"}));
        } else if (id == R.id.btn_2) {
            if (!pbWin_date.isShowing()) {
                pbWin_date.showAsDropDown(lb_date);
            } else {
                pbWin_date.dismiss();
            }
        }
    }

    /**
     * Takes a picked start and end and turns them into queryDate for the current date_type,
     * updates lb_date and reloads. If either end is empty, nothing changes and no reload happens.
     */
    public void handler_date(String mStart, String mEnd, boolean singleChoice) {
        if (!TextUtils.isEmpty(mStart) && !TextUtils.isEmpty(mEnd)) {
            // Day mode sends "start,end". The label shows only the start for a single-choice pick
            // and "start至\nend" otherwise.
            if (date_type.equals("data_date")) {
                queryDate = mStart + "," + mEnd;
                if (!singleChoice) {
                    lb_date.setText(mStart + "至\n" + mEnd);
                } else {
                    lb_date.setText(mStart);
                }

                // A one-day range on today falls back to the empty default, even when it was not a
                // single-choice pick. For example, 2024-03-05 to 2024-03-05 on that day sends "".
                if (mStart.equals(mEnd) && mStart.equals(Utils.getCurrentTime("yyyy-MM-dd"))) {
                    queryDate = "";
                }
            } else if (date_type.equals("data_date_month")) {
                lb_date.setText(mStart + "至\n" + mEnd);
                // Month mode sends whole months, from day 01 to the end month's last day. For
                // example, 2024-01 to 2024-02 give "2024-01-01,2024-02-29". If the end month is the
                // current month, the end becomes today's full date instead.
                queryDate = mStart + "-01,";
                // A range ending in the current month ends today
                String tm01 = "-" + TimeUtils.getCalendarFromTimeString(mEnd, "yyyy-MM").getActualMaximum(Calendar.DAY_OF_MONTH);
                String tmCur = mEnd;
                // Both values change together. Clearing tm01 stops a "-last day" suffix from being
                // added to a date that already has a day part.
                if (mEnd.equals(Utils.getCurrentTime("yyyy-MM"))) {
                    tmCur = Utils.getCurrentTime("yyyy-MM-dd");
                    tm01 = "";
                }
                queryDate += tmCur + tm01;
            }
            OnReflush();
        }
    }

    /**
     * Appends one white card to ll_body, so cards appear in the order the replies arrive. The
     * title decides the body. A title containing 排行榜 gets a tab bar and a ranking list and ignores
     * arr (callers pass null). Any other title gets a 4-column grid of arr, where each entry is
     * {value, label}.
     */
    private void makeView(String title, List<Object[]> arr, final String detial) {
        LinearLayout ll_table = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 20, 0, 0);
        ll_table.setLayoutParams(lp);
        ll_table.setBackgroundColor(-1);
        ll_table.setPadding(sp15, sp15, sp15, sp15);
        ll_table.setOrientation(LinearLayout.VERTICAL);
        ll_body.addView(ll_table);

        LinearLayout ll_title = new LinearLayout(context);
        ll_title.setOrientation(LinearLayout.HORIZONTAL);
        ll_title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 40)));
        ll_title.setGravity(Gravity.CENTER_VERTICAL);
        ll_table.addView(ll_title);

        TextView lb_title = FQUtils.make_txt(context, title, 13, -13421773, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        lb_title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.line_shu_blue, 0, 0, 0);
        lb_title.setCompoundDrawablePadding(10);
        ll_title.addView(lb_title);


        // The ranking card fills itself. Selecting tab 0 sends the first monthRank request, and
        // its reply fills listview.
        if (title.contains("排行榜")) {
            tab_view = new LinearLayout(context);
            tab_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 40)));
            tab_view.setOrientation(LinearLayout.HORIZONTAL);
            ll_table.addView(tab_view);

            listview = new ListView_noscroll(context);
            listview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll_table.addView(listview);

            handler_tab_btn(0);
        } else {
            // The star card gets a shrunk title with an end icon that shows a toast when tapped.
            // It has no details link, matching findCustStarReport being requested with groups only
            // and no range.
            if (title.contains("星级客户")) {
                lb_title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                lb_title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.line_shu_blue, 0, R.drawable.th_full_4, 0);
                lb_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils_alert.showToast(context, "星级客户默认显示最新统计值");
                    }
                });
            } else {
                // Only role 1 gets the details link. The click handler reads groupIds, queryDate
                // and date_type when tapped, so the detail page uses the filter current at that
                // moment, along with this card's detail key.
                if (FQUtils.commonSet.getRole() == 1) {
                    TextView lb_more = FQUtils.make_txt(context, "查看详情", 13, -9935380, null);
                    ll_title.addView(lb_more);
                    lb_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((BaseActivity) context).fullLaunchActivity(PadFullActivity.class, new Obj_page_view(new JDataInfo(), -1, title, new Object[]{detial, groupIds, queryDate, date_type}));
                        }
                    });
                }
            }

            // A non-scrolling grid sized to its content, so the outer ScrollView handles all
            // scrolling.
            GridView_noscroll gridview = new GridView_noscroll(context);
            gridview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            gridview.setNumColumns(4);
            gridview.setSelector(new ColorDrawable(0));
            ll_table.addView(gridview);

            gridview.setAdapter(new Adapter_ChartGrid(context, arr));
        }
    }

    /**
     * Rebuilds all five tabs each time, underlining only the selected index, then records its
     * label and requests that ranking type. Tapping a tab calls this again with the index stored
     * in the tab's tag.
     */
    private void handler_tab_btn(int type) {
        tab_view.removeAllViews();
        for (int i = 0; i < tab_arr.length; ++i) {
            TextView txt = new TextView(context);
            txt.setTag(i);
            txt.setGravity(Gravity.CENTER);
            txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            txt.setText(String.valueOf(tab_arr[i]));
            txt.setTextSize(13);
            txt.setSingleLine(true);
            txt.setEllipsize(TextUtils.TruncateAt.END);
            if (i == type) {
                Drawable drawable1 = context.getResources().getDrawable(R.drawable.horizontal_blue_line_tag);
                // The underline is given explicit bounds (120dp wide, 6px high) because
                // setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing without
                // them.
                drawable1.setBounds(0, 0, Utils.dp2px(context, 120), 6);
                txt.setCompoundDrawables(null, null, null, drawable1);
                txt.setTextColor(-13421773);
            } else {
                txt.setCompoundDrawables(null, null, null, null);
                txt.setTextColor(-6710887);
            }
            tab_view.addView(txt);
            txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int idx = (Integer) v.getTag();
                    handler_tab_btn(idx);
                }
            });
        }

        // sel_tab must be set before the reply arrives, because the monthRank branch of HandlerNet
        // reads it to add units.
        sel_tab = tab_arr[type];
        HandlerNet_hyj.monthRank(context, "", type);
    }


    /**
     * On an OK result from the group picker (request 40474) with data present, it shows the chosen
     * name, switches groupIds to the chosen id and reloads all cards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 40474) {
            if (data != null) {
                String itemName = data.getStringExtra("itemName");
                String itemId = data.getStringExtra("itemId");
                lb_user.setText(itemName);
                groupIds = itemId;

                OnReflush();
            }
        }
    }

    // First group the user may see; groups without authority are searched through their children
    private Bean_Worker getAuthorityGroupId(List<Bean_Worker> list) {
        // Searches depth-first in list order. A G node whose authority is null or 1 is returned at
        // once. A node with any other authority is searched through its children, and if none of
        // them match, the search moves on to its siblings. For example, [G(auth 0, children
        // [G(auth 1)])] returns the child.
        for (Bean_Worker temp1 : list) {
            if (temp1.getType().equals("G")) {
                if (temp1.getAuthority() != null && temp1.getAuthority() != 1) {
                    if (temp1.getChildren() != null && temp1.getChildren().size() > 0) {
                        temp1 = getAuthorityGroupId(temp1.getChildren());
                        if (temp1 != null) {
                            return temp1;
                        }
                        // A non-permitted group with no children falls through here too, so a
                        // group is returned only when it is permitted.
                        continue;
                    }
                } else {
                    return temp1;
                }
            }
        }
        return null;
    }

    /**
     * Searches depth-first for the G node whose id equals the user's own group id. It descends
     * only through G nodes, so children of other node types are never searched. Returns null when
     * no node matches.
     */
    private Bean_Worker getOwnGroupId(List<Bean_Worker> list) {
        for (Bean_Worker temp1 : list) {
            if (temp1.getType().equals("G")) {
                if (temp1.getId().equals(FQUtils.myselfInformation.getHyxGroupId())) {
                    return temp1;
                }

                if (temp1.getChildren() != null && temp1.getChildren().size() > 0) {
                    temp1 = getOwnGroupId(temp1.getChildren());
                    if (temp1 != null) {
                        return temp1;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Handles each reply by its mark and starts the next request, so the cards are added one after
     * another down the page.
     */
    @Override
    public void HandlerNet(String mark, JSONObject jsonObj) {
        super.HandlerNet(mark, jsonObj);
        if (mark.equals("todayCallData")) {
            JSONObject data = jsonObj.getJSONObject("data");

            // Each cell is {value, label}. Durations are read as strings and counts as ints. The
            // detail key todayCallDataDetial goes to the details page.
            List<Object[]> arr = new ArrayList<>();
            arr.add(new Object[]{data.getInt("totalCallReceived"), "通话已接"});
            arr.add(new Object[]{data.getInt("totalCallNum"), "通话总数"});
            arr.add(new Object[]{data.getInt("callOutReceived"), "呼出已接"});
            arr.add(new Object[]{data.getInt("totalCallOut"), "呼出总数"});
            arr.add(new Object[]{data.getInt("callInReceived"), "呼入已接"});
            arr.add(new Object[]{data.getInt("totalCallIn"), "呼入总数"});
            arr.add(new Object[]{data.getInt("effectiveCall"), "有效呼叫"});
            arr.add(new Object[]{data.getString("effectiveTime"), "有效时长"});
            arr.add(new Object[]{data.getString("totalSecTime"), "总时长"});
            arr.add(new Object[]{data.getInt("totalCallMintime"), "计费时长(分)"});
            makeView("通话数据", arr, "todayCallDataDetial");

            // Role 1 continues with group resource data for groupIds, and other roles continue
            // with personal data for the range only.
            if (FQUtils.commonSet.getRole() == 1) {
                HandlerNet_hyj.groupResData(context, queryDate, groupIds);
            } else {
                HandlerNet_hyj.personResData(context, queryDate);
            }
        } else if (mark.equals("personResData") || mark.equals("groupResData")) {
            JSONObject data = jsonObj.getJSONObject("data");
            List<Object[]> arr = new ArrayList<>();
            arr.add(new Object[]{data.getInt("addResCount"), "新增资源数"});
            arr.add(new Object[]{data.getInt("actualContactCount"), "实际联系数"});
            arr.add(new Object[]{data.getInt("transferCustCount"), "转客户"});
            arr.add(new Object[]{data.getInt("transferPublicCount"), "转公海"});
            makeView("资源数据", arr, "groupResData");

            if (FQUtils.commonSet.getRole() == 1) {
                // Month mode sends 2 and day mode sends 0 as the extra argument of the customer
                // request.
                HandlerNet_hyj.groupCustData(context, queryDate, groupIds, date_type.equals("data_date_month") ? 2 : 0);
            } else {
                HandlerNet_hyj.personCustData(context, queryDate, date_type.equals("data_date_month") ? 2 : 0);
            }
        } else if (mark.equals("personCustData") || mark.equals("groupCustData")) {
            JSONObject data = jsonObj.getJSONObject("data");
            List<Object[]> arr = new ArrayList<>();
            arr.add(new Object[]{data.getInt("addCustNumber"), "新增客户数"});
            arr.add(new Object[]{data.getInt("custActualContact"), "实际联系数"});
            arr.add(new Object[]{data.getInt("applyCustNumber"), "预约客户数"});
            arr.add(new Object[]{data.getInt("arriveCustNumber"), "到店客户数"});
            arr.add(new Object[]{data.getInt("transferPublicNumber"), "转公海"});
            arr.add(new Object[]{data.getInt("followNumber"), "跟进次数"});
            arr.add(new Object[]{data.getInt("orderSignNumber"), "签单量"});
            arr.add(new Object[]{data.getString("orderSignMoney"), "签单金额(万元)"});
            arr.add(new Object[]{data.getString("loanMoney"), "放款金额(万元)"});
            arr.add(new Object[]{data.getString("saleMoney"), "已回款金额(元)"});
            arr.add(new Object[]{data.getString("noSaleMoney"), "未回款金额(元)"});
            // Only month mode adds two cells, the outflow count and the rate, with "%" added to
            // the rate string. Day mode shows 11 cells.
            if (date_type.equals("data_date_month")) {
                arr.add(new Object[]{data.getInt("outflowCustNumber"), "出额客户数"});
                arr.add(new Object[]{data.getString("outflowRate") + "%", "出额率"});
            }
            makeView("客户数据", arr, "groupCustData");

            // Takes only groupIds, not queryDate, so star figures do not follow the chosen range.
            HandlerNet_hyj.findCustStarReport(context, groupIds);
        } else if (mark.equals("findCustStarReport")) {
            // Each entry of the data array becomes one cell, using its name as the label and its
            // value as the number.
            JSONArray dataArr = jsonObj.getJSONArray("data");
            List<Object[]> arr = new ArrayList<>();
            for (int i = 0; i < dataArr.length(); ++i) {
                JSONObject data = dataArr.getJSONObject(i);
                arr.add(new Object[]{data.getInt("value"), data.getString("name")});
            }
            makeView("星级客户", arr, "findCustStarReport");

            // Adds the ranking card last. It starts its own monthRank request and ends the chain.
            makeView("月度排行榜", null, null);
        } else if (mark.equals("monthRank")) {
            // Each row is [ranking, name, number with unit] for Adapter_chart. The list is
            // replaced on every tab change.
            List<List<String>> list = new ArrayList<>();
            JSONArray array = jsonObj.getJSONArray("data");
            for (int i = 0; i < array.length(); ++i) {
                JSONObject data = array.getJSONObject(i);
                List<String> ss = new ArrayList<>();
                ss.add(data.getString("ranking"));
                ss.add(data.getString("name"));
                String num = data.getString("rankNum");
                // Units follow the selected tab, for example rankNum "12" on 签单金额 becomes "12万元".
                // An empty rankNum is kept as it is, with no unit. 呼出时长 gets no unit.
                if (!TextUtils.isEmpty(num)) {
                    if (sel_tab.equals("新增客户")) {
                        num += "个";
                    } else if (sel_tab.equals("预约客户")) {
                        num += "个";
                    } else if (sel_tab.equals("签单金额")) {
                        num += "万元";
                    } else if (sel_tab.equals("回款金额")) {
                        num += "元";
                    }
                }
                ss.add(num);
                list.add(ss);
            }
            Adapter_chart adt = new Adapter_chart(context, list);
            adt.showLine = false;
            adt.showRank = true;
            adt.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            listview.setDivider(null);
            listview.setAdapter(adt);
        } else if (mark.equals("getGroupJson")) {
            // Settles which group the dashboard shows before any data request. The user's own
            // group is kept when it is found in the tree and its authority is not 0. Otherwise the
            // first permitted group from getAuthorityGroupId replaces groupIds and groupName.
            List<Bean_Worker> list = FQJsonToObj.JsonToObj(jsonObj.getJSONArray("data"), Bean_Worker.class);

            boolean setText = false;
            Bean_Worker bean = getOwnGroupId(list);
            // Only this fallback changes groupIds. If it also finds nothing, groupIds keeps the
            // value from init.
            if (bean == null || (bean.getAuthority() != null && bean.getAuthority() == 0)) {
                bean = getAuthorityGroupId(list);
                if (bean != null) {
                    setText = true;
                }
            }
            if (setText && bean != null) {
                groupIds = bean.getId();
                groupName = bean.getName();
                lb_user.setText(groupName);
            }
            // For role 1 the label shows groupName whether or not the fallback ran, so it shows
            // the own-group name taken in init.
            if (FQUtils.commonSet.getRole() == 1) {
                lb_user.setText(groupName);
            }

            // With no group id, placeholder cards are shown and the request chain never starts.
            // Otherwise the chain starts with todayCallData, as OnReflush would.
            if (TextUtils.isEmpty(groupIds)) {
                show_admin_null();
            } else {
                HandlerNet_hyj.todayCallData(context, FQUtils.commonSet.getRole() == 1 ? 1 : 0, queryDate, groupIds);
            }

        }
    }

    /**
     * Builds the call, resource and customer cards with empty values, so the layout still appears
     * when no group can be queried. No request is sent, so the star and ranking cards never
     * appear, and the month-only customer cells are left out.
     */
    private void show_admin_null() {
        List<Object[]> arr = new ArrayList<>();
        arr.add(new Object[]{"", "通话已接"});
        arr.add(new Object[]{"", "通话总数"});
        arr.add(new Object[]{"", "呼出已接"});
        arr.add(new Object[]{"", "呼出总数"});
        arr.add(new Object[]{"", "呼入已接"});
        arr.add(new Object[]{"", "呼入总数"});
        arr.add(new Object[]{"", "有效呼叫"});
        arr.add(new Object[]{"", "有效时长"});
        arr.add(new Object[]{"", "总时长"});
        arr.add(new Object[]{"", "计费时长(分)"});
        makeView("通话数据", arr, "todayCallDataDetial");


        // A new list is created for each card, because each grid adapter is given its own list.
        arr = new ArrayList<>();
        arr.add(new Object[]{"", "新增资源数"});
        arr.add(new Object[]{"", "实际联系数"});
        arr.add(new Object[]{"", "转客户"});
        arr.add(new Object[]{"", "转公海"});
        makeView("资源数据", arr, "groupResData");

        arr = new ArrayList<>();
        arr.add(new Object[]{"", "新增客户数"});
        arr.add(new Object[]{"", "实际联系数"});
        arr.add(new Object[]{"", "预约客户数"});
        arr.add(new Object[]{"", "到店客户数"});
        arr.add(new Object[]{"", "转公海"});
        arr.add(new Object[]{"", "跟进次数"});
        arr.add(new Object[]{"", "签单量"});
        arr.add(new Object[]{"", "签单金额(万元)"});
        arr.add(new Object[]{"", "放款金额(万元)"});
        arr.add(new Object[]{"", "已回款金额(元)"});
        arr.add(new Object[]{"", "未回款金额(元)"});
        makeView("客户数据", arr, "groupCustData");
    }

    /**
     * Adds nothing to the base cleanup. In this file the date alert is cleaned only when the date
     * mode changes.
     */
    @Override
    public void clean() {
        super.clean();
    }
}
