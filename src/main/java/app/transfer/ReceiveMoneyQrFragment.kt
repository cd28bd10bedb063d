/*
 * Builds a screen that shows a QR code for receiving money and lets the user share a link message
 * through four channels. onViewCreated reads three string arguments and installs the toolbar as
 * the support action bar. It then renders the QR bitmap at half the screen width and registers
 * this fragment as click listener. onClick decides what to do from which view was tapped, and each
 * branch returns. The two app-specific channels first check that the app is installed and fall
 * back to openPlayStore.
 */
package app.transfer

import androidx.appcompat.app.AppCompatActivity as ToolbarActivity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentActivity
import com.lantefen.mobil.R
import app.support.QrCodeUtils
import app.util.ViewUtils
import util2.ViewFinder
import viewbinding.FragmentReceiveMoneyQrBinding

class ReceiveMoneyQrFragment : BaseFragment(), View.OnClickListener {

    companion object Constants {

        val emptyArgs: Bundle = Bundle()
    }

    /**
     * Set in onViewCreated by getString with an empty-string default, so a missing key leaves an
     * empty value rather than null.
     */
    private var qrText: String? = null
    private var linkId: String? = null
    private var qrId: String? = null

    private lateinit var binding: FragmentReceiveMoneyQrBinding
    private lateinit var cancelOperationButton: AppCompatImageButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragment_receive_money_qr_firstBinding = FragmentReceiveMoneyQrBinding.inflate(inflater, null, false)
        binding = fragment_receive_money_qr_firstBinding
        return fragment_receive_money_qr_firstBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All view setup, including click wiring and the QR image, happens only when arguments
        // were supplied.
        if (arguments != null) {
            qrText = requireArguments().getString("QR_TEXT_KEY", "")
            linkId = requireArguments().getString("LINK_ID_KEY", "")
            qrId = requireArguments().getString("QR_ID_KEY", "")

            // Lets this fragment take part in options-menu callbacks, such as the home-as-up item
            // enabled below.
            setHasOptionsMenu(true)

            val toolbar = binding.incToolbar.tlbrGreen
            cancelOperationButton = binding.incToolbar.appibtnCancelOperation
            ViewUtils.setOnClick(this, cancelOperationButton)
            toolbar.setTitle(R.string.money_transfer_receive_title)
            val activity = activity
            // Only an AppCompatActivity, imported here as ToolbarActivity, can adopt the toolbar
            // as its support action bar.
            if (activity is ToolbarActivity) {
                activity.setSupportActionBar(toolbar)
            }
            if (activity is ToolbarActivity) {
                val actionHandler = activity.supportActionBar
                actionHandler?.setDisplayHomeAsUpEnabled(true)
            }

            val display = activity?.windowManager?.defaultDisplay
            val point = Point()
            display?.getSize(point)
            // The QR code is square at half the display width: on a 1080-pixel-wide screen it is
            // 540 by 540. With no display, point stays at 0,0 and the width is 0.
            val requiredWidth = point.x / 2
            // Without a QR text, the code is built from the QR id instead
            val qr = if (qrText.isNullOrEmpty())
                // For example, a qrId of 42 encodes the text RM|42.
                QrCodeUtils.createQrBitmap(requiredWidth, requiredWidth, "RM|$qrId")
            else
                QrCodeUtils.createQrBitmap(requiredWidth, requiredWidth, qrText!!)
            // Wrapping the bitmap with resources lets the drawable use the screen density.
            val qrDrawable = BitmapDrawable(resources, qr)
            binding.qrImg.setImageDrawable(qrDrawable)

            val whatsappRl = binding.whatsappRl
            ViewUtils.setOnClick(this, whatsappRl)
            val smsRl = binding.smsRl
            ViewUtils.setOnClick(this, smsRl)
            val emailRl = binding.emailRl
            ViewUtils.setOnClick(this, emailRl)
            val bipRl = binding.bipRl
            ViewUtils.setOnClick(this, bipRl)
        }
    }

    /**
     * Compares the tapped view against the cancel button and the four share rows. Each matching
     * branch returns, so one tap runs only one action.
     */
    override fun onClick(view: View) {
        val activity: FragmentActivity?
        if (view == cancelOperationButton) {
            activity = this.activity
            activity?.finish()
            return
        }
        if (view == binding.whatsappRl) {
            var packagemanager = requireActivity().packageManager
            val packageName = "com.whatsapp"
            val appInstalledOrNot = try {
                // getPackageInfo throws NameNotFoundException when the package is not installed,
                // and that result chooses between sharing and opening the store.
                packagemanager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (appInstalledOrNot) {
                activity = this.activity
                // Every channel sends the same share_money_label text, formatted with linkId.
                val message = this.getString(R.string.share_money_label, linkId)
                val whatsappIntent = Intent(Intent.ACTION_SEND)
                try {
                    whatsappIntent.setType("text/plain")
                    // Restricting the intent to one package means startActivity throws if that app
                    // cannot handle it, and the catch then shows a toast.
                    whatsappIntent.setPackage("com.whatsapp")
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, message)
                    activity?.startActivity(whatsappIntent)
                } catch (se: Exception) {
                    Toast.makeText(activity, activity?.getString(R.string.whatsapp_not_found_label), Toast.LENGTH_SHORT).show()
                }
            } else {
                openPlayStore(packageName)
            }
            return
        }
        if (view == binding.emailRl) {
            activity = requireActivity()
            val subject = this.getString(R.string.receive_money_mail_subject)
            val message = this.getString(R.string.share_money_label, linkId)
            // ACTION_SENDTO with a mailto URI and an empty recipient matches only mail apps. The
            // chooser lets the user pick among them.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, message)
            activity?.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via_mail)))
            return
        }
        if (view == binding.smsRl) {
            activity = this.activity
            val message = this.getString(R.string.share_money_label, linkId)
            try {
                // An smsto URI with no number opens a messaging app, and the sms_body extra
                // prefills the message. If no app can handle it, a toast is shown.
                val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                sendIntent.putExtra("sms_body", message)
                activity?.startActivity(sendIntent)
            } catch (se: Exception) {
                Toast.makeText(activity, activity?.getString(R.string.sms_not_found_label), Toast.LENGTH_SHORT).show()
            }
            return
        }
        if (view == binding.bipRl) {
            var packagemanager = requireActivity().packageManager
            val packageName = "com.turkcell.bip"
            val appInstalledOrNot = try {
                packagemanager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (appInstalledOrNot) {
                activity = this.activity
                val message = this.getString(R.string.share_money_label, linkId)
                // The activity must be non-null at this point, because !! throws otherwise.
                ViewFinder.shareViaBip(activity!!, message)
            } else {
                openPlayStore(packageName)
            }
            return
        }
    }

    /**
     * Tries the store's market scheme first. If no app handles it, ActivityNotFoundException leads
     * to the same store page opened as a web address.
     */
    fun openPlayStore(packageName: String) {
        try {
            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (ex: ActivityNotFoundException) {
            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }

    }
}
