package com.telvalin.service.ui.view.overlay;

import android.view.animation.Interpolator;

/**
 * 控制速度变化自定义Interpolator
 */
class RouteOverlay$1 implements Interpolator {
    final RouteOverlay outer;

    RouteOverlay$1(RouteOverlay outer) {
        this.outer = outer;
    }

    @Override
    public float getInterpolation(float input) {
        // Rises from 0 at input 0 to 0.5 at input 0.5, then falls back, e.g. 0.75 gives about
        // 0.067 and 1 gives 0.
        if (input <= 0.5) {
            return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
        } else {
            return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
        }
    }
}
