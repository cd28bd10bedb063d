package com.lantefen.mobil.activities

import android.os.Bundle
import app.transfer.TransferAmountFragment
import bindings.ContainerBinding

/**
 * Request money: the amount step (TransferAmountFragment, entrance type 1), whose reply opens the
 * QR and share page; started by ReceiveMoneyFragment for request 10.
 */
class AReceiveMoney : ABase() {

    companion object {
        @JvmField
        val extras = Bundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ContainerBinding.inflate(layoutInflater).root)
        // The arguments are set before showFragment, so the fragment has them from its first
        // lifecycle call.
        val args = Bundle().apply { putInt("amountEntranceType", 1) }
        showFragment(TransferAmountFragment().apply { arguments = args }, true)
    }
}
