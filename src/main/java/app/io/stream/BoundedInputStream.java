/*
 * Limits a wrapped stream to a set number of bytes, returning -1 once they are used up. close does
 * nothing, so the wrapped stream stays open for its owner.
 */
package app.io.stream;

import java.io.IOException;
import java.io.InputStream;

public final class BoundedInputStream extends InputStream
{
    public final InputStream stream;
    public long remaining;

    public BoundedInputStream(final InputStream in, final long size)
    {
        this.stream = in;
        this.remaining = size;
    }

    @Override
    public void close()
    {
    }

    @Override
    public int read() throws IOException
    {
        // remaining is decremented only while positive, before the wrapped read, so once it
        // reaches 0 every read returns -1 without touching the stream.
        return this.remaining > 0 && this.remaining-- > 0 ? this.stream.read() : -1;
    }

    @Override
    public long skip(final long n) throws IOException
    {
        final long k = this.stream.skip(Math.min(this.remaining, n));

        this.remaining -= k;

        return k;
    }

    @Override
    public int read(final byte b[], final int off, final int len) throws IOException
    {
        if (len == 0)
            return 0;

        if (this.remaining == 0)
            return -1;

        // The request is clamped to what is left, for example len 100 with 40 remaining reads at
        // most 40.
        final int maxRead = len > this.remaining ? (int) this.remaining : len;
        final int r = this.stream.read(b, off, maxRead);

        // A -1 from the wrapped stream leaves remaining unchanged.
        if (r >= 0)
            this.remaining -= r;

        return r;
    }
}
