/*
 * Renders each inner string list as one table row, drawing thin divider lines between cells and
 * rows. Its public fields must be set before the list is bound because `getView` reads them on
 * every call. They control borders, alternating row shading, rank badges in the first column, a
 * smaller second line under the first cell, and fixed cell widths. Every call builds a new view
 * without reusing the recycled one.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_chart extends BaseAdapter {
    /**
     * Each inner list holds one row's cells in column order.
     */
    private List<List<String>> listarr=null;
    private Context context;
    public Adapter_chart(Context context,List<List<String>> listtest) {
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

    /**
     * Indexed by row position, not by column: row i gets a second line under its first cell only
     * when i is below this list's size.
     */
    public List<String> list_second_hor=new ArrayList<>();
    public boolean showRank=false;
    public boolean showLine=true;
    public int gravity= Gravity.CENTER;
    /**
     * Shades even rows (0, 2, …); `showBgColor2` shades odd rows and is ignored when this flag is
     * true.
     */
    public boolean showBgColor=false;
    public boolean showBgColor2=false;
    /**
     * 0 makes cells share the row width equally by weight 1; any other value gives each cell that
     * many dp and lets the row wrap its content.
     */
    public int gridWidth=0;

    public View getView(int index, View view, ViewGroup viewGroup) {
        final List<String> car=listarr.get(index);
        LinearLayout line=new LinearLayout(context);
        line.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
        line.setOrientation(LinearLayout.VERTICAL);

        // Only row 0 draws a top border, and every row draws its own bottom border, so adjacent
        // rows share one line instead of two.
        if(index==0 && showLine){
            ImageView imageView=new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context,1)));
            imageView.setBackgroundColor(-1644826);
            line.addView(imageView);
        }

        if(showBgColor){
            if (index % 2 == 0) line.setBackgroundColor(-657931);
        }else if(showBgColor2){
            if (index % 2 != 0) line.setBackgroundColor(-657931);
        }

        LinearLayout row=new LinearLayout(context);
        if(gridWidth==0)
            row.setLayoutParams(new LinearLayout.LayoutParams(-1,-2,1.0f));
        else
            row.setLayoutParams(new LinearLayout.LayoutParams(-2,-2));
        row.setOrientation(LinearLayout.HORIZONTAL);
        line.addView(row);
        row.setGravity(gravity);
        for(int i=0;i<car.size();i++){
            String val=car.get(i);
            // The first cell uses the two-line layout when either feature is on. For example, if
            // `list_second_hor` has 2 entries, row 2 still uses this layout but gets no second
            // line, because 2 > 2 is false.
            if(i==0 && (list_second_hor.size()>0|| showRank)){
                // A left border precedes the first cell, and each cell is followed by a right
                // border, so a row of n cells has n + 1 vertical lines.
                if(showLine){
                    ImageView imageView=new ImageView(context);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context,1), -1));
                    imageView.setBackgroundColor(-1644826);
                    row.addView(imageView);

                }


                LinearLayout second=new LinearLayout(context);
                if(gridWidth==0)
                    second.setLayoutParams(new LinearLayout.LayoutParams(-1,Utils.dp2px(context,40),1.0f));
                else
                    second.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context,gridWidth),Utils.dp2px(context,40)));
                second.setOrientation(LinearLayout.VERTICAL);
                row.addView(second);
                TextView tv_t1=new TextView(context);
                tv_t1.setLayoutParams(new LinearLayout.LayoutParams(-2,-2));
                tv_t1.setText(val);
                tv_t1.setTextSize(13);
                tv_t1.setTextColor(-13421773);
                second.addView(tv_t1);

                if(showRank) {
                    second.setGravity(gravity);
                    // `isnum` is checked before `parseInt`; only the exact strings "1", "2" and
                    // "3" get a badge, while other values below 4 receive only the drawable
                    // padding.
                    if(!TextUtils.isEmpty(val) && Utils.isnum(val) && Integer.parseInt(val) < 4){
                        if(val.equals("1")) {
                            tv_t1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.chart_rank1, 0);
                        }
                        else if(val.equals("2")) {
                            tv_t1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.chart_rank2, 0);
                        }
                        else if(val.equals("3")) {
                            tv_t1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.chart_rank3, 0);
                        }

                        tv_t1.setCompoundDrawablePadding(8);
                    }
                }

                if(list_second_hor.size()>index ){
                    // Centres the column whenever a second line is shown, overriding the rank
                    // gravity set above.
                    second.setGravity(Gravity.CENTER);
                    TextView tv_t2=new TextView(context);
                    tv_t2.setLayoutParams(new LinearLayout.LayoutParams(-2,-2));
                    tv_t2.setText(list_second_hor.get(index));
                    tv_t2.setTextSize(10);
                    tv_t2.setTextColor(-11184811);
                    second.addView(tv_t2);
                }

            }else
            {

                // The left border is still drawn when the first cell uses the plain single-line
                // layout.
                if(i==0){
                    if(showLine){
                        ImageView imageView=new ImageView(context);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context,1), -1));
                        imageView.setBackgroundColor(-1644826);
                        row.addView(imageView);
                    }
                }

                TextView tv_t1=new TextView(context);
                // Plain cells are 40dp tall, like the two-line cell, so rows stay aligned.
                if(gridWidth==0)
                    tv_t1.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context,40),1.0f));
                else
                    tv_t1.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context,gridWidth), Utils.dp2px(context,40)));
                tv_t1.setText(val);
                tv_t1.setTextSize(13);
                tv_t1.setTextColor(-13421773);
                tv_t1.setGravity(gravity);

                tv_t1.setSingleLine(true);
                tv_t1.setEllipsize(TextUtils.TruncateAt.END);
                row.addView(tv_t1);
            }
            if(showLine){
                ImageView  imageView=new ImageView(context);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context,1), -1));
                imageView.setBackgroundColor(-1644826);
                row.addView(imageView);
            }
        }
        // Bottom border of every row, paired with the single top border drawn above row 0.
        if(showLine) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context,1)));
            imageView.setBackgroundColor(-1644826);
            line.addView(imageView);
        }
        return line;
    }
}
