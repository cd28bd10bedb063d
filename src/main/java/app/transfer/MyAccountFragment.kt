/*
 * Runs the account settings screen: it binds its layout by hand, then sends switch toggles and
 * button taps to network requests, biometric enrollment or other screens. onCreateView looks up
 * each required child view and builds the binding. onViewCreated then reads that binding to seed
 * both switches and attach this fragment as their checked-change and click listener. All three
 * network calls go through ApiCallHelper with the injected RetroFitManager, and each carries the
 * session token and user id from the injected UserStorage. The binding field is set only in
 * onCreateView, so every other member expects that call to have run first.
 */
package app.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.app.AppCompatActivity as ToolbarActivity
import app.network.callbacks.ResponseCallback
import app.databinding.SettingsBinding
import app.support.SecurePrefs
import app.push.AppAnalytics
import app.push.BiometricAuth
import app.push.DialogUtils
import securestore.EncryptedPrefs
import util2.ViewFinder as ViewLookup
import app.util.ApiCallHelper
import app.util.ViewUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ABase
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.CheckAccountDeletionDemandRequest
import com.lantefen.mobil.core.network.bexrequests.GetFastPayListRequest
import com.lantefen.mobil.core.network.bexrequests.SendCampaignMailRequest
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.ConsumerInfoResponse
import com.facebook.ToolbarBinding
import org.koin.android.ext.android.inject
import payment.state.UserStorage

class MyAccountFragment :
    BaseFragment(),
    CompoundButton.OnCheckedChangeListener,
    View.OnClickListener {
    /**
     * Koin resolves these lazily, and retrofit and viewModel below delegate to them, so neither
     * dependency is fetched until a listener or onViewCreated first reads it.
     */
    private val retrofitLazy = inject<RetroFitManager>()
    private val profileLazy = inject<SecurePrefs>()
    private val viewModelLazy = inject<UserStorage>()
    val retrofit: RetroFitManager by retrofitLazy
    val viewModel: UserStorage by viewModelLazy
    /**
     * Assigned only at the end of onCreateView, after every required view is found; any read
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsBinding

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        // Both switches share this listener, so the view id decides which setting changed; a
        // toggle from any other id is ignored.
        if (buttonView.id == R.id.appswitch_notify_from_campaigns) {
            val isSent = isChecked

            AppAnalytics.logEvent(if (isSent) "SetCampaignCommEnabled" else "SetCampaignCommDisabled")
            hideProgress()
            // The new switch state goes both into the request and to CampaignMailCallback, which
            // handles the server's reply for this toggle.
            ApiCallHelper.subscribeWithCallbacks(
                retrofit.requestSendCampaignMail(
                    viewModel.sessionToken,
                    SendCampaignMailRequest(viewModel.userId, isSent),
                ),
                context,
                CampaignMailCallback(this, isSent),
            )
        } else if (buttonView.id == R.id.appswitch_touch_enabled) {
            // Turning the switch on starts biometric enrollment; turning it off clears locally
            // stored values without any network call.
            if (isChecked) {
                // requireActivity below would throw without an attached activity, so the switch is
                // left checked and nothing else happens.
                if (activity == null) return
                // Ensures the shared instance exists before authenticateAndSave is called.
                if (BiometricAuth.instance == null) BiometricAuth.instance = BiometricAuth()
                BiometricAuth.authenticateAndSave(
                    requireActivity(),
                    object : BiometricAuth.BiometricCredentialListener {
                        // Setting isChecked to false re-enters onCheckedChanged with isChecked
                        // false, which runs the else branch below and clears the stored entries.
                        override fun onCanceled() {
                            binding.appswitchTouchEnabled?.isChecked = false
                        }

                        override fun onError(error: String) {
                            // Like cancel, this rolls the switch back and so triggers the disable
                            // branch, then shows a short failure toast.
                            binding.appswitchTouchEnabled.isChecked = false
                            Toast.makeText(context, "Biometik doğrulama yapılamadı.", Toast.LENGTH_SHORT).show()
                        }

                        override fun onSuccess() {
                            Toast.makeText(context, getString(R.string.touch_enabled_text), Toast.LENGTH_SHORT).show()
                        }
                    },
                    viewModel.un,
                    viewModel.up,
                    viewModel.userId,
                )
            } else {
                // The flag is set to false and the three stored entries are removed in one editor,
                // committed before the confirmation toast appears.
                val prefs = EncryptedPrefs(requireContext())
                prefs.Editor().apply {
                    putBoolean("secLog", false)
                    remove("usr_nm")
                    remove("usr_ps")
                    remove("usr_id")
                    commit()
                }
                Toast.makeText(context, getString(R.string.touch_disabled_text), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onClick(view: View?) {
        // The tapped view is compared by identity with each bound button; a null or unrecognised
        // view matches no branch and does nothing.
        if (view === binding.appbtnFastPaymentMerchant) {
            AppAnalytics.logEvent("FastPaySettingsBtnPressed")
            hideProgress()
            ApiCallHelper.subscribeWithCallbacks(
                retrofit.requestGetFastPayList(
                    viewModel.sessionToken,
                    GetFastPayListRequest(viewModel.userId),
                ),
                context,
                object : ResponseCallback<BaseResponse> {
                    override fun onSuccess(response: BaseResponse?) {
                        // The cast assumes this request always answers with a
                        // ConsumerInfoResponse; any other BaseResponse subtype would throw
                        // ClassCastException here.
                        val consumerInfoResponse = response as ConsumerInfoResponse
                        // The back stack is cleared on both success and failure, before deciding
                        // whether to navigate.
                        clearBackStack()
                        // Only a non-null, non-empty consumer list opens the settings screen; null
                        // or empty shows a warning dialog instead.
                        if (consumerInfoResponse.consumerInfos != null &&
                            !consumerInfoResponse.consumerInfos!!.isEmpty()
                        ) {
                            val fragment = FastPaySettingsFragment()
                            val bundle = Bundle()
                            // The whole response is handed to the next screen as a Parcelable
                            // argument under this key.
                            bundle.putParcelable("CONSUMER_INFO_RESPONSE_KEY", consumerInfoResponse)
                            fragment.arguments = bundle
                            navigateTo(fragment, false, false)
                        } else {
                            DialogUtils.showAlert(
                                context,
                                getString(R.string.warning_title),
                                getString(R.string.fast_pay_settings_dialog_empty),
                            )
                        }
                    }

                    override fun onFailure(response: BaseResponse?, resultCode: String?, errorMessage: String?) {
                        clearBackStack()
                    }
                },
            )
        } else if (view === binding.appbtnTerms) {
            // These four buttons navigate directly with no request, and all pass the same two
            // false flags to navigateTo.
            navigateTo(TermsFragment(), false, false)
        } else if (view === binding.appbtnPassChange) {
            navigateTo(ChangePasswordFragment(), false, false)
        } else if (view === binding.appbtnEmailChange) {
            navigateTo(ChangeEmailFragment(), false, false)
        } else if (view === binding.appbtnPhoneChange) {
            navigateTo(ChangeMsisdnFragment(), false, false)
        } else if (view === binding.appbtnUserDelete) {
            hideProgress()
            // Deletion first asks the server whether a deletion demand already exists;
            // AccountDeletionDemandCallback handles the answer.
            ApiCallHelper.subscribeWithCallbacks(
                retrofit.requestCheckExistingUserAccountDeletionDemand(
                    viewModel.sessionToken,
                    CheckAccountDeletionDemandRequest(viewModel.userId),
                ),
                context,
                AccountDeletionDemandCallback(this),
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so container's layout params are not applied; the root is
        // later cast to LinearLayout for the binding.
        val root = inflater.inflate(R.layout.fragment_my_account, null, false)

        // The id being looked up is kept so that a missing view can be named in the error.
        var missingId = R.id.appbtn_email_change
        // Any failed lookup leaves run through return@run and falls to the throw below; only when
        // every lookup succeeds does the block return root from onCreateView.
        run {
            val emailChange = ViewLookup.findChildViewById<View>(root, R.id.appbtn_email_change) as AppCompatButton?
                ?: return@run
            missingId = R.id.appbtn_fast_payment_merchant
            val fastPaymentMerchant =
                ViewLookup.findChildViewById<View>(root, R.id.appbtn_fast_payment_merchant) as AppCompatButton?
                    ?: return@run
            missingId = R.id.appbtn_pass_change
            val passChange = ViewLookup.findChildViewById<View>(root, R.id.appbtn_pass_change) as AppCompatButton?
                ?: return@run
            missingId = R.id.appbtn_phone_change
            val phoneChange = ViewLookup.findChildViewById<View>(root, R.id.appbtn_phone_change) as AppCompatButton?
                ?: return@run
            missingId = R.id.appbtn_terms
            val terms = ViewLookup.findChildViewById<View>(root, R.id.appbtn_terms) as AppCompatButton?
                ?: return@run
            missingId = R.id.appbtn_user_delete
            val userDelete = ViewLookup.findChildViewById<View>(root, R.id.appbtn_user_delete) as AppCompatButton?
                ?: return@run
            missingId = R.id.appswitch_notify_from_campaigns
            val notifySwitch =
                ViewLookup.findChildViewById<View>(root, R.id.appswitch_notify_from_campaigns) as SwitchCompat?
                    ?: return@run
            missingId = R.id.appswitch_touch_enabled
            val touchSwitch = ViewLookup.findChildViewById<View>(root, R.id.appswitch_touch_enabled) as SwitchCompat?
                ?: return@run
            missingId = R.id.inc_toolbar
            val toolbarView = ViewLookup.findChildViewById<View>(root, R.id.inc_toolbar) as View? ?: return@run
            // The included toolbar gets its own binding, which SettingsBinding exposes as
            // incToolbar.
            val toolbarBinding = ToolbarBinding.bind(toolbarView)
            missingId = R.id.view_line_divider
            val divider1 = ViewLookup.findChildViewById<View>(root, R.id.view_line_divider) as View? ?: return@run
            missingId = R.id.view_line_divider2
            val divider2 = ViewLookup.findChildViewById<View>(root, R.id.view_line_divider2) as View? ?: return@run
            missingId = R.id.view_line_divider3
            val divider3 = ViewLookup.findChildViewById<View>(root, R.id.view_line_divider3) as View? ?: return@run
            missingId = R.id.view_line_divider4
            val divider4 = ViewLookup.findChildViewById<View>(root, R.id.view_line_divider4) as View? ?: return@run
            missingId = R.id.view_line_divider5
            val divider5 = ViewLookup.findChildViewById<View>(root, R.id.view_line_divider5) as View? ?: return@run
            missingId = R.id.view_line_divider6
            val divider6 = ViewLookup.findChildViewById<View>(root, R.id.view_line_divider6) as View? ?: return@run
            missingId = R.id.view_line_divider7
            // divider7 must be present, but it is not kept, because SettingsBinding takes only
            // seven dividers: 1 to 6 and 8.
            ViewLookup.findChildViewById<View>(root, R.id.view_line_divider7) as View? ?: return@run
            missingId = R.id.view_line_divider8
            val divider8 = ViewLookup.findChildViewById<View>(root, R.id.view_line_divider8) as View? ?: return@run

            // Argument order must match SettingsBinding's constructor, since several parameters
            // share the same View type and a swap would still compile.
            binding = SettingsBinding(
                root as LinearLayout,
                emailChange,
                fastPaymentMerchant,
                passChange,
                phoneChange,
                terms,
                userDelete,
                notifySwitch,
                touchSwitch,
                toolbarBinding,
                divider1,
                divider2,
                divider3,
                divider4,
                divider5,
                divider6,
                divider8,
            )
            return root
        }
        // For example, if appbtn_terms is absent, missingId still holds R.id.appbtn_terms, and the
        // message names that resource.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null sentCampaignMail from the account model shows the switch as off.
        binding.appswitchNotifyFromCampaigns.isChecked = viewModel.currentAccountModel.sentCampaignMail ?: false

        // When the host is not an ABase, the connection counts as absent.
        val isConnected = if (activity is ABase) {
            (activity as ABase).checkConnection()
        } else {
            false
        }
        // With no connection the biometric switch is hidden with GONE and takes no layout space,
        // though its checked state is still set on the next line.
        binding.appswitchTouchEnabled.visibility = if (isConnected) View.VISIBLE else View.GONE
        // Checked only when a valid stored secure login exists for this user id.
        binding.appswitchTouchEnabled.isChecked = BiometricAuth.BiometricSessionHelper.isSecureLoginValid(requireContext(), viewModel.userId)
        // Listeners are attached after both switches are seeded, so the initial isChecked
        // assignments above fire no onCheckedChanged and send no request.
        binding.appswitchNotifyFromCampaigns.setOnCheckedChangeListener(this)
        binding.appswitchTouchEnabled.setOnCheckedChangeListener(this)
        // Each of these six buttons sends its taps to onClick.
        ViewUtils.bindClick(this, binding.appbtnFastPaymentMerchant)
        ViewUtils.bindClick(this, binding.appbtnTerms)
        ViewUtils.bindClick(this, binding.appbtnPassChange)
        ViewUtils.bindClick(this, binding.appbtnEmailChange)
        ViewUtils.bindClick(this, binding.appbtnPhoneChange)
        ViewUtils.bindClick(this, binding.appbtnUserDelete)
        setHasOptionsMenu(true)

        // The included green toolbar gets its title and becomes the support action bar with an up
        // arrow only when the host is an AppCompatActivity; otherwise only the title is set.
        val t = binding.incToolbar.tlbrGreen
        setHasOptionsMenu(true)
        t.setTitle(getString(R.string.settings_title))
        val toolbarActivity = activity as? ToolbarActivity
        toolbarActivity?.setSupportActionBar(t)
        toolbarActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
