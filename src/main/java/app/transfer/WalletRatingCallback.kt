/*
 * Handles both answers to the wallet's rating prompt: each one clears the fragment's
 * rateDialogShown flag, logs an analytics event and reports a RatingStatus through
 * FWallet.submitRatingStatus. Confirming then starts the Play Core in-app review flow, or calls
 * FWallet.openPlayStore when Google Play services are unavailable.
 */
package app.transfer

import app.listeners2.ActionListener
import app.push.AppAnalytics
import com.lantefen.mobil.core.network.models.enums.RatingStatus
import com.lantefen.mobil.fragments.FWallet
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.review.ReviewManagerFactory

class WalletRatingCallback(val walletRef: FWallet) : ActionListener {
    override fun onCancel() {
        val fWallet = walletRef
        fWallet.rateDialogShown = false
        AppAnalytics.logEvent("Rate_user_dismissed_rating")
        FWallet.submitRatingStatus(fWallet, RatingStatus.MAY_BE_LATER.value)
    }

    override fun onConfirm() {
        val fWallet = walletRef
        fWallet.rateDialogShown = false
        FWallet.submitRatingStatus(fWallet, RatingStatus.COMMENTED_SUCCESSFULLY.value)
        AppAnalytics.logEvent("Rate_user_accepted_rating")
        // Any result other than SUCCESS, such as services that are missing or out of date, takes
        // the store path and skips the review request.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(fWallet.context) != ConnectionResult.SUCCESS) {
            FWallet.openPlayStore(fWallet)
            return
        }
        val manager = ReviewManagerFactory.create(fWallet.requireContext())
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener(ReviewFlowCompleteListener(manager, fWallet))
    }
}
