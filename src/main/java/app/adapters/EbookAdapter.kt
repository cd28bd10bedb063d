/*
 * Shows the books of an EbookResponse as rows with a title, text, cover image, donate and share
 * buttons and a divider. onCreateViewHolder inflates list_item_books, checks that nine required
 * child views exist and wraps eight of them with the root in a ListItemBooksBinding held by
 * SimpleHolder2. onBindViewHolder reads response.books at the position and fills that binding. The
 * donate button is wired through EbookClickAction and the share button through
 * EbookDetailClickAction, each carrying the listener and the book. The divider is hidden only on
 * the last row.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.EbookClickAction
import app.adapters2.EbookDetailClickAction
import app.adapters2.SimpleHolder2
import app.util.ViewUtils
import com.lantefen.mobil.databinding.ListItemBooksBinding as SupportBinding
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.Ebook
import com.lantefen.mobil.core.network.bexresponses.EbookResponse
import util2.ViewFinder
import com.bumptech.glide.load.engine.DiskCacheStrategy

class EbookAdapter(val context: Context?, private val response: EbookResponse, val listener: OnEbookActionListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * response.books must be non-null; a null list throws here before any row is created.
     */
    override fun getItemCount(): Int {
        return response.books!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as SimpleHolder2
        // The book at the position must exist and be non-null, or the !! throws.
        val book = response.books?.get(position)!!

        // True only for the final index, e.g. with 5 books only position 4 hides its divider.
        val hide = if (response.books!!.size - 1 == position) true else false

        val binding = holder.binding
        (binding.bookTitle as AppCompatTextView).text = book.name
        (binding.bookText as AppCompatTextView).text = book.text
        val logoUrl = book.logoUrl
        // The cover view is found by id on itemView rather than taken from the binding, and the
        // load is skipped if it is absent.
        val bookImg = holder.itemView.findViewById<ImageView>(R.id.book_img)
        if (bookImg != null) {
            // A null context skips the cover load, so the view keeps what it showed before.
            if (context != null) {
                ViewFinder.with(context).load(logoUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(2131231009).into(bookImg)
            }
        }
        val bookDonateBtn: View = binding.bookDonateBtn as AppCompatButton
        // EbookClickAction gets the listener and this book; which listener method it calls is
        // decided there.
        bookDonateBtn.setOnClickListener(EbookClickAction(listener, book))
        val bookShareBtn: View = binding.bookShareBtn as AppCompatButton
        // The share button uses EbookDetailClickAction with the same listener and book.
        bookShareBtn.setOnClickListener(EbookDetailClickAction(listener, book))
        // The last row has no divider
        if (hide) {
            ViewUtils.hide(binding.divider)
        } else {
            // Visibility is set back explicitly because a recycled holder may come from a last row
            // whose divider was hidden.
            binding.divider.visibility = View.VISIBLE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_books, parent, false)
        // missingId always holds the id being searched, so the exception reports the first view
        // not found.
        var missingId = R.id.book_donate_btn
        val bookDonateBtn = ViewFinder.findChildViewById<AppCompatButton>(view, R.id.book_donate_btn)
        if (bookDonateBtn != null) {
            missingId = R.id.book_img
            val bookImg = ViewFinder.findChildViewById<AppCompatImageView>(view, R.id.book_img)
            if (bookImg != null) {
                missingId = R.id.book_share_btn
                val bookShareBtn = ViewFinder.findChildViewById<AppCompatButton>(view, R.id.book_share_btn)
                if (bookShareBtn != null) {
                    missingId = R.id.book_text
                    val bookText = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.book_text)
                    if (bookText != null) {
                        missingId = R.id.book_title
                        val bookTitle = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.book_title)
                        if (bookTitle != null) {
                            missingId = R.id.divider
                            val divider = ViewFinder.findChildViewById<View>(view, R.id.divider)
                            if (divider != null) {
                                missingId = R.id.ll_first_row
                                // ll_first_row is only checked for presence; it is not handed to
                                // the binding.
                                if (ViewFinder.findChildViewById<LinearLayout>(view, R.id.ll_first_row) != null) {
                                    missingId = R.id.rl_second_row
                                    val rlSecondRow = ViewFinder.findChildViewById<RelativeLayout>(view, R.id.rl_second_row)
                                    if (rlSecondRow != null) {
                                        missingId = R.id.spacer
                                        val spacer = ViewFinder.findChildViewById<View>(view, R.id.spacer)
                                        if (spacer != null) {
                                            // The root must be a RelativeLayout, otherwise the
                                            // cast throws.
                                            val itemBookBinding = SupportBinding(view as RelativeLayout, bookDonateBtn, bookImg,
                                                    bookShareBtn, bookText, bookTitle, divider, rlSecondRow, spacer)
                                            return SimpleHolder2(itemBookBinding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the nine lookups fails; the message gives the resource name of that
        // id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Callback for the two book buttons; this adapter only hands it to the click actions.
     */
    interface OnEbookActionListener {
        fun onDonateClick(book: Ebook)
        fun onShareClick(book: Ebook)
    }
}
