/*
 * Applies a bitmap transformation to an animated GIF's first frame and stores the result, together
 * with the transformation, in the GIF state. Equality, hashCode and the disk-cache key all come
 * from the delegate alone, so two wrappers around equal delegates count as the same transformation
 * and share cache keys.
 */
package app.glide.transform;

import android.graphics.Bitmap;

import bitmap.BitmapResource;
import resource.Resource;
import transformation.Transformation;

import java.security.MessageDigest;

import util.StringUtils2;

public final class GifDrawableTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> delegate;

    public GifDrawableTransformation(final Transformation<Bitmap> bitmapTransformation) {
        // A null delegate is rejected here because every method dereferences it.
        StringUtils2.checkNotNull(bitmapTransformation);
        this.delegate = bitmapTransformation;
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof GifDrawableTransformation) {
            final GifDrawableTransformation other = (GifDrawableTransformation)o;
            return this.delegate.equals(other.delegate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public void updateDiskCacheKey(final MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
    }

    @Override
    public Resource<GifDrawable> transform(final com.bumptech.glide.h_2 context, final Resource<GifDrawable> resource, final int n, final int n2) {
        GifDrawable object = resource.get();
        // The first frame is wrapped in a BitmapResource so the delegate can handle it like any
        // other bitmap resource.
        final BitmapResource drawableKt = new BitmapResource(object.constantState.gifState.firstFrame, com.bumptech.glide.c_2.a(context).a);
        Resource<Bitmap> satisfied = this.delegate.transform(context, drawableKt, n, n2);
        // The wrapper is recycled only when the delegate returned a different resource. If the
        // delegate returned the wrapper itself, its bitmap is the result and has to stay alive.
        if (!drawableKt.equals(satisfied)) {
            drawableKt.recycle();
        }
        Bitmap bitmap = satisfied.get();
        // The same GIF resource is returned, changed in place through its state rather than
        // copied; n and n2 go to the delegate unchanged.
        object.constantState.gifState.setFrameTransformation(this.delegate, bitmap);
        return resource;
    }
}
