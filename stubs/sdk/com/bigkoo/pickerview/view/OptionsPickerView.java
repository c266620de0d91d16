/*
 * Stand-in for PickerView (com.bigkoo.pickerview, not served here): a one-column options picker.
 * setPicker(list) fills the wheel with the items' text; the default bar's confirm hands the selected
 * index to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        addTopBar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
            }
        });
        wheel = newWheel();
        contentContainer.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPicker(List<T> options1Items) {
        if (options1Items == null || options1Items.isEmpty()) {
            fillWheel(wheel, 0, 0, null, 0);
            return;
        }
        String[] texts = new String[options1Items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(options1Items.get(i));
        }
        int selected = Math.max(0, Math.min(texts.length - 1, mPickerOptions.option1));
        fillWheel(wheel, 0, texts.length - 1, texts, selected);
    }

    private void returnData(View clicked) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, clicked);
        }
    }
}
