/*
 * An action whose run simply finishes the AHceSuccess activity passed in.
 */
package app.listeners

import com.lantefen.mobil.activities.AHceSuccess
import app.actions.BaseAction

class HceSuccessFinisher(private val success: AHceSuccess) : BaseAction() {
    override fun run() { success.finish() }
}
