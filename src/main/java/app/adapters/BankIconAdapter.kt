package app.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.BankIconClickAction
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.BankIcon
import java.io.FileInputStream

/**
 * The bank list of the map search: one row per bank with its icon and name; a tap goes to the
 * listener. Icons are the app files "icon_<bankId>" that MapRepository caches; a bank without one
 * (such as the "-99" show-all entry) shows no icon.
 */
class BankIconAdapter(
    private val context: Context,
    items: List<BankIcon>,
    private val listener: BankIconListener
) : RecyclerView.Adapter<BankIconAdapter.BankIconHolder>() {

    /** Setting a new list (a filter result) redraws the rows. */
    var items: List<BankIcon> = items
        set(value) {
            field = value
            // Replacing the list redraws every row; no per-item change is computed.
            notifyDataSetChanged()
        }

    interface BankIconListener {
        fun onBankSelected(bankIcon: BankIcon)
    }

    class BankIconHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The row layout must contain both ids, or creating a holder fails at once.
         */
        val icon: ImageView = itemView.findViewById(R.id.bank_icon)!!
        val name: TextView = itemView.findViewById(R.id.bank_icon_text)!!
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankIconHolder =
        BankIconHolder(LayoutInflater.from(parent.context).inflate(R.layout.bank_icon_item, parent, false))

    override fun onBindViewHolder(holder: BankIconHolder, position: Int) {
        val bankIcon = items[position]
        holder.name.text = bankIcon.name
        var bitmap: Bitmap? = null
        var stream: FileInputStream? = null
        try {
            // A missing file throws and leaves bitmap null. Setting null then clears any icon left
            // from a recycled row.
            stream = context.openFileInput("icon_${bankIcon.id}")
            bitmap = BitmapFactory.decodeStream(stream)
        } catch (e: Exception) {
            // No cached icon for this bank
        } finally {
            // Closed in finally, so a failed decode still releases the file.
            stream?.close()
        }
        holder.icon.setImageBitmap(bitmap)
        holder.itemView.setOnClickListener(BankIconClickAction(listener, bankIcon))
    }
}
