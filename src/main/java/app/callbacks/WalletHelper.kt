/*
 * Sets up wallet data for the HCE library and schedules HCE deletion as a background job.
 * createWalletParams fills WalletParams from the host chosen by getWalletUrl, the push token kept
 * in SecurePrefs and the given context. scheduleHceDelete hands a DeleteHCEJobService job to
 * JobScheduler.
 */
package app.callbacks

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import app.support.SecurePrefs
import com.lantefen.mobil.service.DeleteHCEJobService
import com.lantefen.troyhce.WalletParams
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

object WalletHelper: KoinComponent {

    /**
     * Koin injects this lazily, so SecurePrefs is resolved on the first createWalletParams call.
     */
    private val gcmClient by inject<SecurePrefs>()

    /**
     * Schedules a one-off background job that deletes HCE data: the wallet's, or with a cardId
     * that card's; a null cardId leaves the key out of the extras.
     */
    fun scheduleHceDelete(context: Context, cardId: String?) {
        context.run {
            val componentName = ComponentName(this, DeleteHCEJobService::class.java)
            val bundle = PersistableBundle().apply {
                // The action string tells the job which deletion to run. For example, cardId "42"
                // gives action HCE_ACTION_DELETE_CARD plus the extra cardId "42".
                putString("action", if (cardId == null) "HCE_ACTION_DELETE_HCE" else "HCE_ACTION_DELETE_CARD")
                cardId?.let {
                    putString("cardId", it)
                }
            }
            val jobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.schedule(
                JobInfo.Builder(102, componentName).run {
                    setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    setExtras(bundle)
                    setMinimumLatency(1000L)
                    setOverrideDeadline(5000L)
                    build()
                }
            )
        }
    }

    fun createWalletParams(context: Context): WalletParams {
        return WalletParams().also {
            it.walletURL = getWalletUrl()
            it.walletGCMID = gcmClient.getGcmToken()
            it.walletPhoneNumber = " "
            it.walletID = "WALLET_ID_PLACEHOLDER"
            it.walletPhoneIP = " "
            it.walletSecurityCheckValue = " "
            it.walletContext = context
        }
    }

    fun getWalletUrl(): String {
        return if ("prod".lowercase(
                Locale.getDefault()
            ) == "prod") WalletParams.getHostProd() else WalletParams.getHostTest()
    }
}
