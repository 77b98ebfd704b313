/*
 * Makes a GridView measure to the full height of all its rows, so it can sit inside a scrolling
 * parent.
 */
package com.raltenex.sdk.module;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/*************************
 *不滚动的GridView，高度为全部内容的高度(嵌在ScrollView中使用)
 */
public class GridView_noscroll extends GridView
{

    public GridView_noscroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridView_noscroll(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large limit lets the grid grow to its content height; shifting right
        // by 2 keeps the size clear of the MeasureSpec mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
