/*
 * Declares three Koin modules that register app-wide singletons: state holders and helpers, an API
 * interface built on the main base URL, and a map repository that combines its own Retrofit client
 * for the map URL with a local map DAO. Each single is created lazily on first request and then
 * shared, and get() calls resolve other definitions, including an Android Context that Koin must
 * already hold.
 */
package app.di2

import analytics.AnalyticsService
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.persistence.MapDB_Impl
import dbsupport.AppContextHolder
import app.map.MapRepository
import org.koin.dsl.module
import app.push.PermissionHelper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import payment.state.HomeState
import payment.state.PaymentSession
import payment.state.UserStorage
import payment.state.WalletSession
import app.support.SecurePrefs
import app.shared.base.data.store.MerchantStore
import app.shared.base.data.store.NavigationState
import com.lantefen.mobil.BuildConfig

/**
 * DI modülleri (Koin)
 */
object AppModules {

    /** App modulu — singleton, session, prefs, permission */
    val appModule = module {
        // One instance per Koin container, so the argument-free state holders below are shared and
        // a change made through one consumer is seen by all.
        single { SecurePrefs(get()) }
        single { UserStorage() }
        single { HomeState() }
        single { PaymentSession() }
        single { WalletSession() }
        single { PermissionHelper(get()) }
        single { MerchantStore() }
        single { NavigationState() }

        // Firebase Analytics — DI kullanımı
        single { AnalyticsService(get()) }
        // Registered so FirebaseAnalytics can be injected by type; getInstance needs a Context,
        // which get() resolves from Koin.
        single { 
            // FirebaseAnalytics'e direkt inject
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(get())
        }
    }

    /** Retrofit modulu — API client */
    val retrofitModule = module {
        // Only the created RetroFitManager is registered, not the Retrofit instance, so other
        // modules cannot reuse this client.
        single {
            val context = get<android.content.Context>()
            // The OkHttp client gets false as its second argument, while the map client below
            // passes true.
            Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .addConverterFactory(HttpClients.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClients.createOkHttpClient(context, false))
                .build()
                .create(RetroFitManager::class.java)
        }
    }

    /** Repository modulu — harita verisi */
    val repositoryModule = module {
        // Builds a separate Retrofit against MAP_URL inline, so the map service never shares the
        // RetroFitManager definition.
        single {
            MapRepository(
                context = get(),
                mapRequestManager = Retrofit.Builder()
                    .baseUrl(BuildConfig.MAP_URL)
                    .addConverterFactory(HttpClients.createGsonConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(HttpClients.createOkHttpClient(get(), true))
                    .build()
                    .create(com.lantefen.mobil.core.network.MapRequestManager::class.java),
                // Yerel Room veritabanı "map_db" ve DAO'su
                localService = MapDB_Impl().apply { init(AppContextHolder(get(), "map_db")) }
                    .getMapDao(),
                sharedPrefUtil = get()
            )
        }
    }
}
