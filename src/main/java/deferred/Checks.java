package deferred;

/**
 * Null check for what a Source hands out.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Returns instance unchanged; null throws NullPointerException at once.
     */
    public static <T> T checkNotNull(T instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }
}
