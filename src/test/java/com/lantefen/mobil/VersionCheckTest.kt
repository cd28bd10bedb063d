package com.lantefen.mobil

import app.di2.HttpClients
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.AppVersionRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import stubs.server.StubServer

/**
 * The splash's version check as the app sends it: RetroFitManager on the BASE_URL setting with the
 * app's Gson setup, against the stub server; the answer is read through the response's keys.
 */
class VersionCheckTest {

    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val api = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(HttpClients.createGsonConverterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(RetroFitManager::class.java)

    @Test
    fun versionCheckReadsLastAndMandatoryVersions() {
        server.setAppVersion("2100", "2050")
        try {
            val body = api.requestAppVersion(AppVersionRequest("3")).blockingFirst().body()!!
            assertEquals("2100", body.lastVersion)
            assertEquals("2050", body.mandatoryVersion)
            assertEquals("", body.errorId)
        } finally {
            server.reset()
        }
    }
}
