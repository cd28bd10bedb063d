package com.lantefen.mobil.transfer

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import app.transfer.SendMoneyQrLandingFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lantefen.mobil.TestSupport
import com.lantefen.mobil.activities.AQR
import com.lantefen.mobil.activities.ASendMoney
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import app.transfer.ReceiveMoneyQrFragment
import app.transfer.TransferAmountFragment
import com.google.android.material.tabs.TabLayout
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.AReceiveMoney
import com.lantefen.mobil.transfer.TransferScreens.next
import com.lantefen.mobil.transfer.TransferScreens.shown
import com.lantefen.mobil.transfer.TransferScreens.tap
import com.lantefen.mobil.transfer.TransferScreens.transferTab
import com.lantefen.mobil.transfer.TransferScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Receive money: choose the card, ask for an amount the sender decides, see the QR and share the link by SMS; the payer's scanner opens the request. */
@RunWith(RobolectricTestRunner::class)
class ReceiveMoneyTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun receiveMoneyShowsQrAndSharesLink() {
        val dashboard = transferTab(walletCards = true)
        (dashboard.cardsFragment.binding.tabs as TabLayout).getTabAt(1)!!.select()
        dashboard.cardsFragment.receiveFragment.view!!.findViewById<android.view.View>(R.id.receive_money_continue_button)!!.performClick()

        val screen = next(dashboard, AReceiveMoney::class.java, 10).get()
        screen.waitFor(TransferAmountFragment::class.java)
        screen.tap(R.id.amount_decider_checkbox)
        screen.tap(R.id.transfer_continue_btn)
        screen.waitFor(ReceiveMoneyQrFragment::class.java)
        assertNotNull(screen.shown<ImageView>(R.id.qr_img).drawable)
        val create = server.requests().single { it.contains("transfer/createTransferRequest.do") }
        assertTrue(create, create.contains("\"receiverCCLast4\":\"7890\""))

        val qr = (screen.shown<ImageView>(R.id.qr_img).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val qrText = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text

        screen.tap(R.id.sms_rl)
        val sms = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertTrue(sms.getStringExtra("sms_body")!!.contains("https://www.wallet.example/transfer?kod=" + qrText.removePrefix("RM|")))

        // the payer's scanner reads the QR (result 17), and the send-money landing shows the request
        TestSupport.signIn("mehmet", "Pass5678")
        val scanner = Robolectric.buildActivity(AQR::class.java).setup().get()
        scanner.onQrRead(qrText)
        assertEquals(17, shadowOf(scanner).resultCode)
        val intent = Intent(RuntimeEnvironment.getApplication(), ASendMoney::class.java)
            .putExtra("START_TYPE_KEY", 1).putExtra("QR_ID_KEY", shadowOf(scanner).resultIntent.getStringExtra("qrId"))
        val send = Robolectric.buildActivity(ASendMoney::class.java, intent).setup().get()
        send.waitFor(SendMoneyQrLandingFragment::class.java)
        TestSupport.idleUntil { send.shown<TextView>(R.id.qr_landing_upper_info).text.contains("Ayşe") }
        assertTrue(send.shown<TextView>(R.id.qr_landing_upper_info).text.contains("Ayşe"))
    }
}
