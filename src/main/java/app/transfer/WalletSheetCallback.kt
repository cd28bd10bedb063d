/*
 * Reacts to the wallet's bottom sheet. While sliding, it rotates the arrow and cross-scales the
 * holder text and filter button. On state changes it resets list scrolling, hides the filter when
 * collapsed and turns a hidden sheet back into a collapsed one. visibleItemCount is overwritten
 * with the new state at the end of onStateChanged, so on the next call it holds the previous
 * state's code.
 */
package app.transfer

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ViewUtils
import com.lantefen.mobil.fragments.FWallet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class WalletSheetCallback(
        private val layoutManager: LinearLayoutManager,
        private val wallet: FWallet
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        with(wallet) {
            binding.apply {
                // Offset 0 (collapsed) gives 0 degrees and 1 (expanded) gives 180, while negative
                // offsets below collapsed skip the scaling. At 0.25 the text scales to 0.75 and
                // the filter to 0.25, applied at once because the duration is zero.
                appibtnUpDownArrow.rotation = slideOffset * 180
                if (slideOffset >= 0) {
                    appibtnFilter.visibility = View.VISIBLE
                    islemlerHolderText.animate()
                            .scaleX(1 - slideOffset)
                            .scaleY(1 - slideOffset)
                            .setDuration(0).start()
                    appibtnFilter.animate()
                            .scaleX(slideOffset)
                            .scaleY(slideOffset)
                            .setDuration(0).start()
                }
            }
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        with(wallet) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    Log.i(logTag, "DRAGGING")
                }
                BottomSheetBehavior.STATE_SETTLING -> Log.i(logTag, "SETTLING")
                BottomSheetBehavior.STATE_EXPANDED -> {
                    Log.i(logTag, "EXPANDED")

                    scheduleScroll(0)

                    if (!scrollLocked) {
                        // Inside this apply, layoutManager resolves to the RecyclerView's own
                        // nullable property, not the constructor field, which is why it is
                        // null-checked.
                        binding.cardList.apply {
                            stopScroll()
                            if (layoutManager != null)
                                layoutManager!!.scrollToPosition(0)
                        }
                        updateSheetAnimation()
                    }
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.apply {
                        ViewUtils.makeInvisible(appibtnFilter)
                        if (sheetEnabled)
                            this@WalletSheetCallback.layoutManager.smoothScrollToPosition(operationsRecyclerView, null, 0)
                    }
                    Log.i(logTag, "COLLAPSED")
                    // Compares against the previous state's code; the return skips the final
                    // assignment, so visibleItemCount keeps that value.
                    if (visibleItemCount == 1) {
                        scheduleScroll(0)
                        return
                    }
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    Log.i(logTag, "HIDDEN")
                    if (scrollLocked)
                        FWallet.animateTitleIn(wallet)

                    scheduleScroll(-1)
                    // Setting collapsed right away means the sheet does not stay hidden.
                    sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    Log.i(logTag, "HALF_EXPANDED")
                }
            }

            visibleItemCount = newState
        }
    }
}
