package com.lantefen.mobil.others

import android.widget.TextView
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.activities.ASupport
import com.lantefen.mobil.others.OthersScreens.othersRow
import com.lantefen.mobil.others.OthersScreens.sent
import com.lantefen.mobil.others.OthersScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Support: the form with its 60/2000 counters, sent to the server; an empty text is refused. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {

    @get:Rule
    val app = AppRule()

    private fun openForm(): ASupport {
        // Row 4 starts ASupport as its own activity instead of a fragment.
        val dash = othersRow(4)
        val next = shadowOf(dash).nextStartedActivity
        assertEquals(ASupport::class.java.name, next.component?.className)
        return Robolectric.buildActivity(ASupport::class.java, next).setup().get()
    }

    @Test
    fun supportFormCountsAndSends() {
        val support = openForm()
        support.binding.inputEditText.setText("Kart sorunu")
        support.binding.messageInput.setText("Kartım görünmüyor")
        // The counters follow the text lengths: "Kart sorunu" is 11 characters and "Kartım
        // görünmüyor" is 17.
        assertTrue(support.binding.message60Text.text.contains("11"))
        assertTrue(support.binding.message2000Text.text.contains("17"))

        support.binding.sendButton.performClick()
        waitFor { sent("user/sendSupportMail.do").isNotEmpty() }

        val body = sent("user/sendSupportMail.do").single()
        assertTrue(body.contains("Kart sorunu") && body.contains("Kartım görünmüyor"))
    }

    @Test
    fun emptySupportTextIsRefused() {
        val support = openForm()
        support.binding.inputEditText.setText("Kart sorunu")
        support.binding.sendButton.performClick()
        // The condition is true at once, so this only lets work already posted run.
        idleUntil { true }

        // Only the subject is filled, so the refusal is the one for the 2000-character field.
        assertTrue(support.snackBarShown2000)
        assertEquals(support.getString(R.string.support_message_empty), support.snackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
        assertTrue(sent("user/sendSupportMail.do").isEmpty())
    }
}
