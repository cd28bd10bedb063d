package app.listeners

import com.lantefen.mobil.activities.AHceSuccess
import app.action.BaseAction

class HceSuccessFinisher(private val success: AHceSuccess) : BaseAction() {
    override fun execute() { success.finish() }
}
