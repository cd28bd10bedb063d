/*
 * Watches a lifecycle and flips the shared PaymentSession's isCancelled flag: it is set true on
 * ON_START and false on ON_STOP. Koin supplies the session lazily, so it is first resolved on the
 * first start or stop event.
 */
package com.lantefen.mobil.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import payment.state.PaymentSession

class AppLifecycleObserver : LifecycleObserver, KoinComponent {

    private val appState: Lazy<PaymentSession> = inject()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun createSomething(){
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startSomething(){
        appState.value.isCancelled = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopSomething(){
        appState.value.isCancelled = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyLifecycle(){
    }
}
