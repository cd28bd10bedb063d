/*
 * Runs the startup screen: onCreate reads push extras and the launch Uri into stores and flags,
 * and decides whether a running session can take over so the splash just finishes. Otherwise it
 * schedules bank-icon work, works out the OS type and requests the app version over Retrofit.
 * handleIntent, given this activity, classifies the Uri or merchant-token extra into the public
 * fields, then posts launchRunnable after 2000 ms. handleIntent needs launchRunnable, which exists
 * only once onCreate has passed both early exits. onDestroy removes any pending launchRunnable.
 */
package com.lantefen.mobil.activities

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler

import app.util.ApiCallHelper
import app.shared.base.data.extensions.toNonNullString
import transfer.ParcelableStub as DeepLinkData
import transfer.PushTransferObject as PushMessage
import app.shared.base.data.store.MerchantStore
import app.shared.base.data.store.NavigationState
import payment.state.HomeState as PushStore
import payment.state.PaymentSession as SessionState
import payment.state.WalletSession
import app.support.SecurePrefs
import app.support.DeepLinkParser
import app.support.AppConstants as MobileServices
import app.shared.base.launcher.TabLauncher
import app.di2.HttpClients as RetroFitFactory
import app.push.AppAnalytics
import app.shared.base.tracking.AnalyticsHelper
import app.shared.base.tracking.DeviceInfo
import app.listeners.VersionCheckCallback as AppVersionResponseHandler
import app.dispatch.DispatchRunnable

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.lantefen.mobil.BuildConfig
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.AppVersionRequest
import com.lantefen.mobil.core.network.models.entities.PushObject
import com.lantefen.mobil.service.BankIconJobService
import com.lantefen.mobil.service.BankIconService
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability


import org.koin.android.ext.android.inject

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ASplash : ABase() {

  /**
   * Set only when the widget extra is present; nothing in this class reads it afterwards.
   */
  private var isFromWidget = false
  @JvmField var hasMerchantToken = false
  @JvmField var merchantToken: String? = null
  @JvmField var isTransferLink = false
  @JvmField var transferCode: String? = null
  @JvmField var campaignId: String? = null

  /**
   * Assigned only after the missing-splits and route-to-home exits in onCreate, so it can be
   * uninitialized when onDestroy runs.
   */
  private lateinit var launchRunnable: Runnable

  @JvmField var deepLinkData: DeepLinkData? = null
  @JvmField var isDeepLink: Boolean = false
  @JvmField var isOtpLink: Boolean = false
  @JvmField var isManualPush = false
  @JvmField var otp: String? = null
  @JvmField var otpNumber: String? = null
  /**
   * True means an already loaded session can handle this launch and the splash should finish
   * instead of running startup.
   */
  private var routeToHome = false

  private val navigationState: NavigationState by inject()
  @JvmField val pushStore: Lazy<PushStore> = inject()
  val sessionState: SessionState by inject()
  @JvmField val securePrefs: Lazy<SecurePrefs> = inject()
  val walletSession: WalletSession by inject()
  private val merchantStore: MerchantStore by inject()
  /**
   * The no-argument Handler binds to the looper of the thread that builds the activity;
   * launchRunnable is posted on it and removed from it.
   */
  private val handler = Handler()

  /**
   * Fluent builder over one static Bundle shared by every caller; reset must come first, because
   * pendingExtras is lateinit and any with* call before it throws. Example:
   * reset().withPushType("Message").withPushId("7").launch(ctx). PUSH_USER_KEY and PUSH_EXP_KEY
   * are never set here, so onCreate falls back to "" for them.
   */
  companion object PushIntentBuilder {
    lateinit var pendingExtras: Bundle

    fun reset(): PushIntentBuilder {
      pendingExtras = Bundle()
      return this
    }

    fun withPushId(pushId: String): PushIntentBuilder {
      pendingExtras.putString("PUSH_ID_KEY", pushId)
      return this
    }

    fun withPushMessage(pushMessage: String): PushIntentBuilder {
      pendingExtras.putString("PUSH_MESSAGE_KEY", pushMessage)
      return this
    }

    fun withPushTitle(pushTitle: String): PushIntentBuilder {
      pendingExtras.putString("PUSH_TITLE_KEY", pushTitle)
      return this
    }

    fun withPushType(pushType: String): PushIntentBuilder {
      pendingExtras.putString("PUSH_TYPE_KEY", pushType)
      return this
    }

    // The default NEW_TASK flag lets a non-activity context start the splash; a passed value
    // replaces all flags. pendingExtras keeps its values after launch until the next reset.
    fun launch(context: Context, withFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK) {
      val launchIntent = Intent(
          context,
          ASplash::class.java
      )

      launchIntent.putExtras(pendingExtras)
      launchIntent.flags = withFlags

      context.startActivity(launchIntent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Checks whether required split APKs are missing from the installation
    val isMissingSplits = MissingSplitsManagerFactory.create(this).isMissingRequiredSplits()

    // Exiting here skips all intent handling and leaves launchRunnable uninitialized.
    if (isMissingSplits) {
      startActivity(Intent(this, AWarning::class.java))
      finish()
      return
    }

    intent?.let intentBlock@{
      val extras = it.extras
      // Only intents carrying a push type are treated as push launches; the id defaults to "-1"
      // and the user to "".
      if (extras != null && extras.containsKey("PUSH_TYPE_KEY")) {
          val pushId = extras.getString("PUSH_ID_KEY", "-1")
          val pushUser = extras.getString("PUSH_USER_KEY", "")
          val pushType: String? = extras.getString("PUSH_TYPE_KEY")
          val pushObject = PushObject(pushId, pushUser, pushType)

          // Types other than the four below leave the stores untouched.
          when(pushType) {
              "Message" -> {
                  // The message is kept in pushStore for later display rather than shown here.
                  pushStore.value.homeOptions = PushMessage(
                          extras.getString("PUSH_TITLE_KEY", ""),
                          extras.getString("PUSH_EXP_KEY", ""),
                          extras.getString("PUSH_MESSAGE_KEY", ""),
                          "Message",
                          pushUser)}
              "RequestMoney" -> {
                  val djObject = PushMessage(
                          extras.getString("PUSH_TITLE_KEY", ""),
                          extras.getString("PUSH_EXP_KEY", ""),
                          extras.getString("PUSH_MESSAGE_KEY", ""),
                          "RequestMoney",
                          pushUser)
                  // The message is both stored and broadcast locally, so any receiver registered
                  // for "requestMoney" in a running screen can react at once.
                  pushStore.value.homeOptions = djObject
                  val intent = Intent("requestMoney")
                  intent.putExtra("pushObject", djObject)
                  LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
              }
              "Rate" -> {
                  // The PushObject goes into sessionState and out in a local "rateApp" broadcast.
                  sessionState.pushObject = pushObject
                  val intent = Intent("rateApp")
                  intent.putExtra("pushObject", pushObject)
                  LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
              }
              "Manuel" -> {
                  sessionState.pushObject = pushObject
                  // The campaign id from the extras is used by the route-to-home step below.
                  campaignId = extras.getString("campaignId","")
                  isManualPush = true
              }
          }
      }
      // A Uri launch resets TabLauncher state before the link kind is checked.
      it.data?.let {
        TabLauncher.setRefferrel()
        TabLauncher.clearLaunchList()

        // Campaign link: every "/" is removed from campaignId, e.g. "12/" becomes "12"; a missing
        // or empty value becomes "".
        if (it.path == getString(R.string.deeplink_campaign_start_prod )
                || it.path == getString(R.string.deeplink_campaign_start_test)) {
          var list_ = it.getQueryParameter("campaignId")
          if(!list_.isNullOrEmpty()) {
            list_ = it.getQueryParameter("campaignId")!!.replace("/".toRegex(),"")
          }else{
            list_ = ""
          }
          campaignId = list_
        }else if (it.path == getString(R.string.deeplink_navigation_link)
            || it.host == getString(R.string.deeplink_navigation_link_host)) {
          // Every query parameter of a navigation link is copied into DeepLinkParser.pendingParams
          // for later use.
          it.queryParameterNames.forEach {key ->
            DeepLinkParser.pendingParams[key] = it.getQueryParameter(key)!!
          }
          routeToHome = false
          // Leaves only the let block, skipping the merchant-token and widget checks; the block
          // still yields Unit, so the run fallback is not taken and onCreate continues.
          return@intentBlock
        } else if (it.scheme == getString(R.string.deeplink_bkmurl_scheme)
            || it.host == getString(R.string.applink_url_test)
            || it.host == getString(R.string.applink_url_prod)
            || it.host == getString(R.string.applink_url_prodpi)) {
          // Links on the custom scheme or the app-link hosts are left for handleIntent.
          routeToHome = false
          return@intentBlock
        }
      }

      val bexToken: String? = it.getStringExtra("bkm-merchant-token")

      // First matching branch wins. A merchant-token extra forces normal startup; a stored
      // merchant token routes home; a widget launch sets campaign data and keeps routeToHome
      // false.
      when {
        !bexToken.isNullOrEmpty() -> {
          routeToHome = false
        }

        merchantStore.merchantToken?.isNotEmpty() == true -> {
          routeToHome = true
        }
        it.extras?.getBoolean("IS_COMING_FROM_WIDGET") == true -> {
          campaignId = it.getStringExtra("campaignId")
          isFromWidget = true
        }
        else -> {
          // Routes home when the session is already loaded or a navigation route is pending.
          routeToHome = routeToHome or
              (sessionState.isLoaded || navigationState.pendingRoute.isNotEmpty())
        }
      }
    } ?: run {
      // Runs only when the activity has no intent at all.
      routeToHome = routeToHome or
          (sessionState.isLoaded || navigationState.pendingRoute.isNotEmpty())
    }

    // Sent on every launch that passed the split check, including the ones that finish right
    // below.
    Adjust.trackEvent(AdjustEvent(getString(R.string.adjust_app_started_token)))

    // Parsed as (size ?: 0) > 1, so null activities count as 0. Example: routeToHome true with 2
    // tracked activities finishes here; with 1, startup continues.
    if (routeToHome && sessionState.activities?.size ?: 0 > 1) {
      // Campaign details open on top of the existing activities before the splash finishes.
      if(!campaignId.isNullOrEmpty()) {
        ACampaignDetails.Navigator.initBundle()
        ACampaignDetails.Navigator.putCampaignId(campaignId)
        ACampaignDetails.Navigator.putReceived()
        ACampaignDetails.Navigator.launch(this, null, null)
      }
      finish()
      return
    }

    TabLauncher.setRefferrel()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      val jobScheduler =
        getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
      val componentName = ComponentName(
          this,
          BankIconJobService::class.java
      )
      // Job id 101; scheduling again with the same id replaces the pending job. It runs between 1
      // and 5 seconds later on any network.
      val bankIconJobInfo = JobInfo.Builder(
          101,
          componentName
      )
          .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
          .setMinimumLatency(1000L)
          .setOverrideDeadline(5000L).build()
      jobScheduler.schedule(bankIconJobInfo)
    } else {
      // Below Lollipop the service is started directly instead of through JobScheduler.
      ContextCompat.startForegroundService(
          this,
          Intent(
              this,
              BankIconService::class.java
          )
      )
    }

    // Built here so that handleIntent can post it and onDestroy can remove it.
    launchRunnable = DispatchRunnable(
        this, 6
    )

    AppAnalytics.logEvent("AppVersionRequested")

    // A Retrofit instance dedicated to this request, aimed at BuildConfig.BASE_URL.
    val retroFitManager = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(RetroFitFactory.createGsonConverterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(RetroFitFactory.createOkHttpClient(this, true))
        .build()
        .create(RetroFitManager::class.java)

    // From Android O on, devices with Huawei services but without Google Play services are reported as OS type "4"
    var usesGoogleServices = true
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      try {
        // The MobileServices.value cache is computed once: 0 means unset, -1 means HMS reports 0
        // and Play services report non-zero, 1 means anything else.
        if (MobileServices.value == 0) {
          MobileServices.value =
              if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == 0
                  && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != 0) -1 else 1
        }
      } catch (e: Exception) {
        // Any failure of the availability checks counts as Google services present.
        MobileServices.value = 1
      }
      // Below O the flag stays true, so the OS type is always "3" there.
      usesGoogleServices = MobileServices.value != -1
    }
    val osType = if (usesGoogleServices) "3" else "4"
    DeviceInfo.osType = osType

    // The version result goes to AppVersionResponseHandler, which is built around this activity.
    ApiCallHelper.subscribeWithCallbacks(retroFitManager.requestAppVersion(
        AppVersionRequest(
            osType
        )
    ),
        this, AppVersionResponseHandler(
            this
        )
    )
  }

  override fun onDestroy() {
    super.onDestroy()

    // The guard is needed because the early exits in onCreate never assign launchRunnable.
    if (::launchRunnable.isInitialized) {
      handler.removeCallbacks(launchRunnable)
    }
  }

  /**
   * Writes the fields of the given activity. A Uri is classified by scheme, host and path; without
   * one, the merchant-token extra is read instead.
   */
  internal fun handleIntent(context: ASplash) {

    val intent = context.intent
    if (intent != null) {
      val data = intent.data
      if (data != null) {

      when {
        data.scheme == context.getString(R.string.deeplink_bkmurl_scheme) -> {
          when {
            // Payment and pay-by links are matched by host or by path, and the Uri is parsed into
            // deepLinkData.
            data.host == context.getString(R.string.deeplink_payment_link_host)
                || data.host == context.getString(R.string.deeplink_payby_link_host)
                || data.path == context.getString(R.string.deeplink_bkm_payment_link_path)
                || data.path == context.getString(R.string.deeplink_bkm_payby_link_path) -> {
              context.isDeepLink = true
              context.deepLinkData = DeepLinkParser.parsePaymentUri(data)
              AnalyticsHelper.setLinkType(AnalyticsHelper.LinkType.DEEP)
            }
            data.host == context.getString(R.string.deeplink_payment_token_host)
                || data.path == "/${context.getString(R.string.deeplink_payment_token_host)}" -> {
              context.hasMerchantToken = true
              context.merchantToken =
                  data.getQueryParameter("token").toNonNullString()

              if (context.merchantToken.isNullOrEmpty() && "payment.token" == data.host) {
                val uri = data.toString()
                if (uri.indexOf("?") != -1) {
                  val merchantparams = uri.indexOf("?")
                  context.merchantToken = uri.substring(merchantparams + 1)
                }
              }
              AnalyticsHelper.setLinkType(AnalyticsHelper.LinkType.MERCHANT)
            }
            // OTP links give the code from "otp" and the number from "n".
            data.host == context.getString(R.string.deeplink_otp_link_host) -> {
              context.isOtpLink = true
              context.otp = data.getQueryParameter("otp").toNonNullString()
              context.otpNumber = data.getQueryParameter("n").toNonNullString()
              AnalyticsHelper.setLinkType(AnalyticsHelper.LinkType.OTP)
            }
            data.host == context.getString(R.string.deeplink_transfer_link_host) || data.path == context.getString(R.string.deeplink_bkm_transfer_link_path) -> {
              context.isTransferLink = true
              // The transfer code comes from the "kod" query parameter.
              context.transferCode = data.getQueryParameter("kod").toNonNullString()
            }
            data.host == context.getString(R.string.deeplink_fb_start) -> {
              // This link only marks the session as refreshing.
              context.sessionState.isRefreshing = true
            }
          }
        }
        (data.scheme == context.getString(R.string.deeplink_bkmurl_scheme))
            || data.host == context.getString(R.string.applink_url_test)
            || data.host == context.getString(R.string.applink_url_preprod)
            || data.host == context.getString(R.string.applink_url_prod)
            || data.host == context.getString(R.string.applink_url_prodpi)
            || data.host == context.getString(R.string.deeplink_campaign_start_prod)
            || data.host == context.getString(R.string.deeplink_campaign_start_test) -> {
          // Links on the app-link and campaign hosts are classified with the same host and path
          // rules as the custom scheme above.
          when {
            data.host == context.getString(R.string.deeplink_payment_link_host)
                || data.host == context.getString(R.string.deeplink_payby_link_host)
                || data.path == context.getString(R.string.deeplink_bkm_payment_link_path)
                || data.path == context.getString(R.string.deeplink_bkm_payby_link_path) -> {
              context.isDeepLink = true
              context.deepLinkData = DeepLinkParser.parsePaymentUri(data)
              AnalyticsHelper.setLinkType(AnalyticsHelper.LinkType.DEEP)
            }
            data.host == context.getString(R.string.deeplink_payment_token_host)
                || data.path == "/${context.getString(R.string.deeplink_payment_token_host)}" -> {
              context.hasMerchantToken = true
              context.merchantToken =
                  data.getQueryParameter("token").toNonNullString()

              if (context.merchantToken.isNullOrEmpty() && "payment.token" == data.host) {
                val uri = data.toString()
                if (uri.indexOf("?") != -1) {
                  val merchantparams = uri.indexOf("?")
                  context.merchantToken = uri.substring(merchantparams + 1)
                }
              }

              AnalyticsHelper.setLinkType(AnalyticsHelper.LinkType.MERCHANT)
            }
            data.host == context.getString(R.string.deeplink_otp_link_host) -> {
              context.isOtpLink = true
              context.otp = data.getQueryParameter("otp").toNonNullString()
              context.otpNumber = data.getQueryParameter("n").toNonNullString()
              AnalyticsHelper.setLinkType(AnalyticsHelper.LinkType.OTP)
            }
            data.host == context.getString(R.string.deeplink_transfer_link_host) || data.path == context.getString(R.string.deeplink_bkm_transfer_link_path) -> {
              context.isTransferLink = true
              context.transferCode = data.getQueryParameter("kod").toNonNullString()
            }
            data.host == context.getString(R.string.deeplink_fb_start) -> {
              context.sessionState.isRefreshing = true
            }
          }
        }
      }
      } else {
        val bexMerchantToken = intent.getStringExtra("bkm-merchant-token")

        // The extra is removed at once so the same token is not read twice from this intent.
        intent.removeExtra("bkm-merchant-token")


        // A token is accepted only when it is non-empty and differs from the stored one; it is
        // then stored in merchantStore. Relaunching with the stored token gives hasMerchantToken
        // false and an empty token.
        if (!bexMerchantToken.isNullOrEmpty() &&
          bexMerchantToken != context.merchantStore.merchantToken) {
          context.hasMerchantToken = true
          context.merchantToken = bexMerchantToken
          context.merchantStore.merchantToken = bexMerchantToken
        } else {
          context.hasMerchantToken = false
          context.merchantToken = ""
        }

        // The intent is emptied so later reads of it find no extras, action, data or flags.
        intent.replaceExtras(Bundle())
        intent.action = ""
        intent.data = null
        intent.flags = 0
      }
    }

    // Startup continues 2000 ms later; this needs launchRunnable from onCreate, and onDestroy
    // cancels it if the activity goes first.
    context.handler.postDelayed(context.launchRunnable, 2000)
  }
}
