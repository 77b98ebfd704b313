/*
 * Builds the view for one page of the guide by inflating layout_guide_item and filling its title,
 * text and picture according to the page index given to the constructor.
 */
package com.dradenor.hyx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 引导页的一个item
 */
public class GuideItem {

    private ViewGroup guideItemView;
    private TextView tv_title;
    private TextView tv_content;
    private ImageView iv_description;

    public GuideItem(Context context, int position) {

        // The layout is inflated with no parent, so the root's layout params from XML are not
        // applied; the pager decides the page size.
        guideItemView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_guide_item, null);
        tv_title = (TextView) guideItemView.findViewById(R.id.tv_title);
        tv_content = (TextView) guideItemView.findViewById(R.id.tv_content);
        iv_description = (ImageView) guideItemView.findViewById(R.id.iv_description);

        // Positions 0 to 2 match the three pages that GuideView creates; any other index keeps the
        // layout's own defaults.
        switch (position)
        {
            case 0:

                tv_title.setText("客户关系管理");
                tv_content.setText("针对客户需求标记，定向筛选目标群体智能跟进精准营销");
                iv_description.setImageResource(R.drawable.guide1);
                break;

            case 1:

                tv_title.setText("流程管理");
                tv_content.setText("高效管理流程，集中所有相关信息方便销售员管理和操作");
                iv_description.setImageResource(R.drawable.guide2);
                break;

            case 2:

                tv_title.setText("数据分析");
                tv_content.setText("可视化的数据全面掌握销售信息达到绩效目标可分析，业绩可预测");
                iv_description.setImageResource(R.drawable.guide3);
                break;

            default:

                break;
        }

    }

    /**
     * The view is built once in the constructor, so every call returns the same instance.
     */
    public View getGuideItemView()
    {
        return guideItemView;
    }
}
