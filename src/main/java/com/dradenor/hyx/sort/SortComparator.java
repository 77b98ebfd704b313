/*
 * Orders SortObject items by their sort letters: equal letters tie, "@" sorts before every other
 * letter and "#" after every other letter, and the rest use String.compareTo. getInstance returns
 * one shared comparator.
 */
package com.dradenor.hyx.sort;

import java.util.Comparator;

public class SortComparator implements Comparator<SortObject> {
	private static SortComparator sortComparator = new SortComparator();

	@Override
	public int compare(SortObject o1, SortObject o2) {
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		}
		if(o1.getSortLetters().equals("@")
				|| o2.getSortLetters().equals("#")){
			return -1;
		}else if(o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")){
			return 1;
		}else{
			int result =  o1.getSortLetters().compareTo(o2.getSortLetters());
			return result;
		}
	}
	
	public static SortComparator getInstance(){
		return sortComparator;
	}
}
