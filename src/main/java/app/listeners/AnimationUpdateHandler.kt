/*
 * Animator listener that runs on each frame. In mode 0 it refreshes an AAddCard's card view; in
 * any other mode it rebuilds the FWallet card list's spacing decoration from the animated value.
 */
package app.listeners

import android.animation.ValueAnimator
import com.lantefen.mobil.activities.AAddCard
import com.lantefen.mobil.fragments.FWallet

class AnimationUpdateHandler(@JvmField val target: Any?, @JvmField val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> (target as AAddCard).refreshCardView()
            else -> {
                val wallet = target as FWallet
                // Replace every existing decoration by one with the animated spacing
                while (wallet.binding.cardList.itemDecorationCount > 0) {
                    wallet.binding.cardList.removeItemDecorationAt(0)
                }
                // The animator must produce Int values, or this cast throws ClassCastException.
                val spacing = animation.animatedValue as Int
                wallet.binding.cardList.addItemDecoration(wallet.TopSpacingDecoration(spacing))
            }
        }
    }
}
