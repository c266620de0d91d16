/*
 * Stand-in for PickerView (com.bigkoo.pickerview, not served here): receives the selected date and
 * the view that confirmed, or null.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
