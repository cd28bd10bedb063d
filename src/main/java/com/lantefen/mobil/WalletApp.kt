package com.lantefen.mobil

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import app.di2.AppModules
import com.lantefen.mobil.util.AppLifecycleObserver
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The app's start: Koin with the app's modules, the foreground tracker, and the notification
 * channels that the push code posts to.
 */
class WalletApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Koin starts first so that anything later in startup can inject.
        startKoin {
            androidContext(this@WalletApp)
            modules(listOf(AppModules.appModule, AppModules.retrofitModule, AppModules.repositoryModule))
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        // Notification channels exist only from Android O; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NotificationManager::class.java)!!
            // Runs on every start; creating a channel that already exists does not reset the
            // user's settings for it.
            manager.createNotificationChannel(
                NotificationChannel("bex_channel", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
            manager.createNotificationChannel(
                NotificationChannel("bex_transfer", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }
}
