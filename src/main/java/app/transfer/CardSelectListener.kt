/*
 * Handles a tap in the wallet's card list. While scrolling is locked it animates the title back
 * and hides the bottom sheet. Otherwise it requests that card's details and passes the reply to
 * CardDetailCallback with the tapped card and its layout.
 */
package app.transfer

import android.widget.RelativeLayout
import app.adapters.CardsAdapter
import app.util.ApiCallHelper
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.core.network.bexrequests.CardDetailRequest
import com.lantefen.mobil.fragments.FWallet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CardSelectListener(
        private val wallet: FWallet
) : CardsAdapter.CardClickListener {
    override fun onCardClick(cardsMWInfo: CardsMWInfo, position: Int, layout: RelativeLayout) {
        with(wallet) {
            if (scrollLocked) {
                FWallet.animateTitleIn(wallet)
                sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else if (position <= walletStore.userCards.size - 1) {
                hideProgress()
                ApiCallHelper.subscribeWithCallbacks(
                        (retroFitManager as RetroFitManager).requestCardDetail(
                                walletStore.sessionToken,
                                CardDetailRequest(cardsMWInfo.first6Digits, cardsMWInfo.last4Digits, walletStore.userId)
                        )
                        ,
                        context,
                        CardDetailCallback(this, cardsMWInfo, layout)
                )
            }
        }
    }
}
