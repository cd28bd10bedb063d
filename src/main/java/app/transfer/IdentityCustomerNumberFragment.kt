/*
 * Shows a single input field that takes either an 11-character identity number or, when the
 * checkbox is ticked, a customer number of any length. onCreateView inflates the layout and builds
 * the binding, and every other method reads views through that binding, so it must run first.
 * onViewCreated attaches listeners, then sets up the checkbox, field and prefilled text from the
 * citizenType and citizenId held by the injected UserStorage. Pressing done on the keyboard calls
 * onContinue on the host activity when it is an AAddCard.
 */
package app.transfer

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView

import com.lantefen.mobil.R
import com.lantefen.mobil.activities.AAddCard
import com.google.android.material.textfield.TextInputLayout
import payment.state.UserStorage
import n2.FragmentIdentityCustomerNumberBinding
import org.koin.android.ext.android.inject

class IdentityCustomerNumberFragment() : BaseFragment(), TextView.OnEditorActionListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned only in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentIdentityCustomerNumberBinding

    private val viewModel: UserStorage by inject()

    /**
     * True when the checkbox is unticked, so callers can tell which kind of number the field
     * currently holds.
     */
    fun isTurkishCitizen(): Boolean {
        return !binding.appcbxNotCitizenTurkish.isChecked
    }

    /**
     * Switching mode resets the error, the text, the length limit and the hint together, so text
     * typed for one mode is never checked under the other mode's rule.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.txtinpIdentityCustomerNumber.isErrorEnabled = false
        binding.txtinpIdentityCustomerNumber.error = null
        binding.appedtIdentityCustomerNumber.text!!.clear()

        // Ticked removes every filter so length is unbounded; unticked caps input at 11
        // characters.
        if (isChecked) binding.appedtIdentityCustomerNumber.setFilters(arrayOf()) else binding.appedtIdentityCustomerNumber.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(11)))
        binding.txtinpIdentityCustomerNumber.hint =
            getString(if (isChecked) R.string.customer_number else R.string.turkish_identity_number)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each required view is looked up in turn, and a missing one throws a NullPointerException
        // naming that view's resource.
        val view = inflater.inflate(R.layout.fragment_identity_customer_number, null, false)
        val appcbxNotCitizenTurkish = view.findViewById<AppCompatCheckBox>(R.id.appcbx_not_citizen_turkish)
        if (appcbxNotCitizenTurkish != null) {
            val appedtIdentityCustomerNumber = view.findViewById<AppCompatEditText>(R.id.appedt_identity_customer_number)
            if (appedtIdentityCustomerNumber != null) {
                val cvIdentityCustomerNumber = view.findViewById<CardView>(R.id.cv_identity_customer_number)
                if (cvIdentityCustomerNumber != null) {
                    // The root is cast to FrameLayout, so a layout with a different root type
                    // fails here with a ClassCastException.
                    val root = view as FrameLayout
                    val txtinpIdentityCustomerNumber = view.findViewById<TextInputLayout>(R.id.txtinp_identity_customer_number)
                    if (txtinpIdentityCustomerNumber != null) {
                        binding = FragmentIdentityCustomerNumberBinding(root, appcbxNotCitizenTurkish, appedtIdentityCustomerNumber, cvIdentityCustomerNumber, root, txtinpIdentityCustomerNumber)
                        return root
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.txtinp_identity_customer_number)
                    ))
                }
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.cv_identity_customer_number)
                ))
            }
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(R.id.appedt_identity_customer_number)
            ))
        }
        throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.appcbx_not_citizen_turkish)
        ))
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // 6 is the IME "done" action
        if (actionId == 6) {
            activity?.run {
                if (this is AAddCard) {
                    onContinue()
                }
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after onContinue.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appedtIdentityCustomerNumber.setOnEditorActionListener(this)
        binding.appcbxNotCitizenTurkish.setOnCheckedChangeListener(this)
        binding.appedtIdentityCustomerNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Any edit clears the error on the input layout, so a validation message disappears as
            // soon as the user starts correcting the value.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s.toString().run {
                    binding.txtinpIdentityCustomerNumber.isErrorEnabled = false
                    binding.txtinpIdentityCustomerNumber.error = null
                }
            }
        })

        val citizenType = viewModel.citizenType
        // The listeners are attached first, so if this changes the checkbox state,
        // onCheckedChanged runs and applies the matching hint and length filter.
        binding.appcbxNotCitizenTurkish.isChecked = citizenType == 2
        // Skips the checkbox's animation for the state set in code.
        view.jumpDrawablesToCurrentState()
        // When citizenType is 1, the input is disabled and cannot take focus.
        binding.txtinpIdentityCustomerNumber.setEnabled(citizenType != 1)
        binding.appedtIdentityCustomerNumber.setEnabled(binding.txtinpIdentityCustomerNumber.isEnabled())
        binding.appedtIdentityCustomerNumber.setFocusable(binding.txtinpIdentityCustomerNumber.isEnabled())
        // This comes after setting the checkbox, because onCheckedChanged clears the text and
        // would otherwise wipe the prefilled citizenId.
        binding.appedtIdentityCustomerNumber.setText(if (citizenType == 1) viewModel.citizenId.toString() else "")
        // The checkbox can be toggled only when citizenType is 0; for 1 or 2 the mode stays fixed.
        binding.appcbxNotCitizenTurkish.setEnabled(citizenType == 0)
    }
}
