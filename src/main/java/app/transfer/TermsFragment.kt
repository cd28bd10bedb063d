/*
 * Shows three buttons that each open a dialog for one app parameter key through
 * DialogUtils.showAppParameterDialog, and sets up the toolbar with the terms title and an up
 * arrow. Each button has its own Boolean flag, set before its dialog opens and cleared in that
 * dialog's dismiss listener, so further taps while it shows open no second copy. onCreateView must
 * run before onViewCreated and onClick, because both read the lateinit binding.
 */
package app.transfer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.push.DialogUtils
import com.lantefen.mobil.databinding.FragmentTermsBinding
import app.util.ViewUtils
import com.lantefen.mobil.R
import androidx.appcompat.app.AppCompatActivity

class TermsFragment : BaseFragment(), View.OnClickListener {
    var termsAccepted: Boolean = false
    var policySent: Boolean = false
    private var personalDataSent: Boolean = false

    internal lateinit var binding: FragmentTermsBinding

    override fun onClick(v: View) {
        if (v === binding.appbtnTermsOfService) {
            // Two quick taps on appbtnTermsOfService: the first sets termsAccepted and opens the
            // dialog, the second finds it true and does nothing until dismissal resets it.
            if (!termsAccepted) {
                termsAccepted = true
                DialogUtils.showAppParameterDialog(context, "accept_terms", object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface?) {
                        termsAccepted = false
                    }
                })
            }
        } else if (v === binding.appbtnPolicyOnCommercialCommunication) {
            if (!policySent) {
                policySent = true
                DialogUtils.showAppParameterDialog(context, "send_campain_mail_text", object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface?) {
                        policySent = false
                    }
                })
            }
        } else if (v === binding.appbtnPersonalDataInfo) {
            if (!personalDataSent) {
                personalDataSent = true
                DialogUtils.showAppParameterDialog(context, "personal_data", object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface?) {
                        personalDataSent = false
                    }
                })
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentTermsBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.setOnClick(this, binding.appbtnTermsOfService)
        ViewUtils.setOnClick(this, binding.appbtnPolicyOnCommercialCommunication)
        ViewUtils.setOnClick(this, binding.appbtnPersonalDataInfo)
        // The !! throws if the inflated layout has no tlbr_green view.
        val toolbar = view.findViewById<Toolbar>(R.id.tlbr_green)!!
        // When the activity is not an AppCompatActivity, only the toolbar title is set and the
        // calls on act are skipped.
        val act = activity as? AppCompatActivity
        toolbar.title = getString(R.string.terms_title)
        // Lets the fragment receive options-menu callbacks, such as the up button enabled below.
        setHasOptionsMenu(true)
        act?.setSupportActionBar(toolbar)
        act?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    companion object {
        private val DEFAULT_FLAG = 0
    }
}
