/*
 * Carries a bitmap pool and an array pool as public final fields, so GIF decoding code can reach
 * both through one object; it adds no behavior of its own.
 */
package app.glide.transform;

import gifdecoder.GifDecoder;
import pool.ArrayPool;
import pool.BitmapPool;

public final class BitmapPoolHolder implements GifDecoder.BitmapProvider {
    public final BitmapPool bitmapPool;
    public final ArrayPool arrayPool;

    public BitmapPoolHolder(final BitmapPool bitmapPoolKt, final ArrayPool arrayPoolKt) {
        this.bitmapPool = bitmapPoolKt;
        this.arrayPool = arrayPoolKt;
    }
}
