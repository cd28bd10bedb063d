/*
 * Lets the user enter a new phone number, keeps the field formatted while they type, and sends the
 * change to the server on save. onViewCreated fills the field and only then attaches this fragment
 * as text watcher, so the fill is not reformatted. For each edit, beforeTextChanged records the
 * old text, and onTextChanged then either reformats the digits or puts that old text back. While
 * it rewrites the field it detaches itself, so setText does not call it again. onClick strips the
 * formatting, refuses the stored number and posts the update.
 */
package app.transfer

import androidx.appcompat.app.AppCompatActivity as ToolbarActivity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.dispatch.DispatchRunnable
import app.ui.views.CardNumberBinding
import app.util.ViewUtils
import app.util.subscribeWithCallbacks
import di.KoinContext
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.UpdateMsisdnRequest
import com.facebook.ToolbarBinding
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject
import payment.state.UserStorage
import java.util.Locale

class ChangeMsisdnFragment() : BaseFragment(), View.OnClickListener, TextWatcher {

    /**
     * Text from just before the latest edit, or the initial fill; onTextChanged restores it when
     * an edit falls outside the range it formats.
     */
    private lateinit var beforePhoneText: String
    private lateinit var currentPhone: String
    val msisdnViewModel: UserStorage by inject()
    private val retroFitManager: RetroFitManager by inject()
    lateinit var binding: CardNumberBinding

    companion object {

        /**
         * Removes spaces and both parentheses, e.g. "(532)123 45 67" becomes "5321234567".
         */
        fun stripFormatting(subject: String): String =
            subject.replace(" ".toPattern().toRegex(), "").replace("(", "").replace(")", "")
    }

    // Formats raw digits as (XXX)XXX XX XX
    fun formatPhone(phone: String): String =
        if (phone.isEmpty()) getString(R.string.default_phone_number)
        else buildString {

            // Separators depend on output length, not digit index: for "5321234567", ")" follows
            // length 4 and spaces follow lengths 8 and 11, giving "(532)123 45 67" (14
            // characters). An empty input yields the default number string instead.
            append("(")
            phone.forEach {
                append(it)
                when (length) {
                    4 -> append(")")
                    8 -> append(" ")
                    11 -> append(" ")
                }
            }
        }

    override fun afterTextChanged(s: Editable) {

    }

    /**
     * Runs before onTextChanged for the same edit, so both fields hold the text from before the
     * edit.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        beforePhoneText = s.toString()
        currentPhone = (binding.listView as AppCompatEditText).text.toString()
    }


    override fun onClick(v: View) {

        // Stops if validatePhone rejects the field; the input layout it receives is where errors
        // appear.
        if (!KoinContext.validatePhone(context, binding.listView as AppCompatEditText, binding.toolbar as TextInputLayout))
            return

        val stripped = stripFormatting((binding.listView as AppCompatEditText).text.toString())

        // The number already on the account is refused with an error, and no request is sent.
        if (stripped == msisdnViewModel.currentAccountModel.msisdn) {

            (binding.toolbar as TextInputLayout).error = getString(R.string.warning_same_msisdn)
            return
        }

        activity?.currentFocus?.let { it.post(DispatchRunnable(it, 7)) }
        hideProgress()

        val newMsisdn = stripFormatting((binding.listView as AppCompatEditText).text.toString())
        val token = msisdnViewModel.sessionToken
        val userId = msisdnViewModel.userId
        val request = UpdateMsisdnRequest(userId, newMsisdn)
        val callback = MsisdnChangeCallback(this, newMsisdn)

        // Sends the session token with a request holding the user id and stripped number;
        // MsisdnChangeCallback receives this fragment and the new number to handle the reply.
        retroFitManager.requestUpdateMsisdn(token, request).subscribeWithCallbacks(context, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_change_msisdn, null, false)
        val btnSave = view.findViewById<AppCompatButton>(R.id.appbtn_save)
            ?: throw NullPointerException("" + view.resources.getResourceName(R.id.appbtn_save))
        val edtNewMsisdn = view.findViewById<AppCompatEditText>(R.id.appedt_new_msisdn)
            ?: throw NullPointerException("" + view.resources.getResourceName(R.id.appedt_new_msisdn))
        val focusThief = view.findViewById<View>(R.id.focus_thief)
            ?: throw NullPointerException("" + view.resources.getResourceName(R.id.focus_thief))
        val binding = view.findViewById<View>(R.id.inc_toolbar)
            ?: throw NullPointerException("" + view.resources.getResourceName(R.id.inc_toolbar))
        val toolbar = ToolbarBinding.bind(binding)
        val txtinpNewMsisdn = view.findViewById<TextInputLayout>(R.id.txtinp_new_msisdn)
            ?: throw NullPointerException("" + view.resources.getResourceName(R.id.txtinp_new_msisdn))
        val upperLabel = view.findViewById<AppCompatTextView>(R.id.upper_label)
            ?: throw NullPointerException("" + view.resources.getResourceName(R.id.upper_label))

        // Other methods read this binding by cast: listView as the edit text, toolbar as the input
        // layout, subtitleView as the save button and footerView as the toolbar binding.
        this.binding = CardNumberBinding(view as LinearLayout, btnSave, edtNewMsisdn, focusThief, toolbar,
            txtinpNewMsisdn, upperLabel)

        return view
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        (binding.toolbar as TextInputLayout).isErrorEnabled = false
        (binding.toolbar as TextInputLayout).error = null

        var textEdited = start

        // Leaves three cases untouched: the default number text, an unchanged text, and the first
        // text typed into a field that was empty.
        if (s == getString(R.string.default_phone_number)) return

        if (s.toString() == currentPhone) return

        if (s.isNotEmpty() && currentPhone.isEmpty()) return

        currentPhone = s.toString()
        (binding.listView as AppCompatEditText).removeTextChangedListener(this)
        // Reformats only when the edit starts at offset 2 or later and the text fits the 14
        // characters of a full formatted number. Otherwise the old text is put back and the caret
        // moves to its end.
        if (start >= 2 && s.length <= 14) {

            val newText = formatPhone(stripFormatting(s.toString()))

            // Offsets 4, 8 and 11 are where formatPhone puts separators. Unless the new text ends
            // with one, the caret steps one further past it. An insertion (non-zero count) then
            // moves the caret one more, past the typed character.
            if (start == 4 || start == 8 || start == 11) {

                if (newText[newText.length - 1] != ' ' && newText[newText.length - 1] != ')') {
                    textEdited++
                }
            }
            (binding.listView as AppCompatEditText).setText(newText)
            (binding.listView as AppCompatEditText).setSelection(if (count != 0) textEdited + 1 else textEdited)
            (binding.listView as AppCompatEditText).addTextChangedListener(this)
        } else {
            (binding.listView as AppCompatEditText).setText(beforePhoneText)
            (binding.listView as AppCompatEditText).setSelection((binding.listView as AppCompatEditText).text!!.length)
            if ("".lowercase(Locale.getDefault()).isNotEmpty())
                (binding.listView as AppCompatEditText).addTextChangedListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (binding.listView as AppCompatEditText).requestFocus()

        // A missing number counts as empty. In that case the field shows the default number text,
        // and currentPhone is left for beforeTextChanged to set.
        val currentPhone = msisdnViewModel.currentAccountModel.msisdn.orEmpty()

        when {
            currentPhone.isNotEmpty() -> {

                beforePhoneText = formatPhone(currentPhone)
                this.currentPhone = formatPhone(currentPhone)
            }
            else -> beforePhoneText = getString(R.string.default_phone_number)
        }

        ViewUtils.setOnClick(this, binding.subtitleView as AppCompatButton)
        (binding.listView as AppCompatEditText).setText(beforePhoneText)
        (binding.listView as AppCompatEditText).setSelection(beforePhoneText.length)
        (binding.listView as AppCompatEditText).addTextChangedListener(this)
        setHasOptionsMenu(true)
        // The toolbar from the layout bound in onCreateView becomes the action bar with an up
        // button, but only when the activity is an AppCompatActivity.
        val toolbar = (binding.footerView as ToolbarBinding).tlbrGreen
        toolbar.title = getString(R.string.reset_phone_title)
        (activity as? ToolbarActivity)?.setSupportActionBar(toolbar)
        (activity as? ToolbarActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
