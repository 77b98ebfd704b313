/*
 * Builds in code a full-screen popup with a tappable transparent area on the left and a filter
 * panel on the right holding a title, a list, and reset and confirm buttons. The filter state
 * lives in shared static lists on FQUtils rather than in this class: reset rebuilds them from
 * FQUtils.fieldList and re-applies the default owner, then calls showFilter, the same call that
 * ends construction. The owning BaseView supplies the context and the owner list used by reset.
 */
package com.dradenor.hyx.widget.popup_window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.util.FQUtils;

public class FQFilterRightView extends PopupWindow {
    private Context context=null;
    private ListView listView=null;
    private BaseView baseView;
    public FQFilterRightView(BaseView baseView) {
        this.baseView=baseView;
        context=baseView.context;
        int filterWidth= Utils.dp2px(context,120);
        int btnHeight= Utils.dp2px(context,50);
        int padding_space= Utils.dp2px(context,20);
        int padding_space_sl= Utils.dp2px(context,10);
        LinearLayout ll_root=new LinearLayout(context);
        ll_root.setOrientation(LinearLayout.HORIZONTAL);//水平
        ll_root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        //透明空白界面
        View sp=new View(context);
        // Weight 1 gives the spacer whatever width the panel leaves, and tapping that area
        // dismisses the popup.
        sp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1));
        ll_root.addView(sp);
        sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //弹窗布局
        LinearLayout ll=new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);//垂直
        // Added without params, so the panel wraps its content inside the horizontal root.
        ll_root.addView(ll);

        //筛选titile
        TextView tv_tt=new TextView(context);
        tv_tt.setText("筛选");
        tv_tt.setPadding(padding_space,padding_space_sl,0,padding_space_sl);
        tv_tt.setTextColor(0xFF333333);
        ll.addView(tv_tt);
        //筛选条件
        listView = new ListView(context);
        // Weight 1 lets the list, rather than the title or the button row, take the spare height.
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1));//布局参数
        ll.addView(listView);

        //底部按钮groom
        LinearLayout ll_btn_g=new LinearLayout(context);
        ll_btn_g.setOrientation(LinearLayout.HORIZONTAL);
        ll_btn_g.setGravity(Gravity.RIGHT);
        ll_btn_g.setPadding(0, padding_space_sl, 0, padding_space_sl);
        ll.addView(ll_btn_g);
        //底部重置
        TextView tv_btn_reset=new TextView(context);
        // Reset is 120dp by 50dp with a 20dp gap on its right, separating it from the confirm
        // button.
        tv_btn_reset.setLayoutParams(new LinearLayout.LayoutParams(filterWidth, btnHeight));//布局参数
        ((LinearLayout.LayoutParams) tv_btn_reset.getLayoutParams()).rightMargin = padding_space;
        tv_btn_reset.setText("重置");
        tv_btn_reset.setTextColor(0xFF3E7BF8);
        tv_btn_reset.setTextSize(16);
        tv_btn_reset.setBackgroundResource(R.drawable.shape_blue_stroke_normal);
        ll_btn_g.addView(tv_btn_reset);
        tv_btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View rev) {
                // The four shared lists are emptied in place before filterItemList_SecondV is
                // replaced by a fresh parse of fieldList, so any holder of the old list object
                // also sees it empty.
                FQUtils.filterItemList_SecondV.clear();
                FQUtils.searchItemList.clear();
                FQUtils.selWorkerList.clear();
                FQUtils.selContactsList.clear();
                FQUtils.filterItemList_SecondV = FQJsonToObj.JsonToObj(FQUtils.fieldList, EditItemSecondV.class);
                //新建默认归属人为我
                if(baseView.ownerlist.size()>0){
                    // Runs only when the owner list is non-empty: the item whose field code is
                    // ownerAcc gets the current user's name and id, and the owner entries are
                    // added back to the search list, so the reset filter again includes the
                    // default owner.
                    for (EditItemSecondV e : FQUtils.filterItemList_SecondV) {
                        if (e.getFieldCode().equals("ownerAcc")) {
                            e.setShowName(FQUtils.myselfInformation.getUsername());
                            e.setShowId(FQUtils.userId);
                        }
                    }
                    FQUtils.searchItemList.addAll(baseView.ownerlist);
                }
                showFilter();
            }
        });
        //底部确定
        TextView tv_btn_ok=new TextView(context);
        tv_btn_ok.setText("确定");
        tv_btn_ok.setRight(padding_space);
        tv_btn_ok.setTextColor(0xFFFFFFFF);
        tv_btn_ok.setTextSize(16);
        tv_btn_ok.setBackgroundResource(R.drawable.shape_blue_bg_3);//图片背景
        ll_btn_g.addView(tv_btn_ok);
        tv_btn_ok.setRight(padding_space);
        tv_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        setContentView(ll_root);//设置主画面
        // -1 is MATCH_PARENT, so the popup covers its parent in both directions; focusable so it
        // takes key events.
        setWidth(-1);
        setHeight(-1);
        setFocusable(true);
        setOutsideTouchable(true);
        // A translucent gray layer over a transparent one dims everything the panel does not
        // cover, and a 5dp elevation lifts the popup.
        GradientDrawable deco1 = new GradientDrawable();
        deco1.setColor(0x33666666);//阴影
        Drawable deco2 = new ColorDrawable(Color.TRANSPARENT);
        Drawable[] layer = { deco1, deco2 };
        LayerDrawable layerDrawable = new LayerDrawable(layer);
        setBackgroundDrawable(layerDrawable);//弹窗改为阴影
        setElevation(Utils.dp2px(context,5));//设置高程为5dp那么高
        showFilter();
    }

    public void showFilter(){

    }

}
