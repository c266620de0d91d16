/*
 * Stand-in for ViewAnimator (com.github.florent37.viewanimator, not served here): callbacks of an
 * animation.
 */
package com.github.florent37.viewanimator;

public interface AnimationListener {

    /** Called when the animation has ended. */
    interface Stop {
        void onStop();
    }
}
