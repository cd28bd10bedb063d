package update;

/**
 * Outcome of an update check, handed to UpdateListener.onResult.
 */
public class UpdateResult {
}
