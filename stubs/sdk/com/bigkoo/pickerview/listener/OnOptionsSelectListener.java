/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): the library is not served by the registries
 * reached here. Wheels are NumberPickers, shown in a Dialog or over the decor view.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
