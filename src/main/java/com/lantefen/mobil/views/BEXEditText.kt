/*
 * Edit text with a custom typeface. It reads a font asset path from index 0 of its styled
 * attributes and recycles the typed array in finally. A non-empty path is then loaded from assets
 * and set as the typeface.
 */
package com.lantefen.mobil.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.net.AppContextProvider

class BEXEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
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
                // A path naming no asset makes createFromAsset throw during construction.
                val tf = Typeface.createFromAsset(context.assets, it)
                tf?.let {
                    typeface = it
                }
            }
        }
    }
}
