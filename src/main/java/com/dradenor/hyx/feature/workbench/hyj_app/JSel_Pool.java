/*
 * Builds a plain scrolling list of pools and returns the tapped pool to the requester. init adds a
 * ScrollView that holds a vertical LinearLayout to the root view and requests getPoolList.
 * HandlerNet turns each returned object into a {poolId, poolName} pair in list. It then shows
 * either a placeholder view or rows built by init_view and make_child. A tap on a row delivers the
 * pair and finishes the activity.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class JSel_Pool extends BaseView {
    private LinearLayout listview;
    private ScrollView pd_listview;
    private String custId = "";
    /**
     * The placeholder, added to the ScrollView's parent while the list is empty; null means it is
     * not currently attached.
     */
    private LinearLayout view_null = null;
    /**
     * Each entry is {poolId, poolName}: index 0 is returned as itemId and index 1 is shown and
     * returned as itemName.
     */
    private List<String[]> list = new ArrayList<>();

    @Override
    public void init(Context context, View view, Obj_page_view obj_view) {
        super.init(context, view, obj_view);
        // The root view is cast to LinearLayout, so the layout must have one at its root. Weight 1
        // lets the ScrollView take the remaining height.
        pd_listview = new ScrollView(context);
        pd_listview.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1));
        ((LinearLayout) view).addView(pd_listview);

        listview = new LinearLayout(context);
        listview.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        listview.setOrientation(LinearLayout.VERTICAL);
        pd_listview.addView(listview);
        // The request is sent only when both context and obj_view are present; otherwise a toast
        // is shown and nothing is loaded.
        if (context != null && obj_view != null) {
            HandlerNet_hyj.getPoolList(context);
        } else {
            Utils_alert.showToast(context, "数据异常");
        }
    }


    @Override
    public void HandlerNet(String method, JSONObject data) {
        super.HandlerNet(method, data);
        if (method.equals("getPoolList")) {
            JSONArray array = data.getJSONArray("data");
            // A missing "data" array adds nothing, so list keeps its earlier contents.
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    list.add(new String[]{obj.getString("poolId"), obj.getString("poolName")});
                }
            }
            if (list == null || list.size() == 0) {
                pd_listview.setVisibility(View.GONE);
                // Created and attached only once; later empty responses reuse the attached view.
                if (view_null == null) {
                    view_null = Utils.getNullView(context, R.drawable.qfy_null, "暂无数据");
                    ((LinearLayout) pd_listview.getParent()).addView(view_null);
                }
            } else {
                // The placeholder is removed and the field is nulled, so a later empty response
                // can create it again.
                if (view_null != null) {
                    ((LinearLayout) pd_listview.getParent()).removeView(view_null);
                    view_null = null;
                }
                pd_listview.setVisibility(View.VISIBLE);
                init_view();
            }
        }
    }

    private void init_view() {
        // Existing rows are removed before rebuilding, so repeated calls do not stack duplicate
        // rows.
        listview.removeAllViews();
        listview.setGravity(Gravity.LEFT | Gravity.TOP);
        for (final String[] bean : list) {
            LinearLayout l = make_child(bean);
            listview.addView(l);

            // A 1dp grey divider follows each row, including the last one.
            ImageView img_v = new ImageView(context);
            img_v.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 1)));
            img_v.setBackgroundColor(0xFFE6E6E6);
            listview.addView(img_v);
        }
    }

    private LinearLayout make_child(final String[] bean) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Left and right padding is 15dp and top and bottom padding is 10dp.
        int padding_p2 = (int) (UiUtils.dpToPx(context, 15f));
        layout.setPadding(padding_p2, Utils.dp2px(context, 10), padding_p2, Utils.dp2px(context, 10));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request view and setResult are chosen the same way as in the other pickers
                // in this package; the row's own pair is captured by the click listener.
                Intent intent = new Intent();
                intent.putExtra("itemName", bean[1]);
                intent.putExtra("itemId", bean[0]);
                if (obj_page_view.getRequestView() != null) {
                    obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(),
                            Activity.RESULT_OK,
                            intent);
                } else {
                    ((BaseActivity) context).setResult(Activity.RESULT_OK,
                            intent);
                }
                ActivityManager.finishCurrentActivity();
            }
        });
        {
            TextView tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tv.setTextColor(context.getResources().getColor(R.color.light_black));
            tv.setText(bean[1]);
            layout.addView(tv);
        }
        return layout;
    }

    @Override
    public void clean() {
        super.clean();
    }
}
