/*
 * Shows the result screen after a payment. onCreate copies the launch extras into fields, fills
 * the card, merchant, amount, installment and digital-code views, and shows or hides panels based
 * on those values and the injected WalletSession. The two share buttons set shareType and open one
 * ShareClientSheet, which calls back onTextReceived with a channel name; that method builds the
 * text through buildShareContent and sends it to BiP, email, SMS or WhatsApp. The OK button and
 * the back button both run exitFlow, which logs out, returns RESULT_OK and, for an unverified
 * session, opens the dashboard.
 */
package com.lantefen.mobil.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.callbacks.LoginManager
import app.listeners2.TextListener
import app.support.PlaceType
import app.support.TextFormatter
import app.transfer.ShareClientSheet
import app.util.ViewUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.core.network.models.enums.ShareType
import databinding.ActivityPaymentSuccessBinding
import payment.state.WalletSession
import org.koin.android.ext.android.inject
import util2.ViewFinder

class APaymentSuccess : ABase(), TextListener, View.OnClickListener {
    companion object Launcher {
        /**
         * One Bundle shared by every launch. start copies its current contents into each intent,
         * so callers fill it before calling start. Nothing here clears it, so earlier keys remain
         * for later launches.
         */
        val launchExtras = Bundle()

        /**
         * A null requestCode starts the screen without expecting a result; otherwise the caller
         * receives the RESULT_OK that exitFlow sets.
         */
        fun start(activity: ABase, requestCode: Int?) {
            val intent = Intent(activity, APaymentSuccess::class.java)
            intent.putExtras(launchExtras)

            if (requestCode != null) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivity(intent)
            }
        }
    }

    // Resolved lazily from the dependency container
    private val paymentState: Lazy<WalletSession> = inject()

    private lateinit var binding: ActivityPaymentSuccessBinding

    private var selectedCard: CardsMWInfo? = null
    private var useCampaign: Boolean = false
    /**
     * The defaults are empty strings, but getString returns null for a missing key, so these
     * fields can hold null once onCreate has run.
     */
    private var merchantId: String? = ""
    private var merchantName: String? = ""
    private var totalAmountText: String? = ""
    private var installmentDesc: String? = ""
    private var transitionName: String? = ""
    private var isStkMerchant: Boolean = false
    private var shouldHideCard = false
    private var digitalCode: String? = ""
    private var digitalMessage: String? = ""
    private var shareMessage: String? = ""
    private var shareLink: String? = ""
    private var shareDialog: ShareClientSheet? = null
    /**
     * Stays NONE until a share button is tapped; while it is NONE, onTextReceived ignores channel
     * callbacks and buildShareContent returns an empty string.
     */
    private var shareType: ShareType = ShareType.NONE


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extras = intent.extras
        // Without extras every field keeps its default: the masked card is built from null digits,
        // the owner name is blank and all optional panels are hidden.
        if (extras != null) {
            selectedCard =
                extras.getParcelable("PAYMENT_SUCCESS_SELECTED_CARD_KEY")
            useCampaign =
                extras.getBoolean("PAYMENT_SUCCESS_USE_CAMPAIGN_KEY")
            merchantId =
                extras.getString("PAYMENT_SUCCESS_MID_KEY")
            merchantName =
                extras.getString("PAYMENT_SUCCESS_MERCHANT_NAME")
            isStkMerchant =
                extras.getBoolean("PAYMENT_SUCCESS_IS_STK_MERCHANT")
            totalAmountText =
                extras.getString("PAYMENT_SUCCESS_TOTAL_AMOUNT_TEXT")
            installmentDesc =
                extras.getString("PAYMENT_SUCCESS_INSTALLMENT_DESC")
            transitionName =
                extras.getString("PAYMENT_SUCCESS_TRANSITION_NAME")
            shouldHideCard = extras.getBoolean("PAYMENT_SUCCESS_SHOULD_HIDE_CARD")
            digitalCode = extras.getString("PAYMENT_SUCCESS_DIGITAL_CODE")
            digitalMessage = extras.getString("PAYMENT_SUCCESS_DIGITAL_MESSAGE")
            shareLink = extras.getString("PAYMENT_SUCCESS_SHARE_LINK")
            shareMessage = extras.getString("PAYMENT_SUCCESS_SHARE_MESSAGE")
        }
        binding.incCard.aftxtCardNumber.text =
            TextFormatter.buildMaskedCard(
                selectedCard?.first6Digits,
                selectedCard?.last4Digits
            )
        binding.incCard.aftxtOwnerName.text = selectedCard?.cardholderName ?: ""

        ViewUtils.setOnClick(this, binding.appbtnOk)
        ViewUtils.setOnClick(this, binding.shareBtn)
        ViewUtils.setOnClick(this, binding.appbtnShareDigitalcode)
        // The bottom panel starts almost transparent and fades to full opacity over 600 ms once
        // the views are filled in below.
        binding.cvDownPanel.alpha = 0.1f
        if (useCampaign) {
            ViewUtils.show(binding.apptxtCampaignUsed)
        } else {
            ViewUtils.hide(binding.apptxtCampaignUsed)
        }
        binding.apptxtMerchant.text = merchantName
        binding.apptxtTotalAmount.text = totalAmountText
        binding.apptxtInstallment.text = installmentDesc
        // The code row and its share button are shown together, and only for a non-null, non-empty
        // code.
        if (!digitalCode.isNullOrEmpty()) {
            ViewUtils.show(binding.digitalcodeRl)
            binding.apptxtDigitalcode.text = digitalCode
            ViewUtils.show(binding.appbtnShareDigitalcode)
        } else {
            ViewUtils.hide(binding.digitalcodeRl)
            ViewUtils.hide(binding.appbtnShareDigitalcode)
        }
        if (!digitalMessage.isNullOrEmpty()) {
            ViewUtils.show(binding.digitalcodeInfoRl)
            binding.digitalcodeInfoText.text = digitalMessage
        } else {
            ViewUtils.hide(binding.digitalcodeInfoRl)
        }

        // Runs after the digital-message block and decides digitalcodeInfoRl again: for any
        // payment type other than OTOPARK the panel is hidden, unless a digital message was
        // just shown. Reordering these two blocks changes which rule wins.
        if (paymentState.value.extras["paymentType"] === PlaceType.OTOPARK) {
            ViewUtils.show(binding.digitalcodeInfoRl)
            binding.digitalcodeInfoText.text = paymentState.value.errorMessage ?: getString(R.string.akmerkez_otopark_info)
            binding.yellowStarImg.setImageResource(R.drawable.akmerkez_star)
        } else if (digitalMessage.isNullOrEmpty()) {
            ViewUtils.hide(binding.digitalcodeInfoRl)
        }

        // The card block keeps the shared-element transition name only when the session is
        // unverified, has no walletConfig and the caller did not ask to hide the card; any one of
        // these conditions hides it.
        if (!paymentState.value.isVerified && paymentState.value.walletConfig == null && !shouldHideCard) {
            binding.relCardHolder.transitionName = transitionName
        } else {
            ViewUtils.hide(binding.relCardHolder)
        }

        // Loads the card image from cardVisual with full disk caching and shows icon_no_card as
        // the placeholder.
        getApplicationContext()?.let { (ViewFinder.imageLoader(it)
            .load(selectedCard?.cardVisual)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.icon_no_card)).into(binding.incCard.appimgCard) }
        binding.cvDownPanel.animate().alpha(1f).setDuration(600).start()

        if (isStkMerchant) {
            ViewUtils.show(binding.rlShareBtn)
            ViewUtils.show(binding.apptxtShareLabel)
        } else {
            ViewUtils.hide(binding.rlShareBtn)
            ViewUtils.hide(binding.apptxtShareLabel)
        }
        // One sheet serves both share buttons; registering this activity as its listener routes
        // the chosen channel to onTextReceived.
        shareDialog = ShareClientSheet().also { it.shareClientListener = this }
    }

    /**
     * For DONATION, the share_donation_label string is formatted with the base URL and the
     * merchant id plus "&" (merchantId "42" gives "42&"). For DIGITAL_CODE, message "Code 123"
     * with link "x" gives "Code 123\nx", and an empty link gives "Code 123".
     */
    fun buildShareContent(): String {
        return if (shareType === ShareType.DONATION) {
            getString(
                R.string.share_donation_label,
                "https://www.wallet-app.example/Wallet/",
                "$merchantId&"
            )
        } else if (shareType === ShareType.DIGITAL_CODE) {
            "$shareMessage${if (!shareLink.isNullOrEmpty()) "\n$shareLink" else ""}"
        } else ""
    }

    /**
     * Channel names are matched exactly; any other name falls through the when and nothing is
     * shared.
     */
    override fun onTextReceived(channel: String) {
        if (shareType === ShareType.NONE)
            return
        when (channel) {
            "BiP" -> {
                ViewFinder.shareToBip(this, buildShareContent())
            }
            "E-Posta" -> {
                // The subject follows shareType, in the same way that buildShareContent picks the
                // body.
                var subject =
                    if (shareType === ShareType.DONATION) getString(R.string.donation_mail_subject) else if (shareType === ShareType.DIGITAL_CODE) getString(
                        R.string.digitalcode_text
                    ) else ""
                var content = buildShareContent()
                // A mailto URI with an empty address leaves the recipient for the user to choose,
                // and the chooser lets them pick the mail app.
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                emailIntent.putExtra(Intent.EXTRA_TEXT, content)
                startActivity(
                    Intent.createChooser(
                        emailIntent,
                        getString(R.string.share_via_mail)
                    )
                )
            }
            "SMS" -> {
                var content = buildShareContent()
                val smsIntent: Intent
                // startActivity throws when no app handles smsto, so the catch turns that into a
                // short toast instead of a crash.
                try {
                    smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                    smsIntent.putExtra("sms_body", content)
                    startActivity(smsIntent)
                } catch (e: Exception) {
                    Toast.makeText(
                        this,
                        getString(R.string.sms_not_found_label),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            "WhatsApp" -> {
                var content = buildShareContent()
                val whatsAppIntent = Intent(Intent.ACTION_SEND)
                try {
                    whatsAppIntent.type = "text/plain"
                    // Limiting the intent to the WhatsApp package makes startActivity throw if
                    // that app is missing, and the catch shows a toast.
                    whatsAppIntent.setPackage("com.whatsapp")
                    whatsAppIntent.putExtra(Intent.EXTRA_TEXT, content)
                    startActivity(whatsAppIntent)
                } catch (e: Exception) {
                    Toast.makeText(
                        this,
                        getString(R.string.whatsapp_not_found_label),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * super is not called, so the back button behaves exactly like the OK button.
     */
    override fun onBackPressed() {
        exitFlow()
    }

    override fun onClick(v: View?) {
        if (v == binding.appbtnOk) {
            exitFlow()
        } else if (v == binding.shareBtn) {
            shareType = ShareType.DONATION
            // The sheet is created in onCreate, so it is non-null once the screen is set up; the
            // same instance is shown again on each tap.
            if (shareDialog != null) shareDialog!!.show(
                supportFragmentManager,
                shareDialog!!.tag
            )
        } else if (v == binding.appbtnShareDigitalcode) {
            shareType = ShareType.DIGITAL_CODE
            if (shareDialog != null) shareDialog!!.show(
                supportFragmentManager,
                shareDialog!!.tag
            )
        }
    }

    /**
     * The result is set before finish so the caller receives RESULT_OK. The dashboard tab is set
     * before start so the new screen opens on tab 2, and only when the session is unverified.
     */
    fun exitFlow() {
        LoginManager.onLogout()
        setResult(RESULT_OK)
        finish()
        if (!paymentState.value.isVerified) {
            ADashboard.setStartTab(2)
            ADashboard.start(this)
        }
    }
}
