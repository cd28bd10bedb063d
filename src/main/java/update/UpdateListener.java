package update;

/**
 * Callback that receives the outcome of an update check (MappingUtils implements it and ignores the
 * result).
 */
public interface UpdateListener {
    /**
     * UpdateResult declares no members, so the call only signals that a check ended.
     */
    void onResult(UpdateResult result);
}
