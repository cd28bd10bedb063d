/*
 * Click action that reports its stored position to PositionListener.onPositionChanged.
 */
package app.adapters2

import app.listeners2.PositionListener
import app.actions.BaseAction

class PositionClickAction(val listener: PositionListener, val pos: Int) : BaseAction(){
    override fun run() {
        listener.onPositionChanged(pos)
    }
}
