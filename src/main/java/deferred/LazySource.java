package deferred;

/**
 * A Source that asks its delegate once and then hands out the same instance.
 */
public final class LazySource<T> implements Source<T> {
    private static final Object UNSET = new Object();

    private volatile Source<T> delegate;
    private volatile Object instance = UNSET;

    LazySource(Source<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T obtain() {
        Object result = instance;
        // The volatile read skips the lock once set. Only UNSET counts as unset, so a null result
        // is cached too; a delegate that throws leaves UNSET, and the next call retries.
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = delegate.obtain();
                    instance = result;
                    // Drops the delegate so it can be collected once the instance is held.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
