/*
 * Stand-in for PickerView (com.bigkoo.pickerview, not served here): the settings a builder collects
 * and hands to the picker view it builds.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Custom top layout (0: the default bar with cancel, title and confirm). */
    public int layoutRes;
    public CustomListener customListener;

    public String textContentTitle = "";
    public int titleColor = 0xFF000000;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    /** Text size of the wheels, in dp. */
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cyclic;
    public boolean isCenterLabel = true;

    /** Options picker: the first column's selected index. */
    public int option1;

    /** Time picker: columns year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] label = {"", "", "", "", "", ""};
    public int[] xOffset = new int[6];
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
