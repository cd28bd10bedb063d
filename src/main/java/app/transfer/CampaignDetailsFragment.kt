/*
 * Shows a searchable list of campaigns passed in through the fragment arguments and opens the
 * detail screen for a tapped campaign. Factory.newInstance packs the list, a banner URL string and
 * a public-access flag into the arguments bundle. onViewCreated reads them back, builds the
 * CampaignAdapter over the filtered list and adds a TextWatcher that filters the list again on
 * each text change. When the adapter reports a tapped image through loadCampaignImage, the
 * fragment marks the campaign read and requests its detail, choosing the public request or the
 * session one by the same flag. A pending deep link in DeepLinkParser.pendingParams can also open
 * a detail directly.
 */
package app.transfer

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageView
import app.adapters.CampaignAdapter
import app.listeners.AppBarOffsetListener
import app.listeners2.CampaignImageListener
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import app.support.DeepLinkParser
import app.ui.views.FragmentCampaignsBinding
import app.util.ApiCallHelper
import app.util.ViewUtils
import androidx.core.app.ActivityOptionsCompat
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ACampaignDetails
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.Campaign
import com.lantefen.mobil.core.network.bexrequests.CampaignDetailRequest
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CampaignDetailResponse
import org.koin.android.ext.android.inject
import payment.state.UserStorage
import java.util.Locale

class CampaignDetailsFragment : BaseFragment(), CampaignImageListener, View.OnClickListener {
    /**
     * Created in onViewCreated; loadCampaignImage dereferences it with !!, so it must not run
     * before the view exists.
     */
    internal var adapter: CampaignAdapter? = null
    internal lateinit var binding: FragmentCampaignsBinding
    /**
     * Koin's inject returns a Lazy, so UserStorage and RetroFitManager are resolved only on first
     * use through the getters below.
     */
    internal val settingsLazy = inject<UserStorage>()
    private val retroFitLazy = inject<RetroFitManager>()
    /**
     * The full list from the arguments; filtering never changes it, because each search builds a
     * new ArrayList in filteredCampaigns.
     */
    private var campaigns: ArrayList<Campaign>? = null
    private var filteredCampaigns: List<Campaign>? = null
    private var isPublicAccess: Boolean = false

    private val settings get() = settingsLazy.value
    private val retroFit get() = retroFitLazy.value

    /**
     * Marks the campaign read and redraws the whole list so the read state shows, then builds a
     * shared-element transition named after the campaign id, or an empty string if that is null.
     */
    override fun loadCampaignImage(campaign: Campaign, campaignImage: AppCompatImageView) {
        hideProgress()
        campaign.isRead = true
        adapter!!.notifyDataSetChanged()

        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(), campaignImage, campaign.campaignId ?: ""
        )
        // The public request sends an empty user id and no session token; the other sends the
        // session token and user id from UserStorage and uses a different callback class.
        if (isPublicAccess) {
            ApiCallHelper.subscribeWithCallbacks(retroFit.requestPublicCampaignDetail(CampaignDetailRequest("", campaign.campaignId)), context, CampaignDetailCallback2(this, options, campaignImage))
        } else {
            ApiCallHelper.subscribeWithCallbacks(retroFit.requestCampaignDetail(settings.sessionToken, CampaignDetailRequest(settings.userId, campaign.campaignId)), context, CampaignDetailCallback(this, options, campaignImage))
        }
    }

    override fun onClick(v: View) {
        // The first tap on the search field only shows the cursor; a later tap posts focus and
        // keyboard to the view's queue, so they run after the current click is handled.
        if (v === binding.campaignSearch) {
            if (!binding.campaignSearch.isCursorVisible) binding.campaignSearch.isCursorVisible = true
            else binding.campaignSearch.post(Runnable { ViewUtils.focusViewAndShowKeyboard(binding.campaignSearch) })
        } else {
            //gizlensin keyboard
            binding.campaignSearch.isCursorVisible = false
            // A tap on the list or the no-results text hides the cursor and keyboard; any
            // exception is printed and ignored.
            try {
                val ctx = activity
                // This local val hides the fragment's own activity property for the rest of the
                // block.
                val activity = if (ctx is Activity) ctx as Activity? else null
                // Keeps the keyboard hidden when the window regains focus; the next call closes
                // one that is already open, but only if a focused view with a window token exists.
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                val imm = ctx?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (activity != null && activity.currentFocus != null && activity.currentFocus!!.windowToken != null && imm != null) {
                    imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent and no attaching, the container's layout params are not applied at
        // inflation.
        binding = FragmentCampaignsBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // Without a CAMPAIGNS list, campaigns stays null and filteredCampaigns!! on the
            // adapter line throws.
            campaigns = requireArguments().getParcelableArrayList<Parcelable>("CAMPAIGNS") as ArrayList<Campaign>?
            requireArguments().getString("BKM_YAYIN_BANNER_URL")
            isPublicAccess = requireArguments().getBoolean("IS_PUBLIC_ACCESS")
        }
        filteredCampaigns = campaigns
        adapter = CampaignAdapter(requireContext(), filteredCampaigns!!, isPublicAccess, this@CampaignDetailsFragment)
        binding.campaignList.adapter = adapter
        binding.campaignSearch.setOnClickListener(this)
        binding.campaignList.setOnClickListener(this)
        binding.noCampaignFoundText.setOnClickListener(this)
        binding.appbarBanner.addOnOffsetChangedListener(AppBarOffsetListener(this, 1))
        binding.campaignSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Filters from the full list on every change, not from the last result, so deleting
            // characters widens the results again. The match is a case-insensitive substring test
            // in the default locale, so the query "Fuel" matches the title "Spring fuel offer",
            // and an empty query matches every campaign. A null campaignTitle throws.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString()
                filteredCampaigns = ArrayList<Campaign>()
                for (status in campaigns!!) {
                    if (status.campaignTitle!!.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                        (filteredCampaigns as ArrayList<Campaign>).add(status)
                    }
                }
                // The no-results text is visible only when the filter leaves nothing.
                binding.noCampaignFoundText.visibility = if (filteredCampaigns!!.isEmpty()) View.VISIBLE else View.GONE
                adapter?.let {
                    it.campaigns = filteredCampaigns!!
                    it.notifyDataSetChanged()
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // A pending "t" key with no "a" key only clears the map; with "a", its value is the
        // campaign id for a public detail request.
        if (DeepLinkParser.pendingParams.containsKey("t")) {
            if (DeepLinkParser.pendingParams.containsKey("a")) {
                val uid: String? = DeepLinkParser.pendingParams.get("a")
                hideProgress()
                ApiCallHelper.subscribeWithCallbacks(retroFit.requestPublicCampaignDetail(CampaignDetailRequest("", uid)), activity, object : ResponseCallback<BaseResponse> {
                    override fun onSuccess(baseResponse: BaseResponse) {
                        val detailResponse = baseResponse as CampaignDetailResponse
                        if (detailResponse.campaignDetail != null) {

                            clearBackStack()
                            ACampaignDetails.Navigator.apply {
                                initBundle()
                                putDetail(detailResponse.campaignDetail!!)
                                // No shared view exists here, so the screen is launched without
                                // transition options and with an empty transition name.
                                launch(activity, null, "")
                            }
                        }
                    }

                    override fun onFailure(baseResponse: BaseResponse, responseCode: String, responseCodeDesc: String) {
                        baseResponse as CampaignDetailResponse

                        clearBackStack()
                        DialogUtils.showAlert(activity, getString(R.string.error_title), responseCodeDesc)
                    }
                })

            }
            // The map is reset right after the request is subscribed, before any reply, so the
            // same link is not handled again on the next view creation.
            DeepLinkParser.pendingParams = HashMap<String, String>()

        }
    }

    /**
     * The bundle keys must match those read in onViewCreated.
     */
    object Factory {
        fun newInstance(bkmBannerUrl: String?,
                        campaigns: List<Campaign>?,
                        isPublicAccess: Boolean): CampaignDetailsFragment {
            return CampaignDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("CAMPAIGNS", campaigns as ArrayList<Campaign>)
                    putString("BKM_YAYIN_BANNER_URL", bkmBannerUrl)
                    putBoolean("IS_PUBLIC_ACCESS", isPublicAccess)
                }
            }
        }
    }

    companion object {
        private val DEFAULT_POSITION = 0
    }
}
