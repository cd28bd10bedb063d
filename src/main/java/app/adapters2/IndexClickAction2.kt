/*
 * Click action that reports its stored position to OnShareClickListener.onClick.
 */
package app.adapters2

import app.adapters.ShareAdapter.OnShareClickListener
import app.actions.BaseAction

class IndexClickAction2(val l: OnShareClickListener, val pos: Int) : BaseAction(){
    override fun run() {
        l.onClick(pos)
    }
}
