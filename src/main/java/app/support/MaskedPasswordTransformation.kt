/*
 * Displays a password field with only the characters at indexes 2 through 6 replaced by '*'; all
 * other positions stay readable.
 */
package app.support

import android.text.method.PasswordTransformationMethod
import android.view.View

class MaskedPasswordTransformation : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return MaskedSequence(source)
    }

    inner class MaskedSequence(mSource: CharSequence) : CharSequence {

        private val source: CharSequence = mSource

        /**
         * For "123456789" the shown text is "12*****89". A four-character input shows as "12**".
         */
        override fun get(index: Int) = if (index == 2 || index == 3 || index == 4 || index == 5 || index == 6) '*' else source[index]

        override val length: Int
            get() = source.length

        /**
         * Returns unmasked source text, so only per-character reads through get see the mask.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = source.subSequence(startIndex, endIndex)

    }

}
