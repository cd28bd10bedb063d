/*
 * Hosts a button that opens the QR scanner activity once camera permission is available, then
 * routes the scan result. launchQrScanner starts AQR directly, shows a one-time rationale dialog
 * wired to a WeakTargetTask, or asks the system for permission with request code 3.
 * onRequestPermissionsResult handles that code and starts the scanner when permission is granted.
 * onActivityResult takes the scanner's return under code 6. It sends a scanned QR id to
 * ASendMoney, or otherwise starts APayment according to the injected WalletSession.
 */
package app.transfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listeners.ConfirmClickHandler
import app.listeners.DialogActionHandler
import app.listeners.WeakTargetTask
import app.net.AppContextProvider
import app.push.AppAnalytics
import app.push.DialogUtils
import app.push.PermissionHelper
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.APayment
import com.lantefen.mobil.activities.AQR
import com.lantefen.mobil.activities.ASendMoney
import com.lantefen.mobil.core.network.models.enums.PermType
import com.lantefen.mobil.databinding.FragmentPaymentWithQrBinding
import org.koin.android.ext.android.inject
import payment.state.WalletSession
import permissions.dispatcher.PermissionUtils
import app.actions.BaseAction

class QrPaymentFragment : BaseFragment() {

  companion object {
    const val initialState = 0
    /**
     * Activity request code handled in onActivityResult, where a granted camera permission replays
     * the button click.
     */
    const val REQUEST_CAMERA_PERMISSION = 13
  }

  private lateinit var binding: FragmentPaymentWithQrBinding
  private val qrState: WalletSession by inject()
  private val permissionHelper: PermissionHelper by inject()
  /**
   * Set once the rationale dialog has been shown and never reset here, so later calls that need a
   * rationale show nothing.
   */
  var permissionRequested = false

  public override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val bnd = FragmentPaymentWithQrBinding.inflate(inflater, null, false)
    binding = bnd
    return bnd.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.appbtnPurchaseWithQr.setOnClickListener(object : BaseAction() {
      override fun run() {
        launchQrScanner()
      }
    })
    Handler().postDelayed({ onInit() }, 200)
  }

  private fun onInit() {
    // empty implementation
  }

  fun launchQrScanner() {
    AppAnalytics.logEvent("QRBtnPressed")
    clearBackStack()
    val perms = AppContextProvider.CAMERA_PERMISSIONS
    // If permission is already held, the camera state is saved as 2 and the scanner starts under
    // request code 6.
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *perms)) {
      permissionHelper.savePermission(2, PermType.CAMERA)
      startActivityForResult(Intent(context, AQR::class.java), 6)
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *perms)) {
      // A rationale is due: a yes/no dialog explains the need, and both of its handlers receive
      // the same WeakTargetTask for this fragment.
      val listener =
        WeakTargetTask(this)
      if (!permissionRequested) {
        permissionRequested = true
        DialogUtils.showYesNoAlert(
          context, getString(R.string.warning_title),
          getString(R.string.permission_camera_exp),
          DialogActionHandler(
            4,
            listener,
            this
          ),
          ConfirmClickHandler(
            3,
            listener,
            this
          )
        )
      }
    } else {
      // No rationale is due, so the system is asked directly with code 3, the same code
      // WeakTargetTask uses for this fragment.
      requestPermissions(
        perms, 3
      )
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Only code 3 is handled here; other codes go no further than super.
    if (requestCode == 3) {
      val granted = PermissionUtils.verifyPermissions(*grantResults)
      if (granted) {
        permissionHelper.savePermission(2, PermType.CAMERA)
        startActivityForResult(Intent(context, AQR::class.java), 6)
      } else {
        // The request was denied and no rationale is due. The first such denial, with saved state
        // 0, is recorded as 1; later ones show a dialog about the camera permission.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *AppContextProvider.CAMERA_PERMISSIONS)) {
          if (permissionHelper.getSavedPermission(PermType.CAMERA) == 0) {
            permissionHelper.savePermission(1, PermType.CAMERA)
          } else {
            PermissionHelper.showPermissionDialog(activity, getString(R.string.permission_camera_dialog))
          }
        }
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      6 -> {
        clearBackStack()
        if (resultCode != Activity.RESULT_CANCELED) {
          // With result code 17 the qrId extra is read, and data must be non-null or the !!
          // throws. A non-empty id opens ASendMoney with START_TYPE_KEY 1 through a fresh shared
          // bundle that replaces any earlier one.
          if (resultCode == 17) {
            data!!.getStringExtra("qrId").apply {
              if (!isNullOrEmpty()) {
                ASendMoney.sharedBundle = Bundle()
                with(ASendMoney.sharedBundle!!) {
                  putInt("START_TYPE_KEY", 1)
                  putString("QR_ID_KEY", this@apply)
                }
                val intent = Intent(activity, ASendMoney::class.java)
                intent.putExtras(ASendMoney.sharedBundle!!)
                activity?.startActivity(intent)
              }
            }
          } else {
            // Any other non-cancelled result follows WalletSession.nextBehavior. Ordinal 0 starts
            // APayment with the flag false and ordinal 1 with true, both under request code 7.
            // Null or any other ordinal does nothing.
            when (qrState.nextBehavior?.ordinal) {
              0 -> {
                APayment.paymentFlags.update(false)
                APayment.start(activity, 7)
              }
              1 -> {
                APayment.paymentFlags.update(true)
                APayment.start(activity, 7)
              }
            }
          }
        }
      }
      REQUEST_CAMERA_PERMISSION -> {
        val perm = PermType.CAMERA.permName
        if (PermissionHelper.isPermissionGranted(context,
            perm)) {
          // Replaying the click runs launchQrScanner again, which checks the camera permissions
          // once more before starting the scanner.
          binding.appbtnPurchaseWithQr.performClick()
        }
      }
      else -> super.onActivityResult(requestCode, resultCode, data)
    }
  }
}
