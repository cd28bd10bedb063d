package deferred;

/**
 * Hands out an instance on request (Play Core's internal provider interface).
 */
public interface Source<T> {
    /**
     * LazySource calls this at most once per successful result.
     */
    T obtain();
}
