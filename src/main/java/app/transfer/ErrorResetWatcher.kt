package app.transfer

import android.text.Editable
import android.text.TextWatcher

/**
 * Hata mesajini otomatik temizleyen TextWatcher.
 *
 * Kullanici alana yazi yazmaya basladiginda kirmizi hata mesajini kaldirir.
 *
 * @param fragment Bagli fragment referansi
 */
internal class ErrorResetWatcher(private val fragment: RegisterFirstFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // Metin degisiminden sonra islem yok
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Metin degisiminden on islem yok
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The result is discarded; the call has no effect on the field.
        s.toString()

        // Hata mesajini temizle
        val binding = fragment.binding
        // Any keystroke clears the error, even if the text is still invalid.
        binding.txtinpTckn.isErrorEnabled = false
        binding.txtinpTckn.error = null
    }
}
