package app.jobs

/**
 * State of a job as seen by its nodes.
 */
public interface JobState {
    /**
     * `true` when the state is active.
     */
    public val isActive: Boolean

    /**
     * The list of nodes of this state, or `null` when there is none.
     */
    public val list: NodeList?
}
