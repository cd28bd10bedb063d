/*
 * Shows one campaign: its HTML body in a WebView, a banner image that ends a postponed
 * shared-element transition, remaining-days text, the title and a share action. Details either
 * arrive parcelled in the intent or, when the received flag is set, are requested by campaign id.
 * The stored session decides between the public and the signed-in request. Callers fill the extras
 * through the companion: initBundle first, then the put methods, then launch. A matching link
 * tapped in the WebView stores its query values in the wallet session and opens login or payment.
 */
package com.lantefen.mobil.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.listeners2.ValueListener
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.CampaignDetail
import com.lantefen.mobil.core.network.bexrequests.CampaignDetailRequest
import com.lantefen.mobil.databinding.ActivityCampaignDetailsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.listeners.CampaignDetailCallback
import app.listeners.DetailsCallback as PublicCampaignDetailCallback
import org.koin.android.ext.android.inject
import payment.state.UserStorage
import payment.state.WalletSession
import transfer.ParcelableStub
import app.util.subscribeWithCallbacks
import web.DeeplinkWebViewClient

class ACampaignDetails : ABase() {

    private lateinit var binding: ActivityCampaignDetailsBinding

    var campaignDetail: CampaignDetail? = null
    private var campaignId: String? = null
    /**
     * True means the details must be fetched by campaignId instead of read from the intent.
     */
    private var received: Boolean = false

    private val paymentState: WalletSession by inject()
    private val detailsState: UserStorage by inject()
    private val retrofitManager: RetroFitManager by inject()
    /**
     * Cancelled in onPause when it is showing.
     */
    @JvmField var campaignADialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCampaignDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The enter transition waits until the banner image in populateViews has loaded or failed.
        supportPostponeEnterTransition()

        if (intent.extras != null) {
            campaignDetail = intent.extras!!.getParcelable(CAMPAIGN_DETAIL_KEY)
            campaignId = intent.extras!!.getString(CAMPAIGN_ID_KEY)
            received = intent.extras!!.getBoolean(CAMPAIGN_RECEIVED_KEY, false)
            val transitionName = intent.extras!!.getString(TRANSITION_NAME)
            // Matches the banner to the view the launcher animated from; without a name in the
            // extras it is set to null.
            binding.campaignBannerImg.transitionName = transitionName
        }

        binding.collapsingToolbar.title = getString(R.string.campaign_detail)
        binding.campaignDetailToolbar.title = getString(R.string.campaign_detail)

        setSupportActionBar(binding.campaignDetailToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        // A transparent expanded title leaves the title visible only on the collapsed toolbar.
        binding.collapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(this, R.color.transparent))

        if (received) {
            showProgress()
            // `or` evaluates both sides; an empty token or an empty user id sends the public
            // request with an empty user id.
            if (detailsState.sessionToken.isEmpty() or detailsState.userId.isEmpty()) {
                retrofitManager.requestPublicCampaignDetail(CampaignDetailRequest("", campaignId)).subscribeWithCallbacks(this, PublicCampaignDetailCallback(this))
            } else {
                retrofitManager.requestCampaignDetail(detailsState.sessionToken, CampaignDetailRequest(detailsState.userId, campaignId)).subscribeWithCallbacks(this, CampaignDetailCallback(this))
            }
        } else {
            populateViews()
        }
    }

    fun populateViews() {
        if (campaignDetail == null) return

        // The HTML body must be present; a null body throws here even though the details object
        // exists.
        val html = campaignDetail!!.campaignDetail!!

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false)
        }
        binding.wvCampaignDetailsText.settings.let { s ->
            s.setRenderPriority(WebSettings.RenderPriority.HIGH)
            // Cached content is used whenever present, even if stale, and file access is off.
            s.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            s.allowFileAccess = false
        }
        @Suppress("DEPRECATION")
        binding.wvCampaignDetailsText.webViewClient = DeeplinkWebViewClient(
            getString(R.string.bex_deeplink_bkm_payby_link_path),
            object : ValueListener {
                override fun onValue(value: String) {
                    val turi = value.toUri()

                    // Each stub field takes one query parameter of the link; a missing parameter
                    // leaves it null.
                    val walletConfig: ParcelableStub = ParcelableStub().apply {
                        title = turi.getQueryParameter("mid")
                        subtitle = turi.getQueryParameter("qrid")
                        status = turi.getQueryParameter("extra")
                        code = turi.getQueryParameter("amount")
                    }

                    paymentState.walletConfig = walletConfig
                    paymentState.isVerified = false
                    paymentState.retryCount = 2

                    // Without a user id, the session is marked completed and login is opened over
                    // a cleared top. Otherwise payment starts with request code 7, which ABase
                    // forwards to the hosted fragments on return.
                    if (detailsState.userId.isEmpty()) {
                        paymentState.isCompleted = true
                        ALogin.initBundle()
                        ALogin.launch(this@ACampaignDetails, Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    } else {
                        APayment.initBundle(true)
                        APayment.launch(this@ACampaignDetails, 7)
                    }
                }
            }
        )
        binding.wvCampaignDetailsText.isScrollContainer = true

        binding.wvCampaignDetailsText.setBackgroundColor(Color.TRANSPARENT)
        // With a null base URL and an explicit UTF-8 type, the HTML string itself is rendered as
        // the page.
        binding.wvCampaignDetailsText.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null)


        // Both outcomes start the postponed transition, so the screen opens whether or not the
        // image loads; returning false lets Glide set the image or error itself.
        Glide.with(this)
                .load(campaignDetail!!.campaignRectangleImageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        supportStartPostponedEnterTransition()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        supportStartPostponedEnterTransition()
                        return false
                    }
                })
                .into(binding.campaignBannerImg)


        // remainingDays must be non-null. For 20 the valid-until text shows the end date and for 0
        // the last-day text is used. For 5, or any value from 1 to 15 or below zero, the
        // remaining-days text shows that number.
        binding.campdetailsRemainingDayText.text = when {
            campaignDetail!!.remainingDays!! > 15 -> {
                val txt = getString(R.string.campaign_details_valid_text, campaignDetail!!.campaignEndDate)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // FROM_HTML_MODE_COMPACT: html text in compact mode (for TextView)
                    Html.fromHtml(txt, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(txt)
                }

            }
            campaignDetail!!.remainingDays == 0 -> {
                val txt = getString(R.string.campaign_details_last_day)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // FROM_HTML_MODE_COMPACT: html text in compact mode (for TextView)
                    Html.fromHtml(txt, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(txt)
                }

            }
            else -> {

                val txt = getString(R.string.campaign_details_remaining_days, campaignDetail!!.remainingDays.toString())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // FROM_HTML_MODE_COMPACT: html text in compact mode (for TextView)
                    Html.fromHtml(txt, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(txt)
                }
            }

        }

        val title = campaignDetail!!.campaignTitle
        binding.apptvCampaignDetailsTitle.text = title

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_camp_details, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share_camp) {
            // Without details the item falls through to super unhandled.
            if (campaignDetail == null) {
                return super.onOptionsItemSelected(item)
            }

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // The shared text is the campaign name and its web URL on two lines.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "${campaignDetail!!.campaignName} - PayWallet\n${campaignDetail!!.campaignWebUrl}")
            shareIntent.type = "text/plain"

            startActivity(Intent.createChooser(shareIntent, getString(R.string.sharewith_text)))
        }
        // Calling super lets ABase turn the home item into a back press.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        if (campaignADialog != null) {
            if (campaignADialog!!.isShowing) {
                campaignADialog?.cancel()
                // An empty tag pops one fragment, or finishes the activity when only one entry or
                // none is left.
                navigateBack("")
            }
        }
        super.onPause()
    }

    /**
     * Holds one static bundle shared by all launches. initBundle must run before the put methods
     * and launch, or the lateinit property throws, and values stay in the bundle until the next
     * initBundle.
     */
    companion object Navigator {
        const val CAMPAIGN_DETAIL_KEY = "CAMPAIGN_DETAIL_KEY"
        const val CAMPAIGN_ID_KEY = "CAMPAIGN_ID_KEY"
        const val CAMPAIGN_RECEIVED_KEY = "CAMPAIGN_RECEIVED_KEY"

        const val TRANSITION_NAME = "TRANSITION_NAME"

        private lateinit var bundle: Bundle

        fun initBundle() {
            bundle = Bundle()
        }

        fun putDetail(detail: CampaignDetail?) {
            bundle.putParcelable(CAMPAIGN_DETAIL_KEY, detail)
        }

        fun putCampaignId(id: String?) {
            bundle.putString(CAMPAIGN_ID_KEY, id)
        }

        /**
         * Only true is ever stored; when the key is absent, onCreate reads false.
         */
        fun putReceived() {
            bundle.putBoolean(CAMPAIGN_RECEIVED_KEY, true)
        }

        fun launch(context: Context?, args: ActivityOptionsCompat?, transitionName: String? = null) {
            val intent = Intent(context, ACampaignDetails::class.java)
            intent.putExtras(bundle)
            if (!transitionName.isNullOrEmpty()) {
                intent.putExtra(TRANSITION_NAME, transitionName)
            }

            // The options bundle carries the shared-element transition; with a null context
            // nothing is started.
            if (args != null) {
                context?.startActivity(intent, args.toBundle())
            } else {
                context?.startActivity(intent)
            }
        }
    }
}
