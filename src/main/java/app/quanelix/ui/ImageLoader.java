/*
 * Displays an image from a URL in an AppCompatImageView through the Universal Image Loader
 * singleton, using one placeholder while loading, for an empty URL and on failure.
 */
package app.quanelix.ui;

import androidx.appcompat.widget.AppCompatImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public final class ImageLoader {

    public static ImageLoader instance;

    public static void loadImage(String url, AppCompatImageView target, int placeholder) {
        // Options are rebuilt on every call; results are cached in memory and on disk, and EXACTLY
        // scales the decoded bitmap to the target's size.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(placeholder)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        loader.displayImage(url, new ImageViewAware(target), options);
    }

}
