/*
 * Builds one row of a filter form from an EditItemSecondV, picking its widgets by the item's
 * numeric data type. init adds a label and then one of the following: a select button that opens
 * an area wheel or a selector activity (types 8, 9, 10), a numeric field (3, 16), a single date
 * chooser (6), a two-box number range (99, 19), or an option grid, which date items (7) follow
 * with a custom begin/end row. Most value widgets and the grid adapter are stored back on the item
 * and reused when init runs again, so text and selection survive a rebuilt panel. User input is
 * written into the item's showId, showName, option values or adapter selection. handler_date_data
 * must create date presets before the grid is built, and init calls it itself for type 7.
 */
package com.dradenor.hyx.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.module.GridView_noscroll;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.calendar.SelectParticipantHomeView;
import com.dradenor.hyx.feature.workbench.common.Sel_Group;
import com.dradenor.hyx.feature.workbench.common.Sel_tree;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.adpter.HyxFilterItemAdapter_SecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQEditField;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * A vertical LinearLayout that stays empty until init is called; the constructor adds no children.
 */
public class FQFilterItemView extends LinearLayout{

    /**
     * Assigned from getContext() inside init, not in the constructor, so init_Int_Range_UI and
     * every click handler depend on init having run first.
     */
    private Context context = null;
    /**
     * Kept from init and handed to FQEditField.chooseDate by the date click handlers.
     */
    private BaseView baseView=null;


    public FQFilterItemView(Context context) {
        super(context);
    }

    /**
     * Adds children in order: label or select row, value widget, then option grid and date range
     * row where they apply. It returns early after the select row for types 8, 9 and 10 and after
     * the range row for 99 and 19, so those types never get an option grid. Nothing is removed
     * first, so each call appends to whatever is already here.
     */
    public void init(final BaseView baseView,final EditItemSecondV filterItemSecondV){
        setOrientation(LinearLayout.VERTICAL);
        context = getContext();
        this.baseView=baseView;


        // Types 9, 8 and 10 share one row: the field name on the left and a "please select" arrow
        // button on the right. The click handler chooses the selector by type.
        if(filterItemSecondV.getDataType() == 10||
                filterItemSecondV.getDataType() == 8||
                filterItemSecondV.getDataType() == 9) {
            LinearLayout ll_area = (LinearLayout) Utils.make_item_ptb10(context, "[{str:\"" + filterItemSecondV.getFieldName() + "\",cor:0xff888888,height:" + Utils.dp40 +",weight:1,gravity:16},"
                    + "{str:\"请选择\",cor:0xff333333,iconr:" + R.drawable.sel_jt_right + ",iconp:10,tag:btn_sel" + "}]", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 9 opens an in-place province/city(/district) wheel instead of launching
                    // an activity.
                    if (filterItemSecondV.getDataType() == 9) {
                        // Fills the area lists kept in FQUtils' static fields. The listener below
                        // indexes them by the wheel positions.
                        FQUtils.initAreaData(context);
                        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                String tx = "";
                                StringBuilder sb = new StringBuilder();
                                // areaType 0 reads three levels and areaType 1 reads two, matching
                                // the columns set on the picker below. With any other areaType, tx
                                // and sb stay empty, so the shown text and showId are both set to
                                // empty strings.
                                if (filterItemSecondV.getAreaType() == 0) {
                                    // When the chosen city has no districts, options3 is ignored
                                    // and only province and city are used. Example: positions (2,
                                    // 0, 0) on a city with an empty district list give
                                    // "ProvinceName CityName" as text and "provinceCode,cityCode"
                                    // as id.
                                    if (FQUtils.districtList.get(options1).get(options2) == null
                                            || FQUtils.districtList.get(options1).get(options2).size() == 0) {
                                        tx = FQUtils.provinceBeanList.get(options1).getName()
                                                + " " + FQUtils.cityList.get(options1).get(options2).getName();
                                        sb.append(FQUtils.provinceBeanList.get(options1).getCode())
                                                .append(",").append(FQUtils.cityList.get(options1).get(options2).getCode());

                                    } else {
                                        // Names are joined with spaces for display and showName,
                                        // and codes with commas for showId. Three positions give
                                        // text "P C D" and id "p,c,d".
                                        tx = FQUtils.provinceBeanList.get(options1).getName()
                                                + " " + FQUtils.cityList.get(options1).get(options2).getName()
                                                + " " + FQUtils.districtList.get(options1).get(options2).get(options3).getName();
                                        sb.append(FQUtils.provinceBeanList.get(options1).getCode())
                                                .append(",").append(FQUtils.cityList.get(options1).get(options2).getCode())
                                                .append(",").append(FQUtils.districtList.get(options1).get(options2).get(options3).getCode());
                                    }
                                } else if(filterItemSecondV.getAreaType() == 1){
                                    tx = FQUtils.provinceBeanList.get(options1).getName() + " " + FQUtils.cityList.get(options1).get(options2).getName();
                                    sb.append(FQUtils.provinceBeanList.get(options1).getCode())
                                            .append(",").append(FQUtils.cityList.get(options1).get(options2).getCode());
                                }

                                ((TextView)filterItemSecondV.getShowContentView()).setText(tx);
                                filterItemSecondV.getShowContentView().setVisibility(VISIBLE);
                                filterItemSecondV.setShowId(sb.toString());
                                filterItemSecondV.setShowName(tx);
                            }
                        };

                        OptionsPickerBuilder bulder = new OptionsPickerBuilder(context, listener);
                        bulder.setCancelColor(context.getResources().getColor(R.color.gray));
                        bulder.setSubmitColor(context.getResources().getColor(R.color.blue));
                        OptionsPickerView pickerView = bulder.build();

                        // The columns given here must agree with the areaType branch in the
                        // listener, which reads options3 only for areaType 0.
                        if(filterItemSecondV.getAreaType() == 0){
                            pickerView.setPicker(FQUtils.provinceNameList, FQUtils.cityNameList, FQUtils.districtNameList);
                        } else if(filterItemSecondV.getAreaType() == 1){
                            pickerView.setPicker(FQUtils.provinceNameList, FQUtils.cityNameList);
                        }

                        pickerView.show();
                    } else {
                        // Set for every type 8 and type 10 path, including the contacts branch,
                        // before the launch. Opening the selector for another item overwrites this
                        // shared static field.
                        FQUtils.selFilterItem = filterItemSecondV;
                        if (filterItemSecondV.getDataType() == 8) {

                            // isRes is true for every fetch URL except "getResGroupJson", so that
                            // URL passes 0 to Sel_tree and all others pass 1. The item's current
                            // showId is passed along as well.
                            boolean isRes = !filterItemSecondV.getFetchUrl().equals("getResGroupJson");
                            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40475
                                    , new Obj_page_view(new Sel_tree(), -1, filterItemSecondV.getFieldName()
                                            , isRes ? 1 : 0, filterItemSecondV.getFetchUrl(), filterItemSecondV.getShowId()));
                        } else if (filterItemSecondV.getDataType() == 10) {
                            // Type 10 chooses by fetch URL: "getGroupJson" opens Sel_Group with
                            // the URL as its only data, the two resource URLs open Sel_tree with a
                            // fixed 0, and any other URL opens the participant selector.
                            if(filterItemSecondV.getFetchUrl().equals("getGroupJson")){
                                Object[] data = new Object[]{filterItemSecondV.getFetchUrl()};
                                ((BaseActivity) context).launchActivityForResult(PublicActivity.class
                                        , 40474, new Obj_page_view(new Sel_Group(), -1, "选择部门", data));
                            }else if (filterItemSecondV.getFetchUrl().equals("getResResourceJson") ||
                                    filterItemSecondV.getFetchUrl().equals("getResGroupJson")){
                                ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40475
                                        , new Obj_page_view(new Sel_tree(), -1, filterItemSecondV.getFieldName()
                                                , 0, filterItemSecondV.getFetchUrl(), filterItemSecondV.getShowId()));
                            } else {
                                // The shared contact list is emptied before the selector opens,
                                // and the current showId is split into the ids passed as its last
                                // argument.
                                FQUtils.selContactsList.clear();
                                String[] ids = new String[0];
                                if(!TextUtils.isEmpty(filterItemSecondV.getShowId())){
                                    // "、" is checked before the comma, so "a、b" and "a,b" both
                                    // give ["a","b"], but "a、b,c" gives ["a","b,c"]. A lone id
                                    // gives a one-element array, and an empty or null showId
                                    // leaves the empty array.
                                    if (filterItemSecondV.getShowId().contains("、")) {
                                        ids = filterItemSecondV.getShowId().split("、");
                                    } else if (filterItemSecondV.getShowId().contains(",")) {
                                        ids = filterItemSecondV.getShowId().split(",");
                                    } else {
                                        ids = new String[1];
                                        ids[0] = filterItemSecondV.getShowId();
                                    }
                                }
                                ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40476
                                        , new Obj_page_view(new SelectParticipantHomeView(), R.layout.module_select_participant_home
                                                , new Object[]{filterItemSecondV.getFetchUrl(), 1, false, 0, ids}));
                            }
                        }
                    }
                }
            });
            addView(ll_area);
            // The value TextView is made only once per item and kept on it, so a rebuilt panel
            // reuses the same view and its text.
            if(filterItemSecondV.getShowContentView()==null){
                TextView tv = new TextView(context);
                tv.setPadding(Utils.dp15, Utils.dp10,Utils.dp15, Utils.dp10);
                tv.setTextColor(context.getResources().getColor(R.color.blue));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                filterItemSecondV.setShowContentView(tv);
            }

            // Shown only while showId is non-empty; its text comes from showName, not from showId.
            TextView tv = (TextView)filterItemSecondV.getShowContentView();
            if(!TextUtils.isEmpty(filterItemSecondV.getShowId())){
                tv.setText(filterItemSecondV.getShowName());
                tv.setVisibility(VISIBLE);
            }else{
                tv.setVisibility(GONE);
            }
            // The "selected_" prefix plus field code lets the view be located with
            // findViewWithTag.
            tv.setTag("selected_" + filterItemSecondV.getFieldCode());
            addView(tv);

            // Types 8, 9 and 10 stop here, with no option grid.
            return;
        }else{
            // Every other type starts with a plain label row carrying the field name.
            TextView tv_fieldName = (TextView) Utils.make_item_ptb10(context, "{str:\"" + filterItemSecondV.getFieldName()
                    + "\",cor:0xff888888,weight:1,height:" + Utils.dp40 + ",gravity:16}");
            addView(tv_fieldName);
        }

        // Types 3 and 16 get one numeric EditText. Each text change copies the whole text into
        // both showId and showName, so clearing the box sets both to an empty string.
        if (filterItemSecondV.getDataType() == 3 || filterItemSecondV.getDataType() == 16) {
            if (filterItemSecondV.getShowContentView() == null) {
                EditText et = new EditText(context);
                et.setLayoutParams(Utils.lp_mw);
                et.setTextColor(context.getResources().getColor(R.color.light_black));
                et.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

                et.setHintTextColor(context.getResources().getColor(R.color.light_gray_6));
                UiUtils.setEditTextHintTextSize(context.getString(R.string.please_input), 14, et);

                et.setInputType(InputType.TYPE_CLASS_NUMBER);
                et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        filterItemSecondV.setShowId(s.toString());
                        filterItemSecondV.setShowName(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // Cached on the item, so the text watcher is attached only the first time this
                // item is built.
                filterItemSecondV.setShowContentView(et);
            }
            EditText et = (EditText)filterItemSecondV.getShowContentView();

            // Text is restored from showName only when showId is set; otherwise a reused box keeps
            // whatever it already holds.
            if(!TextUtils.isEmpty(filterItemSecondV.getShowId())){
                et.setText(filterItemSecondV.getShowName());
            }
            addView(et);
        }else if(filterItemSecondV.getDataType() == 7){
            // Date items get their preset options here, then fall through to the option grid and
            // the custom range row further down.
            handler_date_data(filterItemSecondV);
        }else if(filterItemSecondV.getDataType() == 6){
            // Type 6 uses a single tappable TextView whose click opens FQEditField.chooseDate
            // targeting that same view.
            if(filterItemSecondV.getShowContentView() == null){
                TextView tv = (TextView) Utils.make_item_ptb10(context, "{str:\"" + filterItemSecondV.getFieldName()
                        + "\",cor:0xff333333,width:-1,height:" + Utils.dp40 + ",gravity:17,tag:btn_sel" + "}"
                        ,new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FQEditField.chooseDate(baseView, null, null, (TextView) v,0);
                            }
                        });

                filterItemSecondV.setShowContentView(tv);
            }
            TextView tv = (TextView)filterItemSecondV.getShowContentView();
            // The field code is set as the tag again on every call, including on a reused view.
            tv.setTag(filterItemSecondV.getFieldCode());
            // Text is filled only when the view is empty, so a date already picked into a cached
            // view survives a rebuild. Otherwise showName is used when showId is set, else the
            // field name as a placeholder.
            if(TextUtils.isEmpty(tv.getText().toString())){
                if(!TextUtils.isEmpty(filterItemSecondV.getShowId())){
                    tv.setText(filterItemSecondV.getShowName());
                }else{
                    tv.setText(filterItemSecondV.getFieldName());
                }
            }

            addView(tv);
        }else if(filterItemSecondV.getDataType() == 99 || filterItemSecondV.getDataType() == 19){
            // The range row replaces both the value widget and the option grid for these types.
            init_Int_Range_UI(filterItemSecondV);
            return;
        }

        // Types without options stop after their value widget.
        if(filterItemSecondV.getOptions() == null || filterItemSecondV.getOptions().isEmpty()){
            return;
        }

        // With no fieldValue (null, or empty as a string), the first option with isDefault 1 wins.
        // Otherwise the first option whose value is an Integer or String equal to fieldValue wins.
        // The match is type-sensitive: Integer 2 does not equal String "2". selectedPosition stays
        // -1 when nothing matches.
        int selectedPosition = -1;
        for (int i = 0; i < filterItemSecondV.getOptions().size(); i++) {
            if((filterItemSecondV.getFieldValue() ==  null || TextUtils.isEmpty(String.valueOf(filterItemSecondV.getFieldValue())))
                    ? filterItemSecondV.getOptions().get(i).getIsDefault() == 1
                    : (filterItemSecondV.getOptions().get(i).getOptionValue() instanceof Integer) && filterItemSecondV.getOptions().get(i).getOptionValue().equals(filterItemSecondV.getFieldValue())
                    || (filterItemSecondV.getOptions().get(i).getOptionValue() instanceof String) && filterItemSecondV.getOptions().get(i).getOptionValue().equals(filterItemSecondV.getFieldValue())){

                selectedPosition = i;
                break;
            }
        }

        // A three-column, non-scrolling grid with 10dp spacing both ways lays out the options.
        GridView_noscroll gv = new GridView_noscroll(context);
        gv.setLayoutParams(Utils.lp_mw);
        gv.setNumColumns(3);
        gv.setHorizontalSpacing(Utils.dp10);
        gv.setVerticalSpacing(Utils.dp10);

        HyxFilterItemAdapter_SecondV hyxFilterItemAdapter0 = null;

        // The adapter is created once per item and reused, so its selectedPosition carries over
        // between rebuilds.
        if(filterItemSecondV.getHyxFilterItemAdapter() != null){
            hyxFilterItemAdapter0 = filterItemSecondV.getHyxFilterItemAdapter();
        } else {
            final HyxFilterItemAdapter_SecondV hyxFilterItemAdapter = new HyxFilterItemAdapter_SecondV(context, filterItemSecondV.getOptions());
            hyxFilterItemAdapter.setFilterItem(filterItemSecondV);


            // Types 4 and 7 use style 1 and type 5 uses style 2; any other type keeps the
            // adapter's default style.
            if (filterItemSecondV.getDataType() == 4 || filterItemSecondV.getDataType() == 7) {
                hyxFilterItemAdapter.setStyle(1);
            } else if (filterItemSecondV.getDataType() == 5) {
                hyxFilterItemAdapter.setStyle(2);
            }
            hyxFilterItemAdapter.setCallback(new HyxFilterItemAdapter_SecondV.Callback() {
                @Override
                public void onClick(int position) {

                    // For date items, tapping "自定义时间" (custom time) shows the custom range row
                    // when the adapter's selectedPosition is not -1 afterwards, and hides it when
                    // it is -1. Tapping any other option hides the row.
                    if (hyxFilterItemAdapter.getFilterItem().getDataType() == 7) {
                        if ("自定义时间".equals(hyxFilterItemAdapter.getList().get(position).getOptionName())) {
                            if (filterItemSecondV.getShowContentView() != null) {
                                if (hyxFilterItemAdapter.selectedPosition != -1) {
                                    filterItemSecondV.getShowContentView().setVisibility(VISIBLE);
                                } else {
                                    filterItemSecondV.getShowContentView().setVisibility(GONE);
                                }
                            }
                        } else {
                            if (filterItemSecondV.getShowContentView() != null) {
                                filterItemSecondV.getShowContentView().setVisibility(GONE);
                            }
                        }
                    } else if (filterItemSecondV.getFieldCode().equals("incomeType")) {
                    }
                }
            });
            // Stored on the item so that later init calls take the branch above instead of
            // building a new adapter.
            filterItemSecondV.setHyxFilterItemAdapter(hyxFilterItemAdapter);
            hyxFilterItemAdapter0 = hyxFilterItemAdapter;
        }

        // A -1 result leaves a reused adapter's earlier selection as it was.
        if(selectedPosition != -1){
            hyxFilterItemAdapter0.selectedPosition = selectedPosition;
        }
        gv.setAdapter(hyxFilterItemAdapter0);
        addView(gv);

        // Date items also get a begin/end time row under the grid. It is built once per item and
        // kept as the item's show view, which also replaces any view set earlier.
        if (filterItemSecondV.getDataType() == 7) {
            RelativeLayout rl_data_select = null;
            if(filterItemSecondV.getShowContentView() == null){
                rl_data_select = new RelativeLayout(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Utils.dp40);
                lp.leftMargin = Utils.dp15;
                lp.rightMargin = Utils.dp15;
                lp.topMargin = Utils.dp10;
                rl_data_select.setLayoutParams(lp);
                rl_data_select.setBackgroundResource(R.drawable.shape_light_gray_3_bg);

                final TextView tv_begin_time = new TextView(context);
                tv_begin_time.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                tv_begin_time.setPadding(Utils.dp20, 0, Utils.dp20, 0);
                tv_begin_time.setGravity(Gravity.CENTER);
                tv_begin_time.setTextColor(context.getResources().getColor(R.color.light_black));
                tv_begin_time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_begin_time.setText("开始时间");

                View view_line = new View(context);
                // A 10dp by 1dp dash, centred between the two time labels.
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(Utils.dp10, (int) UiUtils.dpToPx(context, 1));
                view_line.setLayoutParams(rlp);
                rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
                view_line.setBackgroundColor(context.getResources().getColor(R.color.gray));

                final TextView tv_end_time = new TextView(context);
                rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                tv_end_time.setLayoutParams(rlp);
                // Only the end label is right-aligned; the begin label sits at the default left
                // position.
                rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tv_end_time.setPadding(Utils.dp20, 0, Utils.dp20, 0);
                tv_end_time.setGravity(Gravity.CENTER);
                tv_end_time.setTextColor(context.getResources().getColor(R.color.light_black));
                tv_end_time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_end_time.setText("结束时间");

                // Each time label opens a chooser that also receives the opposite label. Birthday
                // fields use chooseBirthday with the context; all other fields use chooseDate with
                // baseView.
                tv_begin_time.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(filterItemSecondV.getFieldCode().equals("birthday")){
                            FQEditField.chooseBirthday(context, null, tv_end_time, tv_begin_time,0);
                        }else{
                            FQEditField.chooseDate(baseView, null, tv_end_time, tv_begin_time,0);
                        }
                    }
                });

                tv_end_time.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(filterItemSecondV.getFieldCode().equals("birthday")){
                            FQEditField.chooseBirthday(context, tv_begin_time, null, tv_end_time,0);
                        }else{
                            FQEditField.chooseDate(baseView, tv_begin_time, null, tv_end_time,0);
                        }

                    }
                });

                rl_data_select.addView(tv_begin_time);
                rl_data_select.addView(tv_end_time);
                rl_data_select.addView(view_line);

                // Tagged with the field code so the row can be located with findViewWithTag.
                rl_data_select.setTag(filterItemSecondV.getFieldCode());
                // The row starts visible only when the last option is selected. In the default
                // label lists from handler_date_data, the last option is "自定义时间". Saved custom
                // begin and end times then replace the placeholder texts.
                if (hyxFilterItemAdapter0.selectedPosition == filterItemSecondV.getOptions().size() - 1) {
                    rl_data_select.setVisibility(VISIBLE);
                    if (!TextUtils.isEmpty(filterItemSecondV.getCustomBeginTime())) {
                        tv_begin_time.setText(filterItemSecondV.getCustomBeginTime());
                    }
                    if (!TextUtils.isEmpty(filterItemSecondV.getCustomEndTime())) {
                        tv_end_time.setText(filterItemSecondV.getCustomEndTime());
                    }
                } else {
                    rl_data_select.setVisibility(GONE);
                }

                filterItemSecondV.setShowContentView(rl_data_select);
            } else {
                // A reused row keeps whatever times were picked into it before.
                rl_data_select = (RelativeLayout) filterItemSecondV.getShowContentView();
            }

            addView(rl_data_select);
        }
    }

    /**
     * 加载int类型的筛选内容
     */
    private void init_Int_Range_UI(final EditItemSecondV filterItem){
        // Unlike the other types, this row is rebuilt on every call: any cached show view is
        // dropped first, and the new row is stored on the item at the end.
        if(filterItem.getShowContentView()!=null) {
            filterItem.setShowContentView(null);
        }

        // The row holds the lower box, a dash and the upper box. Both boxes have weight 1, so they
        // split the width evenly.
        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER);
        ll.setPadding(Utils.dp10,0,Utils.dp10,0);
        addView(ll);

        Object value1=null,value2=null;
        // Option 0 holds the lower bound and option 1 the upper bound. A list that is not exactly
        // two long is replaced by two placeholder options with value 0, so the watchers below
        // always find both entries.
        if(filterItem.getOptions()!=null&&filterItem.getOptions().size()==2){
            value1=filterItem.getOptions().get(0).getOptionValue();
            value2=filterItem.getOptions().get(1).getOptionValue();
        }else{
            filterItem.setOptions(new ArrayList<EditItemSecondV.Option>());
            filterItem.getOptions().add(new EditItemSecondV.Option("未知",0));
            filterItem.getOptions().add(new EditItemSecondV.Option("未知",0));
        }

        LinearLayout ll_value1=new LinearLayout(context);
        ll_value1.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                , Utils.dp2px(context,36),1));
        ll_value1.setOrientation(LinearLayout.HORIZONTAL);
        ll_value1.setGravity(Gravity.CENTER_VERTICAL);
        ll_value1.setBackgroundResource(R.drawable.input_line);
        ll.addView(ll_value1);

        final EditText value1Edt=new EditText(context);
        final EditText value2Edt=new EditText(context);

        value1Edt.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,1));
        value1Edt.setGravity(Gravity.CENTER);
        value1Edt.setPadding(Utils.dp10, 0, Utils.dp10, 0);
        value1Edt.setTextColor(context.getResources().getColor(R.color.light_black));
        value1Edt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        value1Edt.setHintTextColor(0xffaaaaaa);
        value1Edt.setHint("请输入");
        value1Edt.setBackground(null);

        // A stored value that prints as "0" is treated as unset, and the hint shows instead.
        if(value1!=null&&!String.valueOf(value1).equals("0")){
            value1Edt.setText(String.valueOf(value1));
        }

        value1Edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        ll_value1.addView(value1Edt);

        //若有单位
        if(!TextUtils.isEmpty(filterItem.getUnit())){
            TextView tv_unit=new TextView(context);
            tv_unit.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
            tv_unit.setTextColor(0xff333333);
            tv_unit.setText(filterItem.getUnit());
            ll_value1.addView(tv_unit);
        }

        value1Edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text stores 0 in option 0. Otherwise the number is clamped to
                // limit_min..limit_max, but only when the two limits differ, so equal limits (for
                // example both 0) turn clamping off.
                if(filterItem.getOptions()!=null&&filterItem.getOptions().size()==2){
                    if(TextUtils.isEmpty(s)){
                        filterItem.getOptions().get(0).setOptionValue(0);
                    }else{
                        try {
                            double value_old= Double.valueOf(s.toString());
                            if(filterItem.getLimit_min()!=filterItem.getLimit_max()){
                                // Clamping rewrites the box with the limit as a double. With
                                // limits 1 and 100, typing "150" becomes "100.0" after a range
                                // toast. That setText runs this watcher again with an in-range
                                // value, and the outer call then stores the rewritten text.
                                if(value_old<filterItem.getLimit_min()){
                                    double value=filterItem.getLimit_min();
                                    Utils_alert.showToast(context, "范围"+filterItem.getLimit_min()+"-"+filterItem.getLimit_max());
                                    value1Edt.setText(""+value);
                                    value1Edt.setSelection(value1Edt.getText().length());
                                }else if(value_old>filterItem.getLimit_max()){
                                    double value=filterItem.getLimit_max();
                                    Utils_alert.showToast(context, "范围"+filterItem.getLimit_min()+"-"+filterItem.getLimit_max());
                                    value1Edt.setText(""+value);
                                    value1Edt.setSelection(value1Edt.getText().length());
                                }
                            }
                            // Stored as the box's String text, not as the parsed number.
                            filterItem.getOptions().get(0).setOptionValue(value1Edt.getText().toString());
                        } catch (Exception e) {
                            // Text that cannot be parsed stores 0 instead.
                            filterItem.getOptions().get(0).setOptionValue(0);
                            e.printStackTrace();
                            Utils.println(e.toString());
                        }
                    }
                }else{
                    Utils.println("------filterItem.getOptions()==null||filterItem.getOptions().size()!=2----");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //两个输入框当中，左侧大于右侧时，失去焦点的一侧改为另一侧的值。
        value1Edt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checked only when both boxes have text. Example: lower 50 and upper 20; leaving
                // the lower box sets it to "20", and its watcher then writes that into option 0.
                if (!hasFocus && !TextUtils.isEmpty(value1Edt.getText().toString())
                        && !TextUtils.isEmpty(value2Edt.getText().toString())
                        && Double.parseDouble(value1Edt.getText().toString())
                        > Double.parseDouble(value2Edt.getText().toString())) {
                    value1Edt.setText(value2Edt.getText().toString());
                }
            }
        });

        View view9=new View(context);
        // The dash between the boxes is 20dp by 1dp, with 10dp margins on each side.
        RelativeLayout.LayoutParams rlp_line = new RelativeLayout.LayoutParams(Utils.dp2px(context,20),(int) UiUtils.dpToPx(context, 1));
        rlp_line.setMargins(Utils.dp2px(context,10),0,Utils.dp2px(context,10),0);
        view9.setLayoutParams(rlp_line);
        rlp_line.addRule(RelativeLayout.CENTER_IN_PARENT);
        view9.setBackgroundColor(0xfff0f0f0);
        ll.addView(view9);

        LinearLayout ll_value2=new LinearLayout(context);
        ll_value2.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                , Utils.dp2px(context,36),1));
        ll_value2.setOrientation(LinearLayout.HORIZONTAL);
        ll_value2.setGravity(Gravity.CENTER_VERTICAL);
        ll_value2.setBackgroundResource(R.drawable.input_line);
        ll.addView(ll_value2);



        value2Edt.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,1));
        value2Edt.setGravity(Gravity.CENTER);
        value2Edt.setTextColor(context.getResources().getColor(R.color.light_black));
        value2Edt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        value2Edt.setPadding(Utils.dp10, 0, Utils.dp10, 0);
        value2Edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        value2Edt.setBackground(null);
        ll_value2.addView(value2Edt);

        value2Edt.setHint("请输入");
        value2Edt.setHintTextColor(0xffaaaaaa);
        if(value2!=null&&!String.valueOf(value2).equals("0")){
            value2Edt.setText(value2+"");
        }
        //若有单位
        if(!TextUtils.isEmpty(filterItem.getUnit())){
            TextView tv_unit1=new TextView(context);
            tv_unit1.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
            tv_unit1.setTextColor(0xff333333);
            tv_unit1.setText(filterItem.getUnit());
            ll_value2.addView(tv_unit1);
        }
        // Mirrors the lower box's watcher, but reads value2Edt and writes option 1.
        value2Edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(filterItem.getOptions()!=null&&filterItem.getOptions().size()==2){
                    if(TextUtils.isEmpty(s)){
                        filterItem.getOptions().get(1).setOptionValue(0);
                    }else{
                        try {
                            double value_old=Double.valueOf(s.toString());
                            if(filterItem.getLimit_min()!=filterItem.getLimit_max()){
                                if(value_old<filterItem.getLimit_min()){
                                    double value=filterItem.getLimit_min();
                                    Utils_alert.showToast(context, "范围"+filterItem.getLimit_min()+"-"+filterItem.getLimit_max());
                                    value2Edt.setText(""+value);
                                    value2Edt.setSelection(value2Edt.getText().length());
                                }else if(value_old>filterItem.getLimit_max()){
                                    double value=filterItem.getLimit_max();
                                    Utils_alert.showToast(context, "范围"+filterItem.getLimit_min()+"-"+filterItem.getLimit_max());
                                    value2Edt.setText(""+value);
                                    value2Edt.setSelection(value2Edt.getText().length());
                                }
                            }
                            filterItem.getOptions().get(1).setOptionValue(value2Edt.getText().toString());
                        } catch (Exception e) {
                            filterItem.getOptions().get(1).setOptionValue(0);
                            e.printStackTrace();
                            Utils.println(e.toString());
                        }
                    }
                }else{
                    Utils.println("------filterItem.getOptions()==null||filterItem.getOptions().size()!=2----");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        value2Edt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the upper box while it is below the lower one copies the lower value
                // into it. Lower 50 and upper 20 become 50 and "50".
                if (!hasFocus && !TextUtils.isEmpty(value1Edt.getText().toString())
                        && !TextUtils.isEmpty(value2Edt.getText().toString())
                        && Double.parseDouble(value1Edt.getText().toString())
                        > Double.parseDouble(value2Edt.getText().toString())) {
                    value2Edt.setText(value1Edt.getText().toString());
                }
            }
        });

        // The whole row, not a single box, is kept as the item's show view, and the values live in
        // the two options.
        filterItem.setShowContentView(ll);
    }

    /**
     * 重组时间数据
     */
    public void handler_date_data(EditItemSecondV v){
        // Any existing options stop the rebuild, so preset date ranges are computed from the date
        // of the first call and a restored list is kept as is.
        if(v.getOptions() != null && v.getOptions().size() > 0){
            return;
        }
        v.setOptions(new ArrayList<EditItemSecondV.Option>());
        String [] newWeek = TimeUtils.getTheWeek2();
        String [] newMonth = TimeUtils.getTheMonth2();
        String [] newSeason = TimeUtils.getTheSeason2();

        //生日格式的特殊处理
        String defMode = "yyyy-MM-dd";
        // Birthday fields format dates as MM-dd instead of yyyy-MM-dd and take their week, month
        // and season ranges from the third TimeUtils variants.
        if(v.getFieldCode().equals("birthday")){
            defMode = "MM-dd";
            newWeek = TimeUtils.getTheWeek3();
            newMonth = TimeUtils.getTheMonth3();
            newSeason = TimeUtils.getTheSeason3();
        }

        // When no labels are configured, one of three five-label defaults is chosen by field code.
        // Each default ends with "自定义时间", which init checks through the last option position.
        if(v.getLb_date() == null || v.getLb_date().length == 0){
            if(v.getFieldCode().equals("expectLoanTime")){
                //预计放款时间
                v.setLb_date(new String[]{"7天", "15天", "30天", "本月", "自定义时间"});
            }  else if(v.getFieldCode().equals("appointDate") || v.getFieldCode().equals("nextActionTime")){
                v.setLb_date(new String[]{"今日", "明日", "本周", "本月", "自定义时间"});
            } else {
                //其他时间
                v.setLb_date(new String[]{"今日", "昨日", "本周", "本月", "自定义时间"});
            }
        }

        // Each known label becomes an option whose value is "start,end" in defMode. "今日" gives
        // today twice, "昨日" and "明日"/"明天" use day offsets -1 and 1, and "7天", "15天", "30天" pair
        // today with getSpecifiedDayTime of 7, 15 or 30. Labels not listed here add no option.
        for(String str : v.getLb_date()){
            // The flag is 1 only for the label equal to getDf_lb_date(), and 0 for every other
            // label.
            int selected = v.getDf_lb_date().equals(str) ? 1 : 0;
            if(str.equals("全部")){
                // "全部" (all) gets an empty value, so it carries no date range.
                v.getOptions().add(new EditItemSecondV.Option("全部", "", selected));
            }else if(str.equals("7天")){
                v.getOptions().add(new EditItemSecondV.Option("7天", TimeUtils.getDateFormat(new Date(), defMode) + "," + TimeUtils.getSpecifiedDayTime(7, defMode), selected));
            }else if(str.equals("15天")){
                v.getOptions().add(new EditItemSecondV.Option("15天", TimeUtils.getDateFormat(new Date(), defMode) + "," + TimeUtils.getSpecifiedDayTime(15, defMode), selected));
            }else if(str.equals("30天")){
                v.getOptions().add(new EditItemSecondV.Option("30天", TimeUtils.getDateFormat(new Date(), defMode) + "," + TimeUtils.getSpecifiedDayTime(30, defMode), selected));
            }else if(str.equals("今日")){
                v.getOptions().add(new EditItemSecondV.Option("今日", TimeUtils.getDateFormat(new Date(), defMode) + "," + TimeUtils.getDateFormat(new Date(), defMode), selected));
            }else if(str.equals("昨日")){
                v.getOptions().add(new EditItemSecondV.Option("昨日", TimeUtils.getSpecifiedDayTime(-1,defMode) + "," + TimeUtils.getSpecifiedDayTime(-1,defMode), selected));
            }else if(str.equals("明日")){
                v.getOptions().add(new EditItemSecondV.Option("明日", TimeUtils.getSpecifiedDayTime(1, defMode) + "," + TimeUtils.getSpecifiedDayTime(1,defMode), selected));
            }else if(str.equals("明天")){
                v.getOptions().add(new EditItemSecondV.Option("明天", TimeUtils.getSpecifiedDayTime(1, defMode) + "," + TimeUtils.getSpecifiedDayTime(1,defMode), selected));
            }else if(str.equals("本周")){
                // Week, month and season ranges use elements 0 and 1 of the TimeUtils arrays as
                // start and end.
                v.getOptions().add(new EditItemSecondV.Option("本周", newWeek[0] + "," + newWeek[1], selected));
            }else if(str.equals("本月")){
                v.getOptions().add(new EditItemSecondV.Option("本月", newMonth[0] + "," + newMonth[1], selected));
            }else if(str.equals("本季度")){
                v.getOptions().add(new EditItemSecondV.Option("本季度", newSeason[0] + "," + newSeason[1], selected));
            }else if(str.equals("自定义时间")){
                // The custom entry has an empty value and is built without the selected flag. Its
                // actual range comes from the begin/end row that init adds.
                v.getOptions().add(new EditItemSecondV.Option("自定义时间", ""));
            }
        }
    }

}
