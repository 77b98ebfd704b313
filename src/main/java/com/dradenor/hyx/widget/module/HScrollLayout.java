/*
 * Places its visible children in one row of fixed-width cells and scrolls them sideways by touch
 * drag. The cell width is width_child, set by the caller; onLayout stores the resulting content
 * width in width_childs, which the release handling in onTouchEvent uses to pull the scroll
 * position back into range, so layout must run before a release can clamp correctly.
 */
package com.dradenor.hyx.widget.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class HScrollLayout extends ViewGroup {

    /**
     * Pixel width given to each visible child; while it is left at 0, children are laid out with
     * no width.
     */
    public int width_child=0;
    /**
     * Total content width, the right edge of the last visible child, written by onLayout.
     */
    private int width_childs=0;
    private float mLastMotionX;
    private float mLastMotionY;

    public HScrollLayout(Context context) {
        this(context, null);
    }

    public HScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int childLeft = 0;
        // With width_child 300 and three visible children the lefts are 0, 300 and 600 and
        // width_childs ends at 900; GONE children take no room.
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                int childWidth = childView.getMeasuredWidth();
                childView.layout(childLeft, 0, childLeft + width_child, childView.getMeasuredHeight());
                width_childs = childLeft + width_child;
                childLeft += width_child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMeasureModel = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        // Children get the parent's specs unchanged; their laid-out width comes from width_child
        // instead of this measurement.
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            childView.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = x;
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // snap back into the scrollable range
                if(computeHorizontalScrollOffset()<0){
                    scrollTo(0,0);
                }else if(computeHorizontalScrollOffset() >width_childs-(getWidth())){
                    // With 900 of content in a 400-wide view this bound is 500, so an offset of
                    // 560 is moved back to 500.
                    scrollTo(width_childs-getWidth(),0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // dx is last minus current: a finger moving left from 300 to 250 gives 50, which
                // scrolls the content left; moves are not bounded until release.
                int dx = (int)(mLastMotionX-x);
                int dy = (int)(mLastMotionY-y);
                // A mostly vertical move (dx under 200 px, dy over 10 px) is consumed without
                // scrolling, and the last positions are still updated, so dx does not build up
                // across consumed moves.
                if(Math.abs(dx) < 200 && Math.abs(dy)>10){
                    mLastMotionY = y;
                    mLastMotionX = x;
                    return true;
                }else{
                    mLastMotionY = y;
                    mLastMotionX = x;
                }
                scrollBy(dx,0);
                break;
        }
        return true;
    }

}
