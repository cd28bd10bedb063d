/*
 * Logs under the "Repository" tag how many ATMs a local DB read emitted.
 */
package app.map

import com.lantefen.mobil.core.persistence.AtmModel

object LocalAtmDispatchLogger : (List<AtmModel>) -> Unit{
    override fun invoke(p1: List<AtmModel>) {
        "Dispatching ${p1.size} atm from locale DB...".getLog("Repository")
    }
}
