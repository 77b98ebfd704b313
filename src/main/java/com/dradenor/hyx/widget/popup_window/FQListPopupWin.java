/*
 * Builds a PopupWindow that shows a selectable list in one of two forms. The first form is a
 * ListView filled through Adapter_common, which only the two Context constructors create. The
 * second form is rows of TextViews added to llcontent, which only the two BaseView constructors
 * create. The constructors fix layout, size and background, and initData then fills whichever
 * container exists, picking the row style from each element's type. Tapping a row reports its
 * index through OnPopupEvent.onSelectItem and then dismisses, and the overridden dismiss follows
 * with onDismiss, so a listener sees both calls in that order.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.obj.Bean_common;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_common;
import com.dradenor.hyx.dradenor_library.util.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FQListPopupWin extends PopupWindow {
    /**
     * Created only by the two Context constructors and null for the BaseView ones, so the
     * ListView-based initData overloads need a popup built with a Context.
     */
    public ListView listView=null;
    public Adapter_common adapter;

    private LinearLayout llroot=null;
    /**
     * Row container used only by the BaseView constructors; the Context constructors leave it
     * null, which initData(List) checks before clearing and before adding dividers.
     */
    private LinearLayout llcontent;
    private BaseView baseView=null;
    /**
     * Receives row selections and dismiss notices; null means taps just close the popup.
     */
    private OnPopupEvent popupEvent=null;


    /**
     * Sizes both the popup and its white, light-bordered content box to the host view's current
     * width, so the host must already be laid out; before layout getWidth returns 0.
     */
    public FQListPopupWin(BaseView baseView ){
        super(baseView.context);
        llcontent=null;
        popupEvent=null;
        this.baseView=baseView;
        llroot=new LinearLayout(baseView.context);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        llroot.setLayoutParams(layoutParams);
        llroot.setOrientation(LinearLayout.VERTICAL);

        // Centres llcontent horizontally whenever it is narrower than the root.
        llroot.setGravity(Gravity.CENTER_HORIZONTAL);


        llcontent=new LinearLayout(baseView.context);
        llcontent.setOrientation(LinearLayout.VERTICAL);
        llcontent.setLayoutParams(new LinearLayout.LayoutParams(baseView.view.getWidth(),LinearLayout.LayoutParams.WRAP_CONTENT));
        llcontent.setPadding(0,0,0,0);

        llcontent.setElevation(10);
        llroot.addView(llcontent);

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.WHITE);
        gd.setStroke(1, 0xfff0f0f0); //边框
        llcontent.setBackground(gd);

        setContentView(llroot);
        setWidth(baseView.view.getWidth());
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent window background, so only llcontent's own box is visible around the rows.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Uses an explicit popup width; the content box from Utils.handler_circle_box is Utils.dp20
     * narrower, and the centring gravity leaves half of that gap on each side.
     */
    public  FQListPopupWin(BaseView baseView,int width){
        super(baseView.context);
        llcontent=null;
        popupEvent=null;
        this.baseView=baseView;
        llroot=new LinearLayout(baseView.context);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        llroot.setLayoutParams(layoutParams);
        llroot.setOrientation(LinearLayout.VERTICAL);
        llroot.setGravity(Gravity.CENTER_HORIZONTAL);
        llcontent=Utils.handler_circle_box(baseView.context);
        llcontent.setOrientation(LinearLayout.VERTICAL);
        llcontent.setLayoutParams(new LinearLayout.LayoutParams(width-Utils.dp20,LinearLayout.LayoutParams.WRAP_CONTENT));
        llcontent.setPadding(0,0,0,0);

        llcontent.setElevation(10);
        llroot.addView(llcontent);

        setContentView(llroot);
        setWidth(width);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }


    /**
     * Stacks the ListView above a filler view whose weight of 1 takes the remaining height, so the
     * area below the list acts as a backdrop that closes the popup when tapped.
     */
    public FQListPopupWin(Context context, int width, int height) {
        super(context);
        LinearLayout llroot=new LinearLayout(context);
        llroot.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        llroot.setLayoutParams(layoutParams);

        listView = new ListView(context);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(layoutParams);
        llroot.addView(listView);
        // Reports the tapped position first, then dismisses, which in turn fires onDismiss.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(popupEvent!=null){
                    popupEvent.onSelectItem(FQListPopupWin.this,position);
                }
                dismiss();
            }
        });

        View vcontent= new View(context);
        vcontent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1));
        llroot.addView(vcontent);

        vcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(llroot);
        // A width of zero or less falls back to MATCH_PARENT, and a height of zero or less leaves
        // the PopupWindow's default height.
        if(width>0){
            setWidth(width);
        }else{
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (height>0){
            setHeight(height);
        }

        setFocusable(true);
        setOutsideTouchable(true);
        //设置层叠效果
        GradientDrawable drawable1 = new GradientDrawable();
        // The bottom layer is a translucent grey (alpha 0x33) under a transparent layer, so a
        // light grey tint shows behind the list and the filler.
        drawable1.setColor(0x33666666);
        Drawable[] drawables = {drawable1,new ColorDrawable(0)};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        this.setBackgroundDrawable(layerDrawable);
        // Elevation is given in dp and converted to pixels for the shadow.
        this.setElevation(Utils.dp2px(context,5f));
    }

    /**
     * Same list setup as the previous constructor but without the backdrop filler, so the popup
     * covers only the list; its background is a white box with 10dp rounded corners.
     */
    public FQListPopupWin(Context context, int width, int height,boolean drawCircleBorder) {
        super(context);
        LinearLayout llroot=new LinearLayout(context);
        llroot.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        llroot.setLayoutParams(layoutParams);

        listView = new ListView(context);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(layoutParams);
        llroot.addView(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(popupEvent!=null){
                    popupEvent.onSelectItem(FQListPopupWin.this,position);
                }
                dismiss();
            }
        });


        setContentView(llroot);
        if(width>0){
            setWidth(width);
        }else{
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (height>0){
            setHeight(height);
        }

        setFocusable(true);
        setOutsideTouchable(true);

        //设置边框样式
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(Color.WHITE);
        drawable1.setCornerRadius(Utils.dp2px(context,10f));
        // The stroke is as wide as the corner radius, a 10dp black border around the white fill.
        drawable1.setStroke(Utils.dp2px(context,10f),Color.BLACK);

        Drawable[] drawables = {drawable1,new ColorDrawable(0)};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        this.setBackgroundDrawable(layerDrawable);
        this.setElevation(Utils.dp2px(context,5f));
    }

    /**
     * Fills the popup from a mixed list, picking a row form per element. Object[] entries feed the
     * ListView, while Bean_head, Bean_seaRes and Bean_menu entries become text rows in llcontent.
     */
    public void initData(Context context,List list) {
        // Clears rows from an earlier call so repeated calls do not stack rows.
        if(llcontent!=null) llcontent.removeAllViews();
        for(int i=0;i< list.size();i++) {
            Object o= list.get(i);
            // Collects element 0 of every entry in the list as a string, so every entry must then
            // be an Object[] with at least one element; it needs the ListView from a Context
            // constructor.
            if(o instanceof Object[]){
                List strlist=new ArrayList();
                for(int j=0;j< list.size();j++) {
                    strlist.add(String.valueOf(((Object[])list.get(j))[0]));
                }
                adapter=new Adapter_common(context,strlist);
                listView.setAdapter(adapter);
                listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.light_gray_8))); //设置分割线的颜色
                listView.setDividerHeight((int)UiUtils.dpToPx(context,1)); //设置分割线的高度

            }else if(o instanceof Bean_common.Bean_head){
                // Builds a text row from a description string with the title and a left padding of
                // dp15, fixed at dp50 high.
                TextView tv= (TextView)Utils.make_item(context,"{str:\""+((Bean_common.Bean_head) o).getTitle()+"\",pl:"+Utils.dp15+"}");
                tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp50));
                // The tag is the entry's index in the whole list, not its row number among the
                // views, and it is passed to onSelectItem on tap.
                tv.setTag(i);
                llcontent.addView(tv);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupEvent != null) {
                            popupEvent.onSelectItem(FQListPopupWin.this, (Integer) v.getTag());
                        }
                        dismiss();
                    }
                });


            }else if(o instanceof  Bean_common.Bean_seaRes){
                // Same row form as the header case, labelled with the pool name.
                TextView tv= (TextView)Utils.make_item(context,"{str:\""+((Bean_common.Bean_seaRes) o).getPoolName()+"\",pl:"+Utils.dp15+"}");
                tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp50));
                tv.setTag(i);
                llcontent.addView(tv);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupEvent != null) {
                            popupEvent.onSelectItem(FQListPopupWin.this, (Integer) v.getTag());
                        }
                        dismiss();
                    }
                });
            }else if(o instanceof Bean_common.Bean_menu){
                Bean_common.Bean_menu bean=(Bean_common.Bean_menu)o;
                // Menu rows get dp10 padding on all sides and run the bean's own click listener
                // instead of onSelectItem, then dismiss.
                TextView tv= (TextView)Utils.make_item(context,"{str:\""+bean.getLable()+"\",pl:"+Utils.dp10+",pt:"+Utils.dp10+",pr:"+Utils.dp10+",pb:"+Utils.dp10+",iconp:10}");
                tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp50));
                llcontent.addView(tv);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(bean.getOnClickListener()!=null){
                            bean.getOnClickListener().onClick(v);
                        }
                        dismiss();
                    }
                });

            }

            // Adds a 1dp light divider after every entry except the last, only where llcontent
            // exists.
            if(i!= list.size()-1 && llcontent!=null){
                ImageView iv=new ImageView(context);
                iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Utils.dp2px(context,1)));
                iv.setBackgroundColor(0xfff1f2f6);
                llcontent.addView(iv);
            }

        }
        // The height is one dp50 row more than there are entries; for example, 3 entries give 4 ×
        // dp50, which also leaves room for the 1dp dividers.
        setHeight((list.size()+1)*Utils.dp50);
    }


    /**
     * Passes the array elements straight to Adapter_common through Arrays.asList, a fixed-size
     * list view over the array.
     */
    public void initData(Context context, Object[] list) {

        adapter=new Adapter_common(context,Arrays.asList(list));
        listView.setAdapter(adapter);
        listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.light_gray_8))); //设置分割线的颜色
        listView.setDividerHeight((int)UiUtils.dpToPx(context,1)); //设置分割线的高度

    }


    /**
     * Shows the first column of each row, so every row must be non-null with at least one element.
     */
    public void initData(Context context, Object[][] list) {
        List strlist=new ArrayList();
        for(int i=0;i<list.length;i++) {
            strlist.add(String.valueOf(list[i][0]));
        }
        adapter=new Adapter_common(context,strlist);
        listView.setAdapter(adapter);
        listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.light_gray_8))); //设置分割线的颜色
        listView.setDividerHeight((int)UiUtils.dpToPx(context,1)); //设置分割线的高度

    }

    /**
     * Closes the window first, then notifies the listener; every path that closes the popup
     * through dismiss() reaches this.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(popupEvent!=null){
            popupEvent.onDismiss(this);
        }
    }

    public void setPopupEvent(OnPopupEvent popupEvent){
        this.popupEvent=popupEvent;
    }

    /**
     * onSelectItem receives the popup itself so one listener can serve several popups.
     */
    public  interface OnPopupEvent{
        void onSelectItem(PopupWindow popupWindow,int position);
        void onDismiss(PopupWindow popupWindow) ;
    }

}
