/*
 * Passes reads through to a wrapped stream, but close does nothing, so the wrapped stream stays
 * open.
 */
package app.io.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class NonClosingInputStream extends FilterInputStream
{
    public NonClosingInputStream(final InputStream out)
    {
        super(out);
    }

    @Override
    public void close() throws IOException
    {
    }
}
