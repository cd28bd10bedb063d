package com.decoder.shared;

/**
 * Shared state of one of the HCE library's string decoders: a lock and the counters the decoder
 * works with while it holds the lock.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static int index;
}
