/*
 * Holds a mutable list of parameters; a null initial value leaves it empty.
 */
package app.di.params

class ParameterValues(initialValue: Any? = null) {
    val values: MutableList<Any?> = listOfNotNull(initialValue).toMutableList()
    override fun toString(): String {
        return "DefinitionParameters${values.toList()}"
    }
}
