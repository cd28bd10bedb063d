/*
 * Drives the "others" menu screen: a list built by OthersAdapter, a footer of social image
 * buttons, and a header showing the user's name and email from the injected UserStorage. Row taps
 * come back through onItemClick. Two rows fetch data with the session token and user id, then
 * replace the back stack with the result fragment. Others open account, support or exit screens,
 * or start the nearby-ATM flow. That flow goes through a permission check, an optional rationale
 * dialog and a system request with code 4. It then checks the location providers, may open the
 * location settings screen with code 13, and finally starts a map activity.
 */
package app.transfer

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.adapters.OthersAdapter
import app.adapters.OthersAdapter.OthersClickListener
import app.listeners.WeakTargetTask
import app.push.AppAnalytics
import app.push.DialogUtils
import app.push.PermissionHelper
import app.network.callbacks.ResponseCallback
import app.util.ApiCallHelper
import app.util.ViewUtils
import di.KoinContext
import permissions.dispatcher.PermissionUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.AMap
import com.lantefen.mobil.activities.AMapHMS
import com.lantefen.mobil.activities.ASupport
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.EbookRequest
import com.lantefen.mobil.core.network.bexrequests.ListAddressRequest
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.EbookResponse
import com.lantefen.mobil.core.network.bexresponses.ListAddressResponse
import com.lantefen.mobil.core.network.models.enums.OthersType
import com.lantefen.mobil.core.network.models.enums.PermType
import com.lantefen.mobil.databinding.FragmentOthersBinding
import org.koin.android.ext.android.inject
import payment.state.HomeState
import payment.state.UserStorage

/**
 * Serves as both listeners. OthersClickListener receives list-row taps in onItemClick, and
 * View.OnClickListener receives taps on the footer buttons and the email text in onClick.
 */
internal class OthersFragment : BaseFragment(), View.OnClickListener,
    OthersClickListener {
    /**
     * Assigned in onCreateView. Reading it before then, for example in the default branch of
     * onActivityResult, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOthersBinding
    /**
     * Supplies sessionToken, userId and currentAccountModel to requests and the header. The
     * address branch also writes the fetched addressInfos into it before navigating.
     */
    val viewModel by inject<UserStorage>()
    private val permissionHelper by inject<PermissionHelper>()
    private val actionHandler by inject<HomeState>()
    private val retrofitManager by inject<RetroFitManager>()

    /**
     * Set in onViewCreated from the inflated footer. onClick tells these buttons apart by
     * reference identity, not by id.
     */
    lateinit var instagramImage: AppCompatImageButton
    lateinit var facebookImage: AppCompatImageButton
    lateinit var twitterImage: AppCompatImageButton

    // Keeps the location rationale dialog from being shown more than once
    var permissionRequested = false

    /**
     * Matches itemType against OthersType values in order, and a type that matches none does
     * nothing. Both network branches clear the back stack in success and failure alike, before
     * navigating or showing the error.
     */
    override fun onItemClick(itemType: Int) {
        if (itemType == OthersType.ADRESIM_EXPRESS.value) {
            AppAnalytics.logEvent("OthersAddressBtnPressed")
            hideProgress()
            // Sends a ListAddressRequest for the current userId, authorised by sessionToken. The
            // anonymous callback handles the result on this fragment.
            ApiCallHelper.subscribeWithCallbacks(
                retrofitManager.requestAddressList(
                    viewModel.sessionToken,
                    ListAddressRequest(
                        viewModel.userId
                    )
                ),
                context,
                object : ResponseCallback<BaseResponse> {
                    override fun onSuccess(response: BaseResponse) {
                        response as ListAddressResponse
                        clearBackStack()
                        // The !! throws on a null list, so AddressListFragment is only opened when
                        // the response carries addresses.
                        viewModel.addressInfos = response.addressInfos!!
                        val fragment = AddressListFragment()
                        val bundle = Bundle()
                        // The new fragment receives DO_FAKE_SWIPE_KEY set to true in its
                        // arguments.
                        bundle.putBoolean("DO_FAKE_SWIPE_KEY", true)
                        fragment.arguments = bundle
                        navigateTo(fragment, false, false)
                    }

                    override fun onFailure(
                        response: BaseResponse,
                        message: String,
                        description: String
                    ) {
                        response as ListAddressResponse
                        clearBackStack()
                        // The error alert shows the server's description text. The message
                        // argument is not used.
                        DialogUtils.showErrorAlert(context, description, false)
                    }
                })
        } else if (itemType == OthersType.BKM_YAYINLARI.value) {
            AppAnalytics.logEvent("DonateEbook")
            hideProgress()
            ApiCallHelper.subscribeWithCallbacks(
                retrofitManager.requestEbooks(
                    viewModel.sessionToken,
                    EbookRequest(
                        viewModel.userId
                    )
                ),
                context,
                object : ResponseCallback<BaseResponse> {
                    override fun onSuccess(response: BaseResponse) {
                        response as EbookResponse
                        clearBackStack()
                        val fragment = EbookFragment()
                        // Unlike the address branch, the ebook response is handed straight to the
                        // fragment's field rather than stored in viewModel.
                        fragment.ebookResponse = response
                        navigateTo(fragment, false, false)
                    }

                    override fun onFailure(
                        response: BaseResponse,
                        message: String,
                        description: String
                    ) {
                        response as EbookResponse
                        clearBackStack()
                        DialogUtils.showErrorAlert(context, description, false)
                    }
                })
        } else if (itemType == OthersType.EN_YAKIN_ATM.value) {
            AppAnalytics.logEvent("OthersEnYakinAtmBtnPressed")
            // The map opens at once only when every permission in NEARBY_PERMISSIONS is already
            // held.
            val permissions = PermissionUtils.hasSelfPermissions(requireActivity(), *KoinContext.NEARBY_PERMISSIONS)
            if (permissions) {
                // Stores 2 for LOCATION, the same value onRequestPermissionsResult writes after a
                // grant.
                permissionHelper.savePermission(2, PermType.LOCATION)
                openNearbyAtmMap()
            } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *KoinContext.NEARBY_PERMISSIONS)) {
                // The yes button calls proceed on this task and the no button calls cancel. Both
                // first clear permissionRequested so the dialog can appear again later.
                val request = WeakTargetTask(this)
                // A second tap while the rationale dialog is open does nothing.
                if (!permissionRequested) {
                    permissionRequested = true
                    DialogUtils.showYesNoAlert(
                        context,
                        getString(R.string.warning_title),
                        getString(R.string.permission_location_exp),
                        { dialog: DialogInterface?, which: Int ->
                            permissionRequested = false
                            request.proceed()
                        },
                        { dialog: DialogInterface?, which: Int ->
                            permissionRequested = false
                            request.cancel()
                        }
                    )
                }
            } else {
                // Code 4 is the only request code onRequestPermissionsResult acts on.
                requestPermissions(KoinContext.NEARBY_PERMISSIONS, 4)
            }
        } else if (itemType == OthersType.AYARLAR.value) {
            AppAnalytics.logEvent("OthersSettingsBtnPressed")
            navigateTo(MyAccountFragment(), false, false)
        } else if (itemType == OthersType.DESTEK.value) {
            AppAnalytics.logEvent("OthersSupportBtnPressed")
            startActivity(Intent(activity, ASupport::class.java))
        } else if (itemType == OthersType.CIKIS_YAP.value) {
            AppAnalytics.logEvent("OthersExitBtnPressed")
            // Passes viewModel and actionHandler along to the leave confirmation.
            DialogUtils.showLeaveConfirmation(context, viewModel, actionHandler)
        }
    }

    /**
     * Opens the map only when location providers are on. Otherwise it offers the system location
     * settings screen and relies on onActivityResult to try again.
     */
    private fun openNearbyAtmMap() {
        val ctx: Context = requireContext()
        val manager: LocationManager =
            ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var isGpsNetworkEnabled: Boolean = false
        // Both GPS and network providers must be enabled. If either is off, or the check throws,
        // the flag stays false and the settings dialog is shown.
        try {
            isGpsNetworkEnabled =
                manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && manager.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER
                )
        } catch (e: Exception) {
        }
        if (!isGpsNetworkEnabled) {
            DialogUtils.showYesNoAlert(
                activity,
                getString(R.string.dialog_title_info),
                getString(R.string.gps_settings_warning),
                { dialog: DialogInterface?, which: Int ->
                    val callIntent: Intent =
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // Code 13 brings control back to onActivityResult. That method calls this
                    // method again if fine location is granted.
                    startActivityForResult(
                        callIntent,
                        13
                    )
                }, { dialog: DialogInterface?, which: Int ->
                    dialog as Dialog
                    // The negative button only dismisses the dialog, so the flow ends without a
                    // map.
                    dialog.dismiss()
                })
        } else {
            val intent: Intent
            // Starts AMap when CommonUtils.isShouldUseGMS returns true, and AMapHMS otherwise.
            if (CommonUtils.isShouldUseGMS(requireContext())) intent = Intent(
                requireContext(),
                AMap::class.java
            ) else intent = Intent(
                requireContext(),
                AMapHMS::class.java
            )
            startActivity(intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the code-4 request from onItemClick is handled. Results for other codes fall
        // through after the super call.
        if (requestCode == 4) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                permissionHelper.savePermission(2, PermType.LOCATION)
                openNearbyAtmMap()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *KoinContext.NEARBY_PERMISSIONS)) {
                if (permissionHelper.getSavedPermission(PermType.LOCATION) == 0) {
                    permissionHelper.savePermission(1, PermType.LOCATION)
                } else {
                    PermissionHelper.showPermissionDialog(
                        activity,
                        getString(R.string.permission_location_dialog)
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A RESULT_OK result for code 9000 restarts the map flow. Any other result code for 9000
        // is ignored.
        if (requestCode == 9000) {
            if (resultCode == Activity.RESULT_OK) {
                openNearbyAtmMap()
            }
        } else if (requestCode == 13) {
            // Back from the location settings screen
            if ((context != null) && ContextCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.ACCESS_FINE_LOCATION"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                openNearbyAtmMap()
            }
        } else {
            // Any other request code refreshes the header from currentAccountModel. This needs
            // binding to be initialised.
            binding.usernameSurnameOthers.text = getString(
                R.string.two_text_with_blank,
                viewModel.currentAccountModel.name,
                viewModel.currentAccountModel.surname
            )
            binding.emailOthers.text = viewModel.currentAccountModel.email
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, then returned as the fragment's root view.
        binding = FragmentOthersBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The footer is inflated with no parent and attached to othersFooter further down. The
        // three share buttons and the version text are looked up inside it.
        val footerView = layoutInflater.inflate(R.layout.listview_others_footer, null) as RelativeLayout
        val versionNameTextView = footerView.findViewById<View>(R.id.apptv_others_versionname) as AppCompatTextView
        this.instagramImage = footerView.findViewById<View>(R.id.appimg_btn_instagram_share) as AppCompatImageButton
        this.facebookImage = footerView.findViewById<View>(R.id.appimg_btn_facebook_share) as AppCompatImageButton
        this.twitterImage = footerView.findViewById<View>(R.id.appimg_btn_twitter_share) as AppCompatImageButton
        versionNameTextView.text = getString(
            R.string.version_text,
            "2.1.41"
        )
        // These four views are the ones onClick tells apart. binding.emailOthers routes to
        // ChangeEmailFragment.
        ViewUtils.setClickListener(this, this.instagramImage)
        ViewUtils.setClickListener(this, this.facebookImage)
        ViewUtils.setClickListener(this, this.twitterImage)
        ViewUtils.setClickListener(this, binding.emailOthers)
        binding.othersFooter.addView(footerView)
        // The adapter gets this fragment as its OthersClickListener, which is how row taps reach
        // onItemClick.
        binding.othersList.adapter = OthersAdapter(view.context, this)
        // Fills the same header fields as onActivityResult's default branch, so the two must stay
        // in step.
        binding.usernameSurnameOthers.text = getString(
            R.string.two_text_with_blank,
            viewModel.currentAccountModel.name,
            viewModel.currentAccountModel.surname
        )
        binding.emailOthers.text = viewModel.currentAccountModel.email
        // The !! throws if the layout has no tlbr_green view.
        val tlbrGreen: Toolbar = view.findViewById(R.id.tlbr_green)!!
        this.setHasOptionsMenu(true)
        tlbrGreen.setTitle(R.string.others_toolbar_title)
        // A host that is not an AppCompatActivity skips the action bar setup, leaving only the
        // title set on the toolbar.
        val act: AppCompatActivity? = activity as? AppCompatActivity
        if (act != null) {
            act.setSupportActionBar(tlbrGreen)
        }
        if (act != null) {
            val actionBarHandle: ActionBar? = act.supportActionBar
            actionBarHandle?.let { it.setDisplayHomeAsUpEnabled(true) }
        }
    }

    override fun onClick(v: View) {
        // The inner try picks a URL: an app URI, chosen by the package's versionCode, when the
        // package is installed and enabled, or else the web address. Any lookup failure, such as
        // NameNotFoundException, falls back to the web address. The outer catch retries with the
        // web address if starting the first intent fails.
        if (v === this.facebookImage) {
            try {
                val intent: Intent = Intent("android.intent.action.VIEW")
                var facebookUrl: String?
                try {
                    var packageInfo: PackageInfo? = null
                    val context: Context? = this.context
                    if (context != null) {
                        val packageManager: PackageManager? = context.packageManager
                        if (packageManager != null) {
                            packageInfo = packageManager.getPackageInfo("com.facebook.katana", 0)
                        }
                    }
                    if ((packageInfo != null) && packageInfo.applicationInfo!!.enabled) {
                        facebookUrl = if (packageInfo.versionCode >= 3002850) "fb://facewebmodal/f?href=https://www.facebook.com/examplebrand" else "fb://page/123456789012345"
                    } else {
                        facebookUrl = "https://www.facebook.com/examplebrand"
                    }
                } catch (e: Exception) {
                    facebookUrl = "https://www.facebook.com/examplebrand"
                }
                intent.data = Uri.parse(facebookUrl)
                this.startActivity(intent)
            } catch (e: Exception) {
                this.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://www.facebook.com/examplebrand")
                    )
                )
            }
        } else if (v === this.twitterImage) {
            // getPackageInfo throws NameNotFoundException when the package is missing, which jumps
            // to the catch and the web address. Its return value is not used. If context is null,
            // the lookup is skipped and the app URI is still chosen.
            var twitterIntent: Intent
            try {
                val context: Context? = this.context
                if (context != null) {
                    val packageManager: PackageManager? = context.packageManager
                    if (packageManager != null) {
                        packageManager.getPackageInfo("com.twitter.android", 0)
                    }
                }
                twitterIntent =
                    Intent("android.intent.action.VIEW", Uri.parse("twitter://user?user_id=123456789"))
                twitterIntent.addFlags(268435456)
            } catch (e: Exception) {
                twitterIntent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://twitter.com/examplebrand")
                )
            }
            // Called outside the try, so a failure to start the chosen intent is not caught here.
            this.startActivity(twitterIntent)
        } else if (v === this.instagramImage) {
            // setPackage limits the intent to one app. When that app is absent, startActivity
            // throws ActivityNotFoundException and a plain web intent without a package is started
            // instead.
            val uri: Uri = Uri.parse("http://instagram.com/_u/examplebrand")
            val instagramIntent: Intent = Intent(Intent.ACTION_VIEW, uri)
            instagramIntent.setPackage("com.instagram.android")
            try {
                this.startActivity(instagramIntent)
            } catch (e: ActivityNotFoundException) {
                this.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("http://instagram.com/examplebrand")
                    )
                )
            }
        } else if (v === this.binding.emailOthers) {
            navigateTo(ChangeEmailFragment(), false, false)
        }
    }

    companion object {
        internal const val DEFAULT_CODE: Int = 0
    }
}
