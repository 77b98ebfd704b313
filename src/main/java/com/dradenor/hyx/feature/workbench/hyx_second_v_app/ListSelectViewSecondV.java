/*
 * Selection page that shows the options of an EditItemSecondV. It can pick a single option or
 * several options. In single-choose mode a row tap packs the option's name, id and typed value
 * into an Intent and then closes the page. In multi-choose mode a confirm button appears, and
 * HandlerClick joins the names and values of every option in the adapter's selectedMap with
 * commas. Both paths deliver the result the same way. If the page view that opened this one is
 * known, its onActivityResult receives the Intent. Otherwise the Intent becomes the hosting
 * activity's result. The current activity then finishes. update refills itemList, which is the
 * same list object the adapter reads.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.adpter.HyxListSelectAdapterSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListSelectViewSecondV extends BaseView {

    private TitleBar titleBar;
    private RecyclerView rv;
    private ViewStub defaultImg;
    private TextView btn_sure;
    /**
     * This field is public because HandlerClick, and possibly other code, reads selectedMap
     * straight from the adapter.
     */
    public HyxListSelectAdapterSecondV hyxListSelectAdapter;
    private EditItemSecondV selListEditItem = null;
    /**
     * The adapter is given this exact list instance. update clears and refills it in place so the
     * adapter sees the new contents.
     */
    public List<EditItemSecondV.Option> itemList;
    private boolean mIsMultiChoose = false;
    private String[] mSelectedValues = null;


    @Override
    public void init(Context _context, View _v, Obj_page_view _obj_page_view) {
        super.init(_context, _v, _obj_page_view);
        if (_obj_page_view != null) {
            // The arguments are read by position. The opener must pass the EditItemSecondV, then a
            // Boolean for multi-choose, then a String[] of preselected values.
            selListEditItem = (EditItemSecondV) _obj_page_view.getArgs()[0];
            mIsMultiChoose = (boolean) _obj_page_view.getArgs()[1];
            mSelectedValues= (String[]) _obj_page_view.getArgs()[2];
        }
        titleBar = (TitleBar) _v.findViewById(R.id.titleBar);
        defaultImg = (ViewStub) _v.findViewById(R.id.default_img);
        btn_sure = (TextView) _v.findViewById(R.id.btn_assign);
        // The confirm button starts with its layout visibility and is only forced visible here,
        // when multi-choose is on.
        if (mIsMultiChoose) {
            btn_sure.setVisibility(View.VISIBLE);
        }
        String titleStr = "";
        // An empty field name falls back to the generic title "请选择". Otherwise the title is the
        // field name itself.
        if (selListEditItem.getFieldName().isEmpty()) {
            titleStr = "请选择";
        } else {
            titleStr = selListEditItem.getFieldName();
        }
        titleBar.setViewVisible(false, false, false, true, false)
                .setTitleTvText(titleStr)
                .setRightTvTextColor(_context.getResources().getColor(R.color.blue))
                .setLeftTvText("取消")
                .setLeftTvTextColor(_context.getResources().getColor(R.color.light_gray_6));
        // Title bar clicks are routed to the hosting activity, so _context must be a BaseActivity,
        // or this cast throws ClassCastException.
        titleBar.setClickListener(((BaseActivity) _context));
        rv = (RecyclerView) _v.findViewById(R.id.rv);

        itemList = new ArrayList<>();
        // The adapter is built around the still-empty itemList. The call to update at the end of
        // init fills it.
        hyxListSelectAdapter = new HyxListSelectAdapterSecondV(_context, itemList, mIsMultiChoose,mSelectedValues);

        rv.setLayoutManager(new LinearLayoutManager(_context));
        CustomDividerItemDecoration dividerItemDecoration = new CustomDividerItemDecoration(_context, DividerItemDecoration.VERTICAL);
        Drawable drawable = _context.getDrawable(R.drawable.inset_recycler_item_divider_3);
        dividerItemDecoration.setDrawable(drawable);
        rv.addItemDecoration(dividerItemDecoration);
        rv.setAdapter(hyxListSelectAdapter);

        hyxListSelectAdapter.setCallback(new HyxListSelectAdapterSecondV.Callback() {
            @Override
            public void onItemClick(int position) {
                String _name = itemList.get(position).getOptionName();
                Object _val = itemList.get(position).getOptionValue();
                Intent intent = new Intent();
                intent.getExtras();
                intent.putExtra("itemName", _name);
                // itemId is always a String. A null value becomes "", and an Integer 5 becomes
                // "5".
                intent.putExtra("itemId", _val == null ? "" : String.valueOf(_val));
                // itemVal keeps the runtime type for Integer, Double, Float, Boolean and String,
                // so a receiver must read it with the matching getter. Any other type is stored as
                // its String.valueOf text. A null value adds no itemVal at all.
                if (_val != null) {
                    if (_val instanceof Integer) {
                        intent.putExtra("itemVal", (int)_val);
                    } else if (_val instanceof Double) {
                        intent.putExtra("itemVal", (double)_val);
                    } else if (_val instanceof Float) {
                        intent.putExtra("itemVal", (float)_val);
                    } else if (_val instanceof Boolean) {
                        intent.putExtra("itemVal", (boolean)_val);
                    } else if (_val instanceof String) {
                        intent.putExtra("itemVal", (String)_val);
                    } else {
                        Utils.println("未知的数据类型");
                        intent.putExtra("itemVal", String.valueOf(_val));
                    }
                }
                // In single-choose mode fieldCode comes from the static FQUtils.selFilterItem, and
                // it is omitted when that is null. The multi-choose path uses selListEditItem
                // instead.
                if (FQUtils.selFilterItem!=null){
                    intent.putExtra("fieldCode", FQUtils.selFilterItem.getFieldCode());
                }
                // When a requesting view exists, the Intent goes straight to it with the saved
                // request code. Otherwise it becomes the activity result.
                if (_obj_page_view.getRequestView() != null) {
                    _obj_page_view.getRequestView().onActivityResult(_obj_page_view.getRequestCode(), Activity.RESULT_OK, intent);
                } else {
                    ((BaseActivity) _context).setResult(Activity.RESULT_OK, intent);
                }
                ActivityManager.finishCurrentActivity();
            }
        });

        update(selListEditItem.getOptions());
    }

    @Override
    public void HandlerClick(int _widgetId) {
        super.HandlerClick(_widgetId);
        switch (_widgetId) {
            case R.id.btn_assign:
                Intent intent = new Intent();

                if (hyxListSelectAdapter.selectedMap.size() > 0) {

                    StringBuilder name = new StringBuilder();
                    StringBuilder id = new StringBuilder();

                    // Names and values are appended in the map's iteration order, not necessarily
                    // in list order. Each entry is followed by a comma.
                    for (Map.Entry<Integer, EditItemSecondV.Option> item : hyxListSelectAdapter.selectedMap.entrySet()) {
                        EditItemSecondV.Option option = item.getValue();
                        name.append(option.getOptionName()).append(",");
                        id.append(option.getOptionValue()).append(",");
                    }

                    // Cutting off the last character drops the trailing comma. For example, "A,B,"
                    // becomes "A,B". This branch only runs when the map holds at least one entry,
                    // so the builders are never empty here.
                    intent.putExtra("itemName", name.subSequence(0, name.length() - 1));
                    intent.putExtra("itemId", id.subSequence(0, id.length() - 1));
                } else {
                    // With nothing selected, empty strings are still returned, so the caller
                    // always receives both keys.
                    intent.putExtra("itemName", "");
                    intent.putExtra("itemId", "");
                }
                // Here fieldCode comes from the item being edited, not from FQUtils.selFilterItem.
                intent.putExtra("fieldCode", selListEditItem.getFieldCode());
                if (obj_page_view.getRequestView() != null) {
                    obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, intent);
                } else {
                    ((BaseActivity) context).setResult(Activity.RESULT_OK, intent);
                }
                ActivityManager.finishCurrentActivity();
                break;
        }
    }

    /**
     * Replaces the shown options. A null source counts as an empty list. An empty result hides the
     * list and shows the default image, and any other result shows the list.
     */
    public void update(List<EditItemSecondV.Option> source) {

        itemList.clear();
        if (source != null) {
            itemList.addAll(source);
        }
        // The adapter is refreshed only after itemList has been refilled, so it never binds
        // against a half-built list.
        hyxListSelectAdapter.updateAdapter();
        if (itemList.size() == 0) {
            rv.setVisibility(View.GONE);
            defaultImg.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.VISIBLE);
            // The default image is hidden only if it is currently shown, so a stub that was never
            // shown is left as it is.
            if (defaultImg.getVisibility() == View.VISIBLE) {
                defaultImg.setVisibility(View.GONE);
            }
        }
    }
}
