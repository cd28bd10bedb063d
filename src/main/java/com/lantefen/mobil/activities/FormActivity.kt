package com.lantefen.mobil.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import app.listeners.EditorActionHandler

/**
 * Form screen with one input whose keyboard Done action submits it (app.listeners.EditorActionHandler
 * mode 0): the entered text goes back to the opening screen under FORM_INPUT_KEY.
 */
class FormActivity : ABase() {

    lateinit var input: AppCompatEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        input = AppCompatEditText(this)
        // A single-line field is needed for Enter to fire the Done action; a multi-line field
        // would insert a line break.
        input.imeOptions = EditorInfo.IME_ACTION_DONE
        input.isSingleLine = true
        input.setOnEditorActionListener(EditorActionHandler(this, 0))
        setContentView(input)
    }

    fun submit() {
        // The text goes back as typed, neither trimmed nor checked, so it can be empty.
        setResult(Activity.RESULT_OK, Intent().putExtra(FORM_INPUT_KEY, input.text.toString()))
        finish()
    }

    companion object {
        const val FORM_INPUT_KEY = "FORM_INPUT_KEY"
    }
}
