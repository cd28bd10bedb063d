/*
 * Collects a module's factories keyed by mapping string, along with sets of scope qualifiers and
 * plugin keys.
 */
package app.di3

import app.di.KoinContext
import app.di.core.Factory
import app.di.core.Qualifier
import model.InstanceKey

class ModuleDefinition(
        val createdAtStart: Boolean = false
) {
    val scopes: HashSet<Qualifier<out Any?>> = hashSetOf()

    val factories = hashMapOf<String, Factory<*>>()

    val plugins: HashSet<InstanceKey> = hashSetOf()

    fun addFactory(mapping: String, factory: Factory<*>, allowOverride: Boolean) {
        val factories = factories
        // When allowOverride is false and the key already exists, the stored factory is kept and
        // the pair goes to KoinContext.declarationOverride instead.
        if (allowOverride || !factories.containsKey(mapping)) {
            factories[mapping] = factory
        } else KoinContext.declarationOverride(factory, mapping)
    }

}
