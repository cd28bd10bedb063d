/*
 * Shows a one-column list of merchants taken from the parcelled response in the launch intent, and
 * starts a payment for whichever merchant is tapped. When the intent also carries a non-empty
 * merchant id, it starts a payment for that id right away. The banner and its button both call
 * tryOpenCamera. That method opens the donation screen directly, shows a rationale dialog once, or
 * requests the camera permission with code 1. The result of that request returns through
 * onRequestPermissionsResult. openSmileDonate depends on merchantsResponse, which onCreate sets
 * from the extras.
 */
package com.lantefen.mobil.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.MerchantSTKInfo
import com.lantefen.mobil.core.network.bexresponses.STKMerchantsResponse
import com.lantefen.mobil.core.network.models.enums.PermType
import com.lantefen.mobil.views.BEXButton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.adapters.MerchantAdapter
import app.listeners.AppBarOffsetListener
import app.listeners.WeakTargetTask
import app.push.AppAnalytics
import app.push.DialogUtils
import app.push.PaymentLauncher
import app.push.PermissionHelper
import com.lantefen.mobil.databinding.ActivityStkMerchantSelectBinding as FormBinding
import payment.state.WalletSession
import di.KoinContext
import app.actions.BaseAction
import permissions.dispatcher.PermissionUtils
import androidx.core.app.ActivityCompat
import util2.ViewFinder

class ASTKDonate : ABase(), MerchantAdapter.OnMerchantClickListener {
    /**
     * Stops the rationale dialog from stacking when the banner is tapped again. Only the dialog's
     * cancel button sets it back to false, so after a proceed no further dialog appears while this
     * instance lives.
     */
    var warningShown = false
    var merchantsResponse: STKMerchantsResponse? = null
    var merchantId: String? = null

    private val session by lazy { KoinContext.getKoin(this).get(null, WalletSession::class, null) }
    private val permissionHelper by lazy { KoinContext.getKoin(this).get(null, PermissionHelper::class, null) }

    lateinit var binding: FormBinding

    companion object {
        @JvmField
        val sharedBundle = Bundle()
    }

    /**
     * For request code 13, a camera grant is checked again and, if present, the donation screen
     * opens. That branch never reaches super, and every other code is forwarded to it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 13) {
            if (PermissionHelper.isPermissionGranted(this, PermType.CAMERA.permName))
                openSmileDonate()
        }
        else
            super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 is the code that tryOpenCamera passes to requestPermissions.
        if (requestCode == 1) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                permissionHelper.savePermission(2, PermType.CAMERA)
                openSmileDonate()
            } else {
                // A denial where the rationale may not be shown again is handled in two stages. If
                // the stored camera value is 0, it only records 1. Any other stored value shows
                // the settings-style permission dialog instead.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *KoinContext.CAMERA_PERM)) {
                    if (permissionHelper.getSavedPermission(PermType.CAMERA) == 0)
                        permissionHelper.savePermission(1, PermType.CAMERA)
                    else
                        PermissionHelper.showPermissionDialog(this, getString(R.string.permission_camera_dialog_smile))
                }
            }
        }
    }

    /**
     * Runs three checks in order: an existing grant records 2 and opens at once, a rationale case
     * shows the warning dialog, and anything else asks the system.
     */
    private fun tryOpenCamera() {
        if (PermissionUtils.hasSelfPermissions(this, *KoinContext.CAMERA_PERM)) {
            permissionHelper.savePermission(2, PermType.CAMERA)
            openSmileDonate()
            return
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *KoinContext.CAMERA_PERM)) {
            // The task is created before the dialog so both buttons' listeners act on the same
            // instance.
            val task = WeakTargetTask(this)
            if (!warningShown) {
                warningShown = true
                DialogUtils.showOkCancelAlert(
                        this,
                        getString(R.string.warning_title),
                        getString(R.string.permission_camera_smile),
                        DialogInterface.OnClickListener { _, _ ->
                            task.proceed()
                        },DialogInterface.OnClickListener { _, _ ->
                    task.cancel()
                    warningShown = false
                }
                )
            }
            return
        }
        // The answer arrives in onRequestPermissionsResult under request code 1.
        ActivityCompat.requestPermissions(this, KoinContext.CAMERA_PERM, 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Look up every view of the layout; a missing one is a fatal layout error
        val view = layoutInflater.inflate(R.layout.activity_stk_merchant_select, null, false)
        // Returns the child with the given id, or throws with the resource name so a layout
        // mismatch is reported by view name.
        fun <T : View> requireView(id: Int): T = ViewFinder.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val appBarLayout = requireView<AppBarLayout>(R.id.app_bar_layout)
        val collapsingToolbar = requireView<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        val gridMerchantlist = requireView<RecyclerView>(R.id.grid_merchantlist)
        val infoImg = requireView<AppCompatImageView>(R.id.info_img)
        val smileBanner = requireView<RelativeLayout>(R.id.smile_banner)
        val smileBannerBtn = requireView<BEXButton>(R.id.smile_banner_btn)
        val smileBannerText = requireView<AppCompatTextView>(R.id.smile_banner_text)
        val smileBannerTitle = requireView<AppCompatTextView>(R.id.smile_banner_title)
        val tlbrGreen = requireView<Toolbar>(R.id.tlbr_green)
        val root = view as CoordinatorLayout
        // The binding is built by hand from the looked-up views, so every later binding.* access
        // relies on these lookups having succeeded.
        binding = FormBinding(root, appBarLayout, collapsingToolbar, gridMerchantlist, infoImg, smileBanner,
                smileBannerBtn, smileBannerText, smileBannerTitle, tlbrGreen)

        setContentView(root)


        val stkToolbar = binding.tlbrGreen as Toolbar
        stkToolbar.setTitle(R.string.donation)
        setSupportActionBar(stkToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Without extras there is no merchant data to show, so the activity backs out instead of
        // rendering an empty list.
        if (intent.extras != null) {
            merchantsResponse = intent.extras!!.getParcelable("STK_MERCH_RESPONSE_KEY")
            merchantId = intent.extras!!.getString("STK_MERCH_ID")

            //Set Merchants RecyclerView
            val merchantList = merchantsResponse!!.merchantInfoList!!
            val merchantAdapter = MerchantAdapter(this, merchantList, this)
            (binding.gridMerchantlist as RecyclerView).layoutManager = GridLayoutManager(this, 1)
            (binding.gridMerchantlist as RecyclerView).adapter = merchantAdapter

            (binding.appBarLayout as AppBarLayout).addOnOffsetChangedListener(AppBarOffsetListener(this, 0))

            (binding.smileBannerBtn as BEXButton).setOnClickListener(object : BaseAction() {
                override fun run() {
                    tryOpenCamera()
                }
            })
            (binding.smileBanner as RelativeLayout).setOnClickListener(object : BaseAction() {
                override fun run() {
                    tryOpenCamera()
                }
            })

            // With a preset merchant id, the payment flow launches on top of the list, and the
            // list stays behind it.
            if (!merchantId.isNullOrEmpty()) {
                PaymentLauncher.startPayment(this, merchantId!!)
            }
        } else
            onBackPressed()
    }

    private fun openSmileDonate() {
        AppAnalytics.logEvent("ExpSmileDonateClick")
        // The response is added under its own key to ASmileDonate's shared emptyArgs bundle before
        // it is attached to the intent.
        val mbnd = ASmileDonate.emptyArgs
        mbnd.putParcelable("STKMERCHANT_RESPONSE_KEY", merchantsResponse!!)
        val intent = Intent(this, ASmileDonate::class.java)
        intent.putExtras(mbnd)
        startActivity(intent)
    }

    override fun onMerchantSelected(merchantSTKInfo: MerchantSTKInfo) {
        PaymentLauncher.startPayment(this, merchantSTKInfo.merchantId!!)
    }
}
