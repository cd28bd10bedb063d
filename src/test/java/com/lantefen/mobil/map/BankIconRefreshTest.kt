package com.lantefen.mobil.map

import android.app.job.JobScheduler
import android.content.Context
import app.map.MapRepository
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.ASplash
import com.lantefen.mobil.service.BankIconJobService
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bank-icon refresh: the splash schedules job 101, and the job stores the map API's bank list in map_db. */
@RunWith(RobolectricTestRunner::class)
class BankIconRefreshTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun splashSchedulesJobThatStoresBankList() {
        // A fresh server makes the request count below cover only this job's call.
        server.reset()
        val splash = Robolectric.buildActivity(ASplash::class.java).setup().get()
        val scheduler = splash.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // The splash schedules job 101 asynchronously, so wait until it is pending.
        idleUntil { scheduler.getPendingJob(101) != null }
        assertEquals(BankIconJobService::class.java.name, scheduler.getPendingJob(101)!!.service.className)

        val job = Robolectric.buildService(BankIconJobService::class.java).create().get()
        // The job is started directly, with null parameters, instead of through the scheduler.
        job.onStartJob(null)
        val repository = get<MapRepository>(MapRepository::class.java)
        // Storing runs off the main thread; wait until the local list is no longer empty.
        idleUntil { repository.getLocalBankIconList().blockingFirst(emptyList()).isNotEmpty() }

        assertEquals(listOf("Garanti BBVA", "Akbank", "Yapı Kredi", "Ziraat Bankası"),
            repository.getLocalBankIconList().blockingFirst().map { it.name })
        assertEquals(1, server.requests().count { it.contains("/bankList") })
    }
}
