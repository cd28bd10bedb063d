/*
 * Passes only non-empty lists; repository filters drop empty local results.
 */
package app.map

import com.lantefen.mobil.core.persistence.AtmModel

object LocalAtmNonEmptyPredicate : (List<AtmModel>) -> Boolean{
    override fun invoke(p1: List<AtmModel>): Boolean {
        return p1.isNotEmpty()
    }
}
