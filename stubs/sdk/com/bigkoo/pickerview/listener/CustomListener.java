/*
 * Stand-in for PickerView (com.bigkoo.pickerview, not served here): called once with the picker's
 * custom top layout (setLayoutRes) right after it is inflated, to fill it and wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
