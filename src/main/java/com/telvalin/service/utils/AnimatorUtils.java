/*
 * Builds slide animations for panels and dialogs. The ObjectAnimators animate translationY and are
 * left for the caller to time and start. The view Animations are 300 ms TranslateAnimations
 * measured in multiples of the view's own height.
 */
package com.telvalin.service.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 弹窗与面板的进出动画
 */
public class AnimatorUtils {
    private static final long DURATION = 300;

    /**
     * 从屏幕底部滑入（时长由调用方设置）
     */
    public static ObjectAnimator createAnimator(View view) {
        // Using the screen height as the distance starts the view fully below the visible area.
        return createAnimator(view, view.getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * 从下方 distance 像素处滑到原位
     */
    public static ObjectAnimator createAnimator(View view, float distance) {
        return ObjectAnimator.ofFloat(view, "translationY", distance, 0f);
    }

    /**
     * 面板自下而上展开
     */
    public static Animation loadShowAnimation(Context context) {
        // fromY 1f starts one full view height below its place and ends at its resting position.
        return slide(1f, 0f);
    }

    /**
     * 面板自上而下收起
     */
    public static Animation loadHideAnimation(Context context) {
        return slide(0f, 1f);
    }

    private static Animation slide(float fromY, float toY) {
        // RELATIVE_TO_SELF makes the Y values fractions of the view's own height; X stays at 0.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
