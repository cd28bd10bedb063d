package com.lantefen.mobil.payment

import android.text.Spanned
import android.webkit.WebView
import app.listeners.KvkLinkSpan
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.APaymentSuccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The merchant's privacy (KVK) text: its link opens the full text, the consent box goes with the payment. */
@RunWith(RobolectricTestRunner::class)
class KvkTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun kvkTextAndConsent() {
        val payment = Checkout.open(server.openPayment("M1001", "300.00"))
        // The cast to Spanned is needed to reach the link span inside the text.
        val text = payment.binding.kvkText.text as Spanned
        assertTrue(text.startsWith("Kişisel verileriniz ödeme işlemi için işlenir."))

        // The text must carry exactly one KvkLinkSpan, since single() fails on none or several.
        // Calling onClick directly needs no touch coordinates.
        text.getSpans(0, text.length, KvkLinkSpan::class.java).single().onClick(payment.binding.kvkText)
        val dialog = ShadowDialog.getLatestDialog()
        // The full text is loaded into the dialog's WebView from this URL.
        assertEquals("https://wallet.example/kvkk", shadowOf(dialog.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        dialog.dismiss()

        payment.binding.kvkCheckBox.isChecked = true
        payment.binding.checkBox.isChecked = true
        payment.binding.payButton.performClick()
        Checkout.next(payment, APaymentSuccess::class.java) // ayse has fast pay at M1001
        // A ticked consent box is sent as "Y".
        assertTrue(server.requests().any { it.contains("proceedPayment.do") && it.contains("\"kvkCheck\":\"Y\"") })
    }
}
