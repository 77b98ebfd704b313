/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): the library is not served by the registries
 * reached here. Wheels are NumberPickers, shown in a Dialog or over the decor view.
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    // o 为关闭的选择器
    void onDismiss(Object o);
}
