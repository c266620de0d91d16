/*
 * Stand-in for PickerView (com.bigkoo.pickerview, not served here): receives the selected index of
 * each options column (0 for columns not shown) and the view that confirmed, or null.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
