package app.transfer

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Zorunlu alan hata mesajini otomatik temizleyen TextWatcher.
 *
 * Kullanici zorunlu alana yazi yazdiginda kirmizi hata mesajini kaldirir,
 * alan bos ise alanin ikonunu gizler.
 *
 * @param fragment Bagli fragment referansi
 */
internal class RequiredFieldWatcher(private val fragment: RegisterFirstFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // Metin degisiminden sonra islem yok
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Metin degisiminden on islem yok
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The result is discarded.
        s.toString()

        // Hata mesajini temizle
        val binding = fragment.binding
        binding.txtinpPass.isErrorEnabled = false
        binding.txtinpPass.error = null

        // Alan bos ise ikonu gizle, degilse goster
        val visibility = if (binding.appedtPass.length() < 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.appibtnEye.visibility = visibility
    }
}
