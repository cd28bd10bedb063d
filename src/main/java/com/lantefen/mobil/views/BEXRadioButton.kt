/*
 * Radio button whose constructor reads a font asset path from index 0 of the styleable array it
 * passes. The typed array is always recycled. Only a non-empty path is loaded from the app's
 * assets and set as the typeface.
 */
package com.lantefen.mobil.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import app.net.AppContextProvider

class BEXRadioButton(context: Context, attrs: AttributeSet) : AppCompatRadioButton(context, attrs) {
    private var fontPath: String? = null

    init {
        context.theme.obtainStyledAttributes(attrs, AppContextProvider.BEXEditText, 0, 0).apply {
            try {
                fontPath = getString(0)
            } finally {
                recycle()
            }
        }
        fontPath?.let {
            if (it.isNotEmpty()) {
                // A missing asset makes createFromAsset throw, which aborts inflation of this
                // button.
                val tf = Typeface.createFromAsset(context.assets, it)
                tf?.let {
                    typeface = it
                }
            }
        }
    }
}
