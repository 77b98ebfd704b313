/*
 * EditText subclass used by the comment and message input dialog; its constructors only hand their
 * arguments to AppCompatEditText, so it behaves like that class.
 */
package com.dradenor.hyx.dradenor_library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 评论、消息输入框（dialog_input 中使用）
 */
public class MsgEditText extends AppCompatEditText {

    public MsgEditText(Context context) {
        super(context);
    }

    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Kept so a subclass or the inflater can supply a default style attribute.
     */
    public MsgEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
