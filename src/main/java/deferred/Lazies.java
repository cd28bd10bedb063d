package deferred;

/**
 * Wraps a Source so that it is asked only once.
 */
public final class Lazies {
    private Lazies() {
    }

    public static <T> LazySource<T> of(Source<T> source) {
        // An existing LazySource is returned as is, so wrapping twice never adds a layer.
        if (source instanceof LazySource) {
            return (LazySource<T>) source;
        }
        return new LazySource<>(source);
    }
}
