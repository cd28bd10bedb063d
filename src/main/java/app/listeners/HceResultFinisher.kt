/*
 * An action that, when run, finishes the AHceResult activity given at construction and holds no
 * other state.
 */
package app.listeners

import com.lantefen.mobil.activities.AHceResult
import app.actions.BaseAction

/**
 * Finishes the HCE result activity.
 */
class HceResultFinisher(private val result: AHceResult) : BaseAction() {

    override fun run() {
        result.finish()
    }
}
