package app.quanelix.ui;

import androidx.appcompat.widget.AppCompatImageView;

import imagedisplay.SimpleDisplayer;
import imageaware.ImageViewTarget;
import imageloader.DisplayOptions;
import imageloader.ImageDisplayManager;

public final class ImageLoader {

    public static ImageLoader instance;

    /**
     * The placeholder is used while loading, for an empty URL and on failure, so the view never
     * stays blank.
     */
    public static void loadImage(String url, AppCompatImageView target, int placeholder) {
        DisplayOptions.Builder builder = new DisplayOptions.Builder();
        builder.cacheInMemory = true;
        builder.cacheOnDisk = true;
        builder.loadingImageRes = placeholder;
        builder.emptyUriImageRes = placeholder;
        // Passed through to the display options as it stands.
        builder.scaleType = 5;
        builder.failImageRes = placeholder;
        builder.displayer = new SimpleDisplayer();
        DisplayOptions options = new DisplayOptions(builder);
        ImageDisplayManager loader = ImageDisplayManager.getInstance();
        // Wraps the view in an ImageViewTarget so the manager can bind the result to it.
        loader.displayImage(url, new ImageViewTarget(target), options);
    }

}
