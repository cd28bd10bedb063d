/*
 * Reacts to each edit of the card number field on RegisterSecondFragment. It sizes the security
 * code field for the card type and sends a BIN check once exactly six characters are present. For
 * every other length it disables and empties the appedtL4 and security code fields until a check
 * runs again.
 */
package app.transfer

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import app.util.ApiCallHelper

class CardNumberWatcher(val fragment: RegisterSecondFragment) : TextWatcher {
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val cardNumber = sequence.toString()

        fragment.binding.txtinpF6.isErrorEnabled = false
        fragment.binding.txtinpF6.error = null

        // Reads the field's own text, so the card type step below is skipped while that text is
        // empty.
        val currentCardNumber: String? = fragment.binding.appedtF6.text?.toString().takeIf { !it.isNullOrEmpty() }

        currentCardNumber?.also {
            val isStartsWith3 = it[0] == '3'

            // Switching between card types clears the security code typed so far
            if (isStartsWith3 != RegisterSecondFragment.strictLengthCheck) {
                fragment.binding.appedtCvv.setText("")
                RegisterSecondFragment.strictLengthCheck = isStartsWith3
            }

            // Cards starting with 3 take a four-digit security code, all others three
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(if (isStartsWith3) 4 else 3))

            fragment.binding.appedtCvv.filters = filters
        }

        // BinCheckCallback receives the result of the BIN check for these six characters.
        if (cardNumber.length == 6) {
            ApiCallHelper.subscribeWithCallbacks(
                    fragment.retroFitLazy.value.requestCheckBin(cardNumber),
                    fragment.requireContext(),
                    BinCheckCallback(fragment)
            )
        } else {
            fragment.binding.txtinpL4.isEnabled = false
            fragment.binding.txtinpCvv.isEnabled = false
            fragment.binding.appedtL4.isEnabled = false

            fragment.binding.appedtCvv.isEnabled = false

            fragment.binding.txtinpL4.isErrorEnabled = false
            fragment.binding.txtinpCvv.isErrorEnabled = false

            val lastEditTextValue = fragment.binding.appedtL4.text

            if (!lastEditTextValue.isNullOrEmpty())
                fragment.binding.appedtL4.setText("")

            val cvvText = fragment.binding.appedtCvv.text

            if (!cvvText.isNullOrEmpty())
                fragment.binding.appedtCvv.setText("")
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}
}
