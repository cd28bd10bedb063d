/*
 * Collects the card's first six and last four digits, the CVV and the agreement checkboxes, then
 * sends them inside the registration request passed in the fragment arguments. onViewCreated reads
 * that request, clears the dialog flags, disables the last-four and CVV inputs, and attaches
 * watchers and click handling. onClick validates every field and shows field errors or snackbars,
 * and only if all pass does it fill the request and submit it through RegisterWithCardCallback.
 * Tapping the campaign, terms or personal-data text opens a parameter dialog guarded by a
 * per-dialog flag that onViewCreated resets.
 */
package app.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.net.AppContextProvider
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.RegistrationWithCardRequest
import com.google.android.material.snackbar.Snackbar
import app.push.AppAnalytics
import app.push.DialogUtils
import databinding.CardInputBinding
import app.listeners.ActivityDismissListener
import app.listeners.CheckedChangeDispatcher
import app.listeners.ClickActionHandler
import app.listeners.ClickDispatcher
import org.koin.android.ext.android.inject
import payment.state.PaymentSession
import app.util.ApiCallHelper
import app.util.ViewUtils

class RegisterSecondFragment : BaseFragment(), View.OnClickListener {
    /**
     * Holds only the terms warning snackbar; the personal-data warning uses a local one.
     */
    var snackbar: Snackbar? = null
    /**
     * Set from the "REQUEST_KEY" argument in onViewCreated. While it is null, onClick validates
     * but never submits.
     */
    internal var registrationRequest: RegistrationWithCardRequest? = null
    /**
     * Koin resolves these lazily on the first read of value; only retroFitLazy is read in this
     * class.
     */
    internal val authServiceLazy: Lazy<PaymentSession> = inject()
    internal val retroFitLazy: Lazy<RetroFitManager> = inject()
    /**
     * Each flag blocks a second copy of its dialog while set; onViewCreated clears all three.
     */
    @JvmField
    var campaignDialogShown = false
    @JvmField
    var termsDialogShown = false
    @JvmField
    var personalDataDialogShown = false
    companion object {
        /**
         * Shared by all instances through the companion; its only reader here is the CVV check in
         * onClick.
         */
        @JvmField
        var strictLengthCheck = false
    }
    override fun hideKeyboard(): Boolean {
        return false
    }


    /**
     * Compares the clicked view by reference with the binding's views; clicks from any other view
     * do nothing.
     */
    override fun onClick(v: View?) {
        if (v == binding.proceedNext) {
            AppAnalytics.logNamedEvent("RegisterFinalClicked")

            // Every check below runs even after an earlier one fails, so all invalid fields show
            // errors at once.
            var requestLegit = true

            // getText()!! throws if the Editable is null. The length must be exactly 6, so "12345"
            // (length 5) gets the missing-field error.
            if (binding.appedtF6.getText()!!.length != 6) {
                binding.txtinpF6.setErrorEnabled(true)
                binding.txtinpF6.setError(getString(R.string.missing_field))
                requestLegit = false
            }
            if (binding.appedtL4.getText()!!.length != 4) {
                binding.txtinpL4.setErrorEnabled(true)
                binding.txtinpL4.setError(getString(R.string.missing_field))
                requestLegit = false
            }
            // With strictLengthCheck the CVV needs at least 3 digits, otherwise exactly 3
            val cvvLen: Int = binding.appedtCvv.getText()!!.length
            // For example, with strictLengthCheck false a four-digit CVV fails (4 != 3); with it
            // true, 4 passes and 2 fails.
            if ((strictLengthCheck && cvvLen < 3) || (!strictLengthCheck && cvvLen != 3)) {
                binding.txtinpCvv.setErrorEnabled(true)
                binding.txtinpCvv.setError(getString(R.string.missing_field))
                requestLegit = false
            }
            // The personal-data box is checked only when terms are accepted, so at most one
            // snackbar appears per click.
            if (!binding.checkboxTerms.isChecked()) {
                requestLegit = false
                snackbar = Snackbar.make(
                    binding.root,
                    R.string.warning_user_agreement_not_checked,
                    Snackbar.LENGTH_LONG
                )
                snackbar!!.setActionTextColor(ContextCompat.getColor(requireContext(), R.color.bex_red))
                snackbar!!.setAction(R.string.dialog_ok, ClickActionHandler(this, 2))
                snackbar!!.show()
                AppContextProvider.shake(binding.checkboxTerms)
                AppContextProvider.shake(binding.termsCheckText)

            } else {
                // A hidden personal-data checkbox is skipped entirely, so its state cannot block
                // the request.
                if(binding.checkboxPersonalData.getVisibility() === View.VISIBLE) {
                    if (!binding.checkboxPersonalData.isChecked()) {
                        requestLegit = false
                        val personalDataSnackbar = Snackbar.make(
                            binding.root,
                            R.string.warning_personal_data_not_checked,
                            Snackbar.LENGTH_LONG
                        )
                        personalDataSnackbar.setActionTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.bex_red
                            )
                        )
                        personalDataSnackbar.setAction(R.string.dialog_ok, ClickDispatcher(this, 4))
                        personalDataSnackbar.show()
                        AppContextProvider.shake(binding.checkboxPersonalData)
                        AppContextProvider.shake(binding.personalDataInfo)
                    }
                }
            }
            // With a null registrationRequest a fully valid form sends nothing and shows no
            // message.
            if (requestLegit) {
                val request = registrationRequest
                if (request != null) {
                    // The request from the arguments must already carry addCardRequest; the !!
                    // throws otherwise.
                    val addCardRQ = request.addCardRequest!!

                    // This is always true here, because an unchecked terms box fails validation
                    // above.
                    request.acceptTerms = binding.checkboxTerms.isChecked()
                    request.sendCampaignMail = binding.checkboxCampaign.isChecked()
                    addCardRQ.first6 = binding.appedtF6.getText().toString()
                    addCardRQ.last4 = binding.appedtL4.getText().toString()
                    addCardRQ.cvv = binding.appedtCvv.getText().toString()
                    addCardRQ.channel = "MBL"
                    hideProgress()
                    ApiCallHelper.subscribeWithCallbacks(
                        retroFitLazy.value.requestRegisterWithCard(request), context,
                        RegisterWithCardCallback(this)
                    )
                }
            }
        } else if (v == binding.campaignCheckText) {
            // A repeated tap while the flag is set opens nothing. The key string chooses which
            // parameter text the dialog shows.
            if (!campaignDialogShown) {
                campaignDialogShown = true
                DialogUtils.showAppParameterDialog(
                    context,
                    "send_campain_mail_text",
                    CardFlagResetDismissListener(this, 0)
                )
            }
        } else if (v == binding.personalDataInfo) {
            if (!personalDataDialogShown) {
                personalDataDialogShown = true
                DialogUtils.showAppParameterDialog(
                    context,
                    "personal_data",
                    ActivityDismissListener(this, 8)
                )
            }
        } else if (v == binding.termsCheckText) {
            if (!termsDialogShown) {
                termsDialogShown = true
                DialogUtils.showAppParameterDialog(
                    context,
                    "accept_terms",
                    CardFlagResetDismissListener(this, 1)
                )
            }
        }
    }


        /**
         * This is lateinit, so reading it before onCreateView assigns it throws. onViewCreated and
         * onClick both rely on that order.
         */
        lateinit var binding: CardInputBinding
        /**
         * Inflating with a null parent and attachToRoot false means no layout params from the
         * container are applied to the root.
         */
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {

            // Inflate the layout for this fragment
            binding = CardInputBinding.bind(
                inflater.inflate(
                    R.layout.fragment_register_second, null as ViewGroup?, false
                )
            )
            return binding.getRoot()
        }


        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Without arguments registrationRequest keeps its previous value, which is null for a
            // fresh instance.
            if (getArguments() != null) {
                registrationRequest =
                    requireArguments().getParcelable("REQUEST_KEY")
            }
            // Resetting on each view creation lets every info dialog open once more after the view
            // is rebuilt.
            campaignDialogShown = false
            termsDialogShown = false
            personalDataDialogShown = false
            // The last-four and CVV inputs start disabled, and no code in this class enables them
            // again.
            binding.txtinpL4.setEnabled(false)
            binding.txtinpCvv.setEnabled(false)
            binding.appedtL4.setEnabled(false)
            binding.appedtCvv.setEnabled(false)

            binding.checkboxTerms.setOnCheckedChangeListener(
                CheckedChangeDispatcher(this, 3)
            )
            binding.appedtF6.addTextChangedListener(CardNumberWatcher(this))
            binding.appedtCvv.addTextChangedListener(ErrorResetWatcher2(this))
            binding.appedtL4.addTextChangedListener(ErrorResetWatcherN(this))
            // All four clickable views route their taps to this fragment's onClick.
            ViewUtils.setOnClick(this, binding.proceedNext)
            ViewUtils.setOnClick(this, binding.campaignCheckText)
            ViewUtils.setOnClick(this, binding.personalDataInfo)
            ViewUtils.setOnClick(this, binding.termsCheckText)
        }


    }
