/*
 * Hosts the send and receive money screens as two tabs in a ViewPager. onCreateView binds the
 * layout by hand. onViewCreated then attaches a TabAdapter holding both child fragments, gives
 * each tab an icon-and-label view and applies any pending deep-link page choice. Activity results
 * with selected request codes are passed to both children, whichever one started the request.
 */
package app.transfer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.support.DeepLinkParser
import com.lantefen.mobil.R
import com.google.android.material.tabs.TabLayout
import n2.CounterBinding
import t.DeleteAccountBinding
import util2.ViewFinder

class MoneyTransferFragment : BaseFragment() {
    /**
     * Created together with this fragment, so the send screen holds its back reference from the
     * start.
     */
    val sendFragment = SendMoneyFragment().also { it.moneyTransferFragment = this }
    val receiveFragment = ReceiveMoneyFragment()
    lateinit var binding : DeleteAccountBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request codes 2, 3 and 8 are forwarded; results with any other code are dropped
        // here.
        if (requestCode == 2 || requestCode == 3 || requestCode == 8) {
            receiveFragment.onActivityResult(requestCode, resultCode, data)
            sendFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root  = inflater.inflate(R.layout.fragment_money_transfer, null, false)
        // missingId is advanced just before each lookup, so on failure it names the first view not
        // found. For example, if hor_line is absent, the pager was found and missingId already
        // equals hor_line.
        var missingId = R.id.container_pager

        (ViewFinder.findChildViewById<View>(root, R.id.container_pager) as ViewPager?)?.also { container ->
            missingId = R.id.hor_line
            ViewFinder.findChildViewById<View>(root, R.id.hor_line)?.also { horLine ->
                missingId = R.id.tablayout_transfer_type
                (ViewFinder.findChildViewById<View>(root, R.id.tablayout_transfer_type) as TabLayout?)?.also { tabLayout ->
                    binding = DeleteAccountBinding(root as RelativeLayout, container, horLine, tabLayout)
                    // Returning from inside the nested also blocks skips the throw below, and that
                    // happens only when all three views exist.
                    return binding.root
                }
            }
        }
        // The first view that could not be found in the layout
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TabAdapter(childFragmentManager)

        adapter.addFragment(sendFragment, getString(R.string.send_money_tab))
        adapter.addFragment(receiveFragment, getString(R.string.receive_money_tab))

        (binding.pager as ViewPager).adapter = adapter
        (binding.tabs as TabLayout).setupWithViewPager(binding.pager as ViewPager)

        // Tab custom views are set only while the fragment has a context. Indexes 0 and 1 follow
        // the order of the addFragment calls, and getTabAt relies on setupWithViewPager having
        // already created the tabs.
        context?.also {
            CounterBinding.inflate(layoutInflater).run {
                apptxtTab.text = getString(R.string.send_money_tab)
                appimgTab.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tab_send_money))
                (binding.tabs as TabLayout).getTabAt(0)!!.customView = root
            }
            CounterBinding.inflate(layoutInflater).run {
                apptxtTab.text = getString(R.string.receive_money_tab)
                appimgTab.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tab_receive_money))
                (binding.tabs as TabLayout).getTabAt(1)!!.customView = root
            }
        }

        if (DeepLinkParser.pendingParams.containsKey("")) {
            val pageId = DeepLinkParser.pendingParams[""]
            // Replacing the shared map consumes the pending parameters, so they are applied only
            // once.
            DeepLinkParser.pendingParams = HashMap()
            when (pageId) {
                "" -> (binding.pager as ViewPager).currentItem = 0
                "" -> (binding.pager as ViewPager).currentItem = 1
            }
        }
    }

    /**
     * Keeps titles and fragments as parallel lists. addFragment appends to both, so each position
     * indexes a matching pair and getCount equals the number of fragments added.
     */
    inner class TabAdapter (fm: FragmentManager) : FragmentPagerAdapter(fm) {
        val fragments: ArrayList<BaseFragment?> = ArrayList()
        val titles = ArrayList<String>()

        override fun getCount() = fragments.size

        override fun getPageTitle(position: Int) = titles[position]

        override fun getItem(position: Int): BaseFragment = fragments[position]!!

        fun addFragment(fragment: BaseFragment, title: String) {
            titles.add(title)
            fragments.add(fragment)
        }
    }
}
