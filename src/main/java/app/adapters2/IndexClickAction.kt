/*
 * Click action that reports its stored position to OthersClickListener.onItemClick.
 */
package app.adapters2

import app.adapters.OthersAdapter.OthersClickListener
import app.actions.BaseAction

class IndexClickAction(val pos: Int,val l: OthersClickListener) : BaseAction(){
    override fun run() {
        l.onItemClick(pos)
    }
}
