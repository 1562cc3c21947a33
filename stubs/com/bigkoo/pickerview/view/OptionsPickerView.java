// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry here: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * One to three linked wheels: column 2 lists options2.get(column 1), column 3 lists
 * options3.get(column 1).get(column 2). Submit reports the three indices (0 for a missing column).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        wheels.removeAllViews();
        wheel1 = addWheel();
        wheel2 = options2 != null ? addWheel() : null;
        wheel3 = options2 != null && options3 != null ? addWheel() : null;
        setWheel(wheel1, labels(items1), options.option1, options.cyclic1);
        // This class never reads option3, so the third wheel does not start at it, unlike the
        // library, which selects option1, option2 and option3 once setPicker has run.
        refreshColumn2(options.option2);
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wheel1) {
                    refreshColumn2(options.restoreItem ? 0 : wheel2 == null ? 0 : wheel2.getValue());
                } else if (picker == wheel2) {
                    refreshColumn3(options.restoreItem ? 0 : wheel3 == null ? 0 : wheel3.getValue());
                }
                if (options.optionsSelectChangeListener != null) {
                    options.optionsSelectChangeListener.onOptionsSelectChanged(index(wheel1), index(wheel2), index(wheel3));
                }
            }
        };
        wheel1.setOnValueChangedListener(changed);
        if (wheel2 != null) wheel2.setOnValueChangedListener(changed);
        if (wheel3 != null) wheel3.setOnValueChangedListener(changed);
    }

    private void refreshColumn2(int value) {
        if (wheel2 == null) return;
        setWheel(wheel2, labels(pick(items2, index(wheel1))), value, options.cyclic2);
        refreshColumn3(wheel3 == null ? 0 : options.restoreItem ? 0 : wheel3.getValue());
    }

    private void refreshColumn3(int value) {
        if (wheel3 == null) return;
        List<List<T>> level = pick(items3, index(wheel1));
        setWheel(wheel3, labels(pick(level, index(wheel2))), value, options.cyclic3);
    }

    private static <E> List<E> pick(List<List<E>> lists, int index) {
        return lists != null && index >= 0 && index < lists.size() ? lists.get(index) : null;
    }

    private static String[] labels(List<?> items) {
        if (items == null) return new String[0];
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = String.valueOf(items.get(i));
        }
        return out;
    }

    private static int index(NumberPicker wheel) {
        return wheel == null ? 0 : wheel.getValue();
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null && wheel1 != null) {
            options.optionsSelectListener.onOptionsSelect(index(wheel1), index(wheel2), index(wheel3), v);
        }
    }
}
