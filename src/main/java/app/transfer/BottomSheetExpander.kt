package app.transfer

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.lantefen.mobil.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet acilirken global layout listener.
 *
 * Layout tamamlandiginda bottom sheet davranisinin durumunu ayarlar.
 *
 * @param sheetFragment Bagli bottom sheet referansi
 */
internal class BottomSheetExpander(private val sheetFragment: RoundUpStkSheet) :
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Runs on every global layout pass, not just the first one.
     */
    override fun onGlobalLayout() {
        val dialog = sheetFragment.dialog

        // Bottom sheet view'ini bul
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        // This cast throws if the dialog is missing or has no bottom sheet view.
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // The state value 3 is passed to the bottom sheet behavior as it stands.
        behavior.setState(3)
        behavior.skipCollapsed = true
    }
}
