/*
 * Shows a row for each share-target name in clients, pairing the name with a matching icon, and
 * reports a tapped row's position to OnShareClickListener. onCreateViewHolder checks the two child
 * views of list_item_share_content and wraps them in a binding held by a ShareHolder.
 * onBindViewHolder picks the icon for the name and sets the click action. The listener receives
 * only the index, so the caller resolves it against the same clients list.
 */
package app.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MappingUtils
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.IndexClickAction2
import app.adapters2.ShareHolder
import com.lantefen.mobil.databinding.ListItemShareContentBinding as CounterBinding
import com.lantefen.mobil.R
import util2.ViewFinder

class ShareAdapter(val context: Context, private val clients: ArrayList<String>, val listener: OnShareClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnShareClickListener {
        fun onClick(position: Int)
    }

    override fun getItemCount() = clients.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val client = clients[position]
        (holder as ShareHolder).binding.apply {
            // Only the four exact, case-sensitive names have a branch. Any other string sets
            // neither text nor icon, so the row keeps whatever it showed before.
            when (client) {
                "WhatsApp" -> {
                    shareText.text = "WhatsApp"
                    shareImg.setImageDrawable(
                        ContextCompat.getDrawable(this@ShareAdapter.context, R.drawable.ic_whatsapp)
                    )
                }
                "SMS" -> {
                    shareText.text = "SMS"
                    shareImg.setImageDrawable(
                        ContextCompat.getDrawable(this@ShareAdapter.context, R.drawable.ic_sms)
                    )
                }
                "E-Posta" -> {
                    shareText.text = "E-Posta"
                    shareImg.setImageDrawable(
                        ContextCompat.getDrawable(this@ShareAdapter.context, R.drawable.ic_mail)
                    )
                }
                "BiP" -> {
                    shareText.text = "BiP"
                    shareImg.setImageDrawable(
                        ContextCompat.getDrawable(this@ShareAdapter.context, R.drawable.ic_bip)
                    )
                }
            }
            // The action is recreated on every bind so a recycled row reports its current
            // position; for example, the third row reports 2.
            shareContainer.setOnClickListener(IndexClickAction2(listener,
                position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val view = MappingUtils.inflateLayout(parent, R.layout.list_item_share_content, parent, false)
        // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException. The same layout is passed twice to the binding, once as its root.
        val layout = view as RelativeLayout
        // Id of the view whose lookup failed, reported if binding fails
        var missingId = R.id.share_img
        // missingId tracks the id about to be searched, so if share_img exists and share_text does
        // not, the exception names share_text.
        val shareImg = ViewFinder.findChildViewById(view, R.id.share_img) as AppCompatImageView?
        if (shareImg != null) {
            missingId = R.id.share_text
            val shareText = ViewFinder.findChildViewById(view, R.id.share_text) as AppCompatTextView?
            if (shareText != null) {
                return ShareHolder(CounterBinding(layout, layout, shareImg, shareText))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
