/*
 * Shows the outcome of a money transfer from a boolean "RESULT_KEY" argument: text, icon and an
 * extra line only on failure. It resets the shared user storage as soon as the view is built. The
 * continue button calls the hideKeyboard override. When hosted in ASendMoney, that override opens
 * the dashboard on tab 2 and finishes the activity.
 */
package app.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import di.KoinContext
import androidx.core.content.ContextCompat
import app.util.ViewUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ADashboard
import com.lantefen.mobil.activities.ASendMoney
import com.lantefen.mobil.databinding.CvcBinding
import payment.state.HomeState

class SendMoneyResultFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: CvcBinding
    private val viewModel: HomeState by lazy { KoinContext.scopeOf(this).get(null, HomeState::class, null) }

    /**
     * Stays false when no arguments are given, so a missing result is shown as a failure.
     */
    private var isSuccess: Boolean = false

    companion object {
        /**
         * Exposed as a static field so Java callers can read it without going through Companion.
         */
        @JvmField
        val EMPTY_ARGS = Bundle()
    }

    override fun onClick(view: View) {
        if (view == binding.resultContinueBtn)
            hideKeyboard()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_send_money_result, null, false).also {
            binding = CvcBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            isSuccess = it.getBoolean("RESULT_KEY", false)
        }

        // The second text line is visible only on failure.
        binding.resultText2.visibility = if (isSuccess) View.GONE else View.VISIBLE
        binding.resultText1.text = getString(
                if (isSuccess) R.string.transfer_success
                else R.string.transfer_failed
        )
        // success or failure icon
        binding.resultImg.setImageDrawable(
                ContextCompat.getDrawable(requireContext(),
                                (if (isSuccess) R.drawable.ic_transfer_success else R.drawable.ic_transfer_failed))
        )
        // Runs on every view creation, including after recreation; the !! throws if HomeState
        // holds no user storage.
        viewModel.userStorage!!.reset()

        ViewUtils.setOnClick(this, binding.resultContinueBtn)
    }

    /**
     * Overridden to navigate instead of hiding the keyboard. It returns true even when the host is
     * not ASendMoney and nothing happens.
     */
    override fun hideKeyboard(): Boolean {
        (activity as? ASendMoney)?.let {
            ADashboard.setStartTab(2)
            ADashboard.start(it)
            // Finishing the send-money activity removes it from the back stack once the dashboard
            // has started.
            it.finish()
        }
        return true
    }
}
