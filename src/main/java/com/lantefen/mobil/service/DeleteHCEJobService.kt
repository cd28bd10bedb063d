/*
 * Deletes either the HCE setup or one card through ProMobileInterface as a scheduled job, picked
 * by the job's "action" extra. It first makes sure the shared WalletSession holds wallet params,
 * building them from the application context when absent, so both delete branches can assert
 * non-null. Each delete call gets a callback built from this service and the job parameters.
 */
package com.lantefen.mobil.service

import android.app.job.JobParameters
import android.app.job.JobService
import app.callbacks.WalletHelper
import app.transfer.DeleteCardResultCallback
import com.lantefen.troyhce.ProMobileInterface
import jobs.DeleteHceJobCallback
import payment.state.WalletSession
import org.koin.android.ext.android.getKoin

class DeleteHCEJobService : JobService() {

    private val walletStore: WalletSession by lazy {
        getKoin().get(WalletSession::class, null, null)
    }

    override fun onStartJob(parameters: JobParameters?): Boolean {
        val action = parameters?.extras?.getString("action")
        // Only the delete-card branch reads this, and it may be null if the extra is absent.
        val cardId = parameters?.extras?.getString("cardId")

        // Params built here stay in the session for later users of WalletSession.
        if (walletStore.walletParams == null) {
            walletStore.walletParams = WalletHelper.createWalletParams(applicationContext)
        }

        when (action) {
            "HCE_ACTION_DELETE_HCE" -> {
                val params = walletStore.walletParams!!
                val callback = DeleteHceJobCallback(this@DeleteHCEJobService, parameters)
                ProMobileInterface.DeleteHCE(params, callback)
            }
            "HCE_ACTION_DELETE_CARD" -> {
                "DeleteCard STARTED :: CardId -> $cardId"
                val params = walletStore.walletParams!!
                val callback = DeleteCardResultCallback(this@DeleteHCEJobService, parameters)
                ProMobileInterface.DeleteCard(params, cardId, callback)
            }
            // An unknown or missing action has no work: the job is finished here
            else -> jobFinished(parameters, false)
        }
        // True keeps the job active until jobFinished is called, including in the branches that
        // hand the parameters to a callback.
        return true
    }

    override fun onStopJob(parameters: JobParameters?): Boolean {
        // False means a job stopped by the system is not rescheduled.
        return false
    }
    
}
