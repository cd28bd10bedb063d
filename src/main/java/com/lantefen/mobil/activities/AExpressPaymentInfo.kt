package com.lantefen.mobil.activities

import android.os.Bundle
import app.listeners.ExpressPaymentClickAction
import app.listeners.ExpressPaymentWebViewClient
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.PaymentMenu
import com.lantefen.mobil.databinding.ActivityExpressPaymentInfoBinding
import org.koin.android.ext.android.inject
import payment.state.UserStorage

/**
 * Info page of an express payment menu (PAYMENT_MENU_KEY): shows the menu's page and, from its
 * button, starts the menu's payment (digital codes, payment code or donation).
 */
class AExpressPaymentInfo : ABase() {

    companion object {
        /** Filled by the caller (PAYMENT_MENU_KEY); callers know it under two names. */
        @JvmField
        val bundle = Bundle()

        /**
         * This is the same Bundle object as bundle, not a copy; writing through either name
         * changes both.
         */
        @JvmField
        val sharedBundle: Bundle = bundle
    }

    private lateinit var binding: ActivityExpressPaymentInfoBinding

    val retrofitManager: RetroFitManager by inject()
    val userStorage: UserStorage by inject()

    var paymentMenu: PaymentMenu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpressPaymentInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no menu in the extras, the title is null and no page loads, but the button is still
        // wired.
        paymentMenu = intent.extras?.getParcelable("PAYMENT_MENU_KEY")
        title = paymentMenu?.title

        // The compare is exact and case-sensitive; any other name keeps the layout's button text.
        if (paymentMenu?.name == "Donation") {
            binding.btnExpressPay.setText(R.string.donate_label_btn)
        }
        binding.btnExpressPay.setOnClickListener(ExpressPaymentClickAction(this))

        // The client is set before loadUrl so it receives this load's events, including the one
        // that hides the progress.
        binding.infoWebView.webViewClient = ExpressPaymentWebViewClient(this)
        val url = paymentMenu?.menuUrl
        if (!url.isNullOrEmpty()) {
            // Hidden again by the web view client once the page has loaded.
            showProgress()
            binding.infoWebView.loadUrl(url)
        }
    }
}
