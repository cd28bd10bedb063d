package di;

/* Used only by the two dead provider roles merged into cluster.QuadTree (nothing calls them). */
public final class LazyInstances {
    private LazyInstances() {
    }

    /** Resolves the source once, on first use. */
    public static LazyInstance of(final InstanceSource source) {
        // Synchronized, so threads that call get() together resolve a non-null value from the
        // source only once.
        return new LazyInstance() {
            private Object value;

            @Override
            public synchronized Object get() {
                // A null result is not kept, so a source that returns null is asked again on every
                // call.
                if (value == null) value = source.get();
                return value;
            }
        };
    }
}
