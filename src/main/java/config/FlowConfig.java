package config;

/** Timing of the SDK's nonce polling. */
public final class FlowConfig {

    /** Delay before the next nonce poll: 700 ms before the first, times 1.35 after each "nonce_sent". */
    public static long nonceRetryDelay = 700L;

    /**
     * The class holds only static state, so no instance is ever made.
     */
    private FlowConfig() {
    }
}
