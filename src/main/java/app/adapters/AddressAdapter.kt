package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.AddressClickAction
import app.adapters2.AddressSwipeClickAction
import app.adapters2.SwipeHolder
import app.adapters2.SwipeOpenListener
import app.databinding.FormBinding
import com.lantefen.mobil.core.network.bexdomain.AddressInfo
import com.lantefen.mobil.views.SwipeLayout

/**
 * Address rows that swipe open to show edit and delete buttons. Edit hands the address to
 * onSwipeOpened (the detail request), delete to onDeleteAddress. While clickable is false the
 * buttons do nothing.
 */
class AddressAdapter(
    private val context: Context,
    var addresses: List<AddressInfo>,
    private val listener: AddressActionListener
) : RecyclerView.Adapter<SwipeHolder>() {

    interface AddressActionListener {
        fun onSwipeOpened(addressInfo: AddressInfo, swipeLayout: SwipeLayout)
        fun onDeleteAddress(address: AddressInfo, position: Int, swipeLayout: SwipeLayout)
    }

    /**
     * Read at click time, not at bind time, so changing it takes effect without rebinding any row.
     */
    var clickable = true

    /** The row opened by hand for the fake swipe of a fresh list, and whether there is one. */
    @JvmField
    var hasOpenItem = false
    @JvmField
    var openSwipeLayout: SwipeLayout? = null
    @JvmField
    var swipeLayout: SwipeLayout? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeHolder =
        SwipeHolder(FormBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = addresses.size

    override fun onBindViewHolder(holder: SwipeHolder, position: Int) {
        val address = addresses[position]
        val row = holder.binding.root as SwipeLayout
        holder.binding.addressAlias.text = address.alias
        holder.binding.addressText.text = address.address
        row.setListener(SwipeOpenListener(holder))
        // Position and address are captured at bind time, and each bind replaces both button
        // listeners.
        holder.binding.editBtn.setOnClickListener {
            if (clickable) AddressClickAction(listener, address, position, row).onClick(it)
        }
        holder.binding.delBtn.setOnClickListener {
            if (clickable) AddressSwipeClickAction(listener, address, position, row).onClick(it)
        }
        // Only row 0 is remembered as the row to open. Rebinding it overwrites the fields, and
        // this adapter never clears them.
        if (position == 0) {
            swipeLayout = row
            openSwipeLayout = row
            hasOpenItem = true
        }
    }
}
