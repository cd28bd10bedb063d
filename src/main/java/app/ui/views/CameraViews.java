package app.ui.views;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantefen.mobil.core.mlkit.CameraSourcePreview;
import com.lantefen.mobil.core.mlkit.GraphicOverlay;

public final class CameraViews {
    public final GraphicOverlay overlay;
    public final CameraSourcePreview preview;
    public final ImageView imageView;

    public CameraViews(final RelativeLayout rootView,
                       final GraphicOverlay overlay,
                       final CameraSourcePreview preview,
                       final ImageView imageView) {
        this.overlay = overlay;
        this.preview = preview;
        this.imageView = imageView;
    }
}
