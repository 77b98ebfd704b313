/*
 * Vertical container that stacks a zero-height header prompt, a scrollable view supplied by the
 * subclass, and a zero-height footer prompt, and turns a drag at the list's top or bottom into a
 * refresh. onInterceptTouchEvent picks the header or the footer once the finger passes the touch
 * slop and the inner view cannot scroll further that way. onTouchEvent then grows that prompt, and
 * on release it either starts a refresh and calls the listener or collapses the prompt. While a
 * refresh is pending, touches pass through untouched until onRefreshComplete collapses both
 * prompts.
 */
package com.raltenex.library.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新/上拉加载容器：头部提示 + 可刷新的列表 + 尾部提示
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * DISABLED turns off all interception; BOTH allows both header and footer pulls.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    /**
     * Called once per completed pull, from onTouchEvent after the finger lifts; the view stays in
     * the refreshing state until onRefreshComplete is called.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private T mRefreshableView;
    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    private LoadingLayout mCurrentLayout = null;// 正在拉动的头部或尾部
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener = null;
    /**
     * Set on release past the threshold and cleared only by onRefreshComplete; while true, neither
     * touch method acts.
     */
    private boolean mRefreshing = false;
    /**
     * Y of the last ACTION_DOWN; pull distances are measured from it, so they include the slop
     * already travelled.
     */
    private float mInitialY;
    private int mTouchSlop;
    private int mRefreshHeight;// 拉到该高度松开即刷新

    public PullToRefreshBase(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 50 dp in pixels, e.g. 100 px at density 2; the prompt height is capped at twice this.
        mRefreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        mHeaderLayout = new LoadingLayout(context, "下拉刷新", "正在刷新...", "松开刷新");
        mFooterLayout = new LoadingLayout(context, "上拉加载", "正在加载...", "松开加载");
        // Runs from the superclass constructor, so subclass field initialisers have not run yet
        // when createRefreshableView is called.
        mRefreshableView = createRefreshableView(context);
        // The prompts start at height 0 and are shown by changing that height; the inner view
        // takes all remaining space through weight 1.
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    // 刷新结束：收起头部和尾部
    public void onRefreshComplete() {
        mRefreshing = false;
        mCurrentLayout = null;
        mHeaderLayout.reset();
        mFooterLayout.reset();
    }

    /**
     * Labels are read on each pull or refreshing call, so a change shows on the next drag; the two
     * flags choose whether the header, the footer or both change.
     */
    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                if (includeStart) mHeaderLayout.pullLabel = pullLabel;
                if (includeEnd) mFooterLayout.pullLabel = pullLabel;
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                if (includeStart) mHeaderLayout.refreshingLabel = refreshingLabel;
                if (includeEnd) mFooterLayout.refreshingLabel = refreshingLabel;
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                if (includeStart) mHeaderLayout.releaseLabel = releaseLabel;
                if (includeEnd) mFooterLayout.releaseLabel = releaseLabel;
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No new pull can start while a refresh is pending.
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        // Every new touch clears the previous choice of prompt.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mInitialY = ev.getY();
            mCurrentLayout = null;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mInitialY;
            // 列表在顶部时下拉，在底部时上拉
            if (dy > mTouchSlop && (mMode == Mode.PULL_FROM_START || mMode == Mode.BOTH) && !mRefreshableView.canScrollVertically(-1)) {
                mCurrentLayout = mHeaderLayout;
            } else if (dy < -mTouchSlop && (mMode == Mode.PULL_FROM_END || mMode == Mode.BOTH) && !mRefreshableView.canScrollVertically(1)) {
                mCurrentLayout = mFooterLayout;
            }
            // Returning true takes the rest of the gesture from the inner view, so later events
            // reach onTouchEvent.
            return mCurrentLayout != null;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCurrentLayout == null || mRefreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 拉动距离的一半作为提示高度
                int height = (int) Math.min(Math.abs(ev.getY() - mInitialY) / 2, mRefreshHeight * 2);
                mCurrentLayout.pull(height, height >= mRefreshHeight);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The decision uses the prompt's last set height, not the position where the
                // finger lifted.
                if (mCurrentLayout.getLayoutParams().height >= mRefreshHeight) {
                    mRefreshing = true;
                    // The prompt stays at exactly the threshold height until onRefreshComplete.
                    mCurrentLayout.refreshing(mRefreshHeight);
                    if (mOnRefreshListener != null) {
                        if (mCurrentLayout == mHeaderLayout) {
                            mOnRefreshListener.onPullDownToRefresh(this);
                        } else {
                            mOnRefreshListener.onPullUpToRefresh(this);
                        }
                    }
                } else {
                    // A short pull collapses the prompt and forgets it, so the next gesture starts
                    // fresh.
                    mCurrentLayout.reset();
                    mCurrentLayout = null;
                }
                return true;
        }
        return true;
    }

    /**
     * 头部/尾部提示
     */
    static class LoadingLayout extends TextView {
        CharSequence pullLabel;
        CharSequence refreshingLabel;
        CharSequence releaseLabel;

        LoadingLayout(Context context, CharSequence pullLabel, CharSequence refreshingLabel, CharSequence releaseLabel) {
            super(context);
            this.pullLabel = pullLabel;
            this.refreshingLabel = refreshingLabel;
            this.releaseLabel = releaseLabel;
            setGravity(Gravity.CENTER);
            setTextColor(0xff999999);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }

        void pull(int height, boolean canRelease) {
            setText(canRelease ? releaseLabel : pullLabel);
            set_height(height);
        }

        void refreshing(int height) {
            setText(refreshingLabel);
            set_height(height);
        }

        void reset() {
            set_height(0);
        }

        /**
         * Changes the existing layout params in place, so the view must already be added to the
         * container; requestLayout applies the new height.
         */
        private void set_height(int height) {
            getLayoutParams().height = height;
            requestLayout();
        }
    }
}
