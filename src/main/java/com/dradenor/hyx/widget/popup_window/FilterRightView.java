/*
 * Drives a right-side popup panel with three separate modes that share one LinearLayout root. The
 * sort mode lists sort attributes and a direction. It needs initview and make_data first, and
 * writes its choice into the BaseView's sortType and sortCode. The field filter mode is built in
 * code by showFilter from the shared FQUtils lists. It turns the edited fields into searchItemList
 * entries and then calls baseView.OnReflush. The work/log mode is set up by show_work_filter and
 * reports a date range and the selected contacts' user ids through onWorkBack.filter. In every
 * mode, closing the panel is left to the onWorkBack callback.
 */
package com.dradenor.hyx.widget.popup_window;

import static com.raltenex.sdk.common.Utils.dp10;
import static com.raltenex.sdk.common.Utils.dp120;
import static com.raltenex.sdk.common.Utils.dp15;
import static com.raltenex.sdk.common.Utils.dp20;
import static com.raltenex.sdk.common.Utils.dp2px;
import static com.raltenex.sdk.common.Utils.dp40;
import static com.raltenex.sdk.common.Utils.dp5;
import static com.raltenex.sdk.common.Utils.dp50;
import static com.raltenex.sdk.common.Utils.lp_mm1;
import static com.dradenor.hyx.util.FQUtils.fieldList;
import static com.dradenor.hyx.util.FQUtils.filterItemList_SecondV;
import static com.dradenor.hyx.util.FQUtils.myselfInformation;
import static com.dradenor.hyx.util.FQUtils.searchItemList;
import static com.dradenor.hyx.util.FQUtils.selContactsList;
import static com.dradenor.hyx.util.FQUtils.selWorkerList;
import static com.dradenor.hyx.util.FQUtils.userId;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.module.WrapView;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.FilterAdapter;
import com.dradenor.hyx.adpter.FilterItemAdapter;
import com.dradenor.hyx.adpter.SelectedContactsAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.feature.calendar.SelectParticipantHomeView;
import com.dradenor.hyx.feature.calendar.SelectedParticipantView;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.HyxSearchItem;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.SortItem;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQEditField;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * The children of this root are either the inflated popup_filter layout, used by the sort and
 * work/log modes, or the panel that showFilter builds in code. showFilter removes the inflated
 * layout, so the view fields below then refer to detached views.
 */
public class FilterRightView extends LinearLayout {
    private Context context;
    private LinearLayout ll_menu_parent;
    private TextView tv_menu_title;
    private LinearLayout ll_work;
    private LinearLayout ll_log;
    private TextView tv_filter_reset;
    private TextView tv_filter_confirm;
    private GridView gv_filter_time;
    private GridView gv_filter_person;
    private ConstraintLayout cl_filter_time_period;
    private TextView tv_filter_time_point;
    private RelativeLayout rl_filter_person;
    private FilterItemAdapter timeFilterItemAdapter;
    private List<ContactsBeanResponse> contactsFilterItemList;
    private SelectedContactsAdapter contactsFilterItemAdapter;
    /**
     * Receives close requests from every mode and date-range results from the work/log mode. Each
     * use is guarded by a null check, so a panel with no callback simply never closes itself.
     */
    private onWorkBack callback;

    private LinearLayout cl_bg;
    private TextView btn_sure, btn_reset;

    /**
     * Holds the state shared with the hosting page: sortType, sortCode, ownerlist and OnReflush.
     * It is also the host passed to date pickers and adapters. It is only read through, so it must
     * be non-null before any show method runs.
     */
    private BaseView baseView = null;

    /**
     * The constructor only stores its arguments and builds no views. initview has to be called
     * afterwards, once layout params have been assigned.
     */
    public FilterRightView(Context context, BaseView baseView) {
        super(context);
        this.context = context;
        this.baseView = baseView;
    }

    /**
     * Inflates popup_filter and caches the views that show_sort and show_work_filter reuse. It
     * must run before either of them, or their fields are still null.
     */
    public void initview() {
        View view = View.inflate(context, R.layout.popup_filter, null);
        // getLayoutParams is read directly. The caller must therefore have given this view layout
        // params before initview, and the inflated child takes exactly that width and height.
        addView(view, getLayoutParams().width, getLayoutParams().height);
        ll_menu_parent = view.findViewById(R.id.ll_menu_parent);
        tv_menu_title = view.findViewById(R.id.tv_menu_title);
        ll_work = view.findViewById(R.id.ll_work);
        ll_log = view.findViewById(R.id.ll_log);
        btn_sure = view.findViewById(R.id.btn_assign);
        btn_reset = view.findViewById(R.id.btn_reset);
        cl_bg = view.findViewById(R.id.cl_bg);
        // Tapping the cl_bg area asks the callback to close the panel. The same close path is used
        // by the cancel button and by both confirm buttons.
        cl_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback)
                    callback.close();
            }
        });
        gv_filter_time = view.findViewById(R.id.gv_filter_time);
        gv_filter_person = view.findViewById(R.id.gv_filter_person);
        cl_filter_time_period = view.findViewById(R.id.cl_filter_time_period);
        // The period pickers and the single-day picker start hidden. show_work_filter reveals them
        // for mode 3, and its grid callback reveals them when the custom entry is chosen.
        cl_filter_time_period.setVisibility(GONE);
        tv_filter_time_point = view.findViewById(R.id.tv_filter_time_point);
        tv_filter_time_point.setVisibility(GONE);
        rl_filter_person = view.findViewById(R.id.rl_filter_person);
        tv_filter_confirm = view.findViewById(R.id.tv_filter_confirm);
        tv_filter_reset = view.findViewById(R.id.tv_filter_reset);

    }

    /**
     * Sort options for the current page, refilled by make_data and read and mutated by show_sort
     * and showSortItem. The selected flags on these items are the only record of the chosen
     * attribute until confirm copies one into baseView.sortCode.
     */
    private List<SortItem> sortItemList = new ArrayList<>();


    /**
     * Fills sortItemList for the given page tag. Each entry is a sort code, a display label and a
     * preselect flag. The list is cleared first, so repeated calls replace rather than append.
     * show_sort later recomputes every selected flag from baseView.sortCode, so the flags set here
     * are overwritten there.
     */
    public void make_data(String tag) {
        sortItemList.clear();
        switch (tag) {
            case "customer":
                sortItemList.add(new SortItem("ACTION_DATE", "最近联系时间", true));
                sortItemList.add(new SortItem("NEXTFOLLOW_DATE", "下次联系时间", false));
                sortItemList.add(new SortItem("INPUT_DATE", "创建时间", false));
                sortItemList.add(new SortItem("OWNER_START_DATE", "分配时间", false));
                break;
            case "downRecord":
                sortItemList.add(new SortItem("ACTION_DATE", "最近联系时间", true));
                sortItemList.add(new SortItem("FOLLOW_DATE", "下次联系时间", false));
                break;
            case "findCustMergeList":
                sortItemList.add(new SortItem("inputDate", "申请日期", true));
                break;
            case "findCustFollowAuthListPage":
                sortItemList.add(new SortItem("inputDate", "申请日期", true));
                break;
            case "findOrderSignAuthListPage":
                sortItemList.add(new SortItem("signTimeStr", "签单日期", true));
                break;

            case "authCenterBackList":
                sortItemList.add(new SortItem("backTime", "申请日期", true));
                break;

            // The two tags share one list and differ only in which item starts preselected. For
            // "jcust_yy" the APPOINT_DATE item is preselected and ACTION_DATE is not. For "jcust"
            // it is the reverse.
            case "jcust_yy":
            case "jcust":
                sortItemList.add(new SortItem("ACTION_DATE", "最近联系时间", !tag.equals("jcust_yy")));
                sortItemList.add(new SortItem("NEXTFOLLOW_DATE", "下次联系时间", false));
                sortItemList.add(new SortItem("INPUT_DATE", "创建时间", false));
                sortItemList.add(new SortItem("OWNER_START_DATE", "分配时间", false));
                sortItemList.add(new SortItem("APPOINT_DATE", "预约时间", tag.equals("jcust_yy")));
                sortItemList.add(new SortItem("SIGN_DATE", "签单时间", false));
                break;

            case "orderForm":
                sortItemList.add(new SortItem("TRADE_DATE", "交易日期", true));
                sortItemList.add(new SortItem("EFFECTIVE_DATE", "生效日期", false));
                sortItemList.add(new SortItem("INVALID_DATE", "失效日期", false));
                break;
            case "contract":
                sortItemList.add(new SortItem("SIGN_DATE", "签约日期", true));
                sortItemList.add(new SortItem("EFFECTIVE_DATE", "生效日期", false));
                sortItemList.add(new SortItem("INVALID_DATE", "失效日期", false));
                break;

            case "businessOpportunity":
                sortItemList.add(new SortItem("EXPECTED_SIGN_TIME", "预期签单日期", false));
                sortItemList.add(new SortItem("LAST_FOLLOW_TIME", "最近跟进时间", true));
                sortItemList.add(new SortItem("INPUT_TIME", "商机创建时间", false));
                break;

            case "jincome":
                sortItemList.add(new SortItem("beginTime", "进件开始时间", true));
                sortItemList.add(new SortItem("incomeCode", "进件编号", false));
                break;

            case "saleMoney":
                sortItemList.add(new SortItem("INPUT_TIME", "提交时间", true));
                sortItemList.add(new SortItem("SALE_TIME", "回款日期", false));
                sortItemList.add(new SortItem("SALE_MONEY", "回款金额", false));
                break;
            case "resource":
            case "jresource":
                sortItemList.add(new SortItem("ACTION_DATE", "最近联系时间", false));
                sortItemList.add(new SortItem("NEXTFOLLOW_DATE", "下次联系时间", false));
                sortItemList.add(new SortItem("INPUT_DATE", "创建时间", false));
                sortItemList.add(new SortItem("OWNER_START_DATE", "分配时间", true));
                break;
            case "pubsource":
                sortItemList.add(new SortItem("GIVE_UP_TIME", "放弃时间", true));
                sortItemList.add(new SortItem("ACTION_DATE", "最近联系时间", false));
                break;
            case "jpubres":
                sortItemList.add(new SortItem("ACTION_DATE", "最近联系时间", false));
                sortItemList.add(new SortItem("GIVE_UP_TIME", "放弃时间", true));
                sortItemList.add(new SortItem("INPUT_DATE", "创建时间", false));
                break;

            case "jyy":
                sortItemList.add(new SortItem("applyTimeStr", "预约时间", true));
                sortItemList.add(new SortItem("arriveTimeStr", "到店时间", false));
                break;

            case "toder":
                sortItemList.add(new SortItem("arriveTimeStr", "到店时间", true));
                break;

            case "jsalemoney"://回款
                sortItemList.add(new SortItem("saleDate", "回款日期", true));
                break;

            case "findSaleAuthListPage":
                sortItemList.add(new SortItem("saleDate", "回款日期", true));
                break;
            case "findResultAuthListPage":
                sortItemList.add(new SortItem("resultAuthTime", "申请时间", true));
                break;

            case "jsign"://签单
                sortItemList.add(new SortItem("signTimeStr", "签单时间", true));
                break;

            // An unknown tag leaves the list empty. show_sort then shows no attribute chips, and
            // its confirm finds nothing selected, so baseView.sortCode is left as it was.
            default:
                break;
        }


    }

    /**
     * Rebuilds the sort body inside ll_menu_parent. It adds a "排序方式" header, two direction chips,
     * a "排序属性" header and a wrapping row of attribute chips. It then rebinds the bottom buttons.
     * The direction is written to baseView.sortType as soon as a chip is tapped. The attribute is
     * only written when 确定 is pressed.
     */
    public void show_sort() {
        ll_work.setVisibility(VISIBLE);
        tv_menu_title.setText("排序");
        // Keeps child 0 of ll_menu_parent and removes everything after it. A second call therefore
        // replaces the views added by an earlier call instead of stacking below them.
        ll_menu_parent.removeViews(1, ll_menu_parent.getChildCount() - 1);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = (int) UiUtils.dpToPx(context, 10);

        TextView textView1 = new TextView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp50);
        textView1.setLayoutParams(layoutParams2);
        textView1.setPadding(dp15, 0, 0, 0);
        textView1.setGravity(Gravity.CENTER_VERTICAL);
        textView1.setTextColor(context.getResources().getColor(R.color.light_gray_6));
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        textView1.setText("排序方式");

        TextView textView2 = new TextView(context);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp50);
        textView2.setLayoutParams(layoutParams3);
        textView2.setPadding(dp15, 0, 0, 0);
        textView2.setGravity(Gravity.CENTER_VERTICAL);
        textView2.setTextColor(context.getResources().getColor(R.color.light_gray_6));
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        textView2.setText("排序属性");

        ll_menu_parent.addView(textView1);
        LinearLayout linearLayout1 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        linearLayout1.setLayoutParams(layoutParams4);
        linearLayout1.setPadding(dp15, 0, 0, 0);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);

        TextView tv_ascending_sort = new TextView(context);
        layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_ascending_sort.setLayoutParams(layoutParams4);
        tv_ascending_sort.setPadding(dp10, dp10, dp10, dp10);
        tv_ascending_sort.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tv_ascending_sort.setTextColor(context.getResources().getColor(R.color.light_black));
        tv_ascending_sort.setBackgroundResource(R.drawable.shape_light_gray_3_bg);
        tv_ascending_sort.setText("正序排序");

        TextView tv_descending_sort = new TextView(context);
        tv_descending_sort.setLayoutParams(layoutParams1);
        tv_descending_sort.setPadding(dp10, dp10, dp10, dp10);
        tv_descending_sort.setTextColor(context.getResources().getColor(R.color.white));
        tv_descending_sort.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tv_descending_sort.setBackgroundResource(R.drawable.shape_blue_bg);
        tv_descending_sort.setText("倒序排序");


        // sortType 0 highlights ascending and 1 highlights descending. Any other value keeps the
        // initial look set above, where descending is the blue chip. In that case sortType itself
        // stays unchanged until a chip is tapped.
        if (baseView.sortType == 0) {
            tv_descending_sort.setTextColor(context.getResources().getColor(R.color.light_black));
            tv_descending_sort.setBackgroundResource(R.drawable.shape_light_gray_3_bg);
            tv_ascending_sort.setTextColor(context.getResources().getColor(R.color.white));
            tv_ascending_sort.setBackgroundResource(R.drawable.shape_blue_bg);
        } else if (baseView.sortType == 1) {
            tv_ascending_sort.setTextColor(context.getResources().getColor(R.color.light_black));
            tv_ascending_sort.setBackgroundResource(R.drawable.shape_light_gray_3_bg);
            tv_descending_sort.setTextColor(context.getResources().getColor(R.color.white));
            tv_descending_sort.setBackgroundResource(R.drawable.shape_blue_bg);
        }

        linearLayout1.addView(tv_ascending_sort);
        linearLayout1.addView(tv_descending_sort);
        ll_menu_parent.addView(linearLayout1);

        // Both direction chips swap the blue and gray styles and write sortType immediately.
        // Cancelling the panel afterwards does not undo the new direction.
        tv_ascending_sort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_ascending_sort.setTextColor(context.getResources().getColor(R.color.white));
                tv_ascending_sort.setBackgroundResource(R.drawable.shape_blue_bg);
                tv_descending_sort.setTextColor(context.getResources().getColor(R.color.light_black));
                tv_descending_sort.setBackgroundResource(R.drawable.shape_light_gray_3_bg);
                baseView.sortType = 0;
            }
        });
        tv_descending_sort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_descending_sort.setTextColor(context.getResources().getColor(R.color.white));
                tv_descending_sort.setBackgroundResource(R.drawable.shape_blue_bg);
                tv_ascending_sort.setTextColor(context.getResources().getColor(R.color.light_black));
                tv_ascending_sort.setBackgroundResource(R.drawable.shape_light_gray_3_bg);
                baseView.sortType = 1;
            }
        });

        ll_menu_parent.addView(textView2);

        WrapView wrapView = new WrapView(context);
        layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.leftMargin = dp15;
        layoutParams2.rightMargin = dp15;
        wrapView.setLayoutParams(layoutParams2);
        ll_menu_parent.addView(wrapView);

        // Marks as selected the item whose code matches baseView.sortCode and clears every other
        // flag. If no code matches, no chip is highlighted.
        for (SortItem sortItem : sortItemList) {
            if (sortItem.getSortCode() == baseView.sortCode) {
                sortItem.setSelected(true);
            } else
                sortItem.setSelected(false);
        }
        showSortItem(wrapView, sortItemList);

        // In sort mode the reset button is relabelled "取消" and only closes the panel. It does not
        // restore sortType or the chip selection.
        btn_reset.setText("取消");
        btn_sure.setVisibility(VISIBLE);
        btn_reset.setVisibility(VISIBLE);

        btn_reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != callback)
                    callback.close();
            }
        });

        // Copies the first selected item's code into baseView.sortCode, closes the panel, then
        // asks the page to reload with OnReflush. With no selected item, only the reload happens
        // and it uses the old code.
        btn_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                for (int i = 0; i < sortItemList.size(); i++) {
                    if (sortItemList.get(i).isSelected()) {
                        baseView.sortCode = sortItemList.get(i).getSortCode();
                        break;
                    }
                }
                if (null != callback) callback.close();
                baseView.OnReflush();
            }
        });

    }

    /**
     * Recreates every attribute chip from list each time it is called. A selected item gets the
     * blue background and white text, and any other item gets the gray style. Each chip is a
     * TextView wrapped in a LinearLayout whose right and bottom padding of 10dp spaces the chips
     * inside the WrapView.
     */
    public void showSortItem(WrapView wrapView, List<SortItem> list) {
        wrapView.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            SortItem sortItem = list.get(i);

            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(layoutParams3);
            linearLayout.setPadding(0, 0, (int) UiUtils.dpToPx(context, 10), (int) UiUtils.dpToPx(context, 10));
            wrapView.addView(linearLayout);

            TextView textView3 = new TextView(context);
            textView3.setLayoutParams(layoutParams3);
            textView3.setPadding((int) UiUtils.dpToPx(context, 10), (int) UiUtils.dpToPx(context, 7), (int) UiUtils.dpToPx(context, 10), (int) UiUtils.dpToPx(context, 7));
            textView3.setText(sortItem.getSortName());
            if (!sortItem.isSelected()) {
                textView3.setTextColor(context.getResources().getColor(R.color.light_black));
                textView3.setBackgroundResource(R.drawable.shape_light_gray_3_bg);
            } else {
                textView3.setTextColor(context.getResources().getColor(R.color.white));
                textView3.setBackgroundResource(R.drawable.shape_blue_bg);
            }

            textView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

            linearLayout.addView(textView3);

            // The click handler clears every flag and then sets this item's flag. Because its own
            // flag was just cleared, the toggle always ends as true, so a tap always selects that
            // chip and never deselects it. The whole row is then redrawn by recursing into
            // showSortItem on the same list.
            linearLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).setSelected(false);
                    }
                    sortItem.setSelected(!sortItem.isSelected());

                    showSortItem(wrapView, list);

                }
            });

        }
    }

    /**
     * Builds the field filter drawer from the shared filterItemList_SecondV. It first fills date
     * options and syncs option selection with each field's fieldValue. It then replaces every
     * child of this view with a dim tap-to-close strip on the left and a 310dp white panel on the
     * right. The panel holds a title, the FilterAdapter list and the reset/confirm row.
     */
    public void showFilter() {
        for (EditItemSecondV editItemSecondV : filterItemList_SecondV) {
            // Data type 7 is the date kind. handler_date_data generates its preset options when
            // the field has none, so the selection pass below can then treat dates like any other
            // option field.
            if (editItemSecondV.getDataType() == 7) handler_date_data(editItemSecondV);

            if (editItemSecondV.getOptions() == null || editItemSecondV.getOptions().isEmpty()) continue;
            // Captured once before the loop. The default branch below writes fieldValue, and the
            // later options must still be judged against the original empty value rather than the
            // one just copied in.
            boolean noFieldValue = editItemSecondV.getFieldValue() == null || editItemSecondV.getFieldValue().equals("");
            for (int i = 0; i < editItemSecondV.getOptions().size(); i++) {
                EditItemSecondV.Option option = editItemSecondV.getOptions().get(i);

                // An option is selected when it equals a non-empty fieldValue. Otherwise, if
                // fieldValue was empty before this loop, an option with isDefault 1 is selected and
                // its value is copied into fieldValue. With several defaults, the last one in the
                // list decides fieldValue.
                if (editItemSecondV.getFieldValue() != null
                        && !editItemSecondV.getFieldValue().equals("")
                        && option.getOptionValue() != null
                        && option.getOptionValue().equals(editItemSecondV.getFieldValue())) {
                    option.setSel(true);
                } else if (noFieldValue && option.getIsDefault() == 1) {
                    option.setSel(true);
                    editItemSecondV.setFieldValue(option.getOptionValue());
                } else {
                    option.setSel(false);
                }

            }

        }
        // Drops whatever was shown before, including the inflated popup_filter layout. The sort
        // and work/log views cached by initview stay referenced in fields but are detached from
        // now on.
        removeAllViews();
        setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(lp_mm1);
        // 0x55000000 is a partly transparent black. The strip fills the space left of the white
        // panel and closes the drawer when tapped.
        linearLayout.setBackgroundColor(0x55000000);
        addView(linearLayout);
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != callback)
                    callback.close();
            }
        });

        LinearLayout escrow = new LinearLayout(context);
        // The panel is fixed at 310dp wide. The strip uses lp_mm1, so it takes whatever width
        // remains in this horizontal layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp2px(context, 310), ViewGroup.LayoutParams.MATCH_PARENT);
        escrow.setLayoutParams(layoutParams);
        escrow.setOrientation(LinearLayout.VERTICAL);
        escrow.setPadding(dp10, 0, dp10, 0);
        escrow.setBackgroundColor(Color.WHITE);
        addView(escrow);

        // The title row is described by a descriptor string that Utils.make_item turns into a
        // view. The pixel sizes are spliced in from the dp constants at build time.
        String str_title = "{str:\"筛选\",cor:0xff333333,bgcor:0xfff1f2f6,width:-1;height:" + dp40 + ",gravity:16,pl:" + dp10 + "}";
        View view = Utils.make_item(context, str_title);
        escrow.addView(view);

        ListView listViewLeft = new ListView(context);
        layoutParams = new LinearLayout.LayoutParams(lp_mm1);
        listViewLeft.setLayoutParams(layoutParams);
        listViewLeft.setDivider(null);
        listViewLeft.setVerticalScrollBarEnabled(false);
        escrow.addView(listViewLeft);

        // FilterAdapter renders each field from filterItemList_SecondV and shares baseView with
        // it. Edits made in its rows land on the same EditItemSecondV objects that the confirm
        // handler reads.
        listViewLeft.setAdapter(new FilterAdapter(baseView, filterItemList_SecondV));

        str_title = "[" +
                "{space:true,weight:1}," +
                "{str:\"重置\",width:" + dp120 + ",height:" + dp50 + ",stroke:1,strokecor:0xff3e7bf8,cor:0xff3e7bf8,radius:" + dp5 + ",gravity:17,tag:btn_reset}," +
                "{space:true,width:" + dp20 + "}," +
                "{str:\"确定\",width:" + dp120 + ",height:" + dp50 + ",cor:0xffffffff,bgcor:0xff3e7bf8,radius:" + dp5 + ",gravity:17,tag:btn_sure}]";
        // One listener serves both buttons. It tells them apart by the tag strings btn_reset and
        // btn_sure given in the descriptor, so those strings must stay in step with the
        // comparisons below.
        view = Utils.make_item(context, str_title, new OnClickListener[]{
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reset empties the four shared lists and re-parses fieldList into fresh
                        // field objects, which drops every edit and every generated date option.
                        // It then calls showFilter to rebuild the panel, which regenerates the
                        // date options from scratch.
                        if (view.getTag().equals("btn_reset")) {
                            filterItemList_SecondV.clear();
                            searchItemList.clear();
                            selWorkerList.clear();
                            selContactsList.clear();
                            // Assigns a new list to the shared static field. Any holder of the old
                            // list reference keeps seeing the cleared list, not this one.
                            filterItemList_SecondV = FQJsonToObj.JsonToObj(fieldList, EditItemSecondV.class);
                            // When the page has an owner list, the ownerAcc field is preset to the
                            // signed-in user's name and id, and the owner items are put back into
                            // searchItemList. In that case reset keeps that constraint rather than
                            // clearing it.
                            if (baseView.ownerlist.size() > 0) {
                                for (EditItemSecondV editItemSecondV : filterItemList_SecondV) {
                                    if (editItemSecondV.getFieldCode().equals("ownerAcc")) {
                                        editItemSecondV.setShowName(myselfInformation.getUsername());
                                        editItemSecondV.setShowId(userId);
                                    }
                                }
                                searchItemList.addAll(baseView.ownerlist);
                            }
                            showFilter();
                        } else if (view.getTag().equals("btn_sure")) {
                            for (EditItemSecondV item : filterItemList_SecondV) {
                                if (item.getDataType() == 7 && (item.getFieldValue() == null || item.getFieldValue().equals(""))
                                        && item.getShowContentView() != null) {
                                    TextView tv_start = item.getShowContentView().findViewWithTag("tv_start");
                                    TextView tv_end = item.getShowContentView().findViewWithTag("tv_end");
                                    if ("开始时间".equals(tv_start.getText()) || "结束时间".equals(tv_end.getText())) {
                                        Utils_alert.showToast(context, "有必填项未输入");
                                        return;
                                    }
                                }
                            }
                            // A new list is assigned instead of being cleared. Items from the
                            // previous search, including the owner items added by reset, are not
                            // carried over unless a field produces them again.
                            searchItemList = new ArrayList<>();
                            for (int i = 0; i < filterItemList_SecondV.size(); i++) {
                                HyxSearchItem searchItem = new HyxSearchItem();
                                EditItemSecondV editItemSecondV = filterItemList_SecondV.get(i);
                                searchItem.setItemCode(editItemSecondV.getFieldCode());
                                searchItem.setDataType(editItemSecondV.getDataType());

                                // For these six data types the raw fieldValue is the search value,
                                // and an empty or null value adds no item. Data types not handled
                                // by any branch below build a search item that is never added.
                                if (editItemSecondV.getDataType() == 10 || editItemSecondV.getDataType() == 8
                                        || editItemSecondV.getDataType() == 3 || editItemSecondV.getDataType() == 16
                                        || editItemSecondV.getDataType() == 9 || editItemSecondV.getDataType() == 4) {
                                    if (editItemSecondV.getFieldValue() != null && !editItemSecondV.getFieldValue().equals("")) {
                                        searchItem.setItemValue(editItemSecondV.getFieldValue());
                                        searchItemList.add(searchItem);

                                        // diy_type carries a Base64 JSON object whose entries become extra search items
                                        if (editItemSecondV.getFieldCode().equals("diy_type")) {
                                            // The decoded bytes are parsed as a JSON object. Each
                                            // key becomes its own search item with the key as the
                                            // item code and the JSON value as the item value.
                                            // These items are added in addition to the diy_type
                                            // item itself.
                                            String diy_type = String.valueOf(editItemSecondV.getFieldValue());
                                            if (!TextUtils.isEmpty(diy_type)) {
                                                byte[] bytes = Base64.decode(diy_type);
                                                JSONObject jsonObject = JSONObject.parseObject(new String(bytes));
                                                Iterator<String> keys = jsonObject.keys();
                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    Object value = jsonObject.get(key);
                                                    HyxSearchItem diy_type_SearchItem = new HyxSearchItem();
                                                    diy_type_SearchItem.setItemCode(key);
                                                    diy_type_SearchItem.setItemValue(value);
                                                    searchItemList.add(diy_type_SearchItem);
                                                }
                                            }

                                        }

                                    }
                                } else if (editItemSecondV.getDataType() == 19) {
                                    // Type 19 is read as a pair of option values and is only used
                                    // when there are exactly two options.
                                    if (editItemSecondV.getOptions() != null && editItemSecondV.getOptions().size() == 2) {
                                        if (editItemSecondV.getOptions().get(0).getOptionValue() != editItemSecondV.getOptions().get(1).getOptionValue()
                                                || (Integer) editItemSecondV.getOptions().get(0).getOptionValue() != 0) {
                                            // Joins the two values with a comma, and a second
                                            // value that reads as "0" becomes empty. For example,
                                            // 100 and 500 give "100,500", while 100 and 0 give
                                            // "100,".
                                            searchItem.setItemValue(editItemSecondV.getOptions().get(0).getOptionValue() + "," + (String.valueOf(editItemSecondV.getOptions().get(1).getOptionValue()).equals("0") ? "" : editItemSecondV.getOptions().get(1).getOptionValue()));
                                            searchItemList.add(searchItem);
                                        }
                                    }

                                } else if (editItemSecondV.getDataType() == 7) {
                                    // A preset date option copies its "start,end" string into
                                    // fieldValue, so that string is sent as is. Otherwise the
                                    // custom range is read from the field's start and end text
                                    // views.
                                    if (editItemSecondV.getFieldValue() != null && !editItemSecondV.getFieldValue().equals("")) {
                                        searchItem.setItemValue(editItemSecondV.getFieldValue());
                                        searchItemList.add(searchItem);
                                    } else if (editItemSecondV.getShowContentView() != null) {
                                        View parent = editItemSecondV.getShowContentView();
                                        TextView tv_start = parent.findViewWithTag("tv_start");
                                        TextView tv_end = parent.findViewWithTag("tv_end");
                                        if ("开始时间".equals(tv_start.getText()) || "结束时间".equals(tv_end.getText())) {
                                            Utils_alert.showToast(context, "有必填项未输入");
                                            // Returning here abandons the whole confirm. The popup
                                            // stays open and OnReflush is not called. The same
                                            // check runs before searchItemList is replaced.
                                            return;
                                        }
                                        // The custom range is sent in the same "start,end" shape
                                        // as the presets, and it is also kept on the field as
                                        // customBeginTime and customEndTime.
                                        searchItem.setItemValue(tv_start.getText() + "," + tv_end.getText());
                                        searchItemList.add(searchItem);
                                        editItemSecondV.setCustomBeginTime(tv_start.getText().toString());
                                        editItemSecondV.setCustomEndTime(tv_end.getText().toString());
                                    }
                                } else if (editItemSecondV.getDataType() == 6) {
                                    if (editItemSecondV.getShowContentView() != null) {

                                        // For type 6 the shown text is the value. While the text
                                        // still equals the field's own name it is treated as unset
                                        // and skipped. Otherwise the text is stored as both showId
                                        // and showName and sent as the item value.
                                        String par_plantCode = ((TextView) editItemSecondV.getShowContentView()).getText().toString();

                                        if (!par_plantCode.equals(editItemSecondV.getFieldName())) {
                                            editItemSecondV.setShowId(par_plantCode);
                                            editItemSecondV.setShowName(par_plantCode);
                                            searchItem.setItemValue(editItemSecondV.getShowId());
                                            searchItemList.add(searchItem);
                                        }
                                    }
                                } else if (editItemSecondV.getDataType() == 5) {

                                    // A type 5 field without options is skipped with continue, so
                                    // no item is created for it.
                                    if (editItemSecondV.getOptions() == null || editItemSecondV.getOptions().isEmpty())
                                        continue;
                                    // Collects the selected option values into one comma-joined
                                    // value. With values "a", "b" and "c" and only b and c
                                    // selected, the result is "b,c". A single selection keeps the
                                    // option's own value type, and two or more become a String.
                                    Object optionValue_weightBean = null;
                                    for (EditItemSecondV.Option option : editItemSecondV.getOptions()) {
                                        if (option.isSel()) {
                                            if (optionValue_weightBean == null) {
                                                optionValue_weightBean = option.getOptionValue();
                                            } else {
                                                optionValue_weightBean = optionValue_weightBean + "," + option.getOptionValue();
                                            }
                                        }

                                    }
                                    if (null != optionValue_weightBean) {
                                        searchItem.setItemValue(optionValue_weightBean);
                                        searchItemList.add(searchItem);
                                    }

                                }

                            }
                            // Only reached when no date check returned early. The panel is closed
                            // before OnReflush so the page reloads with the new searchItemList.
                            if (null != callback) callback.close();
                            baseView.OnReflush();
                        }
                    }
                }
        });
        escrow.addView(view);
    }

    /**
     * Generates the preset date options for a type 7 field. Each option's value is a "start,end"
     * pair of formatted dates, or empty for 全部 and 自定义时间. The option whose label equals
     * getDf_lb_date gets 1 as its third argument, and showFilter preselects options by that flag.
     */
    public void handler_date_data(EditItemSecondV editItemSecondV) {
        // Options that already exist are kept. Repeated showFilter calls therefore do not
        // duplicate presets, and the dates stay as they were computed the first time until reset
        // re-parses the fields.
        if (editItemSecondV.getOptions() != null && editItemSecondV.getOptions().size() > 0) return;
        editItemSecondV.setOptions(new ArrayList<>());
        String[] theWeek = TimeUtils.getTheWeek2();
        String[] theMonth = TimeUtils.getTheMonth2();
        String[] theSeason = TimeUtils.getTheSeason2();
        String formatStr = "yyyy-MM-dd";
        // The birthday field uses the "3" variants of the week, month and season helpers and the
        // "MM-dd" format. Its ranges then carry no year, while every other field uses
        // "yyyy-MM-dd".
        if(editItemSecondV.getFieldCode().equals("birthday")) {
            theWeek = TimeUtils.getTheWeek3();
            theMonth = TimeUtils.getTheMonth3();
            theSeason = TimeUtils.getTheSeason3();
            formatStr = "MM-dd";
        }

        // When the field supplies no labels, a default set is chosen by field code. expectLoanTime
        // gets day spans, appointDate and nextActionTime get forward-looking labels, and every
        // other field gets labels that include 昨日. All three sets end with 自定义时间.
        if (editItemSecondV.getLb_date() == null || editItemSecondV.getLb_date().length == 0) {
            if (editItemSecondV.getFieldCode().equals("expectLoanTime")) {
                editItemSecondV.setLb_date(new String[]{"7天", "15天", "30天", "本月", "自定义时间"});
            } else if (editItemSecondV.getFieldCode().equals("appointDate") || editItemSecondV.getFieldCode().equals("nextActionTime")) {
                editItemSecondV.setLb_date(new String[]{"今日", "明日", "本周", "本月", "自定义时间"});
            } else
                editItemSecondV.setLb_date(new String[]{"今日", "昨日", "本周", "本月", "自定义时间"});

        }

        // Labels not matched by any branch below produce no option. A field's label list can
        // therefore contain only the strings tested here.
        for (String str_date : editItemSecondV.getLb_date()) {
            int tag = editItemSecondV.getDf_lb_date().equals(str_date) ? 1 : 0;
            if (str_date.equals("全部")) {
                // 全部 carries an empty value. When it is chosen, fieldValue is empty, so confirm
                // falls back to reading the custom range views for this field.
                editItemSecondV.getOptions().add(new EditItemSecondV.Option("全部", "", tag));
            } else if (str_date.equals("7天")) {
                editItemSecondV.getOptions().add(new EditItemSecondV.Option("7天", TimeUtils.getDateFormat(new Date(), formatStr) + "," + TimeUtils.getSpecifiedDayTime(7, formatStr), tag));
            } else if (str_date.equals("15天")) {
                editItemSecondV.getOptions().add(new EditItemSecondV.Option("15天", TimeUtils.getDateFormat(new Date(), formatStr) + "," + TimeUtils.getSpecifiedDayTime(15, formatStr), tag));
            } else if (str_date.equals("30天")) {
                editItemSecondV.getOptions().add(new EditItemSecondV.Option("30天", TimeUtils.getDateFormat(new Date(), formatStr) + "," + TimeUtils.getSpecifiedDayTime(30, formatStr), tag));
            } else if (str_date.equals("今日")) {
                // A single-day preset repeats the same date on both sides of the comma, so the
                // value is still a two-part range.
                editItemSecondV.getOptions().add(new EditItemSecondV.Option("今日", TimeUtils.getDateFormat(new Date(), formatStr) + "," + TimeUtils.getDateFormat(new Date(),formatStr), tag));
            } else if (str_date.equals("昨日")) {
                editItemSecondV.getOptions().add(new EditItemSecondV.Option("昨日", TimeUtils.getSpecifiedDayTime(-1, formatStr) + "," + TimeUtils.getSpecifiedDayTime(-1,formatStr), tag));
            } else if (str_date.equals("明日")) {
                editItemSecondV.getOptions().add(new EditItemSecondV.Option("明日", TimeUtils.getSpecifiedDayTime(1, formatStr) + "," + TimeUtils.getSpecifiedDayTime(1,formatStr), tag));
            } else if (str_date.equals("明天")) {
                editItemSecondV.getOptions().add(new EditItemSecondV.Option("明天", TimeUtils.getSpecifiedDayTime(1, formatStr) + "," + TimeUtils.getSpecifiedDayTime(1,formatStr), tag));
            } else if (str_date.equals("本周")) {
                editItemSecondV.getOptions().add(new EditItemSecondV.Option("本周", theWeek[0] + "," + theWeek[1], tag));
            } else if (str_date.equals("本月")) {
                editItemSecondV.getOptions().add(new EditItemSecondV.Option("本月", theMonth[0] + "," + theMonth[1], tag));
            } else if (str_date.equals("本季度")) {
                editItemSecondV.getOptions().add(new EditItemSecondV.Option("本季度", theSeason[0] + "," + theSeason[1], tag));
            } else if (str_date.equals("自定义时间")) {
                // 自定义时间 uses the two-argument constructor and an empty value, and it is never the
                // default. Choosing it leaves fieldValue empty, so confirm reads the custom start
                // and end views.
                editItemSecondV.getOptions().add(new EditItemSecondV.Option("自定义时间", ""));
            }
        }


    }

    /**
     * Sets up the work/log filter by from mode. Mode 2 is a three-entry day list with a single-day
     * picker. Mode 3 shows only the start and end period pickers. Mode 4 shows an empty time grid.
     * Any other value shows the seven-entry range list ending in 自定义. It then binds the pickers,
     * the selected-contacts grid and the confirm and reset buttons.
     */
    public void show_work_filter(int from) {
        ll_work.setVisibility(GONE);
        ll_log.setVisibility(VISIBLE);
        List<String> timeFilterList = new ArrayList<>();
        // Only the day list of mode 2 leaves the person row visible with its grid. Mode 3 hides
        // both grids and the person row, and shows the period pickers directly.
        if (from == 2) {
            timeFilterList.add("今天");
            timeFilterList.add("昨天");
            timeFilterList.add("自定义");
        } else if (from == 3) {
            gv_filter_time.setVisibility(GONE);
            gv_filter_person.setVisibility(GONE);
            cl_filter_time_period.setVisibility(VISIBLE);
            rl_filter_person.setVisibility(GONE);
        } else if (from != 4) {
            timeFilterList.add("今天");
            timeFilterList.add("昨天");
            timeFilterList.add("本周");
            timeFilterList.add("上周");
            timeFilterList.add("本月");
            timeFilterList.add("上月");
            timeFilterList.add("自定义");
        }

        timeFilterItemAdapter = new FilterItemAdapter(context, timeFilterList);
        timeFilterItemAdapter.setStyle(2);
        // Mode 2 starts with its first entry chosen. Every other mode starts with nothing chosen,
        // shown as -1.
        if (from == 2) {
            timeFilterItemAdapter.selectedPosition = 0;
        } else {
            timeFilterItemAdapter.selectedPosition = -1;
        }
        // Shows the matching custom input only while the custom entry is selected. That is index 2
        // of the day list in mode 2 and index 6 of the seven-entry list otherwise. The callback
        // reads the adapter's selectedPosition rather than its argument.
        timeFilterItemAdapter.setCallback(new FilterItemAdapter.Callback() {
            @Override
            public void onClick(int selectedPosition) {
                if (from == 2) {
                    if (timeFilterItemAdapter.selectedPosition != 2) {
                        tv_filter_time_point.setVisibility(GONE);
                    } else {
                        tv_filter_time_point.setVisibility(VISIBLE);
                    }
                } else {
                    if (timeFilterItemAdapter.selectedPosition != 6) {
                        cl_filter_time_period.setVisibility(GONE);
                    } else {
                        cl_filter_time_period.setVisibility(VISIBLE);
                    }
                }
            }
        });
        gv_filter_time.setAdapter(timeFilterItemAdapter);
        UiUtils.setGridViewHeight(gv_filter_time, 3, 0);

        String currentTime = TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd");

        ((TextView) cl_filter_time_period.getChildAt(0)).setText("开始时间");
        ((TextView) cl_filter_time_period.getChildAt(1)).setText("结束时间");

        tv_filter_time_point.setText(currentTime);

        // Children 0 and 1 of cl_filter_time_period are the start and end text views. Each picker
        // is handed the opposite bound as well as its own target view, and the two slots of
        // chooseDate are swapped between them.
        cl_filter_time_period.getChildAt(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FQEditField.chooseDate(baseView, null, (TextView) cl_filter_time_period.getChildAt(1),
                        (TextView) cl_filter_time_period.getChildAt(0), 1);
            }
        });

        cl_filter_time_period.getChildAt(1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FQEditField.chooseDate(baseView, (TextView) cl_filter_time_period.getChildAt(0), null,
                        (TextView) cl_filter_time_period.getChildAt(1), 1);
            }
        });

        // The single-day picker of mode 2 writes into tv_filter_time_point. That view starts with
        // today's date, and confirm reads it when the day list's custom entry is chosen.
        tv_filter_time_point.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FQEditField.chooseDate(baseView, null, null, tv_filter_time_point, 1);
            }
        });

        // contactsFilterItemList is a display copy holding at most the first 10 entries of the
        // shared selContactsList. The adapter is also capped at 10, so anything past ten is
        // reachable only through the full participant page.
        contactsFilterItemList = new ArrayList<>();
        contactsFilterItemAdapter = new SelectedContactsAdapter(context, contactsFilterItemList);
        contactsFilterItemAdapter.setShowMaxCount(10);
        gv_filter_person.setAdapter(contactsFilterItemAdapter);
        UiUtils.setGridViewHeight(gv_filter_person, 5, 0);
        gv_filter_person.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // with more than 10 selected, the last visible cell opens the full participant list
                if (position == 9 && selContactsList.size() > 10) {
                    ((BaseActivity)context).launchActivityForResult(PublicActivity.class, 62,
                            new Obj_page_view(new SelectedParticipantView(), R.layout.module_selected_participant));
                } else {
                    // Removal indexes selContactsList with the grid position. This is valid
                    // because the display copy is always the first ten entries of that list, in
                    // the same order. The display copy is then rebuilt and the grid hidden once
                    // nothing is left.
                    selContactsList.get(position).setSelected(false);
                    selContactsList.remove(position);
                    contactsFilterItemList.clear();
                    if (selContactsList.size() > 10) {
                        contactsFilterItemList.addAll(selContactsList.subList(0, 10));
                    } else {
                        contactsFilterItemList.addAll(selContactsList);
                    }
                    contactsFilterItemAdapter.notifyDataSetChanged();
                    UiUtils.setGridViewHeight(gv_filter_person, 5, 0);
                    if (contactsFilterItemList.size() > 0) {
                        gv_filter_person.setVisibility(VISIBLE);
                    } else {
                        gv_filter_person.setVisibility(GONE);
                    }
                }
            }
        });

        // Child 1 of the person row opens the participant picker for request code 62.
        // updateContactsFilterItemGridView is there to refresh this grid after selContactsList
        // changes.
        rl_filter_person.getChildAt(1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity)context).launchActivityForResult(PublicActivity.class, 62,
                        new Obj_page_view(new SelectParticipantHomeView(), R.layout.module_select_participant_home));
            }
        });

        tv_filter_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String startTime = null;
                String endTime = null;
                List<String> userIdList = new ArrayList<>();

                // Positions follow the seven-entry list built for the default mode (the day list of
                // from 2 shares its first two). A selectedPosition of -1 matches no case, so filter
                // receives null for both start and end. from 3 has no list and reads the start and
                // end pickers, as position 6 does, once either date is picked.
                boolean picked = !"开始时间".equals(((TextView) cl_filter_time_period.getChildAt(0)).getText().toString())
                        || !"结束时间".equals(((TextView) cl_filter_time_period.getChildAt(1)).getText().toString());
                switch (from == 3 && picked ? 6 : timeFilterItemAdapter.selectedPosition) {
                    case 0:
                        startTime = TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd");
                        endTime = startTime;
                        break;
                    case 1:
                        startTime = TimeUtils.getSpecifiedDayTime(-1, "yyyy-MM-dd");
                        endTime = startTime;
                        break;
                    case 2:
                        // in the day list (from 2) the third entry is 自定义: the day picked
                        if (from == 2) {
                            startTime = tv_filter_time_point.getText().toString();
                            endTime = startTime;
                            break;
                        }
                        String[] theWeek = TimeUtils.getTheWeek();
                        startTime = theWeek[0];
                        endTime = theWeek[1];
                        break;
                    case 3:
                        theWeek = TimeUtils.getTheLastWeek();
                        startTime = theWeek[0];
                        endTime = theWeek[1];
                        break;
                    case 4:
                        String[] theMonth = TimeUtils.getTheMonth();
                        startTime = theMonth[0];
                        endTime = theMonth[1];
                        break;
                    case 5:
                        theMonth = TimeUtils.getTheLastMonth();
                        startTime = theMonth[0];
                        endTime = theMonth[1];
                        break;
                    case 6:
                        startTime = ((TextView) cl_filter_time_period.getChildAt(0)).getText().toString();
                        endTime = ((TextView) cl_filter_time_period.getChildAt(1)).getText().toString();
                        if ("开始时间".equals(startTime)) {
                            Utils_alert.showToast(context, "请选择开始时间");
                            return;
                        }
                        if ("结束时间".equals(endTime)) {
                            Utils_alert.showToast(context, "请选择结束时间");
                            return;
                        }
                        break;
                }
                // The user ids come from the whole selContactsList, not from the ten shown. For
                // example, twelve selected contacts send twelve ids.
                for(int i = 0; i < selContactsList.size(); ++i) {
                    userIdList.add(selContactsList.get(i).getUserId());
                }

                // filter is called before close, so the receiver gets the range and ids while the
                // panel is still open. A validation return in case 6 skips both calls.
                if (null != callback)
                    callback.filter(startTime, endTime, userIdList);
                if (null != callback)
                    callback.close();
            }
        });

        // Reset restores the starting selection of the mode and hides the custom input it had
        // shown. Mode 3 keeps its period pickers visible because they are its only input. Both
        // period labels go back to their placeholders.
        tv_filter_reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (from == 2) {
                    timeFilterItemAdapter.selectedPosition = 0;
                } else {
                    timeFilterItemAdapter.selectedPosition = -1;
                }
                timeFilterItemAdapter.notifyDataSetChanged();
                if (from == 2) {
                    tv_filter_time_point.setVisibility(GONE);
                } else if (from == 3) {
                } else {
                    cl_filter_time_period.setVisibility(GONE);
                }
                // Mode 2 keeps the selected contacts on reset. Every other mode deselects them,
                // empties the shared selContactsList and clears the grid.
                if (from != 2) {
                    for (int i = 0; i < selContactsList.size(); ++i) {
                        selContactsList.get(i).setSelected(false);
                    }
                    selContactsList.clear();
                    contactsFilterItemList.clear();
                    contactsFilterItemAdapter.notifyDataSetChanged();
                    UiUtils.setGridViewHeight(gv_filter_person, 5, 0);
                }

                ((TextView) cl_filter_time_period.getChildAt(0)).setText("开始时间");
                ((TextView) cl_filter_time_period.getChildAt(1)).setText("结束时间");
            }
        });
    }

    /**
     * Rebuilds the at-most-ten display copy from selContactsList, resizes the grid and hides it
     * when empty. It reads contactsFilterItemList and its adapter, so show_work_filter must have
     * run first.
     */
    public void updateContactsFilterItemGridView() {
        contactsFilterItemList.clear();
        if (selContactsList.size() > 10) {
            contactsFilterItemList.addAll(selContactsList.subList(0, 10));
        } else {
            contactsFilterItemList.addAll(selContactsList);
        }
        UiUtils.setGridViewHeight(gv_filter_person, 5, 0);
        if (contactsFilterItemList.size() > 0) {
            gv_filter_person.setVisibility(VISIBLE);
        } else {
            gv_filter_person.setVisibility(GONE);
        }
        contactsFilterItemAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces any earlier callback. Until one is set, the close and filter requests of every mode
     * are dropped.
     */
    public void setOnWorkBack(onWorkBack callback) {
        this.callback = callback;
    }


    /**
     * close is requested by every mode. filter is used only by the work/log confirm, and it
     * receives null start and end times when no time entry was chosen.
     */
    public interface onWorkBack {
        void close();
        void filter(String startTime, String endTime, List<String> userIdList);
    }


}
