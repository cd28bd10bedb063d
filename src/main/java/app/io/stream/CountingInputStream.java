/*
 * Passes reads through to a wrapped stream and adds up the number of bytes they return. skip is
 * not overridden, so FilterInputStream sends skips straight to the wrapped stream and they are not
 * counted.
 */
package app.io.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends FilterInputStream
{
    /**
     * The running total of bytes returned by read calls.
     */
    public long count;

    public CountingInputStream(final InputStream in)
    {
        super(in);
    }

    @Override
    public int read() throws IOException
    {
        final int val = this.in.read();

        if (val >= 0)
            this.count++;

        return val;
    }

    @Override
    public int read(final byte[] b) throws IOException
    {
        return read(b, 0, b.length);
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException
    {
        // A zero-length request returns 0 without calling the wrapped stream.
        if (len == 0)
            return 0;

        final int val = this.in.read(b, off, len);

        // Only real byte counts are added; the -1 end marker leaves the total unchanged.
        if (val >= 0 && val != -1L)
            this.count += val;

        return val;
    }
}
