/*
 * Handles the reply to a card-number check for RegisterSecondFragment. Success enables the L4 and
 * CVV inputs, and failure shows the invalid_bin error alert.
 */
package app.transfer

import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils

internal class BinCheckCallback(private val owner: RegisterSecondFragment) : ResponseCallback<BaseResponse> {
    override fun onSuccess(baseResponse: BaseResponse?) {
        val binding = owner.binding
        binding.txtinpL4.isEnabled = true
        binding.txtinpCvv.isEnabled = true
        binding.appedtL4.isEnabled = true
        binding.appedtCvv.isEnabled = true
        // Focus moves to appedtL4 only after it is enabled, so it can take focus.
        binding.appedtL4.requestFocus()
    }

    override fun onFailure(baseResponse: BaseResponse?, str: String?, str2: String?) {
        DialogUtils.showErrorAlert(owner.requireContext(), owner.getString(R.string.invalid_bin), false)
    }
}
