/*
 * Maps 0–7 to Chinese numerals, with 7 giving 日 for Sunday. Any other number, such as 8 or -1,
 * comes back as its digits.
 */
package com.dradenor.hyx.dradenor_library.util;

/**
 * 数字转中文，用于星期显示：1→一 … 6→六，7→日
 */
public class NumberUtils {
    public static String intToChineseNum(int num) {
        String[] nums = {"零", "一", "二", "三", "四", "五", "六", "日"};
        return num >= 0 && num < nums.length ? nums[num] : String.valueOf(num);
    }
}
