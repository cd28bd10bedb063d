/*
 * A Runnable that pairs an AnimationDrawable with a mode and decides when it runs whether to start
 * or stop the drawable. Its default is the reverse of the start/stop runnable in this package: an
 * unknown mode starts the animation here.
 */
package app.push;

import android.graphics.drawable.AnimationDrawable;

/**
 * Stops the animation in mode 1 and starts it otherwise.
 */
public final class AnimationToggleRunnable implements Runnable {
    public final AnimationDrawable animationDrawable;

    public final int mode;

    public AnimationToggleRunnable(AnimationDrawable animationDrawable, int i) {
        this.mode = i;
        this.animationDrawable = animationDrawable;
    }

    @Override
    public final void run() {
        // The default and case 0 run the same start branch, so a mode such as 2 starts the
        // animation.
        switch (mode) {
            default: {
                AnimationDrawable drawable = animationDrawable;
                drawable.start();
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
