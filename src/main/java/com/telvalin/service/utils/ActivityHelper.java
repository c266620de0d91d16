/*
 * Static helpers that set up an activity window's status bar and soft keyboard using window flags
 * and system UI visibility bits, branching on API level. initStatusBar lets content draw under a
 * transparent bar. setStatusBarColor and setLightStatusBar give an opaque coloured bar with dark
 * icons. initActivity and setupWindow combine these calls.
 */
package com.telvalin.service.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 界面窗口与状态栏设置
 */
public class ActivityHelper {

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen by name; 0 when the resource is missing.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 状态栏透明，界面内容从屏幕顶端开始（调用方再给标题栏留出状态栏高度）
     */
    public static void initStatusBar(Activity activity) {
        // Below Lollipop there is no status bar colour API, so only the translucent flag is
        // applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be cleared and system bar backgrounds enabled, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // insets steady when bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 登录页：状态栏透明、输入时界面上移
     */
    public static void setupWindow(Activity activity) {
        initStatusBar(activity);
        // The window resizes when the keyboard opens, and the keyboard stays hidden when the
        // screen first opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * 白色状态栏配深色图标
     */
    public static void initActivity(Activity activity) {
        setStatusBarColor(activity, Color.WHITE);
        setLightStatusBar(activity);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Below Lollipop the bar keeps its system colour.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 状态栏图标改为深色（浅色状态栏上可见）
     */
    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The flag exists from Android M on; OR-ing keeps the visibility bits already set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 半透明状态栏，内容仍排在状态栏之下
     */
    public static void setStatusBarTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            // Setting fitsSystemWindows on the first content child pads it below the translucent
            // bar.
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }
}
