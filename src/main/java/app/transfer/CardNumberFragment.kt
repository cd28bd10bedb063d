/*
 * Turns the card number field into a live mask. Only the first six digits and up to four later
 * digits are kept, the middle is starred, and the parts are reported to the hosting AAddCard.
 * Every edit runs through onTextChanged, which strips the field, rebuilds the masked text and
 * writes it back. Once six plus four digits exist, it sends a card number check whose reply goes
 * to AddCardCallback. The camera button can instead start a CardIOActivity scan after the
 * permission flow. Code 14 links launchCardScanner to onActivityResult, and code 2 links the
 * permission requests to onRequestPermissionsResult.
 */
package app.transfer

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.support.TextFormatter
import androidx.viewbinding.ViewBindings
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.AAddCard
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.CheckCardNumberRequest
import com.lantefen.mobil.core.network.models.enums.AddCardPosition
import com.lantefen.mobil.core.network.models.enums.PermType
import com.google.android.material.textfield.TextInputLayout
import app.databinding.CardNumberBinding
import app.net.AppContextProvider
import app.push.DialogUtils
import app.push.PermissionHelper
import app.listeners.ConfirmClickHandler
import app.listeners.DialogActionHandler
import app.util.ApiCallHelper
import app.util.ViewUtils
import payment.state.UserStorage
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import org.koin.android.ext.android.inject
import permissions.dispatcher.PermissionUtils
import java.util.regex.Pattern

class CardNumberFragment : BaseFragment(), TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {
    private lateinit var binding: CardNumberBinding
    private val sessionInfo by inject<UserStorage>()
    /**
     * Holds the last text this fragment wrote into the field. Its own setText fires the watcher
     * again, and this comparison makes that nested call return instead of recursing.
     */
    private var lastMaskedNumber: String = ""
    /**
     * onClick shows the rationale dialog only while this is false, and sets it when it does.
     */
    var permissionDialogShown = false

    private val permissionManager by inject<PermissionHelper>()
    private val retroFitManager by inject<RetroFitManager>()

    /**
     * The binding must already exist here, which onCreateView ensures before the listeners are
     * attached.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        (this.binding.appedtCardNumber as AppCompatEditText).addTextChangedListener(this)
        (this.binding.appedtCardNumber as AppCompatEditText).setOnEditorActionListener(this)
        val ibAddCardWithCamera = this.binding.appbtnAddCardWithCamera as AppCompatImageButton
        ViewUtils.setOnClick(this, ibAddCardWithCamera)
    }

    /**
     * Any text shorter than 19 characters, the full length of the non-Amex mask, marks the number
     * incomplete on AAddCard. This method never marks it complete.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (editable != null && editable.length < 19) {
            val currentActivity = activity
            if (currentActivity is AAddCard) {
                currentActivity.setCardNumberComplete(false)
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        // Only the result of the scan started by launchCardScanner is handled. A missing intent or
        // missing scan extra shows a toast and leaves the field unchanged.
        if (i != 14) return
        if (intent == null || !intent.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            Toast.makeText(getContext(), getString(R.string.card_io_failed_text), Toast.LENGTH_SHORT).show();
            return
        }
        // Only the first six and last four scanned digits are passed to
        // TextFormatter.buildMaskedCard. Setting the result as text fires onTextChanged, which
        // re-masks it like typed input.
        val creditCard = intent.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)
        (binding.appedtCardNumber as AppCompatEditText).setText(TextFormatter.buildMaskedCard(creditCard?.cardNumber?.substring(0, 6), creditCard?.cardNumber?.substring(creditCard.cardNumber!!.length - 4, creditCard.cardNumber!!.length)))
    }

    /**
     * With the permission granted, the scanner starts at once. If a rationale should be shown, a
     * yes/no dialog appears once, with both handlers sharing one CameraPermissionRequest.
     * Otherwise the system prompt is requested directly with code 2.
     */
    override fun onClick(v: View?) {
        val currentActivity = requireActivity()
        if (PermissionUtils.hasSelfPermissions(currentActivity, *AppContextProvider.cameraPermissions)) launchCardScanner()
        else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(this, *AppContextProvider.cameraPermissions)) {
                val calback = CameraPermissionRequest(this)
                if (!permissionDialogShown) {
                    permissionDialogShown = true
                    DialogUtils.showYesNoAlert(context, getString(R.string.warning_title), getString(R.string.permission_camera2_exp), DialogActionHandler(3, calback, this), ConfirmClickHandler(2, calback, this))
                }
            } else {
                requestPermissions(AppContextProvider.cameraPermissions, 2)
            }
        }
    }

    /**
     * A grant starts the scanner. On a denial without rationale, a saved CAMERA value of 0 is only
     * changed to 1. Any other saved value, such as the 2 written by launchCardScanner, shows
     * PermissionHelper's dialog instead.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                launchCardScanner()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *AppContextProvider.cameraPermissions)) {
                if (permissionManager.getSavedPermission(PermType.CAMERA) == 0) {
                    permissionManager.savePermission(1, PermType.CAMERA)
                } else {
                    PermissionHelper.showPermissionDialog(activity, getString(R.string.permission_camera2_dialog))
                }
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        (binding.txtinpCardNumber as TextInputLayout).isErrorEnabled = false
        (binding.txtinpCardNumber as TextInputLayout).error = null
        val text = (binding.appedtCardNumber as AppCompatEditText).text.toString()
        if (lastMaskedNumber == text) return
        // Spaces and stars are mask characters, so removing them leaves only the digits the user
        // kept. The starred middle digits are never stored.
        val compile = Pattern.compile("[ *]")
        val matcher = compile.matcher(text)
        // Plain digits without spaces and mask stars
        var replace = matcher.replaceAll("")
        // A leading 3 selects the Amex layout. The flag is stored on AAddCard, not on this
        // fragment, and decides the star count, the template and the length filter.
        AAddCard.isAmex = replace.isNotEmpty() && replace[0] == '3'
        // Deleting the separator behind the sixth digit also drops that digit;
        // otherwise the hidden middle part is filled with stars
        val replace2: String = if (text.isNotEmpty() && replace.length == 6 && text[text.length - 1].code == (if (AAddCard.isAmex) 32 else 42) && i2 > 0) {
            replace = replace.substring(0, 5)
            replace
        } else if (replace.length >= 6) {
            // From six digits on, five (Amex) or six stars are inserted after the sixth digit so
            // they line up with the '*' slots of the template. For example, "4111112" becomes
            // "411111******2".
            replace.substring(0, 6) + (if (AAddCard.isAmex) "*****" else "******") + replace.substring(6)
        } else {
            replace
        }
        // Holds the first six digits, or fewer while typing. This value drives the hint and is
        // sent to AAddCard and to the check request.
        val substring = replace.substring(0, if (replace.length < 6) replace.length else 6)
        // Holds up to four digits after the sixth; for example, "4111112" gives "2".
        val substring2 = if (replace.length > 6) replace.substring(6, if (replace.length < 10) replace.length else 10) else ""
        // In the template, 'X' takes the next character of replace2, and '*' consumes one inserted
        // star but writes its own '*'. A space is copied without consuming input.
        val string = if (AAddCard.isAmex) "XXXX XX**** *XXXX" else "XXXX XX** **** XXXX"
        var masked = ""
        if (replace2.isNotEmpty()) {
            val sb4 = StringBuilder()
            val length = string.length
            var i4 = 0
            var i5 = 0
            // The walk stops as soon as replace2 is used up, so the mask grows with the input.
            // "411111******2" over the non-Amex template gives "4111 11** **** 2", and six digits
            // alone give "4111 11** ****".
            while (true) {
                if (i5 >= length) {
                    break
                }
                val replace1 = string[i5]
                if (replace1 == 'X') {
                    sb4.append(replace2[i4])
                    i4++
                } else if (replace1 != '*') {
                    sb4.append(replace1)
                } else {
                    sb4.append(replace1)
                    i4++
                }
                if (i4 >= replace2.length) break
                i5++
            }
            masked = sb4.toString()
        }
        // This is stored before setText so the nested onTextChanged call sees equal text and
        // stops.
        lastMaskedNumber = masked
        (binding.appedtCardNumber as AppCompatEditText).setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(if (AAddCard.isAmex) 17 else 19)))
        (binding.appedtCardNumber as AppCompatEditText).setText(lastMaskedNumber)
        (binding.appedtCardNumber as AppCompatEditText).setSelection(lastMaskedNumber.length)
        (binding.txtinpCardNumber as TextInputLayout).hint = getString(if (substring.length < 6) R.string.first_six_card_number_hint else R.string.last_four_card_number_hint)
        val currentActivityA = activity
        if (currentActivityA is AAddCard) currentActivityA.setCardNumberParts(substring, substring2)
        // The check runs on every pass that has ten digits and changed text. It uses the session
        // token and user id from UserStorage, and AddCardCallback handles the reply.
        if (substring.length == 6 && substring2.length == 4) {
            hideProgress()
            ApiCallHelper.subscribeWithCallbacks(retroFitManager.requestCheckCardNumber(sessionInfo.sessionToken, CheckCardNumberRequest("", null, substring, substring2, null, sessionInfo.userId)), context, AddCardCallback(this))
        }
    }

    /**
     * Views are bound by hand, with each required child looked up in turn. The root RelativeLayout
     * fills two binding slots.
     */
    override fun onCreateView(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            bundle: Bundle?
    ): View {
        val inflate = layoutInflater.inflate(R.layout.fragment_card_number, null, false)
        // i always holds the id currently being looked up, so the exception below names the first
        // missing view.
        var i = R.id.appbtn_add_card_with_camera
        val imageButton = ViewBindings.findChildViewById<AppCompatImageButton>(inflate, R.id.appbtn_add_card_with_camera)
        if (imageButton != null) {
            i = R.id.appedt_card_number
            val appCompatEditText = ViewBindings.findChildViewById<AppCompatEditText>(inflate, R.id.appedt_card_number)
            if (appCompatEditText != null) {
                i = R.id.cv_card_number
                val cardView = ViewBindings.findChildViewById<CardView>(inflate, R.id.cv_card_number)
                if (cardView != null) {
                    val relativeLayout = inflate as RelativeLayout
                    i = R.id.rl_camera_btn
                    val relativeLayout2 = ViewBindings.findChildViewById<RelativeLayout>(inflate, R.id.rl_camera_btn)
                    if (relativeLayout2 != null) {
                        i = R.id.txtinp_card_number
                        val textInputLayout = ViewBindings.findChildViewById<TextInputLayout>(inflate, R.id.txtinp_card_number)
                        if (textInputLayout != null) {
                            binding = CardNumberBinding(relativeLayout, imageButton, appCompatEditText, cardView, relativeLayout, relativeLayout2, textInputLayout)
                            return binding.root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(i)))
    }

    /**
     * Records 2 for the CAMERA permission type, then starts the scanner without expiry, manual
     * entry or confirmation steps, using the app theme and a green guide color.
     */
    fun launchCardScanner() {
        permissionManager.savePermission(2, PermType.CAMERA)
        val scanIntent = Intent(activity, CardIOActivity::class.java)
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false)
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true)
        val requireContext = requireContext()
        scanIntent.putExtra(CardIOActivity.EXTRA_GUIDE_COLOR, ContextCompat.getColor(requireContext, R.color.bex_soft_green))
        scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true)
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true)
        scanIntent.putExtra(CardIOActivity.EXTRA_RETURN_CARD_IMAGE, false)
        startActivityForResult(scanIntent, 14)
    }

    override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        // Only editor action id 5 moves AAddCard to the CVC position. Returning false leaves the
        // default handling of the action in place.
        if (i == 5) {
            val currentActivity = activity
            if (currentActivity is AAddCard) {
                currentActivity.goToPosition(AddCardPosition.CVC)
            }
        }
        return false
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
