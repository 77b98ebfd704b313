/*
 * Checks the contact letter sort. Names without letters get them computed by SortManager. A mixed
 * list of '@', '#' and letter items sorts with the shared comparator, which must put every '@'
 * first, every '#' last and the letters ascending between them.
 */
package com.dradenor.hyj;

import static org.junit.Assert.assertEquals;

import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.sort.SortManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The letter sort of contacts and groups: pinyin initials A-Z, "@" first, "#" last. */
public class ContactsSortTest {

    private static ContactsBeanResponse contact(String name, String letters) {
        ContactsBeanResponse c = new ContactsBeanResponse();
        c.setName(name);
        c.setSortLetters(letters);
        return c;
    }

    @Test
    public void namesSortByInitialWithOthersLast() {
        List<ContactsBeanResponse> list = new ArrayList<>();
        // Null letters make SortManager derive them; "123" and the empty name both end under '#'.
        // The expected order keeps ties as they came in: 安然 before Amy, and 123 before the empty
        // name.
        for (String n : new String[]{"赵强", "123", "bob", "安然", "李芳", "", "Amy"}) list.add(contact(n, null));
        SortManager.sortAsLetters(list);
        StringBuilder out = new StringBuilder();
        for (ContactsBeanResponse c : list) out.append(c.getSortLetters()).append(c.getName()).append(',');
        assertEquals("A安然,AAmy,Bbob,L李芳,Z赵强,#123,#,", out.toString());
    }

    @Test
    public void manyAtAndHashItemsSortWithoutBreakingTheComparatorContract() {
        List<ContactsBeanResponse> list = new ArrayList<>();
        // For i from 0 to 39, i % 3 == 0 gives 14 '@' items (0, 3, … 39), i % 3 == 1 gives 13 '#'
        // items, and the other 13 get letters such as 2 → C and 26 → A.
        for (int i = 0; i < 40; i++) list.add(contact("n" + i, i % 3 == 0 ? "@" : i % 3 == 1 ? "#" : String.valueOf((char) ('A' + i % 26))));
        list.sort(com.dradenor.hyx.sort.SortComparator.getInstance());
        assertEquals("@", list.get(0).getSortLetters());
        // Index 13 is the last of the 14 '@' items.
        assertEquals("@", list.get(13).getSortLetters());
        assertEquals("#", list.get(list.size() - 1).getSortLetters());
        // With 40 items, index 27 is the first of the 13 '#' items.
        assertEquals("#", list.get(list.size() - 13).getSortLetters());
        // Checks each adjacent pair among the letter items at indices 14 to 26, so every letter is
        // no greater than the next.
        for (int i = 15; i < list.size() - 13; i++) {
            assertEquals(true, list.get(i - 1).getSortLetters().compareTo(list.get(i).getSortLetters()) <= 0);
        }
    }
}
