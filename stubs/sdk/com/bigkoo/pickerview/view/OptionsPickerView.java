/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): the library is not served by the registries
 * reached here. Wheels are NumberPickers, shown in a Dialog or over the decor view.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

// 1 至 3 列联动选项：第二列取 options2.get(第一列)，第三列取 options3.get(第一列).get(第二列)
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            final int index = i;
            wheels[i] = addWheel(null);
            wheels[i].setVisibility(View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (index == 0) {
                    mPickerOptions.option1 = newVal;
                    mPickerOptions.option2 = 0;
                    mPickerOptions.option3 = 0;
                } else if (index == 1) {
                    mPickerOptions.option2 = newVal;
                    mPickerOptions.option3 = 0;
                } else {
                    mPickerOptions.option3 = newVal;
                }
                refresh();
            });
        }
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        refresh();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        // 先选后 setPicker 时等 setPicker 再显示
        if (options1 != null) {
            refresh();
        }
    }

    private void refresh() {
        PickerOptions o = mPickerOptions;
        o.option1 = fill(wheels[0], options1, o.option1, true);
        List<T> list2 = options2 != null && options1 != null && o.option1 < Math.min(options1.size(), options2.size()) ? options2.get(o.option1) : null;
        o.option2 = fill(wheels[1], list2, o.option2, options2 != null);
        List<List<T>> lists3 = list2 != null && options3 != null && o.option1 < options3.size() ? options3.get(o.option1) : null;
        List<T> list3 = lists3 != null && o.option2 < Math.min(list2.size(), lists3.size()) ? lists3.get(o.option2) : null;
        o.option3 = fill(wheels[2], list3, o.option3, options3 != null);
    }

    // 填一列并返回有效的选中位置；没有这一列时隐藏，这一列无选项（如市下没有区）时留空
    private int fill(NumberPicker picker, List<T> list, int selected, boolean column) {
        if (!column) {
            picker.setVisibility(View.GONE);
            return 0;
        }
        if (list == null || list.isEmpty()) {
            picker.setVisibility(View.INVISIBLE);
            return 0;
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(list.get(i));
        }
        int index = Math.max(0, Math.min(selected, names.length - 1));
        picker.setVisibility(View.VISIBLE);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(index);
        return index;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3, clickView);
        }
    }
}
