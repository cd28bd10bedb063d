/*
 * Supplies an Animation.AnimationListener whose start, repeat and end callbacks all do nothing,
 * for callers that need a listener but no reaction.
 */
package app.listeners

import android.view.animation.Animation

internal class EmptyAnimationListener : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        // empty implementation
    }

    override fun onAnimationRepeat(animation: Animation) {
        // empty implementation
    }

    override fun onAnimationStart(animation: Animation) {
        // empty implementation
    }
}
