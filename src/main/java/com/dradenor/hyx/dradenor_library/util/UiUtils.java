/*
 * Static view helpers whose only shared state is the last accepted click time used by isFastClick.
 * They convert dp to pixels, read screen and status bar sizes, mask numbers, resize hints, shorten
 * names for text avatars and format byte counts. setGridViewHeight gives a GridView an explicit
 * height so it can sit inside a scrolling parent.
 */
package com.dradenor.hyx.dradenor_library.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.text.DecimalFormat;

/**
 * 界面工具：尺寸换算、屏幕尺寸、文字头像、号码脱敏、GridView 高度等
 */
public class UiUtils {
    /**
     * Shared by every caller of isFastClick, so a click anywhere counts for all callers. The field
     * is read and written without locking.
     */
    private static long lastClickTime = 0;

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimen by name and returns 0 when it is not
        // found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 号码脱敏：保留前 3 位和后 4 位，如 13812345678 → 138****5678；不足 7 位时只保留首尾各一位
     */
    public static String desensitizeString(String str) {
        // Null, empty and strings shorter than 3 characters are returned unchanged.
        if (TextUtils.isEmpty(str) || str.length() < 3) return str;
        // For 3–6 characters, one character is kept at each end, so '12345' becomes '1***5'. From
        // 7 characters on, the first 3 and last 4 are kept, so '12345678' becomes '123*5678'.
        int head = str.length() >= 7 ? 3 : 1;
        int tail = str.length() >= 7 ? 4 : 1;
        StringBuilder builder = new StringBuilder(str.substring(0, head));
        for (int i = head; i < str.length() - tail; i++) builder.append('*');
        return builder.append(str.substring(str.length() - tail)).toString();
    }

    /**
     * 设置输入框提示文字及其字号（sp），不影响输入文字的字号
     */
    public static void setEditTextHintTextSize(String hint, int sp, EditText editText) {
        SpannableString ss = new SpannableString(hint);
        // The true flag makes the span size density-independent instead of raw pixels. The span
        // covers the whole hint, so typed text keeps the EditText's own size.
        ss.setSpan(new AbsoluteSizeSpan(sp, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(ss);
    }

    /**
     * 按内容行数设置 GridView 高度（用于嵌在滚动布局中），extra 为额外增加的像素
     */
    public static void setGridViewHeight(GridView gridView, int numColumns, int extra) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) return;
        // Ceiling division: 7 items in 3 columns make 3 rows.
        int rows = (adapter.getCount() + numColumns - 1) / numColumns;
        int height = 0;
        if (rows > 0) {
            // Measures only the first item, without constraints, and uses its height for every
            // row. With a 100 px item, 3 rows and 10 px spacing, the content height is 300 + 20 =
            // 320 px.
            View item = adapter.getView(0, null, gridView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = item.getMeasuredHeight() * rows + gridView.getVerticalSpacing() * (rows - 1);
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Padding and extra are added even when the adapter has no items.
        params.height = height + extra + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(params);
    }

    /**
     * 文字头像：取名字的后两个字
     */
    public static String getIconName2(String name) {
        if (TextUtils.isEmpty(name)) return "";
        // '欧阳明' gives '阳明', and names of one or two characters come back whole.
        return name.length() > 2 ? name.substring(name.length() - 2) : name;
    }

    /**
     * 两次点击间隔小于 1 秒视为快速点击
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Only accepted clicks reset the window. Taps every 0.5 s therefore pass on every other
        // tap: the taps at 0 and 1000 ms pass, and the one at 500 ms does not.
        boolean fast = now - lastClickTime < 1000;
        if (!fast) lastClickTime = now;
        return fast;
    }

    /**
     * 文件大小格式化，如 1536 → 1.5KB
     */
    public static String getFormatSize2(long size) {
        // Shows up to two decimals and drops trailing zeros: 1536 gives 1.5KB and 1048576 gives
        // 1MB.
        DecimalFormat df = new DecimalFormat("0.##");
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return df.format(size / 1024d) + "KB";
        if (size < 1024L * 1024 * 1024) return df.format(size / 1024d / 1024) + "MB";
        return df.format(size / 1024d / 1024 / 1024) + "GB";
    }
}
