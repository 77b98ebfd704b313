/*
 * Arranges children left to right and starts a new row when the next one would pass the width,
 * with space_hor between items and space_ver between rows. onMeasure works out the total height
 * from these row rules, and onLayout places each child from the sizes that measuring left behind.
 * A child whose layout width is -1 takes the full row and adds no gap after it. With a row limit
 * set, layout cuts the last allowed row where the next child and a marker view would not fit,
 * removes every later child and adds view_rp and/or view_end in their place. rp_added records that
 * this insertion happened, and setting either marker clears it.
 */
package com.raltenex.sdk.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/*************************
 *显示内容可自动换行的ViewGroup
 *line:指定显示行数(0表示不限制)
 */
public class WrapView extends ViewGroup
{

    public int space_hor = 0;// 横向间隔
    public int space_ver = 0;// 纵向间隔

    /**
     * Marker views placed after the last kept child of the limit row. When both are set, the
     * reserved size is read from view_rp alone and both get the same spot.
     */
    public View view_rp = null;
    public View view_end = null;

    /**
     * Row limit, 0 for none; setLine only stores it, so a new value is used on the next measure
     * and layout pass.
     */
    public int line = 0;
    private boolean rp_added = false;// 标记是否已由布局添加

    public WrapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public WrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapView(Context context) {
        super(context);
    }



    public View getView_rp()
    {
        return view_rp;
    }


    public void setView_rp(View view_rp)
    {
        this.view_rp = view_rp;
        // Clearing the flag makes the next layout decide the cut again instead of treating the
        // trailing children as markers already inserted.
        rp_added = false;
    }


    public View getView_end()
    {
        return view_end;
    }


    public void setView_end(View view_end)
    {
        this.view_end = view_end;
        rp_added = false;
    }


    public int getLine()
    {
        return line;
    }


    public void setLine(int line)
    {
        this.line = line;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int count = getChildCount();
        // Local row counter starting at 1; it shadows the field, which is therefore read as
        // this.line.
        int line = 1;
        int width = r - l;
        int spaceA = 0;
        // 给一个默认值
        if (space_hor > width)
        {
            // A gap wider than the whole row could never fit, so it is replaced by 10, and the
            // field keeps that value for later passes.
            space_hor = 10;
        }

        int height_line = 0;// 当前行的最大高度
        int width_rp = 0;
        int height_rp = 0;

        int cur_x = 0;// 定义当前children的x坐标
        int cur_y = 0;// 定义当前children的y坐标

        for (int i = 0; i < count; i++)
        {
            View child = this.getChildAt(i);
            int child_w = child.getMeasuredWidth();
            spaceA = space_hor;
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT; such a child spans the full width with no
            // gap after it.
            if (child.getLayoutParams().width == -1)
            {
                child_w = width;
                spaceA = 0;
            }
            int child_h = child.getMeasuredHeight();
            // Only children that still fit on the current row raise its height; a child that wraps
            // sets the new row's height in the wrap branch instead.
            if (child_h > height_line && cur_x + child_w + spaceA <= width)
            {
                height_line = child_h;
            }

            int width_Count = cur_x + child_w + spaceA;// 当前x坐标+child的宽度+空隙中的宽度
            /*********************** 分割线 **********************/
            if (width_Count <= width)// 那么不用换行
            {
                // Reached only when this child fits and the row count has reached the limit, so
                // this is the last row allowed.
                if (this.line != 0 && this.line <= line)// 数行数达到上线
                {
                	
                    if (i < count - 1 )//后面还有控件
                    {
                    	//把下一个控件的宽度算进去
                    	//处理是否超过一行
                    	View child_next = this.getChildAt(i + 1);
                    	int child_w_next = child_next.getMeasuredWidth();
                    	if (child_next.getLayoutParams().width == -1)
                    	{
                    		child_w_next = width;
                    	}
                    	int child_h_next = child_next.getMeasuredHeight();
                    	
                        if (view_rp != null)
                        {
                            height_rp = view_rp.getMeasuredHeight();
                            width_rp = view_rp.getMeasuredWidth();
                        } else if (view_end != null)
                        {
                            height_rp = view_end.getMeasuredHeight();
                            width_rp = view_end.getMeasuredWidth();
                        }
                        // After an earlier cut, the children after this one are the inserted
                        // markers, so they are all placed at one spot right after this child and
                        // layout ends.
                        if (rp_added && (child_next == view_rp || child_next == view_end))
                        {
                            child.layout(cur_x, cur_y, cur_x + child_w, cur_y + child_h);
                            cur_x = cur_x + child_w + spaceA;
                            for (int j = i + 1; j < count; j++)
                            {
                                getChildAt(j).layout(cur_x, cur_y, cur_x + width_rp, cur_y + height_rp);
                            }
                            return;
                        }
                        // The limit row is cut here if the next child and the marker together
                        // would push past the width; a last remaining child is checked alone.
                        if (width_Count + (i != count - 2 ? width_rp : space_hor) + child_w_next > width)//下一个view 无法显示时
                        {
                        	//布局当前view
                        	child.layout(cur_x, cur_y, cur_x + child_w, cur_y + child_h);
                        	//为x赋值
                        	cur_x = cur_x + child_w + spaceA;
                        	//把多余的数据删除
                        	while (this.getChildCount() >i+1)
                        	{
                        		// getChildCount is read again on each pass because it shrinks, so
                        		// the loop keeps removing until only children 0..i remain.
                        		removeViewAt(i+1);
                        	}
                        	// Example: width 300, cur_x 200, child 60, gap 10 gives 270; with a
                        	// marker of 30 and a next child of 40, 340 passes 300, so the tail is
                        	// cut. If only one child followed, its check used space_hor instead
                        	// and no marker is added.
                        	if (i != count - 2) {
                        		rp_added = true;
                        	
	                        	if (view_rp != null)
	                        	{
	
	                        		view_rp
	                        		.layout(cur_x, cur_y, cur_x + width_rp, cur_y + height_rp);
	                        		// addView requests another layout, where the set flag lets the
	                        		// earlier branch recognise the markers.
	                        		addView(view_rp);
	    
	                        	}
	                        	if (null != view_end)
	    						{
	                        		view_end
	                        		.layout(cur_x, cur_y, cur_x + width_rp, cur_y + height_rp);
	                        		addView(view_end);
	    						}
                        	}
                        	return ;
                        }
                    }else {
                    	//最后无view也要移除
                    	if (view_rp != null) {
                    		// On the limit row with no child after this one, view_rp is taken out
                    		// and this child is laid out; view_end is left where it is.
                    		removeView(view_rp);
                    		child.layout(cur_x, cur_y, cur_x + child_w, cur_y + child_h);
                    		return;
						}
					}
                }
                child.layout(cur_x, cur_y, cur_x + child_w, cur_y + child_h);
                child.invalidate();
                // Advances by space_hor even after a full-width child; the next child then wraps
                // because the row is already full.
                cur_x = cur_x + child_w + space_hor;

            } else
            {

                line++;
                // The new row sits below the tallest child of the finished row plus space_ver, and
                // this child starts it at x 0.
                cur_y += height_line + space_ver;
                child.layout(0, cur_y, child_w, cur_y + child_h);
                child.invalidate();
                cur_x = child_w + space_hor;
                height_line = child_h;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The width is taken from the spec size whatever its mode.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height_line = 0;// 当前行的最大高度
        int width_Count = 0;
        int height_all = 0;
        int rows = 1;

        int width_rp = 0;
        if (view_rp != null)
        {
            width_rp = view_rp.getMeasuredWidth();
        } else if (view_end != null)
        {
            width_rp = view_end.getMeasuredWidth();
        }

        for (int i = 0; i < count; i++)
        {
            View child = this.getChildAt(i);
            // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so each child reports its
            // natural size, not bounded by this view.
            child.measure(0, 0);
            int child_w = child.getMeasuredWidth();
            int spaceA = space_hor;
            if (child.getLayoutParams().width == -1)
            {
                child_w = sizeWidth;
                spaceA = 0;
            }
            int child_h = child.getMeasuredHeight();

            if (child_h > height_line && width_Count + child_w + spaceA <= sizeWidth)
            {
                height_line = child_h;
            }
            int width_next = width_Count + child_w + spaceA;

            if (width_next > sizeWidth)
            {

                // With no limit, or a limit above one, the finished row's height and the vertical
                // gap are added on each wrap until the row limit is reached.
                if (this.line == 0 || this.line > 1)// 数行数达到上线
                {
                    // The limit is hit on a wrap, so the height so far plus the current row is
                    // reported and the remaining children are not measured.
                    if (this.line != 0 && rows >= this.line)
                    {
                        this.setMeasuredDimension(sizeWidth, height_all + height_line);
                        return;
                    }
                    rows++;
                    // Example: rows of 40 and 30 with space_ver 8 add 48 here, and the last row
                    // adds 30 at the end, so the total is 78.
                    height_all = height_all + height_line + space_ver;
                    width_Count = child_w + spaceA;
                    height_line = child_h;
                    // The last child falls through so its row's height is added below.
                    if (i != count - 1)
                    {
                        continue;
                    }
                }

            } else
            {

                // For a one-row limit, measure stops early here and the reported height is then
                // the first row only.
                if (this.line != 0 && this.line <= 1)// 数行数达到上线
                {
                    if (i < count - 1)
                    {
                        child=this.getChildAt(i+1);
                        int child_w_next = child.getMeasuredWidth();
                        if (view_rp != null)
                        {
                            width_rp = view_rp.getMeasuredWidth();
                        } else if (view_end != null)
                        {
                            width_rp = view_end.getMeasuredWidth();
                        }
                        // Unlike layout, this one-row check adds the marker width before every
                        // next child, including the last one.
                        if (width_next + width_rp + child_w_next > sizeWidth)
                        {
                            this.setMeasuredDimension(sizeWidth,height_all + height_line);
                            return;
                        }
                    }
                }
                // Adds space_hor even after a full-width child, as layout does.
                width_Count += child_w + space_hor;
                if (i != count - 1)
                {
                    continue;
                }

            }
            // Closes the total with the height of the last row.
            height_all += height_line;
        }
        this
                .setMeasuredDimension(sizeWidth, height_all);
    }
}
