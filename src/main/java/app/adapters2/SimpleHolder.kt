/*
 * View holder that keeps the CounterBinding it was built from.
 */
package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import bindings.CounterBinding

class SimpleHolder(item: CounterBinding): RecyclerView.ViewHolder(item.root) {
    val binding=item

}
