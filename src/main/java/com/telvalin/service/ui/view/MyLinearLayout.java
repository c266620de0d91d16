/*
 * A LinearLayout that takes every touch event for itself, so its children never receive touches.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {
    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true intercepts every event from ACTION_DOWN on, so touches go to this
        // layout's own onTouchEvent instead of its children.
        return true;
    }
}
