package face;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Face detection frame processor: isProcessing is set while a frame is in the detector, and cleared
 * when detection ends (app.listeners.MultiCallbackHandler clears it on failure).
 */
public class FaceDetectionProcessor {
    /**
     * Atomic so that it can be set and cleared from different threads. It starts false, with no
     * frame in the detector.
     */
    public final AtomicBoolean isProcessing = new AtomicBoolean(false);
}
