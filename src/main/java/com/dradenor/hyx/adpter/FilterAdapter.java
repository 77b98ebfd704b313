/*
 * Builds the rows of a filter form for a list view from a list of EditItemSecondV items, and picks
 * each row's widgets by the item's data type. The widgets are a tappable selector with a result
 * label, a numeric text box, a date button, a min/max pair of boxes, and an optional three-column
 * grid of option buttons. Input goes straight back onto the item (show id, show name, field value,
 * options), and the item's current widget is kept through setShowContentView, so the items carry
 * the filter state from one redraw to the next. Option taps call notifyDataSetChanged, which
 * rebuilds every visible row from that state. Choosing an "incomeType" option also fetches new
 * options for the "incomeStage" item in FQUtils.filterItemList_SecondV and redraws once they
 * arrive.
 */
package com.dradenor.hyx.adpter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.calendar.SelectParticipantHomeView;
import com.dradenor.hyx.feature.workbench.common.Sel_Group;
import com.dradenor.hyx.feature.workbench.common.Sel_tree;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQEditField;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The adapter keeps a reference to the caller's list, not a copy. Changes the caller makes to that
 * list or its items show up on the next notifyDataSetChanged.
 */
public class FilterAdapter extends BaseAdapter {
    /**
     * Taken from the BaseView. It is used for inflating, resources and toasts, and it is cast to
     * BaseActivity to launch picker screens and to log out, so it must be a BaseActivity for those
     * paths.
     */
    private Context context;
    private List<EditItemSecondV> list;
    /**
     * Passed to FQEditField.chooseDate by the date buttons and the custom time range strip.
     */
    private BaseView baseView;

    /**
     * Holds only the root LinearLayout of a recycled row, because getView throws away and rebuilds
     * every child of that root on each call.
     */
    public class ViewHolder {
        LinearLayout item_root;
    }

    /**
     * The list must not be null, because getCount and getView read it without a check.
     */
    public FilterAdapter(BaseView baseView, List<EditItemSecondV> list) {
        this.baseView = baseView;
        this.context = baseView.context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    /**
     * Rebuilds the whole row on every call, even for a recycled view. The filterItem captured by
     * the listeners created here is the item at this position, so each listener writes to its own
     * item.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The j_item_empty layout must contain a LinearLayout with id item_root, or the holder
            // field is null and the calls below fail.
            convertView = LayoutInflater.from(context).inflate(R.layout.j_item_empty, parent, false);
            holder.item_root = convertView.findViewById(R.id.item_root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.item_root.setOrientation(LinearLayout.VERTICAL);
        // A recycled row may still hold widgets for an item of another type. Without clearing, the
        // new widgets would stack under the old ones.
        holder.item_root.removeAllViews();

        EditItemSecondV filterItem = list.get(position);
        // Data types 8, 10 and 9 get a selector row with a blue result label under it. Type 9
        // opens an area picker in place, while types 8 and 10 launch another screen.
        if (filterItem.getDataType() == 8
                || filterItem.getDataType() == 10
                || filterItem.getDataType() == 9) {
            // The spec describes two cells: the field name in gray with weight 1, and a "please
            // select" prompt with a right icon tagged btn_sel. The click listener below is handed
            // to make_item_ptb10 along with the spec.
            LinearLayout select = (LinearLayout) Utils.make_item_ptb10(context,
                    "[{str:\"" + filterItem.getFieldName() + "\",cor:0xff888888"
                            + ",height:" + Utils.dp40 + ",weight:1,gravity:16},"
                            + "{str:\"请选择\",cor:0xff333333,iconr:" + R.drawable.sel_jt_right + ",iconp:10,tag:btn_sel}]",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (filterItem.getDataType() == 9) {
                                // Fills the FQUtils province, city and district lists. Both
                                // setPicker and the selection listener below read those lists, and
                                // this runs again on every tap.
                                FQUtils.initAreaData(context);
                                OnOptionsSelectListener onOptionsSelectListener = new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int option1, int option2, int option3, View v) {
                                        //返回的分别是三个级别的选中位置
                                        String showStr_b = "";
                                        StringBuilder idStr_b = new StringBuilder();
                                        // Area type 0 is three levels deep. If the chosen city's
                                        // district list is null or empty, only the province and
                                        // city are used. For example, with option1=2, option2=0
                                        // and no districts, the result is "Province City" with ids
                                        // "pcode,ccode".
                                        if (filterItem.getAreaType() == 0) {
                                            if (FQUtils.districtList.get(option1).get(option2) == null
                                                    || FQUtils.districtList.get(option1).get(option2).size() == 0) {
                                                showStr_b = FQUtils.provinceBeanList.get(option1).getName()
                                                        + " " + FQUtils.cityList.get(option1).get(option2).getName();

                                                idStr_b.append(FQUtils.provinceBeanList.get(option1).getCode())
                                                        .append(",")
                                                        .append(FQUtils.cityList.get(option1).get(option2).getCode());

                                            } else {
                                                showStr_b = FQUtils.provinceBeanList.get(option1).getName()
                                                        + " " + FQUtils.cityList.get(option1).get(option2).getName()
                                                        + " " + FQUtils.districtList.get(option1).get(option2).get(option3).getName();

                                                idStr_b.append(FQUtils.provinceBeanList.get(option1).getCode())
                                                        .append(",")
                                                        .append(FQUtils.cityList.get(option1).get(option2).getCode())
                                                        .append(",")
                                                        .append(FQUtils.districtList.get(option1).get(option2).get(option3).getCode());
                                            }

                                        } else if (filterItem.getAreaType() == 1) {
                                            showStr_b = FQUtils.provinceBeanList.get(option1).getName()
                                                    + " " + FQUtils.cityList.get(option1).get(option2).getName();

                                            idStr_b.append(FQUtils.provinceBeanList.get(option1).getCode())
                                                    .append(",")
                                                    .append(FQUtils.cityList.get(option1).get(option2).getCode());
                                        }
                                        ((TextView) filterItem.getShowContentView()).setText(showStr_b);
                                        filterItem.getShowContentView().setVisibility(View.VISIBLE);

                                        // The comma-joined codes become both showId and
                                        // fieldValue, and the readable names become showName.
                                        // getView shows showName again whenever showId is not
                                        // empty.
                                        filterItem.setShowId(idStr_b.toString());
                                        filterItem.setShowName(showStr_b);
                                        filterItem.setFieldValue(idStr_b.toString());
                                    }
                                };

                                OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(context, onOptionsSelectListener);
                                pickerBuilder.setCancelColor(context.getResources().getColor(R.color.gray));
                                pickerBuilder.setSubmitColor(context.getResources().getColor(R.color.blue));
                                OptionsPickerView pvOptions = pickerBuilder.build();

                                // The number of levels given to setPicker matches the branches in
                                // the listener above. With an area type other than 0 or 1, no data
                                // is set before show.
                                if (filterItem.getAreaType() == 0) {
                                    pvOptions.setPicker(FQUtils.provinceNameList, FQUtils.cityNameList, FQUtils.districtNameList);
                                } else if (filterItem.getAreaType() == 1) {
                                    pvOptions.setPicker(FQUtils.provinceNameList, FQUtils.cityNameList);
                                }
                                pvOptions.show();
                            } else {
                                // Set before any screen is launched in this branch, so the item
                                // being edited can be reached through FQUtils outside this
                                // adapter.
                                FQUtils.selFilterItem = filterItem;
                                if (filterItem.getDataType() == 8) {
                                    // The value passed to Sel_tree is 1 unless fetchUrl is
                                    // "getResGroupJson", in which case it is 0. fetchUrl must not
                                    // be null here, because equals is called on it.
                                    int more = 1;
                                    if (filterItem.getFetchUrl().equals("getResGroupJson")) {
                                        more = 0;
                                    }
                                    ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40475,
                                            new Obj_page_view(new Sel_tree(), -1, filterItem.getFieldName(), more, filterItem.getFetchUrl(), filterItem.getShowId()));
                                } else if (filterItem.getDataType() == 10) {
                                    // For type 10, fetchUrl decides the screen. "getGroupJson"
                                    // opens Sel_Group with request code 40474.
                                    // "getResResourceJson" or "getResGroupJson" open Sel_tree with
                                    // 40475 and a fixed 0. Anything else opens the participant
                                    // selector with 40476.
                                    if (filterItem.getFetchUrl().equals("getGroupJson")) {
                                        ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40474,
                                                new Obj_page_view(new Sel_Group(), -1, "选择部门", filterItem.getFetchUrl()));
                                    } else if (filterItem.getFetchUrl().equals("getResResourceJson") || filterItem.getFetchUrl().equals("getResGroupJson")) {
                                        ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40475,
                                                new Obj_page_view(new Sel_tree(), -1, filterItem.getFieldName(), 0, filterItem.getFetchUrl(), filterItem.getShowId()));
                                    } else {
                                        // Clears the shared contact list before the participant
                                        // selector opens, so no entries from an earlier selection
                                        // are left in it.
                                        FQUtils.selContactsList.clear();


                                        // "、" as a separator wins over ",". For example, "a,b"
                                        // gives ["a","b"], "a、b,c" gives ["a","b,c"], a single id
                                        // gives one element, and an empty showId gives an empty
                                        // array.
                                        String[] show_ids = {};
                                        if (!TextUtils.isEmpty(filterItem.getShowId())) {
                                            if (filterItem.getShowId().contains("、")) {
                                                show_ids = filterItem.getShowId().split("、");
                                            } else if (filterItem.getShowId().contains(",")) {
                                                show_ids = filterItem.getShowId().split(",");
                                            } else {
                                                show_ids = new String[]{filterItem.getShowId()};
                                            }
                                        }

                                        ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40476,
                                                new Obj_page_view(new SelectParticipantHomeView(), R.layout.module_select_participant_home, new Object[]{filterItem.getFetchUrl(), 1, false, 0, show_ids}));
                                    }
                                }
                            }
                        }
                    });
            holder.item_root.addView(select);

            // The label is stored as the item's show content view so that the area picker listener
            // can update it. It stays hidden until showId is set.
            TextView show_tv = new TextView(context);
            show_tv.setPadding(Utils.dp15, Utils.dp10, Utils.dp15, Utils.dp10);
            show_tv.setTextColor(context.getResources().getColor(R.color.blue));
            show_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            filterItem.setShowContentView(show_tv);
            if (!TextUtils.isEmpty(filterItem.getShowId())) {
                show_tv.setText(filterItem.getShowName());
                show_tv.setVisibility(View.VISIBLE);
            } else {
                show_tv.setVisibility(View.GONE);
            }
            // The "selected_" plus fieldCode tag lets this label be found later with
            // findViewWithTag.
            show_tv.setTag("selected_" + filterItem.getFieldCode());
            holder.item_root.addView(show_tv);
        } else {
            // Every other data type starts with a title row showing the field name. The branches
            // below then add an input widget, and the option grid comes last.
            TextView title = (TextView) Utils.make_item_ptb10(context,
                    "{str:\"" + filterItem.getFieldName() + "\",cor:0xff888888"
                            + ",weight:1,height:" + Utils.dp40 + ",gravity:16}");
            holder.item_root.addView(title);

            // Types 3 and 16 get a number-only text box. Every keystroke copies the whole text
            // into showId, showName and fieldValue.
            if (filterItem.getDataType() == 3
                    || filterItem.getDataType() == 16) {
                EditText edittext = new EditText(context);
                edittext.setLayoutParams(Utils.lp_mw);
                edittext.setTextColor(context.getResources().getColor(R.color.light_black));
                edittext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                edittext.setHintTextColor(context.getResources().getColor(R.color.light_gray_6));
                UiUtils.setEditTextHintTextSize(context.getString(R.string.please_input), 14, edittext);
                edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
                edittext.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // All three fields take the same text, so a cleared box leaves them as
                        // empty strings, not null.
                        filterItem.setShowId(s.toString());
                        filterItem.setShowName(s.toString());
                        filterItem.setFieldValue(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                filterItem.setShowContentView(edittext);
                // The text is restored after the watcher is attached, so restoring it runs
                // onTextChanged and writes the same values back.
                if (!TextUtils.isEmpty(filterItem.getShowId())) {
                    edittext.setText(filterItem.getShowName());
                }
                holder.item_root.addView(edittext);
            } else if (filterItem.getDataType() == 6) {
                // Type 6 gets one full-width button that starts with the field name. Tapping it
                // passes the button to FQEditField.chooseDate, which is given this TextView to
                // show the chosen date.
                TextView tv_sel = (TextView) Utils.make_item_ptb10(context, "{str:\"" + filterItem.getFieldName() + "\",cor:0xff333333"
                        + ",width:-1,height:" + Utils.dp40 + ",gravity:17,tag:btn_sel}", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView tv = (TextView) v;
                        FQEditField.chooseDate(baseView, null, null, tv, 0);
                    }
                });

                filterItem.setShowContentView(tv_sel);

                // The stored showName replaces the label only while the button still reads the
                // field name and a showId exists. Otherwise the button keeps the field name.
                if (tv_sel.getText().toString().equals(filterItem.getFieldName())) {
                    if (!TextUtils.isEmpty(filterItem.getShowId())) {
                        tv_sel.setText(filterItem.getShowName());
                    } else {
                        tv_sel.setText(filterItem.getFieldName());
                    }
                }
                holder.item_root.addView(tv_sel);
            } else if (filterItem.getDataType() == 99
                    || filterItem.getDataType() == 19) {
                Utils.println("--------------这里刷新了？----");
                init_Int_Range_UI(holder.item_root, filterItem);
                return convertView;
            }

            // Any item in this branch with a non-empty options list gets the grid, including types
            // 3, 16 and 6, which then show both their input widget and the grid.
            if (filterItem.getOptions() != null && !filterItem.getOptions().isEmpty()) {
                GridLayout gridLayout = new GridLayout(context);
                LinearLayout.LayoutParams lp_grid = new LinearLayout.LayoutParams(-1, -2);
                lp_grid.setMargins(0, Utils.dp15, 0, Utils.dp15);
                gridLayout.setLayoutParams(lp_grid);
                // The grid has three columns. Each option is placed explicitly by column and row
                // below instead of relying on automatic flow.
                gridLayout.setColumnCount(3);
                holder.item_root.addView(gridLayout);

                /**
                 * 选项按钮，每行三个
                 */
                int row = 0;
                for (int i = 0; i < filterItem.getOptions().size(); i++) {

                    EditItemSecondV.Option opb = filterItem.getOptions().get(i);

                    // A selected option is drawn as white text on blue, and an unselected one as
                    // dark text on light gray. The look is rebuilt from isSel on every redraw.
                    TextView tv_option = (TextView) Utils.make_item(context, "{str:\"" + opb.getOptionName() + "\""
                                    + ",cor:" + (opb.isSel() ? 0xffffffff : 0xff333333) + ",bgcor:" + (opb.isSel() ? 0xff3e7bf8 : 0xfff5f5f5)
                                    + ",lines:2,width:" + Utils.dp90 + ",height:" + Utils.dp35
                                    + ",radius:" + Utils.dp1 + ",gravity:17,tag:op_item}",
                            new View.OnClickListener[]{
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping a selected option deselects it and clears fieldValue
                                    // and the stored view. For "incomeType", it also drops the
                                    // options of the "incomeStage" item, so that item's grid
                                    // disappears on the redraw.
                                    if (opb.isSel()) {
                                        opb.setSel(false);
                                        filterItem.setFieldValue(null);
                                        filterItem.setShowContentView(null);

                                        if (filterItem.getFieldCode().equals("incomeType")) {
                                            for (EditItemSecondV ei : FQUtils.filterItemList_SecondV) {
                                                if (ei.getFieldCode().equals("incomeStage")) {
                                                    ei.setOptions(null);
                                                    break;
                                                }
                                            }
                                        }
                                        notifyDataSetChanged();
                                    } else {
                                        // Type 5 allows several selected options. All other types
                                        // clear every option first, so only one stays selected. In
                                        // both cases fieldValue holds the value of the option just
                                        // tapped.
                                        if (filterItem.getDataType() != 5) {
                                            for (EditItemSecondV.Option opb : filterItem.getOptions()) {
                                                opb.setSel(false);
                                            }
                                        }
                                        opb.setSel(true);
                                        filterItem.setFieldValue(opb.getOptionValue());
                                        filterItem.setShowContentView(null);
                                        // Redraws before the income stage fetch starts. The fetch
                                        // redraws again once its data arrives.
                                        notifyDataSetChanged();

                                        if (filterItem.getFieldCode().equals("incomeType")) {
                                            handler_getIncomeStageList(context, String.valueOf(filterItem.getFieldValue()));
                                        }
                                    }
                                }
                            }
                            });

                    gridLayout.addView(tv_option);
                    GridLayout.LayoutParams lp_grid_option = new GridLayout.LayoutParams(new LinearLayout.LayoutParams(Utils.dp90, Utils.dp50));
                    // Column is i % 3, and the row advances after column 2. For example, i=0..2 go
                    // on row 0 and i=3..5 on row 1, with i=4 at column 1. Columns 1 and 2 get a
                    // left margin.
                    int remainder = i % 3;
                    lp_grid_option.columnSpec = GridLayout.spec(remainder, 1);
                    lp_grid_option.rowSpec = GridLayout.spec(row);
                    if (remainder != 0) {
                        lp_grid_option.leftMargin = Utils.dp10;
                    }
                    lp_grid_option.bottomMargin = Utils.dp10;
                    lp_grid_option.setGravity(Gravity.TOP | Gravity.LEFT);
                    tv_option.setLayoutParams(lp_grid_option);

                    if (remainder == 2) {
                        row++;
                    }

                    // For type 7, the custom time option moves row forward so that its start/end
                    // strip gets its own row index. The strip is built only while that option is
                    // selected.
                    if (filterItem.getDataType() == 7 && opb.getOptionName().equals("自定义时间")) {
                        row++;
                        if (opb.isSel()) {
                            LinearLayout started_end = (LinearLayout) Utils.make_item(context, "[{str:\"开始时间\",weight:1,height:" + Utils.dp40
                                    + ",gravity:17,tag:tv_start},{space:true,width:" + Utils.dp10 + ",height:1,bgcor:0xff666666}"
                                    + ",{str:\"结束时间\",weight:1,height:" + Utils.dp40 + ",gravity:17,tag:tv_end}]", new View.OnClickListener[]{
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Both cells share one parent, so each finds its
                                            // partner through the tag. The start picker is given
                                            // the end cell as a bound and the end picker the start
                                            // cell. Birthday fields use chooseBirthday with the
                                            // context instead of chooseDate.
                                            TextView tv_start = ((LinearLayout) v.getParent()).findViewWithTag("tv_start");
                                            TextView tv_end = ((LinearLayout) v.getParent()).findViewWithTag("tv_end");
                                            if (v.getTag().equals("tv_start")) {
                                                if(filterItem.getFieldCode().equals("birthday")){
                                                    FQEditField.chooseBirthday(context, null,tv_end,tv_start, 0);
                                                }else{
                                                    FQEditField.chooseDate(baseView, null, tv_end, tv_start, 0);
                                                }
                                            } else if (v.getTag().equals("tv_end")) {
                                                if(filterItem.getFieldCode().equals("birthday")){
                                                    FQEditField.chooseBirthday(context, tv_start, null,tv_end, 0);
                                                }else{
                                                    FQEditField.chooseDate(baseView, tv_start, null, tv_end, 0);
                                                }
                                            }
                                        }
                                    }
                            });
                            started_end.setBackgroundColor(0xfff5f5f5);
                            // The strip drawn last time is still the item's show content view, and
                            // its texts are copied so that chosen dates survive a redraw. Option
                            // taps reset that view to null, so a strip drawn right after a tap
                            // starts empty.
                            View old_range = filterItem.getShowContentView();
                            if (old_range != null) {
                                TextView old_start = old_range.findViewWithTag("tv_start");
                                TextView old_end = old_range.findViewWithTag("tv_end");
                                ((TextView) started_end.findViewWithTag("tv_start")).setText(old_start.getText());
                                ((TextView) started_end.findViewWithTag("tv_end")).setText(old_end.getText());
                            }
                            filterItem.setShowContentView(started_end);
                            gridLayout.addView(started_end);
                            GridLayout.LayoutParams lp_line2_tv = new GridLayout.LayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp50));
                            // Spans all three columns on the row reserved above.
                            lp_line2_tv.columnSpec = GridLayout.spec(0, 3);
                            lp_line2_tv.rowSpec = GridLayout.spec(row);
                            started_end.setLayoutParams(lp_line2_tv);
                        }
                    }
                }
            }
        }
        return convertView;
    }


    /**
     * 初始化数值区间输入控件
     */
    private void init_Int_Range_UI(LinearLayout ll_root, EditItemSecondV filterItem) {

        // Builds a min and a max number box joined by a short divider. The item's options list
        // holds exactly two entries, the min at index 0 and the max at index 1, and each box
        // writes its value into its entry. The stored view is cleared first and replaced by the
        // new container at the end.
        if (filterItem.getShowContentView() != null) {
            filterItem.setShowContentView(null);
        }

        LinearLayout container_ll = new LinearLayout(context);
        container_ll.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        container_ll.setOrientation(LinearLayout.HORIZONTAL);
        container_ll.setGravity(Gravity.CENTER);
        container_ll.setPadding(Utils.dp10, 0, Utils.dp10, 0);
        ll_root.addView(container_ll);

        Object objMax = null;
        Object objMin = null;
        // When options are missing or not exactly two, they are replaced by two placeholder
        // options valued 0 and both boxes start empty. Otherwise the two stored values prefill the
        // boxes.
        if (filterItem.getOptions() == null || filterItem.getOptions().size() != 2) {
            filterItem.setOptions(new ArrayList<EditItemSecondV.Option>());
            filterItem.getOptions().add(new EditItemSecondV.Option("未知", 0));
            filterItem.getOptions().add(new EditItemSecondV.Option("未知", 0));
        } else {
            objMin = filterItem.getOptions().get(0).getOptionValue();
            objMax = filterItem.getOptions().get(1).getOptionValue();
        }
        LinearLayout box_two_ll = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 36f), 1f);
        box_two_ll.setLayoutParams(layoutParams);
        box_two_ll.setOrientation(LinearLayout.HORIZONTAL);
        box_two_ll.setGravity(Gravity.CENTER_VERTICAL);
        box_two_ll.setBackgroundResource(R.drawable.input_line);
        container_ll.addView(box_two_ll);

        EditText first_value = new EditText(context);
        EditText second_value = new EditText(context);
        first_value.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1f));
        first_value.setGravity(Gravity.CENTER);
        first_value.setPadding(Utils.dp10, 0, Utils.dp10, 0);
        first_value.setTextColor(context.getResources().getColor(R.color.light_black));
        first_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        first_value.setHintTextColor(0xffaaaaaa);
        first_value.setHint("请输入");
        first_value.setBackground(null);
        Utils.println("obj1===========" + objMin + "    ");
        // 0, "0" and "" all count as unset and leave the hint showing. For example, a stored "250"
        // shows 250, and a stored 0 shows the hint.
        if (objMin != null && !String.valueOf(objMin).equals("0") && !objMin.equals("")) {
            first_value.setText(String.valueOf(objMin));
        }
        first_value.setInputType(InputType.TYPE_CLASS_NUMBER);
        box_two_ll.addView(first_value);

        //显示单位
        if (!TextUtils.isEmpty(filterItem.getUnit())) {
            TextView err_tv = new TextView(context);
            err_tv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            err_tv.setTextColor(0xff333333);
            err_tv.setText(filterItem.getUnit());
            box_two_ll.addView(err_tv);
        }
        first_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box stores 0. A number outside limit_min..limit_max is clamped with a
                // toast, but only when the two limits differ. For example, with limits 0 and 100,
                // typing 150 sets the text to "100.0". That setText runs this watcher again, the
                // value is now in range, and "100.0" is stored.
                if (filterItem.getOptions() != null && filterItem.getOptions().size() == 2) {
                    if (TextUtils.isEmpty(s)) {
                        filterItem.getOptions().get(0).setOptionValue(0);
                    } else {
                        try {
                            Double current_input_double = Double.valueOf(s.toString());
                            if (filterItem.getLimit_min() != filterItem.getLimit_max()) {
                                double correct = -1;
                                if (current_input_double < filterItem.getLimit_min()) {
                                    correct = filterItem.getLimit_min();
                                    Utils_alert.showToast(context, "范围" + filterItem.getLimit_min() + "-" + filterItem.getLimit_max());
                                    first_value.setText(correct + "");
                                    first_value.setSelection(first_value.getText().length());

                                } else if (current_input_double > filterItem.getLimit_max()) {
                                    correct = filterItem.getLimit_max();
                                    Utils_alert.showToast(context, "范围" + filterItem.getLimit_min() + "-" + filterItem.getLimit_max());
                                    first_value.setText(correct + "");
                                    first_value.setSelection(first_value.getText().length());
                                }
                            }

                            // The box text is stored as a String, not a number. Text that
                            // Double.valueOf cannot parse stores 0 instead.
                            filterItem.getOptions().get(0).setOptionValue(first_value.getText().toString());
                        } catch (Exception e) {
                            filterItem.getOptions().get(0).setOptionValue(0);

                            e.printStackTrace();
                            Utils.println(e.toString());
                        }
                    }
                } else {
                    Utils.println("------filterItem.getOptions()==null||filterItem.getOptions().size()!=2----");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // When the min box loses focus and both boxes hold numbers, a min greater than the max is
        // replaced by the max text. The watcher then stores it. The max box has no matching check.
        first_value.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(first_value.getText().toString()) && !TextUtils.isEmpty(second_value.getText().toString())) {
                        if (Double.parseDouble(first_value.getText().toString()) > Double.parseDouble(second_value.getText().toString())) {
                            first_value.setText(second_value.getText().toString());
                        }
                    }
                }
            }
        });


        View line_view = new View(context);
        // A 20dp by 1dp light gray divider with 10dp side margins, placed between the two boxes.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.dp2px(context, 20f), (int) UiUtils.dpToPx(context, 1f));
        params.setMargins(Utils.dp2px(context, 10f), 0, Utils.dp2px(context, 10f), 0);
        line_view.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        line_view.setBackgroundColor(0xfff0f0f0);
        container_ll.addView(line_view);

        LinearLayout box_two_ll2 = new LinearLayout(context);
        layoutParams = new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 36f), 1f);
        box_two_ll2.setLayoutParams(layoutParams);
        box_two_ll2.setOrientation(LinearLayout.HORIZONTAL);
        box_two_ll2.setGravity(Gravity.CENTER_VERTICAL);
        box_two_ll2.setBackgroundResource(R.drawable.input_line);
        container_ll.addView(box_two_ll2);
        second_value.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1f));
        second_value.setGravity(Gravity.CENTER);
        second_value.setTextColor(context.getResources().getColor(R.color.light_black));
        second_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        second_value.setPadding(Utils.dp10, 0, Utils.dp10, 0);
        second_value.setInputType(InputType.TYPE_CLASS_NUMBER);
        second_value.setBackground(null);
        box_two_ll2.addView(second_value);
        second_value.setHint("请输入");
        second_value.setHintTextColor(0xffaaaaaa);
        Utils.println("obj2===========" + objMax + "    ");
        // The max box uses the same unset rule as the min box: 0, "0" and "" leave the hint
        // showing.
        if (objMax != null && !String.valueOf(objMax).equals("0") && !objMax.equals("")) {
            second_value.setText(String.valueOf(objMax));
        }
        //显示单位
        if (!TextUtils.isEmpty(filterItem.getUnit())) {
            TextView err_tv2 = new TextView(context);
            err_tv2.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            err_tv2.setTextColor(0xff333333);
            err_tv2.setText(filterItem.getUnit());
            box_two_ll2.addView(err_tv2);
        }
        second_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the min box watcher but writes to options index 1, with the same
                // clamping, re-entry and fallback to 0.
                if (filterItem.getOptions() != null && filterItem.getOptions().size() == 2) {
                    if (TextUtils.isEmpty(s)) {
                        filterItem.getOptions().get(1).setOptionValue(0);
                    } else {
                        try {
                            Double current_input_double = Double.valueOf(s.toString());
                            if (filterItem.getLimit_min() != filterItem.getLimit_max()) {
                                double correct = -1;
                                if (current_input_double < filterItem.getLimit_min()) {
                                    correct = filterItem.getLimit_min();
                                    Utils_alert.showToast(context, "范围" + filterItem.getLimit_min() + "-" + filterItem.getLimit_max());
                                    second_value.setText(correct + "");
                                    second_value.setSelection(second_value.getText().length());

                                } else if (current_input_double > filterItem.getLimit_max()) {
                                    correct = filterItem.getLimit_max();
                                    Utils_alert.showToast(context, "范围" + filterItem.getLimit_min() + "-" + filterItem.getLimit_max());
                                    second_value.setText(correct + "");
                                    second_value.setSelection(second_value.getText().length());
                                }
                            }

                            filterItem.getOptions().get(1).setOptionValue(second_value.getText().toString());
                        } catch (Exception e) {
                            filterItem.getOptions().get(1).setOptionValue(0);

                            e.printStackTrace();
                            Utils.println(e.toString());
                        }
                    }
                } else {
                    Utils.println("------filterItem.getOptions()==null||filterItem.getOptions().size()!=2----");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Stored last, so that getShowContentView returns this container once the boxes are built.
        filterItem.setShowContentView(container_ll);

    }

    /**
     * 处理获取收入阶段
     */
    private void handler_getIncomeStageList(final Context mActivity, String incomeType) {
        // Builds the request body
        // {"action":"getIncomeStageList","data":{"compid","userId","incomeType"}}, with company
        // and user taken from FQUtils.
        JSONObject joData = new JSONObject();
        joData.put("action", "getIncomeStageList");

        JSONObject dataJson = new JSONObject();
        dataJson.put("compid", FQUtils.companyId);
        dataJson.put("userId", FQUtils.userId);
        dataJson.put("incomeType", incomeType);

        joData.put("data", dataJson);


        // The callback runs with the same mActivity, which is cast to BaseActivity on a 403
        // result.
        AsyncTaskLibrary entity = new AsyncTaskLibrary(mActivity,
                4, new ICallBack() {

            @Override
            public void complete(Map<String, Object> map) {
                try {
                    // A null body ends quietly, and any exception during parsing is caught and
                    // ignored, so the form keeps its current options.
                    String result = (String) map.get("responseBody");

                    if (result == null) {
                        return;
                    }
                    JSONObject jo_result = new JSONObject(result);
                    int int_result = jo_result.getInt("result");
                    // Only result 1 with a non-empty data array changes anything. The array is
                    // turned into Option objects for the first "incomeStage" item found, followed
                    // by a redraw. An empty array keeps the old options.
                    if (int_result == 1) {
                        JSONArray jsonArray = jo_result.getJSONArray("data");
                        if (jsonArray == null || jsonArray.length() <= 0) {
                            return;
                        }

                        for (EditItemSecondV ei : FQUtils.filterItemList_SecondV) {
                            if (ei.getFieldCode().equals("incomeStage")) {
                                ei.setOptions(FQJsonToObj.JsonToObj(jsonArray, EditItemSecondV.Option.class));
                                notifyDataSetChanged();
                                return;
                            }
                        }
                    } else if (int_result == 403) {
                        Utils_alert.showToast(mActivity, "登录信息失效，请重新登录");
                        ((BaseActivity) mActivity).logout("login");
                    } else {
                        if (jo_result.has("msg")) {
                            String msg = jo_result.getString("msg");
                            Utils_alert.showToast(mActivity, msg);
                        } else {
                            Utils_alert.showToast(mActivity, "未知错误");
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void error() {

            }
        }, false);

        // Sends the action name and the JSON body as a string to the BUSINESS_APPLICATION_URL_2_2
        // endpoint.
        entity.execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, "getIncomeStageList", joData.toString());
    }

}
