/*
 * Shows and hides the soft keyboard through the InputMethodManager, and answers two questions for
 * touch handling. The first is whether an EditText in the activity holds focus while the input
 * method is active. The second is whether a touch lies outside the focused EditText. The other is-
 * and should-named methods are aliases of those two checks.
 */
package com.telvalin.service.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘：显示、隐藏，以及点输入框外时是否该收起
 */
public class KeyboardUtils {

    public static void showKeyboard(EditText editText, Context context) {
        // Focus is requested first so the input method has a view to attach to. SHOW_IMPLICIT is a
        // request that the system may decline.
        editText.requestFocus();
        InputMethodManager imm = imm(context);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager imm = imm(context);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 输入法是否正在服务本界面（当前有输入框获得焦点）
     */
    public static boolean isKeyboardShowing(Activity activity) {
        InputMethodManager imm = imm(activity);
        // True only if the manager exists and is active and the activity's focused view is an
        // EditText; a focused non-text view gives false.
        return imm != null && imm.isActive() && activity.getCurrentFocus() instanceof EditText;
    }

    public static boolean isSoftInputShowing(Activity activity) {
        return isKeyboardShowing(activity);
    }

    public static boolean isKeyboardShown(Activity activity) {
        return isKeyboardShowing(activity);
    }

    public static boolean shouldHandleTouch(Activity activity) {
        return isKeyboardShowing(activity);
    }

    public static boolean shouldHideInput(Activity activity) {
        return isKeyboardShowing(activity);
    }

    /**
     * 焦点在输入框上且按下的位置在它之外
     */
    public static boolean isTouchOutsideView(View focused, MotionEvent event) {
        if (!(focused instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        focused.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        float x = event.getX();
        float y = event.getY();
        // The bounds are strict, so a touch exactly on an edge counts as outside: with left 100
        // and width 200, x 150 is inside but x 100 and x 300 are outside.
        return !(x > left && x < left + focused.getWidth() && y > top && y < top + focused.getHeight());
    }

    public static boolean isTouchOutside(View focused, MotionEvent event) {
        return isTouchOutsideView(focused, event);
    }

    public static boolean shouldHideInput(View focused, MotionEvent event) {
        return isTouchOutsideView(focused, event);
    }

    public static boolean shouldHideKeyboard(View focused, MotionEvent event) {
        return isTouchOutsideView(focused, event);
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
