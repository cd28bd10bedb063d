package app.adapters2

import app.listeners2.ConfirmListener
import app.push.JobController
import app.actions.BaseAction

class JobStartAction(jobController: JobController) : BaseAction() {

    val listener: ConfirmListener = jobController

    override fun run() {
        listener.onConfirm()
    }

}
