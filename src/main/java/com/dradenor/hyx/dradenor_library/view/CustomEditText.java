/*
 * Plain EditText subclass for layouts; every constructor only forwards to AppCompatEditText and
 * adds no behaviour.
 */
package com.dradenor.hyx.dradenor_library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 通用输入框（布局中使用）
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three-argument form lets inflation pass a default style attribute through unchanged.
     */
    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
