/*
 * Gives the package-price form one entry point for linking fields to switches, reading switch and
 * numeric values, checking amounts, showing an option picker and expanding sections. Each method
 * forwards its arguments unchanged to CommonUtils or YQJUtils. Behavior such as how empty or
 * non-numeric text parses, or what range counts as valid, is therefore defined there.
 */
package com.telvalin.service.utils;

import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalin.service.listener.PickerCallback;
import com.telvalin.service.ui.view.switchview.SwitchButton;

import java.math.BigDecimal;
import java.util.List;

/**
 * 套餐价格表单：开关与控件联动、取值、校验
 */
public class FormUtils {

    public static void bindEditTextToSwitch(EditText editText, SwitchButton switchButton) {
        CommonUtils.bindEditTextToSwitch(editText, switchButton);
    }

    public static void bindViewToSwitch(TextView view, SwitchButton switchButton) {
        CommonUtils.bindViewToSwitch(view, switchButton);
    }

    public static void bindViewsToSwitch(TextView first, TextView second, SwitchButton switchButton) {
        CommonUtils.bindViewsToSwitch(first, second, switchButton);
    }

    /**
     * 保养项目只在保养服务打开时可以勾选
     */
    public static void bindCheckBoxesToSwitch(List<CheckBox> checkBoxes, SwitchButton switchButton) {
        // The argument order is swapped for CommonUtils.bindToSwitch, which takes the switch first
        // and the list second.
        CommonUtils.bindToSwitch(switchButton, checkBoxes);
    }

    public static int getSwitchValue(SwitchButton switchButton) {
        return CommonUtils.getSwitchValue(switchButton);
    }

    /**
     * The CheckBox overload lets a maintenance-item box be read as an int in the same way as a
     * switch.
     */
    public static int getSwitchValue(CheckBox checkBox) {
        return CommonUtils.getSwitchValue(checkBox);
    }

    public static BigDecimal getDecimalFromEditText(EditText editText) {
        // EditText is a TextView, so both decimal getters end in the same
        // CommonUtils.parseDecimalFromView call.
        return CommonUtils.parseDecimalFromView(editText);
    }

    public static BigDecimal getDecimalFromView(TextView view) {
        return CommonUtils.parseDecimalFromView(view);
    }

    public static boolean isOutOfRange(BigDecimal amount) {
        return YQJUtils.isOutOfRange(amount);
    }

    public static void showOptionsPicker(FragmentActivity activity, String title, String[] options, int type,
                                         PickerCallback callback) {
        // The type value is passed through unchanged, and its meaning is defined by
        // CommonUtils.showOptionsPicker.
        CommonUtils.showOptionsPicker(activity, title, options, type, callback);
    }

    public static void toggleExpand(LinearLayout body, TextView label, ImageView arrow, RelativeLayout header) {
        CommonUtils.toggleExpand(body, label, arrow, header);
    }

    public static void toggleExpandWithStyle(LinearLayout body, TextView label, ImageView arrow, RelativeLayout header, int style) {
        CommonUtils.toggleExpandWithStyle(body, label, arrow, header, style);
    }
}
