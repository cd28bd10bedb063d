/*
 * Refreshes the bank icon list through the map repository as a scheduled job, unless the stored
 * "updateMap" flag is false. The repository and settings are fetched lazily from Koin on first
 * use. The fetch runs on the IO scheduler and calls jobFinished without rescheduling when it
 * completes or fails, while onStopJob disposes the pending fetch.
 */
package com.lantefen.mobil.service

import android.app.job.JobParameters
import android.app.job.JobService
import app.map.MapRepository
import app.support.SecurePrefs
import org.koin.android.ext.android.getKoin
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

class BankIconJobService : JobService() {

    private val iconRepository: MapRepository by lazy {
        getKoin().get(MapRepository::class, null, null)
    }

    private val settings: SecurePrefs by lazy {
        getKoin().get(SecurePrefs::class, null, null)
    }

    private val disposables = CompositeDisposable()

    override fun onStartJob(params: JobParameters?): Boolean {
        // A missing key counts as true, so the refresh runs unless the flag was explicitly stored
        // as false.
        val updateMap = settings.storage.getBoolean("updateMap", true)
        
        if (!updateMap) {
            jobFinished(params, false)
            // False tells the system that no work is still running for this job.
            return false
        }
        
        val iconsDisposable = iconRepository.getBankIconList()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnError { t -> 
                t.localizedMessage
                jobFinished(params, false) 
            }
            .doOnComplete { 
                jobFinished(params, false) 
            }
            .subscribe({}, { t ->
                t.localizedMessage
                jobFinished(params, false)
            })
            
        disposables.add(iconsDisposable)
        
        // True keeps the job active until jobFinished is called from the stream callbacks.
        return true
    }

    override fun onStopJob(parameters: JobParameters?): Boolean {
        disposables.dispose()
        // False asks the system not to reschedule a job it stopped.
        return false
    }
    
}
