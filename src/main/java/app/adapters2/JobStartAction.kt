/*
 * Action whose run calls ActionListener.onConfirm on the listener given at construction.
 */
package app.adapters2

import app.listeners2.ActionListener
import app.actions.BaseAction

class JobStartAction(jobController: ActionListener) : BaseAction() {

    val listener: ActionListener = jobController

    override fun run() {
        listener.onConfirm()
    }

}
