/*
 * Hosts the card-CVC entry step of the add-card flow: onCreateView inflates the layout and builds
 * the lateinit binding, which onViewCreated then uses to attach this fragment as the input's text
 * and editor-action listener. Every text change clears the input layout's error, passes the text
 * to the hosting AAddCard, and moves that activity to the identity/customer-number step once the
 * length matches the expected digit count. The keyboard's next action makes the same move. Outside
 * an AAddCard host, text changes are ignored.
 */
package app.transfer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.AAddCard
import com.lantefen.mobil.core.network.models.enums.AddCardPosition
import com.google.android.material.textfield.TextInputLayout
import n2.CvcBinding
import util2.ViewFinder

class CvcInputFragment : BaseFragment(), TextWatcher,
    TextView.OnEditorActionListener {

    lateinit var binding: CvcBinding
    // A four-digit code is expected when set, otherwise three digits
    var isAmex: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_cvc, null, false)

        // missingId starts at the first view looked up and moves forward after each lookup that
        // succeeds, so the exception names the first view that is absent. For example, if the
        // input and card are found but the layout is not, the message names txtinp_cvc.
        var missingId = R.id.appedt_cvc
        val cvcInput = ViewFinder.findChildViewById<View>(view, R.id.appedt_cvc) as AppCompatEditText?
        if (cvcInput != null) {
            missingId = R.id.cv_cvc
            val cvcCard = ViewFinder.findChildViewById<View>(view, R.id.cv_cvc) as CardView?
            if (cvcCard != null) {
                // The cast throws ClassCastException unless the layout's root is a FrameLayout,
                // and the same root is passed to the binding twice.
                val root = view as FrameLayout
                val cvcLayout = ViewFinder.findChildViewById<View>(view, R.id.txtinp_cvc) as TextInputLayout?
                if (cvcLayout != null) {
                    // The binding must be assigned here, because onViewCreated and onTextChanged
                    // read this lateinit field.
                    binding = CvcBinding(root, cvcInput, cvcCard, root, cvcLayout)
                    return root
                }
                missingId = R.id.txtinp_cvc
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Returning false leaves the action unconsumed, so the keyboard's default handling still runs
     * after the step change.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                if (activity is AAddCard) {
                    (activity as AAddCard).goToPosition(AddCardPosition.IDENTITY_CUSTOMER_NUMBER)
                }
            }
        }
        return false
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

        // This return comes before the error is cleared, so under another host the error state
        // stays as it was.
        if (activity !is AAddCard) {
            return
        }

        (binding.cvcLayout as TextInputLayout).apply {
            isErrorEnabled = false
            error = null
        }

        (activity as AAddCard).onCvcChanged(sequence.toString())

        sequence?.let {
            // The fragment advances automatically once the length matches exactly: 4 digits when
            // the card number is an Amex one, 3 otherwise. For example, "123" advances a non-Amex
            // card but not an Amex one.
            if (AAddCard.isAmex && it.length == 4 || !AAddCard.isAmex && it.length == 3) {
                (activity as AAddCard).goToPosition(AddCardPosition.IDENTITY_CUSTOMER_NUMBER)
            }
        }

    }

    /**
     * Listeners are attached only after onCreateView has returned, so the binding they rely on
     * already exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.cvcInput as AppCompatEditText).addTextChangedListener(this)
        (binding.cvcInput as AppCompatEditText).setOnEditorActionListener(this)
    }

}
