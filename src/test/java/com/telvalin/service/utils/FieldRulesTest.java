/*
 * Checks the validation and display helpers behind the login and vehicle forms with fixed inputs,
 * covering valid and invalid cases for phone numbers, plates and ID numbers. It also checks the
 * mapping between inspection status codes and their texts, and how a price EditText follows a
 * SwitchButton once the two are bound. The last test builds real views on the Robolectric
 * application context, and the tests share no state.
 */
package com.telvalin.service.utils;

import android.widget.EditText;

import com.telvalin.service.ui.view.switchview.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Phone, plate and ID-number rules of the login and vehicle forms, the inspection status texts
 * and the price fields that follow their switch.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldRulesTest {

    @Test
    public void phone_numbers_are_eleven_digits_of_a_mobile_range() {
        // Eleven digits pass; a number with a different second digit fails, as do one digit fewer
        // and null.
        assertTrue(YQJUtils.isValidPhone("13812345678"));
        assertFalse(YQJUtils.isValidPhone("12812345678"));
        assertFalse(YQJUtils.isValidPhone("1381234567"));
        assertFalse(YQJUtils.isValidPhone(null));
    }

    @Test
    public void plates_follow_their_type() {
        // Type 2 accepts eight-character plates, lower-case letters included. A seven-character
        // plate passes only as type 1.
        assertTrue(CommonUtils.isValidPlateNumber("京A12345", 1));
        assertTrue(CommonUtils.isValidPlateNumber("粤bd12345", 2));
        assertTrue(CommonUtils.isValidPlateNumber("沪A12345F", 2));
        assertFalse(CommonUtils.isValidPlateNumber("京A12345", 2));
        // Type 1 rejects an extra letter, the letter I, and a Latin letter in place of the
        // province character.
        assertFalse(CommonUtils.isValidPlateNumber("京AD12345", 1));
        assertFalse(CommonUtils.isValidPlateNumber("京I12345", 1));
        assertFalse(CommonUtils.isValidPlateNumber("AA12345", 1));
    }

    @Test
    public void id_numbers_show_only_region_and_last_four() {
        // Of the 18 characters, the first six and the last four stay and the eight between become
        // asterisks; null gives an empty string.
        assertEquals("110101********1234", YQJUtils.maskMiddleDigits("110101199001011234"));
        assertEquals("", YQJUtils.maskMiddleDigits(null));
    }

    @Test
    public void inspection_status_texts_match_the_values_sent() {
        String[] functions = {"正常", "异常", "无此功能"};
        // The value doubles as the array index. The text getExpiredText gives for each value must
        // be found again at that same index.
        for (int value = 0; value < functions.length; value++) {
            assertEquals(functions[value], CommonUtils.getFunctionStatusText(value));
            assertEquals(value, CommonUtils.findLastOptionIndex(CommonUtils.getExpiredText(value), functions));
        }
        assertEquals("完好", CommonUtils.getSeatStatusText(1));
        assertEquals("破损", CommonUtils.getDamageText(3));
        assertEquals("部分不亮", CommonUtils.getLightStatusText(2));
        // Validity code 0 has no text.
        assertEquals("", CommonUtils.getValidityText(0));
        // A text that is not among the options gives -1.
        assertEquals(-1, CommonUtils.findOptionIndex("未选", functions));
    }

    @Test
    public void price_fields_are_editable_only_while_their_switch_is_on() {
        SwitchButton switchButton = new SwitchButton(RuntimeEnvironment.getApplication());
        EditText price = new EditText(RuntimeEnvironment.getApplication());
        // Binding while the switch is still off leaves the field disabled. Each later setChecked
        // flips the field's enabled state to match, and getSwitchValue reads the switch as 0 or 1.
        CommonUtils.bindEditTextToSwitch(price, switchButton);
        assertFalse(price.isEnabled());
        assertEquals(0, CommonUtils.getSwitchValue(switchButton));
        switchButton.setChecked(true);
        assertTrue(price.isEnabled());
        assertEquals(1, CommonUtils.getSwitchValue(switchButton));
        switchButton.setChecked(false);
        assertFalse(price.isEnabled());
    }
}
