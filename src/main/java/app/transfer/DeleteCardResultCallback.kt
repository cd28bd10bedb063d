package app.transfer

import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log
import com.lantefen.troyhce.DeleteCardResult
import com.lantefen.troyhce.ProMobileInterface

/**
 * The HCE library's answer to a single-card delete started by DeleteHCEJobService: the job is
 * finished on either outcome, with no reschedule.
 */
class DeleteCardResultCallback(private val jobService: JobService, private val params: JobParameters?) :
    ProMobileInterface.DeleteCardInterface {
    override fun onDeleteCardFinished(result: DeleteCardResult?) {
        // A null result is still logged, with null printed for code and description.
        Log.i("TROYHCE", "DeleteCard finished :: ResultCode -> ${result?.resultCode} :: ${result?.resultDescription}")
        // Passing false stops JobScheduler from rescheduling, so the job ends after one attempt
        // whatever the result code.
        jobService.jobFinished(params, false)
    }
}
