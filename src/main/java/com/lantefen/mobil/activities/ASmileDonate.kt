package com.lantefen.mobil.activities

import android.os.Bundle
import com.lantefen.mobil.core.network.bexresponses.STKMerchantsResponse

/**
 * Smile-to-donate screen, opened from the donation merchant list (ASTKDonate) with the merchants
 * in STKMERCHANT_RESPONSE_KEY. Its camera drawing and face detection start from
 * app.dispatch.TaskRunnable (kind 5).
 */
class ASmileDonate : ABase() {

    companion object {
        /** Filled by the caller (STKMERCHANT_RESPONSE_KEY); callers know it under two names. */
        @JvmField
        val bundle = Bundle()

        @JvmField
        val emptyArgs: Bundle = bundle
    }

    var merchantsResponse: STKMerchantsResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        merchantsResponse = intent.extras?.getParcelable("STKMERCHANT_RESPONSE_KEY")
    }
}
