/*
 * Builds a frame animation from a drawable array resource. create stores the resource, the
 * per-frame duration and the loop flag. setTarget, into, bindTo and createAnimation each build a
 * fresh AnimationDrawable into an ImageView and return a FrameAnimation that starts or stops it.
 * Starting is left to the caller.
 */
package com.telvalin.service.utils;

import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

/**
 * 逐帧动画（加载中的图标）：帧取自一个 drawable 数组资源
 */
public class FrameAnimator {
    private final int framesRes;
    private final int frameMillis;
    private final boolean oneShot;

    private FrameAnimator(int framesRes, int frameMillis, boolean oneShot) {
        this.framesRes = framesRes;
        this.frameMillis = frameMillis;
        this.oneShot = oneShot;
    }

    /**
     * @param framesRes   drawable 数组资源（如 R.array.loading_anim）
     * @param frameMillis 每帧时长
     * @param oneShot     true 只播一遍，false 循环
     */
    public static FrameAnimator create(int framesRes, int frameMillis, boolean oneShot) {
        return new FrameAnimator(framesRes, frameMillis, oneShot);
    }

    public FrameAnimation setTarget(ImageView imageView) {
        return createAnimation(imageView);
    }

    public FrameAnimation into(ImageView imageView) {
        return createAnimation(imageView);
    }

    public FrameAnimation bindTo(ImageView imageView) {
        return createAnimation(imageView);
    }

    /**
     * 把各帧装进 imageView
     */
    public FrameAnimation createAnimation(ImageView imageView) {
        AnimationDrawable drawable = new AnimationDrawable();
        // Frames are read through the ImageView's resources on each call, so every target gets its
        // own AnimationDrawable and nothing is cached on this instance.
        TypedArray frames = imageView.getResources().obtainTypedArray(framesRes);
        for (int i = 0; i < frames.length(); i++) {
            drawable.addFrame(frames.getDrawable(i), frameMillis);
        }
        // The TypedArray is recycled as soon as its drawables have been taken, as the platform
        // requires once reading is done.
        frames.recycle();
        drawable.setOneShot(oneShot);
        imageView.setImageDrawable(drawable);
        return new FrameAnimation(drawable);
    }

    public static class FrameAnimation {
        private final AnimationDrawable drawable;

        FrameAnimation(AnimationDrawable drawable) {
            this.drawable = drawable;
        }

        public void start() {
            drawable.start();
        }

        public void stop() {
            drawable.stop();
        }
    }
}
