package app.jobs

/**
 * Inactive job state that keeps its node [list].
 */
class InactiveState(
    override val list: NodeList
) : JobState {
    /**
     * Never active, while the node list is still held in list.
     */
    override val isActive: Boolean
        get() = false

    override fun toString(): String = super.toString()
}
