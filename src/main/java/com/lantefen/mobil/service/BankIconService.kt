/*
 * Fetches the bank icon list like the job variant, but as a started service. Each start command
 * reads the "updateMap" flag, which defaults to true, and either stops at once or runs the fetch
 * on the IO scheduler, calling stopSelf when the stream signals success or failure. All
 * subscriptions share one CompositeDisposable that is disposed in onDestroy, so a service
 * destroyed mid-fetch drops the pending request.
 */
package com.lantefen.mobil.service

import android.app.Service
import android.content.Intent
import app.map.MapRepository
import app.support.SecurePrefs
import org.koin.android.ext.android.getKoin
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

class BankIconService : Service() {

    private val iconRepository: MapRepository by lazy {
        getKoin().get(MapRepository::class, null, null)
    }

    private val settings: SecurePrefs by lazy {
        getKoin().get(SecurePrefs::class, null, null)
    }

    private val disposables = CompositeDisposable()

    override fun onBind(intent: Intent?): android.os.IBinder? {
        // Binding is not supported, so the service can only be started.
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }
    
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val updateMap = settings.storage.getBoolean("updateMap", true)

        if (!updateMap) {
            // Stopping here still goes through the normal start-mode return below.
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }

        val iconsDisposable = iconRepository.getBankIconList()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnError { t ->
                t.localizedMessage
                stopSelf() 
            }
            .subscribe({
                stopSelf()
            }, { t ->
                t.localizedMessage
                stopSelf()
            })

        disposables.add(iconsDisposable)

        // Returns the base class's default start mode for every path.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels any fetch still running when the service is destroyed.
        disposables.dispose()
    }
    
}
