/*
 * Runs as the doOnNext step of MapRepository's remote branch stream. It keeps valid branches,
 * inserts them on the IO scheduler in its own subscription that the caller does not wait for, and
 * after a successful insert adds requestId to the downloaded branch areas, so later calls for that
 * area read locally.
 */
package app.map

import android.text.TextUtils
import com.lantefen.mobil.core.persistence.BranchModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Stores the valid remote branches in the local DB and marks the area as loaded.
 */
class RemoteBranchHandler(
    private val repository: MapRepository,
    private val requestId: Int
) : (List<BranchModel>) -> Unit {
    override fun invoke(branchs: List<BranchModel>) {
        val branchsToInsert = arrayListOf<BranchModel>()
        branchs.forEach {
            // A branch with latitude or longitude exactly 0.0 is skipped even if the other is set.
            if (!TextUtils.isEmpty(it.bankId) && it.latitude != 0.toDouble() && it.longitude != 0.toDouble()) {
                branchsToInsert.add(it)
            }
        }
        "Dispatching ${branchsToInsert.size} branch from remote DB...".getLog("Repository")
        val scheduler = Schedulers.io()
        Observable.fromCallable { repository.localService.insertBranches(branchsToInsert) }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .doOnNext {
                // The area is marked loaded only once the insert has completed.
                val sharedPrefUtil = repository.sharedPrefUtil
                val loadedAreas = sharedPrefUtil.getDownloadedBranchAreas()
                loadedAreas.add(requestId)
                sharedPrefUtil.setDownloadedBranchAreas(loadedAreas)
            }
            .subscribe(BranchInsertCallback(branchsToInsert), BranchErrorHandler)
    }
}
