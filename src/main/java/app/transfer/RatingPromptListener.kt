/*
 * Chains the wallet's rating prompts. Confirming opens a second rate dialog with the hate
 * question, handled by RatingDialogListener. Cancelling opens one with the rate question, handled
 * by WalletRatingCallback.
 */
package app.transfer

import app.listeners2.ActionListener
import app.push.DialogUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.fragments.FWallet

class RatingPromptListener(val fragment: FWallet) : ActionListener {

    override fun onConfirm() {
        DialogUtils.showRateDialog(fragment.context,
            fragment.getString(R.string.rate_dialog_hate_question), RatingDialogListener(fragment))
    }

    override fun onCancel() {
        DialogUtils.showRateDialog(fragment.context,
            fragment.getString(R.string.rate_dialog_rate_question), WalletRatingCallback(fragment))
    }
}
