/*
 * Computes screen coordinates for a popup next to an anchor view. It measures the content
 * unconstrained and aligns the popup with the anchor's left edge, or ends it at that edge when the
 * space to the right is too small. The popup always sits 48dp above the anchor's top.
 */
package com.dradenor.hyx.util;

import android.view.View;

import com.dradenor.hyx.dradenor_library.util.UiUtils;

public class PopupWindowUtils {
    public static int[] calculatePopupWindowPosition(View anchorView, View contentView) {
        int[] windowPos = new int[2];
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorWidth = anchorView.getWidth();
        // 屏幕高度
        final int screenHeight = UiUtils.getHeight(anchorView.getContext());
        // 屏幕宽度
        final int screenWidth = UiUtils.getWidth(anchorView.getContext());

        // 测量弹出窗体
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 窗体高度
        int popupHeight = contentView.getMeasuredHeight();
        // 窗体宽度
        int popupWidth = contentView.getMeasuredWidth();

        // 右侧空间不足时显示在锚点左侧
        if (screenWidth - anchorLoc[0] - anchorWidth < popupWidth) {
            // Example: on a screen 1080 wide, with the anchor at x 900 and 100 wide and a popup
            // 200 wide, only 80 is free, which is less than 200, so x becomes 700.
            windowPos[0] = anchorLoc[0] - popupWidth;
            windowPos[1] = (int) (anchorLoc[1] - UiUtils.dpToPx(anchorView.getContext(), 48));
        } else {
            windowPos[0] = anchorLoc[0];
            windowPos[1] = (int) (anchorLoc[1] - UiUtils.dpToPx(anchorView.getContext(), 48));
        }
        return windowPos;
    }
}
