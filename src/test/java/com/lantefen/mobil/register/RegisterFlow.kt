package com.lantefen.mobil.register

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.activities.ALogin
import com.lantefen.mobil.activities.ARegister
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the registration and password-reset tests share: the login screen's buttons and typing. */
object RegisterFlow {

    /** The owner of seed bank card 5400 61.. 2222, who is no user yet. */
    const val EMAIL = "zeynep@example.com"
    const val TCKN = "10000000214"
    const val PHONE = "5554443322"
    /** With a "+", which the app sends URL-encoded. */
    const val PASSWORD = "Yeni+1234"

    /** Opens the login screen, types [username] and taps the button; returns the screen it starts. */
    fun <T : Activity> fromLogin(target: Class<T>, button: (ALogin) -> android.view.View, username: String = ""): T {
        // setup() runs the login screen through create, start and resume, so its binding exists
        // before the typing.
        val login = Robolectric.buildActivity(ALogin::class.java).setup().get()
        login.binding.usernameInput.setText(username)
        button(login).performClick()
        // This takes the started intent off the list, so a later call does not see it again.
        val next: Intent = shadowOf(login).nextStartedActivity
        assertEquals(target.name, next.component?.className)
        // The target is built from that same intent, so it gets the extras the login screen put in
        // it.
        return Robolectric.buildActivity(target, next).setup().get()
    }

    fun shown(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.frm_fragment_container)

    /** Waits for a fragment of [type] in the screen's container (up to 30 s: the first call of a JVM is slow). */
    fun <F : Fragment> await(activity: FragmentActivity, type: Class<F>): F {
        // Three rounds of idleUntil give a slow first run three times the wait before the cast
        // below.
        repeat(3) { idleUntil { type.isInstance(shown(activity)) } }
        // If the fragment never showed, the cast of null gives null and !! throws here.
        return type.cast(shown(activity))!!
    }

    /** Types [text] at the end of the field, one key at a time, as a keyboard does. */
    fun type(field: EditText, text: String) {
        // Each append fires the field's text watchers once, so masks that react per key see every
        // step.
        for (c in text) field.text!!.append(c)
    }

    /** Fills the personal data page of the registration with the new user's data. */
    fun fillPersonalData(register: ARegister, email: String = EMAIL, password: String = PASSWORD) {
        val page = await(register, app.transfer.RegisterFirstFragment::class.java)
        page.binding.appedtEmail.setText(email)
        page.binding.appedtTckn.setText(TCKN)
        // The phone field starts with its mask "(5xx)xxx xx xx": the user types over all but "(5".
        val phone = page.binding.appedtPhone
        // This keeps "(5" for PHONE's first digit and replaces the rest of the mask with its
        // second digit, "5". The last eight digits then follow key by key.
        phone.text!!.replace(2, phone.text!!.length, PHONE.substring(1, 2))
        type(phone, PHONE.substring(2))
        page.binding.appedtPass.setText(password)
    }
}
