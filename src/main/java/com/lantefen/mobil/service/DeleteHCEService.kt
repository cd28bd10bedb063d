/*
 * Runs the same two HCE deletions as the job variant, but as a started service selected by the
 * intent's "action" extra. Wallet params come from the shared WalletSession and are created from
 * the application context when missing. On API 26 and later, onCreate moves the service to the
 * foreground with an empty notification on a "WalletHCE" channel, as required for a service
 * launched with startForegroundService. Results go to a ServiceCallback or a MultiCallbackHandler,
 * each constructed with this service.
 */
package com.lantefen.mobil.service

import androidx.core.app.NotificationCompat
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.callbacks.WalletHelper
import app.listeners.MultiCallbackHandler
import com.lantefen.troyhce.ProMobileInterface
import hce.ServiceCallback
import payment.state.WalletSession
import org.koin.android.ext.android.getKoin

class DeleteHCEService : Service() {

    private val walletStore: WalletSession by lazy {
        getKoin().get(WalletSession::class, null, null)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Binding is not supported; the service only reacts to start commands.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // With importance none, notifications on this channel are not shown to the user.
            val importance = android.app.NotificationManager.IMPORTANCE_NONE
            val channel = android.app.NotificationChannel("WalletHCE", "Wallet HCE", importance)

            val service = getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            service.createNotificationChannel(channel)

            val builder = NotificationCompat.Builder(this, channel.id)
            builder.setContentTitle("")
            builder.setOnlyAlertOnce(true)
            builder.setContentText("")
            // A foreground notification needs a small icon on API 26+
            builder.setSmallIcon(android.R.drawable.stat_notify_sync)

            val notification = builder.build()
            // The foreground notification id must be nonzero; 112 identifies this service's
            // notification.
            startForeground(112, notification)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Filling the session here lets both delete calls below pass the session's params
        // directly.
        if (walletStore.walletParams == null) {
            walletStore.walletParams = WalletHelper.createWalletParams(applicationContext)
        }

        val action = intent?.getStringExtra("action")
        // Unknown or missing actions (a sticky restart gives a null intent) stop the service.
        when (action) {
            "HCE_ACTION_DELETE_HCE" -> ProMobileInterface.DeleteHCE(walletStore.walletParams, ServiceCallback (this))
            "HCE_ACTION_DELETE_CARD" -> {
                // May be null if the extra is missing; it is passed on unchanged.
                val cardIdValue = intent?.getStringExtra("cardId")
                "DeleteCard STARTED :: CardId -> $cardIdValue"
                ProMobileInterface.DeleteCard(walletStore.walletParams, cardIdValue, MultiCallbackHandler(this))
            }
            else -> stopSelf()
        }

        // Returns the base class's default start mode whichever branch ran.
        return super.onStartCommand(intent, flags, startId)
    }
    
}
