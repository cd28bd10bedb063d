/*
 * View holder that looks up a list row's title, image, counter, top and bottom lines and right
 * icon once at construction, so binding code can reuse them.
 */
package app.adapters2

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.databinding.RoundedCounterItemBinding as CounterBinding
import app.databinding.ListItemOthersBinding

class OthersHolder(item: ListItemOthersBinding) : RecyclerView.ViewHolder(item.root) {

    val binding=item
    val title=(item.listItemOthersText as AppCompatTextView)
    val image=(item.listItemOthersImage as AppCompatImageView)
    /**
     * The counter comes from a nested RoundedCounterItemBinding; each cast here throws if the
     * layout's view types change.
     */
    val counterItem: RelativeLayout=(item.roundedCounterItem as CounterBinding).counterItem
    val topLine=(item.topListLineOthers as View)
    val bottomLine=(item.bottomListLineOthers as View)
    val rightIcon=(item.listItemOthersRightIcon as AppCompatImageView)




}
