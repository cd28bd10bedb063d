package app.transfer

import android.text.Editable
import android.text.TextWatcher

class CounterErrorWatcherY(val owner: AddressEntryFragment) : TextWatcher {
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val char = sequence.toString()
        owner.binding.secondCounterLayout.isErrorEnabled = false
        owner.binding.secondCounterLayout.error = null
        owner.binding.secondCounterLayout.isCounterEnabled = true
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }
}
