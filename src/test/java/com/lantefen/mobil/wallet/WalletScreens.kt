package com.lantefen.mobil.wallet

import android.content.Intent
import app.callbacks.LoginManager
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.activities.ACardDetails
import com.lantefen.mobil.activities.ADashboard
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.CardDetailRequest
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric

/** Opens the signed-in user's card details as a tap on a wallet card does (CardDetailOpenRunnable's extras). */
fun openCardDetails(first6: String, last4: String): ACardDetails {
    // Asks the test server as the tap does, so the screen gets a real response; a null body fails
    // here.
    val detail = get<RetroFitManager>(RetroFitManager::class.java)
        .requestCardDetail(LoginManager.sessionState.sessionToken, CardDetailRequest(first6, last4, LoginManager.sessionState.userId))
        .blockingFirst().body()!!
    val intent = Intent().putExtra("CARD_DETAIL_RESPONSE", detail).putExtra("IS_HCE_ACTIVATED", false)
    return Robolectric.buildActivity(ACardDetails::class.java, intent).setup().get()
}

/** Starts the dashboard on its wallet tab, as a finished login does, and waits for the wallet. */
fun openWalletTab(): ADashboard {
    // Set before the activity is built, as the dashboard picks its tab when it starts; 2 is the
    // wallet tab.
    ADashboard.setStartTab(2)
    val dashboard = Robolectric.buildActivity(ADashboard::class.java).setup().get()
    idleUntil { dashboard.transactionsFragment.isResumed }
    return dashboard
}
