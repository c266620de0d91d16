/*
 * Stand-in for PickerView (com.bigkoo.pickerview, not served here): a date/time picker. One wheel per
 * column switched on by setType (year, month, day, hour, minute, second), each item followed by its
 * label; the values stay inside the range given by setRangDate (default 1900 to 2100), the day wheel
 * follows the month's length, and columns not shown keep the values of the start date (setDate, or
 * now). returnData() hands the selected date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final int[] values = new int[6];
    private final int[] start = new int[6];
    private final int[] end = new int[6];
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        addTopBar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
            }
        });
        Calendar startDate = options.startDate;
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar endDate = options.endDate;
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            start[i] = startDate.get(FIELDS[i]);
            end[i] = endDate.get(FIELDS[i]);
            values[i] = date.get(FIELDS[i]);
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            final int column = i;
            wheels[i] = newWheel();
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[column] = newVal;
                    refresh();
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        contentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        refresh();
    }

    /**
     * Clamps every column into the range its higher columns allow (a column is bounded by the start or
     * end date only while all higher columns sit on that date's values) and refills the wheels.
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = i == 2 ? 1 : (i == 0 ? start[0] : 0);
            int max = naturalMax(i);
            if (atStart && i > 0) {
                min = Math.max(min, start[i]);
            }
            if (atEnd) {
                max = Math.min(max, end[i]);
            }
            if (max < min) {
                max = min;
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            atStart = atStart && values[i] == start[i];
            atEnd = atEnd && values[i] == end[i];
            if (wheels[i] != null) {
                String[] texts = new String[max - min + 1];
                String label = mPickerOptions.label[i] == null ? "" : mPickerOptions.label[i];
                for (int v = min; v <= max; v++) {
                    // Months are 0-based in Calendar and shown from 1.
                    texts[v - min] = (i == 1 ? v + 1 : v) + label;
                }
                fillWheel(wheels[i], min, max, texts, values[i]);
            }
        }
    }

    private int naturalMax(int column) {
        switch (column) {
            case 0:
                return end[0];
            case 1:
                return Calendar.DECEMBER;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** Hands the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        returnData(null);
    }

    private void returnData(View clicked) {
        // Wheels may have been set without a scroll (no change callback): read them all first.
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                values[i] = wheels[i].getValue();
            }
        }
        refresh();
        if (mPickerOptions.timeSelectListener != null) {
            Calendar selected = Calendar.getInstance();
            selected.clear();
            selected.set(values[0], values[1], values[2], values[3], values[4], values[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), clicked);
        }
    }
}
