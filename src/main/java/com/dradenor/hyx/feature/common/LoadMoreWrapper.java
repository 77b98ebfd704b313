/*
 * Wraps another RecyclerView adapter and appends one footer row that shows a loading indicator, an
 * end-of-list message or nothing, according to loadState. View types, holder creation and binding
 * are passed to the wrapped adapter for every position except the last, which the wrapper handles
 * itself. Callers switch the footer with setLoadState using the public LOADING, LOADING_COMPLETE
 * and LOADING_END constants.
 */
package com.dradenor.hyx.feature.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;

/**
 *功能：用recyclerView实现上拉加载更多的包装器
 */

public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_ITEM = 1;  // 普通Item
    /**
     * The wrapped adapter must not return this view type for its own rows, or onCreateViewHolder
     * would give them a footer holder.
     */
    private final int TYPE_FOOTER = 4;  // 最后的脚布局

    public final int LOADING = 1; // 上拉加载更多
    public final int LOADING_COMPLETE = 2; // 加载完成
    public final int LOADING_END = 3; //已结束

    /**
     * Starts at LOADING_COMPLETE, which hides both footer parts.
     */
    private int loadState = 2;

    //包装的适配器
    private RecyclerView.Adapter adapter;

    public void setFooterBackgroundColor(int colorId){
        this.footerBackgroundColorId=colorId;
    }

    /**
     * 功能：构造方法
     */
    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 如果是最后一个条目，则返回最后的一个View类型
     */
    @Override
    public int getItemViewType(int position) {
        // 判断是否为最后一条item
        if ((position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return adapter.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_footer, parent, false);
            // The value goes straight to setBackgroundColor, so it acts as a color int rather than
            // a resource id. A value of 0 leaves the layout's background.
            if(footerBackgroundColorId!=0){
                View footer=view.findViewById(R.id.cl_footer);
                footer.setBackgroundColor(footerBackgroundColorId);
            }
            return new FooterViewHolder(view);
        }
        // 其他的直接返回ViewHolder
        return this.adapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * 此方法放置正在显示item的数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder fHolder = (FooterViewHolder) holder;
            switch (loadState) {
                case LOADING:
                    fHolder.ll_loading.setVisibility(View.VISIBLE);
                    fHolder.ll_end.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:
                    fHolder.ll_loading.setVisibility(View.GONE);
                    fHolder.ll_end.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    fHolder.ll_end.setVisibility(View.VISIBLE);
                    fHolder.ll_loading.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

        } else {
            //如果是其他的ViewType，则用自己的onBindViewHolder方法
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        int begin = adapter.getItemCount();
        // An empty wrapped adapter gives 0 rows, so no footer appears until there is at least one
        // item.
        if (begin > 0)
            begin++;
        return begin;
    }

    /**
     * 初始化加载更多的布局
     *
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_loading;
        LinearLayout ll_end;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ll_loading = itemView.findViewById(R.id.ll_loading);
            ll_end=itemView.findViewById(R.id.ll_end);
        }
    }

    /**
     * 设置加载状态并刷新列表
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Redraws the whole list, not just the footer row.
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    private int footerBackgroundColorId;

}
