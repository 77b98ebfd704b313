/*
 * Builds a new list of Note objects on each call, one per emoticon code, each paired with its
 * drawable.
 */
package com.dradenor.hyx.util.emoji;

import com.dradenor.hyx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情列表：消息中以"[名称]"表示，显示时替换为对应图标
 */
public class EmotionData {
    private static final String[] names = {"[微笑]", "[大笑]", "[难过]", "[惊讶]", "[生气]", "[眨眼]", "[流泪]", "[无语]"};
    private static final int[] icons = {R.drawable.emoji_smile, R.drawable.emoji_laugh, R.drawable.emoji_sad, R.drawable.emoji_surprise,
            R.drawable.emoji_angry, R.drawable.emoji_wink, R.drawable.emoji_cry, R.drawable.emoji_speechless};

    public static List<Note> getNotes() {
        List<Note> notes = new ArrayList<>();
        // names and icons are matched by index and the loop runs over names, so icons needs at
        // least as many entries in the same order.
        for (int i = 0; i < names.length; i++) {
            notes.add(new Note(names[i], icons[i]));
        }
        return notes;
    }
}
