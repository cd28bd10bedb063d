package jobs

import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log
import com.lantefen.troyhce.DeleteHCEResult
import com.lantefen.troyhce.ProMobileInterface

/**
 * The HCE library's answer to a wallet delete started by DeleteHCEJobService: the job is finished
 * on either outcome, with no reschedule.
 */
class DeleteHceJobCallback(private val jobService: JobService, private val params: JobParameters?) :
    ProMobileInterface.DeleteHCEInterface {
    override fun onDeleteHCEFinished(result: DeleteHCEResult?) {
        // params and result may be null; the log uses safe calls for the result.
        Log.i("TROYHCE", "DeleteHCE finished :: ResultCode -> ${result?.resultCode} :: ${result?.resultDescription}")
        // false means no reschedule, even when the delete failed.
        jobService.jobFinished(params, false)
    }
}
