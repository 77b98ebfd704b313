/*
 * Builds a white title bar entirely in code: a back icon and optional text on the left, a
 * single-line centered title, and on the right a text item with up to two icons placed toward its
 * start side. Every child gets a fixed id and this bar as its click listener, so one onClick
 * method routes all taps by id. Callers configure the bar through setters that return it for
 * chaining. Apart from the back icon and the title, all children start hidden until a setter shows
 * them.
 */
package com.dradenor.hyx.dradenor_library.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.util.UiUtils;

/**
 * 标题栏：左侧返回图标/文字，居中标题，右侧两个图标和文字。
 * 子控件点击默认交给宿主 Activity 的 onClick（BaseActivity 按 id 分发），setClickListener 后改由该监听处理。
 */
public class TitleBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Child views created in init_view; the setters below assume they exist, so init_view must run
     * in every constructor.
     */
    private ImageView iv_left, iv_right_1, iv_right_2;
    private TextView tv_left, tv_title, tv_right;
    /**
     * Optional override for child clicks; while it is null, taps go to the nearest OnClickListener
     * found in the context chain.
     */
    private View.OnClickListener clickListener;

    /**
     * Chains to the two-argument constructor with null attributes so init_view runs exactly once.
     */
    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_view();
    }

    /**
     * dp10 is the padding inside each child, and size is the square slot of each icon; the minimum
     * height is 48dp.
     */
    private void init_view() {
        int dp10 = (int) UiUtils.dpToPx(getContext(), 10);
        int size = (int) UiUtils.dpToPx(getContext(), 44);
        setMinimumHeight((int) UiUtils.dpToPx(getContext(), 48));
        setBackgroundColor(Color.WHITE);

        // The ids set here are the values a host's onClick switches on, so changing them breaks
        // that dispatch.
        iv_left = make_image(R.id.iv_left, size, dp10);
        ((LayoutParams) iv_left.getLayoutParams()).addRule(ALIGN_PARENT_START);
        iv_left.setImageResource(R.drawable.back);

        tv_left = make_text(R.id.tv_left, 16, dp10);
        ((LayoutParams) tv_left.getLayoutParams()).addRule(END_OF, R.id.iv_left);
        tv_left.setVisibility(GONE);

        // tv_right sits at the end edge; iv_right_1 is placed to its start and iv_right_2 to the
        // start of iv_right_1, so icons line up right to left.
        tv_right = make_text(R.id.tv_right, 16, dp10);
        ((LayoutParams) tv_right.getLayoutParams()).addRule(ALIGN_PARENT_END);
        tv_right.setVisibility(GONE);

        iv_right_1 = make_image(R.id.iv_right_1, size, dp10);
        ((LayoutParams) iv_right_1.getLayoutParams()).addRule(START_OF, R.id.tv_right);
        iv_right_1.setVisibility(GONE);

        iv_right_2 = make_image(R.id.iv_right_2, size, dp10);
        ((LayoutParams) iv_right_2.getLayoutParams()).addRule(START_OF, R.id.iv_right_1);
        iv_right_2.setVisibility(GONE);

        tv_title = new TextView(getContext());
        // 标题可点（JCust、JAuthCenter 等的标题下拉）
        tv_title.setId(R.id.tv_title);
        // The title is clickable too, so the same id-based dispatch covers it.
        tv_title.setOnClickListener(this);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setTextColor(0xFF333333);
        tv_title.setSingleLine(true);
        tv_title.setEllipsize(TextUtils.TruncateAt.END);
        tv_title.setGravity(Gravity.CENTER);
        // The cap removes four icon slots from the width UiUtils.getWidth returns, so the centered
        // title does not run under the side items; for example, 1080 minus 4 times 132 gives a cap
        // of 552.
        tv_title.setMaxWidth(UiUtils.getWidth(getContext()) - 4 * size);
        // CENTER_IN_PARENT centers the title on the whole bar, whatever is visible on the left or
        // right.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(tv_title, lp);
    }

    /**
     * Creates a size-by-size square icon, vertically centered, padded on all sides and wired to
     * this bar's onClick; the caller adds the horizontal placement rule afterwards.
     */
    private ImageView make_image(int id, int size, int padding) {
        ImageView iv = new ImageView(getContext());
        iv.setId(id);
        iv.setPadding(padding, padding, padding, padding);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setOnClickListener(this);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(CENTER_VERTICAL);
        addView(iv, lp);
        return iv;
    }

    /**
     * Text counterpart of make_image: wrap-content size, text size in sp, dark grey, vertically
     * centered and wired to this bar's onClick.
     */
    private TextView make_text(int id, int sp, int padding) {
        TextView tv = new TextView(getContext());
        tv.setId(id);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(0xFF333333);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(padding, padding, padding, padding);
        tv.setOnClickListener(this);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_VERTICAL);
        addView(tv, lp);
        return tv;
    }

    /**
     * The listener set through setClickListener wins and stops here; otherwise the loop unwraps
     * ContextWrapper layers until one of them implements OnClickListener, such as an Activity
     * under a theme wrapper. If no layer does, the click is dropped.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
            return;
        }
        // 未设置监听时交给宿主 Activity
        Context context = getContext();
        while (!(context instanceof View.OnClickListener) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof View.OnClickListener) {
            ((View.OnClickListener) context).onClick(v);
        }
    }

    /**
     * Passing null restores the default of forwarding clicks through the context chain.
     */
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 依次为：左图标、右图标 1、右图标 2、左文字、右文字
     */
    public TitleBar setViewVisible(boolean ivLeft, boolean ivRight1, boolean ivRight2, boolean tvLeft, boolean tvRight) {
        // Each flag maps true to VISIBLE and false to GONE, so hidden items take no space and the
        // neighbours anchored to them shift.
        iv_left.setVisibility(ivLeft ? VISIBLE : GONE);
        iv_right_1.setVisibility(ivRight1 ? VISIBLE : GONE);
        iv_right_2.setVisibility(ivRight2 ? VISIBLE : GONE);
        tv_left.setVisibility(tvLeft ? VISIBLE : GONE);
        tv_right.setVisibility(tvRight ? VISIBLE : GONE);
        return this;
    }

    public TitleBar setRight1ImageVisible(boolean visible) {
        iv_right_1.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * Removes the white background set in init_view, for example to show a page background behind
     * the bar.
     */
    public TitleBar setBackgroundNull() {
        setBackground(null);
        return this;
    }

    public TitleBar setTitleTvText(String text) {
        tv_title.setText(text);
        return this;
    }

    public TitleBar setTitleTvColor(int color) {
        tv_title.setTextColor(color);
        return this;
    }

    /**
     * Exposes the title view for changes no setter here covers; its click listener is still this
     * bar.
     */
    public TextView getTitleTextView() {
        return tv_title;
    }

    /**
     * Replaces the default back drawable set in init_view.
     */
    public TitleBar setLeftImage(int resId) {
        iv_left.setImageResource(resId);
        return this;
    }

    public TitleBar setRight1Image(int resId) {
        iv_right_1.setImageResource(resId);
        return this;
    }

    public TitleBar setRight2Image(int resId) {
        iv_right_2.setImageResource(resId);
        return this;
    }

    public TitleBar setLeftIvBackground(int resId) {
        iv_left.setBackgroundResource(resId);
        return this;
    }

    public TitleBar setRightIv1Background(int resId) {
        iv_right_1.setBackgroundResource(resId);
        return this;
    }

    public TitleBar setRightIv2Background(int resId) {
        iv_right_2.setBackgroundResource(resId);
        return this;
    }

    public TitleBar setLeftTvText(String text) {
        tv_left.setText(text);
        return this;
    }

    public TitleBar setRightTvText(String text) {
        tv_right.setText(text);
        return this;
    }

    public TitleBar setLeftTvTextColor(int color) {
        tv_left.setTextColor(color);
        return this;
    }

    public TitleBar setRightTvTextColor(int color) {
        tv_right.setTextColor(color);
        return this;
    }
}
