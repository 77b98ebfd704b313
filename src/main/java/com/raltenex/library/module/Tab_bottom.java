package com.raltenex.library.module;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 底部导航按钮：图标 + 文字 + 未读数
 */
public class Tab_bottom extends LinearLayout {

    public interface OnTabBottomSelectListener {
        void OnSelect(int index);
    }

    /**
     * 单个按钮：未选中/选中图标，文字及其颜色(资源id)，未读数
     */
    public static class Tab_bottom_Obj {
        private int unselbg;
        private int selbg;
        private String label;
        private int color;
        private int selcolor;
        private int num = 0;

        public void setUnselbg(int unselbg) {
            this.unselbg = unselbg;
        }

        public void setSelbg(int selbg) {
            this.selbg = selbg;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setSelcolor(int selcolor) {
            this.selcolor = selcolor;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    private ArrayList<Tab_bottom_Obj> tabarr = new ArrayList<>();
    private ArrayList<ImageView> iconarr = new ArrayList<>();
    private ArrayList<TextView> labelarr = new ArrayList<>();
    private ArrayList<TextView> numarr = new ArrayList<>();
    private OnTabBottomSelectListener listener = null;
    private int current = -1;

    public Tab_bottom(Context context) {
        super(context);
    }

    public Tab_bottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectListener(OnTabBottomSelectListener listener) {
        this.listener = listener;
    }

    //按数据生成按钮
    public void initTabBtn(ArrayList<Tab_bottom_Obj> arr) {
        tabarr = arr;
        removeAllViews();
        iconarr.clear();
        labelarr.clear();
        numarr.clear();
        int dp = (int) getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabarr.size(); i++) {
            final int index = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 5 * dp, 0, 5 * dp);
            if (getOrientation() == HORIZONTAL) {
                addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            } else {
                addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            FrameLayout frame = new FrameLayout(getContext());
            item.addView(frame, new LayoutParams(40 * dp, 26 * dp));
            ImageView icon = new ImageView(getContext());
            frame.addView(icon, new FrameLayout.LayoutParams(26 * dp, 26 * dp, Gravity.CENTER));
            // 未读数角标
            TextView num = new TextView(getContext());
            num.setTextColor(Color.WHITE);
            num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            num.setGravity(Gravity.CENTER);
            num.setMinWidth(14 * dp);
            num.setPadding(3 * dp, 0, 3 * dp, 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xffff3b30);
            bg.setCornerRadius(7 * dp);
            num.setBackground(bg);
            frame.addView(num, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 14 * dp, Gravity.TOP | Gravity.END));
            TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setGravity(Gravity.CENTER);
            item.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setcurrentface(index);
                    if (listener != null) {
                        listener.OnSelect(index);
                    }
                }
            });
            iconarr.add(icon);
            labelarr.add(label);
            numarr.add(num);
        }
        setcurrentface(current);
    }

    //选中 index 并刷新图标、颜色和未读数
    public void setcurrentface(int index) {
        current = index;
        for (int i = 0; i < iconarr.size(); i++) {
            Tab_bottom_Obj obj = tabarr.get(i);
            iconarr.get(i).setImageResource(i == index ? obj.selbg : obj.unselbg);
            labelarr.get(i).setText(obj.label);
            labelarr.get(i).setTextColor(getResources().getColor(i == index ? obj.selcolor : obj.color));
            TextView num = numarr.get(i);
            if (obj.num > 0) {
                num.setText(obj.num > 99 ? "99+" : String.valueOf(obj.num));
                num.setVisibility(VISIBLE);
            } else {
                num.setVisibility(GONE);
            }
        }
    }
}
