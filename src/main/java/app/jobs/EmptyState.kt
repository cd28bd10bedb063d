/*
 * Node-less job state that always reports active, so toString always prints Empty{Active}.
 */
package app.jobs

/**
 * Job state without any nodes.
 */
class EmptyState : JobState {
    override val isActive: Boolean = true

    override val list: NodeList?
        get() = null

    override fun toString(): String = "Empty{" + (if (isActive) "Active" else "New") + "}"
}
