/*
 * Binds a list of consumer records to rows that each hold a single on/off switch labelled with the
 * merchant name. Each bind sets the switch from the record's status and attaches a
 * FastPaySwitchListener built from the position, the caller's ConsumerSwitchListener and the
 * record. The old listener is removed before the state is set, so setting the state does not fire
 * it.
 */
package app.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.FastPaySwitchListener
import app.adapters2.SwitchViewHolder
import com.lantefen.mobil.databinding.ListItemFastPaySettingsBinding
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.ConsumerResponseInfo
import java.util.ArrayList

/**
 * consumerInfoList is read by position on every bind, so its size must match what the RecyclerView
 * was last told.
 */
class FastPaySettingsAdapter(context: Context, private val consumerInfoList: ArrayList<ConsumerResponseInfo>, private val listener: ConsumerSwitchListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = consumerInfoList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as SwitchViewHolder) {
            val consumerInfo = consumerInfoList[position]
            val fastPaySwitch = binding.fastPaySwitch
            // Detaching first matters because setting isChecked notifies any attached
            // OnCheckedChangeListener, which would report the bound value as if the user had
            // changed it.
            fastPaySwitch.setOnCheckedChangeListener(null)
            // A null status throws here; the record must carry one.
            fastPaySwitch.isChecked = consumerInfo.status!!
            fastPaySwitch.setOnCheckedChangeListener(FastPaySwitchListener(position, listener, consumerInfo))
            // The label is replaced only when a merchant is present with a non-empty name; a null
            // name throws at the !! below.
            consumerInfo.merchantLogoInfo?.let {
                with(fastPaySwitch) {
                    if (it.name!!.isNotEmpty()) {
                        text = it.name
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A null inflation result is reported as a NullPointerException naming the root view.
        val view = androidx.lifecycle.MappingUtils.inflateLayout(parent, R.layout.list_item_fast_pay_settings, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout's root must itself be a SwitchCompat; it serves as both the binding root and
        // the switch.
        val switchCompat = view as SwitchCompat
        val binding = ListItemFastPaySettingsBinding(switchCompat, switchCompat)
        return SwitchViewHolder(binding)
    }

    /**
     * Implemented by the screen that owns the list; the adapter only passes it on to
     * FastPaySwitchListener.
     */
    interface ConsumerSwitchListener {
        fun onConsumerSwitchChanged(consumerInfo: ConsumerResponseInfo, checked: Boolean)
    }
}
