/*
 * Puts a VerificationCodeView in an activity, focuses its first box and types one digit per step
 * into whichever box holds the focus. Before each step it checks that the focus sits on box i and
 * that no code has been reported yet. The listener collects every reported string, and the last
 * one must be the whole four-digit code.
 */
package com.telvalin.service.ui.view;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The code boxes: typing moves focus to the next box, and the code is handed on only once the last
 * box is filled.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeViewTest {

    @Test
    public void typingFillsTheBoxesInOrderAndFinishesTheCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerificationCodeView view = new VerificationCodeView(activity, null);
        activity.setContentView(view);
        // Runs whatever the view posted while being attached, so its boxes are ready before focus
        // is requested.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> finished = new ArrayList<>();
        view.setOnCodeFinishListener(finished::add);

        // Typing starts from the first child; the loop then relies on the view itself to move
        // focus onward.
        view.getChildAt(0).requestFocus();
        String code = "2580";
        for (int i = 0; i < code.length(); i++) {
            EditText focused = (EditText) view.findFocus();
            assertSame("box " + i + " has the focus", view.getChildAt(i), focused);
            assertTrue("no code before the last box", finished.isEmpty());
            // setText stands in for typing a digit. The next iteration's assertSame is what shows
            // the view moved focus to the following box.
            focused.setText(code.substring(i, i + 1));
        }
        // Only the last report is compared. The loop's isEmpty check already rules out any report
        // before the fourth digit.
        assertEquals(code, finished.get(finished.size() - 1));
    }
}
