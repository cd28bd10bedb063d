/*
 * Wraps an AnimationDrawable and a mode so that starting or stopping it can run later as a
 * Runnable. Mode 0 starts the drawable, and modes 1 and any other value stop it.
 */
package app.push;

import android.graphics.drawable.AnimationDrawable;

/** Starts the animation in mode 0 and stops it otherwise. */
public final class AnimationStartStopRunnable implements Runnable {
    public final AnimationDrawable animationDrawable;

    public final int mode;

    public AnimationStartStopRunnable(AnimationDrawable animationDrawable, int i) {
        this.mode = i;
        this.animationDrawable = animationDrawable;
    }

    @Override
    public final void run() {

        // The default and case 1 branches are identical, so a new mode value changes nothing
        // unless it gets its own case.
        switch (mode) {
            default: {
                AnimationDrawable drawable = animationDrawable;
                drawable.stop();
                return;
            }
            case 1: {
                AnimationDrawable drawable = animationDrawable;
                drawable.stop();
                return;
            }
            case 0: {
                AnimationDrawable drawable = animationDrawable;
                drawable.start();
                return;
            }
        }
    }
}
