package com.lantefen.mobil.hce

import com.lantefen.mobil.AppRule
import com.lantefen.mobil.service.HCEService
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Pay contactless: what runs of it. The APDU path stops at WalletParams.getHostProd (a hidden
 * host), so every command, known or not, gets the service's fixed 6A99. (The success push and the
 * default-payment prompt are tested with the other pushes, push/HceAndMapPushTest.)
 */
@RunWith(RobolectricTestRunner::class)
class HcePaymentTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun unknownCommandGets6A99() {
        val service = Robolectric.buildService(HCEService::class.java).create().get()
        val answer = service.processCommandApdu(byteArrayOf(0x00, 0x10, 0x00, 0x00), null)
        assertArrayEquals(byteArrayOf(0x6A, 0x99.toByte()), answer)
    }
}
