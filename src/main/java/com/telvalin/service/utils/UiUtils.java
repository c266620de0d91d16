/*
 * Small UI helpers: a dp-to-pixel shortcut and a centered toast whose view is built in code, with
 * an icon above a line of text.
 */
package com.telvalin.service.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 界面小工具：dp 换算、带图标的提示
 */
public class UiUtils {

    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    /**
     * 屏幕中间显示图标加文字的提示，seconds 大于 2 时显示长一些
     */
    public static void showToast(Context context, int iconRes, String text, int seconds) {
        // The toast uses the application context, so it keeps no reference to the calling screen.
        // A seconds value of 3 or more gives LENGTH_LONG, and 2 or less gives LENGTH_SHORT.
        Toast toast = Toast.makeText(context.getApplicationContext(), text,
                seconds > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        int padding = DisplayUtils.dpToPx(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(DisplayUtils.dpToPx(context, 8));
        // The rounded background is drawn in code, so no layout or drawable resource is needed.
        layout.setBackground(background);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        layout.addView(icon);
        TextView message = new TextView(context);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        // Half of the outer padding separates the text from the icon above it, about 8 dp when the
        // outer padding is 16 dp.
        message.setPadding(0, padding / 2, 0, 0);
        layout.addView(message);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
