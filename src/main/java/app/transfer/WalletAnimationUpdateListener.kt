package app.transfer

import android.animation.ValueAnimator
import app.databinding.FragmentWalletBinding
import com.lantefen.mobil.fragments.FWallet

internal class WalletAnimationUpdateListener(private val wallet: FWallet) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val binding: FragmentWalletBinding = wallet.binding
        // Loops until no item decoration remains, so only one spacing decoration, using the
        // current animated value, is ever applied.
        while (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.Y()
        }
        binding.recyclerView.h(FWallet.TopSpacingDecoration(valueAnimator.animatedValue as Int))
    }
}
