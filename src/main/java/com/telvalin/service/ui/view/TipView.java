/*
 * Cycles through a list of CityPicker items by sliding two stacked CustomView panels vertically:
 * one leaves upward while the other enters from below. setTipList fills both panels and starts the
 * first pair of animations. The end of each in-animation triggers the next pair, so the loop keeps
 * itself going. curTipIndex is shared by both panels: each read advances it, and its parity
 * decides which panel takes the next item.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import java.util.List;

public class TipView extends FrameLayout {

    /**
     * Every animation waits this long before moving. Together with ANIM_DURATION, each item stays
     * about 6 seconds: a 5000 ms wait plus a 1000 ms slide.
     */
    private static final int ANIM_DELAYED_MILLIONS = 5000;
    private static final int ANIM_DURATION = 1000;

    private CustomView tv_tip_out; //panel translate out
    private CustomView tv_tip_in; //panel translate in
    private Animation anim_out; //动画
    private Animation anim_in; //动画

    private List<CityPicker> tipList;
    private int curTipIndex = 0;
    private long lastTimeMillis;

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTipFrame();
        initAnimation();
    }

    /**
     * 初始化提示框
     */
    private void initTipFrame() {
        tv_tip_out = new CustomView(getContext());
        tv_tip_in = new CustomView(getContext());
        this.addView(tv_tip_in);
        this.addView(tv_tip_out);
    }

    /**
     * The list must be non-empty, or the modulo in getNextTip divides by zero. Trace: index 0 puts
     * item 0 into tv_tip_out. updateTipAndPlayAnimation then sees index 1, puts item 1 into
     * tv_tip_in and slides it in.
     */
    public void setTipList(List<CityPicker> tipList) {
        this.tipList = tipList;
        // reset current tip index.
        curTipIndex = 0;
        updateTip(tv_tip_out);
        updateTipAndPlayAnimation();
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        // out animation
        anim_out = newAnimation(0f, -1f);
        // in animation
        anim_in = newAnimation(1f, 0f);
        anim_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                updateTipAndPlayAnimationWithCheck();
            }
        });
    }

    /**
     * 更新提示信息并播放动画
     */
    private void updateTipAndPlayAnimation() {
        // Even index: tv_tip_out takes the next item and slides in while tv_tip_in leaves. An odd
        // index swaps the roles, so the panels alternate each cycle.
        if (curTipIndex % 2 == 0) {
            updateTip(tv_tip_out);
            tv_tip_in.startAnimation(anim_out);
            tv_tip_out.startAnimation(anim_in);
            bringChildToFront(tv_tip_in);
        } else {
            updateTip(tv_tip_in);
            tv_tip_out.startAnimation(anim_out);
            tv_tip_in.startAnimation(anim_in);
            bringChildToFront(tv_tip_out);
        }
    }

    /**
     * 更新提示信息
     */
    private void updateTip(CustomView v) {
        v.setBody(getNextTip());
    }

    /**
     * 获取下一条消息
     */
    private CityPicker getNextTip() {
        // The post-increment reads the index and then advances it, and the modulo wraps it.
        // Example: with 3 items, indexes 3 and 4 give items 0 and 1.
        return tipList.get(curTipIndex++ % tipList.size());
    }

    /**
     * 带条件检测的更新提示信息并播放动画，控制两次更新之间的最小间隔
     */
    private void updateTipAndPlayAnimationWithCheck() {
        // Skips a restart that comes less than ANIM_DURATION after the previous one.
        // lastTimeMillis starts at 0, so the first call always passes.
        if (System.currentTimeMillis() - lastTimeMillis >= ANIM_DURATION) {
            lastTimeMillis = System.currentTimeMillis();
            updateTipAndPlayAnimation();
        }
    }

    /**
     * 平移动画
     */
    private Animation newAnimation(float fromYDelta, float toYDelta) {
        // The Y deltas are fractions of the view's own height. From 0 to -1 moves the panel up by
        // its full height; from 1 to 0 brings it up from one height below.
        TranslateAnimation an = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, fromYDelta, TranslateAnimation.RELATIVE_TO_SELF, toYDelta);
        an.setDuration(ANIM_DURATION);
        an.setStartOffset(ANIM_DELAYED_MILLIONS);
        an.setInterpolator(new DecelerateInterpolator());
        return an;
    }

}
