/*
 * Stand-in for ViewAnimator (com.github.florent37.viewanimator, not served here): a chain that
 * animates views' properties with ObjectAnimators played together, then calls the stop listener.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Each translationX call adds one animator per view, and start() applies one duration (3000 ms
 * unless set) and the interpolator, if given, to the whole set; unlike the library, this stub
 * offers no other properties and no step-after-step chaining.
 */
public class ViewAnimator {

    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    private long duration = 3000;
    private Interpolator interpolator;
    private AnimationListener.Stop stopListener;

    private ViewAnimator(View[] views) {
        this.views = views;
    }

    public static ViewAnimator animate(View... views) {
        return new ViewAnimator(views);
    }

    /** Animates translationX through the given values (pixels). */
    public ViewAnimator translationX(float... x) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, "translationX", x));
        }
        return this;
    }

    public ViewAnimator interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** Milliseconds. */
    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop stopListener) {
        this.stopListener = stopListener;
        return this;
    }

    public ViewAnimator start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        if (stopListener != null) {
            final AnimationListener.Stop listener = stopListener;
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onStop();
                }
            });
        }
        set.start();
        return this;
    }
}
