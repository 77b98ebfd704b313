/*
 * Draws a simple bar chart: six evenly spaced horizontal guide lines, one text label per entry of
 * datestrarr along the bottom, and one bar per entry of datearr, each in a column itemWidth wide
 * starting at startx. Callers fill the public lists and set max before drawing, and bar heights
 * are scaled so a value equal to max reaches the top guide line.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.raltenex.sdk.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class JDataChartBox extends View {
    private Context context;
    private Paint PaintText = null;
    private Paint paintbox = null;
    private Paint paintLine = null;
    public List<Integer> datearr = new ArrayList<Integer>();
    public List<String> datestrarr = new ArrayList<String>();
    private int startx =0;
    private int boxwidth = 30;
    private int itemWidth = 60;
    private float per = 0;
    public int max=0;

    public JDataChartBox(Context context) {
        super(context);
        this.context = context;
        this.itemWidth = Utils.dpToPx(context, 60);
        paintbox = new Paint();
        paintbox.setColor(0xff3e7bf8);
        paintbox.setStyle(Paint.Style.FILL);
        paintLine = new Paint();
        paintLine.setColor(0xfff0f0f0);
        paintLine.setStyle(Paint.Style.STROKE);
        PaintText = new Paint();
        PaintText.setColor(0xff303030);
        PaintText.setTextSize(22);
    }

    @Override
    public void onDraw(Canvas canvas) {

        int height = this.getHeight();
        // Plot height leaves 40px at the bottom for labels and 20px at the top; for example, a
        // height of 300 gives maxboxh 240, a baseline at 260, and guide lines at 260, 220, 180,
        // 140, 100 and 60.
        float maxboxh = height - 40-20;
        //画线
        float startbase = height - 40;
        for(int i=0;i<6;i++){
            Path path = new Path();
            float looph = startbase-(maxboxh/6*i);
            path.moveTo(0,looph);
            path.lineTo(this.getWidth(),looph);
            canvas.drawPath(path,paintLine);
        }

        //画下标题
        for (int i = 0; i < datestrarr.size(); i++) {
            canvas.drawText(datestrarr.get(i),startx+itemWidth*i+3, height-10, PaintText);
        }

        // Pixels per unit, so that max maps to five sixths of maxboxh; with maxboxh 240 and max
        // 100, per is 2 and a value of 50 draws a bar 100px tall.
        per = (maxboxh/6*5)/max;
        for (int i = 0; i < datearr.size(); i++) {
            float tmp=datearr.get(i)*per;
            canvas.drawRect(startx+10+itemWidth*i, startbase-tmp, startx+itemWidth*i+boxwidth, startbase, paintbox);
        }
    }
}
