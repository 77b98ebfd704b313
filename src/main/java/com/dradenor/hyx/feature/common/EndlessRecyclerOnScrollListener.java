/*
 * Calls onLoadMore when a list settles with its last item fully visible and its last scroll step
 * moved the content toward the end (dy > 0). The layout manager must be a LinearLayoutManager,
 * because onScrollStateChanged casts to it.
 */
package com.dradenor.hyx.feature.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Description: 滑动到底部加载
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 上滑
     */
    private boolean isSlidingUpward;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 当不滑动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 获取最后一个完全显示的itemPosition
            int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
            // For example, with 20 items and item 19 fully visible after an upward swipe, 19 == 20
            // - 1 and onLoadMore fires.
            int itemCount = manager.getItemCount();

            // 判断是否滑动到了最后一个item，并且是向上滑动
            if (lastItemPosition == (itemCount - 1) && isSlidingUpward) {
                //加载更多
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 判断是否上滑
        isSlidingUpward = dy > 0;
    }

    public abstract void onLoadMore();
}
