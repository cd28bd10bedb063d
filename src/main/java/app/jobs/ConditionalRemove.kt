/*
 * Prepares a node-list operation that passes only while the job's current state is the exact
 * object captured as expectedState, and otherwise fails with Helpers.FAILURE.
 */
package app.jobs

import common.Helpers
import symbols.Symbol

/**
 * Succeeds only while [job] is still in [expectedState].
 */
class ConditionalRemove(
    node: kotlinx.coroutines.internal.d_2,
    @JvmField val job: JobSupport,
    @JvmField val expectedState: Any?
) : kotlinx.coroutines.internal.d_2.a_2(node) {
    override fun c(affected: kotlinx.coroutines.internal.d_2): Symbol? =
        if (job.currentState() === expectedState) null else Helpers.FAILURE
}
