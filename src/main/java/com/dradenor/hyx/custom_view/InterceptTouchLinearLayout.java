/*
 * A LinearLayout whose onInterceptTouchEvent always returns true, so touch events go to the
 * layout's own onTouchEvent instead of to its children.
 */
package com.dradenor.hyx.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptTouchLinearLayout  extends LinearLayout {


    public InterceptTouchLinearLayout(Context context) {
        super(context);
    }

    public InterceptTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true already on the down event means no child receives that touch sequence.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return  true;
    }
}
