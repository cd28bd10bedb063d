/*
 * Wraps a GIF drawable as a cacheable resource. getSize reports the decoder's bytes plus the first
 * frame's, initialize readies the first frame for drawing, and recycle takes the shared GifState
 * apart. Because recycle nulls firstFrame, initialize has to run before recycle, not after it.
 */
package app.glide.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.n_2;

import drawable.DrawableResource;

public final class GifDrawableResource extends DrawableResource<GifDrawable> {
    public GifDrawableResource(GifDrawable gifDrawable) {
        super(gifDrawable);
    }

    @Override
    public final Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public final int getSize() {
        GifState gifState = ((GifDrawable) this.drawable).constantState.gifState;
        // For example, a decoder byte size of 40000 and a firstFrameSize of 9000 give 49000.
        return gifState.gifDecoder.getByteSize() + gifState.firstFrameSize;
    }

    @Override
    public final void recycle() {
        GifDrawable gifDrawable = (GifDrawable) this.drawable;
        // The drawable is stopped and marked recycled first, so it no longer animates while its
        // state is taken apart.
        gifDrawable.stop();
        gifDrawable.isRecycled = true;
        GifState state = gifDrawable.constantState.gifState;
        state.callbacks.clear();
        Bitmap bitmap = state.firstFrame;
        if (bitmap != null) {
            // The first frame goes back to the state's bitmap pool, and the field is nulled so the
            // same bitmap is not put twice.
            state.bitmapPool.put(bitmap);
            state.firstFrame = null;
        }
        state.isRunning = false;
        GifState.FrameCallback callback = state.current;
        n_2 requestManager = state.requestManager;
        // Each of current, next and pendingTarget is passed to requestManager.l only when it is
        // non-null, and is then nulled, so a repeated recycle skips it.
        if (callback != null) {
            requestManager.l(callback);
            state.current = null;
        }
        GifState.FrameCallback callback2 = state.next;
        if (callback2 != null) {
            requestManager.l(callback2);
            state.next = null;
        }
        GifState.FrameCallback callback3 = state.pendingTarget;
        if (callback3 != null) {
            requestManager.l(callback3);
            state.pendingTarget = null;
        }
        // The decoder is cleared last, after every frame callback has been released.
        state.gifDecoder.clear();
        state.isCleared = true;
    }

    @Override
    public final void initialize() {
        ((GifDrawable) this.drawable).constantState.gifState.firstFrame.prepareToDraw();
    }
}
