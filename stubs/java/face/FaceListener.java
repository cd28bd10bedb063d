package face;

import android.app.Activity;

/**
 * Stand-in for the listener of the ML Kit face-detection pipeline (com.google.mlkit:face-detection
 * is not served here): it holds the screen the detected faces would be reported to; the stand-in
 * processor detects none.
 */
public class FaceListener {
    public final Activity activity;

    public FaceListener(Activity activity) {
        this.activity = activity;
    }
}
