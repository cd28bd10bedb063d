/*
 * Passes through at most size bytes from a wrapped stream and feeds each byte into a CRC32. When
 * the count reaches zero, it compares the running value with the expected crc and throws
 * IOException if they differ. If the wrapped stream ends early, the check never runs. close closes
 * the wrapped stream.
 */
package app.io.stream;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public final class ChecksumInputStream extends InputStream
{
    public final Checksum checksum;
    public final long crc;
    public final InputStream stream;
    /**
     * Counts down the bytes still expected; the checksum is compared when it reaches zero.
     */
    public long size;

    public ChecksumInputStream(final InputStream in, final long size, final long crc)
    {
        super();

        this.checksum = new CRC32();
        this.stream = in;
        this.crc = crc;
        this.size = size;
    }

    @Override
    public void close() throws IOException
    {
        this.stream.close();
    }

    @Override
    public int read() throws IOException
    {
        if (this.size <= 0)
            return -1;

        final int ret = this.stream.read();

        // An early end of stream returns -1 without decrementing size, so no comparison happens.
        if (ret >= 0)
        {
            this.checksum.update(ret);
            this.size--;
        }

        // The comparison runs on the read that consumes the last byte, for example the third
        // single-byte read when size is 3, so that read throws instead of returning.
        if (this.size == 0)
            if (this.crc != this.checksum.getValue())
                throw new IOException("Checksum verification failed");

        return ret;
    }

    // Skips at most one byte, reading it so that it is included in the checksum.
    @Override
    public long skip(final long n) throws IOException
    {
        return read() >= 0 ? 1 : 0;
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException
    {
        if (len == 0)
            return 0;

        // A bulk read stops at size. After the last byte, reads return -1 without touching the stream.
        if (this.size <= 0)
            return -1;

        // The cast is safe because the result is never larger than len, and a 4096-byte request
        // with 10 bytes left reads at most 10.
        final int ret = this.stream.read(b, off, (int) Math.min(len, this.size));

        if (ret >= 0)
        {
            this.checksum.update(b, off, ret);
            this.size -= ret;
        }

        if (this.size <= 0)
            if (this.crc != this.checksum.getValue())
                throw new IOException("Checksum verification failed");

        return ret;
    }

    @Override
    public int read(final byte[] b) throws IOException
    {
        return read(b, 0, b.length);
    }
}
