/*
 * Shows a bubble menu built from an array of strings. init adds one padded 16dp TextView per item
 * to the ll_parent layout of the content view. Tapping an item dismisses the popup and then calls
 * the Callback method whose string resource matches the item's text.
 */
package com.dradenor.hyx.widget.popup_window;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.util.UiUtils;

public class MarkerPopupWindow extends PopupWindow {

    private LinearLayout ll_parent;

    /**
     * contentView must contain a LinearLayout with id ll_parent, which init fills.
     */
    public MarkerPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);

        ll_parent= (LinearLayout) contentView.findViewById(R.id.ll_parent);
    }


    /**
     * 初始化气泡：根据item的数量确定气泡的高度
     *
     * @param context
     * @param callback 回调接口，包含当前监听的回调事件
     * @param items    当前气泡的文字描述，是个数组
     */
    public void init(Context context, Callback callback, String[] items) {

        // Each call appends rows, so calling init twice lists the items twice; an empty array adds
        // none.
        for (int i = 0; i < items.length; i++) {

            final TextView tv = new TextView(context);
            tv.setPadding((int) UiUtils.dpToPx(context, 30), (int) UiUtils.dpToPx(context, 15), (int) UiUtils.dpToPx(context, 30), (int) UiUtils.dpToPx(context, 15));
            tv.setTextColor(context.getResources().getColor(R.color.light_black));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv.setText(items[i]);

            //点击事件处理
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MarkerPopupWindow.this.dismiss();
                    // Matching is done on the displayed text against the copy, revoke and delete
                    // string resources, so items must use exactly those strings to reach the
                    // callback. Other texts only dismiss the popup.
                    if (tv.getText().equals(context.getString(R.string.copy))){
                        callback.copy();
                    }else if (tv.getText().equals(context.getString(R.string.revoke))){
                        callback.revoke();
                    }else if (tv.getText().equals(context.getString(R.string.delete))){
                        callback.delete();
                    }else if (tv.getText().equals("下载")){

                    }
                }
            });

            ll_parent.addView(tv);
        }

    }

    //回调接口
    public interface Callback {
        /**
         * Each method is called after the popup has already been dismissed.
         */
        void copy();

        void revoke();

        void delete();
    }
}
