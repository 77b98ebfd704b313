/*
 * Builds an edit form from EditItemSecondV field descriptions into the caller's vertical
 * LinearLayout, checks the collected values, and fetches display names over the network. init
 * walks the items in order, decides whether each row is editable from isRead plus module- and
 * field-code overrides, and dispatches on dataType to a funFor… builder. Each builder adds a
 * separator and a row, stores its key and value views on the item, prefills from showName or
 * fieldValue, and wires a listener that writes the user's choice back through setFieldValue.
 * Pickers that open another screen first set baseView.sSelectedEditItem so the returned result can
 * be matched to its item. checkout later validates those field values.
 */
package com.dradenor.hyx.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.common.openapi.GetArea;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.AccessoryAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.AccessoryFile;
import com.dradenor.hyx.feature.calendar.SelectParticipantHomeView;
import com.dradenor.hyx.feature.common.AddressListView;
import com.dradenor.hyx.feature.workbench.common.Sel_Group;
import com.dradenor.hyx.feature.workbench.common.Sel_tree;
import com.dradenor.hyx.feature.workbench.common.Sel_worker;
import com.dradenor.hyx.feature.workbench.hyj_app.JSel_Cust;
import com.dradenor.hyx.feature.workbench.hyj_app.JSel_Meet;
import com.dradenor.hyx.feature.workbench.hyj_app.JSel_Product;
import com.dradenor.hyx.feature.workbench.hyj_app.JSel_salePlan;
import com.dradenor.hyx.feature.workbench.hyj_app.JSel_sign;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.ListSelectViewSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.ResourceGroupSelectView;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_Worker;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.dradenor_library.widget.DatePeriodSelectDialog;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static; the form's state lives in the BaseView and EditItemSecondV objects
 * passed in, plus the static size fields and lp_rg below, which every call shares.
 */
public class FQEditField {

    /**
     * Padding sizes read by the row builders. init overwrites them from Utils.dp2px for its
     * context on each call; a builder called before any init call reads the raw literals 10, 15
     * and 20 instead.
     */
    private static int pt10 = 10, pt15 = 15, pt20 = 20;
    /**
     * Shared margin params for radio option labels. fun_radiogroup rebuilds them for each group,
     * and fun_radiogroup_child hands the same instance to every option label it creates, including
     * on redraws after a tap.
     */
    private static LinearLayout.LayoutParams lp_rg ;

    //编辑框
    public static void init(BaseView baseView, List<EditItemSecondV> items, Context context, LinearLayout ll_items, String moduleName) {
        //调用处 需设置 根布局 linearlayout --> vertical
        pt10 = Utils.dp2px(context, 10);
        // The three sizes are recomputed on every call from the given context, so all builders
        // below read values matching this screen rather than an earlier caller's.
        pt15 = Utils.dp2px(context, 15);
        pt20 = Utils.dp2px(context, 20);
        // Starting value only; the loop resets it for each item, so an override applied to one
        // item does not carry over to the next.
        boolean editFRight = true;
        // Rows are appended to ll_items in list order, so the order of items is the on-screen
        // order. Most builders add a separator before their row; funForSel_2 adds one only for
        // visible items.
        for (int i = 0; i < items.size(); i++) {
            EditItemSecondV item = items.get(i);
            // isRead 0 means editable and any other value read-only; the overrides gathered in b
            // can only turn editing off, never back on.
            editFRight = item.getIsRead() == 0;

            // b collects read-only overrides keyed on field code, moduleName, baseView.mEditType
            // and baseView.enableCustomer. For example custCode in module jsign is locked whenever
            // enableCustomer is false, and qualifyOwner is locked in every module. moduleName and
            // every field code are dereferenced directly, so both must be non-null.
            boolean b =     ("contractName".equals(item.getFieldCode()) && "orderForm".equals(moduleName))                 //详情页，编辑合同  合同名称不可编辑
                            || ("signAcc".equals(item.getFieldCode()) && "edit".equals(baseView.mEditType))                 //合同 签约人不可编辑
                            || ("money".equals(item.getFieldCode()) && "orderForm".equals(moduleName))                      //订单 总金额  不可编辑
                            || (moduleName.equals("jsign") && item.getFieldCode().equals("custCode") && !baseView.enableCustomer)       //代理签订单编辑时 客户为只读
                            || (moduleName.equals("jsalemoney") && item.getFieldCode().equals("custCode") && !baseView.enableCustomer)  //代理回款编辑时 客户为只读
                            || (moduleName.equals("jsalemoney") && (item.getFieldCode().equals("shouldMoney") || item.getFieldCode().equals("saleMoney") || item.getFieldCode().equals("noSaleMoney")))
                            || (item.getFieldCode().equals("qualifyOwner"));                                                 //我的资质  当前负责人不可编辑
            if(b)
                editFRight=false;

            // Logs the whole item before its row is built.
            Utils.println(item);
            // Dispatch on dataType. Codes not listed reach default and add no row, so such items
            // are absent from the form although they remain in items and are still seen by
            // checkout.
            switch (item.getDataType()) {
                case 1://单行文本(未选择选型)
                case 2://多行文本(未选择选型)
                case 3://数值(未选择选型)
                case 13://密文(未选择选型)
                case 16://无符号数值(未选择选型)
                    // A field whose code is address becomes a location picker row instead of a
                    // text input, whatever its text dataType is.
                    if("address".equals(item.getFieldCode())){
                        funForLocateAddress_SecondV(baseView,ll_items, item,editFRight);
                    } else {
                        funForInput_secondV(baseView, ll_items, item, editFRight);
                    }
                    break;
                case 4://下拉单选
                    // Type 4 becomes inline radio options only when isRadioGroup is 1; otherwise
                    // it opens the same list picker as the other select types.
                    if(item.getIsRadioGroup() == 1){
                        fun_radiogroup(baseView, ll_items, item, editFRight);
                    }else {
                        funForSelect_SecondV(baseView, ll_items, item, editFRight, moduleName);
                    }
                    break;
                // These select variants share one builder; funForSelect_SecondV itself chooses the
                // target screen from fieldCode, fetchUrl and dataType.
                case 5://下拉单选树状
                case 10://下拉单选树状既可展示又可传参
                case 14://模糊查询框
                case 15://下拉多选
                    funForSelect_SecondV(baseView, ll_items, item, editFRight, moduleName);
                    break;
                case 6://选择日期
                    funForChooseDate_SecondV(baseView, ll_items, item, editFRight, moduleName);
                    break;
                case 7://选择日期段
                    // Only the Context is passed here, so unlike the single-date picker this row
                    // cannot notify baseView after a choice is confirmed.
                    funForChooseDatePeriod_SecondV(context, ll_items, item, editFRight, moduleName);
                    break;
                case 8://选择资源组
                    if("signAcc".equals(item.getFieldCode())) { //合同 signAcc 签约人 按下拉选择处理
                        funForSelect_SecondV(baseView, ll_items, item, editFRight, moduleName);
                    }else {
                        funForChooseResGroup_SecondV(baseView, ll_items, item, editFRight);
                    }
                    break;
                // Area fields store their choice as a JSON array of codes rather than as text.
                case 9://选择地区
                    funForChooseArea_SecondV(baseView, ll_items, item, editFRight);
                    break;
                case 11://文件
                    // This sets rv_accessory and then calls accessoryPartInit, which binds a fresh
                    // list and adapter. Prefilled files are added only afterwards, since
                    // accessoryPartInit replaces accessoryList.
                    funForAccessory_SecondV(baseView, ll_items, item, editFRight);
                    //文件数量限制
                    if(item.getAccessoryLimit() > 0)
                        baseView.accessoryLimit = item.getAccessoryLimit();
                    //展示字段影像件数据
                    if(item.getFieldValue() != null){
                        // The prefill is cast straight to JSONArray, so a non-null fieldValue for
                        // type 11 must already be a parsed array of objects with id, fileType,
                        // fileName, fileSize and fileUrl keys.
                        JSONArray jsonArray = (JSONArray) item.getFieldValue();
                        for (int j = 0; j < jsonArray.size(); j++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                            AccessoryFile accessory = new AccessoryFile();
                            accessory.setId(jsonObject.getString("id"));
                            accessory.setType(jsonObject.getString("fileType"));
                            accessory.setName(jsonObject.getString("fileName"));
                            accessory.setSize(jsonObject.getLongValue("fileSize"));
                            accessory.setUrl(jsonObject.getString("fileUrl"));
                            // accessoryNum is kept in step with the list; the add-file tap
                            // compares it with accessoryLimit, so each prefilled file counts
                            // against the limit.
                            baseView.accessoryList.add(accessory);
                            baseView.accessoryNum++;
                        }
                        // One refresh after all files are added; an empty prefill array leaves the
                        // list hidden.
                        updateAccessoryList(baseView);
                    }
                    break;
                // custId and custName open the customer picker; every other associated-object
                // field gets a row whose tap only records the item as selected.
                case 12://关联对象（未调接口）
                    if("custId".equals(item.getFieldCode())
                            || "custName".equals(item.getFieldCode())) {
                        funForCustomer_SecondV(baseView, ll_items, item, editFRight, moduleName);
                    }else {
                        funForAssociatedObject_SecondV(baseView, ll_items, item, editFRight);
                    }
                    break;
                case 17://多行输入框
                    funForInput_multi(baseView, ll_items, item, editFRight);
                    break;
                // Type 18 builds a key, a picker text, a divider and an inline input whose kind
                // and limits come from the chosen option's child item.
                case 18:

                    funForSel_1(baseView,ll_items,item,editFRight);
                    break;
                // Type 20 takes no edit flag: its picker is clickable whenever options exist, and
                // its row follows the item's visibility.
                case 20:

                    funForSel_2(baseView, ll_items, item);

                    break;
                default:
                    break;
            }
        }
    }

    //影像件组件
    public static void accessoryPartInit(BaseView baseView) {
        // Replaces the list and adapter on every call, so any files already in accessoryList are
        // dropped. rv_accessory must be set beforehand, which funForAccessory_SecondV does just
        // before calling this.
        baseView.accessoryList = new ArrayList<>();
        baseView.accessoryAdapter = new AccessoryAdapter(baseView.context, baseView.accessoryList);
        baseView.rv_accessory.setLayoutManager(new LinearLayoutManager(baseView.context));
        baseView.rv_accessory.setAdapter(baseView.accessoryAdapter);
        // Each call adds one more divider decoration to rv_accessory.
        CustomDividerItemDecoration itemDecoration = new CustomDividerItemDecoration(baseView.context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(baseView.context.getDrawable(R.drawable.inset_recycler_item_divider_3));
        baseView.rv_accessory.addItemDecoration(itemDecoration);
        // The adapter reports taps through this callback; the list itself is owned by baseView, so
        // removals here are what the adapter shows after the refresh.
        baseView.accessoryAdapter.setCallback(new AccessoryAdapter.Callback() {
            @Override
            public void delete(int position) {
                // Removes the file at the tapped position, refreshes visibility, then lowers
                // accessoryNum so the add-file limit check frees a slot.
                baseView.accessoryList.remove(position);
                updateAccessoryList(baseView);
                baseView.accessoryNum--;
            }

            @Override
            public void viewDetails(int position) {

            }
        });
    }
    /**
     * Refreshes the adapter, then shows the list only when it holds at least one file, so an empty
     * list takes no space in the form.
     */
    public static void updateAccessoryList(BaseView baseView) {
        baseView.accessoryAdapter.notifyDataSetChanged();
        if(baseView.accessoryList.size() != 0)
            baseView.rv_accessory.setVisibility(View.VISIBLE);
        else
            baseView.rv_accessory.setVisibility(View.GONE);
    }



    /**
     * Builds the row for a type-18 item: a fixed-width key label, a 请选择 picker text, a vertical
     * divider and ll_val, then fills ll_val with the input defined by the selected option's child
     * through the Context overload of funForSel_1.
     */
    public static void funForSel_1(BaseView baseView, LinearLayout ll_items, EditItemSecondV item, boolean edit) {


        // Unlike funForSel_2, the separator is added unconditionally, and ll_view is attached to
        // the form before its children are built.
        ll_items.addView(generateSpaceView(baseView.context));
        LinearLayout ll_view = new LinearLayout(baseView.context);
        int padding = Utils.dp2px(baseView.context,15);
        ll_view.setPadding(padding,0,padding,0);

        ll_view.setOrientation(LinearLayout.HORIZONTAL);
        ll_view.setGravity(Gravity.CENTER_VERTICAL);

        ll_items.addView(ll_view);

        //创建key
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.dp2px(baseView.context,120), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_key = FQUtils.make_txt(baseView.context,item.getFieldName(),16, Color.parseColor("#333333"),lp);
        ll_view.addView(tv_key);
        // Required keys get the required icon; others get three leading spaces instead, the same
        // rule generateParentViewAndInitKey applies.
        if(item.getIsRequired() == 1){
            tv_key.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.required, 0, 0, 0);
            tv_key.setCompoundDrawablePadding( (int) UiUtils.dpToPx(baseView.context, 5));
        }else {
            tv_key.setText("   " + item.getFieldName());
        }
        // The key, picker text and ll_val are stored on the item so the Context overload can write
        // the picked option name into tv_val and rebuild ll_val.
        item.setTv_key(tv_key);

        //创建选择文本view
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT,1);
        TextView tv_val = FQUtils.make_txt(baseView.context,"请选择",16, Color.parseColor("#999999"),lp);
        tv_val.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, R.drawable.arrow_right, 0);
        tv_val.setPadding(0,pt15,0,pt15);
        ll_view.addView(tv_val);
        item.setTv_val(tv_val);

        //创建竖线
        LinearLayout ll_line = new LinearLayout(baseView.context);
        ll_line.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(baseView.context,50), Utils.dp2px(baseView.context,20)));
        ll_line.setGravity(Gravity.CENTER);
        ll_view.addView(ll_line);
        ImageView iv_line = new ImageView(baseView.context);
        iv_line.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(baseView.context,1), ViewGroup.LayoutParams.MATCH_PARENT));
        iv_line.setBackgroundColor(Color.parseColor("#999999"));
        ll_line.addView(iv_line);

        //创建被控件的父容器
        LinearLayout ll_val = new LinearLayout(baseView.context);
        ll_val.setOrientation(LinearLayout.HORIZONTAL);
        ll_val.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
        ll_view.addView(ll_val);
        item.setLl_val(ll_val);

        // Without options the picker text is never clickable. The edit parameter does not affect
        // this listener; only the presence of options does.
        if(item.getOptions() != null && item.getOptions().size() > 0){
            tv_val.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is stored before launching so the result for request code 40474 can
                    // be applied to it; the list screen gets the item, false for multiple
                    // selection in the same argument order funForSelect_SecondV uses, and no
                    // preselected values.
                    baseView.sSelectedEditItem = item;
                    ((BaseActivity)baseView.context).launchActivityForResult(PublicActivity.class, 40474, new Obj_page_view(new ListSelectViewSecondV(), R.layout.app_hyx_list_select_second_v, new Object[]{item, false, new String[0]}));
                }
            });

        }

        // Fills ll_val right away so the row shows the current option's input before any pick is
        // made.
        funForSel_1(baseView.context, ll_val, item);

    }


    /**
     * Same row as funForSel_1 without the divider and without an edit flag; the picker text uses a
     * down arrow and right padding, and the whole row takes the item's visibility.
     */
    public static void funForSel_2(BaseView baseView, LinearLayout ll_items, EditItemSecondV d) {


        //可见时才添加上方间隔
        if(d.getVisibility() == View.VISIBLE){
            ll_items.addView(generateSpaceView(baseView.context));
        }
        LinearLayout ll_view = new LinearLayout(baseView.context);
        // Hidden rows are still built and attached, so their views exist and are updated, but
        // nothing is shown and no separator is added.
        ll_view.setVisibility(d.getVisibility());
        int padding = Utils.dp2px(baseView.context,15);
        ll_view.setPadding(padding,0,padding,0);

        ll_view.setOrientation(LinearLayout.HORIZONTAL);
        ll_view.setGravity(Gravity.CENTER_VERTICAL);

        ll_items.addView(ll_view);

        //创建key
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.dp2px(baseView.context,120), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_key = FQUtils.make_txt(baseView.context,d.getFieldName(),16, Color.parseColor("#333333"),lp);
        ll_view.addView(tv_key);
        if(d.getIsRequired() == 1){
            tv_key.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.required, 0, 0, 0);
            tv_key.setCompoundDrawablePadding( (int) UiUtils.dpToPx(baseView.context, 5));
        }else {
            tv_key.setText("   " + d.getFieldName());
        }
        d.setTv_key(tv_key);

        //创建选择文本view
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT,1);
        TextView tv_val = FQUtils.make_txt(baseView.context,"请选择",16, Color.parseColor("#999999"),lp);
        //默认箭头向下
        tv_val.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, R.drawable.arrow_down, 0);
        tv_val.setPadding(0,pt15,pt15,pt15);

        ll_view.addView(tv_val);
        d.setTv_val(tv_val);

        //创建被控件的父容器
        LinearLayout ll_val = new LinearLayout(baseView.context);
        ll_val.setOrientation(LinearLayout.HORIZONTAL);
        ll_val.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ll_view.addView(ll_val);
        d.setLl_val(ll_val);

        // As in funForSel_1, only the presence of options decides whether the picker text responds
        // to taps.
        if(d.getOptions() != null && d.getOptions().size() > 0){
            tv_val.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    baseView.sSelectedEditItem = d;
                    ((BaseActivity)baseView.context).launchActivityForResult(PublicActivity.class, 40474, new Obj_page_view(new ListSelectViewSecondV(), R.layout.app_hyx_list_select_second_v, new Object[]{d, false, new String[0]}));

                }
            });

        }

        // Builds the child input inside ll_val immediately, using the same overload funForSel_1
        // calls.
        funForSel_1(baseView.context, ll_val, d);

    }

    //单独操作选择器1
    public static void funForSel_1(Context context, final LinearLayout ll_val,EditItemSecondV d){


        // Clears ll_val first so that repeated calls replace the previous child input and unit
        // label instead of stacking a second set.
        ll_val.removeAllViews();
        EditItemSecondV child = null;
        EditItemSecondV.Option re = null;
        // A String fieldValue matches by string form, an Integer by equals. For example fieldValue
        // "2" matches an option whose value is Integer 2, but fieldValue Integer 2 does not match
        // an option value stored as the String "2".
        if(d.getFieldValue() != null){
            for (EditItemSecondV.Option f:d.getOptions()) {
                if((d.getFieldValue() instanceof String && String.valueOf(f.getOptionValue()).equals(String.valueOf(d.getFieldValue()))) || (d.getFieldValue() instanceof Integer && d.getFieldValue().equals(f.getOptionValue()))){
                    re = f;
                    break;
                }
            }
        }else {
            // With no current value the first option is the default, so options must be non-empty.
            re = d.getOptions().get(0);
        }
        // A value matching no option also falls back to the first option.
        if(re == null)
            re = d.getOptions().get(0);

        child = re.getChild();

        // The picker text shows the chosen option's name, and fieldValue is normalised to that
        // option's own value, so a String "2" becomes whatever type the option stores.
        if(d.getTv_val() != null)
            d.getTv_val().setText(re.getOptionName());
        d.setFieldValue(re.getOptionValue());

        final EditItemSecondV finalChild = child;
        //edittext
        EditText tv_val = new EditText(context);
        tv_val.setLayoutParams(new LinearLayout.LayoutParams ( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams  .WRAP_CONTENT,1));
        tv_val.setBackground(null);
        tv_val.setTextColor(Color.parseColor("#666666"));
        tv_val.setHintTextColor(Color.parseColor("#999999"));
        tv_val.setHint("请输入");
        // A fresh EditText is made for the child, and its input type follows the child's dataType
        // with the same mapping funForInput_secondV uses: 1 single line, 3 decimal or integer
        // depending on numType 0 or not, 16 integer, 13 the URI text variation.
        if(finalChild.getDataType() == 1){
            tv_val.setSingleLine(true);
        } else if(finalChild.getDataType() == 3){
            if(finalChild.getNumType() == 0)
                tv_val.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL );
            else
                tv_val.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if(finalChild.getDataType() == 16){
            tv_val.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if(finalChild.getDataType() == 13){
            tv_val.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
        }
        // The text comes from the child, not from d, so each option's child keeps its own value
        // when the user switches options.
        if(finalChild.getFieldValue() != null)
            tv_val.setText(String.valueOf(finalChild.getFieldValue()));

        // Stored on the child so later code reaching the child item can read or update this input.
        finalChild.setTv_val(tv_val);
        ll_val.addView(tv_val);

        // The watcher is added after the prefill text is set, so the prefill itself runs no limit
        // or range checks.
        tv_val.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Utils.println("--------------CharSequence===" + charSequence);
                // Word limits first: 500 characters when the child's dataType is 2 and isDefined
                // is 1, and the child's numWord when positive, both applied by
                // FQUtils.handler_limit_word.
                if (finalChild.getDataType() == 2 && finalChild.getIsDefined() == 1) {
                    FQUtils.handler_limit_word(context, tv_val,charSequence, 500,start, count,"不能超过500字");
                }
                if (finalChild.getNumWord() > 0) {
                    FQUtils.handler_limit_word(context,tv_val,charSequence, finalChild.getNumWord(),start, count,"不能超过" + finalChild.getNumWord() + "字");
                }
                // Range checks run only on text that Utils.isdbnum accepts and only for non-zero
                // limits. Below limit_min only warns; above limit_max also deletes the characters
                // just inserted. Example: limit_max 100, text 99, typing 5 gives 995, so the toast
                // shows 100.00 and the 5 inserted at start 2 with count 1 is removed.
                String moneyStr = tv_val.getText().toString();
                if(!TextUtils.isEmpty(moneyStr)){
                    if(finalChild.getLimit_min() != 0 && Utils.isdbnum(moneyStr)){
                        if(Double.parseDouble(moneyStr) < finalChild.getLimit_min()){
                            Utils_alert.showToast(context,"最小不能小于" + finalChild.getLimit_min());
                        }
                    }
                    if(finalChild.getLimit_max() != 0 && Utils.isdbnum(moneyStr)){
                        if(Double.parseDouble(moneyStr) > finalChild.getLimit_max()){
                            Utils_alert.showToast(context,"最大不能大于" + new DecimalFormat("0.00").format(finalChild.getLimit_max()));
                            tv_val.getText().delete(start, start + count);
                        }
                    }
                }
                // The child, not d, receives the typed text, which is why checkout inserts the
                // matching option's child into items.
                finalChild.setFieldValue(moneyStr);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //创建后缀
        if(!TextUtils.isEmpty(finalChild.getUnit())){
            // The unit label sits after the input inside ll_val, so it is cleared with the input
            // on the next call.
            ll_val.addView(FQUtils.make_txt(context, finalChild.getUnit(), 16, Color.parseColor("#333333"), null));
        }

    }

    /**
     * 根据内容是否能竖直滚动以决定控件是否拦截事件
     * @param editText
     * @return
     */
    private static boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //获取控件内容高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Equal content and visible heights leave nothing to scroll, so the parent keeps handling
        // the touch.
        if(scrollDifference == 0) {
            return false;
        }

        // True when the text is scrolled below its top or has not reached its bottom. Example:
        // content 400px and visible 300px give a difference of 100, so scrollY 0 returns true
        // because 0 < 99. When content is shorter than the view the difference is negative and
        // scrollY 0 yields false. getLayout is read directly, so this must run after the text has
        // been laid out.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * 单行输入view
     * @param baseView
     * @param ll_items
     * @param item
     * @param editable
     */
    public static void funForInput_secondV(final BaseView baseView, LinearLayout ll_items, final EditItemSecondV item, boolean editable) {
        // Inflates the shared input row; the layout must contain tv_unit and et_value, which are
        // looked up without null checks.
        View view = generateParentViewAndInitKey(baseView.context, R.layout.layout_dynamic_input_item, item);
        view.setVisibility(item.getVisibility());
        TextView tv_unit = (TextView) view.findViewById(R.id.tv_unit);
        if (!TextUtils.isEmpty(item.getUnit())) {
            tv_unit.setVisibility(View.VISIBLE);
            tv_unit.setText(item.getUnit());
        }
        final EditText et_value = (EditText) view.findViewById(R.id.et_value);
        // Multi-line text (type 2) gets top-left text, vertical padding and its own touch
        // handling; the editable branch below changes the input type only for 1, 3, 16 and 13, so
        // type 2 keeps the multi-line setting made here.
        if (item.getDataType() == 2) {
            et_value.setGravity(Gravity.TOP | Gravity.LEFT);
            et_value.setPadding(0, pt10, 0, pt10);
            et_value.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            et_value.setSingleLine(false);
            et_value.setVerticalScrollBarEnabled(true);
            // While the text can scroll, the parent is asked not to intercept, so a drag scrolls
            // the text instead of the form; on finger up interception is allowed again. Returning
            // false lets the EditText still handle the event itself.
            et_value.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (canVerticalScroll(et_value)) {
                        //添加事件处理标志，表示此View已经处理了此事件
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        //手指离开屏幕
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    return false;
                }
            });
        }
        // UIHeight is in dp and replaces the layout's height; 0 keeps the layout height.
        if (item.getUIHeight() != 0) {
            ViewGroup.LayoutParams params = et_value.getLayoutParams();
            params.height = Utils.dp2px(baseView.context, item.getUIHeight());
            et_value.setLayoutParams(params);
        }
        // A non-zero UIBg is used as a background resource id.
        if (item.getUIBg() != 0) {
            et_value.setBackgroundResource(item.getUIBg());
        }
        item.setTv_val(et_value);
        // unSensitive fields get a masked showName from Utils.handler_desensitize when none was
        // supplied, except telphone and telphonebak. fieldValue keeps the unmasked value until the
        // user edits the text, at which point the shown text is written back.
        if ( item.getUnSensitive() == 1
                && ! item.getFieldCode().equals("telphone")
                && ! item.getFieldCode().equals("telphonebak")){
            if (item.getShowName().isEmpty() && item.getFieldValue() != null){
                item.setShowName(Utils.handler_desensitize(String.valueOf(item.getFieldValue())));
            }
        }
        // showName wins over fieldValue for the initial text. The text is set before the watcher
        // is added below, so the prefill triggers neither validation nor repetitiveVerify.
        if(!item.getShowName().isEmpty()){
            Utils.println("showName==" + item.getShowName());
            et_value.setText( item.getShowName());
        }else if (item.getFieldValue() != null){
            Utils.println("fieldValue==" + item.getFieldValue());
            et_value.setText(String.valueOf(item.getFieldValue()));
        }
        // Hint and input type are applied only for editable rows; read-only rows get a fixed hint
        // instead.
        if(editable){
            if(!TextUtils.isEmpty(item.getHint())){
                UiUtils.setEditTextHintTextSize(item.getHint(),16,et_value);
            }else {
                UiUtils.setEditTextHintTextSize("请输入",16,et_value);
            }
            // 1 single line; 3 decimal when numType is 0, else integer; 16 integer; 13 the URI
            // text variation; other types keep the layout's input type.
            if(item.getDataType() == 1){
                et_value.setSingleLine(true);
            } else if(item.getDataType() == 3){
                if(item.getNumType() == 0)
                    et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL );
                else
                    et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if(item.getDataType() == 16){
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if(item.getDataType() == 13){
                et_value.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
            } else {
                //1=单行文本,2=多行文本,3=数值,13=密文，16=无符号数值

            }
            //需要hint
            if (item.isHintTtxt() && !TextUtils.isEmpty(item.getHint())) {
                // On focus with empty text the hint is inserted as real text. The watcher is
                // attached by then, so the inserted hint passes through it and becomes fieldValue.
                et_value.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            //如果获取焦点，且et_value的内容为空  及hint作为内容显示
                            if (TextUtils.isEmpty(et_value.getText())) {
                                et_value.setText(item.getHint());
                            }
                        }
                    }
                });
            }
            // Same word-limit and range handling as the type-18 child input, followed by the
            // duplicate check.
            et_value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    Utils.println("--------------CharSequence===" + charSequence);
                    if (item.getDataType() == 2 && item.getIsDefined() == 1) {
                        FQUtils.handler_limit_word(baseView.context, et_value,charSequence, 500,start, count,"不能超过500字");
                    }
                    if (item.getNumWord() > 0) {
                        FQUtils.handler_limit_word(baseView.context,et_value,charSequence, item.getNumWord(),start, count,"不能超过" + item.getNumWord() + "字");
                    }
                    String moneyStr = et_value.getText().toString();
                    if(!TextUtils.isEmpty(moneyStr)){
                        if(item.getLimit_min() != 0 && Utils.isdbnum(moneyStr)){
                            if(Double.parseDouble(moneyStr) < item.getLimit_min()){
                                Utils_alert.showToast(baseView.context,"最小不能小于" + item.getLimit_min());
                            }
                        }
                        if(item.getLimit_max() != 0 && Utils.isdbnum(moneyStr)){
                            if(Double.parseDouble(moneyStr) > item.getLimit_max()){
                                Utils_alert.showToast(baseView.context,"最大不能大于" + new DecimalFormat("0.00").format(item.getLimit_max()));
                                et_value.getText().delete(start, start + count);
                            }
                        }
                    }
                    // fieldValue is always the String text here, even for numeric dataTypes.
                    item.setFieldValue(moneyStr);

                    //调用repetitiveVerify 重复验证
                    if(TextUtils.isEmpty(et_value.getText())){
                        // Clearing the text clears any duplicate warning at once, so checkout does
                        // not stop on an empty field for that reason.
                        item.setWarnMsg("");
                    }else if(item.isVerify()){
                        // Each change on a verify field sends one repetitiveVerify request; the
                        // response sets or clears warnMsg, which checkout shows and stops on.
                        handler_net(baseView,"repetitiveVerify",item);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }else {
            // Read-only rows show a fixed hint and cannot take focus, so no keyboard input and no
            // watcher reaches them.
            UiUtils.setEditTextHintTextSize("该字段不可编辑",16,et_value);
            et_value.setFocusable(false);
            et_value.setFocusableInTouchMode(false);
            // A read-only money field with no value is saved as 0.00; the cast requires fieldValue
            // to be a String or null.
            if("money".equals(item.getFieldCode()) && TextUtils.isEmpty((String) item.getFieldValue())){
                item.setFieldValue("0.00");
            }
        }

        // Separator first, then the row, so each row sits below its own separator.
        ll_items.addView(generateSpaceView(baseView.context));
        ll_items.addView(view);
    }

    /**
     * Builds a 300dp multi-line input in a padded container without a key label. Editable rows
     * copy text straight into fieldValue with word limits, but without the range or duplicate
     * checks of funForInput_secondV.
     */
    public static void funForInput_multi(BaseView baseView, LinearLayout ll_items, EditItemSecondV item, boolean editable) {
        //创建容器
        LinearLayout ll = new LinearLayout(baseView.context);
        ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.setPadding(pt10, pt10, pt10, pt10);

        final EditText et_value = new EditText(baseView.context);
        // The fixed 300dp height is replaced by UIHeight when that is non-zero.
        et_value.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,Utils.dp2px(baseView.context, 300)));
        et_value.setPadding(pt10, pt10, pt10, pt10);
        et_value.setLeft(pt10);
        et_value.setTop(pt10);
        et_value.setRight(pt10);
        et_value.setBottom(pt10);
        et_value.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        et_value.setSingleLine(false);
        et_value.setVerticalScrollBarEnabled(true);
        et_value.setGravity(Gravity.TOP | Gravity.LEFT);
        et_value.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(canVerticalScroll(et_value)){
                    //添加事件处理标志，表示此View已经处理了此事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    //手指离开屏幕
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        ll.addView(et_value);
        if (item.getUIHeight() != 0) {
            ViewGroup.LayoutParams params = et_value.getLayoutParams();
            params.height = Utils.dp2px(baseView.context, item.getUIHeight());
            et_value.setLayoutParams(params);
        }
        if (item.getUIBg() != 0) {
            et_value.setBackgroundResource(item.getUIBg());
        }
        item.setTv_val(et_value);
        // Same prefill order as the single-line row: showName, else fieldValue.
        if(!item.getShowName().isEmpty()){
            et_value.setText( item.getShowName());
        }else if (item.getFieldValue() != null){
            et_value.setText(String.valueOf(item.getFieldValue()));
        }
        if(editable) {
            if(!TextUtils.isEmpty(item.getHint())){
                UiUtils.setEditTextHintTextSize(item.getHint(),16,et_value);
            }else {
                UiUtils.setEditTextHintTextSize("请输入",16,et_value);
            }
            et_value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    Utils.println("--------------CharSequence===" + charSequence);
                    if (item.getDataType() == 2 && item.getIsDefined() == 1) {
                        FQUtils.handler_limit_word(baseView.context, et_value, charSequence, 500, start, count, "不能超过500字");
                    }
                    if (item.getNumWord() > 0) {
                        FQUtils.handler_limit_word(baseView.context, et_value, charSequence, item.getNumWord(), start, count, "不能超过" + item.getNumWord() + "字");
                    }
                    String moneyStr = et_value.getText().toString();

                    // Every change, including one trimmed by a word limit, is written into
                    // fieldValue as the current text.
                    item.setFieldValue(moneyStr);

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }else {
            // Same read-only handling as funForInput_secondV, including the 0.00 default for an
            // empty money field.
            UiUtils.setEditTextHintTextSize("该字段不可编辑",16,et_value);
            et_value.setFocusable(false);
            et_value.setFocusableInTouchMode(false);
            if("money".equals(item.getFieldCode()) && TextUtils.isEmpty((String) item.getFieldValue())){
                item.setFieldValue("0.00");
            }
        }

        ll_items.addView(generateSpaceView(baseView.context));
        ll_items.addView(ll);

    }

    /**
     * 更改为统一样式并回显字段
     * @param baseView
     * @param ll_items
     * @param item
     * @param editable
     */
    public static void funForChooseDate_SecondV(BaseView baseView, LinearLayout ll_items, final EditItemSecondV item, boolean editable, String moduleName) {
        // tv_value holds the formatted date text and is stored on the item for later updates.
        View view = generateParentViewAndInitKey(baseView.context, R.layout.layout_dynamic_select_item, item);
        TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
        item.setTv_val(tv_value);
        // The picker is wired only for editable rows; read-only rows just show the prefilled
        // value.
        if (editable) {
            tv_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) baseView.context).hideSoftInputWindow();
                    // Each tap rebuilds the picker. dateType picks the visible wheels and the
                    // output pattern: 1 full date-time, 4 without seconds, 2 year-month, 3 year
                    // only, anything else date only. The six flags follow the year, month, day,
                    // hour, minute, second order of setLabel below.
                    boolean[] type = new boolean[] {true, true, true, true, true, true};
                    String formatExpression = "yyyy-MM-dd HH:mm:ss";
                    if (item.getDateType() == 1) {
                        type = new boolean[] {true, true, true, true, true, true};
                        formatExpression = "yyyy-MM-dd HH:mm:ss";
                    } else if (item.getDateType() == 4) {
                        type = new boolean[] {true, true, true, true, true, false};
                        formatExpression = "yyyy-MM-dd HH:mm";
                    } else if (item.getDateType() == 2) {
                        type = new boolean[] {true, true, false, false, false, false};
                        formatExpression = "yyyy-MM";
                    }else if (item.getDateType() == 3) {
                        type = new boolean[] {true, false, false, false, false, false};
                        formatExpression = "yyyy";
                    } else {
                        type = new boolean[] {true, true, true, false, false, false};
                        formatExpression = "yyyy-MM-dd";
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat(formatExpression);
                    TimePickerBuilder builder = new TimePickerBuilder(baseView.context, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // For dateType 4 the shown text stops at minutes while the stored
                            // value gets :00 appended, so a pick shown as 14:30 is stored as
                            // 14:30:00.
                            String content = sdf.format(date);
                            tv_value.setText(content);
                            tv_value.setTextColor(Color.parseColor("#666666"));
                            if (item.getDateType() == 4) {
                                content += ":00";
                            }
                            item.setFieldValue(content);
                            //可联动的view 可直接通过baseview调起相关方法
                            if(baseView != null) {
                                // After storing, baseView.onActivityResult is called with 40477
                                // and RESULT_OK as if a screen had returned, so the view reacts to
                                // the new date through its usual result path with this item
                                // selected.
                                baseView.sSelectedEditItem = item;
                                baseView.onActivityResult(40477, Activity.RESULT_OK, new Intent());
                            }
                        }
                    });
                    builder.setType(type);
                    builder.setCancelColor(baseView.context.getResources().getColor(R.color.gray));
                    builder.setSubmitColor(baseView.context.getResources().getColor(R.color.blue));
                    // The picker is attached to baseView.view, which must be a ViewGroup.
                    builder.setDecorView((ViewGroup) baseView.view);
                    builder.setLabel("年", "月", "日", "时", "分", "秒");

                    //回款日期 和生日不能大于今天 及禁用今天之后的日期
                    if((moduleName.equals("saleMoney") && item.getFieldCode().equals("saleTime")) || ("contacts".equals(moduleName) && "birthday".equals(item.getFieldCode())) ){
                        // saleTime in saleMoney and birthday in contacts cap the range at now with
                        // no lower bound; a disabledDate of 1 or 2 below replaces this range.
                        builder.setRangDate(null, Calendar.getInstance());
                    }

                    //item.getDisabledDate()   1 只能选今天及以后 2 只能选今天及以前  注：这里优先级高于上面的限制
                    if(item.getDisabledDate() == 1){
                        builder.setRangDate(Calendar.getInstance(), null);
                    }else if (item.getDisabledDate() == 2){
                        builder.setRangDate(null, Calendar.getInstance());
                    }

                    // A new picker is built and shown on every tap.
                    builder.build().show();
                }
            });
            tv_value.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
        }
        // The prefill casts fieldValue to String, so a stored date must be a String or null; an
        // empty value keeps the layout's own text.
        if(!TextUtils.isEmpty((String) item.getFieldValue())){
            tv_value.setText((String) item.getFieldValue());
            tv_value.setTextColor(Color.parseColor("#666666"));
        }
        ll_items.addView(generateSpaceView(baseView.context));
        ll_items.addView(view);
    }

    /**
     * context must be a BaseActivity, since each tap casts it to hide the soft keyboard.
     */
    public static void funForChooseDatePeriod_SecondV(Context context, LinearLayout ll_items, final EditItemSecondV item, boolean editable, String moduleName) {
        View view = generateParentViewAndInitKey(context, R.layout.layout_dynamic_select_item, item);
        TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
        item.setTv_val(tv_value);
        if (editable) {
            tv_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) context).hideSoftInputWindow();
                    DatePeriodSelectDialog dialog = new DatePeriodSelectDialog(context, R.style.FirstDialogAnimationStyle, new DatePeriodSelectDialog.Callback() {
                        @Override
                        public void confirm(String startTime, String endTime) {
                            String content = startTime + "," + endTime;
                            tv_value.setText(content);
                            tv_value.setTextColor(Color.parseColor("#666666"));
                            // confirm joins start and end with a comma for display. customer,
                            // resource and contacts store a two-element list instead; every other
                            // module stores the joined text.
                            if("customer".equals(moduleName)||"resource".equals(moduleName)||"contacts".equals(moduleName)){
                                //特殊处理 开始时间字段 接口返回的是数组形式
                                List<String> timeDateList = new ArrayList<>();
                                timeDateList.add(startTime);
                                timeDateList.add(endTime);
                                item.setFieldValue(timeDateList);
                            }else {
                                item.setFieldValue(content);
                            }
                        }
                    });
                    // The dialog opens with today as both start and end in yyyy-MM-dd, whatever
                    // the current value is.
                    String formatExpression = "yyyy-MM-dd";
                    String newTime = TimeUtils.getDateFormat(new Date(), formatExpression);

                    dialog.init(newTime, newTime, formatExpression);
                    dialog.show();
                }
            });
            tv_value.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
        }
        // A String is shown as is and a JSONArray is joined with commas, each element cast to
        // String; e.g. [a, b] shows a,b. Any other type leaves sb empty and only greys the text.
        if(item.getFieldValue() != null){
            StringBuilder sb = new StringBuilder();
            if(item.getFieldValue() instanceof String){
                sb.append((String) item.getFieldValue());
            }else if (item.getFieldValue() instanceof JSONArray){
                JSONArray jsonArray = (JSONArray) item.getFieldValue();
                for(int j = 0; j < jsonArray.size(); j++){
                    sb.append((String) jsonArray.get(j));
                    if (j != jsonArray.size()-1){
                        sb.append(",");
                    }
                }
            }

            if(sb.length() > 0) {
                tv_value.setText(sb);
                tv_value.setTextColor(Color.parseColor("#666666"));
            }else {
                tv_value.setTextColor(Color.parseColor("#999999"));
            }
        }
        ll_items.addView(generateSpaceView(context));
        ll_items.addView(view);
    }

    /**
     * 单选列表
     * @param baseView
     * @param ll_items
     * @param item 该参数包含参数选项 即Options
     * @param editable
     * @param modulName
     */
    public static void funForSelect_SecondV(final BaseView baseView, LinearLayout ll_items, final EditItemSecondV item, boolean editable, String modulName) {
        // Builds a select row whose tap routes to a picker screen; the result for that screen is
        // matched back through baseView.sSelectedEditItem.
        View view = generateParentViewAndInitKey(baseView.context, R.layout.layout_dynamic_select_item, item);
        final TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
        item.setTv_val(tv_value);
        if (editable) {
            tv_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) baseView.context).hideSoftInputWindow();

                    // The item is stored before any check, then the first matching rule decides
                    // the screen: roomId, sign codes, productId in jsign or jincome, resSource
                    // with type 10, signAcc with type 8, planId, known fetchUrl values, then a
                    // generic list or tree picker.
                    baseView.sSelectedEditItem = item;
                    // roomId opens the room list with request code 64.
                    if(item.getFieldCode().equals("roomId")){
                        //新建洽谈室  特殊处理
                        ((BaseActivity) baseView.context).launchActivityForResult(PublicActivity.class, 64, new Obj_page_view(new JSel_Meet(), R.layout.fq_list, "选择洽谈室"));
                    }else if(item.getFieldCode().equals("orderSignCode")  || item.getFieldCode().equals("signOrderId")){
                        //合同签单编号
                        if(baseView.customerId.isEmpty()) {
                            // Sign codes need a customer first; customerId must be non-null.
                            // jincome passes 1 to the picker and every other module 2.
                            Utils_alert.showToast(baseView.context, "请先选择客户");
                            return;
                        }
                        ((BaseActivity) baseView.context).launchActivityForResult(PublicActivity.class, 65, new Obj_page_view(new JSel_sign(), -1, "选择签单编号", new Object[]{baseView.customerId, modulName.equals("jincome") ? 1 : 2}));
                    }else if (item.getFieldCode().equals("productId") && ( modulName.equals("jsign") || modulName.equals("jincome"))) {
                        // The product picker gets the requesting view and code 65 on the page
                        // object as well as on the launch.
                        Obj_page_view _pageView = new Obj_page_view(new JSel_Product(), -1, "产品名称");
                        _pageView.setRequestView(baseView);
                        _pageView.setRequestCode(65);
                        ((BaseActivity) baseView.context).launchActivityForResult(PublicActivity.class, 65, _pageView);
                    }else if (item.getDataType() == 10 && item.getFieldCode().equals("resSource")) {
                        //来源
                        ((BaseActivity) baseView.context).launchActivityForResult(PublicActivity.class, 40474, new Obj_page_view(new Sel_tree(), -1, "来源渠道", new Object[]{1, item.getFetchUrl()}));
                    }else if (item.getDataType() == 8 && item.getFieldCode().equals("signAcc")){
                        // 签约人
                        String[] logins = new String[]{};
                        // The current value becomes a login array: split on 、 when present, else
                        // on commas, else a single entry. For example a、b gives [a, b], and a,b
                        // gives [a, b] only when no 、 appears.
                        if(item.getFieldValue()!=null){
                            String result = String.valueOf(item.getFieldValue());
                            if (result.contains("、")){
                                logins=result.split("、");
                            }
                            else if (result.contains(",")){
                                logins=result.split(",");
                            }
                            else {
                                logins =new String[]{ result};
                            }
                        }
                        ((BaseActivity) baseView.context).launchActivityForResult(PublicActivity.class, 40473, new Obj_page_view(new Sel_worker(), R.layout.fq_sel_worker, "选择签约人", new Object[]{"signAcc", 1, item.getFetchUrl(), logins, baseView.customerId}));
                    } else if (item.getFieldCode().equals("planId")) {
                        //选择回款计划
                        if (baseView.bv_orderId.isEmpty()) {
                            // An empty bv_orderId stops here with a toast instead of opening the
                            // plan list.
                            Utils_alert.showToast(baseView.context, "请先选择订单");
                            return;
                        }
                        ((BaseActivity) baseView.context).launchActivityForResult(PublicActivity.class, 40474, new Obj_page_view(new JSel_salePlan(), -1, "回款计划", new Object[]{baseView.bv_orderId}));
                    } else if ("getGroupJson".equals(item.getFetchUrl())) {
                        //部门的,本部门和下级部门
                        ((BaseActivity) baseView.context).launchActivityForResult(PublicActivity.class, 40474, new Obj_page_view(new Sel_Group(), -1, "选择部门", new Object[]{item.getFetchUrl()}));
                    } else if ("getResResourceJson".equals(item.getFetchUrl()) || "getResGroupJson".equals(item.getFetchUrl())) {
                        //接口返回 树状 可以接受【树形单选】
                        ((BaseActivity) baseView.context).launchActivityForResult(PublicActivity.class, 40475, new Obj_page_view(new Sel_tree(), -1, item.getFieldName(), new Object[]{0, item.getFetchUrl(), item.getShowId()}));
                    } else if ("getGroupUserJson".equals(item.getFetchUrl()) || "getAllGroupUserJson".equals(item.getFetchUrl())) {
                        // showId is split the same way as the signAcc value, so current members
                        // are passed to the participant screen as preselected ids.
                        String[] fetchUrl = new String[]{};
                        if (!TextUtils.isEmpty(item.getShowId())) {
                            if (item.getShowId().contains("、")){
                                fetchUrl = item.getShowId().split("、");
                            } else if(item.getShowId().contains(",")){
                                fetchUrl = item.getShowId().split(",");
                            } else {
                                fetchUrl = new String[]{item.getShowId()};
                            }
                        }
                        // Only type 4 opens the participant picker in single mode; every other
                        // type allows several members.
                        boolean isSingle = false;
                        if (item.getDataType() == 4) {
                            isSingle = true;
                        }
                        //接口返回 树状 可以接受【团队->小组->成员多选】
                        ((BaseActivity) baseView.context).launchActivityForResult(PublicActivity.class, 40476, new Obj_page_view(new SelectParticipantHomeView(), R.layout.module_select_participant_home,
                                new Object[]{item.getFetchUrl(), 1, false, isSingle ? 1 : 0, fetchUrl}));
                    }
                    //15 下拉多选  5 树状多选
                    else {
                        // Types 15 and 5 allow several values, all others one. getOptions must be
                        // non-null, since isEmpty is called on it. With no options but a fetchUrl
                        // a tree picker opens under 40475, mode 0 for multiple and 1 for single.
                        boolean isMultiple = item.getDataType() == 15
                                || item.getDataType() == 5;
                        //下拉多选  树状多选 固定数据or接口数据（树状）  有可选项 的情况
                        if (item.getOptions().isEmpty() && !TextUtils.isEmpty(item.getFetchUrl())) {
                            ((BaseActivity) baseView.context).launchActivityForResult(PublicActivity.class, 40475, new Obj_page_view(new Sel_tree(), -1, item.getFieldName(), new Object[]{isMultiple ? 0 : 1, item.getFetchUrl(), item.getShowId()}));
                        }else {
                            // With fixed options, a multiple pick is preselected from fieldValue:
                            // a String is split on commas, a List is copied into an array; single
                            // picks pass null.
                            String[] temp = null;
                            if(isMultiple) {
                                if (item.getFieldValue() != null){
                                    if(item.getFieldValue() instanceof String)
                                        temp = ((String) item.getFieldValue()).split(",");
                                    else if(item.getFieldValue() instanceof List){
                                        List list = (List) item.getFieldValue();
                                        temp = new String[list.size()];
                                        list.toArray(temp);
                                    }
                                }
                            }
                            //下拉单选 下拉多选 固定数据
                            ((BaseActivity) baseView.context).launchActivityForResult(PublicActivity.class, 40474, new Obj_page_view(new ListSelectViewSecondV(), R.layout.app_hyx_list_select_second_v,
                                    new Object[]{item, isMultiple, temp}));

                        }
                    }

                }
            });
            tv_value.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
        }
        // Display names: resSource is resolved over the network from fetchUrl, signAcc through
        // getAllGroupUserJson only when it has a value but no showName, and every other field
        // locally from its options when showName is empty.
        if(item.getFieldCode().equals("resSource")){
            //如果是【来源渠道 】，则需要用网路请求处理回显名称  resSource来源
            Utils.println(item);
            handler_net((BaseActivity) baseView.context,item);
        }else if(item.getFieldCode().equals("signAcc")){
            //签约人  需要用网络请求处理回显名称 并且针对客户判断
            if(!TextUtils.isEmpty((String) item.getFieldValue()) && item.getShowName().isEmpty()){
                // The lookup runs asynchronously; tv_value shows the raw value until the member
                // name arrives.
                handler_net(baseView,"getAllGroupUserJson",item);
            }
        }
        else if (TextUtils.isEmpty(item.getShowName())) {
            //下拉单选树 下拉单选  固定数据
            //不用于数据单选
            if (item.getFieldValue() instanceof Integer) {
                // An Integer value matches an Integer option by number or a String option by its
                // string form; e.g. value 3 matches an option valued 3 or "3".
                int fieldValue = (int) item.getFieldValue();
                if(item.getOptions() != null) {
                    for (int i = 0; i < item.getOptions().size(); i++) {
                        if (item.getOptions().get(i).getOptionValue() instanceof Integer) {
                            if (fieldValue == (Integer) item.getOptions().get(i).getOptionValue()) {
                                item.setShowName(item.getOptions().get(i).getOptionName());
                                break;
                            }
                        } else if(item.getOptions().get(i).getOptionValue() instanceof String){
                            if(item.getOptions().get(i).getOptionValue().equals(String.valueOf(fieldValue))){
                                item.setShowName(item.getOptions().get(i).getOptionName());
                                break;
                            }
                        }
                    }
                }
            } else {
                //下拉多选 固定数据  树状多选
                String fieldValue = (String) item.getFieldValue();
                //如果没有值
                if (!TextUtils.isEmpty(fieldValue)) {
                    // Comma-separated values are mapped one by one to option names and rejoined
                    // with commas; e.g. "1,3" with options "1"=A and "3"=C gives "A,C". Matching
                    // uses String equals against the option value, so only String option values
                    // can match.
                    String[] fieldValues = fieldValue.split(",");
                    StringBuilder sb = new StringBuilder();
                    if(item.getOptions() != null) {
                        for (int i = 0; i < fieldValues.length; i++) {
                            for (int j = 0; j < item.getOptions().size(); j++) {
                                if (fieldValues[i].equals(item.getOptions().get(j).getOptionValue())) {
                                    sb.append(item.getOptions().get(j).getOptionName());
                                    if (i != fieldValues.length - 1) {
                                        sb.append(",");
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    item.setShowName(sb.toString());
                }
            }
        }
        // Final text: showName, else the raw fieldValue, else 请选择 in grey.
        if(!TextUtils.isEmpty(item.getShowName())){
            tv_value.setText(item.getShowName());
            tv_value.setTextColor(Color.parseColor("#666666"));
        }else if(item.getFieldValue() != null){
            tv_value.setText(String.valueOf(item.getFieldValue()));
            tv_value.setTextColor(Color.parseColor("#666666"));
        }else {
            tv_value.setText("请选择");
            tv_value.setTextColor(Color.parseColor("#999999"));
        }
        ll_items.addView(generateSpaceView(baseView.context));
        ll_items.addView(view);
    }

    /**
     * Radio options go into ll_view of the radiogroup layout; lp_rg is rebuilt for each group with
     * a right margin from Utils.dp2px(15).
     */
    public static void fun_radiogroup(final BaseView baseView, LinearLayout ll_items, final EditItemSecondV item, boolean editable) {
        View view = generateParentViewAndInitKey(baseView.context, R.layout.layout_dynamic_radiogroup, item);

        final LinearLayout ll_view = (LinearLayout)view.findViewById(R.id.ll_view);
        //init lp_rg
        lp_rg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_rg.setMargins(0,0,Utils.dp2px(baseView.context,15),0);
        fun_radiogroup_child(baseView,ll_view,item,editable);

        ll_items.addView(generateSpaceView(baseView.context));
        ll_items.addView(view);
    }

    /**
     * Redraws every option label from scratch, so the selection mark always reflects the current
     * fieldValue.
     */
    private static void fun_radiogroup_child(BaseView baseView,final LinearLayout ll_rg_view, final EditItemSecondV item, final boolean editable){
        ll_rg_view.removeAllViews();
        if (item == null)
            return;
        for (final EditItemSecondV.Option option : item.getOptions()) {
            TextView tv = FQUtils.make_txt(baseView.context,option.getOptionName(),12,Color.parseColor("#333333"),lp_rg);
            int checkvalue = R.drawable.checked_3_unsel;
            // With no fieldValue, options flagged isDefault are drawn as selected but nothing is
            // written to fieldValue, so checkout still sees null until a tap. Otherwise the option
            // whose value has the same string form as fieldValue is marked.
            if(item.getFieldValue() == null){
                checkvalue = option.getIsDefault() == 1 ? R.drawable.checked_3_sel :R.drawable.checked_3_unsel;
            }else {
                checkvalue = (option.getOptionValue() != null && String.valueOf(item.getFieldValue()).equals(String.valueOf(option.getOptionValue()))) ? R.drawable.checked_3_sel :R.drawable.checked_3_unsel;
            }

            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(checkvalue, 0, 0, 0);
            tv.setCompoundDrawablePadding(10);
            ll_rg_view.addView(tv);
            if(editable){
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap stores that option's value and redraws the whole group, which is
                        // how the previous mark is cleared.
                        item.setFieldValue(option.getOptionValue());
                        fun_radiogroup_child(baseView,ll_rg_view, item,editable);
                    }
                });
            }
        }
    }

    /**
     * 选择客户
     * @param baseView
     * @param ll_items
     * @param item
     * @param editable
     */
    public static void funForCustomer_SecondV(final BaseView baseView, LinearLayout ll_items, final EditItemSecondV item, boolean editable, final String moduleName) {
        // Customer row; the picked customer arrives through the activity result for request code
        // 40474 on the item stored in sSelectedEditItem.
        View view = generateParentViewAndInitKey(baseView.context, R.layout.layout_dynamic_select_item, item);
        TextView tv_value = view.findViewById(R.id.tv_value);
        item.setTv_val(tv_value);
        // Masking applies only when showName is empty, so a supplied name is shown as given.
        if (item.getUnSensitive() == 1 ) {
            if (item.getShowName().isEmpty() && item.getFieldValue() != null){
                item.setShowName(Utils.handler_desensitize(String.valueOf(item.getFieldValue())));
            }
        }
        // The picker opens only when the row is editable and baseView.enableCustomer is true;
        // JSel_Cust receives moduleName.
        if (editable && baseView.enableCustomer) {
            tv_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) baseView.context).hideSoftInputWindow();
                    baseView.sSelectedEditItem = item;
                    ((BaseActivity) baseView.context).launchActivityForResult(PublicActivity.class, 40474, new Obj_page_view(new JSel_Cust(), R.layout.fq_cust_sel, new Object[]{moduleName}));
                }
            });
            tv_value.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
            tv_value.setTextColor(baseView.context.getResources().getColor(R.color.gray));
        }
        // With no showName, a pickable row keeps the layout's text in grey while a locked row
        // shows 请选择; fieldValue alone is never displayed here.
        if (!item.getShowName().isEmpty()) {
            tv_value.setText(item.getShowName());
            tv_value.setTextColor(Color.parseColor("#666666"));
        } else if (editable && baseView.enableCustomer) {
            tv_value.setTextColor(Color.parseColor("#999999"));
        }else {
            tv_value.setText("请选择");
            tv_value.setTextColor(Color.parseColor("#999999"));
        }
        ll_items.addView(generateSpaceView(baseView.context));
        ll_items.addView(view);
    }

    /**
     * 选择附件
     * @param baseView
     * @param ll_items
     * @param item
     * @param editable
     */
    public static void funForAccessory_SecondV(final BaseView baseView, LinearLayout ll_items, EditItemSecondV item, boolean editable) {
        View view = generateParentViewAndInitKey(baseView.context, R.layout.layout_dynamic_add_accessory, item);
        // baseView.tv_accessory and rv_accessory point at this row's views, so a second file field
        // in the same form would take them over from the first.
        baseView.tv_accessory = (TextView) view.findViewById(R.id.tv_key);
        baseView.rv_accessory = (RecyclerView) view.findViewById(R.id.rv_accessory);
        //初始化附件列表
        accessoryPartInit(baseView);
        // Read-only rows hide deletion in the adapter and get no add-file tap.
        if (!editable) {
            baseView.accessoryAdapter.setEnableDelete(false);
        } else if(baseView.tv_accessory != null){
            baseView.tv_accessory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) baseView.context).hideSoftInputWindow();
                    // If Utils.HandlerPermission returns false for these permissions under request
                    // code 3, the tap ends without opening a picker.
                    if (!Utils.HandlerPermission(baseView.context, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 3, null)) {
                        return;
                    }
                    // The picker opens only while accessoryNum is below accessoryLimit; e.g. limit
                    // 3 with 3 files shows the 最多上传3个附件 toast. The chosen file returns through the
                    // activity's result handling under request code 3.
                    if (baseView.accessoryNum < baseView.accessoryLimit) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写
                        String[] mimetypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                                "image/png", "image/jpg", "image/jpeg", "application/pdf"};
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                        ((BaseActivity) baseView.context).startActivityForResult(intent, 3);
                    } else {
                        Utils_alert.showToast(baseView.context, "最多上传" + baseView.accessoryLimit + "个附件");
                    }
                }
            });
        }
        ll_items.addView(generateSpaceView(baseView.context));
        ll_items.addView(view);
    }

    /**
     * 关联对象
     * @param baseView
     * @param ll_items
     * @param item
     * @param editable
     */
    public static void funForAssociatedObject_SecondV(final BaseView baseView, LinearLayout ll_items, final EditItemSecondV item, boolean editable) {
        // Rows here only record the selection; no screen is launched from this builder.
        View view = generateParentViewAndInitKey(baseView.context, R.layout.layout_dynamic_select_item, item);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
        TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
        item.setTv_val(tv_value);
        if (editable) {
            // The tap target is the whole rl container, not just tv_value.
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseView.sSelectedEditItem = item;
                }
            });
            tv_value.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
        }
        // signAcc values are not displayed here. Otherwise a String value is mapped to its option
        // name, or shown as is when options is null; a value matching no option leaves the text
        // empty.
        String fieldName = "";
        if ("signAcc".equals(item.getFieldCode())) {

        }else if (!TextUtils.isEmpty((String) item.getFieldValue())) {
            String fieldValue = (String) item.getFieldValue();
            if(item.getOptions() != null) {
                for (int i = 0; i < item.getOptions().size(); i++) {
                    if (fieldValue.equals(item.getOptions().get(i).getOptionValue())) {
                        fieldName = item.getOptions().get(i).getOptionName();
                        break;
                    }
                }
            }
            else {
                fieldName = (String) item.getFieldValue();
            }
            tv_value.setText(fieldName);
            if (editable) {
                tv_value.setTextColor(Color.parseColor("#666666"));
            }
        }
        ll_items.addView(generateSpaceView(baseView.context));
        ll_items.addView(view);
    }

    /**
     * 选择资源组
     * @param baseView
     * @param ll_items
     * @param item
     * @param editable
     */
    public static void funForChooseResGroup_SecondV(final BaseView baseView, LinearLayout ll_items, final EditItemSecondV item, boolean editable) {
        // Resource-group row; its tap opens ResourceGroupSelectView under request code 40460.
        View view = generateParentViewAndInitKey(baseView.context, R.layout.layout_dynamic_select_item, item);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
        TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
        item.setTv_val(tv_value);
        if (editable) {
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) baseView.context).hideSoftInputWindow();
                    // The selector receives the fetchUrl and field code so the returned choice can
                    // be applied to this item.
                    baseView.sSelectedEditItem = item;
                    ((BaseActivity) baseView.context).launchActivityForResult(PublicActivity.class, 40460, new Obj_page_view(new ResourceGroupSelectView(), R.layout.app_hyx_res_group_select,new Object[]{item.getFetchUrl(),item.getFieldCode()}));
                }
            });
            tv_value.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
        }
        // The display name is fetched over the network from fetchUrl below for editable and
        // read-only rows alike; until it arrives tv_value shows the layout's text.
        if (editable) {
            tv_value.setTextColor(baseView.context.getResources().getColor(R.color.gray));
        }
        //需要用网络请求处理回显名称
        handler_net((BaseActivity) baseView.context,item);
        ll_items.addView(generateSpaceView(baseView.context));
        ll_items.addView(view);
    }

    /**
     * 选择区域(可回显)
     * @param baseView
     * @param ll_items
     * @param item
     * @param editable
     */
    public static void funForChooseArea_SecondV(final BaseView baseView, LinearLayout ll_items, final EditItemSecondV item, boolean editable) {
        // Area row; the value is a JSON array of two or three codes and the text the matching
        // names separated by spaces.
        View view = generateParentViewAndInitKey(baseView.context, R.layout.layout_dynamic_select_item, item);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
        final TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
        item.setTv_val(tv_value);

        // FQUtils.initAreaData is called before the picker and the prefill below read FQUtils'
        // province, city and district lists, which both index in parallel by position.
        FQUtils.initAreaData(baseView.context);

        if (editable) {
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) baseView.context).hideSoftInputWindow();
                    OptionsPickerBuilder builder = new OptionsPickerBuilder(baseView.context, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // When the chosen city has no districts the value holds two codes and
                            // the text two names; otherwise three codes, province, city and
                            // district in that order.
                            String areaStr = "";
                            String[] areaCode = null;
                            if (FQUtils.districtList.get(options1).get(options2) == null || FQUtils.districtList.get(options1).get(options2).size() == 0) {
                                areaStr = FQUtils.provinceBeanList.get(options1).getName() + " " + FQUtils.cityList.get(options1).get(options2).getName();
                                areaCode = new String[]{
                                        FQUtils.provinceBeanList.get(options1).getCode(),
                                        FQUtils.cityList.get(options1).get(options2).getCode()};
                            } else {
                                areaStr = FQUtils.provinceBeanList.get(options1).getName() + " " + FQUtils.cityList.get(options1).get(options2).getName() + " " + FQUtils.districtList.get(options1).get(options2).get(options3).getName();
                                areaCode = new String[]{
                                        FQUtils.provinceBeanList.get(options1).getCode(),
                                        FQUtils.cityList.get(options1).get(options2).getCode(),
                                        FQUtils.districtList.get(options1).get(options2).get(options3).getCode()
                                };
                            }
                            tv_value.setText(areaStr);
                            tv_value.setTextColor(baseView.context.getResources().getColor(R.color.gray));
                            // The code array is stored as JSON via JSONObject.toJSON, the same
                            // shape the prefill below reads back as a JSONArray.
                            item.setFieldValue(JSONObject.toJSON(areaCode));
                        }
                    });
                    builder.setCancelColor(baseView.context.getResources().getColor(R.color.gray));
                    builder.setSubmitColor(baseView.context.getResources().getColor(R.color.blue));
                    builder.setDecorView((ViewGroup) baseView.view);
                    OptionsPickerView optionsPickerView = builder.build();
                    optionsPickerView.setPicker(FQUtils.provinceNameList, FQUtils.cityNameList, FQUtils.districtNameList);
                    optionsPickerView.show();
                }
            });
            tv_value.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
        }
        //数值回显主要用于 一些刷新操作 如：区域改变后resou_code
        if (item.getFieldValue() != null) {
            // The prefill casts fieldValue to JSONArray; lengths 3 and 2 are decoded, any other
            // length shows nothing.
            JSONArray areaCodeJson = (JSONArray) item.getFieldValue();
            if(areaCodeJson != null && areaCodeJson.size() != 0){
                String value=  "";
                int len = areaCodeJson.size();
                String[] areaCode = new String[len];
                for (int j = 0; j < len; j++) {
                    areaCode[j] = areaCodeJson.getString(j);
                }
                if (len == 3) {
                    String resourceAreade1 = areaCode[0];
                    String resourceAreade2 = areaCode[1];
                    String resourceAreade3 = areaCode[2];
                    String provinceName = "";
                    String cityName = "";
                    String districtName = "";
                    // Nested search by code: province index i selects its city list, city index j
                    // its district list, and each loop stops at the first match. A code that
                    // matches nothing leaves that name empty in the joined text.
                    for (int i = 0; i < FQUtils.provinceBeanList.size(); i++) {
                        if (FQUtils.provinceBeanList.get(i).getCode().equals(resourceAreade1)) {
                            provinceName = FQUtils.provinceBeanList.get(i).getName();
                            for (int j = 0; j < FQUtils.cityList.get(i).size(); j++) {
                                if (FQUtils.cityList.get(i).get(j).getCode().equals(resourceAreade2)) {
                                    cityName = FQUtils.cityList.get(i).get(j).getName();
                                    if (FQUtils.districtList.get(i).get(j).size() != 0) {
                                        for (int k = 0; k < FQUtils.districtList.get(i).get(j).size(); k++) {
                                            if (FQUtils.districtList.get(i).get(j).get(k).getCode().equals(resourceAreade3)) {
                                                districtName = FQUtils.districtList.get(i).get(j).get(k).getName();
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    value = provinceName+" "+cityName+" "+districtName;
                    tv_value.setText(value);
                    if (editable) {
                        tv_value.setTextColor(baseView.context.getResources().getColor(R.color.gray));
                    }
                } else if(len == 2){
                    // Two codes decode province and city only, with no district lookup.
                    String resourceAreade1 = areaCode[0];
                    String resourceAreade2 = areaCode[1];
                    String provinceName = "";
                    String cityName = "";
                    for (int i = 0; i < FQUtils.provinceBeanList.size(); i++) {
                        if (FQUtils.provinceBeanList.get(i).getCode().equals(resourceAreade1)) {
                            provinceName = FQUtils.provinceBeanList.get(i).getName();
                            for (int j = 0; j < FQUtils.cityList.get(i).size(); j++) {
                                if (FQUtils.cityList.get(i).get(j).getCode().equals(resourceAreade2)) {
                                    cityName = FQUtils.cityList.get(i).get(j).getName();
                                    break;
                                }
                            }
                            break;
                        }
                    }

                    value = provinceName+" "+cityName;
                    tv_value.setText(value);
                    if (editable) {
                        tv_value.setTextColor(baseView.context.getResources().getColor(R.color.gray));
                    }
                }
            }
        }
        ll_items.addView(generateSpaceView(baseView.context));
        ll_items.addView(view);
    }

    /**
     * 选择地址
     * @param baseView
     * @param ll_items
     * @param item
     * @param editable
     */
    public static void funForLocateAddress_SecondV(final BaseView baseView, LinearLayout ll_items, final EditItemSecondV item, boolean editable) {
        // Address row; the text shows the stored address and the tap opens an address list near
        // the device location.
        View view = generateParentViewAndInitKey(baseView.context, R.layout.layout_dynamic_select_item, item);
        final RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
        final TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
        item.setTv_val(tv_value);
        // Masking applies only when no showName was supplied.
        if (item.getUnSensitive() == 1 ) {
            if (item.getShowName().isEmpty() && item.getFieldValue() != null){
                item.setShowName(Utils.handler_desensitize(String.valueOf(item.getFieldValue())));
            }
        }
        // showName wins over fieldValue; fieldValue is cast to String, so it must be a String or
        // null.
        if(!item.getShowName().isEmpty()){
            tv_value.setText(item.getShowName());
        }else if (!TextUtils.isEmpty((String) item.getFieldValue())) {
            tv_value.setText((String) item.getFieldValue());
        }
        if (editable) {
            // 地址
            tv_value.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.address, 0);
            tv_value.setCompoundDrawablePadding( (int) UiUtils.dpToPx(baseView.context, 5));
            tv_value.setTextColor(baseView.context.getResources().getColor(R.color.gray));
            // The tap handler is set only after GetArea reports a location, so until then, or if
            // no location arrives, tapping the row does nothing; an error shows its code in a
            // notice.
            new GetArea(baseView.context, new GetArea.OnGetArea() {
                @Override
                public void oncomple(AMapLocation aMapLocation) {
                    if(aMapLocation != null){
                        final double lng=aMapLocation.getLongitude();
                        final double lat=aMapLocation.getLatitude();
                        rl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((BaseActivity) baseView.context).hideSoftInputWindow();
                                // Latitude and longitude go to AddressListView under request code
                                // 59, and the result is matched through sSelectedEditItem.
                                baseView.sSelectedEditItem = item;
                                ((BaseActivity) baseView.context).launchActivityForResult(PublicActivity.class, 59, new Obj_page_view(new AddressListView(), R.layout.layout_address_list,new Object[]{lat,lng}));
                            }
                        });
                    }
                }

                @Override
                public void onerror(int i) {
                    Utils_alert.shownoticeview(baseView.context, "", "获取定位错误:code="+i, "确定", null, null);
                }
            });

        }

        ll_items.addView(generateSpaceView(baseView.context));
        ll_items.addView(view);
    }


    /**
     * Full-width separator of UiUtils.dpToPx(1) height in light_gray_8, placed above each row.
     */
    private static View generateSpaceView(Context context) {
        View spaceView = new View(context);
        spaceView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) UiUtils.dpToPx(context, 1)));
        spaceView.setBackgroundColor(context.getResources().getColor(R.color.light_gray_8));
        return spaceView;
    }
    private static View generateParentViewAndInitKey(Context context, int layout, EditItemSecondV item) {
        // Inflated with a null parent, so the root's layout_ attributes are not applied and
        // ll_items supplies default params when the row is added.
        View view = LayoutInflater.from(context).inflate(layout, null);
        TextView tv_key = (TextView) view.findViewById(R.id.tv_key);
        // The layout must contain tv_key. Required keys get the required icon; others are indented
        // by three spaces.
        if (item.getIsRequired() == 1) {
            tv_key.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.required, 0, 0, 0);
            tv_key.setCompoundDrawablePadding( (int) UiUtils.dpToPx(context, 5));
            tv_key.setText(item.getFieldName());
        } else {
            tv_key.setText("   " + item.getFieldName());
        }
        item.setTv_key(tv_key);
        return view;
    }

    /**
     * 校验通用表单
     * @param context
     * @param items
     * @param files 附件列表
     * @return
     */
    public static boolean checkout(Context context, List<EditItemSecondV> items, List<AccessoryFile> files) {
        // A ListIterator allows add during the loop. By ListIterator's contract an added child
        // goes into items right after the current item and is not returned by next, so it is not
        // checked again here but stays in the caller's list.
        ListIterator<EditItemSecondV> it = items.listIterator();
        String begin = null;
        String end = null;
        SimpleDateFormat fmt1 = null;
        SimpleDateFormat fmt2 = null;
        while (it.hasNext()) {
            EditItemSecondV d = it.next();
            // warnMsg is set by the repetitiveVerify response; any pending message blocks the
            // whole form.
            if(!TextUtils.isEmpty(d.getWarnMsg())){
                Utils_alert.showToast(context,d.getWarnMsg());
                return false;
            }
            // For types 18 and 20 with a value, every option's child up to and including the
            // selected one is range-checked, not only the selected one's.
            if((d.getDataType() == 18 || d.getDataType() == 20) && d.getFieldValue() != null){
                for (EditItemSecondV.Option option:d.getOptions() ) {
                    if(option.getChild() != null) {
                        if(!checkMaxMin(context, option.getChild())){
                            return false;
                        }
                    }

                    // String values match by the option value's equals; Integer or Double values
                    // match only an equal boxed value of the same type, so Integer 2 does not
                    // equal Double 2.0. Numeric matches insert the child only when its
                    // getFieldValueDouble is not -1.
                    if(d.getFieldValue() instanceof String &&  option.getOptionValue().equals(d.getFieldValue())){
                        it.add(option.getChild());
                        break;
                    } else if((d.getFieldValue() instanceof Integer || d.getFieldValue() instanceof Double) && d.getFieldValue().equals(option.getOptionValue()) ){
                        if(option.getChild().getFieldValueDouble() != -1)
                            it.add(option.getChild());
                        break;
                    }
                }
            }

            // Required checks skip hidden rows.
            if(d.getIsRequired() == 1 && d.getVisibility() == View.VISIBLE){
                // fileList is judged by the files argument, not by fieldValue.
                if("fileList".equals(d.getFieldCode())) {
                    if (files == null || files.size() == 0) {
                        Utils_alert.showToast(context,d.getFieldName() + "必填！");
                        return false;
                    }
                }else {
                    // Other fields fail on null or an empty String; any other non-null value
                    // passes, an empty list included.
                    if (d.getFieldValue() instanceof String){
                        if(TextUtils.isEmpty((String) d.getFieldValue())){
                            Utils_alert.showToast(context,d.getFieldName() + "必填！");
                            return false;
                        }
                    }else if (d.getFieldValue() == null){
                        Utils_alert.showToast(context,d.getFieldName() + "必填！");
                        return false;
                    }
                }
            }
            if(!TextUtils.isEmpty(d.getRegex())){
                if (d.getFieldValue() instanceof String) {
                    if(!TextUtils.isEmpty((String) d.getFieldValue())){
                        // regex is stored Base64-encoded and decoded before use; empty or
                        // non-String values skip this check.
                        String rule=new String(Base64.decode(d.getRegex()));
                        Utils.println("正则表达式："+rule);
                        // Matcher.matches requires the whole value to match, and an invalid
                        // decoded pattern makes Pattern.compile throw.
                        Pattern pattern=Pattern.compile(rule);
                        Matcher matcher=pattern.matcher((String)d.getFieldValue());
                        if(!matcher.matches()){
                            Utils_alert.showToast(context,d.getFieldName() + "格式错误！");
                            return false;
                        }
                    }
                }
            }
            // checkMaxMin runs for every non-null value, whatever the dataType.
            if (d.getFieldValue() != null) {
                if(!checkMaxMin(context,d))
                    return false;
                //生效日期
                if ("effectiveDate".equals(d.getFieldCode())) {
                    // Only dateType 1 is parsed with seconds; any other type uses yyyy-MM-dd, and
                    // since SimpleDateFormat.parse ignores trailing text, a value with a time part
                    // still parses to its day.
                    begin = (String) d.getFieldValue();
                    if (d.getDateType() == 1) {
                        //选择日期是精确到时分秒
                        fmt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    } else {
                        fmt1 = new SimpleDateFormat("yyyy-MM-dd");
                    }
                }
                //失效日期
                else if ("invalidDate".equals(d.getFieldCode())) {
                    end = (String) d.getFieldValue();
                    if (d.getDateType() == 1) {
                        //选择日期是精确到时分秒
                        fmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    } else {
                        fmt2 = new SimpleDateFormat("yyyy-MM-dd");
                    }
                }
            }
        }
        //开始时间 - 结束时间 检验
        if(!TextUtils.isEmpty(begin) && !TextUtils.isEmpty(end)){
            // Runs only when both dates were found. A parse error is printed and treated as
            // passing, and equal dates pass because the comparison is strict.
            try {
                Date beginDate = fmt1.parse(begin);
                Date endDate = fmt2.parse(end);
                if(beginDate.getTime() > endDate.getTime()){
                    Utils_alert.showToast(context,"生效日期不能大于失效日期");
                    return false;
                }
            }catch (ParseException e){
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 验证 reData的合法性
     * @param context
     * @param reData  通用表单给的 一项
     * @return
     */
    private static boolean checkMaxMin(Context context, EditItemSecondV reData){
        // Limits apply only when positive, and a getFieldValueDouble of -1 skips both. E.g.
        // limit_min 10 fails value 5 and passes value 10, since the comparison is strict.
        if(reData.getLimit_min() > 0 && reData.getFieldValueDouble() != -1 && reData.getFieldValueDouble() < reData.getLimit_min()){
            Utils_alert.showToast(context, reData.getFieldName() + "最小不能小于" + reData.getLimit_min());
            return false;
        }
        if(reData.getLimit_max() > 0 && reData.getFieldValueDouble() != -1 && reData.getFieldValueDouble() > reData.getLimit_max()){
            Utils_alert.showToast(context,reData.getFieldName()+"最大不能大于" + reData.getLimit_max());
            return false;
        }
        return true;
    }

    /***
     * 选择出生日期:*月*日：即不带年份的，范围是 01月01日-12月31日
     * @param context
     * @param tv_beginTime 开始时间view ，组件用来控制开始时间不能大于结束时间
     * @param tv_endTime 结束时间view，组件用来控制结束时间不能小于开始时间
     * @param tv_getTime 组件用来显示开始时间或者结束时间
     * @param isSelAfterTime 未使用
     */
    public static void chooseBirthday(final Context context, final TextView tv_beginTime, final TextView tv_endTime, final TextView tv_getTime, final int isSelAfterTime) {
        // MM-dd has no year, so parsed values fall in 1970 and only month and day order counts;
        // e.g. 03-15 is before 12-01.
        SimpleDateFormat fmt = new SimpleDateFormat("MM-dd");
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only one bound is honoured: when tv_endTime is given, tv_beginTime is ignored.
                // Text in the bound view that cannot be parsed accepts the pick.
                if (tv_endTime != null) {
                    //当前选择的日期不能大于结束日期
                    try {
                        Date endTime_date = fmt.parse(tv_endTime.getText().toString());
                        Date thump_date = fmt.parse(fmt.format(date));
                        Utils.println("----------thump_date.getTime()==" + thump_date.getTime() + "   endDate.getTime()=" + endTime_date.getTime());
                        if (thump_date.getTime() > endTime_date.getTime()) {
                            Utils_alert.showToast(context, context.getString(R.string.begin_time_can_not_larger_to_end_time));
                        } else {
                            tv_getTime.setText(fmt.format(date));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        tv_getTime.setText(fmt.format(date));
                    }
                } else if (tv_beginTime != null) {
                    //当前选择的日期不能小于开始日期
                    try {
                        // The pick must not fall before the begin view's month-day; an equal day
                        // is accepted.
                        Date beginTime_date = fmt.parse(tv_beginTime.getText().toString());
                        Date thump_date = fmt.parse(fmt.format(date));
                        Utils.println("----------thump_date.getTime()==" + thump_date.getTime() + "   beginDate.getTime()=" + beginTime_date.getTime());
                        if (thump_date.getTime() < beginTime_date.getTime()) {
                            Utils_alert.showToast(context, context.getString(R.string.end_time_can_not_smaller_to_begin_time));
                        } else {
                            tv_getTime.setText(fmt.format(date));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        tv_getTime.setText(fmt.format(date));
                    }
                } else {
                    // The text colour changes only when neither bound view is given.
                    tv_getTime.setText(fmt.format(date));
                    tv_getTime.setTextColor(context.getResources().getColor(R.color.light_black));
                }
            }
        });
        // Only the month and day wheels are shown, with empty labels for the hidden ones.
        builder.setType(new boolean[]{false, true, true, false, false, false});
        builder.setCancelColor(context.getResources().getColor(R.color.gray));
        builder.setSubmitColor(context.getResources().getColor(R.color.blue));
        builder.setLabel("", "月", "日", "", "", "");

        //设置传过来的时间
        Calendar cal = Calendar.getInstance();
        try {
            // Empty text starts the picker at today's month-day from Utils.getCurrentTime,
            // otherwise at the current text; a parse failure leaves the calendar at now.
            if (tv_getTime.getText().equals("")) {
                cal.setTime(fmt.parse(Utils.getCurrentTime("MM-dd")));
            } else {
                cal.setTime(fmt.parse(tv_getTime.getText().toString()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        builder.setDate(cal);
        builder.build().show();
    }

    /***
     * 选择时间
     * @param baseView
     * @param tv_beginTime 开始时间view ，组件用来控制开始时间不能大于结束时间
     * @param tv_endTime 结束时间view，组件用来控制结束时间不能小于开始时间
     * @param tv_getTime 组件用来显示开始时间或者结束时间
     * @param isSelTilTime 0 默认，1 开始时间不能大于今天，2 今天以前不可选
     */
    public static void chooseDate(final BaseView baseView, final TextView tv_beginTime, final TextView tv_endTime, final TextView tv_getTime, final int isSelTilTime) {
        // Same one-bound rule as chooseBirthday, but with full dates and the picker attached to
        // baseView.view.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        TimePickerBuilder builder = new TimePickerBuilder(baseView.context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // Against an end date the pick is moved to 00:00:00, against a begin date to
                // 23:59:59, and both sides are compared in whole seconds, so a pick on the same
                // day as the bound is accepted either way.
                if (tv_endTime != null) {
                    //当前选择的日期不能大于结束日期
                    cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);//初始化
                    try {
                        Date endTime_date = fmt.parse(tv_endTime.getText().toString());
                        if (cal.getTimeInMillis() / 1000 > endTime_date.getTime() / 1000) {
                            Utils_alert.showToast(baseView.context, baseView.context.getString(R.string.begin_time_can_not_larger_to_end_time));
                        } else {
                            tv_getTime.setText(fmt.format(date));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        tv_getTime.setText(fmt.format(date));
                    }

                } else if (tv_beginTime != null) {
                    //当前选择的日期不能小于开始日期
                    cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 23, 59, 59);//初始化
                    try {
                        Date beginTime_date = fmt.parse(tv_beginTime.getText().toString());
                        if (cal.getTimeInMillis() / 1000 < beginTime_date.getTime() / 1000) {
                            Utils_alert.showToast(baseView.context, baseView.context.getString(R.string.end_time_can_not_smaller_to_begin_time));
                        } else {
                            tv_getTime.setText(fmt.format(date));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        tv_getTime.setText(fmt.format(date));
                    }

                } else {
                    tv_getTime.setText(fmt.format(date));
                    tv_getTime.setTextColor(baseView.context.getResources().getColor(R.color.light_black));
                }
            }
        });
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setCancelColor(baseView.context.getResources().getColor(R.color.gray));
        builder.setSubmitColor(baseView.context.getResources().getColor(R.color.blue));
        builder.setDecorView((ViewGroup) baseView.view);
        builder.setLabel("年", "月", "日", "", "", "");

        //设置传过来的时间
        Calendar cal = Calendar.getInstance();

        try {
            // The picker starts at tv_getTime's date; unparsable text leaves it at now.
            cal.setTime(fmt.parse(tv_getTime.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        builder.setDate(cal);

        // isSelTilTime 1 limits the range from the fixed startDate up to now; 2 allows now onward;
        // any other value sets no range.
        if (isSelTilTime == 1){
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900,0,1);
            Calendar endDate = Calendar.getInstance();
            builder.setRangDate(startDate,endDate);
        }else if (isSelTilTime == 2){
            //当前日期以前不可选
            builder.setRangDate(Calendar.getInstance(), null);
        }

        builder.build().show();
    }

    /**
     * 在成员树中查找 fieldValue 对应的成员，并回显其名称
     *
     * @param users 成员及部门树
     * @param item
     */
    private static void getUserInfo(List<Bean_Worker> users, final EditItemSecondV item) {
        // Depth-first walk: M entries are members matched by id against fieldValue, G entries are
        // groups descended into when authority is null or 1. The walk does not stop at a match, so
        // a later member with the same id overwrites the name.
        for (final Bean_Worker u : users) {
            if (u.getType().equals("M")) {
                String workerId = u.getId();
                if (workerId.equals(item.getFieldValue())) {
                    item.setShowName(u.getName());
                    if(item.getTv_val() != null)
                        item.getTv_val().setText(u.getName());
                }
            } else if (u.getType().equals("G")) {
                if (u.getAuthority() == null || u.getAuthority() == 1) {
                    if (u.getChildren() != null && u.getChildren().size() > 0) {
                        getUserInfo(u.getChildren(), item);
                    }
                }
            }
        }
    }

    /**
     * 根据条目CODE匹配数据
     * @param baseView
     * @param action
     * @param item
     */
    private static void handler_net(final BaseView baseView, final String action, final EditItemSecondV item) {

        // Request body is {action, data:{compid, userId, custId when set, fieldCode and fieldValue
        // for repetitiveVerify}}, sent with the action name as the second execute argument.
        JSONObject main = new JSONObject();
        main.put("action",action);
        JSONObject data = new JSONObject();
        data.put("compid", FQUtils.companyId);
        data.put("userId", FQUtils.userId);
        //客户详情的编辑
        if(baseView.customerId != null  && !baseView.customerId.isEmpty()){
            // custId is added only when baseView.customerId is non-empty.
            data.put("custId",baseView.customerId);
        }
        if(action.equals("repetitiveVerify")){
            data.put("fieldCode",item.getFieldCode());
            data.put("fieldValue",item.getFieldValue());
        }
        main.put("data", data);
        new AsyncTaskLibrary(baseView.context, 4, new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                // Responses arriving after the activity is destroyed are dropped before any view
                // or item is touched; baseView.context must be an Activity.
                if(((Activity)baseView.context).isDestroyed()){
                    return;
                }
                JSONObject resultObject = JSONObject.parseObject((String) map.get("responseBody"));
                // result 1 is success. data is read as an object before branching, while
                // getAllGroupUserJson reads data again as an array.
                if (resultObject.getIntValue("result") == 1) {
                    JSONObject data = resultObject.getJSONObject("data");
                    if(action.equals("getContractCode")){
                        String contractNo = data.getString("code");
                        item.setFieldValue(contractNo);
                        if(item.getTv_val() != null)
                            item.getTv_val().setText(contractNo);
                    }else if (action.equals("getAllGroupUserJson")){
                        // Member names are resolved only for signAcc items; other items ignore the
                        // list.
                        List userList = FQJsonToObj.JsonToObj(resultObject.getJSONArray("data"), Bean_Worker.class);
                        if(item.getFieldCode().equals("signAcc"))
                            getUserInfo(userList, item);
                    }else if(action.equals("repetitiveVerify")){
                        // A successful duplicate check clears warnMsg so checkout can pass this
                        // field.
                        item.setWarnMsg("");
                    }
                } else if (resultObject.has("msg")) {
                    // A failure with msg shows it and, for repetitiveVerify, also stores it as
                    // warnMsg so checkout blocks; without msg 未知错误 is used the same way.
                    String msg = resultObject.getString("msg");
                    if(action.equals("repetitiveVerify")){
                        item.setWarnMsg(msg);
                    }
                    Utils_alert.showToast(baseView.context, msg);
                }else {
                    String msg = "未知错误";
                    if(action.equals("repetitiveVerify")){
                        item.setWarnMsg(msg);
                    }
                    Utils_alert.showToast(baseView.context, msg);
                }
            }

            // A transport failure changes nothing, so warnMsg keeps its earlier value.
            @Override
            public void error() {

            }
        }, false).execute(new String[]{ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, action, main.toString()});
    }

    /**
     * Fetches the tree for fetchUrl and sets tv_val to the text of the node whose id equals
     * fieldValue, searching top-level nodes and their direct children only.
     */
    private static void handler_net(final Activity activity, final EditItemSecondV item) {

        JSONObject main = new JSONObject();
        // fetchUrl doubles as the action name and as the second execute argument.
        main.put("action",item.getFetchUrl());
        JSONObject data = new JSONObject();
        data.put("compid", FQUtils.companyId);
        data.put("userId", FQUtils.userId);
        main.put("data", data);
        new AsyncTaskLibrary(activity, 4, new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                // Responses after the activity is destroyed are ignored.
                if(activity.isDestroyed()){
                    return;
                }
                JSONObject resultObject = JSONObject.parseObject((String) map.get("responseBody"));
                if (resultObject.getIntValue("result") == 1) {
                    JSONArray jsonArray = resultObject.getJSONArray("data");
                    // Nothing is shown when the list is empty or fieldValue is null. Matching uses
                    // fieldValue.equals on the id string, so a non-String fieldValue never
                    // matches.
                    if (jsonArray != null && jsonArray.size() != 0 && item.getFieldValue() != null) {
                        //如果二级菜单没有 判断三级菜单
                        for (int j = 0; j < jsonArray.size(); j++) {
                            JSONObject secondTree = jsonArray.getJSONObject(j);
                            // The first match ends the whole callback through return, so later
                            // nodes are not examined.
                            if(item.getFieldValue().equals(secondTree.getString("id"))){
                                if(item.getTv_val() != null)
                                    item.getTv_val().setText(secondTree.getString("text"));
                                return;
                            }
                            JSONArray jsonArray1 = secondTree.getJSONArray("children");
                            if(jsonArray1 != null && jsonArray1.length() > 0){
                                for (int k = 0; k < jsonArray1.size(); k++) {
                                    JSONObject tree = jsonArray1.getJSONObject(k);
                                    if(item.getFieldValue().equals(tree.getString("id"))){
                                        if(item.getTv_val() != null)
                                            item.getTv_val().setText(tree.getString("text"));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } else if (resultObject.has("msg")) {
                    // Failures only show a toast; the item's value and text stay as they were.
                    String msg = resultObject.getString("msg");
                    Utils_alert.showToast(activity, msg);
                }else {
                    String msg = "未知错误";
                    Utils_alert.showToast(activity, msg);
                }
            }
            @Override
            public void error() {}
        }, false).execute(new String[]{ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, item.getFetchUrl(), main.toString()});
    }
}
