package app.adapters2

import app.actions.BaseAction
import app.adapters.FilterAdapter.FilterSelectionListener

/**
 * Reports to the listener only the row position given at creation.
 */
class FilterClickListener(val listener: FilterSelectionListener, val pos: Int) : BaseAction() {
    override fun run() {
        listener.onFilterSelected(pos)
    }
}
