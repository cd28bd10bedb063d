package com.lantefen.mobil.transfer

import android.content.Intent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.transfer.CardSelectFragment
import app.transfer.SendMoneyQrLandingFragment
import app.transfer.TransferAmountFragment
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.ASendMoney
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.CreateTransferRequest
import com.lantefen.mobil.transfer.TransferScreens.shown
import com.lantefen.mobil.transfer.TransferScreens.tap
import com.lantefen.mobil.transfer.TransferScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.state.HomeState
import payment.state.UserStorage

/** A money request (createTransferRequest.do) opened by the payer: the QR landing, then the QR transfer's card choice. */
@RunWith(RobolectricTestRunner::class)
class RequestMoneyTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun payerOpensRequestAndChoosesCard() {
        TestSupport.signIn("ayse", "Test1234")
        val session = get<UserStorage>(UserStorage::class.java)
        val code = get<RetroFitManager>(RetroFitManager::class.java).requestCreateTransferReq(session.sessionToken,
            CreateTransferRequest(session.userId, "435508", "7890", 75.0, 1)).blockingFirst().body()!!.code!!

        TestSupport.signIn("mehmet", "Pass5678")
        // As QrPaymentFragment starts it for a scanned money request (AQR result 17).
        val intent = Intent(RuntimeEnvironment.getApplication(), ASendMoney::class.java)
            .putExtra("START_TYPE_KEY", 1).putExtra("QR_ID_KEY", code)
        val screen = Robolectric.buildActivity(ASendMoney::class.java, intent).setup().get()
        screen.waitFor(SendMoneyQrLandingFragment::class.java)
        TestSupport.idleUntil { server.requests().any { it.contains("queryTransferRequestDetail.do") } }
        TestSupport.idleUntil { screen.shown<TextView>(R.id.qr_landing_upper_info).text.contains("Ayşe") }
        assertTrue(screen.shown<TextView>(R.id.qr_landing_upper_info).text.contains("Ayşe"))

        screen.tap(R.id.continue_btn)
        screen.waitFor(CardSelectFragment::class.java)
        TestSupport.idleUntil { screen.shown<ViewPager>(R.id.pager_cards).adapter != null }
        assertTrue(server.requests().any { it.contains("transfer/100002/transferCards.do") })
        screen.tap(R.id.card_select_continue_button)
        screen.waitFor(TransferAmountFragment::class.java)

        val proceed = get<HomeState>(HomeState::class.java).userStorage.transferProceedRequest!!
        assertEquals("7777", proceed.senderLast4)
        assertTrue(proceed.transferRequestId!!.isNotEmpty())
    }
}
