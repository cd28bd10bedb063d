/*
 * Turns an incoming push data map into app actions. Every payload's fields are copied into
 * ANotifHandler's bundle and a one-shot PendingIntent, and then pushType picks a handler. Most
 * typed handlers act and return early: they broadcast locally, open an activity directly when
 * appState.isCancelled is true, schedule a job, or post their own notification. "Manuel" and
 * unlisted types fall through to a default notification, whose layout depends on which image URLs
 * are present. Every notification goes through buildAndPostNotification, which picks the channel
 * by whether a custom sound is given and adds Cancel and action buttons only when both a label and
 * an intent are supplied.
 */
package app.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.nfc.NfcAdapter
import android.nfc.cardemulation.CardEmulation
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigPictureStyle
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.callbacks.WalletHelper
import app.support.SecurePrefs
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ADialog
import com.lantefen.mobil.activities.AHceResult
import com.lantefen.mobil.activities.AHceSuccess
import com.lantefen.mobil.activities.ANotifHandler
import com.lantefen.mobil.activities.ASplash
import com.lantefen.mobil.core.network.models.entities.PushObject
import com.lantefen.mobil.service.BankIconJobService
import com.lantefen.mobil.service.EnableNFCReceiver
import com.lantefen.mobil.service.HCEService
import com.lantefen.troyhce.ProMobileInterface
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import payment.state.PaymentSession
import payment.state.UserStorage
import payment.state.WalletSession
import util2.ViewFinder

/** One entry point for all push payloads. */
object PushHandler : KoinComponent {

    /**
     * APP_CHANNEL_ID is used when no custom sound is passed, and TRANS_CHANNEL_ID when one is, as
     * chosen in buildAndPostNotification.
     */
    const val APP_CHANNEL_ID  = "bex_channel"
    const val TRANS_CHANNEL_ID = "bex_transfer"

    /**
     * When isCancelled is true, Message, Rate and HCEPaymentSuccess act directly instead of
     * posting a notification. This object also holds the stored pushObject and the activity list
     * checked for HCE results.
     */
    private val appState    by inject<PaymentSession>()
    private val sharedPrefs by inject<SecurePrefs>()
    private val userStorage by inject<UserStorage>()
    private val sortingStorage by inject<WalletSession>()

    /**
     * id is both the notification id and the request code of every PendingIntent built for this
     * push, so a later push with the same id replaces the earlier notification. Missing keys
     * become empty strings, except pushId, which defaults to "-1".
     */
    fun handlePushMessage(context: Context, id: Int, data: Map<String, String>) {
        val pushType = data["pushType"] ?: ""
        val pushId   = data["pushId"]   ?: "-1"
        val uid      = data["userId"]   ?: ""

        // Built from id, user and type. It is always put in the tap bundle and, for Manuel and
        // Rate, also stored on appState.
        val pushObject = PushObject(pushId, uid, pushType)

        val mediaUrl     = data["mediaUrl"]     ?: ""
        val smallIconUrl = data["smallIconUrl"] ?: ""
        val message      = data["message"]      ?: ""
        val campUrl      = data["campaignUrl"]  ?: ""
        val campId       = data["campaignId"]   ?: ""
        val qrId         = data["qrId"]         ?: ""
        val mId          = data["mId"]          ?: ""
        val amount       = data["amount"]       ?: ""
        val title        = data["title"]        ?: ""
        val transExp     = data["extra"]        ?: ""
        val cardId       = data["digitizedCardId"] ?: ""

        val pushBundle = ANotifHandler.bundle.apply {
            putString("PUSH_ID_KEY",      pushId)
            putString("PUSH_TYPE_KEY",    pushType)
            putString("MESSAGE_KEY",      message)
            putString("MEDIA_URL_KEY",    mediaUrl)
            putString("CAMPAIGNID_KEY",   campId)
            putString("CAMPAIGN_URL_KEY", campUrl)
            putString("QRID_KEY",         qrId)
            putString("MID_KEY",          mId)
            putString("AMOUNT_KEY",       amount)
            putParcelable("PUSHOBJECT_KEY", pushObject)
            putString("PUSH_USER_KEY",    uid)
            putString("TRANSFER_EXP_KEY",   transExp)
            putString("TRANSFER_TITLE_KEY", title)
        }

        // The notification's id is the request code, so each notification's tap carries its own
        // push; FLAG_ONE_SHOT lets a tap fire it only once.
        val contentIntent = PendingIntent.getActivity(
            context, id,
            Intent(context, ANotifHandler::class.java).apply { putExtras(pushBundle) },
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        // Cases that return never reach the default notification at the end. "Manuel" and any
        // pushType not listed here fall through to it.
        when (pushType) {
            // Only stores the push; the default notification below is still shown.
            "Manuel" -> { appState.pushObject = pushObject }

            "Rate" -> {
                // The push is stored, and the "rateApp" broadcast goes out only when isCancelled
                // is true. Either way the branch returns without a notification, so with
                // isCancelled false the push is only kept on appState.
                appState.pushObject = pushObject
                if (appState.isCancelled) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("rateApp").also {
                        it.putExtra("pushObject", pushObject)
                    })
                }
                return
            }

            "Message" -> {
                // When isCancelled is true the message opens ADialog directly. NEW_TASK lets
                // startActivity run from a context that is not an Activity. Otherwise the message
                // is posted as a text notification whose tap goes to ANotifHandler.
                if (appState.isCancelled) {
                    val intent = Intent(context, ADialog::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtras(ADialog.bundle.apply {
                            putString("TRANSFER_TITLE_KEY", title)
                            putString("TRANSFER_MESSAGE_KEY", message)
                            putInt("TYPE_KEY", 0)
                        })
                    }
                    context.startActivity(intent)
                } else {
                    postNotification(context, id, contentIntent, BigTextStyle().bigText(message), message, null, null)
                }
                return
            }

            "RequestMoney" -> {
                // A raw-resource sound. Because it is non-null, buildAndPostNotification posts
                // this on TRANS_CHANNEL_ID instead of APP_CHANNEL_ID.
                val soundUri = Uri.parse("android.resource://${context.packageName}/${R.raw.cha_ching_money_counting}")
                postNotification(context, id, contentIntent, BigTextStyle().bigText(message), message, soundUri, null)
                return
            }

            "hceCardInitialized" -> {
                // The broadcast is sent before the NFC check, so listeners hear of the initialized
                // card whichever notification follows.
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("hceCardInitialized").apply {
                    putExtra("cardDigitizedId", cardId)
                })
                // Target of the notification's Open button. buildAndPostNotification adds
                // NOTIFICATION_ID to it before wrapping it in a broadcast PendingIntent.
                val openIntent = Intent(context, EnableNFCReceiver::class.java).apply { action = "OPEN_ACTION" }
                // True only if this app's HCEService is the default handler for the payment
                // category; a device without NFC (no adapter) counts as not default.
                val nfcReady = NfcAdapter.getDefaultAdapter(context).let { adapter ->
                    adapter != null && CardEmulation.getInstance(adapter)
                        .isDefaultServiceForCategory(ComponentName(context, HCEService::class.java), "payment")
                }
                if (!nfcReady) {
                    // When this app is not the default payment handler, a question is posted with
                    // no content intent, plus Cancel and Open buttons. Having buttons also turns
                    // auto-cancel off.
                    buildAndPostNotification(context, id, null,
                        BigTextStyle().bigText(context.getString(R.string.nfc_default_payment_question)),
                        context.getString(R.string.nfc_default_payment_question), null, null,
                        context.getString(R.string.open_button), openIntent)
                } else {
                    // When the app is already the default handler, a tap opens ASplash. The
                    // collapsed text stays the question, while the expanded BigText shows the
                    // success string.
                    val okPi = PendingIntent.getActivity(context, id,
                        Intent(context, ASplash::class.java),
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                    postNotification(context, id, okPi,
                        BigTextStyle().bigText(context.getString(R.string.warning_nfc_success)),
                        context.getString(R.string.nfc_default_payment_question), null, null)
                }
                return
            }

            "HCEPaymentSuccess" -> {
                val merchant = data["merchantName"]    ?: ""
                val imgUrl   = data["cardImageUrl"]    ?: ""
                val ccInfo   = data["ccInfo"]          ?: ""
                data["pushMessageBody"]

                // If the last entry of appState.activities is an AHceResult, matched by canonical
                // class name, it is finished before the success screen is shown or notified. A
                // null or empty list skips this.
                val acts = appState.activities
                if (acts != null && acts.size > 0 &&
                    AHceResult::class.java.canonicalName == acts[acts.size - 1].javaClass.canonicalName) {
                    appState.activities!![acts.size - 1].finish()
                }

                val hceIntent = Intent(context, AHceSuccess::class.java).apply {
                    putExtras(AHceSuccess.bundle.apply {
                        putString("AMOUNT_KEY", amount)
                        putString("CARD_IMAGE_URL_KEY", imgUrl)
                        putString("CC_INFO_KEY", ccInfo)
                        putString("MERCHANT_NAME_KEY", merchant)
                    })
                }
                // With isCancelled true, AHceSuccess opens at once. Otherwise the same intent
                // becomes the notification's tap target.
                if (appState.isCancelled) {
                    context.startActivity(hceIntent.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
                } else {
                    val hcePi = PendingIntent.getActivity(context, id, hceIntent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                    // For example, amount "50" gives "50 " followed by the with-amount string. An
                    // empty amount uses the no-amount string instead.
                    val hceMessage =
                        if (amount.isNotEmpty()) "$amount ${context.getString(R.string.hce_success_notification_with_amount)}"
                        else context.getString(R.string.hce_success_notificatio_no_ammount)
                    postNotification(context, id, hcePi, BigTextStyle().bigText(hceMessage), hceMessage, null, null)
                }
                return
            }

            "troyHCE" -> {
                // The whole payload goes to ProMobileInterface along with wallet params built from
                // context. No notification is posted here.
                ProMobileInterface.pushNotification(data, WalletHelper.createWalletParams(context))
                return
            }

            "UpdateMap" -> {
                // Flags the map for update and clears both downloaded area lists before the job is
                // scheduled.
                sharedPrefs.setUpdateMap(true)
                sharedPrefs.setDownloadedAtmAreas(ArrayList())
                sharedPrefs.setDownloadedBranchAreas(ArrayList())
                val comp = ComponentName(context, BankIconJobService::class.java)
                val js = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                // The job id 101 is fixed, so scheduling again replaces any pending job with that
                // id. The job needs any network, waits at least 1 s, and its 5 s override deadline
                // lets it run even if no network is available by then.
                js.schedule(JobInfo.Builder(101, comp)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setMinimumLatency(1000L)
                    .setOverrideDeadline(5000L)
                    .build())
                return
            }
        }

        // Default path, also reached by Manuel and unknown types. With both URLs set, the media
        // image is fetched here and showImageNotification adds the icon.
        if (mediaUrl.isNotEmpty() && smallIconUrl.isNotEmpty()) {
            val big = ViewFinder.with(context).asBitmap().load(mediaUrl).submit().get()
            showImageNotification(context, id, contentIntent, smallIconUrl, big, message)
        } else if (mediaUrl.isNotEmpty()) {
            // With media only, a picture layout is used if the fetch yields a bitmap. A null
            // result falls back to a text layout.
            val big = ViewFinder.with(context).asBitmap().load(mediaUrl).submit().get()
            if (big != null) {
                postNotification(context, id, contentIntent,
                    BigPictureStyle().bigPicture(big).setSummaryText(message), message, null, null)
            } else {
                postNotification(context, id, contentIntent, BigTextStyle().bigText(message), message, null, null)
            }
        } else if (smallIconUrl.isNotEmpty()) {
            // With an icon only there is no big picture, so showImageNotification falls back to a
            // text layout with the icon as its large icon.
            showImageNotification(context, id, contentIntent, smallIconUrl, null, message)
        } else {
            postNotification(context, id, contentIntent, BigTextStyle().bigText(message), message, null, null)
        }
    }

    /**
     * Shared builder for every notification in this object. postButtonText and postIntent default
     * to empty and null, so only the hceCardInitialized question passes both and gets buttons.
     */
    private fun buildAndPostNotification(
        context: Context,
        id: Int,
        pi: PendingIntent?,
        style: NotificationCompat.Style?,
        message: String?,
        sound: Uri?,
        largeIcon: Bitmap?,
        postButtonText: String? = "",
        postIntent: Intent? = null
    ) {
        // A non-null sound selects TRANS_CHANNEL_ID. Without one, APP_CHANNEL_ID is used together
        // with the default notification tone set below.
        val realChannelId = if (sound == null) APP_CHANNEL_ID else TRANS_CHANNEL_ID
        val builder = NotificationCompat.Builder(context, realChannelId).apply {
            setAutoCancel(true)
            setWhen(System.currentTimeMillis())
            setSmallIcon(R.drawable.bkm_logo_no_bg)
            setTicker(context.getString(R.string.app_name))

            setContentTitle(context.getString(R.string.app_name))
            setContentText(message)
            setContentIntent(pi)

            setChannelId(realChannelId)

            priority = NotificationCompat.PRIORITY_MAX
            setSound(sound ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

            setStyle(style)

            // Buttons need both a label and an intent. Auto-cancel is then switched off, so
            // tapping does not dismiss the notification, and both button intents carry
            // NOTIFICATION_ID so the receiver is given which notification they belong to.
            if (!postButtonText.isNullOrEmpty() && postIntent != null) {
                setAutoCancel(false)
                postIntent.putExtra("NOTIFICATION_ID", id)

                val cancelIntent = Intent(context, EnableNFCReceiver::class.java).apply {
                    action = "CLOSE_ACTION"
                    putExtra("NOTIFICATION_ID", id)
                }

                // Both broadcasts use the notification's id as request code, so another
                // notification's buttons do not replace their extras; their actions differ.
                val cancelPi = PendingIntent.getBroadcast(context, id, cancelIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                val postPi = PendingIntent.getBroadcast(context, id, postIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                // Cancel is added first, so it sits before the caller's button.
                addAction(R.drawable.bkm_logo_no_bg, context.getString(R.string.cancel_button), cancelPi)
                addAction(R.drawable.bkm_logo_no_bg, postButtonText, postPi)
            }

            if (largeIcon != null) setLargeIcon(largeIcon)
        }

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
            ?.notify(id, builder.build())
    }

    /**
     * Thin wrapper that never adds buttons. It requires a non-null style and message.
     */
    private fun postNotification(
        context: Context,
        id: Int,
        pendingIntent: PendingIntent?,
        style: NotificationCompat.Style,
        message: String,
        sound: Uri?,
        largeIcon: Bitmap?
    ) {
        buildAndPostNotification(context, id, pendingIntent, style, message, sound, largeIcon)
    }

    /** Loads image from smallIconUrl; uses it as large icon in BigPictureStyle if bigPicture was already loaded. */
    private fun showImageNotification(context: Context, id: Int, pi: PendingIntent,
                                      smallIconUrl: String, bigBitmap: Bitmap?, message: String) {
        // The icon is always fetched, and the branch depends on both results. In every branch
        // smallBitmap is also passed as the collapsed large icon, even when it is null.
        val smallBitmap = ViewFinder.with(context).asBitmap().load(smallIconUrl).submit().get()
        when {
            // Both images are present, so the icon also appears as the expanded large icon through
            // bigLargeIcon.
            bigBitmap != null && smallBitmap != null ->
                postNotification(context, id, pi, BigPictureStyle()
                    .bigPicture(bigBitmap)
                    .bigLargeIcon(smallBitmap)
                    .setSummaryText(message), message, null, smallBitmap)
            // The picture is present but the icon failed, so smallBitmap is null and no large icon
            // is set.
            bigBitmap != null ->
                postNotification(context, id, pi, BigPictureStyle()
                    .bigPicture(bigBitmap)
                    .setSummaryText(message), message, null, smallBitmap)
            else ->
                postNotification(context, id, pi, BigTextStyle().bigText(message), message, null, smallBitmap)
        }
    }
}
