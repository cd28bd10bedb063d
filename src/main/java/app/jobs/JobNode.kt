package app.jobs

import states.JobStates

/**
 * Node that carries a handler and is registered with [job].
 */
abstract class JobNode : CompletionHandlerNode(), DisposableHandle, JobState {
    /**
     * Must be assigned before dispose() or toString() runs; otherwise lateinit throws.
     */
    lateinit var job: JobSupport

    final override val isActive: Boolean get() = true
    final override val list: NodeList? get() = null

    final override fun dispose() {
        val currentJob = job
        // Loops because the compareAndSet can lose to a concurrent state change, in which case the
        // state is read again.
        while (true) {
            val state = currentJob.currentState()
            if (state !is JobNode) {
                // The node sits in a node list: unlink it from there
                if (state is JobState && state.list != null) {
                    remove()
                }
                return
            }
            // Some other node or state now holds the job, so this node has nothing left to clear.
            if (state !== this) return
            // The job holds only this node: put it back into the empty active state
            if (JobSupport.stateUpdater.compareAndSet(currentJob, state, JobStates.EMPTY_ACTIVE)) return
        }
    }

    final override fun toString() = "${this::class.java.simpleName}@${ResourceCodec.hexAddress(this)}[job@${ResourceCodec.hexAddress(job)}]"
}
