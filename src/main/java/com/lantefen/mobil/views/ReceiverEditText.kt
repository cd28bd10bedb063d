/*
 * Hides the soft keyboard for this field's window when a back key event arrives before the input
 * method gets it. The event is never consumed.
 */
package com.lantefen.mobil.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText

/**
 * Hides the keyboard when back is pressed while it is shown.
 */
class ReceiverEditText : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(windowToken, 0)
        }
        // Returning false lets back go on to the input method and to normal key handling.
        return false
    }
}
