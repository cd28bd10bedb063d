package com.lantefen.mobil.activities

import android.os.Bundle
import app.listeners.AddressLoadCallback
import app.support.TextFormatter
import app.util.ApiCallHelper
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.TransactionsHistory
import com.lantefen.mobil.core.network.bexrequests.AddressByIdRequest
import com.lantefen.mobil.databinding.ActivityTransactionHistoryBinding
import org.koin.android.ext.android.inject
import payment.state.UserStorage

/**
 * Detail of one wallet transaction (extra TRANSACTION_KEY); a purchase with a shipping or billing
 * address loads the addresses through user/getAddressById.do.
 */
class ATransactionHistory : ABase() {

    companion object {
        /** Filled by the caller before the start (TRANSACTION_KEY). */
        @JvmField
        val bundle = Bundle()
    }

    lateinit var binding: ActivityTransactionHistoryBinding

    @JvmField
    var dialogShown = false

    private val retrofitManager: RetroFitManager by inject()
    private val userStorage: UserStorage by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the extra or its info, the screen keeps its empty layout and loads nothing.
        val info = intent.extras?.getParcelable<TransactionsHistory>("TRANSACTION_KEY")?.info ?: return
        // A null merchant falls back to the receiver card number.
        binding.apptxtOperationMerchant.text = info.merchant ?: info.receiverCardNumber
        binding.apptxtOperationDate.text = info.formattedDate
        binding.apptxtOperationCard.text = TextFormatter.buildMaskedCard(info.ccFirst6Digits, info.ccLast4Digits)
        binding.apptxtOperationAmount.text = TextFormatter.formatAmount(this, TextFormatter.parseAmount(info.tAmount, true))
        binding.apptxtOperationInstallment.text = info.installment

        // An id of 0 means no address. The call goes out when either id is non-zero and still
        // sends the other as text, e.g. shipping 12 and billing 0 give "12" and "0".
        if (info.shippingAddressId != 0 || info.billingAddressId != 0) {
            showProgress()
            val request = AddressByIdRequest(userStorage.userId, info.shippingAddressId.toString(), info.billingAddressId.toString())
            ApiCallHelper.subscribeWithCallbacks(
                retrofitManager.requestAddressById(userStorage.sessionToken, request), this,
                AddressLoadCallback(this, info.shippingAddressId, info.billingAddressId)
            )
        }
    }
}
