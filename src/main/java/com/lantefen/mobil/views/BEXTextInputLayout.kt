/*
 * Text input layout that takes its typeface from a font asset path given as attribute 0 of its
 * styleable array. The typed array is recycled before use, and an empty or absent path leaves the
 * inherited typeface unchanged.
 */
package com.lantefen.mobil.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import app.net.AppContextProvider
import com.google.android.material.textfield.TextInputLayout

class BEXTextInputLayout(context: Context, attrs: AttributeSet) : TextInputLayout(context, attrs) {
    private var fontPath: String? = null

    init {
        context.theme.obtainStyledAttributes(attrs, AppContextProvider.BEXTextInputLayout, 0, 0).apply {
            try {
                fontPath = getString(0)
            } finally {
                recycle()
            }
        }
        fontPath?.let {
            if (it.isNotEmpty()) {
                // An unknown asset path makes createFromAsset throw while the layout is being
                // constructed.
                val tf = Typeface.createFromAsset(context.assets, it)
                tf?.let {
                    typeface = it
                }
            }
        }
    }
}
