/*
 * Base for sortable items: subclasses supply getName, and sortLetters stays "#" until SortManager
 * overwrites it.
 */
package com.dradenor.hyx.sort;

import java.io.Serializable;

/**
 * 可按首字母排序的对象，sortLetters 由 SortManager 根据 getName() 计算
 */
public abstract class SortObject implements Serializable {
	private String sortLetters = "#";

	public abstract String getName();

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
