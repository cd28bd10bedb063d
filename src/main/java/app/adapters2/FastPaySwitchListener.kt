package app.adapters2

import android.widget.CompoundButton
import app.adapters.FastPaySettingsAdapter.ConsumerSwitchListener
import com.lantefen.mobil.core.network.bexdomain.ConsumerResponseInfo

/** Reports a fast-pay switch change for the consumer of its row. */
class FastPaySwitchListener(val pos: Int, val l: ConsumerSwitchListener, val consumerInfo: ConsumerResponseInfo) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * Also fires on programmatic setChecked, not just user taps; pos is not reported.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        l.onConsumerSwitchChanged(consumerInfo, isChecked)
    }
}
