/*
 * Binds the three views of the smile-donate camera layout under a RelativeLayout root: a graphic
 * overlay, a camera preview and an image. inflate creates the layout and hands it to bind. bind
 * looks up each view by id and stops at the first missing one, throwing an exception that names
 * it.
 */
package app.ui.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantefen.mobil.R;
import com.lantefen.mobil.core.mlkit.CameraSourcePreview;
import com.lantefen.mobil.core.mlkit.GraphicOverlay;

/** View binding of layout activity_smile_donate, written in the style of a generated one. */
public final class CameraViews {
    /**
     * The root is kept private and is exposed only through getRoot.
     */
    private final RelativeLayout rootView;
    public final GraphicOverlay overlay;
    public final CameraSourcePreview preview;
    public final ImageView imageView;

    public CameraViews(final RelativeLayout rootView,
                       final GraphicOverlay overlay,
                       final CameraSourcePreview preview,
                       final ImageView imageView) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.preview = preview;
        this.imageView = imageView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static CameraViews inflate(LayoutInflater inflater) {
        // With no parent the layout is inflated detached, so it has no parent-supplied layout
        // params.
        return inflate(inflater, null, false);
    }

    public static CameraViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout params,
        // while the add is done by hand below. Passing attachToParent as true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_smile_donate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CameraViews bind(View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names exactly the
        // view that was missing.
        int id;
        missingId: {
            id = R.id.fire_face_overlay;
            GraphicOverlay overlay = rootView.findViewById(id);
            if (overlay == null) {
                break missingId;
            }
            id = R.id.fire_preview;
            CameraSourcePreview preview = rootView.findViewById(id);
            if (preview == null) {
                break missingId;
            }
            id = R.id.smile_image;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            // The cast requires the bound root view to be a RelativeLayout.
            return new CameraViews((RelativeLayout) rootView, overlay, preview, imageView);
        }
        // If smile_image is absent, for example, the message ends with that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
