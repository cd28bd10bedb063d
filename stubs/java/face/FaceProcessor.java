package face;

import android.app.Activity;

import com.lantefen.mobil.core.mlkit.GraphicOverlay;

/**
 * Stand-in for the ML Kit face-detection frame processor (com.google.mlkit:face-detection is not
 * served here). It takes the camera's preview frames while state is 1, but with no detector it
 * finds no face: the overlay is cleared and the listener is never called.
 */
public class FaceProcessor extends FaceDetectionProcessor {
    public final Activity activity;
    public final GraphicOverlay overlay;
    /** 1 while frames are to be looked at. */
    public int state;
    private FaceListener listener;

    public FaceProcessor(Activity activity, GraphicOverlay overlay) {
        this.activity = activity;
        this.overlay = overlay;
    }

    public void setListener(FaceListener listener) {
        this.listener = listener;
    }

    /** One preview frame (NV21) of the given size. */
    public void process(byte[] frame, int width, int height) {
        synchronized (this) {
            if (state != 1) {
                return;
            }
        }
        if (!isProcessing.compareAndSet(false, true)) {
            return;
        }
        overlay.setImageSize(width, height);
        overlay.clear();
        isProcessing.set(false);
    }
}
