/*
 * Builds and shows a yes/no confirmation dialog on ACardDetails. Only the yes button acts, through
 * DeleteCardListener.
 */
package app.listeners

import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ACardDetails
import app.actions.BaseAction
import dialog.AlertDialogBuilder

/**
 * Shows the confirmation dialog before deleting a card.
 */
class DeleteCardConfirmAction(private val details: ACardDetails) : BaseAction() {

    override fun run() {
        val dialogBuilder = AlertDialogBuilder(details)
        dialogBuilder.setTitle(R.string.dialog_title_confirm)
        dialogBuilder.setMessage(R.string.delete_card_message)
        dialogBuilder.setPositiveButton(R.string.dialog_yes, DeleteCardListener(details))
        // No listener is passed for the no button, so declining runs no code from this class.
        dialogBuilder.setNegativeButton(R.string.dialog_no, null)
        dialogBuilder.show()
    }
}
