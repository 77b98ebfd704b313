/*
 * Gives each SortObject a first letter taken from its name, then sorts the list in place with
 * SortComparator. Latin letters become upper case, GB2312 level-one characters map to a pinyin
 * initial through the two tables, and anything else becomes "#".
 */
package com.dradenor.hyx.sort;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

/**
 * 按名称首字母（汉字取拼音首字母）排序，非字母归入"#"
 */
public class SortManager {
	// GB2312 一级汉字按拼音排列，各字母起始区位码
	private static final int[] secPosValue = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
			3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
	/**
	 * Paired by index with secPosValue, which has one more entry so every letter has an upper
	 * bound; I, U and V are absent, so no character maps to them.
	 */
	private static final String[] secPosLetter = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};

	public static void sortAsLetters(List<? extends SortObject> list) {
		for (SortObject o : list) {
			o.setSortLetters(getFirstLetter(o.getName()));
		}
		Collections.sort(list, SortComparator.getInstance());
	}

	/**
	 * 取首字母：英文字母转大写，一级汉字取拼音首字母，其他为"#"
	 */
	private static String getFirstLetter(String name) {
		if (name == null || name.trim().isEmpty()) return "#";
		char c = name.trim().charAt(0);
		if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
			return String.valueOf(c).toUpperCase();
		}
		try {
			byte[] b = String.valueOf(c).getBytes("GB2312");
			if (b.length == 2) {
				// Row-column code: bytes 0xB0 0xA1 give (176-160)*100 + (161-160) = 1601, the
				// first A entry; codes below 1601 or from 5590 up match no range and fall through
				// to "#".
				int code = ((b[0] & 0xff) - 160) * 100 + ((b[1] & 0xff) - 160);
				for (int i = 0; i < secPosLetter.length; i++) {
					if (code >= secPosValue[i] && code < secPosValue[i + 1]) return secPosLetter[i];
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "#";
	}
}
