package com.lantefen.mobil.activities

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import app.listeners.HceResultFinisher
import com.lantefen.mobil.R
import databinding.SharedViewBinding
import org.koin.android.ext.android.getKoin
import payment.state.UserStorage

/**
 * Result of a contactless payment that the HCE library reported with a non-zero code
 * (HCE_RESULT_KEY); opened by MultiCallbackHandler.onTxnScreen while the app is in the
 * foreground, and closed by PushHandler when the success push arrives.
 */
class AHceResult : ABase() {

    companion object {
        @JvmField
        val bundle = Bundle()
    }

    @JvmField
    var binding: SharedViewBinding? = null

    /**
     * UserStorage is resolved from Koin on the first read of value, not when the activity is
     * built.
     */
    @JvmField
    val userStorage: Lazy<UserStorage> = lazy { getKoin().get(UserStorage::class, null, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = SharedViewBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        // A missing extra shows code 0.
        val code = intent.getIntExtra("HCE_RESULT_KEY", 0)
        (b.secondaryView as AppCompatTextView).text = getString(R.string.hce_result_code, code)
        (b.tertiaryView as AppCompatTextView).setText(R.string.hce_result_text)
        b.closeButton.setOnClickListener(HceResultFinisher(this))
    }
}
