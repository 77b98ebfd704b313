/*
 * A grid adapter whose items are `Object[]` entries: a title, a subtitle and an optional tooltip
 * text. `getView` ignores the recycled view and builds a new vertical cell on every call.
 * `getItem` and `getItemId` return null and 0, so items are reachable only through the list passed
 * to the constructor.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.R;

import java.util.List;

public class Adapter_ChartGrid extends BaseAdapter {
    private List<Object[]> listarr=null;
    private Context context;
    public Adapter_ChartGrid(Context context,List<Object[]> listtest) {
        this.listarr = listtest;
        this.context=context;
    }

    @Override
    public int getCount() {
        return listarr.size();
    }
    @Override
    public Object getItem(int i) {
        return null;
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        // Each entry needs at least two elements or the index access throws; a null title or
        // subtitle leaves that text empty.
        final Object[] car=listarr.get(index);
        LinearLayout line=new LinearLayout(context);
        line.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
        line.setPadding(0,Utils.dp2px(context,10),0,0);
        line.setOrientation(LinearLayout.VERTICAL);
        // Gravity 3 is `Gravity.LEFT`, so both texts align to the start of the cell.
        line.setGravity(3);
        TextView tv_t1=new TextView(context);
        tv_t1.setLayoutParams(new LinearLayout.LayoutParams(-2,-2));
        if(car[0]!=null) tv_t1.setText(String.valueOf(car[0]));
        tv_t1.setTextColor(-13421773);
        tv_t1.setTextSize(12);
        tv_t1.setSingleLine(true);
        tv_t1.setEllipsize(TextUtils.TruncateAt.END);
        line.addView(tv_t1);

        TextView tv_t2=new TextView(context);
        tv_t2.setLayoutParams(new LinearLayout.LayoutParams(-2,-2));
        if(car[1]!=null)tv_t2.setText(String.valueOf(car[1]));
        tv_t2.setTextSize(10);
        tv_t2.setTextColor(-6710887);
        tv_t2.setSingleLine(true);
        tv_t2.setEllipsize(TextUtils.TruncateAt.END);
        line.addView(tv_t2);
        // A third element adds an icon after the subtitle, and tapping the subtitle shows that
        // element as a toast; it must be a String (or null) because of the cast.
        if(car.length>2){
            tv_t2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.th_full_4, 0);
            tv_t2.setCompoundDrawablePadding(5);
            tv_t2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils_alert.showToast2(context,(String)car[2]);
                }
            });
        }
        return line;
    }

}
