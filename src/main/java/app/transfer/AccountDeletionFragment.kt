/*
 * Shows a screen where the user whose session is stored can ask for their account to be deleted.
 * onCreateView inflates the layout and builds the binding by hand, onViewCreated fills in the text
 * and toolbar and registers the button click, and onClick sends the demand and hands the reply to
 * AccountDeletionCheckCallback. The session token and user id come from a UserStorage that
 * Injection resolves lazily on first use, as does the network manager.
 */
package app.transfer

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ApiCallHelper
import app.util.ViewUtils
import androidx.appcompat.app.AppCompatActivity as ToolbarActivity
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.AccountDeletionDemandRequest
import com.lantefen.mobil.views.BEXButton
import com.facebook.ToolbarBinding
import common.Injection
import payment.state.UserStorage
import viewbinding.DeleteAccountBinding
import util2.ViewFinder as ViewLookup

class AccountDeletionFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set only in onCreateView. onViewCreated and onClick read it, so any access before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DeleteAccountBinding
    private val sessionModel: UserStorage by lazy {
        Injection.getInstance(this).get(null, UserStorage::class, null)
    }
    private val networkManager: RetroFitManager by lazy {
        Injection.getInstance(this).get(null, RetroFitManager::class, null)
    }

    override fun onClick(view: View?) {
        // Only the delete button is handled, and any other view is ignored. The request body pairs
        // the stored user id with the literal "Android".
        if (view == binding.appbtnDeleteUser) {
            hideProgress()
            ApiCallHelper.subscribeWithCallbacks(
                networkManager.requestDemandAccountDeletion(sessionModel.sessionToken,
                    AccountDeletionDemandRequest(sessionModel.userId, "Android")
                ),
                context,
                AccountDeletionCheckCallback(this)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so container is unused and the root's layout parameters are
        // not resolved against it.
        val resource = inflater.inflate(R.layout.fragment_delete_account, null, false)
        // id of the view currently looked up, reported if it is missing
        var id = R.id.appbtn_delete_user
        val button = ViewLookup.findChildViewById<View>(resource, R.id.appbtn_delete_user) as BEXButton?
        if (button != null) {
            id = R.id.apptxt_delete_user
            val infoText = ViewLookup.findChildViewById<View>(resource, R.id.apptxt_delete_user) as AppCompatTextView?
            if (infoText != null) {
                id = R.id.inc_toolbar
                val toolbarView = ViewLookup.findChildViewById<View>(resource, R.id.inc_toolbar)
                if (toolbarView != null) {
                    val toolbarBinding = ToolbarBinding.bind(toolbarView)
                    val layout = resource as ConstraintLayout
                    binding = DeleteAccountBinding(layout, button, infoText, toolbarBinding)
                    return layout
                }
            }
        }
        // Reached when any lookup fails, and id still holds the last ID tried. For example, a
        // missing toolbar reports the resource name of inc_toolbar.
        throw NullPointerException("Missing required view with ID: " + resource.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apptxtDeleteUser.text =
            Html.fromHtml(getString(R.string.delete_user_info))
        setHasOptionsMenu(true)
        val toolbar = binding.incToolbar.tlbrGreen
        toolbar.title = getString(R.string.delete_user_account)
        val activity = activity
        // The action bar is set only when the host is an AppCompatActivity. Otherwise the toolbar
        // still gets its title, but the action-bar and home-button steps are skipped.
        val toolbarActivity = if (activity is ToolbarActivity) activity else null
        toolbarActivity?.setSupportActionBar(toolbar)
        val actionBarHandle = if (toolbarActivity != null) toolbarActivity.supportActionBar else null
        actionBarHandle?.setHomeButtonEnabled(true)
        ViewUtils.setOnClick(this, binding.appbtnDeleteUser)
    }
}
