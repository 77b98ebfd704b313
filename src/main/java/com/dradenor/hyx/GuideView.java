/*
 * Shows a three-page guide in a ViewPager, with a row of small dots that stretch as the user
 * swipes between pages. On the last page the dots are hidden and a try-it-now button appears. A
 * click on that button records that the guide has been seen, opens the password login page and
 * closes the guide. GuideItem supplies each page's view, and ActivityManager closes the screen.
 */
package com.dradenor.hyx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.login.PasswordLoginView;
import com.dradenor.hyx.dradenor_library.common.ViewPagerAdapter;
import com.dradenor.hyx.dradenor_library.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */

public class GuideView extends BaseView {

    private ViewPager vp;
    private LinearLayout ll_point;
    private TextView tv_try_it_now;

    @Override
    public void init(final Context context, View view, Obj_page_view obj_page_view)
    {
        super.init(context, view, obj_page_view);
        vp = (ViewPager) view.findViewById(R.id.vp);
        ll_point = (LinearLayout) view.findViewById(R.id.ll_point);
        tv_try_it_now = (TextView) view.findViewById(R.id.tv_try_it_now);

        // The dots are kept in page order, so a page index passed to the listener is also the
        // index of its dot.
        final List<ImageView> pointList = new ArrayList<>();
        List<View> guideItemViewArray = new ArrayList<>();

        // 添加引导页
        for (int i = 0; i < 3; i++)
        {

            // 添加操作说明页
            GuideItem guideItem = new GuideItem(context, i);
            View guideItemView = guideItem.getGuideItemView();
            guideItemViewArray.add(guideItemView);

            // 设置点点
            ImageView point = new ImageView(context);
            // Each dot is 5dp square, and the later setScaleX calls widen it along the x axis
            // only.
            point.setLayoutParams(new LinearLayout.LayoutParams((int) UiUtils.dpToPx(context, 5), (int) UiUtils.dpToPx(context, 5)));
            point.setBackgroundColor(context.getResources().getColor(R.color.color_hyj_blue));
            pointList.add(point);

            // Each dot sits in its own 25dp-wide wrapper, which keeps the dots evenly spaced even
            // when a dot is stretched.
            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(new LinearLayout.LayoutParams((int) UiUtils.dpToPx(context, 25), ViewGroup.LayoutParams.WRAP_CONTENT));
            ll_point.addView(layout);
            layout.addView(point);

        }

        // 填充ViewPager
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(guideItemViewArray);
        vp.setAdapter(viewPagerAdapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // 滚动的时候圆点大小改变
                if (position > -1)
                {
                    // The dot of the page being left shrinks from 7 to 1 as the offset goes from 0
                    // to 1; at offset 0.5 it is 7 - 3 = 4.
                    pointList.get(position).setScaleX(7.0F - positionOffset * 6.0F);
                }

                // With three dots, position 1 means the next dot is the last one. It is rescaled
                // only while it measures exactly 7, which is the case when returning from the last
                // page.
                if (position == pointList.size() - 2)
                {
                    if (pointList.get(position + 1).getScaleX() == 7)
                    {
                        pointList.get(position + 1).setScaleX(7.0F - positionOffset * 6.0F);
                    }
                }
                else if (position < pointList.size() - 2)
                {
                    // For position 0 the next dot grows as 1 + 6 × offset, so at offset 0.5 it
                    // reaches 4, matching the dot that shrinks.
                    pointList.get(position + 1).setScaleX(positionOffset * 6.0F + 1.0F);
                }


            }

            @Override
            public void onPageSelected(int position)
            {
                // Index 2 is the last of the three pages built in init, so this number must change
                // if the page count does.
                if (position == 2)
                {
                    tv_try_it_now.setVisibility(View.VISIBLE);
                    ll_point.setVisibility(View.INVISIBLE);
                }
                else
                {
                    tv_try_it_now.setVisibility(View.GONE);
                    ll_point.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    @Override
    public void HandlerClick(int v)
    {
        super.HandlerClick(v);
        switch (v)
        {

            case R.id.tv_try_it_now:    // 立即体验

                // commit writes the flag synchronously, so it is stored before the next screen
                // opens.
                App.appInfoSPEditor.putBoolean("FirstInstall",false).commit();
                ((UnLoginActivity)context).launchActivity(UnLoginActivity.class,new Obj_page_view(new PasswordLoginView(),R.layout.module_password_login));
                // The guide is closed through ActivityManager, which chooses between the pad view,
                // fragment and activity paths.
                ActivityManager.finishCurrentActivity();
                break;

            default:

                break;
        }
    }

}
