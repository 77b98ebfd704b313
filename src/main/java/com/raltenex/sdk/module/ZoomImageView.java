/*
 * Shows an image through its own Matrix so it can be pinch-zoomed, dragged and zoomed by double
 * tap, and passes long presses to a listener. handler_fit sets the fitted base scale whenever the
 * drawable or the view size changes. Gesture callbacks change the matrix through handler_scale and
 * handler_border, which keep the scale between the fitted scale and MAX_SCALE times it. They also
 * keep the image centred, or filling the view edge to edge. onTouchEvent passes every event to
 * both detectors and asks the parent not to intercept while the image is zoomed or more than one
 * finger is down.
 */
package com.raltenex.sdk.module;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/*************************
 *可缩放的图片：双指缩放、拖动、双击放大/还原，长按回调fqLongClickEvent
 */
public class ZoomImageView extends ImageView
{

    public interface fqLongClickEvent {
        void onLongClick();
    }

    /**
     * With initScale 0.5, for example, the largest scale allowed is 2.0.
     */
    private static final float MAX_SCALE = 4f;// 相对初始大小的最大倍数

    /**
     * Every gesture changes this single matrix in place and then applies it with setImageMatrix;
     * getScale also reads from it.
     */
    private final Matrix matrix = new Matrix();
    private float initScale = 1f;// 适配视图时的缩放
    private fqLongClickEvent longClickEvent;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_view(context);
    }

    public ZoomImageView(Context context) {
        super(context);
        init_view(context);
    }

    public void setFqLongClickEvent(fqLongClickEvent event) {
        longClickEvent = event;
    }

    private void init_view(Context context) {
        // MATRIX scale type is required for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                handler_scale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Dragging moves the image only when it is zoomed past the fitted scale; at the
                // fitted scale the scroll is consumed without moving anything.
                if (getScale() > initScale) {
                    matrix.postTranslate(-dx, -dy);
                    handler_border();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 放大时还原，否则放大2倍
                float target = getScale() > initScale * 1.01f ? initScale : initScale * 2;
                // The 1.01 margin stops float rounding after zooming back out from counting as
                // zoomed. A factor of target divided by the current scale gives exactly the target
                // scale, and handler_scale still clamps it.
                handler_scale(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickEvent != null) longClickEvent.onLongClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Before layout the width is 0, so handler_fit returns early and onSizeChanged does the
        // fit later.
        handler_fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        handler_fit();
    }

    // 图片按比例适配视图并居中
    private void handler_fit() {
        Drawable d = getDrawable();
        // Skips the fit when there is no drawable, the view has not been laid out yet, or the
        // drawable has no intrinsic size, such as a drawable that reports -1.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0)
            return;
        int dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        // The smaller ratio fits the whole image: a 1000x500 image in a 500x500 view gets min(0.5,
        // 1) = 0.5, is drawn at 500x250, and is shifted down by 125.
        initScale = Math.min((float) getWidth() / dw, (float) getHeight() / dh);
        matrix.reset();
        matrix.postScale(initScale, initScale);
        matrix.postTranslate((getWidth() - dw * initScale) / 2, (getHeight() - dh * initScale) / 2);
        setImageMatrix(matrix);
    }

    private float getScale() {
        float[] v = new float[9];
        matrix.getValues(v);
        // Only the X scale is read; every scaling step here is uniform, so X and Y stay equal.
        return v[Matrix.MSCALE_X];
    }

    private void handler_scale(float factor, float px, float py) {
        if (getDrawable() == null) return;
        float scale = getScale();
        // 限制在初始大小和最大倍数之间
        float target = Math.max(initScale, Math.min(scale * factor, initScale * MAX_SCALE));
        matrix.postScale(target / scale, target / scale, px, py);
        handler_border();
    }

    // 图片小于视图时居中，大于视图时不留空白
    private void handler_border() {
        Drawable d = getDrawable();
        if (d == null) return;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        float dx = 0, dy = 0;
        // When the image is wider than the view, a gap on the left pulls the left edge back to 0,
        // and a gap on the right pulls the right edge out to the view width; the vertical case
        // works the same way.
        if (r.width() <= getWidth()) dx = (getWidth() - r.width()) / 2 - r.left;
        else if (r.left > 0) dx = -r.left;
        else if (r.right < getWidth()) dx = getWidth() - r.right;
        if (r.height() <= getHeight()) dy = (getHeight() - r.height()) / 2 - r.top;
        else if (r.top > 0) dy = -r.top;
        else if (r.bottom < getHeight()) dy = getHeight() - r.bottom;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // 放大或双指时不让父视图(ViewPager)翻页
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(getScale() > initScale * 1.01f || event.getPointerCount() > 1);
        // Always returns true so both detectors keep getting the later events of each gesture.
        return true;
    }
}
