package com.lantefen.mobil.others

import android.content.Intent
import android.widget.TextView
import app.transfer.EbookFragment
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.APayment
import com.lantefen.mobil.others.OthersScreens.clickRow
import com.lantefen.mobil.others.OthersScreens.othersRow
import com.lantefen.mobil.others.OthersScreens.sent
import com.lantefen.mobil.others.OthersScreens.waitFor
import com.lantefen.mobil.transfer.TransferScreens.next
import com.lantefen.mobil.transfer.TransferScreens.waitFor
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** E-books from the others menu: the list, sharing a book, donating through the checkout. */
@RunWith(RobolectricTestRunner::class)
class EbooksTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun listShareAndDonate() {
        val dash = othersRow(1)
        dash.waitFor(EbookFragment::class.java)
        // One list request for opening the screen.
        assertEquals(1, sent("user/ebooks.do").size)
        val list = dash.getCurrentFragment()!!.requireView().findViewById<RecyclerView>(R.id.rc_books)!!
        // Row 1 being bound means both rows are laid out.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Kartlı Ödemeler", row.findViewById<TextView>(R.id.book_title)!!.text.toString())

        row.findViewById<android.view.View>(R.id.book_share_btn)!!.performClick()
        // The share starts the chooser at once, so it is read with no wait.
        val chooser = shadowOf(dash).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("Kartlı Ödemeler Yayınlarımızı cüzdan uygulamasından edinin. https://wallet.example/kitap/2", text)

        row.findViewById<android.view.View>(R.id.book_donate_btn)!!.performClick()
        // Donating opens the checkout with request code 7, as the campaign pay link does.
        next(dash, APayment::class.java, 7)
        // If the wait gives up, the assert below still fails with a clear message.
        waitFor { server.requests().any { it.contains("QR2002") } }
        assertTrue(server.requests().any { it.contains("QR2002") })
    }
}
