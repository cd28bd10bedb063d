/*
 * Reads bit fields of 0 to 63 bits from a byte stream, in either little-endian or big-endian bit
 * order. Bytes are gathered into a 64-bit buffer until it holds enough bits; the requested bits
 * are then cut off with a mask table. When a request needs more bits than fit safely, the
 * remainder comes from one extra byte, which is split between the result and the buffer. A
 * CountingInputStream wraps the source, so the number of bytes read stays available.
 */
package app.io.stream;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public final class BitReader implements Closeable
{
    /**
     * Entry i has the low i bits set, for example [0] = 0, [1] = 1, [3] = 7 and [63] =
     * Long.MAX_VALUE.
     */
    public static final long[] BIT_MASKS = new long[64];

    static
    {
        for (int i = 1; i <= 63; i++)
            BIT_MASKS[i] = (BIT_MASKS[i - 1] << 1) + 1;
    }

    /**
     * Holds bitCount unread bits. In little-endian order the next bits are the lowest ones; in
     * big-endian order they are the top bitCount bits of the value.
     */
    public long bitBuffer;
    public int bitCount;
    public final ByteOrder byteOrder;
    public final CountingInputStream counter;

    public BitReader(final InputStream in, final ByteOrder byteOrder)
    {
        this.counter = new CountingInputStream(in);
        this.byteOrder = byteOrder;
    }

    @Override
    public void close() throws IOException
    {
        this.counter.close();
    }

    public long readBits(final int count) throws IOException
    {
        // 63 is the largest index in BIT_MASKS.
        if (count < 0 || count > 63)
            throw new IOException("count must not be negative or greater than 63");

        boolean eof = false;

        // Stopping below 57 bits keeps the buffer within 64 bits, because 56 plus one more byte is
        // exactly 64.
        while (this.bitCount < count && this.bitCount < 57)
        {
            final long b = this.counter.read();

            if (b < 0)
            {
                eof = true;

                break;
            }

            if (this.byteOrder == ByteOrder.LITTLE_ENDIAN)
                this.bitBuffer |= b << this.bitCount;
            else
                this.bitBuffer = (this.bitBuffer << 8) | b;

            this.bitCount += 8;
        }

        // End of stream while filling returns -1 and leaves the bits already gathered in the
        // buffer.
        if (eof)
            return -1;

        // Reached only when the buffer stopped at 57 or more bits and count is larger; for
        // example, with 57 buffered bits and count 60, 3 bits come from the next byte and its
        // other 5 bits become the new buffer.
        if (this.bitCount < count)
        {
            final int bitsFromNextByte = count - this.bitCount;
            final int bitsFromCurrentByte = 8 - bitsFromNextByte;
            final long b = this.counter.read();

            if (b >= 0)
            {
                long cur;

                if (this.byteOrder == ByteOrder.LITTLE_ENDIAN)
                {
                    cur = b & BIT_MASKS[bitsFromNextByte];
                    this.bitBuffer |= cur << this.bitCount;
                    cur = (b >>> bitsFromNextByte) & BIT_MASKS[bitsFromCurrentByte];
                }
                else
                {
                    this.bitBuffer = (this.bitBuffer << bitsFromNextByte) | ((b >>> bitsFromCurrentByte) & BIT_MASKS[bitsFromNextByte]);
                    cur = b & BIT_MASKS[bitsFromCurrentByte];
                }

                final long ret = this.bitBuffer & BIT_MASKS[count];
                this.bitBuffer = cur;
                this.bitCount = bitsFromCurrentByte;

                return ret;
            }

            // A negative byte value means end of stream and is returned as -1.
            return b;
        }

        return readBufferedBits(count);
    }

    public long readBufferedBits(final int count)
    {
        long ret;

        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN)
        {
            ret = this.bitBuffer & BIT_MASKS[count];
            // Consumed bits are shifted out, so the next read again starts at bit 0.
            this.bitBuffer >>>= count;
        }
        else
            ret = (this.bitBuffer >> (this.bitCount - count)) & BIT_MASKS[count];

        this.bitCount -= count;

        return ret;
    }
}
