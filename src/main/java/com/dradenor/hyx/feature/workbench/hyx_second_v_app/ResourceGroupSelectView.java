/*
 * Two-level picker for resource groups. init(Context, View, Obj_page_view) takes a request url and
 * a field code from the page arguments and asks HandlerNet_hyx.getResGroup to load that url. When
 * HandlerNet is called with the same url, it passes the response's "data" array to
 * init(JSONArray). For each group, init(JSONArray) appends a header TextView and a hidden
 * RecyclerView of the group's children to ll_parent. Tapping a header expands or collapses its
 * list. Tapping a child returns its name, its id and the field code, using the same
 * requesting-view-or-activity-result path as the other selection pages, and then finishes the
 * activity. ll_parent is looked up before the request is made, so it is ready when the data is
 * handled.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyx_app.adpter.HyxListSelectAdapter;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.CustomField;
import com.dradenor.hyx.network.HandlerNet_hyx;
import com.dradenor.hyx.dradenor_library.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ResourceGroupSelectView extends BaseView {

    /**
     * The url is both the request target and the key HandlerNet uses to recognise the matching
     * response.
     */
    private String url;
    private String fieldCode;
    private LinearLayout ll_parent;

    @Override
    public void init(Context _context, View _v, Obj_page_view _obj_page_view) {
        super.init(_context, _v, _obj_page_view);

        ll_parent = (LinearLayout) _v.findViewById(R.id.ll_parent);

        if (_obj_page_view != null) {
            url = (String) _obj_page_view.getArgs()[0];
            // Arguments are read by position: the url first, then the field code.
            fieldCode=(String) _obj_page_view.getArgs()[1];
        }
        HandlerNet_hyx.getResGroup(_context, url);
    }

    /**
     * A null or empty array adds nothing. Otherwise views are appended to whatever ll_parent
     * already holds.
     */
    public void init(JSONArray array) {
        if (array == null || array.size() == 0) {
            return;
        }
        // The same 15dp value pads the header on all four sides and indents the child list on the
        // left.
        int padding = (int) UiUtils.dpToPx(context, 15);
        for (int i = 0; i < array.size(); i++) {
            JSONObject obj = array.getJSONObject(i);

            TextView tv_first_layer = new TextView(context);
            tv_first_layer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tv_first_layer.setPadding(padding, padding, padding, padding);
            tv_first_layer.setTextColor(context.getResources().getColor(R.color.light_black));
            tv_first_layer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // A group without "text" gets a blank header, but it is still added and can still be
            // tapped.
            if (obj.containsKey("text")) {
                tv_first_layer.setText(obj.getString("text"));
            }
            tv_first_layer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sel_jt_right, 0);
            // A tag of true means collapsed, and it goes with the right-pointing arrow. The click
            // listener below flips the tag and the arrow together.
            tv_first_layer.setTag(true);

            ll_parent.addView(tv_first_layer);

            RecyclerView rv = new RecyclerView(context);
            rv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            rv.setPadding(padding, 0, 0, 0);
            rv.setOverScrollMode(View.OVER_SCROLL_NEVER);

            JSONArray children_array = obj.getJSONArray("children");

            // A group with no children still adds a RecyclerView, but without an adapter or layout
            // manager, so expanding it shows nothing.
            if (children_array != null && children_array.size() != 0) {

                List<CustomField.Option> optionList = new ArrayList<>();

                for (int j = 0; j < children_array.size(); j++) {
                    CustomField.Option option = new CustomField.Option();
                    option.setOptionName(children_array.getJSONObject(j).getString("text"));
                    // Each child's "text" becomes the option name and its "id" becomes the option
                    // id, and only those two fields are set.
                    option.setOptionId(children_array.getJSONObject(j).getString("id"));
                    optionList.add(option);
                }
                // Passing false means single-choose mode, so a tap goes straight to the callback
                // below and selectedMap stays null.
                HyxListSelectAdapter hyxListSelectAdapter = new HyxListSelectAdapter(context, optionList, false);
                hyxListSelectAdapter.setCallback(new HyxListSelectAdapter.Callback() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent();

                        // Each group has its own optionList captured here, so position indexes
                        // only that group's children. For example, the second row under the third
                        // header returns the third group's children[1].
                        intent.putExtra("itemName", optionList.get(position).getOptionName());
                        intent.putExtra("itemId", optionList.get(position).getOptionId());
                        // The fieldCode extra is added only when a field code was passed in.
                        if (!TextUtils.isEmpty(fieldCode)){
                            intent.putExtra("fieldCode",fieldCode);
                        }
                        if (obj_page_view.getRequestView() != null) {
                            obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, intent);
                        } else {
                            ((BaseActivity) context).setResult(Activity.RESULT_OK, intent);
                        }
                        ActivityManager.finishCurrentActivity();
                    }
                });
                rv.setLayoutManager(new LinearLayoutManager(context));
                rv.setAdapter(hyxListSelectAdapter);
            }
            // Every child list starts hidden, which matches the collapsed tag set on its header.
            rv.setVisibility(View.GONE);
            ll_parent.addView(rv);

            tv_first_layer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean tag = (boolean) tv_first_layer.getTag();
                    if (tag) {
                        tv_first_layer.setTag(false);
                        tv_first_layer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sel_jt_down, 0);
                        rv.setVisibility(View.VISIBLE);
                    } else {
                        tv_first_layer.setTag(true);
                        tv_first_layer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sel_jt_right, 0);
                        rv.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void HandlerNet(String _url, JSONObject _response) {
        super.HandlerNet(_url, _response);
        // Responses for any other url are ignored. For the matching url, "data" is expected to
        // hold group objects with "text" and "children", where each child has "text" and "id".
        if (_url.equals(url)) {
            init(_response.getJSONArray("data"));
        }
    }
}
