/*
 * Lists the books of an EbookResponse and handles the adapter's share and donate actions.
 * ebookResponse has to be assigned from outside before the view is created. onCreateView builds
 * the binding by looking up each required child and throws NullPointerException naming the first
 * one absent. onViewCreated sets up the toolbar and then either fills the list or pops the screen;
 * donating writes the book's payment fields into the Koin-provided WalletSession before payment
 * starts.
 */
package app.transfer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.APayment
import com.lantefen.mobil.core.network.bexdomain.Ebook
import com.lantefen.mobil.core.network.bexresponses.EbookResponse
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.adapters.EbookAdapter
import app.push.AppAnalytics
import bindings.CardNumberBinding
import org.koin.android.ext.android.get
import payment.state.WalletSession
import transfer.ParcelableStub
import androidx.appcompat.app.AppCompatActivity as ToolbarActivity

class EbookFragment : BaseFragment(), EbookAdapter.OnEbookActionListener {

    /**
     * Set only on the successful path of onCreateView; onViewCreated and onShareClick read it, so
     * they depend on that having run first.
     */
    private lateinit var binding: CardNumberBinding

    /**
     * Resolved from Koin on first access, which in this class happens only in onDonateClick.
     */
    private val donationState by lazy { get<WalletSession>() }

    /**
     * A null value makes onViewCreated pop the screen. onShareClick dereferences it with !!, and
     * the adapter that calls onShareClick is attached only when this is non-null.
     */
    var ebookResponse: EbookResponse? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ebook_section, null, false)
        // Holds the ID of the first required view not found, checked in the order appbar,
        // collapsing toolbar, text, title, list; the final toolbar check throws on its own.
        val missingId: Int
        val appbarEbook = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar_ebook)
        if (appbarEbook != null) {
            val collapsingToolbar = ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar)
            if (collapsingToolbar != null) {
                val ebooktext = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.ebooktext)
                if (ebooktext != null) {
                    val ebookTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.ebooktitle)
                    if (ebookTitle != null) {
                        val rcBooks = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rc_books)
                        if (rcBooks != null) {
                            val tlbrEbook = ViewBindings.findChildViewById<Toolbar>(view, R.id.tlbr_ebook)
                            if (tlbrEbook != null) {
                                // The inflated root must be a RelativeLayout, or the cast throws
                                // ClassCastException.
                                binding = CardNumberBinding(view as RelativeLayout, appbarEbook,
                                    collapsingToolbar, ebooktext, ebookTitle, rcBooks, tlbrEbook)
                                return binding.root
                            }

                            throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.tlbr_ebook)
                            )
                        }

                        missingId = R.id.rc_books
                    } else {
                        missingId = R.id.ebooktitle
                    }
                } else {
                    missingId = R.id.ebooktext
                }
            } else {
                missingId = R.id.collapsing_toolbar
            }
        } else {
            missingId = R.id.appbar_ebook
        }

        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        (binding.tlbrEbook as Toolbar).setTitle(R.string.ebook_fragment_title)
        (activity as? ToolbarActivity)?.apply {
            setSupportActionBar(binding.tlbrEbook as Toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
        }

        // Without a response, the toolbar is still set up, the list is left empty and the screen
        // pops itself off the back stack by its tag, the full class name.
        if (ebookResponse == null) {
            showMessage(EbookFragment::class.java.name)
            return
        }

        (binding.rcBooks as RecyclerView).adapter = EbookAdapter(context, ebookResponse!!, this)
        (binding.rcBooks as RecyclerView).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val ebookCount = ebookResponse!!.books!!.size
    }

    override fun onShareClick(ebook: Ebook) {
        AppAnalytics.logEvent("ShareEbook")

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // Kotlin templates print null as the word null, so a missing share text or link still
        // gives three space-separated parts, e.g. name A, share text B and link C give "A B C".
        intent.putExtra(Intent.EXTRA_TEXT, "${ebook.name} ${ebookResponse!!.shareText} ${ebook.shareLink}")
        intent.type = "text/plain"
        // The chooser asks for the target app each time, titled with the sharewith_text string.
        startActivity(Intent.createChooser(intent, getString(R.string.sharewith_text)))
    }

    override fun onDonateClick(ebook: Ebook) {
        // Copies the book's payment fields (merchant id, QR id, extra, amount) into the shared
        // WalletSession before payment starts. With isVerified false and mode 2 set, the payment
        // flow reads them back.
        val paymentInfo = ParcelableStub()
        paymentInfo.title = ebook.merchantId
        paymentInfo.subtitle = ebook.qrId
        paymentInfo.status = ebook.extra
        paymentInfo.code = ebook.amount
        donationState.walletConfig = paymentInfo
        donationState.isVerified = false
        donationState.retryCount = 2

        AppAnalytics.logEvent("DonateEbook")

        APayment.setDonationMode(true)
        APayment.startPayment(activity, 7)
    }

}
