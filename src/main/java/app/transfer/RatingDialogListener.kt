/*
 * Handles the choice made in the wallet's rating dialog. Both paths clear the fragment's
 * rateDialogShown flag, log an event and submit a status through FWallet.submitRatingStatus.
 * Confirm records DONT_WANT_TO_COMMENT, while cancel records REDIRECT_SUPPORT and then opens
 * ASupport.
 */
package app.transfer

import android.content.Intent
import app.listeners2.ActionListener
import app.push.AppAnalytics
import com.lantefen.mobil.activities.ASupport
import com.lantefen.mobil.core.network.models.enums.RatingStatus
import com.lantefen.mobil.fragments.FWallet

class RatingDialogListener(val fragment: FWallet) : ActionListener {

    override fun onConfirm() {
        fragment.rateDialogShown = false
        AppAnalytics.logEvent("Rate_user_dismissed_support")
        FWallet.submitRatingStatus(fragment, RatingStatus.DONT_WANT_TO_COMMENT.value)
    }

    override fun onCancel() {
        fragment.rateDialogShown = false
        AppAnalytics.logEvent("Rate_user_wanted_support")
        FWallet.submitRatingStatus(fragment, RatingStatus.REDIRECT_SUPPORT.value)
        fragment.startActivity(Intent(fragment.activity, ASupport::class.java))
    }
}
