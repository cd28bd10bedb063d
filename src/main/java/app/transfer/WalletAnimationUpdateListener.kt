/*
 * Animates the wallet card list's top spacing. Each frame removes every item decoration and adds
 * one TopSpacingDecoration built from the animator's int value, so spacings never stack.
 */
package app.transfer

import android.animation.ValueAnimator
import com.lantefen.mobil.databinding.WalletBinding
import com.lantefen.mobil.fragments.FWallet

internal class WalletAnimationUpdateListener(private val wallet: FWallet) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val binding: WalletBinding = wallet.binding
        while (binding.cardList.itemDecorationCount > 0) {
            binding.cardList.removeItemDecorationAt(0)
        }
        binding.cardList.addItemDecoration(wallet.TopSpacingDecoration(valueAnimator.animatedValue as Int))
    }
}
