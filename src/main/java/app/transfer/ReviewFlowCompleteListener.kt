package app.transfer

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import androidx.fragment.app.Fragment

/**
 * Launches the Play in-app review over the wallet screen once the review-flow request has finished.
 */
class ReviewFlowCompleteListener(
    private val manager: ReviewManager,
    private val wallet: Fragment
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed request has no ReviewInfo, and a detached fragment no activity to show it on.
        val activity = wallet.activity ?: return
        // task.result is read only on success, where it holds the ReviewInfo. A failed request
        // ends without any message.
        if (task.isSuccessful) manager.launchReviewFlow(activity, task.result!!)
    }
}
