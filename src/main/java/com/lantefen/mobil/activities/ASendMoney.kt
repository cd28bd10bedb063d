/*
 * Hosts the send-money fragments in a plain container and picks the first one from START_TYPE_KEY:
 * 0 for the first step, 1 for the QR landing screen with the QR id. A successful result for
 * request code 10 is held in hasPendingResult until onResume, which then shows the result
 * fragment. When the session's isLoaded flag is set, finish clears it and the selected card, then
 * opens the dashboard on tab 2.
 */
package com.lantefen.mobil.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.transfer.SendMoneyFirstFragment
import app.transfer.SendMoneyQrLandingFragment
import app.transfer.SendMoneyResultFragment
import payment.state.HomeState
import payment.state.PaymentSession
import di.KoinContext
import bindings.ContainerBinding

class ASendMoney : ABase() {

    private val transferState by lazy { KoinContext.getKoin(this).get(null, HomeState::class, null) }
    private val transferFlags by lazy { KoinContext.getKoin(this).get(null, PaymentSession::class, null) }
    /**
     * Set in onActivityResult and consumed in onResume, so the result fragment is shown only after
     * the activity has resumed.
     */
    private var hasPendingResult = false

    companion object {
        var sharedBundle: Bundle? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ContainerBinding.inflate(layoutInflater).root)

        // Missing extras leave this at 0, which shows the first step. Any start type other than 0
        // or 1 shows no fragment.
        var startType = 0
        var qrId: String? = null
        if (intent != null && intent.extras != null) {
            qrId = intent.extras!!.getString("QR_ID_KEY", "")
            startType = intent.extras!!.getInt("START_TYPE_KEY", 0)
        }
        when (startType) {
            0 -> showFragment(SendMoneyFirstFragment(), true)
            1 -> {
                // The landing fragment receives start type 0, not 1, together with the QR id. A
                // missing key yields an empty string.
                val args = SendMoneyQrLandingFragment.emptyArgs.apply {
                    putInt("START_TYPE_KEY", 0)
                    putString("QR_ID_KEY", qrId)
                }
                showFragment(SendMoneyQrLandingFragment().apply { arguments = args }, true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                hasPendingResult = true
            }
        } else {
            // Other request codes go to the visible fragment first, and every code then reaches
            // super below.
            getCurrentFragment()?.onActivityResult(requestCode, resultCode, data)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        if (hasPendingResult) {
            hasPendingResult = false
            val b = SendMoneyResultFragment.EMPTY_ARGS.apply { putBoolean("RESULT_KEY", true) }
            showFragment(SendMoneyResultFragment().apply { arguments = b })
        }
    }

    override fun finish() {
        super.finish()

        // isLoaded acts as a one-shot flag: it is cleared first, so the dashboard opens only once
        // per loaded session.
        if (transferFlags.isLoaded) {
            transferFlags.isLoaded = false
            transferState.selectedCardId = ""
            ADashboard.setStartTab(2)
            ADashboard.start(this)
        }
    }
}
