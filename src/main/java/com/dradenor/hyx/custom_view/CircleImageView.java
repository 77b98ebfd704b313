/*
 * Clips an image view's drawing either to rounded corners or, when no radius is set, to a circle
 * centred in the view. Radii come from XML attributes in init, the size is cached in onLayout, and
 * onDraw builds a clip path from both before the normal image drawing runs, so clipping depends on
 * a layout pass having happened first.
 */
package com.dradenor.hyx.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dradenor.hyx.R;

public class CircleImageView extends AppCompatImageView {
    public CircleImageView(@NonNull Context context) {
        super(context);
        init(context,null);

    }

    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);


    }

    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private int radius;
    private int leftTopRadius;
    private int leftBottomRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private Path path;
    float width, height;
    /**
     * When false, onDraw skips every clip and draws the image as a plain rectangle; the new value
     * is read on the next draw.
     */
    private boolean isCircleDeal = true;


    public void setCircleDeal(boolean circleDeal) {
        isCircleDeal = circleDeal;
    }

    /**
     * Each attribute defaults to the current field value, which is still zero here; a corner left
     * at zero inherits the general radius, so radius 12 with only left_top_radius 4 gives corners
     * 4, 12, 12, 12.
     */
    private void init(Context context, @Nullable AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.circle_image_view);
        radius = typedArray.getDimensionPixelOffset(R.styleable.circle_image_view_radius, radius);
        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.circle_image_view_left_top_radius, leftTopRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.circle_image_view_right_top_radius, rightTopRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.circle_image_view_right_bottom_radius, rightBottomRadius);
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.circle_image_view_left_bottom_radius, leftBottomRadius);
        if (leftTopRadius == 0){
            leftTopRadius = radius;
        }

        if (rightTopRadius == 0){
            rightTopRadius = radius;
        }

        if (rightBottomRadius == 0){
            rightBottomRadius = radius;
        }

        if (leftBottomRadius == 0){
            leftBottomRadius = radius;
        }
        typedArray.recycle();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        path = new Path();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Kept as floats for the path maths in onDraw; they stay zero until the first layout.
        width = getWidth();
        height = getHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isCircleDeal){
            path.reset();
            if (radius>0 || leftTopRadius>0 || leftBottomRadius >0 ||
                    rightTopRadius > 0 || rightBottomRadius >0){
                // The larger radius on each side decides whether the corners fit: with corners
                // left-top 20, right-top 30, right-bottom 0, left-bottom 10, the view needs width
                // of at least 50 and height above 40, and a smaller view is drawn without any
                // clip.
                int leftRadius = Math.max(leftTopRadius, leftBottomRadius);
                int ritghtRadius = Math.max(rightTopRadius, rightBottomRadius);
                int topRadius = Math.max(leftTopRadius, rightTopRadius);
                int bottomRadius = Math.max(leftBottomRadius, rightBottomRadius);
                int horizontal = leftRadius+ ritghtRadius;
                // Only clip when the view is large enough to hold the corner radii
                if (width >= horizontal && height > topRadius+bottomRadius){
                    // Traces the outline clockwise from the top edge, using each true corner as
                    // the quadTo control point so every corner curves with its own radius.
                    path.moveTo(leftTopRadius, 0);
                    path.lineTo(width- rightTopRadius, 0);
                    path.quadTo(width, 0, width, rightTopRadius);
                    path.lineTo(width, height- rightBottomRadius);
                    path.quadTo(width, height, width- rightBottomRadius, height);
                    path.lineTo(leftBottomRadius, height);
                    path.quadTo(0, height, 0, height- leftBottomRadius);
                    path.lineTo(0, leftTopRadius);
                    path.quadTo(0, 0, leftTopRadius, 0);
                    canvas.clipPath(path);
                }



            }else {
                // With no radius at all the clip is the largest circle that fits, so a 200 by 100
                // view gets a circle of radius 50 centred at 100, 50.
                float borderWidth = Math.min(width, height)/2;

                path.addCircle(width / 2, height / 2, borderWidth, Path.Direction.CW);
                canvas.clipPath(path);
            }

        }
            // Runs after whichever clip was applied, so the image appears only inside the path.
            super.onDraw(canvas);

    }
}
