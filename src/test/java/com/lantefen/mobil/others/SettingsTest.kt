package com.lantefen.mobil.others

import androidx.appcompat.widget.SwitchCompat
import app.transfer.AccountDeletionFragment
import app.transfer.ChangeEmailFragment
import app.transfer.ChangePasswordFragment
import app.transfer.FastPaySettingsFragment
import app.transfer.MyAccountFragment
import app.transfer.TermsFragment
import com.google.android.material.textfield.TextInputLayout
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.ADashboard
import com.lantefen.mobil.others.OthersScreens.othersRow
import com.lantefen.mobil.others.OthersScreens.sent
import com.lantefen.mobil.others.OthersScreens.waitFor
import com.lantefen.mobil.transfer.TransferScreens.dialogText
import com.lantefen.mobil.transfer.TransferScreens.shown
import com.lantefen.mobil.transfer.TransferScreens.tap
import com.lantefen.mobil.transfer.TransferScreens.type
import com.lantefen.mobil.transfer.TransferScreens.waitFor
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.lantefen.mobil.core.network.RetroFitManager
import androidx.recyclerview.widget.RecyclerView
import app.push.BiometricAuth
import app.transfer.ChangeMsisdnFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import payment.state.UserStorage
import securestore.EncryptedPrefs
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings from the others menu: switches, fast-pay merchants, terms, password, e-mail, phone, account deletion. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val app = AppRule()

    private fun settings(): ADashboard = othersRow(3).also { it.waitFor(MyAccountFragment::class.java) }

    @Test
    fun campaignMailAndFastPaySwitches() {
        val dash = settings()
        dash.shown<SwitchCompat>(R.id.appswitch_notify_from_campaigns).performClick()
        waitFor { sent("user/setSendCampaignMail.do").isNotEmpty() }
        assertTrue(sent("user/setSendCampaignMail.do").single().contains("true"))

        dash.tap(R.id.appbtn_fast_payment_merchant)
        dash.waitFor(FastPaySettingsFragment::class.java)
        // the second merchant's row (off), recycled for the first (on), reports no change for the
        // merchant that it showed before; the tap then turns the first merchant off
        val rows = dash.getCurrentFragment()!!.requireView().findViewById<RecyclerView>(R.id.fastPayRecyclerView)!!
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        val row = rows.findViewHolderForAdapterPosition(1)!!
        rows.adapter!!.bindViewHolder(row, 0)
        row.itemView.performClick()
        waitFor { sent("user/setUserConsumerStatus.do").isNotEmpty() }
        val body = sent("user/setUserConsumerStatus.do").single()
        assertTrue(body, body.contains("CNS1") && body.contains("0"))
    }

    @Test
    fun termsOpenTheServersText() {
        val dash = settings()
        dash.tap(R.id.appbtn_terms)
        dash.waitFor(TermsFragment::class.java)
        dash.tap(R.id.appbtn_terms_of_service)
        waitFor { server.requests().any { it.contains("pub/publicParameters.do") } }
        assertTrue(server.requests().any { it.contains("pub/publicParameters.do") })
    }

    /**
     * Opens the form of [button], types [bad] in [field] and saves: [layout] shows [error] and nothing
     * goes to [path]; then [good] is saved and sent.
     */
    private fun refusesThenSends(button: Int, form: Class<*>, field: Int, bad: String, layout: Int, error: Int, good: String, path: String) {
        val dash = settings()
        dash.tap(button)
        dash.waitFor(form)
        dash.type(R.id.appedt_old_password, "Test1234")
        dash.type(field, bad)
        dash.tap(R.id.appbtn_save)
        assertEquals(dash.getString(error), dash.shown<TextInputLayout>(layout).error.toString())
        assertTrue(sent(path).isEmpty())

        dash.type(field, good)
        dash.tap(R.id.appbtn_save)
        waitFor { sent(path).isNotEmpty() }
        assertTrue(sent(path).single().contains(good))
    }

    @Test
    fun changePasswordAndItsShortPasswordRefusal() = refusesThenSends(R.id.appbtn_pass_change, ChangePasswordFragment::class.java,
        R.id.appedt_new_password, "abc", R.id.txtinp_new_password, R.string.error_password, "Yeni5678", "user/updatePassword.do")

    @Test
    fun changeEmailAndItsMissingDomainRefusal() = refusesThenSends(R.id.appbtn_email_change, ChangeEmailFragment::class.java,
        R.id.appedt_new_email, "ayse@", R.id.txtinp_new_email, R.string.error_email, "ayse.yeni@example.com", "user/changeEmail.do")

    @Test
    fun deleteAccountDemand() {
        val dash = settings()
        dash.tap(R.id.appbtn_user_delete)
        waitFor { dash.getCurrentFragment() is AccountDeletionFragment && dash.getCurrentFragment()!!.view != null }
        dash.tap(R.id.appbtn_delete_user)
        waitFor { sent("user/demandUserAccountDeletion.do").isNotEmpty() }
        assertTrue(sent("user/demandUserAccountDeletion.do").single().contains("Android"))
        assertTrue(dialogText().isNotEmpty())
    }

    @Test
    fun biometricSwitchEnrolsAndUnenrols() {
        val dash = settings()
        val userId = get<UserStorage>(UserStorage::class.java).userId
        val switch = dash.shown<SwitchCompat>(R.id.appswitch_touch_enabled)
        assertEquals(View.VISIBLE, switch.visibility)
        assertFalse(switch.isChecked)

        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // a finger that is not recognised leaves the prompt open for another try
        ShadowBiometricPrompt.failCurrentSessionOnce()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(switch.isChecked)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(dash.getString(R.string.touch_enabled_text), ShadowToast.getTextOfLatestToast())
        assertTrue(BiometricAuth.BiometricSessionHelper.isSecureLoginValid(dash, userId))
        assertEquals("ayse", EncryptedPrefs(dash).getString("usr_nm"))

        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(dash.getString(R.string.touch_disabled_text), ShadowToast.getTextOfLatestToast())
        assertFalse(BiometricAuth.BiometricSessionHelper.isSecureLoginValid(dash, userId))
    }

    /**
     * The account info (with the phone number) kept as the login's AccountCallback keeps it: the
     * login's own call stops before it, at the hidden WalletParams host.
     */
    private fun loadAccount() {
        val user = get<UserStorage>(UserStorage::class.java)
        user.currentAccountModel = get<RetroFitManager>(RetroFitManager::class.java)
            .requestBasicInfo(user.sessionToken, user.userId).blockingFirst().body()!!
    }

    @Test
    fun changePhoneAndItsSameNumberRefusal() {
        val dash = settings()
        loadAccount()
        dash.tap(R.id.appbtn_phone_change)
        dash.waitFor(ChangeMsisdnFragment::class.java)
        val field = dash.shown<EditText>(R.id.appedt_new_msisdn)
        assertEquals("(555)111 22 33", field.text.toString())
        dash.tap(R.id.appbtn_save)
        assertEquals(dash.getString(R.string.warning_same_msisdn), dash.shown<TextInputLayout>(R.id.txtinp_new_msisdn).error.toString())
        assertTrue(sent("user/changeMsisdn.do").isEmpty())

        // two backspaces and two keys at the cursor, as the keyboard types them
        repeat(2) { field.text.delete(field.selectionEnd - 1, field.selectionEnd) }
        repeat(2) { field.text.insert(field.selectionEnd, "7") }
        assertEquals("(555)111 22 77", field.text.toString())
        dash.tap(R.id.appbtn_save)
        waitFor { sent("user/changeMsisdn.do").isNotEmpty() }
        assertTrue(sent("user/changeMsisdn.do").single().contains("5551112277"))
        assertEquals(dash.getString(R.string.change_msisdn_successful), dialogText())
    }
}
