/*
 * Builds a fixed six-row menu in which each row's look is chosen by matching its position against
 * an OthersType value. Every bind sets the title, text color, icon, badge and divider visibility
 * and the trailing chevron for that row, and installs an IndexClickAction carrying the position.
 * Clicks therefore reach OthersClickListener as plain positions, so the listener and OthersType
 * must agree on the numbering. The exit row differs from the rest: green text, both dividers shown
 * and no chevron.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.models.enums.OthersType
import app.adapters2.IndexClickAction
import app.adapters2.OthersHolder
import app.databinding.ListItemOthersBinding
import app.util.ViewUtils

class OthersAdapter(
    context: Context,
    private val listener: OthersClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fixed at six rows, one for each branch of the when below.
     */
    override fun getItemCount(): Int = 6

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val othersHolder = holder as OthersHolder
        val binding = othersHolder.binding

        val root = binding.root
        // A new click action is installed on every bind, replacing the one from the row's previous
        // position.
        root.setOnClickListener(IndexClickAction(position, listener))

        val chevron = othersHolder.rightIcon
        val bottomDivider = othersHolder.bottomLine
        val topDivider = othersHolder.topLine
        val badgeContainer = othersHolder.counterItem
        val icon = othersHolder.image
        val title = othersHolder.title

        // A position equal to no OthersType value leaves the row's views as they were.
        when (position) {
            OthersType.ADRESIM_EXPRESS.value -> {
                title.setText(R.string.others_listitem_addresses)
                title.setTextColor(ContextCompat.getColor(binding.root.context, R.color.bex_black))
                icon.setImageResource(2131231036)
                // The first five rows share one pattern: badge made invisible, top divider shown,
                // bottom divider made invisible and chevron shown.
                ViewUtils.makeInvisible(badgeContainer)
                ViewUtils.show(topDivider)
                ViewUtils.makeInvisible(bottomDivider)
                ViewUtils.show(chevron)
            }
            OthersType.BKM_YAYINLARI.value -> {
                title.setText(R.string.others_listitem_ebook)
                title.setTextColor(ContextCompat.getColor(binding.root.context, R.color.bex_black))
                icon.setImageResource(2131231006)
                ViewUtils.makeInvisible(badgeContainer)
                ViewUtils.show(topDivider)
                ViewUtils.makeInvisible(bottomDivider)
                ViewUtils.show(chevron)
            }
            OthersType.EN_YAKIN_ATM.value -> {
                title.setText(R.string.others_listitem_eatm)
                title.setTextColor(ContextCompat.getColor(binding.root.context, R.color.bex_black))
                icon.setImageResource(2131231102)
                ViewUtils.makeInvisible(badgeContainer)
                ViewUtils.show(topDivider)
                ViewUtils.makeInvisible(bottomDivider)
                ViewUtils.show(chevron)
            }
            OthersType.AYARLAR.value -> {
                title.setText(R.string.others_listitem_settings)
                title.setTextColor(ContextCompat.getColor(binding.root.context, R.color.bex_black))
                icon.setImageResource(2131231214)
                ViewUtils.makeInvisible(badgeContainer)
                ViewUtils.show(topDivider)
                ViewUtils.makeInvisible(bottomDivider)
                ViewUtils.show(chevron)
            }
            OthersType.DESTEK.value -> {
                title.setText(R.string.others_listitem_support)
                title.setTextColor(ContextCompat.getColor(binding.root.context, R.color.bex_black))
                icon.setImageResource(2131231225)
                ViewUtils.makeInvisible(badgeContainer)
                ViewUtils.show(topDivider)
                ViewUtils.makeInvisible(bottomDivider)
                ViewUtils.show(chevron)
            }
            // The last menu entry is styled apart from the rest: green title, bottom divider shown
            // and chevron removed through hide rather than makeInvisible.
            OthersType.CIKIS_YAP.value -> {
                title.setText(R.string.others_listitem_exit)
                title.setTextColor(ContextCompat.getColor(binding.root.context, R.color.bex_green))
                icon.setImageResource(2131230984)
                ViewUtils.makeInvisible(badgeContainer)
                ViewUtils.show(topDivider)
                ViewUtils.show(bottomDivider)
                ViewUtils.hide(chevron)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching, then wrapped in the view binding that OthersHolder exposes.
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_others, parent, false)

        return OthersHolder(ListItemOthersBinding.bind(itemView))
    }

    interface OthersClickListener {
        /**
         * Receives the adapter position, so callers compare it against OthersType values to tell
         * which row was clicked.
         */
        fun onItemClick(position: Int)
    }
}
