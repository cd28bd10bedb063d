package app.transfer

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import app.util.ApiCallHelper

class CardNumberWatcher(val fragment: RegisterSecondFragment) : TextWatcher {
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val cardNumber = sequence.toString()

        fragment.binding.cardNumberLayout.isErrorEnabled = false
        fragment.binding.cardNumberLayout.error = null

        val currentCardNumber: String? = fragment.binding.cardNumberInput.text?.toString().takeIf { !it.isNullOrEmpty() }

        currentCardNumber?.also {
            val isStartsWith3 = it[0] == '3'

            // Switching between card types clears the security code typed so far
            if (isStartsWith3 != RegisterSecondFragment.strictLengthCheck) {
                fragment.binding.cvvInput.setText("")
                RegisterSecondFragment.strictLengthCheck = isStartsWith3
            }

            // Cards starting with 3 take a four-digit security code, all others three
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(if (isStartsWith3) 4 else 3))

            fragment.binding.cvvInput.filters = filters
        }

        if (cardNumber.length == 6) {
            ApiCallHelper.subscribeWithCallbacks(
                    fragment.retroFitLazy.value.requestCheckBin(cardNumber),
                    fragment.requireContext(),
                    BinCheckCallback(fragment)
            )
        } else {
            fragment.binding.expiryLayout.isEnabled = false
            fragment.binding.cvvLayout.isEnabled = false
            fragment.binding.expiryInput.isEnabled = false

            fragment.binding.cvvInput.isEnabled = false

            fragment.binding.expiryLayout.isErrorEnabled = false
            fragment.binding.cvvLayout.isErrorEnabled = false

            val lastEditTextValue = fragment.binding.expiryInput.text

            if (!lastEditTextValue.isNullOrEmpty())
                fragment.binding.expiryInput.setText("")

            val cvvText = fragment.binding.cvvInput.text

            if (!cvvText.isNullOrEmpty())
                fragment.binding.cvvInput.setText("")
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}
}
