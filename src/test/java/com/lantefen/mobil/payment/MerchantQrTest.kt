package com.lantefen.mobil.payment

import com.lantefen.mobil.AppRule
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.TestSupport.signIn
import com.lantefen.mobil.activities.APayment
import com.lantefen.mobil.activities.APaymentSuccessQR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payment.state.WalletSession
import transfer.ParcelableStub

/** Merchant-group QR: qrEnabled.do, then qr/initPayment.do opens the payment, paid below the non-secure limit without OTP. */
@RunWith(RobolectricTestRunner::class)
class MerchantQrTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun merchantGroupQrIsPaid() {
        signIn("ayse", "Test1234")
        // what EbookFragment.onDonateClick hands on for a book's QR (merchant, QR id, amount)
        get<WalletSession>(WalletSession::class.java).apply {
            // title is the merchant, subtitle the QR id and code the amount.
            walletConfig = ParcelableStub().apply { title = "M2001"; subtitle = "QR2001"; code = "35.00" }
            isVerified = false
            retryCount = 2
        }
        // This is set before the activity is built, so it is in place when the activity is
        // created.
        APayment.setDonationMode(true)
        val payment = Robolectric.buildActivity(APayment::class.java).setup().get()
        idleUntil { payment.verifyResponse != null }

        assertEquals("Yayınevi için 35.00 TL ödeme", payment.binding.paymentMessageText.text.toString())
        payment.binding.checkBox.isChecked = true
        payment.binding.payButton.performClick()
        // The payment goes straight to success without an OTP screen, because 35.00 is below the
        // non-secure limit.
        Checkout.next(payment, APaymentSuccessQR::class.java)

        assertTrue(server.requests().any { it.contains("merchants/M2001/qrEnabled.do") })
        // The amount is sent in hundredths: 35.00 becomes "3500".
        assertTrue(server.requests().any { it.contains("payment/qr/initPayment.do") && it.contains("\"amount\":\"3500\"") })
        // 2500.00 − 35.00 = 2465.00.
        assertEquals("2465.00", server.balance("ayse", "7890"))
    }
}
