package app.map

import android.text.TextUtils
import com.lantefen.mobil.core.persistence.AtmModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Stores the valid remote ATMs in the local DB and marks the area as loaded.
 */
class RemoteAtmHandler(
    private val repository: MapRepository,
    private val requestId: Int
) : (List<AtmModel>) -> Unit {
    /**
     * Keeps only ATMs that have a bank id and nonzero latitude and longitude.
     */
    override fun invoke(atms: List<AtmModel>) {
        val atmsToInsert = arrayListOf<AtmModel>()
        for (it in atms) {
            if (!TextUtils.isEmpty(it.bankId) && it.latitude != 0.toDouble() && it.longitude != 0.toDouble()) {
                atmsToInsert.add(it)
            }
        }
        "Dispatching ${atmsToInsert.size} atm from remote DB...".getLog("Repository")
        // The insert runs off the stream, so emitting ATMs does not wait for the DB write.
        val scheduler = Schedulers.io()
        Observable.fromCallable { repository.localService.insertAtms(atmsToInsert) }
            .doOnNext {
                // The area is marked loaded only after the insert has completed.
                val sharedPrefUtil = repository.sharedPrefUtil
                val loadedAreas = sharedPrefUtil.getDownloadedAtmAreas()
                loadedAreas.add(requestId)
                sharedPrefUtil.setDownloadedAtmAreas(loadedAreas)
            }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(AtmInsertLogger(atmsToInsert), AtmInsertErrorHandler)
    }
}
