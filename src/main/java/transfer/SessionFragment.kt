package transfer

import androidx.fragment.app.Fragment

/**
 * A fragment that shows at most one dialog at a time: [dialogShown] is set while its dialog is up
 * and cleared by the dialog's dismiss listener (app.listeners.ReaderModeDismissListener case 9).
 */
open class SessionFragment : Fragment() {
    /**
     * A plain field, not saved across recreation; a new instance starts at false.
     */
    @JvmField
    var dialogShown = false
}
